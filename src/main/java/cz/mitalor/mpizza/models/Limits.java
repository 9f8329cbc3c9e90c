/*
 * Gson-mapped order limits: the most distinct meals, the most of one meal and the most of one
 * ingredient per meal. Each limit is 0 when its key is missing.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class Limits {
    @SerializedName("max_distinct_meals")
    int maxDistinctMeals;

    @SerializedName("max_meal_amount")
    int maxMealAmount;

    @SerializedName("max_meal_ingredient_amount")
    int maxMealIngredientAmount;

    public Limits() {
    }

    public int getMaxDistinctMeals() {
        return maxDistinctMeals;
    }

    public int getMaxMealAmount() {
        return maxMealAmount;
    }

    public int getMaxMealIngredientAmount() {
        return maxMealIngredientAmount;
    }
}
