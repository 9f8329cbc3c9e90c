/*
 * Gson-mapped layout of the order form: the names of extra fields, the minimum length for those
 * fields, and integer modes for the name, surname and email fields.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class OrderForm {
    @SerializedName("addTexts")
    String[] additionalFieldNames;
    @SerializedName("addLen")
    int additionalFieldMinLength;
    @SerializedName("jmeno")
    int nameFieldMode;
    @SerializedName("prijmeni")
    int surnameFieldMode;
    @SerializedName("email")
    int emailFieldMode;

    /**
     * A field whose key is absent from the JSON stays 0 or null.
     */
    public OrderForm() {
    }


    public String[] getAdditionalFieldNames() {
        return additionalFieldNames;
    }

    public int getAdditionalFieldMinLength() {
        return additionalFieldMinLength;
    }

    public int getNameFieldMode() {
        return nameFieldMode;
    }

    public int getSurnameFieldMode() {
        return surnameFieldMode;
    }

    public int getEmailFieldMode() {
        return emailFieldMode;
    }

    /**
     * additionalFieldNames is left out of this debug string.
     */
    @Override
    public String toString() {
        return "OrderForm{" +
                "  additionalFieldMinLength=" + additionalFieldMinLength +
                ", nameFieldMode=" + nameFieldMode +
                ", surnameFieldMode=" + surnameFieldMode +
                ", emailFieldMode=" + emailFieldMode +
                '}';
    }

}
