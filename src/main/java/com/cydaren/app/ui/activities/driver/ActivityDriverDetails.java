/*
 * Shows one driver's ledger: a paged list of transactions fetched from the server, with a balance
 * row built on the device at the top and, when transactions exist, a header row below it. The
 * screen also offers actions to add expenses, pay the driver, open a report, and edit, call or
 * delete the driver. onCreate inflates the binding and calls setViews, which reads the driver from
 * the intent extras or a deep link, builds the adapter and scroll listener, and starts the first
 * getData call. getData shares the firstPage, pageNo, hasMorePages and transactions fields with
 * the scroll listener and firstCall. It returns early while the inherited isOnProcess flag is set,
 * and the payment and transaction-detail requests set that flag too. Edits, deletes and returns
 * from child screens call firstCall to reload from page one, and they save refresh flags in shared
 * preferences.
 */
package com.cydaren.app.ui.activities.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.driver.DriverTransactionAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.events.DriverEditDeleteEvent;
import com.cydaren.app.datamodels.reponse.DriverTransaction;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetDriverDetailsResponse;
import com.cydaren.app.datamodels.reponse.GetDriverTransactionResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.payouts.ActivityEntityPayment;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.custom_views.CenterVerticalSpan;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriver;
import com.cydaren.app.ui.fragments.driver.FragmentAddDriverExpenses;
import com.cydaren.app.ui.fragments.driver.FragmentDriverTransaction;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDriverDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each route carries a driver_id path value, which setViews reads from the extras when
 * is_deep_link_flag is set. A help suffix shows the help video at once, and a driver-payout suffix
 * opens the payout flow after the first page has loaded.
 */
@DeepLink({"fleetapp://app.example/drivers/{driver_id}",
        "https://app.example/drivers/{driver_id}",
        "http://app.example/drivers/{driver_id}",
        "fleetapp://app.example/drivers/{driver_id}/help",
        "http://app.example/drivers/{driver_id}/help",
        "https://app.example/drivers/{driver_id}/help",
        "fleetapp://app.example/drivers/{driver_id}/driver-payout",
        "http://app.example/drivers/{driver_id}/driver-payout",
        "https://app.example/drivers/{driver_id}/driver-payout"})

public class ActivityDriverDetails extends ImageCaptureActivity {
    // Intent extra key. When it is true, setViews sets pendingDirectPay, and the first successful
    // page load opens the payment screen through gotoDriverPay directly, skipping the
    // P2P_PAYMENTS_COUNT check that gotoDriverPayment makes.
    public static final String DIRECT_PAYOUT_BYPASS_EDUCATION = "directPayout";

    public String endDateTime = "";

    // Backing list for the adapter, and adapter positions index into it. A page-one load replaces
    // it with a new list whose row 0 is the settle row and row 1 the head row (present only when
    // the page has transactions). Later pages are appended to it.
    ArrayList<DriverTransaction> transactions = new ArrayList<>();

    LinearLayoutManager layoutManager;
    SharedPrefUtils sharedPrefs;
    DriverTransactionAdapter transactionAdapter;

    // Refreshed on every scroll event for the paging check. itemCount is also written into the
    // driver's contact id when an expense is added from the balance row.
    int childCount, itemCount, lastVisibleItem;
    String driverId;

    ActivityDriverDetailsBinding binding;
    // Both are consumed once, after a successful load, because the payment screens serialize
    // driver and driver is rebuilt from that response.
    boolean openPaymentOnLoad, pendingDirectPay;

    // When true, the next getData call restarts at page 1 and shows the swipe spinner. When false,
    // it shows the bottom load-more progress instead.
    boolean firstPage = true;
    // Cleared once the server's current page reaches its max page, which stops the scroll listener
    // from requesting more.
    boolean hasMorePages = true;
    // Makes the page-view analytics event fire at most once per activity instance, even across
    // reloads.
    boolean trackedPageView = false;

    int pendingCount = 0;

    // Next page to request; after each successful load it is set to the server's current page plus
    // one.
    int pageNo = 1;
    public String startDateTime = "";

    int scrollOffset = 0;

    // Comes from the intent's JSON and is then rebuilt from each page-one response. It is null
    // until one of those happens, which is why the edit and delete actions check for null.
    Driver driver;
    // Balance string from the latest page-one response; used only in the delete analytics events.
    String totalBalance = "";

