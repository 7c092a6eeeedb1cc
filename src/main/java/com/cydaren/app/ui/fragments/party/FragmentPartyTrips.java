/*
 * Shows one customer's trips inside the party details activity as a paged, searchable and
 * filterable list, and lets the user move a trip to its next status. setDetails wires the adapter,
 * pull-to-refresh and two scroll listeners, then firstCall and getData fetch pages of 10 trips.
 * Each successful page is appended to trips, with a header row added in front on page 1, and the
 * whole list is handed back to the adapter. Search text is debounced by 500 ms; search, filter and
 * status-picker changes all reload from page 1 through firstCall. A status change runs
 * clickTripStatusUpdate, getTrip, updateTripStatus (a dialog chosen by the current status) and
 * then callStatusAPI, and the inherited isOnProcess flag set by each request keeps scroll paging
 * and pull-to-refresh from starting another load meanwhile.
 */
package com.cydaren.app.ui.fragments.party;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.party.PartyTripsAdapter;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetTripResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.FragmentCompleteTrip;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.FragmentMarkPaymentDue;
import com.cydaren.app.ui.fragments.FragmentPODReceived;
import com.cydaren.app.ui.fragments.FragmentSettled;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.view.TripFilterBottomSheet;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentPartyTripsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentPartyTrips extends FragmentBase {
    FragmentPartyTripsBinding binding;

    PartyTripsAdapter tripsAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Filled by the paging scroll listener from the layout manager; totalCount is also overwritten
     * by the server total in the success callback.
     */
    int lastVisiblePosition, childCount, totalCount;
    String customerId;
    Context context;
    SharedPrefUtils sharedPrefs;
    /**
     * Next page to request. It is reset to 1 on first-page loads and set to the server's
     * currentPageNo + 1 after each success, so a value of 2 after a response means page 1 just
     * arrived.
     */
    private int pageNo = 1;
    /**
     * Set to false once the server's current page reaches maxPage; the scroll listener stops
     * requesting further pages while it is false.
     */
    boolean hasMorePages = true;
    /**
     * Backing list for the adapter. It is replaced by a new list when page 1 arrives and only
     * appended to for later pages.
     */
    ArrayList<Trip> trips = new ArrayList<>();
    /**
     * Set by the fabTop click and consumed once by the idle-scroll listener when the first row is
     * fully visible again.
     */
    private boolean shouldExpandParentTabLayout = false;
    /**
     * Holds the bottom-sheet selection. It is final, so the same instance is updated in place and
     * read by every request through buildRequest.
     */
    public final TripFilterModel filtersApplied = new TripFilterModel();
    /**
     * Sent as the "search" option only when StringUtils.isValidString accepts it; null means no
     * search.
     */
    private String searchQuery = null;
    ActivityPartyDetailsPage partyDetailsPage;

    /**
     * Bound to the main looper so the debounced firstCall runs on the UI thread and may touch
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The most recently scheduled search reload, kept so the next keystroke can cancel it.
     */
    private Runnable searchRunnable;
    /**
     * Marks that the next successful load came from a filter or status change, so the matching
     * analytics event is sent; cleared after each successful load.
     */
    boolean filterUpdated = false;
    public boolean showLatestFirst = true;
    /**
     * Chooses between the swipe spinner with a reset to page 1 (true) and the bottom progress bar
     * with the stored pageNo (false).
     */
    boolean isFirstPageLoad = true;
    /**
     * Status labels for the picker, indexed by tripStatusFilterIndex.
     */
    private String[] TRIP_ITEMS;
    /**
     * Server total taken from page 1; shown by the host activity, passed to the filter sheet and
     * used in analytics.
     */
    int tripsCountTotal;
    /**
     * Keeps the view analytics event to one send per fragment instance.
     */
    boolean tripsViewTracked;
    int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs before the root is returned, so the list, listeners and first load are in
        // place when the view is shown.
        binding = FragmentPartyTripsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setDetails();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding drops the view hierarchy; setDetails returns early when it is null
        // and the page success callback checks it before use.
        binding = null;
    }

    /**
     * Stores the id under the "customerId" argument key; setDetails takes customerId from the host
     * activity's customer object.
     */
    public static FragmentPartyTrips newInstance(String customerId) {
        FragmentPartyTrips fragment = new FragmentPartyTrips();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One-time wiring of the list and its listeners, followed by the first load. It requires a
     * live binding and a host that is an ActivityPartyDetailsPage.
     */
    private void setDetails() {
        if (binding == null) return;
        context = getContext();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        partyDetailsPage = (ActivityPartyDetailsPage) context;
        if(partyDetailsPage != null && partyDetailsPage.customer != null)
            customerId = partyDetailsPage.customer.getCustomerId() + "";
        sharedPrefs = SharedPrefUtils.getInstance(context);
        TRIP_ITEMS = Utils.getTripFilers(context);
        // The adapter reports negative positions as control signals and non-negative ones as row
        // taps; the fragment is also passed to it as the second argument.
        tripsAdapter = new PartyTripsAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // -3 reloads from page 1 and marks the change for the filter analytics event; -1
                // opens the status picker.
                if (position == -3) {
                    filterUpdated = true;
                    firstCall();
                    return;
                } else if (position == -43) {
                    partyDetailsPage.closeExpanded();
                } else if (position == -1) {
                    selectTripStatus();
                    return;
                } else if (trips.size() > position) {
                    selectedPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTruckDetails", true);
                    bundle.putString("mode", "single_party_view");
                    bundle.putString("loadIdArg", trips.get(position).getId());
                    bundle.putString("journeyIdArg", trips.get(position).getJourneyId());
                    Utils.gotoTripDetails(bundle, context, -1);
                }
            }
        }, this);
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, tripsAdapter);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected,is.leap.android.aui.R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh is ignored while a request is in flight, which prevents
                // overlapping page-1 loads, and its spinner is hidden again at once.
                if (!isOnProcess)
                    firstCall();
                else
                    binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Paging listener. A next page is requested when the visible child count plus the last
        // visible index reaches the item count, as long as no request is running and more pages
        // exist.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                childCount = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();


                // Example: 11 items (header plus 10 trips) with 6 rows visible and last visible
                // index 5 gives 6 + 5 = 11 >= 11, so page 2 loads; at last index 4 the sum is 10
                // and nothing loads.
                if (!isOnProcess && (childCount + lastVisiblePosition >= totalCount)) {
                    if (hasMorePages && !isOnProcess) {
                        // A scroll load must keep pageNo and show the bottom progress bar, so the
                        // first-page flag is cleared before getData.
                        isFirstPageLoad = false;
                        getData();

                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The scroll-to-top button appears only once the first fully visible row is
                    // past index 1 and the list has come to rest.
                    if (layoutManager != null && (layoutManager.findFirstCompletelyVisibleItemPosition()) > 1) {
                        binding.fabTop.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the button's layout space, so the
                        // layout does not shift when it toggles.
                        binding.fabTop.setVisibility(View.INVISIBLE);
                    }


                }
            }
        });
        binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        // Second listener that hides the host's FAB layout during any vertical movement and
        // restores it when scrolling stops, but only while isOnScreen.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dy < 0) {
                    if (isOnScreen && partyDetailsPage != null) {
                        partyDetailsPage.hideFabLayout(true);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isOnScreen && partyDetailsPage != null)
                        partyDetailsPage.hideFabLayout(false);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    // After a fabTop jump, once row 0 is fully visible the host page is scrolled
                    // to its top as well, and the flag is cleared so this happens once per tap.
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && shouldExpandParentTabLayout) {
                        partyDetailsPage.scrollToTop();
                        shouldExpandParentTabLayout = false;
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Sets the flag that the idle listener waits for after the smooth scroll ends.
        binding.fabTop.setOnClickListener(view -> {
            binding.recyclerView.smoothScrollToPosition(0);
            shouldExpandParentTabLayout = true;
        });
        // The initial load goes through firstCall, which needs tripsAdapter to be set just above.
        firstCall();

    }

    /**
     * Driven by the server total rather than the list size, so a search with no results shows the
     * empty view while the header row stays in the list.
     */
    private void setEmptyLayout(int tripTotalCount) {
        if (tripTotalCount > 0) {
            binding.empty.setVisibility(View.GONE);
        } else {
            binding.empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one page into trips. It stops early when offline (clearing the spinner) or when
     * customerId is null, and in both cases it leaves isOnProcess untouched.
     */
    private void getData() {
        if (!Utils.checkInternet(context)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (customerId == null) {
            return;
        }
        // Set before the request is built so scroll and refresh events are ignored until one of
        // the callbacks clears it again.
        isOnProcess = true;

        try {
            // filters carries the customerId and options carries paging and search; buildRequest
            // gets both maps before options is sent to get_trips.
            HashMap<String, String> filters = new HashMap<>();
            HashMap<String, Object> options = new HashMap<>();
            filters.put("customerId", customerId);
            if (StringUtils.isValidString(searchQuery)) {
                options.put("search", searchQuery);
            }
            if (isFirstPageLoad) {
                binding.swipeRefreshLayout.setRefreshing(true);
            } else {
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }
            // A first-page load always restarts at page 1, whatever page the earlier scrolling
            // reached.
            if (isFirstPageLoad) pageNo = 1;
            options.put("pageNo", pageNo);
            options.put("pageSize", 10);

            filtersApplied.buildRequest(options, filters);
            RetrofitWebConnector.getConnector(sharedPrefs)
                    .get_trips(options)
                    .enqueue(new RetroCustumCallBack<GetTripResponse>(context, false, true, "", "") {
                        @Override
                        public void onFailure(Call<GetTripResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String msg) {
                            super.onSuccessStatusNon200(code, msg);
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(GetTripResponse notificationListResponse) {
                            isOnProcess = false;
                            if (isOnScreen && binding != null) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                                binding.swipeRefreshLayout.setRefreshing(false);
                                // Both 200 and 202 in the body's status count as success; any
                                // other code falls through to the toast below.
                                if (notificationListResponse.getStatus().getCode() == 200 || notificationListResponse.getStatus().getCode() == 202) {

                                    if (notificationListResponse.getResponse() != null) {
                                        // totalCount is overwritten here with the server total.
                                        // Scroll events also reuse this field for the adapter item
                                        // count.
                                        totalCount = notificationListResponse.getResponse().getTotalCount();
                                        // A null trip list is replaced by an empty one, so the
                                        // header logic and addAll below still run for an empty
                                        // page.
                                        if(notificationListResponse.getResponse().getTripLogs() == null)
                                            notificationListResponse.getResponse().setTripLogs(new ArrayList<>());
                                        // Example: currentPageNo 1 with maxPage 3 sets pageNo 2
                                        // and hasMorePages true; currentPageNo 3 sets pageNo 4 and
                                        // hasMorePages false.
                                        pageNo = notificationListResponse.getResponse().getCurrentPageNo() + 1;

                                        if (notificationListResponse.getResponse().getCurrentPageNo() >= notificationListResponse.getResponse().getMaxPage()) {
                                            hasMorePages = false;
                                        } else {
                                            hasMorePages = true;
                                        }

                                        if (notificationListResponse.getResponse().getTripLogs() != null) {
                                            // The reset keys off the response page number rather
                                            // than isFirstPageLoad, so any response for page 1
                                            // replaces the list and refreshes the activity's trip
                                            // count.
                                            if (pageNo == 2) {
                                                trips = new ArrayList<>();
                                                tripsCountTotal = notificationListResponse.getResponse().getTotalCount();
                                                if(partyDetailsPage != null)
                                                    partyDetailsPage.setTripsCount(tripsCountTotal);

                                                // The header row is added even when a search or filter returns
                                                // no trips, so the header item stays visible while
                                                // the query is active. With no search and no trips,
                                                // the list stays empty and the empty layout shows.
                                                if (notificationListResponse.getResponse().getTotalCount() > 0 || (searchQuery != null && !searchQuery.isEmpty()) || !filtersApplied.isEmpty()) {
                                                    Trip trip = new Trip();
                                                    trip.setHeader(true);
                                                    trips.add(0, trip);
                                                }
                                            }
                                            trips.addAll(notificationListResponse.getResponse().getTripLogs());
                                        }

                                        // The adapter always receives the full accumulated list,
                                        // not just the new page.
                                        tripsAdapter.setData(trips);

                                        // The first success sends the view event. Later successes
                                        // send the search event while a valid query is set,
                                        // otherwise the filter event if filterUpdated is set. Any
                                        // exception here is discarded so the list update is not
                                        // affected.
                                        try {
                                            JSONObject eventAttributes = new JSONObject();
                                            eventAttributes.put("total_trip_count", tripsCountTotal);
                                            eventAttributes.put("mode", partyDetailsPage.pageMode);
                                            eventAttributes.put("status_filter_value", Utils.getTripFilersValues(context, tripStatusFilterIndex));
                                            if (!tripsViewTracked) {
                                                tripsViewTracked = true;
                                                Utils.trackEvent(context, "Single Party Trips View", eventAttributes, null, partyDetailsPage.customer, null);
                                            } else if (StringUtils.isValidString(searchQuery)) {
                                                eventAttributes.put("count_of_trips", tripsCountTotal);
                                                eventAttributes.put("search_result_count", tripsCountTotal);
                                                eventAttributes.put("search_text", searchQuery);
                                                Utils.trackEvent(context, "Single Party Trips Search", eventAttributes, null, partyDetailsPage.customer, null);
                                            } else if (filterUpdated) {
                                                Utils.trackEvent(context, "Single Party Trips View Filter Updated", eventAttributes, null, partyDetailsPage.customer, null);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        // Cleared after every successful load that carried data,
                                        // whether or not an event was sent.
                                        filterUpdated = false;
                                        setEmptyLayout(notificationListResponse.getResponse().getTotalCount());
                                    }

                                } else {
                                    // A non-success body status shows its message and passes the
                                    // status object to Utils.onSuccessCode.
                                    BaseUtitlity.showToast(context,
                                            notificationListResponse.getStatus().getMessage());
                                    Utils.onSuccessCode(notificationListResponse.getStatus(), context);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Does nothing until setDetails has created the adapter, so calls from the activity before the
     * view exists do not start a load.
     */
    public void firstCall() {
        if (tripsAdapter != null) {
            isFirstPageLoad = true;
            getData();
        }
    }

    /**
     * Same effect as firstCall; the flag is set here and again inside firstCall.
     */
    public void getFirstCall() {
        isFirstPageLoad = true;
        firstCall();
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * The query is stored at once, so getSearchQuery returns the latest text, but the reload is
     * debounced. Typing "ab" and then "abc" within 500 ms cancels the first reload, and only one
     * load runs, with "abc".
     */
    public void setSearchQuery(@Nullable String query) {
        searchQuery = query;
        handler.removeCallbacks(searchRunnable);
        searchRunnable = this::firstCall;
        handler.postDelayed(searchRunnable, 500);
    }

    /**
     * Index into TRIP_ITEMS that is preselected in the picker and reported as the status filter
     * value in analytics; it starts at 1.
     */
    int tripStatusFilterIndex = 1;

    /**
     * Opens the single-choice status picker. A selection updates the adapter's status label, marks
     * the change for analytics and reloads from page 1; the date arguments of the callback are
     * ignored.
     */
    public void selectTripStatus() {
        FragmentListItemSelect fragmentListItemSelect = new FragmentListItemSelect(tripStatusFilterIndex, new DateSelectionInterFace() {
            @Override
            public void onSelected(int position, Calendar startDate, Calendar endDate) {
                tripStatusFilterIndex = position;
                tripsAdapter.setTripStatus(TRIP_ITEMS[tripStatusFilterIndex], position);
                filterUpdated = true;
                firstCall();
            }
        }, TRIP_ITEMS, context.getResources().getString(R.string.trip_status), null, false);
        fragmentListItemSelect.show(partyDetailsPage.getSupportFragmentManager(), fragmentListItemSelect.getTag());
    }

    /**
     * currentTrip is the fresh copy fetched by getTrip. The Calendar fields hold its event dates,
     * each run through Utils.setCalenderToStart, and are handed to the status dialogs.
     */
    Trip currentTrip, selectedTrip;
    Calendar paymentReceivedDate, podSubmittedDate, podReceivedDate, completedDate, startDate;

    /**
     * The customerId exclusion filter, the current selection and the trip total are passed to the
     * sheet; its result comes back through setTripFilters.
     */
    public void openTripFilterBottomSheet() {

        TripFilterBottomSheet bottomSheet = new TripFilterBottomSheet();
        Bundle bundle = new Bundle();
        HashMap<String, String> filters = new HashMap<>();
        filters.put("customerId", customerId);
        bundle.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied());
        bundle.putInt("tripCountArg", tripsCountTotal);
        bottomSheet.setExclusionFilter(filters);
        bottomSheet.setArguments(bundle);
        bottomSheet.setListener(this::setTripFilters);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Accepts null to clear the selection; any change reloads from page 1.
     */
    public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filters) {
        filtersApplied.setFiltersApplied(filters);
        firstCall();
    }

    /**
     * Keeps the tapped trip and fetches its latest server copy before any status dialog is shown;
     * position is carried through to the dialog callbacks.
     */
    public void clickTripStatusUpdate(Trip trip, int position) {
        selectedTrip = trip;
        getTrip(position);
    }

    private void getTrip(int position) {
        // Setting the busy flag here also pauses scroll paging and pull-to-refresh until the trip
        // fetch finishes.
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs)
                    .get_trip(selectedTrip.getId())
                    .enqueue(new RetroCustumCallBack<CreateTripResponse>(context, true, true, "", "") {
                        @Override
                        public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String msg) {
                            super.onSuccessStatusNon200(code, msg);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(CreateTripResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    currentTrip = response.getResponse();
                                    // Each matching event overwrites its Calendar field, so when
                                    // an event type appears more than once, the last one in the
                                    // list is kept.
                                    if (currentTrip.getTripEvents() != null && currentTrip.getTripEvents().size() > 0) {

                                        for (int i = 0; i < currentTrip.getTripEvents().size(); i++) {
                                            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(currentTrip.getTripEvents().get(i).getEvent())) {
                                                paymentReceivedDate = Calendar.getInstance();
                                                paymentReceivedDate.setTimeInMillis(Utils.convertStingToLong(currentTrip.getTripEvents().get(i).getEventDate()));
                                                // The date string is parsed to millis first and then
                                                // replaced by the value from
                                                // Utils.setCalenderToStart for the same Calendar.
                                                paymentReceivedDate.setTimeInMillis(Utils.setCalenderToStart(paymentReceivedDate));
                                            } else if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(currentTrip.getTripEvents().get(i).getEvent())) {
                                                podSubmittedDate = Calendar.getInstance();
                                                podSubmittedDate.setTimeInMillis(Utils.convertStingToLong(currentTrip.getTripEvents().get(i).getEventDate()));
                                                podSubmittedDate.setTimeInMillis(Utils.setCalenderToStart(podSubmittedDate));
                                            } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(currentTrip.getTripEvents().get(i).getEvent())) {
                                                podReceivedDate = Calendar.getInstance();
                                                podReceivedDate.setTimeInMillis(Utils.convertStingToLong(currentTrip.getTripEvents().get(i).getEventDate()));
                                                podReceivedDate.setTimeInMillis(Utils.setCalenderToStart(podReceivedDate));
                                            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(currentTrip.getTripEvents().get(i).getEvent())) {
                                                completedDate = Calendar.getInstance();
                                                completedDate.setTimeInMillis(Utils.convertStingToLong(currentTrip.getTripEvents().get(i).getEventDate()));
                                                completedDate.setTimeInMillis(Utils.setCalenderToStart(completedDate));
                                            }
                                        }

                                    }
                                    // The start date is taken from the trip itself rather than
                                    // from its events, so it is set even when the trip has no
                                    // events.
                                    startDate = Calendar.getInstance();
                                    startDate.setTimeInMillis(Utils.convertStingToLong(currentTrip.getStartDate()));
                                    startDate.setTimeInMillis(Utils.setCalenderToStart(startDate));
                                    updateTripStatus(position);
                                } else {
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), context);
                                }

                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the dialog for the next step from the trip's current status and gives it the date
     * recorded for that status. Any status not listed here opens nothing, and exceptions are
     * discarded.
     */
    public void updateTripStatus(final int position) {
        try {
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(currentTrip.getStatus())) {
                // Already settled: nothing left to update
                return;
            } else if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(currentTrip.getStatus())) {
                // For POD_SUBMITTED the settle dialog also gets the remaining amount, parsed by
                // Utils.convertStingToDouble, and the trip itself.
                FragmentSettled fragmentListItemSelect = new FragmentSettled(podSubmittedDate, new TripStatusUpdateInterFace() {
                    @Override
                    public void statusUpdate(HashMap<String, Object> data) {
                        callStatusAPI(data,position);
                    }
                }, Utils.convertStingToDouble(currentTrip.getFinalAmountRemaining()), currentTrip);
                fragmentListItemSelect.show(partyDetailsPage.getSupportFragmentManager(), fragmentListItemSelect.getTag());
            } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(currentTrip.getStatus())) {
                // For POD_RECEIVED the payment-due dialog gets the customer id from the trip,
                // converted to a String.
                FragmentMarkPaymentDue fragmentListItemSelect = new FragmentMarkPaymentDue(podReceivedDate, new TripStatusUpdateInterFace() {
                    @Override
                    public void statusUpdate(HashMap<String, Object> data) {
                        callStatusAPI(data,position);
                    }
                }, currentTrip.getCustomer().getCustomerId() + "");
                fragmentListItemSelect.show(partyDetailsPage.getSupportFragmentManager(), fragmentListItemSelect.getTag());
            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(currentTrip.getStatus())) {
                // For COMPLETED the POD dialog also gets whether the trip is editable.
                FragmentPODReceived fragmentListItemSelect = new FragmentPODReceived(completedDate, new TripStatusUpdateInterFace() {
                    @Override
                    public void statusUpdate(HashMap<String, Object> data) {
                        callStatusAPI(data,position);
                    }
                }, currentTrip.isIs_trip_editable(), currentTrip.getCustomer().getCustomerId() + "");
                fragmentListItemSelect.show(partyDetailsPage.getSupportFragmentManager(), fragmentListItemSelect.getTag());
            } else if (Utils.TRIP_STATUS.STARTED.equalsName(currentTrip.getStatus())) {
                // For STARTED the complete-trip dialog gets the normalised start date, false and
                // the trip.
                FragmentCompleteTrip fragmentListItemSelect = new FragmentCompleteTrip(startDate, new TripStatusUpdateInterFace() {
                    @Override
                    public void statusUpdate(HashMap<String, Object> data) {
                        callStatusAPI(data,position);
                    }
                }, false, currentTrip);
                fragmentListItemSelect.show(partyDetailsPage.getSupportFragmentManager(), fragmentListItemSelect.getTag());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends the dialog's params as the status update for currentTrip. On success it sets two
     * shared-preference refresh flags, logs the update, reloads the list from page 1 and asks the
     * host activity to refetch the customer.
     */
    private void callStatusAPI(HashMap<String, Object> params, int position) {
        try {
            isOnProcess = true;
            RetrofitWebConnector.getConnector(sharedPrefs)
                    .updateTripStatus(params, currentTrip.getId())
                    .enqueue(new RetroCustumCallBack<CreateTripResponse>(context, true, true, "", "") {
                        @Override
                        public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String msg) {
                            super.onSuccessStatusNon200(code, msg);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(CreateTripResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    sharedPrefs.saveValue("REFRESH_NEED", Boolean.TRUE);
                                    sharedPrefs.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
                                    try {
                                        JSONObject eventAttributes = new JSONObject();
                                        eventAttributes.put("trip_id", currentTrip.getId());
                                        // If the dialog's params have no "status" key, toString
                                        // throws here; the catch then skips the event but the
                                        // reload below still runs.
                                        eventAttributes.put("trip-updated-status", params.get("status").toString());
                                        eventAttributes.put("party name", currentTrip.getCustomer().getName());
                                        eventAttributes.put("party-mobile", currentTrip.getCustomer().getMobileNumber());
                                        eventAttributes.put("vehicle", currentTrip.getVehicle().getVehicleNumber());
                                        eventAttributes.put("mode", "customer details");
                                        eventAttributes.put("balance_pending", currentTrip.getFinalAmountRemaining());
                                        Utils.trackEvent(context, "Trip Status Update", eventAttributes, currentTrip, null, null);
                                    } catch (Exception e) {

                                    }

                                    // The reload and the customer refresh run only for a 200 or
                                    // 202 body status while on screen; other codes only show the
                                    // server message.
                                    firstCall();
                                    partyDetailsPage.getCustomer();
                                } else {
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                }
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }
}
