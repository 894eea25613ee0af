package ly.warp.sdk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import ly.warp.sdk.R;
import ly.warp.sdk.fragments.CampainsFragment;
import ly.warp.sdk.io.models.Campaign;
import ly.warp.sdk.utils.WarplyManagerHelper;

@RunWith(RobolectricTestRunner.class)
public class EurobankHomeActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The host's part: hand in the campaigns, then start the home screen
    private static EurobankHomeActivity start(Campaign... campaigns) {
        WarplyManagerHelper.setCampaignList(new ArrayList<>(Arrays.asList(campaigns)));
        EurobankHomeActivity activity = Robolectric.buildActivity(EurobankHomeActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(EurobankHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    private static Campaign campaign(int i, String logoUrl) {
        return new Campaign("Title " + i, "Subtitle " + i, logoUrl, "https://campaigns.test/" + i);
    }

    @Test
    public void homeScreenStartsOnTheCampaignsList() {
        EurobankHomeActivity activity = start(campaign(1, ""), campaign(2, ""));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_map).getVisibility());
        assertTrue(shown(activity) instanceof CampainsFragment);
    }
}
