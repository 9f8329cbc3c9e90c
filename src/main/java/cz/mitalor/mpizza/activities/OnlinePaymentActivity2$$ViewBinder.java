/*
 * Fills and clears OnlinePaymentActivity2's webview field. bind looks the view up by
 * R.id.WVFragment in the source and casts it to the field's type, throwing if no view has that id.
 * unbind sets the field back to null.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * Binds OnlinePaymentActivity's web view to the one OnlinePaymentFragment shows: a fragment from a
 * layout gives its view the id of its tag, WVFragment.
 */
public class OnlinePaymentActivity2$$ViewBinder implements ViewBinder<OnlinePaymentActivity2> {
  @Override public void bind(Finder finder, OnlinePaymentActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.WVFragment, "field 'webview'");
    target.webview = finder.castView(view, R.id.WVFragment, "field 'webview'");
  }

  @Override public void unbind(OnlinePaymentActivity2 target) {
    target.webview = null;
  }
}
