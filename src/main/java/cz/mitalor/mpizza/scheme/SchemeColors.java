/*
 * Turns a Scheme's colour strings into Android colour ints on demand and caches each result.
 * Thirteen base getters each parse their string with Color.parseColor on first use and keep the
 * value in a matching Integer field, and every later call returns that field. The remaining
 * getters name a role on screen and return one base colour, except the inactive and rim colours,
 * which blend two colours through ColorBlender on every call.
 */
package cz.mitalor.mpizza.scheme;

import android.graphics.Color;

import cz.mitalor.mpizza.models.Scheme;
import cz.mitalor.mpizza.utils.ColorBlender;

public class SchemeColors {

    /**
     * Source of the colour strings; it is read only when a base colour is first requested, so it
     * must stay set for the object's lifetime.
     */
    private Scheme scheme;

    /**
     * A null field means the colour has not been parsed yet; its getter fills it on first use, and
     * the boxed Integer is unboxed on return.
     */
    Integer main;
    Integer mainSecondary;
    Integer mainContrast;
    Integer listHeader;
    Integer listHeaderContrast;
    Integer listItem;
    Integer listItemSecondary;
    Integer listItemContrast;
    Integer listItemSelected;
    Integer listItemSecondarySelected;
    Integer listItemSelectedContrast;
    Integer active;
    Integer activeContrast;

