/*
 * Volley error callback for the pre-order request that logs the failure and gives the cart an
 * empty discount list, so a failed request leaves no discounts applied.
 */
package cz.mitalor.mpizza.fragments;

import android.util.Log;

import java.util.ArrayList;

class CartPreOrderFailListener implements com.android.volley.Response.ErrorListener {
    final CartFragment cartFragment;

    CartPreOrderFailListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d(CartFragment.class.getSimpleName(), "PreOrderRequest failed");
        cartFragment.setDiscounts(new ArrayList());
    }
}
