package cz.mitalor.mpizza.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.activities.SplashActivity;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;

/**
 * App widget showing the last orders of the selected venue.
 */
public class WidgetProvider extends AppWidgetProvider {
    /**
     * These keys are shared with ReOrderReceiver and the list's fill-in intents, so both sides
     * must match.
     */
    public static final String EXTRA_ACTION = "WIDGET_EXTRA_ACTION";
    public static final String EXTRA_ORDER_ID = "WIDGET_EXTRA_ORDER_ID";
    public static final String ACTION_REORDER = "WIDGET_ACTION_REORDER";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views;
            // Without a selected venue there are no orders to list, so a prompt layout is shown
            // instead.
            if(PizzeriaHelper.getPizzeriaFull(context)==null) {
                // No venue selected yet, clicking opens SplashActivity
                views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_no_data);
                views.setOnClickPendingIntent(R.id.tv_select_venue, PendingIntent.getActivity(context, 0,
                        new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

                appWidgetManager.updateAppWidget(appWidgetId, views);
            }else {
                views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
                views.setInt( R.id.tv_title, "setBackgroundColor", App.getColorScheme().getTitleBackgroundColor());
                views.setTextViewText(R.id.tv_title, PizzeriaHelper.getPizzeriaFull(context).getName());
                views.setOnClickPendingIntent(R.id.tv_title, PendingIntent.getActivity(context, 0,
                        new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

                //Set the service that will be binded to display list items
                Intent svcIntent = new Intent(context, AppWidgetService.class);
                svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Extras are ignored when intents are compared, so the widget id is also encoded
                // in the data URI to give each widget its own adapter.
                svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
                views.setRemoteAdapter(R.id.lv_items, svcIntent);


                // Broadcast PendingIntent template, completed by each list item's fill-in intent
                Intent clickIntent = new Intent(context, ReOrderReceiver.class);
                clickIntent.putExtra(EXTRA_ACTION, ACTION_REORDER);
                // The template carries only the action; each row's fill-in intent adds the order
                // id.
                views.setPendingIntentTemplate(R.id.lv_items, PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                // Shown in place of the list when the factory reports zero rows.
                views.setEmptyView(R.id.lv_items, R.id.tv_empty);

                //Make it aware of changes in data set
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_items);

                //Update widget
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }
    }

    /**
     * Force update of widget content.
     *
     * @param context Widget context.
     */
     public static void sendUpdate(final Context context) {
        final Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // An empty array means no widget is placed, and nothing is redrawn.
        final int ids[] = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
