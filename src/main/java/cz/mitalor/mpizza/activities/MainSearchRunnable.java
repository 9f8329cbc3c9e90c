/*
 * Debounce task for search: onResult stores the latest text and run applies it, so a delayed run
 * uses whatever was stored last, initially empty.
 */
package cz.mitalor.mpizza.activities;

class MainSearchRunnable implements StringResultRunnable {

    final MainActivity activity;
    private String query;

    MainSearchRunnable(MainActivity activity) {
        this.activity = activity;
        query = "";
    }

    @Override
    public void onResult(String query) {
        this.query = query;
    }

    @Override
    public void run() {
        activity.updateSearchQuery(query);
    }
}
