package cz.mitalor.mpizza.dbmodels;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.List;

/**
 * data holding item placed in the CartActivity, has many IngredientRecords,
 * has many connection
 */
@Table(name = "CartRecords")
public class CartRecord extends Model {

    @Column(name = "mealId")
    private int mealId;

    @Column(name = "mealCategoryId")
    private int mealCategoryId;

    @Column(name = "amount")
    private int amount;

    /**
     * ActiveAndroid needs the no-argument constructor to build rows it loads from the database.
     */
    public CartRecord() {
    }

    /**
     *
     * @param mealId - represents DB ID of the meal
     * @param amount - how much users wants
     */
    public CartRecord(int mealId, int mealCategoryId, int amount) {
        this.mealId = mealId;
        this.mealCategoryId = mealCategoryId;
        this.amount = amount;
    }

    /**
     * Loads the IngredientRecords whose "cartRecord" column points at this row. The string must
     * match the column name declared in IngredientRecord.
     */
    public List<IngredientRecord> getIngredients(){
        return getMany(IngredientRecord.class, "cartRecord");
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }


    public int getAmount() {
        return amount;
    }

    public int getMealId() {
        return mealId;
    }


    @Override
    public String toString() {
        // mealCategoryId is left out of this text.
        return "CartRecord{" +
                "mealId=" + mealId +
                ", amount=" + amount +
                '}';
    }
}
