package cz.mitalor.mpizza.activities;

import android.view.View;

class MainMenuClickListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Handles the menu button click by attempting to open the cart.
        activity.tryOpenCart();
    }
}
