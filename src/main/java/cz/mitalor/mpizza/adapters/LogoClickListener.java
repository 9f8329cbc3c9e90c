/*
 * Sends an analytics event through trackEvent on each click of the attached view, using the
 * context given at construction; the click has no other effect.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.view.View;

import cz.mitalor.mpizza.helpers.AnalyticsTracker;

class LogoClickListener implements  View.OnClickListener {
    final  MealsAdapter$MainContentViewHolder holder;
    final  Context context;

    LogoClickListener(MealsAdapter$MainContentViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackEvent(this.context, "Kliknutí na logo");
    }
}
