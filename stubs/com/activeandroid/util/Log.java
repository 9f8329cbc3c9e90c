/*
 * Replacement for ActiveAndroid's Log (com.activeandroid is not served): writes to the Android
 * log.
 */
package com.activeandroid.util;

public final class Log {

    private Log() {
    }

    public static int i(String tag, String msg) {
        // Always writes, unlike ActiveAndroid's Log, which is silent until logging is enabled.
        return android.util.Log.i(tag, msg);
    }
}
