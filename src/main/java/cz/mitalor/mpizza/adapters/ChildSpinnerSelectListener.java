/*
 * Passes the index of each item chosen in the child holder's spinner to the holder's updateState.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.AdapterView;

class ChildSpinnerSelectListener implements  AdapterView.OnItemSelectedListener {

    final Ingredients2Adapter$ChildViewHolder holder;
    final Ingredients2Adapter adapter;

    ChildSpinnerSelectListener(Ingredients2Adapter$ChildViewHolder holder, Ingredients2Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        holder.updateState(i);
    }

    /**
     * When the selection is cleared, nothing is forwarded, so the holder keeps its previous state.
     */
    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }
}
