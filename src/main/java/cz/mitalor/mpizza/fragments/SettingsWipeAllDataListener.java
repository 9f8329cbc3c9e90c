/*
 * Click handler that calls the settings fragment's wipeAllData directly, with no confirmation step
 * in this listener.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class SettingsWipeAllDataListener implements View.OnClickListener {

    final SettingsFragment settingsFragment;

    SettingsWipeAllDataListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        settingsFragment.wipeAllData();
    }
}
