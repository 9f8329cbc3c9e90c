/*
 * Fills the pizzeria row holder's name and address text fields by id lookup and cast, and clears
 * both on unbind so the holder drops the views.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class PizzeriasListAdapter$ViewHolder$$ViewBinder<T extends PizzeriasListAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails if tv_name or tv_address is absent from the row layout.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.address = null;
  }
}
