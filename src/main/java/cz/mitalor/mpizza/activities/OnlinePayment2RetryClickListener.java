/*
 * Reports the outcome to OnlinePaymentActivity2 and closes it. It reports success only when
 * lastPaymentStatus equals STATUS_OK and failure for any other status, then logs a line and
 * finishes.
 */
package cz.mitalor.mpizza.activities;

import android.util.Log;
import android.view.View;

class OnlinePayment2RetryClickListener implements View.OnClickListener {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2RetryClickListener(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.lastPaymentStatus != activity.STATUS_OK){
            activity.onPaymentFailed();
        } else {
            activity.onPaymentSuccessful();
        }
        Log.w("DVLOG", "Closing activity");
        activity.finish();
    }

}
