/*
 * Opens the given spinner by forwarding a click on the attached view through performClick, so that
 * view serves as the spinner's tap target.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;
import android.widget.Spinner;

class SpinnerClickListener implements  View.OnClickListener {

    final IngredientsAdapter adapter;
    final Spinner spinner;

    SpinnerClickListener(IngredientsAdapter adapter, Spinner spinner) {
        this.adapter = adapter;
        this.spinner = spinner;
    }

    @Override
    public void onClick(View view) {
        spinner.performClick();
    }
}
