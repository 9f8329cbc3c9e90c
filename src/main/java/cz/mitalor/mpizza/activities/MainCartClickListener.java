/*
 * Holds the MainActivity it was made with and no other state, so every click it receives is
 * handled by that same activity.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class MainCartClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainCartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Handles the cart button click by attempting to open the cart.
        activity.tryOpenCart();
    }
}
