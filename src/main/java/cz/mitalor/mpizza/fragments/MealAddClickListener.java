/*
 * Handles a tap on a meal's add control on the main screen. A meal with additions opens the
 * ingredients screen for that meal so the user can choose them first. Any other meal goes straight
 * into the cart through CartHelper together with its category id, followed by a one-time analytics
 * event. Cart limit errors are caught and only logged, so a rejected add shows nothing on screen
 * here.
 */
package cz.mitalor.mpizza.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cz.mitalor.mpizza.activities.IngredientsActivity;
import cz.mitalor.mpizza.exceptions.OrderException;
import cz.mitalor.mpizza.exceptions.ServiceException;
import cz.mitalor.mpizza.exceptions.ValidationException;
import cz.mitalor.mpizza.helpers.AnalyticsTracker;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Meal;

class MealAddClickListener implements View.OnClickListener {
    final MainFragment fragment;
    final Meal meal;
    final Category category;

    MealAddClickListener(MainFragment mainFragment, Meal meal, Category category) {
        this.fragment = mainFragment;
        this.meal = meal;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (meal.hasAdditions()) {
            // open ingredients activity for current meal
            Intent intent = new Intent(fragment.getActivity(), IngredientsActivity.class);
            // The ingredients screen gets the meal's code under the key meal_code, while the cart
            // call below uses the integer form of the code.
            intent.putExtra("meal_code", meal.getCode());
            fragment.getActivity().startActivity(intent);
        } else {
            // meal has no additions, add it to cart directly
            try {
                // The analytics event comes after addMeal, so it is skipped whenever the add
                // throws one of the caught exceptions.
                CartHelper.addMeal(fragment.getActivity(), meal.getIntegerCode(), category.getId());
                AnalyticsTracker.trackEventOnce(fragment.getActivity(), "P\u0159id\u00e1no j\u00eddlo bez p\u0159\u00eddavku");
            } catch (OrderException e) {
                // Every catch only logs; judging by the messages, OrderException marks the meals
                // count limit, ValidationException the additions count limit and ServiceException
                // the distinct meals count limit.
                Log.d(MainFragment.class.getSimpleName(), "Meal cannot be added. Meals count limit reached.");
            } catch (ValidationException e) {
                Log.d(MainFragment.class.getSimpleName(), "Meal cannot be added. Meal additions count limit reached.");
            } catch (ServiceException e) {
                Log.d(MainFragment.class.getSimpleName(), "Meal cannot be added. Distinct meals count limit reached.");
            }
        }
    }
}
