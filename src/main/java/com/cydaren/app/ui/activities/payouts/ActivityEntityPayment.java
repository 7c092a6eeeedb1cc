/*
 * Lets the user send money to one driver or shop, chosen by the MODE extra, into that payee's bank
 * or UPI account. setViews reads the intent, fills the payee fields, wires the input listeners,
 * and starts two requests: one for the transaction limit and one for the saved accounts. The
 * account response picks the default account, and setBankAccount and checkButton then render it
 * and gate the Pay button. A Pay click creates the payment on the server, then hands the order to
 * a payment activity or to the payment SDK; a KYC status leads to the KYC screen and a retry.
 * onActivityResult turns the payment result into a success navigation or a failure screen.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cashfree.pg.CFPaymentService;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.TransactionLimit;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.GetTransactionLimitInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.ui.fragments.payouts.FragmentAddEntityPhoneNumber;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPayoutEnterAmountBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The payee fields (entityId, entityType, entityName, contactNumber) are filled once in setViews
 * and read by every request, analytics call and dialog below.
 */
public class ActivityEntityPayment extends BaseActivity {

    ActivityPayoutEnterAmountBinding binding;
    /**
     * Stays null until getTransactionLimit returns, and is set back to null after KYC succeeds;
     * while null, no limit error is shown.
     */
    TransactionLimit transactionLimit;
    Driver driver;
    Shop shop;
    Trip trip;
    /**
     * Copied from the MODE extra; a null value finishes the screen in setViews before any listener
     * is attached.
     */
    String mode = "";
    /**
     * Read from the openEntityDetails extra and true when that key is absent; startTimer uses it
     * to decide whether to open the payee's page after a successful payment.
     */
    boolean entityDetailsEnabled = true;
    /**
     * Created once per activity instance and sent as formId in each create-payment request, so a
     * retry after KYC carries the same id.
     */
    private final UUID formId = UUID.randomUUID();
    /**
     * Set to the number of accounts in the last bank-details response.
     */
    int bankAccountCount = 0;
    /**
     * The account the payment goes to: the server's default account, or the one just added. While
     * null, setBankAccount shows the add-account button and checkButton keeps Pay disabled.
     */
    BankDetails bankDetails;
    String entityName;
    String entityId,contactNumber;
    /**
     * Set only to "DRIVER" or "KHATA_SHOP", and only when the matching object was parsed from the
     * intent.
     */
    String entityType;

    /**
     * Returns -1; the layout comes from the view binding that onCreate inflates and sets.
     */
    @Override
    protected int contentViewId() {
        return -1;
    }

    /**
     * Left empty; all view setup happens in setViews, which onCreate calls after setContentView.
     */
    @Override
    protected void viewInitialized() {

    }

    /**
     * Builds the analytics properties handed to the bank-account fragments. Key names depend on
     * entityType, so any other type gives an empty object. If entityType is null, the exception
     * from equalsIgnoreCase is caught and the empty object is still returned.
     */
    private JSONObject getJsonObject() {
        JSONObject trackEventData = new JSONObject();
        try {
            if (entityType.equalsIgnoreCase("DRIVER")) {
                trackEventData.put("driver_id", entityId);
                trackEventData.put("driver-name", entityName);
                trackEventData.put("driver_contact_number", contactNumber);
                trackEventData.put("driver_payout_amount", binding.amountEt.getText());
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                trackEventData.put("shop_id", entityId);
                trackEventData.put("shop_name", entityName);
                trackEventData.put("shop_contact_number", contactNumber);
                trackEventData.put("shop_payout_amount", binding.amountEt.getText());
            }
        } catch (Exception e) {

        }
        return trackEventData;
    }

    /**
     * Asynchronous. The result is kept only while the screen is still showing, and the amount
     * already typed is then checked against it at once, so a limit that arrives late still flags
     * an amount entered earlier.
     */
    private void getTransactionLimit() {
        CommonWebServices commonWebServices = new CommonWebServices();
        commonWebServices.getTransactionLimit(mSharedPrefUtils, mContextActivity, new GetTransactionLimitInterface() {
            @Override
            public void onComplete(TransactionLimit transactionLimitObj) {
                if (isOnScreen) {
                    transactionLimit = transactionLimitObj;
                    checkTransactionLimit();
                }
            }
        });
    }

