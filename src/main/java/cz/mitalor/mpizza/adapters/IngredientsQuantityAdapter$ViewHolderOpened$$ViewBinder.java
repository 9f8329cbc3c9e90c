/*
 * Puts the text view of one drop-down spinner entry into the holder's tvText field on bind, and
 * clears it to null on unbind. findRequiredView fails if the id is missing from the source view,
 * and castView converts the result to the field type.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class IngredientsQuantityAdapter$ViewHolderOpened$$ViewBinder implements ButterKnife.ViewBinder<IngredientsQuantityAdapter$ViewHolderOpened> {
  @Override public void bind(Finder finder, final IngredientsQuantityAdapter$ViewHolderOpened target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spinner_cart_choose_payment_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_spinner_cart_choose_payment_text, "field 'tvText'");
  }

  @Override public void unbind(IngredientsQuantityAdapter$ViewHolderOpened target) {
    target.tvText = null;
  }
}
