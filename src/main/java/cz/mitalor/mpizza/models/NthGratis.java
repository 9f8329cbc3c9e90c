/*
 * Gson-mapped rule for a free nth item: the count n, the category ids it covers and an optional
 * two-element price range. hasCategories and hasPriceRange tell whether those parts are usable.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class NthGratis {
    @SerializedName("kat")
    int[] categories;
    int n;
    @SerializedName("pr")
    int[] priceRange;

    public NthGratis() {
    }

    public int[] getPriceRange() {
        return priceRange;
    }

    public int[] getCategories() {
        return categories;
    }

    public int getN() {
        return n;
    }

    public boolean hasCategories() {
        return categories != null && categories.length > 0;
    }

    public boolean hasPriceRange() {
        return priceRange != null && priceRange.length == 2;
    }
}