    int otherCount = 0;
    // Reused for both synthetic rows. After page one it refers to the head row when one was added,
    // otherwise to the settle row.
    DriverTransaction balanceTransaction;

    // Read from the "mode" extra and only forwarded into analytics properties.
    String mode = "";
    // Set once loadConfig completes, and also handed to the adapter.
    Config config;

    // Registered as a field initializer because the Activity Result API requires registration
    // before the activity starts. gotoDriverPayment launches the education screen through it, and
    // only a RESULT_OK result continues on to the payment screen.
    private ActivityResultLauncher<Intent> gotoDriverPay =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                gotoDriverPay();
                            }
                        }
                    });

    // The layout comes from the view binding set in onCreate, not from a resource id returned
    // here.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDriverDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    // Requests one page of ten rows for driverId. It does nothing except stop the swipe spinner
    // when a request already holds isOnProcess or there is no connection. Every callback path
    // clears isOnProcess, and the progress views are touched only while isOnScreen.
    private void getData() {

        if ( isOnProcess || !Utils.checkInternet(mContextActivity)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;

        try {
            if( firstPage )
                binding.swipeRefreshLayout.setRefreshing(true);
            else
                binding.loadMoreProgress.setVisibility(View.VISIBLE);

            HashMap<String, Object> param = new HashMap<>();

            // Forces page 1 whatever pageNo was left at by scrolling. firstPage stays true until
            // the scroll listener sets it false, so a refresh after scrolling starts over.
            if( firstPage ) {
                pageNo = 1;
            }

            param.put("pageNo", pageNo);
            param.put("pageSize", 10);

            RetrofitWebConnector.getConnector(sharedPrefs).driver(driverId, param).enqueue(new RetroCustumCallBack<GetDriverDetailsResponse>(mContextActivity, false, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    isOnProcess = false;
                    if( isOnScreen ) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200Null() {

                    isOnProcess = false;
                    if( isOnScreen ) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;

                    if( isOnScreen ) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200(GetDriverDetailsResponse info) {
                    isOnProcess = false;

                    // A response that arrives after the screen is gone is dropped, including any
                    // pending payout navigation.
                    if (!isOnScreen) return;

                    binding.loadMoreProgress.setVisibility(View.GONE);
                    binding.swipeRefreshLayout.setRefreshing(false);
                    // Both 200 and 202 in the body status count as success. Any other code shows
                    // the server message and passes the status to Utils.onSuccessCode.
                    if ((info.getStatus().getCode() == 200 || info.getStatus().getCode() == 202)) {

                        // For example, currentPageNo 1 with maxPage 3 gives pageNo 2 and
                        // hasMorePages true. At currentPageNo 3, pageNo becomes 4 and hasMorePages
                        // becomes false, so scrolling stops loading.
                        pageNo = info.getResponse().getCurrentPageNo() + 1;
                        if( info.getResponse().getCurrentPageNo() >= info.getResponse().getMaxPage())
                            hasMorePages = false;
                        else hasMorePages =true;

                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // pageNo minus one is the page just received, so this block runs only for
                        // page 1. It discards the old rows and rebuilds driver, which is how a
                        // pull-to-refresh also updates the toolbar name and status.
                        if( pageNo -1 == 1 ) {
                            transactions = new ArrayList<>();

                            driver =new Driver();
                            // The contact id is filled with the total transaction count here; the
                            // balance-row click handler later overwrites it with the adapter's
                            // item count.
                            driver.setContactId(info.getResponse().getTotalCount()+"");
                            driver.setName(info.getResponse().getName());
                            driver.setMobileNumber(info.getResponse().getContactNumber());
                            driver.setId(driverId);
                            driver.setSendSMS(info.getResponse().isSendSMS());

                            driver.setStatus(info.getResponse().getStatus());
                            setToolBar();

                            int count = info.getResponse().getTotalCount();
                            // Row 0 is the settle row, carrying the name, the total balance and
                            // the balance text. The balance-row click handler reads its amount
                            // through transactions.get(0).
                            balanceTransaction = new DriverTransaction();
                            balanceTransaction.setSettle(true);
                            balanceTransaction.setDescription(info.getResponse().getName());
                            balanceTransaction.setAmount(info.getResponse().getTotalBalance());
                            balanceTransaction.setDisplayName(info.getResponse().getBalanceText());
                            transactions.add(balanceTransaction);

                            // The head row is added only when page one has transactions, so an
                            // empty ledger holds just the settle row.
                            if( info.getResponse().getTransactions().size() > 0 ) {
                                balanceTransaction = new DriverTransaction();
                                balanceTransaction.setHead(true);
                                balanceTransaction.setAmount(info.getResponse().getTotalBalance());
                                transactions.add(balanceTransaction);
                            }
                            totalBalance = info.getResponse().getTotalBalance();
                        }

                        // Rows go after the synthetic rows on page one and after the existing rows
                        // on later pages, and the whole list is handed to the adapter each time.
                        transactions.addAll(info.getResponse().getTransactions());
                        transactionAdapter.setData(transactions);
                        // Uses the server's total count, not the list size, because the list
                        // always holds at least the settle row.
                        setEmptyLayout(info.getResponse().getTotalCount());

                        // Exceptions while building the properties are swallowed, so a tracking
                        // failure can't block the payout navigation below.
                        if(!trackedPageView) {
                            trackedPageView = true;

                            try {

                                JSONObject properties = new JSONObject();

                                if (driver != null) {
                                    properties.put("driver_id", driver.getId());
                                    properties.put("driver-name", driver.getName());
                                    properties.put("driver-number", driver.getMobileNumber());
                                    properties.put("number_of_transactions", info.getResponse().getTotalCount());
                                    properties.put("total_balance", info.getResponse().getTotalBalance());


                                    properties.put("driver_status", driver.getStatus());
                                    properties.put("mode", mode);
                                }
                                Utils.trackEvent(mContextActivity, "Single driver page ", properties, null, null, null);
                            }catch (Exception ex){}
                        }

                        // Cleared before navigating, so a later reload doesn't open the payout
                        // again.
                        if(openPaymentOnLoad) {
                            openPaymentOnLoad = false;
                            gotoDriverPayment();
                        }

                        if( pendingDirectPay ) {
                            gotoDriverPay();
                            pendingDirectPay = false;
                        }

                    } else {
                        BaseUtitlity.showToast(mContextActivity, info.getStatus().getMessage());
                        Utils.onSuccessCode(info.getStatus(),mContextActivity );
                    }
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    // Fetches a multi-trip payment for the customer and opens ActivityAddPayment with it as JSON
    // plus the customer id, under request code 5656. That result comes back through the general
    // branch of onActivityResult. isOnProcess stays set until a callback arrives, which also
    // blocks getData meanwhile.
    final void getPaymnet(String paymentId,Long customerId) {

        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).getCustomerPayment(customerId + "",
                    paymentId).enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPartyPaymentResponse info) {
                    isOnProcess = false;
                    if (isOnScreen) {

                        if ((info.getStatus().getCode() == 200 || info.getStatus().getCode() == 202)) {

                            Intent i = new Intent(mContextActivity, ActivityAddPayment.class);
                            Bundle b = new Bundle();
                            b.putString("PartyPayment", GsonUtility.fromObjToStr(info.getResponse()));
                            b.putLong("customerId", customerId);
                            i.putExtras(b);
                            startActivityForResult(i, 5656);

                        } else {
                            BaseUtitlity.showToast(mContextActivity, info.getStatus().getMessage());
                             Utils.onSuccessCode(info.getStatus(), mContextActivity);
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
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception ex) {

        }
    }

    // Logs a report-click event and opens ActivityDriverPDF with the driver id, name, number and
    // counts. The trip count goes only to analytics, not into the extras.
    private void goToViewPdf() {

        // Counts for analytics over the rows loaded so far, so counts depend on how many pages were
        // scrolled in; the transaction count leaves out the locally built balance row and the head
        // row, which is there only when there are transactions. A row with trip info
        // counts as a trip transaction; a row counts as a truck transaction only when it has
        // vehicle info and no trip info.
        int VerifiedDriverTransaction = 0,countComeFromTrip = 0,countComeFromVehicle = 0;
        // For example, 10 loaded transactions make the list 12 rows long, giving a count of 10. An
        // empty ledger holds 1 row, and 1 minus 2 is clamped to 0.
        int countOfTransactions = Math.max(transactions.size() - 2, 0);
        for(DriverTransaction tt: transactions){
            if(tt.isIs_broker_enabled()){
                VerifiedDriverTransaction++;
            }
            if(tt.getTripInfo() != null){
                countComeFromTrip++;
            }
            if(tt.getTripInfo() == null && tt.getVehicleInfo() != null){
                countComeFromVehicle++;
            }
        }

        JSONObject props = Utils.getJSONWithProp("driver_id", driverId);
        Utils.getJSONWithProp(props, "driver-name", driver.getName());
        Utils.getJSONWithProp(props, "driver_contact_number", driver.getMobileNumber());
        Utils.getJSONWithProp(props, "count_of_transactions", countOfTransactions);
        Utils.getJSONWithProp(props, "count_of_verified_transactions", VerifiedDriverTransaction);
        Utils.getJSONWithProp(props, "count_of_transactions_from_a_trip", countComeFromTrip);
        Utils.getJSONWithProp(props, "count_of_transactions_from_a_truck", countComeFromVehicle);
        Utils.trackEvent(mContextActivity, "Single Driver Page View Report Clicked", props);

        Bundle bundle = new Bundle();
        bundle.putString("driverId", driverId);
        bundle.putString("driverName", driver.getName());
        bundle.putString("driverContactNumber", driver.getMobileNumber());
        bundle.putInt("countOfTransactions", countOfTransactions);
        bundle.putInt("countOfVerifiedTransactions", VerifiedDriverTransaction);
        bundle.putInt("countOfVehicleTransactions", countComeFromVehicle);

        Intent intent = new Intent(mContextActivity, ActivityDriverPDF.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    // Opens ActivityEntityPayment in DRIVER mode with the current driver as JSON and
    // openEntityDetails false, under request code 987. onActivityResult reloads on return only if
    // REFRESH_NEED has been saved.
    private void gotoDriverPay() {
        Bundle b = new Bundle();
        b.putString("MODE", "DRIVER");
        b.putString("DRIVER", GsonUtility.fromObjToStr(driver));
        b.putBoolean("openEntityDetails", false);
        Intent intent = new Intent(mContextActivity, ActivityEntityPayment.class);
        intent.putExtras(b);
        startActivityForResult(intent, 987);
    }

    // Logs the payout start with a Trip that wraps the driver. It goes straight to the payment
    // screen when the P2P_PAYMENTS_COUNT preference is above 0 (the default is 0). Otherwise it
    // shows the education screen first through the launcher.
    private void gotoDriverPayment() {

        Trip trip =new Trip();
        trip.setDriver(driver);
        Utils.trackEvent(mContextActivity, "Single Driver Page Driver payout initiated", new JSONObject(), trip, null, null);

        int count = sharedPrefs.getValue("P2P_PAYMENTS_COUNT",0);
        if ( count > 0 )
            gotoDriverPay();
        else {
            Intent intent = new Intent(mContextActivity, ActivityPaymentEducation.class);
            gotoDriverPay.launch(intent);
        }

    }

    // Builds a popup from menu_driver_details anchored to the given view, with icons forced on.
    // Every selection returns true, marking it handled even when nothing happens.
    public void clickMore(View view) {

        MenuBuilder menuBuilder = new MenuBuilder(mContextActivity);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_driver_details, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(mContextActivity, menuBuilder, view);
        optionsMenu.setForceShowIcon(true);

        MenuItem item = menuBuilder.findItem(R.id.action_call);
        if (item != null) {
            // Call is hidden when the driver is unknown or its number is null or blank, so the
            // call branch below only sees a usable number.
            if (driver != null && driver.getMobileNumber() != null && driver.getMobileNumber().trim().length() > 0)
                item.setVisible(true);
            else
                item.setVisible(false);
        }

        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
                // The edit dialog's callback copies only the name, number and SMS flag into this
                // driver, redraws the toolbar, and posts DriverEditDeleteEvent for EventBus
                // subscribers. The list is not reloaded.
                if (item.getItemId() == R.id.action_edit) {
                    if (driver == null) {
                        return true;
                    }
                    final FragmentAddDriver addDriver = new FragmentAddDriver(driver, new AddDriverInterface() {
                        @Override
                        public void onSelect(Driver driver) {
                            ActivityDriverDetails.this.driver.setName(driver.getName());
                            ActivityDriverDetails.this.driver.setMobileNumber(driver.getMobileNumber());
                            ActivityDriverDetails.this.driver.setSendSMS(driver.isSendSMS());
                            setToolBar();
                            EventBus.getDefault().post(new DriverEditDeleteEvent(driverId));
                        }
                    }, false, "","driver_details");
                    addDriver.show(getSupportFragmentManager(), addDriver.getTag());

                } else if (item.getItemId() == R.id.action_call) {

                    openDailer(mContextActivity, driver.getMobileNumber(), "driver-details", "driver");

                } else if (item.getItemId() == R.id.action_delete) {

                    if (driver == null) {
                        return true;
                    }
                    // The message is built as HTML font markup, and delete() runs only when the
                    // user confirms.
                    Utils.showCustomDialog(mContextActivity, "Delete Driver", "<font color=\"#990b1323\">Do you want to delete Driver   </font>" +
                                    "<font color=\"#000000\">" + driver.getName() + "</font>",
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.delete), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean ok) {
                                    if ( ok )
                                        delete();
                                }
                            });
                }
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });
        optionsMenu.show();

    }

    // Deletes one transaction by id without touching isOnProcess. On success it logs analytics,
    // reloads from page one, and saves REFRESH_NEED and REFRESH_NEED_LEDGER. A non-success code in
    // the body only shows the message.
    public void delete(DriverTransaction driverTransaction) {

        try {
            HashMap<String, Object> param = new HashMap<>();
            RetrofitWebConnector.getConnector(sharedPrefs).driver_transaction_delete(driverTransaction.getId() + "").enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                public void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                }

                @Override
                public void onSuccessStatus200Null() {

                }

                @Override
                public void onSuccessStatus200(GeneralResponse info) {

                    if( ! isOnScreen)
                        return;

                    if ((info.getStatus().getCode() == 200 || info.getStatus().getCode() == 202)) {

                        try {
                            JSONObject props = new JSONObject();;
                            props.put("driver_id", driverId);
                            props.put("driver-name", driver.getName());
                            props.put("driver_status", driver.getStatus());
                            props.put("total_balance", totalBalance);
                            props.put("transaction_id", driverTransaction.getId());
                            props.put("mode", mode);
                            props.put("reason", driverTransaction.getDisplayName());
                            // The stored date string is converted to a long and then passed
                            // through Utils.getDateList. A failure here skips only the event,
                            // because the catch sits before the reload.
                            props.put("transaction_date", Utils.getDateList(Utils.convertStingToLong(driverTransaction.getTransactionDate())));
                            Utils.trackEvent(context, "Delete driver transaction", props, null, null, null);
                        }catch(Exception e){}

                        firstCall();
                        sharedPrefs.saveValue("REFRESH_NEED", true);
                        sharedPrefs.saveValue("REFRESH_NEED_LEDGER", true);

                    } else {
                        BaseUtitlity.showToast(context, info.getStatus().getMessage());
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    // Reload entry point. It does nothing until setViews has created the adapter, and it sets
    // firstPage so getData rebuilds the list from page 1. If another request holds isOnProcess,
    // getData returns at once and no reload happens.
    public void firstCall() {
        if (transactionAdapter != null) {
            firstPage = true;
            getData();
        }
    }

    // Fetches the full details of a tapped transaction that isn't broker-enabled and shows them in
    // FragmentDriverTransaction. isOnProcess is held until a callback arrives.
    public void getDriverExpenses(final int pos, DriverTransaction fleetExpenses) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).driver_transaction(fleetExpenses.getId() + "").enqueue(new RetroCustumCallBack<GetDriverTransactionResponse>(mContextActivity, true, true, "", "") {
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
                public void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatus200(GetDriverTransactionResponse info) {
                    isOnProcess = false;

                    if (!isOnScreen)
                        return;

                    if ((info.getStatus().getCode() == 200 || info.getStatus().getCode() == 202)) {

                        // The SearchInterface methods act as action callbacks here. close() asks
                        // for confirmation and deletes the transaction. search() edits it, sending
                        // multi-trip payments to getPaymnet and other rows to
                        // FragmentAddDriverExpenses prefilled with the fetched transaction.
                        FragmentDriverTransaction fragmentDriverTransaction = new FragmentDriverTransaction(new SearchInterface() {
                            @Override
                            public void close() {

                                if (!isOnScreen)
                                    return;

                                Utils.showCustomDialog(context,
                                        "Delete Transaction",
                                        mContextActivity.getResources().getString(R.string.are_you_sure_you_want_to_delete),
                                        getResources().getString(R.string.cancel),
                                        getResources().getString(R.string.delete),
                                        new CustomDialoInterface() {
                                            @Override
                                            public void clickonButton(boolean ok) {
                                                if (ok) {
                                                    delete(info.getResponse());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void search(String txt) {

                                if (isOnScreen) {

                                    if(info.getResponse().isMultiTripPayment())
                                        getPaymnet(info.getResponse().getPaymentId(), info.getResponse().getCustomerId());
                                    else {

                                        FragmentAddDriverExpenses fragmentAddDriverExpenses = new FragmentAddDriverExpenses(driverId + "", info.getResponse(), new AddDriverExpensesInterFace() {
                                            @Override
                                            public void onSelect(ExpensesType expensesType) {
                                                firstCall();
                                            }
                                        }, true, null, driver);
                                        fragmentAddDriverExpenses.show(getSupportFragmentManager(), fragmentAddDriverExpenses.getTag());
                                    }
                                }
                            }

                            @Override
                            public void realTimeSearch(String txt) {

                            }
                        }, info.getResponse(), driver);
                        // Showing a dialog fragment after the activity's state is saved throws
                        // IllegalStateException. Catching it means a late response just skips the
                        // dialog.
                        try {
                            fragmentDriverTransaction.show(getSupportFragmentManager(), fragmentDriverTransaction.getTag());
                        } catch (IllegalStateException ex) {

                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, info.getStatus().getMessage());
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    // Request 94 marks the payment intro done and restarts the payout flow on RESULT_OK. Any other
    // request code, including 987, 5656 and 9 from this class, reloads only when REFRESH_NEED has
    // been saved, and then also sets the trip, ledger and home-grid flags. Results for the
    // gotoDriverPay launcher go to its own callback, not here.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if( requestCode ==  94 ) {
            if(resultCode == Activity.RESULT_OK) {
                sharedPrefs.saveValue("DRIVER_PAYMENT_INTRO_DONE", true);
                gotoDriverPayment();
            }
        } else {
            if (sharedPrefs.getValue("REFRESH_NEED", false)) {

                sharedPrefs.saveValue("REFRESH_NEED_TRIP", true);
                sharedPrefs.saveValue("REFRESH_NEED_LEDGER", true);
                sharedPrefs.saveValue("HOME_GRID_REFRESH_NEED", true);

                firstCall();
            }
        }
    }

    @Override
    protected void viewInitialized() {

    }

    // The update is posted with runOnUiThread so the adapter is touched on the main thread,
    // whatever thread onComplete runs on. It is ignored once the screen is gone.
    private void loadConfig() {

        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config info) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (isOnScreen) {
                            config = info;
                            transactionAdapter.setConfig(config);
                        }
                    }
                });
            }
        });
    }

    // One-time setup run from onCreate, and its order matters. The driver id and driver come from
    // the extras first, and a deep link may then replace the id. The toolbar shows whatever driver
    // is known, and the adapter exists before getData runs, because getData's response uses
    // transactionAdapter.
    void setViews() {

        if ( binding == null)
            return;

        isCrop =  true;
        sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);

        binding.emptyLayout.setVisibility(View.GONE);
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        pageName = "driver_details";
        setSupportActionBar(binding.toolbar);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        // A serialized driver extra wins over the driverId extra, because its id replaces the
        // value read just above.
        if (intentBundle != null) {
            driverId = intentBundle.getString("driverId");
            mode = intentBundle.getString("mode");

            String strDriver = intentBundle.getString("driver");
            if (strDriver != null && strDriver.trim().length() > 0) {
                driver = GsonUtility.getInstance().fromJson(strDriver, new TypeToken<Driver>() {
                }.getType());
                if(driver != null)
                    driverId = driver.getId();
            }

            // Bundle.getBoolean returns false when the key is absent, so a direct payout happens
            // only when it is asked for.
            pendingDirectPay = intentBundle.getBoolean(DIRECT_PAYOUT_BYPASS_EDUCATION);
        }

        // Each FAB label gets its first character at twice the size and CenterVerticalSpan from
        // index 2 to the end. A label shorter than 2 characters makes setSpan throw
        // IndexOutOfBoundsException. For the first label that leaves the text unset; for the
        // second the inner catch sets it unstyled.
        try {
            String formatString = mContextActivity.getResources().getString(R.string.drive_gave_minus);
            SpannableString obj = new SpannableString(formatString);
            obj.setSpan(new RelativeSizeSpan(2.0f), 0, 1, 0);
            obj.setSpan(new CenterVerticalSpan(), 2, obj.length(), 0);
            binding. fabDriverBalanceMinus.setText(obj);

            formatString = mContextActivity.getResources().getString(R.string.drive_got_plus);
            obj = new SpannableString(formatString);

            try {
                obj.setSpan(new RelativeSizeSpan(2.0f), 0, 1, 0);
                obj.setSpan(new CenterVerticalSpan(), 2, obj.length(), 0);
            }catch(Exception ex){}

            binding. fabDriverBalance.setText(obj);
        }catch(IndexOutOfBoundsException e){}

        // The deep-link id overrides any id from the extras. A URI containing help is checked
        // first, so that suffix shows the video rather than the payout.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {

            Bundle bundle = getIntent().getExtras();
            driverId = bundle.getString("driver_id");

            String deeplink = bundle.getString("deep_link_uri");
            if( deeplink != null && deeplink.contains("help"))
                getHelpVideo(pageName, mContextActivity, true);
            else if (deeplink != null && deeplink.contains("driver-payout"))
                openPaymentOnLoad = true;
        }

        // A pull during a running request only stops the spinner, because getData would ignore the
        // call anyway.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isOnProcess)
                    firstCall();
                else
                    binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        setToolBar();

        // Negative positions select actions: -1 adds an expense from the balance row using row 0's
        // amount, -2 starts the payout, and -3 opens the report. Other positions open a row that
        // is in range and not the head row. Broker-enabled rows open ActivityTransactionDetails
        // under request 9, and the rest fetch details through getDriverExpenses.
        transactionAdapter = new DriverTransactionAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View viewclicked) {

                if( position == -1) {
                    driver.setContactId(itemCount +"");
                    FragmentAddDriverExpenses fragmentAddDriverExpenses = new FragmentAddDriverExpenses(driverId + "", null, new AddDriverExpensesInterFace() {
                        @Override
                        public void onSelect(ExpensesType expensesType) {
                            firstCall();
                        }
                    }, true, transactions.get(0).getAmount(), driver);
                    fragmentAddDriverExpenses.show(getSupportFragmentManager(), fragmentAddDriverExpenses.getTag());
                } else if ( position == -2) {
                    gotoDriverPayment();
                } else if ( position == -3) {
                    goToViewPdf();
                } else if (position > -1 && transactions.size() > position && !transactions.get(position).isHead()) {

                    if (transactions.get(position).isIs_broker_enabled()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("entityType", "Driver");
                        bundle.putString("entityId", driverId);
                        bundle.putString("transactionId", transactions.get(position).getId());

                        Intent intent = new Intent(mContextActivity, ActivityTransactionDetails.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 9);
                    } else {
                        getDriverExpenses(position, transactions.get(position));
                    }
                }
            }
        });
        loadConfig();

        binding.recyclerView.setVisibility(View.GONE);
        // The cast relies on the helper returning the LinearLayoutManager, whose
        // findLastVisibleItemPosition the scroll listener needs.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, transactionAdapter);

        binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));

        // Loads the next page when the visible child count plus the last visible position reaches
        // the item count. For example, with 12 items, 6 children and last visible position 6, 6 +
        // 6 >= 12 requests the next page. RecyclerView also calls onScrolled after a layout pass,
        // so a first page that fits on screen can pull page 2 without any scrolling.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                childCount = layoutManager.getChildCount();
                itemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if( !isOnProcess && (childCount + lastVisibleItem) >= itemCount
                        && hasMorePages && !isOnProcess ) {

                    firstPage = false;
                    getData();

                }
            }
        });

        // The first fetch comes last so the adapter, the layout manager and the scroll listener
        // already exist when its response arrives.
        getData();

        // The two FABs open the same expense dialog with no prefilled transaction or amount. This
        // one passes true as the boolean argument; the minus button below passes false.
        binding.fabDriverBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentAddDriverExpenses fragmentAddDriverExpenses = new FragmentAddDriverExpenses(driverId + "", null, new AddDriverExpensesInterFace() {
                    @Override
                    public void onSelect(ExpensesType expensesType) {
                        firstCall();
                    }
                }, true, null, driver);
                fragmentAddDriverExpenses.show(getSupportFragmentManager(), fragmentAddDriverExpenses.getTag());
            }
        });

        binding.fabDriverBalanceMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentAddDriverExpenses fragmentAddDriverExpenses = new FragmentAddDriverExpenses(driverId + "", null, new AddDriverExpensesInterFace() {
                    @Override
                    public void onSelect(ExpensesType expensesType) {
                        firstCall();
                    }
                }, false, null,driver);
                fragmentAddDriverExpenses.show(getSupportFragmentManager(), fragmentAddDriverExpenses.getTag());
            }
        });

    }

    @Override
    public void selectedImage(Attachment attachment) {

    }

    // Deletes the whole driver. On success it saves the ledger and trip refresh flags, posts
    // DriverEditDeleteEvent with this id, logs analytics and finishes the activity. A non-success
    // code in the body shows the message and the screen stays.
    public void delete() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            RetrofitWebConnector.getConnector(sharedPrefs).delete_driver(driverId).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                public void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                }

                @Override
                public void onSuccessStatus200Null() {

                }

                @Override
                public void onSuccessStatus200(GeneralResponse info) {

                    if( ! isOnScreen)
                        return;

                    if ((info.getStatus().getCode() == 200 || info.getStatus().getCode() == 202)) {

                        sharedPrefs.saveValue("REFRESH_NEED_LEDGER", true);
                        sharedPrefs.saveValue("REFRESH_NEED_TRIP", true);
                        EventBus.getDefault().post(new DriverEditDeleteEvent(driverId));

                        try {
                            JSONObject props = new JSONObject();;
                            props.put("driver_id", driverId);
                            props.put("driver-name", driver.getName());
                            props.put("driver_status", driver.getStatus());
                            props.put("total_balance", totalBalance);
                            props.put("mode", mode);
                            Utils.trackEvent(context, "Driver deleted", props, null, null, null);
                        }catch(Exception e){}

                        finish();

                    } else {
                        BaseUtitlity.showToast(context, info.getStatus().getMessage());
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    // Shows the generic title and hides the status row until a driver is known. Only a status
    // equal to AVAILABLE, ignoring case, shows the available label and circle_jungle_green. A null
    // or any other status shows on_trip with circle_2680eb.
    public void setToolBar() {
        binding.messageTitle.setText(mContextActivity.getResources().getString(R.string.driver_details));
        binding.availableLayout.setVisibility(View.GONE);

        if( driver != null )
        {
            binding.messageTitle.setText(driver.getName());

            binding.availableLayout.setVisibility(View.VISIBLE);
            if (driver.getStatus() != null && driver.getStatus().equalsIgnoreCase("AVAILABLE")) {
                binding.availableTv.setText(mContextActivity.getResources().getString(R.string.available));
                binding.statusIv.setImageResource(R.drawable.circle_jungle_green);
            } else {
                binding. availableTv.setText(mContextActivity.getResources().getString(R.string.on_trip));
                binding.statusIv.setImageResource(R.drawable.circle_2680eb);
            }
        }
    }

    // A count of zero or less shows the empty layout.
    public void setEmptyLayout(int count) {
        if (count > 0) {
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    // Inflates truck_search_menu and binds the help-video item. The popup from clickMore is
    // reached through this menu's action_more item.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.truck_search_menu, menu);
        MenuItem videoItem = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, videoItem);

        MenuItem call = menu.findItem(R.id.action_call);

        return true;
    }

    // action_more anchors the popup to that item's view, found by id. super is still called for
    // every item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_more) {
            clickMore(findViewById(R.id.action_more));
        }

        return super.onOptionsItemSelected(item);
    }
}
