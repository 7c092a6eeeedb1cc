/*
 * Loads a paged list of trips for the fleet owner id saved in preferences and shows it in a
 * RecyclerView, with an optional header row and one of three empty views. initViewHere wires the
 * views and listeners, then calls firstCall; firstCall resets to page 1 and calls getData, which
 * keeps one list request in flight through the inherited isOnProcess flag, and scrolling to the
 * last row asks for the next page. Search text (debounced 500 ms), the filter sheet, the status
 * picker, the onResume refresh flags and event-bus events all lead back to firstCall. A status
 * change first fetches the trip again, then opens a sheet chosen by its status and sends the
 * picked change.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import in.cydaren.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;
import com.cydaren.app.adapters.ActivityTripsAdapter;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.Video;
import com.cydaren.app.datamodels.events.LoadAddDeleteEvent;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetTripResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.view.TripFilterBottomSheet;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Uses isOnProcess, isOnScreen, isInitialized, bundle, contextActivity and sharedPrefUtils from
 * BaseFragment, and every request here sets or clears that shared isOnProcess flag.
 */
public class FragmentActivityTrips extends BaseFragment {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.empty_layout_fullscreen)
    ConstraintLayout emptyLayoutFullscreen;
    @BindView(R.id.empty_result_layout)
    LinearLayout emptyResultLayout;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.intro_layout)
    NestedScrollView introLayout;

    @BindView(R.id.empty_image_lyt)
    LinearLayout emptyImageLyt;
    @BindView(R.id.empty_video_iv)
    ImageView emptyVideoIv;
    @BindView(R.id.empty_layout_button)
    RelativeLayout emptyLayoutButton;

    /**
     * Ripple view on the full-screen empty state; setEmptyLayout starts its animation only when it
     * is not already running.
     */
    @BindView(com.cashfree.pg.R.id.content)
    RippleBackground content;

    @BindView(R.id.btn_create_first_trip)
    MaterialButton createFirstTripBtn;
    @BindView(R.id.fab_top)
    FloatingActionButton fabTop;

    /**
     * Total trip count from the last list response, passed to the filter sheet and to the
     * back-to-top event.
     */
    int totalTripCount;
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    LinearLayoutManager layoutManager;
    ActivityTripsAdapter tripsAdapter;
    /**
     * The date fields are filled by getTrip() from the trip's events, each moved to the start of
     * its day, and handed to the sheet for the trip's status.
     */
    Calendar podSubmittedDate;
    Calendar completedDate;
    Calendar startDate;
    /**
     * Holds the same cast host activity as hostActivity; both are set on one line in initViewHere.
     */
    ActivityParties parentActivity;
    Calendar podReceivedDate;
    Calendar paymentReceivedDate;
    Trip selectedTrip;
    ActivityParties hostActivity;
    /**
     * Passed into the adapter when initViewHere builds it and told to reload after a status update
     * succeeds.
     */
    FragmentLedger ledgerFragment;
    Context fragmentContext;
    SharedPrefUtils prefs;
    /**
     * True makes the next getData request page 1 with the pull spinner; only the scroll listener
     * sets it false, to load a further page.
     */
    boolean isFirstPage = true;
    /**
     * Next page to request; after each response it becomes the server's page plus one, so after
     * page 1 it holds 2.
     */
    int currentPage = 1;
    boolean hasMorePages = true;
    /**
     * Rows given to the adapter; index 0 may be a header Trip, so adapter positions index straight
     * into this list, header included.
     */
    ArrayList<Trip> tripList = new ArrayList<>();
    boolean firstLoadTracked = false;
    public String tripStatusFilter = "";
    /**
     * Index into TRIP_ITEMS; initViewHere overwrites this start value with 1 in minimal mode and 0
     * otherwise.
     */
    public int tripStatusPos = 1;
    public int dateRangePos = 6;
    private String[] TRIP_ITEMS;
    /**
     * Position of the trip last opened from the list, or -1; refresh uses it to reload only that
     * row.
     */
    int selectedTripIndex = -1;
    boolean minimalMode = false;
    /**
     * From the arguments; "pod_due_trips" and "unpaid_trips" add fixed server filters, and any
     * non-null value makes an empty result show the no-results view.
     */
    public String filterMode;
    /**
     * Filter picks from the bottom sheet, written into each list request by buildRequest.
     */
    public TripFilterModel filtersApplied = new TripFilterModel();
    /**
     * The debounced search task; setSearchQuery cancels the previous one on this main-thread
     * handler before posting the next.
     */
    private Runnable searchRunnable;
    private String searchQuery = null;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when a page-1 load is asked for while a request runs; runPendingReload starts it after
     * that request ends.
     */
    private boolean reloadPending = false;
    /**
     * From the arguments; when true, tapping a trip returns it to the host activity instead of
     * opening its details.
     */
    public boolean isSelectMode = false;

    public FragmentActivityTrips() {

    }

    /**
     * A null bundle leaves the fragment's arguments unset.
     */
    public static FragmentActivityTrips newInstance(Bundle bundle) {
        FragmentActivityTrips f = new FragmentActivityTrips();
        if (bundle != null) {
            f.setArguments(bundle);
        }
        return f;
    }

    /**
     * The adapter gets the ledger fragment held at the time initViewHere runs, so a later call
     * here changes only the reload done after a status update.
     */
    public void setFragment(FragmentLedger ledgerFragment) {
        this.ledgerFragment = ledgerFragment;
    }

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_active_trips;
    }

    @Override
    protected void initViewHere(View v) {
        // fragmentContext is assigned inside this call, and every later line here reads it, so
        // this step must stay first.
        minimalMode = Utils.minimizeFunctionality(fragmentContext = getActivity());
        if (minimalMode)
            tripStatusPos = 1;
        else
            tripStatusPos = 0;
        // bundle comes from the base class; without it select mode stays off and filterMode stays
        // null.
        if (bundle != null) {
            isSelectMode = bundle.getBoolean("isSelectMode");
            filterMode = bundle.getString("filterMode");
        }
        TRIP_ITEMS = Utils.getTripFilers(fragmentContext);
        // Reads index 1 in minimal mode, so the list from getTripFilers needs at least two entries
        // there.
        tripStatusFilter = TRIP_ITEMS[tripStatusPos];
        sharedPrefUtils.saveValue("TRIP_NEW_TAG", false);
        parentActivity = hostActivity = (ActivityParties) contextActivity;
        prefs = SharedPrefUtils.getInstance(fragmentContext);
        loadMoreProgress.setVisibility(View.GONE);
        // The adapter reports -3 to ask for a full reload; any other value is an index into
        // tripList.
        tripsAdapter = new ActivityTripsAdapter(fragmentContext, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {
                if (pos == -3) {
                    firstCall();
                } else {
                    if (isSelectMode) {
                        Bundle b = new Bundle();
                        // The picked trip goes back as JSON under "trip" with RESULT_OK, and the
                        // host activity closes.
                        b.putString("trip", GsonUtility.fromObjToStr(tripList.get(pos)));
                        Intent result = new Intent();
                        result.putExtras(b);

                        hostActivity.setResult(Activity.RESULT_OK, result);

                        hostActivity.finish();
                    } else {
                        // Kept so that refresh, after the details screen, reloads this one row
                        // instead of the whole list.
                        selectedTripIndex = pos;
                        Bundle b = new Bundle();
                        b.putBoolean("isTruckDetails", false);
                        b.putString("mode", "trips_page");
                        b.putString("journeyIdArg", tripList.get(pos).getJourneyId());
                        Utils.gotoTripDetails(b, fragmentContext, -1);
                    }
                }
            }
        }, this, ledgerFragment);
        // The cast needs setVerticalLayoutManager to attach a LinearLayoutManager, which the
        // scroll logic below reads.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(fragmentContext, recyclerView, tripsAdapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(fragmentContext.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        fab.setText(contextActivity.getResources().getString(R.string.add_trip));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only once scrolling stops: a last fully visible position of 6 or
                    // more shows the back-to-top button, 5 or less hides it.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() > 5) {
                        fabTop.setVisibility(View.VISIBLE);
                    } else {
                        fabTop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page when the last row is fully visible and no request runs: with
                // a header and 10 trips the list size is 11, so position 10 triggers page 2.
                if (isOnScreen) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (hasMorePages && !isOnProcess) {
                        if (layoutManager != null) {
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == tripList.size() - 1) {
                                isFirstPage = false;
                                getData();
                            }
                        }
                    }
                }
            }
        });
        fabTop.setVisibility(View.GONE);

        // Logs the tap with the total trip count, then scrolls smoothly to the first row.
        fabTop.setOnClickListener(view -> {
            Utils.trackEvent(getContext(), "Back to Top clicked", Utils.getJSONWithProp("count_of_trips", totalTripCount));
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.smoothScrollToPosition(0);
        });
        emptyLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull is ignored while a request is running, and its spinner is hidden again at
                // once, as the other requests here do not clear it.
                if (!isOnProcess) {
                    firstCall();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Tapping the empty-state video area logs an event and opens the help video dialog.
        emptyLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.trackEvent(contextActivity, "truck_empty_state_video", new JSONObject(), null, null, null);
                opePlayVideo();
            }
        });
        // Opens the add-trip screen with request code 9889; "mode" tells whether the intro was
        // visible when tapped.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnScreen) {
                    Bundle b = new Bundle();
                    if (introLayout.getVisibility() == View.VISIBLE) {
                        b.putString("mode", "empty_trips_page");
                    } else {
                        b.putString("mode", "trips_page");
                    }

                    Utils.gotoAddTrip(b, fragmentContext, 9889);
                    hostActivity.screenAnimation();
                }
            }
        });
        // Same add-trip action as the FAB, for taps on the small empty layout.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnScreen) {
                    Bundle b = new Bundle();
                    if (introLayout.getVisibility() == View.VISIBLE) {
                        b.putString("mode", "empty_trips_page");
                    } else {
                        b.putString("mode", "trips_page");
                    }

                    Utils.gotoAddTrip(b, fragmentContext, 9889);
                    hostActivity.screenAnimation();
                }
            }
        });


        // Treats a hidden strip below the visible frame taller than 15% of the root view as the
        // keyboard: with a 2000 px root and r.bottom at 1200, 800 exceeds 300, so the FAB hides.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int screenHeight = root.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                fab.setVisibility(View.GONE);
            } else {
                // keyboard is closed
                fab.setVisibility(View.VISIBLE);
            }
        });
        // First page load once all views and listeners are set.
        firstCall();
    }

    /**
     * Does nothing until initViewHere has built the adapter, so calls made before that are dropped
     * rather than queued.
     */
    void firstCall() {
        if (tripsAdapter != null) {
            isFirstPage = true;
            getData();
        }
    }

    /**
     * Only one list request runs at a time; a first-page load asked for meanwhile runs once it
     * ends. With no connection nothing is sent and no indicator is shown.
     */
    private void getData() {
        // A page-1 request made while another runs is not sent now; it is marked and started by
        // runPendingReload when the running one ends.
        if (isOnProcess && isFirstPage)
            reloadPending = true;
        // The flag is set before the request is built so scroll events and other callers see the
        // list as busy at once.
        if (!isOnProcess && Utils.checkInternet(fragmentContext)) {
            isOnProcess = true;
            try {
                HashMap<String, Object> m = new HashMap<>();
                // Falls back to 0 when no fleet owner id is stored.
                m.put("fleetOwnerId", prefs.getValue("FLEET_OWNER_ID", 0));
                if (isFirstPage)
                    swipeRefreshLayout.setRefreshing(true);
                else
                    loadMoreProgress.setVisibility(View.VISIBLE);
                // Page 1 is forced here, so a page-1 load always restarts paging even after
                // earlier pages were loaded.
                if (isFirstPage)
                    currentPage = 1;
                m.put("pageNo", currentPage);
                // Ten trips per page, which is why a full first page plus its header has 11 rows.
                m.put("pageSize", 10);
                // buildRequest runs before the filterMode block, so a "filters" entry it wrote is
                // replaced by the fixed filters below.
                filtersApplied.buildRequest(m);
                // The POD-due list asks for hired trips that are started or completed, as two
                // filter entries.
                if (filterMode != null && filterMode.equalsIgnoreCase("pod_due_trips")) {
                    ArrayList<HashMap<String, Object>> filterList = new ArrayList<>();

                    HashMap<String, Object> filter1 = new HashMap<>();
                    filter1.put("filterKey", "ownershipType");
                    filter1.put("values", new String[]{"Hired"}); // Use String array directly
                    filterList.add(filter1);

                    // Filter 2: tripStatus = ["STARTED", "COMPLETED"]
                    HashMap<String, Object> filter2 = new HashMap<>();
                    filter2.put("filterKey", "tripStatus");
                    filter2.put("values", new String[]{"STARTED", "COMPLETED"}); // Use String array directly
                    filterList.add(filter2);
                    m.put("filters", filterList);
                } else if (filterMode != null && filterMode.equalsIgnoreCase("unpaid_trips")) {
                    HashMap<String, Object> filter1 = new HashMap<>();
                    ArrayList<HashMap<String, Object>> filterList = new ArrayList<>();
                    filter1.put("filterKey", "tripStatus");
                    filter1.put("values", new String[]{"STARTED", "COMPLETED", "POD_RECEIVED", "POD_SUBMITTED"});
                    filterList.add(filter1);
                    m.put("filters", filterList);
                }
                // An empty or null query sends no "search" key.
                if (searchQuery != null && !searchQuery.isEmpty()) {
                    m.put("search", searchQuery);
                }
                RetrofitWebConnector.getConnector(prefs)
                        .get_trips(m)
                        .enqueue(new RetroCustumCallBack<GetTripResponse>(fragmentContext, false, true, "", "") {
                            @Override
                            protected void onSuccessStatus200(GetTripResponse response) {
                                // Cleared before anything else, so the pending reload at the end
                                // can send its request.
                                isOnProcess = false;
                                // When the screen is gone the views are left alone, but
                                // runPendingReload still runs and checks isOnScreen itself.
                                if (isOnScreen) {
                                    loadMoreProgress.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                    // Both 200 and 202 in the body status count as success.
                                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                        if (response.getResponse() != null) {
                                            totalTripCount = response.getResponse().getTotalCount();
                                            // A missing trip list becomes empty, so page 1 still
                                            // rebuilds the list and the empty views update.
                                            if (response.getResponse().getTripLogs() == null)
                                                response.getResponse().setTripLogs(new ArrayList<>());
                                            // Paging comes from the server: page 3 of a maxPage of
                                            // 3 gives currentPage 4 and stops further loads, page
                                            // 2 of 3 keeps them going.
                                            currentPage = response.getResponse().getCurrentPageNo() + 1;
                                            if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage())
                                                hasMorePages = false;
                                            else
                                                hasMorePages = true;
                                            if (response.getResponse().getTripLogs() != null) {
                                                // The server page, not isFirstPage, decides the
                                                // reset: a page-1 response builds a new list, any
                                                // other page is appended.
                                                if (currentPage - 1 == 1) {
                                                    tripList = new ArrayList<>();
                                                    // The header row goes at index 0 only when there are
                                                    // results or a search or filter is active, so an empty,
                                                    // unsearched list has no header.
                                                    if (response.getResponse().getTotalCount() > 0 || (searchQuery != null && !searchQuery.isEmpty()) || !filtersApplied.isEmpty()) {
                                                        Trip header = new Trip();
                                                        header.setHeader(true);
                                                        tripList.add(0, header);
                                                    }
                                                    tripList.addAll(response.getResponse().getTripLogs());
                                                } else
                                                    tripList.addAll(response.getResponse().getTripLogs());

                                            }
                                            // The adapter gets this list object, which later page
                                            // appends and row replacements change.
                                            tripsAdapter.setData(tripList);
                                            // The server's total count, not the loaded row count,
                                            // picks the empty view.
                                            setEmptyLayout(response.getResponse().getTotalCount());
                                        }
                                        // Marks the first successful load once per fragment
                                        // instance.
                                        if (!firstLoadTracked) {
                                            firstLoadTracked = true;
                                            try {
                                                new JSONObject();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    } else {
                                        // A non-success body status is shown as a toast and passed
                                        // to onSuccessCode.
                                        BaseUtitlity.showToast(fragmentContext, response.getStatus().getMessage());
                                        Utils.onSuccessCode(response.getStatus(), fragmentContext);
                                    }
                                }
                                // Runs on every outcome, so a reload asked for during this request
                                // is never lost to an error.
                                runPendingReload();
                            }

                            @Override
                            public void onFailure(Call<GetTripResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                isOnProcess = false;
                                if (isOnScreen) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    loadMoreProgress.setVisibility(View.GONE);
                                }
                                runPendingReload();
                            }


                            @Override
                            protected void onSuccessStatus200Null() {
                                isOnProcess = false;
                                if (isOnScreen) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    loadMoreProgress.setVisibility(View.GONE);
                                }
                                runPendingReload();
                            }

                            @Override
                            protected void onSuccessStatusNon200(int status, String message) {
                                super.onSuccessStatusNon200(status, message);
                                if (isOnScreen) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    loadMoreProgress.setVisibility(View.GONE);
                                }
                                isOnProcess = false;
                                runPendingReload();
                            }
                        });
            } catch (Exception e) {
                String s = e.getMessage();
            }
        } else if (!isOnProcess) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only runs when on screen; otherwise the flag stays set until a later request ends here.
     */
    private void runPendingReload() {
        if (reloadPending && isOnScreen) {
            reloadPending = false;
            firstCall();
        }
    }

    /**
     * Sends the status change picked in a sheet for selectedTrip; on success it logs the change
     * and asks the ledger fragment to reload, and this list is not reloaded here.
     */
    private void callStatusAPI(HashMap<String, Object> query) {
        try {
            isOnProcess = true;
            RetrofitWebConnector.getConnector(prefs)
                    .updateTripStatus(query, selectedTrip.getId())
                    .enqueue(new RetroCustumCallBack<CreateTripResponse>(fragmentContext, true, true, "", "") {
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
                        protected void onSuccessStatusNon200(int status, String message) {
                            super.onSuccessStatusNon200(status, message);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(CreateTripResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        // Any exception while building the event, such as a
                                        // missing customer or vehicle, is swallowed, so the ledger
                                        // reload below still runs.
                                        json.put("trip_id", selectedTrip.getId());
                                        json.put("trip-updated-status", query.get("status").toString());
                                        json.put("party name", selectedTrip.getCustomer().getName());
                                        json.put("party-mobile", selectedTrip.getCustomer().getMobileNumber());
                                        json.put("vehicle", selectedTrip.getVehicle().getVehicleNumber());
                                        json.put("mode", "active trips");
                                        json.put("balance_pending", selectedTrip.getFinalAmountRemaining());

                                        Utils.trackEvent(fragmentContext, "Trip Status Update", json, selectedTrip, null, null);
                                    } catch (Exception e) {
                                    }
                                    if (ledgerFragment != null)
                                        ledgerFragment.firstCall();
                                } else {
                                    BaseUtitlity.showToast(fragmentContext, response.getStatus().getMessage());
                                }
                            }
                        }
                    });
        } catch (Exception ignored) {

        }
    }

    /**
     * Hides all empty views and shows the FAB first, then shows at most one empty view for the
     * count and search state.
     */
    private void setEmptyLayout(int count) {
        fab.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        emptyLayoutFullscreen.setVisibility(View.GONE);
        introLayout.setVisibility(View.GONE);
        emptyResultLayout.setVisibility(View.GONE);
        // A search or filter (or the unpaid / POD due list) with no matches shows the "no results" view, not the first-trip intro.
        if (count < 1 && (searchQuery != null && !searchQuery.isEmpty() || !filtersApplied.isEmpty() || filterMode != null)) {
            emptyResultLayout.setVisibility(View.VISIBLE);
            return;
        }
        // An empty account with no search or filter gets the full-screen intro with its own create
        // button, and the FAB is hidden.
        if (count <= 0) {


            emptyLayoutFullscreen.setVisibility(View.VISIBLE);
            fab.hide();
            // Set on each call, so the button always opens add-trip in empty-page mode with
            // request code 9889.
            createFirstTripBtn.setOnClickListener(v -> {
                if (isOnScreen) {
                    Bundle b = new Bundle();
                    b.putString("mode", "empty_trips_page");
                    Utils.gotoAddTrip(b, fragmentContext, 9889);
                    hostActivity.screenAnimation();
                }
            });


            Display display = ((WindowManager) contextActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // Image box is the screen width minus a margin dimension, at half that height: 1080 px
            // minus 48 gives 1032 by 516; width / 2 is integer division, so 1033 also gives 516.
            int width = (int) Math.ceil(displayMetrics.widthPixels - contextActivity.getResources().getDimension(R.dimen.tip_dimen_regular));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) Math.ceil(width / 2));


            emptyImageLyt.setLayoutParams(params);
            // Thumbnail for the "empty_ledger" help video, set only when its English thumbnail is
            // non-empty.
            Video videoObj = hostActivity.getHelpVideo("empty_ledger", contextActivity, false);

            if (!content.isRippleAnimationRunning()) {
                content.startRippleAnimation();
            }


            if (videoObj != null) {
                if (videoObj.getThumbnail_en() != null && videoObj.getThumbnail_en().length() > 0) {
                    ImageUtils.setImage(contextActivity, videoObj.getThumbnail_en(), emptyVideoIv, 600);
                }
            }
        } else if (tripList.size() <= 1)
            emptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Plays the "empty_ledger" help video in a dialog when the host has one; any exception is
     * swallowed.
     */
    private void opePlayVideo() {
        try {
            if (isOnScreen) {
                Video videoObj = hostActivity.getHelpVideo("empty_ledger", contextActivity, false);
                if (videoObj != null) {
                    FragmentYoutube fragmentYoutube = new FragmentYoutube(videoObj.getVideo_id(), fragmentContext.getResources().getString(R.string.help_video), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean clickSuccess) {

                        }
                    });
                    if (isOnScreen)
                        fragmentYoutube.show(hostActivity.getSupportFragmentManager(), fragmentYoutube.getTag());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the filter sheet with the current picks and trip count; its result comes back through
     * setTripFilters.
     */
    public void openTripFilterBottomSheet() {
        TripFilterBottomSheet bottomSheet = new TripFilterBottomSheet();
        Bundle args = new Bundle();
        // the sheet works on a copy (its lists too), as the report screens' sheets do: picks left by Close stay out of the list
        HashMap<String, ArrayList<ListItem>> shown = filtersApplied.getFiltersApplied() == null ? null : new HashMap<>(filtersApplied.getFiltersApplied());
        if (shown != null) shown.replaceAll((key, list) -> new ArrayList<>(list));
        args.putSerializable("selectedFilterArg", shown);
        args.putInt("tripCountArg", totalTripCount);
        bottomSheet.setArguments(args);
        bottomSheet.setListener(this::setTripFilters);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Fetches one trip and puts it at the given index, so the list updates without reloading every
     * page; refresh passes the trip's id here.
     */
    private void getTrip(String journeyId, int selectedTripIndex) {
        isOnProcess = true;
        try {
            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(prefs)
                    .get_trip(journeyId);
            // The pull spinner stands for this single-trip load and is cleared on every outcome
            // below.
            swipeRefreshLayout.setRefreshing(true);
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(fragmentContext, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }


                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Skipped when the list has fewer rows than the index.
                            if (tripList.size() > selectedTripIndex) {
                                tripList.set(selectedTripIndex, response.getResponse());
                                // The row's remaining amount is set from the final remaining
                                // amount of the fetched trip.
                                tripList.get(selectedTripIndex).setTotalRemainingAmount(response.getResponse().getFinalAmountRemaining());
                                tripsAdapter.setData(tripList);
                            }
                        } else {
                              BaseUtitlity.showToast(fragmentContext, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(),fragmentContext);
                        }
                        if (isOnScreen) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Public reload; with a row opened earlier only that row is fetched, else getData runs with
     * whatever isFirstPage currently holds.
     */
    public void refresh() {
        if (tripsAdapter != null && isOnScreen) {
            if (selectedTripIndex > -1 && tripList.size() > selectedTripIndex) {
                getTrip(tripList.get(selectedTripIndex).getId(), selectedTripIndex);
            } else {
                getData();
            }
        }
    }

    /**
     * Stores the trip and fetches it again, so the status sheet works on the server's current
     * copy.
     */
    public void clickTripStatusUpdate(Trip trip) {

        selectedTrip = trip;
        getTrip();

    }

    /**
     * Fetches selectedTrip, records its event and start dates, then opens the status sheet through
     * updateTripStatus.
     */
    private void getTrip() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(prefs)
                    .get_trip(selectedTrip.getId())
                    .enqueue(new RetroCustumCallBack<CreateTripResponse>(fragmentContext, true, true, "", "") {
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
                        protected void onSuccessStatusNon200(int status, String message) {
                            super.onSuccessStatusNon200(status, message);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(CreateTripResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    // The fetched trip replaces the stored one, so the status and
                                    // ids used later come from the server.
                                    selectedTrip = response.getResponse();
                                    if (selectedTrip.getTripEvents() != null && selectedTrip.getTripEvents().size() > 0) {
                                        for (int i = 0; i < selectedTrip.getTripEvents().size(); i++) {
                                            // Each field is assigned the Calendar and then moved
                                            // to start of day on the same object, so the stored
                                            // date is already truncated; a later event of the same
                                            // kind overwrites an earlier one.
                                            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(selectedTrip.getTripEvents().get(i).getEvent())) {
                                                Calendar c = Calendar.getInstance();
                                                c.setTimeInMillis(Utils.convertStingToLong(selectedTrip.getTripEvents().get(i).getEventDate()));
                                                paymentReceivedDate = c;
                                                c.setTimeInMillis(Utils.setCalenderToStart(c));
                                            } else if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(selectedTrip.getTripEvents().get(i).getEvent())) {
                                                Calendar c = Calendar.getInstance();
                                                c.setTimeInMillis(Utils.convertStingToLong(selectedTrip.getTripEvents().get(i).getEventDate()));
                                                podSubmittedDate = c;
                                                c.setTimeInMillis(Utils.setCalenderToStart(c));
                                            } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(selectedTrip.getTripEvents().get(i).getEvent())) {
                                                Calendar c = Calendar.getInstance();
                                                c.setTimeInMillis(Utils.convertStingToLong(selectedTrip.getTripEvents().get(i).getEventDate()));
                                                podReceivedDate = c;
                                                c.setTimeInMillis(Utils.setCalenderToStart(c));
                                            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(selectedTrip.getTripEvents().get(i).getEvent())) {
                                                Calendar c = Calendar.getInstance();
                                                c.setTimeInMillis(Utils.convertStingToLong(selectedTrip.getTripEvents().get(i).getEventDate()));
                                                completedDate = c;
                                                c.setTimeInMillis(Utils.setCalenderToStart(c));
                                            }
                                        }
                                    }
                                    // Start date, at the start of its day, for the complete-trip
                                    // sheet.
                                    startDate = Calendar.getInstance();
                                    startDate.setTimeInMillis(Utils.convertStingToLong(selectedTrip.getStartDate()));
                                    startDate.setTimeInMillis(Utils.setCalenderToStart(startDate));
                                    updateTripStatus();
                                } else {
                                      BaseUtitlity.showToast(fragmentContext, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), fragmentContext);
                                }
                            }
                        }
                    });
        } catch (Exception ignored) {

        }
    }

    /**
     * Picks the sheet for the trip's current status: POD submitted to settle, POD received to mark
     * payment due, completed to POD received, started to complete; payment received and other
     * statuses open nothing, and each sheet's choice goes to callStatusAPI.
     */
    public void updateTripStatus() {
        if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(selectedTrip.getStatus())) {
        } else if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(selectedTrip.getStatus())) {
            FragmentSettled fm = new FragmentSettled(podSubmittedDate, new TripStatusUpdateInterFace() {
                @Override
                public void statusUpdate(HashMap<String, Object> query) {
                    callStatusAPI(query);

                }
            }, Utils.convertStingToDouble(selectedTrip.getFinalAmountRemaining()), selectedTrip);
            fm.show(parentActivity.getSupportFragmentManager(), fm.getTag());
        } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(selectedTrip.getStatus())) {
            FragmentMarkPaymentDue fm = new FragmentMarkPaymentDue(podReceivedDate, new TripStatusUpdateInterFace() {
                @Override
                public void statusUpdate(HashMap<String, Object> query) {
                    callStatusAPI(query);
                }
            }, selectedTrip.getCustomer().getCustomerId() + "");
            fm.show(parentActivity.getSupportFragmentManager(), fm.getTag());
        } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(selectedTrip.getStatus())) {
            FragmentPODReceived fm = new FragmentPODReceived(completedDate, new TripStatusUpdateInterFace() {
                @Override
                public void statusUpdate(HashMap<String, Object> query) {
                    callStatusAPI(query);
                }
            }, selectedTrip.isIs_trip_editable(), selectedTrip.getCustomer().getCustomerId() + "");
            fm.show(parentActivity.getSupportFragmentManager(), fm.getTag());
        } else if (Utils.TRIP_STATUS.STARTED.equalsName(selectedTrip.getStatus())) {

                FragmentCompleteTrip fm = new FragmentCompleteTrip(startDate, new TripStatusUpdateInterFace() {
                    @Override
                    public void statusUpdate(HashMap<String, Object> query) {
                        callStatusAPI(query);
                    }
                }, false, selectedTrip);

                fm.show(parentActivity.getSupportFragmentManager(), fm.getTag());

        }
    }

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here so LoadAddDeleteEvent posts reach onMessageEvent.
    registerEventBus();

}


