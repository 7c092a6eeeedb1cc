/*
 * Shows one party's ledger of payments and trip entries, where the party is a customer or a
 * vendor, and lets the user open, add, edit or delete those entries. viewInitialized reads the
 * party from the launch bundle or from deep-link extras and builds the adapter. A vendor list
 * loads at once, while a customer record is fetched first and its success then starts the load.
 * Every reload goes firstCall, getData, getTruckLog, which posts the current filters and rebuilds
 * logItems from the response. Fields shared across callbacks carry the filters, an isOnProcess
 * guard against overlapping requests, and a needsRefresh flag that onFinish turns into RESULT_OK.
 */
package com.cydaren.app.ui.activities.party;

import android.app.Activity;
import android.content.Intent;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.adapters.party.PartyLogAdapter;
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.ExpenseEvent;
import com.cydaren.app.datamodels.PartyLog;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.datamodels.reponse.GetTruckLogResponse;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.party.FragmnetPaymentTransactionDetails;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

//using the placeholders with their values, a deep link uri can be matched
@DeepLink({
        "cargoapp://app.cargo-ledger.example/parties/{customer_id}/payments",
        "https://app.cargo-ledger.example/parties/{customer_id}/payments",
        "http://app.cargo-ledger.example/parties/{customer_id}/payments",
        "cargoapp://app.cargo-ledger.example/parties/{customer_id}/payments/help",
        "http://app.cargo-ledger.example/parties/{customer_id}/payments/help",
        "https://app.cargo-ledger.example/parties/{customer_id}/payments/help"
})

