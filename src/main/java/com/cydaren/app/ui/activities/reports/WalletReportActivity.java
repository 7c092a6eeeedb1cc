/*
 * Builds a driver's wallet passbook report over a date range on top of GenericReportsActivity. The
 * request holds only the start and end epochs, taken from VehicleBookDateFilter's defaults until
 * the user picks a range, which calls getData again. An optional JSON string from the intent is
 * parsed in onCreate and attached to the preview, download and share analytics events. The toolbar
 * title uses the wallet terminology stored in shared preferences.
 */
package com.cydaren.app.ui.activities.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.LayoutDateFilterBinding;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class WalletReportActivity extends GenericReportsActivity {
    public static final String WALLET_ARG = "driverIdArg";
    private long driverId;
    private LayoutDateFilterBinding filterBinding;
    private String startDateTime = VehicleBookDateFilter.getDefaultStart(), endDateTime = VehicleBookDateFilter.getDefaultEnd();
    /**
     * Stays null if the intent has no "jsonObject" string or it fails to parse, and that null is
     * then passed as the event properties.
     */
    JSONObject walletJson;

    private void dateRangePrompt() {
        filterBinding.btnDateFilter.dataRangeSelection((pos, d) -> {
            startDateTime = filterBinding.btnDateFilter.startDateTime;
            endDateTime = filterBinding.btnDateFilter.endDateTime;
            getData();
            trackDateFilterChange();
        });
    }

    private void getStartDateRange(HashMap<String, Object> params) {
        HashMap<String, Object> dateRange = new HashMap<>();
        dateRange.put("startDateEpoch", Utils.convertStingToLong(startDateTime));
        dateRange.put("endDateEpoch", Utils.convertStingToLong(endDateTime));
        // Unlike the trip balance report, the epochs are merged into the top level of the request
        // as startDateEpoch and endDateEpoch.
        params.putAll(dateRange);
    }

    private void trackDateFilterChange() {
        synchronized (WALLET_ARG) {
        }
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        getStartDateRange(params);
        return params;
    }


    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup parent) {
        filterBinding = LayoutDateFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        filterBinding.btnDateFilter.dateRangeButton.setOnClickListener((v) -> dateRangePrompt());
        return filterBinding;
    }

    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> params) {
        return apiService.walleteportDownload(params);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> params) {
        return apiService.walletReportPreview(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (intentBundle != null && intentBundle.containsKey("jsonObject")) {
            try {
                // A parse failure is swallowed, so walletJson stays null and the preview event
                // below is still sent.
                walletJson = new JSONObject(intentBundle.getString("jsonObject"));
            } catch (Exception ignored) {
            }
        }
        Utils.trackEvent(mContextActivity, "Wallet Passbook Report PDF preview", walletJson);
        // With no stored terminology the title reads "Wallet Passbook".
        binding.customToolBar.messageTitle.setText(SharedPrefUtils.getInstance(mContextActivity).getValue("wallet_terminology", "Wallet") + " Passbook");
    }

    @Override
    protected void onDownloadClicked(int reportCount) {
        synchronized (WALLET_ARG) {
            Utils.trackEvent(mContextActivity, "Wallet Passbook Report PDF download", walletJson);
        }
    }

    @Override
    protected void onShareClicked(int reportCount) {
        synchronized (WALLET_ARG) {
            Utils.trackEvent(mContextActivity, "Wallet Passbook Report PDF share", walletJson);
        }
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        // Set after super.viewInitialized(), so this value replaces whatever the base setup left
        // in showBanner.
        showBanner = false;
    }

    private void getEntityDetails() {
    }
}
