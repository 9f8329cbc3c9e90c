/*
 * Stops the cart activity's location updates whenever the dialog this listener is registered on is
 * dismissed, however it was closed.
 */
package cz.mitalor.mpizza.activities;

import android.content.DialogInterface;

class CartDialogDismissListener implements DialogInterface.OnDismissListener {
    final CartActivity activity;

    CartDialogDismissListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.stopLocationUpdates();
    }
}
