/*
 * Shows a paged, searchable list of drivers with their balances, loaded from a driver ledger
 * endpoint, with buttons to add a driver or to start a driver payout. initViewHere loads the
 * config asynchronously, and only then does setDetails build the adapter and wire the refresh,
 * scroll, search and button listeners. firstCall and getData fetch pages ten at a time and share
 * the isOnProcess flag, so only one request runs at once. Page one replaces the drivers list and
 * puts a header entry at index 0, and later pages append to it. Search input is debounced through
 * a Handler that reloads from page one.
 */
package com.cydaren.app.ui.fragments.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.adapters.DriverBalanceAdapterV2;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.reponse.GetDriversResponse;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.RecyclerSectionItemDecoration;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentDriverBalance extends BaseFragment {
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.fab_payment)
    ExtendedFloatingActionButton fabPayment;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.load_more_progress)
    ProgressBar loadMoreProgress;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_sub_text)
    TextView emptySubText;
    DriverBalanceAdapterV2 adapter;
    BaseActivity hostActivity;
    LinearLayoutManager layoutManager;
    Config config;
    /**
     * Backs the adapter directly, so adapter positions index into this list; on page one it holds
     * a header Driver at index 0 when there are drivers or a search is active.
     */
    ArrayList<Driver> drivers = new ArrayList<>();
    /**
     * Makes the load analytics event fire only on the first successful load of this fragment
     * instance.
     */
    boolean trackedFirstLoad = false;
    /**
     * Chooses between restarting at page one with the swipe spinner and appending the next page
     * with the bottom spinner.
     */
    boolean isFirstPage = true;
    boolean isSearching = false;
    /**
     * Comes from the last response comparing its current page with its max page; once false, the
     * scroll listener stops asking for more.
     */
    boolean hasMorePages = true;
    /**
     * Holds the next page to request; each successful response sets it to that response's page
     * plus one.
     */
    int pageNo = 1;
    /**
     * clearSearch sets this to null, so every reader checks for null before use.
     */
    String searchQuery = "";
    /**
     * Selects which of the two ledger endpoints getData calls; both return a GetDriversResponse.
     */
    boolean useLedgerV2=true;
    /**
     * Total count and balance are taken from page-one responses and reported in analytics events.
     */
    int driverCount;
    public String driverBalance = "";

    /**
     * Records whether the config allows the payment button; the scroll and empty-state code only
     * reveal fabPayment when this is true.
     */
    boolean showPaymentFab =false;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private ActivityResultLauncher<Intent> gotoDriverPay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleGotoDriverPayResult(result));

    /**
     * Only an OK result from the payment education screen continues on to driver selection; any
     * other result returns to this list.
     */
    private void handleGotoDriverPayResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startActivity(new Intent(contextActivity, ActivityBulkPayoutDriverSelection.class));
        }
    }


    /**
     * A null basket leaves the fragment's arguments unset.
     */
    public static FragmentDriverBalance newInstance(Bundle basket) {
        FragmentDriverBalance fragment = new FragmentDriverBalance();
        if (basket != null) {
            fragment.setArguments(basket);
        }
        return fragment;
    }

    /**
     * Returns a callback that treats every position as a section with an empty header.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final ArrayList<Customer> customers) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return true;
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return "";
            }
        };
    }

    @Override
    public int getLayoutid() {
        return R.layout.fragmnet_driver_balance;
    }


    @Override
    public void initViewHere(View view) {
        // Keeps a handle to the host for the callbacks below; the scroll listener bails out while
        // it is null.
        hostActivity = contextActivity;
        // None of the list views are wired until the config arrives.
        loadConfig();

    }

    /**
     * The config callback may come on another thread, so the work is posted to the UI thread.
     * setDetails runs only if the fragment is still on screen, and any exception it throws is
     * swallowed.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(contextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(com.cydaren.app.datamodels.Config config2) {
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            config = config2;
                            if (isOnScreen) {
                                setDetails();
                            }
                        } catch (Exception e) {

                        }
                    }
                });

            }
        });
    }


    /**
     * Adds scroll listeners and an item decoration each time it runs, so a second call would stack
     * duplicate listeners and spacing.
     */
    private void setDetails() {
        fabPayment.setVisibility(View.GONE);
        // Every object in the chain must be non-null, and both the driver payout show flag and the
        // widget flag must equal "1" ignoring case; otherwise showPaymentFab stays false.
        if(config!=null && config.getOnline_payments_config()!=null && config.getOnline_payments_config().getDriverPayout()!=null &&
        config.getOnline_payments_config().getDriverPayout().getShow()!=null && config.getOnline_payments_config().getDriverPayout().getShow().equalsIgnoreCase("1") &&
        config.getOnline_payments_config().getShowWidget()!=null && config.getOnline_payments_config().getShowWidget().equalsIgnoreCase("1")) {

            // The button stays hidden at this point; only the flag is set, and setEmptyLayout or
            // an idle scroll later shows it.
            fabPayment.setVisibility(View.GONE);
            showPaymentFab =true;

        }
        // The adapter reports a payment tap with a null view and a row tap with its position in
        // drivers.
        adapter = new DriverBalanceAdapterV2(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int positionOrSizw, View view) {
                if (view == null) {
                    clickedPayment();
                    return;
                }
                // Ignores positions past the current list, for example a tap that arrives after a
                // reload has shrunk the list.
                if (drivers.size() <= positionOrSizw)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("mode", "driver_ledger");
                bundle.putString("driverId", drivers.get(positionOrSizw).getId());
                Intent intent = new Intent(contextActivity, ActivityDriverDetails.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        },this);



        // Clears the DRIVER_NEW_TAG preference once the list screen is set up.
        sharedPrefUtils.saveValue("DRIVER_NEW_TAG", false);
        loadMoreProgress.setVisibility(View.GONE);
        //setting swipe refresh layout
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        //setting listener to swipe refresh layout
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is running does nothing here; that request's callbacks
                // stop the spinner.
                if (!isOnProcess) {
                    // Pull-to-refresh clears isSearching but keeps searchQuery, so getData still
                    // sends the current query as driverName.
                    isSearching = false;
                    firstCall();
                }

            }
        });




        fabPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedPayment();
            }
        });

        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (hostActivity == null)
                            return;
                        // && binds tighter than ||, so any downward scroll hides the buttons, and
                        // an upward scroll hides them only while fab is shown. For example, dy = 5
                        // hides them, while dy = -5 with fab already hidden does nothing.
                        if (dy > 0 || dy < 0 && fab.isShown()) {
                            fab.hide();
                            if(showPaymentFab)
                                fabPayment.hide();
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The buttons come back as soon as scrolling stops.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            fab.show();
                            if(showPaymentFab)
                                fabPayment.show();
                        }
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                }
        );


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The analytics event is sent only when hosted in ActivityHome, and a failure is
                // ignored so it cannot block the add-driver dialog.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("total_balance", driverBalance);
                    jsonObject.put("total_driver_balance", driverBalance);
                    jsonObject.put("number_of_drivers", driverCount);
                    if(contextActivity instanceof ActivityHome) {
                        Utils.trackEvent(contextActivity, "Khata - Driver tab - Add Driver initiated - New Home Page", jsonObject, null, null, null);
                    }

                } catch (Exception e) {

                }

                try {
                    // When the dialog reports a new driver, the list reloads from page one.
                    FragmentAddDriver fragmentAddDriver = new FragmentAddDriver(null, new AddDriverInterface() {
                        @Override
                        public void onSelect(Driver driver) {
                            firstCall();
                        }
                    }, false, "", "driver_balance");
                    fragmentAddDriver.show(hostActivity.getSupportFragmentManager(), fragmentAddDriver.getTag());
                } catch (Exception e) {

                }

            }
        });
        fab.setText(contextActivity.getResources().getString(R.string.add_driver));

        // The cast assumes the helper returns a LinearLayoutManager; the pagination listener reads
        // it again on each scroll anyway.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isOnScreen) {
                    return;
                }
                if (!hasMorePages) {
                    return;
                }
                if (isOnProcess) {
                    return;
                }
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page when the last fully visible row is the last entry in
                // drivers, and the header counts as a row. With a header plus 10 drivers, position
                // 10 becomes fully visible and page 2 is requested.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == drivers.size() - 1) {
                    //bottom of list!
                    isFirstPage = false;
                    getData();

                }
            }
        });
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(contextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding_72_dp)));

        // Loads at once only when hosted in ActivityParties; other hosts have to call refresh or
        // firstCall themselves.
        if(contextActivity instanceof ActivityParties) {
            firstCall();
        }

    }

    /**
     * Does nothing until setDetails has created the adapter, since the response handler writes
     * into it.
     */
    public void firstCall() {
        if (adapter == null)
            return;
        isFirstPage = true;
        getData();
    }

    /**
     * Returns at once while a request is in flight, so pagination, refresh and search never
     * overlap. isOnProcess is cleared in every callback below; if building the request throws, the
     * catch leaves it true.
     */
    public void getData() {
        if (isOnProcess) {
            return;
        }
        // With no connection nothing is sent, isOnProcess stays false and the spinner stops.
        if (!Utils.checkInternet(contextActivity)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        try {


            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            hashMap.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // Starting over always asks for page 1, whatever page was last loaded.
            if (isFirstPage) {
                pageNo = 1;
            }
            hashMap.put("pageNo", pageNo);
            // The page size is fixed at 10, so the scroll trigger and hasMorePages move in steps
            // of ten drivers.
            hashMap.put("pageSize", 10);
            if (searchQuery != null && searchQuery.trim().length() > 0) {
                hashMap.put("driverName", searchQuery.trim());
            }

            if (isFirstPage) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                loadMoreProgress.setVisibility(View.VISIBLE);
            }

            Call<GetDriversResponse> call = null;

            if(useLedgerV2) {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).driver_ledger_v2(hashMap);
            }else {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).driver_ledger(hashMap);
            }


            // Each callback clears isOnProcess; the UI is touched only while the fragment is on
            // screen.
            call.enqueue(new RetroCustumCallBack<GetDriversResponse>(contextActivity, false, true, "", "") {
                @Override
                public void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GetDriversResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200(GetDriversResponse data) {
                    if (isOnScreen && loadMoreProgress != null) {
                        loadMoreProgress.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // The request counts as a success only when the body's own status code is
                        // 200 or 202; any other code goes to the toast and Utils.onSuccessCode
                        // below.
                        if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {

                            if (data.getResponse() != null) {
                                // For example, a response with current page 3 and max page 3 sets
                                // pageNo to 4 and hasMorePages to false, so no further page is
                                // requested.
                                pageNo = data.getResponse().getCurrentPageNo() + 1;
                                if (data.getResponse().getCurrentPageNo() >= data.getResponse().getMaxPage()) {
                                    hasMorePages = false;
                                } else {
                                    hasMorePages = true;
                                }
                                if (data.getResponse().getDriverItems() != null) {
                                    // pageNo - 1 is the page just returned, so this branch runs
                                    // only for page one and replaces the list.
                                    if (pageNo - 1 == 1) {
                                        drivers = new ArrayList<>();
                                        driverBalance = data.getResponse().getDriverBalance();
                                        driverCount = data.getResponse().getTotalCount();
                                        // With no drivers and no active search, the list stays
                                        // empty with no header, and setEmptyLayout shows the empty
                                        // view.
                                        if(data.getResponse().getTotalCount()>0 ||isSearching) {
                                            Driver driver = new Driver();
                                            driver.setHeader(true);
                                            drivers = new ArrayList<Driver>(data.getResponse().getDriverItems());
                                            drivers.add(0, driver);
                                        }

                                    } else {

                                        // Later pages are appended after the header and the
                                        // earlier rows, which keeps positions aligned with the
                                        // adapter.
                                        drivers.addAll(data.getResponse().getDriverItems());
                                    }

                                }

                                // The adapter also receives the query, which may be null after
                                // clearSearch.
                                adapter.setData(drivers,searchQuery);
                                hostActivity.invalidateOptionsMenu();
                                // The empty state follows the total count from the server, not the
                                // size of the local list.
                                setEmptyLayout(data.getResponse().getTotalCount());

                                if (!trackedFirstLoad) {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("total_balance", driverBalance);
                                        jsonObject.put("total_driver_balance", driverBalance);
                                        jsonObject.put("number_of_drivers", data.getResponse().getTotalCount() );

                                        // The event name depends on whether the host is
                                        // ActivityHome.
                                        if(context instanceof ActivityHome) {
                                            Utils.trackEvent(contextActivity, "Khata - Driver tab - New Home Page", jsonObject, null, null, null);
                                        }else {
                                            Utils.trackEvent(contextActivity, "Driver ledger", jsonObject, null, null, null);
                                        }

                                    } catch (Exception e) {

                                    }
                                    trackedFirstLoad = true;
                                }

                            }

                        } else {


                            BaseUtitlity.showToast(context, data.getStatus().getMessage());
                            Utils.onSuccessCode(data.getStatus(),contextActivity);
                        }

                    }
                    // Cleared even when the fragment is off screen, so later loads are not
                    // blocked.
                    isOnProcess = false;


                }

            });

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 9889 reloads, and only while the fragment is on
        // screen.
        if (requestCode == 9889) {
            if (resultCode == Activity.RESULT_OK) {
                if (isOnScreen) {
                    firstCall();
                }
            }
        }

    }


    /**
     * Shows fab after every load and fabPayment only if the config allows it, then switches the
     * empty view on or off using the server's total count.
     */
    public void setEmptyLayout(int count) {
        fab.setVisibility(View.VISIBLE);
        if(showPaymentFab)
            fabPayment.setVisibility(View.VISIBLE);
        if (count > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyIv.setImageResource(R.drawable.driver_other_expenses_empty);
            emptyLayout.setVisibility(View.VISIBLE);
            if (isSearching) {
                emptyText.setText(contextActivity.getResources().getString(R.string.driver_search_empty_mesage));
                emptySubText.setText(contextActivity.getResources().getString(R.string.search_empty_mesage_sub));
                emptySubText.setVisibility(View.VISIBLE);
            } else {
                // With no drivers and no search, the payment button is hidden again; an empty
                // search result keeps it visible.
                fabPayment.setVisibility(View.GONE);
                emptyText.setText(contextActivity.getResources().getString(R.string.driver_empty_mesage));
                emptySubText.setText(contextActivity.getResources().getString(R.string.search_empty_mesage_sub));
                emptySubText.setVisibility(View.GONE);
            }
        }

    }

    public void refresh() {
        firstCall();
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. Every message with
     * code 100 leads to firstCall, which sends the current searchQuery field; the string attached
     * to the message is not read.
     */
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A load still running would make getData skip this reload, so it is tried again later.
            if (isOnProcess && isOnScreen) {
                sendMessageDelayed(obtainMessage(100, msg.obj), 900L);
                return;
            }
            firstCall();
        }
    };


    /**
     * Debounces typing by removing any pending reload and posting a new one after 900 ms. Typing
     * "ra" and then "ram" 300 ms later gives a single request, 900 ms after "ram".
     */
    private void callSearchWS(String search) {
        mDelayHandler.removeMessages(100);
        mDelayHandler.sendMessageDelayed(mDelayHandler.obtainMessage(100, search), 900L);
    }

    /**
     * Ignores a key equal to the current query ignoring case, and trims it before storing. A blank
     * key clears the search. A null key throws at trim, the catch swallows it, and the state is
     * left unchanged.
     */
    public void filter(String key) {
        try {
            if (!isOnScreen) {
                return;
            }
            if (searchQuery != null && searchQuery.equalsIgnoreCase(key)) {
                return;
            }
            key = key.trim();
            searchQuery = key;

            if (key != null && key.trim().length() > 0) {
                isSearching = true;
                callSearchWS(searchQuery);
            } else {
                clearSearch();
            }


        } catch (Exception e) {
        }


    }

    /**
     * Does something only while a search is active. It nulls the query and posts an immediate
     * reload without a filter; if a load is still running, the handler retries it.
     */
    public void clearSearch() {

        if (isSearching) {
            searchQuery = null;
            Utils.hideSoftKeyboard(contextActivity);
            isSearching = false;
            mDelayHandler.removeMessages(100);
            mDelayHandler.sendEmptyMessage(100);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        checkRefreshNeed();
    }

    /**
     * The flag is reset before reloading, so one request from elsewhere causes exactly one reload
     * on a later resume.
     */
    private void checkRefreshNeed() {
        if (sharedPrefUtils.getValue("REFRESH_NEED_LEDGER", false)) {
            sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", false);
            firstCall();
        }
    }


    /**
     * When the stored P2P_PAYMENTS_COUNT is above zero, opens driver selection directly. Otherwise
     * it opens the education screen through the launcher, and an OK result from that screen then
     * opens selection.
     */
    private void clickedPayment(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("total_balance", driverBalance);
            jsonObject.put("total_driver_balance", driverBalance );
            jsonObject.put("number_of_drivers", driverCount);
            if(contextActivity instanceof ActivityHome) {
                Utils.trackEvent(contextActivity, "Khata - Driver tab - Pay Driver clicked - New Home Page", jsonObject, null, null, null);
            }

        } catch (Exception e) {

        }

        int count = sharedPrefUtils.getValue("P2P_PAYMENTS_COUNT",0);
        if(count>0) {
            Intent intent = new Intent(contextActivity, ActivityBulkPayoutDriverSelection.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(contextActivity, ActivityPaymentEducation.class);
            gotoDriverPay.launch(intent);

        }

    }



}
