/*
 * Shows the status of one FASTag recharge transaction, opened from an intent or a deep link, and
 * polls the server until that transaction reaches a final state. setViews reads the transaction id
 * and an optional serialized Transaction, wires the buttons, then calls loadConfig, which reads
 * the polling gap and starts getData. Each getData response replaces transaction and re-renders
 * the screen through setDetails, while checkRetry schedules another getData for states that are
 * not final. getData and updateExpense share the inherited isOnProcess flag, so at most one of
 * their requests is in flight, and their callbacks check isOnScreen before touching the views.
 */
package com.cydaren.app.ui.activities.fastag;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.reponse.GetTransactionResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFastagTransactionDetailsBinding;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * setViews reads only the transaction_id placeholder from these links, through the extras read
 * when is_deep_link_flag is set; truck_id is matched by the patterns but not read in this class.
 */
@DeepLink({
        "tpbook://app.cydaren.in/fastag/trucks/{truck_id}/recharge/{transaction_id}",
        "https://app.cydaren.in/fastag/trucks/{truck_id}/recharge/{transaction_id}",
        "http://app.cydaren.in/fastag/trucks/{truck_id}/recharge/{transaction_id}",

        "tpbook://app.cydaren.in/transactions/fastag/{transaction_id}",
        "https://app.cydaren.in/transactions/fastag/{truck_id}/recharge/{transaction_id}",
        "http://app.cydaren.in/transactions/fastag/{transaction_id}"
})
public class ActivityFastagTransactionDetails extends BaseActivity{
    // Inflated in onCreate before setViews runs; setViews and every network callback reach the
    // views only through this binding.
    ActivityFastagTransactionDetailsBinding binding;
    // Sent as the path id to both fastag_recharge and fastag_update_expense and shown as the order
    // id. It comes from the "orderId" extra, or from the deep-link "transaction_id" extra, which
    // replaces it.
    String transactionId;
    // Decides what the recharge-again button does: false returns the amount to the caller as a
    // result, true opens the vehicle FASTag history screen.
    boolean fromOnline = false;
    // Either parsed from the "transaction" intent extra or null until the first successful poll;
    // each poll response then replaces it, and setDetails renders it.
    Transaction transaction;
    // Polling gap in seconds, read from the online payments config; checkRetry multiplies it by
    // 1000, so a gap of 5 waits 5000 ms. While it stays 0, getData runs only once and no polling
    // happens.
    int pollingDelay = 0;
    // Keeps the "Single Transaction Page" analytics events to the first successful poll, so
    // repeated polling does not send them again.
    boolean trackedPayout = false;
    Config config;

