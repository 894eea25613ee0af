// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps.model;

public class VisibleRegion {

    public final LatLngBounds latLngBounds;

    /**
     * The library's constructor also takes the four corner points; this one takes only the bounds.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
