/*
 * Built from a Meal by copying its code, name, price and yes/no flag once. Afterwards only amount
 * changes, through setAmount, so the Ingredient does not follow later changes to the Meal.
 */
package cz.mitalor.mpizza.models;

/**
 * An addition chosen for a meal. Additions are the meals of an additional category, so the id is
 * the meal's integer code, and amount is how many of it the customer picked (0 until set).
 */
public class Ingredient {
    private int ingredientId;
    private String name;
    private double price;
    private boolean yesNo;
    /**
     * The constructor never sets it, so it starts at 0.
     */
    private int amount;

    /**
     * Throws NumberFormatException when the meal's code is not a whole number. A meal whose "kv"
     * is 1 (at most one, as in the category's "kvs") is a yes/no addition.
     */
    public Ingredient(Meal meal) {
        this.ingredientId = meal.getIntegerCode();
        this.name = meal.getName();
        this.price = meal.getPrice();
        // Any quantity mode other than 1 gives false.
        this.yesNo = meal.getQuantityMode() == 1;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isYesNo() {
        return yesNo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
