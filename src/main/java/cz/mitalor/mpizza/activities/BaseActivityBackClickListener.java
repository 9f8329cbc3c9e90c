/*
 * Click listener that sends the action-bar back button to the activity's goBack, so subclass
 * overrides of goBack take effect.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class BaseActivityBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
