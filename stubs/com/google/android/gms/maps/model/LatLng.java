/*
 * Stand-in for Google Play services' maps LatLng (com.google.android.gms): a plain latitude and
 * longitude pair in degrees, as android-maps-utils' PolyUtil and the app read it.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; Play services' LatLng clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
