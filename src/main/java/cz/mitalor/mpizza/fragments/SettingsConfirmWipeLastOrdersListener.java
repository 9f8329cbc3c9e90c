/*
 * Click handler that forwards the click to SettingsFragment.confirmWipeLastOrders and ignores
 * which view was clicked.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class SettingsConfirmWipeLastOrdersListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    SettingsConfirmWipeLastOrdersListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        settingsFragment.confirmWipeLastOrders();
    }
}
