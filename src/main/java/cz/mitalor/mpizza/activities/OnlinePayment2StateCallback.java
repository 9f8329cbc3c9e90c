/*
 * Volley success listener for a payment-state response. It unpacks the response's action flag and
 * status and passes both to OnlinePaymentActivity2.manageResponse, adding no logic of its own.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.models.OnlinePaymentStateResponse;

class OnlinePayment2StateCallback implements Listener<OnlinePaymentStateResponse> {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2StateCallback(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final OnlinePaymentStateResponse state) {
        activity.manageResponse(state.shouldPerformAction(),state.getStatus());
    }

}
