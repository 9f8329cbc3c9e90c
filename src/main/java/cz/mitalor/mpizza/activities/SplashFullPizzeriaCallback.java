/*
 * Handles the full pizzeria data on the splash screen. A null result counts as a failed download.
 * Otherwise the data is saved through PizzeriaHelper, the widgets are sent an update, and the
 * activity goes on to checkImages, in that order.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.widget.WidgetProvider;

class SplashFullPizzeriaCallback implements Listener<PizzeriaFull> {
    final SplashActivity activity;

    SplashFullPizzeriaCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PizzeriaFull result) {
        if (result == null) {
            activity.onDownloadFailed();
        } else {
            PizzeriaHelper.savePizzeriaFull(activity, result);

            //Update widgets
            WidgetProvider.sendUpdate(activity);
            activity.checkImages();
        }
    }

}
