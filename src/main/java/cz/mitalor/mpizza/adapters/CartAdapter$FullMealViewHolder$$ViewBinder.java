/*
 * Connects the views of one full-meal cart row to a CartAdapter.FullMealViewHolder by resource id,
 * and releases them again. bind finds each of the thirteen required views in the source and casts
 * it to the type of the matching holder field. unbind sets those same thirteen fields back to
 * null, so the holder no longer keeps the row's views.
 */
package cz.mitalor.mpizza.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class CartAdapter$FullMealViewHolder$$ViewBinder implements ViewBinder<CartAdapter.FullMealViewHolder> {
	/**
	 * findRequiredView fails when an id is missing from the row layout, and the quoted description
	 * names the field in that error. castView then casts the view to the field's declared type, so
	 * a layout widget of another type fails here instead of later during binding.
	 */
	@Override public void bind(Finder finder, CartAdapter.FullMealViewHolder target, Object source) {
      target.llMeal = finder.castView(finder.findRequiredView(source, R.id.ll_meal, "field 'llMeal'"), R.id.ll_meal, "field 'llMeal'");
      target.mealQuantity = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_quantity, "field 'mealQuantity'"), R.id.tv_list_item_meal_quantity, "field 'mealQuantity'");
      target.mealName = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_name, "field 'mealName'"), R.id.tv_list_item_meal_name, "field 'mealName'");
      target.mealPrice = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_price, "field 'mealPrice'"), R.id.tv_list_item_meal_price, "field 'mealPrice'");
      target.mealIngredients = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_ingredients, "field 'mealIngredients'"), R.id.tv_list_item_meal_ingredients, "field 'mealIngredients'");
      target.mealAdditionals = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_additionals, "field 'mealAdditionals'"), R.id.tv_list_item_meal_additionals, "field 'mealAdditionals'");
      target.mealAdditionalsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_additionals_price, "field 'mealAdditionalsPrice'"), R.id.tv_list_item_meal_additionals_price, "field 'mealAdditionalsPrice'");
      target.mealAdditionalsPlus = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_additionals_plus, "field 'mealAdditionalsPlus'"), R.id.tv_list_item_meal_additionals_plus, "field 'mealAdditionalsPlus'");
      target.mealAdditionalsRow = finder.castView(finder.findRequiredView(source, R.id.ll_list_item_meal_additional_row, "field 'mealAdditionalsRow'"), R.id.ll_list_item_meal_additional_row, "field 'mealAdditionalsRow'");
      target.mealPackaging = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_packaging, "field 'mealPackaging'"), R.id.tv_list_item_meal_packaging, "field 'mealPackaging'");
      target.mealPackagingPrice = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_packaging_price, "field 'mealPackagingPrice'"), R.id.tv_list_item_meal_packaging_price, "field 'mealPackagingPrice'");
      target.mealPackagingPlus = finder.castView(finder.findRequiredView(source, R.id.tv_list_item_meal_packaging_plus, "field 'mealPackagingPlus'"), R.id.tv_list_item_meal_packaging_plus, "field 'mealPackagingPlus'");
      target.mealPackagingRow = finder.castView(finder.findRequiredView(source, R.id.ll_list_item_meal_packaging_row, "field 'mealPackagingRow'"), R.id.ll_list_item_meal_packaging_row, "field 'mealPackagingRow'");
  }

  /**
   * Must clear exactly the fields that bind assigns; a field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(CartAdapter.FullMealViewHolder target) {
      target.llMeal = null;
      target.mealQuantity = null;
      target.mealName = null;
      target.mealPrice = null;
      target.mealIngredients = null;
      target.mealAdditionals = null;
      target.mealAdditionalsPrice = null;
      target.mealAdditionalsPlus = null;
      target.mealAdditionalsRow = null;
      target.mealPackaging = null;
      target.mealPackagingPrice = null;
      target.mealPackagingPlus = null;
      target.mealPackagingRow = null;
  }
}
