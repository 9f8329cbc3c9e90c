/*
 * Gson-mapped texts for one language. It holds four strings: about the pizzeria, about the
 * application, a thank-you text and a disabled text, each read from its own serialized key.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class LangDescription {
    @SerializedName("opizzerii")
    String aboutPizzeria;
    @SerializedName("oaplikaci")
    String aboutApplication;
    @SerializedName("dekujeme")
    String thankYou;
    @SerializedName("disabled")
    String disabled;

    /**
     * Gson uses this constructor, and a key that is missing from the JSON leaves its string null,
     * which toString prints as "null".
     */
    public LangDescription() {
    }

    public String getAboutPizzeria() {
        return aboutPizzeria;
    }

    public String getAboutApplication() {
        return aboutApplication;
    }

    public String getThankYou() {
        return thankYou;
    }

    public String getDisabled() {
        return disabled;
    }

    @Override
    public String toString() {
        return "LangDescription{" +
                "aboutPizzeria='" + aboutPizzeria + '\'' +
                ", aboutApplication='" + aboutApplication + '\'' +
                ", thankYou='" + thankYou + '\'' +
                ", disabled='" + disabled + '\'' +
                '}';
    }
}
