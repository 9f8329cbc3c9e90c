/*
 * Volley success listener for a payment-state response that forwards the response's action flag
 * and status to OnlinePaymentActivity.manageResponse, adding no logic of its own.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Response.Listener;

import cz.mitalor.mpizza.models.OnlinePaymentStateResponse;

class OnlinePaymentStateCallback implements Listener<OnlinePaymentStateResponse> {
    final OnlinePaymentActivity activity;

    OnlinePaymentStateCallback(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final OnlinePaymentStateResponse state) {
        activity.manageResponse(state.shouldPerformAction(), state.getStatus());
    }

}
