/*
 * Close handler for OnlinePaymentActivity that just finishes it, reporting neither success nor
 * failure.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class OnlinePaymentCloseClickListener implements View.OnClickListener {
    final OnlinePaymentActivity activity;

    OnlinePaymentCloseClickListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
