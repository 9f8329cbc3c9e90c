/*
 * Drives the main-screen search through the activity's handler and pendingUpdateTask: typing is
 * debounced, while submitting applies the query immediately.
 */
package cz.mitalor.mpizza.activities;

import android.support.v7.widget.SearchView.OnQueryTextListener;
import android.util.Log;

import java.util.Calendar;

class MainSearchListener implements OnQueryTextListener {

    final MainActivity activity;

    MainSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Calendar now = Calendar.getInstance();
        activity.updateSearchQuery(s);
        // Cancels any delayed run so the submitted query is not applied a second time afterwards.
        activity.handler.removeCallbacks(activity.pendingUpdateTask);
        Log.i("MainActivity", "Search took: " + (Calendar.getInstance().getTimeInMillis() - now.getTimeInMillis()) + "ms");
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Log.i("MainActivity", "New Text" + s);
        // Stores the text, then reposts the task so it runs 1000 ms after the last change; typing
        // three letters 200 ms apart runs one search.
        activity.pendingUpdateTask.onResult(s);
        activity.handler.removeCallbacks(activity.pendingUpdateTask);
        activity.handler.postDelayed(activity.pendingUpdateTask, 1000);
        return true;
    }
}
