/*
 * Sets venueChangePending on any touch so MainVenueSelectedListener acts on later selections;
 * returning false lets the view still handle the touch.
 */
package cz.mitalor.mpizza.activities;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.venueChangePending = true;
        return false;
    }
}
