// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps.model;

public class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * The library rejects a southwest latitude above the northeast one and compares by value; this
     * stub has neither.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
