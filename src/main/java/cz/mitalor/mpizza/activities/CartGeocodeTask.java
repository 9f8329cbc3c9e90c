/*
 * Reverse-geocodes a location fix off the UI thread and passes the street and city to the cart
 * screen. The background step records the fix and asks the platform Geocoder for one address. The
 * UI-thread step parses it, fills the cart fragment, shows an error when nothing usable came back,
 * and closes the GPS dialog. It shares geocodeTask, pendingLocation and location with CartActivity
 * and CartLocationListener, so a fix that arrived during the lookup is geocoded next unless it
 * equals the one just finished.
 */
package cz.mitalor.mpizza.activities;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.utils.DialogUtils;

import java.io.IOException;
import java.util.List;

public class CartGeocodeTask extends AsyncTask<Location, Void, List<Address>> {
    final CartActivity activity;
    /**
     * Written in the background step and read in applyAddresses; AsyncTask runs onPostExecute only
     * after doInBackground returns.
     */
    private Location location;

    public CartGeocodeTask(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Address> doInBackground(Location... params) {
        return geocodeLocations(params);
    }

    @Override
    protected void onPostExecute(List<Address> addresses) {
        applyAddresses(addresses);
    }

    protected List<Address> geocodeLocations(Location... params) {
        location = params[0];
        return reverseGeocode(location);
    }

    protected void applyAddresses(List<Address> addresses) {
        super.onPostExecute(addresses);

        String city = "", street = "";

        if (addresses != null) {
            for (Address address : addresses) {
                AnalyticsTracker.trackEventWithParam(activity, "Výsledek z geocoderu", address.toString());
                Log.d("ADDRESS",address.toString());

                if (address.getMaxAddressLineIndex() >= 2) {
                    street = address.getAddressLine(0);
                    city = address.getAddressLine(1);
                    // Drops a leading postal code: with code 11000 and line "11000 Praha",
                    // substring(5 + 1) leaves "Praha".
                    if (address.getPostalCode() != null && city.startsWith(address.getPostalCode() + " ")) {
                        city = city.substring(address.getPostalCode().length() + 1);
                    }
                }
            }

            if (activity.cartFragment != null) {
                activity.cartFragment.setRealLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }

        // A null or empty result list also lands here, since both strings start empty.
        if (city.isEmpty() || street.isEmpty()) {
            if (activity.gpsDialog.isShowing()) {
                DialogUtils.showInflatedMessageDialog(activity,
                        activity.getLayoutInflater(), activity.getString(R.string.label_error_message_no_location_available));
            }
            activity.stopLocationUpdates();
        } else {
            if (activity.gpsDialog.isShowing()) {
                if (activity.cartFragment != null)
                    activity.cartFragment.setGpsAddress(street, city);
            }
        }
        if (activity.gpsDialog.isShowing()) {
            activity.gpsDialog.dismiss();
        }

        // Set whether or not a usable address was found.
        activity.location = location;
        // a newer fix arrived while this lookup was running
        if (activity.pendingLocation != null && !activity.pendingLocation.equals(location)) {
            activity.geocodeTask = new CartGeocodeTask(activity);
            activity.geocodeTask.execute(activity.pendingLocation);
            // Cleared after the new task starts, so later fixes queue behind that task.
            activity.pendingLocation = null;
        }
    }

    /**
     * Returns null if the Geocoder throws IOException; applyAddresses then treats it as no
     * address.
     */
    public List<Address> reverseGeocode(Location location) {
        Geocoder geocoder = new Geocoder(activity);
        List<Address> addresses = null;

        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            Log.i("CartActivity", "Geocoder failed");
            e.printStackTrace();
        }

        return addresses;
    }
}
