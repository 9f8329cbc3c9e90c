/*
 * Click handler that only writes the clicked view's id to the debug log and changes no state.
 */
package cz.mitalor.mpizza.fragments;

import android.util.Log;
import android.view.View;

class CartLogClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    CartLogClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("CLICK", "View: " + view.getId() + " clicked");
    }
}
