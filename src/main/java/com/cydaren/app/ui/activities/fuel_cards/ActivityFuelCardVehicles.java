/*
 * Shows the user's trucks for diesel cards as a paged, searchable list, and sends each tap to
 * truck registration, driver assignment, card details or a pump-finder page. The config is fetched
 * first in loadConfig, and only its callback runs setViews, which wires the views and starts the
 * first load through firstCall and getTrucks. getTrucks fills searchTruckArrayList with a header
 * row, vehicle rows and an optional footer. It shares pageNo, isFreshLoad, hasMorePages and
 * isOnProcess with the scroll, pull-to-refresh and debounced search handlers. Deep-link flags wait
 * for a successful truck response, and results from child screens or the REFRESH_NEED preference
 * trigger reloads.
 */
package com.cydaren.app.ui.activities.fuel_cards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.fuel_cards.FuelCardVehicleSelectionAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.AvailableVehicleResponse;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityCreateTruck;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentAddTruck;
import com.cydaren.app.ui.fragments.FragmentYoutube;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriver;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardDriverSelection;
import com.cydaren.app.ui.fragments.fuel_cards.FuelCardInactiveTruckMessage;
import com.cydaren.app.ui.fragments.trip.FragmentAddTruckTrip;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelCardVehiclesBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Nine URIs cover three paths, each under a custom scheme, https and http. setViews reads the
 * "deep_link_uri" extra for "pump-list" or "market-diesel-card" to decide what opens after
 * loading; the trucks path just shows the list.
 */
@DeepLink(value = {"fleetapp://app.fleetapp.example/diesel-card/trucks",
        "https://app.fleetapp.example/diesel-card/trucks",
        "http://app.fleetapp.example/diesel-card/trucks",
        "fleetapp://app.fleetapp.example/diesel-card/pump-list",
        "https://app.fleetapp.example/diesel-card/pump-list",
        "http://app.fleetapp.example/diesel-card/pump-list",
        "fleetapp://app.fleetapp.example/market-diesel-card",
        "https://app.fleetapp.example/market-diesel-card",
        "http://app.fleetapp.example/market-diesel-card"})

public class ActivityFuelCardVehicles extends BaseActivity {


    // Inflated in onCreate; setViews and every callback reach the views through it.
    ActivityFuelCardVehiclesBinding binding;
    // The layout is set in onCreate from the view binding, so no resource id is returned here.
    @Override
    protected int contentViewId() {
        return -1;
    }

    // Stays null until the loadConfig callback assigns it; setViews reads it without null checks,
    // so setViews must only run after that assignment.
    Config config;

    // View wiring is done in setViews once the config is available, not here.
    @Override
    protected void viewInitialized() {

    }

