/*
 * Shows the paged FASTag vehicle list, connecting a Controller to a TruckFastagExpensesAdapter.
 * onViewCreated sets up the adapter's selection callback, swipe-to-refresh and scroll paging, then
 * starts the first load and observes the controller's list and loading state. The shared
 * refreshing flag decides whether a load shows the swipe spinner or the bottom load-more progress.
 * A range picked in the date filter dialog is written into the controller and the adapter, then
 * refreshData reloads from page 1.
 */
package com.cydaren.app.ui.sms_expenses.trucks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenchtose.tooltip.Tooltip;
import com.cydaren.app.interfaces.FromToDataSelectionInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.sms_expenses.DateFilterFragment;
import com.cydaren.app.ui.sms_expenses.trucks.rcv.TruckFastagExpensesAdapter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentTruckFastagExpensesBinding;

import java.util.ArrayList;

public class TruckFastagExpensesFragment extends BaseFragment {

    Controller controller;

    FragmentTruckFastagExpensesBinding binding;
    TruckFastagExpensesAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * True for full reloads (first load, swipe, new date range) and false for scroll paging; the
     * loading observer reads it.
     */
    boolean refreshing=true;
    String filterType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTruckFastagExpensesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getLayoutid() {
        return 0;
    }

    @Override
    protected void initViewHere(View convertView) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matches the last-30-days range the Controller constructor sets; it is passed to the date
        // filter dialog and updated from that dialog.
        filterType= Utils.DATE_FILTER_TYPES.LAST_30_DAYS.toString();

        adapter = new TruckFastagExpensesAdapter(getContext(), new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {

                // Position 0 opens the date range dialog; any other position shows the tooltip
                // anchored at the tapped view.
                if (position == 0) {
                    DateFilterFragment dateFilterDialog = new DateFilterFragment(
                            controller.expenseStartTimestamp,
                            controller.fromTimestamp,
                            controller.toTimestamp,
                            new FromToDataSelectionInterface() {
                                @Override
                                public void onSelect(long fromDate, long toDate,String filterType) {

                                    // The controller's range must be set before refreshData,
                                    // because loadData reads fromTimestamp and toTimestamp when it
                                    // builds the request.
                                    refreshing = true;
                                    TruckFastagExpensesFragment.this.filterType=filterType;
                                    controller.fromTimestamp = fromDate;
                                    controller.toTimestamp = toDate;
                                    adapter.setFromToDate(fromDate, toDate);
                                    controller.refreshData();
                                }
                            },
                            filterType
                    );
                    dateFilterDialog.show(getChildFragmentManager(), dateFilterDialog.getTag());
                } else {
                    displayToolTip(view);
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While BaseFragment's isOnProcess is set, a pull starts no reload.
                if (!isOnProcess) {
                    refreshing = true;
                    binding.swipeRefreshLayout.setRefreshing(true);
                    controller.refreshData();
                }
            }
        });

        binding.recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When the last item is fully visible, the next page is requested. Scroll events
                // while that request is in flight request nothing more.
                if (isOnScreen && controller.hasMorePages) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Example: with 21 items (a header and 20 rows), the next page is asked for
                    // once position 20 is fully visible.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                        // Marks this as a paging load, so the loading observer shows
                        // loadMoreProgress instead of the swipe spinner.
                        refreshing = false;
                        controller.loadData();
                    }
                }
            }
        });

        // The listeners above reach the controller only when an event fires, so it can be created
        // here, before the first direct call.
        controller = new Controller(getContext());

        BaseUtitlity.setVerticalLayoutManager(getContext(), binding.recyclerView3, adapter);
        // refreshData clears the list and loads page 1, and the adapter gets the same default
        // range that request uses.
        controller.refreshData();
        adapter.setFromToDate(controller.fromTimestamp, controller.toTimestamp);

        controller.getVehicleList().observe(getViewLifecycleOwner(), vehicles -> {
            // Each new list, even an empty one, turns off both loading indicators.
            hideLoader();
            if (vehicles != null) {
                // a single item is only the header row
                if (vehicles.size()> 1) {
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    // With no items at all, the description text is shown; a lone header hides it
                    // and the message names the selected range instead.
                    if (vehicles.size()==0){
                        binding.noFastagDescriptionTv.setVisibility(View.VISIBLE);
                        binding.noFastagMessageTv.setText("No FASTag transaction messages Found");
                    }
                    else {

                        binding.noFastagDescriptionTv.setVisibility(View.GONE);
                        binding.noFastagMessageTv.setText("No FASTag transaction messages found\nfor the selected date range");
                    }
                    // Before the first reply the list is the empty initial value, so the empty
                    // layout waits for dataLoaded and is not shown during the first load.
                    if (controller.dataLoaded){
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                adapter.setData(new ArrayList(vehicles));
            }

      
        });

        controller.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                // refreshing picks which indicator to show; hideLoader turns both off together.
                if (this.refreshing) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                } else {
                    binding.loadMoreProgress.setVisibility(View.VISIBLE);

                }
            } else {
                hideLoader();
            }
        });
    }

    private void displayToolTip(View anchorView) {

        // Inflated with no parent, because Tooltip.into below places this content inside the
        // fragment root.
        View view = getLayoutInflater().inflate(R.layout.low_balance_layout, null);

        Tooltip.Builder tooltip = new Tooltip.Builder(getContext());
        tooltip.anchor(anchorView, 1);
        tooltip.withTip(new Tooltip.Tip(getContext().getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), getContext().getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), getContext().getResources().getColor(R.color.colour_336b778c), 4));
        tooltip.autoAdjust(true);
        tooltip.withPadding(10);
        tooltip.content(view);
        tooltip.cancelable(true);
        tooltip.into(binding.getRoot()).show();
    }

    private void hideLoader() {
        // When isOnScreen is false, both indicators are left as they are.
        if (!isOnScreen) {
            return;
        }
        binding.loadMoreProgress.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);

    }
}
