/*
 * Shows the driver ledger for one journey inside JourneyDetailsActivity. The journey LiveData from
 * the activity's controller supplies the driver id, and setView then shows either an assign-driver
 * prompt or the transaction list. The list loads page by page through getData, and a first page
 * adds a balance summary row and, when there are transactions, a header row before the server's
 * transactions. Adapter callbacks and the two balance buttons open the expense sheet, the payout
 * flow, the PDF report or a single transaction, and a saved edit reloads from page one through
 * firstCall. The inherited flags isOnProcess and isOnScreen are read throughout to keep requests
 * from overlapping and to skip view updates while off screen.
 */
package com.cydaren.app.ui.journey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.driver.DriverTransactionAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.DriverTransaction;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetDriverDetailsResponse;
import com.cydaren.app.datamodels.reponse.GetDriverTransactionResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivityDriverPDF;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.payouts.ActivityEntityPayment;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.custom_views.CenterVerticalSpan;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriverExpenses;
import com.cydaren.app.ui.fragments.driver.FragmentDriverTransaction;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentDriverTripDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Must be attached to a JourneyDetailsActivity, because onAttach casts the host and every request
 * and result handler goes through that activity's controller.
 */
public class DriverFragment extends BaseFragment {

    /**
     * Filled from the layout manager on each scroll event; totalItemCount is also copied into the
     * driver's contactId when the adapter reports the add-expense action.
     */
    int totalItemCount;
    int lastVisibleItem;
    /**
     * resetPaging starts true so the first getData loads page one under the pull-to-refresh
     * spinner, and the scroll listener sets it false to append the next page. When pendingPayment
     * is true, the next successful load clears it and starts the payout flow.
     */
    boolean pendingPayment, resetPaging = true;
    /**
     * Next page to request; after each successful load it becomes the server's page number plus
     * one.
     */
    int currentPage = 1;
    /**
     * Zero means the journey has no driver, which setView shows as the empty state.
     */
    long driverId;
    SharedPrefUtils sharedPrefs;
    /**
     * Rebuilt from each first-page response and replaced by the picked contact in the
     * assign-driver result; the payout, PDF, delete and expense screens all read it.
     */
    Driver driver;
    /**
     * Rows handed to the adapter: on a first page index 0 is the summary row, then an optional
     * header row, then transactions in server order.
     */
    private ArrayList<DriverTransaction> driverArrayList = new ArrayList<>();
    DriverTransactionAdapter transactionAdapter;
    public String endDateTime = "";
    public String startDateTime = "";
    /**
     * Keeps the page-view analytics event to one send per fragment instance.
     */
    boolean hasTrackedPage=false;
    /**
     * Total balance from the latest first page, kept for the delete analytics event.
     */
    String totalBalance = "";

