/*
 * Builds the parameter lists sent with cart, order, payment and cancel requests, and stores the
 * customer's delivery details for each venue. Delivery details live in OrderDataRecord rows keyed
 * by wac, and the last loaded or saved record is also held in a static field. The builders read
 * the selected venue through PizzeriaHelper, the cart through CartHelper and meal codes through
 * MenuLookup, and emit ordered key-value pairs. buildQueryString turns such a list into a
 * URL-encoded query, and buildCancelQuery does this step itself.
 */
package cz.mitalor.mpizza.helpers;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.android.gms.maps.model.LatLng;

import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.dbmodels.OrderDataRecord;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.OrderForm;
import cz.mitalor.mpizza.models.PizzeriaFull;
import cz.mitalor.mpizza.utils.OrderParamKeys;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderHelper {

    /**
     * Set by loadOrderData and saveOrderData and returned by getCurrentOrderRecord. It is shared
     * across the whole process and is not reset by clearOrderData.
     */
    private static OrderDataRecord currentOrderRecord = null;

    /**
     * Looks up the stored details for one venue and caches the result, replacing the cached record
     * even when the lookup finds nothing.
     */
    public static OrderDataRecord loadOrderData(String wac) {

        OrderDataRecord orderRecord = new Select()
                .from(OrderDataRecord.class)
                .where("Wac = ?", wac)
                .executeSingle();

        currentOrderRecord = orderRecord;

        return orderRecord;
    }

    public static void saveOrderData(String wac, String firstName, String lastName, String street,
                                     String city, String phone, String email,
                                     String additional, boolean preferOnlinePayment) {
        OrderDataRecord record = new OrderDataRecord(wac, firstName, lastName, street, city, phone,
                                                     email, additional, preferOnlinePayment);
        // The new record becomes the cached one before it is written to the database.
        currentOrderRecord = record;
        record.save();
    }

    public static void clearOrderData() {
        // Removes the details of every venue, not only the selected one. The cached record stays
        // in place.
        new Delete().from(OrderDataRecord.class).execute();
    }

    public static OrderDataRecord getCurrentOrderRecord() {
        return currentOrderRecord;
    }

    /**
     * Joins pairs as key=value separated by &, URL-encoding only the value as UTF-8, so keys such
     * as "u[order_id]" go out as given. For example, [("wac","a b"), ("online","1")] gives
     * "wac=a+b&online=1", and an empty list gives an empty string.
     */
    public static String buildQueryString(Context context, List<Pair<String, String>> queryParams) {

        String query = "";

        for (int i = 0; i < queryParams.size(); i++) {
            if (i != 0) {
                query += "&";
            }

            try {
                query += queryParams.get(i).first + "=" + URLEncoder.encode(queryParams.get(i).second, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return query;
    }

    /**
     * Lists the cart followed by venue and language fields. Cart line i contributes its meal code
     * and amount, then the code and amount of each extra j, using keys from OrderParamKeys.
     */
    public static List<Pair<String, String>> buildCartRequestParams(Context context, String zone) {
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

        PizzeriaFull pizzeriaFull = PizzeriaHelper.getPizzeriaFull(context);

        List<CartRecord> cartRecords = CartHelper.getCartRecords(context);

        for (int i = 0; i < cartRecords.size(); i++) {
            CartRecord cartRecord = cartRecords.get(i);
            // MenuLookup resolves the stored meal id to the Meal whose code is sent.
            Meal meal = MenuLookup.getMealByCode(context, cartRecords.get(i).getMealId());

            // base meal
            params.add(new Pair<String, String>(OrderParamKeys.itemCodeKey(i), meal.getCode()));
            params.add(new Pair<String, String>(OrderParamKeys.itemQuantityKey(i), String.valueOf(cartRecord.getAmount())));

            for (int j = 0; j < cartRecord.getIngredients().size(); j++) {
                IngredientRecord ingredient = cartRecord.getIngredients().get(j);
                Meal ingredientMeal = MenuLookup.getMealByCode(context, ingredient.getIngredientId());

                // extra ingredients of the meal
                params.add(new Pair<String, String>(OrderParamKeys.extraCodeKey(i, j), ingredientMeal.getCode()));
                params.add(new Pair<String, String>(OrderParamKeys.extraQuantityKey(i, j), String.valueOf(ingredient.getAmount())));
            }
        }

        // The fixed request fields follow the items; zone is optional here and is left out
        // entirely when null.
        params.add(new Pair<String, String>("type", "plug1"));

        if (zone != null) {
            params.add(new Pair<String, String>("zone", zone));
        }
        params.add(new Pair<String, String>("wac", pizzeriaFull.getWac()));
        // The language id from PizzeriaHelper is an index into the venue's langs array, and the id
        // of that entry is the value sent.
        params.add(new Pair<String, String>("lang", pizzeriaFull.getLangs()[PizzeriaHelper.getLanguageId(context)].getId()));
        params.add(new Pair<String, String>("apiVersion", String.valueOf(3)));

        return params;
    }

    /**
     * Builds the full order submission. Cart items come first, in the same layout as
     * buildCartRequestParams, then the customer's address, contact and location fields under
     * u[...] keys, then venue, version and device identifiers. Optional customer fields are added
     * only when the venue's OrderForm enables them and they hold something.
     */
    public static List<Pair<String, String>> buildOrderParams(Context context, OrderDataRecord orderDataRecord,
                                                              boolean isOnlineOrder, String zone,
                                                              LatLng realLocation, LatLng targetLocation,
                                                              String cartUuid, String deviceId) {

        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

        PizzeriaFull pizzeriaFull = PizzeriaHelper.getPizzeriaFull(context);
        OrderForm orderForm = pizzeriaFull.getAppConfig().getOrderForm();

        // Build items
        params.add(new Pair<String, String>("items", ""));

        List<CartRecord> cartRecords = CartHelper.getCartRecords(context);

        for (int i = 0; i < cartRecords.size(); i++) {
            CartRecord cartRecord = cartRecords.get(i);
            Meal meal = MenuLookup.getMealByCode(context, cartRecords.get(i).getMealId());

            // base meal
            params.add(new Pair<String, String>(OrderParamKeys.itemCodeKey(i), meal.getCode()));
            params.add(new Pair<String, String>(OrderParamKeys.itemQuantityKey(i), String.valueOf(cartRecord.getAmount())));

            for (int j = 0; j < cartRecord.getIngredients().size(); j++) {
                IngredientRecord ingredient = cartRecord.getIngredients().get(j);
                Meal ingredientMeal = MenuLookup.getMealByCode(context, ingredient.getIngredientId());

                // extra ingredients of the meal
                params.add(new Pair<String, String>(OrderParamKeys.extraCodeKey(i, j), ingredientMeal.getCode()));
                params.add(new Pair<String, String>(OrderParamKeys.extraQuantityKey(i, j), String.valueOf(ingredient.getAmount())));
            }
        }

        // user data
        String street = orderDataRecord.getStreet().replaceAll("-", "~");
        // Hyphens in the street are sent as tildes, so "Nová 12-14" becomes "Nová 12~14". The
        // additional note gets the same treatment.
        params.add(new Pair<String, String>("u[ulice]", street));
        params.add(new Pair<String, String>("u[mesto]", orderDataRecord.getCity()));
        // Unlike buildCartRequestParams, this adds the zone without checking it for null.
        params.add(new Pair<String, String>("u[zona]", zone));

        // The note is sent only if it is present and at least the form's minimum length. With a
        // minimum of 3, the note "ok" is dropped.
        if (orderDataRecord.getAdditional() != null && orderDataRecord.getAdditional().length() >= orderForm.getAdditionalFieldMinLength()) {
            params.add(new Pair<String, String>("u[add]", orderDataRecord.getAdditional().replaceAll("-", "~")));
        }

        String phone = orderDataRecord.getPhone();
        // The leading plus is stripped, so "+420111222333" is sent as "420111222333". A number
        // without the plus is sent unchanged and only logged.
        if (phone.startsWith("+")) {
            phone = phone.substring(1);
        } else {
            Log.e("OrderHelper", "Telephone number seems be without prefix, this should not happen!");
        }
        params.add(new Pair<String, String>("u[telefon]", phone));

        // A field mode of 0 keeps the value out of the request, and so does a value that is blank
        // after trimming.
        if (orderForm.getNameFieldMode() != 0 && orderDataRecord.getFirstName().trim().length() > 0) {
            params.add(new Pair<String, String>("u[jmeno]", orderDataRecord.getFirstName()));
        }

        if (orderForm.getSurnameFieldMode() != 0 && orderDataRecord.getLastName().trim().length() > 0) {
            params.add(new Pair<String, String>("u[prijmeni]", orderDataRecord.getLastName()));
        }

        if (orderForm.getEmailFieldMode() != 0 && orderDataRecord.getEmail().trim().length() > 0) {
            params.add(new Pair<String, String>("u[email]", orderDataRecord.getEmail()));
        }

        String realLocationLatitude = "";
        String realLocationLongitude = "";

        if (realLocation != null) {
            // Locale.US fixes the decimal point whatever the device locale, and ten decimals are
            // kept, so 50.0875 becomes "50.0875000000".
            realLocationLatitude = String.format(Locale.US, "%.10f", realLocation.latitude);
            realLocationLongitude = String.format(Locale.US, "%.10f", realLocation.longitude);
        }

        String targetLocationLatitude = "";
        String targetLocationLongitude = "";

        if (targetLocation != null) {
            targetLocationLatitude = String.format(Locale.US, "%.10f", targetLocation.latitude);
            targetLocationLongitude = String.format(Locale.US, "%.10f", targetLocation.longitude);
        }

        // Latitude and longitude are joined with one space. A missing location still sends the
        // parameter, with an empty string.
        String realLocationGpsCoords = realLocationLatitude + ((realLocation == null) ? "" : " ") + realLocationLongitude;
        String targetLocationGpsCoords = targetLocationLatitude + ((targetLocation == null) ? "" : " ") + targetLocationLongitude;


        params.add(new Pair<String, String>("u[realLocation]", realLocationGpsCoords));
        params.add(new Pair<String, String>("u[targetLocation]", targetLocationGpsCoords));

        params.add(new Pair<String, String>("dhash", pizzeriaFull.getHash()));
        params.add(new Pair<String, String>("wac", pizzeriaFull.getWac()));
        params.add(new Pair<String, String>("lang", pizzeriaFull.getLangs()[PizzeriaHelper.getLanguageId(context)].getId()));
        params.add(new Pair<String, String>("pgw", "csob"));
        params.add(new Pair<String, String>("online", (isOnlineOrder) ? "1" : "0"));

        int appVersion = 0;
        try {
            // Uses the versionCode of the installed package; any failure leaves appver at 0.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // do nothing, version is 0
        }
        params.add(new Pair<String, String>("appver", String.valueOf(appVersion)));
        params.add(new Pair<String, String>("apiVersion", String.valueOf(3)));

        params.add(new Pair<String, String>("deviceId", deviceId));
        params.add(new Pair<String, String>("cartUUID", cartUuid));

        return params;
    }

    /**
     * Builds the parameters for the payment step of an online order, using the order id that
     * PizzeriaHelper holds for this context; pmethod is fixed.
     */
    public static List<Pair<String, String>> buildPaymentParams(Context context) {

        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

        PizzeriaFull pizzeriaFull = PizzeriaHelper.getPizzeriaFull(context);

        params.add(new Pair<String, String>("wac", pizzeriaFull.getWac()));
        params.add(new Pair<String, String>("lang", pizzeriaFull.getLangs()[PizzeriaHelper.getLanguageId(context)].getId()));
        params.add(new Pair<String, String>("order_id", Integer.toString(PizzeriaHelper.getOnlineOrderId(context))));
        params.add(new Pair<String, String>("pmethod", "cs"));

        return params;
    }

    /**
     * Unlike the other builders, this returns the finished query string. It relies on
     * PizzeriaHelper already holding the id and hash of the online order.
     */
    public static String buildCancelQuery(Context context) {

        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

        PizzeriaFull pizzeriaFull = PizzeriaHelper.getPizzeriaFull(context);

        params.add(new Pair<String, String>("akce", "cancel"));
        params.add(new Pair<String, String>("online", "1"));
        params.add(new Pair<String, String>("wac", pizzeriaFull.getWac()));
        params.add(new Pair<String, String>("u[order_id]", Integer.toString(PizzeriaHelper.getOnlineOrderId(context))));
        params.add(new Pair<String, String>("hash", PizzeriaHelper.getOnlineOrderHash(context)));

        return buildQueryString(context, params);
    }
}
