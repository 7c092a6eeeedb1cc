/*
 * Hosts the transaction-history fragment under a toolbar with a back arrow. onCreate locks the
 * screen to portrait, except on API 26, inflates the rewards layout binding and calls setViews.
 * setViews sets the toolbar title and places a new FragmentTransactionHistory in the
 * frame_fragment container.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.payouts.FragmentTransactionHistory;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityRewardsBinding;

public class ActivityMoneyTransfer extends BaseActivity {


    ActivityRewardsBinding binding;


    private void setFragment() {

        Fragment mFragment = (FragmentTransactionHistory.newInstance());
        // replace removes any fragment already in the container, so repeated calls leave a single
        // history fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, mFragment).commit();
    }

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed to portrait on every API level except O (26).
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = ActivityRewardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home arrow finishes the screen without setting a result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        if (binding != null ) {

            binding.layoutAppbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.transport_pay));
            binding.layoutAppbar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.layoutAppbar.toolbar);
            setFragment();
        }
    }
}
