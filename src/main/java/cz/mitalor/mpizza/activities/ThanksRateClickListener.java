/*
 * Each click goes to rateApp of the ThanksActivity given to the constructor; the listener holds
 * nothing else.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

/**
 * Click handler that sends the user to rate the app.
 */
class ThanksRateClickListener implements View.OnClickListener {

    final ThanksActivity activity;

    ThanksRateClickListener(ThanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
    }

}
