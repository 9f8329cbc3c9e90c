/*
 * Stores one extra ingredient chosen for a cart item as an ActiveAndroid row, with the ingredient
 * id, its portion count and a reference to the owning CartRecord. CartRecord reads these rows back
 * through getMany on the cartRecord column, and the natural ordering sorts them by ingredient id.
 */
package cz.mitalor.mpizza.dbmodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import cz.mitalor.mpizza.models.Ingredient;

/**
 * Holds ID to Ingredient and it's amount
 *
 */
@Table(name = "IngredientRecords")
public class IngredientRecord extends Model implements Comparable<IngredientRecord> {

    /**
     * Unique together with cartRecord in group1, so one cart record can hold each ingredient id at
     * most once, and saving a second row with the same pair fails instead of replacing the first.
     */
    @Column(name = "ingredientId", onUniqueConflicts = Column.ConflictAction.FAIL, uniqueGroups = {"group1"})
    private int ingredientId;


    /**
     * Deleting the owning CartRecord row deletes these rows with it.
     */
    @Column(name = "cartRecord", onDelete = Column.ForeignKeyAction.CASCADE, onUniqueConflicts = Column.ConflictAction.FAIL
            , uniqueGroups = {"group1"})
    private CartRecord cartRecord;


    @Column(name = "amount")
    private int amount;

    public IngredientRecord() {
    }

    public IngredientRecord(CartRecord cartRecord, int ingredientId, int amount) {
        this.ingredientId = ingredientId;
        this.cartRecord = cartRecord;
        this.amount = amount;
    }

    public IngredientRecord(CartRecord cartRecord, Ingredient ingredient){
        ingredientId = ingredient.getIngredientId();
        this.cartRecord = cartRecord;
        amount = ingredient.getAmount();
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "IngredientRecord{" +
                "ingredientId=" + ingredientId +
                ", cartRecord=" + cartRecord +
                ", amount=" + amount +
                '}';
    }

    /**
     * Ascending by ingredient id, so 3 against 7 gives a negative result; the ints widen to double
     * exactly.
     */
    @Override
    public int compareTo(IngredientRecord another) {
        return Double.compare(this.ingredientId, another.getIngredientId());
    }

}
