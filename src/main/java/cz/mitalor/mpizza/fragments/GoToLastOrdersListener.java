/*
 * Debounced click handler on the main fragment that delegates to goToLastOrders;
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoToLastOrdersListener extends DebouncingOnClickListener {
    final MainFragment$$ViewBinder binder;
    final MainFragment mainFragment;
    GoToLastOrdersListener(MainFragment$$ViewBinder binder, MainFragment mainFragment) {
        this.binder = binder;
        this.mainFragment = mainFragment;
    }

    @Override
    public void doClick(View view) {
        mainFragment.goToLastOrders();
    }
}
