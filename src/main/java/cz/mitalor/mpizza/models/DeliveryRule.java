/*
 * Gson-mapped delivery price rule: a price, an optional limit, an optional two-element price range
 * and paired category and amount arrays. The has checks tell which of these parts are usable.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class DeliveryRule {
    @SerializedName("ks")
    int[] amounts;
    @SerializedName("kat")
    int[] categories;
    @SerializedName("pr")
    double[] priceRange;
    @SerializedName("c")
    double price;

    @SerializedName("l")
    Integer limit;

    public DeliveryRule() {

    }

    public double getPrice() {
        return price;
    }

    public Integer getLimit() {
        return limit;
    }

    public double[] getPriceRange() {
        return priceRange;
    }

    public int[] getCategories() {
        return categories;
    }

    public int[] getAmounts() {
        return amounts;
    }

    public boolean isLimit() {
        return limit != null;
    }

    /**
     * True unless price is NaN; a missing "c" key leaves 0.0, which still counts as a price.
     */
    public boolean hasPrice() {
        return !Double.isNaN(price);
    }

    public boolean hasCategories() {
        // Categories and amounts pair up by index, so both must be present and of equal length.
        return categories != null && amounts != null && amounts.length == categories.length;
    }

    public boolean hasPriceRange() {
        return priceRange != null && priceRange.length == 2 ;
    }


}
