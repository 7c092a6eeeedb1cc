/*
 * Shows one tab of a paged, searchable expense list for a month, with the tab chosen by pageMode
 * ("office", "trip", or anything else, which is handled as truck), and opens the editors for a
 * tapped entry. The host calls getFirstCall to set the month and query; firstCall then resets to
 * page 1 and getData fetches ten rows at a time, collecting them in expenses and pushing them to
 * the adapter, while scrolling to the end asks for the next page. Typed search text is debounced
 * through mDelayHandler before reloading. A tap fetches the full record, then routes to a detail
 * activity or a view sheet whose edit and delete actions lead to mode-specific editors. The shared
 * isOnProcess flag keeps refresh and paging requests from overlapping.
 */
package com.cydaren.app.ui.fragments.expenses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.expenses.ExpensesAdapter;
import com.cydaren.app.datamodels.CommonExpense;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetCommonExpensesResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetTripTransaction;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.expenses.ActivityExpenses;
import com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.expenses.truck.FragmentViewTruckExpense;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripExpense;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddMaintenane;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddPastEmi;
import com.cydaren.app.ui.fragments.vehicle.FragmnetAddDriverExpenses;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentExpensesBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ExpensesFragment extends FragmentBase {
    ActivityExpenses activity;
    FragmentExpensesBinding binding;
    SharedPrefUtils sharedPrefUtils;
    Context context;
    LinearLayoutManager layoutManager;
    ExpensesAdapter adapter;
    Calendar calendar;
    /**
     * isRefresh tells getData to restart from page 1 behind the pull spinner (true) or to append
     * the next page behind the bottom progress (false); isSearching stops setEmptyLayout from
     * swapping in the empty illustration while a filter is active.
     */
    boolean isRefresh = true, isSearching = false;
    /**
     * pageMode comes from the "pageMode" argument and selects endpoints, hints, analytics names
     * and empty-state art; searchQuery is sent with every list request, and null means no filter.
     */
    String pageMode = "", searchQuery;
    /**
     * The page number the next list request will ask for; after each successful reply it becomes
     * the server's page number plus one.
     */
    int currentPage = 1;
    boolean hasMorePages = false;
    /**
     * Rows collected across all loaded pages; the item click and the end-of-list check both index
     * into it, so it must stay the same list the adapter was last given.
     */
    ArrayList<CommonExpense> expenses = new ArrayList<>();
    /**
     * Set after the first successful load so the row-count analytics event is sent only once for
     * this fragment instance.
     */
    boolean hasTrackedCount = false;

    /**
     * Debounce target for typed searches: handleMessage ignores the message contents and reloads
     * from page 1 with whatever searchQuery holds when the delay runs out.
     */
    @SuppressLint("HandlerLeak")
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            firstCall();
        }
    };

    private void callSearchWS(String description) {

        // Dropping any pending message restarts the wait, so typing "a", "ab", "abc" in quick
        // succession produces one reload 900 ms after the last key instead of three.
        this.mDelayHandler.removeMessages(100);

        Message message = this.mDelayHandler.obtainMessage(100, description);

        this.mDelayHandler.sendMessageDelayed(message, 900);

    }

    /**
     * Deletes an expense by id and, on a 200 or 202 status, leaves the refresh to the activity's
     * getSparkLine instead of removing the row from the local list.
     */
    private void deleteExpenses(String id) {
        try {
            HashMap<String, String> param = new HashMap<>();
            Call<GeneralResponse> call;
            // Office expenses have their own delete endpoint; trip and truck expenses both go
            // through the vendor endpoint.
            if (this.pageMode != null && this.pageMode.equalsIgnoreCase("office"))
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_office_expense(id);
            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_vendor_expense(id);
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(context, true,
                    true, "", "") {


                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                protected void onSuccessStatus200(GeneralResponse obj) {
                    if (isOnScreen) {
                        // Throughout this class both 200 and 202 in the body's status are treated
                        // as success; any other code only shows the server's message.
                        if (obj.getStatus().getCode() == 200 || obj.getStatus().getCode() == 202) {
                            activity.getSparkLine();
                        } else {
                            BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Does nothing until setDetails has built the adapter; a getFirstCall that arrived before the
     * view existed is loaded by setDetails.
     */
    private void firstCall() {
        if (adapter != null) {
            isRefresh = true;
            getData();
        }
    }

    /**
     * Fetches one page of the list for the current mode, month and query, and shows the spinner or
     * bottom progress that matches isRefresh.
     */
    private void getData() {
        // With no connection nothing is requested: only the pull spinner is stopped, and
        // isOnProcess stays as it was.
        if (Utils.checkInternet(context)) {
            isOnProcess = true;
            try {
                // A refresh always asks for page 1 again, so a new search or month never continues
                // from an old page number.
                if (isRefresh) {
                    currentPage = 1;
                }
                if (isRefresh) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                } else {
                    binding.loadMoreProgress.setVisibility(View.VISIBLE);
                }
                // The request carries the mode, the month from calendar as formatted by
                // Utils.getApiMonth, the page number, a page size of 10 and the query; calendar
                // must already have been set through getFirstCall.
                RetrofitWebConnector.getConnector(sharedPrefUtils).
                        common_expenses(pageMode, Utils.getApiMonth(calendar.getTimeInMillis())
                                , currentPage, 10, searchQuery).enqueue
                        (new RetroCustumCallBack<GetCommonExpensesResponse>(context,
                                false, true, "", "") {
                            @Override
                            protected void onSuccessStatus200(GetCommonExpensesResponse obj) {
                                isOnProcess = false;
                                // The reply can arrive after onDestroyView has cleared binding, so
                                // the UI is only touched while the view still exists.
                                if (isOnScreen && binding != null) {
                                    binding.loadMoreProgress.setVisibility(View.GONE);
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                    if (obj.getStatus().getCode() == 200 || obj.getStatus().getCode() == 202) {

                                        // For example a reply for page 3 sets currentPage to 4,
                                        // which the next scroll-triggered getData then requests.
                                        currentPage = obj.getResponse().getCurrentPageNo() + 1;
                                        // Paging stops once the server's page reaches its max
                                        // page; for page 3 of 3, hasMorePages becomes false and
                                        // onScrolled stops loading.
                                        if (obj.getResponse().getCurrentPageNo() >= obj.getResponse().getMaxPage()) {
                                            hasMorePages = false;
                                        } else {
                                            hasMorePages = true;
                                        }
                                        // currentPage minus one equals 1 only when this reply was
                                        // page 1, so a refresh or new search starts a fresh list
                                        // instead of appending to the old rows.
                                        if (currentPage - 1 == 1) {
                                            expenses = new ArrayList<>();
                                        }
                                        expenses.addAll(obj.getResponse().getExpenses());
                                        adapter.setData(expenses);

                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            // Fires on the first successful load only, using the
                                            // server's total count, which may already be a
                                            // filtered count if a query was set.
                                            if (!hasTrackedCount) {
                                                hasTrackedCount = true;
                                                // Only "truck" and "trip" are checked by name here;
                                                // every other mode, including "office", is reported
                                                // as an office expense count.
                                                if (pageMode != null && pageMode.equalsIgnoreCase("truck")) {
                                                    jsonObject.put("count_of_truck_expenses", obj.getResponse().getTotalCount());
                                                    Utils.trackEvent(context, "Expenses page - Truck Expense tab", jsonObject, null, null, null);
                                                } else if (pageMode != null && pageMode.equalsIgnoreCase("trip")) {
                                                    jsonObject.put("count_of_trip_expenses", obj.getResponse().getTotalCount());
                                                    Utils.trackEvent(context, "Expenses page - Trip Expense tab", jsonObject, null, null, null);
                                                } else {
                                                    jsonObject.put("count_of_office_expenses", obj.getResponse().getTotalCount());
                                                    Utils.trackEvent(context, "Expenses page - Office Expense tab", jsonObject, null, null, null);
                                                }
                                            }

                                        } catch (Exception e) {
                                        }
                                        // The empty state is driven by the server's total count,
                                        // not by the number of rows held locally.
                                        setEmptyLayout(obj.getResponse().getTotalCount());
                                    } else {
                                        BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                                        Utils.onSuccessCode(obj.getStatus(), context);
                                    }
                                }
                            }

                            // Every failure path below clears both progress indicators and
                            // releases isOnProcess, so pull-to-refresh and scroll paging can start
                            // again.
                            @Override
                            public void onFailure(Call<GetCommonExpensesResponse> call,
                                                  Throwable t) {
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
                            protected void onSuccessStatusNon200(int code, String message) {
                                super.onSuccessStatusNon200(code, message);
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                    binding.loadMoreProgress.setVisibility(View.GONE);
                                }
                                isOnProcess = false;
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Second step of editing a trip expense: after getTransaction has loaded the trip transaction,
     * this loads its journey by the journey id in the transaction's trip info, then opens the trip
     * expense editor with both.
     */
    private void getJourney(TripTransaction tripTransaction) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).
                    getJourneyDetails(String.valueOf(tripTransaction.getTripInfo().getJourneyId())).enqueue
                    (new RetroCustumCallBack<JourneyResponse>(context,
                            true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(JourneyResponse obj) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (obj.getStatus().getCode() == 200 || obj.getStatus().getCode() == 202) {
                                    goToEditTripExpenses(tripTransaction, obj.getResponse());
                                } else {
                                    BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                                    Utils.onSuccessCode(obj.getStatus(), context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JourneyResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Handles a tap on a list row: loads the full expense record by id from the office endpoint
     * or, for trip and truck modes, the vendor endpoint, sends an analytics event with payment
     * mode and amount, then opens it.
     */
    private void getTruckExpenses(String expenseId) {
        isOnProcess = true;
        try {
            Call<GetFuelExpenseResponse> call;
            if (this.pageMode != null && this.pageMode.equalsIgnoreCase("office"))
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).get_expenses_office(expenseId);
            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).vendor_expense(expenseId);

            call.enqueue
                    (new RetroCustumCallBack<GetFuelExpenseResponse>(context,
                            true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetFuelExpenseResponse obj) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (obj.getStatus().getCode() == 200 || obj.getStatus().getCode() == 202) {
                                    // A record without a name gets its expense type as the name,
                                    // so the view sheet always has a title.
                                    if (obj.getResponse().getExpenseName() == null) {
                                        obj.getResponse().setExpenseName(obj.getResponse().getExpenseType());
                                    }
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("payment_mode", obj.getResponse().getPaymentMethod());
                                        jsonObject.put("expense_amount", obj.getResponse().getAmount());
                                        // Unlike the count event in getData, office and trip are
                                        // matched here, and every other mode is reported as a
                                        // truck expense.
                                        if (pageMode != null && pageMode.equalsIgnoreCase("office")) {
                                            Utils.trackEvent(context, "Expenses page - office Expense clicked",
                                                    jsonObject, null, null, null);
                                        } else if (pageMode != null && pageMode.equalsIgnoreCase("trip")) {
                                            Utils.trackEvent(context, "Expenses page - trip Expense clicked",
                                                    jsonObject, null, null, null);
                                        } else {
                                            Utils.trackEvent(context, "Expenses page - truck Expense clicked",
                                                    jsonObject, null, null, null);
                                        }
                                    } catch (Exception e) {
                                    }
                                    openFuelExpense(obj.getResponse());
                                } else {
                                    Utils.onSuccessCode(obj.getStatus(), context);
                                    BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetFuelExpenseResponse> call,
                                              Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the trip expense editor for an existing transaction; either callback triggers the
     * activity's getSparkLine, and refresh also stores true under HOME_GRID_REFRESH_NEED in shared
     * preferences.
     */
    private void goToEditTripExpenses(TripTransaction tripTransaction, Journey journey) {
        try {
            FragmentAddTripExpense fragmentAddTripExpense = new FragmentAddTripExpense(journey, new AddTripTransactionInterFace() {
                @Override
                public void onSelect(TripTransaction tripTransaction) {
                    activity.getSparkLine();
                }

                @Override
                public void refresh() {
                    activity.getSparkLine();
                    sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                }
            }, tripTransaction, null);
            fragmentAddTripExpense.show(activity.getSupportFragmentManager(), fragmentAddTripExpense.getTag());
        } catch (Exception e) {
        }
    }

    /**
     * The mode is passed through fragment arguments, which Android restores when it recreates the
     * fragment; setDetails reads it back from there.
     */
    public static ExpensesFragment newInstance(String pageMode) {
        ExpensesFragment fragment = new ExpensesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageMode", pageMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the past EMI editor for this expense's vehicle and truck info; saving it calls the
     * activity's getSparkLine.
     */
    private void openEMI(Expenses expenses) {
        FragmentAddPastEmi fragmentAddPastEmi = new FragmentAddPastEmi(expenses.getVehicleId() + "", expenses, new AddDriverExpensesInterFace() {

            @Override
            public void onSelect(ExpensesType manufacturer) {
                activity.getSparkLine();
            }
        }, null, null, null, null, expenses.getTruckInfo());
        fragmentAddPastEmi.show(activity.getSupportFragmentManager(), fragmentAddPastEmi.getTag());
    }

    /**
     * Picks the editor for a viewed expense: office goes to the activity, trip goes through the
     * getTransaction and getJourney chain, and truck expenses use their parent type. A null or
     * unlisted parent type opens nothing.
     */
    private void openEditExpenses(Expenses expenses) {
        if (this.pageMode != null && this.pageMode.equalsIgnoreCase("office")) {
            activity.addOrEditOfficeExpenses(expenses);
        } else if (this.pageMode != null && this.pageMode.equalsIgnoreCase("trip")) {
            getTransaction(expenses.getId() + "");
        } else if (expenses.getExpenseParentType() != null) {
            if (expenses.getExpenseParentType().equalsIgnoreCase("maintenance"))
                openMaintenance(expenses);
            else if (expenses.getExpenseParentType().equalsIgnoreCase("fuel"))
                openFuel(expenses);
            else if (expenses.getExpenseParentType().equalsIgnoreCase("emi"))
                openEMI(expenses);
            else if (expenses.getExpenseParentType().equalsIgnoreCase("other")
                    || expenses.getExpenseParentType().equalsIgnoreCase("driver")) {
                // Both "other" and "driver" expenses, and "document" just below, share the driver
                // and other expense editor.
                openOther(expenses);
            } else if (expenses.getExpenseParentType().equalsIgnoreCase("document")) {
                openOther(expenses);
            }
        }
    }

    /**
     * Opens the fuel expense editor; the vehicle id is turned into a long by
     * Utils.convertStingToLong before it is boxed for the constructor.
     */
    private void openFuel(Expenses expenses) {
        FragmentAddFuelExpenses fragmentAddFuelExpenses = new FragmentAddFuelExpenses(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses manufacturer) {
                activity.getSparkLine();
            }

            @Override
            public void onTruck(Truck truck) {

            }
        }, expenses, Long.valueOf(Utils.convertStingToLong(expenses.getVehicleId())), null,
                false, expenses.getTruckInfo());
        fragmentAddFuelExpenses.show(activity.getSupportFragmentManager(), fragmentAddFuelExpenses.getTag());
    }

    /**
     * FASTag recharges and fuel card recharges open their own transaction detail activities with
     * the id and isFromOnline set to true; every other expense opens the view sheet.
     */
    private void openFuelExpense(Expenses expenses) {
        if (expenses.getExpenseParentType() != null && expenses.getExpenseParentType().equalsIgnoreCase("fastag")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", expenses.getFastagRechargeId() + "");
            bundle.putBoolean("isFromOnline", true);
            Intent intent = new Intent(context, ActivityFastagTransactionDetails.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (expenses.getExpenseParentType() != null && expenses.getExpenseParentType().equalsIgnoreCase("fuel_card_recharge")) {
            Bundle bundle = new Bundle();
            bundle.putString("transactionId", expenses.getTransactionId() + "");
            bundle.putBoolean("isFromOnline", true);
            Intent intent = new Intent(context, ActivityFuelCardTransactionDetails.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // The view sheet reports its actions through SearchInterface: search is used as the
            // edit action and close as the delete action, while realTimeSearch is left unused.
            FragmentViewTruckExpense fragmentViewTruckExpense = new FragmentViewTruckExpense(new SearchInterface() {
                @Override
                public void search(String name) {
                    openEditExpenses(expenses);
                }

                @Override
                public void close() {
                    deleteExpenses(expenses.getId() + "");
                }

                @Override
                public void realTimeSearch(String name) {

                }
            }, expenses);
            fragmentViewTruckExpense.show(activity.getSupportFragmentManager(), fragmentViewTruckExpense.getTag());
        }
    }

    /**
     * Opens the maintenance editor with the same callback pattern as openFuel; saving calls the
     * activity's getSparkLine.
     */
    private void openMaintenance(Expenses expenses) {
        FragmentAddMaintenane fragmentAddFuelExpenses = new FragmentAddMaintenane(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses manufacturer) {
                activity.getSparkLine();
            }

            @Override
            public void onTruck(Truck truck) {

            }
        }, expenses, Long.valueOf(Utils.convertStingToLong(expenses.getVehicleId())), false, null, expenses.getTruckInfo());
        fragmentAddFuelExpenses.show(activity.getSupportFragmentManager(), fragmentAddFuelExpenses.getTag());
    }

    /**
     * Opens the driver and other expense editor, also used for document expenses; saving calls the
     * activity's getSparkLine.
     */
    private void openOther(Expenses expenses) {
        FragmnetAddDriverExpenses fragmnetAddDriverExpenses = new FragmnetAddDriverExpenses(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses manufacturer) {
                activity.getSparkLine();
            }

            @Override
            public void onTruck(Truck truck) {

            }
        }, expenses, Long.valueOf(Utils.convertStingToLong(expenses.getVehicleId())), null, expenses.getTruckInfo());
        fragmnetAddDriverExpenses.show(activity.getSupportFragmentManager(), fragmnetAddDriverExpenses.getTag());
    }

    /**
     * Called from onCreateView once binding exists: reads the mode, builds the adapter and wires
     * the refresh, scroll, search and clear controls, then loads only if getFirstCall has already
     * supplied a month.
     */
    private void setDetails() {
        if (binding != null) {
            // context and activity point to the same host, and the cast requires the fragment to
            // be hosted by ActivityExpenses.
            this.activity = (ActivityExpenses) (this.context = getContext());
            if (getArguments() != null) {
                pageMode = getArguments().getString("pageMode");
            }

            // The mode is compared without a null check here, so the "pageMode" argument is
            // expected whenever this runs.
            if (pageMode.equalsIgnoreCase("office")) {
                binding.inputSearch.setHint(context.getResources().getString(R.string.search_for_office_expenses));
            } else if (pageMode.equalsIgnoreCase("trip")) {
                binding.inputSearch.setHint(context.getResources().getString(R.string.search_for_trip_expenses));
            } else {
                binding.inputSearch.setHint(context.getResources().getString(R.string.search_for_truck_expenses));
            }

            sharedPrefUtils = SharedPrefUtils.getInstance(this.context);
            // The adapter reports only a position, which is looked up in expenses; rows without an
            // expense id ignore taps.
            adapter = new ExpensesAdapter(this.context, new ListItemSelection() {
                @Override
                public void selectedPosition(int pos, View view) {
                    if (expenses.get(pos).getExpenseId() != null) {
                        getTruckExpenses(expenses.get(pos).getExpenseId());
                    }
                }
            }, pageMode);
            BaseUtitlity.setVerticalLayoutManager(this.context, binding.recyclerView
                    , adapter);
            binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(context.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey,
                    is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull made while a load is running is ignored, so two refreshes cannot
                    // interleave their pages, and its spinner is hidden again at once.
                    if (!isOnProcess) {
                        firstCall();
                    } else {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
            binding.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                 int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // layoutManager is only assigned inside onScrolled when a page load is
                        // possible, so until then the back-to-top button stays hidden; it shows
                        // once the first fully visible row is index 2 or later.
                        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                            binding.fabTop.setVisibility(View.VISIBLE);
                        } else {
                            binding.fabTop.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Loads the next page when the last fully visible row is the last loaded one;
                    // with 10 rows, seeing row 9 requests page 2. The hasMorePages and isOnProcess
                    // checks keep repeated scroll events from sending duplicate requests.
                    if (isOnScreen && hasMorePages && !isOnProcess) {
                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == expenses.size() - 1) {
                            //bottom of list!
                            isRefresh = false;
                            getData();
                        }
                    }
                }
            });
            // Scrolls the list back to the first row and lets the activity scroll its own content
            // to the top as well.
            binding.fabTop.setOnClickListener(v -> {
                binding.recyclerView.smoothScrollToPosition(0);
                activity.scrollToTop();
            });
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the clear button only while there is non-blank text, then passes the
                    // trimmed text to filter, which decides whether a reload is needed.
                    if (s != null) {
                        if (s.toString().trim().length() <= 0) {
                            binding.clearB.setVisibility(View.GONE);
                            binding.searchIv.setVisibility(View.VISIBLE);
                        } else {
                            binding.clearB.setVisibility(View.VISIBLE);
                            binding.searchIv.setVisibility(View.GONE);
                        }

                        filter(s.toString().trim());
                    }
                }
            });

        }
        // Emptying the field fires afterTextChanged with blank text, so filter calls clearSearch
        // and the unfiltered list is reloaded.
        binding.clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inputSearch.setText("");
            }
        });
        // Without a month there is nothing to request yet; the first load then comes from
        // getFirstCall.
        if (calendar != null)
            firstCall();
    }

    /**
     * Reloads the unfiltered list at once, skipping the debounce, and only if a search was active;
     * when no search is active nothing happens.
     */
    public void clearSearch() {
        if (isSearching) {
            Utils.hideSoftKeyboard(context);
            searchQuery = null;
            isSearching = false;
            firstCall();
        }
    }

    /**
     * Ignores calls while off screen or when the text matches the current query ignoring case, so
     * changing "Fuel" to "fuel" does not reload. Non-blank text reloads after the debounce; blank
     * text clears the search.
     */
    public void filter(String name) {
        try {
            if (isOnScreen) {
                if (searchQuery == null || !searchQuery.equalsIgnoreCase(name)) {
                    searchQuery = name.trim();
                    if (searchQuery != null && searchQuery.trim().length() > 0) {
                        isSearching = true;
                        callSearchWS(searchQuery);
                    } else {
                        clearSearch();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the month and optional query and reloads from page 1; a blank or null query clears the
     * filter. Called before the view exists, firstCall does nothing and setDetails loads later
     * with the saved values.
     */
    public void getFirstCall(Calendar calendar, String query) {
        this.calendar = calendar;
        if (query != null && query.trim().length() > 0) {
            isRefresh = true;
            isSearching = true;
            searchQuery = query;
            firstCall();
        } else {
            isRefresh = true;
            isSearching = false;
            searchQuery = null;
            firstCall();
        }
    }

    /**
     * First step of editing a trip expense: loads the trip transaction for the expense id and
     * passes it to getJourney, which opens the editor.
     */
    public void getTransaction(String id) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).get_vendor_expense_trip(id).enqueue
                    (new RetroCustumCallBack<GetTripTransaction>(context,
                            true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetTripTransaction obj) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (obj.getStatus().getCode() == 200 || obj.getStatus().getCode() == 202) {
                                    getJourney(obj.getResponse());
                                } else {
                                    BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetTripTransaction> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and fully wired before it is returned, so the list exists by the
        // time the host can call getFirstCall again.
        binding = FragmentExpensesBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setDetails();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding lets the list callback in getData skip UI updates that would otherwise
        // reach a destroyed view.
        binding = null;
    }

    /**
     * With a total of zero and no active search, the empty illustration for the mode replaces the
     * list and the search bar is hidden. During a search that finds nothing, the search bar stays
     * so the query can be changed.
     */
    public void setEmptyLayout(int length) {
        if (length <= 0 && !isSearching) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.GONE);
            if (pageMode != null && pageMode.equalsIgnoreCase("truck")) {
                binding.emptyIv.setImageResource(R.drawable.truck_expense_empty);
                binding.emptyTitleTv.setText(context.getResources().getString(R.string.truck_expenses_title_empty_message));
                binding.emptySubTitleTv.setText(context.getResources().getString(R.string.truck_expenses_des_empty_message));
            } else if (pageMode != null && pageMode.equalsIgnoreCase("trip")) {
                binding.emptyIv.setImageResource(R.drawable.trip_expenses_empty);
                binding.emptyTitleTv.setText(context.getResources().getString(R.string.trip_expenses_title_empty_message));
                binding.emptySubTitleTv.setText(context.getResources().getString(R.string.trip_expenses_des_empty_message));
            } else {
                binding.emptyIv.setImageResource(R.drawable.office_expenses_emapty);
                binding.emptyTitleTv.setText(context.getResources().getString(R.string.office_expenses_title_empty_message));
                binding.emptySubTitleTv.setText(context.getResources().getString(R.string.office_expenses_des_empty_message));
            }
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
        }
    }
}
