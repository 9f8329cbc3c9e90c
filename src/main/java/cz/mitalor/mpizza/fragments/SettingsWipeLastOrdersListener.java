/*
 * Click handler that calls wipeLastOrders on the settings fragment directly; the confirming
 * variant is SettingsConfirmWipeLastOrdersListener.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class SettingsWipeLastOrdersListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    SettingsWipeLastOrdersListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        settingsFragment.wipeLastOrders();
    }
}
