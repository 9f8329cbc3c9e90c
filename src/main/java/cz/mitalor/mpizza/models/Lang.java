/*
 * Per-language content read by Gson: the language id from "lang", the description texts, a banner
 * string and the categories shown in that language. The getters return the stored objects and
 * array without copying, so changes made through them reach this instance.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Lang {
    @SerializedName("lang")
    String id;
    @SerializedName("popis")
    LangDescription description;
    String banner;
    @SerializedName("kategorie")
    Category[] categories;


    public Lang() {
    }

    public String getId() {
        return id;
    }

    public LangDescription getDescription() {
        return description;
    }

    public String getBanner() {
        return banner;
    }

    public Category[] getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "Lang{" +
                "id='" + id + '\'' +
                ", description=" + description +
                ", banner='" + banner + '\'' +
                ", categories=" + Arrays.toString(categories) +
                '}';
    }
}
