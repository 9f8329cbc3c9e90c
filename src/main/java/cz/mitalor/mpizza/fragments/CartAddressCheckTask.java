/*
 * Checks in the background whether the device can reach a host by running the system ping once,
 * then refreshes the cart's address errors. In SHOW_MESSAGE_AND_ENABLE_CHECKOUT_BUTTON mode it
 * also explains the failure in a dialog and re-enables the submit button, which
 * CartSubmitClickListener disables before starting this task. In SHOW_ERROR_ICON mode only the
 * address errors are refreshed.
 */
package cz.mitalor.mpizza.fragments;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.utils.AppConstants;
import cz.mitalor.mpizza.utils.DialogUtils;

import java.io.IOException;

class CartAddressCheckTask extends AsyncTask<Object, Integer, Boolean> {
    final CartFragment fragment;
    final CheckoutMessageMode mode;

    public CartAddressCheckTask(CartFragment fragment, CheckoutMessageMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        return pingDevice(params);
    }

    @Override
    protected void onPostExecute(Boolean pingSucceeded) {
        super.onPostExecute(pingSucceeded);
        fragment.updateAddressErrors();
        if (mode == CheckoutMessageMode.SHOW_MESSAGE_AND_ENABLE_CHECKOUT_BUTTON) {
            // A successful ping means the connection works, so the problem is reported as an
            // unknown location; a failed ping is reported as no connection.
            if (pingSucceeded) {
                DialogUtils.showMessageDialog(fragment.getActivity(), fragment.getString(R.string.label_dialog_general_error), fragment.getString(R.string.label_error_message_unknown_location), true);
            } else {
                DialogUtils.showMessageDialog(fragment.getActivity(), fragment.getString(R.string.label_dialog_general_error), fragment.getString(R.string.label_error_message_no_connection), true);
            }
            fragment.footer.submitEnabled = true;
            fragment.footer.bSubmit.setAlpha(1.0F);
            // A null message with an icon shows only the error icon on both address fields.
            fragment.footer.etCity.setError(null, fragment.errorIcon);
            fragment.footer.etStreet.setError(null, fragment.errorIcon);
        }
    }

    protected Boolean pingDevice(Object... params) {
        Log.i(CartFragment.class.getSimpleName(), "Checking device internet connection via ping utility");
        Runtime runtime = Runtime.getRuntime();
        try {
            // waitFor blocks this background thread until ping exits. The mpizza.server setting
            // points the ping at its host.
            return runtime.exec("/system/bin/ping -c 1 " + Uri.parse(AppConstants.url("http://8.8.8.8")).getHost()).waitFor() == 0;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached when the process cannot start or the wait is interrupted; both count as no
        // connection.
        return false;
    }
}
