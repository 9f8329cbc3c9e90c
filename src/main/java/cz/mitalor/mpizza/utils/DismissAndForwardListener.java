/*
 * Click listener that dismisses its dialog and then forwards the same clicked view to an optional
 * listener; a null listener leaves only the dismissal.
 */
package cz.mitalor.mpizza.utils;

import android.app.AlertDialog;
import android.view.View;

final class DismissAndForwardListener implements View.OnClickListener {

    final AlertDialog dialog;
    final View.OnClickListener listener;

    DismissAndForwardListener(AlertDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(listener != null)
            listener.onClick(v);
    }

}
