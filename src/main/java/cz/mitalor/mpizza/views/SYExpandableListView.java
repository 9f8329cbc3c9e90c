/*
 * Group clicks arrive through onGroupClick and keep at most one group besides the header open;
 * lastOpenedGroup is the only record of it. The header opens and closes only through expandHeader,
 * collapseLastOpenedGroupAndHeader or a tap on it. Every constructor computes the over scroll
 * limit in pixels, and both over scroll overrides use it.
 */
package cz.mitalor.mpizza.views;

import android.content.Context;
import android.util.AttributeSet;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;

import cz.mitalor.mpizza.adapters.OnGroupClickListener;

/**
 * The menu list. Group 0 is the venue header; of the other groups only the last opened one is
 * expanded. The list can be pulled past its top by up to maxFoldY pixels and reports each over
 * scroll, so the screen can follow the pull.
 */
public class SYExpandableListView extends FloatingGroupExpandableListView implements OnGroupClickListener {

    public interface OnOverScrollListener {
        /**
         * currentTopY is the list's scroll offset: below 0 while pulled past the top, above 0
         * past the bottom.
         */
        void onOverScrollEvent(int currentTopY, int maxFoldY);
    }

    private static final int HEADER_GROUP = 0;
    private static final int MAX_FOLD_DP = 120;

    private OnOverScrollListener onOverScrollListener;
    private int maxFoldY;
    /**
     * -1 while no group other than the header is open.
     */
    private int lastOpenedGroup = -1;

    public SYExpandableListView(Context context) {
        super(context);
        init();
    }

    public SYExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SYExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 120 dp converted to pixels and truncated: density 2.0 gives 240, density 1.5 gives 180.
        maxFoldY = (int) (MAX_FOLD_DP * getResources().getDisplayMetrics().density);
    }

    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
        this.onOverScrollListener = onOverScrollListener;
    }

    /**
     * A tap on a category: an open one closes, a closed one opens in place of the last opened.
     */
    @Override
    public void onGroupClick(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            collapseGroup(groupPosition);
            // Closing the header, or an open group that was not the last opened, leaves the record
            // alone.
            if (groupPosition == lastOpenedGroup) {
                lastOpenedGroup = -1;
            }
        } else {
            // The header opens without closing others and is never recorded, so it can stay open
            // beside one category. With group 3 open, a tap on 5 closes 3, records 5 and opens it.
            if (groupPosition != HEADER_GROUP) {
                collapseLastOpenedGroup();
                lastOpenedGroup = groupPosition;
            }
            expandGroup(groupPosition);
        }
    }

    public void collapseLastOpenedGroupAndHeader() {
        collapseLastOpenedGroup();
        collapseGroup(HEADER_GROUP);
    }

    public void expandHeader() {
        expandGroup(HEADER_GROUP);
    }

    private void collapseLastOpenedGroup() {
        // -1 means there is nothing to close. The record is cleared after collapsing, so a second
        // call does nothing.
        if (lastOpenedGroup != -1) {
            collapseGroup(lastOpenedGroup);
            lastOpenedGroup = -1;
        }
    }

    /**
     * The list's own over scroll distance (none on most devices) is replaced by maxFoldY, for the
     * pull and for the spring back alike.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; maxOverScrollX passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxFoldY, isTouchEvent);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The listener is optional. When one is set, it gets the scroll offset and maxFoldY, for
        // instance -80 and 240 on a 2.0 density screen pulled 80 px past the top.
        if (onOverScrollListener != null) {
            onOverScrollListener.onOverScrollEvent(scrollY, maxFoldY);
        }
    }
}
