/*
 * Reacts to the search action item opening and closing. Expanding records an analytics event.
 * Collapsing clears the search with an empty query and cancels any pending debounced update, so
 * stale text cannot be applied afterwards. Returning true lets both actions proceed.
 */
package cz.mitalor.mpizza.activities;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class MainSearchMenuItemListener implements MenuItemCompat.OnActionExpandListener {

    final MainActivity activity;

    MainSearchMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        AnalyticsTracker.trackEvent(activity, "Hledání otevřeno");
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.updateSearchQuery("");
        activity.handler.removeCallbacks(activity.pendingUpdateTask);
        return true;
    }
}
