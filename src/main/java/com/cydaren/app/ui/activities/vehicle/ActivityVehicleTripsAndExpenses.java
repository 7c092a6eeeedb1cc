/*
 * Pages the truck's log from the vehicle_log endpoint, ten rows a request, into one flat list that
 * a single adapter draws as four row kinds: the date-filter header, a month title, a log entry and
 * an empty state. firstCall resets to page 1 and bumps a request sequence, then getData builds the
 * request from the current date range and page, guarded by the isOnProcess flag inherited from
 * BaseActivity. Each callback drops answers whose sequence is stale and calls done to clear that
 * flag and the spinners. A first page replaces the list and later pages append to it. Swipe
 * refresh and the header's date filter both restart through firstCall, and tapping an entry goes
 * through openEntry.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.vehicle.EmptyVH;
import com.cydaren.app.datamodels.TruckLog;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetTruckLogResponse;
import com.cydaren.app.datamodels.reponse.TruckLogResponse;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.expenses.truck.FragmentViewTruckExpense;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelExpensesBinding;
import in.cydaren.app.databinding.DataViewFuelExpensesDateHeaderBinding;
import in.cydaren.app.databinding.DataViewTruckLogHeaderBinding;
import in.cydaren.app.databinding.DataViewTruckLogViewBinding;
import in.cydaren.app.databinding.ItemEmptyLayoutTruckDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Everything booked on one truck ("truckId" extra or the truck_id deep-link value), trips and
 * expenses alike, by month for the chosen date range. A trip entry opens its journey, an expense
 * its details.
 */
public class ActivityVehicleTripsAndExpenses extends BaseActivity {

