/*
 * Broadcast receiver for connectivity changes that restarts the cart's location lookup when either
 * the target location or the delivery zone is still missing, so an unresolved address is tried
 * again after the network changes.
 */
package cz.mitalor.mpizza.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {

    final CartFragment cartFragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(CartFragment.class.getSimpleName(), "Network connectivity change");
        if (cartFragment.targetLocation == null || cartFragment.deliveryZoneId == null)
            cartFragment.refreshLocation();
    }

    public NetworkChangeReceiver(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }
}
