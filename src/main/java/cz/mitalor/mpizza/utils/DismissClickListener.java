package cz.mitalor.mpizza.utils;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes its dialog on any click and does nothing else.
        // Uses dismiss() rather than cancel(), so the dialog's OnCancelListener does not run.
        dialog.dismiss();
    }

}
