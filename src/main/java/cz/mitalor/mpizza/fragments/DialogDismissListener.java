/*
 * Click listener that dismisses the alert dialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package cz.mitalor.mpizza.fragments;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainFragment fragment;
    final AlertDialog dialog;

    DialogDismissListener(MainFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
