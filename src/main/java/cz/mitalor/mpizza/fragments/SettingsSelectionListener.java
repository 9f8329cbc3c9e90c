package cz.mitalor.mpizza.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Watches the settings spinner and asks for confirmation only when a different position is picked.
 */
class SettingsSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    final SettingsFragment settingsFragment;

    SettingsSelectionListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // Picking the position that is already active asks nothing, so re-selecting the current
        // language triggers no prompt.
        if (settingsFragment.selectedLanguagePosition != i)
            settingsFragment.confirmLanguageChange(i);
    }

    /**
     * Clearing the selection leaves the language as it is.
     */
    @Override
    public void onNothingSelected(AdapterView adapterview) {
    }
}
