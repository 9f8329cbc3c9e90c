package cz.mitalor.mpizza;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.activities.PizzeriasListActivity;
import cz.mitalor.mpizza.activities.ThanksActivity;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.LastOrderIngredientRecord;
import cz.mitalor.mpizza.dbmodels.LastOrderMealRecord;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.fragments.MainFragment;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.MenuLookup;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.models.Pizzeria;
import cz.mitalor.mpizza.utils.SafeURLSpan;
import cz.mitalor.mpizza.widget.AppWidgetService;
import cz.mitalor.mpizza.widget.LastOrdersWidgetFactory;
import cz.mitalor.mpizza.widget.WidgetProvider;
import cz.mpizza.pizzaluciamarkvartovice.R;
import server.OrderingServer;

/** The side menu's pages, the settings, the thanks screen and the widget, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @After
    public void tearDown() {
        Host.stopServer();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Starts the app to its main screen. */
    private static MainActivity start() throws Exception {
        return Host.runUntil(Host.launch(), MainActivity.class);
    }

    /** Sends an order the way the app stores it: the cart's meals, then LastOrderStore. */
    private static void order(Activity a, int meal, int category, Ingredient addition) throws Exception {
        CartHelper.addMeal(a, meal, category, addition == null ? null : Collections.singletonList(addition), 1);
        LastOrderStore.saveLastOrder(a);
        CartHelper.reset(a);
        Thread.sleep(5);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.b_fragment_dialog_delete_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity a, int position) {
        ListView list = (ListView) a.findViewById(R.id.lv_last_orders);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void lastOrdersRepeatAndDelete() throws Exception {
        Host.startServer(null);
        MainActivity main = start();
        order(main, 301, 3, null);
        Ingredient parmesan = new Ingredient(MenuLookup.getMealByCode(main, 1301));
        parmesan.setAmount(1);
        order(main, 201, 2, parmesan);

        click(main, R.id.b_mainscreen_menu_lastorder);
        assertEquals("Spaghetti carbonara", text(row(main, 0), R.id.tv_list_item_last_orders_items));
        row(main, 0).findViewById(R.id.ib_list_item_last_orders_buyagain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<CartRecord> cart = CartHelper.getCartRecords(main);
        assertEquals(1, cart.size());
        assertEquals(201, cart.get(0).getMealId());
        assertEquals(1301, cart.get(0).getIngredients().get(0).getIngredientId());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame_main_screen) instanceof MainFragment);

        click(main, R.id.b_mainscreen_menu_lastorder);
        row(main, 1).performLongClick();
        confirm();
        ListAdapter adapter = ((ListView) main.findViewById(R.id.lv_last_orders)).getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals("Spaghetti carbonara", text(row(main, 0), R.id.tv_list_item_last_orders_items));
    }

    @Test
    public void repeatLeavesOutWhatTheMenuNoLongerHas() throws Exception {
        Host.startServer(null);
        MainActivity main = start();
        // stored before the venue dropped the meals 998 and 999 and the addition 1399
        LastOrderRecord last = new LastOrderRecord("", System.currentTimeMillis(), PizzeriaHelper.getSelectedWac(main));
        last.save();
        new LastOrderMealRecord(last.getId(), 998, 1).save();
        LastOrderMealRecord gone = new LastOrderMealRecord(last.getId(), 999, 1);
        gone.save();
        new LastOrderIngredientRecord(gone.getId(), 1301, 1).save();
        LastOrderMealRecord pasta = new LastOrderMealRecord(last.getId(), 201, 2);
        pasta.save();
        new LastOrderIngredientRecord(pasta.getId(), 1399, 1).save();
        new LastOrderIngredientRecord(pasta.getId(), 1301, 1).save();

        click(main, R.id.b_mainscreen_menu_lastorder);
        row(main, 0).findViewById(R.id.ib_list_item_last_orders_buyagain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<CartRecord> cart = CartHelper.getCartRecords(main);
        assertEquals(1, cart.size());
        assertEquals(201, cart.get(0).getMealId());
        assertEquals(2, cart.get(0).getAmount());
        assertEquals(1, cart.get(0).getIngredients().size());
        assertEquals(1301, cart.get(0).getIngredients().get(0).getIngredientId());
    }

    @Test
    public void venueInformationAndAbout() throws Exception {
        Host.startServer(d -> d.getAsJsonObject("venues").getAsJsonObject("lucia-mk").getAsJsonObject("texts")
                .getAsJsonObject("en").getAsJsonObject("popis")
                .addProperty("opizzerii", "<html><body><p>See <a href=\"http://www.pizzalucia.example\">our web</a></p></body></html>"));
        MainActivity main = start();
        click(main, R.id.b_mainscreen_menu_information);
        TextView info = (TextView) main.findViewById(R.id.tv_fragment_about_in_center);
        assertEquals("See our web", info.getText().toString().trim());
        assertTrue(info.getMovementMethod() instanceof LinkMovementMethod);
        ((Spanned) info.getText()).getSpans(0, info.length(), SafeURLSpan.class)[0].onClick(info);
        assertEquals("http://www.pizzalucia.example", shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        click(main, R.id.b_mainscreen_menu_about);
        assertEquals("Order food straight from your phone.", text(main.getWindow().getDecorView(), R.id.tv_fragment_about_in_center).trim());
    }

    /** Opens settings, taps the row and confirms; returns the main screen the app opens again. */
    private static MainActivity setting(MainActivity main, int row) throws Exception {
        click(main, R.id.b_mainscreen_menu_settings);
        click(main, row);
        confirm();
        return Host.runUntil(main, MainActivity.class);
    }

    private static String category(Activity a, int index) {
        return MenuLookup.getVisibleCategories(a).get(index).getName();
    }

    @Test
    public void settingsReloadAndLanguage() throws Exception {
        Host.startServer(d -> { });
        MainActivity first = start();
        Field field = OrderingServer.class.getDeclaredField("dataFile");
        field.setAccessible(true);
        Path data = Paths.get((String) field.get(Host.server));
        Files.write(data, new String(Files.readAllBytes(data), UTF_8).replace("Pasta and salads", "Pasta").getBytes(UTF_8));

        click(first, R.id.b_mainscreen_menu_settings);
        click(first, R.id.ll_fragment_settings_reload_meals);
        confirm();
        Activity front = Host.runUntil(first, a -> a != first && (a instanceof MainActivity || a instanceof PizzeriasListActivity));
        if (front instanceof PizzeriasListActivity) {
            ((ListView) front.findViewById(R.id.lv_pizzerias)).performItemClick(null, 0, 0);
        }
        MainActivity main = Host.runUntil(front, MainActivity.class);
        assertEquals("Pasta", category(main, 1));

        click(main, R.id.b_mainscreen_menu_settings);
        ((Spinner) main.findViewById(R.id.s_fragment_settings_change_language)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_fragment_dialog_general_message_ok).performClick();
        main = Host.runUntil(main, MainActivity.class);
        assertEquals("Těstoviny a saláty", category(main, 1));
    }

    @Test
    public void settingsWipes() throws Exception {
        Host.startServer(null);
        MainActivity main = start();
        order(main, 301, 3, null);
        main = setting(main, R.id.ll_fragment_settings_wipe_last_orders);
        assertEquals(0, LastOrderStore.countLastOrders(main, "lucia-mk"));

        order(main, 301, 3, null);
        CartHelper.addMeal(main, 302, 3, 1);
        main = setting(main, R.id.ll_fragment_settings_wipe_all_data);
        assertEquals(0, LastOrderStore.countLastOrders(main, "lucia-mk"));
        assertEquals(0, CartHelper.getTotalAmount(main));
    }

    private static int position(Adapter venues, String wac) {
        int i = 0;
        while (!((Pizzeria) venues.getItem(i)).getWac().equals(wac)) {
            i++;
        }
        return i;
    }

    @Test
    public void changeVenueFromDrawer() throws Exception {
        Host.startServer(d -> d.getAsJsonObject("groups").getAsJsonArray("pizzaluciamarkvartovice").add("lucia-hl"));
        PizzeriasListActivity list = Host.runUntil(Host.launch(), PizzeriasListActivity.class);
        ListView venues = (ListView) list.findViewById(R.id.lv_pizzerias);
        venues.performItemClick(null, position(venues.getAdapter(), "lucia-mk"), 0);
        MainActivity main = Host.runUntil(list, MainActivity.class);

        Spinner spinner = (Spinner) main.findViewById(R.id.spinner_main_activity_menu_change_venue);
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(position(spinner.getAdapter(), "lucia-hl"));
        main = Host.runUntil(main, MainActivity.class);
        assertEquals("lucia-hl", PizzeriaHelper.getSelectedWac(main));
        assertEquals(2, MenuLookup.getVisibleCategories(main).size());
        assertEquals(0xff2e7d32, ((ColorDrawable) main.findViewById(R.id.ll_main_activity_menu).getBackground()).getColor());
    }

    @Test
    public void thanksLinksAndBack() throws Exception {
        Host.startServer(null);
        MainActivity main = start();
        main.startActivity(new Intent(main, ThanksActivity.class));
        ThanksActivity thanks = Host.runUntil(main, ThanksActivity.class);
        click(thanks, R.id.ib_fragment_thank_you_facebook);
        Intent page = shadowOf(thanks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/pizzalucia", page.getDataString());
        click(thanks, R.id.ib_fragment_thank_you_star);
        assertEquals("market://details?id=cz.mpizza.pizzaluciamarkvartovice", shadowOf(thanks).getNextStartedActivity().getDataString());

        thanks.onBackPressed();
        assertTrue(Host.runUntil(thanks, MainActivity.class) != main);
    }

    @Test
    public void thanksHidesFacebookWithoutFbid() throws Exception {
        Host.startServer(d -> d.getAsJsonObject("venues").getAsJsonObject("lucia-mk").addProperty("fbid", ""));
        MainActivity main = start();
        main.startActivity(new Intent(main, ThanksActivity.class));
        ThanksActivity thanks = Host.runUntil(main, ThanksActivity.class);
        assertEquals(View.GONE, thanks.findViewById(R.id.ib_fragment_thank_you_facebook).getVisibility());
    }

    @Test
    public void widgetListsAndReorders() throws Exception {
        Host.startServer(null);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int widget = home.createWidget(WidgetProvider.class, R.layout.appwidget_layout_no_data);
        assertTrue(home.getViewFor(widget).findViewById(R.id.tv_select_venue) != null);

        MainActivity main = start();
        Ingredient parmesan = new Ingredient(MenuLookup.getMealByCode(main, 1301));
        parmesan.setAmount(1);
        order(main, 201, 2, parmesan);
        WidgetProvider.sendUpdate(main);
        shadowOf(Looper.getMainLooper()).idle();
        View view = home.getViewFor(widget);
        assertEquals("Pizza Lucia", text(view, R.id.tv_title));

        LastOrdersWidgetFactory rows = (LastOrdersWidgetFactory) Robolectric.setupService(AppWidgetService.class)
                .onGetViewFactory(new Intent(app, AppWidgetService.class));
        assertEquals(1, rows.getCount());
        ListView list = (ListView) view.findViewById(R.id.lv_items);
        // The home screen shows the factory's rows, as items of a collection, in the widget's list.
        RemoteViews item = rows.getViewAt(0);
        item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        View row = item.apply(app, list);
        assertEquals("Spaghetti carbonara", text(row, R.id.tv_list_item_last_orders_items));
        list.setAdapter(new ArrayAdapter<String>(app, 0, new String[1]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row;
            }
        });
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.ib_list_item_last_orders_buyagain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts the main screen and then the cart on it, where back leads.
        CartActivity cart = Host.runUntil(main, CartActivity.class);
        assertEquals(1301, CartHelper.getCartRecords(cart).get(0).getIngredients().get(0).getIngredientId());
        assertTrue(Host.behind(cart) instanceof MainActivity);
    }
}
