/*
 * Focus-change listener that writes one debug log entry under the tag FOCUS each time the view it
 * is attached to gains or loses focus, identified only by the view's numeric id.
 */
package cz.mitalor.mpizza.fragments;

import android.util.Log;
import android.view.View;

class CartFocusLogger implements View.OnFocusChangeListener {
    final CartFragment cartFragment;

    CartFocusLogger(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // A view without an assigned id reports View.NO_ID, so its entries show -1 instead of
            // a resource id.
            Log.d("FOCUS", "View: " + v.getId() + " got focus");
        } else {
            Log.d("FOCUS", "View: " + v.getId() + " LOST focus");
        }
    }
}