    ActivityFuelExpensesBinding binding;
    LogAdapter adapter = new LogAdapter();
    /**
     * The adapter's data. Once a first page has arrived, index 0 is the header marker and each
     * month is a TruckLog flagged dummy, followed by that month's line items; the empty-state row
     * is also a TruckLog, since it is added to this list.
     */
    ArrayList<TruckLog> rows = new ArrayList<>();
    Long truckId;
    /**
     * Both bounds are kept as strings and parsed to epoch longs only when a request is built; the
     * header's date filter replaces them.
     */
    String startDateTime = VehicleBookDateFilter.getDefaultStart(), endDateTime = VehicleBookDateFilter.getDefaultEnd();
    /**
     * Next page to request: firstCall sets it to 1, and each answer sets it to the server's
     * current page plus one.
     */
    int pageNo = 1;
    /**
     * Starts true so the scroll listener may ask for more before any answer arrives; after that
     * the server's page count decides.
     */
    boolean hasMorePages = true;
    /**
     * Bumped on each restart; a callback holding an older value returns at once, so a slow answer
     * for an earlier range or refresh can neither replace or append to the new list nor clear
     * isOnProcess for the request now running.
     */
    int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Bundle.getLong gives 0 when "truckId" is absent; a deep link overrides it with the
        // "truck_id" string parsed to a long.
        if (intentBundle != null) {
            truckId = intentBundle.getLong("truckId");
            if (intentBundle.getBoolean("is_deep_link_flag", false))
                truckId = Utils.convertStingToLong(intentBundle.getString("truck_id"));
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.messageTitle.setText(R.string.trips_and_expenses);
        binding.headerTruckBodyLayout.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.fabRecharge.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        // truckId is already set here, which getVehicle relies on when no number was passed.
        if (intentBundle != null && intentBundle.getString("truckNumber") != null) {
            setTruckNumber(intentBundle.getString("truckNumber"));
        } else {
            // opened by its link, with the truck's id alone: the number is read from the truck, as the trip book does
            getVehicle();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Both checks read this screen's state: no more pages once the last page has come back,
        // and no new request while any request is still out.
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
        // Pull-to-refresh starts again from page 1 with the date range now chosen.
        binding.swipeRefreshLayout.setOnRefreshListener(this::firstCall);
        firstCall();
    }

    private void setTruckNumber(String number) {
        Utils.setVehicleNumber(number, binding.truckNumber1, binding.truckNumber2);
        binding.truckNumber1.setVisibility(View.VISIBLE);
        binding.truckNumber2.setVisibility(View.VISIBLE);
    }

    private void getVehicle() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId + "")
                .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        // The answer is used only for the number, and is ignored once the screen
                        // has gone.
                        if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null)
                            setTruckNumber(response.getResponse().getVehicleNumber());
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    private void firstCall() {
        pageNo = 1;
        // Clearing the flag lets getData start even while an older request is still out; bumping
        // requestSeq before getData matters because getData captures its value, and it makes that
        // older request's answer be dropped.
        isOnProcess = false;
        requestSeq++;
        getData();
    }

    private void getData() {
        // Returns while a request is out or when offline; only the offline case stops the spinner
        // here, as a running request stops it through done.
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            if (!isOnProcess)
                binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        // Captured so the callbacks can tell whether a restart has happened since this request was
        // sent.
        final int seq = requestSeq;
        HashMap<String, Object> request = new HashMap<>();
        HashMap<String, Object> dateRange = new HashMap<>();
        dateRange.put("startTimeEpoch", Utils.convertStingToLong(startDateTime));
        dateRange.put("endTimeEpoch", Utils.convertStingToLong(endDateTime));
        request.put("vehicleId", truckId);
        request.put("dateRange", dateRange);
        request.put("pageNo", pageNo);
        request.put("pageSize", 10);
        // The first page shows the pull-to-refresh spinner, and later pages show the bottom
        // progress bar instead.
        binding.swipeRefreshLayout.setRefreshing(pageNo == 1);
        binding.loadMoreProgress.setVisibility(pageNo == 1 ? View.GONE : View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_log(request)
                .enqueue(new RetroCustumCallBack<GetTruckLogResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTruckLogResponse response) {
                        if (seq != requestSeq)
                            return;
                        // done runs before the content checks, so an answer that is rejected below
                        // still clears the flag and the spinners.
                        done();
                        if (!isOnScreen || response.getStatus().getCode() != 200 || response.getResponse() == null)
                            return;
                        // A current page of 0 or 1 rebuilds the list from scratch with a fresh
                        // header row, adding the empty-state row when the total is zero; later
                        // pages keep the list and append to it.
                        if (response.getResponse().getCurrentPageNo() <= 1) {
                            rows = new ArrayList<>();
                            TruckLog header = new TruckLog();
                            header.setHeader(true);
                            rows.add(header);
                            if (response.getResponse().getTotalCount() == 0)
                                rows.add(new EmptyVH.EmptyStateContents(response.getResponse().getIcon(),
                                        response.getResponse().getEmptyStateTitle(), response.getResponse().getEmptyStateBody()));
                        }
                        if (response.getResponse().getExpenseLog() != null) {
                            // Each month adds a title row and then its items; nothing is merged
                            // with the previous page's last month, so a month that appears again
                            // on the next page gets a second title row.
                            for (TruckLogResponse month : response.getResponse().getExpenseLog()) {
                                TruckLog title = new TruckLog();
                                title.setDummy(true);
                                title.setMonth(month.getMonth());
                                rows.add(title);
                                if (month.getLineItems() != null)
                                    rows.addAll(month.getLineItems());
                            }
                        }
                        // Example: an answer for page 2 with maxPage 5 sets pageNo to 3 and
                        // hasMorePages to true; page 5 of 5 sets it to false, and the scroll
                        // listener stops asking.
                        pageNo = response.getResponse().getCurrentPageNo() + 1;
                        hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                        // The whole list is redrawn, since a first page replaces every row.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (seq != requestSeq)
                            return;
                        done();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        // The stale check follows the base handling, so only a current request
                        // releases the flag.
                        if (seq != requestSeq)
                            return;
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetTruckLogResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (seq != requestSeq)
                            return;
                        done();
                    }
                });
    }

    /**
     * Clears the flag in every case but touches views only while the screen is shown.
     */
    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * A row with a journey id opens the trip details; otherwise a row with an id fetches that
     * expense and shows it in a sheet; a row with neither does nothing.
     */
    private void openEntry(TruckLog log) {
        if (log.getJourneyId() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(JourneyDetailsActivity.JOURNEY_ID_ARG, log.getJourneyId());
            bundle.putString(JourneyDetailsActivity.LOAD_ID_ARG, log.getTripId());
            bundle.putBoolean("isFromVehicle", true);
            Utils.gotoTripDetails(bundle, mContextActivity, -1);
        } else if (log.getId() != null) {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_expense(log.getId())
                    .enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetFuelExpenseResponse response) {
                            if (!isOnScreen || response.getResponse() == null)
                                return;
                            // The search callbacks are left empty because the sheet is used here
                            // only to show the expense.
                            FragmentViewTruckExpense sheet = new FragmentViewTruckExpense(new SearchInterface() {
                                @Override
                                public void search(String key) {
                                }

                                @Override
                                public void realTimeSearch(String key) {
                                }

                                @Override
                                public void close() {
                                }
                            }, response.getResponse());
                            // showNow adds the sheet synchronously, so requireView on the next
                            // lines finds its view; with show the view would not exist yet and
                            // requireView would throw.
                            sheet.showNow(getSupportFragmentManager(), sheet.getTag());
                            // this page keeps no book to edit or delete in: those are the truck's books'
                            sheet.requireView().findViewById(R.id.edit_button).setVisibility(View.GONE);
                            sheet.requireView().findViewById(R.id.delete_button).setVisibility(View.GONE);
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                        }
                    });
        }
    }

    /**
     * View types: 0 is the header, 1 a month title, 2 an entry and 3 the empty state.
     */
    class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            TruckLog log = rows.get(position);
            // The empty-state check comes first because that row is a TruckLog too; header is
            // tested before dummy, and anything else is drawn as an entry.
            return log instanceof EmptyVH.EmptyStateContents ? 3 : log.isHeader() ? 0 : log.isDummy() ? 1 : 2;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 3)
                return new EmptyVH(ItemEmptyLayoutTruckDetailsBinding.inflate(inflater, parent, false));
            // Plain ViewHolders are anonymous subclasses because RecyclerView.ViewHolder is
            // abstract; their bindings are re-created from itemView on each bind.
            View view = viewType == 0 ? DataViewTruckLogHeaderBinding.inflate(inflater, parent, false).getRoot()
                    : viewType == 1 ? DataViewFuelExpensesDateHeaderBinding.inflate(inflater, parent, false).getRoot()
                    : DataViewTruckLogViewBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TruckLog log = rows.get(position);
            int type = holder.getItemViewType();
            if (type == 3) {
                ((EmptyVH) holder).bind((EmptyVH.EmptyStateContents) log);
            } else if (type == 0) {
                DataViewTruckLogHeaderBinding b = DataViewTruckLogHeaderBinding.bind(holder.itemView);
                b.searchLayout.setVisibility(View.GONE);
                b.searchLayoutButton.setVisibility(View.GONE);
                b.expensesTypeButton.setVisibility(View.GONE);
                b.metricsCard.setVisibility(View.GONE);
                // The listener is set again on each bind; a picked range is copied from the
                // button's own fields and then reloads from page 1.
                b.dateFilterButton.setOnClickListener(v -> b.dateFilterButton.dataRangeSelection((pos, view) -> {
                    startDateTime = b.dateFilterButton.startDateTime;
                    endDateTime = b.dateFilterButton.endDateTime;
                    firstCall();
                }));
            } else if (type == 1) {
                DataViewFuelExpensesDateHeaderBinding b = DataViewFuelExpensesDateHeaderBinding.bind(holder.itemView);
                b.dateTv.setText(log.getMonth());
                b.buttonOldToLatest.setVisibility(View.GONE);
            } else {
                DataViewTruckLogViewBinding b = DataViewTruckLogViewBinding.bind(holder.itemView);
                Utils.setText(b.firstTv, log.getExpenseName());
                Utils.setPrice(b.amountTv, log.getAmount(), mContextActivity);
                // A null list counts as empty, and at most two params are shown; for example, one
                // param shows only secondLayout, and a third param is not shown.
                ArrayList<String> params = log.getExpenseParams() != null ? log.getExpenseParams() : new ArrayList<>();
                b.secondLayout.setVisibility(params.size() > 0 ? View.VISIBLE : View.GONE);
                b.thirdLayout.setVisibility(params.size() > 1 ? View.VISIBLE : View.GONE);
                if (params.size() > 0)
                    b.secondTv.setText(params.get(0));
                if (params.size() > 1)
                    b.thirdTv.setText(params.get(1));
                b.fromATripTv.setVisibility(log.isTripExpense() ? View.VISIBLE : View.GONE);
                Utils.setText(b.fuelExpensesTv, log.getExpenseType());
                if (log.getIconUrl() != null)
                    ImageUtils.setImage(mContextActivity, log.getIconUrl(), b.imageIv, 100);
                // The listener captures this row's log, so a recycled view opens the row it was
                // last bound to.
                b.topLayout.setOnClickListener(v -> openEntry(log));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
