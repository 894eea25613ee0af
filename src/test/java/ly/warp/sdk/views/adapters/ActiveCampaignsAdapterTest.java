/*
 * Robolectric tests of the campaign adapter alone, with no RecyclerView attached. They read the
 * row count and items directly and count change notices through a registered observer.
 */
package ly.warp.sdk.views.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import ly.warp.sdk.io.models.Campaign;

@RunWith(RobolectricTestRunner.class)
public class ActiveCampaignsAdapterTest {

    private final Campaign first = new Campaign("A", "a", "", "https://campaigns.test/a");
    private final Campaign second = new Campaign("B", "b", "", "https://campaigns.test/b");

    @Test
    public void updateDataReplacesTheRowsAndNotifies() {
        ArrayList<Campaign> campaigns = new ArrayList<>(Arrays.asList(first));
        ActiveCampaignsAdapter adapter = new ActiveCampaignsAdapter(RuntimeEnvironment.getApplication(), campaigns);
        // A one-element array, so the anonymous observer can increment it. onChanged is the
        // observer call for a full data-set change, so one updateData must give exactly one call.
        int[] changes = new int[1];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.updateData(new ArrayList<>(Arrays.asList(second, first)));

        assertEquals(1, changes[0]);
        assertEquals(2, adapter.getItemCount());
        assertSame(second, adapter.getItem(0));
        assertSame(first, adapter.getItem(1));
        // Reading past the last row throws rather than returning null.
        assertThrows(IndexOutOfBoundsException.class, () -> adapter.getItem(2));

        // Refreshing from the list the adapter already holds keeps its rows
        adapter.updateData(campaigns);
        assertEquals(2, changes[0]);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void nullListCountsAsNoRows() {
        // A null list is accepted at construction and reports zero rows instead of throwing.
        assertEquals(0, new ActiveCampaignsAdapter(RuntimeEnvironment.getApplication(), null).getItemCount());
    }
}
