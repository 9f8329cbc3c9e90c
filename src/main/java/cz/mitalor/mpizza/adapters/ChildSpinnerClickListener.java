/*
 * Forwards a click on the attached view to the child holder's spinner through performClick, so
 * tapping that view opens the spinner.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

class ChildSpinnerClickListener implements  View.OnClickListener {

    final Ingredients2Adapter$ChildViewHolder holder;
    final Ingredients2Adapter adapter;

    ChildSpinnerClickListener(Ingredients2Adapter$ChildViewHolder holder, Ingredients2Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.spinner.performClick();
    }
}
