/*
 * Shows a paged fuel book for one vehicle, grouped by month, and lets the user add, view, edit and
 * delete its fuel expenses. onCreate inflates the binding and asks for the app config. Only when
 * the config arrives on the UI thread does setViews read the vehicle from the intent or a deep
 * link and build the adapter and listeners, then either fetch the vehicle first or go straight to
 * the list load. getData posts the vehicle id, a date range and a page number, then rebuilds or
 * extends expenseList and hands it to the adapter. The inherited isOnProcess flag serves as a
 * shared busy marker, and isOnScreen guards each UI change made from a network callback.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.vehicle.FuelExpensesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpensesResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDieselFillDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmentViewFuelExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmnetAddDriverExpenses;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelExpensesBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Opened either by an explicit intent carrying truckId or a truck JSON, or through one of these
 * deep-link patterns. The truck_id path value reaches setViews as a string extra, and the variants
 * ending in new also open the add sheet once the first page loads.
 */
@DeepLink({"tpbook://app.fleetlog.example/trucks/{truck_id}/fuel-book", "https://app.fleetlog.example/trucks/{truck_id}/fuel-book", "http://app.fleetlog.example/trucks/{truck_id}/fuel-book", "tpbook://app.fleetlog.example/trucks/{truck_id}/fuel-book/new", "https://app.fleetlog.example/trucks/{truck_id}/fuel-book/new", "http://app.fleetlog.example/trucks/{truck_id}/fuel-book/new"})
public class ActivityFuelExpenses extends ImageCaptureActivity {
    // Set in setViews from BaseUtitlity.setVerticalLayoutManager and read by the scroll listener
    // to decide when to fetch the next page.
    LinearLayoutManager layoutManager;
    // These three values are refreshed on every scroll event and compared as visibleChildCount +
    // lastVisiblePosition >= totalItemCount to detect the end of the list.
    int visibleChildCount;

    int totalItemCount, lastVisiblePosition;

