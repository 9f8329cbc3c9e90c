/*
 * Initialises ActiveAndroid for the process and gives every screen one shared SchemeColors object.
 * The object is built lazily from the application context and built again after resetComponent()
 * clears it.
 */
package cz.mitalor.mpizza;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

import cz.mitalor.mpizza.scheme.SchemeColors;
import cz.mitalor.mpizza.scheme.SchemeColorsProvider;

/**
 * Holds the colours of the selected venue for every screen. They are read from its scheme on the
 * first request and kept until resetComponent() drops them, which PizzeriaHelper does whenever new
 * venue data is stored.
 */
public class App extends Application {

    /**
     * Set in onCreate, which Android runs before any activity is created, so getComponent has a
     * context when a screen asks for colours.
     */
    private static App instance;
    private static SchemeColors component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any ActiveAndroid model or query is used.
        ActiveAndroid.initialize(this);
    }

    public static SchemeColors getComponent() {
        if (component == null) {
            component = SchemeColorsProvider.fromContext(instance);
        }
        return component;
    }

    /**
     * The same colours as getComponent(): the lists and the widget read them under their own names.
     */
    public static SchemeColors getColorScheme() {
        return getComponent();
    }

    public static void resetComponent() {
        component = null;
    }
}
