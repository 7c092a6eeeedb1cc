/*
 * Shows one payment transaction loaded from the server and reloads it on a timer until its payment
 * and payout reach a settled status. Setup runs in a fixed order: onCreate starts an asynchronous
 * config load, its callback stores the polling gap and help phone and calls setViews, and setViews
 * reads the intent or deep-link extras, wires the buttons and calls getData. Each successful
 * getData replaces transaction and entityId, redraws through setDetails,
 * setTransactionDetailStatus and setTitle, records analytics and may schedule the next reload. The
 * retry flows create a new payment order and open a payment screen. All network methods share the
 * isOnProcess busy flag, and a receipt-consent prompt appears at most once per activity instance.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.cydaren.app.adapters.payout.TransactionDetailsBankDetailsAdapter;
import com.cydaren.app.adapters.payout.TransactionTripAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.EntityTransactionDetails;
import com.cydaren.app.datamodels.reponse.GetTransactionResponse;
import com.cydaren.app.datamodels.reponse.GetUserOrgRevenueResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.fragments.home.FragmentHelpMore;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTransactionDetailsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Opened by deep links on three schemes. setViews reads the transaction_id and entity_type extras,
 * which match the path placeholders, whenever the intent carries is_deep_link_flag set to true.
 */
@DeepLink({"tpbook://app.example/transactions/{entity_type}/{transaction_id}",
        "https://app.example/transactions/{entity_type}/{transaction_id}",
        "http://app.example/transactions/{entity_type}/{transaction_id}"})
