package ly.warp.sdk.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Random;

import ly.warp.sdk.R;
import ly.warp.sdk.utils.constants.WarpConstants;

/**
 * A Google map whose camera centre is held inside Greece, filled with randomly placed pins that
 * are regenerated every time the camera stops.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraIdleListener {

    /**
     * The default minimum zoom preference for the map view
     */
    public static final float DEFAULT_LOCATION_ZOOM = 6.2f;

    /**
     * Minimum latitude of Greece
     */
    private static final double MIN_LATITUDE = 34.75261;
    /**
     * Maximum latitude of Greece
     */
    private static final double MAX_LATITUDE = 41.97761;
    /**
     * Minimum longitude of Greece
     */
    private static final double MIN_LONGITUDE = 19.33079;
    /**
     * Maximum longitude of Greece
     */
    private static final double MAX_LONGITUDE = 28.62522;


    // The support map fragment needed to display our map
    private SupportMapFragment mMapFragment;

    // The google map object
    private GoogleMap mMap;

    // Factory method for MapFragment
    @NonNull
    public static Fragment newInstance() {
        return new MapFragment();
    }

    // Enforce public empty constructor
    public MapFragment(){
        // Empty constructor
    }
    /**
     * Create our fragment view. Initialize it
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Initialize our view
        return inflater.inflate(R.layout.fragment_map, container, false);

    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // mv_shops must be a SupportMapFragment in this fragment's child fragment manager,
        // otherwise the cast fails or getMapAsync is called on null.
        super.onViewCreated(view, savedInstanceState);

        // Set up the map here.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mv_shops);

        // Actually initialize the async map view
        mMapFragment.getMapAsync(this);

    }

    // On fragment destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    // Configure the map once it is ready
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap){
        // mMap stays null until this callback runs, and both listeners below are registered only
        // after it is assigned.
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The user cannot zoom out below 6.2, and setLatLngBoundsForCameraTarget limits only the
        // camera centre to GREECE_BOUNDS, not the whole visible area.
        mMap.setMinZoomPreference(DEFAULT_LOCATION_ZOOM);

        // Set map bounds to warp constants Greece bounds
        mMap.setLatLngBoundsForCameraTarget(WarpConstants.GREECE_BOUNDS);

        mMap.getUiSettings().setZoomControlsEnabled(true);

        mMap.getUiSettings().setZoomGesturesEnabled(true);

        mMap.getUiSettings().setCompassEnabled(false);

        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        mMap.getUiSettings().setMapToolbarEnabled(false);

        mMap.getUiSettings().setTiltGesturesEnabled(false);

        mMap.getUiSettings().setRotateGesturesEnabled(false);

        // newLatLngBounds needs a laid-out map, so the first camera move waits for onMapLoaded
        // instead of running here.
        mMap.setOnMapLoadedCallback(this);

        // Every camera stop clears the map and draws new pins, including the stop at the end of
        // the animation started in onMapLoaded, which replaces the pins added there.
        mMap.setOnCameraIdleListener(this);

    }

    @Override
    public void onMapLoaded() {

        // Animates to GREECE_BOUNDS with 48 pixels of padding, then adds ten random pins across
        // Greece.
        if(mMap != null){

            // Create new camera update
                            CameraUpdate camUpdate = CameraUpdateFactory
                                    // Set our camera bounds, padded
                                    .newLatLngBounds(WarpConstants.GREECE_BOUNDS, 48);
            // Animate camera update
                            mMap.animateCamera(camUpdate);

            // Generate some markers on the map
                            ArrayList<LatLng> generatedLatLngList = generateRandomLatLng(10);

            // Add generated markers to map
                            addCustomMarkersToMap(generatedLatLngList);
        }

    }


    /**
     * Camera idle callback
     * - handle our markers here, based on current visible screen region
     *
     * */
    @Override
    public void onCameraIdle() {

        // Get the current visible region of the screen
        VisibleRegion visibleRegion = mMap.getProjection().getVisibleRegion();

        // Generate some random markers within the visible region
        ArrayList<LatLng> generatedLatLngList = generateRandomLatLng(10, visibleRegion);

        // Clear the map
        mMap.clear();

        // Add generated markers to map
        addCustomMarkersToMap(generatedLatLngList);
    }


    /**
     * Add markers to map using our custom markers
     *
     * @param generatedLatLngList : The arraylist of marker positions
     * */
    private void addCustomMarkersToMap(ArrayList<LatLng> generatedLatLngList) {
        // Create the icon
        BitmapDescriptor customMarkerIcon = getBitmapDescriptorFromDrawable(ContextCompat.getDrawable(getContext(), R.drawable.map_pin));

        // Loop all pins
        for (LatLng pin : generatedLatLngList) {

            // Add our marker to map
            mMap.addMarker(new MarkerOptions()
                    .position(pin)
                    .anchor(0.5f, 0.5f)
                    .title(getString(R.string.eurobank_pin_name))
                    .icon(customMarkerIcon)
                    .snippet(String.valueOf(Math.random()))
            );
        }
    }

    // Generates random marker positions within the bounds of Greece
    private ArrayList<LatLng> generateRandomLatLng(int count) {

        // Latitude and longitude are drawn independently and uniformly inside the box, so count 0
        // or less returns an empty list. Example: nextDouble() of 0.5 gives latitude 34.75261 +
        // 7.225 * 0.5 = 38.36511.
        ArrayList<LatLng> latLngList = new ArrayList<>();
        Random random = new Random();

        for (int i = 0; i < count; i++) {
            double latitude = MIN_LATITUDE + (MAX_LATITUDE - MIN_LATITUDE) * random.nextDouble();
            double longitude = MIN_LONGITUDE + (MAX_LONGITUDE - MIN_LONGITUDE) * random.nextDouble();
            latLngList.add(new LatLng(latitude, longitude));
        }
        return latLngList;
    }

    // Generates random marker positions within the given visible region
    private ArrayList<LatLng> generateRandomLatLng(int count, VisibleRegion visibleRegion) {

        ArrayList<LatLng> latLngList = new ArrayList<>();
        Random random = new Random();

        for (int i = 0; i < count; i++) {
            // Uses the bounding box of the visible region. Since tilt and rotation are disabled,
            // that box matches the screen.
            double latitude = visibleRegion.latLngBounds.southwest.latitude + (visibleRegion.latLngBounds.northeast.latitude - visibleRegion.latLngBounds.southwest.latitude) * random.nextDouble();
            double longitude = visibleRegion.latLngBounds.southwest.longitude + (visibleRegion.latLngBounds.northeast.longitude - visibleRegion.latLngBounds.southwest.longitude) * random.nextDouble();
            latLngList.add(new LatLng(latitude, longitude));
        }
        return latLngList;
    }

    /**
     * Helper method to get bitmap descriptor from a drawable. Needed to load our custom drawable
     * assets in markers
     *
     * */
    private BitmapDescriptor getBitmapDescriptorFromDrawable(Drawable drawable) {
        // The pin is rasterised at 160x140 pixels whatever the drawable's own size or the screen
        // density. setBounds stretches the drawable to fill the whole bitmap.
        Canvas canvas = new Canvas();

        // Create the bitmap
        Bitmap bitmap = Bitmap.createBitmap(160, 140, Bitmap.Config.ARGB_8888);
        // Set the bitmap to canvas
        canvas.setBitmap(bitmap);
        // Set the bounds, in pixels, for the new map pin marker
        drawable.setBounds(0, 0, 160, 140);
        // Draw the represented drawable on the canvas
        drawable.draw(canvas);
        // Get the bitmap descriptor
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

}
