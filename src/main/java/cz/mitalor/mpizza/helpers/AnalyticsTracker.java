/*
 * Sends analytics events to Mixpanel through static helpers that share one MixpanelAPI handle.
 * Each public method first checks the Context, logging an error and doing nothing when it is null.
 * Otherwise it gets the handle from getMixpanel, which re-registers the wac and venue_wac super
 * properties so every event carries the venue selected at that moment. The string constants are
 * the event names that callers pass in. trackTimeEvent starts a timer that a later track of the
 * same name stops, and flush sends queued events out at once.
 */
package cz.mitalor.mpizza.helpers;

import android.content.Context;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    public static final String CLICK_ADDRESS = "Kliknutí na adresu";
    public static final String CLICK_RATE_APP = "Kliknutí na hodnoti aplikaci";
    public static final String CLICK_FACEBOOK_LINK = "Kliknutí na Facebook odkaz";

    public static final String ITEM_ADDED_NO_EXTRAS = "Přidáno jídlo bez přídavku";
    public static final String ITEM_ADDED_WITH_EXTRAS = "Přidáno jídlo s přídavkami";

    public static final String CATEGORY_EXPANDED = "Uživatel rozbalil kategorii";

    public static final String APP_CLOSED_BEFORE_VENUE_SELECTION = "Uživatel zavřel aplikaci před výběrem provozovny";
    public static final String GEOCODER_RESULT = "Výsledek z geocoderu";

    public static final String SCREEN_SETTINGS = "Obrazovka ‘Nastavení’";
    public static final String SCREEN_ABOUT = "Obrazovka ‘O aplikaci’";
    public static final String SCREEN_DISABLED = "Obrazovka ‘Disabled’";
    public static final String SCREEN_VENUE_INFO = "Obrazovka ‘Informace o podniku’";
    public static final String SCREEN_LAST_ORDERS = "Obrazovka ‘Poslední objednávky’";
    public static final String DIALOG_SPECHATE_MANUAL_CLOSE = "Dialog ‘Spěcháte?’ ručně zavřen";
    public static final String DIALOG_SPECHATE_AUTO_CLOSE = "Dialog ‘Spěcháte?’ automaticky zavřen";
    public static final String SCREEN_LAST_ORDERS_FROM_DIALOG = "Obrazovka ‘Poslední objednávky’ z dialogu ‘Spěcháte?’";
    public static final String LAST_ORDER_REMOVED = "Poslední objednávka odebrána";
    public static final String LAST_ORDER_USED = "Poslední objednávka použita";
    public static final String INFO_MORE_EXPANDED = "‘Více informací’ rozbaleno";
    public static final String INFO_MORE_COLLAPSED = "‘Více informací’ zabaleno";
    public static final String SEARCH_OPENED = "Hledání otevřeno";
    public static final String MEAL_REMOVED_MAIN = "Jidlo odebráno - hlavní obrazovka";
    public static final String MEAL_REMOVED_CART_DETAIL = "Jidlo odebráno - detail v košíku";
    public static final String MEAL_DUPLICATED_CART_DETAIL = "Jidlo duplikováno - detail v košíku";
    public static final String VENUE_CHANGED = "Provozovna změněna";
    public static final String LANGUAGE_CHANGED = "Změna jazyka";
    public static final String LAST_ORDERS_CLEARED = "Vymazání posledních objednávek";
    public static final String ALL_DATA_CLEARED = "Vymazání všech dat";
    public static final String RECEIPT_RESTORED = "Obnovení jídelního lístku";

    public static final String ORDER_CASH = "Objednávka v hotovosti";
    public static final String ORDER_CARD = "Objednávka kartou";

    public static final String LOCATION_GPS_USED = "Uživatel použil zaměření dle GPS";

    public static final String LOGO_CLICKED = "Kliknutí na logo";
    public static final String ACTION_BAR_CLICKED = "Kliknutí na pruh akce";

    /**
     * Holds the last handle returned by MixpanelAPI.getInstance. getMixpanel overwrites it on
     * every call, so nothing should read it before the first tracked event.
     */
    private static MixpanelAPI mixpanelInstance;

    public static void trackEvent(Context context, String event) {

        if (context == null) {
            Log.e(AnalyticsTracker.class.getSimpleName(), "trackEvent: context is null!");
        } else {
            // getMixpanel runs before track, so the super properties reflect the venue selected
            // right now.
            getMixpanel(context).track(event);
            Log.d(AnalyticsTracker.class.getSimpleName(), "trackEvent: \"" + event + "\"");
        }

    }

    /**
     * Tracks an event at most once while its flag stays in the private "mixpanel" shared
     * preferences. The first call stores the flag and tracks the event, and later calls find the
     * flag and return without tracking. Clearing that preferences file makes the event fire again.
     */
    public static void trackEventOnce(Context context, String event) {

        if (context == null) {
            Log.e(AnalyticsTracker.class.getSimpleName(), "trackEventOnce: context is null!");
        } else {

            // The flag key is built only from the event name's hashCode, so a name hashing to
            // 12345 becomes "MPE_12345". Event must not be null, and names with equal hash codes
            // share one flag.
            String mixpanelEventName = "MPE_" + String.valueOf(event.hashCode());

            if (!context.getSharedPreferences("mixpanel", Context.MODE_PRIVATE).contains(
                    mixpanelEventName)) {
                // The flag is written with a synchronous commit before tracking, so a call made
                // right after this one already sees it.
                context.getSharedPreferences("mixpanel", Context.MODE_PRIVATE).edit().putBoolean(
                        mixpanelEventName, true).commit();

                getMixpanel(context).track(event);
            }
        }
    }

    /**
     * Attaches one property named "param" holding stringParam to the event, so one event name can
     * carry different values.
     */
    public static void trackEventWithParam(Context context, String event, String stringParam) {

        if (context == null) {
            Log.e(AnalyticsTracker.class.getSimpleName(), "trackEvent: context is null!");
        } else {
            JSONObject param = new JSONObject();

            try {
                param.put("param", stringParam);
            } catch (JSONException e) {
                Log.e(AnalyticsTracker.class.getSimpleName(), e.getMessage(), e);
            }

            getMixpanel(context).track(event, param);
            Log.d(AnalyticsTracker.class.getSimpleName(), "trackEventWithParam: \"" + event
                    + "\" stringParam: \"" + stringParam + "\"");
        }
    }

    public static void trackTimeEvent(Context context, String event) {

        if (context == null) {
            Log.e(AnalyticsTracker.class.getSimpleName(), "trackTimeEvent: context is null!");
        } else {
            // Starts Mixpanel's timer for this event name. The duration is attached when a later
            // track call sends the same name.
            getMixpanel(context).timeEvent(event);
        }

    }

    public static void flush(Context context) {

        if (context == null) {
            Log.e(AnalyticsTracker.class.getSimpleName(), "flush: context is null!");
        } else {
            // Sends the queued events now instead of waiting for Mixpanel's own batching.
            getMixpanel(context).flush();
        }

    }

    /**
     * Returns the shared Mixpanel handle after registering the wac and venue_wac super properties
     * on it. Because registration happens on every call, a change of selected venue takes effect
     * from the very next event.
     */
    private static MixpanelAPI getMixpanel(Context context) {

        // Init Mixpanel
        mixpanelInstance = MixpanelAPI.getInstance(context,
                "YOUR_MIXPANEL_TOKEN");

        JSONObject registerData = new JSONObject();
        try {
            registerData.put("wac", "YOUR_COMPANY_WAC");
            registerData.put("venue_wac", PizzeriaHelper.getSelectedWac(context));
        } catch (JSONException e) {
            Log.e(AnalyticsTracker.class.getSimpleName(), e.getMessage(), e);
        }
        mixpanelInstance.registerSuperProperties(registerData);
        return mixpanelInstance;
    }
}
