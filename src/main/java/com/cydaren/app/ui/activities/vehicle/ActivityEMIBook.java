/*
 * Shows one truck's EMI book. The screen loads the truck first if it was not passed in, then
 * fetches the book and flattens it into one list for the adapter: a header row, section labels,
 * upcoming instalments, past payments and an optional bottom button row. Actions from the adapter,
 * the overflow menu and the add button open the add or edit forms, or send complete and delete
 * requests. Every successful change calls firstCall to reload the book. The shared isOnProcess
 * flag stops loads from overlapping, and isOnScreen checks skip UI work once the screen has gone.
 * A deep link can ask for the new-EMI or new-past-payment form, which opens once after the first
 * load.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.vehicle.EMIAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetEMIBookResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddEmi;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddPastEmi;
import com.cydaren.app.ui.fragments.vehicle.FragmentViewEMI;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * The annotation routes three link schemes for each of three paths to this screen. The {truck_id}
 * placeholder arrives as the "truck_id" string extra read in viewInitialized, and the last path
 * segment chooses which form, if any, opens after loading.
 */
@DeepLink({"tpbook://app.cydaren.in/trucks/{truck_id}/emi-book",
        "https://app.cydaren.in/trucks/{truck_id}/emi-book",
        "http://app.cydaren.in/trucks/{truck_id}/emi-book",
        "tpbook://app.cydaren.in/trucks/{truck_id}/emi-book/new",
        "https://app.cydaren.in/trucks/{truck_id}/emi-book/new",
        "http://app.cydaren.in/trucks/{truck_id}/emi-book/new",
        "tpbook://app.cydaren.in/trucks/{truck_id}/emi-book/new-past-payment",
        "https://app.cydaren.in/trucks/{truck_id}/emi-book/new-past-payment",
        "http://app.cydaren.in/trucks/{truck_id}/emi-book/new-past-payment"})
public class ActivityEMIBook extends ImageCaptureActivity {
    // Comes from the "truckId" extra, and is replaced by the id of a truck passed as JSON or by
    // the deep link's truck_id. It is used to build every truck-scoped request path.
    Long truckId;
    EMIAdapter emiAdapter;
    SharedPrefUtils sharedPrefUtils;
    // Null until it is passed in the extras or fetched by getVehicleDetails. The menu dialog
    // messages call truck.getVehicleNumber() directly, so they expect the truck to be loaded.
    Truck truck;
    // Chooses the indicator getData shows: the swipe spinner when true, the bottom progress bar
    // when false. firstCall always sets it to true before loading.
    boolean isRefreshing = true;
    // The flat list given to the adapter, rebuilt after each successful load. Positions the
    // adapter reports back index into this list.
    ArrayList<Expenses> expenseList = new ArrayList<>();
    public String startDateTime = "", endDateTime = "";
    // The EMI book from the last successful load. It is null, or has a null id, when the truck has
    // no EMI; it is replaced on every successful load.
    EMI emi;
    // A scratch holder reused for each synthetic row while the list is built, so after a load it
    // points at the last marker row added.
    Expenses pendingExpense;
    // Set only from a deep link. openNewEmi and openNewPastPayment are both cleared by the first
    // successful load that acts on them, so the form opens once rather than on every reload.
    boolean openNewEmi = false;
    boolean openNewPastPayment = false;
    // upcomingCount and pastPaymentCount are the list sizes from the last load, sent as strings
    // with every analytics event. A response without a given list leaves the old count unchanged.
    int upcomingCount = 0;
    int pastPaymentCount = 0;
    // Makes sure the "Single Truck EMI Book" event is sent once per activity instance, not on
    // every reload.
    boolean bookEventSent = false;
    // Passing null opens the form for a new EMI; passing the loaded emi opens it prefilled for
    // editing. When the form reports a change through onSelect, the book is reloaded.
    private void addEMI(EMI emi) {
        FragmentAddEmi addExpensesFragment = new FragmentAddEmi("" + truckId, emi,
                new AddDriverExpensesInterFace() {
                    @Override
                    public void onSelect(ExpensesType type) {
                        firstCall();
                    }
                }, truck);
        // Fragment.getTag() is still null before the dialog is added, so the dialog is shown
        // without a tag.
        addExpensesFragment.show(getSupportFragmentManager(), addExpensesFragment.getTag());
    }