    // Setting up views is deferred: loadConfig is asynchronous, and nothing is clickable until its
    // callback calls setViews.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityFuelCardVehiclesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadConfig();
    }

    // Rows behind the adapter, in this order: a header at index 0, vehicles, and a footer last
    // when a bunks URL exists. A page-1 response replaces the list; later pages add to it.
    public ArrayList<Truck> searchTruckArrayList = new ArrayList<>();

    boolean isFromBid = false;
    FuelCardVehicleSelectionAdapter vehicleAdapter;


    // Three request codes are handled. 6767 and 3423 reload the list from page 1 on success; 443
    // parses a returned driver and assigns it to the selected truck.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6767) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    data.putExtra("isNew", true);
                }
                String selString = data.getExtras().getString("vehicle");
                if (selString != null) {
                    // The returned vehicle JSON is parsed into a Truck, and the list is then
                    // reloaded from page 1 by firstCall.
                    Type collectionType = new TypeToken<Truck>() {
                    }.getType();
                    Truck addedTruck = GsonUtility.getInstance().fromJson(selString,
                            collectionType);
                    firstCall();
                }
            }
        } else if (requestCode == 3423) {
            if (resultCode == RESULT_OK) {
                firstCall();
            }
        } else if (requestCode == 443) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getExtras() != null) {
                    String selString = data.getExtras().getString("driver");
                    if (selString != null) {
                        Type collectionType = new TypeToken<Driver>() {
                        }.getType();
                        Driver addedDriver = GsonUtility.getInstance().fromJson(selString,
                                collectionType);
                        // updateTruck works on selectedTruck, so this relies on a row tap having
                        // set it earlier.
                        updateTruck(addedDriver);
                    }
                }

            }
        }
    }


    //set views
    String fuelBrokerId = "";
    // Both values are refreshed by every successful truck response and passed to the cashback
    // screen; fuelBrokerId becomes "1" when the response lists no brokers.
    String monthYear="";

    // Runs once per config load, after config is set. Toolbar, search, adapter and banner wiring
    // sit inside the binding null check and end with the first load; the scroll listener and
    // market-card buttons are wired after that check.
    void setViews() {
        if (binding != null && binding.customToolBar != null) {

            //load intent
            if (intentBundle != null) {
                isFromBid = intentBundle.getBoolean("is_from_bid");
            }

            // Only flags are set here. The pump URL and the market card id both come from the
            // truck response, so the actual navigation happens in getTrucks' success callback.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                String url = getIntent().getExtras().getString("deep_link_uri");
                if (url != null && url.contains("pump-list")) {
                    openPumpsPending = true;
                } else if (url != null && url.contains("market-diesel-card")) {
                    openMarketDieselPending = true;
                }
            }

            // Read by onCreateOptionsMenu when it sets up the help video item.
            pageName = "fastag_vehicle_list";

            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.diesel_card));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);

            binding.inputSearch.setHint(getResources().getString(R.string.search_truck_number));
            binding.inputSearch.setAllCaps(true);
            // The AllCaps filter upper-cases every character typed or pasted, so the query sent by
            // callSearchWS is upper case.
            binding.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.inputSearch.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            binding.inputSearch.setHint(getResources().getString(R.string.search_truck_number));

            // Hidden while the field is empty; afterTextChanged toggles it on every edit.
            binding.clearB.setVisibility(View.GONE);
            // show the help button only when an FAQ link is configured
            if (config.getFuel_card() != null && config.getFuel_card().getFaq() != null && config.getFuel_card().getFaq().trim().length() > 0) {
                binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
                binding.customToolBar.buttonToolBarTv.setText(mContextActivity.getResources().getString(R.string.help));
                binding.customToolBar.buttonToolBarTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_A700));
                binding.customToolBar.buttonToolBarTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.customToolBar.buttonToolBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The FAQ link from the config is opened in the in-app web view under the
                        // "loadUrl" key.
                        bundle.putString("loadUrl", config.getFuel_card().getFaq());
                        Intent openNext = new Intent(mContextActivity, ActivityWebView.class);
                        openNext.putExtras(bundle);
                        startActivity(openNext);
                    }
                });
            }


            // A pull during a running load is ignored; the spinner the gesture shows is turned off
            // by that running request's callback.
            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (!isOnProcess) {
                        firstCall();
                    }

                }
            });


            // Both broker banners start hidden; each successful response shows one of them, based
            // on the recharge amount.
            binding.brokerNoRechargeLayout.setVisibility(View.GONE);
            binding.brokerRechargeLayout.setVisibility(View.GONE);


            // The same listing text goes into two text views, one in each banner layout.
            if (config.getFuel_card()!=null&&config.getFuel_card().getListing_page_text() != null) {
                binding.brokerDesTv.setText(config.getFuel_card().getListing_page_text());
                binding.brokerDesTv1.setText(""+config.getFuel_card().getListing_page_text());
            }

            // Row taps are dispatched by position. Header rows do nothing, the footer opens the
            // pump finder, and a vehicle row is handled by its status. Positions outside the list
            // are ignored.
            vehicleAdapter = new FuelCardVehicleSelectionAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View viewAmount) {

                    // -9 asks for the next page
                    if (position == -9) {
                        isFreshLoad = false;

                        getTrucks();
                    } else if (position >= 0 && searchTruckArrayList.size() > position) {

                        if (searchTruckArrayList.get(position).isHeader()) {

                        } else if (searchTruckArrayList.get(position).isTableFooter()) {
                            openPumps(searchTruckArrayList.get(position).getFindFuelBunksUrl());
                        } else {
                            // Stored before branching so updateTruck, reached later through
                            // addDriver or onActivityResult, knows which truck gets the driver.
                            selectedTruck = searchTruckArrayList.get(position);
                            // For a "new" truck when the config requires a driver: with both
                            // driver id and number it registers at once; with only a number it
                            // edits that driver and then registers; with neither it asks for a
                            // driver, whose update then registers. Without the requirement it
                            // registers directly.
                            if (searchTruckArrayList.get(position).getStatus() != null && searchTruckArrayList.get(position).getStatus().equalsIgnoreCase("new")) {
                                if (config != null && config.getFuel_card() != null && config.getFuel_card().isDriverRequired()) {
                                    if (searchTruckArrayList.get(position).getDriverId() != null && searchTruckArrayList.get(position).getDriverId().trim().length() > 0 && searchTruckArrayList.get(position).getDriverNumber() != null && searchTruckArrayList.get(position).getDriverNumber().trim().length() > 0) {
                                        registerVehicle(searchTruckArrayList.get(position));
                                    } else if (searchTruckArrayList.get(position).getDriverNumber() != null && searchTruckArrayList.get(position).getDriverNumber().trim().length() > 0) {
                                        editDriver(searchTruckArrayList.get(position));
                                    } else {
                                        addDriver();
                                    }
                                } else
                                    registerVehicle(searchTruckArrayList.get(position));

                            } else if (searchTruckArrayList.get(position).getStatus() != null && searchTruckArrayList.get(position).getStatus().equalsIgnoreCase("active")) {
                                // An active truck opens its card details. A null viewAmount
                                // presets a recharge amount of "2000"; otherwise no amount is
                                // passed.
                                if (viewAmount == null)
                                    goToFastagDetails(searchTruckArrayList.get(position), "2000");
                                else
                                    goToFastagDetails(searchTruckArrayList.get(position), null);
                            } else if (searchTruckArrayList.get(position).getStatus() != null && searchTruckArrayList.get(position).getStatus().equalsIgnoreCase("inactive")) {
                                // An inactive truck shows a message dialog. Any other or null
                                // status does nothing.
                                FuelCardInactiveTruckMessage dialog = new FuelCardInactiveTruckMessage(searchTruckArrayList.get(position));
                                dialog.show(getSupportFragmentManager(), dialog.getTag());
                            }
                        }
                    }
                }
            });


            // The vertical layout manager set here is what the scroll listener casts to
            // LinearLayoutManager.
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, vehicleAdapter);
            binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
            // Every edit, clearing included, toggles the clear button and schedules a debounced
            // reload. An empty query reloads the unfiltered list.
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        binding.clearB.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearB.setVisibility(View.GONE);
                    }
                    callSearchWS(s.toString().trim());
                }
            });

            binding.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.inputSearch.setText("");
                }
            });

            // The floating button and the get-card button both open the add-truck dialog.
            binding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addTruck();
                }
            });

            binding.buttonGetDieselCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addTruck();
                }
            });

            //call first api
            firstCall();

            // Opens the cashback screen with the month and broker from the latest response; the
            // month goes under the key "montyYear". A tracking failure is swallowed so the screen
            // still opens.
            binding.brokerRechargeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Utils.trackEvent(mContextActivity, "Diesel Card Listing Page Cashback Banner Clicked", analyticsData, null, null, null);
                    } catch (Exception e) {
                    }
                    Intent openNext = new Intent(mContextActivity, ActivityDieselCashBack.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("montyYear", monthYear);
                    bundle.putString("brokerId", fuelBrokerId);

                    openNext.putExtras(bundle);
                    startActivity(openNext);
                }
            });


            // Opens the market truck's card details with no preset recharge amount.
            binding.marketDieselCardDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToMarketDiesel(null);
                }
            });


            // The play icon and the video click on the no-recharge banner are only set up when the
            // config has a non-blank video URL.
            binding.playIb.setVisibility(View.GONE);
            if (config.getFuel_card() != null && config.getFuel_card().getEducation_page_video() != null && config.getFuel_card().getEducation_page_video().getVideo_url() != null && config.getFuel_card().getEducation_page_video().getVideo_url().trim().length() > 0) {
                binding.playIb.setVisibility(View.VISIBLE);
                binding.brokerNoRechargeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        FragmentYoutube playVideo = new FragmentYoutube(config.getFuel_card().getEducation_page_video().getVideo_url(), getResources()
                                .getString(R.string.buy_diesel), new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean isTrue) {

                            }
                        });


                        playVideo.show(getSupportFragmentManager(), playVideo.getTag());
                    }
                });
            }
        }
        // Loads the next page when the last row is fully visible, unless the screen is hidden, no
        // pages remain, or a request is running.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // isOnProcess stops overlapping loads. The callbacks of getTrucks() reset it, so
                // the latest response frees the next scroll.
                if (isOnScreen && hasMorePages && !isOnProcess) {
                    // Cached in the field for later use.
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Example: with a header and 20 vehicles the list has 21 rows, so the next
                    // page is requested once row 20 is completely visible.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == searchTruckArrayList.size() - 1) {
                        //bottom of list!
                        isFreshLoad = false;
                        getTrucks();
                    }
                }
            }
        });
        // When the dialog confirms, the pending flag is set and getTrucks runs with the current
        // isFreshLoad value. The flag is consumed when a response carries the market card id.
        binding.buttonCreateMarketDieselCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.trackEvent(mContextActivity, "Market Truck Diesel card banner clicked", analyticsData, null, null, null);
                FragmentCreateMarkeDieselCard changeDialog = new FragmentCreateMarkeDieselCard(new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isTrue) {
                        Utils.trackEvent(mContextActivity, "Market Truck Diesel card Activated", analyticsData, null, null, null);
                        openMarketDieselPending = true;
                        getTrucks();
                    }
                }, null, null);

                changeDialog.show(getSupportFragmentManager(), changeDialog.getTag());
            }
        });
        // Does nothing until a response has provided the market card id; then it opens the card
        // details preset with "2000".
        binding.buttonRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fuelCardId != null) {
                    goToMarketDiesel("2000");
                }
            }
        });

    }
    //first api call


    public int pageNo = 1;
    // Set from maxpageCount on each page-1 response.
    public int totalPageCount = 0;
    // True means a page-1 load: swipe spinner, pageNo reset and list replacement. False means the
    // next page, with the bottom progress bar and rows appended.
    boolean isFreshLoad = true;
    // Set by the pump-list deep link; openPumps clears it.
    boolean openPumpsPending = false;
    // Set by each successful response; while false, scrolling loads nothing more.
    boolean hasMorePages = true;
    boolean isPendingRefresh = false;
    // Gets the cashback and recharge amounts from each successful response and is sent with the
    // tracking events.
    JSONObject analyticsData = new JSONObject();
    // Marks the next request as a fresh page-1 load. Search, pull-to-refresh, child-screen
    // results, registration and the refresh flag all use it.
    private void firstCall() {

       isFreshLoad=true;
        getTrucks();
    }

    LinearLayoutManager layoutManager;
    //get trucks
    String fuelCardId;
    // Counts getTrucks calls. Each request keeps its own number, and a success whose number is no
    // longer the latest is dropped. Example: a search starts request 3 while request 2 is running,
    // so the response to 2 is ignored.
    int trucksRequestSeq = 0;
    // Sends one page request for the current pageNo and searchText. All list, banner and paging
    // state is updated in the success callback. Exceptions while building the call are swallowed.
    private void getTrucks() {

        // Every callback path below clears isOnProcess, even when the screen is no longer shown,
        // except a success that a newer request has superseded.
        isOnProcess = true;
        final int requestSeq = ++trucksRequestSeq;
        try {
            // The indicator is chosen by load type and hidden again by each callback.
            if (isFreshLoad) {
                binding.swipeRefreshLayout.setRefreshing(true);
            } else {
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }

            // Only fresh loads reset pageNo; page loads keep the value left by the previous
            // success.
            if (isFreshLoad)
                pageNo = 1;
            RetroCustumCallBack<AvailableVehicleResponse> retroCallBack;


            // Requests the current page filtered by the search text, which is also sent on every
            // page load.
            Call<AvailableVehicleResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_card_trucks(7, pageNo, searchText);
            retroCallBack = new RetroCustumCallBack<AvailableVehicleResponse>(mContextActivity, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(AvailableVehicleResponse responseBody) {
                    try {
                        // A superseded response returns before clearing isOnProcess, so the newer
                        // request stays in charge of that flag.
                        if (requestSeq != trucksRequestSeq) return;
                        isOnProcess = false;

                        // When the screen is gone, the response is dropped after isOnProcess has
                        // been cleared.
                        if (isOnScreen) {

                            // A body status of 200 or 202 counts as success; any other code only
                            // shows its message as a toast.
                            if (responseBody.getStatus().getCode() == 200 || responseBody.getStatus().getCode() == 202) {
                                analyticsData.put("cashback_amount",responseBody.getResponse().getCashbackAmount());
                                analyticsData.put("recharge_amount",responseBody.getResponse().getRechargeAmount());

                                // pageNo is advanced first, so pageNo - 1 below is the page just
                                // received. Example: a page-1 request leaves pageNo at 2, and
                                // pageNo - 1 == 1 marks the first page.
                                pageNo = pageNo + 1;

                                // More pages exist while the current page is below the maximum. On
                                // the first page, a bunks URL also turns paging off. Example: page
                                // 1 of 3 with a bunks URL sets hasMorePages to false.
                                if (responseBody.getResponse().getCurrentPageNo() >= responseBody.getResponse().getMaxpageCount()) {
                                    hasMorePages = false;
                                } else {
                                    if (pageNo - 1 == 1) {
                                        if (responseBody.getResponse().getFindFuelBunksUrl()==null || responseBody.getResponse().getFindFuelBunksUrl().length()<=0) {
                                            hasMorePages = true;
                                        } else {
                                            hasMorePages = false;
                                        }

                                    } else {
                                        hasMorePages = true;
                                    }
                                }
                                // The first page replaces the list. The header and footer are
                                // added only when there is at least one vehicle, so zero vehicles
                                // leaves the list empty and shows the empty layout.
                                if (pageNo - 1 == 1) {
                                    totalPageCount = responseBody.getResponse().getMaxpageCount();
                                    searchTruckArrayList = new ArrayList<>();

                                    if (responseBody.getResponse().getVehicles().size() > 0) {
                                        Truck truck = new Truck();
                                        truck.setHeader(true);
                                        truck.setVehicleNumber(mContextActivity.getResources().getString(R.string.trucks).toUpperCase());
                                        searchTruckArrayList.add(truck);
                                        searchTruckArrayList.addAll(responseBody.getResponse().getVehicles());
                                        if (responseBody.getResponse().getFindFuelBunksUrl()!=null && responseBody.getResponse().getFindFuelBunksUrl().length()>0) {
                                            truck = new Truck();
                                            truck.setTableFooter(true);
                                            truck.setFindFuelBunksUrl(responseBody.getResponse().getFindFuelBunksUrl());
                                            truck.setNumberOfBunks(responseBody.getResponse().getNumberOfBunks());
                                            searchTruckArrayList.add(truck);
                                        }
                                    }
                                } else {
                                    // Later pages go in before an existing footer row, so the
                                    // footer stays last.
                                    if (searchTruckArrayList != null && searchTruckArrayList.size() > 0) {
                                        if (searchTruckArrayList.get(searchTruckArrayList.size() - 1).isTableFooter()) {
                                            // keep the footer row at the end
                                            searchTruckArrayList.addAll(searchTruckArrayList.size() - 1, responseBody.getResponse().getVehicles());
                                        } else {
                                            searchTruckArrayList.addAll(responseBody.getResponse().getVehicles());
                                        }
                                    } else
                                        searchTruckArrayList.addAll(responseBody.getResponse().getVehicles());
                                }

                                // Both banners are reset on every response before one of them is
                                // chosen again.
                                binding.brokerNoRechargeLayout.setVisibility(View.GONE);
                                binding.brokerRechargeLayout.setVisibility(View.GONE);
                                monthYear=responseBody.getResponse().getMonthYear();
                                if (responseBody.getResponse().getFuelCardBrokers()!=null && responseBody.getResponse().getFuelCardBrokers().size()>0)
                                    fuelBrokerId=responseBody.getResponse().getFuelCardBrokers().get(0);
                                else
                                    fuelBrokerId="1";

                                // A recharge amount above zero shows the recharge banner. Its
                                // label uses the text before the first hyphen of monthYear, so
                                // "abc-def" becomes "abc".
                                if (Utils.convertStingToDouble(responseBody.getResponse().getRechargeAmount()) > 0) {
                                    binding.brokerRechargeLayout.setVisibility(View.VISIBLE);
                                    if (responseBody.getResponse().getMonthYear() != null)
                                        binding.totalRechargesTv.setText(responseBody.getResponse().getMonthYear().split("-")[0] + " " + mContextActivity.getResources().getString(R.string.recharges));
                                    Utils.setPrice(binding.totalRechargeTv, responseBody.getResponse().getRechargeAmount(), mContextActivity);
                                    // Shows the cashback price followed by the percentage in
                                    // parentheses.
                                    binding.cashbackEarnedTv.setText(Utils.getPrice(responseBody.getResponse().getCashbackAmount(), mContextActivity) + "(" + responseBody.getResponse().getCashbackPercentage() + ")");
                                } else {
                                    binding.brokerNoRechargeLayout.setVisibility(View.VISIBLE);
                                }
                                binding.marketDieselCardDetails.setVisibility(View.GONE);
                                binding.buttonCreateMarketDieselCard.setVisibility(View.GONE);
                                // A market card id shows the card, stores the id and opens a
                                // pending deep-link or newly created card. Without an id, the
                                // create button appears only when the user has a market truck.
                                if (responseBody.getResponse().getMarketTruckDetails() != null && responseBody.getResponse().getMarketTruckDetails().getFuelCardId() != null) {
                                    binding.marketDieselCardDetails.setVisibility(View.VISIBLE);
                                    Utils.setPrice(binding.marketDieselCardAmount, responseBody.getResponse().getMarketTruckDetails().getBalance(), mContextActivity);
                                    fuelCardId = responseBody.getResponse().getMarketTruckDetails().getFuelCardId();
                                    if (openMarketDieselPending) {
                                        openMarketDieselPending = false;
                                        goToMarketDiesel(null);
                                    }
                                } else if (responseBody.getResponse().isUserHasMarketTruck()) {
                                    binding.buttonCreateMarketDieselCard.setVisibility(View.VISIBLE);
                                }
                                // Pagination is signalled to the adapter only on the first page,
                                // and only when more than one page exists.
                                boolean isPagination = pageNo - 1 == 1 && responseBody.getResponse().getMaxpageCount() > 1 ? true : false;
                                vehicleAdapter.setData(searchTruckArrayList, isPagination);

                                binding.searchLayout.setVisibility(View.VISIBLE);
                                binding.emptyLayout.setVisibility(View.GONE);

                                // With no rows, the add button is hidden. The search bar is hidden
                                // only when no search is active, so a search that found nothing
                                // can still be cleared.
                                if (searchTruckArrayList.size() <= 0) {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                    binding.fab.setVisibility(View.GONE);

                                    if (searchText == null || searchText.trim().length() <= 0) {
                                        binding.searchLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.fab.setVisibility(View.VISIBLE);
                                }

                                // Uses the bunks URL from this response; openPumps clears the flag
                                // even when the URL is null.
                                if (openPumpsPending)
                                    openPumps(responseBody.getResponse().getFindFuelBunksUrl());
                            } else {

                                BaseUtitlity.showToast(mContextActivity, responseBody.getStatus().getMessage());

                            }

                            // Reached for success and error status codes alike, so both indicators
                            // stop either way.
                            if (isOnScreen) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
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
                    isOnProcess = false;

                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<AvailableVehicleResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    }
                }
            };


            //call api
            call.enqueue(retroCallBack);
        } catch (Exception e) {
        }
    }

    // Sent with every truck request, including scroll pages.
    String searchText = "";

    // Debounces search. Example: typing "AB" and then "ABC" within 900 ms leaves one message, and
    // that reload uses "ABC". The handler ignores the message object and reloads through
    // firstCall, which reads searchText.
    private void callSearchWS(String query) {
        searchText = query;

        // debounce: only the last query within 900 ms triggers a reload
        mDelayHandler.removeMessages(100);
        Message msg = mDelayHandler.obtainMessage(100, query);
        mDelayHandler.sendMessageDelayed(msg, 900);
    }

    // Set by row taps; updateTruck and the registration that follows work on this truck.
    Truck selectedTruck;

    //add driver
    private void addDriver() {
        // The chosen driver is saved to selectedTruck on the server through updateTruck, which
        // then registers the truck.
        FragmentFuelCardDriverSelection addDriverDialog = new FragmentFuelCardDriverSelection(new AddDriverInterface() {
            @Override
            public void onSelect(Driver driver) {

              updateTruck(driver);
            }
        },"fuel_card_vehicles");
        addDriverDialog.show(getSupportFragmentManager(), addDriverDialog.getTag());

    }

    //edit driver
    private void editDriver(Truck truck) {
        // Pre-fills the dialog from the truck's driver fields. On save, the driver is copied back
        // onto this truck and the truck is registered, without the server update that updateTruck
        // makes.
        Driver driver = new Driver();
        driver.setName(truck.getDriverName());
        driver.setMobileNumber(truck.getDriverNumber());
        driver.setId(truck.getDriverId());
        FragmentAddDriver addDriverDialog = new FragmentAddDriver(driver, new AddDriverInterface() {
            @Override
            public void onSelect(Driver driver) {
                truck.setDriverId(driver.getId());
                truck.setDriverName(driver.getName());
                truck.setDriverNumber(driver.getMobileNumber());
                registerVehicle(truck);
            }
        }, false, "fuel_card", "diesel card ");
        addDriverDialog.show(getSupportFragmentManager(), addDriverDialog.getTag());

    }

    //update truck
    private void updateTruck(Driver driver) {
        // Sends the new driverId to one of two update endpoints, chosen by
        // Utils.isSimpleKhataUser. Only a body status of 200 or 202 copies the driver onto
        // selectedTruck and goes on to registration.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("driverId", driver.getId());
            Call<CreateTruckResponse> call;
            if (Utils.isSimpleKhataUser(mContextActivity)) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).simple_truck_update(params, "" + selectedTruck.getId());
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_truck(params, "" + selectedTruck.getId());
            }
            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateTruckResponse responseBody) {
                    if (isOnScreen) {
                        if (responseBody.getStatus().getCode() == 200 || responseBody.getStatus().getCode() == 202) {
                            selectedTruck.setDriverId(driver.getId());
                            selectedTruck.setDriverName(driver.getName());
                            selectedTruck.setDriverNumber(driver.getMobileNumber());
                            registerVehicle(selectedTruck);

                        } else {
                            BaseUtitlity.showToast(context, responseBody.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);

                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } catch (Exception e) {

        }
    }

    //register vehicle
    private void registerVehicle(Truck truck) {

        // Blocks scroll, pull-to-refresh and refresh-flag loads until this call completes; every
        // callback clears the flag.
        isOnProcess = true;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("vehicleId", truck.getId());
            params.put("driverId", truck.getDriverId());

            RetroCustumCallBack<CreateTruckResponse> retroCallBack;


            Call<CreateTruckResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).register_fuel_card(params);
            retroCallBack = new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateTruckResponse responseBody) {

                    isOnProcess = false;

                    if (isOnScreen) {

                        if (responseBody.getStatus().getCode() == 200 || responseBody.getStatus().getCode() == 202) {
                            // Set so that checkRefreshNeed reloads the list when this screen
                            // resumes.
                            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);

                            if (responseBody.getResponse() != null) {
                                truck.setFuelBrokerId(responseBody.getResponse().getFuelBrokerId());
                            }

                            // The details screen opens first, and the page-1 reload runs behind
                            // it.
                            goToFastagDetails(truck, null);
                            firstCall();
                        } else {

                            BaseUtitlity.showToast(mContextActivity, responseBody.getStatus().getMessage());
                            // 462: a driver is required before registering
                            if (responseBody.getStatus().getCode() == 462) {
                                addDriver();
                            }

                        }
                    }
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
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    isOnProcess = false;
                }
            };


            //call api
            call.enqueue(retroCallBack);
        } catch (Exception e) {

        }
    }


    // The dialog is pre-filled with the current search text. A truck without an id opens the
    // create-truck screen for result 6767, passing the vendor JSON if present, else the driver
    // JSON, plus the truck number. A truck with an id reloads the list.
    private void addTruck() {
        try {
            FragmentAddTruckTrip addSubCategoryDialog = new FragmentAddTruckTrip(new AddTruckInterFace() {
                @Override
                public void onSelect(final Truck truckObj) {
                    if (truckObj.getId() == null) {
                        Intent createTruck = new Intent(mContextActivity, ActivityCreateTruck.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromTruckListing", true);
                        bundle.putBoolean("isFromFasTag", true);
                        bundle.putString("extraEventName", "FasTag ");
                        bundle.putString("mode", "fastag");
                        if (truckObj.getVendor() != null && truckObj.getVendor().getId() != null) {
                            bundle.putString("vendor", GsonUtility.fromObjToStr(truckObj.getVendor()));
                        } else if (truckObj.getDriverId() != null && truckObj.getDriverId().trim().length() > 0) {
                            Driver driver = new Driver();
                            driver.setId(truckObj.getDriverId());
                            driver.setName(truckObj.getDriverName());
                            bundle.putString("driver", GsonUtility.fromObjToStr(driver));
                        }
                        bundle.putString("truckNumber", truckObj.getVehicleNumber());
                        createTruck.putExtras(bundle);
                        startActivityForResult(createTruck, 6767);
                    } else {
                        getTrucks();
                    }

                }
            }, binding.inputSearch.getText().toString(), "fuel_card");
            addSubCategoryDialog.show(getSupportFragmentManager(), addSubCategoryDialog.getTag());
        } catch (Exception e) {
        }

    }

    // Created during field initialization with the no-argument Handler constructor, so it runs on
    // that thread's Looper. Any message it receives reloads page 1.
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            firstCall();
        }
    };

    // Back first clears an active search and only closes the screen when the field is already
    // empty.
    @Override
    public void onBackPressed() {
        checkText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_yt_video);
        // The help video item is set up for the pageName chosen in setViews.
        setHelpVideo(pageName, mContextActivity, menuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The toolbar arrow behaves like back; every item reports as handled.
        if (id == android.R.id.home) {
            checkText();
        }

        return true;
    }

    private void checkRefreshNeed() {
        // The flag may have been set by another screen. It is reset before reloading so the reload
        // happens once per set.
        // Not while a load runs (the opening one): a second page-1 load would add the trucks again.
        if (!isOnProcess && mSharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE)) {
            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.FALSE);
            firstCall();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so changes flagged by child screens reload the list when the
        // user comes back.
        checkRefreshNeed();
    }

    // clears the search text first; closes the screen only when it is already empty
    private void checkText() {
        if (binding.inputSearch != null && binding.inputSearch.getText().toString().trim().length() > 0) {
            binding.inputSearch.setText("");
        } else {
            finish();
        }
    }

    // Identifies the card by vehicle; the ids are converted with string concatenation, so a null
    // id is sent as "null".
    private void goToFastagDetails(Truck truck, String rechargeAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", "" + truck.getId());
        bundle.putString("fuelBrokerId",""+truck.getFuelBrokerId());
        bundle.putString("rechargeAmount", rechargeAmount);
        Intent goToNext = new Intent(mContextActivity, ActivityFuelCardDetails.class);
        goToNext.putExtras(bundle);
        startActivityForResult(goToNext, 999);
    }

    // Identifies the market truck's card by the fuelCardId and fuelBrokerId from the latest
    // response instead of a vehicle id.
    private void goToMarketDiesel(String rechargeAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("fuelBrokerId", fuelBrokerId);
        bundle.putString("fuelCardId", fuelCardId);
        bundle.putString("rechargeAmount", rechargeAmount);
        Intent goToNext = new Intent(mContextActivity, ActivityFuelCardDetails.class);
        goToNext.putExtras(bundle);
        startActivityForResult(goToNext, 999);
    }

    // Returns the chosen truck to the caller as JSON under "vehicle", with isNew, and finishes. An
    // already existing vehicle first needs a yes in the confirmation dialog.
    private void openAdd() {
        FragmentAddTruck addSubCategoryDialog = new FragmentAddTruck(new AddTruckInterFace() {
            @Override
            public void onSelect(final Truck truckObj) {
                if (isOnScreen) {
                    if (truckObj.isExistingVehicle()) {
                        Utils.showCustomDialog(mContextActivity, null, "" + truckObj.getVehicleNumber() + " is already present. Do you want to add this to the trip? "
                                , getResources().getString(R.string.no), getResources().getString(R.string.yes), new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean isTrue) {
                                if (isTrue && isOnScreen) {

                                    Intent intent = new Intent();
                                    intent.putExtra("vehicle", GsonUtility.fromObjToStr(truckObj));
                                    intent.putExtra("isNew", true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("vehicle", GsonUtility.fromObjToStr(truckObj));
                        intent.putExtra("isNew", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
            }
        }, null, true, false, false);

        addSubCategoryDialog.show(getSupportFragmentManager(), addSubCategoryDialog.getTag());
    }

    private void openPumps(String url) {
        // Cleared first so a deep-linked pump page opens at most once; a null URL opens nothing.
        openPumpsPending = false;
        if (url != null) {
            Utils.trackEvent(mContextActivity, "Diesel pump finder clicked", null, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putString("pageMode", "DIESEL_PUMPS");
            bundle.putString("loadUrl", url);
            Intent openNext = new Intent(mContextActivity, ActivityWebView.class);
            openNext.putExtras(bundle);
            startActivity(openNext);
        }
    }

    private void loadConfig() {
        // The callback result is posted to the UI thread. It is dropped when the screen is gone,
        // and a null config leaves the views unwired.
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(final Config config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            ActivityFuelCardVehicles.this.config = config;
                            if (config != null) {
                                setViews();
                            }
                        }
                    }
                });
            }
        });
    }

    String pendingMessage = "";
    // Set by the market-diesel-card deep link or by creating a market card; the first response
    // with a market card id clears it and opens the card.
    boolean openMarketDieselPending = false;

}
