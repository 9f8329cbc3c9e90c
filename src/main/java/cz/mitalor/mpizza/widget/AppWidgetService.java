package cz.mitalor.mpizza.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Service that's bound to AppWidgetHost to display list of last orders.
 */
public class AppWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each bind gets a fresh factory, which reads the records as soon as it is constructed.
        return new LastOrdersWidgetFactory(this);
    }
}
