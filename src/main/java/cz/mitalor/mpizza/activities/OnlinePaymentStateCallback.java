package cz.mitalor.mpizza.activities;

import com.a.a.ac;

import cz.mitalor.mpizza.models.OnlinePaymentStateResponse;

class OnlinePaymentStateCallback implements ac<OnlinePaymentStateResponse> {
    final OnlinePaymentActivity activity;

    OnlinePaymentStateCallback(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final OnlinePaymentStateResponse state) {
        activity.handlePaymentState(state.shouldPerformAction(), state.getStatus());
    }

}