public class ActivityTransactionDetails extends BaseActivity {
    ActivityTransactionDetailsBinding binding;
    // Receipt-consent dialog. The Yes and No handlers in showReceiptDialog dismiss it through this
    // field, which is assigned when the dialog is shown, before either button can be tapped.
    AlertDialog dialog;
    // Latest server copy of the transaction, replaced on every successful getData. The render,
    // retry, share and tracking code all read it without a null check, so they run only after the
    // first load has filled it.
    Transaction transaction;
    BankDetails bankDetails;
    // Picks the endpoint in getData and the branches in every render method. It is always compared
    // case-insensitively, so "driver" and "Driver" behave the same.
    String entityType;
    // Comes from the extras at first, then getData overwrites it with the vendor, shop, driver or
    // customer id from each response. The retry and consent requests send this value.
    String entityId;
    String transactionId;
    // Starts equal to entityType and is upper-cased in setDetails, with Vendor becoming SUPPLIER
    // and Shop becoming KHATA_SHOP. The cancel and create-payment requests send it as the payee
    // type.
    String payeeType;
    // Seconds between reloads, taken from config. Zero disables polling, and openPayment sets it
    // back to zero. With a value of 5, checkRetry posts the next getData 5 * 1000 = 5000 ms later.
    int pollingTimeGap = 0;
    boolean fromPaymentSuccess = false;
    // Each id is created once per activity instance, so every create-payment request from this
    // screen sends the same formId. The cancel request uses its own separate id.
    private final UUID formId = UUID.randomUUID();
    private final UUID cancelAndRetryformId = UUID.randomUUID();
    // Launches the success animation screen. Its result callback is empty, so nothing here reacts
    // when that screen closes.
    private ActivityResultLauncher<Intent> successScreen = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

            });
    // canShowReceiptDialog limits the receipt prompt to one showing per activity instance, even
    // though getData runs again and again. receiptConsentGiven tells the dismiss listener whether
    // a button has already sent the answer.
    boolean canShowReceiptDialog = true;
    boolean receiptConsentGiven = false;
    // Cancels the current payment order, identified by transaction.getOrderId(), and when the
    // server accepts, reloads the transaction and starts a fresh payment order. Every callback
    // path clears isOnProcess; only the 200 path with a 200 or 202 body code goes on to the
    // reload.
    private void cancleRetryPaymnet() {
        isOnProcess = true;
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The entity id is sent under both the camelCase and the snake_case key. The payee
            // type, already normalised by setDetails, is sent as entityType.
            hashMap.put("entityId", entityId);
            hashMap.put("entity_id", entityId);
            hashMap.put("entityType", payeeType);
            hashMap.put("formId", cancelAndRetryformId);
            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).cancel_payment(hashMap, transaction.getOrderId());
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {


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
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);

                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {

                    isOnProcess = false;
                    if (isOnScreen) {

                        // A body code of 200 or 202 counts as success. Any other code shows the
                        // server message as a toast and passes the status to Utils.onSuccessCode.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {

                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        } else {
                            getData();
                            createPaymnetLink();

                        }
                    }
                }
            });

        } catch (Exception ignored) {
        }

    }
    // Shares a screenshot of the receipt card. The ImageShare is built only when the read/write
    // permission helper returns true for request code 943. Its selection callback records only an
    // "App Share" analytics event, and only while the screen is still showing.
    private void checkPermissions(Bitmap bm) {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 943)) {

            new ImageShare(mContextActivity, null, new ImageSelectInterFace() {
                @Override
                public void selectedIage(Attachment attachment) {

                    if (isOnScreen) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            Utils.trackEvent(mContextActivity, "App Share", jsonObject, null, null, null);

                        } catch (Exception ignored) {

                        }
                    }

                }
            }, "", bm);
        }

    }
    // Schedules one delayed reload when polling is enabled and the screen is showing. Each getData
    // response decides again whether to call this, so polling goes on one step at a time until the
    // statuses settle or pollingTimeGap becomes zero.
    private void checkRetry() {
        if (pollingTimeGap > 0 && isOnScreen) {
            // new Handler() binds to the calling thread's looper. The inner runOnUiThread makes
            // sure getData runs on the main thread either way.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {

                            ActivityTransactionDetails.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the user may have left the screen
                                    // during the delay.
                                    if (isOnScreen) {

                                        getData();
                                    }
                                }
                            });


                        }
                    },
                    pollingTimeGap * 1000);
        }

    }
    // Creates a new payment order that retries the current transaction, naming the old order as
    // its parent. On a 200 or 202 body code it hands the returned order to openPayment. The
    // request needs transaction and payeeType, so it is usable only after a load.
    private void createPaymnetLink() {

        isOnProcess = true;
        try {
            // This field copy holds only the name, number and holder. openPayment builds its own
            // copy, which also carries the bank id.
            bankDetails = new BankDetails();
            bankDetails.setBankName(transaction.getBankName());
            bankDetails.setAccNumber(transaction.getAccNumber());
            bankDetails.setAccHolderName(transaction.getAccHolderName());
            HashMap<String, Object> hashMap = new HashMap<>();
            // The payer is the saved FLEET_OWNER_ID converted to a long, with an empty string as
            // the fallback when nothing is saved.
            hashMap.put("payerId", Utils.convertStingToLong(mSharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
            hashMap.put("payeeId", entityId);
            hashMap.put("bankId", transaction.getBankId());
            hashMap.put("description", "Retry");
            hashMap.put("parentPaymentId", transaction.getOrderId());
            hashMap.put("payeeType", payeeType);
            hashMap.put("payerType", "USER");
            hashMap.put("paymentView", "Mobile");
            hashMap.put("formId", formId);
            HashMap<String, Object> hashMap1 = new HashMap<>();

            // One payment entry is built per trip detail, and each amount string is parsed as a
            // float. For example, two trips with amounts "1500" and "500" give [{amount:1500.0,
            // tripId:A}, {amount:500.0, tripId:B}].
            ArrayList<HashMap<String, Object>> hashMaps = new ArrayList<>();
            if (transaction.getTripDetails() != null && transaction.getTripDetails().size() > 0) {
                for (int i = 0; i < transaction.getTripDetails().size(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("amount", Utils.convertStingToFloat(transaction.getTripDetails().get(i).getTripAmount()));
                    map.put("tripId", transaction.getTripDetails().get(i).getTripId());
                    hashMaps.add(map);
                }
                hashMap.put("payments", hashMaps);
            } else {

                HashMap<String, Object> map = new HashMap<>();
                map.put("amount", transaction.getAmount());
                if (transaction.getTripId()!=null){

                    map.put("tripId", transaction.getTripId());
                }
                hashMaps.add(map);
                hashMap.put("payments", hashMaps);
            }


            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_initiate(hashMap);
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {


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
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);

                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {

                    isOnProcess = false;
                    if (isOnScreen) {

                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            // Body status 458 is passed over without a toast or a status callback.
                            // Every other non-success code is reported.
                            if (response.getStatus().getCode() == 458) {

                            } else {
                                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            }
                        } else {
                            openPayment(response.getResponse());

                        }
                    }
                }
            });

        } catch (Exception e) {


        }
    }
    Config config;
    String helpCenterPhone;
    // Fetches the transaction and redraws the screen. It returns at once when another request
    // holds isOnProcess or there is no connection, so overlapping calls, including polling ticks,
    // are dropped rather than queued.
    private void getData() {
        if (isOnProcess) {
            return;
        }
        if (!Utils.checkInternet(mContextActivity)) {

            return;
        }
        isOnProcess = true;
        try {
            // The endpoint is chosen by entityType, tested in order. For example, "wallet" uses
            // transaction_wallet, while any unmatched value such as "party" falls through to
            // transaction_customer. Only the Driver endpoint takes entityId as well.
            Call<GetTransactionResponse> call = entityType.equalsIgnoreCase("Vendor") ? RetrofitWebConnector.getConnector(mSharedPrefUtils).transaction_vendor(transactionId) :
                    entityType.equalsIgnoreCase("wallet") ? RetrofitWebConnector.getConnector(mSharedPrefUtils).transaction_wallet(transactionId) :

                            entityType.equalsIgnoreCase("Shop") ? RetrofitWebConnector.getConnector(mSharedPrefUtils).shop_transaction(transactionId) :
                                    entityType.equalsIgnoreCase("Driver") ? RetrofitWebConnector.getConnector(mSharedPrefUtils).transaction_driver(transactionId, entityId) :
                                            entityType.equalsIgnoreCase("fastag") ? RetrofitWebConnector.getConnector(mSharedPrefUtils).fastag_recharge(transactionId) :

                                                    entityType.equalsIgnoreCase("USER") ? RetrofitWebConnector.getConnector(mSharedPrefUtils).transaction_history_user(transactionId) :


                                                            RetrofitWebConnector.getConnector(mSharedPrefUtils).transaction_customer(transactionId);
            call.enqueue(new RetroCustumCallBack<GetTransactionResponse>(mContextActivity, true, true, "", "") {


                @Override
                protected void onSuccessStatus200(GetTransactionResponse response) {

                    if (isOnScreen) {

                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        } else {
                            if (response.getResponse() != null) {
                                // entityId is refreshed from the response field that matches the
                                // type. Wallet, fastag, USER and every other type take the
                                // customer id.
                                if (entityType.equalsIgnoreCase("Vendor")) {
                                    entityId = response.getResponse().getVendorId();

                                } else if (entityType.equalsIgnoreCase("Shop")) {
                                    entityId = response.getResponse().getShopId();
                                } else if (entityType.equalsIgnoreCase("Driver")) {
                                    entityId = response.getResponse().getDriverId();
                                } else {

                                    entityId = response.getResponse().getCustomerId();
                                }
                                transaction = response.getResponse();
                                // For a USER_DROPPED or FAILED payment, the payout and refund
                                // statuses are cleared. setTransactionDetailStatus then hides the
                                // payout and refund rows, and the polling check below does not
                                // look at them.
                                if (transaction.getEntityTransactionDetails() != null&&transaction.getEntityTransactionDetails().getPaymentStatus()!=null&&
                                        (transaction.getEntityTransactionDetails().getPaymentStatus().equalsIgnoreCase("USER_DROPPED")||
                                                transaction.getEntityTransactionDetails().getPaymentStatus().equalsIgnoreCase("FAILED") )) {
                                    transaction.getEntityTransactionDetails().setPayoutStatus(null);
                                    transaction.getEntityTransactionDetails().setRefundStatus(null);
                                }
                                // The order matters. setDetails sets the toolbar title to the
                                // name, setTransactionDetailStatus may replace it by status, and
                                // setTitle runs last, so a non-empty paymentTitle wins.
                                setDetails();
                                setTransactionDetailStatus();
                                setTitle();
                                EntityTransactionDetails transactionDetailsLocal = transaction.getEntityTransactionDetails();
                                if (transactionDetailsLocal != null) {
                                    // Polling continues while the payment status is null or
                                    // anything other than SUCCESS or FAILED, and after SUCCESS
                                    // while the payout is null, PENDING_AT_BROKER or PROCESSING.
                                    // For example, payment PENDING keeps polling, while SUCCESS
                                    // with payout SUCCESS stops. These comparisons are
                                    // case-sensitive.
                                    if (transactionDetailsLocal.getPaymentStatus() == null || !transactionDetailsLocal.getPaymentStatus().equals("SUCCESS") && !transactionDetailsLocal.getPaymentStatus().equals("FAILED")) {
                                        checkRetry();
                                    } else {
                                        if (transactionDetailsLocal.getPaymentStatus().equals("SUCCESS")) {
                                            if (transactionDetailsLocal.getPayoutStatus() == null || transactionDetailsLocal.getPayoutStatus().equals("PENDING_AT_BROKER") || transactionDetailsLocal.getPayoutStatus().equals("PROCESSING")) {
                                                checkRetry();
                                            }
                                        }
                                    }
                                }
                                // This activity writes true here on every successful load.
                                // onActivityResult reads the flag to decide whether to close after
                                // a child screen returns.
                                mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                                trackTransactionEvent(false);
                                // The server asks for the receipt prompt through
                                // isShowReceiptPopUp. showReceiptDialog itself makes sure the
                                // prompt appears at most once.
                                if (transaction.isShowReceiptPopUp()){
                                    showReceiptDialog();
                                }
                            }
                        }
                    }
                    // The flag is cleared only after all the rendering above, and it is cleared
                    // even when the screen is no longer showing.
                    isOnProcess = false;
                }


                @Override
                public void onFailure(Call<GetTransactionResponse> call, Throwable t) {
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

        } catch (Exception e) {

        }
    }
    String successMessage;
    // Opens the success animation with the stored message and the gift-card check flag, then
    // clears fromPaymentSuccess.
    private void goToSuccess() {
        Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", successMessage);
        bundle.putBoolean("isGifCardCheckNeed", true);
        intent.putExtras(bundle);
        successScreen.launch(intent);
        fromPaymentSuccess = false;

    }
    // Loads config asynchronously and then calls setViews on the main thread. Because of this,
    // pollingTimeGap, helpCenterPhone and config are all set before the first getData. setDetails
    // and setTitle read config to show pay again and the cancel button.
    private void loadConfig() {

        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config configs) {

                ActivityTransactionDetails.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {

                            config = configs;
                            // A null config or a missing section leaves the defaults in place:
                            // polling stays off and helpCenterPhone stays null.
                            if (config != null && config.getOnline_payments_config() != null) {
                                pollingTimeGap = config.getOnline_payments_config().getPolling_time_gap();
                            }
                            if (config != null && config.getHelpCenterConfig() != null) {

                                helpCenterPhone = config.getHelpCenterConfig().getCall_payments_hotline();
                            }
                            setViews();

                        }

                    }
                });

            }
        });

    }
    // Opens the payment screen for a newly created order. It sends the order as JSON, the payee
    // details and the bank details including the bank id, and uses request code 9919, which
    // onActivityResult matches.
    private void openPayment(Trip response) {
        // Setting this to zero stops further polling: a getData response that arrives later finds
        // checkRetry disabled. A reload that was already posted still runs once.
        pollingTimeGap = 0;
        BankDetails bankDetails = new BankDetails();
        bankDetails.setBankName(transaction.getBankName());
        bankDetails.setAccNumber(transaction.getAccNumber());
        bankDetails.setAccHolderName(transaction.getAccHolderName());
        bankDetails.setId(transaction.getBankId());
        Bundle bundle = new Bundle();
        bundle.putString("body", GsonUtility.fromObjToStr(response));
        bundle.putString("entityType", payeeType);
        bundle.putString("entityName", transaction.getName());
        bundle.putString("customerPhone", transaction.getMobileNumber());
        bundle.putString("customerName", transaction.getName());
        bundle.putString("money", response.getOrderAmount());
        bundle.putString("bankDetails", GsonUtility.fromObjToStr(bankDetails));
        Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9919);

    }
    // Records whether a receipt should be sent for this payment order and whether that choice
    // becomes the default. The entity type and the lower-cased entityId go in the path. The method
    // returns without sending while another request holds isOnProcess or there is no connection.
    private void payments_receipts_consent(boolean sendReceipt, boolean isDefault) {
        if (isOnProcess) {
            return;
        }
        if (!Utils.checkInternet(mContextActivity)) {
            return;
        }
        isOnProcess = true;
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("isDefault", isDefault);
            hashMap.put("sendReceipt", sendReceipt);
            hashMap.put("paymentGatewayCashflowId", transaction.getOrderId());

            Call<GetUserOrgRevenueResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).payments_receipts_consent(entityType, entityId.toLowerCase(), hashMap);
            call.enqueue(new RetroCustumCallBack<GetUserOrgRevenueResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(GetUserOrgRevenueResponse response) {

                    isOnProcess = false;
                    if (isOnScreen) {
                        // Only a failed body code is reported. A successful answer changes nothing
                        // on screen.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }

                    }

                }

                @Override
                public void onFailure(Call<GetUserOrgRevenueResponse> call, Throwable t) {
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


        } catch (Exception e) {
            String mg = e.getMessage();
        }
    }
    // Copies text to the system clipboard. Below Honeycomb it uses the old text-only clipboard
    // service; on newer versions it stores a plain-text ClipData labelled "Copied Text".
    @SuppressWarnings("deprecation")
    private void setClipboard(Context context, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData
                    .newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }
    // Rebuilds the main card from the loaded transaction. The section layouts and payAgainButton
    // are hidden first, so each reload starts from a clean state. For the Shop, Driver and fastag
    // types, pay again stays hidden when config is null.
    private void setDetails() {
        binding.tripLayout.setVisibility(View.GONE);
        binding.partyLayout.setVisibility(View.GONE);
        binding.vendorLayout.setVisibility(View.GONE);
        binding.payAgainButton.setVisibility(View.GONE);
        binding.customToolBar.messageTitle.setText(transaction.getName());

        if (transaction.getPaymentModesUsed() != null && transaction.getPaymentModesUsed().size() > 0) {
            binding.multiPaymentLayout.setVisibility(View.VISIBLE);
            binding.singlePaymentLayout.setVisibility(View.GONE);
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerViewPayment, new TransactionDetailsBankDetailsAdapter(mContextActivity, transaction.getPaymentModesUsed()));
        } else {
            binding.multiPaymentLayout.setVisibility(View.GONE);
            binding.singlePaymentLayout.setVisibility(View.VISIBLE);
        }

        // Upper-casing on each render keeps the payee type steady across reloads. For example,
        // "driver" becomes "DRIVER", while Vendor and Shop are replaced outright below.
        payeeType = payeeType.toUpperCase();
        if (entityType.equalsIgnoreCase("Vendor")) {
            payeeType = "SUPPLIER";
            binding.tvEntityType.setText(R.string.payment_type_supplier);
            binding.tripLayout.setVisibility(View.VISIBLE);
            binding.vendorLayout.setVisibility(View.VISIBLE);
            binding.profileIv.setImageResource(R.drawable.transction_supplier);
        } else if (entityType.equalsIgnoreCase("Shop")) {
            payeeType = "KHATA_SHOP";
            binding.tvEntityType.setText(R.string.payment_type_shop);
            binding.profileIv.setImageResource(R.drawable.transction_shop);
            // Pay again is shown for shops only when the shop payout config's show value equals
            // "1", ignoring case. The Driver and fastag branches below gate on their own config
            // sections in the same way.
            if (config != null && config.getOnline_payments_config() != null && config.getOnline_payments_config().getShopPayout() != null &&
                    config.getOnline_payments_config().getShopPayout().getShow() != null && config.getOnline_payments_config().getShopPayout().getShow().equalsIgnoreCase("1")) {
                binding.payAgainButton.setVisibility(View.VISIBLE);
            }
        } else if (entityType.equalsIgnoreCase("Driver")) {
            binding.tvEntityType.setText(R.string.payment_type_driver);
            binding.profileIv.setImageResource(R.drawable.transction_driver);
            if (config != null && config.getOnline_payments_config() != null && config.getOnline_payments_config().getDriverPayout() != null &&
                    config.getOnline_payments_config().getDriverPayout().getShow() != null && config.getOnline_payments_config().getDriverPayout().getShow().equalsIgnoreCase("1")) {
                binding.payAgainButton.setVisibility(View.VISIBLE);
            }
        } else if (entityType.equalsIgnoreCase("fastag")) {
            binding.tvEntityType.setText(R.string.payment_type_fastag);

            binding.profileIv.setImageResource(R.drawable.group_8260);
            if (config != null && config.getFastag_config() != null &&
                    config.getFastag_config().getShow() != null && config.getFastag_config().getShow().equalsIgnoreCase("1")) {
                binding.payAgainButton.setVisibility(View.VISIBLE);
            }
        } else if (entityType.equalsIgnoreCase("wallet")) {
            binding.tvEntityType.setText(mSharedPrefUtils.getValue("wallet_terminology", " Wallet") + " Topup");

            binding.profileIv.setImageResource(R.drawable.group_11171);
            // Wallet always offers pay again, while USER always hides it. The party fallback
            // leaves it hidden from the reset above.
            binding.payAgainButton.setVisibility(View.VISIBLE);
        } else if (entityType.equalsIgnoreCase("user")) {

            binding.tvEntityType.setText(R.string.test_payment);
            binding.profileIv.setBackground(getDrawable(R.drawable.circle_d9efff));
            binding.profileIv.setImageResource(R.drawable.group_11988);
            binding.payAgainButton.setVisibility(View.GONE);

        } else {
            binding.tvEntityType.setText(R.string.payment_type_party);
            binding.tripLayout.setVisibility(View.VISIBLE);
            binding.partyLayout.setVisibility(View.VISIBLE);
            binding.profileIv.setImageResource(R.drawable.transction_party);
        }
        // A non-blank account number is preferred over a UPI address. When both are blank, the
        // bank section stays hidden.
        binding.bankDetailsLayout.setVisibility(View.GONE);
        if (transaction.getAccNumber() != null && transaction.getAccNumber().trim().length() > 0) {
            binding.bankDetailsLayout.setVisibility(View.VISIBLE);
            binding.bankNameLayout.setVisibility(View.VISIBLE);
            binding.upiLayout.setVisibility(View.GONE);
            binding.accountNumberTv.setText(transaction.getAccNumber());
            binding.bankNameTv.setText(transaction.getBankName());
            binding.accountHolderNameTv.setText(transaction.getAccHolderName());
        } else if (transaction.getUpiAddress() != null && transaction.getUpiAddress().trim().length() > 0) {
            binding.bankDetailsLayout.setVisibility(View.VISIBLE);
            binding.bankNameLayout.setVisibility(View.GONE);
            binding.upiLayout.setVisibility(View.VISIBLE);
            binding.upiIdTv.setText(transaction.getUpiAddress());

        }
        // For fastag, the name row and toolbar show the formatted vehicle number and the second
        // line shows the bank name. Fastag and wallet show the recharge amount, while every other
        // type shows the transaction amount.
        if (entityType.equalsIgnoreCase("fastag")) {

            binding.nameTv.setText(Utils.getTruckString(transaction.getVehicleNumber()));
            binding.mobileTv.setText(transaction.getBankName());


            binding.customToolBar.messageTitle.setText(Utils.getTruckString(transaction.getVehicleNumber()));
            binding.customToolBar.subMessageTitle.setText(transaction.getBankName());
            binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);




            Utils.setPrice(binding.amountTv, transaction.getRechargeAmount(), mContextActivity);

            binding.payAgainButtonTv.setText(mContextActivity.getResources().getString(R.string.recharge_again).toUpperCase());
        } else if (entityType.equalsIgnoreCase("wallet")) {
            binding.nameTv.setText(mContextActivity.getResources().getString(R.string.transport_pay_wallet));
            binding.mobileTv.setText("Wallet Recharge");
            Utils.setPrice(binding.amountTv, transaction.getRechargeAmount(), mContextActivity);
            binding.payAgainButtonTv.setText(mContextActivity.getResources().getString(R.string.recharge_again).toUpperCase());

        } else {
            binding.nameTv.setText(transaction.getName());
            binding.mobileTv.setText(transaction.getContactNumber());
            Utils.setPrice(binding.amountTv, transaction.getAmount(), mContextActivity);
        }
        binding.tvOrderIdLabel.setVisibility(View.INVISIBLE);
        binding.transactionIdDetailsLayout.setVisibility(View.GONE);
        // A non-blank UTR is shown in preference to the payment reference id. The details row
        // appears only when the chosen value is non-blank.
        if (transaction.getPaymentUTR() != null && transaction.getPaymentUTR().trim().length() > 0) {
            binding.utrNumber.setText(transaction.getPaymentUTR());
            binding.transactionIdDetailsLayout.setVisibility(View.VISIBLE);
            binding.tvOrderId.setText(transaction.getPaymentUTR());
            binding.tvOrderIdLabel.setVisibility(View.VISIBLE);


        } else {
            binding.utrNumber.setText(transaction.getPaymentRefId());
            binding.tvOrderId.setText(transaction.getPaymentRefId());
            if (transaction.getPaymentRefId() != null && transaction.getPaymentRefId().trim().trim().length() > 0) {
                binding.tvOrderIdLabel.setVisibility(View.VISIBLE);
                binding.transactionIdDetailsLayout.setVisibility(View.VISIBLE);
            }

        }
        // Whichever branch ran above, the order-id label ends up invisible and its text empty. The
        // value stays visible only in utrNumber.
        binding.tvOrderIdLabel.setVisibility(View.INVISIBLE);
        binding.tvOrderId.setText("");
        // The contact line is visible only for wallet, where it reads "Wallet Recharge". For every
        // other type it is hidden, even though a value was set above.
        if (!entityType.equalsIgnoreCase("wallet")) {
            binding.mobileTv.setVisibility(View.GONE);
        } else {

            binding.mobileTv.setVisibility(View.VISIBLE);
        }

        // Only the Vendor and party branches make tripLayout visible, so this block depends on the
        // type branch above. Start and complete dates are stored in seconds and multiplied by
        // 1000; for example, a stored 120 becomes 120000 ms before formatting.
        if (binding.tripLayout.getVisibility() == View.VISIBLE) {
            binding.startLocationTv.setText(transaction.getStartLocation());
            binding.endLocationTv.setText(transaction.getDestinationLocation());
            binding.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(transaction.getStartDate()) * 1000));
            binding.endTimeTv.setText("--");
            if (transaction.getCompleteDate() != null) {
                binding.endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(transaction.getCompleteDate()) * 1000));

            }
            // The party branch made partyLayout visible, so it gets the party fields. Otherwise
            // this is Vendor and the vendor fields are filled. A null driver name hides that row.
            if (binding.partyLayout.getVisibility() == View.VISIBLE) {
                binding.partyNameTv.setText(transaction.getName());
                if (transaction.getDriverName() != null) {
                    binding.driverNameTv.setText(transaction.getDriverName());
                } else {
                    binding.driverNameTv.setVisibility(View.GONE);
                }
                binding.vehicleNumberTv.setText(Utils.getTruckString(transaction.getVehicleNumber()));
                Utils.setPrice(binding.partyBalanceTv, transaction.getTripFreight(), mContextActivity);
            } else {
                binding.vendorNameTv.setText(transaction.getName());
                binding.vVehicleNumberTv.setText(Utils.getTruckString(transaction.getVehicleNumber()));
                if (transaction.getDriverName() != null) {
                    binding.vDriverNameTv.setText(Utils.getTruckString(transaction.getDriverName()));
                } else {
                    binding.vDriverNameTv.setVisibility(View.GONE);
                }
                Utils.setPrice(binding.vendorBalanceTv, transaction.getTripFreight(), mContextActivity);

            }

        }

        binding.tripDetailsLayout.setVisibility(View.GONE);
        // A list of trip details replaces the single-trip card with a list built by
        // TransactionTripAdapter.
        if (transaction.getTripDetails() != null && transaction.getTripDetails().size() > 0) {
            binding.tripLayout.setVisibility(View.GONE);
            binding.tripDetailsLayout.setVisibility(View.VISIBLE);
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, new TransactionTripAdapter(mContextActivity, transaction.getTripDetails()));


        }
        // Pay again picks its target by checking in order: shop id, then driver id, then fastag,
        // then wallet. A transaction with a shop id therefore always opens the shop payment flow.
        // Each target uses request code 9, and a transaction matching none of them does nothing.
        binding.payAgainButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {


                if (transaction.getShopId() != null) {
                    Shop shop = new Shop();
                    shop.setId(transaction.getShopId());
                    shop.setName(transaction.getName());
                    shop.setNumber(transaction.getContactNumber());
                    Bundle bundle = new Bundle();
                    bundle.putString("MODE", "KHATA_SHOP");
                    bundle.putBoolean("openEntityDetails", true);
                    bundle.putString("amount", transaction.getAmount());
                    bundle.putString("KHATA_SHOP", GsonUtility.fromObjToStr(shop));
                    Intent intent = new Intent(mContextActivity, ActivityEntityPayment.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);
                } else if (transaction.getDriverId() != null) {
                    Driver driver = new Driver();
                    driver.setId(transaction.getDriverId());
                    driver.setName(transaction.getName());
                    driver.setMobileNumber(transaction.getContactNumber());
                    Bundle bundle = new Bundle();
                    bundle.putString("MODE", "DRIVER");
                    bundle.putString("amount", transaction.getAmount());
                    bundle.putBoolean("openEntityDetails", true);
                    bundle.putString("DRIVER", GsonUtility.fromObjToStr(driver));
                    Intent intent = new Intent(mContextActivity, ActivityEntityPayment.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);
                } else if (entityType.equalsIgnoreCase("fastag")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleId", transaction.getVehicleId());
                    bundle.putString("rechargeAmount", transaction.getRechargeAmount());
                    Intent intent = new Intent(mContextActivity, ActivityVehicleFasTagHistory.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);
                } else if (entityType.equalsIgnoreCase("wallet")) {

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("openRecharge", true);
                    Intent intent = new Intent(mContextActivity, ActivityWalletTransactions.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);

                }


            }


        });

        // Copies the UTR when it is non-blank and otherwise the payment reference id, the same
        // choice the details row uses.
        binding.copyButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (transaction.getPaymentUTR() != null && transaction.getPaymentUTR().trim().length() > 0) {
                    setClipboard(mContextActivity, transaction.getPaymentUTR());
                } else {
                    setClipboard(mContextActivity, transaction.getPaymentRefId());
                }
                BaseUtitlity.showSnack(mContextActivity, "Copied");
            }


        });
        // The share event is tracked before the screenshot is taken, which happens about a second
        // later in share.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                trackTransactionEvent(true);
                share(binding.topLayout);
            }


        });
        // topLayout is kept hidden from setViews until this first successful render.
        binding.topLayout.setVisibility(View.VISIBLE);

    }
    // Shows the cancel-and-retry button or the failure panel, for every type except Vendor and
    // User, based on the top-level payment and payout statuses. It then applies the server's
    // paymentTitle to the toolbar. Because it runs last in getData, its title and colour override
    // those set by setTransactionDetailStatus.
    private void setTitle() {
        binding.transferPendingMessage.setVisibility(View.GONE);
        binding.paymentFailedLayout.setVisibility(View.GONE);
        binding.cancelRetryButton.setVisibility(View.GONE);
        if (!entityType.equalsIgnoreCase("Vendor") && !entityType.equalsIgnoreCase("User")) {
            if (transaction != null && transaction.getPaymentStatus() != null) {
                if (transaction.getPaymentStatus().equalsIgnoreCase("PENDING") || transaction.getPaymentStatus().equalsIgnoreCase("PROCESSING")) {
                    if (transaction.getPayoutStatus() == null) {
                        // With a positive wait time in config and a positive createdAt, the button
                        // appears only after the wait has passed. Otherwise it appears at once.
                        // This check runs only on a reload, so the button shows up on the first
                        // poll after the wait ends.
                        if (config != null && config.getPayment_cancel_retry_config() != null && config.getPayment_cancel_retry_config().getPayment_cancel_wait_time() > 0 && transaction.getCreatedAt() > 0) {
                            // createdAt is in milliseconds and the wait is in minutes. For
                            // example, with a 15-minute wait the button shows once now is greater
                            // than createdAt + 15 * 60000 = createdAt + 900000.
                            if (Calendar.getInstance().getTimeInMillis() > (transaction.getCreatedAt() + (config.getPayment_cancel_retry_config().getPayment_cancel_wait_time() * 60000))) {
                                binding.cancelRetryButton.setVisibility(View.VISIBLE);
                            }
                        } else {

                            binding.cancelRetryButton.setVisibility(View.VISIBLE);
                        }
                    } else if (transaction.getPayoutStatus().equalsIgnoreCase("FAILED")) {
                        binding.paymentFailedLayout.setVisibility(View.VISIBLE);

                    }
                } else if (transaction.getPaymentStatus().equalsIgnoreCase("FAILED")) {
                    if (transaction.getPayoutStatus() == null || transaction.getPayoutStatus().equalsIgnoreCase("FAILED")) {
                        binding.paymentFailedLayout.setVisibility(View.VISIBLE);

                    }
                }
            }
        }
        // A blank or null title leaves the toolbar as the earlier render methods set it. Unknown
        // titles change the text but keep the previous icon and colour.
        if (transaction != null && transaction.getPaymentTitle() != null && transaction.getPaymentTitle().trim().length() > 0) {
            binding.customToolBar.messageTitle.setText(transaction.getPaymentTitle());
            if (transaction.getPaymentTitle().equalsIgnoreCase("Transfer Pending")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_transfer_pending,0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
                binding.transferPendingMessage.setVisibility(View.VISIBLE);

            } else if (transaction.getPaymentTitle().equalsIgnoreCase("Transfer Failed")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_transfer_failed,0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_f8cece)));

            } else if (transaction.getPaymentTitle().equalsIgnoreCase("Payment Pending")) {
                // "Payment Pending" also hides share, after setTransactionDetailStatus may have
                // shown it.
                binding.shareButton.setVisibility(View.GONE);
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_payment_pending, 0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));



            } else if (transaction.getPaymentTitle().equalsIgnoreCase("Refund Initiated")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_refund_initiated, 0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));



            } else if (transaction.getPaymentTitle().equalsIgnoreCase("Refund Successful")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_refund_successful, 0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));



            } else if (transaction.getPaymentTitle().equalsIgnoreCase("Refund Failed")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_refund_initiated,0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_f8cece)));


            } else if (transaction.getPaymentTitle().equalsIgnoreCase("Payment Successful")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_success,0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));

            }

        }
    }
    // Fills the status card with up to three steps: payment, payout and refund. Later steps
    // overwrite the toolbar title set by earlier ones, so refund wins over payout, and payout wins
    // over payment. It also makes the button row visible.
    private void setTransactionDetailStatus() {
        binding.buttonLayout.setVisibility(View.VISIBLE);
        EntityTransactionDetails transactionDetails = transaction.getEntityTransactionDetails();
        // Without entity details, the card stays hidden unless the top-level status is
        // REFUND_INITIATED or REFUNDED. In that case only the transfer row is shown, with the
        // refund text and icon.
        if (transactionDetails == null) {
            binding.cardTransactionDetails.setVisibility(View.GONE);
            if (transaction.getPaymentStatus() != null && (transaction.getPaymentStatus().equalsIgnoreCase("REFUND_INITIATED") ||
                    transaction.getPaymentStatus().equalsIgnoreCase("REFUNDED"))) {
                binding.groupRefund.setVisibility(View.GONE);
                binding.groupPayout.setVisibility(View.GONE);
                binding.cardTransactionDetails.setVisibility(View.VISIBLE);
                if (transaction.getPaymentStatus().equalsIgnoreCase("REFUND_INITIATED")) {
                    binding.tvTransferStatus.setText(R.string.refund_status_pending);

                    binding.ivTransferStatus.setImageResource(R.drawable.refund_pending);
                    binding.ivTransferStatus.setBackgroundResource(R.drawable.circlefee6b9);
                } else if (transaction.getPaymentStatus().equalsIgnoreCase("REFUNDED")) {

                    binding.tvTransferStatus.setText(R.string.refund_status_successful);
                    binding.ivTransferStatus.setImageResource(R.drawable.refund_success_weight);
                    binding.ivTransferStatus.setBackgroundResource(R.drawable.circle_24ad31);
                }
            }
            return;
        }

        if (transactionDetails == null) {
            return;
        }

        // Share is made visible here, and each non-success branch below hides it again. Wallet
        // hides it in every case.
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.tvTransferTimestamp.setText(transactionDetails.getPaymentUpdatedAt());

        if (entityType != null && entityType.equalsIgnoreCase("wallet")) {
            binding.shareButton.setVisibility(View.GONE);

        }
        // SUCCESS and PENDING are compared case-sensitively, while the refund statuses ignore
        // case. Any other value, including FAILED, takes the last branch.
        if (transactionDetails.getPaymentStatus().equals("SUCCESS")) {
            binding.tvTransferStatus.setText(R.string.transfer_status_success);
            binding.ivTransferStatus.setImageResource(R.drawable.ic_rupee);
            binding.ivTransferStatus.setBackgroundResource(R.drawable.circle_24ad31);
            binding.amountTv.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_grey));

        } else if (transactionDetails.getPaymentStatus().equalsIgnoreCase("REFUND_INITIATED")) {
            binding.tvTransferStatus.setText(R.string.refund_status_pending);
            binding.shareButton.setVisibility(View.GONE);

            binding.ivTransferStatus.setImageResource(R.drawable.refund_pending);
            binding.ivTransferStatus.setBackgroundResource(R.drawable.circlefee6b9);
            binding.amountTv.setTextColor(ContextCompat.getColor(this, R.color.colour_fc6f08));

        } else if (transactionDetails.getPaymentStatus().equalsIgnoreCase("REFUNDED")) {

            binding.tvTransferStatus.setText(R.string.refund_status_successful);
            binding.shareButton.setVisibility(View.GONE);
            binding.ivTransferStatus.setImageResource(R.drawable.refund_success_weight);
            binding.ivTransferStatus.setBackgroundResource(R.drawable.circle_24ad31);
        } else if (transactionDetails.getPaymentStatus().equals("PENDING")) {

            binding.customToolBar.messageTitle.setText(R.string.transfer_status_pending);
            binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_transfer_pending,0,0,0);
            binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
            binding.shareButton.setVisibility(View.GONE);
            binding.payAgainButton.setVisibility(View.GONE);
            binding.tvTransferStatus.setText(R.string.transfer_status_pending);

            binding.ivTransferStatus.setImageResource(R.drawable.transfer_pending_td);
            binding.ivTransferStatus.setBackgroundResource(R.drawable.circle_fc6f08);
            binding.amountTv.setTextColor(ContextCompat.getColor(this, R.color.colour_fc6f08));

        } else {
            binding.customToolBar.messageTitle.setText(R.string.transfer_status_failed);
            binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_transfer_failed,0,0,0);
            binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_f8cece)));
            binding.shareButton.setVisibility(View.GONE);
            binding.payAgainButton.setVisibility(View.GONE);
            binding.tvTransferStatus.setText(R.string.transfer_status_failed);

            binding.amountTv.setTextColor(ContextCompat.getColor(this, R.color.color_e61b1b));
        }

        // The payout and refund rows are shown first, then hidden again below when their status is
        // null.
        binding.groupRefund.setVisibility(View.VISIBLE);
        binding.groupPayout.setVisibility(View.VISIBLE);
        binding.lineBottomTransfer.setVisibility(View.VISIBLE);

        if (transactionDetails.getPayoutStatus() == null) {
            binding.groupRefund.setVisibility(View.GONE);
            binding.groupPayout.setVisibility(View.GONE);
            binding.lineBottomTransfer.setVisibility(View.GONE);
        } else {

            if (transactionDetails.getPayoutStatus().equals("SUCCESS")) {
                binding.customToolBar.messageTitle.setText(R.string.payout_status_successful);
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_success,0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));
                binding.ivPayoutStatus.setImageResource(R.drawable.banl_white_imae_status);
                binding.ivPayoutStatus.setBackgroundResource(R.drawable.circle_24ad31);
                binding.tvPayoutTimestamp.setVisibility(View.VISIBLE);
                binding.tvPayoutStatus.setText(R.string.payout_status_successful);
                binding.lineTopPayout.setBackgroundColor(Color.parseColor("#24ad31"));
                binding.lineBottomTransfer.setBackgroundColor(Color.parseColor("#24ad31"));

                binding.tvPayoutTimestamp.setText(transactionDetails.getPayoutUpdatedAt());


            } else if (transactionDetails.getPayoutStatus().equals("PENDING_AT_BROKER") || transactionDetails.getPayoutStatus().equals("PROCESSING")) {
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_payment_pending,0,0,0);
                binding.customToolBar.messageTitle.setText(R.string.payment_pending);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
                // The receiver word fills the pending text. Driver is the default, Vendor and Shop
                // replace it, and wallet uses an empty string.
                String payoutReceiver = getString(R.string.driver);
                if (entityType.equalsIgnoreCase("Vendor")) {
                    payoutReceiver = getString(R.string.supplier);
                } else if (entityType.equalsIgnoreCase("Shop")) {
                    payoutReceiver = getString(R.string.shop);
                } else if (entityType.equalsIgnoreCase("wallet")) {
                    payoutReceiver = "";

                }

                binding.ivPayoutStatus.setImageResource(R.drawable.rechanrge_pending);

                ImageViewCompat.setImageTintList(binding.ivPayoutStatus, null);

                binding.ivPayoutStatus.setBackgroundResource(R.drawable.circlefee6b9);

                binding.tvPayoutStatus.setText(getString(R.string.payout_status_pending, payoutReceiver));

                binding.shareButton.setVisibility(View.GONE);
                binding.tvPayoutTimestamp.setVisibility(View.GONE);

            } else {

                binding.tvPayoutStatus.setText(R.string.payout_status_failed);

                binding.tvPayoutTimestamp.setVisibility(View.VISIBLE);

                binding.shareButton.setVisibility(View.GONE);

                binding.tvPayoutTimestamp.setText(transactionDetails.getPayoutUpdatedAt());

            }


        }

        if (transactionDetails.getRefundStatus() == null) {

            binding.groupRefund.setVisibility(View.GONE);
            binding.lineBottomPayout.setVisibility(View.GONE);
        } else {
            binding.tvRefundTimestamp.setText(transactionDetails.getPayoutUpdatedAt());
            if (transactionDetails.getRefundStatus().equals("SUCCESS")) {

                binding.customToolBar.messageTitle.setText(R.string.refund_status_successful);
                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_refund_successful, 0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));
                binding.shareButton.setVisibility(View.GONE);

                binding.tvRefundStatus.setText(R.string.refund_status_successful);
                binding.ivRefundStatus.setImageResource(R.drawable.refund_success_weight);
                binding.ivRefundStatus.setBackgroundResource(R.drawable.circle_24ad31);
            } else {

                binding.customToolBar.messageTitle.setText(R.string.refund_status_pending);
                binding.shareButton.setVisibility(View.GONE);

                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_refund_initiated, 0,0,0);
                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
                binding.tvRefundStatus.setText(R.string.refund_status_pending);

            }


        }
    }



    // After the payment screen (9919) reports a txStatus of SUCCESS, this sets the refresh flag
    // and closes. Any other request code, such as 9 from pay again, closes when REFRESH_NEED is
    // true. This activity only ever stores true there after a load, so after a successful load,
    // returning from those screens closes this one.
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9919) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Any other txStatus, or a missing one, keeps the screen open.
                    if (bundle.containsKey("txStatus") && bundle.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                        mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                        finish();
                    }

                }
            }
        } else {
            if (mSharedPrefUtils.getValue("REFRESH_NEED", false)) {
                finish();
            }
        }


    }
    // Only inflates the binding. Everything else waits for the config callback in loadConfig,
    // which calls setViews.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityTransactionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadConfig();

    }
    // Home finishes the activity. The method returns true for every item, so no menu item is
    // passed on to the base class.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
    // Reads the transaction identifiers, sets up the toolbar and buttons, and starts the first
    // load. It returns early when the binding or toolbar is missing.
    void setViews(){
        if (binding == null||binding.customToolBar==null) {
            return;
        }
        mSharedPrefUtils.saveValue("WALLET_REFRESH_NEED", true);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        binding.customToolBar.messageTitle.setText("Transaction Details");
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        // Extras come from intentBundle first. A deep link then overrides transactionId and
        // entityType, but it does not set entityId, which stays unset until the first response
        // fills it.
        if (intentBundle != null) {
            entityType = intentBundle.getString("entityType");
            payeeType = entityType;
            entityId = intentBundle.getString("entityId");
            fromPaymentSuccess = intentBundle.getBoolean("fromPaymentSuccess");
            transactionId = intentBundle.getString("transactionId");
            successMessage = intentBundle.getString("successMessage");

        }
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {

            Bundle bundle = getIntent().getExtras();
            transactionId = bundle.getString("transaction_id");
            entityType = bundle.getString("entity_type");
            payeeType = entityType;
        }

        // Buttons and the main card stay hidden until getData renders them.
        // setTransactionDetailStatus shows buttonLayout and setDetails shows topLayout.
        binding.buttonLayout.setVisibility(View.INVISIBLE);
        binding.topLayout.setVisibility(View.GONE);
        binding.helpCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.trackEvent(mContextActivity, "Transaction details page Support button clicked", null, null, null, null);
                // The help sheet gets the hotline from config. It may be null when config has no
                // help-center section.
                FragmentHelpMore fragmentCashflowUserAdd = new FragmentHelpMore(helpCenterPhone,"transaction_details");
                fragmentCashflowUserAdd.show(getSupportFragmentManager(), fragmentCashflowUserAdd.getTag());
            }


        });
        // Asks for confirmation first. Only the action button, where isAction is true, cancels and
        // retries.
        binding.cancelRetryButton.setOnClickListener(new DebouncedOnClickListener() {


            @Override
            public void onDebouncedClick(View v) {
                Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.stop_and_retry) + "?", mContextActivity.getResources().getString(R.string.refund_within_days_message),
                        getResources().getString(com.cashfree.pg.R.string.close),
                        getResources().getString(R.string.stop_and_retry), new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean isAction) {
                                if (isAction) {
                                    cancleRetryPaymnet();

                                }

                            }
                        });

            }


        });
        // Retry creates a new order straight away, without cancelling the current one.
        binding.btnRetry.setOnClickListener(new DebouncedOnClickListener() {


            @Override
            public void onDebouncedClick(View v) {
                createPaymnetLink();

            }


        });
        getData();

    }
    // Hides the copy button and button row, waits 1000 ms so the layout can redraw without them,
    // then captures the view's drawing cache as a bitmap and restores both. The screenshot
    // therefore shows only the receipt content.
    void share(View view) {
        binding.copyButton.setVisibility(View.GONE);
        binding.buttonLayout.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        view.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        view.setDrawingCacheEnabled(false);
                        checkPermissions(bitmap);
                        binding.copyButton.setVisibility(View.VISIBLE);
                        binding.buttonLayout.setVisibility(View.VISIBLE);

                    }
                },
                1000);
    }
    // Sends analytics for the loaded transaction. The view event runs on each getData success and
    // the share event on share. Any JSON error stops the remaining puts and events without notice.
    // Dates in seconds are multiplied by 1000 before formatting.
    void trackTransactionEvent(boolean isShare) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("transaction_id", transactionId);
            jsonObject.put("transaction_date", Utils.getDateList(Utils.convertStingToLong(transaction.getDate()) * 1000));
            jsonObject.put("transaction_amount", transaction.getAmount());
            jsonObject.put("payment_amount", transaction.getAmount());
            String event = "";
            if (entityType.equalsIgnoreCase("Vendor")) {
                if (isShare) {
                    event = "Single Transaction page Supplier payout share";
                } else {
                    event = "Single Transaction page Supplier payout";
                }
                jsonObject.put("supplier_id", transaction.getVendorId());
                jsonObject.put("suppier_name", transaction.getName());
                jsonObject.put("supplier_contact_number", transaction.getContactNumber());

            } else if (entityType.equalsIgnoreCase("Shop")) {
                if (isShare) {
                    event = "Single Transaction page Shop payout share";
                } else {
                    event = "Single Transaction page Shop payout";
                }
                jsonObject.put("shop_id", transaction.getShopId());
                jsonObject.put("shop_name", transaction.getName());
                jsonObject.put("shop_number", transaction.getContactNumber());

            } else if (entityType.equalsIgnoreCase("Driver")) {

                if (isShare) {
                    event = "Single Transaction page Driver payout share";
                } else {
                    event = "Single Transaction page Driver payout";
                }
                jsonObject.put("driver_id", transaction.getDriverId());
                jsonObject.put("driver-name", transaction.getName());
                jsonObject.put("driver-number", transaction.getContactNumber());

            } else if (entityType.equalsIgnoreCase("fastag")) {
                if (isShare) {
                    event = "Single Transaction Page FASTag Payout Share";
                } else {
                    event = "Single Transaction Page FASTag Payout";
                }
                // The fastag branch sends its own events straight away, before the trip and
                // paid_to keys below are added.
                try {
                    jsonObject.put("vehicle id", transaction.getVehicleId());
                    jsonObject.put("vehicle_number", transaction.getVehicleNumber());
                    jsonObject.put("fastag_payout_amount", transaction.getRechargeAmount());
                    jsonObject.put("transaction_id", transactionId);
                    jsonObject.put("bank_name", transaction.getBankName());
                    Utils.trackEvent(mContextActivity, "Single Transaction Page FASTag Payout", jsonObject, null, null, null);
                    Utils.trackInternalEvent(mContextActivity, "Single Transaction Page FASTag Payout", jsonObject);
                } catch (Exception e) {

                }


            } else {
                if (isShare) {
                    event = "Single Transaction page Payment received share";
                } else {
                    event = "Single Transaction page Payment received";
                }
                jsonObject.put("party id", transaction.getCustomerId());
                jsonObject.put("party name", transaction.getName());
                jsonObject.put("party-mobile", transaction.getContactNumber());
            }
            jsonObject.put("transaction_amount", transaction.getAmount());
            if (transaction.getTripId() != null) {
                jsonObject.put("trip_id", transaction.getTripId());
                jsonObject.put("origin_location", transaction.getStartLocation());
                jsonObject.put("destination_location", transaction.getDestinationLocation());
                jsonObject.put("start_date", Utils.getDateList(Utils.convertStingToLong(transaction.getStartDate()) * 1000));
                if (transaction.getCompleteDate() != null) {
                    jsonObject.put("trip_complete_date", Utils.getDateList(Utils.convertStingToLong(transaction.getCompleteDate()) * 1000));

                }

            }
            // Every type sends "Single Transaction Page" to both trackers, then sends its
            // type-specific event to trackEvent only.
            jsonObject.put("paid_to", entityType);
            Utils.trackEvent(mContextActivity, "Single Transaction Page", jsonObject, null, null, null);
            Utils.trackInternalEvent(mContextActivity, "Single Transaction Page", jsonObject);
            Utils.trackEvent(mContextActivity, event, jsonObject, null, null, null);

        } catch (Exception ignored) {

        }
    }
    // Asks whether to send a receipt to the transaction's contact number, with a checkbox to make
    // the choice the default. Both buttons mark consent as given before dismissing, so the dismiss
    // listener sends nothing extra.
    void showReceiptDialog() {
        if (!canShowReceiptDialog) {
            return;
        }
        // Cleared before inflating, so later reloads that ask for the prompt again return at the
        // check above.
        canShowReceiptDialog = false;
        View dialogView = View.inflate(this, R.layout.send_recipt_dialog, null);
        TextView toolbarTV = dialogView.findViewById(R.id.title_tv);

        toolbarTV.setText("Send Payment receipt\nto " + Utils.getMobileNumber(transaction.getContactNumber()));
        MaterialButton btnYes = dialogView.findViewById(R.id.btn_yes);
        CheckBox checkBox = dialogView.findViewById(R.id.check_box);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiptConsentGiven = true;
                payments_receipts_consent(true, checkBox.isChecked());
                dialog.dismiss();
            }

        });
        MaterialButton btnNo = dialogView.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiptConsentGiven = true;
                payments_receipts_consent(false, checkBox.isChecked());
                dialog.dismiss();
            }

        });
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        alertDialog.setView(dialogView);
        dialog = alertDialog.show();
        // Dismissing without choosing still records a "don't send" consent
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!receiptConsentGiven){
                    payments_receipts_consent(false, checkBox.isChecked());

                }
            }

        });

    }

    // Returns -1; the layout is set through the view binding in onCreate instead.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

}
