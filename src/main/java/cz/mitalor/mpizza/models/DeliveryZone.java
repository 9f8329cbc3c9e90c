/*
 * Gson-mapped delivery zone with id, time and geo strings and its own delivery rules read from the
 * "vzorec" key.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class DeliveryZone {
    String id;
    String time;
    String geo;
    @SerializedName("vzorec")
    DeliveryRule[] rules;

    public DeliveryZone(){

    }

    public String getId() {
        return id;
    }

    public DeliveryRule[] getRules() {
        return rules;
    }

    public String getTime() {
        return time;
    }

    public String getGeo() {
        return geo;
    }
}
