/*
 * Click handler on the venue-closed screen that finishes the hosting activity, so the user leaves
 * instead of continuing.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

class VenueClosedFinishListener implements View.OnClickListener {
    final VenueClosedFragment venueClosedFragment;

    VenueClosedFinishListener(VenueClosedFragment venueClosedFragment) {
        this.venueClosedFragment = venueClosedFragment;
    }

    @Override
    public void onClick(View view) {
        venueClosedFragment.getActivity().finish();
    }
}
