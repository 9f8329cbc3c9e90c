package cz.mitalor.mpizza.activities;

import android.view.View;

/**
 * Despite the name, this click only reapplies the status bar style.
 */
class ThanksFirstClickListener implements View.OnClickListener {

    final ThanksActivity activity;

    ThanksFirstClickListener(ThanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyStatusBarStyle();
    }

}
