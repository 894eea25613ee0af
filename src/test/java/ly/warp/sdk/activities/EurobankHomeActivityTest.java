/*
 * Robolectric tests of the home screen, driven the way a host app would drive it. Campaigns go in
 * through WarplyManagerHelper before the activity is built. Each step then idles the main looper
 * so that posted fragment commits, image loads and map callbacks run before anything is asserted.
 * The map checks read what the screen told the maps stubs, because those stubs record settings and
 * markers in public fields.
 */
package ly.warp.sdk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import ly.warp.sdk.R;
import ly.warp.sdk.fragments.CampainsFragment;
import ly.warp.sdk.fragments.MapFragment;
import ly.warp.sdk.io.models.Campaign;
import ly.warp.sdk.utils.WarplyManagerHelper;
import ly.warp.sdk.utils.constants.WarpConstants;
import ly.warp.sdk.views.adapters.ActiveCampaignsAdapter;

@RunWith(RobolectricTestRunner.class)
public class EurobankHomeActivityTest {

    /**
     * Robolectric leaves work posted to the main looper paused until asked. Fragment transactions,
     * delivered image loads and the stubs' posted map callbacks only take effect after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The host's part: hand in the campaigns, then start the home screen
    private static EurobankHomeActivity start(Campaign... campaigns) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that the helper can hold
        // and that can later be added to. It is set before the activity is built so the list is in
        // place when the screen first shows.
        WarplyManagerHelper.setCampaignList(new ArrayList<>(Arrays.asList(campaigns)));
        EurobankHomeActivity activity = Robolectric.buildActivity(EurobankHomeActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(EurobankHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    /**
     * Robolectric does not lay views out by itself. The list is measured and placed at a fixed
     * 480x800 pixels; without this the RecyclerView has no child rows and getChildAt returns null.
     */
    private static RecyclerView laidOutList(EurobankHomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_active_campaigns);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static Campaign campaign(int i, String logoUrl) {
        return new Campaign("Title " + i, "Subtitle " + i, logoUrl, "https://campaigns.test/" + i);
    }

    @Test
    public void homeScreenStartsOnTheCampaignsList() {
        EurobankHomeActivity activity = start(campaign(1, ""), campaign(2, ""));

        // The visible toggle is the one that switches away: clicking ll_filter_list leads to the
        // map, as the next test shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_map).getVisibility());
        assertTrue(shown(activity) instanceof CampainsFragment);
    }

