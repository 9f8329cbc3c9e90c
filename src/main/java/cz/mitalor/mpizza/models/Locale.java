/*
 * Gson-mapped locale entry with a numeric id, the native language name, a prefix, the currency
 * from "mena", locale and domain strings, and the available language codes from "av_langs". It is
 * a separate type from java.util.Locale.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class Locale {
    int id;
    @SerializedName("native")
    String nativeLang;
    String prefix;
    @SerializedName("mena")
    String currency;

    String locale;
    String domain;
    @SerializedName("av_langs")
    String[] availableLangs;


    public Locale() {
    }

    public int getId() {
        return id;
    }

    public String getNativeLang() {
        return nativeLang;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLocale() {
        return locale;
    }

    public String getDomain() {
        return domain;
    }

    public String[] getAvailableLangs() {
        return availableLangs;
    }
}
