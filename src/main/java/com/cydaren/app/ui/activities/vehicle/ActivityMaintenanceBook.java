/*
 * Shows one truck's maintenance entries, ten per page, and opens sheets to add, view, edit and
 * delete them. onCreate settles truckId from the extras. It then either loads the vehicle first
 * (getVehicleDetails, which ends in firstCall) or calls firstCall at once. firstCall resets to
 * page 1 and bumps requestGeneration; getData sends the request, setPage turns each reply into
 * rows, and the scroll listener keeps calling getData for later pages. The shared fields
 * isOnProcess, pageNo, hasNextPage and requestGeneration decide whether a load may start and
 * whether its reply is kept.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.adapters.vehicle.MaintenanceBookAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpensesResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddMaintenane;
import com.cydaren.app.ui.fragments.vehicle.FragmentViewMaintenanceBook;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelExpensesBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maintenance book of one truck ("truckId" or "truck" extra, or the truck_id deep-link value; a
 * link ending in /new opens the add sheet): entries by month for the chosen date range and
 * expense type. An entry opens its details, from where it is edited or deleted.
 */
public class ActivityMaintenanceBook extends ImageCaptureActivity {

    ActivityFuelExpensesBinding binding;
    MaintenanceBookAdapter adapter;
    Long truckId;
    Truck truck;
    /**
     * Rows handed to the adapter: a header at index 0, then for each month a row marked dummy,
     * followed by that month's entries.
     */
    ArrayList<Expenses> expenseList = new ArrayList<>();
    /**
     * Choices for the type picker, rebuilt on each first page with an entry of empty value first.
     */
    ArrayList<ExpensesType> expenseTypeList = new ArrayList<>();
    ExpensesType selectedExpenseType;
    /**
     * Position of the chosen entry in expenseTypeList; 0 is the "All" entry.
     */
    int selectedExpenseTypeIndex = 0;
    /**
     * Next page to request; setPage moves it to the reply's page plus one.
     */
    int pageNo = 1;
    /**
     * Read by the scroll listener; when false, no more pages are asked for.
     */
    boolean hasNextPage = true;
    /**
     * Set by a deep link whose last path segment is "new" and used once, after the first page
     * arrives.
     */
    boolean openAddOnLoad = false;
    /**
     * Each firstCall increments this. Every callback keeps the value from when its request was
     * sent and ignores its reply if the two no longer match. Example: page 2 is loading under
     * generation 1 when a new type is picked; firstCall makes it 2 and sends page 1, and the late
     * page-2 reply is dropped instead of appending old rows.
     */
    int requestGeneration = 0;