    @Test
    public void togglesSwapTheFragmentsAndBackReturnsToThePreviousOne() {
        EurobankHomeActivity activity = start(campaign(1, ""));

        activity.findViewById(R.id.ll_filter_list).performClick();
        idle();
        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_map).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_list).getVisibility());

        activity.findViewById(R.id.ll_filter_map).performClick();
        idle();
        assertTrue(shown(activity) instanceof CampainsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_map).getVisibility());

        // Back pops the last transaction, so after list, map, list it returns to the map. The
        // toggles must follow the shown fragment, not only the click that last set them.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_map).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_list).getVisibility());
    }

    @Test
    public void recreatingKeepsTheShownFragmentAloneWithItsToggle() {
        // Built without start(), so whatever campaign list an earlier test left in the helper is
        // used; only fragment state matters here.
        ActivityController<EurobankHomeActivity> controller = Robolectric.buildActivity(EurobankHomeActivity.class).setup();
        controller.get().findViewById(R.id.ll_filter_list).performClick();
        idle();

        // recreate() saves state, destroys the activity and rebuilds it, and the FragmentManager
        // restores the map fragment on its own. The count of 1 fails if creation adds another
        // fragment to fl_fragment regardless of restored state.
        EurobankHomeActivity activity = controller.recreate().get();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_fragment).count());
        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_map).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_list).getVisibility());
    }

    @Test
    public void listShowsEachCampaignAndLoadsOnlyGivenLogos() throws Exception {
        File logo = File.createTempFile("logo", ".png");
        try (InputStream png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.map_pin)) {
            Files.write(logo.toPath(), png.readAllBytes());
        }
        EurobankHomeActivity activity = start(campaign(1, "file://" + logo.getAbsolutePath()), campaign(2, ""));

        RecyclerView list = laidOutList(activity);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals("Title " + (i + 1), ((TextView) row.findViewById(R.id.tv_campaign_title)).getText().toString());
            assertEquals("Subtitle " + (i + 1), ((TextView) row.findViewById(R.id.tv_campaign_subtitle)).getText().toString());
        }
        ImageView loaded = list.getChildAt(0).findViewById(R.id.iv_campaign_image);
        // The image loads off the main thread. The test polls up to 100 times, 50 ms apart (about
        // 5 seconds), idling each time so a finished load can be delivered to the view.
        for (int tries = 0; loaded.getDrawable() == null && tries < 100; tries++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(loaded.getDrawable());
        // A recycled row bound to a campaign without a logo shows no logo
        ((ActiveCampaignsAdapter) list.getAdapter()).onBindViewHolder(
                (ActiveCampaignsAdapter.ActiveCampaignsViewHolder) list.getChildViewHolder(list.getChildAt(0)), 1);
        assertNull(loaded.getDrawable());
        ImageView empty = list.getChildAt(1).findViewById(R.id.iv_campaign_image);
        // No Glide target tag on the logo-less row means no load was ever started for it, not
        // merely one that produced nothing.
        assertNull(empty.getTag(R.id.glide_custom_view_target_tag));
        assertNull(empty.getDrawable());
    }

    @Test
    public void tappingARowOpensItsIndexUrlInTheWebView() {
        EurobankHomeActivity activity = start(campaign(1, ""), campaign(2, ""));

        laidOutList(activity).getChildAt(1).performClick();

        // Robolectric only records the started intent and launches nothing, so the test builds
        // WarpViewActivity from that intent itself. setContentView makes the WebView the only
        // child of android.R.id.content.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarpViewActivity.class.getName(), intent.getComponent().getClassName());
        WarpViewActivity view = Robolectric.buildActivity(WarpViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://campaigns.test/2", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Exactly ten markers after every draw means old pins are cleared before new ones are added.
     * Each pin must lie inside the bounds, edges included, and carry the pin-name title and a
     * 160x140 icon bitmap.
     */
    private static void assertTenPinsInside(EurobankHomeActivity activity, GoogleMap map, LatLngBounds bounds) {
        assertEquals(10, map.markers.size());
        for (MarkerOptions pin : map.markers) {
            assertTrue(pin.position.latitude >= bounds.southwest.latitude && pin.position.latitude <= bounds.northeast.latitude);
            assertTrue(pin.position.longitude >= bounds.southwest.longitude && pin.position.longitude <= bounds.northeast.longitude);
            assertEquals(activity.getString(R.string.eurobank_pin_name), pin.title);
            assertEquals(160, pin.icon.bitmap.getWidth());
            assertEquals(140, pin.icon.bitmap.getHeight());
        }
    }

    @Test
    public void mapShowsGreeceAndRedrawsPinsWhereTheCameraStops() {
        EurobankHomeActivity activity = start();
        activity.findViewById(R.id.ll_filter_list).performClick();
        idle();
        // The map is a SupportMapFragment nested in the shown fragment's child manager under
        // mv_shops; the stub hands every caller the same GoogleMap.
        SupportMapFragment mapView = (SupportMapFragment) shown(activity).getChildFragmentManager().findFragmentById(R.id.mv_shops);
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(googleMap -> map[0] = googleMap);
        // The stub posts onMapReady, and then the load callback, to the main looper. This idle
        // runs the test's callback, the screen's own and the load step they queue.
        idle();

        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map[0].mapType);
        assertEquals(6.2f, map[0].minZoom, 0f);
        assertEquals(WarpConstants.GREECE_BOUNDS, map[0].targetBounds);
        assertTrue(map[0].getUiSettings().zoomControlsEnabled && map[0].getUiSettings().zoomGesturesEnabled);
        assertTrue(!map[0].getUiSettings().compassEnabled && !map[0].getUiSettings().myLocationButtonEnabled
                && !map[0].getUiSettings().mapToolbarEnabled && !map[0].getUiSettings().tiltGesturesEnabled
                && !map[0].getUiSettings().rotateGesturesEnabled);
        // The first camera move fits Greece with 48 pixels of padding. In the stub, that move also
        // sets the visible region in which the first ten pins are placed.
        assertEquals(WarpConstants.GREECE_BOUNDS, map[0].lastCameraUpdate.bounds);
        assertEquals(48, map[0].lastCameraUpdate.padding);
        assertTenPinsInside(activity, map[0], WarpConstants.GREECE_BOUNDS);

        LatLngBounds athens = new LatLngBounds(new LatLng(37.9, 23.6), new LatLng(38.1, 23.9));
        // The stub posts camera-idle after animateCamera returns, so idling fires it. All ten pins
        // must then be redrawn inside the small Athens box rather than across Greece.
        map[0].animateCamera(CameraUpdateFactory.newLatLngBounds(athens, 0));
        idle();
        assertTenPinsInside(activity, map[0], athens);
    }
}
