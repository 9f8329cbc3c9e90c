/*
 * Wires CartFragment's cart list and empty-cart label to views found by id in the inflated layout
 * through ButterKnife's Finder. bind fails if either view is missing, and unbind sets both fields
 * to null so the fragment no longer holds the views.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class CartFragment$$ViewBinder<T extends cz.mitalor.mpizza.fragments.CartFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_cart_content, "field 'lvCartContent'");
    target.lvCartContent = finder.castView(view, R.id.lv_cart_content, "field 'lvCartContent'");
    view = finder.findRequiredView(source, R.id.tv_cart_fragment_empty, "field 'tvCartIsEmpty'");
    target.tvCartIsEmpty = finder.castView(view, R.id.tv_cart_fragment_empty, "field 'tvCartIsEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvCartContent = null;
    target.tvCartIsEmpty = null;
  }
}
