/*
 * On a long click, passes the adapter's item at the position fixed at construction, cast to
 * LastOrderRecord, to the listener's onDelete.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

import cz.mitalor.mpizza.dbmodels.LastOrderRecord;

class LastOrderLongClickListener implements  View.OnLongClickListener {
    final LastOrdersAdapter adapter;
    final int position;

    LastOrderLongClickListener(LastOrdersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            adapter.listener
                    .onDelete(
                            (LastOrderRecord)adapter.getItem(position));
        }


        // Returning true consumes the long press, so no ordinary click is delivered when the
        // finger lifts.
        return true;
    }
}
