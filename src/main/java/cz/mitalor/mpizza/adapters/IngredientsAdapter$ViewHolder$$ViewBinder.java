/*
 * Copies the category row's caption and content views into the holder's public fields on bind, and
 * sets both back to null on unbind. Each view is looked up by resource id in the source with
 * findRequiredView, which fails when the view is absent, and is then cast to the field's declared
 * type. The quoted field names only label error messages.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class IngredientsAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<IngredientsAdapter$ViewHolder> {
  @Override public void bind(Finder finder, final IngredientsAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ingredients_category_name, "field 'tvCaption'");
    target.tvCaption = finder.castView(view, R.id.tv_ingredients_category_name, "field 'tvCaption'");
    view = finder.findRequiredView(source, R.id.rg_ingredients_category_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.rg_ingredients_category_content, "field 'llContent'");
  }

  /**
   * Dropping both references means the holder no longer refers to the row's views after unbinding.
   */
  @Override public void unbind(IngredientsAdapter$ViewHolder target) {
    target.tvCaption = null;
    target.llContent = null;
  }
}
