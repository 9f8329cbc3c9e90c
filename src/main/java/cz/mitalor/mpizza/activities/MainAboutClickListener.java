/*
 * ButterKnife debounced click handler that forwards clicks to MainActivity.onAboutClick; repeat
 * clicks arriving before the listener re-enables are dropped.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainAboutClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainAboutClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAboutClick();
    }
}
