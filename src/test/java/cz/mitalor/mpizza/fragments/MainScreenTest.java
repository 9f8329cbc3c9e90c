/*
 * Each test starts the server, optionally editing venue lucia-mk, waits for MainActivity, idles
 * the main looper and keeps the menu list in a field. Steps then go through tap, which finds a
 * child of a list by the exact text it shows and clicks it. texts flattens a view tree into texts
 * set between bars, so checks like "|Margherita|" match whole TextView contents and not
 * substrings. The h1600dp qualifier lets the list lay out every row, since row searches only the
 * children the list has created. laterHours builds hours one to two hours ahead so that a venue is
 * closed when the test runs.
 */
package cz.mitalor.mpizza.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.Consumer;

import cz.mitalor.mpizza.Host;
import cz.mitalor.mpizza.activities.IngredientsActivity;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.OpeningHour;
import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * The main screen's jobs from the launcher against the server stand-in: menu, search, adding
 * meals with and without additions, closed venue, the clock and the last-order proposal. The
 * screen is tall, so the whole menu is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MainScreenTest {

    /**
     * Set by start, so every test calls start first.
     */
    private MainActivity main;
    /**
     * The fgel_main_activity list, whose children are the laid-out menu rows.
     */
    private ViewGroup menu;

    @After
    public void stop() {
        Host.stopServer();
    }

    /** Starts from the launcher on the venue lucia-mk, changed by edit. */
    private void start(Consumer<JsonObject> edit) throws Exception {
        // The edit gets only the venue object, not the whole data; null keeps the data unedited.
        Host.startServer(edit == null ? null : data -> edit.accept(data.getAsJsonObject("venues").getAsJsonObject("lucia-mk")));
        main = Host.runUntil(Host.launch(), MainActivity.class);
        // Idling runs the work posted during start-up, so the menu is filled before it is read.
        idle();
        menu = (ViewGroup) main.findViewById(R.id.fgel_main_activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under root, each between bars. */
    private static String texts(View root) {
        // An invisible view and everything under it give "", so hidden rows and panels never
        // match.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Every TextView adds its text between bars, even an empty one ("||"), and a ViewGroup's
        // children follow in order; a row with "Pizza" and "129,-" gives "|Pizza||129,-|".
        String texts = root instanceof TextView ? "|" + ((TextView) root).getText() + "|" : "";
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts += texts(((ViewGroup) root).getChildAt(i));
        }
        return texts;
    }

    /** The row of list that shows the text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The bars make the match whole-text, so "Ham" does not find a row that only shows
            // "Hamburger". Only direct children are searched, and the first match wins.
            if (texts(list.getChildAt(i)).contains("|" + text + "|")) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text the list shows, to tell what was there instead.
        throw new AssertionError("No row " + text + " in " + texts(list));
    }

    private static void tap(ViewGroup list, String text) {
        row(list, text).performClick();
        // Idling after each click lets posted updates, such as expanding a category or refreshing
        // the cart icon, run before the next step.
        idle();
    }

    private static String dialogTexts() {
        // Reads the whole window of the latest dialog, so title and message texts both count.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Opening hours one to two hours from now, as the data writes them and as the screen shows them. */
    private static String[] laterHours() {
        Calendar now = Calendar.getInstance();
        // The hour wraps at midnight: at 23:40 from is 0 and to is 1, which gives "00:40:00",
        // "01:40:00" and "0:40 - 1:40". The shown form has no leading zero on the hour.
        int from = (now.get(Calendar.HOUR_OF_DAY) + 1) % 24, to = (from + 1) % 24, minute = now.get(Calendar.MINUTE);
        return new String[]{String.format("%02d:%02d:00", from, minute), String.format("%02d:%02d:00", to, minute),
                String.format("%d:%02d - %d:%02d", from, minute, to, minute)};
    }

    /** Opens the meal's additions; category is tapped first unless it is null (already open). */
    private IngredientsActivity openAdditions(String category, String meal) throws Exception {
        if (category != null) {
            tap(menu, category);
        }
        tap(menu, meal);
        // the additions load in the background
        return (IngredientsActivity) Host.runUntil(main, front -> front instanceof IngredientsActivity
                && ((ViewGroup) front.findViewById(R.id.rv_ingredients)).getChildCount() > 0);
    }

    @Test
    public void menuShowsVenueMealsWithPricesAndTheCartCount() throws Exception {
        start(null);
        // Before any tap the header shows the venue's name, hours and address and the banner shows
        // its promotion, while the categories stay collapsed.
        assertTrue(texts(menu).contains("|Pizza Lucia|"));
        assertTrue(texts(menu).contains("|0:00 - 23:59|"));
        assertTrue(texts(menu).contains("|Hlavní 120, Markvartovice|"));
        assertTrue(texts(main.findViewById(R.id.tv_main_fragment_banner)).contains("|Every fifth pizza free!|"));
        assertFalse(texts(menu).contains("|Margherita|"));
        tap(menu, "Pizza");
        assertTrue(texts(menu).contains("|Margherita|") && texts(menu).contains("|129,-|"));

        ImageButton cart = (ImageButton) main.findViewById(R.id.action_cart);
        // The cart icon is a plain drawable while the cart is empty and becomes a LayerDrawable
        // once something is added.
        assertFalse(cart.getDrawable() instanceof LayerDrawable);
        tap(menu, "Drinks");
        tap(menu, "Coca-Cola 0.5 l");
        assertTrue(cart.getDrawable() instanceof LayerDrawable);
        // A long click asks to delete the meal; confirming empties the cart, and the icon turns
        // plain again.
        row(menu, "Coca-Cola 0.5 l").performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_fragment_dialog_delete_yes).performClick();
        idle();
        assertEquals(0, CartHelper.getTotalAmount(main));
        assertFalse(cart.getDrawable() instanceof LayerDrawable);
    }

    @Test
    public void searchFiltersMealsAndTellsTooShortAndNoMatch() throws Exception {
        start(null);
        // Clicking the action expands the search view before any query is set.
        main.findViewById(R.id.main_menu_activity_action_search).performClick();
        idle();
        SearchView search = (SearchView) main.findViewById(R.id.main_menu_activity_action_search);
        TextView message = (TextView) main.findViewById(R.id.tv_main_fragment_nothing_was_found);
        // Each query pairs with its expected text: two letters are too few, "mozz" leaves only the
        // Pizza category, and "xyzzy" finds nothing.
        String[] queries = {"ma", "mozz", "xyzzy"};
        String[] shown = {"Zadejte alespoň 3 znaky.", "|Pizza|", "Nic nebylo nalezeno."};
        for (int i = 0; i < queries.length; i++) {
            search.setQuery(queries[i], false);
            // Advancing the main looper by a second runs any work the query scheduled within that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i == 1, texts(menu).contains("|Pizza|"));
            assertFalse(texts(menu).contains("|Drinks|"));
            // The expected text may sit in the menu or in the separate nothing-found view, so both
            // are searched together.
            assertTrue((texts(menu) + message.getText()).contains(shown[i]));
        }
    }

    @Test
    public void mealWithoutAdditionsGoesToTheCartWithinItsLimits() throws Exception {
        start(venue -> {
            // Each meal may be added at most twice, and the cart may hold one distinct meal.
            JsonObject limits = venue.getAsJsonObject("app_config").getAsJsonObject("limits");
            limits.addProperty("max_meal_amount", 2);
            limits.addProperty("max_distinct_meals", 1);
        });
        tap(menu, "Drinks");
        tap(menu, "Coca-Cola 0.5 l");
        tap(menu, "Coca-Cola 0.5 l");
        // Water is refused because Coca-Cola already takes the one distinct slot, and the second
        // Coca-Cola tap reached the amount limit.
        tap(menu, "Water 0.5 l");
        assertEquals(2, CartHelper.getMealAmount(main, 301));
        assertEquals(2, CartHelper.getTotalAmount(main));
        assertTrue(texts(row(menu, "Coca-Cola 0.5 l")).contains("|2x|"));
        // At its limit the row loses its click listener, so further taps add nothing.
        assertFalse(row(menu, "Coca-Cola 0.5 l").hasOnClickListeners());
    }

    @Test
    public void additionsChosenOnTheIngredientsScreenGoToTheCartAndSameOnesMerge() throws Exception {
        start(null);
        // The same choices are made twice; round 1 passes null because Pizza is still expanded
        // from round 0.
        for (int round = 0; round < 2; round++) {
            IngredientsActivity screen = openAdditions(round == 0 ? "Pizza" : null, "Ham");
            ViewGroup choices = (ViewGroup) screen.findViewById(R.id.rv_ingredients);
            tap(choices, "45 cm");
            tap(choices, "Mozzarella");
            tap(choices, "Blue cheese");
            tap(choices, "Egg");
            ((Spinner) row(choices, "Mushrooms").findViewById(R.id.spinner_ingredients_item_select)).setSelection(2);
            // Spinner index 2 is amount 2, since the values start at 0.
            idle();
            assertTrue(texts(screen.getWindow().getDecorView()).contains("|150,- CZK|"));
            screen.findViewById(R.id.b_menu_ingredients_submit).performClick();
            idle();
            assertTrue(screen.isFinishing());
        }
        // Identical choices on the same meal merge into one line for meal 102 with amount 2, not
        // two lines.
        assertEquals(1, CartHelper.getCartRecords(main).size());
        CartRecord line = CartHelper.getCartRecords(main).get(0);
        String additions = "";
        for (IngredientRecord addition : line.getIngredients()) {
            additions += addition.getIngredientId() + "x" + addition.getAmount() + " ";
        }
        assertEquals(102, line.getMealId());
        assertEquals(2, line.getAmount());
        // Additions read as ingredient id x amount, in the order getIngredients gives them.
        assertEquals("1002x1 1102x1 1202x2 1203x1 ", additions);
    }

    @Test
    public void ingredientsScreenHoldsTheLimitsOfEachGroup() throws Exception {
        start(null);
        IngredientsActivity screen = openAdditions("Pizza", "Ham");
        ViewGroup choices = (ViewGroup) screen.findViewById(R.id.rv_ingredients);
        // amounts from 0 to max_meal_ingredient_amount (3)
        assertEquals(4, ((Spinner) row(choices, "Mushrooms").findViewById(R.id.spinner_ingredients_item_select)).getCount());
        // Submitting with no size chosen shows a dialog naming the Size group and keeps the screen
        // open.
        screen.findViewById(R.id.b_menu_ingredients_submit).performClick();
        idle();
        assertTrue(dialogTexts().contains("Size"));
        assertFalse(screen.isFinishing());
        // Size holds a single choice: tapping 45 cm after 32 cm leaves only 45 cm, so the shown
        // price is its 60.
        tap(choices, "32 cm");
        tap(choices, "45 cm");
        assertTrue(texts(screen.getWindow().getDecorView()).contains("|60,- CZK|"));
        // The action bar's menu button leaves the screen without adding anything.
        screen.findViewById(R.id.b_menu_main_actionbar_menu).performClick();
        assertTrue(screen.isFinishing());

        // Carbonara needs a topping, so submitting without one names the Topping group and the
        // cart stays at 0.
        screen = openAdditions("Pasta and salads", "Spaghetti carbonara");
        screen.findViewById(R.id.b_menu_ingredients_submit).performClick();
        idle();
        assertTrue(dialogTexts().contains("Topping"));
        assertFalse(screen.isFinishing());
        assertEquals(0, CartHelper.getTotalAmount(main));

        // a rotation recreates the screen from the state it saved, on the same meal
        IngredientsActivity turned = Robolectric.buildActivity(IngredientsActivity.class, screen.getIntent()).setup().recreate().get();
        assertEquals("Spaghetti carbonara", ((TextView) turned.findViewById(R.id.tv_ingredients_header_meal_name)).getText().toString());
    }

    @Test
    public void disabledVenueShowsTheClosedScreen() throws Exception {
        start(venue -> venue.addProperty("enabled", false));
        String shown = texts(main.getWindow().getDecorView());
        // The closed message must show as rendered text, with no raw <p> tag left in it.
        assertTrue(shown, shown.contains("|The venue does not take orders at the moment.") && !shown.contains("<p>"));
        // Close finishes MainActivity.
        main.findViewById(R.id.b_close).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void outsideOpeningHoursTheHeaderSaysClosedAndWhenItOpens() throws Exception {
        String[] later = laterHours();
        start(venue -> {
            // Every day in otv gets the later hours in the data's hh:mm:ss form, so the venue is
            // closed now and opens within about an hour.
            for (JsonElement day : venue.getAsJsonArray("otv")) {
                day.getAsJsonObject().addProperty("from", later[0]);
                day.getAsJsonObject().addProperty("to", later[1]);
            }
        });
        // The opening hours show only after b_more_info is clicked.
        main.findViewById(R.id.b_more_info).performClick();
        idle();
        // Closed shows as two texts, "Provozovna je nyní" and "zavřená", followed by the opening
        // time in its shown form.
        assertTrue(texts(menu).contains("|Provozovna je nyní||zavřená|"));
        assertTrue(texts(menu).contains("|" + later[2] + "|"));
    }

    @Test
    public void timeTickTurnsTheMainScreenClosedAndBackOpen() throws Exception {
        start(null);
        // The array is changed in place, so the screen reads the new hours on the next tick
        // without reloading.
        OpeningHour[] hours = PizzeriaHelper.getPizzeriaFull(main).getOpeningHours();
        // A shallow copy keeps the original nonstop entries for restoring later.
        OpeningHour[] nonstop = hours.clone();
        String[] later = laterHours();
        for (int i = 0; i < hours.length; i++) {
            // Days are numbered 1 to hours.length, and each gets the later hours.
            hours[i] = new Gson().fromJson("{\"day\":" + (i + 1) + ",\"from\":\"" + later[0] + "\",\"to\":\"" + later[1] + "\"}", OpeningHour.class);
        }
        // ACTION_TIME_TICK makes the main screen check the hours again, and idling runs that
        // check.
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(texts(menu).contains("|zavřená|"));
        // Copying the saved entries back restores the nonstop hours.
        System.arraycopy(nonstop, 0, hours, 0, hours.length);
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(texts(menu).contains("|0:00 - 23:59|"));
    }

    @Test
    public void storedLastOrderIsOfferedOnce() throws Exception {
        start(null);
        // Meal 301 is added so the stored last order has content.
        CartHelper.addMeal(main, 301, 3);
        LastOrderStore.saveLastOrder(main);
        // A second MainActivity is built on the same app state, as on a new start.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.rl_main_activity_last_order).getVisibility());
        // After recreation the panel is gone, so the last order is offered once only.
        again.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, again.get().findViewById(R.id.rl_main_activity_last_order).getVisibility());
    }
}
