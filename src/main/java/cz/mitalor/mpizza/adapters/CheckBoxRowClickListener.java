/*
 * Toggles the given checkbox whenever the view it is attached to is clicked, so that view serves
 * as a larger tap target.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxRowClickListener implements  View.OnClickListener {

    final IngredientsAdapter adapter;
    final CheckBox box;

    CheckBoxRowClickListener(IngredientsAdapter adapter, CheckBox box) {
        this.adapter = adapter;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        box.setChecked(!box.isChecked());
    }
}
