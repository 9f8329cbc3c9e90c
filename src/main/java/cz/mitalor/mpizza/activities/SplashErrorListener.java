/*
 * Volley error callback for splash downloads: prints the stack trace and reports the failure to
 * the splash activity through onDownloadFailed.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SplashErrorListener implements ErrorListener {

    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        activity.onDownloadFailed();
    }

}
