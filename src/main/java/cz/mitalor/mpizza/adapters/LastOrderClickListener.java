/*
 * On a click, takes the adapter's item at the position fixed at construction, casts it to
 * LastOrderRecord and passes it to the listener's onRepeat; without a listener the click does
 * nothing.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import cz.mitalor.mpizza.dbmodels.LastOrderRecord;

class LastOrderClickListener implements  View.OnClickListener {
    final LastOrdersAdapter adapter;
    final int position;

    LastOrderClickListener(LastOrdersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener
                    .onRepeat(
                            (LastOrderRecord)adapter.getItem(position));
        }
    }
}