public class ActivityPartyPayments extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    // Stays hidden until a load reports a total above zero. Tapping it opens ActivityAddPayment
    // with no payment, so a new one is created.
    @BindView(R.id.fab_add_paymnet)
    ExtendedFloatingActionButton fabAddPaymnet;
    // Returned by BaseUtitlity.setVerticalLayoutManager once the adapter is attached to the list.
    LinearLayoutManager layoutManager;
    // When true, getTruckLog resets pageNo to 1 and shows the pull-to-refresh spinner. When false,
    // it keeps the current pageNo and shows loadMoreProgress. firstCall sets it to true before
    // every load.
    boolean firstPage = true;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.message_title)
    TextView messageTitle;

    // Holds the party name: the vendorName extra in vendor mode, or the fetched customer's name in
    // customer mode. It is made visible only once a name is known.
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // Shown only while a load runs with firstPage false, and hidden again by every callback of
    // that load.
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;

    // Hidden by getData before each load and shown by getTruckLog when a response has no entry
    // rows. Its image and texts come from the server's empty-state fields.
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.empty_iv)
    ImageView emptyIv;

    @BindView(R.id.empty_log_head_tv)
    TextView emptyLogHeadTv;

    @BindView(R.id.empty_tv)
    TextView emptyTv;


    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.message_right_title)
    TextView messageRightTitle;

    // Entry-type values sent as "transactionType" in the log request. They stay null until a
    // response gives the first event's values or the picker sets the chosen event's values. A null
    // is sent as such.
    ArrayList<String> transactionTypes = null;
    // Index of the chosen entry in expenseEvents, passed to the picker so that entry starts
    // selected.
    public int expensesStatusPos = 0;
    // Entry-type options, replaced with the server's list on every successful load. The picker
    // reads names from it, and a pick reads values from the same index.
    ArrayList<ExpenseEvent> expenseEvents = new ArrayList<>();
    // Total reported by the server. Above zero, it adds the header row and shows the add button,
    // and it is sent with the tracking events.
    int totalCount = 0;
    // Flat rows for the adapter: one header row, then for each month a dummy month row followed by
    // that month's line items. Positions reported by the adapter index straight into this list, so
    // both must be built from the same data.
    ArrayList<PartyLog> logItems = new ArrayList<>();
    PartyLogAdapter adapter;
    PartyLog currentLog;
    // Set when the date range or entry type changes. The next successful load then sends a
    // filter-updated tracking event, and the flag is cleared after that load.
    boolean filterChanged = false;
    // Search text sent with every log request, where null means no search. Only the header's
    // search callback changes it, and a change reloads from page one.
    String searchText;
    int pageNo = 1;
    boolean initialLoad = true;
    // Decided once in viewInitialized from a non-blank vendorId. It selects the vendor or the
    // customer endpoint in every request and is also passed to the adapter and to the payment
    // sheet.
    boolean isVendor = false;
    String vendorId;
    Customer customer;
    // Party id for customer mode. It comes from the "customerId" extra, where Bundle.getLong gives
    // 0 if the key is absent, and the deep-link path value replaces it.
    Long customerId;
    // Records that data changed on this screen, after a save, a delete or a shared-preference
    // refresh flag. onFinish reports it to the caller as RESULT_OK.
    boolean needsRefresh = false;
    String tripId;
    // The first successful load sends the page-view event and sets this flag. Later loads only
    // report filter changes.
    boolean viewTracked;

    @Override
    protected int contentViewId() {
        // Layout the base activity inflates; the @BindView ids below must exist in it.
        return R.layout.activity_party_payments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; views used before this line would
        // still be null.
        ButterKnife.bind(this);


    }

    @Override
    protected void viewInitialized() {

        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Key for the help video lookup, used both for a deep link to help and for the toolbar's
        // video item.
        pageName = "party_payments";
        messageTitle.setText(mContextActivity.getResources().getString(R.string.trips_and_payments));
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        if (intentBundle != null) {
            customerId = intentBundle.getLong("customerId");
            vendorId = intentBundle.getString("vendorId");
            // Vendor mode requires a non-blank vendorId, so a vendorId of only spaces keeps
            // customer mode. The vendor name is optional, and without it the subtitle stays
            // hidden.
            if (vendorId != null && vendorId.trim().length() > 0) {
                isVendor = true;
                String vendorName = intentBundle.getString("vendorName");
                if (vendorName != null) {
                    subMessageTitle.setText(vendorName);
                    subMessageTitle.setVisibility(View.VISIBLE);
                }
            }

            // Deep-link launches pass the path's {customer_id} as a string extra. It is converted
            // and overrides any customerId read above. This check sits inside the intentBundle
            // null check, so it is skipped when there is no bundle.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                Bundle bundle = getIntent().getExtras();
                customerId = Utils.convertStingToLong("" + bundle.getString("customer_id"));
                String deepLinkUri = bundle.getString("deep_link_uri");
                // The match is a plain substring test on the whole URI, so any URI text containing
                // "help" opens the help video at start.
                if (deepLinkUri != null && deepLinkUri.contains("help")) {
                    getHelpVideo(pageName, mContextActivity, true);
                }
            }

        }
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isOnProcess is set while a request runs. This stops a pull-to-refresh from
                // starting a second load on top of it, and its spinner is hidden again at once.
                if (!isOnProcess) {
                    firstCall();
                } else {
                    // A refresh gesture during a running request is dropped rather than queued.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Must be created after isVendor is decided above, because the flag is fixed in the
        // adapter here. getTruckLog later reads the date range and status position from this
        // adapter.
        adapter = new PartyLogAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int postion, View v) {
                // The adapter reports special positions as negative values. -3 means the date
                // filter changed and the list must be reloaded. -1 means the entry-type picker was
                // tapped, OPENING_BALANCE_ITEM the opening-balance row, whose details sheet is on the
                // party page. Any other value is an index into logItems, which includes the header
                // and month rows.
                if (postion == -3) {
                    filterChanged = true;
                    firstCall();
                } else if (postion == -1) {
                    selectExpensesStatus();
                } else if (postion == PartyLogAdapter.OPENING_BALANCE_ITEM) {
                    startActivity(new Intent(mContextActivity, ActivityPartyDetailsPage.class).putExtra("customerId", customerId));
                } else if (postion <= -90) {
                    // the header's search: -91 its typed text, -90 cleared, -92 opened; a changed text reloads
                    String text = postion == -91 ? adapter.searchString : null;
                    if (postion != -92 && !java.util.Objects.equals(text, searchText)) {
                        searchText = text;
                        firstCall();
                    }
                } else {

                    // Broker-enabled rows open the transaction details screen for this customer id
                    // and the row's id. That screen is started for a result.
                    if (logItems.get(postion).isIs_broker_enabled()) {
                        Bundle b = new Bundle();
                        b.putString("entityType", "customer");
                        b.putString("entityId", "" + customerId);
                        b.putString("transactionId", logItems.get(postion).getId());
                        Intent in = new Intent(mContextActivity, ActivityTransactionDetails.class);
                        in.putExtras(b);
                        startActivityForResult(in, 9);
                    } else if (logItems.get(postion).getTripId() != null && logItems.get(postion).getTripId() != null) {
                        Bundle b = new Bundle();
                        b.putString("mode", "single_party_payments_view");
                        b.putString("journeyIdArg", logItems.get(postion).getTripId());
                        Utils.gotoTripDetails(b, ActivityPartyPayments.this, -1);
                    } else {
                        // Any other row is fetched in full from the server, and its detail sheet
                        // is shown when the fetch succeeds.
                        getPaymnet(logItems.get(postion));
                    }

                }

            }
        }, isVendor);
        // The helper attaches the adapter to the list and returns the manager, which is cast back
        // to LinearLayoutManager.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, adapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        fabAddPaymnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPayment(null);
            }
        });
        // A vendor list loads at once. For a customer, getCustomer loads the record first so the
        // name and the tracking events have it, and only its success calls firstCall. If that
        // fetch fails, the list stays empty until a pull-to-refresh.
        if (isVendor) {
            firstCall();
        } else {
            getCustomer();
        }


    }


    // RESULT_OK is set only when needsRefresh is true, so the caller can tell when to reload.
    // Otherwise the activity result stays at Android's default, RESULT_CANCELED.
    private void onFinish() {
        if (needsRefresh) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        onFinish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's back arrow leaves the same way as the back button, so it reports the
            // same result.
            case android.R.id.home: {
                onFinish();
            }
            break;
            default:

        }
        // Reached for every item, including home after onFinish, so the base class still sees each
        // selection.
        return super.onOptionsItemSelected(item);
    }


    // Loads the customer record so its name can be shown and so it can be passed to the tracking
    // calls. On a body status of 200 or 202 it stores the record and starts the first list load.
    // Every callback clears isOnProcess, so the refresh guard is released whichever way the call
    // ends.
    private void getCustomer() {
        isOnProcess = true;
        try {
            Call<CustomerCreateResponse> commentCall = null;
            commentCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomer("" + customerId);

            commentCall.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(CustomerCreateResponse data) {
                    isOnProcess = false;

                    // Callbacks can arrive after the user has left. Views are touched only while
                    // isOnScreen is true, but isOnProcess is cleared either way.
                    if (ActivityPartyPayments.this.isOnScreen) {
                        // Success is judged by the status code inside the response body; 200 and
                        // 202 both count. Other codes show the server message and go to
                        // Utils.onSuccessCode.
                        if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                            customer = data.getResponse();
                            subMessageTitle.setText(customer.getName());
                            subMessageTitle.setVisibility(View.VISIBLE);
                            firstCall();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, data.getStatus().getMessage());
                            Utils.onSuccessCode(data.getStatus(), mContextActivity);
                        }

                    }
                }

                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    isOnProcess = false;
                }
            });
        } catch (Exception ex) {
        }
    }


    // Reads a REFRESH_NEED flag from shared preferences. When it is set, this screen marks itself
    // changed and reloads. The flag is only read here, so while it stays true every resume reloads
    // again.
    private void checkRefreshNeed() {
        if (mSharedPrefUtils.getValue("REFRESH_NEED", false)) {
            needsRefresh = true;
            firstCall();
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // onResume also runs on first start, right after viewInitialized, so a set flag adds a
        // load on top of the initial one.
        checkRefreshNeed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 5656 is the request code used by addPayment. Activity.RESULT_OK means the payment was
        // saved.
        if (requestCode == 5656 && resultCode == Activity.RESULT_OK) {
            needsRefresh = true;
            // needsRefresh makes onFinish hand the change back to the caller, and firstCall
            // reloads this list from page one.
            firstCall();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        // The help video item is set up for pageName, the same key used by the deep-link help
        // path.
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }


    // Hides the empty state before the request. getTruckLog shows it again only when a successful
    // response has no entry rows.
    private void getData() {
        emptyLayout.setVisibility(View.GONE);
        getTruckLog();
    }


    // Fetches the full payment for a tapped row and shows it in a detail sheet whose two actions
    // are edit and delete. isOnProcess guards the request, and every callback clears it.
    private void getPaymnet(PartyLog item) {
        isOnProcess = true;
        try {

            Call<GetPartyPaymentResponse> request = null;
            // The vendor endpoint takes only the payment id, while the customer endpoint also
            // takes customerId as a string.
            if (isVendor) {
                request = RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorPayment(item.getId());

            } else {
                request = RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomerPayment("" + customerId, item.getId());
            }
            request.enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPartyPaymentResponse responses) {
                    isOnProcess = false;
                    if (ActivityPartyPayments.this.isOnScreen) {
                        if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 202) {
                            try {

                                JSONObject pro = new JSONObject();
                                // Tracking failures are caught and ignored, so they never stop the
                                // sheet from opening.
                                pro.put("payment_id", responses.getResponse().getId());
                                Utils.trackEvent(mContextActivity, "Single Party View Payment", pro, null, customer, null);
                            } catch (Exception e) {
                            }
                            // Copies the tapped row's broker flag onto the fetched payment, so the
                            // sheet uses the same value as the list row.
                            responses.getResponse().setIs_broker_enabled(item.isIs_broker_enabled());
                            // The sheet reports its actions through SearchInterface. search means
                            // edit, close means delete and realTimeSearch is not used.
                            FragmnetPaymentTransactionDetails failedRequest = new FragmnetPaymentTransactionDetails(new SearchInterface() {
                                @Override
                                public void search(String txt) {
                                    // Edit takes one of two paths. Entries whose parent type is
                                    // "Advance", compared without case, are edited through the
                                    // trip's advance sheet after getTrip loads the trip. All other
                                    // entries open ActivityAddPayment filled with this payment.
                                    if (item.getTransactionParentType() != null && item.getTransactionParentType().equalsIgnoreCase("Advance")) {
                                        getTrip(responses.getResponse());
                                    } else {
                                        addPayment(responses.getResponse());
                                    }
                                }

                                @Override
                                public void close() {
                                    // The delete runs only after the user confirms the dialog. Its
                                    // title joins "Delete " with the transaction name.
                                    Utils.showCustomDialog(mContextActivity, "Delete " + responses.getResponse().getTransactionName(), mContextActivity.getResources().getString(R.string.are_you_sure_you_want_to_delete), ActivityPartyPayments.this.getResources().getString(R.string.cancel), ActivityPartyPayments.this.getResources().getString(R.string.delete), new CustomDialoInterface() {
                                        @Override
                                        public void clickonButton(boolean confirm) {
                                            if (confirm) {
                                                deletepaymnet(responses.getResponse().getId() + "");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void realTimeSearch(String data) {

                                }
                            }, responses.getResponse(), isVendor);
                            failedRequest.show(getSupportFragmentManager(), failedRequest.getTag());


                        } else {
                            BaseUtitlity.showToast(mContextActivity, responses.getStatus().getMessage());
                            Utils.onSuccessCode(responses.getStatus(), mContextActivity);

                        }

                    }
                }

                @Override
                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    // Stops the pull-to-refresh spinner on failure. This request did not start
                    // that spinner, so the call has no effect when it is not showing.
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
                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });
        } catch (Exception ex) {

        }
    }

    // Deletes one payment by its string id through the vendor or the customer endpoint. It leaves
    // isOnProcess alone, so a refresh can start while the delete runs. A body status of 200 or 202
    // tracks the delete, marks the screen changed and reloads. Any other body status tracks a
    // failed delete and shows the server message.
    private void deletepaymnet(String id) {
        try {

            Map map = new HashMap<>();
            Call<GeneralResponse> callObject = null;
            if (isVendor) {
                callObject = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_vendor_payment(id);
            } else {
                callObject = RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_customer_payment(id);
            }
            callObject.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GeneralResponse responses) {
                    if (isOnScreen) {
                        if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 202) {

                            try {
                                JSONObject pro = new JSONObject();
                                pro.put("payment_id", id);
                                Utils.trackEvent(mContextActivity, "Single Party Payment Delete", pro, null, customer, null);
                            } catch (Exception e) {

                            }
                            // needsRefresh lets the caller reload when this screen closes, and
                            // firstCall refreshes this list from page one.
                            needsRefresh = true;
                            firstCall();
                        } else {
                            try {
                                JSONObject pro = new JSONObject();
                                pro.put("payment_id", id);
                                Utils.trackEvent(mContextActivity, "Single Party Payment Delete Failed", pro, null, customer, null);
                            } catch (Exception e) {

                            }
                            BaseUtitlity.showToast(mContextActivity, responses.getStatus().getMessage());

                        }

                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } catch (Exception ex) {

        }
    }


    // Entry point for every reload: after a filter, a search or a delete, on a refresh gesture,
    // and after a save returns. It always goes back to the first page.
    public void firstCall() {
        firstPage = true;

        getData();
    }

    // Requests one page of the party log with the current party, date range, entry type and search
    // text. On success it rebuilds logItems from scratch and passes the rows to the adapter. It
    // also sets the default entry type, toggles the add button and the empty state, and sends
    // tracking events. Every callback clears isOnProcess and stops the progress views.
    private void getTruckLog() {
        // Without a connection nothing is requested, the current list stays as it is and the
        // pull-to-refresh spinner is stopped.
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {
                swipeRefreshLayout.setRefreshing(true);
                // dateList becomes the nested "startDateRange" object. map is the request body,
                // with either vendorId or customerId, never both.
                HashMap<String, Object> dateList = new HashMap<String, Object>();
                HashMap<String, Object> map = new HashMap<String, Object>();
                if (isVendor) {
                    map.put("vendorId", Utils.convertStingToLong(vendorId));
                } else {
                    map.put("customerId", customerId);
                }
                // The adapter's date strings are used when non-blank. Otherwise
                // VehicleBookDateFilter's default start and end apply. Both bounds are converted
                // to longs in seconds; the tracking code below multiplies them by 1000 to get
                // milliseconds.
                if (adapter.startDateTime != null && adapter.startDateTime.trim().length() > 0) {
                    dateList.put("startTimeEpoch", Utils.convertStingToLong(adapter.startDateTime));
                } else {
                    dateList.put("startTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultStart()));
                }
                if (adapter.endDateTime != null && adapter.endDateTime.trim().length() > 0) {
                    dateList.put("endTimeEpoch", Utils.convertStingToLong(adapter.endDateTime));
                } else {
                    dateList.put("endTimeEpoch", Utils.convertStingToLong(VehicleBookDateFilter.getDefaultEnd()));
                }
                map.put("startDateRange", dateList);
                if (transactionTypes != null && transactionTypes.size() > 0) {
                    map.put("transactionType", transactionTypes);
                } else {
                    map.put("transactionType", transactionTypes);
                }
                Call<GetTruckLogResponse> request = null;
                // A first-page load shows the pull-to-refresh spinner, and any later page shows
                // the bottom progress bar instead.
                if (firstPage) {
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    loadMoreProgress.setVisibility(View.VISIBLE);
                }
                if (firstPage) {
                    pageNo = 1;
                }
                // Pages are fixed at 10 entries. The request body also carries the current
                // searchText, which may be null.
                map.put("pageNo", pageNo);
                map.put("pageSize", 10);
                map.put("searchText", searchText);
                // The body has the same shape for both party kinds; only the endpoint differs.
                if (isVendor) {
                    request = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_log(map);
                } else {
                    request = RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_log(map);
                }
                request.enqueue(new RetroCustumCallBack<GetTruckLogResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTruckLogResponse responses) {
                        isOnProcess = false;
                        if (ActivityPartyPayments.this.isOnScreen) {
                            loadMoreProgress.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 202) {
                                // The event list is replaced on every successful load, so the
                                // picker always offers the server's latest options.
                                expenseEvents = responses.getResponse().getTransactionEvents();
                                initialLoad = false;
                                // The list is rebuilt from scratch rather than appended. For
                                // example, a total of 3 with two months of 2 and 1 entries gives
                                // header, month, 2 entries, month, 1 entry: 6 rows.
                                logItems = new ArrayList<PartyLog>();
                                totalCount = responses.getResponse().getTotalCount();
                                // The header row, which holds the filters, is added only when the
                                // server reports entries. A zero total leaves no header.
                                if (totalCount > 0) {
                                    currentLog = new PartyLog();
                                    currentLog.setHeader(true);
                                    logItems.add(currentLog);
                                }
                                if (responses.getResponse() != null && responses.getResponse().getTransactionLog().size() > 0) {
                                    if (responses.getResponse() != null && responses.getResponse().getTransactionLog().size() > 0) {
                                        // Each month is placed as a dummy row that carries only
                                        // the month, followed by that month's line items in server
                                        // order.
                                        for (int i = 0; i < responses.getResponse().getTransactionLog().size(); i++) {
                                            currentLog = new PartyLog();
                                            currentLog.setDummy(true);
                                            currentLog.setMonth(responses.getResponse().getTransactionLog().get(i).getMonth());
                                            logItems.add(currentLog);
                                            logItems.addAll(responses.getResponse().getTransactionLog().get(i).getLineItems());
                                        }
                                    }

                                }
                                // While the adapter still shows position 0, the first event
                                // becomes the active type and its name is shown. transactionTypes
                                // changes after this request was sent, so it applies from the next
                                // load.
                                if (adapter.tripsStatusPos == 0) {
                                    if (expenseEvents != null && expenseEvents.size() > 0) {
                                        transactionTypes = expenseEvents.get(0).getValue();
                                        adapter.setTripStatus(expenseEvents.get(0).getDisplayName(), 0);

                                    }

                                }

                                // searchText is passed along so the adapter can show the current
                                // search in its header.
                                adapter.setData(logItems, searchText);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The add button depends on the server total, not on the number of
                                // rows built here.
                                if (totalCount > 0) {
                                    fabAddPaymnet.setVisibility(View.VISIBLE);
                                } else {
                                    fabAddPaymnet.setVisibility(View.GONE);
                                }

                                try {
                                    JSONObject pro = new JSONObject();
                                    pro.put("party_log_count", totalCount);
                                    // The first successful load sends the page-view event. Later
                                    // loads send an event only when a filter changed, with the
                                    // date bounds, the event values and the total.
                                    if (!viewTracked) {
                                        viewTracked = true;
                                        Utils.trackEvent(mContextActivity, "Single Party Paymnet View", pro, null, customer, null);
                                    } else {
                                        if (filterChanged) {
                                            if (dateList.containsKey("startTimeEpoch")) {
                                                // The epoch value is in seconds, so it is multiplied
                                                // by 1000 for milliseconds. For example, 86,400
                                                // becomes 86,400,000 before Utils.getDateList
                                                // formats it.
                                                pro.put("date_filter_value_start", Utils.getDateList(Utils.convertStingToLong(dateList.get("startTimeEpoch").toString()) * 1000L));
                                            }
                                            if (dateList.containsKey("endTimeEpoch")) {
                                                pro.put("date_filter_value_end", Utils.getDateList(Utils.convertStingToLong(dateList.get("endTimeEpoch").toString()) * 1000L));

                                            }
                                            pro.put("event_vales", transactionTypes);
                                            pro.put("truck_log_size", totalCount);
                                            Utils.trackEvent(mContextActivity, "Single Party Log Filter Updated", pro, null, customer, null);
                                        }
                                    }
                                } catch (Exception ex) {

                                }
                                // Cleared after the tracking block, even when that block threw, so
                                // a filter change is reported at most once.
                                filterChanged = false;


                                // At most one row means either nothing or only the header, so no
                                // entry rows. The empty state is then shown.
                                if (logItems.size() <= 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    // Server texts and icon are optional, and a missing one leaves
                                    // whatever the view showed before. The icon is loaded at size
                                    // 600.
                                    if (responses.getResponse().getIcon() != null) {
                                        ImageUtils.setImage(mContextActivity, responses.getResponse().getIcon(), emptyIv, 600);
                                    }
                                    if (responses.getResponse().getEmptyStateTitle() != null) {
                                        emptyLogHeadTv.setText(responses.getResponse().getEmptyStateTitle());
                                    }
                                    if (responses.getResponse().getEmptyStateBody() != null) {
                                        emptyTv.setText(responses.getResponse().getEmptyStateBody());
                                    }
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                }

                            } else {
                                BaseUtitlity.showToast(mContextActivity, responses.getStatus().getMessage());
                                Utils.onSuccessCode(responses.getStatus(), mContextActivity);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetTruckLogResponse> call, Throwable t) {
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
                    protected void onSuccessStatusNon200(int code, String body) {
                        super.onSuccessStatusNon200(code, body);
                        if (isOnScreen) {
                            swipeRefreshLayout.setRefreshing(false);
                            loadMoreProgress.setVisibility(View.GONE);
                        }
                        isOnProcess = false;
                    }
                });
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            // Without a connection no request is made and isOnProcess is left unchanged.
            swipeRefreshLayout.setRefreshing(false);
        }

    }


    // Opens a picker over the server's entry-type names with the current choice preselected. A
    // pick sets transactionTypes and the position, updates the adapter label, marks the filter
    // changed and reloads. Nothing opens while expenseEvents is null, before the first successful
    // load.
    public void selectExpensesStatus() {
        if (expenseEvents != null) {
            String[] array = new String[expenseEvents.size()];
            for (int i = 0; i < expenseEvents.size(); i++) {
                array[i] = expenseEvents.get(i).getDisplayName();
            }
            FragmentListItemSelect fragmentListItemSelect = new FragmentListItemSelect(expensesStatusPos, new DateSelectionInterFace() {
                @Override
                public void onSelected(int pos, Calendar startTime, Calendar endTime) {
                    // Names and values come from the same expenseEvents list, so the picked
                    // position maps to the matching values. The calendar arguments of this
                    // callback are not used.
                    transactionTypes = expenseEvents.get(pos).getValue();
                    expensesStatusPos = pos;
                    adapter.setTripStatus(expenseEvents.get(pos).getDisplayName(), pos);
                    filterChanged = true;
                    firstCall();
                }
            }, array, "Entries", null, false);
            fragmentListItemSelect.show(getSupportFragmentManager(), fragmentListItemSelect.getTag());
        }
    }


    // Opens the add-payment screen for this party. With a payment it passes that payment as a JSON
    // string under "PartyPayment" for editing, and with null it starts a new payment. Vendor mode
    // passes vendorId and customer mode passes customerId.
    private void addPayment(PartyPayment item) {
        Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
        Bundle bundle = new Bundle();
        if (item != null) {
            bundle.putString("PartyPayment", GsonUtility.fromObjToStr(item));
        }
        if (isVendor) {
            bundle.putString("vendorId", vendorId);
        } else {
            bundle.putLong("customerId", customerId);
        }
        intent.putExtras(bundle);
        // Request code 5656 is the one onActivityResult checks to mark the screen changed and
        // reload.
        startActivityForResult(intent, 5656);


    }

    // Loads the trip of an advance payment, then opens the trip advance sheet filled from that
    // payment, so an advance is edited in its trip's context. Only the first attributed trip is
    // used. isOnProcess guards the request and every callback clears it.
    private void getTrip(PartyPayment item) {
        isOnProcess = true;
        try {
            tripId = "";
            if (item.getAttributedTrips() != null && item.getAttributedTrips().size() > 0) {
                tripId = item.getAttributedTrips().get(0).getTripId();
            }
            Call<CreateTripResponse> request = null;
            // tripId is stored in a field, where it stays after this call.
            request = RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip(tripId);
            request.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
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
                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse responses) {
                    isOnProcess = false;

                    if (ActivityPartyPayments.this.isOnScreen) {
                        if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 202) {
                            Trip trip = responses.getResponse();


                            // Copies the payment into a TripTransaction for the sheet. Its string
                            // id is parsed into a long and wrapped in BigInteger, and paidToDriver
                            // maps to receivedByDriver. Vendor mode also carries the vendorId.
                            TripTransaction mTripAdavance = new TripTransaction();
                            mTripAdavance.setId(BigInteger.valueOf(Utils.convertStingToLong(item.getId())));
                            mTripAdavance.setAmount(item.getAmount());
                            mTripAdavance.setReceivedByDriver(item.isPaidToDriver());
                            mTripAdavance.setPaymentMode(item.getPaymentMode());
                            mTripAdavance.setPaymentDate(item.getPaymentDate());
                            mTripAdavance.setPaymentData(item.getPaymentData());
                            mTripAdavance.setDescription(item.getDescription());
                            if (isVendor) {
                                mTripAdavance.setVendorId(vendorId);
                            }

                            // When the sheet reports a change through refresh, the list reloads
                            // from page one. onSelect does nothing here.
                            FragmentAddTripAdvance failedRequest = new FragmentAddTripAdvance(trip, new AddTripTransactionInterFace() {
                                @Override
                                public void refresh() {
                                    firstCall();
                                }

                                @Override
                                public void onSelect(TripTransaction transaction) {

                                }
                            }, mTripAdavance);
                            failedRequest.show(getSupportFragmentManager(), failedRequest.getTag());
                        } else {
                            BaseUtitlity.showToast(mContextActivity, responses.getStatus().getMessage());
                            Utils.onSuccessCode(responses.getStatus(), mContextActivity);
                        }
                    }
                }
            });
        } catch (Exception ex) {

        }


    }

    // Saves a trip advance under the given trip id. An advance that already has an id goes through
    // the update endpoint, and any other goes through create. A body status of 200 or 202 marks
    // the screen changed and reloads. Other codes show the server message and go to
    // Utils.onSuccessCode.
    private void addAdvance(Advance tripAdavance, String tripAdavanceId) {
        try {
            Call<CreateTripResponse> callObject = null;
            if (tripAdavance != null && tripAdavance.getId() != null) {
                callObject = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_advance(tripAdavance, tripAdavanceId, tripAdavance.getId());
            } else {
                callObject = RetrofitWebConnector.getConnector(mSharedPrefUtils).create_advance(tripAdavance, tripAdavanceId);
            }
            callObject.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {

                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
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
                protected void onSuccessStatus200(CreateTripResponse responses) {
                    isOnProcess = false;
                    if (ActivityPartyPayments.this.isOnScreen) {
                        if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 202) {
                            // needsRefresh makes onFinish report the saved advance to the caller,
                            // and firstCall reloads this list.
                            needsRefresh = true;
                            firstCall();


                        } else {
                            BaseUtitlity.showToast(context, responses.getStatus().getMessage());

                            Utils.onSuccessCode(responses.getStatus(), context);
                        }
                    }
                }
            });
        } catch (Exception ex) {

        }
    }
}