    /**
     * Stores the scheme only; no colour is parsed until its getter is called, so a bad colour
     * string shows up at first use, not here.
     */
    public SchemeColors(Scheme scheme) {
        this.scheme = scheme;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; nothing is
     * cached then, and the next call parses again. For example "#FF0000" gives 0xFFFF0000 on the
     * first call and the cached int afterwards.
     */
    public int getMain() {
        if(main==null){
            main = Color.parseColor(scheme.getMain());
        }
        return main;
    }

    public int getMainSecondary() {
        if(mainSecondary==null){
            mainSecondary = Color.parseColor(scheme.getMainSecondary());
        }
        return mainSecondary;
    }

    public int getMainContrast() {
        if(mainContrast==null){
            mainContrast = Color.parseColor(scheme.getMainContrast());
        }
        return mainContrast;
    }

    public int getListHeader() {
        if(listHeader==null){
            listHeader = Color.parseColor(scheme.getListHeader());
        }
        return listHeader;
    }

    public int getListHeaderContrast() {
        if(listHeaderContrast ==null){
            listHeaderContrast = Color.parseColor(scheme.getListHeaderContrast());
        }
        return listHeaderContrast;
    }

    public int getListItem() {
        if(listItem==null){
            listItem = Color.parseColor(scheme.getListItem());
        }
        return listItem;
    }

    public int getListItemSecondary() {
        if(listItemSecondary==null){
            listItemSecondary = Color.parseColor(scheme.getListItemSecondary());
        }
        return listItemSecondary;
    }

    public int getListItemContrast() {
        if(listItemContrast==null){
            listItemContrast = Color.parseColor(scheme.getListItemContrast());
        }
        return listItemContrast;
    }

    public int getListItemSelected() {
        if(listItemSelected ==null){
            listItemSelected = Color.parseColor(scheme.getListItemSelected());
        }
        return listItemSelected;
    }

    public int getListItemSecondarySelected() {
        if(listItemSecondarySelected ==null){
            listItemSecondarySelected = Color.parseColor(scheme.getListItemSecondarySelected());
        }
        return listItemSecondarySelected;
    }

    public int getListItemSelectedContrast() {
        if(listItemSelectedContrast ==null){
            listItemSelectedContrast = Color.parseColor(scheme.getListItemSelectedContrast());
        }
        return listItemSelectedContrast;
    }

    public int getActive() {
        if(active==null){
            active = Color.parseColor(scheme.getActive());
        }
        return active;
    }

    public int getActiveContrast() {
        if(activeContrast==null){
            activeContrast = Color.parseColor(scheme.getActiveContrast());
        }
        return activeContrast;
    }

    // The screens read the colours below by their use. Each text colour is the contrast colour of
    // the background it is drawn on: main_contrast on the main colours, active_contrast on the
    // active colour, the list contrasts on their list colours.

    public int getPrimaryColor() {
        // This getter and the others down to getRimColor only forward to a base getter or blend
        // base colours, so changing which base colour one of them returns changes that role
        // everywhere it is read.
        return getMain();
    }

    public int getPrimaryDarkColor() {
        return getMainSecondary();
    }

    public int getStatusBarColor() {
        return getMainSecondary();
    }

    public int getSecondaryColor() {
        return getMainSecondary();
    }

    public int getBackgroundColor() {
        return getMain();
    }

    public int getRootBackgroundColor() {
        return getMainSecondary();
    }

    public int getPrimaryBackgroundColor() {
        return getMain();
    }

    public int getSecondaryBackgroundColor() {
        return getMainSecondary();
    }

    public int getInputBackgroundColor() {
        return getMainSecondary();
    }

    public int getDialogBackgroundColor() {
        return getMain();
    }

    public int getTitleBackgroundColor() {
        return getMain();
    }

    public int getHeaderBackgroundColor() {
        return getMainSecondary();
    }

    public int getHeaderButtonColor() {
        return getMain();
    }

    public int getEvenRowColor() {
        return getMain();
    }

    public int getOddRowColor() {
        return getMainSecondary();
    }

    /**
     * The main colour half greyed, so main_contrast text on it stays about as readable as on main.
     */
    public int getInactiveColor() {
        // Not cached: the blend is recomputed from the two base colours on each call, with 128
        // passed to ColorBlender as the blend amount.
        return ColorBlender.blendColors(Color.GRAY, getMain(), 128);
    }

    /**
     * A faint track on the main colour for a wheel drawn in main_contrast.
     */
    public int getRimColor() {
        // Also recomputed on each call, blending main_contrast into main with amount 64, half the
        // amount used for the inactive colour.
        return ColorBlender.blendColors(getMainContrast(), getMain(), 64);
    }

    /**
     * Every text role from here to getBuildLabelColor returns main_contrast, matching text drawn
     * on the main or main_secondary backgrounds above.
     */
    public int getTextColor() {
        return getMainContrast();
    }

    public int getPrimaryTextColor() {
        return getMainContrast();
    }

    public int getSecondaryTextColor() {
        return getMainContrast();
    }

    public int getTextOnPrimaryColor() {
        return getMainContrast();
    }

    public int getActionBarTextColor() {
        return getMainContrast();
    }

    public int getItemTextColor() {
        return getMainContrast();
    }

    public int getHeaderTextColor() {
        return getMainContrast();
    }

    public int getDialogTextColor() {
        return getMainContrast();
    }

    public int getBuildLabelColor() {
        return getMainContrast();
    }

    /**
     * Accent, link, badge and button fills use the active colour, and the getters after it up to
     * getAddButtonIconColor return active_contrast for text and icons on those fills.
     */
    public int getAccentColor() {
        return getActive();
    }

    public int getLinkColor() {
        return getActive();
    }

    public int getBadgeColor() {
        return getActive();
    }

    public int getButtonColor() {
        return getActive();
    }

    public int getAccentContrastColor() {
        return getActiveContrast();
    }

    public int getTextOnAccentColor() {
        return getActiveContrast();
    }

    public int getBadgeTextColor() {
        return getActiveContrast();
    }

    public int getButtonTextColor() {
        return getActiveContrast();
    }

    public int getButtonIconColor() {
        return getActiveContrast();
    }

    /**
     * Icons sit on buttons and circles of the active colour.
     */
    public int getIconColor() {
        return getActiveContrast();
    }

    public int getAddButtonIconColor() {
        return getActiveContrast();
    }

    /**
     * List roles map one to one onto the list colours: category rows use the header pair, meal
     * rows the item colours and ordered meals the selected colours.
     */
    public int getCategoryBackgroundColor() {
        return getListHeader();
    }

    public int getCategoryTextColor() {
        return getListHeaderContrast();
    }

    public int getMealBackgroundColor() {
        return getListItem();
    }

    public int getMealAlternateBackgroundColor() {
        return getListItemSecondary();
    }

    public int getMealTextColor() {
        return getListItemContrast();
    }

    public int getOrderedMealBackgroundColor() {
        return getListItemSelected();
    }

    public int getOrderedMealAlternateBackgroundColor() {
        return getListItemSecondarySelected();
    }

    public int getOrderedMealTextColor() {
        return getListItemSelectedContrast();
    }
}
