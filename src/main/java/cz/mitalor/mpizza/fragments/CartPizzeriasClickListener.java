/*
 * Click handler that resets the cart through CartHelper and then launches the pizzeria list, so
 * the user picks a pizzeria again with the cart already reset.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import cz.mitalor.mpizza.activities.PizzeriasListActivity;
import cz.mitalor.mpizza.helpers.CartHelper;

class CartPizzeriasClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    CartPizzeriasClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        CartHelper.reset(cartFragment.getActivity());
        PizzeriasListActivity.launch(cartFragment.getActivity());
    }
}
