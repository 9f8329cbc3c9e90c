package cz.mitalor.mpizza.fragments;

import android.view.View;

class CartItemMealClickListener implements android.view.View.OnClickListener {
    final CartItemDetailFragment cartItemDetailFragment;

    CartItemMealClickListener(CartItemDetailFragment cartitemdetailfragment) {
        cartItemDetailFragment = cartitemdetailfragment;
    }

    @Override
    public void onClick(View view) {
        // Removal is keyed by meal id, while adding uses the cart record's own id.
        cartItemDetailFragment.removeItem(cartItemDetailFragment.cartRecord.getMealId());
    }
}
