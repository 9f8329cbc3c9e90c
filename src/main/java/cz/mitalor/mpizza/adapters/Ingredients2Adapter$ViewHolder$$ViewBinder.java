/*
 * Binds the category header's required caption text view onto the group holder and clears it on
 * unbind.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class Ingredients2Adapter$ViewHolder$$ViewBinder<T extends Ingredients2Adapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a header layout without this id fails when bound.
    view = finder.findRequiredView(source, R.id.tv_ingredients_category_name, "field 'tvCaption'");
    target.tvCaption = finder.castView(view, R.id.tv_ingredients_category_name, "field 'tvCaption'");
  }

  @Override public void unbind(T target) {
    target.tvCaption = null;
  }
}
