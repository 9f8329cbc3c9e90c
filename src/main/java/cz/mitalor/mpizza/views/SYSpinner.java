/*
 * setOnItemSelectedListener wraps the given listener in one that counts each report. setSelection
 * compares that count before and after calling super. A call that keeps the current position and
 * got no report from Spinner is reported once here, through the same wrapper, so that report is
 * counted too.
 */
package cz.mitalor.mpizza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * The drawer's venue spinner. Its closed view is a fixed title, so the list works as a menu: a
 * pick is reported to the listener even when it is the item already selected, which a plain
 * Spinner keeps to itself.
 */
public class SYSpinner extends Spinner {

    /**
     * Counts the reports that reach the listener, so a reselection is reported only when Spinner
     * itself did not report it.
     */
    private int reports;

    public SYSpinner(Context context) {
        super(context);
    }

    public SYSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SYSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        // A null listener is passed on as null, so clearing it also turns off the reports made
        // here.
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reports++;
                listener.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public void setSelection(int position) {
        // This is read before super, which may change the selection. Moving from 2 to 4 is left to
        // Spinner; setSelection(2) while 2 is selected gets one report here if Spinner sent none.
        boolean reselected = position == getSelectedItemPosition();
        int reportsBefore = reports;
        super.setSelection(position);
        if (reselected && reports == reportsBefore && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
