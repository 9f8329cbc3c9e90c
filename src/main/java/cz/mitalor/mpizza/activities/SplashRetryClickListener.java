/*
 * Debounced click listener that forwards the clicked view to SplashActivity.onRetryClick, after
 * the ButterKnife finder casts the view to that method's parameter type.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class SplashRetryClickListener extends DebouncingOnClickListener {
  final SplashActivity$$ViewBinder binder;
  final SplashActivity activity;
  final ButterKnife.Finder finder;

  SplashRetryClickListener(SplashActivity$$ViewBinder binder, SplashActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    activity.onRetryClick(finder.castParam(view, "doClick", 0, "onRetryClick", 0));
  }
}
