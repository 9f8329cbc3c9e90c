/*
 * Volley error listener that hands every failed request to SplashActivity.onDownloadFailed and
 * ignores the error details.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SplashFailureListener implements ErrorListener {
    final SplashActivity activity;

    SplashFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onDownloadFailed();
    }

}
