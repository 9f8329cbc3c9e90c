/*
 * Writes the spinner's selected index into the adapter's selections grid at a fixed row and
 * column, then notifies the adapter's listener if one is set.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener implements  AdapterView.OnItemSelectedListener {
    final IngredientsAdapter adapter;
    final int row;
    final int column;

    SpinnerSelectListener(IngredientsAdapter adapter, int row, int column) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Checkbox cells hold only 0 or 1, but this cell holds the item index, for example 2 when
        // the third item is chosen.
        adapter.selections[row][column] = i;

        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(row, column);
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }
}
