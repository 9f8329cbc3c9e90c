/*
 * Volley error listener for OnlinePaymentActivity2. Every request failure, whatever the error,
 * shows the activity's network error dialog.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OnlinePayment2RequestErrorHandler implements ErrorListener {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2RequestErrorHandler(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkErrorDialog();
    }

}
