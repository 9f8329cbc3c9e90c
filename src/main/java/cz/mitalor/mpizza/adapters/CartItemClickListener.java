/*
 * Forwards a click on a cart row to the cart adapter's listener as the row position fixed at
 * construction; with no listener set the click does nothing.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

class CartItemClickListener implements View.OnClickListener {

    final CartAdapter adapter;
    final int position;

    CartItemClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener != null)
        {
            adapter.listener.onSelected(position);
        }
    }
}
