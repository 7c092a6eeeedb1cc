/*
 * Builds a ledger report for one customer or one vendor over a date range on top of
 * GenericReportsActivity. viewInitialized reads a single id from the intent bundle and prefers the
 * customer id. buildRequestParams sends that id under "customer" or "vendors", and the preview and
 * download calls choose customer or vendor endpoints with the same customerId test, so the
 * parameters and the endpoint always agree. The date range starts at VehicleBookDateFilter's
 * defaults, and picking a new range stores it and calls getData again.
 */
package com.cydaren.app.ui.activities.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.LayoutDateFilterBinding;

import java.util.HashMap;

import retrofit2.Call;

public class TripBalanceReportActivity extends GenericReportsActivity {
    public static final String VENDOR_ARG = "vendorIdArg";
    public static final String CUSTOMER_ARG = "customerIdArg";
    private long vendorId;
    private long customerId;
    private LayoutDateFilterBinding filterBinding;
    /**
     * Date strings stay at the filter's defaults until the user picks a range; they are converted
     * to epochs only when a request is built.
     */
    private String startDateTime = VehicleBookDateFilter.getDefaultStart(), endDateTime = VehicleBookDateFilter.getDefaultEnd();

    private void dateRangePrompt() {
        filterBinding.btnDateFilter.dataRangeSelection((pos, d) -> {
            startDateTime = filterBinding.btnDateFilter.startDateTime;
            endDateTime = filterBinding.btnDateFilter.endDateTime;
            getData();
        });
    }

    private void getStartDateRange(HashMap<String, Object> params) {
        HashMap<String, Object> dateRange = new HashMap<>();
        // This report nests both epochs in a "startDateRange" map under the keys startTimeEpoch
        // and endTimeEpoch.
        dateRange.put("startTimeEpoch", Utils.convertStingToLong(startDateTime));
        dateRange.put("endTimeEpoch", Utils.convertStingToLong(endDateTime));
        params.put("startDateRange", dateRange);
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> map = new HashMap<>();
        getStartDateRange(map);
        map.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        map.put("getTripsOnlyWithBalance", false);
        map.put("getCustomersOnlyWithBalance", false);
        map.put("defaultStatus", true);
        // A nonzero customerId always wins; otherwise the vendor id is sent, even if it is still 0
        // because no bundle was given.
        if (customerId != 0)
            map.put("customer", new long[]{customerId});
        else
            map.put("vendors", new long[]{vendorId});
        return map;
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup parent) {
        filterBinding = LayoutDateFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        filterBinding.btnDateFilter.dateRangeButton.setOnClickListener((v) -> dateRangePrompt());
        return filterBinding;
    }

    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> params) {
        // customerId == 0 means vendor mode, the same test buildRequestParams uses to pick the
        // "vendors" key.
        return customerId == 0 ? apiService.vendor_pdf_download(params) : apiService.customer_pdf_download(params);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> params) {
        return customerId == 0 ? apiService.vendor_pdf(params) : apiService.customer_pdf(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vendorId is only set in viewInitialized, so the vendor title appears only if that ran
        // during super.onCreate; otherwise the default title stays.
        if (vendorId != 0)
            binding.customToolBar.messageTitle.setText(R.string.export_vendor_ledger);
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        if (intentBundle != null) {
            // Bundle.getLong returns 0 for a missing key, so a customer id, when present, takes
            // precedence and the vendor id is read only otherwise.
            if (intentBundle.getLong(CUSTOMER_ARG) != 0)
                customerId = intentBundle.getLong(CUSTOMER_ARG);
            else
                vendorId = intentBundle.getLong(VENDOR_ARG);
        }
    }
}
