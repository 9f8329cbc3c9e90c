/*
 * Supplies the rows of the widget's last-orders list. It reads the selected venue's saved orders
 * from the database, newest first, into a private list. Each row it builds gets scheme colors, a
 * tinted cart icon, the order name and a formatted date. The list is filled in the constructor and
 * refilled on create and on each data-set change, so getCount and getViewAt read the latest
 * snapshot. Each row's cart button carries a fill-in intent with the record id, which the host
 * merges into the list's click template to reach the re-order receiver.
 */
package cz.mitalor.mpizza.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.activeandroid.query.Select;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.utils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LastOrdersWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;
    /**
     * Holds LastOrderRecord objects; setRecords replaces the whole list rather than changing it in
     * place.
     */
    private List records = new ArrayList();
    /**
     * Tinted only once, in the constructor, so a later change of icon color appears only when a
     * new factory is created.
     */
    private Bitmap cartIcon = null;

    public LastOrdersWidgetFactory(Context context) {
        this.context = context;
        loadIcon();
        loadRecords();
    }

    private void loadIcon() {
        cartIcon = DrawableUtils.getColoredBitmap(context,R.drawable.kosik, App.getColorScheme().getIconColor());
    }

    /**
     * Load records from DB, filtered by venue and sorted on date.
     */
    public void loadRecords() {

        // The venue value is read at call time, so after the venue changes, the next
        // onDataSetChanged shows that venue's orders.
        setRecords(new Select().from(LastOrderRecord.class)
                .where("Wac = ?", PizzeriaHelper.getSelectedWac(context))
                .orderBy("Timestamp DESC")
                .execute());
    }

    public void setRecords(List list) {
        // Copying into a new list means later changes to the caller's list don't reach the rows.
        records = new ArrayList();
        records.addAll(list);
    }

    @Override
    public void onCreate() {
        loadRecords();
    }

    @Override
    public void onDataSetChanged() {
        loadRecords();
    }

    @Override
    public void onDestroy() {
        records.clear();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        RemoteViews remoteView = new RemoteViews(
                context.getPackageName(),
                R.layout.list_item_last_order_widget);

        // Rows alternate backgrounds: position 0 gets the even color, 1 the odd color, 2 the even
        // color again.
        if (position % 2 == 1) {
            remoteView.setInt( R.id.rl_list_item_last_order_layout, "setBackgroundColor", App.getColorScheme().getOddRowColor());
        } else {
            remoteView.setInt( R.id.rl_list_item_last_order_layout, "setBackgroundColor", App.getColorScheme().getEvenRowColor());
        }

        LastOrderRecord record = (LastOrderRecord) records.get(position);
        remoteView.setImageViewBitmap(R.id.ib_list_item_last_orders_buyagain, cartIcon);

        Intent fillInIntent = new Intent(context, ReOrderReceiver.class);
        // The row id is the only link back to the record; the receiver reloads it by this id and
        // does nothing if it no longer exists.
        fillInIntent.putExtra(WidgetProvider.EXTRA_ORDER_ID, record.getId().longValue());
        remoteView.setOnClickFillInIntent(R.id.ib_list_item_last_orders_buyagain, fillInIntent);
        remoteView.setInt(R.id.ib_list_item_last_orders_buyagain, "setBackgroundColor", App.getColorScheme().getButtonColor());

        remoteView.setTextViewText(R.id.tv_list_item_last_orders_items, record.getName());

        SimpleDateFormat sdf = new SimpleDateFormat();
        // Gives the full day name, then a two-digit day and month and a four-digit year, each
        // separated by ". ".
        sdf.applyLocalizedPattern("EEEE dd. MM. yyyy");
        remoteView.setTextViewText(R.id.tv_list_item_last_orders_date, sdf.format(record.getTimestamp()));

        final int color = App.getColorScheme().getTextColor();
        remoteView.setTextColor(R.id.tv_list_item_last_orders_items, color);
        remoteView.setTextColor(R.id.tv_list_item_last_orders_items_caption, color);
        remoteView.setTextColor(R.id.tv_list_item_last_orders_date, color);

        return remoteView;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(context.getPackageName(), R.layout.list_item_loading);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, and hasStableIds is false, so the host does not track rows by id
        // across refreshes.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
