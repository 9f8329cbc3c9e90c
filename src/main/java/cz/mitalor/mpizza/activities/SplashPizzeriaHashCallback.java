/*
 * Chooses the splash flow for pizzeria wac from the hash response. A null response is a failed
 * download and an app version above 46 shows the out-of-date dialog. A hash accepted by
 * PizzeriaHelper.isPizzeriaHash means the data is current, and any other hash means it is
 * outdated.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.PizzeriaHash;

class SplashPizzeriaHashCallback implements Listener<PizzeriaHash> {
        final SplashActivity activity;
        final String wac;

        SplashPizzeriaHashCallback(SplashActivity activity, String wac) {
            this.activity = activity;
            this.wac = wac;
        }

        @Override
        public void onResponse(PizzeriaHash hashResult) {
            if (hashResult == null) {
                activity.onDownloadFailed();
            } else if (hashResult.getAppVer() > 46) {
                activity.showOutOfDateDialog();
            } else if (PizzeriaHelper.isPizzeriaHash(activity, hashResult.getHash())) {
                activity.onDataUpToDate(wac);
            } else {
                activity.onDataOutdated(wac);
            }
        }

    }
