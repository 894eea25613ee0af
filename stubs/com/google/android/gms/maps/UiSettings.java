// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps;

public class UiSettings {

    /**
     * All start false here; the library starts gestures and the compass enabled, so only explicit
     * calls read true.
     */
    public boolean zoomControlsEnabled;
    public boolean zoomGesturesEnabled;
    public boolean compassEnabled;
    public boolean myLocationButtonEnabled;
    public boolean mapToolbarEnabled;
    public boolean tiltGesturesEnabled;
    public boolean rotateGesturesEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
