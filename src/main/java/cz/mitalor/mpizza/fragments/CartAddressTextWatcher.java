/*
 * Bound to one CartFragment, it reads and writes that fragment's fields directly. After every edit
 * of either field it recomputes addressChangedByUser from the footer fields and the last GPS
 * street and city, then calls refreshLocation. The hooks before and during a change do nothing.
 */
package cz.mitalor.mpizza.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the street and city fields. An address other than the last one filled from GPS counts
 * as changed by the user, and each change looks the delivery zone up again; while a lookup runs,
 * the zone is cleared and the running lookup starts a new one for the changed address.
 */
class CartAddressTextWatcher implements TextWatcher {
    final CartFragment cartFragment;

    CartAddressTextWatcher(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CartFragment$FooterHolder footer = cartFragment.footer;
        // The comparison is exact, so case and spaces count. A null GPS value never equals the
        // text, so the address then counts as changed.
        cartFragment.addressChangedByUser = !footer.etStreet.getText().toString().equals(cartFragment.lastGpsStreet)
                || !footer.etCity.getText().toString().equals(cartFragment.lastGpsCity);
        cartFragment.refreshLocation();
    }
}
