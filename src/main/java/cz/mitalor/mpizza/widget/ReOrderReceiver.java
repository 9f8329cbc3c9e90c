package cz.mitalor.mpizza.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.activeandroid.Model;

import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.LastOrderStore;

/**
 * Broadcast receiver that will receive broadcast from AppWidget when some list element is clicked.
 */
public class ReOrderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        final String action = intent.getStringExtra(WidgetProvider.EXTRA_ACTION);
        // Only intents from the widget's click template carry an action; anything else is ignored.
        if (action == null) return;

        if (action.equals(WidgetProvider.ACTION_REORDER)) {
            LastOrderRecord record = Model.load(LastOrderRecord.class, intent.getLongExtra(WidgetProvider.EXTRA_ORDER_ID, 0));
            // The record may have been deleted since the list was drawn; then nothing opens.
            if (record == null) return;

            AnalyticsTracker.trackEvent(context, "Posledn\u00ed objedn\u00e1vka pou\u017eita");

            // The cart must be filled before CartActivity is started to show it.
            LastOrderStore.repeatLastOrder(context, record);

            Intent i = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a receiver context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);

            // The cart goes on top of that main screen, so back from the cart returns to it.
            Intent cartIntent = new Intent(context, CartActivity.class);
            cartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(cartIntent);
        }
    }
}
