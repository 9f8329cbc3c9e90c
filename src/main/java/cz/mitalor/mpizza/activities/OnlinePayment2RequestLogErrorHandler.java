/*
 * Volley error listener for OnlinePaymentActivity2 that writes a debug line tagged with the
 * activity's simple class name, then shows the network error dialog. The error object itself is
 * never inspected.
 */
package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OnlinePayment2RequestLogErrorHandler implements ErrorListener {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2RequestLogErrorHandler(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d(OnlinePaymentActivity2.class.getSimpleName(), "OnlinePaymentGetUrlPostRequest failed");
        activity.showNetworkErrorDialog();
    }

}
