/*
 * Binds the last-orders screen's two views, the list and the empty-state text, by id; both lookups
 * are required, and unbind clears both fields back to null.
 */
package cz.mitalor.mpizza.fragments;

import butterknife.ButterKnife;

import cz.mpizza.pizzaluciamarkvartovice.R;

public class LastOrdersFragment$$ViewBinder implements ButterKnife.ViewBinder<LastOrdersFragment> {
  @Override public void bind(ButterKnife.Finder finder, LastOrdersFragment target, Object source) {
    target.lvLastOrders = finder.castView(finder.findRequiredView(source, R.id.lv_last_orders,
        "field 'lvLastOrders'"), R.id.lv_last_orders, "field 'lvLastOrders'");
    target.tvLastOrdersEmpty = finder.castView(finder.findRequiredView(source,
        R.id.tv_fragment_last_orders_empty, "field 'tvLastOrdersEmpty'"), R.id.tv_fragment_last_orders_empty,
        "field 'tvLastOrdersEmpty'");
  }

  /**
   * Clearing the fields stops the fragment from keeping references to its old views after unbind.
   */
  @Override public void unbind(LastOrdersFragment target) {
    target.lvLastOrders = null;
    target.tvLastOrdersEmpty = null;
  }
}
