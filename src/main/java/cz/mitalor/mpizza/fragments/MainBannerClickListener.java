/*
 * Click handler for the main fragment's banner that only records an analytics event and changes
 * nothing else.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class MainBannerClickListener implements View.OnClickListener {
    final MainFragment mainFragment;
    MainBannerClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackEvent(mainFragment.getActivity(), "Kliknutí na pruh akce");
    }
}
