/*
 * Shows the wallet passbook: a paged list of wallet transactions topped by a balance row, plus
 * wallet details, with pull-to-refresh, infinite scroll and a recharge button. Setup waits for the
 * app config: loadConfig fetches it, and setViews then builds the toolbar, adapter and listeners
 * and starts the first load through firstCall. getData and getWalletInfo share the isOnProcess and
 * isOnScreen flags with the base activity. Paging state lives in currentPage, isFirstPage and
 * hasMorePages. A successful recharge sets a shared-preference flag that onResume checks, so the
 * passbook reloads on return.
 */
package com.cydaren.app.ui.activities.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.wallet.WalletTransactionHistoryAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.WalletTransaction;
import com.cydaren.app.datamodels.reponse.GetWalletResponse;
import com.cydaren.app.datamodels.reponse.GetWalletTransactionResponse;
import com.cydaren.app.datamodels.reponse.Wallet;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.reports.WalletReportActivity;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityWalletTransactionsBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The screen can be opened through deep links on a custom scheme and on http and https web URLs.
 */
@DeepLink({"cargoapp://app.cargoledger.example/wallet-passbook",
        "https://app.cargoledger.example/wallet-passbook"  ,
        "http://app.cargoledger.example/wallet-passbook"
})

public class ActivityWalletTransactions extends BaseActivity {

    ActivityWalletTransactionsBinding binding;
    LinearLayoutManager layoutManager;
    WalletTransactionHistoryAdapter historyAdapter;
    // Cleared once the server reports that the last page has been fetched; the scroll listener
    // checks it before loading more.
    boolean hasMorePages = true;
    // Holds the next page to request: reset to 1 for a first-page load and advanced after each
    // successful page response.
    int currentPage = 1;
    // True for a refresh or the initial load, false for a scroll-triggered load; it picks the
    // spinner type and whether paging restarts.
    boolean isFirstPage = true;
    // Index 0 holds the synthetic balance header after the first page arrives; the server's
    // transactions follow it.
    ArrayList<WalletTransaction> transactionList = new ArrayList<>();
    String walletBalance;
    Config appConfig;
    // Both flags come from the launch bundle and are consumed once, after the first successful
    // passbook response.
    boolean openRechargeOnLoad = false;
    boolean fromCreate = false;
    AlertDialog walletCreatedDialog;
    // Keeps the passbook page event to one per activity instance, even across refreshes.
    boolean passbookTracked = false;
    int totalCount;
    // Built when the first page arrives and reused by the help button and the wallet report
    // launch; it stays null until then.
    JSONObject trackingParams;

