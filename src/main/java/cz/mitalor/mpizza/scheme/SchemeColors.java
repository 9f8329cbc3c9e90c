package cz.mitalor.mpizza.scheme;

import android.graphics.Color;

import cz.mitalor.mpizza.models.Scheme;

/**
 * Lazily parses each colour string of the wrapped Scheme on its first request and caches the int,
 * so later calls skip parsing.
 */
public class SchemeColors {

    private Scheme scheme;

    /**
     * Boxed so that null can mean "not parsed yet". A parsed colour may be any int, including 0,
     * so a primitive field could not mark that state.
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
     * The scheme is not checked here. A null scheme only fails when the first getter is called.
     */
    public SchemeColors(Scheme scheme) {
        this.scheme = scheme;
    }

    public int getMain() {
        if(main==null){
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            // Nothing is cached in that case, so every later call parses and throws again.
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
}
