/*
 * Volley error listener for OnlinePaymentActivity. Every request failure shows the activity's
 * network error dialog, whatever the error was.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OnlinePaymentRequestErrorHandler implements ErrorListener {
    final OnlinePaymentActivity activity;

    OnlinePaymentRequestErrorHandler(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkErrorDialog();
    }

}
