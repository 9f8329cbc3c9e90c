package cz.mitalor.mpizza.utils;

import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    CancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses dismiss() rather than cancel(), so the dialog's OnCancelListener does not run.
        dialog.dismiss();
    }

}
