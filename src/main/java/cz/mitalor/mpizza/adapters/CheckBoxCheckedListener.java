/*
 * Mirrors one checkbox into the adapter's shared selections grid at the row and column fixed at
 * construction, storing 1 when checked and 0 when unchecked, then notifies the adapter's listener
 * if one is set.
 */
package cz.mitalor.mpizza.adapters;

import android.widget.CompoundButton;

class CheckBoxCheckedListener implements  CompoundButton.OnCheckedChangeListener {
    final IngredientsAdapter adapter;
    final int row, column;

    CheckBoxCheckedListener(IngredientsAdapter adapter, int row, int column) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        adapter.selections[row][column] = checked ? 1 : 0;


        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(row, column);
        }
    }
}
