/*
 * Shows one party's name, current balance and a list that starts with the opening balance row and
 * continues with one row per month. The party's id comes from the launching bundle, or from the
 * deep link's string id when the activity opens from a link. Two independent requests fill the
 * screen: getCustomer fills the header and payment button, and getData fills the list; their
 * replies can arrive in either order. Saving a payment through the button returns RESULT_OK, which
 * makes both requests run again so the header and rows show the new figures.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.party.PartyPnlReportAdapter;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GetPnlMonthWiseResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPartyMonthlyBalanceBinding;

import java.util.ArrayList;

/**
 * A party's balance month by month: trips started and settled, revenue, payments, collection and
 * balance of each month, after its opening balance. Takes "customerId" (or the "customer_id" of a
 * deep link); the button records a payment of the party.
 */
public class ActivityPartyMonthlyBalance extends BaseActivity {

    ActivityPartyMonthlyBalanceBinding binding;
    PartyPnlReportAdapter adapter;
    /**
     * Stays 0 when there is no bundle or no "customerId" extra, and both requests then go out with
     * id 0.
     */
    long customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartyMonthlyBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "party_monthly_balance";
        if (intentBundle != null) {
            customerId = intentBundle.getLong("customerId");
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                // For a deep link, the string id under "customer_id" replaces the long read just
                // above.
                customerId = Utils.convertStingToLong(intentBundle.getString("customer_id"));
                String uri = intentBundle.getString("deep_link_uri");
                // The help video is fetched only when the link's URI contains "help"; other links
                // just open the report.
                if (uri != null && uri.contains("help")) {
                    getHelpVideo(pageName, mContextActivity, true);
                }
            }
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.loadMoreProgress.setVisibility(View.GONE);
        // A tap adds the row's position to the adapter's selectedRevenueList or takes it out if
        // present, so a second tap undoes the first.
        adapter = new PartyPnlReportAdapter(mContextActivity, (position, view) -> {
            if (adapter.selectedRevenueList.contains(position)) {
                // The value is boxed with Integer.valueOf because remove(int) would drop the
                // element at that index instead of the matching position.
                adapter.selectedRevenueList.remove(Integer.valueOf(position));
            } else {
                adapter.selectedRevenueList.add(position);
            }
            // Only the tapped row is rebound, so the other rows keep their state.
            adapter.notifyItemChanged(position);
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // Pull to refresh reloads only the monthly list; the header from getCustomer is not
        // fetched again.
        binding.swipeRefreshLayout.setOnRefreshListener(this::getData);
        binding.fab.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
            intent.putExtra("customerId", customerId);
            // 5656 is the request code that onActivityResult checks before reloading.
            startActivityForResult(intent, 5656);
        });
        getCustomer();
        getData();
    }

    private void getCustomer() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomer("" + customerId).enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(CustomerCreateResponse response) {
                // The reply can arrive after the screen is left, so views are touched only while
                // isOnScreen holds.
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    binding.messageTitle.setText(response.getResponse().getName());
                    Utils.setPrice(binding.balanceAmountTv, response.getResponse().getPartyBalance(), mContextActivity);
                    // as on the party page: no payment to add while nothing is due (the form takes none over the balance)
                    binding.fab.setVisibility(Utils.convertStingToDouble(response.getResponse().getPartyBalance()) > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void getData() {
        // isOnProcess stays true until one of the two callbacks below clears it.
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).party_monthly_balance(customerId).enqueue(new RetroCustumCallBack<GetPnlMonthWiseResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetPnlMonthWiseResponse response) {
                // isOnProcess is cleared before the isOnScreen check, so it is reset even when the
                // screen has gone.
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    // Example: with an opening balance and three months the list gets four rows,
                    // opening balance first; with neither, the list is empty and emptyLayout
                    // shows.
                    ArrayList<MonthlyBalanceItem> items = new ArrayList<>();
                    if (response.getResponse().getOpeningBalance() != null) {
                        items.add(response.getResponse().getOpeningBalance());
                    }
                    if (response.getResponse().getMonthlyBalance() != null) {
                        items.addAll(response.getResponse().getMonthlyBalance());
                    }
                    binding.emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setData(items);
                } else {
                    // On a non-200 status the server's message is shown and the rows already on
                    // screen stay as they were.
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or backed-out payment form returns no RESULT_OK and leaves the screen as it
        // is.
        if (requestCode == 5656 && resultCode == RESULT_OK) {
            getCustomer();
            getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for any item, so the superclass never sees menu events from this screen.
        return true;
    }
}
