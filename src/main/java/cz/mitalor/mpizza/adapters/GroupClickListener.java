/*
 * On a click, logs an analytics event through trackEventOnce and passes the group position fixed
 * at construction to the meals adapter's group click callback.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class GroupClickListener implements  View.OnClickListener {
    final MealsAdapter adapter;

    int position;

    View expander;

    public GroupClickListener(MealsAdapter adapter, int position, View expander) {
        this.adapter = adapter;
        this.position = position;
        this.expander = expander;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackEventOnce(view.getContext(),"Uživatel rozbalil kategorii");

        // The callback is read at click time, so one registered after binding still receives the
        // click.
        if (adapter.groupClickListener != null) {
            adapter.groupClickListener.onGroupClick(position);
        }
    }
}
