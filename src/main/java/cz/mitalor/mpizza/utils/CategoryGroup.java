/*
 * Takes a snapshot of a category once, at construction: its name and quantity mode are copied, and
 * each meal becomes a new Ingredient whose amount starts at 0.
 */
package cz.mitalor.mpizza.utils;

import cz.mitalor.mpizza.models.Category;
import cz.mitalor.mpizza.models.Ingredient;
import cz.mitalor.mpizza.models.Meal;

import java.util.ArrayList;
import java.util.List;

/**
 * One additional category offered for a meal: its name, how many of its additions may be chosen,
 * and a fresh Ingredient for each of its meals, in menu order. A category without meals gives an
 * empty list.
 */
public class CategoryGroup {
    private final String name;
    private final Category.QuantityMode quantityMode;
    /**
     * getIngredients returns this list itself, so amounts set on its Ingredients and changes to
     * the list stay in this group.
     */
    private final List<Ingredient> ingredients = new ArrayList<>();

    public CategoryGroup(Category category) {
        this.name = category.getName();
        this.quantityMode = category.getQuantityMode();
        if (category.getMeals() != null) {
            for (Meal meal : category.getMeals()) {
                ingredients.add(new Ingredient(meal));
            }
        }
    }

    public String getName() {
        return name;
    }

    public Category.QuantityMode getQuantityMode() {
        return quantityMode;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }
}
