/*
 * Looks up categories and meals in the full pizzeria menu, using the category array for the
 * language that PizzeriaHelper reports. Each lookup is a linear scan that returns the first match
 * in menu order, or null when nothing matches. getVisibleCategories filters the same array into
 * the list of categories to display.
 */
package cz.mitalor.mpizza.helpers;

import android.content.Context;

import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Meal;
import cz.mitalor.mpizza.models.PizzeriaFull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenuLookup {

    public static Category getCategoryById(Context context, int id) {
        PizzeriaFull pizzeria = PizzeriaHelper.getPizzeriaFull(context);
        Category[] categories = pizzeria.getLangs()[PizzeriaHelper.getLanguageId(context)].getCategories();
        for (Category category : categories) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns null for a null meal, and otherwise a list that is empty when the meal has no
     * additional category ids. Ids that do not resolve to a category are skipped.
     */
    public static List<Category> getMealAdditionalCategories(Context context, Meal meal) {
        List<Category> additionalCategories = null;
        if (meal != null) {
            additionalCategories = new ArrayList<Category>();
            int[] rawAdditionalCategories = meal.getAdditionalCategories();
            if (rawAdditionalCategories != null) {
                for (int id : rawAdditionalCategories) {
                    Category category = getCategoryById(context, id);
                    if (category != null) {
                        additionalCategories.add(category);
                    }
                }
            }
        }
        return additionalCategories;
    }

    /**
     * Searches every category in order, so if the same code appears under two categories, the
     * first one wins.
     */
    public static Meal getMealByCode(Context context, int code) {
        PizzeriaFull pizzeria = PizzeriaHelper.getPizzeriaFull(context);
        Category[] categories = pizzeria.getLangs()[PizzeriaHelper.getLanguageId(context)].getCategories();
        for (Category category : categories) {
            for (Meal meal : category.getMeals()) {
                if (meal.getIntegerCode() == code) {
                    return meal;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getMealByCode but returns the containing category, whose id
     * LastOrderStore passes when adding a meal to the cart.
     */
    public static Category getCategoryByMealCode(Context context, int code) {
        PizzeriaFull pizzeria = PizzeriaHelper.getPizzeriaFull(context);
        Category[] categories = pizzeria.getLangs()[PizzeriaHelper.getLanguageId(context)].getCategories();
        for (Category category : categories) {
            for (Meal meal : category.getMeals()) {
                if (meal.getIntegerCode() == code) {
                    return category;
                }
            }
        }
        return null;
    }

    public static  List<Category> getVisibleCategories(Context context) {
        List<Category> result = new ArrayList<>();
        PizzeriaFull pizzeria = PizzeriaHelper.getPizzeriaFull(context);

        // Without a loaded pizzeria, an empty list is returned.
        if (pizzeria == null) {
            return new ArrayList<>();
        }

        final Category[] categories = pizzeria.getLangs()[PizzeriaHelper.getLanguageId(context)].getCategories();
        // A single time snapshot is shared by all categories, so every category is judged against
        // the same moment.
        final Calendar now = Calendar.getInstance();

        // Use only displayable categories that are currently visible and contain at least one member
        for (Category category : categories) {
            if (!category.isAdditionalCategory() && category.isVisibleThisTime(now)
                    && category.getMeals() != null && category.getMeals().length > 0) {
                result.add(category);
            }
        }

        return result;
    }
}
