/*
 * Shows one diesel card's passbook, either for a fleet truck or, when no truck id arrives, for a
 * market truck. From that screen it runs recharge, PIN viewing and sharing, and card-holder
 * editing. Start-up reads the id extras or the deep-link path values, loads the config, and only
 * then builds the list adapter and sends the first paged passbook request. Each successful page
 * rebuilds a Truck summary on page one, appends transaction rows, and may open a pending recharge
 * form or a success dialog. Recharge goes from the form fragment through either the in-app payment
 * screen or CFPaymentService, and onActivityResult turns the result into events, a result screen
 * and a reload; the shared isOnProcess flag keeps paging, refresh and the PIN request from
 * overlapping.
 */
package com.cydaren.app.ui.activities.fuel_cards;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cashfree.pg.CFPaymentService;
import com.cydaren.app.adapters.fuel_cards.FuelCardTransactionAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetFuelTransactionResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentSuccess;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.fragments.FragmentYoutube;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentCreateMarkeDieselCard;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRecharge;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentFuelCardRechargeSuccess;
import com.cydaren.app.ui.fragments.fuel_cards.FragmentViewFuelCardPin;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingCreate;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelCardDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

@DeepLink({"tpbook://app.fleet.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}",
        "https://app.fleet.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}",
        "http://app.fleet.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}",
        "tpbook://app.fleet.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}/recharge",
        "https://app.fleet.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}/recharge",
        "http://app.fleet.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}/recharge"})
public class ActivityFuelCardDetails extends BaseActivity {
    // True when the next getData call should restart at page one and show the pull-to-refresh
    // spinner instead of the bottom progress bar. The scroll listener clears it before asking for
    // a further page.
    boolean isFirstPage = true;
    LinearLayoutManager layoutManager;
    ArrayList<Transaction> transactions = new ArrayList<>();
    FuelCardTransactionAdapter adapter;
    // Cleared once the response's current page reaches its max page, which stops the scroll
    // listener from requesting more.
    boolean hasMorePages = true;
    // The next page to request. Each successful response sets it to the server's current page plus
    // one, so after page 1 loads it holds 2.
    int pageNo = 1;
    Config config;
    // pendingRechargeAmount is a preset amount that opens the recharge form once, after the first
    // successful load. rechargeAmount and rewardAmountUsed keep the last order's figures for the
    // payment result events and the savings banner.
    String truckId, fuelBrokerId, pendingRechargeAmount, rewardAmountUsed, rechargeAmount;
    ActivityFuelCardDetailsBinding binding;
    // Built from the page-one response, so it stays null until the first passbook load succeeds.
    // Click handlers and payment code that read it depend on that load having run.
    Truck truck;
    // isEventSent limits the page-view event and the automatic driver prompt to the first
    // successful load of this activity. isMarket marks a card that has no truck id.
    boolean isEventSent, isMarket;
    // Set by startTimer when the passbook had no transaction rows before a recharge, so the next
    // successful load opens the recharge success dialog once.
    private boolean openFuelCardRechargeSuccess = false;

    // Resets paging to page one and reloads. Refresh, closing dialogs and payment results all use
    // it.
    private void firstCall() {
        isFirstPage = true;
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityFuelCardDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // setViews runs after setContentView because it reads the bound views and starts the
        // config load, which in turn triggers the first data load.
        setViews();
    }

