/*
 * Passbook report for one customer (party) or one vendor (supplier), filtered by a date range. The
 * id read from the intent decides both the id sent in the payload and whether the party or the
 * vendor endpoints are called. Choosing a new range in the date filter stores its start and end
 * times and reloads the preview, and buildRequestParams turns those times into epoch values.
 */
package com.cydaren.app.ui.activities.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.LayoutDateFilterBinding;

import java.util.HashMap;

import retrofit2.Call;

public class PassbookReportActivity extends GenericReportsActivity {

    public static final String CUSTOMER_ARG = "customerIdArg";
    public static final String VENDOR_ARG = "vendorIdArg";

    /**
     * Default range used until the user picks one in the date filter.
     */
    private String startDateTime = VehicleBookDateFilter.getDefaultStart();
    private String endDateTime = VehicleBookDateFilter.getDefaultEnd();
    private LayoutDateFilterBinding filterBinding;
    /**
     * Zero means the id is unset. viewInitialized fills at most one of the two.
     */
    private long customerId, vendorId;

    private void dateRangePrompt() {
        // On selection, copies the filter view's start and end times and reloads the preview with
        // the new range.
        filterBinding.btnDateFilter.dataRangeSelection((selectedDateRange, view) -> {
            startDateTime = filterBinding.btnDateFilter.startDateTime;
            endDateTime = filterBinding.btnDateFilter.endDateTime;
            getData();
        });
    }

    private void getStartDateRange(HashMap<String, Object> payload) {
        HashMap<String, Object> startDateRange = new HashMap<>();
        // Both ends are converted to longs by Utils.convertStingToLong and nested under
        // startDateRange.
        startDateRange.put("startTimeEpoch", Utils.convertStingToLong(startDateTime));
        startDateRange.put("endTimeEpoch", Utils.convertStingToLong(endDateTime));
        payload.put("startDateRange", startDateRange);
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> payload = new HashMap<>();
        getStartDateRange(payload);
        payload.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        payload.put("getTripsOnlyWithBalance", false);
        payload.put("getCustomersOnlyWithBalance", false);
        // A customer takes precedence; if both ids are 0, vendorId 0 is sent.
        if (customerId != 0) {
            payload.put("customerId", customerId);
        } else {
            payload.put("vendorId", vendorId);
        }
        return payload;
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup filterCont) {
        // Inflates the date filter into the base filterLayout container and opens the range picker
        // on tap.
        filterBinding = LayoutDateFilterBinding.inflate(LayoutInflater.from(filterCont.getContext()), filterCont);
        filterBinding.btnDateFilter.dateRangeButton.setOnClickListener(v -> dateRangePrompt());
        return filterBinding;
    }

    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> requestParams) {
        // customerId 0 means a vendor passbook. For example, a vendor launch gives customerId 0,
        // so the vendor download endpoint is used.
        if (customerId == 0)
            return apiService.vendorPassbookReportDownload(requestParams);
        return apiService.partyPassbookReportDownload(requestParams);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> requestParams) {
        if (customerId == 0)
            return apiService.vendorPassbookReportPreview(requestParams);
        return apiService.partyPassbookReportPreview(requestParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the title set by the base setViews with the supplier or party title.
        if (vendorId != 0) {
            binding.customToolBar.messageTitle.setText(R.string.passbook_report_supplier_report);
        } else {
            binding.customToolBar.messageTitle.setText(R.string.passbook_report_party_report);
        }
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        this.showBanner = false;
        if (intentBundle != null) {
            // Bundle.getLong returns 0 for a missing key, so the vendor id is read only when no
            // non-zero customer id was passed.
            if (intentBundle.getLong(CUSTOMER_ARG) != 0) {
                customerId = intentBundle.getLong(CUSTOMER_ARG);
            } else {
                vendorId = intentBundle.getLong(VENDOR_ARG);
            }
        }
    }
}
