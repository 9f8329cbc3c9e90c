package cz.mitalor.mpizza.fragments;

import android.view.View;

class CartItemDetailBackListener implements View.OnClickListener {
    final CartItemDetailFragment cartItemDetailFragment;

    CartItemDetailBackListener(CartItemDetailFragment cartItemDetailFragment) {
        this.cartItemDetailFragment = cartItemDetailFragment;
    }

    @Override
    public void onClick(View view) {
        // The back control delegates to closeItemDetail on the detail fragment.
        cartItemDetailFragment.closeItemDetail();
    }
}