/**
 * Only sets the flag; the reload itself waits for the next onResume.
 */
@Subscribe
public void onMessageEvent(LoadAddDeleteEvent event) {
    isInitialized = true;
}

@Override
public void onResume() {
    super.onResume();
    checkRefreshNeed();
}

/**
 * Either preference flag or an event-bus event causes one page-1 reload, and all three are cleared
 * first so the next resume does not repeat it.
 */
private void checkRefreshNeed() {
    if ((sharedPrefUtils.getValue("REFRESH_NEED_LEDGER", false) || sharedPrefUtils.getValue("REFRESH_NEED", false)) || isInitialized) {
        sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", false);
        sharedPrefUtils.saveValue("REFRESH_NEED", false);
        isInitialized = false;

        firstCall();
    }
}

/**
 * Shows the status list with the current pick; choosing one stores its index and label and reloads
 * page 1.
 */
public void selectTripStatus() {
    FragmentListItemSelect fm = new FragmentListItemSelect(tripStatusPos, new DateSelectionInterFace() {
        @Override
        public void onSelected(int pos, Calendar start, Calendar end) {
            tripStatusPos = pos;
            tripStatusFilter = TRIP_ITEMS[tripStatusPos];
            firstCall();
        }
    }, TRIP_ITEMS, fragmentContext.getResources().getString(R.string.trip_status), null, false);
    fm.show(hostActivity.getSupportFragmentManager(), fm.getTag());

}

/**
 * Null is passed on to the model as it is; the list reloads from page 1 with the new picks.
 */
public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filtersApplied) {
    this.filtersApplied.setFiltersApplied(filtersApplied);
    firstCall();
}

/**
 * The query is stored at once, but the reload waits 500 ms after the last call: typing three
 * letters 200 ms apart sends one request, 500 ms after the third.
 */
public void setSearchQuery(@Nullable String query) {
    searchQuery = query;
    if (searchRunnable != null) {
        handler.removeCallbacks(searchRunnable);
    }

    searchRunnable = () -> {
        // Reload the list with the new query
        firstCall();
    };

    // Delay the search for debouncing (500ms)
    handler.postDelayed(searchRunnable, 500);
}
}
