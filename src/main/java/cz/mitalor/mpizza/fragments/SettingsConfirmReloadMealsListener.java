/*
 * Click handler that forwards the click to the settings fragment's confirmReloadMeals and holds no
 * state of its own.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class SettingsConfirmReloadMealsListener implements View.OnClickListener {

    final SettingsFragment settingsFragment;

    SettingsConfirmReloadMealsListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        settingsFragment.confirmReloadMeals();
    }
}
