// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps.model;

public class MarkerOptions {

    public LatLng position;
    /**
     * The anchor defaults to 0,0 here; the library defaults to the bottom centre, 0.5 and 1.0.
     */
    public float anchorU;
    public float anchorV;
    public String title;
    public BitmapDescriptor icon;
    public String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
