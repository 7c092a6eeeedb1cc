/*
 * Shows a rewards grid headed by a wallet-balance item, and sends the user into the payment flows
 * that the app config enables. onCreateView inflates the binding and starts an asynchronous config
 * load. When the config arrives on the UI thread, setButtons reads the fragment arguments, builds
 * paymentTypes from config flags, wires pull-to-refresh, creates the adapter and grid, and only
 * then calls firstCall to fetch the wallet and the gift boxes. The network callbacks share
 * isOnProcess and the swipe spinner, and they check isOnScreen before touching views. onResume
 * reloads when other screens have set one of four preference flags. First-time payers see an
 * education screen, and a result launcher continues to the target screen on RESULT_OK.
 */
package com.cydaren.app.ui.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.rewards.RewardsAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Reward;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.GetGiftBoxResponse;
import com.cydaren.app.datamodels.reponse.GetWalletResponse;
import com.cydaren.app.datamodels.reponse.Wallet;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.fastag.ActivityFasTagIntro;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.fuel_cards.ActivityDieselCashBack;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardIntro;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivitySelectCustomerToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorToPay;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.rewards.ActivityScratch;
import com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentPaymentsBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentPayments extends FragmentBase {

    Context context;
    BaseActivity activity;
    FragmentPaymentsBinding binding;
    RewardsAdapter rewardsAdapter;
    SharedPrefUtils prefs;
    Config config;
    boolean showRewards = false;
    /**
     * Null until the first wallet response with status 200 or 202, then replaced by each later
     * successful response.
     */
    public Wallet wallet;
    /**
     * Read from the "giftId" argument in setButtons; newInstance puts only "deepLinkMode", so it
     * stays null unless the caller adds that key to the arguments.
     */
    String giftId = null;
    /**
     * Filled by setButtons in a fixed order (pay_driver, pay_supplier, pay_shop, fuel_card,
     * fastag); these strings are the same keys that gotoPayment dispatches on.
     */
    public ArrayList<String> paymentTypes = new ArrayList<>();
    /**
     * Once loaded, index 0 is the header item and the gift boxes follow; the span lookup and the
     * click handler index into this list, so it must match the data given to rewardsAdapter.
     */
    ArrayList<Reward> rewards = new ArrayList<>();
    /**
     * Makes the "Rewards_tab_opened" analytics event fire once per fragment instance, not on every
     * reload.
     */
    boolean rewardsTracked = false;

    /**
     * Result of the payment education screen started by payShop; RESULT_OK continues to shop
     * selection, and any other result leaves the user here.
     */
    private ActivityResultLauncher<Intent> gotoShopPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent intent = new Intent(context, ActivitySelectShopToPay.class);
                    startActivity(intent);
                }
            });

    /**
     * Same pattern as gotoShopPay, for payDriver: RESULT_OK from the education screen opens bulk
     * driver payout selection.
     */
    private ActivityResultLauncher<Intent> gotoDriverPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent intent = new Intent(context, ActivityBulkPayoutDriverSelection.class);
                    startActivity(intent);
                }
            });

    /**
     * Same pattern, for paySupplier: RESULT_OK opens vendor selection.
     */
    private ActivityResultLauncher<Intent> gotoSupplierPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent intent = new Intent(context, ActivitySelectVendorToPay.class);
                    startActivity(intent);
                }
            });

    /**
     * A null param still sets an empty Bundle, so getArguments() is non-null later and setButtons
     * just finds no "deepLinkMode".
     */
    public static FragmentPayments newInstance(String param1) {
        FragmentPayments fragment = new FragmentPayments();
        Bundle args = new Bundle();
        if (param1 != null) {
            args.putString("deepLinkMode", param1);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPaymentsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        // The host activity must be a BaseActivity or this cast throws; loadConfig uses it to post
        // work to the UI thread.
        activity = (BaseActivity) context;
        prefs = SharedPrefUtils.getInstance(context);
        // The rest of the setup waits for the config callback, so the list and the refresh handler
        // do not exist yet when this returns.
        loadConfig();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view; the network callbacks check isOnScreen before
        // they use it.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isOnScreen) {
            checkRefreshNeed();
        }
    }

    /**
     * Any one of the four flags triggers a single reload, and all four are cleared before it, so
     * the next resume does not reload again; for example, only WALLET_REFRESH_NEED true clears all
     * four and calls firstCall once.
     */
    private void checkRefreshNeed() {
        if (prefs.getValue("REFRESH_NEED_LEDGER", false) || prefs.getValue("WALLET_REFRESH_NEED", false) ||
                prefs.getValue("REFRESH_NEED", false) || prefs.getValue("HOME_GRID_REFRESH_NEED", false)) {
            prefs.saveValue("REFRESH_NEED_LEDGER", false);
            prefs.saveValue("REFRESH_NEED", false);
            prefs.saveValue("WALLET_REFRESH_NEED",false);
            prefs.saveValue("HOME_GRID_REFRESH_NEED",false);
            firstCall();
        }
    }

    /**
     * Both requests are enqueued independently and each sets isOnProcess, so whichever finishes
     * first clears it while the other may still be running.
     */
    private void firstCall() {
        getWalletInfo();
        getData();

    }

    /**
     * When the server marks the balance for reload, fetches the wallet again after 10000 ms; each
     * fetch re-runs this check, so polling repeats every 10 seconds while the flag stays set and
     * the fragment is on screen.
     */
    private void checkWalletApiRefreshNeeded(Wallet wallet) {
        if (isOnScreen && wallet!=null && wallet.isReloadWalletBalance()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fragment may leave the screen during the delay.
                    if(isOnScreen) {
                        getWalletInfo();
                    }
                }
            }, 10000);

        }
    }

    /**
     * Fetches the gift boxes and rebuilds the list as one header item carrying the wallet balance,
     * followed by every gift box.
     */
    private void getData() {
        // When offline no request is made, and only the spinner is stopped.
        if (Utils.checkInternet(context)) {
            isOnProcess = true;
            binding.swipeRefreshLayout.setRefreshing(true);
            try {

                RetrofitWebConnector.getConnector(prefs).
                        rewards().enqueue(new RetroCustumCallBack<GetGiftBoxResponse>(context, false, true, "", "") {
                            @Override
                            protected void onSuccessStatus200(GetGiftBoxResponse body) {
                                if (isOnScreen) {
                                    // A body status of 200 or 202 counts as success; any other
                                    // code shows the server message.
                                    if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                        if (body.getResponse() != null) {
                                            giftboxCount = body.getResponse().getGiftboxes().size();
                                            if(!rewardsTracked){
                                                rewardsTracked = true;
                                                try {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("count_of_unopened_rewards",body.getResponse().getUnopenedGiftboxCount());
                                                    jsonObject.put("count_of_total_rewards",body.getResponse().getTotalReward());
                                                    Utils.trackEvent(FragmentPayments.this.context, "Rewards_tab_opened", jsonObject,null,null,null);
                                                }catch (Exception e){
                                                }
                                            }
                                            binding.empty.setVisibility(View.GONE);
                                            if(giftboxCount<=0) {
                                                binding.empty.setVisibility(View.GONE);
                                            }else {
                                                binding.empty.setVisibility(View.GONE);
                                            }
                                            // A new list is built rather than the old one edited;
                                            // for example, 3 gift boxes give a list of 4, with the
                                            // header at position 0.
                                            rewards = new ArrayList<>();
                                            Reward header = new Reward();
                                            header.setAmount(body.getResponse().getWalletBalance());
                                            header.setHeader(true);
                                            rewards.add(header);
                                            rewards.addAll(body.getResponse().getGiftboxes());
                                            // rewardsAdapter is already set here because
                                            // setButtons creates it before calling firstCall.
                                            rewardsAdapter.setData(rewards);
                                            if (isOnScreen) {
                                                binding.swipeRefreshLayout.setRefreshing(false);
                                            }
                                        }
                                    } else {
                                        BaseUtitlity.showToast(context, body.getStatus().getMessage());
                                        // After the toast, the status is passed to
                                        // Utils.onSuccessCode for any further handling of the
                                        // non-success code.
                                        Utils.onSuccessCode(body.getStatus(), FragmentPayments.this.context);
                                    }
                                }
                                // Cleared even when off screen, so a later swipe is not blocked by
                                // a stale busy flag.
                                isOnProcess = false;
                            }

                            // Each failure path clears isOnProcess and stops the spinner, the same
                            // way the success path does.
                            @Override
                            public void onFailure(Call<GetGiftBoxResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                isOnProcess = false;
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            protected void onSuccessStatus200Null() {
                                isOnProcess = false;
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            protected void onSuccessStatusNon200(int code, String message) {
                                super.onSuccessStatusNon200(code, message);
                                isOnProcess = false;
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        });

            } catch (Exception e) {
            }
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Fetches the wallet record; unlike getData, it does nothing at all when offline, so it leaves
     * the spinner as it was.
     */
    private void getWalletInfo() {
        if (Utils.checkInternet(context)) {
            isOnProcess = true;
            binding.swipeRefreshLayout.setRefreshing(true);
            try {

                RetrofitWebConnector.getConnector(prefs).
                        get_wallet().enqueue(new RetroCustumCallBack<GetWalletResponse>(context, false, true, "", "") {
                            @Override
                            protected void onSuccessStatus200(GetWalletResponse body) {
                                // Cleared before the on-screen check, so the busy flag resets even
                                // if the view is gone.
                                isOnProcess = false;
                                if (isOnScreen) {
                                    if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                        wallet = body.getResponse();
                                        // Redraws every row after the wallet field is replaced.
                                        rewardsAdapter.notifyDataSetChanged();
                                        // May schedule the delayed reload when the response asks
                                        // for it.
                                        checkWalletApiRefreshNeeded(wallet);
                                    } else {
                                        BaseUtitlity.showToast(context, body.getStatus().getMessage());
                                        Utils.onSuccessCode(body.getStatus(), FragmentPayments.this.context);
                                    }
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            public void onFailure(Call<GetWalletResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                isOnProcess = false;
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            protected void onSuccessStatus200Null() {
                                isOnProcess = false;
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            protected void onSuccessStatusNon200(int code, String message) {
                                super.onSuccessStatusNon200(code, message);
                                isOnProcess = false;
                                if (isOnScreen) {
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        });

            } catch (Exception e) {
            }
        }
    }


    /**
     * The config callback posts to the UI thread before touching views; if the fragment is off
     * screen by then, the config is dropped, and setButtons and the first fetch do not run.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(context, new GetConfigInterface() {
            @Override
            public void onComplete(Config loaded) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            config = loaded;
                            setButtons();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs once the config has loaded; it must create rewardsAdapter before firstCall, because
     * both response handlers use the adapter.
     */
    private void setButtons() {
        if (getArguments() != null) {
            String param1 = getArguments().getString("deepLinkMode");
            giftId = getArguments().getString("giftId");
            // Matches "rewards" ignoring case; any other deep link value leaves showRewards false.
            if (param1 != null && param1.equalsIgnoreCase("rewards")) {
                showRewards = true;
            }

        }
        // With a null config no payment types are added, but the refresh handler, the adapter and
        // the first fetch are still set up.
        if (config != null) {

            if (config.getOnline_payments_config() != null && config.getOnline_payments_config().getPartyPaymentRequest() != null
                    && config.getOnline_payments_config().getPartyPaymentRequest().getShow() != null
                    && config.getOnline_payments_config().getPartyPaymentRequest().getShow().equalsIgnoreCase("1")) {
            }
            // Each type is added only when its show value equals "1" ignoring case; a null
            // section, a null show value or "0" leaves it out.
            if (config.getOnline_payments_config() != null && config.getOnline_payments_config().getDriverPayout() != null
                    && config.getOnline_payments_config().getDriverPayout().getShow() != null
                    && config.getOnline_payments_config().getDriverPayout().getShow().equalsIgnoreCase("1")) {
                paymentTypes.add("pay_driver");
            }
            if (config.getOnline_payments_config() != null && config.getOnline_payments_config().getSupplierPayout() != null
                    && config.getOnline_payments_config().getSupplierPayout().getShow() != null
                    && config.getOnline_payments_config().getSupplierPayout().getShow().equalsIgnoreCase("1")) {
                paymentTypes.add("pay_supplier");
            }
            if (config.getOnline_payments_config() != null && config.getOnline_payments_config().getShopPayout() != null
                    && config.getOnline_payments_config().getShopPayout().getShow() != null
                    && config.getOnline_payments_config().getShopPayout().getShow().equalsIgnoreCase("1")) {
                paymentTypes.add("pay_shop");
            }
            if (config.getFuel_card() != null && config.getFuel_card().getShow() != null
                    && config.getFuel_card().getShow().equalsIgnoreCase("1")) {
                paymentTypes.add("fuel_card");
            }
            if (config.getFastag_config() != null && config.getFastag_config().getShow() != null
                    && config.getFastag_config().getShow().equalsIgnoreCase("1")) {
                paymentTypes.add("fastag");
            }
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while a request is in flight is ignored, and firstCall is not run twice.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });
        rewardsAdapter = new RewardsAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {

                    // The bounds check guards against a stale position, and the header at index 0
                    // is never clickable.
                    if (rewards.size() > pos&&!rewards.get(pos).isHeader()) {
                        if (rewards.get(pos).isOpened()) {
                            // Among opened items, only fuel_card_cashback navigates, and only when
                            // both month-year and broker id are present; other opened types do
                            // nothing on click.
                            if(rewards.get(pos).getType()!=null&&rewards.get(pos).getType().equalsIgnoreCase("fuel_card_cashback")){
                                if(rewards.get(pos).getMonthYear()!=null&&rewards.get(pos).getBrokerId()!=null){
                                Intent intent = new Intent(context, ActivityDieselCashBack.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("montyYear",rewards.get(pos).getMonthYear());
                                bundle.putString("brokerId",rewards.get(pos).getBrokerId());
                                intent.putExtras(bundle);
                                startActivity(intent);}
                                else{
                                    BaseUtitlity.showToast(context,"montyYear or brokerId null");
                                }
                            }

                        } else {
                            // Unopened current or previous month cashback items go straight to the
                            // cashback screen; month-year and broker id are not checked here, so
                            // they may be put as null extras.
                            if((rewards.get(pos).getType()!=null&&rewards.get(pos).getType()
                                    .equalsIgnoreCase("current_month_cash_back")) || (rewards.get(pos).getType()!=null&&rewards.get(pos).getType()
                                    .equalsIgnoreCase("previous_month_cash_back"))){
                                Intent intent = new Intent(context, ActivityDieselCashBack.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("montyYear",rewards.get(pos).getMonthYear());
                                bundle.putString("brokerId",rewards.get(pos).getBrokerId());
                                // A failure while building the analytics event is ignored, so
                                // navigation still happens.
                                try{
                                         JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("brokerId",rewards.get(pos).getBrokerId());
                                        jsonObject.put("montyYear",rewards.get(pos).getMonthYear());
                                        Utils.trackEvent(context,"Diesel Cashback Page",jsonObject,null,null,null);
                                }catch (Exception e){

                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                           else{
                                // Any other unopened item opens the scratch screen with request
                                // code 987; onActivityResult reloads the list when that screen
                                // returns.
                                Intent intent = new Intent(context, ActivityScratch.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("gift_id", rewards.get(pos).getId());
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 987);
                            }
                        }
                    }
            }
        }, this, config);
        // Two-column grid.
        GridLayoutManager layoutManager = BaseUtitlity.setGridLayoutManager(context, binding.recyclerView, 2, rewardsAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                 // The header spans the full span count (2), and each gift box takes one column;
                 // header plus 3 boxes lays out as header, then boxes 1 and 2, then box 3.
                 return rewards.get(position).isHeader() ? layoutManager.getSpanCount() : 1;
            }
        });

        // Only now, with the adapter and the grid in place, do the first network loads start.
        firstCall();
    }



    int giftboxCount = 0;

    /**
     * type must be non-null or equalsIgnoreCase throws; it matches the keys built in setButtons,
     * ignoring case, and an unknown type does nothing.
     */
    public void gotoPayment(String type) {
        if (type.equalsIgnoreCase("fastag")) {
            fastTagPayment();
        } else if (type.equalsIgnoreCase("fuel_card")) {
            fuelPayment();
        } else if (type.equalsIgnoreCase("pay_shop")) {
            payShop();
        } else if (type.equalsIgnoreCase("pay_supplier")) {
            paySupplier();
        } else if (type.equalsIgnoreCase("pay_driver")) {
            payDriver();
        }
    }

    private void partyPayment() {
        // Opens customer selection directly, without the education step used by the other payout
        // types.
        Intent intent = new Intent(context, ActivitySelectCustomerToPay.class);
        startActivity(intent);
    }

    private void payDriver() {
        // A positive P2P_PAYMENTS_COUNT skips education; with 0 or no value, education runs first
        // and gotoDriverPay continues on RESULT_OK.
        if (prefs.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
            Intent intent = new Intent(context, ActivityBulkPayoutDriverSelection.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ActivityPaymentEducation.class);
            gotoDriverPay.launch(intent);
        }
    }

    private void paySupplier() {
        // Same rule as payDriver, with gotoSupplierPay continuing to vendor selection.
        if (prefs.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
            Intent intent = new Intent(context, ActivitySelectVendorToPay.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ActivityPaymentEducation.class);
            gotoSupplierPay.launch(intent);
        }
    }

    private void payShop() {
        // Same rule as payDriver, with gotoShopPay continuing to shop selection.
        if (prefs.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
            Intent intent = new Intent(context, ActivitySelectShopToPay.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ActivityPaymentEducation.class);
            gotoShopPay.launch(intent);
        }
    }

    private void fuelPayment() {
        // FUEL_INTRO defaults to false, so the intro screen shows until that flag is stored as
        // true.
        boolean onBoard = prefs.getValue("FUEL_INTRO", false); //completed onboarding once
        if (!onBoard) {
            Intent i = new Intent(context, ActivityFuelCardIntro.class);
            startActivity(i);
        } else {
            Intent i = new Intent(context, ActivityFuelCardVehicles.class);
            startActivity(i);
        }
    }

    private void fastTagPayment() {
        // With at least one stored self truck, goes straight to vehicle selection for recharge;
        // with 0 or no value, it shows the intro instead.
        boolean intro = SharedPrefUtils.getInstance(context).getValue("SELF_TRUCKS_COUNT", 0) > 0;
        if (intro) {
            Intent i = new Intent(context, ActivitySelectVehicleToFasTagReCharge.class);
            startActivity(i);
        } else {
            Intent i = new Intent(context, ActivityFasTagIntro.class);
            startActivity(i);
        }
    }

    public void recharge() {
        Intent intent = new Intent(context, ActivityWalletRecharge.class);
        // The recharge screen's result is handled by pickCreateExpense.
        pickCreateExpense.launch(intent);
    }

    /**
     * On RESULT_OK with data, flags REFRESH_NEED so the next onResume reloads, then parses the
     * "trip" extra from JSON into a Trip and starts payment.
     */
    private ActivityResultLauncher<Intent> pickCreateExpense = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        prefs.saveValue("REFRESH_NEED", true);
                        openPayment(GsonUtility.getInstance().fromJson(result.getData().getExtras().getString("trip"), new TypeToken<Trip>() {
                        }.getType()));
                    }
                }
            });

    /**
     * CUSTOM_PG_FLOW defaults to true; when it is stored false, nothing is opened. The trip goes
     * over as JSON in "body", with entity type WALLET and its order amount in "money".
     */
    private void openPayment(Trip trip) {
        boolean isCustomPme = prefs.getValue("CUSTOM_PG_FLOW", true);
        if (isCustomPme) {
            Bundle bundle = new Bundle();
            bundle.putString("body", GsonUtility.fromObjToStr(trip));
            bundle.putString("entityType", "WALLET");
            bundle.putString("entityMessage", "");
            bundle.putString("money", trip.getOrderAmount());
            Intent intent = new Intent(context, ActivityCustomPGFlow.class);
            intent.putExtras(bundle);
            // Request code 9919 has no branch in onActivityResult, so this screen's return
            // triggers no reload here.
            startActivityForResult(intent, 9919);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scratch screen's code (987) reloads the gift boxes, whatever resultCode it
        // returns.
        if (requestCode == 987) {
            getData();
        }
    }
}
