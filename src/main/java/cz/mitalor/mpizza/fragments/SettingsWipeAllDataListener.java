package cz.mitalor.mpizza.fragments;

import android.view.View;

/**
 * Click handler that calls wipeAllData directly, with no confirmation step of its own.
 */
class SettingsWipeAllDataListener implements View.OnClickListener {

    final SettingsFragment settingsFragment;

    SettingsWipeAllDataListener(SettingsFragment settingsfragment) {
        settingsFragment = settingsfragment;
    }

    @Override
    public void onClick(View view) {
        settingsFragment.wipeAllData();
    }
}
