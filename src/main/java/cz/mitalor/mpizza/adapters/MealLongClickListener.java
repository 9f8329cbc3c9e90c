/*
 * Reports a long press on a meal to the meals adapter's listener as a deselection, taking the
 * category at index categoryPosition minus one.
 */
package cz.mitalor.mpizza.adapters;

import android.view.View;

class MealLongClickListener implements View.OnLongClickListener {
    final MealsAdapter adapter;
    final int categoryPosition;
    final int mealPosition;

    MealLongClickListener(MealsAdapter adapter, int categoryPosition, int mealPosition) {
        this.adapter = adapter;
        this.categoryPosition = categoryPosition;
        this.mealPosition = mealPosition;
    }

    @Override
    public boolean onLongClick(View view) {
        if(adapter.listener != null) {

            adapter.listener.onMealDeselected(adapter.categories.get(categoryPosition - 1).getMeals()[mealPosition], mealPosition, adapter.categories.get(categoryPosition - 1), categoryPosition - 1);
        }

        // Returning true consumes the long press even when no listener is set, so no click follows
        // it.
        return true;
    }
}
