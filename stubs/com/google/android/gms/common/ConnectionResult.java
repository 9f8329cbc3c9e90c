/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms): the error code of
 * a failed connection. See GoogleApiClient.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