    // expenses is the row to fill in (null for a fresh payment) and emiDate its due date. The
    // amount and display date are read from the loaded emi, so the book must be loaded first; the
    // deep-link path checks emi and its id before calling this.
    private void addPastEMI(Expenses expenses, String emiDate) {
        FragmentAddPastEmi addExpensesFragment = new FragmentAddPastEmi("" + truckId, expenses,
                new AddDriverExpensesInterFace() {
                    @Override
                    public void onSelect(ExpensesType type) {
                        firstCall();
                    }
                }, emiDate, emi.getEmiAmount(), emi.getDispayDate(), emi, truck);
        addExpensesFragment.show(getSupportFragmentManager(), addExpensesFragment.getTag());
    }


    @Override
    protected int contentViewId() {
        // Reuses the fuel-expenses layout, so every view id bound below has to exist in that
        // layout.
        return R.layout.activity_fuel_expenses;
    }


    // These views are filled by ButterKnife.bind in onCreate and are null before that call.
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.truck_number_1)
    TextView truckNumber1;
    @BindView(R.id.truck_number_2)
    TextView truckNumber2;
    @BindView(R.id.header_truck_body_layout)
    LinearLayout headerTruckBodyLayout;
    @BindView(R.id.header_truck_body_tv)
    TextView headerTruckBodyTv;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    // Deletes a single past payment by its expense id. On success it reloads the book and sends an
    // analytics event; an error status is shown as a toast. Any exception thrown while building or
    // enqueuing the request is swallowed, so the user sees nothing in that case.
    final void delete(Expenses data) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            RetrofitWebConnector.getConnector(sharedPrefUtils).

                    delete_vendor_expense("" + data.getId()
                    ).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true,
                            true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable e) {
                    super.onFailure(call, e);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String responseString) {
                    super.onSuccessStatusNon200(statusCode, responseString);

                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    // The response can arrive after the screen has left; isOnScreen then skips all
                    // work.
                    if (isOnScreen) {

                        // Both 200 and 202 in the body's status count as success here, as in every
                        // handler in this class; any other code shows the server's message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            firstCall();
                            // Stores REFRESH_NEED as true in shared preferences after a payment is
                            // removed.
                            sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            // firstCall only starts an asynchronous load, so the counts sent here
                            // are still the ones from before the reload.
                            FragmentAddEmi.sendEvent("Single Truck EMI Past Payment Deleted",
                                    emi, null, context, truck, pastPaymentCount + "", upcomingCount + "");


                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception ex) {

        }

    }

    // Sends an edit of the loaded EMI whose only field is status COMPLETED. Once the reload sees
    // that status, getData adds no bottom button row and clickMore switches to the completed-EMI
    // menu. It dereferences emi, so it is reached only from the menu after a load.
    private void markComplete() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("status", "COMPLETED");
            RetrofitWebConnector.getConnector(sharedPrefUtils).

                    editEMI("" + truckId, emi.getId(), map
                    ).enqueue(new RetroCustumCallBack<GetEMIBookResponse>(mContextActivity, false,
                            true, "", "") {

                @Override
                protected void onSuccessStatus200(GetEMIBookResponse response) {
                    if (isOnScreen) {

                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // The event is sent before the reload starts, so it carries the EMI
                            // and counts as they were before completion.
                            FragmentAddEmi.sendEvent("Single Truck EMI Completed",
                                    emi, null,
                                    mContextActivity, truck, pastPaymentCount + "", upcomingCount + "");

                            firstCall();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetEMIBookResponse> call, Throwable e) {
                    super.onFailure(call, e);
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String responseString) {
                    super.onSuccessStatusNon200(statusCode, responseString);

                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    // Deletes the whole EMI of this truck by emi id. If the reload then returns no EMI id, getData
    // shows the add button again and the list becomes empty.
    private void delete() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            RetrofitWebConnector.getConnector(sharedPrefUtils).

                    delete_emi("" + truckId, emi.getId()
                    ).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true,
                            true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable e) {
                    super.onFailure(call, e);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String responseString) {
                    super.onSuccessStatusNon200(statusCode, responseString);

                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isOnScreen) {

                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // The event uses the emi that was just deleted, because emi is only
                            // replaced when the reload finishes.
                            FragmentAddEmi.sendEvent("Single Truck EMI Deleted",
                                    emi, null,
                                    mContextActivity, truck, pastPaymentCount + "", upcomingCount + "");

                            firstCall();

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception ex) {

        }

    }

    // Fetches the full saved expense behind a past-payment row and shows it in FragmentViewEMI.
    // The dialog's search callback acts as the edit action and opens FragmentAddPastEmi with the
    // fetched expense; its close callback acts as delete, behind a confirmation dialog.
    private void getExpenses(int pos, Expenses expenses) {
        // While this fetch runs, getData and pull-to-refresh are skipped; every callback below
        // clears the flag again.
        isOnProcess = true;
        try {

            RetrofitWebConnector.getConnector(sharedPrefUtils).

                    vendor_expense("" + expenses.getId()
                    ).enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true,
                            true, "", "") {

                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            FragmentAddEmi.sendEvent("Single Truck EMI View Past Payment", emi, null, context,
                                    truck, pastPaymentCount + "", upcomingCount + "");

                            FragmentViewEMI e = new FragmentViewEMI(new SearchInterface() {
                                @Override
                                public void search(String query) {
                                    // The edit form gets the fetched expense and a null emiDate,
                                    // whereas an unsaved row from the list passes its own EMI
                                    // date.
                                    FragmentAddPastEmi addExpensesFragment = new FragmentAddPastEmi("" + truckId, response.getResponse(),
                                            new AddDriverExpensesInterFace() {
                                                @Override
                                                public void onSelect(ExpensesType type) {
                                                    firstCall();
                                                }
                                            }, null, emi.getEmiAmount(), emi.getDispayDate(), emi, truck);
                                    addExpensesFragment.show(getSupportFragmentManager(), addExpensesFragment.getTag());
                                }

                                @Override
                                public void realTimeSearch(String query) {

                                }

                                @Override
                                public void close() {
                                    // delete(Expenses) runs only when the dialog reports true
                                    // through clickonButton.
                                    Utils.showCustomDialog(context, "Delete Expenses", 
                                            mContextActivity.getResources().getString(R.string.are_you_sure_you_want_to_delete),
                                            getResources().getString(R.string.cancel),
                                            getResources().getString(R.string.delete),
                                            new CustomDialoInterface() {
                                                @Override
                                                public void clickonButton(boolean click) {
                                                    if (click) {
                                                        delete(response.getResponse());
                                                    }

                                                }
                                            });

                                }
                            }, response.getResponse());

                            e.show(getSupportFragmentManager(), e.getTag());

                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable e) {
                    super.onFailure(call, e);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String responseString) {
                    super.onSuccessStatusNon200(statusCode, responseString);
                    isOnProcess = false;
                }


            });
        } catch (Exception ignored) {

        }
    }

    // Loads the EMI book and rebuilds the list. It returns at once while another request holds
    // isOnProcess, so overlapping pulls or callbacks never start a second load.
    private void getData() {
        if (isOnProcess) {
            return;
        }
        // With no connection the method stops any running pull-to-refresh spinner and returns
        // before setting isOnProcess.
        if (!Utils.checkInternet(mContextActivity)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        isOnProcess = true;
        try {
            // firstCall always sets isRefreshing to true, so reloads from this class show the
            // swipe spinner.
            if (isRefreshing) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                loadMoreProgress.setVisibility(View.VISIBLE);
            }

            RetrofitWebConnector.getConnector(sharedPrefUtils).

                    emi_book(truckId
                    ).enqueue(new RetroCustumCallBack<GetEMIBookResponse>(mContextActivity, false,
                            true, "", "") {
                @Override
                protected void onSuccessStatus200(GetEMIBookResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {

                        loadMoreProgress.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);

                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            // A fresh list is built on each success; the adapter receives it only
                            // after all rows are added.
                            expenseList = new ArrayList<>();

                            // emi is assigned even when the body holds no EMI, so a missing EMI
                            // clears the one shown before.
                            emi = response.getResponse();
                            // With no EMI, or an EMI without an id, only the add button is shown
                            // and the list stays empty, which brings up the empty layout.
                            if (response.getResponse() == null || response.getResponse().getId() == null) {
                                fab.setVisibility(View.VISIBLE);

                            } else {
                                // Row order example: an active EMI with 2 upcoming and 3 past
                                // payments gives header, "Upcoming" label, 2 instalments, "Past
                                // Payments" label, 3 payments and a bottom button, which is 9 rows
                                // at positions 0 to 8.
                                pendingExpense = new Expenses();
                                pendingExpense.setHeader(true);
                                expenseList.add(pendingExpense);
                                fab.setVisibility(View.GONE);

                                // A section label is added only when its list is non-empty, so an
                                // empty section has no heading.
                                if (response.getResponse().getUpcomingEmi() != null && response.getResponse().getUpcomingEmi().size() > 0) {
                                    pendingExpense = new Expenses();
                                    pendingExpense.setDummy(true);
                                    pendingExpense.setMonth("Upcoming");
                                    expenseList.add(pendingExpense);

                                    expenseList.addAll(response.getResponse().getUpcomingEmi());
                                }

                                if (response.getResponse().getPastEmiPayments() != null && response.getResponse().getPastEmiPayments().size() > 0) {
                                    pendingExpense = new Expenses();
                                    pendingExpense.setDummy(true);
                                    pendingExpense.setMonth("Past Payments");
                                    expenseList.add(pendingExpense);

                                    expenseList.addAll(response.getResponse().getPastEmiPayments());
                                }
                                // getStatus() is compared ignoring case, so any casing of
                                // COMPLETED suppresses the bottom button row; the status must be
                                // non-null here.
                                if (emi != null && !emi.getStatus().equalsIgnoreCase("COMPLETED")) {
                                    pendingExpense = new Expenses();
                                    pendingExpense.setBotamButton(true);
                                    expenseList.add(pendingExpense);
                                }


                            }
                            // The empty layout appears only when no EMI exists, because with an
                            // EMI the header row alone keeps the list non-empty.
                            setEmptyLayout();


                            // The metrics object may be null when the truck has no EMI; the
                            // adapter receives it as is.
                            emiAdapter.setMetricsData(response.getResponse());
                            emiAdapter.setData(expenseList);

                            recyclerView.setVisibility(View.VISIBLE);

                            // Counts update only when the list is present in the body. For
                            // example, with 2 upcoming and 3 past payments, events then send "3"
                            // and "2".
                            if (response.getResponse() != null && response.getResponse().getUpcomingEmi() != null) {
                                upcomingCount = response.getResponse().getUpcomingEmi().size();
                            }

                            if (response.getResponse() != null && response.getResponse().getPastEmiPayments() != null) {
                                pastPaymentCount = response.getResponse().getPastEmiPayments().size();
                            }

                            // Sent after the counts are updated, so this first event carries the
                            // counts from this load.
                            if (!bookEventSent) {
                                bookEventSent = true;
                                FragmentAddEmi.sendEvent("Single Truck EMI Book",
                                        emi, null,
                                        mContextActivity, truck, pastPaymentCount + "", upcomingCount + "");

                            }
                            // The new-EMI link opens the form even when an EMI exists, passing it
                            // so the form edits it. The past-payment link opens only when an EMI
                            // with an id exists. Each flag is cleared first so later reloads don't
                            // reopen the form.
                            if (openNewEmi) {
                                openNewEmi = false;
                                addEMI(emi);
                            } else if (openNewPastPayment) {
                                openNewPastPayment = false;
                                if (emi != null && emi.getId() != null) {
                                    addPastEMI(null, null);
                                }
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);


                        }

                    }
                }

                // On a transport failure the indicators are hidden and the previous list stays on
                // screen.
                @Override
                public void onFailure(Call<GetEMIBookResponse> call, Throwable e) {
                    super.onFailure(call, e);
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
                protected void onSuccessStatusNon200(int statusCode, String responseString) {
                    super.onSuccessStatusNon200(statusCode, responseString);
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                    // The flag is cleared after the UI work here, unlike the other callbacks,
                    // which clear it first.
                    isOnProcess = false;
                }


            });
        } catch (Exception ignored) {
            String s = ignored.getMessage();

        }
    }

    // Shows the add-EMI hint and image only when the list has no rows; a null list counts as
    // empty.
    private void setEmptyLayout() {
        if (expenseList != null && expenseList.size() > 0) {

            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyTv.setText(mContextActivity.getResources().getString(R.string.add_truck_emi_details));
            emptyIv.setImageResource(R.drawable.emi_empty);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    // Runs only when no truck came with the intent. It loads the truck, updates the toolbar and
    // then starts the book load. It holds isOnProcess itself, so pull-to-refresh is ignored until
    // the truck arrives.
    private void getVehicleDetails() {
        isOnProcess = true;
        try {
            swipeRefreshLayout.setRefreshing(true);
            RetrofitWebConnector.getConnector(sharedPrefUtils).

                    getVehicle("" + truckId
                    ).enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false,
                            true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable e) {
                    super.onFailure(call, e);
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
                protected void onSuccessStatusNon200(int statusCode, String responseString) {
                    super.onSuccessStatusNon200(statusCode, responseString);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }


                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    // The flag must be cleared before firstCall below; otherwise getData would
                    // return at once and the book would never load.
                    isOnProcess = false;
                    if (isOnScreen) {

                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            truck = response.getResponse();
                            // The toolbar is redrawn now that the vehicle number and body type are
                            // known.
                            setToolBar();

                            firstCall();
                        } else {

                            // No book load follows an error status, so the spinner is stopped here
                            // directly.
                            swipeRefreshLayout.setRefreshing(false);
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);

                        }

                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    // Builds a popup from a MenuBuilder anchored at v, with icons forced on. The menu resource
    // depends on whether the loaded EMI is completed.
    public void clickMore(View v) {
        MenuBuilder menuBuilder = new MenuBuilder(mContextActivity);
        MenuInflater inflater = new MenuInflater(this);
        // A null emi falls through to the active-EMI menu.
        if (emi != null && emi.getStatus().equalsIgnoreCase("COMPLETED")) {
            inflater.inflate(R.menu.menu_vehicle_complete_emi, menuBuilder);
        } else {
            inflater.inflate(R.menu.menu_vehicle_emi, menuBuilder);

        }
        MenuPopupHelper optionsMenu = new MenuPopupHelper(mContextActivity, menuBuilder, v);
        optionsMenu.setForceShowIcon(true);
        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                // The loaded emi is passed so the form opens prefilled for editing.
                if (item.getItemId() == R.id.action_edit) {
                    addEMI(emi);
                } else if (item.getItemId() == R.id.action_emi_completed) {

                    FragmentAddEmi.sendEvent("Single Truck EMI Complete Initiated", emi, null,
                            mContextActivity, truck, pastPaymentCount + "", upcomingCount + "");

                    // The HTML message sets the vehicle number and financier name in a separate
                    // colour from the surrounding text. It reads truck and emi directly, so both
                    // must be loaded.
                    String message = "<font color=\"#990b1323\">You\u2019re marking the EMI payments for </font>"
                            + "<font color=\"#000000\">" + truck.getVehicleNumber() + "</font>" +
                            "<font color=\"#990b1323\"> with   </font></font>" +
                            "<font color=\"#000000\">" + emi.getFinancierName() + "</font>" +
                            "<font color=\"#990b1323\"> as fully paid. Once marked you cannot add any more payments.    " +
                            "</font>";
                    Utils.showCustomDialog(mContextActivity, "Mark EMI Fully Paid", message,
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.confirm),
                            new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean click) {
                                    if (click) {
                                        // Only a true result from the dialog sends the completion
                                        // request.
                                        markComplete();
                                    }
                                }
                            });
                } else if (item.getItemId() == R.id.action_delete) {
                    FragmentAddEmi.sendEvent("Single Truck EMI Delete Initiated", emi, null,
                            mContextActivity, truck, pastPaymentCount + "", upcomingCount + "");

                    String message = "<font color=\"#990b1323\">Do you want to delete EMI for   </font>"
                            + "<font color=\"#000000\">" + truck.getVehicleNumber() + "</font>";
                    Utils.showCustomDialog(mContextActivity, "Delete EMI", message,
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.delete),
                            new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean click) {
                                    if (click) {
                                        delete();
                                    }
                                }
                            });
                }
                // Returns true for every item, so each selection counts as handled.
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });

        optionsMenu.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help-video item and hands it to setHelpVideo with this screen's pageName, set
        // in viewInitialized.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow finishes the screen; the item is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Hides all truck parts first, so a null truck leaves only the title. The body-type row
    // appears only when the body type is not blank.
    private void setToolBar() {
        messageTitle.setText(mContextActivity.getResources().getString(R.string.emi_book));
        headerTruckBodyLayout.setVisibility(View.GONE);
        truckNumber1.setVisibility(View.GONE);
        truckNumber2.setVisibility(View.GONE);

        if (truck != null) {
            truckNumber1.setVisibility(View.VISIBLE);
            truckNumber2.setVisibility(View.VISIBLE);
            Utils.setVehicleNumber(truck.getVehicleNumber(), truckNumber1, truckNumber2);
            if (truck.getVehicleBodyType() != null && truck.getVehicleBodyType().trim().length() > 0) {
                headerTruckBodyLayout.setVisibility(View.VISIBLE);
                headerTruckBodyTv.setText(truck.getVehicleBodyType());
            }
        }

    }

    // The one entry point for reloads. It does nothing until viewInitialized has created
    // emiAdapter, and it forces the swipe spinner as the loading indicator.
    public void firstCall() {

        if (emiAdapter != null) {
            isRefreshing = true;
            getData();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base setup in super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void viewInitialized() {
        pageName = "truck_emi_book";
        // Setting pageName here matters because onCreateOptionsMenu passes it to setHelpVideo.
        isCrop = true;
        recyclerView.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        emptyLayout.setVisibility(View.GONE);

        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        if (intentBundle != null) {
            // Bundle.getLong returns 0 when the key is missing; a truck passed as JSON then
            // overrides the id.
            truckId = intentBundle.getLong("truckId");

            String value = intentBundle.getString("truck");
            if (value != null && value.trim().length() > 0) {
                truck = GsonUtility.getInstance().fromJson(value, new TypeToken<Truck>() {
                }.getType());
                if (truck != null) {
                    truckId = truck.getId();
                }
            }

        }


        // Deep-link extras are read last, so their truck_id overrides any id found above.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            truckId = Utils.convertStingToLong(bundle.getString("truck_id"));
            String uri = bundle.getString("deep_link_uri");
            // The link's last path segment, "new-past-payment" or "new", picks the form to open.
            if (uri != null && "new-past-payment".equals(Uri.parse(uri).getLastPathSegment())) {
                openNewPastPayment = true;
            } else if (uri != null && "new".equals(Uri.parse(uri).getLastPathSegment())) {
                openNewEmi = true;
            }
        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while another request is running is ignored, and the spinner is
                // hidden again at once.
                if (!isOnProcess) {
                    firstCall();

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Shows the title right away; the truck parts stay hidden when no truck was passed.
        setToolBar();
        // Seeded with a header row only. The recycler stays hidden until the first successful load
        // makes it visible.
        expenseList = new ArrayList<>();
        pendingExpense = new Expenses();
        pendingExpense.setHeader(true);
        expenseList.add(pendingExpense);
        emiAdapter = new EMIAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View v) {
                // negative positions are action codes sent by the adapter
                if (pos == -3) {
                    firstCall();
                } else if (pos == -4) {
                    addPastEMI(null, null);
                } else if (pos == -1) {
                    clickMore(v);
                } else {
                    // Only non-negative, in-range positions that are not label rows are handled. A
                    // row with a null id opens the past-payment form with that row and its EMI
                    // date; a row with an id is fetched and shown. In the 9-row example, position
                    // 1 is the "Upcoming" label and is ignored.
                    if (pos > -1 && expenseList.size() > pos && !expenseList.get(pos).isDummy()) {
                        if (expenseList.get(pos).getId() == null) {
                            addPastEMI(expenseList.get(pos), expenseList.get(pos).getEmiDate());
                        } else {
                            getExpenses(pos, expenseList.get(pos));
                        }
                    }

                }
            }
        });

        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, emiAdapter);
        ItemDecorationSpaceBotam itemDecoration = new ItemDecorationSpaceBotam(
                mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding));
        recyclerView.addItemDecoration(itemDecoration);

        // A truck from the extras skips the truck request. Deep-link launches carry no truck JSON,
        // so they always fetch it first.
        if (truck == null) {
            getVehicleDetails();

        } else {
            getData();

        }

        // The button is visible only when no EMI exists, so it always opens the form for a new
        // EMI.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEMI(null);
            }
        });

        fab.setText("Add EMI");
    }

    @Override
    protected void selectedImage(Attachment imageAttach) {

    }
}
