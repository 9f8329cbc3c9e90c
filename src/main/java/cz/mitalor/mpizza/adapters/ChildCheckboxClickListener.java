/*
 * Toggles the checkbox of an Ingredients2Adapter child holder on each click of the attached view,
 * reading the holder's checkbox at click time.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

class ChildCheckboxClickListener implements  View.OnClickListener {

    final Ingredients2Adapter$ChildViewHolder holder;
    final Ingredients2Adapter adapter;

    ChildCheckboxClickListener(Ingredients2Adapter$ChildViewHolder holder, Ingredients2Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.checkbox.setChecked(!holder.checkbox.isChecked());
    }
}
