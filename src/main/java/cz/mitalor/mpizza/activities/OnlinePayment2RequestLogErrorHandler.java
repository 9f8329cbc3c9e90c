package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.a.a.ab;
import com.a.a.ah;

class OnlinePayment2RequestLogErrorHandler implements ab {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2RequestLogErrorHandler(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(ah volleyError) {
        Log.d(OnlinePaymentActivity2.class.getSimpleName(), "OnlinePaymentGetUrlPostRequest failed");
        activity.showNetworkErrorDialog();
    }

}
