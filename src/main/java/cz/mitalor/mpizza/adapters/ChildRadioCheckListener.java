/*
 * Tied to one child row's Ingredients2Adapter$ChildViewHolder. onCheckedChanged fires for checking
 * and unchecking alike, so the holder hears both directions of every change. The adapter is stored
 * but not read here.
 */
package cz.mitalor.mpizza.adapters;

import android.widget.CompoundButton;

class ChildRadioCheckListener implements  CompoundButton.OnCheckedChangeListener {

    final Ingredients2Adapter$ChildViewHolder holder;
    final Ingredients2Adapter adapter;

    ChildRadioCheckListener(Ingredients2Adapter$ChildViewHolder holder, Ingredients2Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Turns the toggle into the int state updateState takes: checked is 1, unchecked is 0.
        holder.updateState(checked ? 1 : 0);
    }
}
