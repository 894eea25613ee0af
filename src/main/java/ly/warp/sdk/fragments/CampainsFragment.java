package ly.warp.sdk.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ly.warp.sdk.R;
import ly.warp.sdk.activities.WarpViewActivity;
import ly.warp.sdk.io.models.Campaign;
import ly.warp.sdk.utils.WarplyManagerHelper;
import ly.warp.sdk.views.adapters.ActiveCampaignsAdapter;

/**
 * Lists the active campaigns and opens a campaign's index URL when its row is tapped.
 */
public class CampainsFragment extends Fragment {

    // Factory method for CampainsFragment
    @NonNull
    public static Fragment newInstance() {
        return new CampainsFragment();
    }

    /**
     * A public no-argument constructor is needed so the system can recreate the fragment.
     */
    public CampainsFragment() {
        //Empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize our view
        return inflater.inflate(R.layout.fragment_campaigns, container, false);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe() is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recycler view that holds our active campaigns
        RecyclerView recyclerCampaigns = view.findViewById(R.id.rv_active_campaigns);

        // Create a new vertical linear layout
        recyclerCampaigns.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Create a new adapter to hold our active campaign items
        ActiveCampaignsAdapter adapterCampaigns = new ActiveCampaignsAdapter(getContext(), WarplyManagerHelper.getCampaignList());

        // The adapter receives the list object from WarplyManagerHelper.getCampaignList()
        // directly, not a copy. Taps are observed only after the adapter is attached, and each
        // tapped campaign starts WarpViewActivity with its index URL.
        recyclerCampaigns.setAdapter(adapterCampaigns);

        // Handle our recycler view clicks here
        adapterCampaigns.getPositionClicks()
                .doOnNext(c -> startActivity(WarpViewActivity.createIntentFromURL(getContext(), c.getIndexUrl())))
                .doOnError(e -> {
                    // Errors are ignored
                })
                .subscribe();

    }

    // On fragment destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
