/*
 * Volley error listener for OnlinePaymentActivity that writes a debug line tagged with the
 * activity's simple class name, then shows the network error dialog. The error details are not
 * used.
 */
package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OnlinePaymentRequestLogErrorHandler implements ErrorListener {
    final OnlinePaymentActivity activity;

    OnlinePaymentRequestLogErrorHandler(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d(OnlinePaymentActivity.class.getSimpleName(), "OnlinePaymentGetUrlPostRequest failed");
        activity.showNetworkErrorDialog();
    }

}
