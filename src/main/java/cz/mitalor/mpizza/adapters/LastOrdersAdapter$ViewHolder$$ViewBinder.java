/*
 * Fills the last-order row holder's four view fields by looking up each id in the source view and
 * casting it to the field's type, and clears them again on unbind.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class LastOrdersAdapter$ViewHolder$$ViewBinder<T extends LastOrdersAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the row layout; the quoted field name is the
   * label used in that failure's message.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_list_item_last_orders_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_list_item_last_orders_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_list_item_last_orders_items, "field 'tvItems'");
    target.tvItems = finder.castView(view, R.id.tv_list_item_last_orders_items, "field 'tvItems'");
    view = finder.findRequiredView(source, R.id.tv_list_item_last_orders_items_caption, "field 'tvItemsCaption'");
    target.tvItemsCaption = finder.castView(view, R.id.tv_list_item_last_orders_items_caption, "field 'tvItemsCaption'");
    view = finder.findRequiredView(source, R.id.ib_list_item_last_orders_buyagain, "field 'ibBuyAgain'");
    target.ibBuyAgain = finder.castView(view, R.id.ib_list_item_last_orders_buyagain, "field 'ibBuyAgain'");
  }

  /**
   * Nulling the fields lets the holder stop referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvItems = null;
    target.tvItemsCaption = null;
    target.ibBuyAgain = null;
  }
}
