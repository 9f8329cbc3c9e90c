package cz.mitalor.mpizza.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by DebouncingOnClickListener, so a quick second tap does not open about twice.
 */
class MainAboutClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainAboutClickListener(MainActivity$$ViewBinder dotMainActivitybind, MainActivity activity) {
        binder = dotMainActivitybind;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAboutClick();
    }
}
