/*
 * Shows one truck's driver and other expenses as a paged list grouped by month, filtered by a date
 * range and an expense type, and lets the user add, view, edit and delete entries. viewInitialized
 * works out the truck id from the launch bundle or a deep link, builds the adapter and listeners,
 * then either fetches the truck first or calls firstCall straight away. firstCall resets paging
 * and runs getData, which posts the filters and page number and rebuilds or extends expenseList
 * for the adapter; the scroll listener requests later pages. The inherited isOnProcess flag gates
 * requests: getData will not start while it is set, and getData, getVehicleDetails, getExpenses
 * and getExpensesTypes clear it in each of their four callbacks. Tapping a row fetches the full
 * expense and opens a detail sheet, whose callbacks lead to the delete dialog or the edit form.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.vehicle.MaintenanceBookAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetExpensesTypeResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpensesResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.vehicle.FragmentViewDriverExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmnetAddDriverExpenses;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers deep-link routes for this truck's expense list and for its add form; both patterns
 * carry the truck_id path value that viewInitialized reads, and the routes ending in "new" make
 * the add form open after the first load.
 */
@DeepLink({
        "fleetapp://app.fleetledger.example/trucks/{truck_id}/driver-expenses",
        "https://app.fleetledger.example/trucks/{truck_id}/driver-expenses",
        "http://app.fleetledger.example/trucks/{truck_id}/driver-expenses",
        "fleetapp://app.fleetledger.example/trucks/{truck_id}/driver-expenses/new",
        "https://app.fleetledger.example/trucks/{truck_id}/driver-expenses/new",
        "http://app.fleetledger.example/trucks/{truck_id}/driver-expenses/new"
})
public class ActivityDriverExpenses extends ImageCaptureActivity {

