/*
 * Click handler that opens the app store through PizzeriaHelper and then finishes the cart
 * fragment's activity, so the user leaves the cart screen.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;

class CartCloseClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    CartCloseClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        PizzeriaHelper.openAppStore(cartFragment.getActivity().getApplicationContext());
        cartFragment.getActivity().finish();
    }
}
