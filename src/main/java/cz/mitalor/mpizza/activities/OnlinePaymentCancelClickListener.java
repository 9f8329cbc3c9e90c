/*
 * Cancel handler for OnlinePaymentActivity: it reports the payment as failed first, then finishes
 * the activity.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class OnlinePaymentCancelClickListener implements View.OnClickListener {
    final OnlinePaymentActivity activity;

    OnlinePaymentCancelClickListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPaymentFailed();
        activity.finish();
    }

}
