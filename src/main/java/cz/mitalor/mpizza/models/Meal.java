/*
 * Menu item read by Gson: codes, name, prices, ingredient text, addition category ids and a
 * quantity mode number, plus a categoryId the app can set after loading. Equality and hashing use
 * code and pCode together, so two meals with the same pair count as one in sets and maps, whatever
 * their other fields. getPCodeAndIngredients builds one display line from pCode and the
 * ingredients.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Meal {

    @SerializedName("kod")
    String code;
    @SerializedName("pkod")
    String pCode;
    @SerializedName("nazev")
    String name;
    @SerializedName("cena")
    double price;
    @SerializedName("cena_obalu")
    double packagePrice;
    @SerializedName("vz")
    int[] additionalCategories;
    /**
     * A raw int, not a Category.QuantityMode constant.
     */
    @SerializedName("kv")
    int quantityMode;
    @SerializedName("slozeni")
    String ingredients;
    /**
     * Null until setCategoryId runs, unless the JSON carries a "categoryId" key, so getCategoryId
     * may return null.
     */
    private Integer categoryId;

    public Meal() {
    }


    public String getCode() {
        return code;
    }

    public String getpCode() {
        return pCode;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public int[] getAdditionalCategories() {
        return additionalCategories;
    }

    public int getQuantityMode() {
        return quantityMode;
    }

    public String getIngredients() {
        return ingredients;
    }



    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                Meal comparedMeal = (Meal) obj;

                if (code != null ? !code.equals(comparedMeal.code) : comparedMeal.code != null) return false;
                return pCode != null ? pCode.equals(comparedMeal.pCode) : comparedMeal.pCode == null;

            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines code and then pCode with the multiplier 31, using 0 for null, so meals that are
        // equal get the same hash.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (pCode != null ? pCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Meal{" +
                "code='" + code + '\'' +
                ", pCode='" + pCode + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", packagePrice=" + packagePrice +
                ", additionalCategories=" + Arrays.toString(additionalCategories) +
                ", quantityMode=" + quantityMode +
                ", ingredients='" + ingredients + '\'' +
                '}';
    }

    public int getIntegerCode() {
        // Parses code as a decimal int; a null or non-numeric code throws NumberFormatException.
        return Integer.valueOf(this.code);
    }

    public boolean hasAdditions()  {
        return additionalCategories != null && additionalCategories.length > 0;
    }



    /**
     * Example: pCode "P1" and ingredients "cheese" give "P1 - cheese". When only one of them is
     * non-empty, that one is returned alone, and when neither is, the result is "".
     */
    public String getPCodeAndIngredients() {
        String output = "";
        if (this.getpCode() != null && !this.getpCode().isEmpty()) {
            output = this.getpCode();
        }

        if (this.getIngredients() != null && !this.getIngredients().isEmpty()) {
            if (output.isEmpty()) {
                output = this.getIngredients();
            } else {
                output += " - " + this.getIngredients();
            }
        }

        return output;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

}
