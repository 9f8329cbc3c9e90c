/*
 * Calls the splash activity's checkConnectivity on every broadcast it receives, after logging a
 * connectivity-change message; which broadcasts arrive depends on how it is registered.
 */
package cz.mitalor.mpizza.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SplashNetworkReceiver extends BroadcastReceiver {

        final SplashActivity activity;

        public SplashNetworkReceiver(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(SplashNetworkReceiver.class.getSimpleName(), "Network connectivity change");
            activity.checkConnectivity();
        }
    }
