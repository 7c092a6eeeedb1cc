/*
 * Acts as a payment hub: each header button starts one picker or recharge activity with no extras,
 * and a one-page pager with a tab shows FragmentTransactionHistory. A deep link that carries a
 * gift_id does not show this screen; it hands its extras to the rewards activity and finishes
 * before any layout is inflated. The help button dials the help center number from the stored
 * config when there is one.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.fragments.payouts.FragmentTransactionHistory;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityEntitySelectBinding;

/**
 * Pick whom to pay: the header buttons open
 * the party, supplier, driver and shop pickers, FASTag and fuel card recharge; below, the online
 * payment history (FragmentTransactionHistory).
 */
public class ActivityEntitySelect extends BaseActivity {

    ActivityEntitySelectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registry names this screen first for /rewards/{gift_id}; the link's gift opens on the
        // rewards page, which reads it and shows its scratch card.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false) && getIntent().getStringExtra("gift_id") != null) {
            // putExtras copies every extra of the incoming intent, including gift_id and the
            // deep-link flag, to the rewards screen.
            startActivity(new Intent(this, com.cydaren.app.ui.activities.rewards.ActivityRewards.class).putExtras(getIntent()));
            finish();
            // The return stops onCreate before inflating and wiring views that would never be
            // seen.
            return;
        }
        binding = ActivityEntitySelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.messageTitle.setText(R.string.transport_pay);
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.toolbar);
        // Each button starts its screen through open(), with no extras and no result expected.
        binding.button.partyButton.setOnClickListener(v -> open(ActivitySelectCustomerToPay.class));
        binding.button.supplierButton.setOnClickListener(v -> open(ActivitySelectVendorToPay.class));
        binding.button.driverButton.setOnClickListener(v -> open(ActivityBulkPayoutDriverSelection.class));
        binding.button.shopButton.setOnClickListener(v -> open(ActivitySelectShopToPay.class));
        binding.button.fastTagButton.setOnClickListener(v -> open(ActivitySelectVehicleToFasTagReCharge.class));
        binding.button.fuelCardButton.setOnClickListener(v -> open(ActivityFuelCardVehicles.class));
        binding.button.fuelCardButton.setVisibility(View.VISIBLE); // the payment history's header, which shares the layout, has no fuel card action
        binding.button.helpButton.setOnClickListener(v -> {
            // When the config or its help center number is missing, the tap does nothing and shows
            // no message.
            Config config = SharedPrefUtils.getConfig();
            if (config != null && config.getHelpCenterNumber() != null) {
                openDailer(mContextActivity, config.getHelpCenterNumber(), "entity_select", "help");
            }
        });
        // The history link in the shared header is hidden because the history is already shown in
        // the pager below.
        binding.button.transactionHistoryLyt.setVisibility(View.GONE);
        // FragmentPagerAdapter calls getItem only when the manager has no fragment for that page,
        // so a restored history fragment is reused instead of replaced.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return FragmentTransactionHistory.newInstance();
            }

            @Override
            public int getCount() {
                // One page, so the tab layout shows a single tab.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.transport_pay);
            }
        });
        // The tab's label comes from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(mContextActivity, screen));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
