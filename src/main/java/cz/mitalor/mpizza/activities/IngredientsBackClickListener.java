/*
 * Forwards every click on the view it is set on to goBack of the IngredientsActivity it was built
 * with, and keeps no other state.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

/**
 * Click handler that leaves the ingredients screen via goBack.
 */
class IngredientsBackClickListener implements View.OnClickListener {

    final IngredientsActivity activity;

    IngredientsBackClickListener(IngredientsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }

}
