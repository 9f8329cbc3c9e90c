package cz.mitalor.mpizza.activities;

import android.view.MenuItem;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class MainSearchMenuItemListener implements android.support.v4.view.bf {

    final MainActivity activity;

    MainSearchMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        AnalyticsTracker.trackEvent(activity, "Hledání otevřeno");
        return true;
    }

    @Override
    public boolean b(MenuItem item) {
        activity.updateSearchQuery("");
        activity.handler.removeCallbacks(activity.pendingUpdateTask);
        return true;
    }
}
