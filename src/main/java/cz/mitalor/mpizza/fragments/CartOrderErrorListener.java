package cz.mitalor.mpizza.fragments;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.utils.DialogUtils;

class CartOrderErrorListener implements com.a.a.ab {
    final CartFragment cartFragment;

    CartOrderErrorListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void a(com.a.a.ah volleyerror) {
        // The response can arrive after the fragment has detached; with no activity, neither
        // dialog can be shown, so the error is dropped.
        if (cartFragment.getActivity() != null) {
            ((CartActivity) cartFragment.getActivity()).hideSendingOrderDialog();
            DialogUtils.showInflatedMessageDialog(cartFragment.getActivity(),
                    cartFragment.getActivity().getLayoutInflater(),
                    cartFragment.getString(R.string.error_occured_while_ordering));
        }
    }
}
