/*
 * Keeps the shopping cart in the local database as CartRecord rows, each with child
 * IngredientRecord rows, and caches per-meal, per-category and total amounts in static fields that
 * refresh rebuilds from grouped SUM queries. Readers call refresh lazily when a cache map is still
 * null. addMeal, deleteRecord and reset write inside ActiveAndroid transactions, while
 * incrementAmount and the decrement path save directly. After a change the cache is rebuilt, or
 * cleared by reset, and the new total is pushed to every registered CartListener. validateCart
 * combines category, availability and minimal-price rules into one ValidationResult.
 */
package cz.mitalor.mpizza.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.exceptions.OrderException;
import cz.mitalor.mpizza.exceptions.ServiceException;
import cz.mitalor.mpizza.exceptions.ValidationException;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.models.AppConfig;
import cz.mitalor.mpizza.models.DeliveryZone;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.models.Limits;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.ValidationResult;
import cz.mitalor.mpizza.utils.IngredientKeys;
import cz.mitalor.mpizza.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CartHelper
{
    /**
     * Registered observers, kept until removeListener; addListener skips a listener already
     * present.
     */
    private static List<CartListener> listeners = new ArrayList<>();

    //Hashmap of mealCode=>amount mapping.
    private static HashMap<String, Integer> mealAmounts = null;

    //Hashmap of mealCategoryCode=>amount of all meals from particular category mapping.
    private static  HashMap<String, Integer> categoryAmounts = null;

    //Value holding total amount of all meals.
    private static Integer totalAmount = null;

    public static boolean isEmpty(Context context)
    {
        // The first read loads both maps, so later calls read memory only until the next refresh.
        if(mealAmounts == null)
            refresh(context);

        return mealAmounts.isEmpty();
    }

    public static void reset(Context context)
    {
        // Clears the online order kept by PizzeriaHelper before the cart rows are removed.
        PizzeriaHelper.clearOnlineOrder(context);

        ActiveAndroid.beginTransaction();

        try
        {
            // Child ingredient rows go first, so no IngredientRecord is left pointing to a deleted
            // CartRecord.
            new Delete().from(IngredientRecord.class).execute();
            new Delete().from(CartRecord.class).execute();

            ActiveAndroid.setTransactionSuccessful();

        } catch (SQLiteException e) {}
        finally
        {
            // When an SQLiteException is swallowed, success was never set, so endTransaction rolls
            // the deletes back; the cache below is cleared anyway.
            ActiveAndroid.endTransaction();
        }

        // Maps already loaded are emptied instead of nulled, so readers see an empty cart without
        // querying again; null maps stay null and load on the next read.
        if (mealAmounts != null)
            mealAmounts.clear();
        if (categoryAmounts != null)
            categoryAmounts.clear();

        totalAmount = 0;
        // Listeners always receive 0 here, whatever the database outcome.
        notifyListeners(0);
    }

    public static void addListener(CartListener listener)
    {
        // contains uses equals, so one listener object is registered at most once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(CartListener listener)
    {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Runs on the caller's thread and iterates the shared list directly, so a listener must not
     * add or remove listeners from inside onTotalChanged.
     */
    private static void notifyListeners(int totalCount)
    {
        for(CartListener listener : listeners)
            listener.onTotalChanged(totalCount);
    }

    /**
     * Returns the first zone, in configured order, for which PolyUtil.containsLocation accepts the
     * point and the decoded polygon. Returns null when none does, so overlapping zones resolve to
     * the earlier one.
     */
    public static DeliveryZone findDeliveryZone(LatLng point, Context context)
    {
        // Each zone's getGeo is an encoded polyline that PolyUtil.decode turns into the polygon's
        // points.
        DeliveryZone zones[] = PizzeriaHelper.getPizzeriaFull(context).getDeliveryZones();

        DeliveryZone resultZone = null;

        Log.i("CartHelper", "Delivery zone check start! (" + point.latitude + "," + point.longitude + ")");

        for (DeliveryZone z : zones)
        {
            // The false argument makes PolyUtil treat the polygon edges as rhumb lines rather than
            // great-circle arcs.
            if (PolyUtil.containsLocation(point, PolyUtil.decode(z.getGeo()), false))
            {
                resultZone = z;
                Log.i("CartHelper", "Location zone INSIDE: " + z.getId());
                break;
            }
        }

        return resultZone;
    }

    /**
     * Sums amount times unit price, for example 2 × 150.0 + 1 × 90.0 = 390.0; a record whose meal
     * is no longer on the menu adds nothing.
     */
    public static double getMealsTotal(Context ctx, List<CartRecord> records)
    {
        double total = 0.0;
        for (CartRecord cartRecord : records)
        {
            Meal meal = MenuLookup.getMealByCode(ctx, cartRecord.getMealId());

            if (meal != null)
                total += cartRecord.getAmount() * meal.getPrice();
        }

        return total;
    }

    /**
     * Ingredient ids are resolved through MenuLookup.getMealByCode, and there is no null check, so
     * every id must resolve.
     */
    public static double getIngredientsTotal(Context ctx, List<IngredientRecord> records)
    {
        double total = 0.0;
        for (IngredientRecord ingredientRecord : records) {
            Meal meal = MenuLookup.getMealByCode(ctx, ingredientRecord.getIngredientId());
            total += ingredientRecord.getAmount() * meal.getPrice();
        }

        return total;
    }

    /**
     * Adds the meal with no ingredients.
     */
    public static void addMeal(Context context, int mealCode, int categoryId, int amount)
            throws ServiceException, ValidationException, OrderException
    {
        addMeal(context, mealCode, categoryId, null, amount);
    }

    /**
     * Adds one piece with the given ingredients.
     */
    public static void addMeal(Context context, int mealCode, int categoryId, List<Ingredient> ingredients)
            throws ServiceException, ValidationException, OrderException
    {
        addMeal(context, mealCode, categoryId, ingredients, 1);
    }

    /**
     * Merges into an existing record of the same meal with the same ingredient key, or else
     * creates a new record, then rebuilds the cache and notifies listeners; the meal's category is
     * taken from the menu entry, not from categoryId.
     */
    public static void addMeal(Context context, int mealCode, int categoryId, List<Ingredient> ingredients, int amount)
            throws ServiceException, ValidationException, OrderException
    {
        Limits limits = PizzeriaHelper.getPizzeriaFull(context).getAppConfig().getLimits();

        // Rejects the requested amount by itself; the sum with an existing record is checked again
        // once a merge target is known.
        if(amount > limits.getMaxMealAmount())
            throw new OrderException();

        // The meal must be on the menu, since its code and category are read below.
        Meal meal = MenuLookup.getMealByCode(context, mealCode);

        boolean hasIngredients = ingredients != null && ingredients.size() > 0;

        CartRecord recordWithSameIngredients = null;

        List<CartRecord> records = new Select().from(CartRecord.class).where("mealId = ?", meal.getIntegerCode()).execute();

        if (records.size() > 0)
        {
            // The key is built from the requested list, which may be null, and is compared with
            // the key of each stored record's ingredients, so each distinct ingredient set stays a
            // separate record; the first match wins.
            final String ingredientsKey = IngredientKeys.ingredientKey(ingredients);

            Log.d(CartHelper.class.getSimpleName(), "Ingredients Hash: "+ingredientsKey);

            for (CartRecord record : records)
            {
                String mealKey = IngredientKeys.recordKey(record.getIngredients());

                if (ingredientsKey.equals(mealKey))
                {
                    recordWithSameIngredients = record;

                    Log.d(CartHelper.class.getSimpleName(), "FOUND MEAL WITH SAME INGREDIENTS");
                    break;
                }
            }
        }

        ActiveAndroid.beginTransaction();
        try
        {
            if (recordWithSameIngredients != null)
            {
                // Example: with a limit of 10, an existing 8 plus 3 is 11 and throws; the
                // transaction then ends without success and nothing is saved.
                if(recordWithSameIngredients.getAmount() + amount > limits.getMaxMealAmount())
                    throw new OrderException();

                recordWithSameIngredients.setAmount(recordWithSameIngredients.getAmount() + amount);
                recordWithSameIngredients.save();

            } else
            {
                // The check counts distinct meal ids already in the cart, so at the limit a new
                // ingredient variant of a meal already present is refused as well.
                if (isMaxDistinctMealsReached(context))
                    throw new ServiceException();

                CartRecord record = new CartRecord(meal.getIntegerCode(), meal.getCategoryId(), amount);
                record.save();

                if (hasIngredients)
                    for (Ingredient ingredient : ingredients)
                    {
                        // Throwing after record.save leaves success unset, so endTransaction rolls
                        // back the new record and any ingredients saved before it.
                        if(ingredient.getAmount() > limits.getMaxMealIngredientAmount())
                            throw new ValidationException();

                        new IngredientRecord(record, ingredient).save();
                    }
            }

            ActiveAndroid.setTransactionSuccessful();
        }finally {
            ActiveAndroid.endTransaction();
        }

        // Runs only after the commit, so the cache and the notified total match the database.
        refresh(context);
        notifyListeners(totalAmount);
    }

    public static boolean isMaxDistinctMealsReached(Context context)
    {
        if(mealAmounts == null)
            refresh(context);

        // Counts meal ids, not records; with a limit of 5 and 5 distinct meals this returns true.
        boolean isReached = mealAmounts.keySet().size() >= PizzeriaHelper.getPizzeriaFull(context).getAppConfig()
                .getLimits().getMaxDistinctMeals();

        return isReached;
    }

    public static void addMeal(Context context, int mealCode, int categoryId) throws ServiceException, ValidationException, OrderException
    {
        addMeal(context, mealCode, categoryId, 1);
    }

    public static int getTotalAmount(Context context)
    {
        // Checks mealAmounts because loadMealAmounts sets it and totalAmount together.
        if(mealAmounts == null)
            refresh(context);

        return totalAmount;
    }

    public static int getCategoryAmount(Context context, int categoryCode)
    {
        if(categoryAmounts == null)
            refresh(context);

        // Categories without records are absent from the map and count as 0.
        if(categoryAmounts.containsKey(String.valueOf(categoryCode)) == true)
            return categoryAmounts.get(String.valueOf(categoryCode));
        else
            return 0;
    }

    public static int getMealAmount(Context context, int mealCode)
    {
        if(mealAmounts == null)
            refresh(context);

        if(mealAmounts.containsKey(String.valueOf(mealCode)) == true)
            return mealAmounts.get(String.valueOf(mealCode));
        else
            return 0;
    }

    /**
     * Both loaders replace their maps with fresh ones built from the current database rows.
     */
    public static void refresh(Context context)
    {
        loadMealAmounts(context);
        loadCategoryAmounts(context);
    }

    private static void loadMealAmounts(Context context)
    {
        mealAmounts = new HashMap<String, Integer>();

        // One row per mealId, giving the summed amount under the alias totalAmount.
        String sql = new Select( "SUM(amount) AS totalAmount,mealId")
                .from(CartRecord.class)
                .groupBy("mealId")
                .toSql();

        Cursor c = Cache.openDatabase().rawQuery(sql, new String[] { });

        // Reset before the loop, so an empty cart leaves the total at 0 and the map empty.
        totalAmount = 0;
        boolean next  = c.moveToFirst();
        while(next)
        {
            Log.i("CartHelper", "MEALID: " + c.getInt(c.getColumnIndex("mealId")) + "Count: " +c.getInt(c.getColumnIndex("totalAmount")));
            String mealCode = String.valueOf(c.getInt(c.getColumnIndex("mealId")));
            int mealCount = c.getInt(c.getColumnIndex("totalAmount"));
            totalAmount += mealCount;

            mealAmounts.put(mealCode, mealCount);
            next = c.moveToNext();
        }
        // Closed after the last row so the cursor is released.
        c.close();
    }

    private static void loadCategoryAmounts(Context context)
    {
        categoryAmounts = new HashMap<String, Integer>();
        // Same grouping as loadMealAmounts, keyed by mealCategoryId; the grand total is not
        // touched here.
        String sql = new Select( "SUM(amount) AS totalAmount,mealCategoryId")
                .from(CartRecord.class)
                .groupBy("mealCategoryId")
                .toSql();

        Cursor c = Cache.openDatabase().rawQuery(sql, new String[] { });

        boolean next = c.moveToFirst();

        while(next)
        {
            Log.i("CartHelper", "MEALcategoryID: " + c.getInt(c.getColumnIndex("mealCategoryId")) + "Count: " +c.getInt(c.getColumnIndex("totalAmount")));
            String categoryCode = String.valueOf(c.getInt(c.getColumnIndex("mealCategoryId")));
            int amount = c.getInt(c.getColumnIndex("totalAmount"));
            categoryAmounts.put(categoryCode, amount);
            next = c.moveToNext();
        }
        c.close();
    }

    public static List<CartRecord> getCartRecords(Context context)
    {
        // Reads straight from the database, so records deleted earlier are already gone from the
        // list.
        List<CartRecord> items = new Select().from(CartRecord.class).execute();
        return items;
    }

    public static void decrementMeal(Context context, int mealCode)
    {
        // Takes only the newest record, the highest id, among those of this meal.
        List<CartRecord> items = new Select()
                .from(CartRecord.class)
                .where("mealId = ?", mealCode)
                .orderBy("id DESC")
                .limit(1)
                .execute();

        if (items.size() == 1)
        {
            decrementRecord(context, items.get(0));
        }
    }

    /**
     * Lowers the record by one; a record at amount 1 is deleted with its ingredients instead.
     */
    private static void decrementRecord(Context context, CartRecord record)
    {
        // Example: amount 3 becomes 2 and is saved; amount 1 goes to deleteRecord, which also
        // removes the ingredient rows.
        if (record.getAmount() > 1)
        {
            int newValue = record.getAmount() - 1;
            record.setAmount(newValue);
            record.save();
            refresh(context);
            notifyListeners(totalAmount);
        }
        else
        {
            deleteRecord(context, record.getId().intValue());
        }
    }

    public static void removeMeal(Context context, int mealCode)
    {
        // Deletes only the newest record of the meal; older ingredient variants of it stay in the
        // cart.
        List<CartRecord> items = new Select()
                .from(CartRecord.class)
                .where("mealId = ?", mealCode)
                .orderBy("id DESC")
                .limit(1)
                .execute();

        if (items.size() == 1)
        {
            deleteRecord(context, items.get(0).getId().intValue());
        }
    }

    public static void deleteRecord(Context context, long cartRecordId)
    {
        ActiveAndroid.beginTransaction();

        try
        {
            // Ingredients are deleted before their parent record, and both deletes commit or roll
            // back together.
            new Delete().from(IngredientRecord.class).where("cartRecord = ?", cartRecordId).execute();
            new Delete().from(CartRecord.class).where("id = ?", cartRecordId).execute();

            ActiveAndroid.setTransactionSuccessful();

        } catch (SQLiteException e) {}
        finally
        {
            ActiveAndroid.endTransaction();
        }

        // Refreshes even after a rolled-back delete, so the cache always reflects what the
        // database holds.
        refresh(context);
        notifyListeners(totalAmount);
    }

    /**
     * Like decrementMeal, but acts on that record rather than on the meal's newest one.
     */
    public static void decrementAmount(Context context, int cartRecordId)
    {
        // executeSingle gives null when no record has this id, and the call then does nothing.
        CartRecord item = new Select()
                .from(CartRecord.class)
                .where("id = ?", cartRecordId)
                .executeSingle();

        if (item != null)
        {
            decrementRecord(context, item);
        }
    }

    public static void incrementAmount(Context context, int cartRecordId) throws OrderException
    {
        CartRecord item = new Select()
                .from(CartRecord.class)
                .where("id = ?", cartRecordId)
                .executeSingle();

        if (item != null)
        {
            int newValue = item.getAmount();
            newValue++;

            // Checked before saving; example: amount 9 with a limit of 9 gives 10 and throws,
            // leaving the record unchanged.
            if(newValue > PizzeriaHelper.getPizzeriaFull(context).getAppConfig()
                    .getLimits().getMaxMealAmount())
                throw new OrderException();

            item.setAmount(item.getAmount() + 1);
            item.save();

            refresh(context);
            notifyListeners(totalAmount);
        }
    }

    /**
     * Collects every failing rule into one message instead of stopping at the first. When
     * includingUnavailableMeals is false, meals whose category is hidden at this time are also
     * deleted from the cart, and so are meals no longer on the menu.
     */
    public static ValidationResult validateCart(Context context, boolean includingUnavailableMeals)
    {
        //If there are no meals, return true, because is at least valid
        if (isEmpty(context))
        {
            // An empty cart counts as valid and carries an empty message.
            return new ValidationResult(true, "");
        }

        String message = "";
        boolean valid = true;

        int amountInHalfCategories = 0;
        int amountInNotAloneCategories = 0;

        AppConfig appConfig = PizzeriaHelper.getPizzeriaFull(context).getAppConfig();

        if (appConfig == null)
        {
            Log.w("CartHelper", "AppConfig of this Pizzeria is NULL, assume that everything is valid");
            // Without configuration there are no rules to apply, so the result is valid with an
            // empty message.
            return new ValidationResult(valid, message);
        }

        int[] halfs = appConfig.getHalfCategories();
        int[] notAlones = appConfig.getNotAloneCategories();

        Resources r = context.getResources();

        //Validation of half pizzas.
        String halfCategories = "";
        int sumOfHalfPizzas = 0;
        // Adds up amounts over every listed category and counts how many have a nonzero amount,
        // joining their names with the localized conjunction.
        for (int categoryId : halfs)
        {
            sumOfHalfPizzas += getCategoryAmount(context, categoryId);
            if (getCategoryAmount(context, categoryId) != 0)
            {
                if (!halfCategories.isEmpty())
                    halfCategories += r.getString(R.string.label_dialog_invalid_cart_categories_conjunction);

                // Every listed category with items must resolve through getCategoryById, since its
                // name is read.
                halfCategories += MenuLookup.getCategoryById(context, categoryId).getName() + " ";

                amountInHalfCategories++;
            }
        }

        //Validation of not alone pizzas.
        String notAloneCategories = "";
        int sumOfNotAlonePizzas = 0;
        for (int categoryId : notAlones)
        {
            sumOfNotAlonePizzas += getCategoryAmount(context, categoryId);
            if (getCategoryAmount(context, categoryId) != 0)
            {
                if (!notAloneCategories.isEmpty())
                    notAloneCategories += r.getString(R.string.label_dialog_invalid_cart_categories_conjunction);

                notAloneCategories += MenuLookup.getCategoryById(context, categoryId).getName();

                amountInNotAloneCategories++;
            }
        }

        // Example: categories with 1 and 2 items give 3, which is odd and fails; two categories
        // took part, so the plural strings are used.
        if (sumOfHalfPizzas % 2 == 1)
        {
            valid = false;

            if (amountInHalfCategories == 1)
            {
                message += r.getString(R.string.label_dialog_invalid_cart_halfCats_one_left) +
                        halfCategories +
                        r.getString(R.string.label_dialog_invalid_cart_halfCats_one_right);
            } else
            {
                message += r.getString(R.string.label_dialog_invalid_cart_halfCats_many_left) +
                        halfCategories +
                        r.getString(R.string.label_dialog_invalid_cart_halfCats_many_right);
            }
        }

        //Not alone category exists and total amount of not alone category meals is equals total count of cart.
        if (sumOfNotAlonePizzas != 0 && getTotalAmount(context) == sumOfNotAlonePizzas)
        {
            valid = false;

            if (!message.isEmpty())
            {
                message += "\n" + r.getString(R.string.label_dialog_invalid_cart_warning_conjunction) + "\n";
            }

            if (amountInNotAloneCategories == 1)
            {
                message += r.getString(R.string.label_dialog_invalid_cart_notAlone_one_left) +
                        notAloneCategories +
                        r.getString(R.string.label_dialog_invalid_cart_notAlone_one_right);
            } else
            {
                message += r.getString(R.string.label_dialog_invalid_cart_notAlone_many_left) +
                        notAloneCategories +
                        r.getString(R.string.label_dialog_invalid_cart_notAlone_many_right);
            }
        }

        // Taken once, so every record is checked against the same moment.
        Calendar timeNow = Calendar.getInstance();
        String unavailableMeals = "";

        // deleteRecord inside the loop refreshes the cache and notifies listeners for each record
        // it removes.
        for (CartRecord record : getCartRecords(context))
        {
            Meal m = MenuLookup.getMealByCode(context, record.getMealId());

            // A meal no longer on the menu can't be ordered; it is dropped as an unavailable one
            // is, but it has no name to list.
            if (m == null) {
                if (!includingUnavailableMeals) {
                    deleteRecord(context, record.getId());
                }
                continue;
            }

            // An unavailable meal keeps valid false and is listed by name even when it is also
            // deleted below.
            if (!MenuLookup.getCategoryById(context, m.getCategoryId()).isVisibleThisTime(timeNow))
            {
                valid = false;

                if (unavailableMeals.isEmpty()) {
                    unavailableMeals = m.getName();
                } else {
                    unavailableMeals += ", " + m.getName();
                }

                if (!includingUnavailableMeals) {
                    deleteRecord(context, record.getId());
                }
            }
        }

        if (!unavailableMeals.isEmpty()) {
            if (!message.isEmpty()) {
                message += "\n";
            }

            message += String.format(context.getString(R.string.dialog_message_mealsCannotBeOrdered), unavailableMeals);
        }

        // Records are read again, so meals deleted above are left out of the price; only meal
        // prices count, not ingredient prices.
        if (getMealsTotal(context, getCartRecords(context)) < appConfig.getMinimalPrice())
        {
            valid = false;

            if (!message.isEmpty())
            {
                message += "\n";
            }

            message += String.format(r.getString(R.string.message_minimal_price_not_satisfied),
                    PriceFormatter.formatPrice(context, appConfig.getMinimalPrice(), true));
        }

        return new ValidationResult(valid, message);
    }
}
