// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    /**
     * The library throws if maps is not yet initialized; this stub never checks.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
