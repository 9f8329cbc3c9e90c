/*
 * Gson-mapped flag set holding the integer read from the "fullReset" key, with a getter and a
 * debug string.
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class AppFlags {
    @SerializedName("fullReset")
    int fullReset;

    public AppFlags() {
    }

    public int getFullReset() {
        return fullReset;
    }

    @Override
    public String toString() {
        return "AppFlags{" +
                "fullReset=" + fullReset +
                '}';
    }
}
