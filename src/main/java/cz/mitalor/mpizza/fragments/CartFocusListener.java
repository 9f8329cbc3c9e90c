package cz.mitalor.mpizza.fragments;

import android.view.View;

class CartFocusListener implements View.OnFocusChangeListener {
    final CartFragment cartFragment;

    CartFocusListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        // Validation runs only when the field loses focus, and the field that lost focus is passed
        // along.
        if (!flag)
            cartFragment.validateOrder(true, view);
    }
}
