package cz.mitalor.mpizza.fragments;

import android.util.Log;

import java.util.ArrayList;

class CartPreOrderFailListener implements com.a.a.ab {
    final CartFragment cartFragment;

    CartPreOrderFailListener(CartFragment cartfragment) {
        cartFragment = cartfragment;
    }

    @Override
    public void a(com.a.a.ah volleyerror) {
        Log.d(CartFragment.class.getSimpleName(), "PreOrderRequest failed");
        // On failure discounts become an empty list, never null, so no discount applies.
        cartFragment.setDiscount(new ArrayList());
    }
}
