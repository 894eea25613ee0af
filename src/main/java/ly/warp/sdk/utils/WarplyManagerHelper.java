package ly.warp.sdk.utils;

import java.util.ArrayList;

import ly.warp.sdk.io.models.Campaign;

/**
 * A process-wide static holder for the campaign list.
 */
public class WarplyManagerHelper {

    // Our master campaign list
    private static ArrayList<Campaign> mCampaignList = new ArrayList<>();

    /**
     * Getter method for our master list
     *
     * @return ArrayList<{@link Campaign}>
     */
    public static ArrayList<Campaign> getCampaignList() {
        // Returns the stored list itself, not a copy, so changes made by a caller are seen by
        // every holder of it.
        return mCampaignList;
    }

    /**
     * Setter method for our master list
     *
     * @param items: The arraylist to set as our master
     */
    public static void setCampaignList(ArrayList<Campaign> items) {
        // Set the arraylist as our campaign list
        mCampaignList = items;
    }
}
