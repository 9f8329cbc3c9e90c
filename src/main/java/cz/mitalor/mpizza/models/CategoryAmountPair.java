/*
 * Gson-mapped pair of a category id from "kat" and a piece count from "ks", with a debug string.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class CategoryAmountPair {
    @SerializedName("ks")
    int amount;
    @SerializedName("kat")
    int categoryId;

    public CategoryAmountPair() {
    }

    @Override
    public String toString() {
        return "CategoryAmountPair{" +
                "categoryId=" + categoryId +
                ", amount=" + amount +
                '}';
    }
}
