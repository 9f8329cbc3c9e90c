package cz.mitalor.mpizza.fragments;

/**
 * Looks the typed delivery address up again; posted with a delay, so a lookup starts only once
 * typing has paused.
 */
class CartDelayedRunnable implements Runnable {
    final CartFragment cartFragment;

    CartDelayedRunnable(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void run() {
        if (cartFragment.isAdded()) {
            cartFragment.requestLocationLookup(true);
        }
    }
}
