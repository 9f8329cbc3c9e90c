/*
 * Fills the open payment-list row holder's single text field by id lookup and cast, and clears it
 * on unbind; a missing id makes findRequiredView fail.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class PaymentChooserAdapter$ViewHolderOpened$$ViewBinder<T extends PaymentChooserAdapter$ViewHolderOpened> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spinner_cart_choose_payment_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_spinner_cart_choose_payment_text, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.tvText = null;
  }
}
