/*
 * Records one checkbox's state in the adapter's selections grid at a fixed row and column, makes
 * it the only checked box in its holder when it becomes checked, and notifies the adapter's
 * listener on both check and uncheck.
 */
package cz.mitalor.mpizza.adapters;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckBoxHolderCheckedListener implements  CompoundButton.OnCheckedChangeListener {

    final IngredientsAdapter adapter;
    final int row, column;

    final IngredientsAdapter$ViewHolder holder;
    final CheckBox box;

    CheckBoxHolderCheckedListener(IngredientsAdapter adapter, int row, int column, IngredientsAdapter$ViewHolder holder, CheckBox box) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
        this.holder = holder;
        this.box = box;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        adapter.selections[row][column] = checked ? 1 : 0;

        // The holder's boxes are cleared first and this box is then checked again, so it stays
        // selected whatever the clear did to it.
        if(checked) {
            holder.clearCheckBoxes();
            box.setChecked(true);
        }

        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(row, column);
        }
    }
}
