/*
 * Volley error callback for order submission that hides the sending dialog and shows a generic
 * ordering error message.
 */
package cz.mitalor.mpizza.fragments;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.utils.DialogUtils;

class CartOrderErrorListener implements com.android.volley.Response.ErrorListener {
    final CartFragment cartFragment;

    CartOrderErrorListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Skipped when the fragment is detached, because both the cast and the dialog need the
        // activity, which must be a CartActivity.
        if (cartFragment.getActivity() != null) {
            ((CartActivity) cartFragment.getActivity()).hideSendingOrderDialog();
            DialogUtils.showInflatedMessageDialog(cartFragment.getActivity(),
                    cartFragment.getActivity().getLayoutInflater(),
                    cartFragment.getString(R.string.error_occured_while_ordering));
        }
    }
}
