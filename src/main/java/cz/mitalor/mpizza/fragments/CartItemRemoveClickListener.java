/*
 * Click handler on a cart item's detail screen that passes the id of the fragment's cartRecord to
 * removeItem.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class CartItemRemoveClickListener implements View.OnClickListener {
    final CartItemDetailFragment cartItemDetailFragment;

    CartItemRemoveClickListener(CartItemDetailFragment cartItemDetailFragment) {
        this.cartItemDetailFragment = cartItemDetailFragment;
    }

    /**
     * cartRecord is read at click time, not when the listener is made, so the click follows the
     * fragment's current record.
     */
    @Override
    public void onClick(View view) {
        // Removal, like adding, is keyed by the cart record's own id.
        cartItemDetailFragment.removeItem(cartItemDetailFragment.cartRecord.getId().intValue());
    }
}
