/*
 * Scroll listener that moves the main fragment's two title photo layers at half the list's scroll
 * speed. Once the list scrolls far enough past the fragment's over-scroll threshold, it closes the
 * last-order proposal a single time.
 */
package cz.mitalor.mpizza.fragments;

import android.widget.AbsListView;

class ParallaxScrollListener implements AbsListView.OnScrollListener {
    final MainFragment fragment;

    ParallaxScrollListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getChildAt(0) != null) {
            // Half the first visible child's top gives the parallax offset, for example a child
            // top of -120 puts both photo layers at -60; the int cast truncates toward zero.
            int currentTop = (int) (view.getChildAt(0).getTop() * 0.5f);
            fragment.titlePhotoBG.setTop(currentTop);
            fragment.titlePhotoFG.setTop(currentTop);

            // A threshold of 0 disables the check. With a threshold of 100, a child top of -202
            // gives -101 < -100 and triggers the close. Resetting the threshold to 0 first makes
            // closeProposal(false) fire only once until the fragment sets a new threshold.
            if (fragment.overScrollThreshold != 0 && currentTop < -fragment.overScrollThreshold) {
                fragment.overScrollThreshold = 0;
                fragment.closeProposal(false);
            }
        }
    }
}
