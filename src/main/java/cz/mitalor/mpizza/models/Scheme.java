/*
 * Colour scheme whose entries are hex colour strings, mapped by Gson from snake_case JSON keys.
 * Colours come in groups for main elements, list headers, list items, selected list items and
 * active elements, each with a secondary or contrast companion. Every field starts with a default
 * value, so when the object is built through its implicit no-argument constructor a key missing
 * from the JSON keeps that default.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class Scheme {

    String main = "#68bb6c";
    @SerializedName("main_secondary")
    String mainSecondary = "#51a754";
    @SerializedName("main_contrast")
    String mainContrast = "#ffffff";

    @SerializedName("list_header")
    String listHeader = "#ffffff";
    @SerializedName("list_header_contrast")
    String listHeaderContrast = "#ff0000";

    @SerializedName("list_item")
    String listItem = "#feffff";
    @SerializedName("list_item_secondary")
    String listItemSecondary = "#f0f6f3";
    @SerializedName("list_item_contrast")
    String listItemContrast = "#66bb6c";

    @SerializedName("list_item_selected")
    String listItemSelected = "#66bb6c";
    /**
     * The JSON key puts "selected" before "secondary", while the field and getter put "secondary"
     * first; renaming either side must keep the annotation value as it is.
     */
    @SerializedName("list_item_selected_secondary")
    String listItemSecondarySelected = "#66bb6c";
    @SerializedName("list_item_selected_contrast")
    String listItemSelectedContrast = "#feffff";

    @SerializedName("active")
    String active = "#ff0000";
    @SerializedName("active_contrast")
    String activeContrast = "#ffffff";

    public String getMain() {
        return main;
    }

    public String getMainSecondary() {
        return mainSecondary;
    }

    public String getMainContrast() {
        return mainContrast;
    }

    public String getListHeader() {
        return listHeader;
    }

    public String getListHeaderContrast() {
        return listHeaderContrast;
    }

    public String getListItem() {
        return listItem;
    }

    public String getListItemSecondary() {
        return listItemSecondary;
    }

    public String getListItemContrast() {
        return listItemContrast;
    }

    public String getListItemSelected() {
        return listItemSelected;
    }

    public String getListItemSecondarySelected() {
        return listItemSecondarySelected;
    }

    public String getListItemSelectedContrast() {
        return listItemSelectedContrast;
    }

    public String getActive() {
        return active;
    }

    public String getActiveContrast() {
        return activeContrast;
    }
}
