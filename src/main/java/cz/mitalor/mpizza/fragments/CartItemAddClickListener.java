/*
 * Click handler that adds one more of the shown cart item by duplicating its record, as long as
 * the amount is below the pizzeria's configured maximum.
 */
package cz.mitalor.mpizza.fragments;

import android.view.View;

import cz.mitalor.mpizza.helpers.PizzeriaHelper;

class CartItemAddClickListener implements View.OnClickListener {
    final CartItemDetailFragment cartItemDetailFragment;

    CartItemAddClickListener(CartItemDetailFragment cartItemDetailFragment) {
        this.cartItemDetailFragment = cartItemDetailFragment;
    }

    @Override
    public void onClick(View view) {
        // With a maximum of 10, an amount of 9 is still duplicated, while an amount of 10 does
        // nothing.
        if (cartItemDetailFragment.cartRecord.getAmount() < PizzeriaHelper.getPizzeriaFull(cartItemDetailFragment.getActivity()).getAppConfig().getLimits().getMaxMealAmount())
            cartItemDetailFragment.duplicateItem(cartItemDetailFragment.cartRecord.getId());
    }
}
