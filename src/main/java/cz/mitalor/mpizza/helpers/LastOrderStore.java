/*
 * Keeps a history of placed orders in ActiveAndroid tables, stored as three levels linked by row
 * ids. An order row is keyed by its Wac value and timestamp, meal rows point to it through
 * LastOrderID, and ingredient rows point to their meal row through LastOrderMealID. saveLastOrder
 * copies the current cart into these tables, repeatLastOrder replaces the cart with a stored
 * order, and the delete methods remove rows. Menu items are resolved through MenuLookup and cart
 * contents go through CartHelper.
 */
package cz.mitalor.mpizza.helpers;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import cz.mitalor.mpizza.exceptions.OrderException;
import cz.mitalor.mpizza.exceptions.ServiceException;
import cz.mitalor.mpizza.exceptions.ValidationException;
import cz.mitalor.mpizza.dbmodels.CartRecord;
import cz.mitalor.mpizza.dbmodels.IngredientRecord;
import cz.mitalor.mpizza.dbmodels.LastOrderIngredientRecord;
import cz.mitalor.mpizza.dbmodels.LastOrderMealRecord;
import cz.mitalor.mpizza.dbmodels.LastOrderRecord;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.models.Meal;

import java.util.ArrayList;
import java.util.List;

public class LastOrderStore {

    /**
     * Counts the stored orders whose Wac column equals the given value.
     */
    public static int countLastOrders(Context context, String wac) {
        return new Select()
                .from(LastOrderRecord.class)
                .where("Wac = ?", wac)
                .count();
    }

    /**
     * Returns orders newest first, by the millisecond timestamp set in saveLastOrder.
     */
    public static List<LastOrderRecord> getLastOrders(Context context, String wac) {
        return new Select()
                .from(LastOrderRecord.class)
                .where("Wac = ?", wac)
                .orderBy("Timestamp DESC")
                .execute();
    }

    public static List<LastOrderMealRecord> getLastOrderMeals(long lastOrderId) {
        return new Select()
                .from(LastOrderMealRecord.class)
                .where("LastOrderID = ?", lastOrderId)
                .execute();
    }

    public static List<LastOrderIngredientRecord> getLastOrderIngredients(long lastOrderMealId) {
        return new Select()
                .from(LastOrderIngredientRecord.class)
                .where("LastOrderMealID = ?", lastOrderMealId)
                .execute();
    }

    /**
     * Stores the current cart as a new order under the currently selected Wac. The order row is
     * saved first with an empty name so it has an id that the meal rows can reference, and each
     * meal row is likewise saved before its ingredient rows. The name then becomes the meal names
     * joined by ", " (for example "A, B"), and the order row is saved again with it.
     */
    public static void saveLastOrder(Context context) {
        String wac = PizzeriaHelper.getSelectedWac(context);
        List<CartRecord> cartMeals = CartHelper.getCartRecords(context);

        // Insert last order records
        LastOrderRecord last = new LastOrderRecord("", System.currentTimeMillis(), wac);
        last.save();

        // Insert list of meals and ingredients
        String name = "";
        for (CartRecord record : cartMeals) {
            Meal meal = MenuLookup.getMealByCode(context, record.getMealId());

            LastOrderMealRecord linked = new LastOrderMealRecord(last.getId(), record.getMealId(), record.getAmount());
            // Adds the separator before every name except the first.
            name += !name.isEmpty() ? ", " : "";
            name += meal.getName();
            linked.save();

            for (IngredientRecord ingredient : record.getIngredients()) {
                LastOrderIngredientRecord child = new LastOrderIngredientRecord(linked.getId(), ingredient.getIngredientId(), ingredient.getAmount());
                child.save();
            }
        }

        // Set proper name
        last.setName(name);
        last.save();
    }

    /**
     * Empties all three history tables, for every Wac.
     */
    public static void deleteAllLastOrders() {
        new Delete().from(LastOrderRecord.class).execute();
        new Delete().from(LastOrderMealRecord.class).execute();
        new Delete().from(LastOrderIngredientRecord.class).execute();
    }

    /**
     * Deletes bottom-up: each meal's ingredient rows first, then the meal rows, then the order row
     * itself, so no child row is left pointing at a removed parent.
     */
    public static void deleteLastOrder(LastOrderRecord lastOrder) {
        List<LastOrderMealRecord> meals = getLastOrderMeals(lastOrder.getId());
        for (LastOrderMealRecord meal : meals) {
            new Delete().from(LastOrderIngredientRecord.class).where("LastOrderMealID = ?", meal.getId()).execute();
        }
        new Delete().from(LastOrderMealRecord.class).where("LastOrderID = ?", lastOrder.getId()).execute();

        lastOrder.delete();
    }

    /*
     This method repeats selected order. We will iterate through meals, possibly ingredients
     and add them to the cart
     */
    public static void repeatLastOrder(Context context, LastOrderRecord lastOrder) {

        // The cart is emptied first, so repeating an order replaces the cart's contents instead of
        // adding to them.
        CartHelper.reset(context);

        List<LastOrderMealRecord> lastOrderMeals = LastOrderStore.getLastOrderMeals(lastOrder.getId());
        for (LastOrderMealRecord meal : lastOrderMeals) {
            // A meal no longer on the menu can't be added, so it is skipped like one the cart
            // refuses.
            Category category = MenuLookup.getCategoryByMealCode(context, meal.getMealID());
            if (category == null) {
                continue;
            }
            List<LastOrderIngredientRecord> lastOrderIngredients = LastOrderStore.getLastOrderIngredients(meal.getId());
            if (lastOrderIngredients == null || lastOrderIngredients.size() == 0) {
                // A failure from CartHelper.addMeal is only printed and the loop goes on, so one
                // rejected meal does not stop the rest from being added.
                try {
                    CartHelper.addMeal(context, meal.getMealID(), category.getId(), meal.getAmount());
                } catch (OrderException | ValidationException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    e.printStackTrace();
                }
            } else {
                List<Ingredient> selectedIngredients = new ArrayList<>();
                // Var meals
                for (LastOrderIngredientRecord lastOrderIngredient : lastOrderIngredients) {
                    // An addition no longer on the menu is left out.
                    Meal additionMeal = MenuLookup.getMealByCode(context, lastOrderIngredient.getMealID());
                    if (additionMeal == null) {
                        continue;
                    }
                    // Each addition is rebuilt from the current menu entry with the stored amount;
                    // only the code and amount come from the stored order.
                    Ingredient selectedIngredient =
                            new Ingredient(additionMeal); // Create ingredient from previous last order
                    selectedIngredient.setAmount(lastOrderIngredient.getAmount());    // Set amount and add to list
                    selectedIngredients.add(selectedIngredient);
                }

                try {
                    // If every addition was left out, the meal is still added, with an empty
                    // ingredient list.
                    CartHelper.addMeal(context, meal.getMealID(), category.getId(), selectedIngredients, meal.getAmount());
                } catch (OrderException | ServiceException | ValidationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
