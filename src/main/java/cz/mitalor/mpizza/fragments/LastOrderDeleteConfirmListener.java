/*
 * Click handler that deletes one saved last order: it logs an analytics event, removes the bound
 * record through LastOrderStore, then makes the fragment's adapter and list view redraw. It uses
 * the fragment's adapter and lvLastOrders fields directly, so the fragment must have set both
 * before any click.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.LastOrderStore;

/**
 * Each row gets its own listener bound to that row's record.
 */
class LastOrderDeleteConfirmListener implements View.OnClickListener {
    final LastOrdersFragment lastOrdersFragment;
    final LastOrderRecord lastOrderRecord;

    LastOrderDeleteConfirmListener(LastOrdersFragment lastOrdersFragment, LastOrderRecord lastOrderRecord) {
        this.lastOrdersFragment = lastOrdersFragment;
        this.lastOrderRecord = lastOrderRecord;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackEvent(lastOrdersFragment.getActivity(), "Poslední objednávka odebrána");
        // The record is deleted from storage first, then the adapter and list are refreshed so the
        // removed row disappears.
        LastOrderStore.deleteLastOrder(lastOrderRecord);
        lastOrdersFragment.adapter.notifyDataSetChanged();
        lastOrdersFragment.lvLastOrders.invalidate();
        // invalidateViews also rebuilds the list's row views, not only redraws them.
        lastOrdersFragment.lvLastOrders.invalidateViews();
    }
}
