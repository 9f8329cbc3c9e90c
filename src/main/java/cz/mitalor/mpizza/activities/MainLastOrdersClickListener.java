/*
 * Debounced click handler, based on ButterKnife's listener, that forwards each accepted click to
 * MainActivity.onLastOrdersClick; rapid repeats are dropped.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainLastOrdersClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainLastOrdersClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLastOrdersClick();
    }
}
