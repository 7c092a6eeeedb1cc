/*
 * Builds the transactions report screen on top of GenericReportsActivity by supplying request
 * parameters from a TripFilterModel, the preview and download calls, a filter bar and analytics
 * events. Filters chosen in ReportFilterBottomSheet come back through setTripFilters, which stores
 * them in filtersApplied, calls getData and restyles the filter button and applied-filters banner.
 * trackFilterChange carries an event name from a filter change to the next onReportLoaded, which
 * sends it once with the new count and then clears it. The empty-state icon and subtext come from
 * a remote config fetched in viewInitialized.
 */
package com.cydaren.app.ui.activities.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.FilterEmptyStateConfig;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.LayoutFilterTransactionsReportBinding;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class TransactionsReportActivity extends GenericReportsActivity {
    public static final String DATE_RANGE_ARG = "dateRangeArg";
    public static final String PAYMENT_TYPE_ARG = "paymentTypeArg";
    public TripFilterModel filtersApplied = new TripFilterModel();
    private LayoutFilterTransactionsReportBinding filterBinding;
    private FilterEmptyStateConfig mConfig;
    /**
     * Name of the analytics event waiting for the next report load; null means no filter change is
     * waiting to be tracked.
     */
    private String trackFilterChange = null;

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The filter model writes its own keys into the fresh map, so each request reflects
        // whatever filtersApplied holds at that moment.
        filtersApplied.buildTransactionReport(params);
        return params;
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup parent) {
        filterBinding = LayoutFilterTransactionsReportBinding.inflate(getLayoutInflater(), parent);
        ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 8.0F, filterBinding.layoutFiltersApplied);
        filterBinding.btnTripFilter.setOnClickListener(v -> openTripFilterBottomSheet());
        // Clearing passes null, which setTripFilters handles like an empty map by hiding the
        // banner and greying the button.
        filterBinding.btnClearFilters.setOnClickListener(v -> setTripFilters(null));
        return filterBinding;
    }


    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> params) {
        return apiService.transactionsReportDownload(params);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> params) {
        return apiService.transactionsReportPreview(params);
    }

    @Override
    protected void onEmptyStateShown() {
        binding.btnResetFilters.setVisibility(View.VISIBLE);
        binding.btnResetFilters.setOnClickListener(v -> setTripFilters(null));
        // mConfig is only set once the config callback in viewInitialized has run; a preview that
        // answers before it shows the empty state without the config's icon and subtext.
        if (mConfig != null) {
            ImageUtils.setImage(mContextActivity, mConfig.getIcon(), binding.emptyIv, 600);
            binding.emptyTv.setText(mConfig.getSubText());
        }
        CalligraphyUtils.applyFontToTextView(binding.emptyTv.getContext(), binding.emptyTv, binding.emptyTv.getResources().getString(R.string.font_regular));
        binding.emptyTv.setTextColor(ContextCompat.getColor(binding.emptyTv.getContext(), R.color.dark_blue_grey_60));
        // With no filters there is nothing to reset, so the reset button is hidden again and the
        // generic text replaces any config subtext set above.
        if (filtersApplied.isEmpty()) {
            binding.btnResetFilters.setVisibility(View.GONE);
            binding.emptyTv.setText(getString(R.string.transaction_report_empty_state));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.transaction_report));
    }

    public void openTripFilterBottomSheet() {
        ReportFilterBottomSheet sheet = new ReportFilterBottomSheet();
        Bundle args = new Bundle();
        // The sheet gets its own HashMap, but the ListItem lists inside it are the same objects;
        // null is passed when no filters are held.
        args.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied() != null ? new HashMap<>(filtersApplied.getFiltersApplied()) : null);
        args.putString("reportFilterArg", "transaction");
        sheet.setArguments(args);
        // Whatever the sheet returns, including null or an empty map, goes through setTripFilters.
        sheet.setListener(this::setTripFilters);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    protected void onDownloadClicked(int reportCount) {
        JSONObject params = Utils.getJSONWithProp("count_of_transactions", reportCount);
        Utils.trackEvent(mContextActivity, "Transaction Report PDF Downloaded", params);
    }

    @Override
    protected void onReportLoaded(int reportCount) {
        // Only loads triggered by a filter change are tracked; other loads return here.
        if (trackFilterChange == null)
            return;
        JSONObject params = Utils.getJSONWithProp("count_of_transactions_after_filter", reportCount);
        Utils.trackEvent(mContextActivity, trackFilterChange, params);
        // Cleared after one event so that later loads are not counted as filter changes.
        trackFilterChange = null;
    }

    public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filterApplied) {
        // Set before getData so that the load it starts reports its count under this event.
        trackFilterChange = "Transaction Report Filter Applied";
        filtersApplied.setFiltersApplied(filterApplied);
        getData();
        if (filterApplied == null || filterApplied.isEmpty()) {
            filterBinding.layoutFiltersApplied.setVisibility(View.GONE);
            filterBinding.btnTripFilter.setIconTintResource(R.color.ship_grey);
            filterBinding.btnTripFilter.setTextColor(ContextCompat.getColor(this, R.color.ship_grey));
        } else {
            filterBinding.btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
            filterBinding.btnTripFilter.setTextColor(ContextCompat.getColor(this, R.color.intl_klein_blue));
            filterBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
            // filtersApplied.size() both picks the plural form and fills the number, so a size of
            // 1 uses the singular string and 2 the plural.
            filterBinding.tvFiltersApplied.setText(getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied, filtersApplied.size(), filtersApplied.size()));
        }
    }

    @Override
    protected void onShareClicked(int reportCount) {
        JSONObject params = Utils.getJSONWithProp("count_of_transactions", reportCount);
        Utils.trackEvent(mContextActivity, "Transaction Report PDF Shared", params);
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        // The callback only stores the config; onEmptyStateShown reads it later and skips the icon
        // and subtext while it is still null.
        CommonWebServices.config(this, config -> {
            mConfig = config.getFilterEmptyState();
        }, new String[]{"filter_empty_state"});
    }
}
