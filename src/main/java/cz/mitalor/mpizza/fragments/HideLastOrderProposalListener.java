/*
 * Debounced click handler that dismisses the last-order proposal on the main fragment through
 * hideLastOrderProposalManually; rapid repeat clicks are dropped by DebouncingOnClickListener.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideLastOrderProposalListener extends DebouncingOnClickListener {
    final MainFragment$$ViewBinder binder;
    final MainFragment mainFragment;
    HideLastOrderProposalListener(MainFragment$$ViewBinder binder, MainFragment mainFragment) {
        this.binder = binder;
        this.mainFragment = mainFragment;
    }

    @Override
    public void doClick(View view) {
        mainFragment.hideLastOrderProposalManually();
    }
}
