/*
 * Hosts FragmentTransactionHistory in its frame under a toolbar titled transport_pay, with a back
 * arrow that closes the activity.
 */
package com.cydaren.app.ui.activities.payment;

import android.os.Bundle;
import android.view.MenuItem;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.payouts.FragmentTransactionHistory;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTransactionHistoryBinding;

/**
 * Online payment history (Home link /transaction-history, wallet card, after a bulk payout):
 * hosts FragmentTransactionHistory.
 */
public class ActivityTransactionHistory extends BaseActivity {

    ActivityTransactionHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.transport_pay);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        // replace() swaps any fragment restored after a recreate for a fresh instance, so the
        // frame never holds two history fragments.
        getSupportFragmentManager().beginTransaction().replace(binding.frameFragment.getId(), FragmentTransactionHistory.newInstance()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home closes the activity, and the event is still passed to the superclass, whose result
        // is returned.
        return super.onOptionsItemSelected(item);
    }
}
