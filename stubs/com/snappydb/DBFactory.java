/*
 * Replacement for SnappyDB's DBFactory (its package holds only Android-native code, which can't
 * load here): opens a key-value store in a folder of the app's files.
 */
package com.snappydb;

import android.content.Context;

import java.io.File;

public final class DBFactory {

    private DBFactory() {
    }

    public static DB open(Context context, String dbName) {
        return new DB(new File(context.getFilesDir(), dbName));
    }
}
