/*
 * Takes a downloaded intro bitmap, stores it as intro.png, records the given intro hash through
 * PizzeriaHelper, and marks one pending download as done. The hash is saved only after the bitmap
 * save call.
 */
package cz.mitalor.mpizza.activities;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.BitmapStorage;

class SplashIntroSuccessListener implements Listener<Bitmap> {
        final SplashActivity activity;
        final String introHash;

        SplashIntroSuccessListener(SplashActivity activity, String introHash) {
            this.activity = activity;
            this.introHash = introHash;
        }

        @Override
        public void onResponse(Bitmap img) {
            BitmapStorage.saveBitmap(activity, "intro.png", img);
            Log.i("SplashActivity", "Intro downloaded successfully");
            PizzeriaHelper.setIntroHash(activity, introHash);

            // pendingDownloads lives on the activity, so only the callback that brings it to
            // exactly 0 opens the main activity. For example, with two downloads outstanding, the
            // second success does it.
            if (activity.pendingDownloads.decrementAndGet() == 0) {
                activity.openMainActivity();
            }
        }
    }