    // Launches the recharge screen. On RESULT_OK with data, it reads a JSON trip from the extras
    // and sends it on to payment.
    private ActivityResultLauncher<Intent> pickCreateExpense = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && null != result.getData()) {
                    Bundle extras = result.getData().getExtras();

                    // Marks the screen for reload so checkRefreshNeed in onResume triggers
                    // firstCall once control comes back.
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    Trip trip = GsonUtility.getInstance().fromJson(extras.getString("trip"), new TypeToken<Trip>() {
                    }.getType());

                    openPayment(trip);
                }
            }
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is set here from the view binding, not from contentViewId.
        binding = ActivityWalletTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // View setup is deferred until the config arrives, because setViews reads the wallet
        // terminology and help link from it.
        loadConfig();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int contentViewId() {
        // Returns -1 because the layout comes from the binding in onCreate.
        return -1;
    }

    @Override
    protected void viewInitialized() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the config has loaded, historyAdapter is still null, so any refresh this triggers
        // does nothing in firstCall.
        checkRefreshNeed();
    }

    void setViews() {
        if (null != binding && binding.customToolBar != null) {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.colour_fdc27b));

            // Uses appConfig without a null check; loadConfig only calls this after assigning it.
            binding.customToolBar.messageTitle.setText(appConfig.getWallet_terminology() + " Passbook");
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            // The launch flags are read before firstCall below, so they are set when the first
            // response is handled.
            if (intentBundle != null) {
                fromCreate = intentBundle.getBoolean("fromCreate");
                openRechargeOnLoad = intentBundle.getBoolean("openRecharge");
            }
            // The help button appears only when a non-blank help link is configured; otherwise it
            // keeps its layout visibility.
            if (null != appConfig && null != appConfig.getWalletConfig() && null != appConfig.getWalletConfig().getHelpLink()
                    && appConfig.getWalletConfig().getHelpLink().trim().length() > 0) {
                binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
                binding.customToolBar.buttonToolBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Utils.trackEvent(mContextActivity, "Wallet Passbook Help clicked", trackingParams);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", appConfig.getWalletConfig().getHelpLink());
                        Intent i = new Intent(mContextActivity, ActivityWebView.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });

            }
            historyAdapter = new WalletTransactionHistoryAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    // -3 is the adapter's signal to open the wallet report
                    if (position == -3) {
                        Intent intent = new Intent(mContextActivity, WalletReportActivity.class);
                        Bundle bundle = new Bundle();
                        if (null != trackingParams) {
                            bundle.putString("jsonObject", trackingParams.toString());
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            // Keeps the returned manager; the scroll listener reassigns it from the RecyclerView
            // on each scroll event.
            layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, historyAdapter);
            binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(
                    mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));

            // Infinite scroll: the next page loads when the final row is fully visible. With the
            // header plus 10 transactions, the list size is 11, so position 10 triggers it.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // Ignores scroll events while the activity is not on screen.
                    if (!isOnScreen)
                        return;
                    if (hasMorePages && !isOnProcess) {
                        layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                        if (layoutManager != null
                                && layoutManager.findLastCompletelyVisibleItemPosition() == transactionList.size() - 1) {
                            // Marks this as a continuation load so getData keeps currentPage and
                            // shows the footer progress, not the pull spinner.
                            isFirstPage = false;
                            getData();
                        }
                    }
                }
            });
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400,
                    R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary,
                    R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh while a request is in flight is dropped.
                    if (!isOnProcess)
                        firstCall();
                }
            });

            binding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recharge();
                }
            });

            firstCall();
        }
    }

    // Polls while the wallet asks for a balance reload. After 10 seconds it calls getWalletInfo,
    // which calls back here with the new wallet, so polling repeats every 10 seconds until the
    // flag is false or the screen is left.
    private void checkWalletApiRefreshNeeded(Wallet wallet) {

        if (null != wallet && wallet.isReloadWalletBalance()) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen)
                        getWalletInfo();
                }
            }, 10000);
        }
    }


    // Reloads when any of the refresh flags in shared preferences is set; the flags are read here,
    // not cleared.
    private void checkRefreshNeed() {
        if (mSharedPrefUtils.getValue("WALLET_REFRESH_NEED", false) ||
                mSharedPrefUtils.getValue("WALLET_REFRESH_NEED", false) ||
                mSharedPrefUtils.getValue("REFRESH_NEED", false)) {
            firstCall();
        }
    }

    // Fetches one page of 10 passbook entries. Only one request runs at a time, guarded by
    // isOnProcess, and each callback path resets that flag.
    private void getData() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            // An offline check while idle stops the pull spinner; a call blocked by an in-flight
            // request leaves that request's progress indicators alone.
            if (!isOnProcess)
                binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        if (isFirstPage) {
            binding.swipeRefreshLayout.setRefreshing(true);
        } else {
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        }
        try {

            // A first-page load restarts paging, so a refresh fetches page 1 again rather than the
            // next unread page.
            if (isFirstPage) {
                currentPage = 1;
            }
            Call<GetWalletTransactionResponse> api = RetrofitWebConnector.getConnector(mSharedPrefUtils).wallet_passbook(currentPage, 10);
            api.enqueue(new RetroCustumCallBack<GetWalletTransactionResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetWalletTransactionResponse response) {
                    if (isOnScreen) {
                        // Both 200 and 202 count as success; other codes show the server message
                        // and pass the status to Utils.onSuccessCode.
                        if (response.getStatus().getCode() == 200 ||
                                response.getStatus().getCode() == 202) {
                            if (null != response.getResponse()) {

                                // currentPage now points to the next page to request
                                if ((currentPage++) >= response.getResponse().getMaxPageCount()) {
                                    hasMorePages = false;
                                } else {
                                    hasMorePages = true;
                                }
                                totalCount = response.getResponse().getTotalCount();
                                // currentPage was just incremented, so subtracting 1 gives the
                                // page that was fetched; page 1 starts a new list, so a refresh
                                // does not duplicate rows.
                                if ((currentPage - 1) == 1){
                                    walletBalance = response.getResponse().getWalletBalance();
                                    transactionList = new ArrayList<>();
                                    // A synthetic row marked as header carries the wallet balance
                                    // as its amount, so the adapter can draw the balance above the
                                    // transactions.
                                    WalletTransaction balance = new WalletTransaction();
                                    balance.setTransactionAmount(response.getResponse().getWalletBalance());
                                    balance.setHeader(true);

                                    transactionList.add(balance);
                                    if(!passbookTracked){
                                        passbookTracked = true;
                                        try {
                                            trackingParams = new JSONObject();
                                            trackingParams.put("count_of_entries", totalCount);
                                            trackingParams.put("wallet_balance", balance.getTransactionAmount());
                                            Utils.trackEvent(mContextActivity, "Wallet Passbook page", trackingParams);
                                        } catch (Exception ex) {
                                        }
                                    }

                                }
                                // Later pages are appended to the same list, and the adapter gets
                                // the whole list each time.
                                transactionList.addAll(response.getResponse().getTransactions());
                                historyAdapter.setData(transactionList);
                            }
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            binding.loadMoreProgress.setVisibility(View.GONE);
                        }

                        // Only one of these runs, and only once: a requested recharge wins over
                        // the wallet-created dialog, and each flag is cleared before acting.
                        if(openRechargeOnLoad) {
                            openRechargeOnLoad = false;
                            recharge();
                        } else if (fromCreate) {
                            fromCreate = false;
                            showWalletCreatedDialog();
                        }
                        // This is reset only inside the isOnScreen branch, after the response has
                        // been handled.
                        isOnProcess = false;
                    }
                }

                @Override
                public void onFailure(Call<GetWalletTransactionResponse> call, Throwable t) {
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
                protected void onSuccessStatusNon200(int responseCode, String message) {
                    super.onSuccessStatusNon200(responseCode, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.loadMoreProgress.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    // Runs only after setViews has created the adapter. It restarts paging and refreshes the
    // wallet details in parallel.
    public void firstCall() {
        if (historyAdapter != null) {
            isFirstPage = true;
            getData();
            getWalletInfo();
        }
    }

    // Fetches the wallet object for the adapter and starts balance polling when the server asks
    // for it. Unlike getData, it has no in-flight guard.
    private void getWalletInfo() {
        if (!Utils.checkInternet(mContextActivity)) {
            return;
        }
        try {
            Call<GetWalletResponse> api = RetrofitWebConnector.getConnector(mSharedPrefUtils).get_wallet();
            api.enqueue(new RetroCustumCallBack<GetWalletResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetWalletResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 ||
                                response.getStatus().getCode() == 202) {
                            Wallet wallet = response.getResponse();
                            // On a 200 or 202 status, the adapter gets the wallet even if it is
                            // null; checkWalletApiRefreshNeeded then does nothing for a null
                            // wallet.
                            historyAdapter.setWallet(wallet);
                            checkWalletApiRefreshNeeded(wallet);
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetWalletResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String message) {
                    super.onSuccessStatusNon200(responseCode, message);

                }
            });
        } catch (Exception e) {
        }
    }

    // Hands the trip from the recharge result to the payment screen: the serialized trip goes in
    // as the body, with entity type WALLET and the trip's order amount as the money.
    private void openPayment(Trip trip) {

        Bundle bundle = new Bundle();
        bundle.putString("body", GsonUtility.fromObjToStr(trip));
        bundle.putString("entityType", "WALLET");
        bundle.putString("entityMessage", "");
        bundle.putString("money", trip.getOrderAmount());
        Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);

        intent.putExtras(bundle);
        // Started with request code 9919 through the older result API, unlike the recharge
        // launcher above.
        startActivityForResult(intent, 9919);

    }

    private void loadConfig() {
        // The callback may arrive off the main thread, so the view work below is posted to the UI
        // thread.
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(@NonNull final Config config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A config that arrives after the screen has gone is dropped, so setViews
                        // never runs for that instance.
                        if (isOnScreen) {
                            appConfig = config;
                            setViews();
                        }
                    }
                });

            }
        });
    }

    private void recharge(){
        Intent intent = new Intent(mContextActivity, ActivityWalletRecharge.class);
        pickCreateExpense.launch(intent);
    }

    // Shown once after a wallet is created. It offers recharge or skip, and the message text comes
    // from the wallet config.
    void showWalletCreatedDialog() {
        View v = View.inflate(this, R.layout.wallet_created_success, null);
        TextView tv = v.findViewById(R.id.message_tv);
        if (null != tv) {
            if (null != appConfig && null != appConfig.getWalletConfig())
                tv.setText(appConfig.getWalletConfig().getSuccessMessage().replaceAll("#joiningCashbackAmount", appConfig.getWalletConfig().getJoiningCashbackAmount()));
        }
        MaterialButton materialButton = v.findViewById(R.id.btn_recharge_wallet);
        materialButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Recharge is launched before dismissing; the debounced listener keeps repeated
                // taps from starting several recharge screens.
                recharge();
                walletCreatedDialog.dismiss();
            }
        });

        MaterialButton skip = v.findViewById(R.id.btn_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletCreatedDialog.dismiss();
            }
        });
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                R.style.AlertDialogTheme);
        builder.setView(v);
        // The dialog reference is set from show(), before any button click can run, so both click
        // handlers can dismiss it.
        walletCreatedDialog = builder.show();
    }
}
