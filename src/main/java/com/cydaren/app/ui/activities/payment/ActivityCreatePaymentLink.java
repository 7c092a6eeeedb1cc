/*
 * Lets the user request a payment for one trip. It loads the trip by id, takes an amount that must
 * not exceed the trip's remaining balance, picks a bank account, and asks the server for a payment
 * link, which is then shared as an image with a message. Control runs setViews, then getTrip,
 * setTripDetails, getBankDetails and setBankAccount, while getTransactionLimit runs alongside.
 * clickConfirm moves the form from the amount step to the account step, and btnGetStarted either
 * ends in createPaymnetLink or first opens the account or customer-number sheet. The shared fields
 * are filled by asynchronous callbacks, and each callback acts only while isOnScreen is true.
 */
package com.cydaren.app.ui.activities.payment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.TransactionLimit;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.GetTransactionLimitInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddPartyMobileNumber;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreatePaymentLinkBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import retrofit2.Call;

@DeepLink({"freightline://portal.freightline.example/trips/{trip_id}/payment-request",
        "https://portal.freightline.example/trips/{trip_id}/payment-request",
        "http://portal.freightline.example/trips/{trip_id}/payment-request",})
public class ActivityCreatePaymentLink extends BaseActivity {
    // Set from Utils.minimizeFunctionality in setViews; when true, setTripDetails keeps the driver
    // name hidden whatever the trip holds.
    boolean minimized = false;
    // Inflated in onCreate before setViews runs; setViews returns early if it or its toolbar is
    // null.
    ActivityCreatePaymentLinkBinding binding;
    // Stays null until getTrip succeeds. clickConfirm and setBalanceAmount check for null, but the
    // later steps (account, customer, link) read it directly and rely on it being loaded first.
    Trip trip;
    // Makes sure the form-view event is sent only once per activity instance, even if getTrip's
    // success callback runs more than once.
    boolean viewTracked;
    // The account the link pays into. It is taken from the default account, from a newly added
    // account, or from a refetch after the select sheet. Null sends the account step to the add or
    // choose prompt.
    BankDetails selectedBankDetails;
    // Number of accounts from the last getBankDetails response. Zero makes the account buttons
    // open the add sheet; any other value opens the select sheet.
    int bankDetailsCount = 0;
    // tripId comes from the "tripId" extra, but a deep link's "trip_id" overrides it because it is
    // read afterwards. A non-blank prefilledAmount is entered and confirmed automatically once the
    // trip loads.
    String tripId, prefilledAmount;
    // Null until getTransactionLimit completes. While it is null, checkTransactionLimit shows no
    // error.
    TransactionLimit transactionLimit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for request 8765 closes this screen, whatever its result code.
        if (requestCode == 8765) {
            finish();
        }
        else if (requestCode == 765) {
            // Returning from KYC verification: retry creating the link
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The retry runs only if the screen is still showing. Clearing the limit and
                // rechecking removes any limit error from the field, because no new limit is
                // fetched here; then the link is requested again with the same amount.
                if (isOnScreen) {
                    transactionLimit = null;
                    checkTransactionLimit();
                    createPaymnetLink();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Routed through onBackClicked so the cancel event is sent before the activity finishes.
        onBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityCreatePaymentLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow acts, yet true is returned for every item, so no item falls through
        // to the superclass handling.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share's storage request (943) only: a denial closes the screen, a grant retries the
        // share through checkPermissions. The number sheet's contacts request is its own.
        if (requestCode != 943) return;
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults))
            checkPermissions();
        else
            finish();
    }

    // Wires up the whole form and starts both network loads. The amount step shows first: the trip
    // summary and balance stay hidden until the trip arrives.
    void setViews() {
        if (binding == null)
            return;
        if (binding.customToolBar == null)
            return;

        minimized = Utils.minimizeFunctionality(mContextActivity);
        // Extras from a normal launch; a deep-link launch supplies the trip id under a different
        // key just below.
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            prefilledAmount = intentBundle.getString("amount");
        }
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                // Read with getExtras() directly, so a deep-link intent must carry extras whenever
                // the flag is set.
                tripId = getIntent().getExtras().getString("trip_id");
            }
        }
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.request_paymnet));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Both layouts start hidden; setTripDetails and setBalanceAmount reveal them once a trip
        // exists.
        binding.topLayout.setVisibility(View.GONE);
        binding.balancePendingLayout.setVisibility(View.GONE);
        binding.confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickConfirm();
            }
        });
        // trip is still null at this point, so this call does nothing; it becomes effective after
        // getTrip.
        setBalanceAmount();
        binding.addBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only acts when no account is chosen yet; once one is chosen,
                // changing it goes through changeButton instead.
                if (selectedBankDetails == null) {
                    if (bankDetailsCount <= 0)
                        addBankDetails();
                    else
                        selectBankAccount();
                }
            }
        });
        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBankAccount();
            }
        });
        binding.btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three-way gate: with no account, open the add or select sheet; with an account
                // and a non-blank customer mobile number, create the link; otherwise ask for the
                // number first and create the link from that sheet's callback.
                if (selectedBankDetails == null) {
                    if (bankDetailsCount <= 0)
                        addBankDetails();
                    else
                        selectBankAccount();
                } else if (trip.getCustomer().getMobileNumber() != null && trip.getCustomer().getMobileNumber().trim().length() > 0) {
                    createPaymnetLink();
                } else
                    openAddCustomer();
            }
        });
        binding.amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.amountEt.inputEt, mContextActivity);
                    return true;
                }
                return false;
            }
        });
        // Any edit returns the form to the amount step: confirm shows, the send button and the
        // error and balance rows hide, and clickConfirm must be pressed again.
        binding.amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                binding.confirmBt.setVisibility(View.VISIBLE);
                binding.btnGetStarted.setVisibility(View.GONE);
                binding.balancePendingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                // Confirm is enabled only for a positive number; for example "", "0" and "0.00"
                // all leave it disabled and grey, while "250" enables it with the secondary
                // colour.
                if (s == null || s.trim().length() <= 0 || Utils.convertStingToFloat(binding.amountEt.getText()) <= 0) {
                    binding.confirmBt.setEnabled(false);
                    binding.confirmBt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
                } else {
                    binding.confirmBt.setEnabled(true);
                    binding.confirmBt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                }
                // The limit check runs on every edit. setBalanceAmount re-shows the balance row
                // that was hidden just above, but only once the trip has loaded.
                checkTransactionLimit();
                setBalanceAmount();
            }
        });

        // Focus and keyboard are requested 100 ms later, and only if the screen is still showing
        // by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    binding.amountEt.requestFocusM();
                    Utils.showSoftKeyboard(binding.amountEt, mContextActivity);
                }
            }
        }, 100);

        // Both requests start together and may finish in either order; each completion re-runs its
        // own dependent check, so the result does not depend on which returns first.
        getTransactionLimit();
        getTrip();
    }

    private void checkTransactionLimit() {
        // Error is shown only when a limit is known and the entered amount exceeds it; for
        // example, limit 50000 and amount "60000" shows the limit's message, while "50000" or a
        // blank field clears it.
        if (transactionLimit != null && binding.amountEt.getText() != null && binding.amountEt.getText().trim().length() > 0 && Utils.convertStingToDouble(binding.amountEt.getText()) > transactionLimit.getTransaction_limit()) {
            binding.amountEt.setErrorEnabled(true);
            binding.amountEt.setError(transactionLimit.getMessage());
        } else {
            binding.amountEt.setErrorEnabled(false);
        }
    }

    // Moves from the amount step to the account step, or shows the balance error instead. It does
    // nothing until the trip has loaded.
    private void clickConfirm() {
        if (trip == null)
            return;
        // Compares with the trip's remaining balance; for example, remaining "5000" and amount
        // "6000" shows the error row with 5000, while "5000" passes and reveals the account step.
        if (Utils.convertStingToFloat(binding.amountEt.getText()) > Utils.convertStingToFloat(trip.getFinalAmountRemaining())) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            Utils.setPrice(binding.errorAmountTv, trip.getFinalAmountRemaining(), mContextActivity);
        } else {
            Utils.hideSoftKeyboard(mContextActivity);
            try {
                JSONObject obj = new JSONObject();
                obj.put("payment_request_amount", binding.amountEt.getText());
                // Tracking failures are caught here so they never stop the move to the account
                // step.
                sendEvent("STP Payment Request Amount Confirmed", obj);
            } catch (Exception e) {

            }
            binding.errorLayout.setVisibility(View.GONE);
            binding.confirmBt.setVisibility(View.GONE);
            setBalanceAmount();
            setBankAccount();
        }

    }

    private void createPaymnetLink() {
        // When Utils.needKyc returns true for the entered amount, the KYC sheet opens and no
        // request is sent. After verification, onActivityResult retries this method.
        if (!Utils.needKyc(mContextActivity, Utils.convertStingToFloat(binding.amountEt.getText()))) {
            isOnProcess = true;
            try {
                HashMap<String, Object> map = new HashMap<>();
                // Needs a loaded trip with a customer and a selected account; the amount is sent
                // as the raw field text.
                map.put("customerId", trip.getCustomer().getId());
                map.put("transactionType", "PAYMENT");
                map.put("tripId", trip.getId());
                map.put("paymentAmount", binding.amountEt.getText());
                map.put("bankId", selectedBankDetails.getId());

                RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_payment_link(map).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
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
                    protected void onSuccessStatusNon200(int statusCode, String msg) {
                        super.onSuccessStatusNon200(statusCode, msg);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200(CreateTripResponse response) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            // Codes 200 and 202 both count as success. Refresh flags are saved and
                            // a trip-edited event is posted, then the share content is stored and
                            // the share step starts.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                                mSharedPrefUtils.saveValue("REFRESH_NEED_TRIP", Boolean.TRUE);
                                EventBus.getDefault().post(new TripAddEditEvent(0L, TripAddEditEvent.TRIP_EDITED));
                                whatsappImage = response.getResponse().getWhatsapp_image();
                                // The share text falls back to the bare payment link when the
                                // server sends no message or an empty one.
                                if (response.getResponse().getWhatsapp_message() != null && response.getResponse().getWhatsapp_message().length() > 0)
                                    whatsappMessage = response.getResponse().getWhatsapp_message();
                                else
                                    whatsappMessage = response.getResponse().getPaymentLink();
                                try {
                                    JSONObject obj = new JSONObject();
                                    if (selectedBankDetails != null) {
                                        obj.put("account_number", selectedBankDetails.getAccNumber());
                                        obj.put("ifsc_code", selectedBankDetails.getIfscCode());
                                        obj.put("account_holder_name", selectedBankDetails.getAccHolderName());
                                        obj.put("verification_status", selectedBankDetails.isBroker_verification_status());
                                        obj.put("bank_account_id", selectedBankDetails.getId());
                                        obj.put("payment_request_amount", binding.amountEt.getText());
                                    }

                                    sendEvent("STP Payment Request Form Successful", obj);
                                } catch (Exception e) {

                                }
                                // The share depends on whatsappImage and whatsappMessage having
                                // just been set above, so this call must stay after those
                                // assignments.
                                checkPermissions();
                            } else if (response.getStatus().getCode() == 458) {
                                openKyc();
                            } else if (response.getStatus().getCode() == 461) {
                                Bundle bundle = new Bundle();
                                bundle.putString("pageMode", "MANUAL_KYC");
                                Intent intent = new Intent(mContextActivity, ActivityWebView.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                try {
                                    JSONObject obj = new JSONObject();
                                    if (selectedBankDetails != null) {
                                        obj.put("account_number", selectedBankDetails.getAccNumber());
                                        obj.put("ifsc_code", selectedBankDetails.getIfscCode());
                                        obj.put("account_holder_name", selectedBankDetails.getAccHolderName());
                                        obj.put("verification_status", selectedBankDetails.isBroker_verification_status());
                                        obj.put("bank_account_id", selectedBankDetails.getId());
                                        obj.put("payment_request_amount", binding.amountEt.getText());
                                        // The error message is added only when an account is
                                        // selected, because it sits inside the same null check as
                                        // the account fields.
                                        obj.put("error_message", response.getStatus().getMessage());
                                    }
                                    sendEvent("STP Payment Request Form Failed", obj);
                                } catch (Exception e) {

                                }
                                // Any other status is shown as a toast and then passed to
                                // Utils.onSuccessCode for its own handling.
                                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        } else {
            openKyc();
        }
    }

    // Fetches the accounts for the stored FLEET_OWNER_ID and picks one to use. The id is sent as a
    // one-element string array under "entity_id".
    private void getBankDetails() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("entity_id", new String[]{mSharedPrefUtils.getString("FLEET_OWNER_ID", "")});
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getBankDetails(map).enqueue(new RetroCustumCallBack<BankDetailsResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(BankDetailsResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // The count is updated even when the list is empty, so the
                            // add-versus-choose label in setBankAccount follows the latest
                            // response.
                            bankDetailsCount = response.getResponse().size();
                            if (response.getResponse().size() > 0) {
                                for (int i = 0; i < response.getResponse().size(); i++) {
                                    // The first account flagged as default wins. If none is
                                    // flagged, selectedBankDetails keeps its earlier value, which
                                    // may be null.
                                    if (response.getResponse().get(i).isIs_default()) {
                                        selectedBankDetails = response.getResponse().get(i);
                                        break;
                                    }
                                }
                            }
                            setBankAccount();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode, msg);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }


    // Asks CommonWebServices for the limit. The result is kept and checked against the current
    // amount only if the screen is still showing.
    private void getTransactionLimit() {
        CommonWebServices commonWebServices = new CommonWebServices();
        commonWebServices.getTransactionLimit(mSharedPrefUtils, mContextActivity, new GetTransactionLimitInterface() {
            @Override
            public void onComplete(TransactionLimit limit) {
                if (isOnScreen) {
                    transactionLimit = limit;
                    checkTransactionLimit();
                }
            }
        });
    }

    // Loads the trip for tripId. On success it shows the trip's details, and when a prefilled
    // amount is present it submits that amount straight away.
    private void getTrip() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip_v3(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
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
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode, msg);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            trip = response.getResponse();
                            if (!viewTracked) {
                                Utils.trackEvent(mContextActivity, "STP Payment Request Form View", new JSONObject(), trip, null, null);
                                viewTracked = true;
                            }
                            setTripDetails();
                            if (prefilledAmount != null && prefilledAmount.trim().length() > 0) {
                                // A prefilled amount is entered and confirmed at once, so a launch
                                // that carries "amount" goes straight to the account step, or to
                                // the balance error if the amount is too large.
                                binding.amountEt.setText(prefilledAmount);
                                clickConfirm();
                            }
                        } else {
                            // A non-success status leaves trip null, so the form stays on the
                            // hidden amount step.
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    // Sends the cancel event, with the chosen account and amount when an account exists, and then
    // always finishes.
    private void onBackClicked() {
        try {
            JSONObject obj = new JSONObject();
            if (selectedBankDetails != null) {
                obj.put("account_number", selectedBankDetails.getAccNumber());
                obj.put("ifsc_code", selectedBankDetails.getIfscCode());
                obj.put("account_holder_name", selectedBankDetails.getAccHolderName());
                obj.put("verification_status", selectedBankDetails.isBroker_verification_status());
                obj.put("bank_account_id", selectedBankDetails.getId());
                obj.put("payment_request_amount", binding.amountEt.getText());
            }
            sendEvent("STP Payment Request Form Cancelled", obj);
        } catch (Exception e) {

        }
        finish();
    }

    private void openAddCustomer() {
        // The customer chosen in the sheet replaces the trip's customer locally, and the link is
        // requested right away with that customer's id.
        FragmentAddPartyMobileNumber fragmentAddPlot = new FragmentAddPartyMobileNumber(trip, trip.getCustomer(), new AddCustomerInterface() {
            @Override
            public void onSelect(Customer customer) {
                trip.setCustomer(customer);
                createPaymnetLink();
            }
        });
        fragmentAddPlot.show(getSupportFragmentManager(), fragmentAddPlot.getTag());
    }

    private void openKyc() {
        // The sheet's button starts the KYC activity with mode "Party" and the current amount, for
        // result 765, which onActivityResult turns into a retry.
        FragmentKYCVerfication frag = new FragmentKYCVerfication(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean button) {
                Bundle bundle = new Bundle();
                bundle.putString("mode", "Party");
                bundle.putString("amount", binding.amountEt.getText());
                Intent intent = new Intent(mContextActivity, ActivityKYCVerfication.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 765);
            }
        }, "Party", binding.amountEt.getText());
        frag.show(getSupportFragmentManager(), frag.getTag());
    }

    private void selectBankAccount() {
        // The chosen account is not used directly; the account list is fetched again, so the
        // selection follows whichever account the server then reports as default.
        FragmentSelectBankAccount frag = new FragmentSelectBankAccount(trip, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails details) {
                if (details != null) {
                    // Utils.paymentVerified is called only for a verified account; an unverified
                    // choice goes straight to the refetch.
                    if (details.isBroker_verification_status())
                        Utils.paymentVerified(true, ActivityCreatePaymentLink.this, null, details.getAcc_type());
                }
                getBankDetails();
            }
        }, "FLEET_OWNER", "" + mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0), null, null);
        frag.show(getSupportFragmentManager(), frag.getTag());

    }

    // Sends a tracking event with the current trip attached, which is null before getTrip
    // succeeds. A null params object is replaced by an empty one, and every exception is caught.
    private void sendEvent(String event, JSONObject params) {
        try {
            if (params == null)
                params = new JSONObject();
            Utils.trackEvent(mContextActivity, event, params, trip, null, null);

        } catch (Exception e) {

        }
    }

    // Shows the remaining balance only once a trip exists; before that the row keeps its current
    // visibility.
    private void setBalanceAmount() {
        if (trip != null) {
            binding.balancePendingLayout.setVisibility(View.VISIBLE);
            Utils.setPrice(binding.balancePendingTv, trip.getFinalAmountRemaining(), mContextActivity);
        }
    }

    // Rebuilds the account step from scratch on each call: everything is hidden first, and then
    // only the parts for the current state are shown.
    private void setBankAccount() {
        binding.btnGetStarted.setVisibility(View.VISIBLE);
        binding.banckAccountLayout.setVisibility(View.GONE);
        binding.addBankAccount.setVisibility(View.GONE);
        binding.accountIsNotVerifiedTv.setVisibility(View.GONE);

        // With no account, the send button is disabled and grey, and the prompt reads "add" when
        // the last count was zero and "choose" otherwise.
        if (selectedBankDetails == null) {
            Utils.hideSoftKeyboard(mContextActivity);
            binding.btnGetStarted.setEnabled(false);
            binding.addBankAccount.setVisibility(View.VISIBLE);
            if (bankDetailsCount <= 0)
                binding.addBankAccountTv.setText(mContextActivity.getResources().getString(R.string.add_bank_account));
            else
                binding.addBankAccountTv.setText(mContextActivity.getResources().getString(R.string.choose_bank_account));
            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.send_link_to_party));
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        } else {
            binding.banckAccountLayout.setVisibility(View.VISIBLE);
            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.send_link_to_party));
            // Verified and unverified accounts both enable the send button; an unverified one only
            // adds the notice and a different icon.
            if (selectedBankDetails.isBroker_verification_status()) {
                binding.btnGetStarted.setEnabled(true);
                binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                binding.approveIv.setImageResource(R.drawable.round_action_verified_user_copy);
            } else {
                binding.btnGetStarted.setEnabled(true);
                binding.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
                binding.approveIv.setImageResource(R.drawable.icon_color);
                binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            }
            if (selectedBankDetails.getBankName() != null && selectedBankDetails.getBankName().contains("(")) {
                // The bank name is split at the first "("; for example "Some Bank (City)" gives
                // the name "Some Bank " and the city "City". Without "(", both fields show "--".
                binding.bankNameTv.setText(selectedBankDetails.getBankName().split("\\(")[0]);
                binding.cityTv.setText(selectedBankDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
            } else {
                binding.bankNameTv.setText("--");
                binding.cityTv.setText("--");
            }
            binding.ifscCodeTv.setText(selectedBankDetails.getIfscCode());
            binding.accountNumberTv.setText(selectedBankDetails.getAccNumber());
            binding.nameTv.setText(selectedBankDetails.getAccHolderName());
        }
        // An amount above the remaining balance hides the send button again, whatever the account
        // state; this call reads trip without a null check.
        if (Utils.convertStingToFloat(binding.amountEt.getText()) > Utils.convertStingToFloat(trip.getFinalAmountRemaining())) {
            binding.btnGetStarted.setVisibility(View.GONE);
        }
    }

    // Fills the trip summary and resets the form to the amount step. The account lookup starts
    // last, so it only runs once a trip has loaded.
    private void setTripDetails() {
        setBalanceAmount();
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.amountEt.setIsPrice();
        binding.startLocationTv.setText(trip.getStartLocation());
        binding.endLocationTv.setText(trip.getDestinationLocation());
        binding.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getStartDate())));
        binding.endTimeTv.setVisibility(View.VISIBLE);
        // The end time is cleared first, so a trip with no completed date shows an empty field
        // rather than the previous value.
        binding.endTimeTv.setText("");
        if (trip.getCompletedDate() != null && trip.getCompletedDate().trim().length() > 0) {
            binding.endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getCompletedDate())));
            binding.endTimeTv.setVisibility(View.VISIBLE);
        }
        binding.confirmBt.setVisibility(View.VISIBLE);
        binding.btnGetStarted.setVisibility(View.GONE);
        binding.driverNameTv.setVisibility(View.GONE);
        // The driver name shows only when the screen is not minimized and the name is non-blank;
        // the hired check below can hide it again.
        if (minimized)
            binding.driverNameTv.setVisibility(View.GONE);
        else if (trip.getDriverName() != null && trip.getDriverName().trim().length() > 0) {
            binding.driverNameTv.setVisibility(View.VISIBLE);
            binding.driverNameTv.setText(trip.getDriverName());
        } else {
            binding.driverNameTv.setVisibility(View.GONE);
        }
        binding.partyNameTv.setText(trip.getCustomer().getName());
        Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(), binding.vehicleNumberTv);
        Utils.setPrice(binding.partyBalanceTv, "" + trip.getTotalAmount(), mContextActivity);

        // Hired vehicles show the hired tag instead of the driver name
        binding.hiredTv.setVisibility(View.GONE);
        if (trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
            binding.hiredTv.setVisibility(View.VISIBLE);
            binding.driverNameTv.setVisibility(View.GONE);
        }
        getBankDetails();
    }

    private void addBankDetails() {
        // Unlike selectBankAccount, the new account is used directly without a refetch, and
        // bankDetailsCount is left unchanged. Utils.paymentVerified receives the account's
        // verification state either way.
        FragmentAddBankAccount frag = new FragmentAddBankAccount(trip, null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails details) {
                if (details != null) {
                    selectedBankDetails = details;
                    if (selectedBankDetails.isBroker_verification_status())
                        Utils.paymentVerified(true, ActivityCreatePaymentLink.this, null, selectedBankDetails.getAcc_type());
                    else
                        Utils.paymentVerified(false, ActivityCreatePaymentLink.this, null, selectedBankDetails.getAcc_type());
                    setBankAccount();
                }
            }
        }, "FLEET_OWNER", "" + mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0), null, null);
        frag.show(getSupportFragmentManager(), frag.getTag());
    }

    // Share content is set by a successful createPaymnetLink and is empty strings until then.
    String whatsappImage = "", whatsappMessage = "";

    private void checkPermissions() {
        // When the permission call returns true, the Base64 image is decoded into a bitmap and
        // handed to ImageShare together with the message. Otherwise the share waits for request
        // 943.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 943)) {
            byte[] decodedString = Base64.decode(whatsappImage, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ImageShare imageShare = new ImageShare(mContextActivity, whatsappImage, new ImageSelectInterFace() {
                @Override
                public void selectedIage(Attachment attachment) {
                    // The share callback only records an "App Share" event, and only while the
                    // screen is still showing.
                    if (isOnScreen) {
                        try {
                            JSONObject obj = new JSONObject();
                            Utils.trackEvent(mContextActivity, "App Share", obj, null, null, null);
                        } catch (Exception e) {

                        }
                    }
                }
            }, whatsappMessage, decodedByte);
        }

    }

    @Override
    protected int contentViewId() {
        // The layout comes from the binding set in onCreate, not from an id returned here.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }
}