    FuelExpensesAdapter fuelExpensesAdapter;
    SharedPrefUtils sharedPrefUtils;
    ActivityFuelExpensesBinding viewBinding;
    Config config;
    Expenses rowItem;
    Long vehicleId;
    Truck truck;
    // True for a pull-to-refresh or any reload from page 1, which shows the swipe spinner and
    // rebuilds expenseList. False for a scroll-triggered load, which shows the bottom progress bar
    // and appends.
    boolean resetPage = true;
    // Page to request next. getData forces it to 1 when resetPage is set, and a successful load
    // sets it to the server's current page plus one.
    int pageNo = 1;
    // Cleared once the server reports that its current page has reached maxPage, which stops the
    // scroll listener from asking for more.
    boolean hasMorePages = true;
    // Rows handed to the adapter: an optional header row, then for each month a dummy row holding
    // the month, followed by that month's line items. Click positions reported by the adapter
    // index into this same list.
    ArrayList<Expenses> expenseList = new ArrayList<>();
    public String startDateTime = "", endDateTime = "";
    // Set from a deep link whose path ends in new. The first successful list callback clears it
    // and opens the add sheet once.
    boolean openAddOnLoad = false;
    boolean tesst = false;

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }


    // Opens the add sheet with no existing expense, so it creates a new entry for vehicleId and
    // the current truck.
    private void addExpenses() {
        FragmentAddFuelExpenses fragmnetAddDriverExpenses = new FragmentAddFuelExpenses(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses expenses) {


                // A saved expense triggers a reload from page 1 so the new row appears in its
                // month group.
                firstCall();
            }

            @Override
            public void onTruck(Truck truck) {
                // When the sheet reports a truck change, the vehicle is fetched again.
                // getVehicleDetails then redraws the toolbar and reloads the list itself.
                getVehicleDetails();
            }
        }, null, vehicleId, null, false,truck);
        fragmnetAddDriverExpenses.show(getSupportFragmentManager(), fragmnetAddDriverExpenses.getTag());
    }


    // Deletes one expense by its id. Unlike the other requests here, it neither checks nor sets
    // isOnProcess and does not touch the swipe spinner.
    final void delete(Expenses expenses) {
        try {
            HashMap<String, Object> params = new HashMap<>();
             RetrofitWebConnector.getConnector(sharedPrefUtils).delete_vendor_expense("" + expenses.getId())
                    .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {

                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        protected void onSuccessStatusNon200(int status, String msg) {
                            super.onSuccessStatusNon200(status, msg);

                        }

                        protected void onSuccessStatus200Null() {
                        }

                        protected void onSuccessStatus200(GeneralResponse mResponse) {
                            if (isOnScreen) {

                                // A body status of either 200 or 202 counts as success, the same
                                // rule every success callback in this class applies.
                                if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                                    // After a delete, the list reloads from page 1, a REFRESH_NEED
                                    // flag is stored in shared preferences, and a deletion event
                                    // is sent with the expense and the truck.
                                    firstCall();
                                    sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                                    FragmnetAddDriverExpenses.sendEvent("Single Truck Fuel Expense Deleted", expenses, context,truck);

                                } else {
                                    BaseUtitlity.showToast(context,
                                            mResponse.getStatus().getMessage());

                                }
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    // Loads one page of the fuel book. It does nothing while another request is marked running,
    // and with no connection it only stops the swipe spinner, so a pull never leaves the spinner
    // stuck.
    private void getData() {

        if (isOnProcess)
            return;
        if (!Utils.checkInternet(mContextActivity)) {
            viewBinding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Set before the request is built, so a scroll or swipe during the call cannot start a
        // second load. Each of the four callbacks clears it.
        isOnProcess = true;
        try {
            HashMap<String, Object> dateRangemap = new HashMap<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("vehicleId", vehicleId);

            // A null or blank adapter date falls back to VehicleBookDateFilter's default start,
            // and below to its default end. The server therefore always receives both bounds as
            // converted longs inside a nested dateRange map.
            if (fuelExpensesAdapter.startDateTime != null && fuelExpensesAdapter.startDateTime.trim().length() > 0)
                dateRangemap.put("startTimeEpoch", Utils.convertStingToLong(fuelExpensesAdapter.startDateTime));
            else
                dateRangemap.put("startTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultStart()));

            if (fuelExpensesAdapter.endDateTime != null && fuelExpensesAdapter.endDateTime.trim().length() > 0)
                dateRangemap.put("endTimeEpoch", Utils.convertStingToLong(fuelExpensesAdapter.endDateTime));
            else
                dateRangemap.put("endTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultEnd()));

            params.put("dateRange", dateRangemap);
            // A first-page load shows the swipe spinner, while a next-page load shows the footer
            // progress bar instead.
            if (resetPage)
                viewBinding.swipeRefreshLayout.setRefreshing(true);
            else
                viewBinding.loadMoreProgress.setVisibility(View.VISIBLE);
            if (resetPage) {
                pageNo = 1;
            }
            params.put("pageNo", pageNo);
            // Each request asks for 10 entries per page. The server's reported page count then
            // decides hasMorePages.
            params.put("pageSize", 10);
            RetrofitWebConnector.getConnector(sharedPrefUtils).vehicle_fuel_book(params)
                    .enqueue(new RetroCustumCallBack<GetFuelExpensesResponse>(mContextActivity, false, true, "", "") {

                        public void onFailure(Call<GetFuelExpensesResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            // Every failure path clears the busy flag and hides both progress
                            // indicators, so the next swipe or scroll can retry.
                            isOnProcess = false;
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                                viewBinding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        }

                        protected void onSuccessStatusNon200(int status, String msg) {
                            super.onSuccessStatusNon200(status, msg);
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                                viewBinding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            isOnProcess = false;
                        }

                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                                viewBinding.loadMoreProgress.setVisibility(View.GONE);

                            }
                        }

                        // The busy flag is cleared before the isOnScreen check, so it is reset
                        // even when the UI is no longer updated.
                        protected void onSuccessStatus200(GetFuelExpensesResponse mResponse) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                viewBinding.loadMoreProgress.setVisibility(View.GONE);
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                                if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                                    // Example: the server reports currentPageNo 1 of maxPage 3, so
                                    // pageNo becomes 2 and hasMorePages stays true. At
                                    // currentPageNo 3, pageNo becomes 4 and hasMorePages turns
                                    // false, which ends scroll loads.
                                    pageNo = mResponse.getResponse().getCurrentPageNo() + 1;
                                    if (mResponse.getResponse().getCurrentPageNo() >= mResponse.getResponse().getMaxPage()) {
                                        hasMorePages = false;
                                    } else {
                                        hasMorePages = true;
                                    }
                                    // pageNo - 1 equals the page just received, so only page 1
                                    // replaces expenseList, adding the header row when totalCount
                                    // is above zero. Later pages append to the existing list.
                                    if (pageNo - 1 == 1) {

                                        expenseList = new ArrayList<>();
                                        if (mResponse.getResponse().getTotalCount() > 0) {
                                            rowItem = new Expenses();
                                            rowItem.setHeader(true);
                                            expenseList.add(rowItem);
                                        }
                                    }
                                        // Each month group adds a dummy month row and then its
                                        // line items. Example: page 1 with two months of 3 and 2
                                        // items and a totalCount of 5 yields 1 header + 1 + 3 + 1
                                        // + 2 = 8 rows.
                                        if (mResponse.getResponse().getFuelItems() != null && mResponse.getResponse().getFuelItems().size() > 0) {
                                            for (int i = 0; i < mResponse.getResponse().getFuelItems().size(); i++) {
                                                rowItem = new Expenses();
                                                rowItem.setDummy(true);
                                                rowItem.setMonth(mResponse.getResponse().getFuelItems().get(i).getMonth());
                                                expenseList.add(rowItem);
                                                expenseList.addAll(mResponse.getResponse().getFuelItems().get(i).getLineItems());
                                            }


                                        }
                                    // The metrics block and the full list are passed to the
                                    // adapter. The list and the add button become visible only
                                    // after a successful load.
                                    setEmptyLayout(mResponse.getResponse().getTotalCount());
                                    fuelExpensesAdapter.setMetricsData(mResponse.getResponse());
                                    fuelExpensesAdapter.setData(expenseList);
                                    viewBinding.recyclerView.setVisibility(View.VISIBLE);
                                    viewBinding.fab.setVisibility(View.VISIBLE);
                                    // Builds a JSON object with the filter bounds, formatted by
                                    // Utils.getDateList after the stored values are multiplied by
                                    // 1000, plus total cost, refuel quantity and mileage. Any
                                    // exception here is swallowed, so it cannot stop the rest of
                                    // the callback.
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                    if (dateRangemap.containsKey("startTimeEpoch")) {
                                        jsonObject.put( "date_filter_value_start",
                                                Utils.getDateList(Utils.convertStingToLong(dateRangemap.get("startTimeEpoch").toString()) * 1000));
                                    }
                                    if (dateRangemap.containsKey("endTimeEpoch")) {
                                        jsonObject.put( "date_filter_value_end",
                                                Utils.getDateList(Utils.convertStingToLong(dateRangemap.get("endTimeEpoch").toString()) * 1000));
                                    }

                                    jsonObject.put( "total_cost", mResponse.getResponse().getTotalCost());
                                    jsonObject.put( "refuel_quantity", mResponse.getResponse().getRefuelQuantity());
                                    jsonObject.put("" +
                                            "mileage", mResponse.getResponse().getMileage());


                                         } catch (Exception e) {

                                        }
                                } else {
                                    // A body status other than 200 or 202 shows the server message
                                    // and hands the status to Utils.onSuccessCode.
                                    BaseUtitlity.showToast(mContextActivity,
                                            mResponse.getStatus().getMessage());
                                    Utils.onSuccessCode(mResponse.getStatus(), mContextActivity);
                                }
                                // Checked after either outcome of the status test, so a deep link
                                // ending in new opens the add sheet even when the list response
                                // carried an error status.
                                if (openAddOnLoad) {
                                    openAddOnLoad = false;
                                    addExpenses();
                                }
                            }
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                                viewBinding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        }
                    });


        } catch (
                Exception ex
        ) {
            String msg = ex.getMessage();
        }
    }


    // Fetches one expense by id and shows it in the view sheet. It sets isOnProcess without
    // checking it first. Only the success-with-body path acts, while the other callbacks just
    // clear the flag.
    private void getExpenses(int pos, Expenses item) {
        isOnProcess = true;
        try {
             RetrofitWebConnector.getConnector(sharedPrefUtils).vendor_expense("" + item.getId())
                    .enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {
                        protected void onSuccessStatus200(GetFuelExpenseResponse mResponse) {
                            isOnProcess = false;
                            if (isOnScreen) {

                                if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                                    // The view sheet reports its actions through SearchInterface.
                                    // search opens the edit sheet pre-filled with the fetched
                                    // expense, close asks whether to delete it, and realTimeSearch
                                    // does nothing here.
                                    FragmentViewFuelExpenses fragmnetAddDriverExpenses = new FragmentViewFuelExpenses(new SearchInterface() {
                                        @Override
                                        public void search(String data) {
                                            // Same add sheet as addExpenses, but given the fetched
                                            // expense and the activity's truck. Saving reloads
                                            // page 1, and a truck change refetches the vehicle.
                                            FragmentAddFuelExpenses fragmnetAddDriverExpenses = new FragmentAddFuelExpenses(new AddFuelExpensesInterFace() {
                                                @Override
                                                public void onSelect(Expenses expenses) {
                                                    firstCall();
                                                }

                                                @Override
                                                public void onTruck(Truck truck) {
                                                    getVehicleDetails();
                                                }
                                            }, mResponse.getResponse(), vehicleId, null, false, ActivityFuelExpenses.this.truck);
                                            fragmnetAddDriverExpenses.show(getSupportFragmentManager(), fragmnetAddDriverExpenses.getTag());

                                        }

                                        @Override
                                        public void realTimeSearch(String fuel) {

                                        }

                                        @Override
                                        public void close() {
                                            // The confirmation text is HTML-styled and ends with
                                            // the expense date formatted by Utils.getDateList.
                                            // Only the delete button, reported as yes, calls
                                            // delete with the fetched expense.
                                            String msg = "<font color=\"#990b1323\">Do you want to delete expense entry on " + "  " + "</font><font color=\"#000000\">" + Utils.getDateList(mResponse.getResponse().getExpenseDate())

                                                    + "</font>";
                                            Utils.showCustomDialog(context, "Delete Fuel Expense", msg, getResources().getString(R.string.cancel), getResources().getString(R.string.delete), new CustomDialoInterface() {
                                                @Override
                                                public void clickonButton(boolean yes) {
                                                    if (yes) {
                                                        delete(mResponse.getResponse());
                                                    }
                                                }
                                            });
                                        }
                                    }, mResponse.getResponse(), ActivityFuelExpenses.this.truck);
                                    fragmnetAddDriverExpenses.show(getSupportFragmentManager(), fragmnetAddDriverExpenses.getTag());
                                } else {
                                    BaseUtitlity.showToast(mContextActivity,
                                            mResponse.getStatus().getMessage());
                                }
                            }
                        }

                        public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;

                        }

                        protected void onSuccessStatusNon200(int status, String msg) {
                            super.onSuccessStatusNon200(status, msg);
                            isOnProcess = false;

                        }

                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;

                        }
                    });
        } catch (Exception e) {

        }


    }

    // Fetches the vehicle by vehicleId with the swipe spinner shown. On success it replaces truck,
    // redraws the toolbar and reloads page 1. On any error status it stops the spinner, and a body
    // status other than 200 or 202 also shows the server message.
    final void getVehicleDetails() {
        isOnProcess = true;
        try {
            viewBinding.swipeRefreshLayout.setRefreshing(true);
            RetrofitWebConnector.getConnector(sharedPrefUtils).getVehicle(vehicleId + "")
                    .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                        protected void onSuccessStatus200(CreateTruckResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {

                                if (response.getStatus().getCode() != 200
                                        && response.getStatus().getCode() != 202) {
                                    viewBinding.swipeRefreshLayout.setRefreshing(false);
                                    BaseUtitlity.showToast(mContextActivity,
                                            response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(),
                                            mContextActivity);
                                } else {
                                    // truck is assigned before setToolBar reads it and before
                                    // firstCall, since a pending deep-link add sheet opened by
                                    // that load is handed this truck. isOnProcess was already
                                    // cleared above, so the getData started here is not blocked by
                                    // this request's own busy flag.
                                    truck = response.getResponse();
                                    setToolBar();
                                    firstCall();
                                }
                            }
                        }

                        public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        protected void onSuccessStatusNon200(int status, String msg) {
                            super.onSuccessStatusNon200(status, msg);
                            isOnProcess = false;
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                            }

                        }

                        protected void onSuccessStatus200Null() {

                            isOnProcess = false;
                            if (isOnScreen) {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                            }


                        }
                    });
        } catch (Exception e) {


        }


    }


    // The config arrives through a callback that is moved onto the UI thread and ignored if the
    // activity is no longer on screen, so setViews only runs with a config in hand. Until then
    // fuelExpensesAdapter is null, and firstCall does nothing.
    private void loadConfig() {

        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            public void onComplete(Config c) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isOnScreen) {
                            config = c;
                            setViews();
                        }
                    }
                });
            }
        });

    }


    // Only a positive total hides the empty layout. Zero or a negative value shows it.
    private void setEmptyLayout(int total) {
        if (total > 0) {
            viewBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    // Hides every truck-dependent view first and then reveals each one whose data is present, so
    // calling it again after truck changes leaves no stale views. The recharge button appears only
    // when the truck has at least one fuel card, which the click handler in setViews relies on
    // when it reads the first card.
    private void setToolBar() {
        viewBinding.messageTitle.setText(mContextActivity.getResources().getString( R.string.fuel_book));
        viewBinding.headerTruckBodyLayout.setVisibility(View.GONE);
        viewBinding.truckNumber1.setVisibility(View.GONE);
        viewBinding.truckNumber2.setVisibility(View.GONE);
        viewBinding.fabRecharge.setVisibility(View.GONE);
        if (truck != null) {
            viewBinding.truckNumber1.setVisibility(View.VISIBLE);
            viewBinding.truckNumber2.setVisibility(View.VISIBLE);
            Utils.setVehicleNumber(truck.getVehicleNumber(), viewBinding.truckNumber1, viewBinding.truckNumber2);

            if (truck.getVehicleBodyType() != null && truck.getVehicleBodyType().trim().length() > 0) {
                viewBinding.headerTruckBodyLayout.setVisibility(View.VISIBLE);
                viewBinding.headerTruckBodyTv.setText(truck.getVehicleBodyType());
            }

            if (truck.getVehicleFuelCards() != null && truck.getVehicleFuelCards().size() > 0) {
                viewBinding.fabRecharge.setVisibility(View.VISIBLE);
            }
        }
    }


    // Reloads from page 1. The null check makes it a no-op before setViews has built the adapter,
    // because getData reads the adapter's dates.
    public void firstCall() {
        if (fuelExpensesAdapter != null) {
            resetPage = true;
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityFuelExpensesBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // setViews is not called here. It waits for the config, so anything built from intent data
        // appears only after loadConfig completes.
        loadConfig();
    }

    // Returns -1, while onCreate sets the content from the view binding.
    protected int contentViewId() {
        return -1;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mMenuInflater = getMenuInflater();
        mMenuInflater.inflate(R.menu.red_youtub_menu, menu);
        MenuItem mYoutubeMenuItem = menu.findItem(R.id.action_yt_video);
        // Connects the menu's video item to the help video for pageName, which setViews sets to
        // truck_fuel_book.
        setHelpVideo(pageName, mContextActivity, mYoutubeMenuItem);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the toolbar's up arrow, so tapping it closes this screen.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Builds the screen once the config is available. It reads the vehicle from the intent or a
    // deep link; wires the recharge button, swipe refresh, adapter and scroll paging; then starts
    // loading. The list and the add button stay hidden until a page arrives.
    void setViews() {
        if (viewBinding != null) {
            pageName = "truck_fuel_book";
            isCrop = true;
            viewBinding.recyclerView.setVisibility(View.GONE);
            viewBinding.fab.setVisibility(View.GONE);
            sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

            viewBinding.emptyLayout.setVisibility(View.GONE);
            viewBinding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
            setSupportActionBar(viewBinding.toolbar);



            // truckId from the intent bundle is a fallback. When a truck JSON is also present and
            // parses, the truck's own id replaces it.
            if (intentBundle != null) {
                vehicleId = intentBundle.getLong("truckId");
                String truckData = intentBundle.getString("truck");
                if (truckData != null && truckData.trim().length() > 0) {
                    truck = GsonUtility.getInstance().fromJson(truckData, new TypeToken<Truck>() {
                    }.getType());
                    if (truck != null)
                        vehicleId = truck.getId();
                }
            }

            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            // A deep-link launch overrides vehicleId with the truck_id path value, converted from
            // its string form by Utils.convertStingToLong.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                Bundle extras = getIntent().getExtras();
                vehicleId = Utils.convertStingToLong(extras.getString("truck_id"));
                String deepLinkUrl = extras.getString("deep_link_uri");
                // A deep-link URL whose last path segment is "new", such as the fuel-book/new paths
                // declared above, opens the add sheet after loading.
                if (deepLinkUrl != null && "new".equals(Uri.parse(deepLinkUrl).getLastPathSegment()))
                    openAddOnLoad = true;

            }
            // Called here with whatever truck the intent supplied, or null. A null truck hides all
            // truck-dependent header views until getVehicleDetails fills them.
            setToolBar();
            viewBinding.fabRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mbundle = new Bundle();
                    // The bundle passes the vehicle id, a fixed recharge amount string and the
                    // broker id of the truck's first fuel card to the card details screen.
                    mbundle.putString("vehicleId", "" + truck.getId());
                    mbundle.putString("rechargeAmount", "" + "2000");

                    mbundle.putString("fuelBrokerId", "" + truck.getVehicleFuelCards().get(0).getBrokerId());
                    Intent selected;
                    selected = new Intent(ActivityFuelExpenses.this.mContextActivity, ActivityFuelCardDetails.class);
                    selected.putExtras(mbundle);
                    ActivityFuelExpenses.this.startActivity(selected);
                }
            });
            viewBinding.swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        public void onRefresh() {
                            // A swipe during a running request is ignored so two loads do not run
                            // at once, and the spinner is hidden again at once.
                            if (!isOnProcess) {
                                firstCall();
                            } else {
                                viewBinding.swipeRefreshLayout.setRefreshing(false);
                            }

                        }
                    }
            );

            // The adapter starts with just a header row, so the header is drawn before the first
            // page loads.
            expenseList = new ArrayList<>();
            rowItem = new Expenses();
            rowItem.setHeader(true);
            expenseList.add(rowItem);
            fuelExpensesAdapter = new FuelExpensesAdapter(mContextActivity, new ListItemSelection() {
                public void selectedPosition(int pos, View view) {
                    // The adapter uses position -3 as a request to reload from page 1 rather than
                    // as a row index.
                    if (pos == -3) {
                        firstCall();
                        return;
                    }
                    // Positions past the list end and dummy month rows are ignored. Fuel card
                    // recharges and fuel refills open their own detail screens with request code
                    // 987. Any other row is fetched and shown in the view sheet by getExpenses.
                    if (expenseList.size() > pos)
                        if (!expenseList.get(pos).isDummy())
                            if (expenseList.get(pos).getExpenseType() != null && expenseList.get(pos).getExpenseType().equalsIgnoreCase("fuel_card_recharge")) {
                                Bundle mbundle = new Bundle();
                                mbundle.putString("transactionId", "" + expenseList.get(pos).getId());

                                mbundle.putBoolean("isFromOnline", true);
                                if(truck != null)
                                    mbundle.putBoolean("isMarketVehicle",truck.isMarketVehicle());


                                Intent selected;
                                selected = new Intent(ActivityFuelExpenses.this.mContextActivity, ActivityFuelCardTransactionDetails.class);
                                selected.putExtras(mbundle);
                                startActivityForResult(selected, 987);
                            } else if (expenseList.get(pos).getExpenseType() != null && expenseList.get(pos).getExpenseType().equalsIgnoreCase("fuel_refill")) {
                                Bundle mbundle = new Bundle();
                                mbundle.putString("transactionId", "" + expenseList.get(pos).getId());

                                if(truck != null)
                                    mbundle.putBoolean("isMarketVehicle",truck.isMarketVehicle());

                                Intent selected;
                                selected = new Intent(ActivityFuelExpenses.this.mContextActivity, ActivityFuelCardDieselFillDetails.class);
                                selected.putExtras(mbundle);
                                startActivityForResult(selected, 987);
                            } else {
                                getExpenses(pos, expenseList.get(pos));
                            }
                }
            });
            // The returned layout manager is kept for the scroll listener. The decoration adds the
            // list_bottom_padding dimension as bottom spacing.
            layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, viewBinding.recyclerView, fuelExpensesAdapter);
            viewBinding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(this.mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));


            viewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    visibleChildCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 6 rows on screen, the last visible row at position 14 and 20
                    // rows in total, 6 + 14 >= 20 fires a next-page load with resetPage false, so
                    // getData appends instead of rebuilding.
                    if (!isOnProcess &&
                            visibleChildCount + lastVisiblePosition >= totalItemCount && hasMorePages) {
                        if (!isOnProcess) {
                            resetPage = false;
                            getData();
                        }

                    }
                }
            });

            // Without a parsed truck, the vehicle is fetched first, and its success path starts
            // the list load. Otherwise the list loads directly.
            if (truck == null)
                getVehicleDetails();
            else
                firstCall();

            // The add button opens the same blank add sheet that the deep-link new path opens.
            viewBinding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addExpenses();
                }
            });


        }
    }

}
