/*
 * Pair returned by AddressGeocodeTask, holding a delivery zone id and the geocoded location,
 * either of which may be null; it has no setters.
 */
package cz.mitalor.mpizza.fragments;

import com.google.android.gms.maps.model.LatLng;

public class ZoneLookupResult {

    private String zoneId;
    private LatLng location;

    public ZoneLookupResult(String zoneId, LatLng location) {
        this.zoneId = zoneId;
        this.location = location;
    }

    public String getZoneId() {
        return zoneId;
    }

    public LatLng getLocation() {
        return location;
    }
}
