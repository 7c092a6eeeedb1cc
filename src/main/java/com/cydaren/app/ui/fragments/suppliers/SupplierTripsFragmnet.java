/*
 * Shows one supplier's trips as a paged list inside ActivitySupplierDetails and reloads it when
 * the date range, status, filter sheet or search text changes. setDetails runs from onCreateView:
 * it builds the adapter, the filter labels and the scroll listeners, then starts the first load.
 * Every load goes through getData, which builds the request from the adapter's date range,
 * tripStatusPos, filtersApplied, the vendor id and searchText, and sends it with the page number.
 * The shared isOnProcess flag lets only one request run at a time, and each callback clears it.
 * Typed search text is delayed through mDelayHandler before it reaches firstCall.
 */
package com.cydaren.app.ui.fragments.suppliers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.suppliers.SupplierTripsAdapter;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.GetTripResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.view.TripFilterBottomSheet;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.SupplierTripsFragmnetBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class SupplierTripsFragmnet extends FragmentBase {
    Context context;
    private Runnable searchRunnable;
    SupplierTripsAdapter adapter;
    LinearLayoutManager layoutManager;
    SharedPrefUtils sharedPrefs;
    ArrayList<Trip> trips = new ArrayList<>();
    ActivitySupplierDetails supplierDetailsActivity;
    private SupplierTripsFragmnetBinding binding;
    /**
     * Index into TIME_ITEMS; 6 is the all_months entry, so dateFilter starts with that label.
     */
    public int dateRangePos = 6;
    int visibleItemCount;
    int totalItemCount;
    int lastVisibleItemPosition;
    /**
     * True makes the next getData restart at page 1 with the pull-to-refresh spinner; false makes
     * it append the next page and show the bottom progress bar.
     */
    boolean isFirstPageLoad = true;
    /**
     * Set from each response; once false, scrolling to the end no longer requests pages.
     */
    boolean hasMorePages = true;
    boolean isSearching = false;
    /**
     * Page to request next, set to the response's currentPageNo + 1 (a response for page 3 gives
     * 4).
     */
    int nextPageNo = 1;
    public int tripStatusPos = 1;
    /**
     * Server total from the last successful response, sent with analytics events and passed to the
     * filter sheet.
     */
    int totalTripCount = 0;
    public String dateFilter = "";
    public String tripStatusFilter = "";
    private String[] TIME_ITEMS;
    private String[] TRIP_ITEMS;
    boolean singleVendorViewTracked;
    String searchText;
    /**
     * Set by a tap on the top button and used once, when scrolling settles at the first row, to
     * ask the activity to scroll to its top.
     */
    private boolean shouldExpandParentTabLayout = false;
    /**
     * Holds the filter sheet's selections, adds them to each request through buildRequest, and
     * sends them back to the sheet when it reopens.
     */
    public final TripFilterModel filtersApplied = new TripFilterModel();
    private String searchQuery = null;
    /**
     * Main-looper handler used only for the 500 ms delay in setSearchQuery.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Puts the vendor id in the fragment arguments under "vendorId".
     */
    public static SupplierTripsFragmnet newInstance(String vendorId) {
        SupplierTripsFragmnet fragment = new SupplierTripsFragmnet();
        Bundle args = new Bundle();
        args.putString("vendorId", vendorId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding to be inflated first, and casts the context to ActivitySupplierDetails, so any
     * other host activity makes this throw ClassCastException.
     */
    private void setDetails() {
        context = getContext();
        supplierDetailsActivity = (ActivitySupplierDetails) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        adapter = new SupplierTripsAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The adapter's value -92 collapses the activity's expanded view instead of
                // opening a trip.
                if (position == -92) {
                    supplierDetailsActivity.closeExpanded();
                } else if (trips.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTruckDetails", true);
                    bundle.putString("mode", "single_supplier_view");
                    bundle.putString("journeyIdArg", trips.get(position).getJourneyId());
                    // Opens the trip details screen in single_supplier_view mode, keyed by the
                    // row's journey id.
                    Utils.gotoTripDetails(bundle, context, -1);
                }
            }
        }, this);
        binding.empty.setVisibility(View.GONE);
        TIME_ITEMS = new String[]{context.getResources().getString(R.string.today),
                context.getResources().getString(R.string.this_week),
                context.getResources().getString(R.string.this_month),
                context.getResources().getString(R.string.last_month),
                context.getResources().getString(R.string.last_three_months),
                context.getResources().getString(R.string.this_year),
                context.getResources().getString(R.string.all_months), context.getResources().getString(R.string.custom)};
        dateFilter = TIME_ITEMS[dateRangePos];
        // Status labels come from Utils, and position 1 is selected again each time the view is
        // built.
        TRIP_ITEMS = Utils.getTripFilers(context, true);
        tripStatusPos = 1;
        tripStatusFilter = TRIP_ITEMS[tripStatusPos];
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running load is ignored; the spinner stays until that load's
                // callback clears it.
                if (!isOnProcess) firstCall();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling stops, the activity's FAB layout comes back, since onScrolled hid
                // it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isOnScreen){
                        supplierDetailsActivity.hideFabLayout(false);
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    // This runs only after the top button was tapped and the first row is fully
                    // visible again.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && shouldExpandParentTabLayout) {
                        supplierDetailsActivity.scrollToTop();
                        shouldExpandParentTabLayout = false;
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any vertical movement hides the activity's FAB layout while the fragment is on
                // screen.
                if (dy > 0 || dy < 0) {
                    if (isOnScreen) supplierDetailsActivity.hideFabLayout(true);
                }
            }
        });

        // The cast assumes BaseUtitlity returns a LinearLayoutManager, which the scroll checks
        // below rely on.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, adapter);
        RecyclerView.ItemDecoration itemDecoration = new ItemDecorationSpaceBotam(context.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The top button shows once the first fully visible row is past index 1, so it
                    // stays hidden near the top.
                    if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                        binding.fabTop.setVisibility(View.VISIBLE);
                    } else {
                        binding.fabTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Example: 10 rows attached, last visible index 25, 35 items in total gives 10 +
                // 25 >= 35, so the next page loads before the real end. isOnProcess keeps the many
                // onScrolled calls from sending duplicate requests.
                if (!isOnProcess && (visibleItemCount + lastVisibleItemPosition) >= totalItemCount && hasMorePages) {
                    if (!isOnProcess) {
                        // Marks this as an append load, so getData keeps nextPageNo and shows the
                        // bottom progress bar.
                        isFirstPageLoad = false;
                        getData();
                    }
                }
            }
        });

        binding.fabTop.setOnClickListener((view -> {
            shouldExpandParentTabLayout = true;
            binding.recyclerView.smoothScrollToPosition(0);
        }));

        // Initial load once all listeners are in place.
        firstCall();
    }
    /**
     * Reloads from page 1; getData reads the new range from the adapter's startDateTime and
     * endDateTime.
     */
    public void dataRagneSelection() {
        firstCall();
    }
    /**
     * Does nothing until setDetails has built the adapter; if a load is already running, getData
     * returns without sending a request.
     */
    public void firstCall() {
        if (adapter != null) {
            isFirstPageLoad = true;
            getData();
        }
    }
    /**
     * Drops any search before reloading, so the full list comes back.
     */
    public void getFirstCall() {
        if (adapter != null) {
            isFirstPageLoad = true;
            searchText = null;
            isSearching = false;
            firstCall();
        }
    }

    /**
     * Replaces any pending search message and posts a new one 900 ms later. Keystrokes at 0 ms and
     * 500 ms give a single load near 1400 ms.
     */
    private void callSearchWS(String search) {
        mDelayHandler.removeMessages(MESSAGE_ID);
        Message msg = mDelayHandler.obtainMessage(MESSAGE_ID, search);
        mDelayHandler.sendMessageDelayed(msg, DELAY_MESSAGE_TIME);
    }

    /**
     * Sends an analytics event with the current trip count; any error is swallowed.
     */
    public void searchInitiated() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("count_of_trips", totalTripCount);
            Utils.trackEvent(context, "Single Supplier Page - trips tab search initiated", properties, null, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Text equal to the stored search, ignoring case, does nothing; blank text after trimming ends
     * the search. Exceptions are swallowed, so a null text leaves the state unchanged.
     */
    public void filter(String text){
        try {
            if (isOnScreen && (searchText == null || !searchText.equalsIgnoreCase(text))) {
                searchText = text.trim();
                if (searchText != null && searchText.trim().length() > 0) {
                    isSearching = true;
                    callSearchWS(searchText);
                } else {
                    clearSearch();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only acts while a search is on; it cancels the delayed search and posts an immediate
     * message, so the handler reloads the unfiltered list.
     */
    public void clearSearch() {
        if (isSearching) {
            Utils.hideSoftKeyboard(context);
            searchText = null;
            isSearching = false;
            mDelayHandler.removeMessages(MESSAGE_ID);
            mDelayHandler.sendEmptyMessage(MESSAGE_ID);
        }
    }

    /**
     * During a search the empty view stays hidden even with zero results, and the activity's
     * buttons are hidden only while the empty view shows.
     */
    private void setEmptyLayout(int totalCount) {
        if (totalCount > 0 || isSearching) {
            binding.empty.setVisibility(View.GONE);
            supplierDetailsActivity.hideButtons(false);
        } else {
            binding.empty.setVisibility(View.VISIBLE);
            supplierDetailsActivity.hideButtons(true);
        }
    }

    /**
     * Skips when a load is running; when idle but offline, it only stops the pull spinner.
     */
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(context)) {
            isOnProcess = true;
            try {
                HashMap<String, Object> params = new HashMap<>();
                // The same fleet owner id goes under two keys, and 0 is used when none is stored.
                params.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
                params.put("fo_id", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
                HashMap<String, Object> libraryLogStartDateRange = new HashMap<>();
                // Each end of the date range comes from the adapter's string if it is non-blank,
                // or else from VehicleBookDateFilter's default, and Utils turns it into an epoch
                // value.
                if (adapter.startDateTime != null && adapter.startDateTime.trim().length() > 0) {
                    libraryLogStartDateRange.put("startTimeEpoch", Utils.convertStingToLong(adapter.startDateTime));
                } else {
                    libraryLogStartDateRange.put("startTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultStart()));
                }
                if (adapter.endDateTime != null && adapter.endDateTime.trim().length() > 0) {
                    libraryLogStartDateRange.put("endTimeEpoch", Utils.convertStingToLong(adapter.endDateTime));
                } else {
                    libraryLogStartDateRange.put("endTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultEnd()));
                }
                params.put("startDateRange", libraryLogStartDateRange);
                params.put("status", Utils.getTripFilersValues(context, tripStatusPos, true));
                // Adds the filter sheet's selections to the same parameter map.
                filtersApplied.buildRequest(params);
                // Vendor keys are sent only once the activity's vendor object is loaded.
                if (supplierDetailsActivity.vendor != null){
                    params.put("vendor_id", supplierDetailsActivity.vendorId);
                    params.put("vendorId", supplierDetailsActivity.vendorId);
                }
                // Search keys are added only when the text is non-blank; otherwise isSearching is
                // reset, so paging and the empty view act as for a normal list.
                if (isSearching && searchText.trim().length()>0) {
                    params.put("vehicleNumber", searchText.trim());
                    params.put("searchText", searchText);
                }else {
                    isSearching = false;
                }

                if (isFirstPageLoad){
                    binding.swipeRefreshLayout.setRefreshing(true);
                }else {
                    binding.loadMoreProgress.setVisibility(View.VISIBLE);
                }

                // First loads always request page 1; pages hold 10 trips.
                if (isFirstPageLoad) nextPageNo = 1;
                params.put("pageNo", nextPageNo);
                params.put("pageSize", 10);
                Call<GetTripResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).fetch_vendor_transactions(params);
                call.enqueue(new RetroCustumCallBack<GetTripResponse>(context, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTripResponse response) {
                        // The flag is cleared before the isOnScreen check, so later loads can run
                        // even if the view was left; the UI is touched only while on screen.
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.loadMoreProgress.setVisibility(View.GONE);
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // Both 200 and 202 in the body's status count as success.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                if (response.getResponse() != null) {
                                    if (response.getResponse().getTripLogs() == null) response.getResponse().setTripLogs(new ArrayList<>());
                                    totalTripCount = response.getResponse().getTotalCount();
                                    nextPageNo = response.getResponse().getCurrentPageNo()+1;
                                    // With current page 2 and max page 5, more pages remain; a
                                    // search always turns paging off, so search results are a
                                    // single page.
                                    if (response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage() && !isSearching){
                                        hasMorePages = true;
                                    }else {
                                        hasMorePages = false;
                                    }
                                    if (totalTripCount > 0 || isSearching) {
                                        // Page 1 starts a new list with a header row at index 0;
                                        // later pages append, so two full pages give 21 entries.
                                        int pageNo = nextPageNo - 1;
                                        if (pageNo == 1) {
                                            Trip headerTrip = new Trip();
                                            headerTrip.setHeader(true);
                                            trips = new ArrayList<>();
                                            trips.add(0, headerTrip);
                                        }
                                        trips.addAll(response.getResponse().getTripLogs());
                                    }else {
                                        // With no trips and no search, the list is emptied so the
                                        // empty view stands alone.
                                        trips = new ArrayList<>();
                                    }
                                    adapter.setData(trips,searchText);
                                    setEmptyLayout(response.getResponse().getTotalCount());
                                }
                                // Tracked at most once per fragment instance, and only once the
                                // vendor has loaded.
                                if (!singleVendorViewTracked && supplierDetailsActivity.vendor != null) {
                                    singleVendorViewTracked = true;
                                    try {
                                        JSONObject properties = new JSONObject();
                                        Utils.trackEvent(context, "Single Vendor View", properties, null, null, null);
                                    } catch (Exception e) {
                                    }
                                }
                                // Each successful search response sends a usage event with the
                                // total count.
                                if (isSearching) {
                                    try {
                                        JSONObject properties = new JSONObject();
                                        properties.put("count_of_trips", totalTripCount);
                                        Utils.trackEvent(context, "Single Supplier Page - trips tab search used", properties, null, null, null);
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                // Any other body status shows its message, then
                                // Utils.onSuccessCode handles the status.
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        // An empty body still clears the flag and both spinners.
                        isOnProcess = false;
                        if (isOnScreen){
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        // The superclass handles the HTTP error first; the spinners and flag are
                        // reset afterwards.
                        super.onSuccessStatusNon200(statusCode, message);
                        if (isOnScreen){
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetTripResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (isOnScreen){
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while building the request resets the flag, so later loads are not
                // blocked.
                e.getMessage();
                isOnProcess = false;
            }
        } else if (!isOnProcess) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /*START - Handler (For Search) implementation*/
    private static final int MESSAGE_ID = 100;
    /**
     * Delay before a search reloads, and between retries while a load is running.
     */
    private static final long DELAY_MESSAGE_TIME = 900;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's payload is not read. firstCall uses whatever searchText holds when the
            // delay expires. A load still running would make getData skip this search, so it is
            // tried again later.
            if (isOnProcess && isOnScreen) {
                sendMessageDelayed(obtainMessage(MESSAGE_ID, msg.obj), DELAY_MESSAGE_TIME);
                return;
            }
            // When the fragment is off screen, a busy load does not delay the message; it goes
            // straight to firstCall.
            firstCall();
        }
    };
    /*END - Handler (For Search) implementation*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setDetails, which reads its views.
        binding = SupplierTripsFragmnetBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setDetails();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending search messages and runnables are removed before binding is nulled, so no
        // delayed reload runs against a destroyed view.
        mDelayHandler.removeMessages(MESSAGE_ID);
        handler.removeCallbacks(searchRunnable);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The sheet gets the current selections and trip count; its result goes to setTripFilters,
     * which reloads page 1.
     */
    public void openTripFilterBottomSheet() {
        TripFilterBottomSheet tripFilterBottomSheet = new TripFilterBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied());
        bundle.putInt("tripCountArg", totalTripCount);
        tripFilterBottomSheet.setArguments(bundle);
        tripFilterBottomSheet.setListener(this::setTripFilters);
        tripFilterBottomSheet.show(getChildFragmentManager(), tripFilterBottomSheet.getTag());
    }

    /**
     * The date arguments of the callback are ignored; choosing a status updates the label and
     * reloads from page 1.
     */
    public void selectTripStatus() {
        FragmentListItemSelect sheet = new FragmentListItemSelect(tripStatusPos, new DateSelectionInterFace() {
            @Override
            public void onSelected(int position, Calendar startDateTime, Calendar endDateTime) {
                tripStatusPos = position;
                tripStatusFilter = TRIP_ITEMS[tripStatusPos];
                firstCall();
            }
        }, TRIP_ITEMS, context.getResources().getString(R.string.trip_status), null,false);
        // The sheet is shown on the activity's fragment manager, not the child manager.
        sheet.show(supplierDetailsActivity.getSupportFragmentManager(), sheet.getTag());
    }

    @Nullable
    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Each call cancels the pending runnable, so only the last query within 500 ms triggers
     * firstCall; the stored query is only returned by getSearchQuery.
     */
    public void setSearchQuery(@Nullable String query) {
        this.searchQuery = query;
        handler.removeCallbacks(searchRunnable);
        searchRunnable = () -> firstCall();
        handler.postDelayed(searchRunnable, 500);
    }

    /**
     * A null map is passed through unchanged to filtersApplied before the reload.
     */
    public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filters) {
        filtersApplied.setFiltersApplied(filters);
        firstCall();
    }

}
