/*
 * Validates the order whenever a watched field loses focus, passing the field that was left;
 * gaining focus does nothing.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class CartFocusListener implements View.OnFocusChangeListener {
    final CartFragment cartFragment;

    CartFocusListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus)
            cartFragment.validateOrder(true, view);
    }
}
