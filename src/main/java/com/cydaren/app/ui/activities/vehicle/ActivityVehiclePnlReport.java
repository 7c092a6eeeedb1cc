/*
 * Pages through the month-wise P&L lines of one truck into a VehiclePnlReportAdapter, and opens
 * ActivityTripBookPDF in pnl mode for a tapped month. Unlike the trip book, the first load waits
 * for the truck: when none was passed, getVehicle fetches it and only then calls firstCall, so the
 * adapter knows whether it is a market vehicle. Paging follows the trip book's scheme: firstCall
 * resets paging and bumps requestSeq, getData loads one page at a time under isOnProcess, and
 * callbacks from an older load are dropped. months collects every loaded line and is handed whole
 * to the adapter after each page.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.adapters.vehicle.VehiclePnlReportAdapter;
import com.cydaren.app.datamodels.Pnl;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetPnlMonthWiseResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelExpensesBinding;

import java.util.ArrayList;

/**
 * Month-wise profit and loss of one truck ("truckId"/"truck" extras or the truck_id deep-link
 * value): revenue and expense breakdowns per month; a month's button opens its P&L PDF.
 */
public class ActivityVehiclePnlReport extends BaseActivity {

    ActivityFuelExpensesBinding binding;
    VehiclePnlReportAdapter adapter;
    /**
     * Replaced by a new list when a page numbered 1 or less arrives, and appended to on later
     * pages; the tap handler reads whichever list is current.
     */
    ArrayList<Pnl> months = new ArrayList<>();
    Long truckId;
    Truck truck;
    int pageNo = 1;
    boolean hasMorePages = true;
    /**
     * Load generation, incremented by each firstCall and compared by every callback with the value
     * captured at request time.
     */
    int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "truck_pnl";
        if (intentBundle != null) {
            truckId = intentBundle.getLong("truckId");
            String truckStr = intentBundle.getString("truck");
            if (truckStr != null && truckStr.trim().length() > 0) {
                truck = GsonUtility.fromStrToObj(truckStr, Truck.class);
                if (truck != null)
                    truckId = truck.getId();
            }
            if (intentBundle.getBoolean("is_deep_link_flag", false))
                truckId = Utils.convertStingToLong(intentBundle.getString("truck_id"));
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.messageTitle.setText(R.string.profit_and_loss_report);
        binding.headerTruckBodyLayout.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.fabRecharge.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        // The size check keeps a tap whose position is beyond the current list from reaching
        // months.get.
        adapter = new VehiclePnlReportAdapter(mContextActivity, false, (position, view) -> {
            if (months.size() > position)
                openPdf(months.get(position));
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return !hasMorePages;
            }

            @Override
            public boolean isLoading() {
                return isOnProcess;
            }

            @Override
            public void loadMoreItems() {
                getData();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this::firstCall);
        // With a passed truck the list loads at once; otherwise the first load waits for the truck
        // fetch.
        if (truck != null) {
            setToolBar();
            firstCall();
        } else {
            getVehicle();
        }
    }

    private void setToolBar() {
        Utils.setVehicleNumber(truck.getVehicleNumber(), binding.truckNumber1, binding.truckNumber2);
        binding.truckNumber1.setVisibility(View.VISIBLE);
        binding.truckNumber2.setVisibility(View.VISIBLE);
        if (truck.getVehicleBodyType() != null) {
            binding.headerTruckBodyLayout.setVisibility(View.VISIBLE);
            binding.headerTruckBodyTv.setText(truck.getVehicleBodyType());
        }
    }

    private void getVehicle() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId + "")
                .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        // When the screen is no longer showing, nothing runs, not even the list
                        // load.
                        if (!isOnScreen)
                            return;
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            truck = response.getResponse();
                            setToolBar();
                        }
                        // The list loads even when the reply carries a non-200 code; truck then
                        // stays null and the adapter treats the truck as not a market vehicle.
                        firstCall();
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        firstCall();
                    }
                });
    }

    private void firstCall() {
        pageNo = 1;
        isOnProcess = false;
        requestSeq++;
        getData();
    }

    private void getData() {
        if (isOnProcess)
            return;
        // Offline, only the refresh spinner is stopped; isOnProcess was already false, so a later
        // refresh can retry.
        if (!Utils.checkInternet(mContextActivity)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        final int seq = requestSeq;
        // Page one shows the pull-to-refresh spinner; later pages show the bottom progress
        // instead.
        if (pageNo == 1)
            binding.swipeRefreshLayout.setRefreshing(true);
        else
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_pnl_report(truckId + "", pageNo)
                .enqueue(new RetroCustumCallBack<GetPnlMonthWiseResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetPnlMonthWiseResponse response) {
                        if (seq != requestSeq)
                            return;
                        done();
                        // A missing body is dropped silently; the status code is checked only when
                        // a body exists.
                        if (!isOnScreen || response.getResponse() == null)
                            return;
                        if (response.getStatus().getCode() != 200) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            return;
                        }
                        // A page numbered 1 or less starts a new list, so a refresh does not keep
                        // the old months.
                        if (response.getResponse().getCurrentPageNo() <= 1)
                            months = new ArrayList<>();
                        if (response.getResponse().getLineItems() != null)
                            months.addAll(response.getResponse().getLineItems());
                        // Example: currentPageNo 1 and maxPage 1 give pageNo 2 with hasMorePages
                        // false, so scrolling asks for no more.
                        pageNo = response.getResponse().getCurrentPageNo() + 1;
                        hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                        binding.emptyLayout.setVisibility(months.isEmpty() ? View.VISIBLE : View.GONE);
                        // A hired (market) truck has no own km and fuel figures.
                        adapter.setData(months, truck != null && truck.isMarketVehicle());
                    }

                    // Like the trip book, every end path checks the sequence before done, so a
                    // stale reply cannot clear a newer load's isOnProcess.
                    @Override
                    protected void onSuccessStatus200Null() {
                        if (seq != requestSeq)
                            return;
                        done();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        if (seq != requestSeq)
                            return;
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetPnlMonthWiseResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (seq != requestSeq)
                            return;
                        done();
                    }
                });
    }

    /**
     * isOnProcess is always cleared; the spinners are touched only while the screen is showing.
     */
    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the truck as JSON when it is known, so the PDF screen can fill its header without
     * fetching; the month's PDF value puts that screen in month mode, which hides its date filter.
     */
    private void openPdf(Pnl pnl) {
        Bundle bundle = new Bundle();
        bundle.putLong("truckId", truckId);
        if (truck != null)
            bundle.putString("truck", GsonUtility.fromObjToStr(truck));
        bundle.putString("mode", "pnl");
        bundle.putString("month", pnl.getPdfMonth());
        startActivity(new Intent(mContextActivity, ActivityTripBookPDF.class).putExtras(bundle));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the base handling still runs after it.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
