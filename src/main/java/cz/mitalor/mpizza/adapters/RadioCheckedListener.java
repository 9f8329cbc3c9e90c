/*
 * Stores one radio button's state in the adapter's selections grid and, when it becomes checked,
 * clears the holder's radio buttons and re-checks this one so it stays the only selection.
 */
package cz.mitalor.mpizza.adapters;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioCheckedListener implements  CompoundButton.OnCheckedChangeListener {
    final IngredientsAdapter adapter;
    final int row, column;
    final IngredientsAdapter$ViewHolder holder;
    final RadioButton button;

    RadioCheckedListener(IngredientsAdapter adapter, int row, int column, IngredientsAdapter$ViewHolder holder, RadioButton button) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
        this.holder = holder;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        adapter.selections[row][column] = checked ? 1 : 0;

        // Unchecks are stored as 0 but never reported, so only the newly checked button notifies
        // the listener.
        if(checked) {
            holder.clearRadioButtons();
            button.setChecked(true);

            if (adapter.listener != null) {
                adapter.listener.onSelectionChanged(row, column);
            }
        }
    }
}
