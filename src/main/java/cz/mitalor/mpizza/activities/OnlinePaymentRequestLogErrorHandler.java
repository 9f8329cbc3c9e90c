package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.a.a.ab;
import com.a.a.ah;

class OnlinePaymentRequestLogErrorHandler implements ab {
    final OnlinePaymentActivity activity;

    OnlinePaymentRequestLogErrorHandler(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ah volleyError) {
        Log.d(OnlinePaymentActivity.class.getSimpleName(), "OnlinePaymentGetUrlPostRequest failed");
        activity.showNetworkError();
    }

}
