/*
 * Connects the six views of one meal row to MealsAdapter$RowViewHolder: the quantity, name,
 * ingredients and price texts, the add-to-cart button and the layout around it. bind and unbind
 * must touch the same fields, so a field added to the holder needs a lookup here and a matching
 * null in unbind.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class MealsAdapter$RowViewHolder$$ViewBinder<T extends MealsAdapter$RowViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // converts the found view to the field's declared type, here a RobotoTextView.
    view = finder.findRequiredView(source, R.id.tv_list_item_meal_quantity, "field 'mealQuantity'");
    target.mealQuantity = finder.castView(view, R.id.tv_list_item_meal_quantity, "field 'mealQuantity'");
    view = finder.findRequiredView(source, R.id.tv_list_item_meal_name, "field 'mealName'");
    target.mealName = finder.castView(view, R.id.tv_list_item_meal_name, "field 'mealName'");
    view = finder.findRequiredView(source, R.id.tv_list_item_meal_ingredients, "field 'mealIngredients'");
    target.mealIngredients = finder.castView(view, R.id.tv_list_item_meal_ingredients, "field 'mealIngredients'");
    view = finder.findRequiredView(source, R.id.tv_list_item_meal_price, "field 'mealPrice'");
    target.mealPrice = finder.castView(view, R.id.tv_list_item_meal_price, "field 'mealPrice'");
    view = finder.findRequiredView(source, R.id.b_list_item_meal_add_to_cart, "field 'mealAddToCart'");
    target.mealAddToCart = finder.castView(view, R.id.b_list_item_meal_add_to_cart, "field 'mealAddToCart'");
    view = finder.findRequiredView(source, R.id.ll_list_item_meal_add_to_cart, "field 'mealAddToCartBounds'");
    target.mealAddToCartBounds = finder.castView(view, R.id.ll_list_item_meal_add_to_cart, "field 'mealAddToCartBounds'");
  }

  /**
   * Nulling the fields lets the holder release the row's views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.mealQuantity = null;
    target.mealName = null;
    target.mealIngredients = null;
    target.mealPrice = null;
    target.mealAddToCart = null;
    target.mealAddToCartBounds = null;
  }
}
