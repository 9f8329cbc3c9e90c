/*
 * Drives the cart logic through the running app rather than through separate objects. Before each
 * test a local server is started with a callback that edits the data it serves, and the app is
 * launched and run until MainActivity. The resulting context is passed to every helper call. The
 * tests add meals with CartHelper, which the later calls read back, and check what CartHelper,
 * DeliveryRules and OrderHelper compute from those rows. Each test's setup starts the server and
 * its teardown stops it.
 */
package cz.mitalor.mpizza.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cz.mitalor.mpizza.Host;
import cz.mitalor.mpizza.activities.MainActivity;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.exceptions.DeliveryRuleException;
import cz.mitalor.mpizza.models.DeliveryZone;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.models.ValidationResult;
import cz.mitalor.mpizza.utils.OrderParamKeys;

/**
 * The rules the cart rests on, on the venue data the app loaded from the server stand-in at its
 * start: delivery rules, every nth free, minimal price, the order's parameters and the merge of
 * lines with the same additions.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    /**
     * The MainActivity context, set anew before every test and handed to every helper call.
     */
    private Context app;

    /**
     * The callback walks through venues, lucia-mk, the first menu entry and its first jidla item,
     * and overwrites cena there. The edit must happen before the launch because the app reads the
     * venue data when it starts.
     */
    @Before
    public void start() throws Exception {
        // the Margherita (101) at 129.50
        Host.startServer(data -> data.getAsJsonObject("venues").getAsJsonObject("lucia-mk").getAsJsonArray("menu").get(0)
                .getAsJsonObject().getAsJsonArray("jidla").get(0).getAsJsonObject().addProperty("cena", 129.5));
        app = Host.runUntil(Host.launch(), MainActivity.class);
    }

    @After
    public void stop() {
        // Pairs with startServer in start, so every test gets its own server run.
        Host.stopServer();
    }

    @Test
    public void deliveryRulesNthGratisAndMinimalPrice() throws Exception {
        PizzeriaFull venue = PizzeriaHelper.getPizzeriaFull(app);
        DeliveryZone[] zones = venue.getDeliveryZones();
        // The last argument is the amount, as the later calls show: 1 + 1 + 3 Margherita and
        // Hawaii pieces make the five pizzas that the free-item check needs.
        CartHelper.addMeal(app, 301, 3, 1);
        // a meal the menu no longer has: a check keeps its line, a validation to order drops it
        new CartRecord(999, 1, 1).save();
        ValidationResult tooLittle = CartHelper.validateCart(app, true);
        // At this point only meal 301 carries a known price (35), which stays under the minimum,
        // so validation fails.
        assertFalse(tooLittle.isValid());
        assertTrue(tooLittle.getValidationMessage().contains("100,-"));

        // 129.50 + 35: zone 1 charges 25 below 250, zone 2 takes no order below 200
        CartHelper.addMeal(app, 101, 1, 1);
        // 129.50 + 35 = 164.50 clears the minimum, so the cart is valid even while the unknown row
        // is still kept.
        assertTrue(CartHelper.validateCart(app, true).isValid());
        assertEquals(3, CartHelper.getCartRecords(app).size());
        assertTrue(CartHelper.validateCart(app, false).isValid());
        // The false call validates and also deletes the unknown 999 row, so the count drops from
        // three to two.
        assertEquals(2, CartHelper.getCartRecords(app).size());
        // 164.50 is under zone 1's 250 threshold, so its fee applies; delta 0 demands exactly 25.
        assertEquals(25, DeliveryRules.getDeliveryPrice(app, zones[0].getRules()), 0);
        try {
            DeliveryRules.getDeliveryPrice(app, zones[1].getRules());
            fail("zone 2's limit");
        } catch (DeliveryRuleException e) {
            // Zone 2 refuses by throwing rather than by returning a price; the exception carries
            // the rule that fired, and that rule must be a limit.
            assertTrue(e.getRule().isLimit());
        }

        // with a Hawaii (323.50): two pizzas deliver free in zone 1, zone 2 charges 49 below 400
        CartHelper.addMeal(app, 103, 1, 1);
        assertEquals(0, DeliveryRules.getDeliveryPrice(app, zones[0].getRules()), 0);
        // Both prices are compared with delta 0, so the free delivery must be exactly 0 and the
        // fee exactly 49.
        assertEquals(49, DeliveryRules.getDeliveryPrice(app, zones[1].getRules()), 0);
        // the fifth pizza is free, and it is the cheapest one, at its whole price
        CartHelper.addMeal(app, 101, 1, 3);
        // The cart now holds four Margheritas (1 + 3) and one Hawaii. The discount comes back
        // negative: minus one Margherita's 129.50.
        assertEquals(-129.5, DeliveryRules.getGratisDiscount(app, venue.getAppConfig().getNthGratis()), 0);
    }

    @Test
    public void orderParametersCarryTheItemsAndTheForm() throws Exception {
        // One line of meal 101 with one addition (1002 once), ordered twice.
        CartHelper.addMeal(app, 101, 1, Arrays.asList(addition(1002, 1)), 2);
        // as CartFragment saves its form
        OrderHelper.saveOrderData(PizzeriaHelper.getSelectedWac(app), "Jan", "Novák", "Hlavní 5-7", "Markvartovice",
                "+420601234567", "jan@example.cz", "", false);
        Map<String, String> params = new HashMap<>();
        // buildOrderParams returns untyped Pair objects. They are copied into a map so each check
        // can look up a key; a repeated key keeps only its last value. The zone argument "1"
        // reappears as u[zona].
        for (Object pair : OrderHelper.buildOrderParams(app, OrderHelper.getCurrentOrderRecord(), false, "1", null,
                new LatLng(49.9, 18.2), "uuid", "device")) {
            params.put(((Pair<String, String>) pair).first, ((Pair<String, String>) pair).second);
        }
        // Item and extra keys are indexed from 0: item 0 is the single cart line, and extra 0 of
        // item 0 is its one addition, 1002.
        assertEquals("101", params.get(OrderParamKeys.itemCodeKey(0)));
        assertEquals("2", params.get(OrderParamKeys.itemQuantityKey(0)));
        assertEquals("1002", params.get(OrderParamKeys.extraCodeKey(0, 0)));
        assertEquals("1", params.get(OrderParamKeys.extraQuantityKey(0, 0)));
        assertEquals("Jan", params.get("u[jmeno]"));
        assertEquals("Novák", params.get("u[prijmeni]"));
        // The hyphen in the street is sent as a tilde.
        assertEquals("Hlavní 5~7", params.get("u[ulice]"));
        assertEquals("Markvartovice", params.get("u[mesto]"));
        // The leading plus of the phone number is stripped and the digits stay.
        assertEquals("420601234567", params.get("u[telefon]"));
        assertEquals("jan@example.cz", params.get("u[email]"));
        assertEquals("1", params.get("u[zona]"));
        // Latitude and longitude are written with ten decimals each, separated by one space.
        assertEquals("49.9000000000 18.2000000000", params.get("u[targetLocation]"));
        assertEquals("0", params.get("online"));
    }

    @Test
    public void linesWithTheSameAdditionsMerge() throws Exception {
        CartHelper.addMeal(app, 101, 1, Arrays.asList(addition(1002, 1), addition(1201, 2)));
        // The same additions listed in reverse order still join the first line, so matching
        // ignores order.
        CartHelper.addMeal(app, 101, 1, Arrays.asList(addition(1201, 2), addition(1002, 1)));
        // This call differs only in 1201's amount (1 against 2), so it opens a second line.
        CartHelper.addMeal(app, 101, 1, Arrays.asList(addition(1002, 1), addition(1201, 1)));
        assertEquals(2, CartHelper.getCartRecords(app).size());
        // The first line is the merged one, with amount 2.
        assertEquals(2, CartHelper.getCartRecords(app).get(0).getAmount());
        // getMealAmount sums meal 101 over its lines: 2 + 1 = 3.
        assertEquals(3, CartHelper.getMealAmount(app, 101));
    }

    /**
     * Wraps the menu meal with the given code as an Ingredient carrying an amount, the form
     * addMeal takes for additions.
     */
    private Ingredient addition(int code, int amount) {
        Ingredient ingredient = new Ingredient(MenuLookup.getMealByCode(app, code));
        ingredient.setAmount(amount);
        return ingredient;
    }
}
