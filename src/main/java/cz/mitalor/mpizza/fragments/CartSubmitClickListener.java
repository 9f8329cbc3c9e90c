/*
 * Handles the cart's submit button: if submission is enabled and a network is connected or
 * connecting, it validates the order and then checks the address lookups before sending. A lookup
 * still pending or running shows a "still searching" dialog. A location outside every zone shows
 * an unsupported-location error and starts a new lookup. A missing location starts a connectivity
 * check. submitOrder is called only when a zone id is known.
 */
package cz.mitalor.mpizza.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.utils.DialogUtils;

class CartSubmitClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    CartSubmitClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        // While submitEnabled is false the click is ignored entirely, and no re-enable is
        // scheduled.
        if (cartFragment.footer.submitEnabled) {
            NetworkInfo networkInfo = ((ConnectivityManager) cartFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                if (cartFragment.validateOrder(false, null)) {
                    // Either task still pending or running means the zone is not settled yet, so
                    // nothing is sent.
                    if (cartFragment.geocodeTask != null && cartFragment.geocodeTask.getStatus() != AsyncTask.Status.FINISHED
                            || cartFragment.addressCheckTask != null && cartFragment.addressCheckTask.getStatus() != AsyncTask.Status.FINISHED) {
                        DialogUtils.showMessageDialog(cartFragment.getActivity(), cartFragment.getString(R.string.label_dialog_zone_searching_title), cartFragment.getString(R.string.label_dialog_zone_searching_caption), true);
                    } else if (cartFragment.deliveryZoneId == null && cartFragment.targetLocation != null) {
                        DialogUtils.showMessageDialog(cartFragment.getActivity(), cartFragment.getString(R.string.label_dialog_general_error), cartFragment.getString(R.string.label_error_message_unsupported_location), true);
                        cartFragment.updateAddressErrors();
                        cartFragment.refreshLocation();
                    } else if (cartFragment.deliveryZoneId == null && cartFragment.targetLocation == null) {
                        // With neither zone nor location, submit is disabled while
                        // CartAddressCheckTask checks the connection; the runnable posted below
                        // re-enables it, and so does the task when it finishes.
                        cartFragment.footer.bSubmit.setAlpha(0.2F);
                        cartFragment.footer.submitEnabled = false;
                        cartFragment.addressCheckTask = new CartAddressCheckTask(cartFragment, CheckoutMessageMode.SHOW_MESSAGE_AND_ENABLE_CHECKOUT_BUTTON);
                        cartFragment.addressCheckTask.execute();
                    } else {
                        cartFragment.submitOrder();
                    }
                }
            } else {
                DialogUtils.showMessageDialog(cartFragment.getActivity(), cartFragment.getString(R.string.label_dialog_general_error), cartFragment.getString(R.string.label_error_message_no_connection), true);
            }
            // Posted on every accepted click, including invalid orders and the no-network dialog,
            // so the button is enabled again 100 ms later.
            cartFragment.handler.postDelayed(cartFragment.enableSubmitRunnable, 100L);
        }
    }
}
