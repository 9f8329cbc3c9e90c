/*
 * Gson model pairing a hash string with an app version number, read from the keys "hash" and
 * "appver".
 */
package cz.mitalor.mpizza.models;

import com.google.gson.annotations.SerializedName;

public class PizzeriaHash {
    String hash;
    @SerializedName("appver")
    int appVer;

    public String getHash() {
        return hash;
    }

    public int getAppVer() {
        return appVer;
    }
}
