/*
 * Handles a click on an address by recording a fixed analytics event through AnalyticsTracker,
 * using the context given at construction alongside the meal list's view holder.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.view.View;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

/**
 * The listener of address click
 */
class AddressClickListener implements View.OnClickListener {

    final MealsAdapter$MainContentViewHolder holder;
    final Context context;

    AddressClickListener(MealsAdapter$MainContentViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        AnalyticsTracker.trackEvent(context, "Kliknutí na adresu");
    }
}
