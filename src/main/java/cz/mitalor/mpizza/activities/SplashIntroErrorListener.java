/*
 * Volley error listener that logs an info line saying the intro download failed, then passes
 * control to SplashActivity.onDownloadFailed.
 */
package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SplashIntroErrorListener implements ErrorListener {
        final SplashActivity activity;

        SplashIntroErrorListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("SplashActivity", "Intro download failed");
            activity.onDownloadFailed();
        }

    }
