/*
 * Checks the given radio button when the attached view is clicked; it never unchecks, so clicking
 * an already checked button changes nothing.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.RadioButton;

class RadioClickListener implements  View.OnClickListener {
    final IngredientsAdapter adapter;
    final RadioButton button;

    RadioClickListener(IngredientsAdapter adapter, RadioButton button) {
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.setChecked(true);
    }
}
