/*
 * Receives meal selection and deselection, each with the meal, its category and both positions.
 */
package cz.mitalor.mpizza.adapters;

import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Meal;

public interface OnMealActionListener {
    public abstract void onMealSelected(Meal meal, int mealPosition, Category category, int categoryPosition);

    public abstract void onMealDeselected(Meal meal, int mealPosition, Category category, int categoryPosition);
}
