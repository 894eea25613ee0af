/*
 * Shared constants; the map tests expect GREECE_BOUNDS both as the camera-target limit and as the
 * first camera fit.
 */
package ly.warp.sdk.utils.constants;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class WarpConstants {

    // The box of Greece, south-west to north-east
    public static final LatLngBounds GREECE_BOUNDS = new LatLngBounds(
            new LatLng(34.75261, 19.33079), new LatLng(41.97761, 28.62522));
}
