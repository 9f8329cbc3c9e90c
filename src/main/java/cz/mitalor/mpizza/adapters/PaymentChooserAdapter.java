/*
 * Supplies a spinner of payment method names, drawing the collapsed selection and the open list
 * rows from separate layouts and holders. Each row's holder lives in its view's tag so recycled
 * views skip inflation, and colours are read from the app theme on every call.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;

import java.util.ArrayList;
import java.util.List;

public class PaymentChooserAdapter extends BaseAdapter {

    /**
     * Both views cast items to String; the constructor keeps the caller's list itself, so changes
     * to it show after a data-set notification.
     */
    private List items = new ArrayList<String>();
    private Context context;

    public PaymentChooserAdapter(List items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        PaymentChooserAdapter$ViewHolderOpened holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spinner_cart_choose_payment_method_opened, viewGroup, false);
            holder = new PaymentChooserAdapter$ViewHolderOpened(this, view);
            view.setTag(holder);

        } else {
            holder = (PaymentChooserAdapter$ViewHolderOpened) view.getTag();
        }
        // Open rows use the main background and text colours, while the collapsed view below uses
        // the primary colour pair.
        view.setBackgroundColor(App.getComponent().getBackgroundColor());
        holder.tvText.setTextColor(App.getComponent().getTextColor());
        holder.bindText(((String) getItem(i)));

        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PaymentChooserAdapter$ViewHolderClosed holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spinner_cart_choose_payment_method_closed, viewGroup, false);
            holder = new PaymentChooserAdapter$ViewHolderClosed(this, view);
            view.setTag(holder);

        } else {
            holder = (PaymentChooserAdapter$ViewHolderClosed) view.getTag();
        }
        view.setBackgroundColor(App.getComponent().getPrimaryColor());
        holder.tvText.setTextColor(App.getComponent().getPrimaryTextColor());
        holder.bindText(((String) getItem(i)));

        // The arrow drawable is loaded and tinted with the primary text colour on each call.
        Drawable dropDown = context.getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp);
        dropDown.setColorFilter(App.getComponent().getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP);
        holder.iv_dropDown.setImageDrawable(dropDown);

        return view;
    }

}