    // View fields filled by ButterKnife.bind in onCreate; every method below reads them, so they
    // must be bound before any of them runs.
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.truck_number_1)
    TextView truckNumber1;
    @BindView(R.id.truck_number_2)
    TextView truckNumber2;
    @BindView(R.id.header_truck_body_tv)
    TextView headerTruckBodyTv;
    @BindView(R.id.header_truck_body_layout)
    LinearLayout headerTruckBodyLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    // Truck whose expenses are listed; set from the bundle, replaced by the parsed truck's own id,
    // and replaced again on a deep-link launch.
    Long truckId;
    Truck truck;
    // When true, the next getData asks for page 1 and shows the pull spinner; when false it asks
    // for pageNo and shows the bottom progress bar.
    boolean resetPaging = true;
    // Next page to request; after each successful load it becomes the server's current page plus
    // one.
    int pageNo = 1;
    // False once the server reports its last page, which stops the scroll listener from asking for
    // more.
    boolean hasNextPage = true;
    // Rows given to the adapter: an optional header row at index 0, then for each month a dummy
    // month row followed by that month's expenses.
    ArrayList<Expenses> expenseList = new ArrayList<>();
    MaintenanceBookAdapter adapter;
    LinearLayoutManager layoutManager;
    // Position in expenseTypeList of the current filter; 0 is the synthetic "All Expenses" entry,
    // so a new screen starts unfiltered.
    int selectedExpenseTypeIndex = 0;
    // Set by a deep link ending in "new"; getData opens the add form once after the first
    // successful load and then clears it.
    boolean openAddOnLoad = false;
    SharedPrefUtils sharedPrefUtils;

    @Override
    protected int contentViewId() {
        return R.layout.activity_fuel_expenses;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        // pageName, set in viewInitialized, selects which help video this menu item opens.
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar back arrow closes the screen; the item is still passed on to the base class.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void viewInitialized() {

        // The list and the add button stay hidden until the first page arrives; getData makes both
        // visible on success.
        pageName = "truck_other_expenses";
        isCrop = true;
        recyclerView.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        emptyLayout.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        // A truck passed as JSON in the bundle takes priority over the plain truckId extra, and it
        // also lets the screen skip the truck fetch below.
        if (intentBundle != null) {
            truckId = intentBundle.getLong("truckId");
            String truckStr = intentBundle.getString("truck");
            if (truckStr != null && truckStr.trim().length() > 0) {
                truck = GsonUtility.getInstance().fromJson(truckStr, new TypeToken<Truck>() {
                }.getType());
                if (truck != null) {
                    truckId = truck.getId();
                }
            }
        }
        // Deep-link launches take the truck id from the truck_id path string and override any id
        // from the bundle. A URI whose last path segment is "new" opens the add form once the list
        // has loaded.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            truckId = Utils.convertStingToLong(bundle.getString("truck_id"));
            String uri = bundle.getString("deep_link_uri");

            if (uri != null && "new".equals(Uri.parse(uri).getLastPathSegment())) {
                openAddOnLoad = true;
            }
        }

        setToolBar();
        // Seeds the list with a header-only row so the adapter has a header before the first page
        // loads.
        expenseList = new ArrayList<>();
        headerItem = new Expenses();
        headerItem.setHeader(true);
        expenseList.add(headerItem);
        adapter = new MaintenanceBookAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // -3: reload the list, -1: open the expense type filter
                if(position == -3){
                    firstCall();
                }else if (position == -1) {
                    openExpensesSelector();
                } else if (expenseList.size() > position && !expenseList.get(position).isDummy()) {
                    getExpenses(position, expenseList.get(position));
                }
            }
        }, false);
        // Starts the adapter's filter label at "All expenses" with index 0, matching
        // selectedExpenseTypeIndex.
        adapter.setExpensesType(mContextActivity.getResources().getString(R.string.all_expenses), 0);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh does nothing while a request is running, and the spinner is
                // hidden again at once.
                if (!isOnProcess) {
                    firstCall();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, adapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Loads the next page once the last row is fully visible, but only while the
                // screen is shown, more pages exist and no request is running. Example: a header,
                // two month rows and ten expenses make 13 rows, so reaching position 12 fetches
                // pageNo.
                if (isOnScreen && hasNextPage && !isOnProcess) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastCompletelyVisibleItemPosition == (expenseList.size() - 1)) {
                            // Clearing resetPaging makes getData use the stored pageNo and append
                            // to the list rather than replace it.
                            resetPaging = false;
                            getData();
                        }
                    }
                }
            }
        });
        // Without a truck object the truck is fetched first, and its success handler calls
        // firstCall, so the list load waits for the toolbar data.
        if (truck == null) {
            getVehicleDetails();
        } else {
            firstCall();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addExpense();
            }
        });
        fab.setText("ADD DRIVER/OTHER EXPENSE");
    }

    // Opens the add form with no existing expense and no preset type; a save reloads the list from
    // page 1, and onTruck fetches the truck again, which also reloads the list.
    private void addExpense() {
        FragmnetAddDriverExpenses addExpense = new FragmnetAddDriverExpenses(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses expense) {
                firstCall();
            }

            @Override
            public void onTruck(Truck vehicle) {
                getVehicleDetails();
            }
        }, null, truckId, null, truck);
        addExpense.show(getSupportFragmentManager(), addExpense.getTag());
    }

    // Reloads from page 1; it does nothing before the adapter exists, because getData reads the
    // date range from the adapter. Swipe refresh, filter changes, saves and deletes all come
    // through here.
    public void firstCall() {
        if(adapter!=null){
        resetPaging = true;
        getData();
        }
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    // Reused for the header row and for each month row; after a load it points to the last row
    // created.
    Expenses headerItem;
    // When null or holding an empty value, no expenseType filter is sent, which is how "All
    // Expenses" works.
    ExpensesType selectedExpenseType;

    // Filter choices: index 0 is "All Expenses" with an empty value, followed by the server's
    // types; refilled on each successful list load, so the picker is empty until then.
    ArrayList<ExpensesType> expenseTypeList = new ArrayList<>();

    boolean unusedFlag = false;

    // Builds the request from the adapter's date range, the type filter and the page, then posts
    // it; the callbacks replace or extend expenseList, update the adapter, the empty view and the
    // filter choices, and clear isOnProcess.
    private void getData() {

        // Skips while a request is running or when offline; the spinner is turned off only in the
        // offline case, so a running request keeps its own spinner.
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            if (!isOnProcess) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        isOnProcess = true;
        try {
            HashMap<String, Object> request = new HashMap<>();
            HashMap<String, Object> dateFilter = new HashMap<>();
            request.put("vehicleId", truckId);
            // Uses the adapter's chosen start and end strings when not blank, otherwise the date
            // filter's defaults; both are parsed to longs and sent nested under startDateRange.
            if (adapter.startDateTime != null && adapter.startDateTime.trim().length() > 0) {
                dateFilter.put("startTimeEpoch", Utils.convertStingToLong(adapter.startDateTime));
            } else {
                dateFilter.put("startTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultStart()));
            }
            if (adapter.endDateTime != null && adapter.endDateTime.trim().length() > 0) {
                dateFilter.put("endTimeEpoch", Utils.convertStingToLong(adapter.endDateTime));
            } else {
                dateFilter.put("endTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultEnd()));
            }
            request.put("startDateRange", dateFilter);

            // Sends the chosen type's value as a one-element array; this is left out for "All
            // Expenses", whose value is empty.
            if (selectedExpenseType != null && selectedExpenseType.getValue() != null && selectedExpenseType.getValue().trim().length() > 0) {
                String[] expenses = {selectedExpenseType.getValue()};
                request.put("expenseType", expenses);
            }
            if (resetPaging) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                loadMoreProgress.setVisibility(View.VISIBLE);
            }
            // A reset always asks for page 1; otherwise the stored next page is used. The page
            // size is fixed at 10.
            if (resetPaging) {
                pageNo = 1;
            }
            request.put("pageNo", pageNo);
            request.put("pageSize", 10);
            RetrofitWebConnector.getConnector(sharedPrefUtils).vehicle_other_expenses_book(request)
                    .enqueue(new RetroCustumCallBack<GetFuelExpensesResponse>(mContextActivity, false, true, "", "") {


                        @Override
                        protected void onSuccessStatus200(GetFuelExpensesResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {

                                loadMoreProgress.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);

                                // Only 200 and 202 count as success; any other code shows the
                                // server message and passes the status to Utils.onSuccessCode,
                                // leaving the list as it was.
                                if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                                } else {

                                    // Example: the server reports page 2 of 3, so pageNo becomes 3
                                    // and hasNextPage stays true; on page 3 of 3 hasNextPage turns
                                    // false and scrolling stops loading.
                                    pageNo = response.getResponse().getCurrentPageNo() + 1;
                                    if (response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage())
                                        hasNextPage = true;
                                    else hasNextPage = false;


                                    // The list is replaced only when the server returns page 1,
                                    // with a header row only if the total count is above zero, and
                                    // the header metrics are refreshed; later pages are appended.
                                    if (pageNo - 1 == 1) {
                                        expenseList = new ArrayList<>();

                                        if (response.getResponse().getTotalCount() > 0) {
                                            headerItem = new Expenses();
                                            headerItem.setHeader(true);
                                            expenseList.add(headerItem);
                                        }
                                        adapter.setMetricsData(response.getResponse());
                                    }

                                    // Each month group adds one dummy row holding the month, then
                                    // its line items. Example: a group of 3 and a group of 2 add
                                    // 1+3+1+2 = 7 rows.
                                    if (response.getResponse().getFuelItems() != null &&
                                            response.getResponse().getFuelItems().size() > 0) {
                                        for (int i = 0; i < response.getResponse().getFuelItems().size(); i++) {
                                            headerItem = new Expenses();
                                            headerItem.setDummy(true);
                                            headerItem.setMonth(response.getResponse().getFuelItems().get(i).getMonth());
                                            expenseList.add(headerItem);
                                            expenseList.addAll(response.getResponse().getFuelItems().get(i).getLineItems());
                                        }
                                    }
                                    // The empty message depends on the server's total count, not
                                    // on how many rows are loaded.
                                    setEmptyLayout(response.getResponse().getTotalCount());
                                    adapter.setData(expenseList);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    fab.setVisibility(View.VISIBLE);
                                    // Rebuilds the filter choices from this response with "All
                                    // Expenses" at index 0; selectedExpenseTypeIndex is kept as it
                                    // was.
                                    expenseTypeList = new ArrayList<>();
                                    ExpensesType all = new ExpensesType();
                                    all.setValue("");
                                    all.setDisplay("All Expenses");
                                    expenseTypeList.add(all);
                                    expenseTypeList.addAll(response.getResponse().getExpenseTypes());

                                    try {
                                        JSONObject meta = new JSONObject();
                                        if (dateFilter.containsKey("startTimeEpoch")) {
                                            meta.put("date_filter_value_start", Utils.getDateList(Long.valueOf(Utils.convertStingToLong(dateFilter.get("startTimeEpoch").toString()) * 1000L)));
                                        }
                                        if (dateFilter.containsKey("endTimeEpoch")) {
                                            meta.put("date_filter_value_end", Utils.getDateList(Long.valueOf(Utils.convertStingToLong(dateFilter.get("endTimeEpoch").toString()) * 1000L)));
                                        }
                                        meta.put("total_cost", response.getResponse().getTotalCost());
                                        meta.put("expenses_type", all.getValue());
                                    } catch (Exception e) {
                                    }

                                    // The flag is cleared before the form opens, so later reloads
                                    // after saving do not open the form again.
                                    if (openAddOnLoad) {
                                        openAddOnLoad = false;
                                        addExpense();
                                    }
                                }
                            }
                        }

                        // A successful call with no body only clears the busy flag and the
                        // spinners; the list stays as it was.
                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                swipeRefreshLayout.setRefreshing(false);
                                loadMoreProgress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String message) {
                            super.onSuccessStatusNon200(statusCode, message);
                            if (isOnScreen) {
                                swipeRefreshLayout.setRefreshing(false);
                                loadMoreProgress.setVisibility(View.GONE);
                            }
                            isOnProcess = false;
                        }

                        @Override
                        public void onFailure(Call<GetFuelExpensesResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                swipeRefreshLayout.setRefreshing(false);
                                loadMoreProgress.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }

    // Fetches the truck by truckId and shows the pull spinner meanwhile; on success it stores the
    // truck, fills the toolbar and reloads the list. isOnProcess is set here too, so no list load
    // can start while this runs.
    final void getVehicleDetails() {

        isOnProcess = true;
        try {
            swipeRefreshLayout.setRefreshing(true);
            RetrofitWebConnector.getConnector(sharedPrefUtils).getVehicle(truckId + "").enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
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
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {

                    // The flag must be cleared before firstCall below, or getData would see a
                    // running request and return without loading.
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            truck = response.getResponse();

                            setToolBar();
                            firstCall();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    // Deletes the expense by id without touching isOnProcess, so it can run while a list load is
    // in progress; on success it reloads from page 1, stores REFRESH_NEED in shared preferences
    // and sends a deleted event with the expense and truck.
    final void delete(Expenses expense) {
        try {
            HashMap<String, Object> mJsonParams = new HashMap<>();
            Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_vendor_expense(expense.getId() + "");
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }


                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            firstCall();

                            sharedPrefUtils.saveValue("REFRESH_NEED", true);
                            FragmnetAddDriverExpenses.sendEvent("Single Truck Driver Expense Deleted",
                                    expense, context, truck);
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception e) {
        }
    }

    // The title is fixed; the number and body-type rows stay hidden until the truck is known, and
    // the body type shows only when it is not blank.
    private void setToolBar() {

        messageTitle.setText(mContextActivity.getResources().getString(R.string.driver_and_other_expenses));
        headerTruckBodyLayout.setVisibility(View.GONE);
        truckNumber1.setVisibility(View.GONE);
        truckNumber2.setVisibility(View.GONE);
        if (truck != null) {
            truckNumber1.setVisibility(View.VISIBLE);
            truckNumber2.setVisibility(View.VISIBLE);
            Utils.setVehicleNumber(truck.getVehicleNumber(),
                    truckNumber1, truckNumber2);
            if (truck.getVehicleBodyType() != null && truck.getVehicleBodyType().trim().length() > 0) {
                headerTruckBodyLayout.setVisibility(View.VISIBLE);
                headerTruckBodyTv.setText(truck.getVehicleBodyType());
            }
        }
    }

    // Lists the display names of expenseTypeList with the current choice marked; picking one
    // stores its index and type, updates the adapter's label and reloads from page 1. The dates
    // passed to the callback are not used.
    private void openExpensesSelector() {
        String[] types = new String[expenseTypeList.size()];
        for (int i = 0; i < expenseTypeList.size(); i++) {
            types[i] = expenseTypeList.get(i).getDisplay();
        }
        FragmentListItemSelect selectCondition = new FragmentListItemSelect(selectedExpenseTypeIndex, new DateSelectionInterFace() {
            @Override
            public void onSelected(int position, Calendar startCal, Calendar endCal) {

                selectedExpenseTypeIndex = position;
                selectedExpenseType = expenseTypeList.get(position);
                adapter.setExpensesType(expenseTypeList.get(position).getDisplay(), selectedExpenseTypeIndex);
                firstCall();
            }
        }, types, mContextActivity.getResources().getString(R.string.expenses_type), null, false);
        selectCondition.show(getSupportFragmentManager(), selectCondition.getTag());
    }

    ExpensesType editExpenseType;

    // Fetches the full record for the tapped row and opens a detail sheet for it. In that sheet,
    // close asks to confirm a delete, and search opens the edit form filled with the record and
    // its matched type; realTimeSearch does nothing.
    private void getExpenses(int position, Expenses expense) {
        isOnProcess = true;
        try {
            Call<GetFuelExpenseResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).vendor_expense(expense.getId() + "");
            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }


                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            editExpenseType = null;
                            for (int i = 0; i < expenseTypeList.size(); i++) {
                                // Matches the row's expense type against display names, ignoring
                                // case; if nothing matches, for example before any list load, the
                                // edit form gets a null type.
                                if (expenseTypeList.get(i).getDisplay().equalsIgnoreCase(expense.getExpenseType())) {
                                    editExpenseType = expenseTypeList.get(i);
                                    break;
                                }
                            }
                            FragmentViewDriverExpenses fragmentAddVehicle = new FragmentViewDriverExpenses(new SearchInterface() {
                                @Override
                                public void realTimeSearch(String text) {

                                }

                                @Override
                                public void close() {

                                    Utils.showCustomDialog(context, "Delete Expense", getResources().getString(R.string.are_you_sure_you_want_to_delete),
                                            getResources().getString(R.string.cancel),
                                            getResources().getString(R.string.delete), new CustomDialoInterface() {

                                                @Override
                                                public void clickonButton(boolean isConfirm) {
                                                    if (isConfirm) {
                                                        // Deletes the record the server returned for this
                                                        // row, not the list item itself.
                                                        delete(response.getResponse());
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void search(String text) {
                                    FragmnetAddDriverExpenses addExpense = new FragmnetAddDriverExpenses(new AddFuelExpensesInterFace() {
                                        @Override
                                        public void onSelect(Expenses expense) {
                                            firstCall();
                                        }

                                        @Override
                                        public void onTruck(Truck vehicle) {
                                            getVehicleDetails();
                                        }
                                    }, response.getResponse(), truckId, editExpenseType, truck);
                                    addExpense.show(getSupportFragmentManager(), addExpense.getTag());
                                }
                            }, response.getResponse(), truck);
                            fragmentAddVehicle.show(ActivityDriverExpenses.this.getSupportFragmentManager(), fragmentAddVehicle.getTag());
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    // Fetches only the expense types and rebuilds expenseTypeList with "All Expenses" first, in
    // the same shape getData builds.
    private void getExpensesTypes() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).other_expenses_book_expense_types().enqueue(new RetroCustumCallBack<GetExpensesTypeResponse>(mContextActivity, false, true, "", "") {

                @Override
                public void onFailure(Call<GetExpensesTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }


                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GetExpensesTypeResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 2002) {

                            expenseTypeList = new ArrayList<>();
                            ExpensesType all = new ExpensesType();
                            all.setValue("");
                            all.setDisplay("All Expenses");
                            expenseTypeList.add(all);
                            expenseTypeList.addAll(response.getResponse());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    // Example: a total of 0 shows the empty image and message; any positive total hides them.
    private void setEmptyLayout(int count) {

        if (count > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTv.setText(mContextActivity.getResources().getString(R.string.other_expenses_empty_message));
            emptyIv.setImageResource(R.drawable.driver_other_expenses_empty);
        }
    }

}
