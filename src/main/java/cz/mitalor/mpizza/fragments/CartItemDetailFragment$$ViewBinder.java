/*
 * Butter Knife binder for the cart item detail dialog. bind finds each of the thirteen views the
 * dialog uses in the inflated layout and stores it in the matching field, and unbind sets all of
 * them back to null. The fragment calls ButterKnife.bind right after inflating, so every field is
 * filled before any is coloured or given data.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

// Generated code from Butter Knife. Do not modify!
public class CartItemDetailFragment$$ViewBinder implements ButterKnife.ViewBinder<CartItemDetailFragment> {
  /**
   * Each lookup uses findRequiredView, which fails when the id is absent from the layout and names
   * the field in its message. castView then converts the view to the field's declared type, so a
   * layout element of the wrong type fails here, at bind time, and not later when the field is
   * used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final CartItemDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cart_popup_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_cart_popup_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_cart_popup_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_cart_popup_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.tv_cart_popup_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_cart_popup_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cart_popup_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_cart_popup_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_cart_popup_ingredients, "field 'tvIngredients'");
    target.tvIngredients = finder.castView(view, R.id.tv_cart_popup_ingredients, "field 'tvIngredients'");
    view = finder.findRequiredView(source, R.id.tv_cart_popup_sum_caption, "field 'tvSumCaption'");
    target.tvSumCaption = finder.castView(view, R.id.tv_cart_popup_sum_caption, "field 'tvSumCaption'");
    view = finder.findRequiredView(source, R.id.tv_cart_popup_sum_price, "field 'tvSumPrice'");
    target.tvSumPrice = finder.castView(view, R.id.tv_cart_popup_sum_price, "field 'tvSumPrice'");
    // The two buttons are found as plain views and cast to the RobotoButton type their fields
    // declare.
    view = finder.findRequiredView(source, R.id.b_cart_popup_duplicate, "field 'bDuplicate'");
    target.bDuplicate = finder.castView(view, R.id.b_cart_popup_duplicate, "field 'bDuplicate'");
    view = finder.findRequiredView(source, R.id.b_cart_popup_remove, "field 'bRemove'");
    target.bRemove = finder.castView(view, R.id.b_cart_popup_remove, "field 'bRemove'");
    view = finder.findRequiredView(source, R.id.iv_cart_popup_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_cart_popup_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_cart_popup_background, "field 'llBackground'");
    target.llBackground = finder.castView(view, R.id.ll_cart_popup_background, "field 'llBackground'");
    view = finder.findRequiredView(source, R.id.ll_cart_popup_additionals, "field 'llAdditionalsContent'");
    target.llAdditionalsContent = finder.castView(view, R.id.ll_cart_popup_additionals, "field 'llAdditionalsContent'");
    view = finder.findRequiredView(source, R.id.ll_cart_popup_bar, "field 'llCartPopupBar'");
    target.llCartPopupBar = finder.castView(view, R.id.ll_cart_popup_bar, "field 'llCartPopupBar'");
  }

  /**
   * Drops every view reference so the fragment does not keep the old view tree alive; any field
   * read after this is null until the next bind.
   */
  @Override public void unbind(CartItemDetailFragment target) {
    target.tvCategory = null;
    target.tvQuantity = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvIngredients = null;
    target.tvSumCaption = null;
    target.tvSumPrice = null;
    target.bDuplicate = null;
    target.bRemove = null;
    target.ivClose = null;
    target.llBackground = null;
    target.llAdditionalsContent = null;
    target.llCartPopupBar = null;
  }
}
