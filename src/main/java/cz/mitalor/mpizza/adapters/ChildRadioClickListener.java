/*
 * Checks the child holder's radio button on click and never unchecks it, so repeated clicks leave
 * the button selected.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

class ChildRadioClickListener implements View.OnClickListener {
    final Ingredients2Adapter$ChildViewHolder holder;
    final Ingredients2Adapter adapter;

    ChildRadioClickListener(Ingredients2Adapter$ChildViewHolder holder, Ingredients2Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.radioButton.setChecked(true);
    }
}