    /**
     * Given to the add sheet. A saved entry reloads the list from page 1, and a truck change
     * reloads the vehicle, which in turn reloads the list.
     */
    private final AddFuelExpensesInterFace addListener = new AddFuelExpensesInterFace() {
        @Override
        public void onSelect(Expenses expenses) {
            firstCall();
        }

        @Override
        public void onTruck(Truck vehicle) {
            getVehicleDetails();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "truck_maintenance_book";
        isCrop = true;
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        setStatusBarColour(getResources().getColor(R.color.color_f1f3f6));
        if (intentBundle != null) {
            // Bundle.getLong gives 0 when the key is absent. A truck JSON that parses to an object
            // then overrides it, and a deep link's truck_id overrides both.
            truckId = intentBundle.getLong("truckId");
            String truckStr = intentBundle.getString("truck");
            if (truckStr != null && truckStr.trim().length() > 0) {
                truck = GsonUtility.fromStrToObj(truckStr, Truck.class);
                if (truck != null)
                    truckId = truck.getId();
            }
            if (intentBundle.getBoolean("is_deep_link_flag", false)) {
                truckId = Utils.convertStingToLong(intentBundle.getString("truck_id"));
                String uri = intentBundle.getString("deep_link_uri");
                openAddOnLoad = uri != null && "new".equals(Uri.parse(uri).getLastPathSegment());
            }
        }
        setToolBar();
        binding.emptyLayout.setVisibility(View.GONE);
        binding.fabRecharge.setVisibility(View.GONE);
        binding.fab.setText("ADD MAINTENANCE");
        binding.fab.setOnClickListener(v -> addExpense(null, null));
        // The header row takes position 0 before any data arrives, so the adapter has its top row
        // from the start; setPage adds the same row when it rebuilds the list.
        Expenses header = new Expenses();
        header.setHeader(true);
        expenseList.add(header);
        // Click codes from the adapter: -3 reloads, -1 opens the type picker, and a row index
        // opens that entry unless it is out of range or is a month row.
        adapter = new MaintenanceBookAdapter(mContextActivity, (position, view) -> {
            if (position == -3) {
                firstCall();
            } else if (position == -1) {
                openExpensesSelector();
            } else if (position >= 0 && expenseList.size() > position && !expenseList.get(position).isDummy()) {
                getExpense(expenseList.get(position));
            }
        }, true);
        // Until a type is picked, the adapter shows the "All" label at index 0.
        adapter.setExpensesType(getResources().getString(R.string.all_expenses), 0);
        LinearLayoutManager layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // The listener asks for more only while hasNextPage is true and no load is running.
        // loadMoreItems then fetches pageNo, which setPage has already advanced.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return !hasNextPage;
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
        // A pull while a load is running is ignored instead of starting a second request.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isOnProcess)
                firstCall();
        });
        // Without a Truck object the header and the add sheet lack it, so the vehicle is fetched
        // first, and its success calls firstCall.
        if (truck == null)
            getVehicleDetails();
        else
            firstCall();
    }

    private void setToolBar() {
        binding.messageTitle.setText("Maintenance Book");
        // Hidden by default and shown only for a truck with a non-blank body type. This method
        // runs again after getVehicleDetails sets truck.
        binding.headerTruckBodyLayout.setVisibility(View.GONE);
        if (truck != null) {
            Utils.setVehicleNumber(truck.getVehicleNumber(), binding.truckNumber1, binding.truckNumber2);
            binding.truckNumber1.setVisibility(View.VISIBLE);
            binding.truckNumber2.setVisibility(View.VISIBLE);
            if (truck.getVehicleBodyType() != null && truck.getVehicleBodyType().trim().length() > 0) {
                binding.headerTruckBodyLayout.setVisibility(View.VISIBLE);
                binding.headerTruckBodyTv.setText(truck.getVehicleBodyType());
            }
        }
    }

    /**
     * isOnProcess is cleared so the guard in getData lets the new request through even while an
     * older one is in flight. The older reply is then dropped by the generation check. The list
     * itself is replaced only when page 1 arrives.
     */
    public void firstCall() {
        pageNo = 1;
        isOnProcess = false;
        requestGeneration++;
        getData();
    }

    private void getData() {
        if (isOnProcess)
            return;
        // Offline, no request is sent; done() only stops the spinners.
        if (!Utils.checkInternet(mContextActivity)) {
            done();
            return;
        }
        isOnProcess = true;
        final int generation = requestGeneration;
        HashMap<String, Object> request = new HashMap<>();
        HashMap<String, Object> dateFilter = new HashMap<>();
        request.put("vehicleId", truckId);
        // An empty adapter date means no range was picked, so VehicleBookDateFilter's default
        // start and end are used. Both are sent as longs under startDateRange.
        dateFilter.put("startTimeEpoch", Utils.convertStingToLong(adapter.startDateTime.isEmpty() ? VehicleBookDateFilter.getDefaultStart() : adapter.startDateTime));
        dateFilter.put("endTimeEpoch", Utils.convertStingToLong(adapter.endDateTime.isEmpty() ? VehicleBookDateFilter.getDefaultEnd() : adapter.endDateTime));
        request.put("startDateRange", dateFilter);
        // The "All" entry has an empty value, so it adds no expenseType key; any other type is
        // sent as a one-element array.
        if (selectedExpenseType != null && selectedExpenseType.getValue() != null && !selectedExpenseType.getValue().isEmpty())
            request.put("expenseType", new String[]{selectedExpenseType.getValue()});
        request.put("pageNo", pageNo);
        request.put("pageSize", 10);
        // The vehicle's other-expenses book, kept to its maintenance entries.
        request.put("expenseParentType", "maintenance");
        // The first page shows the pull spinner; later pages show the bottom progress bar.
        if (pageNo == 1)
            binding.swipeRefreshLayout.setRefreshing(true);
        else
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_other_expenses_book(request)
                .enqueue(new RetroCustumCallBack<GetFuelExpensesResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetFuelExpensesResponse response) {
                        // A reply from before the last firstCall is dropped without calling
                        // done(), since isOnProcess now belongs to the newer request.
                        if (generation != requestGeneration)
                            return;
                        // Runs before the isOnScreen check, so isOnProcess is cleared even after
                        // the screen has gone.
                        done();
                        if (!isOnScreen)
                            return;
                        // Only 200 and 202 count as success. Other codes show the message and pass
                        // the status to Utils.onSuccessCode, and the list is left as it was.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            return;
                        }
                        setPage(response);
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (generation != requestGeneration)
                            return;
                        done();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        if (generation != requestGeneration)
                            return;
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetFuelExpensesResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (generation != requestGeneration)
                            return;
                        done();
                    }
                });
    }

    private void setPage(GetFuelExpensesResponse response) {
        // A reply for page 1 or lower starts a new list with the header row, refreshes the
        // adapter's summary data and rebuilds the type list with "All" first.
        if (response.getResponse().getCurrentPageNo() <= 1) {
            expenseList = new ArrayList<>();
            Expenses header = new Expenses();
            header.setHeader(true);
            expenseList.add(header);
            adapter.setMetricsData(response.getResponse());
            expenseTypeList = new ArrayList<>();
            ExpensesType all = new ExpensesType();
            all.setValue("");
            all.setDisplay(getResources().getString(R.string.all_expenses));
            expenseTypeList.add(all);
            if (response.getResponse().getExpenseTypes() != null)
                expenseTypeList.addAll(response.getResponse().getExpenseTypes());
        }
        if (response.getResponse().getFuelItems() != null) {
            // Example: a reply with month A holding two entries and month B holding one appends A,
            // entry, entry, B, entry; on page 1 that gives six rows with the header.
            for (int i = 0; i < response.getResponse().getFuelItems().size(); i++) {
                Expenses month = new Expenses();
                month.setDummy(true);
                month.setMonth(response.getResponse().getFuelItems().get(i).getMonth());
                expenseList.add(month);
                expenseList.addAll(response.getResponse().getFuelItems().get(i).getLineItems());
            }
        }
        // Example: currentPageNo 2 and maxPage 3 give pageNo 3 and hasNextPage true; at
        // currentPageNo 3, hasNextPage turns false.
        pageNo = response.getResponse().getCurrentPageNo() + 1;
        hasNextPage = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
        // Emptiness follows the server's total count, not the number of rows, which always
        // includes the header.
        binding.emptyLayout.setVisibility(response.getResponse().getTotalCount() > 0 ? View.GONE : View.VISIBLE);
        adapter.setData(expenseList);
        if (openAddOnLoad) {
            // Cleared before opening, so a later reload does not open the sheet again.
            openAddOnLoad = false;
            addExpense(null, null);
        }
    }

    /**
     * Spinner views are touched only while the screen is shown; the flag is cleared either way.
     */
    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * A null expense and type open an empty add sheet; getExpense passes an existing entry and its
     * matched type for editing.
     */
    private void addExpense(Expenses expense, ExpensesType type) {
        FragmentAddMaintenane fragment = new FragmentAddMaintenane(addListener, expense, truckId, false, type, truck);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void openExpensesSelector() {
        // Labels are built in expenseTypeList order, so the picked position indexes straight back
        // into that list; a pick reloads from page 1.
        String[] types = new String[expenseTypeList.size()];
        for (int i = 0; i < expenseTypeList.size(); i++)
            types[i] = expenseTypeList.get(i).getDisplay();
        FragmentListItemSelect select = new FragmentListItemSelect(selectedExpenseTypeIndex, (position, start, end) -> {
            selectedExpenseTypeIndex = position;
            selectedExpenseType = expenseTypeList.get(position);
            adapter.setExpensesType(selectedExpenseType.getDisplay(), position);
            firstCall();
        }, types, getResources().getString(R.string.expenses_type), null, false);
        select.show(getSupportFragmentManager(), select.getTag());
    }

    /**
     * Loads the whole entry, then shows it; the sheet's edit action opens the add sheet on it and
     * its delete action asks before deleting.
     */
    private void getExpense(Expenses item) {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_expense("" + item.getId())
                .enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetFuelExpenseResponse response) {
                        if (!isOnScreen)
                            return;
                        // Codes other than 200 and 202 show the message and open nothing; a null
                        // body is ignored.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            return;
                        }
                        Expenses expense = response.getResponse();
                        // The sheet's search callback serves as its edit action and close as its
                        // delete action; realTimeSearch does nothing.
                        FragmentViewMaintenanceBook view = new FragmentViewMaintenanceBook(new SearchInterface() {
                            @Override
                            public void search(String key) {
                                // Finds the loaded type whose value equals the entry's type,
                                // ignoring case. The last match wins, and no match leaves type
                                // null.
                                ExpensesType type = null;
                                for (ExpensesType t : expenseTypeList)
                                    if (t.getValue() != null && t.getValue().equalsIgnoreCase(expense.getExpenseType()))
                                        type = t;
                                addExpense(expense, type);
                            }

                            @Override
                            public void realTimeSearch(String key) {
                            }

                            @Override
                            public void close() {
                                Utils.showCustomDialog(mContextActivity, "Delete Expense", getResources().getString(R.string.are_you_sure_you_want_to_delete),
                                        getResources().getString(R.string.cancel), getResources().getString(R.string.delete), yes -> {
                                            // Deletes only when the dialog reports the delete
                                            // choice.
                                            if (yes)
                                                delete(expense);
                                        });
                            }
                        }, expense, truck);
                        view.show(getSupportFragmentManager(), view.getTag());
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    private void delete(Expenses expense) {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_vendor_expense("" + expense.getId())
                .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GeneralResponse response) {
                        if (!isOnScreen)
                            return;
                        // On success REFRESH_NEED is stored as true and the list reloads from page
                        // 1; any other code only shows the message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            firstCall();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    void getVehicleDetails() {
        binding.swipeRefreshLayout.setRefreshing(true);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId + "")
                .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        // Returns before clearing the spinner when the screen is gone, since its
                        // views are not touched then.
                        if (!isOnScreen)
                            return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // On an error code the list is never loaded; only the message is shown.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            truck = response.getResponse();
                            setToolBar();
                            firstCall();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        // The help-video menu item is set up for this page's pageName.
        setHelpVideo(pageName, mContextActivity, menu.findItem(R.id.action_yt_video));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes the screen, and the superclass still gets the item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void selectedImage(Attachment attachment) {
    }
}
