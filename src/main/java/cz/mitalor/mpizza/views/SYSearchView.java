/*
 * Has one callback slot: setOnExpandListener replaces any earlier listener, and null turns the
 * reports off. Only expansion is reported; collapsing passes through SearchView unchanged.
 */
package cz.mitalor.mpizza.views;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;

/**
 * The toolbar's search view. Tells its listener when it opens, after the toolbar has put up its
 * own navigation button for it.
 */
public class SYSearchView extends SearchView {

    public interface OnExpandListener {
        void onExpandEvent();
    }

    private OnExpandListener onExpandListener;

    public SYSearchView(Context context) {
        super(context);
    }

    public SYSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SYSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    @Override
    public void onActionViewExpanded() {
        // super runs first, so the listener sees the search view already expanded.
        super.onActionViewExpanded();
        if (onExpandListener != null) {
            onExpandListener.onExpandEvent();
        }
    }
}