    /**
     * Shows the limit's message as a field error only when a limit is known, the amount is not
     * blank and its parsed value is above the limit. Example: with a limit of 50000, "60000" shows
     * the error, while "50000" (equal) or a blank field clears it. This only marks the field;
     * checkButton does not read the limit.
     */
    private void checkTransactionLimit() {
        if (transactionLimit != null && binding.amountEt.getText() != null && binding.amountEt.getText().trim().length() > 0 && Utils.convertStingToDouble(binding.amountEt.getText()) > transactionLimit.getTransaction_limit()) {
            binding.amountEt.setErrorEnabled(true);
            binding.amountEt.setError(transactionLimit.getMessage());
        } else {
            binding.amountEt.setErrorEnabled(false);
        }
    }
    /**
     * Shows the KYC prompt dialog with the payee type and the current amount. Its button callback
     * ignores the boolean it receives and always opens the KYC activity with request code 765,
     * carrying the same mode and amount. A RESULT_OK for 765 in onActivityResult retries the
     * payment.
     */
    private void openKyc() {
        try {
            if (isOnScreen) {
                FragmentKYCVerfication fragmentKYCVerfication = new FragmentKYCVerfication(new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean positive) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", entityType);
                        bundle.putString("amount", binding.amountEt.getText());
                        Intent intent = new Intent(mContextActivity, ActivityKYCVerfication.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 765);
                    }

                }, entityType, binding.amountEt.getText());
                fragmentKYCVerfication.show(getSupportFragmentManager(), fragmentKYCVerfication.getTag());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses Utils.needKyc on the parsed amount to pick the path. When KYC is not needed, it posts
     * the payment; otherwise it goes straight to openKyc. Any exception while building the
     * request, including a null bankDetails, is caught, and then no request is sent.
     */
    private void createPaymnetLink() {
        if (!Utils.needKyc(mContextActivity, Utils.convertStingToFloat(binding.amountEt.getText()))) {
            // Set before the request; each of the four callbacks below sets it back to false,
            // whatever the outcome.
            isOnProcess = true;
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                // The payer id is stored in shared preferences as a string and converted to a long
                // here; the payer type is fixed to "USER" below.
                hashMap.put("payerId", Utils.convertStingToLong(mSharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
                hashMap.put("payeeId", entityId);
                hashMap.put("bankId", bankDetails.getId());
                // The reason field becomes the payment description. checkButton requires it to be
                // non-blank before Pay can be clicked.
                hashMap.put("description", binding.reasonEt.getText());
                hashMap.put("formId", formId);
                hashMap.put("payeeType", entityType);
                hashMap.put("payerType", "USER");
                hashMap.put("paymentView", "Mobile");
                HashMap<String, Object> ponMap = new HashMap<>();
                ponMap.put("amount", binding.amountEt.getText());
                // The payments array always holds exactly one entry, with the amount text as
                // typed.
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                list.add(ponMap);
                hashMap.put("payments", list);

                Call<CreateTripResponse> call;
                // CUSTOM_PG_FLOW (default true) selects the initiate endpoint or the payment-link
                // endpoint. openPayment reads the same preference to decide how to use the
                // response, so both choices follow the same flag.
                if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", true)) {
                    call = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_initiate(hashMap);
                } else {
                    call = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_link(hashMap);
                }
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
                    protected void onSuccessStatusNon200(int code, String msg) {
                        super.onSuccessStatusNon200(code, msg);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200(CreateTripResponse response) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            // Status 200 or 202 means the order was created: an analytics event is
                            // sent and the returned Trip goes to openPayment. Status 458 sends the
                            // user to KYC. Any other code shows the server message as a toast and
                            // passes the status to Utils.onSuccessCode.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                try {
                                    JSONObject trackEventData = new JSONObject();
                                    if (bankDetails != null) {
                                        trackEventData.put("account_number", bankDetails.getAccNumber());
                                        trackEventData.put("ifsc_code", bankDetails.getIfscCode());
                                        trackEventData.put("account_holder_name", bankDetails.getAccHolderName());
                                        trackEventData.put("verification_status", bankDetails.isBroker_verification_status());
                                        trackEventData.put("bank_account_id", bankDetails.getId());
                                        trackEventData.put("payment_request_amount", binding.amountEt.getText());

                                    }
                                    if (entityType.equalsIgnoreCase("DRIVER")) {
                                        Utils.trackEvent(context, "Driver payout form page successful", new JSONObject(), trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                        Utils.trackEvent(mContextActivity, "Shop payout from page successful", new JSONObject(), trip, null, null);
                                    }
                                } catch (Exception e) {

                                }

                                openPayment(response.getResponse());
                            } else if (response.getStatus().getCode() == 458) {
                                openKyc();
                            } else {
                                try {
                                    JSONObject trackEventData = new JSONObject();
                                    if (bankDetails != null) {
                                        trackEventData.put("account_number", bankDetails.getAccNumber());
                                        trackEventData.put("ifsc_code", bankDetails.getIfscCode());
                                        trackEventData.put("account_holder_name", bankDetails.getAccHolderName());
                                        trackEventData.put("verification_status", bankDetails.isBroker_verification_status());
                                        trackEventData.put("bank_account_id", bankDetails.getId());
                                        trackEventData.put("payment_request_amount", binding.amountEt.getText());
                                        trackEventData.put("error_message", response.getStatus().getMessage());
                                    }
                                    if (entityType.equalsIgnoreCase("DRIVER")) {
                                        Utils.trackEvent(context, "Driver payout form page failed", new JSONObject(), trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                        Utils.trackEvent(mContextActivity, "Shop payout form page failed", new JSONObject(), trip, null, null);
                                    }
                                } catch (Exception e) {

                                }
                                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        } else {
            // open KYC page
            openKyc();
        }
    }

    /**
     * Uses the order the server returned. With the custom flow on, it starts ActivityCustomPGFlow
     * for request code 9919, passing the serialized Trip, the payee details and the account; if
     * bankDetails is null, nothing is started. With the flag off, it calls the payment SDK
     * directly with the order fields from the Trip.
     */
    private void openPayment(Trip tripData) {
        if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", true)) {
            if (bankDetails != null) {
                Bundle bundle = new Bundle();
                bundle.putString("body", GsonUtility.fromObjToStr(tripData));
                bundle.putString("entityType", entityType);
                bundle.putString("entityName", entityName);
                bundle.putString("customerPhone", contactNumber);
                bundle.putString("customerName", entityName);
                // The amount shown in the payment flow is the server's order amount, not the text
                // in the amount field.
                bundle.putString("money", tripData.getOrderAmount());
                bundle.putString("bankDetails", GsonUtility.fromObjToStr(bankDetails));
                startActivityForResult(new Intent(mContextActivity, ActivityCustomPGFlow.class).putExtras(bundle), 9919);
            }
        } else {
            CFPaymentService cfPaymentService = CFPaymentService.getCFPaymentServiceInstance();
            // The order fields are passed to the SDK as-is from the server response, plus a fixed
            // INR currency and fixed customer email.
            cfPaymentService.setOrientation(0);
            HashMap<String, String> inputParams = new HashMap<String, String>();

            inputParams.put("appId", tripData.getAppId());
            inputParams.put("orderId", tripData.getOrderId());
            inputParams.put("orderAmount", tripData.getOrderAmount());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("customerName", entityName);
            inputParams.put("customerPhone", contactNumber);
            inputParams.put("paymentModes", tripData.getPaymentModes());
            inputParams.put("orderNote", tripData.getOrderNote());
            inputParams.put("customerEmail", "default-user@mail.example");
            inputParams.put("notifyUrl", tripData.getNotifyUrl());

            // Falls back to "PROD" when the response carries no stage.
            String stage = "PROD";
            if (tripData.getStage() != null) {
                stage = tripData.getStage();
            }

            cfPaymentService.doPayment(this, inputParams, tripData.getCfToken(), stage);
        }
    }

    /**
     * Opens the add-account dialog with the payee details and the analytics object. A non-null
     * result becomes the selected account at once, without a server refresh. Its verification flag
     * and account type are reported through Utils.paymentVerified, and setBankAccount then
     * re-renders the view and re-checks the button. A null result changes nothing.
     */
    private void addBankDetails() {
        FragmentAddBankAccount fragmentAddBankAccount = new FragmentAddBankAccount(trip, null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetailsObj) {
                if (bankDetailsObj != null) {
                    bankDetails = bankDetailsObj;
                    if (bankDetails.isBroker_verification_status()) {
                        Utils.paymentVerified(true, ActivityEntityPayment.this, entityType, bankDetails.getAcc_type());
                    } else {
                        Utils.paymentVerified(false, ActivityEntityPayment.this, entityType, bankDetails.getAcc_type());
                    }
                    setBankAccount();
                }
            }
        }, entityType, entityId + "", entityName, getJsonObject());
        fragmentAddBankAccount.show(getSupportFragmentManager(), fragmentAddBankAccount.getTag());
    }

