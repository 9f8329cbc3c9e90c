/*
 * Gson-mapped model of a pizzeria's full record, extending Pizzeria with string fields such as
 * www, mpurl, fbid and cdn, iOS and Android app values, payment options, delivery zones,
 * languages, colour scheme, opening hours, app configuration, locale and gfx. Fields are
 * package-private and filled by Gson, which maps the short JSON keys named in @SerializedName,
 * such as "zony", "otv" and "lc", onto readable field names; unannotated fields use their own
 * names as keys. Getters return the stored arrays and nested objects themselves, not copies, so
 * changes made through them affect this instance.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class PizzeriaFull extends Pizzeria {

    String www;
    String mpurl;
    String fbid;
    String cdn;
    String hash;
    /**
     * A key missing from the JSON leaves primitives at false or 0 and objects and arrays at null,
     * so the object and array getters can return null.
     */
    boolean enabled;
    @SerializedName("app_ver")
    int appVersion;
    @SerializedName("app_ios")
    String appIos;
    @SerializedName("app_and")
    String appAndroid;

    @SerializedName("pcash")
    boolean cashPayment;
    @SerializedName("ponline")
    boolean onlinePayment;
    /**
     * The key "plugins1" carries the pre-order flag, which is read through hasPreOrderRequest
     * rather than an is-getter.
     */
    @SerializedName("plugins1")
    boolean preOrderRequest;

    @SerializedName("zony")
    DeliveryZone[] deliveryZones;
    @SerializedName("langs")
    Lang[] langs;
    @SerializedName("pm")
    String[] payments;
    @SerializedName("app_flags")
    AppFlags appFlags;
    @SerializedName("scheme")
    Scheme scheme;
    @SerializedName("otv")
    OpeningHour[] openingHours;
    @SerializedName("app_config")
    AppConfig appConfig;
    @SerializedName("lc")
    Locale locale;
    Gfx gfx;

    public String getHash() {
        return hash;
    }

    public String getWww() {
        return www;
    }

    public String getMpurl() {
        return mpurl;
    }

    public String getFbid() {
        return fbid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppIos() {
        return appIos;
    }

    public String getAppAndroid() {
        return appAndroid;
    }

    public boolean isCashPayment() {
        return cashPayment;
    }

    public boolean isOnlinePayment() {
        return onlinePayment;
    }

    public String getCdn() {
        return cdn;
    }

    public DeliveryZone[] getDeliveryZones() {
        return deliveryZones;
    }

    public Lang[] getLangs() {
        return langs;
    }

    public String[] getPayments() {
        return payments;
    }

    public AppFlags getAppFlags() {
        return appFlags;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public OpeningHour[] getOpeningHours() {
        return openingHours;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public Locale getLocale() {
        return locale;
    }

    public Gfx getGfx() {
        return gfx;
    }

    public boolean hasPreOrderRequest() {
        return preOrderRequest;
    }

    /**
     * Covers www, mpurl, fbid, the app and payment fields, cdn, zones, languages and app flags;
     * arrays are expanded element by element through Arrays.toString, which prints "null" for a
     * null array.
     */
    @Override
    public String toString() {
        return "PizzeriaFull{" +
                " www='" + www + '\'' +
                ", mpurl='" + mpurl + '\'' +
                ", fbid='" + fbid + '\'' +
                ", enabled=" + enabled +
                ", appVersion=" + appVersion +
                ", appIos='" + appIos + '\'' +
                ", appAndroid='" + appAndroid + '\'' +
                ", cashPayment=" + cashPayment +
                ", onlinePayment=" + onlinePayment +
                ", cdn='" + cdn + '\'' +
                ", deliveryZones=" + Arrays.toString(deliveryZones) +
                ", langs=" + Arrays.toString(langs) +
                ", payments=" + Arrays.toString(payments) +
                ", appFlags=" + appFlags +
                '}';
    }
}
