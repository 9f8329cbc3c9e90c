/*
 * Reports the outcome to OnlinePaymentActivity and closes it: success when lastPaymentStatus
 * equals STATUS_OK, failure for any other status.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class OnlinePaymentRetryClickListener implements View.OnClickListener {
    final OnlinePaymentActivity activity;

    OnlinePaymentRetryClickListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.lastPaymentStatus != activity.STATUS_OK) {
            activity.onPaymentFailed();
        } else {
            activity.onPaymentSuccessful();
        }
        activity.finish();
    }

}
