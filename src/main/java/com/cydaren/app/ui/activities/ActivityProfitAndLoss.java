/*
 * Builds the profit and loss report request for GenericReportsActivity from the fleet owner id, an
 * optional month and the applied filters, and uses pnlReportPreview for both preview and download.
 * A filter bar added through inflateFilterLayout opens ReportFilterBottomSheet or clears the
 * filters. Each change reloads the report through getData and redraws the bar.
 */
package com.cydaren.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.ui.activities.reports.GenericReportsActivity;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.LayoutFilterTransactionsReportBinding;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Business profit and loss PDF: preview, download and share as every generic report, for the
 * filters passed under "filterArg" (changed with the P&L filter sheet) and the "month" extra or
 * deep-link value.
 */
public class ActivityProfitAndLoss extends GenericReportsActivity {

    /**
     * Wraps the filter map; it starts empty and is then filled from the extras or the sheet, or
     * cleared with null.
     */
    public TripFilterModel filtersApplied = new TripFilterModel();
    private LayoutFilterTransactionsReportBinding filterBinding;
    private String month;

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        if (intentBundle != null) {
            // Reads the initial filters and month after the base setup has run.
            filtersApplied.setFiltersApplied((HashMap<String, ArrayList<ListItem>>) intentBundle.getSerializable("filterArg"));
            month = intentBundle.getString("month");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.customToolBar.messageTitle.setText(R.string.profit_and_loss_report);
        // showFilters does nothing until inflateFilterLayout has set filterBinding, so this call
        // draws the bar with the filters from the extras only if the bar was inflated during
        // super.onCreate.
        showFilters();
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        // Fleet owner id from preferences, or 0 when none is stored.
        params.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        // The month is sent only while it is set; for example, a screen opened with a month and no
        // filters sends just fleetOwnerId and month, and any filters then add their own keys.
        if (month != null)
            params.put("month", month);
        filtersApplied.buildReportRequest(params);
        return params;
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> params) {
        return apiService.pnlReportPreview(params);
    }

    /** The preview call answers with the PDF link too. */
    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> params) {
        return apiService.pnlReportPreview(params);
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup parent) {
        filterBinding = LayoutFilterTransactionsReportBinding.inflate(getLayoutInflater(), parent);
        // Gives the applied-filters strip a light blue background with rounded corners of radius
        // 8.
        ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 8.0F, filterBinding.layoutFiltersApplied);
        filterBinding.btnTripFilter.setOnClickListener(v -> openFilterBottomSheet());
        // Clear passes null to setFilters, which empties the filters and reloads.
        filterBinding.btnClearFilters.setOnClickListener(v -> setFilters(null));
        return filterBinding;
    }

    private void openFilterBottomSheet() {
        ReportFilterBottomSheet sheet = new ReportFilterBottomSheet();
        Bundle args = new Bundle();
        // The sheet gets a new map, so its changes reach the screen only through the listener; the
        // map is null when nothing is applied.
        args.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied() != null ? new HashMap<>(filtersApplied.getFiltersApplied()) : null);
        // Asks the sheet for its profit and loss filter set.
        args.putString(ReportFilterBottomSheet.REPORT_FILTER_ARG, ReportFilterBottomSheet.PnL_REPORT_FILTER);
        sheet.setArguments(args);
        sheet.setListener(this::setFilters);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void setFilters(@Nullable HashMap<String, ArrayList<ListItem>> filters) {
        filtersApplied.setFiltersApplied(filters);
        // A chosen month replaces the month the screen was opened with; trucks alone keep it.
        if (filters != null && filters.containsKey("startDateRange")) month = null;
        // getData reloads the report with the new params before the bar is redrawn.
        getData();
        showFilters();
    }

    private void showFilters() {
        if (filterBinding == null)
            return;
        // With no filters, the button is grey and the strip is hidden; otherwise both are blue and
        // the strip shows a plural count, so 2 filters give the plural string with 2.
        boolean none = filtersApplied.isEmpty();
        int colour = none ? R.color.ship_grey : R.color.intl_klein_blue;
        filterBinding.btnTripFilter.setIconTintResource(colour);
        filterBinding.btnTripFilter.setTextColor(ContextCompat.getColor(this, colour));
        filterBinding.layoutFiltersApplied.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none)
            filterBinding.tvFiltersApplied.setText(getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied, filtersApplied.size(), filtersApplied.size()));
    }
}
