/*
 * Shows the FASTag report as a list with a header row, pull-to-refresh, loading of further pages
 * on scroll, and a date-range picker opened from the header. The fragment owns a Controller,
 * writes range changes into it and calls refreshData. It observes the vehicle list to fill the
 * adapter and switch the empty layout. It observes the loading flag to show either the swipe
 * spinner or the bottom progress bar, and isRefreshing records which kind of request started that
 * loading.
 */
package com.cydaren.app.ui.sms_expenses.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.interfaces.FromToDataSelectionInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.sms_expenses.DateFilterFragment;
import com.cydaren.app.ui.sms_expenses.reports.rcv.TruckFastagReportsAdapter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentFastgReportsBinding;

import java.util.ArrayList;

public class TruckFastagReportsFragment extends BaseFragment {
    FragmentFastgReportsBinding binding;

    TruckFastagReportsAdapter adapter;
    LinearLayoutManager layoutManager;
    Controller controller;
    /**
     * True for full reloads (first load, swipe, new range), which use the swipe spinner; false for
     * loading more pages, which uses the bottom progress bar.
     */
    boolean isRefreshing = true;
    String dateFilterType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFastgReportsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dateFilterType = Utils.DATE_FILTER_TYPES.LAST_30_DAYS.toString();
        adapter = new TruckFastagReportsAdapter(getContext(), new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View v) {
                // Position 0 is the header row, so only a tap on it opens the date filter, which
                // starts from the controller's current range and the last chosen filter type.
                if (position == 0) {

                    DateFilterFragment dateFilterFragment = new DateFilterFragment(0, controller.fromTime, controller.toTime, new FromToDataSelectionInterface() {
                        @Override
                        public void onSelect(long f, long to, String type) {

                            // The range is written to the controller before refreshData because
                            // loadData reads fromTime and toTime when it builds the request; the
                            // adapter gets the same range.
                            isRefreshing = true;
                            dateFilterType = type;
                            controller.fromTime = f;
                            controller.toTime = to;
                            adapter.setFromToDate(f, to);
                            controller.refreshData();
                        }
                    }, dateFilterType);
                    dateFilterFragment.show(getChildFragmentManager(), dateFilterFragment.getTag());
                }
            }
        });


        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe starts a reload only while isOnProcess is false.
                if (!isOnProcess) {
                    isRefreshing = true;
                    binding.swipeRefreshLayout.setRefreshing(true);
                    controller.refreshData();
                }

            }
        });


        binding.recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


                if (isOnScreen && controller.hasMore) {
                    layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                    // The next page is requested once the last item is fully visible. Repeated
                    // scroll events at the bottom all reach loadData, which ignores them while a
                    // request is pending.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                        isRefreshing = false;
                        controller.loadData();
                    }
                }
            }
        });


        // The controller must exist before refreshData and the observers below use it.
        controller = new Controller(getContext());


        BaseUtitlity.setVerticalLayoutManager(getContext(), binding.recyclerView3, adapter);

        // The first load uses the last-30-days range set by the Controller constructor.
        controller.refreshData();
        adapter.setFromToDate(controller.fromTime, controller.toTime);



        controller.getVehicleList().observe(getViewLifecycleOwner(), exVehicles -> {
            hideLoader();
            if (exVehicles != null) {


                // Index 0 is the header, so more than one item means there is at least one real
                // row. An empty list means no header was added, while a single item is a header
                // with no rows, and each case gets its own message.
                if (exVehicles.size() > 1){
                    binding.emptyLayout.setVisibility(View.GONE);
                }
                else {

                    if (exVehicles.size()==0){
                        binding.noFastagDescriptionTv.setVisibility(View.VISIBLE);
                        binding.noFastagMessageTv.setText("No FASTag transaction messages Found");
                    }else{
                        binding.noFastagDescriptionTv.setVisibility(View.GONE);
                        binding.noFastagMessageTv.setText("No FASTag transaction messages " +
                                "found\nfor the selected date range");
                    }

                    // The empty layout appears only after a response has arrived, so it does not
                    // flash up during the first request.
                    if (controller.loaded){
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }



                // The adapter gets a copy, so the controller's later in-place clear and addAll do
                // not change the adapter's data without notice.
                adapter.setData(new ArrayList<>(exVehicles));


            }
        });


        controller.isLoading().observe(getViewLifecycleOwner(), loading -> {

            if (loading) {
                if (isRefreshing)
                    binding.swipeRefreshLayout.setRefreshing(true);
                else
                    binding.loadMoreProgress.setVisibility(View.VISIBLE);
            } else
                hideLoader();
        });
    }

    /**
     * Both indicators are hidden together because either one may be showing.
     */
    private void hideLoader() {
        if (isOnScreen) {
            binding.loadMoreProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
        }


    }

    @Override
    protected int getLayoutid() {
        return 0;
    }

    @Override
    protected void initViewHere(View v) {

    }
}
