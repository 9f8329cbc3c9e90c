/*
 * Sets SplashActivity's llDownloading and llNoInternet fields from the views with those ids. It
 * makes the b_retry view call back into the activity through SplashRetryClickListener. unbind
 * clears only the two fields; the click listener stays on the button.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * Binds the two state panels of SplashActivity and sends the retry button's clicks to onRetryClick.
 */
public class SplashActivity$$ViewBinder implements ViewBinder<SplashActivity> {
  @Override public void bind(Finder finder, SplashActivity target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with the id, so each of these views must
    // be in the layout.
    view = finder.findRequiredView(source, R.id.ll_downloading, "field 'llDownloading'");
    target.llDownloading = finder.castView(view, R.id.ll_downloading, "field 'llDownloading'");
    view = finder.findRequiredView(source, R.id.ll_no_internet, "field 'llNoInternet'");
    target.llNoInternet = finder.castView(view, R.id.ll_no_internet, "field 'llNoInternet'");
    view = finder.findRequiredView(source, R.id.b_retry, "method 'onRetryClick'");
    view.setOnClickListener(new SplashRetryClickListener(this, target, finder));
  }

  @Override public void unbind(SplashActivity target) {
    target.llDownloading = null;
    target.llNoInternet = null;
  }
}
