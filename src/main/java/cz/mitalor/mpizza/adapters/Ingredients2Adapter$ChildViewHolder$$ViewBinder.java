/*
 * Binds a child ingredient row's views onto its holder fields and clears them again. The name and
 * price text views must be present in the layout. The spinner, checkbox and radio button are
 * looked up as optional, so a row layout may hold only one of them. The holder checks which one is
 * non-null to decide how the row behaves.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class Ingredients2Adapter$ChildViewHolder$$ViewBinder<T extends Ingredients2Adapter$ChildViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ingredients_item_name, "field 'tvIngredientName'");
    target.tvIngredientName = finder.castView(view, R.id.tv_ingredients_item_name, "field 'tvIngredientName'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_item_price, "field 'tvIngredientPrice'");
    target.tvIngredientPrice = finder.castView(view, R.id.tv_ingredients_item_price, "field 'tvIngredientPrice'");
    // When the layout lacks this view, findOptionalView gives null, and the cast passes null
    // through, so the field stays null.
    view = finder.findOptionalView(source, R.id.spinner_ingredients_item_select, null);
    target.spinner = finder.castView(view, R.id.spinner_ingredients_item_select, "field 'spinner'");
    view = finder.findOptionalView(source, R.id.cb_ingredients_item_select, null);
    target.checkbox = finder.castView(view, R.id.cb_ingredients_item_select, "field 'checkbox'");
    view = finder.findOptionalView(source, R.id.rb_ingredients_item_select, null);
    target.radioButton = finder.castView(view, R.id.rb_ingredients_item_select, "field 'radioButton'");
  }

  /**
   * Drops every bound reference, so the holder no longer points at the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvIngredientName = null;
    target.tvIngredientPrice = null;
    target.spinner = null;
    target.checkbox = null;
    target.radioButton = null;
  }
}
