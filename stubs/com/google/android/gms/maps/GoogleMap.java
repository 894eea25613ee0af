// Stand-in for Google's maps library, which draws only through Google Play services on a device.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/** Keeps what it is told, where a test can read it; a camera move shows its bounds at once. */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public int mapType;
    public float minZoom;
    public LatLngBounds targetBounds;
    public CameraUpdate lastCameraUpdate;
    public VisibleRegion visibleRegion;
    public final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMapLoadedCallback loadedCallback;
    private OnCameraIdleListener idleListener;

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    void load() {
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    // The camera stops after the caller returns
    public void animateCamera(CameraUpdate update) {
        lastCameraUpdate = update;
        // The visible region becomes exactly the update's bounds, ignoring padding and screen
        // shape. On a device, the fitted view is usually wider.
        visibleRegion = new VisibleRegion(update.bounds);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    public Projection getProjection() {
        // Before any camera move this holds a null region, which the library never returns.
        return new Projection(visibleRegion);
    }

    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }
}
