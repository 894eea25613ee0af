package ly.warp.sdk.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ly.warp.sdk.R;
import ly.warp.sdk.fragments.CampainsFragment;
import ly.warp.sdk.fragments.MapFragment;

/**
 * Shows either the campaigns list or the map in fl_fragment, with two toggles of which only one is
 * visible at a time.
 */
public class EurobankHomeActivity extends FragmentActivity implements View.OnClickListener{

    private LinearLayout mLlList;
    private LinearLayout mLlMap;
    private Fragment mFragmentToSet = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eurobank_home);

        // Get our view fields
        mLlList = findViewById(R.id.ll_filter_list);
        mLlMap = findViewById(R.id.ll_filter_map);

        // Set view listeners
        mLlList.setOnClickListener(this);
        mLlMap.setOnClickListener(this);

        // Initializers
        initViews();
        // Back pops a fragment, so the toggles follow it again
        getSupportFragmentManager().addOnBackStackChangedListener(this::initViews);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    // Show the toggle that matches the fragment shown, and the campaigns fragment initially
    private void initViews() {
        // A recreated activity gets its fragment back from the fragment manager
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);

        // The visibility must match the fragment shown, because onClick picks the
        // next fragment from which toggle was tapped.
        mLlList.setVisibility(shown instanceof MapFragment ? View.GONE : View.VISIBLE);
        mLlMap.setVisibility(shown instanceof MapFragment ? View.VISIBLE : View.GONE);

        if (shown != null) {
            return;
        }

        mFragmentToSet = CampainsFragment.newInstance();

        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, mFragmentToSet).commit();

    }

    // View click listener
    @Override
    public void onClick(View v) {
        // Tapping the visible toggle hides it, shows the other one, and swaps in the other
        // fragment.
        if(v.getId() == R.id.ll_filter_list){
            mLlList.setVisibility(View.GONE);
            mLlMap.setVisibility(View.VISIBLE);

            mFragmentToSet = MapFragment.newInstance();

            // replace removes the current fragment from the container, and addToBackStack lets
            // Back restore the previous one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, mFragmentToSet)
                    .addToBackStack(null)
                    .commit();

        }else  if(v.getId() == R.id.ll_filter_map){
            mLlList.setVisibility(View.VISIBLE);
            mLlMap.setVisibility(View.GONE);

            mFragmentToSet = CampainsFragment.newInstance();

            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, mFragmentToSet)
                    .addToBackStack(null)
                    .commit();

    }
}
}
