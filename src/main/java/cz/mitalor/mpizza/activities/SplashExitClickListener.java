/*
 * Exit handler on the splash screen. It calls PizzeriaHelper.openAppStore with the application
 * context, then finishes the splash activity.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;

class SplashExitClickListener implements View.OnClickListener {
        final SplashActivity activity;

        SplashExitClickListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            PizzeriaHelper.openAppStore(activity.getApplicationContext());
            activity.finish();
        }
    }
