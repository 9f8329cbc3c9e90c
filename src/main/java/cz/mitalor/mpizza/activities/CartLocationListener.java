/*
 * Feeds the cart screen's location fixes into CartGeocodeTask and forwards provider on/off events
 * to the activity's gpsFetchHolder. A new task is started when none exists or the previous one
 * reports FINISHED. Otherwise the fix waits in pendingLocation until the running task completes
 * and starts another itself.
 */
package cz.mitalor.mpizza.activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

public class
        CartLocationListener implements LocationListener {

    final CartActivity activity;

    public CartLocationListener(CartActivity activity) {
        this.activity = activity;
    }

    /**
     * At most one geocode task runs; fixes arriving meanwhile overwrite pendingLocation, so only the
     * newest waits.
     */
    public void onLocationChanged(Location locFromGps) {
        if (activity.geocodeTask == null) {
            activity.geocodeTask = new CartGeocodeTask(activity);
            activity.geocodeTask.execute(locFromGps);
        } else {
            // An AsyncTask can be executed only once, so a finished task is replaced by a fresh
            // instance.
            if (activity.geocodeTask.getStatus() == AsyncTask.Status.FINISHED) {
                activity.geocodeTask = new CartGeocodeTask(activity);
                activity.geocodeTask.execute(locFromGps);
            } else {
                // a lookup is still running; remember the newest fix for later
                activity.pendingLocation = locFromGps;
            }
        }
    }

    public void onProviderDisabled(String provider) {
        Log.i("GPS listener", "DISABLED");
        // Without a holder, provider changes are only logged.
        if (activity.gpsFetchHolder != null) {
            activity.gpsFetchHolder.onGpsDisabled();
        }
    }

    public void onProviderEnabled(String provider) {
        Log.i("GPS listener", "ENABLED");
        if (activity.gpsFetchHolder != null) {
            activity.gpsFetchHolder.onGpsEnabled();
        }
    }

    /**
     * Status changes are ignored; only enable and disable events matter here.
     */
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