    // The layout comes from view binding here, so setContentView must run before setViews touches
    // any view through binding.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityFastagTransactionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    // The toolbar back arrow finishes the screen, and the item is still passed to super
    // afterwards.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // The layout is set from the binding in onCreate, not from a resource id, so no layout id is
    // supplied here.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    // Reads the launch data, sets up the toolbar and listeners, then starts the config load that
    // triggers the first fetch. setDetails is called twice because the visibility resets in the
    // middle hide the cards and the recharge-again layout. Without the second call, a transaction
    // passed in the intent would stay hidden until the network response arrived.
    void setViews() {
        if(binding!=null && binding.customToolBar!=null) {
            if(intentBundle!=null) {
                // The intent path supplies the id under "orderId", and "isFromOnline" defaults to
                // false when it is absent.
                transactionId = intentBundle.getString("orderId");
                fromOnline = intentBundle.getBoolean("isFromOnline");
                String transactionString = intentBundle.getString("transaction");
                // An empty or whitespace-only string is skipped, so transaction stays null and the
                // cards remain invisible until getData fills them.
                if(transactionString!=null && transactionString.trim().length()>0) {
                    // The TypeToken gives Gson the full Transaction type to deserialize the JSON
                    // extra into.
                    Type type = new TypeToken<Transaction>() {
                    }.getType();
                    transaction = GsonUtility.getInstance().fromJson(transactionString, type);
                }
            }

            // When the screen is opened from a deep link, the transaction_id extra replaces any
            // orderId read above.
            if( getIntent()!=null && getIntent().getBooleanExtra("is_deep_link_flag",false)){
                Bundle bundle = getIntent().getExtras();
                transactionId = bundle.getString("transaction_id");
            }
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText("Transaction Details");
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            setDetails();
            // These defaults hold until setDetails reaches a recharge Success, which shows the
            // recharge-again layout and hides the help button.
            binding.rechargeAgainButtonLayout.setVisibility(View.GONE);
            binding.helpCenterButton.setVisibility(View.VISIBLE);
            binding.helpCenterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.openFreshChant(mContextActivity);
                }
            });

            // The cards stay invisible until setDetails runs with a non-null transaction; the
            // second setDetails call below makes them visible again when the intent already
            // carried one.
            binding.cardView1.setVisibility(View.INVISIBLE);
            binding.cardView2.setVisibility(View.INVISIBLE);
            // Both branches read transaction, so the button acts on whichever transaction was
            // rendered last, whether it came from the intent or from a poll. The non-online branch
            // hands the amount back to the calling screen through RESULT_OK.
            binding.rechargeAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!fromOnline) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rechargeAmount", "" + transaction.getRechargeAmount());
                        Intent returnIntent = new Intent();
                        returnIntent.putExtras(bundle);
                        setResult(RESULT_OK, returnIntent);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("vehicleId", "" + transaction.getVehicleId());
                        bundle.putString("rechargeAmount", "" + transaction.getRechargeAmount());
                        Intent intentDeposit = new Intent(mContextActivity, ActivityVehicleFasTagHistory.class);
                        intentDeposit.putExtras(bundle);
                        startActivity(intentDeposit);
                    }
                    finish();
                }
            });

            // By the time the click arrives the checkbox has already toggled, so isChecked() is
            // the requested new state. Checking asks to mark the recharge as an expense;
            // unchecking asks to remove it and passes "#cc0000" to the dialog.
            binding.truckExpenseCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showCustomDialog(mContextActivity, binding.truckExpenseCb.isChecked() ?
                                    mContextActivity.getResources().getString(R.string.mark_recharge_ad_expense) :
                                    mContextActivity.getResources().getString(R.string.remove_from_expense),
                            binding.truckExpenseCb.isChecked() ? mContextActivity.getResources().getString(R.string.mark_recharge_ad_expense_message) :
                                    mContextActivity.getResources().getString(R.string.remove_expense_message),
                            getResources().getString(R.string.no),
                            getResources().getString(R.string.yes), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean action) {
                                    // Yes sends the new state to the server, and No flips the
                                    // checkbox back to its state before the click.
                                    if (action) {
                                        updateExpense();
                                    } else {
                                        binding.truckExpenseCb.setChecked(!binding.truckExpenseCb.isChecked());
                                    }
                                }
                            }, binding.truckExpenseCb.isChecked() ? null : "#cc0000");
                }
            });
            // Polling starts only after the config is loaded, because pollingDelay must be known
            // before the first response decides whether to retry.
            loadConfig();
            setDetails();
        }
    }

    // Reads the config through SharedPrefUtils, stores it in config, and then on the UI thread
    // sets pollingDelay and makes the first getData call. If the config or its online payments
    // section is null, pollingDelay stays 0 and the screen fetches once without polling.
    private void loadConfig(){
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config configData) {
                config = configData;
                // The config may be delivered off the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the fetch when the screen is no longer showing by the time the
                        // config arrives.
                        if(isOnScreen) {
                            if (config != null && config.getOnline_payments_config() != null) {
                                pollingDelay = config.getOnline_payments_config().getPolling_time_gap();
                            }
                            getData();
                        }
                    }
                });
            }
        });
    }

    // Maps the payment, recharge and refund statuses onto the toolbar title, colours and timeline
    // rows. Later checks overwrite the title set by earlier ones, so a payment Success with a
    // recharge Failed and a refund Success ends with "Refund Successful". A null transaction
    // leaves the views unchanged. Nothing is drawn past the basic details when the payment status
    // is null.
    private void setDetails() {
        if (transaction != null) {
            binding.cardView1.setVisibility(View.VISIBLE);
            binding.cardView2.setVisibility(View.VISIBLE);
            binding.nameTv.setText(transaction.getBankName());
            // Both timeline layouts are hidden first, so a poll that re-renders the screen does
            // not leave a layout shown by an earlier status.
            binding.layoutTransaction.setVisibility(View.GONE);
            binding.layoutTree.setVisibility(View.GONE);
            binding.vehicleNumberTv.setText(Utils.getTruckString(transaction.getVehicleNumber()));
            binding.orderIdTv.setText(transactionId);
            Utils.setPrice(binding.rechargeAmountTv, transaction.getRechargeAmount(),mContextActivity);

            // A blank icon URL hides the logo layout instead of loading an empty image.
            if(transaction.getBankIconUrl()!=null && transaction.getBankIconUrl().trim().length()>0) {
                binding.bankLogoLayout.setVisibility(View.VISIBLE);
                ImageUtils.setImage(mContextActivity, transaction.getBankIconUrl(), binding.bankLogo, 100);
            }else{
                binding.bankLogoLayout.setVisibility(View.GONE);
            }

            // The refund line is reset on each render and shown again only when a refund status
            // exists.
            binding.refundLine.setVisibility(View.GONE);
            if(transaction.getPaymentStatus()!=null) {
                // The stored times are multiplied by 1000L, so they are read as seconds and turned
                // into milliseconds: a value of "60" becomes 60000 ms. The long literal keeps the
                // product from overflowing int.
                binding.transactionTimeTv.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getPaymentTime())*1000L));
                binding.transactionTimeTv1.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getPaymentTime())*1000L));
                binding.paymentTimeTv.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getRechargeTime())*1000L));
                binding.line.setBackgroundColor(mContextActivity.getResources().getColor(R.color.color_e4e4e4));
                binding.refundLine.setBackgroundColor(mContextActivity.getResources().getColor(R.color.color_e4e4e4));

                if (transaction.getPaymentStatus().equalsIgnoreCase("Failed")) {
                    binding.customToolBar.messageTitle.setText("Transfer Failed");
                    binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_failed, 0, 0, 0);
                    binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_f8cece)));
                    binding.layoutTransaction.setVisibility(View.VISIBLE);
                    binding.transactionStatusTv.setText("Transfer Failed");
                    binding.transactionIv.setImageResource(R.drawable.paymnet_failed);
                    binding.rechargeAmountTv.setTextColor(mContextActivity.getResources().getColor(R.color.color_e61b1b));
                } else if (transaction.getPaymentStatus().equalsIgnoreCase("Pending") || transaction.getPaymentStatus().equalsIgnoreCase("PROCESSING")) {
                    binding.customToolBar.messageTitle.setText("Transfer Pending");
                    binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_pending, 0, 0, 0);
                    binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
                    binding.layoutTransaction.setVisibility(View.VISIBLE);
                    binding.transactionStatusTv.setText("Transfer Pending");
                    binding.transactionIv.setImageResource(R.drawable.transaction_pending);
                    binding.rechargeAmountTv.setTextColor(mContextActivity.getResources().getColor(R.color.color_fd7d06));
                } else if (transaction.getPaymentStatus().equalsIgnoreCase("Success")) {
                    binding.layoutTransaction.setVisibility(View.VISIBLE);
                    binding.customToolBar.messageTitle.setText("Transfer Successful");
                    binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_success, 0, 0, 0);
                    binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));
                    binding.refundLayout.setVisibility(View.GONE);
                    binding.transactionStatusTv.setText("Transfer Successful");
                    binding.transactionIv.setImageResource(R.drawable.paymnet_success);
                    binding.transactionIvLayout.setBackgroundResource(R.drawable.circle_24ad31);
                    binding.paymentIv.setImageResource(R.drawable.round_account_balance_white_24);
                    // Once a recharge status exists, the single-step layoutTransaction is swapped
                    // for the layoutTree timeline, which holds the payment, recharge and refund
                    // rows.
                    if (transaction.getRechargeStatus()!=null) {
                        binding.transaction1Iv.setImageResource(R.drawable.rupee);
                        binding.transactionStatusTv1.setText("Transfer Successful");
                        binding.layoutTree.setVisibility(View.VISIBLE);
                        binding.layoutTransaction.setVisibility(View.GONE);

                        if (transaction.getRechargeStatus().equalsIgnoreCase("Failed")) {
                            binding.customToolBar.messageTitle.setText("Recharge Failed");
                            binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_failed, 0,0, 0);
                            binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_f8cece)));
                            binding.paymentStatusTv.setText("Recharge Failed at Bank");
                            binding.rechargeAmountTv.setTextColor(mContextActivity.getResources().getColor(R.color.color_e61b1b));
                            binding.paymentIvLayout.setBackgroundResource(R.drawable.circle_f8cece);
                            binding.paymentIv.setImageResource(R.drawable.paymnet_failed);
                            binding.paymentTimeTv.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getRechargeTime())*1000L));
                        } else if (transaction.getRechargeStatus().equalsIgnoreCase("Pending")) {
                            binding.customToolBar.messageTitle.setText("Recharge Pending");
                            binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rechanrge_pending, 0, 0, 0);
                            binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
                            binding.paymentStatusTv.setText("Waiting for your Bank to Confirm");
                            binding.rechargeAmountTv.setTextColor(mContextActivity.getResources().getColor(R.color.color_fd7d06));
                            binding.paymentIvLayout.setBackgroundResource(R.drawable.circle_fee6b9);
                            binding.paymentIv.setImageResource(R.drawable.rechanrge_pending);
                            // While the recharge is pending, the time row shows a fixed string in
                            // place of a timestamp.
                            binding.paymentTimeTv.setText(R.string.fastag_recharge_pending);
                        } else if (transaction.getRechargeStatus().equalsIgnoreCase("Success")) {
                            // Only a successful recharge offers recharge-again and, for users who
                            // are not simple khata users, the expense checkbox. The checkbox state
                            // is taken from the server's isSaveAsExpense value each time the
                            // screen renders.
                            binding.rechargeAgainButtonLayout.setVisibility(View.VISIBLE);
                            binding.helpCenterButton.setVisibility(View.GONE);
                            binding.paymentIvLayout.setBackgroundResource(R.drawable.circle_24ad31);
                            binding.customToolBar.messageTitle.setText("Recharge Successful");
                            binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paymnet_success, 0, 0, 0);
                            binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));
                            binding.paymentStatusTv.setText("Recharge Successful");
                            binding.rechargeAmountTv.setTextColor(mContextActivity.getResources().getColor(R.color.blACK));
                            binding.paymentTimeTv.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getRechargeTime())*1000L));
                            binding.paymentIv.setImageResource(R.drawable.banl_white_imae_status);
                            if (!Utils.isSimpleKhataUser(mContextActivity)) {
                                binding.truckExpenseCb.setVisibility(View.VISIBLE);
                            }
                            binding.truckExpenseCb.setChecked(transaction.isSaveAsExpense());
                            binding.line.setBackgroundColor(mContextActivity.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                        }

                        // Checked after the recharge branches, so a refund status replaces the
                        // toolbar title and colour set by the recharge result.
                        if (transaction.getRefundStatus()!= null) {
                            binding.refundLayout.setVisibility(View.VISIBLE);
                            binding.refundLine.setVisibility(View.VISIBLE);
                            if (transaction.getRefundStatus().equalsIgnoreCase("Pending")) {
                                binding.customToolBar.messageTitle.setText("Refund initiated");
                                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refund_pending, 0, 0, 0);
                                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_fee6b9)));
                                binding.refundIvLayout.setBackgroundResource(R.drawable.circle_fee6b9);
                                binding.refundIv.setImageResource(R.drawable.refund_pending);
                                binding.refundStatusTv.setText("Refund initiated");
                                binding.refundTimeTv.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getRefundTime())*1000L));
                            } else if (transaction.getRefundStatus().equalsIgnoreCase("Success")) {
                                binding.customToolBar.messageTitle.setText("Refund Successful");
                                binding.customToolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refund_success, 0, 0, 0);
                                binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(mContextActivity.getResources().getColor(R.color.color_e1fce6)));
                                binding.refundIvLayout.setBackgroundResource(R.drawable.circle_24ad31);
                                binding.refundIv.setImageResource(R.drawable.refund_success_weight);
                                binding.refundStatusTv.setText("Refund Successful");
                                binding.refundTimeTv.setText(Utils.getDateTimeListWeekDate(Utils.convertStingToLong(transaction.getRefundTime())*1000L));
                            }
                        }
                    }
                }
            }
        }
    }

    // Fetches the transaction once and re-renders it; if the state is not final, checkRetry
    // schedules the next fetch. Nothing is sent while another request holds isOnProcess or the
    // device is offline. No retry is scheduled in that case, so a poll skipped here ends the
    // polling.
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess= true;
            try {
                // The try around creating and enqueueing the call swallows any exception, so a
                // failure at this point sends no request.
                Call<GetTransactionResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).fastag_recharge(transactionId);
                call.enqueue(new RetroCustumCallBack<GetTransactionResponse>(mContextActivity, true,
                        true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTransactionResponse response) {
                        if(isOnScreen) {
                            // Both 200 and 202 in the body status count as success. Any other code
                            // shows the body message as a toast and passes the status to
                            // Utils.onSuccessCode.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                transaction = response.getResponse();
                                if (!trackedPayout) {
                                    trackedPayout = true;
                                    try {
                                        // Analytics failures are caught and ignored, so a tracking
                                        // error cannot stop setDetails or the polling below.
                                        JSONObject mixpanelJson = new JSONObject();
                                        mixpanelJson.put("vehicle id", transaction.getVehicleId());
                                        mixpanelJson.put("vehicle_number", transaction.getVehicleNumber());
                                        mixpanelJson.put("fastag_payout_amount",
                                                transaction.getRechargeAmount());
                                        mixpanelJson.put("transaction_id", transactionId);
                                        mixpanelJson.put("bank_name", transaction.getBankName());
                                        Utils.trackEvent(mContextActivity, "Single Transaction Page FASTag Payout", mixpanelJson,
                                                null,null,null);


                                        JSONObject jsonObject = Utils.getJSONWithProp("paid_to",
                                                "fastag recharge");
                                        Utils.getJSONWithProp(jsonObject,
                                                "payment_amount", transaction.getRechargeAmount());
                                        Utils.trackEvent(mContextActivity,"Single Transaction Page", jsonObject,
                                                null,null,null);
                                        Utils.trackInternalEvent(mContextActivity,"Single Transaction Page", jsonObject);
                                    } catch (Exception e) {
                                    }
                                }
                                // Rendering happens before the final-state check, so the last
                                // state shown always matches the response that stopped the
                                // polling.
                                setDetails();

                                // Final states stop polling and clear the request flag
                                if ((transaction.getPaymentStatus()!=null &&
                                        transaction.getPaymentStatus().equalsIgnoreCase("Failed"))
                                        || (transaction.getRechargeStatus()!=null &&
                                        (transaction.getRechargeStatus().equalsIgnoreCase("Success") ||
                                        (transaction.getRefundStatus()!= null &&
                                        transaction.getRefundStatus()!=null &&
                                        transaction.getRefundStatus().equalsIgnoreCase("Success"))))) {
                                    // The flag is cleared here so the expense checkbox can still
                                    // send requests once a final state is reached.
                                    isOnProcess = false;
                                    return;
                                } else {
                                    // checkRetry only posts a delayed task, so the isOnProcess
                                    // reset at the end of this method happens first, and the later
                                    // getData call finds the flag cleared.
                                    checkRetry();
                                }
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            }
                        }
                        // Clears the flag on every path; the final-state return clears it above.
                        isOnProcess = false;
                    }

                    // Transport failures, empty bodies and non-200 HTTP codes clear the flag but
                    // do not call checkRetry, so any of them ends the polling.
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
    }

    // Schedules one more getData after pollingDelay seconds, for example 10000 ms for a gap of 10.
    // A gap of 0 or an off-screen activity schedules nothing.
    private void checkRetry() {
        if(pollingDelay>0 && isOnScreen) {
            // The no-argument Handler posts to the Looper of the thread that creates it, and the
            // task also goes through runOnUiThread before touching the views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again when the delay ends, so no request is sent after the
                            // user has left the screen.
                            if(isOnScreen) {
                                getData();
                            }
                        }
                    });
                }
            }, pollingDelay * 1000);
        }
    }

    // Sends the checkbox's current state to the server as an ADD or REMOVE operation on this
    // transaction's expense entry. It shares isOnProcess with getData, so it is refused while a
    // poll is in flight.
    private void updateExpense() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess= true;
            try {
                HashMap<String, Object> map = new HashMap<>();
                if (binding.truckExpenseCb.isChecked()) {
                    map.put("operation", "ADD");
                } else {
                    map.put("operation", "REMOVE");
                }
                // Like getData, any exception while creating or enqueueing the call is swallowed,
                // and no request is sent.
                Call<GetTransactionResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).fastag_update_expense(transactionId, map);
                call.enqueue(new RetroCustumCallBack<GetTransactionResponse>(mContextActivity, true,
                        true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTransactionResponse response) {
                        if(isOnScreen) {
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                // Stores a REFRESH_NEED flag in shared preferences after the
                                // server accepts the change.
                                mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                                try {
                                    JSONObject mixpanelJson = new JSONObject();
                                    mixpanelJson.put("vehicle_number", transaction.getVehicleNumber());
                                    mixpanelJson.put("vehicle id", transaction.getVehicleId());
                                    // Reports the amount field when it is present and falls back
                                    // to the recharge amount when it is null.
                                    mixpanelJson.put("recharge_amount", transaction.getAmount() != null ?
                                            transaction.getAmount() : transaction.getRechargeAmount());
                                    mixpanelJson.put("transaction_id", transactionId);
                                    if (binding.truckExpenseCb.isChecked()) {
                                        Utils.trackEvent(mContextActivity, "FASTag Recharge Mark as Expense checked",
                                                mixpanelJson, null, null, null);
                                    } else {
                                        Utils.trackEvent(mContextActivity, "FASTag Recharge Mark as Expense unchecked",
                                                mixpanelJson, null, null, null);
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            }
                        }
                        // Cleared on both the accepted and the rejected body status; the override
                        // methods below clear it for the other outcomes.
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
        } else {
            // No request was sent, so the toggle is undone to match the server state.
            binding.truckExpenseCb.setChecked(!binding.truckExpenseCb.isChecked());
        }
    }

}
