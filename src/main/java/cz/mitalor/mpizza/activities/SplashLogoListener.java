/*
 * Volley success callback for the logo download. It saves the bitmap as logo.png, stores the hash
 * passed in at construction, and counts one download off the activity's shared pendingDownloads
 * counter.
 */
package cz.mitalor.mpizza.activities;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.BitmapStorage;

class SplashLogoListener implements Listener<Bitmap> {

    final SplashActivity activity;
    final String logoHash;

    SplashLogoListener(SplashActivity activity, String logoHash) {
        this.activity = activity;
        this.logoHash = logoHash;
    }

    @Override
    public void onResponse(Bitmap response) {
        onLogoDownloaded(response);
    }

    public void onLogoDownloaded(Bitmap data) {
        BitmapStorage.saveBitmap(activity, "logo.png", data);
        PizzeriaHelper.setLogoHash(activity, logoHash);
        Log.i("SplashActivity", "Logo downloaded successfully");
        // Only the callback that brings the counter to exactly zero opens the main activity; with
        // 3 pending, the third completion does.
        if (activity.pendingDownloads.decrementAndGet() == 0) {
            activity.openMainActivity();
        }
    }

}
