package cz.mitalor.mpizza.activities;

import com.a.a.ac;

import cz.mitalor.mpizza.models.OnlinePaymentStateResponse;

class OnlinePayment2StateCallback implements ac<OnlinePaymentStateResponse> {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2StateCallback(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(final OnlinePaymentStateResponse state) {
        activity.manage2Response(state.shouldPerformAction(),state.getStatus());
    }

}
