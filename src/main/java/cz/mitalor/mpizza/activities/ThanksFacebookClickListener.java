/*
 * Holds the ThanksActivity it was made with and calls its openFacebook on each click; it keeps no
 * other state.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

/**
 * Click handler that opens the venue's Facebook page.
 */
class ThanksFacebookClickListener implements View.OnClickListener {

    final ThanksActivity activity;

    ThanksFacebookClickListener(ThanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFacebook();
    }

}
