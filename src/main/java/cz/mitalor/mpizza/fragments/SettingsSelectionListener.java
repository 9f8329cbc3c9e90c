/*
 * Reacts to a selection in an adapter view by asking the settings fragment to confirm a language
 * change, but only when the chosen position differs from selectedLanguagePosition.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;
import android.widget.AdapterView;

class SettingsSelectionListener implements AdapterView.OnItemSelectedListener {

    final SettingsFragment settingsFragment;

    SettingsSelectionListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Selections equal to the stored position are skipped, such as the one Android reports
        // when the initial value is set.
        if (settingsFragment.selectedLanguagePosition != position)
            settingsFragment.confirmLanguageChange(position);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
