/*
 * Volley error listener that logs an info line saying the logo download failed, then hands over to
 * SplashActivity.onDownloadFailed.
 */
package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SplashLogoErrorListener implements ErrorListener {
        final SplashActivity activity;

        SplashLogoErrorListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("SplashActivity", "Logo download failed");
            activity.onDownloadFailed();
        }
    }
