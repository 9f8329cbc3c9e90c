/*
 * Opens or closes the main screen's side menu on click, unless one of two earlier states takes the
 * click.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class MainDrawerClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A closed venue ignores the click and a sub-page returns to the main screen; only
        // otherwise is the drawer toggled by its current open state.
        if (activity.venueClosed) {
        } else if (activity.showingSubPage) {
            activity.showMainScreen();
        } else {
            if (activity.drawerLayout.isDrawerOpen(activity.sideMenu)) {
                activity.drawerLayout.closeDrawer(activity.sideMenu);
            } else {
                activity.drawerLayout.openDrawer(activity.sideMenu);
            }
        }
    }
}
