/*
 * Holds one ingredient line of a remembered previous order as an ActiveAndroid row, with an owner
 * id, a meal id and an amount. The owner is a plain long column rather than a model reference, so
 * the database applies no cascade to it.
 */
package cz.mitalor.mpizza.dbmodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "LastOrderIngredientRecords")
public class LastOrderIngredientRecord extends Model{

    @Column(name = "LastOrderMealID")
    private long lastOrderMealID;

    @Column(name = "MealID")
    private int mealID;

    @Column(name = "Amount")
    private int amount;

    public LastOrderIngredientRecord(long lastOrderMealID, int mealID, int amount) {
        this.lastOrderMealID = lastOrderMealID;
        this.mealID = mealID;
        this.amount = amount;
    }

    /**
     * ActiveAndroid needs this no-argument constructor to build instances when loading rows.
     */
    public LastOrderIngredientRecord() {
    }

    public long getLastOrderMealID() {
        return lastOrderMealID;
    }

    public int getMealID() {
        return mealID;
    }

    public int getAmount() {
        return amount;
    }
}
