/*
 * Fills the closed payment-spinner holder's text and drop-down arrow fields by id lookup and cast,
 * and clears both on unbind.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class PaymentChooserAdapter$ViewHolderClosed$$ViewBinder<T extends PaymentChooserAdapter$ViewHolderClosed> implements ViewBinder<T> {
  /**
   * findRequiredView fails if either id is missing from the inflated closed layout, naming the
   * field in its message.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spinner_cart_choose_payment_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_spinner_cart_choose_payment_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.iv_spinner_cart_choose_payment_dropdown, "field 'iv_dropDown'");
    target.iv_dropDown = finder.castView(view, R.id.iv_spinner_cart_choose_payment_dropdown, "field 'iv_dropDown'");
  }

  @Override public void unbind(T target) {
    target.tvText = null;
    target.iv_dropDown = null;
  }
}
