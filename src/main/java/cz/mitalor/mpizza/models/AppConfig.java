/*
 * Gson-mapped holder for app-wide ordering settings: the gratis rule, order limits, the minimal
 * price, two lists of category ids, the order form layout and the delivery rules. Gson fills each
 * field from its serialized key. The getters return the stored arrays and objects without copying,
 * so callers share them.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class AppConfig {
    @SerializedName("nTaZdarma2")
    NthGratis nthGratis;
    Limits limits;
    @SerializedName("iMinimalPrice")
    double minimalPrice;
    @SerializedName("notAlone")
    int[] notAloneCategories;
    @SerializedName("halfCats")
    int[] halfCategories;
    @SerializedName("ObjForm")
    OrderForm orderForm;
    @SerializedName("rules")
    DeliveryRule[] rules;

    /**
     * Gson uses this no-argument constructor, and a field whose key is absent from the JSON keeps
     * its default null or 0.
     */
    public AppConfig() {
    }

    public DeliveryRule[] getRules() {
        return rules;
    }

    public int[] getHalfCategories() {
        return halfCategories;
    }

    public double getMinimalPrice() {
        return minimalPrice;
    }

    public int[] getNotAloneCategories() {
        return notAloneCategories;
    }

    public OrderForm getOrderForm() {
        return orderForm;
    }


    public NthGratis getNthGratis() {
        return nthGratis;
    }

    public Limits getLimits() {
        return limits;
    }

    @Override
    public String toString() {
        return "AppConfig{" +
                "minimalPrice=" + minimalPrice +
                ", notAloneCategories=" + Arrays.toString(notAloneCategories) +
                ", halfCategories=" + Arrays.toString(halfCategories) +
                ", orderForm=" + orderForm +
                ", rules=" + Arrays.toString(rules) +
                '}';
    }
}
