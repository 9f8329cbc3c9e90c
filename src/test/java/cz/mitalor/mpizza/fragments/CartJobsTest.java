/*
 * Each test starts the server with optionally edited data, then open launches the app, taps meals
 * on the main menu and picks additions on IngredientsActivity where a meal array asks for them.
 * open then opens CartActivity from the toolbar's cart button and keeps main, cart and its
 * CartFragment in fields. Form input goes through fill and typeAddress, which wait for the
 * fragment's geocode and address-check tasks before totals or zones are read. Results are checked
 * through view texts, ShadowDialog's latest dialog, CartHelper, LastOrderStore and the fragment's
 * own fields. DeviceGeocoder, registered as a shadow, supplies the address the GPS button turns a
 * fix into.
 */
package cz.mitalor.mpizza.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Consumer;

import cz.mitalor.mpizza.DeviceGeocoder;
import cz.mitalor.mpizza.Host;
import cz.mitalor.mpizza.activities.CartActivity;
import cz.mitalor.mpizza.activities.IngredientsActivity;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.activities.ThanksActivity;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * The cart's jobs from the launcher against the server stand-in: meals are added on the main
 * screen, the cart opens from its button, the form is typed in and the order sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class CartJobsTest {

    /** Menu positions (category, meal) in the stand-in's data and the rows chosen on the additions screen. */
    private static final int[] MARGHERITA = {0, 0, 0, 0};
    /**
     * A two-number array adds the meal without opening the additions screen; only longer arrays
     * carry group and row pairs.
     */
    private static final int[] SALAD = {1, 1};
    private static final int[] COLA = {2, 0};

    /**
     * Set by open and used by every helper, so each test calls open first.
     */
    private MainActivity main;
    private CartActivity cart;
    /**
     * The CartFragment in the cart's fragment_holder; its adapter, list view and background tasks
     * are read directly.
     */
    private CartFragment fragment;

    @After
    public void stop() {
        Host.stopServer();
    }

    @Test
    public void cartListsMealsWithTheirAdditions() throws Exception {
        // 45 cm (60), mozzarella crust (30) and egg (15) on a Margherita
        open(null, new int[]{0, 0, 0, 1, 1, 0, 2, 2}, COLA);
        // The pairs after the meal pick group 0 row 1, group 1 row 0 and group 2 row 2: 60 + 30 +
        // 15 = 105 shown as Přídavky, plus the 10 package. Delivery is 0 because no address is
        // typed yet.
        String list = texts(fragment.lvCartContent);
        assertTrue(list, list.matches("1× Margherita 129,- .* Přídavky 105,- \\+ Obal 10,- 1× Coca-Cola .* Doprava 0,- .*"));
        // a meal the menu no longer has shows nothing, even in a row recycled from another meal
        new CartRecord(999, 1, 1).save();
        // Meal 999 is saved straight to the database, and reload makes the adapter read it as
        // position 2, after Margherita and Coca-Cola.
        fragment.adapter.reload();
        // A row built for position 0 is handed back as convertView for position 2, so any text
        // left over from the Margherita row would show.
        View recycled = fragment.adapter.getView(0, null, fragment.lvCartContent);
        assertEquals("", texts(fragment.adapter.getView(2, recycled, fragment.lvCartContent)));
    }

    @Test
    public void cartOpenedEmptyOutlivesMealsAddedMeanwhile() throws Exception {
        open(null);
        // The cart is paused while it is still empty, the state it opened with.
        Host.controller(cart).pause();
        // another screen adds a meal, then the cart is shown again and left
        CartHelper.addMeal(cart, 301, 3, 1);
        // Resuming and pausing again must keep the meal 301 added meanwhile, so the cart may not
        // write back its empty opening list.
        Host.controller(cart).resume().pause();
        assertEquals(1, CartHelper.getTotalAmount(cart));
    }

    @Test
    public void itemDetailCountsThePackageAndActsOnItsOwnLine() throws Exception {
        // a 45 cm Margherita (129 + 60 + package 10), then a 32 cm one on a line of its own
        open(null, new int[]{0, 0, 0, 1}, MARGHERITA);
        // Row 0 is the 45 cm Margherita, and clicking it opens the detail dialog.
        fragment.lvCartContent.getAdapter().getView(0, null, fragment.lvCartContent).performClick();
        Host.runUntil(cart, a -> ShadowDialog.getLatestDialog() != null);
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView quantity = (TextView) detail.findViewById(R.id.tv_cart_popup_quantity);
        TextView sum = (TextView) detail.findViewById(R.id.tv_cart_popup_sum_price);
        // One item is 129 for the meal, 60 for 45 cm and 10 for the package: 199.
        assertEquals("199,-", sum.getText().toString());
        detail.findViewById(R.id.b_cart_popup_duplicate).performClick();
        detail.findViewById(R.id.b_cart_popup_duplicate).performClick();
        // Each duplicate raises the line's amount by one: 3 × 199 = 597.
        assertEquals("3× 597,-", quantity.getText() + " " + sum.getText());
        detail.findViewById(R.id.b_cart_popup_remove).performClick();
        // Remove lowers the amount by one to 2 × 199 = 398, and the line stays.
        assertEquals("2× 398,-", quantity.getText() + " " + sum.getText());
        detail.findViewById(R.id.iv_cart_popup_close).performClick();
        // The list refreshes through posted work, so the main looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String list = texts(fragment.lvCartContent);
        // A line shows only meal price times amount (2 × 129 = 258). The total is 2 × 199 plus 129
        // + 10 for the 32 cm line, which makes 537.
        assertTrue(list, list.matches("2× Margherita 258,- .* 1× Margherita 129,- .* Celkem 537,- CZK .*"));
        // Meal 101 is Margherita, counted over both lines: 2 + 1.
        assertEquals(3, CartHelper.getMealAmount(main, 101));
        // Remove at 1× deletes the line it shows
        fragment.lvCartContent.getAdapter().getView(1, null, fragment.lvCartContent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the 32 cm line at amount 1; Remove drops the whole record, which leaves the 45
        // cm line with amount 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_cart_popup_remove).performClick();
        assertEquals(1, CartHelper.getCartRecords(cart).size());
        assertEquals(2, CartHelper.getCartRecords(cart).get(0).getAmount());
    }

    @Test
    public void totalsFollowDeliveryRulesAndNthGratis() throws Exception {
        open(null, MARGHERITA, COLA);
        typeAddress("Hlavní 5", "Markvartovice");
        // 129 + 10 + 35 and zone 1's delivery of 25 below 250
        assertTotal("199,- CZK");
        // four more pizzas: delivery is free from 2 pizzas, and every fifth pizza is free
        fragment.lvCartContent.getAdapter().getView(0, null, fragment.lvCartContent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Four duplicates make five Margheritas: 5 × 139 + 35 = 730, less the fifth pizza's 129 =
        // 601. No delivery is added because there are at least 2 pizzas.
        for (int i = 0; i < 4; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.b_cart_popup_duplicate).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cart_popup_close).performClick();
        // The total updates after the dialog closes, and assertTotal waits for it.
        assertTotal("601,- CZK");
    }

    @Test
    public void formMarksEachWrongFieldAndPrefixesThePhone() throws Exception {
        // The form config gets email set to 2 before start; with it, the email field is among the
        // marked ones.
        open(data -> venue(data).getAsJsonObject("app_config").getAsJsonObject("ObjForm").addProperty("email", 2), MARGHERITA, COLA);
        // The street Hl, the city X, the empty name and the email jan@example are all marked as
        // wrong below; only the phone passes.
        fill("Hl", "X", "", "601234567", "jan@example");
        submit();
        for (int field : new int[]{R.id.et_cart_footer_firstname, R.id.et_cart_footer_email, R.id.et_cart_footer_street, R.id.et_cart_footer_city}) {
            // Index 2 of getCompoundDrawables is the right-hand drawable, where a wrong field gets
            // its mark.
            assertNotNull(((TextView) cart.findViewById(field)).getCompoundDrawables()[2]);
        }
        assertNull(((TextView) cart.findViewById(R.id.et_cart_footer_phone)).getCompoundDrawables()[2]);
        // A nine-digit phone with no country code gets +420 put in front, in the field itself.
        assertEquals("+420601234567", ((TextView) cart.findViewById(R.id.et_cart_footer_phone)).getText().toString());
        // The dialog carries the first-name error, and the cart stays full because nothing was
        // sent.
        assertTrue(dialog().contains(cart.getString(R.string.label_error_cart_footer_wrong_first_name)));
        assertFalse(CartHelper.isEmpty(cart));
    }

    @Test
    public void addressOutsideEveryZoneIsRefused() throws Exception {
        open(null, MARGHERITA, COLA);
        // Ostrava lies in no delivery zone of the data, so sending is refused with the
        // unsupported-location message.
        fill("Hlavní 1", "Ostrava", "Jan Novák", "601234567", "");
        submit();
        assertEquals(cart.getString(R.string.label_error_message_unsupported_location), dialog());
        assertFalse(CartHelper.isEmpty(cart));
    }

    @Test
    public void zoneComesFromGps() throws Exception {
        open(null, MARGHERITA, COLA);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Šilheřovická 12");
        address.setAddressLine(1, "747 14 Markvartovice");
        address.setAddressLine(2, "Česko");
        address.setPostalCode("747 14");
        // The field is static on the shadow class, so it holds for every Geocoder the app builds
        // during this test.
        DeviceGeocoder.addresses = Arrays.asList(address);
        LocationManager locations = (LocationManager) cart.getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is enabled before the button is clicked, and the fix is simulated after the click,
        // once a location is being asked for.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        cart.findViewById(R.id.ib_cart_footer_getaddress).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(49.9093);
        fix.setLongitude(18.2288);
        shadowOf(locations).simulateLocation(fix);
        waitForZone();
        assertEquals("Šilheřovická 12", ((TextView) cart.findViewById(R.id.et_cart_footer_street)).getText().toString());
        assertEquals("Markvartovice", ((TextView) cart.findViewById(R.id.et_cart_footer_city)).getText().toString());
        // The address falls in zone 1, and the fix's own coordinates are kept as realLocation.
        assertEquals("1", fragment.deliveryZoneId);
        assertEquals(49.9093, fragment.realLocation.latitude, 1e-9);
    }

    @Test
    public void cashOrderIsCheckedSentAndStored() throws Exception {
        open(null, MARGHERITA, SALAD, COLA);
        // Margherita with its package (139), the salad and Coca-Cola (35) come to 311; 311 × 0.95
        // = 295.45, the only total here shown with decimals.
        fill("Hlavní 5", "Markvartovice", "Jan Novák", "601234567", "");
        // the pre-order check gives zone 1's 5 % off 311
        assertTotal("295,45 CZK");
        ((Spinner) cart.findViewById(R.id.s_paymentchooser)).setSelection(1);
        // Submitted with spinner index 1, the cash payment.
        submit();
        // A successful order ends on ThanksActivity, by which point the cart is emptied and the
        // order is stored as the venue's last.
        ThanksActivity thanks = Host.runUntil(cart, ThanksActivity.class);
        assertTrue(CartHelper.isEmpty(thanks));
        assertEquals(1, LastOrderStore.countLastOrders(thanks, PizzeriaHelper.getSelectedWac(thanks)));
        // the order's parameters, as CartFragment logs them before sending, carry the manifest's version
        assertTrue(ShadowLog.getLogsForTag("CartFragment").stream().anyMatch(log -> log.msg.equals("appver=46")));
    }

    @Test
    public void errorReplyShowsTheServersMessage() throws Exception {
        open(null, MARGHERITA, COLA);
        // The phone carries +48 rather than +420, and the server answers this order with an error.
        fill("Hlavní 5", "Markvartovice", "Jan Novák", "+48601234567", "");
        ((Spinner) cart.findViewById(R.id.s_paymentchooser)).setSelection(1);
        submit();
        // The reply comes back in the background, so the test waits for a dialog with a message.
        Host.runUntil(cart, a -> !dialog().isEmpty());
        // The dialog shows the server's own Czech text unchanged.
        assertEquals("Neplatné telefonní číslo.", dialog());
        assertFalse(CartHelper.isEmpty(cart));
    }

    /**
     * Lets edit lambdas reach venue lucia-mk inside the whole data object they receive.
     */
    static JsonObject venue(JsonObject data) {
        return data.getAsJsonObject("venues").getAsJsonObject("lucia-mk");
    }

    /** From the launcher to the main screen, adds the meals there and opens the cart from its button. */
    private void open(Consumer<JsonObject> edit, int[]... meals) throws Exception {
        // The edit is passed to Host as given; null starts the unedited data.
        Host.startServer(edit);
        main = Host.runUntil(Host.launch(), MainActivity.class);
        for (int[] meal : meals) {
            ExpandableListView list = (ExpandableListView) main.findViewById(R.id.fgel_main_activity);
            // Group meal[0] + 1 is used because the list's first group is not a menu category. A
            // null convertView builds a fresh row, and clicking it adds the meal or opens its
            // additions.
            list.getExpandableListAdapter().getChildView(meal[0] + 1, meal[1], false, null, list).performClick();
            if (meal.length > 2) {
                // Longer arrays open IngredientsActivity, whose groups load in the background, so
                // the test waits for at least one group.
                IngredientsActivity screen = Host.runUntil(main, IngredientsActivity.class);
                ExpandableListView groups = (ExpandableListView) screen.findViewById(R.id.rv_ingredients);
                Host.runUntil(screen, a -> groups.getExpandableListAdapter().getGroupCount() > 0);
                // From index 2 on, each pair is a group and a row, clicked in order.
                for (int i = 2; i < meal.length; i += 2) {
                    groups.getExpandableListAdapter().getChildView(meal[i], meal[i + 1], false, null, groups).performClick();
                }
                // The submit button sits in the action bar's custom view; it adds the meal with
                // its additions and returns to main.
                screen.getSupportActionBar().getCustomView().findViewById(R.id.b_menu_ingredients_submit).performClick();
            }
        }
        ((Toolbar) main.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_cart).getActionView().performClick();
        cart = Host.runUntil(main, CartActivity.class);
        // Looked up through the framework fragment manager in CartActivity's fragment_holder.
        fragment = (CartFragment) cart.getFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private void fill(String street, String city, String name, String phone, String email) throws Exception {
        // Fields and values pair by index: name, phone, email.
        int[] fields = {R.id.et_cart_footer_firstname, R.id.et_cart_footer_phone, R.id.et_cart_footer_email};
        String[] values = {name, phone, email};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) cart.findViewById(fields[i])).setText(values[i]);
        }
        // The address goes through typeAddress, so fill returns only after the zone lookup.
        typeAddress(street, city);
    }

    private void typeAddress(String street, String city) throws Exception {
        ((TextView) cart.findViewById(R.id.et_cart_footer_street)).setText(street);
        ((TextView) cart.findViewById(R.id.et_cart_footer_city)).setText(city);
        waitForZone();
    }

    private void waitForZone() throws Exception {
        // geocodeTask must exist and be finished. addressCheckTask may never start, so null counts
        // as done. Waiting on both keeps totals and zones from being read mid-lookup.
        Host.runUntil(cart, a -> fragment.geocodeTask != null && fragment.geocodeTask.getStatus() == AsyncTask.Status.FINISHED
                && (fragment.addressCheckTask == null || fragment.addressCheckTask.getStatus() == AsyncTask.Status.FINISHED));
    }

    private void assertTotal(String total) throws Exception {
        TextView shown = (TextView) cart.findViewById(R.id.tv_cart_footer_total_price);
        // Waits until the footer shows exactly the expected text; the assertEquals that follows
        // reports the text actually shown.
        Host.runUntil(cart, a -> shown.getText().toString().equals(total));
        assertEquals(total, shown.getText().toString());
    }

    private void submit() {
        // Clearing ShadowDialog first means dialog() then sees only a dialog opened by this
        // submit, not one left from before.
        ShadowDialog.reset();
        cart.findViewById(R.id.b_cart_footer_submit).performClick();
    }

    /** The message of the dialog in front. */
    private static String dialog() {
        // Gives "" when there is no dialog or it lacks the general-message view, so callers can
        // wait for a non-empty result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_fragment_dialog_general_message_description);
        return message == null ? "" : message.getText().toString();
    }

    /** The texts a view shows, joined by spaces. */
    static String texts(View view) {
        StringBuilder result = new StringBuilder();
        // Only visible views count. A TextView adds its trimmed text and a space, while an empty
        // one adds nothing, and a visible ViewGroup adds its children in order, so hidden branches
        // drop out; a row with "1×" and "Margherita" gives "1× Margherita ".
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            result.append(((TextView) view).getText().toString().trim()).append(' ');
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result.toString();
    }
}
