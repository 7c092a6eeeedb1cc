/*
 * Shows the fleet owner's trucks as a paged list, with a debounced vehicle-number search, status,
 * type and tab filters, pull-to-refresh and load-more on scroll. Every load goes through getData,
 * which builds a filter map (or uses the simpler page-and-query endpoint for simple-khata users)
 * and enqueues one request. Its callback keeps the shared `trucks` list: page 1 replaces the list
 * and puts a synthetic header row with fleet counts at the top, and later pages append to it.
 * isOnProcess allows only one request at a time, and resetPaging chooses between restarting at
 * page 1 and continuing from currentPage. Search, filter dialogs, refresh, the add-truck flow and
 * the TruckAddEvent/shared-pref refresh flags all lead back to firstCall.
 */
package com.cydaren.app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import in.cydaren.app.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.skyfishjy.library.RippleBackground;
import com.cydaren.app.adapters.TruckAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.VehicleType;
import com.cydaren.app.datamodels.Video;
import com.cydaren.app.datamodels.events.TruckAddEvent;
import com.cydaren.app.datamodels.reponse.GetTrucksResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments;
import com.cydaren.app.ui.activities.vehicle.ActivitySimpleKhataVehicleDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.trip.FragmentAddTruckTrip;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;

public class FragmentTruck extends BaseFragment {

