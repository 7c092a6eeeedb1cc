/*
 * Fetches the account's available reports into a pull-to-refresh list. Tapping a report opens
 * ActivityGenericReportDetails with that report's key and display name. The reports field holds
 * the last list received, and both the adapter and the click handler read it, so a refresh
 * replaces it whole before handing it to the adapter.
 */
package com.cydaren.app.ui.activities.generic_reports;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.adapters.generic_reports.GenericReportsListAdapter;
import com.cydaren.app.datamodels.AvailableReport;
import com.cydaren.app.datamodels.reponse.GetAvailableReportsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityGenericReportsListBinding;

import java.util.ArrayList;

/**
 * The custom reports the account offers; a tap opens that report's past copies and the form for a
 * new one.
 */
public class ActivityGenericReportsList extends BaseActivity {

    ActivityGenericReportsListBinding binding;
    GenericReportsListAdapter adapter;
    ArrayList<AvailableReport> reports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenericReportsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(binding.customToolBar, R.string.reports);
        adapter = new GenericReportsListAdapter(mContextActivity, (position, view) -> {
            // The position comes from the adapter, so it is checked against the current list
            // before use; a tap outside the list does nothing.
            if (reports.size() > position) {
                Intent intent = new Intent(mContextActivity, ActivityGenericReportDetails.class);
                intent.putExtra("reportKey", reports.get(position).getReportKey());
                intent.putExtra("reportName", reports.get(position).getDisplayText());
                startActivity(intent);
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // Pull-to-refresh and the first load both go through getData, which turns the spinner on
        // itself.
        binding.swipeRefreshLayout.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        binding.swipeRefreshLayout.setRefreshing(true);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).reports_list()
                .enqueue(new RetroCustumCallBack<GetAvailableReportsResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetAvailableReportsResponse response) {
                        // The reply can arrive after the screen is gone, and stopping here keeps
                        // the callback away from the views.
                        if (!isOnScreen)
                            return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // The body carries its own status. An HTTP 200 reply whose inner code is
                        // not 200, or that has no list, keeps the old list and shows the server's
                        // message.
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            reports = response.getResponse();
                            adapter.setDate(reports);
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
