// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdate {

    /**
     * Public only in this stub; the library's CameraUpdate exposes no fields.
     */
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
