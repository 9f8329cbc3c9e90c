package cz.mitalor.mpizza.activities;

import com.a.a.ab;
import com.a.a.ah;

class OnlinePaymentRequestErrorHandler implements ab {
    final OnlinePaymentActivity activity;

    OnlinePaymentRequestErrorHandler(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ah volleyError) {
        activity.showNetworkError();
    }

}
