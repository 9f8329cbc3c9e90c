/*
 * Dismisses the cart activity's GPS dialog on click, the same dialog CartGeocodeTask closes after
 * a lookup.
 */
package cz.mitalor.mpizza.activities;

import android.view.View;

class CartDismissClickListener implements View.OnClickListener {
    final CartActivity activity;

    CartDismissClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gpsDialog.dismiss();
    }
}
