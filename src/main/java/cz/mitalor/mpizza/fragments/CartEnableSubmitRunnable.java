/*
 * Runnable that re-enables the cart's submit button by setting the flag the submit handler checks
 * and restoring full opacity.
 */
package cz.mitalor.mpizza.fragments;

class CartEnableSubmitRunnable implements Runnable {
    final CartFragment cartFragment;

    CartEnableSubmitRunnable(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void run() {
        cartFragment.footer.submitEnabled = true;
        cartFragment.footer.bSubmit.setAlpha(1.0F);
    }
}
