/*
 * Holds one meal line of a remembered previous order as an ActiveAndroid row, with the order id in
 * a plain long column, the meal id and the amount. The constructor sets the fields and getters
 * read them.
 */
package cz.mitalor.mpizza.dbmodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "LastOrderMealRecord")
public class LastOrderMealRecord extends Model{

    @Column(name = "LastOrderID")
    private long lastOrderID;

    @Column(name = "MealID")
    private int mealID;

    @Column(name = "Amount")
    private int amount;


    public LastOrderMealRecord(long lastOrderID, int mealID, int amount) {
        this.lastOrderID = lastOrderID;
        this.mealID = mealID;
        this.amount = amount;
    }

    public LastOrderMealRecord() {
    }

    public long getLastOrderID() {
        return lastOrderID;
    }

    public int getMealID() {
        return mealID;
    }

    public int getAmount() {
        return amount;
    }
}
