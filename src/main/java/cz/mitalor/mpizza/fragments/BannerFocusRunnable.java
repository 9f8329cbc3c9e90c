/*
 * Runnable that, when run, makes the main fragment's banner text view focusable in touch mode and
 * requests focus for it, doing nothing if the banner view is null.
 */
package cz.mitalor.mpizza.fragments;

class BannerFocusRunnable implements Runnable {
    final MainFragment fragment;

    BannerFocusRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tvBanner != null) {
            fragment.tvBanner.setFocusableInTouchMode(true);
            fragment.tvBanner.requestFocus();
        }
    }
}
