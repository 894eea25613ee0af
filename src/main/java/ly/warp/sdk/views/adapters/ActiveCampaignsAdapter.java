package ly.warp.sdk.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import ly.warp.sdk.R;
import ly.warp.sdk.io.models.Campaign;

/**
 * Binds campaigns to rows and publishes each tapped row's Campaign through a subject.
 */
public class ActiveCampaignsAdapter extends RecyclerView.Adapter<ActiveCampaignsAdapter.ActiveCampaignsViewHolder> {

    private Context mContext;
    private ArrayList<Campaign> mCampaigns;

    /**
     * A PublishSubject delivers only to subscribers present when a tap happens, and earlier taps
     * are not kept.
     */
    private final PublishSubject<Campaign> onClickSubject = PublishSubject.create();

    public ActiveCampaignsAdapter(Context context, ArrayList<Campaign> campaignList) {
        this.mContext = context;
        this.mCampaigns = campaignList;
    }


    public class ActiveCampaignsViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvCampaignSubtitle;

        private TextView mTvCampaignTitle;

        private ImageView mIvCampaignImage;

        public ActiveCampaignsViewHolder(View view) {
            super(view);

            mIvCampaignImage = view.findViewById(R.id.iv_campaign_image);

            mTvCampaignTitle = view.findViewById(R.id.tv_campaign_title);

            mTvCampaignSubtitle = view.findViewById(R.id.tv_campaign_subtitle);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(mCampaigns == null){
            return 0;
        }
        return mCampaigns.size();
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0..size-1.
     */
    public Campaign getItem(int position){
        return mCampaigns.get(position);
    }

    /**
     * Clears and refills the constructor's list in place, so a list shared with
     * WarplyManagerHelper changes too. items is copied first, as it may be that same list.
     */
    public void updateData(ArrayList<Campaign> items){
        ArrayList<Campaign> newItems = new ArrayList<>(items);
        // Clear all data
        mCampaigns.clear();
        // Append new data
        mCampaigns.addAll(newItems);
        // Notify resource set changes
        notifyDataSetChanged();
    }

    @Override
    public ActiveCampaignsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.active_campaign_layout, parent, false);

        return new ActiveCampaignsViewHolder(itemView);
    }

    /**
     * The logo is loaded only for a non-empty URL, else cleared, and DiskCacheStrategy.DATA caches the
     * downloaded source data on disk.
     */
    @Override
    public void onBindViewHolder(final ActiveCampaignsViewHolder holder, final int position) {

        // Get our campaign item
        final Campaign campaignItem = mCampaigns.get(position);

        // Set the view title
        holder.mTvCampaignTitle.setText(campaignItem.getTitle());

        // Set the subtitle
        holder.mTvCampaignSubtitle.setText(campaignItem.getSubtitle());

        // Load our image in the image view
        if (!TextUtils.isEmpty(campaignItem.getLogoUrl())) {
            // Load the icon via glide
            Glide.with(mContext)
                    .load(campaignItem.getLogoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.mIvCampaignImage);
        } else {
            // A recycled row must not keep the logo of the campaign it showed before
            Glide.with(mContext).clear(holder.mIvCampaignImage);
        }

        // The listener captures the campaign bound now, and rebinding a recycled holder replaces
        // it.
        holder.itemView.setOnClickListener(v -> onClickSubject.onNext(campaignItem));

    }

    public Observable<Campaign> getPositionClicks() {
        // Each call wraps the subject in a new cached Observable. It sees taps only from its first
        // subscription on and replays them to later subscribers of that same Observable.
        return onClickSubject.cache();
    }
}