    LinearLayoutManager layoutManager;
    /**
     * Kept so setDriverTransactionsLayout can remove the previous decoration before adding a new
     * one; without that, each journey update would stack another bottom gap.
     */
    private ItemDecorationSpaceBotam bottomSpaceDecoration;
    private JourneyDetailsActivity parentActivity;
    private FragmentDriverTripDetailsBinding mBinding;
    DriverTransaction summaryTransaction;
    private Journey journey;
    Config config;
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created. On RESULT_OK it parses the "driver" extra as JSON into driver and asks
     * the controller to assign that driver id to the journey; a missing extra or a null parse
     * result skips the assignment.
     */
    private final ActivityResultLauncher<Intent> chooseDriver = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Bundle result1 = result.getData().getExtras();
                        String driverStr = result1.getString("driver");
                        if (driverStr != null) {
                            driver = GsonUtility.getInstance().fromJson(driverStr,
                                    new TypeToken<Driver>() {
                                    }.getType());
                            if (driver != null) {
                                parentActivity.getController().assignDriver(driver.getId());
                            }
                        }

                    }
                }
            });
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefs are set before the observer is added, since later callbacks read
        // P2P_PAYMENTS_COUNT and the refresh flags from them.
        sharedPrefs = SharedPrefUtils.getInstance(view.getContext());
        parentActivity.getController().getJourneyDetails().observe(getViewLifecycleOwner(), journeyToUpdate -> {
            this.journey = journeyToUpdate;
            // A journey without a driver (none chosen on the trip form) has no driver object.
            this.driverId = journey.getDriver() == null ? 0 : journey.getDriver().getDriverId();
            setView();
        });
    }
    @Override
    protected void initViewHere(View view) {

    }

    @Override
    protected int getLayoutid() {
        //Not use
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is the only view source here, and every view update in this fragment goes
        // through mBinding.
        mBinding = FragmentDriverTripDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }
    /**
     * Cleared once the server reports its last page, which stops the scroll listener from asking
     * for more.
     */
    boolean hasMorePages = true;
    int visibleItemCount;
    /**
     * Education-screen launcher assigned in the instance initializer below; an OK result goes
     * straight to driverPay.
     */
    private ActivityResultLauncher<Intent> gotoDriverPay;

    /**
     * Opens the entity payment screen in driver mode with the current driver as JSON. Request code
     * 987 has no branch of its own in onActivityResult, so on return only the REFRESH_NEED check
     * runs.
     */
    private void driverPay() {
        Bundle bundle = new Bundle();
        bundle.putString("MODE", "DRIVER");
        bundle.putString("DRIVER", GsonUtility.fromObjToStr(driver));
        bundle.putBoolean("openEntityDetails", false);
        Intent intent = new Intent(getContext(), ActivityEntityPayment.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 987);
    }

    /**
     * Loads one page of the driver's ledger. resetPaging chooses between a full reload from page
     * one and appending the next page. isOnProcess blocks a second request while one is in flight,
     * and no request is made without a connection.
     */
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(getContext())) {
            isOnProcess = true;
            try {
                if (resetPaging) {
                    // The progress view shows where rows will land: the top spinner for a reload,
                    // the footer progress for an appended page.
                    mBinding.swipeRefreshLayout.setRefreshing(true);
                } else {
                    mBinding.loadMoreProgress.setVisibility(View.VISIBLE);
                }
                HashMap<String, Object> map = new HashMap<>();
                if (resetPaging) {
                    currentPage = 1;
                }
                map.put("pageNo", currentPage);
                // Pages hold ten rows; the page number in the reply, not the one requested,
                // decides what currentPage becomes.
                map.put("pageSize", 10);
                Call<GetDriverDetailsResponse> data = parentActivity.getController().getApiService().driver(String.valueOf(driverId), map);
                data.enqueue(new RetroCustumCallBack<GetDriverDetailsResponse>(getContext(), false, true, "", "") {
                    @Override
                    public void onFailure(Call<GetDriverDetailsResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // Every outcome clears isOnProcess so paging and pull-to-refresh can start
                        // again, and both progress views are hidden only while the view is on
                        // screen.
                        isOnProcess = false;
                        if (isOnScreen) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            mBinding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            mBinding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccessStatusNon200(int code, String message) {
                        super.onSuccessStatusNon200(code, message);
                        isOnProcess = false;
                        if (isOnScreen) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            mBinding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccessStatus200(GetDriverDetailsResponse response) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            mBinding.loadMoreProgress.setVisibility(View.GONE);
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            // Example: page 1 of maxPage 3 gives currentPage 2 and hasMorePages
                            // true; page 3 of 3 gives currentPage 4 and hasMorePages false.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                currentPage = response.getResponse().getCurrentPageNo() + 1;
                                hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                                // Only a first page rebuilds the list and the driver from the
                                // response, so a pull-to-refresh drops rows appended from earlier
                                // pages.
                                if (currentPage - 1 == 1) {
                                    driverArrayList = new ArrayList<>();
                                    driver = new Driver();
                                    // contactId is filled with the transaction total count as
                                    // text.
                                    driver.setContactId(response.getResponse().getTotalCount() + "");
                                    driver.setName(response.getResponse().getName());
                                    driver.setMobileNumber(response.getResponse().getContactNumber());
                                    driver.setId(String.valueOf(driverId));
                                    driver.setSendSMS(response.getResponse().isSendSMS());
                                    driver.setStatus(response.getResponse().getStatus());
                                    response.getResponse().getTotalCount();
                                    // The settle row at index 0 carries the total balance and the
                                    // balance text; the adapter's add-expense action later reads
                                    // its amount.
                                    summaryTransaction = new DriverTransaction();
                                    summaryTransaction.setSettle(true);
                                    summaryTransaction.setDescription(response.getResponse().getName());
                                    summaryTransaction.setAmount(response.getResponse().getTotalBalance());
                                    summaryTransaction.setDisplayName(response.getResponse().getBalanceText());
                                    driverArrayList.add(summaryTransaction);
                                    // With no transactions on the first page, the list holds only
                                    // the summary row.
                                    if (response.getResponse().getTransactions().size()>0){
                                        summaryTransaction = new DriverTransaction();
                                        summaryTransaction.setHead(true);
                                        summaryTransaction.setAmount(response.getResponse().getTotalBalance());
                                        driverArrayList.add(summaryTransaction);
                                    }

                                    totalBalance = response.getResponse().getTotalBalance();
                                }
                                // Later pages are appended after the rows already loaded, and the
                                // full list is passed to the adapter each time.
                                driverArrayList.addAll(response.getResponse().getTransactions());
                                transactionAdapter.setData(driverArrayList);
                                // The empty layout follows the server's total count rather than
                                // the row count, because the summary row is present after every
                                // first-page load.
                                setEmptyLayout(response.getResponse().getTotalCount());
                                if(!hasTrackedPage)
                                {
                                    hasTrackedPage=true;
                                    // Errors while building or sending the analytics event are
                                    // caught so the list update above still stands.
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        if (driver!=null){
                                            jsonObject.put("driver_id", driver.getId());
                                            jsonObject.put("driver-name", driver.getName());
                                            jsonObject.put("driver-number", driver.getMobileNumber());
                                            jsonObject.put("number_of_transactions", response.getResponse().getTotalCount());
                                            jsonObject.put("total_balance", response.getResponse().getTotalBalance());
                                            jsonObject.put("driver_status", driver.getStatus());
                                        }
                                        Utils.trackEvent(getContext(), "Single driver page ", jsonObject, null, null, null);
                                    }
                                    catch (Exception ignored) {

                                    }
                                }
                                if(pendingPayment)
                                {
                                    // Cleared before starting, so one pending request starts the
                                    // payout flow only once.
                                    pendingPayment=false;
                                    gotoDriverPayment();
                                }
                            } else {
                                BaseUtitlity.showToast(getContext(), response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), getContext());
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (!isOnProcess) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fetches a customer payment linked to a multi-trip driver transaction and opens
     * ActivityAddPayment with it as JSON plus the customer id. isOnProcess holds paging until the
     * reply arrives, and request code 5656 falls to the refresh check in onActivityResult.
     */
    final void getPaymnet(String paymentId, Long customerId) {
        isOnProcess = true;
        try {
            Call<GetPartyPaymentResponse> data = parentActivity.getController().getApiService().getCustomerPayment(customerId + "", paymentId);
            data.enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(getContext(), true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPartyPaymentResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            Intent intent = new Intent(getContext(), ActivityAddPayment.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("PartyPayment", GsonUtility.fromObjToStr(response.getResponse()));
                            bundle.putLong("customerId", customerId);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 5656);

                        } else {
                            BaseUtitlity.showToast(getContext(), response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), getContext());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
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
        } catch (Exception ignored) {
        }
    }

    private void goToViewPdf() {
        // These counts cover every loaded row; countOfTransactions leaves out the summary row and
        // the header row, which is present only when there are transactions.
        int count_of_verified_transactions = 0, count_of_transactions_from_a_trip = 0, count_of_transactions_from_a_truck = 0;
        // Example: a summary row, a header row and 10 transactions give 12 rows and a count of 10;
        // with only the summary row, max clamps 1 - 2 to 0.
        int count_of_transactions = Math.max(driverArrayList.size() - 2, 0);
        for (DriverTransaction driverTransaction : driverArrayList) {
            if (driverTransaction.isIs_broker_enabled()) {
                count_of_verified_transactions++;
            }
            if (driverTransaction.getTripInfo() != null) {
                count_of_transactions_from_a_trip++;
            }
            // A row counts as from a truck only when it has vehicle info and no trip info, so the
            // trip and truck counts never overlap.
            if (driverTransaction.getTripInfo() == null && driverTransaction.getVehicleInfo() != null) {
                count_of_transactions_from_a_truck++;

            }
        }

        // The driver_id property is filled with the driver id.
        JSONObject jsonObject = Utils.getJSONWithProp("driver_id", driver.getId());
        Utils.getJSONWithProp(jsonObject, "driver-name", driver.getName());
        Utils.getJSONWithProp(jsonObject, "driver_contact_number", driver.getMobileNumber());
        Utils.getJSONWithProp(jsonObject, "count_of_transactions", count_of_transactions);
        Utils.getJSONWithProp(jsonObject, "count_of_verified_transactions", count_of_verified_transactions);
        Utils.getJSONWithProp(jsonObject, "count_of_transactions_from_a_trip", count_of_transactions_from_a_trip);
        Utils.getJSONWithProp(jsonObject, "count_of_transactions_from_a_truck", count_of_transactions_from_a_truck);
        Utils.trackEvent(getContext(), "Single Driver Page View Report Clicked", jsonObject);

        Bundle bundle = new Bundle();
        // The PDF screen gets the driver and three counts as extras; the trip count goes only to
        // analytics.
        bundle.putString("driverId", String.valueOf(driverId));
        bundle.putString("driverName", driver.getName());
        bundle.putString("driverContactNumber", driver.getMobileNumber());
        bundle.putInt("countOfTransactions", count_of_transactions);
        bundle.putInt("countOfVerifiedTransactions", count_of_verified_transactions);
        bundle.putInt("countOfVehicleTransactions", count_of_transactions_from_a_truck);

        Intent downloadPdf = new Intent(getContext(), ActivityDriverPDF.class);
        downloadPdf.putExtras(bundle);
        startActivity(downloadPdf);
    }




    /**
     * Records the payout event with the driver wrapped in a Trip. If P2P_PAYMENTS_COUNT is above
     * zero it goes straight to driverPay; otherwise it shows the education screen first, and that
     * screen's OK result reaches driverPay through gotoDriverPay.
     */
    private void gotoDriverPayment()
    {
        Trip ldStringForDriver=new Trip();
        ldStringForDriver.setDriver(driver);
        Utils.trackEvent(getContext(),"Single Driver Page Driver payout initiated",new JSONObject(),ldStringForDriver,null,null);
        if (sharedPrefs.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
            driverPay();
        } else {
            Intent intentEducation = new Intent(getContext(), ActivityPaymentEducation.class);
            gotoDriverPay.launch(intentEducation);
        }

    }
    private void loadConfig() {
        // The config callback is moved to the UI thread and dropped if the view is gone, since it
        // updates the adapter.
        SharedPrefUtils.getConfig(getContext(), config -> parentActivity.runOnUiThread(() -> {
            if (isOnScreen) {
                this.config = config;
                transactionAdapter.setConfig(config);
            }
        }));
    }
    /**
     * Builds the ledger UI for a known driver: button labels, pull-to-refresh, a new adapter with
     * its click routing, config, decoration, the paging listener, then the first load. It runs on
     * every journey emission that has a driver, so each step replaces what the previous call set
     * up.
     */
    private void setDriverTransactionsLayout() {
        mBinding.emptyLayout.setVisibility(View.GONE);
        try {
            String pending = getString(R.string.drive_gave_minus);
            SpannableString ss1 = new SpannableString(pending);
            // The first character is drawn at double size and characters from index 2 onward are
            // centred vertically; a label under two characters makes setSpan throw, and the
            // catches keep the setup going.
            ss1.setSpan(new RelativeSizeSpan(2f), 0, 1, 0);
            ss1.setSpan(new CenterVerticalSpan(), 2, ss1.length(), 0);
            mBinding.fabDriverBalanceMinus.setText(ss1);
            String due = getString(R.string.drive_got_plus);
            ss1 = new SpannableString(due);
            try {
                ss1.setSpan(new RelativeSizeSpan(2f), 0, 1, 0);
                ss1.setSpan(new CenterVerticalSpan(), 2, ss1.length(), 0);
            } catch ( Exception ignored) {

            }

            try {
                mBinding.fabDriverBalance.setText(ss1);
            } catch (IndexOutOfBoundsException ignored) {
            }
        } catch (IndexOutOfBoundsException ignored) {

        }

        // A refresh asked for while a request is running is refused and its spinner stopped, so
        // two loads never overlap.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isOnProcess) {
                firstCall();
            } else {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Negative positions are action codes from the adapter: -1 opens the expense sheet seeded
        // with the summary row's amount, -2 starts the payout flow and -3 opens the PDF report.
        // Other positions are list rows, and header rows are ignored.
        transactionAdapter = new DriverTransactionAdapter(getContext(), (adapterPosition, view) -> {
            if (adapterPosition == -1) {
                 driver.setContactId(totalItemCount + "");
                FragmentAddDriverExpenses fragmentJourney = new FragmentAddDriverExpenses(driverId + "", null, new AddDriverExpensesInterFace() {
                    @Override
                    public void onSelect(ExpensesType expensesType) {
                        firstCall();
                    }
                }, true, driverArrayList.get(0).getAmount(),driver);
                fragmentJourney.show(getChildFragmentManager(), fragmentJourney.getTag());
            } else if (adapterPosition == -2) {
                gotoDriverPayment();
            } else if (adapterPosition == -3) {
                goToViewPdf();
            } else if (adapterPosition > -1 && driverArrayList.size() > adapterPosition && !driverArrayList.get(adapterPosition).isHead()) {
                // Broker-enabled rows open ActivityTransactionDetails; other rows are fetched and
                // shown in the transaction sheet.
                if (!driverArrayList.get(adapterPosition).isIs_broker_enabled()) {
                    getDriverExpenses(adapterPosition, driverArrayList.get(adapterPosition));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("entityType", "Driver");
                    bundle.putString("entityId", String.valueOf(driverId));
                    bundle.putString("transactionId", driverArrayList.get(adapterPosition).getId());
                    Intent startTransactionDetails = new Intent(getContext(), ActivityTransactionDetails.class);
                    startTransactionDetails.putExtras(bundle);
                    startActivityForResult(startTransactionDetails, 9);
                }
            }
        });
        loadConfig();
        // This layout manager is the one the scroll listener reads its counts from.
        layoutManager = (LinearLayoutManager)
                BaseUtitlity.setVerticalLayoutManager(getContext(), mBinding.recyclerView, transactionAdapter);
        if (bottomSpaceDecoration != null) {
            mBinding.recyclerView.removeItemDecoration(bottomSpaceDecoration);
        }
        bottomSpaceDecoration = new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding));
        mBinding.recyclerView.addItemDecoration(bottomSpaceDecoration);
        // Listeners are cleared first so repeated setup leaves only one paging listener.
        mBinding.recyclerView.clearOnScrollListeners();
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: 5 children visible, last visible index 7 and 12 items give 12 >= 12, so
                // the next page loads when no request is running and pages remain.
                if (!isOnProcess && (visibleItemCount + lastVisibleItem) >= totalItemCount && hasMorePages) {
                    if (!isOnProcess) {
                        resetPaging = false;
                        getData();
                    }

                }
            }
        });
        // Loads page one now that the adapter exists; firstCall does nothing before that point.
        firstCall();

        // The plus button opens the expense sheet with true and the minus button with false, both
        // without an existing record; each saved entry reloads page one.
        mBinding.fabDriverBalance.setOnClickListener(view ->
        {
            FragmentAddDriverExpenses fragmentJourney = new FragmentAddDriverExpenses(driverId + "", null, new AddDriverExpensesInterFace() {
                @Override
                public void onSelect(ExpensesType expensesType) {
                    firstCall();
                }
            }, true, null,driver);
            fragmentJourney.show(getChildFragmentManager(), fragmentJourney.getTag());
        });
        mBinding.fabDriverBalanceMinus.setOnClickListener(view ->
        {
            FragmentAddDriverExpenses fragmentJourney = new FragmentAddDriverExpenses(driverId + "", null, new AddDriverExpensesInterFace() {
                @Override
                public void onSelect(ExpensesType expensesType) {
                    firstCall();
                }
            }, false, null,driver);
            fragmentJourney.show(getChildFragmentManager(), fragmentJourney.getTag());
        });

    }
    /**
     * Chooses between the assign-driver prompt and the ledger from driverId; the driver object is
     * read only when the id is non-zero, which means it is present. The assign button is wired in
     * both cases.
     */
    private void setView() {
        if (driverId == 0) {
            mBinding.groupEmptyDriver.setVisibility(View.VISIBLE);
            mBinding.root.setVisibility(View.GONE);
            mBinding.layoutDriver.setVisibility(View.GONE);
        } else {
            mBinding.groupEmptyDriver.setVisibility(View.GONE);
            mBinding.root.setVisibility(View.VISIBLE);
            mBinding.layoutDriver.setVisibility(View.VISIBLE);
            mBinding.messageTitle.setText(journey.getDriver().getDriverName());
            setDriverTransactionsLayout();
        }
        mBinding.btnAssignDriver.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("mode", "add_trip");
            Intent startActivitySelectLSP = new Intent(getContext(), ActivitySelectDriverFromContacts.class);
            // Opens contact selection; the chooseDriver handler assigns the picked driver.
            chooseDriver.launch(startActivitySelectLSP);
        });
    }
    /**
     * Deletes one transaction on the server. On success it records an analytics event with the
     * driver and transaction details, then asks the controller to reload the journey details.
     */
    public void delete(DriverTransaction driverTransaction) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            Call<GeneralResponse> data = parentActivity.getController().getApiService().driver_transaction_delete("" + driverTransaction.getId());
            data.enqueue(new RetroCustumCallBack<GeneralResponse>(getContext(), true, true, "", "") {

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);

                }

                @Override
                public void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);

                }

                @Override
                public void onSuccessStatus200(GeneralResponse response) {
                    // A reply that arrives after the view is gone is neither tracked nor followed
                    // by a reload.
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("driver_id", driverId);
                                jsonObject.put("driver-name", driver.getName());
                                jsonObject.put("driver_status", driver.getStatus());
                                jsonObject.put("total_balance", totalBalance);
                                jsonObject.put("transaction_id", driverTransaction.getId());
                                jsonObject.put("reason", driverTransaction.getDisplayName());
                                jsonObject.put("transaction_date", Utils.getDateList(Utils.convertStingToLong(driverTransaction.getTransactionDate())));
                                Utils.trackEvent(context, "Delete driver transaction", jsonObject, null, null, null);
                            }
                            catch (Exception ignored)
                            {

                            }
                            parentActivity.getController().loadJourneyDetails();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());

                        }
                    }

                }

                @Override
                public void onSuccessStatus200Null() {

                }
            });
        } catch (Exception ignored) {
        }

    }


    /**
     * Reloads from page one; it does nothing until setDriverTransactionsLayout has created the
     * adapter.
     */
    public void firstCall() {
        if (transactionAdapter != null) {
            resetPaging = true;
            getData();
        }

    }
    /**
     * Fetches one transaction's full record and shows it in FragmentDriverTransaction. The sheet's
     * close callback asks for delete confirmation and deletes only when the dialog reports its
     * left button. Its search callback edits the record, through getPaymnet for a multi-trip
     * payment and through the expense sheet otherwise.
     */
    public void getDriverExpenses(int adapterPosition, DriverTransaction d) {
        isOnProcess = true;
        try {
            Call<GetDriverTransactionResponse> data = parentActivity.getController().getApiService().driver_transaction(d.getId() + "");
            data.enqueue(new RetroCustumCallBack<GetDriverTransactionResponse>(getContext(), true, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverTransactionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                public void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatus200(GetDriverTransactionResponse response) {
                    isOnProcess = false;
                    // isOnProcess is cleared before the on-screen check, so a late reply still
                    // frees paging.
                    if (!isOnScreen) {
                        return;
                    }
                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                        FragmentDriverTransaction fragmentDriverTransaction = new FragmentDriverTransaction(new SearchInterface() {
                            @Override
                            public void close() {
                                if (isOnScreen) {
                                    Utils.showCustomDialog(context, "Delete Transaction",
                                            context.getString(R.string.are_you_sure_you_want_to_delete),
                                            getResources().getString(R.string.cancel),
                                            getResources().getString(R.string.delete), new CustomDialoInterface() {
                                                @Override
                                                public void clickonButton(boolean isLeftClicked) {
                                                    if (isLeftClicked) {
                                                        delete(response.getResponse());
                                                    }
                                                }
                                            });
                                }
                            }

                            @Override
                            public void realTimeSearch(String search) {

                            }

                            @Override
                            public void search(String search) {
                                if (isOnScreen) {
                                    if(response.getResponse().isMultiTripPayment())
                                    {
                                        getPaymnet( response.getResponse().getPaymentId(),response.getResponse().getCustomerId());
                                    }
                                   else {
                                        FragmentAddDriverExpenses fragmentJourney = new FragmentAddDriverExpenses(driverId + "", response.getResponse(), new AddDriverExpensesInterFace() {
                                            @Override
                                            public void onSelect(ExpensesType expensesType) {
                                                firstCall();

                                            }
                                        }, true, null,driver);
                                        fragmentJourney.show(getChildFragmentManager(), fragmentJourney.getTag());
                                    }


                                }

                            }

                        }, response.getResponse(),driver);
                        fragmentDriverTransaction.show(getChildFragmentManager(), fragmentDriverTransaction.getTag());
                    } else {
                        BaseUtitlity.showToast(getContext(), response.getStatus().getMessage());
                    }

                }

            });
        } catch (Exception ignored) {
        }
    }
    /**
     * Request 94 with OK marks the payment intro as done and reruns the payout flow. Any other
     * request reloads only when REFRESH_NEED is set, and then also flags the trip, ledger and home
     * grid screens for refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 94) {
            if (resultCode == Activity.RESULT_OK) {
                sharedPrefs.saveValue("DRIVER_PAYMENT_INTRO_DONE", true);
                gotoDriverPayment();
            }
        } else {
            boolean needRefresh = sharedPrefs.getValue("REFRESH_NEED", false);
            if (needRefresh) {
                sharedPrefs.saveValue("REFRESH_NEED_TRIP", true);
                sharedPrefs.saveValue("REFRESH_NEED_LEDGER", true);
                sharedPrefs.saveValue("HOME_GRID_REFRESH_NEED", true);
                firstCall();
            }
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is cast here, before any view callback, so requests and launcher handlers can
        // reach its controller; any other host type throws ClassCastException.
        parentActivity = (JourneyDetailsActivity) getActivity();
    }

    {
        // Registered in an instance initializer, which runs during construction, because result
        // launchers must be registered before the fragment is created.
        gotoDriverPay = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        driverPay();
                    }
                });
    }
    /**
     * Shows the empty layout only for a total count of zero or below.
     */
    public void setEmptyLayout(int totalCount) {
        if (totalCount >0) {
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
