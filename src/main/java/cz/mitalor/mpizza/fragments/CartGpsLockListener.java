/*
 * Click handler for the GPS locate control that records an analytics event and then opens the cart
 * fragment's GPS dialog.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class CartGpsLockListener implements View.OnClickListener {
    final CartFragment cartFragment;

    CartGpsLockListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackEvent(cartFragment.getActivity(), "Uživatel použil zaměření dle GPS");
        cartFragment.showGpsDialog();
    }
}
