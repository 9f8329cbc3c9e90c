/*
 * Handles a venue picked in the selector. Selections count only after MainTouchListener has set
 * venueChangePending, so selection callbacks fired without a prior touch are ignored.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;
import android.widget.AdapterView;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Pizzeria;

class MainVenueSelectedListener implements AdapterView.OnItemSelectedListener {

    final MainActivity activity;

    MainVenueSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity.venueChangePending) {
            // The row id is looked up as a pizzeria; when none matches, nothing happens, otherwise
            // BridgeActivity is launched with CHANGE_VENUE and its getWac value.
            Pizzeria pizzeria = PizzeriaHelper.findPizzeria(activity, id);
            if (pizzeria != null)
                BridgeActivity.launch(activity, BridgeAction.CHANGE_VENUE, pizzeria.getWac());
        }
    }
}
