/*
 * Persists the chosen pizzeria, its downloaded menu data, the data language, image hashes and cart
 * and online-order identifiers in one SnappyDB key-value store, opened lazily and shared through a
 * static handle. Menu data and language id are also cached in static fields, so writes that touch
 * those keys update or clear the fields to keep them in step with the store. Selecting a pizzeria
 * first wipes what belongs to the previous one; storing its full data then resets the cart and
 * picks a default language when none is stored. Storage errors are caught, so getters fall back to
 * their starting values.
 */
package cz.mitalor.mpizza.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Lang;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.Pizzeria;
import cz.mitalor.mpizza.models.PizzeriaFull;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class PizzeriaHelper {

    private static final String DB_NAME = "pizzeria";

    private static final String KEY_SELECTED_WAC = "selected_pizzeria_wac";
    private static final String KEY_SELECTED_WORKSHOP_URL = "selected_pizzeria_workshop_url";
    private static final String KEY_PIZZERIA_LIST = "pizzeria_list";
    private static final String KEY_PIZZERIA_FULL = "pizzeria_full";
    private static final String KEY_LANGUAGE_ID = "language_id";
    private static final String KEY_IMAGE_LOGO_HASH = "image_logo_hash";
    private static final String KEY_IMAGE_INTRO_HASH = "image_intro_hash";

    private static final String KEY_CART_UUID = "cart_uuid";
    private static final String KEY_CART_ONLINE_ORDER_ID = "cart_online_order_id";
    private static final String KEY_CART_ONLINE_ORDER_HASH = "cart_online_order_hash";
    private static final String KEY_CART_ONLINE_ORDER_URL = "cart_online_order_url";

    /**
     * Static handle shared by every method; openDatabase replaces it whenever it is null or
     * closed.
     */
    private static DB cachedDb = null;
    /**
     * In-memory copies of the stored menu data and language id; null means not loaded yet, so the
     * next getter reads the store.
     */
    private static PizzeriaFull cachedPizzeriaFull = null;
    private static Integer cachedLanguageId = null;

    /**
     * Synchronized so concurrent first calls cannot open the store twice; a handle closed
     * elsewhere is replaced instead of reused.
     */
    private static synchronized DB openDatabase(Context context) {
        if (cachedDb == null || !cachedDb.isOpen()) {
            cachedDb = DBFactory.open(context, DB_NAME);
        }
        return cachedDb;
    }

    public static synchronized void closeDatabase() {
        try {
            if (cachedDb != null && cachedDb.isOpen()) {
                cachedDb.close();
                // The handle is nulled only after a successful close; if close throws it stays
                // set, and openDatabase checks isOpen before reusing it.
                cachedDb = null;
            }
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    public static void savePizzerias(Context context, Pizzeria[] pizzerias) {
        try {
            DB db = openDatabase(context);
            db.put(KEY_PIZZERIA_LIST, pizzerias);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    /**
     * Stamps every meal with the id of the category it sits under in each language, so a meal can
     * later be traced to its category on its own, then stores the data.
     */
    public static void savePizzeriaFull(Context context, PizzeriaFull pizzeriaFull) {
        if (pizzeriaFull != null) {
            for (Lang lang : pizzeriaFull.getLangs()) {
                for (Category category : lang.getCategories()) {
                    for (Meal meal : category.getMeals()) {
                        meal.setCategoryId(category.getId());
                    }
                }
            }
        }

        storePizzeriaFull(context, pizzeriaFull);
    }


    private static void storePizzeriaFull(Context context, PizzeriaFull pizzeriaFull) {
        try {
            DB db = openDatabase(context);
            db.put(KEY_PIZZERIA_FULL, pizzeriaFull);
            // The cache is set only after the put succeeds, so a failed write leaves the previous
            // in-memory data in place.
            cachedPizzeriaFull = pizzeriaFull;

            // After new data is stored the cart is reset and App.resetComponent is called, before
            // the language check.
            CartHelper.reset(context);
            App.resetComponent();

            // A language id already stored is kept, so storing fresh data for the same pizzeria
            // keeps the stored choice; clearSelectedPizzeria removes it, so a new pizzeria gets a
            // default.
            if (!hasLanguageId(context)) {
                setDefaultLanguage(context, pizzeriaFull);
            }
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    /**
     * Returns false both when the key is missing and when the check throws, so a storage error
     * leads to a default language being chosen.
     */
    private static boolean hasLanguageId(Context context) {
        try {
            DB db = openDatabase(context);
            return db.exists(KEY_LANGUAGE_ID);
        } catch (SnappydbException ignore) {
        }
        return false;
    }

    /**
     * Picks an index into the available language list in three steps: the device language, then
     * the data's native language, then index 0.
     */
    private static void setDefaultLanguage(Context context, PizzeriaFull pizzeriaFull) {
        String[] nativeLangs = pizzeriaFull.getLocale().getAvailableLangs();
        String nativeDataLang = pizzeriaFull.getLocale().getNativeLang();
        // The device code is lowercased and its first "cs" replaced by "cz", so a device reporting
        // "cs" matches an entry "cz"; with available {"en", "CZ"} this stores index 1.
        String systemLang = Locale.getDefault().getLanguage().toLowerCase().replaceFirst("cs", "cz");

        // The counter mirrors the loop position because the stored id is an index into the list,
        // not a language code.
        int i = 0;
        for (String nativeLang : nativeLangs) {
            if (nativeLang.toLowerCase().equals(systemLang)) {
                Log.d("PizzeriaHelper", "Setting system language for data:" + systemLang);
                setLanguageId(context, i);
                return;
            }
            i++;
        }

        // Case-insensitive on both sides; an entry equal to the native language wins only when no
        // entry matched the device language.
        i = 0;
        for (String nativeLang : nativeLangs) {
            if (nativeLang.toLowerCase().equals(nativeDataLang.toLowerCase())) {
                Log.d(Pizzeria.class.getSimpleName(), "Setting native language for data: " + nativeDataLang);
                setLanguageId(context, i);
                return;
            }
            i++;
        }

        // Also reached when the available list is empty.
        setLanguageId(context, 0);
    }

    public static void selectPizzeria(Context context, Pizzeria pizzeria) {
        selectPizzeriaByWac(context, pizzeria.getWac());
    }

    /**
     * Clearing first drops the previous pizzeria's data, language, image hashes and files and
     * resets the cart before the new code is stored.
     */
    public static void selectPizzeriaByWac(Context context, String wac) {
        clearSelectedPizzeria(context);

        // The workshop URL is built by appending the code to a fixed base.
        String url = "https://webapp.mpizza.cz/api3/" + wac;

        try {
            DB db = openDatabase(context);
            db.put(KEY_SELECTED_WAC, wac);
            db.put(KEY_SELECTED_WORKSHOP_URL, url);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }

        // The event is sent even if storing the selection failed, since storage errors are only
        // logged.
        AnalyticsTracker.trackEvent(context, AnalyticsTracker.VENUE_CHANGED);
    }

    public static void clearSelectedPizzeria(Context context) {
        try {
            DB db = openDatabase(context);
            // The cart is reset before any key is deleted; the pizzeria list and the cart and
            // order keys are not deleted here.
            CartHelper.reset(context);

            db.del(KEY_SELECTED_WAC);
            db.del(KEY_SELECTED_WORKSHOP_URL);
            db.del(KEY_PIZZERIA_FULL);
            db.del(KEY_LANGUAGE_ID);
            db.del(KEY_IMAGE_LOGO_HASH);
            db.del(KEY_IMAGE_INTRO_HASH);

            // In-memory copies are dropped too; otherwise the getters would keep returning the old
            // pizzeria's data and language.
            cachedPizzeriaFull = null;
            cachedLanguageId = null;

            // Removes the cached image files from app storage; deleteFile returns false rather
            // than failing when a file is absent.
            context.deleteFile("intro.png");
            context.deleteFile("logo.png");
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    public static String getPizzeriaHash(Context context) {
        PizzeriaFull pizzeriaFull = getPizzeriaFull(context);
        // Without stored data an empty hash is returned, and isPizzeriaHash rejects empty input,
        // so this never counts as a match.
        return pizzeriaFull != null ? pizzeriaFull.getHash() : "";
    }

    public static String getSelectedWac(Context context) {
        String wac = "";
        try {
            DB db = openDatabase(context);
            wac = db.get(KEY_SELECTED_WAC);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }

        return wac;
    }

    public static Pizzeria[] getPizzerias(Context context) {
        // Starts as an empty array, so callers such as findPizzeria can loop without a null check
        // when the read throws.
        Pizzeria[] pizzerias = new Pizzeria[0];
        try {
            DB db = openDatabase(context);
            pizzerias = db.getObjectArray(KEY_PIZZERIA_LIST, Pizzeria.class);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }

        return pizzerias;
    }

    /**
     * Ids here are the hashCode of the pizzeria's code widened to long, so the id must have been
     * made the same way; the first match is returned, or null if none.
     */
    public static Pizzeria findPizzeria(Context context, long pizzeriaId) {
        for (Pizzeria pizzeria : getPizzerias(context)) {
            if (pizzeria.getWac().hashCode() == pizzeriaId) {
                return pizzeria;
            }
        }

        return null;
    }

    public static PizzeriaFull getPizzeriaFull(Context context) {
        // Reads the store only while the cache is empty; a failed read leaves it null, so the next
        // call tries again.
        if (cachedPizzeriaFull == null) {
            try {
                DB db = openDatabase(context);
                cachedPizzeriaFull = db.getObject(KEY_PIZZERIA_FULL, PizzeriaFull.class);
            } catch (SnappydbException e) {
                Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
            }
        }
        return cachedPizzeriaFull;
    }

    public static Integer getLanguageId(Context context) {
        if (cachedLanguageId == null) {
            try {
                DB db = openDatabase(context);
                cachedLanguageId = db.getInt(KEY_LANGUAGE_ID);
            } catch (SnappydbException e) {
                Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
                // A failed read caches 0, so later calls return 0 without retrying until
                // setLanguageId or clearSelectedPizzeria changes the cache.
                cachedLanguageId = 0;
            }
        }

        return cachedLanguageId;
    }

    public static void setLanguageId(Context context, int languageId) {
        try {
            DB db = openDatabase(context);
            db.putInt(KEY_LANGUAGE_ID, languageId);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
        // The cache is updated even if the write failed, so the new value still applies for the
        // rest of this process.
        cachedLanguageId = languageId;
    }

    public static boolean isPizzeriaHash(Context context, String hash) {
        // Null or empty input never matches, even when nothing is stored.
        if (hash == null || hash.isEmpty()) return false;
        return hash.equals(getPizzeriaHash(context));
    }

    public static boolean isLogoHash(Context context, String hash) {
        if (hash == null || hash.isEmpty()) return false;
        return hash.equals(getLogoHash(context));
    }

    private static String getLogoHash(Context context) {
        // Stays empty if the read throws.
        String logoHash = "";
        try {
            DB db = openDatabase(context);
            logoHash = db.get(KEY_IMAGE_LOGO_HASH);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }

        return logoHash;
    }

    public static boolean isIntroHash(Context context, String hash) {
        if (hash == null || hash.isEmpty()) return false;
        return hash.equals(getIntroHash(context));
    }

    private static String getIntroHash(Context context) {
        String introHash = "";
        try {
            DB db = openDatabase(context);
            introHash = db.get(KEY_IMAGE_INTRO_HASH);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }

        return introHash;
    }

    /**
     * These stored hashes are what isIntroHash and isLogoHash compare against;
     * clearSelectedPizzeria deletes both.
     */
    public static void setIntroHash(Context context, String hash) {
        try {
            DB db = openDatabase(context);
            db.put(KEY_IMAGE_INTRO_HASH, hash);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    public static void setLogoHash(Context context, String hash) {
        try {
            DB db = openDatabase(context);
            db.put(KEY_IMAGE_LOGO_HASH, hash);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    /**
     * When no id is stored or it is empty, a random UUID is generated and stored, and a recursive
     * call reads it back, so callers receive the persisted value.
     */
    public static String getCartUuid(Context context) {
        String cartUuid = null;
        try {
            DB db = openDatabase(context);
            cartUuid = db.get(KEY_CART_UUID);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
        if (cartUuid == null || cartUuid.isEmpty()) {
            generateCartUuid(context);
            cartUuid = getCartUuid(context);
        }
        return cartUuid;
    }

    public static void generateCartUuid(Context context) {
        try {
            DB db = openDatabase(context);
            db.put(KEY_CART_UUID, UUID.randomUUID().toString());
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    /**
     * An order counts as present only when both its id and hash are stored; the URL is optional.
     */
    public static boolean hasOnlineOrder(Context context) {
        try {
            DB db = openDatabase(context);
            boolean exists = db.exists(KEY_CART_ONLINE_ORDER_ID);
            exists = exists && db.exists(KEY_CART_ONLINE_ORDER_HASH);
            return exists;

        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
        return false;
    }

    public static void saveOnlineOrder(Context context, int onlineOrderId, String onlineOrderHash) {
        try {
            DB db = openDatabase(context);
            db.putInt(KEY_CART_ONLINE_ORDER_ID, onlineOrderId);
            db.put(KEY_CART_ONLINE_ORDER_HASH, onlineOrderHash);
            // Deleting the URL keeps a URL saved for an earlier order from staying attached to
            // this one until setOnlineOrderUrl is called.
            db.del(KEY_CART_ONLINE_ORDER_URL);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    public static void clearOnlineOrder(Context context) {
        try {
            DB db = openDatabase(context);
            db.del(KEY_CART_ONLINE_ORDER_ID);
            db.del(KEY_CART_ONLINE_ORDER_HASH);
            db.del(KEY_CART_ONLINE_ORDER_URL);
            // A fresh cart id is generated, so the next cart is not tied to the cleared order.
            generateCartUuid(context);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    public static Integer getOnlineOrderId(Context context) {
        // Null is returned when the read throws, unlike getLanguageId, which falls back to 0.
        Integer id = null;
        try {
            DB db = openDatabase(context);
            id = db.getInt(KEY_CART_ONLINE_ORDER_ID);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
        return id;
    }

    public static String getOnlineOrderHash(Context context) {
        String hash = null;
        try {
            DB db = openDatabase(context);
            hash = db.get(KEY_CART_ONLINE_ORDER_HASH);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
        return hash;
    }

    public static void setOnlineOrderUrl(Context context, String url) {
        try {
            DB db = openDatabase(context);
            db.put(KEY_CART_ONLINE_ORDER_URL, url);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
    }

    public static String getOnlineOrderUrl(Context context) {
        String url = null;
        try {
            DB db = openDatabase(context);
            url = db.get(KEY_CART_ONLINE_ORDER_URL);
        } catch (SnappydbException e) {
            Log.e(PizzeriaHelper.class.getSimpleName(), e.getMessage(), e);
        }
        return url;
    }

    public static void openAppStore(Context context) {
        final String appName = context.getPackageName();
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appName));
        boolean marketFound = false;

        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(marketIntent, 0);

        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK lets a non-activity context start it; the other two flags reset and
                // clear an existing store task so it opens on this page.
                marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(componentName);
                context.startActivity(marketIntent);
                marketFound = true;
                break;

            }
        }

        // The web fallback lets a browser or any other handler show the app's page.
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
            // Like the store's intent, it may start from a non-activity context.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }
}
