/*
 * Close handler for OnlinePaymentActivity2 that only finishes the activity and reports neither
 * success nor failure.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class OnlinePayment2CloseClickListener implements View.OnClickListener {
    final OnlinePaymentActivity2 activity;

    OnlinePayment2CloseClickListener(OnlinePaymentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
