/*
 * Opens the system location-source settings screen on click; once the user enables a provider,
 * CartLocationListener sees it through onProviderEnabled.
 */
package cz.mitalor.mpizza.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class CartLocationSettingsClickListener implements View.OnClickListener {
    final CartActivity activity;

    CartLocationSettingsClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