    void setViews() {
        // Returns without wiring anything when the binding or toolbar is missing, so in that case
        // no config load and no data request ever start.
        if (binding == null || binding.customToolBar == null) {
            return;
        }
        // Normal navigation passes the truck id, the broker id and an optional preset recharge
        // amount as extras.
        if (intentBundle != null) {
            truckId = intentBundle.getString("vehicleId");
            fuelBrokerId = intentBundle.getString("fuelBrokerId");
            pendingRechargeAmount = intentBundle.getString("rechargeAmount");
        }
        // A deep-link launch overrides those values with the path parameters. A URI containing
        // "recharge" presets "2000", so after the first load the recharge form opens prefilled
        // with 2000.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            truckId = bundle.getString("truck_id");
            fuelBrokerId = bundle.getString("brocker_id");
            String str = bundle.getString("deep_link_uri");
            if (str != null && str.contains("recharge")) {
                pendingRechargeAmount = "2000";
            }
        }
        // A missing truck id from either source makes this a market card, which uses the
        // broker-only passbook and PIN requests and shows the market tag image.
        if (truckId == null) {
            isMarket = true;
        }
        if (isMarket) {
            binding.customToolBar.tagHeader.setImageResource(R.drawable.market_image);
            binding.customToolBar.tagHeader.setVisibility(View.VISIBLE);
        }
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.diesel_card));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the reload while any request holds isOnProcess. The running request's
                // callbacks stop the spinner when they finish.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });
        binding.rewardLayout.setVisibility(View.GONE);
        binding.rewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rewardLayout.setVisibility(View.GONE);
            }
        });
        // Asks for the next page when the final row is fully visible. With the header plus ten
        // logs (11 rows), fully showing position 10 requests page 2; nothing happens while off
        // screen, after the last page, or while a request is running.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isOnScreen || !hasMorePages || isOnProcess) {
                    return;
                }
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == transactions.size() - 1) {
                    isFirstPage = false;
                    getData();
                }
            }
        });
        // The adapter and the first load wait for the config, because setList passes it to the
        // adapter.
        loadConfig();
    }

    // Loads one page of ten passbook entries. The market request sends only the broker id, while
    // the fleet request also sends the truck id; isOnProcess is set only when a connection exists,
    // and every callback path clears it again.
    private void getData() {
        if (isOnProcess) {
            return;
        }
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
        } else {
            // Without a connection the spinner stops and the busy flag stays unset, so a later
            // refresh or scroll can retry.
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (isFirstPage) {
            binding.swipeRefreshLayout.setRefreshing(true);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // A first-page load always restarts at page 1, whatever pageNo held before.
        if (isFirstPage) {
            pageNo = 1;
        }
        binding.swipeRefreshLayout.setRefreshing(true);
        Call<GetFuelTransactionResponse> listCall = null;
        try {
            if (isMarket) {
                listCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).market_fuel_card_passbook(fuelBrokerId, 10, pageNo);
            } else {
                listCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_card_passbook(truckId, fuelBrokerId, 10, pageNo);
            }
            listCall.enqueue(new RetroCustumCallBack<GetFuelTransactionResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelTransactionResponse response) {
                    // Responses that arrive while off screen update nothing, but the busy flag
                    // below is still cleared.
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            if (response.getResponse() != null) {
                                // setList hides the recharge button until a page arrives, which is
                                // also the point at which truck gets built.
                                binding.btnGetStarted.setVisibility(View.VISIBLE);
                                pageNo = response.getResponse().getCurrentPageNo() + 1;
                                // The server's current page decides whether to reset. Current page
                                // 1 gives pageNo 2, so the list is replaced and truck is rebuilt;
                                // current page 3 gives pageNo 4, and the rows are appended to the
                                // existing list.
                                if (pageNo - 1 == 1) {
                                    transactions = new ArrayList<>();
                                    truck = new Truck();
                                    // The id and broker come from this activity's own fields. The
                                    // remaining summary fields are copied from the response.
                                    truck.setId(Utils.convertStingToLong(truckId));
                                    truck.setFuelBrokerId(fuelBrokerId);
                                    truck.setCashback_text(response.getResponse().getCashBackText());
                                    truck.setGoodsVehicle(response.getResponse().isGoodsVehicle());
                                    truck.setFuelCardBalance(response.getResponse().getBalance());
                                    // Market cards show a fixed vehicle label instead of the
                                    // response's vehicle number.
                                    if (isMarket) {
                                        truck.setVehicleNumber("MARKET TRUCK");
                                    } else {
                                        truck.setVehicleNumber(response.getResponse().getVehicleNumber());
                                    }
                                    truck.setDriverName(response.getResponse().getDriverName());
                                    truck.setFuelBrokerName(response.getResponse().getBrokerName());
                                    truck.setDriverNumber(response.getResponse().getMobileNumber());
                                    truck.setDriverId(response.getResponse().getDriverId());
                                    truck.setCountOfRecharges(response.getResponse().getCountOfRecharges());
                                    truck.setCountOfConsumptions(response.getResponse().getCountOfConsumptions());
                                    truck.setCardNumber(response.getResponse().getCardNumber());
                                    truck.setCarrierId(response.getResponse().getCarrierId());
                                    truck.setFindFuelBunksUrl(response.getResponse().getFindFuelBunksUrl());
                                    truck.setPin(response.getResponse().getPin());
                                    if (response.getResponse().getS3UrlForImage() != null) {
                                        truck.setFuelBrokerIconUrl(response.getResponse().getS3UrlForImage().getSmall());
                                    }

                                    // A placeholder row flagged as header always sits at index 0
                                    // of a fresh list. This is why setDetails treats a size above
                                    // one as having transactions, and why a tap on that row opens
                                    // editDriver.
                                    Transaction objectHeader = new Transaction();
                                    objectHeader.setHeader(true);
                                    transactions.add(objectHeader);
                                }
                                transactions.addAll(response.getResponse().getTransactionLogs());
                                // On the first successful load only, a fleet card with no driver
                                // opens the driver editor at once, and one page-view event is sent
                                // for the card type.
                                if (!isEventSent) {
                                    if (truck.getDriverId() == null) {
                                        if (!isMarket) {
                                            editDriver();
                                        }
                                    }
                                    isEventSent = true;
                                    if (isMarket) {
                                        sendEvent("Market Truck Diesel card page", null, truck, mContextActivity);
                                    } else {
                                        sendEvent("Single Truck Diesel Card Page", null, truck, mContextActivity);
                                    }
                                }
                                // Example: current page 3 of max 3 turns paging off, while page 2
                                // of 3 keeps it on.
                                if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                                    hasMorePages = false;
                                } else {
                                    hasMorePages = true;
                                }
                                adapter.setData(transactions, truck);
                                // A total count of zero or less shows the empty-state logo on a
                                // white background. Otherwise the screen background colour is
                                // used.
                                if (response.getResponse().getTotalCount() <= 0) {
                                    binding.fastTagLogo.setVisibility(View.VISIBLE);
                                    binding.topLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                                } else {
                                    binding.fastTagLogo.setVisibility(View.GONE);
                                    binding.topLayout.setBackgroundColor(context.getResources().getColor(R.color.screen_back_ground_color));
                                }
                                setDetails(response);
                                // A preset amount opens the recharge form only when a driver is
                                // set or the card is a market card. It is cleared either way, so
                                // it is used at most once.
                                if (pendingRechargeAmount != null) {
                                    if (truck.getDriverId() != null || isMarket) {
                                        openPaymentForm(pendingRechargeAmount);
                                    }
                                    pendingRechargeAmount = null;
                                }
                                // The flag is cleared before the dialog opens, so the dialog shows
                                // only once even if another load follows.
                                if (openFuelCardRechargeSuccess) {
                                    openFuelCardRechargeSuccess = false;
                                    openRechargeSuccess();
                                }
                            }
                        } else {
                            // For any other status code the server message is shown as a toast and
                            // the status is passed to Utils.onSuccessCode.
                            BaseUtitlity.showToast(context,
                                    response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Cleared outside the on-screen check, so a response that arrives after the
                    // screen is gone still frees the flag.
                    isOnProcess = false;
                }

                // Failure, an empty body and a non-200 result each also clear the busy flag and
                // hide both spinners when on screen.
                @Override
                public void onFailure(Call<GetFuelTransactionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, menuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    // Builds the transaction adapter with the loaded config and the market flag, wires the
    // recharge button, then starts the first load. It runs each time loadConfig delivers a config
    // while the activity is on screen.
    public void setList() {
        adapter = new FuelCardTransactionAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // Negative positions are action codes from the adapter. -1 requests the card PIN
                // with the clicked view, which getCardPin shares, or shows in a dialog when the
                // view is null; -2 opens the diesel pump finder URL in ActivityWebView.
                if (position == -1) {
                    getCardPin(view);
                } else if (position == -2) {
                    if (isMarket) {
                        Utils.trackEvent(mContextActivity, "Market Truck Diesel card Find Diesel Pump clicked", null, null, null, null);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("pageMode", "DIESEL_PUMPS");
                    bundle.putString("loadUrl", truck.getFindFuelBunksUrl());
                    Intent intent = new Intent(mContextActivity, ActivityWebView.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (transactions.size() > position) {
                    if (transactions.get(position).isHeader()) {
                        editDriver();
                    } else if (transactions.get(position).getEvent_type() != null && transactions.get(position).getEvent_type().equalsIgnoreCase("REFILL")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("transactionId", transactions.get(position).getId());
                        bundle.putBoolean("isMarketVehicle", isMarket);
                        Intent intent = new Intent(mContextActivity, ActivityFuelCardDieselFillDetails.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (transactions.get(position).getEvent_type() != null && transactions.get(position).getEvent_type().equalsIgnoreCase("RECHARGE")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("transactionId", transactions.get(position).getId());
                        bundle.putBoolean("isMarketVehicle", isMarket);
                        Intent intent = new Intent(mContextActivity, ActivityFuelCardTransactionDetails.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 987);
                    }
                }
            }
        }, config, isMarket);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // Hidden until a page loads. On a fleet card without a driver, the button opens the driver
        // editor instead of the recharge form.
        binding.btnGetStarted.setVisibility(View.GONE);
        binding.btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (truck.getDriverId() == null) {
                    if (!isMarket) {
                        editDriver();
                        return;
                    }
                }
                openPaymentForm(null);
            }
        });
        firstCall();
    }

    private void loadConfig() {
        // The adapter is built inside runOnUiThread and skipped when the activity is no longer on
        // screen, so in that case neither the list nor the first load exists.
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config configObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            config = configObject;
                            setList();
                        }
                    }
                });
            }
        });
    }

    // Shows the PIN dialog for the current truck. Any exception raised while showing it is
    // swallowed.
    private void openCardDetails() {
        try {
            if (isOnScreen) {
                FragmentViewFuelCardPin fragmentSimTrackingCreate = new FragmentViewFuelCardPin(truck);
                fragmentSimTrackingCreate.show(getSupportFragmentManager(), fragmentSimTrackingCreate.getTag());
            }
        } catch (Exception e) {

        }
    }

    // Starts payment for the order in trip. When CUSTOM_PG_FLOW is true (its default), the
    // serialized trip and the truck labels go to ActivityCustomPGFlow under request 9919, and
    // nothing starts if truck is null; otherwise CFPaymentService receives the order fields, the
    // user's saved name and number, INR as currency, and the trip's stage or "PROD" as
    // environment.
    private void openPayment(Trip trip) {
        if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", Boolean.TRUE)) {
            if (truck != null) {
                Bundle bundle = new Bundle();
                bundle.putString("body", GsonUtility.fromObjToStr(trip));
                bundle.putString("entityType", "FUEL_RECHARGE");
                bundle.putString("entityName", truck.getVehicleNumber());
                bundle.putString("entityMessage", truck.getFuelBrokerName());
                bundle.putString("money", trip.getOrderAmount());
                Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9919);
            }
        } else {
            CFPaymentService cfPaymentService = CFPaymentService.getCFPaymentServiceInstance();
            cfPaymentService.setOrientation(0);
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", trip.getAppId());
            inputParams.put("orderId", trip.getOrderId());
            inputParams.put("paymentModes", trip.getPaymentModes());
            inputParams.put("orderAmount", trip.getOrderAmount());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("orderNote", trip.getOrderNote());
            inputParams.put("customerName", mSharedPrefUtils.getValue("USER_NAME", ""));
            inputParams.put("customerPhone", mSharedPrefUtils.getValue("MOBILENUMBER", ""));
            inputParams.put("customerEmail", "cashfree-user-default-mail@mail.example");
            inputParams.put("notifyUrl", trip.getNotifyUrl());
            String env = trip.getStage() != null ? trip.getStage() : "PROD";
            cfPaymentService.doPayment(this, inputParams, trip.getCfToken(), env);
        }
    }

    // Logs the recharge start, copies the activity's broker and truck ids onto truck, and opens
    // the recharge fragment prefilled with presetAmount, which may be null. A prior successful
    // load must have set truck.
    private void openPaymentForm(String presetAmount) {
        if (isMarket) {
            sendEvent("Market Truck Diesel card Recharge Initiated", null, truck, mContextActivity);
        } else {
            sendEvent("Single Truck Diesel Card Recharge Initiated", null, truck, mContextActivity);
        }
        truck.setFuelBrokerId(fuelBrokerId);
        truck.setId(Utils.convertStingToLong(truckId));
        FragmentFuelCardRecharge fragment = new FragmentFuelCardRecharge(
                truck,
                new PodImageInterFace() {
                    @Override
                    public void onTripUpdate(Trip trip) {
                        mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                        rewardAmountUsed = trip.getRewardAmountUsed();
                        rechargeAmount = trip.getOrderAmount();
                        if (Utils.convertStingToDouble(rechargeAmount) > 0) {
                            openPayment(trip);
                        } else {
                            openSaveAmount();
                            firstCall();

                        }
                    }

                    @Override
                    public boolean callComplete() {
                        return false;
                    }
                }
                , presetAmount, config, isMarket);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    // Opens the recharge success dialog for the current truck. Any exception raised while showing
    // it is swallowed.
    private void openRechargeSuccess() {
        try {
            FragmentFuelCardRechargeSuccess fragmentSimTrackingCreate = new FragmentFuelCardRechargeSuccess(truck);
            fragmentSimTrackingCreate.show(getSupportFragmentManager(), fragmentSimTrackingCreate.getTag());
        } catch (Exception e) {

        }
    }

    // Shows the savings banner only when rewardAmountUsed parses to more than zero. A tap on the
    // banner hides it again.
    private void openSaveAmount() {
        if (rewardAmountUsed != null && Utils.convertStingToFloat(rewardAmountUsed) > 0) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.rewardAmount.setText(mContextActivity.getResources().getString(R.string.you_saved) + "\n" + Utils.getPrice("" + rewardAmountUsed, mContextActivity));
        }

    }

    // Reloads the passbook and logs a failure event with the amount, the message and the driver
    // fields. It then opens ActivityPaymentSuccess in Failed mode, and a null message is replaced
    // by the fixed failure text.
    private void paymentFailed(String msg) {
        firstCall();
        Intent intent = new Intent(mContextActivity, ActivityPaymentSuccess.class);
        Bundle bundle = new Bundle();
        if (msg == null) {
            msg = "Transaction Failed !";
        }
        try {
            JSONObject data = new JSONObject();
            data.put("recharge_amount", rechargeAmount);
            data.put("error_message", msg);
            data.put("driver_id", truck.getDriverId());
            data.put("driver-name", truck.getDriverName());
            data.put("driver-number", truck.getDriverNumber());
            if(isMarket) {
                sendEvent("Market Truck Diesel Card Recharge Payout Failed", data, truck, mContextActivity);
            }else {
                sendEvent("Single Truck Diesel Card Recharge Payout Failed", data, truck, mContextActivity);
            }
        } catch (Exception e) {

        }
        bundle.putString("MESSAGE", msg);
        bundle.putString("MODE", "Failed");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Adds the truck's id, number, broker, balance and counts to data, creating data when it is
    // null, and sends the same payload to Utils.trackEvent and Utils.trackInternalEvent. A null
    // truck throws inside the try, so the event is dropped without any error.
    public static void sendEvent(String eventName, JSONObject data, Truck truck, Context contextActivity) {
        try {
            if (data == null) {
                data = new JSONObject();
            }
            data.put("vehicle id", truck.getId());
            data.put("vehicle_number", truck.getVehicleNumber());
            data.put("card_provider_name", truck.getFuelBrokerName());
            data.put("card_balance", truck.getFuelCardBalance());
            data.put("count_of_recharges", truck.getCountOfRecharges());
            data.put("count_of_consumptions", truck.getCountOfConsumptions());
            Utils.trackEvent(contextActivity, eventName, data, null, null, null);
            Utils.trackInternalEvent(contextActivity, eventName, data);
        } catch (Exception e) {

        }
    }


    // Enables the recharge button and updates the header. With more than the header row it shows
    // the vehicle number in the toolbar; with only the header row it shows the empty-state
    // cashback text, broker logo, optional video button and large broker image.
    private void setDetails(GetFuelTransactionResponse passbookDetails) {
        binding.btnGetStarted.setEnabled(true);
        binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        binding.playButton.setVisibility(View.GONE);
        if (transactions.size() > 1) {
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.diesel_card));
            if (isMarket) {
                binding.customToolBar.subMessageTitle.setText(truck.getVehicleNumber());
            } else {
                // Fleet vehicle numbers are formatted through Utils.getTruckString, while market
                // cards show the fixed label as it is. Only fleet cards reveal the logo and the
                // subtitle.
                binding.customToolBar.subMessageTitle.setText(Utils.getTruckString(truck.getVehicleNumber()));
            }
            if (!isMarket) {
                binding.customToolBar.logoIvHeader.setVisibility(View.VISIBLE);
                binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);
            }
        } else {
            binding.customToolBar.logoIvHeader.setVisibility(View.GONE);
            binding.saveTv.setText(passbookDetails.getResponse().getCashBackText());
            binding.customToolBar.subMessageTitle.setVisibility(View.GONE);
            if (passbookDetails.getResponse().getS3UrlForImage() != null) {
                ImageUtils.setImage(mContextActivity, passbookDetails.getResponse().getS3UrlForImage().getSmall(), binding.customToolBar.logoIvHeader, 100);
            }
            // The video button appears only for a non-blank link. Its click opens the link in
            // FragmentYoutube, whose button callback does nothing here.
            if (passbookDetails.getResponse().getS3LinkForVideo() != null && passbookDetails.getResponse().getS3LinkForVideo().trim().length() > 0) {
                binding.playButton.setVisibility(View.VISIBLE);
                binding.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentYoutube fragmentFeedbackDialog = new FragmentYoutube(passbookDetails.getResponse().getS3LinkForVideo(), getResources().getString(R.string.buy_diesel), new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean isPositive) {

                            }
                        });
                        fragmentFeedbackDialog.show(getSupportFragmentManager(), fragmentFeedbackDialog.getTag());
                    }
                });
            } else {
                binding.playButton.setVisibility(View.GONE);
            }
            // The large broker image is loaded only when the response provides both the image
            // object and its large URL.
            if (passbookDetails.getResponse().getS3UrlForImage() != null && passbookDetails.getResponse().getS3UrlForImage().getLarge() != null) {
                ImageUtils.setImage(mContextActivity, passbookDetails.getResponse().getS3UrlForImage().getLarge(), binding.brockerLargeIv, 400);
            }
        }
    }

    // Waits 400 ms and then, if still on screen, shows the savings banner and reloads. When the
    // list held at most the header row, the success-dialog flag is set first, so the reload's
    // success handler opens that dialog.
    private void startTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    openSaveAmount();
                    if (transactions != null && transactions.size() < 2) {
                        openFuelCardRechargeSuccess = true;
                    }
                    firstCall();
                }
            }
        }, 400);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the in-app payment screen. A cancelled result or missing data does nothing.
        if (requestCode == 9919) {
            if (resultCode == RESULT_OK && data != null) {
                mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                Bundle bundle = data.getExtras();
                // Only a txStatus of SUCCESS (in any letter case) counts as paid. Any other value
                // goes to paymentFailed with txMsg when it is present.
                if (bundle.containsKey("txStatus") && bundle.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                    try {
                        JSONObject json = new JSONObject();
                        if (bundle.containsKey("paymentMode")) {
                            json.put("payment_mode", bundle.getString("paymentMode"));
                        }
                        if (bundle.containsKey("referenceId")) {
                            json.put("transaction_id", bundle.getString("referenceId"));
                        }
                        json.put("driver_id", truck.getDriverId());
                        json.put("driver-name", truck.getDriverName());
                        json.put("driver-number", truck.getDriverNumber());
                        json.put("recharge_amount", rechargeAmount);
                        if(isMarket) {
                            sendEvent("Market Truck Diesel Card Recharge Payout Success", json, truck, mContextActivity);
                        }else {
                            sendEvent("Single Truck Diesel Card Recharge Payout Success", json, truck, mContextActivity);
                        }
                    } catch (Exception e) {

                    }
                    // Stores PAY_MENT_SUCCESS and shows the animation screen with the amount, for
                    // example "Payment of  ₹500 successful" for 500. It then starts the delayed
                    // reload, and the animation's return under request 76 reloads once more.
                    mSharedPrefUtils.saveValue("PAY_MENT_SUCCESS", Boolean.TRUE);
                    String amounts = "Payment of  " + "\u20B9" + rechargeAmount + " successful";
                    Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isGifCardCheckNeed", true);
                    bundle1.putString("MESSAGE", amounts);
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, 76);
                    startTimer();

                } else {
                    if (bundle.containsKey("txMsg")) {
                        paymentFailed(bundle.getString("txMsg"));
                    } else {
                        paymentFailed(null);
                    }
                }
            }
        } else if (requestCode == 8765) {
            finish();
        } else if (requestCode == 76) {
            firstCall();
        } else if (requestCode == 987) {
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("rechargeAmount")) {
                openPaymentForm(data.getExtras().getString("rechargeAmount"));
            }
        }
    }

    // Sends the given driver id for the current truck, using simple_truck_update when
    // Utils.isSimpleKhataUser holds and update_truck otherwise. A 200 or 202 status reloads the
    // passbook, and other codes show the server message.
    private void updateTruck(String driverId) {
        try {
            HashMap<String, String> body = new HashMap<>();
            body.put("driverId", driverId);
            Call<CreateTruckResponse> listCall = null;
            if (Utils.isSimpleKhataUser(mContextActivity)) {
                listCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).simple_truck_update(body, "" + truck.getId());
            } else {
                listCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).update_truck(body, "" + truck.getId());
            }
            listCall.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            firstCall();
                        } else {
                            BaseUtitlity.showToast(context,
                                    response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        }catch (Exception e){}
    }

    // Market cards open FragmentCreateMarkeDieselCard with the broker id and the current driver
    // number, and reload after either button. Fleet cards open FragmentSimTrackingCreate for the
    // truck and, on a selection, log a driver-change event built from the selected truck before
    // reloading.
    public void editDriver() {
        if(isMarket) {
            sendEvent("Market Truck Diesel card Holder Edit Initiated", null, truck, mContextActivity);
            FragmentCreateMarkeDieselCard fragmentSimTrackingCreate = new FragmentCreateMarkeDieselCard(new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isPositive) {
                    firstCall();
                }
            }, fuelBrokerId, truck.getDriverNumber());
            fragmentSimTrackingCreate.show(getSupportFragmentManager(), fragmentSimTrackingCreate.getTag());
        }else {
            FragmentSimTrackingCreate fragmentSimTrackingCreate = new FragmentSimTrackingCreate(new AddTruckInterFace() {
                @Override
                public void onSelect(Truck truck1) {
                    try {
                        JSONObject data = new JSONObject();
                        if (truck1 != null) {
                            data.put("driver_id", truck1.getDriverId());
                            data.put("driver-name", truck1.getDriverName());
                            data.put("driver-number", truck1.getDriverNumber());
                        }
                        // The event is built from the selected truck rather than the field. A null
                        // selection makes sendEvent drop the event, but the reload below still
                        // runs.
                        sendEvent("Single Truck Diesel Card Driver Changed", data, truck1, mContextActivity);
                    } catch (Exception e) {

                    }
                    firstCall();
                }
            }, truck, true);
            fragmentSimTrackingCreate.show(getSupportFragmentManager(), fragmentSimTrackingCreate.getTag());
        }
    }

    public void getCardPin(View view) {
        // The busy flag is set before the request, so scroll paging and refresh wait until the PIN
        // call finishes on any outcome. A passbook load already in flight keeps the flag until it ends.
        final boolean ownsBusyFlag = !isOnProcess;
        isOnProcess = true;
        try {
            // The PIN request marks market cards with flag 1 and fleet cards with 0.
            int truckFlag = 0;
            if (isMarket) {
                truckFlag = 1;
            }
            RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_card_pin(fuelBrokerId, truckId, truckFlag).enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (ownsBusyFlag) {
                        isOnProcess = false;
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (ownsBusyFlag) {
                        isOnProcess = false;
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (ownsBusyFlag) {
                        isOnProcess = false;
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (ownsBusyFlag) {
                        isOnProcess = false;
                    }
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // The PIN is stored on truck so that share or the PIN dialog can read
                            // it. A non-null view shares the card details, while a null view opens
                            // the PIN dialog.
                            truck.setPin(response.getResponse().getPin());
                            if (view != null) {
                                share(view);
                            } else {
                                openCardDetails();
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity,
                                    response.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    // Builds a share text with the driver's mobile number, the PIN and the card balance, adding
    // the truck number for fleet cards only. It hands that text to ImageShare, and truck must
    // already hold the PIN fetched by getCardPin.
    public void share(View view) {
        if(isMarket) {
            Utils.trackEvent(mContextActivity, "Market Truck Diesel card Shared", null, null, null, null);
        }

        String shareString;
        if(isMarket) {
            shareString = "Mobile number and OTP based Diesel\n" +
                    "Mobile number - " + truck.getDriverNumber() + "\n" +
                    "PIN - " + truck.getPin() + "\n" +
                    "Card Balance - " + truck.getFuelCardBalance();
        }else {
            shareString = "Mobile number and OTP based Diesel\n" +
                    "Mobile number - " + truck.getDriverNumber() + "\n" +
                    "Truck number - " + truck.getVehicleNumber() + "\n" +
                    "PIN - " + truck.getPin() + "\n" +
                    "Card Balance - " + truck.getFuelCardBalance();
        }
        new ImageShare(mContextActivity, null, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                if (isOnScreen) {
                    try {
                        JSONObject data = new JSONObject();
                    } catch (Exception e) {

                    }
                }
            }
        }, shareString, null);
    }
}
