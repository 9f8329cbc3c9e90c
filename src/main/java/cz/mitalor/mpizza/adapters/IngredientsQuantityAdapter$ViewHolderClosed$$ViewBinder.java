/*
 * Puts the quantity text view of the closed spinner view into the holder's tvText field on bind,
 * and clears it to null on unbind. findRequiredView fails if the id is missing from the source
 * view, and castView converts the result to the field type.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class IngredientsQuantityAdapter$ViewHolderClosed$$ViewBinder implements ButterKnife.ViewBinder<IngredientsQuantityAdapter$ViewHolderClosed> {
  @Override public void bind(Finder finder, final IngredientsQuantityAdapter$ViewHolderClosed target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spinner_ingredients_item_quantity, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_spinner_ingredients_item_quantity, "field 'tvText'");
  }

  @Override public void unbind(IngredientsQuantityAdapter$ViewHolderClosed target) {
    target.tvText = null;
  }
}
