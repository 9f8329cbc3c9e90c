/*
 * Assigns OnlinePaymentActivity's web view field from the required wv_browser view, casting it to
 * the field's type, and sets the field back to null on unbind. Binding fails if the layout lacks
 * the view.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

/* Generated class from Butter Knife. Do not modify! */
public class OnlinePaymentActivity$$ViewBinder implements ViewBinder<OnlinePaymentActivity> {
  @Override public void bind(final Finder finder, final OnlinePaymentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_browser, "field 'webview'");
    target.webview = finder.castView(view, R.id.wv_browser, "field 'webview'");
  }

  @Override public void unbind(OnlinePaymentActivity target) {
    target.webview = null;
  }
}
