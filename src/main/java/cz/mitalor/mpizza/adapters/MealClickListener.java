/*
 * Reports a meal tap to the meals adapter's listener with the meal, its index, its category and
 * that category's index.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

class MealClickListener implements View.OnClickListener {
    final MealsAdapter adapter;
    final int categoryPosition;
    final int mealPosition;

    MealClickListener(MealsAdapter adapter, int categoryPosition, int mealPosition) {
        this.adapter = adapter;
        this.categoryPosition = categoryPosition;
        this.mealPosition = mealPosition;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener != null) {

            // categoryPosition is one past the category index, so categoryPosition 3 selects
            // categories.get(2) and then getMeals()[mealPosition] within it.
            adapter.listener.onMealSelected(adapter.categories.get(categoryPosition - 1).getMeals()[mealPosition], mealPosition, adapter.categories.get(categoryPosition - 1), categoryPosition - 1);
        }
    }
}