    /**
     * DRIVER and KHATA_SHOP each have an id-based endpoint; any other type posts the map with
     * entity_id as a one-element array plus entity_type. The map is built for every type but sent
     * only in that last case.
     */
    private void getBankDetails() {
        isOnProcess = true;
        try {
            Call<BankDetailsResponse> call;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("entity_id", new String[]{entityId});

            hashMap.put("entity_type", entityType);
            if (entityType.equalsIgnoreCase("DRIVER")) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getDriverBankDetails(entityId);
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getShopBankDetails(entityId);
            } else {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getBankDetails(hashMap);
            }

            call.enqueue(new RetroCustumCallBack<BankDetailsResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(BankDetailsResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            bankAccountCount = response.getResponse().size();
                            // Takes the first account flagged as default. If none is flagged, or
                            // the list is empty, bankDetails keeps whatever value it already had.
                            if(response.getResponse().size() > 0) {
                                for(int i = 0; i < response.getResponse().size(); i++) {
                                    if(response.getResponse().get(i).isIs_default()) {
                                        bankDetails = response.getResponse().get(i);
                                        break;
                                    }
                                }
                            }
                            // Runs even when no default account was found, so the view always
                            // matches the current bankDetails after a successful response.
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
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * After the user picks an account, a verified pick is reported through Utils.paymentVerified,
     * and the list is then fetched again. The account that ends up shown is whichever one the
     * server now flags as default; the picked object itself is not stored.
     */
    private void selectBankAccount() {
        FragmentSelectBankAccount fragmentAddBankAccount = new FragmentSelectBankAccount(trip, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetailsObj) {
                if (bankDetailsObj != null && bankDetailsObj.isBroker_verification_status()) {
                    Utils.paymentVerified(true, ActivityEntityPayment.this, entityType, bankDetailsObj.getAcc_type());
                }
                getBankDetails();
            }
        }, entityType, entityId + "", entityName, getJsonObject());
        fragmentAddBankAccount.show(getSupportFragmentManager(), fragmentAddBankAccount.getTag());
    }


    /**
     * Hides every account-related view first and then shows only those for the current state, so
     * repeated calls never leave a view from an earlier state visible. Always ends with
     * checkButton.
     */
    private void setBankAccount() {
        Utils.hideSoftKeyboard(mContextActivity);
        binding.btnGetStarted.setVisibility(View.GONE);
        binding.bankAccountLayout.setVisibility(View.GONE);
        binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.GONE);
        binding.addBankAccount.setVisibility(View.GONE);
        if (bankDetails == null) {
            binding.addBankAccount.setVisibility(View.VISIBLE);
            binding.btnGetStarted.setVisibility(View.VISIBLE);

            // The Pay label shows the formatted amount only when the amount field is not blank;
            // otherwise it shows just the Pay text.
            if(binding.amountEt.getText().trim().length() > 0) {
                binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " + Utils.getPrice(binding.amountEt.getText(), mContextActivity));
            } else {
                binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay));
            }
        } else {
            binding.bankAccountLayout.setVisibility(View.VISIBLE);
            binding.btnGetStarted.setVisibility(View.VISIBLE);
            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " + Utils.getPrice(binding.amountEt.getText(), mContextActivity));


            binding.bankOrUpi.bankTypeLayout.setVisibility(View.GONE);
            binding.bankOrUpi.upiTypeLayout.setVisibility(View.GONE);

            // An account type of "UPI", in any letter case, is shown as a UPI id; every other
            // type, including null, uses the bank layout.
            if (bankDetails.getAcc_type() != null && bankDetails.getAcc_type().equalsIgnoreCase("UPI")) {
                binding.bankOrUpi.upiTypeLayout.setVisibility(View.VISIBLE);
                if(mSharedPrefUtils.getValue("isWalletEligible", false)) {
                    binding.bankOrUpi.doNotSupportWalletPaymentsTv.setVisibility(View.VISIBLE);
                }
                binding.bankOrUpi.upiIdTv.setText(bankDetails.getUpiAddress());
                // In the UPI layout the verified icon is set no matter what the verification flag
                // says; checkButton still requires the flag before Pay is enabled.
                binding.bankOrUpi.upiIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.account_verify_image, 0);
            } else {
                binding.bankOrUpi.bankTypeLayout.setVisibility(View.VISIBLE);
                // Bank accounts show the verified icon, or the not-verified notice plus a
                // different icon, according to the verification flag.
                if (bankDetails.isBroker_verification_status()) {
                    binding.bankOrUpi.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.account_verify_image, 0);
                } else {
                    binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
                    binding.bankOrUpi.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_color, 0);

                }
                binding.bankOrUpi.cityTv.setVisibility(View.VISIBLE);
                binding.bankOrUpi.dotedView.setVisibility(View.VISIBLE);
                // A name such as "Alpha Bank (North)" is split at the first "(": "Alpha Bank "
                // goes to the bank name and "North", with ")" removed, to the city.
                if (bankDetails.getBankName() != null && bankDetails.getBankName().contains("(")) {
                    binding.bankOrUpi.bankNameTv.setText(bankDetails.getBankName().split("\\(")[0]);
                    binding.bankOrUpi.cityTv.setText(bankDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
                } else if (bankDetails.getBankName() != null && bankDetails.getBankName().trim().length() > 0) {
                    binding.bankOrUpi.bankNameTv.setText(bankDetails.getBankName());
                    binding.bankOrUpi.cityTv.setVisibility(View.INVISIBLE);
                    binding.bankOrUpi.dotedView.setVisibility(View.INVISIBLE);
                } else {
                    binding.bankOrUpi.cityTv.setText("--");
                    binding.bankOrUpi.bankNameTv.setText("--");
                }
                binding.bankOrUpi.ifscCodeTv.setText(bankDetails.getIfscCode());
                binding.bankOrUpi.accountNumberTv.setText(bankDetails.getAccNumber());
                binding.bankOrUpi.nameTv.setText(bankDetails.getAccHolderName());
            }
        }
        checkButton();
    }

    /**
     * Pay is enabled only when an account is selected, that account is verified, the parsed amount
     * is above zero and the reason is not blank. For example, amount "0" or a reason of spaces
     * keeps it disabled. The tint follows the enabled state.
     */
    private void checkButton() {
        if (bankDetails == null || !bankDetails.isBroker_verification_status() || Utils.convertStingToFloat(binding.amountEt.getText()) <= 0 || (binding.reasonEt.getText().trim().length() <= 0)) {
            binding.btnGetStarted.setEnabled(false);
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        } else {
            binding.btnGetStarted.setEnabled(true);
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        }
    }

    /**
     * Opens the result screen in failure mode with the message, using a default text when msg is
     * null. This activity is not finished, so going back returns to the filled form.
     */
    private void paymentFailed(String msg) {
        Intent intent = new Intent(mContextActivity, ActivityPaymentSuccess.class);
        Bundle bundle = new Bundle();
        if (msg == null) {
            msg = "Transaction Failed !";
        }
        try {
            JSONObject trackEventData = new JSONObject();
            if (bankDetails != null) {
                trackEventData.put("account_number", bankDetails.getAccNumber());
                trackEventData.put("ifsc_code", bankDetails.getIfscCode());
                trackEventData.put("account_holder_name", bankDetails.getAccHolderName());
                trackEventData.put("verification_status", bankDetails.isBroker_verification_status());
                trackEventData.put("bank_account_id", bankDetails.getId());
                trackEventData.put("payment_request_amount", binding.amountEt.getText());
                trackEventData.put("error_message", msg);

            }
            if (entityType.equalsIgnoreCase("DRIVER")) {
                Utils.trackEvent(mContextActivity, "Driver payout failed", new JSONObject(), trip, null, null);
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                Utils.trackEvent(mContextActivity, "Shop payout failed", new JSONObject(), trip, null, null);
            }
        } catch (Exception e) {

        }
        bundle.putString("MESSAGE", msg);
        bundle.putString("MODE", "Failed");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Back goes through onBackClicked, which sends a cancel event before finishing.
     */
    @Override
    public void onBackPressed() {
        onBackClicked();

    }

    /**
     * Sends the driver or shop cancel event according to entityType and then always finishes; any
     * error while tracking is caught first.
     */
    private void onBackClicked() {
        try {
            JSONObject trackEventData = new JSONObject();
            if (bankDetails != null) {
                trackEventData.put("account_number", bankDetails.getAccNumber());
                trackEventData.put("ifsc_code", bankDetails.getIfscCode());
                trackEventData.put("account_holder_name", bankDetails.getAccHolderName());
                trackEventData.put("verification_status", bankDetails.isBroker_verification_status());
                trackEventData.put("bank_account_id", bankDetails.getId());
                trackEventData.put("payment_request_amount", binding.amountEt.getText());

            }
            if (entityType.equalsIgnoreCase("DRIVER")) {
                Utils.trackEvent(mContextActivity, "Driver payout form page cancelled", new JSONObject(), trip, null, null);
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                Utils.trackEvent(mContextActivity, "Shop payout form page cancelled", new JSONObject(), trip, null, null);
            }
        } catch (Exception e) {

        }
        finish();
    }

    private void makePaymnet() {
        createPaymnetLink();
    }

    /**
     * showBanner is set before the layout is inflated. setViews must run after setContentView
     * because it reads binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityPayoutEnterAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    /**
     * The toolbar home button leaves the screen the same way back does; every item is reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return true;
    }

    /**
     * Request 9919 is the custom payment flow; only RESULT_OK is acted on, and any other result
     * code for it does nothing. Request 8765 always finishes this screen. Request 765 is KYC; on
     * RESULT_OK it retries the payment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9919) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Stores REFRESH_NEED = true whenever a payment result with data comes back,
                    // success or failure.
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    Bundle extras = data.getExtras();
                    // A txStatus of "SUCCESS", in any case, counts as success. Otherwise txMsg,
                    // when present, becomes the failure message, and the default message is used
                    // when it is absent or when no data came back.
                    if (extras.containsKey("txStatus") && extras.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                        String msg = ("Payment of " + Utils.getPrice(binding.amountEt.getText(), mContextActivity)
                                + " to " + entityName
                                + " successful");
                        try {
                            JSONObject trackEventData = new JSONObject();
                            if (bankDetails != null) {
                                trackEventData.put("account_number", bankDetails.getAccNumber());
                                trackEventData.put("ifsc_code", bankDetails.getIfscCode());
                                trackEventData.put("account_holder_name", bankDetails.getAccHolderName());
                                trackEventData.put("verification_status", bankDetails.isBroker_verification_status());
                                trackEventData.put("bank_account_id", bankDetails.getId());
                                trackEventData.put("payment_request_amount", binding.amountEt.getText());

                            }
                            if (entityType.equalsIgnoreCase("DRIVER")) {
                                Utils.trackEvent(mContextActivity, "Driver payout successful", new JSONObject(), trip, null, null);
                            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                Utils.trackEvent(mContextActivity, "Shop payout successful", new JSONObject(), trip, null, null);
                            }
                        } catch (Exception e) {

                        }
                        startTimer();
                    } else if (extras.containsKey("txMsg")) {
                        paymentFailed(extras.getString("txMsg"));
                    } else {
                        paymentFailed(null);
                    }
                } else {
                    paymentFailed(null);
                }
            }
        } else if (requestCode == 8765) {
            finish();
        } else if (requestCode == 765) {
            if (resultCode == RESULT_OK) {
                if (isOnScreen) {
                    // Clearing the limit and re-checking removes any limit error from the field
                    // before the payment is attempted again.
                    transactionLimit = null;
                    checkTransactionLimit();
                    createPaymnetLink();
                }
            }
        }

    }

    /**
     * Runs only while the screen is showing. When entityDetailsEnabled is true, it opens the
     * shop's payment list or the driver's details page, then returns RESULT_OK and finishes. The
     * shop or driver object is non-null here because entityType is set only after that object was
     * parsed.
     */
    private void startTimer() {
        if (isOnScreen) {
            if (entityDetailsEnabled) {
                if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shop.getId());
                    bundle.putString("shopName", shop.getName());
                    Intent intent = new Intent(mContextActivity, ActivityOtherKhataPayments.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (entityType.equalsIgnoreCase("DRIVER")) {
                    Bundle b = new Bundle();
                    b.putString("mode", "payment");
                    b.putString("driverId", driver.getId());
                    Intent inn = new Intent(mContextActivity, ActivityDriverDetails.class);
                    inn.putExtras(b);
                    startActivity(inn);

                }
            }
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Does all setup. It reads the intent extras and exits early if the mode or its payee is
     * missing. It then fills the payee fields, attaches the listeners, and starts the limit and
     * bank-account requests.
     */
    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.amountEt.setIsPrice();

            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.send_money));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);

            setSupportActionBar(binding.customToolBar.toolbar);
            if (intentBundle != null) {
                mode = intentBundle.getString("MODE");
                // A non-blank amount extra pre-fills the amount field, and so triggers the field's
                // change listener only if one is already attached; here none is yet.
                String amount = intentBundle.getString("amount");
                if (amount != null && amount.trim().length() > 0) {
                    binding.amountEt.setText(amount);
                }
                if (intentBundle.containsKey("openEntityDetails")) {
                    entityDetailsEnabled = intentBundle.getBoolean("openEntityDetails");
                }
                // The driver and shop arrive as JSON strings and are parsed with Gson; a blank or
                // missing string leaves the field null.
                String driverObj = intentBundle.getString("DRIVER");
                if (driverObj != null && driverObj.trim().length() > 0) {
                    Type driverType = new TypeToken<Driver>() {
                    }.getType();
                    driver = GsonUtility.getInstance().fromJson(driverObj, driverType);
                }
                String shopObj = intentBundle.getString("KHATA_SHOP");
                if (shopObj != null && shopObj.trim().length() > 0) {
                    Type shopType = new TypeToken<Shop>() {
                    }.getType();
                    shop = GsonUtility.getInstance().fromJson(shopObj, shopType);
                }
            }
            if (mode == null) {
                finish();
                return;
            }
            // Only "DRIVER" and "KHATA_SHOP" fill the payee fields. Any other mode leaves
            // entityType null, and the analytics branches later match neither type.
            if (mode.equalsIgnoreCase("DRIVER")) {
                binding.customToolBar.messageTitle.setText(getResources().getString(R.string.pay_driver));
                if (driver == null) {
                    finish();
                    return;
                }
                // A new Trip is made only to carry the payee into the analytics calls and the
                // dialogs.
                trip = new Trip();
                trip.setDriver(driver);
                binding.bankOrUpi.shopNameTv.setText(driver.getName());
                binding.titleTv.setText(driver.getName());
                entityId = driver.getId();
                entityType = "DRIVER";
                entityName = driver.getName();
                contactNumber = driver.getMobileNumber();
                binding.bankOrUpi.shopNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_money_driver, 0, 0, 0);
                binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_money_driver, 0, 0, 0);

            } else if (mode.equalsIgnoreCase("KHATA_SHOP")) {
                binding.customToolBar.messageTitle.setText(getResources().getString(R.string.pay_shop));
                if (shop == null) {
                    finish();
                    return;
                }
                trip = new Trip();
                trip.setShop(shop);
                // Only the shop branch sends a form-opened event.
                Utils.trackEvent(mContextActivity, "Shop payout form page", new JSONObject(), trip, null, null);
                binding.bankOrUpi.shopNameTv.setText(shop.getName());
                binding.titleTv.setText(shop.getName());
                contactNumber = shop.getNumber();
                entityId = shop.getId();
                entityType = "KHATA_SHOP";
                entityName = shop.getName();

            }
            // NEXT moves focus to the reason field and DONE hides the keyboard. Returning false
            // for other actions leaves them to the default handling.
            binding.amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        binding.reasonEt.requestFocusM();
                        return true;
                    } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(binding.amountEt.inputEt, mContextActivity);
                        return true;
                    }
                    return false;
                }
            });
            binding.reasonEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(binding.reasonEt.inputEt, mContextActivity);
                        return true;
                    }
                    return false;
                }
            });
            // Both change buttons open the same account picker; the add button opens the
            // add-account dialog.
            binding.addBankAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftKeyboard(mContextActivity);
                    addBankDetails();
                }
            });
            binding.bankOrUpi.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftKeyboard(mContextActivity);
                    selectBankAccount();
                }
            });
            binding.bankOrUpi.changeButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftKeyboard(mContextActivity);
                    selectBankAccount();
                }
            });

            // Each amount change re-evaluates the Pay button, updates its label and re-checks the
            // transaction limit.
            binding.amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {
                    checkButton();
                    if(binding.amountEt.getText().trim().length() > 0) {
                        binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " + Utils.getPrice(binding.amountEt.getText(), mContextActivity));
                    } else {
                        binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay));
                    }
                    checkTransactionLimit();
                }
            });
            binding.reasonEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {
                    checkButton();
                }
            });
            // Debounced, to keep a fast double tap from creating two payments. When the payee has
            // no contact number, the phone-number dialog opens first. For a UPI account it is
            // pre-filled with a number taken from the UPI address. The payment starts only after a
            // non-null customer is returned.
            binding.btnGetStarted.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    Utils.hideSoftKeyboard(mContextActivity);
                    if (contactNumber == null || contactNumber.trim().length() <= 0) {
                        String mobileNumber = null;
                        if (bankDetails != null && bankDetails.getAcc_type() != null && bankDetails.getAcc_type().equalsIgnoreCase("UPI")) {
                            mobileNumber=Utils.getMobileNumberFromUPI(bankDetails.getUpiAddress());
                        }
                        FragmentAddEntityPhoneNumber fragmentAddBankAccount = new FragmentAddEntityPhoneNumber(trip, new AddCustomerInterface() {
                            @Override
                            public void onSelect(Customer customer) {
                                if (customer != null) {
                                    contactNumber = customer.getMobileNumber();
                                    makePaymnet();
                                }
                            }
                        }, entityId, entityType, entityName, binding.amountEt.getText(),mobileNumber);
                        fragmentAddBankAccount.show(getSupportFragmentManager(), fragmentAddBankAccount.getTag());
                    } else {
                        makePaymnet();
                    }
                }
            });

            // The two requests run independently: whichever returns first updates its own part of
            // the screen, and their callbacks share no order.
            getTransactionLimit();

            getBankDetails();
        }
    }

}
