/*
 * Connects the three views of a category header layout to the fields of
 * MealsAdapter$HeaderViewHolder through ButterKnife's ViewBinder contract. bind looks up each id
 * and casts it to the field's type, and unbind clears the same fields.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class MealsAdapter$HeaderViewHolder$$ViewBinder<T extends MealsAdapter$HeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so bind either sets every field or stops.
    view = finder.findRequiredView(source, R.id.tv_list_item_meal_category_name, "field 'categoryname'");
    target.categoryname = finder.castView(view, R.id.tv_list_item_meal_category_name, "field 'categoryname'");
    view = finder.findRequiredView(source, R.id.tv_list_item_meal_category_quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.tv_list_item_meal_category_quantity, "field 'quantity'");
    view = finder.findRequiredView(source, R.id.list_item_expander_view_image, "field 'expander'");
    target.expander = finder.castView(view, R.id.list_item_expander_view_image, "field 'expander'");
  }

  @Override public void unbind(T target) {
    target.categoryname = null;
    target.quantity = null;
    target.expander = null;
  }
}
