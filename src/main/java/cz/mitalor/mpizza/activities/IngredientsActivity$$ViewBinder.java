/*
 * Connects IngredientsActivity's view fields to the views in its inflated layout and lets them go
 * again. bind looks up each view by resource id and casts it to the field's declared type. unbind
 * sets the same nine fields back to null. Bind must run before the activity reads any of these
 * fields.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

/* Generated class from Butter Knife. Do not modify! */
public class IngredientsActivity$$ViewBinder implements ViewBinder<IngredientsActivity> {
  /**
   * Each pair of calls first finds the view under source by id, then casts it to the type of the
   * target field. The quoted field name is used only in the error raised when a required view is
   * missing or has the wrong type. All nine views are required, so binding fails if the layout
   * lacks any of them.
   */
  @Override public void bind(final Finder finder, final IngredientsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_ingredients, "field 'rvIngredients'");
    target.rvIngredients = finder.castView(view, R.id.rv_ingredients, "field 'rvIngredients'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_header_meal_name, "field 'tvMealName'");
    target.tvMealName = finder.castView(view, R.id.tv_ingredients_header_meal_name, "field 'tvMealName'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_header_meal_ingredients, "field 'tvMealIngredients'");
    target.tvMealIngredients = finder.castView(view, R.id.tv_ingredients_header_meal_ingredients, "field 'tvMealIngredients'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_header_meal_price, "field 'tvMealPrice'");
    target.tvMealPrice = finder.castView(view, R.id.tv_ingredients_header_meal_price, "field 'tvMealPrice'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_additional_plus_caption, "field 'tvAdditionalPlus'");
    target.tvAdditionalPlus = finder.castView(view, R.id.tv_ingredients_additional_plus_caption, "field 'tvAdditionalPlus'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_additional_caption, "field 'tvAdditionalCaption'");
    target.tvAdditionalCaption = finder.castView(view, R.id.tv_ingredients_additional_caption, "field 'tvAdditionalCaption'");
    view = finder.findRequiredView(source, R.id.tv_ingredients_additional_price, "field 'tvAdditionalPrice'");
    target.tvAdditionalPrice = finder.castView(view, R.id.tv_ingredients_additional_price, "field 'tvAdditionalPrice'");
    view = finder.findRequiredView(source, R.id.ll_ingredients_meal_info, "field 'llMealHeaderLayout'");
    target.llMealHeaderLayout = finder.castView(view, R.id.ll_ingredients_meal_info, "field 'llMealHeaderLayout'");
    view = finder.findRequiredView(source, R.id.ll_ingredients_additional_info, "field 'llAdditionalHeaderLayout'");
    target.llAdditionalHeaderLayout = finder.castView(view, R.id.ll_ingredients_additional_info, "field 'llAdditionalHeaderLayout'");
  }

  /**
   * Clears exactly the nine fields that bind set, so the activity no longer refers to the views
   * once it is unbound.
   */
  @Override public void unbind(IngredientsActivity target) {
    target.rvIngredients = null;
    target.tvMealName = null;
    target.tvMealIngredients = null;
    target.tvMealPrice = null;
    target.tvAdditionalPlus = null;
    target.tvAdditionalCaption = null;
    target.tvAdditionalPrice = null;
    target.llMealHeaderLayout = null;
    target.llAdditionalHeaderLayout = null;
  }
}
