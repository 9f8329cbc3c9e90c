package cz.mitalor.mpizza.adapters;

import android.view.View;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class GroupClickListener implements  View.OnClickListener {
    final MealsAdapter adapter;

    int position;

    View view;

    public GroupClickListener(MealsAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The event is tracked even when no listener is attached. The context comes from the
        // clicked view.
        AnalyticsTracker.trackEventOnce(view.getContext(),"Uživatel rozbalil kategorii");

        // The position is captured at construction, so a rebound row needs a new listener.
        if (adapter.listView != null) {
            adapter.listView.onGroupClick(position);
        }
    }
}
