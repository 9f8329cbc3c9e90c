package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click, so a quick double tap opens the last orders only once.
 */
class GoToLastOrdersListener extends DebouncingOnClickListener {
    final MainFragment$$ViewBinder binder;
    final MainFragment mainFragment;
    GoToLastOrdersListener(MainFragment$$ViewBinder mainfragment$$viewbinder, MainFragment mainfragment) {
        binder = mainfragment$$viewbinder;
        mainFragment = mainfragment;
    }

    @Override
    public void doClick(View view) {
        mainFragment.goToLastOrders();
    }
}
