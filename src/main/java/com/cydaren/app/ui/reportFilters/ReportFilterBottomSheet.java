/*
 * A report filter sheet built on the trip filter sheet's layout. On attach it creates a
 * controller, hands it any earlier selection from the arguments, then asks it to load the filters
 * for the report type named there. Tab, checkbox, date, custom range and search input all go to
 * the controller. The view watches the controller's loading flag, tabs, selectable items and
 * filters-selected flag to redraw. Apply sends the controller's selected filter to the listener
 * and closes the sheet. Remove filters sends null, resets the controller and leaves the sheet
 * open.
 */
package com.cydaren.app.ui.reportFilters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cydaren.app.ui.fragments.trip.filter.models.TabItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.view.TripFilterBottomSheet;
import com.cydaren.app.ui.fragments.trip.filter.view.rcv.SelectionListAdapter;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;

import java.util.HashMap;

public class ReportFilterBottomSheet extends TripFilterBottomSheet {

    /**
     * Report types a caller can put under REPORT_FILTER_ARG; onAttach passes that string to the
     * controller's loadFilters.
     */
    public static final String TRANSACTION_REPORT_FILTER = "transaction";
    public static final String PnL_REPORT_FILTER = "pnl";
    public static final String TRUCK_REVENUE_REPORT_FILTER = "truck-revenue";
    public static final String PARTY_REVENUE_REPORT_FILTER = "party-revenue";
    public static final String PARTY_BALANCE_REPORT_FILTER = "party-balance";
    public static final String SUPPLIER_BALANCE_REPORT_FILTER = "supplier-balance";

    public static final String REPORT_FILTER_ARG = "reportFilterArg";

    /**
     * Main-looper handler used only to delay search posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending search post, kept so the next keystroke can cancel it.
     */
    private Runnable searchRunnable;
    private Controller mController;
    /**
     * Set when a custom range is applied, and cleared again when a tab or a preset date is chosen.
     */
    private DateRangeItem customRange;

    @Override
    protected void applyCustomDateRange() {
        // The range is built from the inherited start and end calendars. Its value is the two days
        // as yyyy-MM-dd joined by a slash.
        customRange = new DateRangeItem();
        customRange.setDisplay("customDateRangeFilter");
        customRange.setChecked(true);
        customRange.setValue(Utils.getStdFormattedDate(startCalendar.getTimeInMillis(), "yyyy-MM-dd") + "/" + Utils.getStdFormattedDate(endCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        mController.setCustomDateRange(customRange);
    }

    @Override
    protected void selectTab(TabItem tabItem) {
        customRange = null;
        mController.setActiveTab(tabItem);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The controller is created here, before onViewCreated observes it. The sheet must be
        // given arguments, as getArguments() is read without a null check.
        mController = new Controller(getActivity());
        String reportFilterType = getArguments().getString(REPORT_FILTER_ARG);
        // An earlier selection, if any, is set before loadFilters runs.
        if(getArguments().getSerializable("selectedFilterArg") != null) {
            mController.setSelectedFilter((HashMap) getArguments().getSerializable("selectedFilterArg"));
        }
        mController.loadFilters(reportFilterType);
    }

    @Override
    public void onCheckboxToggle(ListItem value) {
        mController.toggleSelectable(value);
    }

    @Override
    public void onDateToggle(DateItem dateItem) {
        customRange = null;
        mController.toggleDateRange(dateItem);
    }

    @Override
    public void onSearch(String query) {
        // Debounce: each call cancels the pending post and schedules a new one. Typing "a" then
        // "ab" within 500 ms posts only "ab", 500 ms after the last keystroke.
        handler.removeCallbacks(searchRunnable);
        searchRunnable = () -> mController.searchTerm.postValue(query);
        handler.postDelayed(searchRunnable, 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The apply button is relabelled and stretched across the button row, with 8dp margins at
        // both ends.
        binding.btnApply.setText(R.string.apply);
        binding.btnApply.setAllCaps(false);
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.layoutButton);
        // 8dp is converted to pixels with the screen density, so a density of 2 gives 16px.
        set.connect(binding.btnApply.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        set.connect(binding.btnApply.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        set.applyTo(binding.layoutButton);
        // MATCH_PARENT width is set after the constraints, on the existing params, so the margins
        // set above are kept.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.btnApply.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        binding.btnApply.setLayoutParams(layoutParams);
        // Clearing tells the listener at once with null and resets the controller, but does not
        // dismiss.
        binding.btnRemoveFilters.setOnClickListener(v -> {
            if (null != listener) {
                listener.setTripFilter(null);
            }
            mController.resetFilters();
        });
        binding.btnApply.setOnClickListener(v -> {
            if (null != listener) {
                listener.setTripFilter(mController.getSelectedFilter());
            }
            dismiss();
        });
        // The trip count views of the base sheet are hidden here.
        binding.tvTripCount.setVisibility(View.GONE);
        binding.tvSelectedTrips.setVisibility(View.GONE);
        binding.closeButton.setOnClickListener(v -> dismiss());
        selectionAdapter = new SelectionListAdapter(this, false);
        binding.rvSelection.setAdapter(selectionAdapter);
        mController.isLoading().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Every tab change resubmits the whole list and redraws it fully.
        mController.getTabItems().observe(getViewLifecycleOwner(), tabItems -> {
            tabAdapter.submitList(tabItems);
            tabAdapter.notifyDataSetChanged();
            scrollAllView();
        });
        mController.getSelectableItems().observe(getViewLifecycleOwner(), listItems -> {
            // A null or empty list only hides the recycler; the adapter keeps its previous items.
            if (null == listItems || listItems.isEmpty()) {
                binding.rvSelection.setVisibility(View.GONE);
            } else {
                binding.rvSelection.setVisibility(View.VISIBLE);
                // The current search term goes to the adapter before the list does.
                selectionAdapter.setQuery(mController.getSearchTerm());
                selectionAdapter.submitList(listItems);
                selectionAdapter.notifyDataSetChanged();
            }
        });
        mController.filtersSelected.observe(getViewLifecycleOwner(), aBoolean -> {
            ViewUtils.setVisibility(binding.btnRemoveFilters, aBoolean);
        });
    }
}
