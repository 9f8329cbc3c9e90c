/*
 * Lists the selected pizzeria's stored past orders, loaded from LastOrderStore for the wac
 * PizzeriaHelper reports. Rows are filled by a holder reused through the view's tag and get fresh
 * click and long-click listeners that carry this adapter and the row position.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class LastOrdersAdapter extends BaseAdapter {

    private Context context;
    private List records = new ArrayList<LastOrderRecord>();
    Drawable buyAgainIcon = null;
    LastOrderActionListener listener;

    public LastOrdersAdapter(Context context, LastOrderActionListener listener) {
        this.context = context;
        // The tinted icon is made once here and shared by every row's buy-again button.
        loadBuyAgainIcon();
        this.listener = listener;
        reload();
    }

    public void reload()
    {
        setRecords(LastOrderStore.getLastOrders(context, PizzeriaHelper.getSelectedWac(context)));
    }

    /**
     * Re-reading the store before notifying means any call to notifyDataSetChanged picks up orders
     * saved or deleted since the last load.
     */
    @Override
    public void notifyDataSetChanged() {
        reload();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return ((LastOrderRecord)getItem(i)).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LastOrdersAdapter$ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_last_order, viewGroup, false);
            holder = new LastOrdersAdapter$ViewHolder(this, view);
            view.setTag(holder);

        } else {
            holder = (LastOrdersAdapter$ViewHolder) view.getTag();
        }

        holder.applyRowStyle(i);
        holder.bindRecord((LastOrderRecord)getItem(i));

        // Listeners are replaced on each bind so a recycled row reports its current position, not
        // the one it was first built for.
        holder.ibBuyAgain.setOnClickListener(new LastOrderClickListener(this, i));

        view.setLongClickable(true);
        view.setOnLongClickListener(new LastOrderLongClickListener(this, i));

        return view;
    }

    private void loadBuyAgainIcon() {
        buyAgainIcon = DrawableUtils.getTintedDrawable(context, R.drawable.kosik, App.getComponent().getButtonIconColor());
    }

    public void setRecords(List records) {
        // The incoming list is copied into a new list, so later changes to the caller's list do
        // not alter the rows.
        this.records = new ArrayList<LastOrderRecord>();
        this.records.addAll(records);
    }
}
