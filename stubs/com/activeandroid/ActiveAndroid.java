/*
 * Replacement for ActiveAndroid's entry point (com.activeandroid is not served): opens the app's
 * database and runs transactions on it.
 */
package com.activeandroid;

import android.content.Context;

public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    /**
     * Unlike ActiveAndroid's, this reads no configuration and only opens the database.
     */
    public static void initialize(Context context) {
        Cache.open(context);
    }

    public static void beginTransaction() {
        Cache.openDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Cache.openDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Cache.endTransaction();
    }
}
