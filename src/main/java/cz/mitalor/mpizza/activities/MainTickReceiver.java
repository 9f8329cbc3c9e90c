/*
 * On each received broadcast, calls refreshCategoriesIfChanged and then refreshVenueStatus on the
 * main activity; the logged second is only for tracing.
 */
package cz.mitalor.mpizza.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

class MainTickReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainTickReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MainActivity", "Tick: " + Calendar.getInstance().get(Calendar.SECOND));
        activity.refreshCategoriesIfChanged();
        activity.refreshVenueStatus();
    }
}
