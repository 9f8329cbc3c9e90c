/*
 * Runnable that asks the main fragment to refresh its UI by calling updateUi each time it runs.
 */
package cz.mitalor.mpizza.fragments;

class MainFragmentUpdater implements Runnable {
    final MainFragment fragment;

    MainFragmentUpdater(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateUi();
    }
}
