/*
 * Checks that the helper keeps the host's list by reference: the getter returns the very list set,
 * and adding through the getter changes the caller's list.
 */
package ly.warp.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;

import ly.warp.sdk.io.models.Campaign;

public class WarplyManagerHelperTest {

    @Test
    public void hostHandsInItsCampaignList() {
        ArrayList<Campaign> campaigns = new ArrayList<>();
        campaigns.add(new Campaign("A", "a", "", "https://campaigns.test/a"));
        WarplyManagerHelper.setCampaignList(campaigns);
        assertSame(campaigns, WarplyManagerHelper.getCampaignList());

        // Handing back the list from the getter, then a new one, loses no campaign
        WarplyManagerHelper.getCampaignList().add(new Campaign("B", "b", "", "https://campaigns.test/b"));
        WarplyManagerHelper.setCampaignList(WarplyManagerHelper.getCampaignList());
        // Replacing the list only swaps the reference the helper holds, so the caller's list still
        // has A and B, size 2.
        WarplyManagerHelper.setCampaignList(new ArrayList<>());
        assertEquals(2, campaigns.size());
    }
}
