/*
 * Volley success callback for the pre-order request that passes the response's discounts to the
 * cart fragment; on failure, CartPreOrderFailListener passes an empty list instead.
 */
package cz.mitalor.mpizza.fragments;

import android.util.Log;

import cz.mitalor.mpizza.models.PreOrderResponse;

class CartPreOrderSuccessListener implements com.android.volley.Response.Listener<PreOrderResponse> {
    final CartFragment cartFragment;

    CartPreOrderSuccessListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onResponse(PreOrderResponse response) {
        Log.d(CartFragment.class.getSimpleName(), "Obtained discounts.");
        cartFragment.setDiscounts(response.discounts);
    }
}
