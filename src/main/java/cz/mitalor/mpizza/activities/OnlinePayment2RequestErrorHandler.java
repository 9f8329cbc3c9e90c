package cz.mitalor.mpizza.activities;

import com.a.a.ab;
import com.a.a.ah;

class OnlinePayment2RequestErrorHandler implements ab {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2RequestErrorHandler(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(ah volleyError) {
        activity.showNetworkErrorDialog();
    }

}
