/*
 * Stand-in for Google Play services' LocationServices (com.google.android.gms): the fused location
 * API, answered from the device's LocationManager. See GoogleApiClient.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