    /**
     * SEARCH_TRIGGER is the `what` code for delayed search messages, and DELAY (900 ms) is both
     * the debounce gap and the retry gap while a load is running.
     */
    private static final int SEARCH_TRIGGER = 100;
    private static final long DELAY = 900L;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.empty_layout_button)
    RelativeLayout emptyLayoutButton;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;

    @BindView(R.id.intro_layout)
    NestedScrollView introLayout;

    /**
     * Stays null until setAdapter runs in initViewHere, and firstCall does nothing while it is
     * null.
     */
    TruckAdapter adapter;
    int totalCount;
    LinearLayoutManager layoutManager;
    /**
     * hasMorePages lets the scroll listener ask for more pages; resetPaging true makes the next
     * getData request page 1 and replace the list, false makes it append.
     */
    boolean hasMorePages = true, resetPaging = true;
    /**
     * Holds the next page to request, set from the response as its page number plus one.
     */
    int currentPage = 1;
    String searchQuery;
    boolean isSearchActive = false;
    ActivityTrucksDocuments trucksDocumentsActivity;
    /**
     * Tab index 1 to 3 read by getData; any other value adds no ownershipType and keeps the status
     * chosen above it.
     */
    public int tapPos = 1;
    public String statusFilter = "";
    public String typeFilter = "All Types";
    private String[] STATUS_ITEMS;
    /**
     * statusFilterPos indexes STATUS_ITEMS: 0 is both statuses, 1 available only, 2 on trip only.
     */
    public int statusFilterPos = 0, typeFilterPos = 0;
    /**
     * Filled from the first-page response through setAssets, and used by selectType to build its
     * choices.
     */
    ArrayList<VehicleType> vehicleTypes = new ArrayList<>();
    @BindView(R.id.empty_video_iv)
    ImageView emptyVideoIv;
    /**
     * Null means all body types, so getData sends no vehicleBodyTypeKey.
     */
    VehicleType selectedVehicleType;


    @BindView(com.cashfree.pg.R.id.content)
    RippleBackground content;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * firstCall runs on that thread.
     */
    private Handler mDelayHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A load still running would make getData skip this search, so it is tried again later.
            if (isOnProcess && isOnScreen) {
                sendMessageDelayed(obtainMessage(SEARCH_TRIGGER, msg.obj), DELAY);
                return;
            }
            // firstCall reads the searchQuery field, not msg.obj; the query rides on the message
            // only so a retried message carries it along.
            firstCall();
        }
    };
    Config config;
    /**
     * totalOnTripVehicle also works as a flag: null means the next page-1 response must reload all
     * the header counts.
     */
    String totalOnTripVehicle, totalAvailableVehicle, selfVehicleCount;
    boolean isSimpleKhataUser = false;
    /**
     * Toggled by clcikedOnTrip; when true, getData asks for AVAILABLE status only, unless a status
     * filter or tab 2 or 3 overrides it.
     */
    public boolean isOntripSelected = false;
    // debounces search input before hitting the server
    private void callSearchWS(String query) {
        // Removing the pending message restarts the timer, so only the last change within 900 ms
        // loads. Keys at 0, 300 and 600 ms give one load at about 1500 ms.
        mDelayHandler.removeMessages(SEARCH_TRIGGER);
        Message msg = mDelayHandler.obtainMessage(SEARCH_TRIGGER, query);
        mDelayHandler.sendMessageDelayed(msg, DELAY);
    }

    /**
     * A refresh comes from the stored flag or from isRefreshNeeded (set by TruckAddEvent). Both
     * are cleared, so each signal gives one reload.
     */
    private void checkRefreshNeed() {
        if (sharedPrefUtils.getValue("REFRESH_NEED_TRUCK", Boolean.FALSE) || isRefreshNeeded) {
            sharedPrefUtils.saveValue("REFRESH_NEED_TRUCK", Boolean.FALSE);
            freshCall();
            isRefreshNeeded = false;
        }
    }

    boolean isFirstLoad = true;
    boolean hasTrackedView = false;
    int hiredVehicleCount;
    Truck headerTruck;
    /**
     * isSearchActive is reset, but searchQuery is kept, and getData works isSearchActive out again
     * from the query.
     */
    private void freshCall() {
        totalOnTripVehicle = null;
        isSearchActive = false;
        firstCall();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkRefreshNeed();
    }
    /**
     * Returns at once while a request is running. When offline it only stops the refresh spinner
     * and leaves isOnProcess false, so a later call can try again.
     */
    private void getData() {
        if (isOnProcess) return;
        if (!Utils.checkInternet(contextActivity)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Set before the request and cleared in every callback, so scroll, debounce and refresh
        // triggers never overlap requests.
        isOnProcess = true;
        try {

            HashMap<String, Object> map = new HashMap<>();
            map.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // A paging reset always asks for page 1, whatever currentPage held.
            if (resetPaging)
                currentPage = 1;
            map.put("pageNo", currentPage);
            // The page size is fixed at 10, and the simple-khata call below uses the same size.
            map.put("pageSize", 10);
            // A query of only spaces counts as no search, so no vehicleNumber is sent.
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                map.put("vehicleNumber", searchQuery);
                isSearchActive = true;
            } else {
                isSearchActive = false;
            }
            // The map feeds only the fleet endpoint; simple-khata users get just page, size and
            // query, so status, tab and type filters do not apply to them.
            if (!isSimpleKhataUser) {

                if (isOntripSelected)
                    map.put("vehicleStatus", new String[]{"AVAILABLE"});
                else
                    map.put("vehicleStatus", new String[]{"AVAILABLE", "ONTRIP"});

                // A status filter other than the first (both) overrides the on-trip toggle set just
                // above, and tabs 2 and 3 below override both, so with tapPos 2 or 3 the sent
                // vehicleStatus comes from the tab alone; on tab 1 the filter's or the toggle's.
                if (statusFilterPos == 1)
                    map.put("vehicleStatus", new String[]{"AVAILABLE"});
                else if (statusFilterPos == 2)
                    map.put("vehicleStatus", new String[]{"ONTRIP"});
                // Tab 1 keeps the choice above, tab 2 requests only available, tab 3 only on-trip;
                // every tab sends both SELF and HIRED ownership.
                if (tapPos == 1) {
                    map.put("ownershipType", new String[]{"SELF", "HIRED"});
                } else if (tapPos == 2) {
                    map.put("ownershipType", new String[]{"SELF", "HIRED"});
                    map.put("vehicleStatus", new String[]{"AVAILABLE"});
                } else if (tapPos == 3) {
                    map.put("ownershipType", new String[]{"SELF", "HIRED"});
                    map.put("vehicleStatus", new String[]{"ONTRIP"});
                }
                // The type filter is sent as a one-element array of the selected body-type key.
                if (selectedVehicleType != null)
                    map.put("vehicleBodyTypeKey", new String[]{selectedVehicleType.getVehicleBodyTypeKey()});
            }
            // A first page shows the pull-to-refresh spinner, and later pages show the footer
            // progress bar.
            if (resetPaging) {
                swipeRefreshLayout.setRefreshing(true);
            } else
                loadMoreProgress.setVisibility(View.VISIBLE);
            Call<GetTrucksResponse> call;
            if (isSimpleKhataUser)
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_simple_vehicles(currentPage, 10, searchQuery);
            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_vehicles(map);
            call.enqueue(new RetroCustumCallBack<GetTrucksResponse>(contextActivity, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(GetTrucksResponse response) {
                    // Cleared before the isOnScreen check, so a response that arrives off screen
                    // still frees later loads.
                    isOnProcess = false;
                    if (isOnScreen) {
                        loadMoreProgress.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // Both 200 and 202 in the body status count as success.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            if (response.getResponse() != null) {
                                // Counts are read only from page 1, and only while
                                // totalOnTripVehicle is null, which firstCall and refresh ensure;
                                // appended pages never overwrite them.
                                if (response.getResponse().getCurrentPageNo() == 1) {
                                    if (totalOnTripVehicle == null) {
                                        hiredVehicleCount = response.getResponse().getHired_vehicle_count();
                                        totalOnTripVehicle = response.getResponse().getTotalOnTripVehicle();
                                        totalCount = response.getResponse().getTotalCount();
                                        totalAvailableVehicle = response.getResponse().getTotalAvailableVehicle();
                                        selfVehicleCount = response.getResponse().getSelf_vehicle_count();
                                        setAssets(response.getResponse().getVehicleTypes());
                                        // Passes the total truck count up to the host activity.
                                        trucksDocumentsActivity.setTotalTrucksCount(totalCount);
                                    }
                                    try {
                                        if(isFirstLoad){
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("number of my trucks", selfVehicleCount);
                                            jsonObject.put("number of trucks on trip",totalOnTripVehicle);
                                            jsonObject.put("number of available trucks",totalAvailableVehicle);
                                        }
                                        isFirstLoad = false;
                                        // hasTrackedView is never reset, so the "Truck List View"
                                        // event goes out once per fragment instance, with the
                                        // counts from the first page-1 response.
                                        if(!hasTrackedView){
                                            hasTrackedView = true;
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("number of my trucks", selfVehicleCount);
                                            jsonObject.put("number of trucks on trip",totalOnTripVehicle);
                                            jsonObject.put("number of available trucks",totalAvailableVehicle);
                                            Utils.trackEvent(contextActivity, "Truck List View", jsonObject, null, null, null);
                                        }

                                    } catch (Exception e){}
                                }
                                // The response page decides the next page: a response for page 3
                                // sets currentPage to 4.
                                currentPage = response.getResponse().getCurrentPageNo() + 1;
                                // Page 2 of maxPage 2 stops load-more; page 1 of 3 keeps it on.
                                if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage())
                                    hasMorePages = false;
                                else
                                    hasMorePages = true;
                                if (response.getResponse().getVehicles() != null) {
                                    // currentPage - 1 is the page just received, so page 1
                                    // rebuilds the list and any other page appends.
                                    if (currentPage - 1 == 1) {
                                        trucks = new ArrayList<>(response.getResponse().getVehicles());

                                        // The header is a synthetic Truck flagged as header that
                                        // carries the fleet counts for the adapter's first row.
                                        headerTruck = new Truck();
                                        headerTruck.setHeader(true);
                                        headerTruck.setHired_vehicle_count(hiredVehicleCount);
                                        headerTruck.setTotalAvailableVehicle(totalAvailableVehicle);
                                        headerTruck.setTotalOnTripVehicle(totalOnTripVehicle);
                                        headerTruck.setSelf_vehicle_count(Utils.convertStingToInt(selfVehicleCount));
                                        headerTruck.setTotalVehicle(totalCount + "");
                                        headerTruck.setDestinationLocation(response.getResponse().getSelf_vehicle_count() + "");
                                        // The header is added only when there are trucks or a
                                        // search is active. When it is added, `trucks` is one
                                        // longer than the vehicles received, which the load-more
                                        // check counts in.
                                        if (totalCount > 0 || isSearchActive)
                                            trucks.add(0, headerTruck);
                                    } else
                                        trucks.addAll(response.getResponse().getVehicles());
                                    // The adapter gets this same list object together with the
                                    // current query.
                                    adapter.setData(trucks, searchQuery);
                                }

                                setEmptyLayout();
                            }
                        } else {
                            // A 200 reply whose body status is not a success shows the server
                            // message and hands the status to Utils.onSuccessCode.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), contextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTrucksResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode, msg);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Holds every row shown, with the header row at index 0 when it is present.
     */
    ArrayList<Truck> trucks = new ArrayList<>();
    ArrayList<Truck> trucksCache = new ArrayList<>();

    /**
     * Null args leave the fragment with no arguments set.
     */
    public static FragmentTruck newInstance(Bundle args) {
        FragmentTruck fragment = new FragmentTruck();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewHere(View view) {
        // Casts the host to ActivityTrucksDocuments; any other host throws ClassCastException
        // here.
        trucksDocumentsActivity = (ActivityTrucksDocuments) contextActivity;
        isSimpleKhataUser = Utils.isSimpleKhataUser(contextActivity);
        // The stored refresh flag is cleared, so the first onResume does not reload again on top
        // of the firstCall below.
        sharedPrefUtils.saveValue("REFRESH_NEED_TRUCK", Boolean.FALSE);
        // The order here must match the statusFilterPos values getData checks: both, available, on
        // trip.
        STATUS_ITEMS = new String[]{contextActivity.getResources().getString(R.string.avaliable_on_trip),
                contextActivity.getResources().getString(R.string.available),
                contextActivity.getResources().getString(R.string.on_trip)};
        statusFilter = contextActivity.getResources().getString(R.string.avaliable_on_trip);
        String strConfig = sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if (strConfig != null) {
            config = GsonUtility.getInstance().fromJson(strConfig, new TypeToken<Config>() {
            }.getType());
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Vertical scrolling hides the button, and the idle-state handler below shows it
                // again for fleet users.
                if ((dy > 0 || (dy < 0 && fab.isShown())) && isOnScreen)
                    fab.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (trucksDocumentsActivity != null && isOnScreen && newState == RecyclerView.SCROLL_STATE_IDLE && !isSimpleKhataUser) {
                    fab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        emptyLayout.setOnClickListener(view1 -> {
            openAddTruck();
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400,
                R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected,
                is.leap.android.aui.R.color.colorPrimary);
        loadMoreProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running load is ignored; otherwise the counts are reset and the
                // list reloads from page 1.
                if (!isOnProcess) {
                    totalOnTripVehicle = null;
                    isSearchActive = false;
                    firstCall();

                }
            }
        });
        // Simple-khata users never get the add button, and it is hidden again after the first load
        // starts.
        if (isSimpleKhataUser)
            fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddTruck();
            }
        });

        setAdapter();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // More pages load once the last row is completely visible. With a header and 10
                // trucks (size 11), seeing position 10 asks for page 2.
                if (isOnScreen && hasMorePages && !isOnProcess) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == trucks.size() - 1) {
                        // Makes getData append rather than restart; firstCall sets it back to
                        // true.
                        resetPaging = false;
                        getData();
                    }
                }

            }
        });
        emptyLayoutButton.setOnClickListener(view1 -> {
            Utils.trackEvent(contextActivity, "truck_empty_state_video", new JSONObject(), null, null, null);
            opePlayVideo();
        });
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(contextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding_72_dp)));
        // Must come after setAdapter, because firstCall does nothing while the adapter is null.
        firstCall();
        if (isSimpleKhataUser)
            fab.setVisibility(View.GONE);
        registerEventBus();
    }

    private void openAddTruck() {
        try {
            if (isOnScreen) {
                // After a truck is added: reload from page 1, open its details in create mode with
                // the new id, then post TruckAddEvent. This fragment's own subscriber marks one
                // more reload for the next onResume.
                FragmentAddTruckTrip fragmentAddTruckTrip = new FragmentAddTruckTrip(data -> {
                    firstCall();
                    // open truck details
                    Intent intent = new Intent(trucksDocumentsActivity, ActivityTruckDetails.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "create_truck");
                    bundle.putLong("truckId", data.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    EventBus.getDefault().post(new TruckAddEvent());
                }, null, null);
                fragmentAddTruckTrip.show(trucksDocumentsActivity.getSupportFragmentManager(), fragmentAddTruckTrip.getTag());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets isFirstLoad, clears the counts so page 1 refreshes the header, and restarts paging.
     */
    public void firstCall() {
        isFirstLoad = true;
        if (adapter != null) {
            totalOnTripVehicle = null;
            resetPaging = true;
            getData();
        }
    }

    private void setAdapter() {
        searchQuery = null;
        adapter = new TruckAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // Positions at or past the list end are ignored, covering taps on rows from before
                // a reload.
                if (trucks.size() > position) {
                    if (isOnScreen) {
                        if (isSimpleKhataUser) {
                            Bundle b = new Bundle();
                            b.putString("truck", GsonUtility.fromObjToStr(trucks.get(position)));
                            Intent intent = new Intent(contextActivity, ActivitySimpleKhataVehicleDetails.class);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isTruckDetails", true);
                            // Copies the list totals onto the tapped truck before serializing it
                            // for the details screen; a null count becomes the text "null".
                            trucks.get(position).setTotalAvailableVehicle(totalAvailableVehicle + "");
                            trucks.get(position).setTotalOnTripVehicle(totalOnTripVehicle + "");
                            trucks.get(position).setTotalVehicle(selfVehicleCount + "");
                            bundle.putString("mode", "add_truck");
                            bundle.putString("truck", GsonUtility.fromObjToStr(trucks.get(position)));
                            Intent intent = new Intent(contextActivity, ActivityTruckDetails.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                }
            }
        }, this, isSimpleKhataUser);
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, adapter);
    }
    /**
     * Compares the raw input with the stored trimmed query, ignoring case, so "ab " after "ab"
     * schedules another search. Empty input clears the search. Null input throws inside the try
     * and is ignored.
     */
    public void filter(String s) {
        try {
            if (isOnScreen) {
                if (searchQuery == null || !searchQuery.equalsIgnoreCase(s)) {
                    searchQuery = s.trim();
                    if (searchQuery != null && searchQuery.trim().length() > 0) {
                        isSearchActive = true;
                        callSearchWS(searchQuery);
                    } else clearSearch();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts only while a search is active. The message is sent with no delay, so the list reloads
     * at once, still through the handler's retry when a load is running.
     */
    public void clearSearch() {
        if (isSearchActive) {
            searchQuery = null;
            Utils.hideSoftKeyboard(contextActivity);
            isSearchActive = false;
            // Cancels any pending typed search so it cannot run after the clear.
            mDelayHandler.removeMessages(SEARCH_TRIGGER);
            mDelayHandler.sendEmptyMessage(SEARCH_TRIGGER);
        }
    }

    private void setEmptyLayout() {

        // Both views are hidden first; emptyLayout is never shown in this method, and a search
        // with no results leaves both hidden.
        emptyLayout.setVisibility(View.GONE);
        introLayout.setVisibility(View.GONE);
        // totalCount comes only from a page-1 response that reloads the counts, so a filtered load
        // keeps the last full total.
        if (totalCount > 0) {
            emptyLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.GONE);
            return;
        }
        if (!isSearchActive) {
            introLayout.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) contextActivity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // width / 2 is integer division done before Math.ceil, so an odd width such as 1031
            // gives a height of 515.
            int width = (int) Math.ceil(metrics.widthPixels - contextActivity.getResources().getDimension(R.dimen.tip_dimen_regular));
            int height = (int) Math.ceil(width / 2);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            emptyImageLyt.setLayoutParams(layoutParams);

            Video helpVideo = trucksDocumentsActivity.getHelpVideo("empty_ledger", contextActivity, false);
            // Starts the ripple only when it is not already running, so a repeated empty result
            // does not restart it.
            if (!content.isRippleAnimationRunning())
                content.startRippleAnimation();
            // The thumbnail loads only when the help video has a non-empty English thumbnail URL.
            if (helpVideo != null && helpVideo.getThumbnail_en() != null && helpVideo.getThumbnail_en().length() > 0) {
                ImageUtils.setImage(contextActivity, helpVideo.getThumbnail_en(), emptyVideoIv, 600);
            }
        }
    }

    @BindView(R.id.empty_image_lyt)
    LinearLayout emptyImageLyt;

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_truck;
    }


    /**
     * A null list from the server keeps the types already known.
     */
    private void setAssets(ArrayList<VehicleType> vehicleTypes) {
        if (vehicleTypes != null) {
            this.vehicleTypes = vehicleTypes;
        }
    }

    /**
     * Flips the on-trip toggle, then reloads from page 1 so the status sent changes.
     */
    public void clcikedOnTrip() {
        if(isOntripSelected)
            isOntripSelected = false;
        else
            isOntripSelected = true;
        firstCall();
    }

    /**
     * The dialog opens on the current status; picking one stores its index and label and reloads
     * from page 1.
     */
    public void selectStatus() {
        FragmentListItemSelect fragmentAddFilters = new FragmentListItemSelect(statusFilterPos, new DateSelectionInterFace() {
            @Override
            public void onSelected(int position, Calendar startDate, Calendar endDate) {
                statusFilterPos = position;
                statusFilter = STATUS_ITEMS[statusFilterPos];
                firstCall();
            }
        }, STATUS_ITEMS, contextActivity.getResources().getString(R.string.truck_status), null, false);
        fragmentAddFilters.show(contextActivity.getSupportFragmentManager(), fragmentAddFilters.getTag());
    }

    /**
     * "All Types" takes slot 0, so dialog position p maps to vehicleTypes[p - 1]. typeFilterPos is
     * found again on each open by matching the key without case: with types [Open, Container] and
     * Container selected it becomes 2.
     */
    public void selectType() {
        String[] typeItems = new String[vehicleTypes.size() + 1];
        typeItems[0] = "All Types";
        typeFilterPos = 0;
        for (int i = 0; i < vehicleTypes.size(); i++) {
            typeItems[i + 1] = vehicleTypes.get(i).getVehicleBodyType();

            if (selectedVehicleType != null && vehicleTypes.get(i).getVehicleBodyTypeKey().equalsIgnoreCase(selectedVehicleType.getVehicleBodyTypeKey()))
                typeFilterPos = i + 1;

        }

        FragmentListItemSelect fragmentAddFilters = new FragmentListItemSelect(typeFilterPos, new DateSelectionInterFace() {
            @Override
            public void onSelected(int position, Calendar startDate, Calendar endDate) {
                typeFilterPos = position;
                if (position == 0) selectedVehicleType = null;
                else
                    selectedVehicleType = vehicleTypes.get(position - 1);
                typeFilter = typeItems[typeFilterPos];
                // The adapter is redrawn before the reload starts, then firstCall fetches page 1
                // with the new type.
                adapter.notifyDataSetChanged();
                firstCall();
            }
        }, typeItems, contextActivity.getResources().getString(R.string.vehicle_type), null, false);
        fragmentAddFilters.show(contextActivity.getSupportFragmentManager(), fragmentAddFilters.getTag());
    }

    /**
     * Opens the help video dialog only when the host returns a video; otherwise nothing happens.
     */
    private void opePlayVideo() {
        Video helpVideo = trucksDocumentsActivity.getHelpVideo("empty_ledger", contextActivity, false);
        if (helpVideo != null) {
            FragmentYoutube fragmentYoutube = new FragmentYoutube(helpVideo.getVideo_id(), contextActivity.getResources().getString(R.string.help_video), new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isOkClicked) {

                }
            });
            fragmentYoutube.show(trucksDocumentsActivity.getSupportFragmentManager(), fragmentYoutube.getTag());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    /**
     * Drops pending search messages so the handler cannot call firstCall after the views are gone.
     */
    @Override
    public void onDestroyView() {
        mDelayHandler.removeMessages(SEARCH_TRIGGER);
        super.onDestroyView();
    }

    /**
     * Only sets the flag; the reload happens at the next onResume, through checkRefreshNeed.
     */
    @Subscribe
    public void onMessageEvent(TruckAddEvent event) {
        isRefreshNeeded = true;
    }
}
