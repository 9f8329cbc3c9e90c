/*
 * Cancel handler for OnlinePaymentActivity2: it reports the payment as failed, logs, and only then
 * finishes the activity, so the failure report runs before closing.
 */
package cz.mitalor.mpizza.activities;

import android.util.Log;
import android.view.View;

class OnlinePayment2CancelClickListener implements View.OnClickListener {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2CancelClickListener(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPaymentFailed();
        Log.w("DVLOG", "Closing activity");
        activity.finish();
    }

}
