/*
 * Bottom-sheet dialog where the user picks trip filters from a tab list and a selectable list for
 * the active tab, both driven by a Controller whose LiveData the sheet observes. onAttach builds
 * the Controller and either restores a passed-in selection or loads tabs; onViewCreated then wires
 * adapters, buttons and observers. Row and tab events from the adapters turn into Controller
 * calls, and Apply hands the controller's selected filter map to a TripFilterListener. A custom
 * date range comes from two chained date pickers followed by a trip-count fetch whose reply
 * commits the range. A ReportFilterBottomSheet subclass skips the Controller setup and observers.
 */
package com.cydaren.app.ui.fragments.trip.filter.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet;
import com.cydaren.app.ui.fragments.trip.filter.Controller;
import com.cydaren.app.ui.fragments.trip.filter.models.TabItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.view.rcv.SelectionListAdapter;
import com.cydaren.app.ui.fragments.trip.filter.view.rcv.TabListAdapter;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetTripFilterBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class TripFilterBottomSheet extends BaseBottomSheetDialogFragment implements SelectionListAdapter.SelectionListener {
    /**
     * Receives the chosen filters keyed by filter name; Apply passes the selection map and Remove
     * Filters passes null.
     */
    public interface TripFilterListener {
        void setTripFilter(HashMap<String, ArrayList<ListItem>> query);
    }
    public static final String SELECTED_FILTER_ARG = "selectedFilterArg";
    public static final String TRIP_COUNT_ARG = "tripCountArg";
    protected BottomSheetTripFilterBinding binding;
    protected SelectionListAdapter selectionAdapter;
    protected TabListAdapter tabAdapter;
    private Controller controller;
    /**
     * Pending custom range, set by applyCustomDateRange and kept until its trip-count reply
     * arrives; selectTab and onDateToggle clear it so a late reply is ignored.
     */
    private DateRangeItem customRange;
    /**
     * The first picker sets startCalendar and the second sets both, so applyCustomDateRange runs
     * only once both are non-null.
     */
    protected Calendar startCalendar, endCalendar;
    /**
     * Handed to the Controller only in onAttach, so a filter set after attach does not reach that
     * controller.
     */
    private HashMap<String, String> exclusionFilter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending delayed search task, replaced on every onSearch call and run on the main-thread
     * handler.
     */
    private Runnable searchRunnable;
    protected TripFilterListener listener;
    /**
     * Second picker step: seeds the picker with startCalendar under startCalArg, and on selection
     * stores both dates and applies the range; needs getActivity() non-null.
     */
    private void endDateSelector() {
        StartEndDateSelectionBottomSheet dateSelectionBottomSheet = new StartEndDateSelectionBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("startCalArg", startCalendar);
        dateSelectionBottomSheet.setArguments(bundle);
        dateSelectionBottomSheet.setDateSelectionInterFace((selectedOption, fromDate, toDate) -> {
            this.startCalendar = fromDate;
            this.endCalendar = toDate;
            applyCustomDateRange();
        });
        dateSelectionBottomSheet.show(getActivity().getSupportFragmentManager(), dateSelectionBottomSheet.getTag());
    }

    /**
     * Builds a checked DateRangeItem whose value is start and end joined by a slash, each in
     * yyyy-MM-dd form, then asks the controller for its trip count. The reply arrives through
     * getTripCountInDateRangeResponse, where the observer commits the range.
     */
    protected void applyCustomDateRange() {
        customRange = new DateRangeItem();
        customRange.setDisplay("customDateRangeFilter");
        customRange.setChecked(true);
        customRange.setValue(Utils.getStdFormattedDate(startCalendar.getTimeInMillis(), "yyyy-MM-dd") + "/" + Utils.getStdFormattedDate(endCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        controller.fetchTripCountInDateRange(customRange);
    }

    /**
     * Clearing customRange first means a count reply still in flight for an earlier custom range
     * is dropped by the observer.
     */
    protected void selectTab(TabItem item) {
        customRange = null;
        controller.setActiveTab(item);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For a ReportFilterBottomSheet the method returns here and controller stays null.
        if (this instanceof ReportFilterBottomSheet) return;

        controller = new Controller(getActivity().getApplicationContext());
        // The exclusion reaches the controller before setSelectedFilter or loadTabs runs.
        if(exclusionFilter != null) controller.setExclusionFilter(exclusionFilter);
        // A passed selection is restored with its trip count instead of loading tabs; getInt gives
        // 0 when TRIP_COUNT_ARG is absent.
        if(getArguments() != null && getArguments().getSerializable(SELECTED_FILTER_ARG) != null) {
            int tripCount = getArguments().getInt(TRIP_COUNT_ARG);
            controller.setSelectedFilter((HashMap) getArguments().getSerializable(SELECTED_FILTER_ARG), tripCount);
        } else {
            controller.loadTabs();
        }
    }

    @Override
    public void onCheckboxToggle(ListItem item) {
        controller.toggleSelectable(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_WithoutKeyboard);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetTripFilterBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDateToggle(DateItem item) {
        customRange = null;
        controller.toggleDateRange(item);
    }

    @Override
    public void onSearch(String searchTerm) {
        // debounce: only the last search term within 500 ms is sent
        handler.removeCallbacks(searchRunnable);
        searchRunnable = () -> {
            controller.searchCheckables(searchTerm);
        };
        // The 500 ms wait restarts on each call, so typing "abc" quickly runs one controller
        // search for "abc" half a second after the last key.
        handler.postDelayed(searchRunnable, 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the base class creates a BottomSheetDialog; dragging is then turned off
        // on its behavior.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior =
                dialog.getBehavior();
        bottomSheetBehavior.setDraggable(false);

        // Tab clicks go through selectTab, and row events come back through this class's
        // SelectionListener methods.
        tabAdapter  = new TabListAdapter(this::selectTab);
        selectionAdapter  = new SelectionListAdapter(this);

        binding.closeButton.setOnClickListener(view1 -> {
            // Logs the filter count, using 0 while the size LiveData holds no value yet.
            Utils.trackEvent(getContext(), "Trip Filter Closed", Utils.getJSONWithProp("count_of_filters_applied",
                    controller.getSelectedFilterSize().getValue() == null ? 0 : controller.getSelectedFilterSize().getValue()));
            dismiss();
        });

        binding.btnApply.setOnClickListener(v -> {
            // The listener gets the selection map before dismissal; the event records the filter
            // count and the current total trip count value.
            if(listener != null) listener.setTripFilter(controller.getSelectedFilter());
            JSONObject content = Utils.getJSONWithProp("count_of_filters_applied", controller.getSelectedFilter().size());

            Utils.getJSONWithProp(content, "count_of_trips_with_filters_applied", controller.getTotalTripCount().getValue());

            Utils.trackEvent(getContext(), "Trip Filter Applied", content);
            dismiss();
        });

        // Clears the caller's filters with null at once but keeps the sheet open; the counts are
        // read for the event before resetFilters clears the selection.
        binding.btnRemoveFilters.setOnClickListener(v -> {
            if(listener != null) listener.setTripFilter(null);
            JSONObject content = Utils.getJSONWithProp("count_of_filters_applied", controller.getSelectedFilter().size());

            Utils.getJSONWithProp(content, "count_of_trips_with_filters_applied", controller.getTotalTripCount().getValue());

            Utils.trackEvent(getContext(), "Trip Filter Removed", content);
            controller.resetFilters();
        });
        binding.rvTabs.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvTabs.setAdapter(tabAdapter);

        binding.rvSelection.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvSelection.setAdapter(selectionAdapter);

        // Zero-count labels stay until the controller's LiveData first emits.
        binding.tvTripCount.setText(getResources().getQuantityString(R.plurals.trip_count, 0, 0));
        binding.btnApply.setText(getResources().getQuantityString(R.plurals.label_apply_filter, 0, 0));

        if(this instanceof ReportFilterBottomSheet) return;

        // While loading, Apply is disabled and the counts hidden; afterwards Apply is re-enabled
        // only for a positive total, so a total of 0 or none keeps it off.
        controller.getIsLoading().observe(getViewLifecycleOwner(), loading -> {
            if(loading) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.btnApply.setEnabled(false);
                binding.tvSelectedTrips.setVisibility(View.GONE);
                binding.tvTripCount.setVisibility(View.GONE);

            } else {
                binding.progressBar.setVisibility(View.GONE);
                boolean enable = controller.getTotalTripCount().getValue() != null && controller.getTotalTripCount().getValue() > 0;
                binding.btnApply.setEnabled(enable);
                binding.tvSelectedTrips.setVisibility(View.VISIBLE);
                binding.tvTripCount.setVisibility(View.VISIBLE);
            }
        });

        controller.getTabItems().observe(getViewLifecycleOwner(), tabItems -> {
            // notifyDataSetChanged after submitList redraws every tab row.
            tabAdapter.submitList(tabItems);
            tabAdapter.notifyDataSetChanged();
            scrollAllView();
        });

        // A null or empty list hides the selection list; otherwise the current search term is set
        // on the adapter before the items are submitted.
        controller.getSelectableItems().observe(getViewLifecycleOwner(), selectableItems -> {
            if(selectableItems != null && !selectableItems.isEmpty()) {
                binding.rvSelection.setVisibility(View.VISIBLE);
                selectionAdapter.setQuery(controller.getSearchTerm());
                selectionAdapter.submitList(selectableItems);
                selectionAdapter.notifyDataSetChanged();
            } else binding.rvSelection.setVisibility(View.GONE);
        });

        controller.getTotalTripCount().observe(getViewLifecycleOwner(), tripCount -> {
            // Null and 0 both count as zero trips: Apply is disabled and, when at least one filter
            // is selected, a Trip Filter Failed event is logged with the filter count.
            if(tripCount == null || tripCount == 0) {
                tripCount = 0;
                binding.btnApply.setEnabled(false);
                if(controller.getSelectedFilter() != null && !controller.getSelectedFilter().isEmpty()) {
                    Utils.trackEvent(getContext(), "Trip Filter Failed", Utils.getJSONWithProp("count_of_filters_applied", controller.getSelectedFilter().size()));
                }
            } else binding.btnApply.setEnabled(true);
            // The count picks the plural form and fills the text, so 0 shows the zero-trip
            // wording.
            binding.tvTripCount.setText(getResources().getQuantityString(R.plurals.trip_count, tripCount, tripCount));
        });

        controller.getSelectedFilterSize().observe(getViewLifecycleOwner(), filterCount -> {
            // Remove Filters shows only when at least one filter is selected, and the Apply label
            // picks its plural form from the count, such as 3 for three filters.
            if(filterCount == 0) binding.btnRemoveFilters.setVisibility(View.GONE);
            else binding.btnRemoveFilters.setVisibility(View.VISIBLE);

            binding.btnApply.setText(getResources().getQuantityString(R.plurals.label_apply_filter, filterCount, filterCount));
        });

        controller.getTripCountInDateRangeResponse().observe(getViewLifecycleOwner(), counter -> {
            // Commits the range only while it is still pending: stores the counted trips, hands
            // the range to the controller, clears it so later emissions are ignored, and sets the
            // net trip count to the same number.
            if(customRange != null) {
                customRange.setTripCount(counter);
                controller.setCustomDateRange(customRange);
                customRange = null;
                controller.setNetTripCount(counter);
            }
        });
    }

    /**
     * Must be called before the sheet attaches for the controller to see the filter.
     */
    public void setExclusionFilter(HashMap<String, String> filter) {
        this.exclusionFilter = filter;
    }

    /**
     * With no listener set, Apply only logs and dismisses, and Remove Filters only logs and
     * resets.
     */
    public void setListener(TripFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void showDateRangeSelector() {
        StartEndDateSelectionBottomSheet dateSelectionBottomSheet = new StartEndDateSelectionBottomSheet();
        dateSelectionBottomSheet.setDateSelectionInterFace((selectedOption, fromDate, toDate) -> {
            this.startCalendar = fromDate;
            endDateSelector();
        });
        dateSelectionBottomSheet.show(getActivity().getSupportFragmentManager(), dateSelectionBottomSheet.getTag());
    }

}
