/*
 * Lets the user pay a trip's supplier. It finds the trip either by id or through a journey whose
 * first trip is taken, then shows the trip and the supplier's pending balance, loads the
 * supplier's bank or UPI accounts and picks the default one. Each edit of the amount is checked
 * against the supplier balance, the fetched transaction limit and the chosen account's
 * verification before the pay button is enabled. Paying may first ask for the supplier's phone
 * number or for KYC. It then posts a payment request, and the response feeds either an in-app
 * payment activity or the Cashfree SDK, depending on a stored flag. Fields such as trip,
 * selectedBankDetails and transactionLimit are filled by asynchronous callbacks, and most of those
 * callbacks check isOnScreen before touching views.
 */
package com.cydaren.app.ui.activities.payouts;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cashfree.pg.CFPaymentService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Customer;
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
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.ui.fragments.payouts.FragmentAddEntityPhoneNumber;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySupplierPaymentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Three URL schemes share one path with a trip_id placeholder. When the intent carries the deep
 * link flag, setViews reads that value into journeyId, not tripId.
 */
@DeepLink(value = {
        "tpbook://app.haulpay.example/trips/{trip_id}/supplier-payout",
        "https://app.haulpay.example/trips/{trip_id}/supplier-payout",
        "http://app.haulpay.example/trips/{trip_id}/supplier-payout"})
public class ActivitySupplierPayment extends BaseActivity {
    // Inflated in onCreate before setViews runs. setViews returns at once if this or its toolbar
    // is missing.
    ActivitySupplierPaymentBinding binding;
    // vendorId is copied from the loaded trip's vendor in setTripDetails and is passed to the bank
    // account fetch and the supplier dialogs. tripId and journeyId come from the intent, and
    // tripId can also be filled from the journey's first trip.
    String vendorId, tripId, journeyId;
    // Null until getBankDetails finds a default account or the add-account sheet returns one. Its
    // presence and its verification flag decide what the pay button and the add-account row do.
    BankDetails selectedBankDetails;
    // initiatedEventTracked makes the "initiated" analytics event fire at most once per instance,
    // even if getTrip succeeds more than once.
    boolean isMinimized = false, initiatedEventTracked;
    // Filled by getTrip's success callback and null before that. setBalanceAmount returns early
    // while it is null.
    Trip trip;


    // Applied only after the trip loads, because setting the text fires afterTextChanged, which
    // compares the amount against the trip's vendor balance.
    String prefillAmount;
    // When it equals "add_advance" (ignoring case), createPaymnetLink tags the request with
    // transactionType ADVANCE.
    String mode;

    // No layout id is supplied here; onCreate inflates the view binding and sets its root itself.
    @Override
    protected int contentViewId() {
        return -1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, which wires listeners on its views. Passing the
        // binding root to setContentView makes the generated view fields point at the views on
        // screen.
        showBanner = false;
        binding = ActivitySupplierPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }


    void setViews() {
        if (binding == null || binding.customToolBar == null) {
            return;
        }
        // When true, setTripDetails never shows the driver name.
        isMinimized = Utils.minimizeFunctionality(mContextActivity);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        // intentBundle is inherited from the base activity. A missing key leaves the field null,
        // and an empty tripId later sends loading through getJourney.
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            journeyId = intentBundle.getString("journeyIdArg");
            prefillAmount = intentBundle.getString("amount");
            mode = intentBundle.getString("mode");

        }

        if (getIntent() != null) {
            // DeepLinkDispatch sets this flag on intents it launches and copies the trip_id path
            // value into the extras. That value overrides any journeyIdArg read above.
            boolean isDeepLinkFlag = getIntent().getBooleanExtra("is_deep_link_flag", false);
            if (isDeepLinkFlag) {
                Bundle extras = getIntent().getExtras();
                journeyId = extras.getString("trip_id");

            }
        }
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.pay_supplier));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);

        // The trip card, balance row and confirm button stay hidden until data arrives. Here
        // setBalanceAmount does nothing, because trip has not been loaded yet.
        binding.topLayout.setVisibility(View.GONE);
        binding.balancePendingLayout.setVisibility(View.GONE);

        binding.confirmBt.setVisibility(View.GONE);
        setBalanceAmount();

        // Both change buttons on the account card open the same account picker, after closing the
        // keyboard so the sheet is not covered.
        binding.bankOrUpi.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContextActivity);
                selectBankAccount();
            }
        });
        binding.bankOrUpi.shopNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.supplier_bank_image, 0, 0, 0);
        binding.bankOrUpi.changeButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContextActivity);
                selectBankAccount();
            }
        });
        // Done closes the keyboard and consumes the action. Any other action returns false, so
        // default handling still runs.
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
        // Acts only while no account is selected. If getBankDetails found no accounts (count 0),
        // the add form opens; otherwise the picker opens.
        binding.addBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContextActivity);
                if (selectedBankDetails == null) {
                    if (bankAccountCount <= 0) {
                        addBankDetails();
                    } else {
                        selectBankAccount();
                    }
                }
            }
        });

        // Debounced so a quick double tap does not start two payment requests. With an account
        // chosen but a vendor mobile that is null or only spaces, openAddCustomer runs first, and
        // its callback calls createPaymnetLink once a number is saved.
        binding.btnGetStarted.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Utils.hideSoftKeyboard(mContextActivity);
                if (selectedBankDetails == null) {
                    if (bankAccountCount <= 0) {
                        addBankDetails();
                    } else {
                        selectBankAccount();
                    }
                } else {
                    if (trip.getVendor().getMobileNumber() == null || trip.getVendor().getMobileNumber().trim().length() <= 0) {
                        openAddCustomer();
                    } else {
                        createPaymnetLink();
                    }
                }
            }
        });
        binding.amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                // Each edit first drops back to a grey, disabled button with no balance row or
                // error. The checks below then re-enable it from scratch, so no state from the
                // previous text survives.
                binding.confirmBt.setVisibility(View.GONE);
                binding.btnGetStarted.setVisibility(View.VISIBLE);
                binding.balancePendingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.btnGetStarted.setEnabled(false);
                binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
                // Example: with a vendor balance of "5000", typing "3000" relabels the button as
                // the pay string plus the formatted price. The button is enabled only if the
                // selected account is verified. Typing "6000" leaves it disabled and shows the
                // error row with 5000.
                if (text != null && text.trim().length() > 0 && Utils.convertStingToFloat(binding.amountEt.getText()) > 0) {
                    binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " + Utils.getPrice(text, mContextActivity));
                    // Enabling also requires the chosen account to be verified, as in
                    // setBankAccount.
                    if (Utils.convertStingToFloat(binding.amountEt.getText()) <= Utils.convertStingToFloat(trip.getVendorBalance())) {
                        if (selectedBankDetails != null && selectedBankDetails.isBroker_verification_status()) {
                            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                            binding.btnGetStarted.setEnabled(true);
                        }

                    }
                    if (Utils.convertStingToFloat(binding.amountEt.getText()) > Utils.convertStingToFloat(trip.getVendorBalance())) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        Utils.setPrice(binding.errorAmountTv, trip.getVendorBalance(), mContextActivity);
                    }

                } else {
                    // Empty, blank or zero amounts keep the plain pay label and the disabled state
                    // set above.
                    binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay));
                }
                // The transaction limit is checked separately from the balance and shows its
                // message on the field itself. setBalanceAmount then shows the balance row again,
                // which was hidden above.
                checkTransactionLimit();
                setBalanceAmount();
            }
        });

        // A 100 ms delay lets the screen lay out before the amount field takes focus and the
        // keyboard opens. The isOnScreen check skips this if the user has already left.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    binding.amountEt.requestFocusM();
                    Utils.showSoftKeyboard(binding.amountEt, mContextActivity);
                }
            }
        }, 100);
        // The limit fetch runs alongside trip loading. A non-empty tripId loads the trip directly;
        // otherwise the journey is fetched first to find one.
        getTransactionLimit();
        if (!TextUtils.isEmpty(tripId)) {
            getTrip();
        } else {
            getJourney();
        }
    }

    private void selectBankAccount() {
        // The picker's callback shows the verified dialog only for a verified choice, then always
        // refetches accounts. selectedBankDetails is not set from the callback; it is set only
        // from the account the server marks as default in that refetch.
        FragmentSelectBankAccount selectBankAccount = new FragmentSelectBankAccount(trip, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetails) {
                if (bankDetails != null) {
                    if (bankDetails.isBroker_verification_status()) {
                        paymentVerified(true);
                    }
                }
                getBankDetails();
            }
        }, "SUPPLIER", vendorId, trip.getVendor().getName(), null);
        selectBankAccount.show(getSupportFragmentManager(), selectBankAccount.getTag());
    }

    // isOnProcess is set while the request is in flight and cleared in every callback below.
    // Exceptions thrown while building the call are swallowed.
    private void getTrip() {
        isOnProcess = true;
        try {
            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip_v3(tripId);
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateTripResponse tripResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Both 200 and 202 count as success. Other codes show the server message
                        // and pass the status to Utils.onSuccessCode.
                        if (tripResponse.getStatus().getCode() == 200 || tripResponse.getStatus().getCode() == 202) {
                            trip = tripResponse.getResponse();
                            if (!initiatedEventTracked) {
                                Utils.trackEvent(mContextActivity, "single supplier payout initiated", new JSONObject(), trip, null, null);
                                initiatedEventTracked = true;
                            }
                            // setTripDetails fills vendorId and starts the bank account fetch, so
                            // it must run before the prefilled amount triggers the text listener.
                            setTripDetails();
                            if (prefillAmount != null && prefillAmount.trim().length() > 0) {
                                binding.amountEt.setText(prefillAmount);
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, tripResponse.getStatus().getMessage());
                            Utils.onSuccessCode(tripResponse.getStatus(), mContextActivity);
                        }
                    }
                }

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
                protected void onSuccessStatusNon200(int notOwnActionCODE, String mJsonBody) {
                    super.onSuccessStatusNon200(notOwnActionCODE, mJsonBody);
                    isOnProcess = false;
                }
            });
        } catch (Exception ee) {

        }
    }

    // Resolves a journey id into a trip id, then hands off to getTrip.
    private void getJourney() {
        isOnProcess = true;
        try {
            Call<JourneyResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getJourneyDetails(journeyId);
            call.enqueue(new RetroCustumCallBack<JourneyResponse>(this, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(JourneyResponse response) {
                    isOnProcess = false;
                    if (response.getStatus().getCode() == 200) {
                        // Only the first trip in the journey is used. For example, a journey with
                        // trips 812 and 813 sets tripId to "812".
                        long trip_id = response.getResponse().getTrips().get(0).getId();
                        tripId = String.valueOf(trip_id);
                        getTrip();

                    } else {
                        BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        Utils.onSuccessCode(response.getStatus(), mContextActivity);
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }
            });
        } catch (Exception ee) {

        }
    }

    // Builds a supplier summary from the loaded trip: id, name, contact number and vendor balance.
    // It returns an empty object if trip or vendor is missing, and swallows JSON errors.
    private JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (trip != null && trip.getVendor() != null) {
                jsonObject.put("supplier_id", trip.getVendor().getId());
                jsonObject.put("suppier_name", trip.getVendor().getName());
                jsonObject.put("supplier_contact_number", trip.getVendor().getMobileNumber());
                jsonObject.put("supplier_payout_amount", trip.getVendorBalance());
            }
        } catch (Exception e) {
        }
        return jsonObject;
    }

    // Runs right away, with no delay. It opens trip details with the supplier tab link, the trip
    // id and the journey id, reports RESULT_OK to the caller and finishes. It does nothing if the
    // screen is no longer shown.
    private void startTimer() {
        if (isOnScreen) {
            Bundle bundle = new Bundle();
            bundle.putString("deep_link_uri", "http://app.haulpay.example/stp/{trip_id}/supplier-tab");
            bundle.putString("loadIdArg", tripId);
            bundle.putString("journeyIdArg", journeyId);
            Utils.gotoTripDetails(bundle, mContextActivity, -1);
            setResult(RESULT_OK);
            finish();
        }
    }

    // Renders the account card from selectedBankDetails and sets the pay button to match. The
    // amount check at the end can still hide the button whatever state the branches below chose.
    private void setBankAccount() {
        binding.btnGetStarted.setVisibility(View.VISIBLE);
        binding.bankAccountLayout.setVisibility(View.GONE);
        binding.addBankAccount.setVisibility(View.GONE);
        binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.GONE);
        binding.bankOrUpi.shopNameTv.setText(trip.getVendor().getName());
        // With no account, the add row offers to add an account when bankAccountCount is zero, and
        // to choose one otherwise. The button stays disabled and grey.
        if (selectedBankDetails == null) {
            Utils.hideSoftKeyboard(mContextActivity);
            binding.addBankAccount.setVisibility(View.VISIBLE);
            binding.btnGetStarted.setEnabled(false);
            if (bankAccountCount <= 0) {
                binding.addBankAccountTv.setText(mContextActivity.getResources().getString(R.string.add_suppliers_bank_account));
            } else {
                binding.addBankAccountTv.setText(mContextActivity.getResources().getString(R.string.choose_suppliers_bank_account));
            }
            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " + Utils.getPrice(binding.amountEt.getText(), mContextActivity));
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        } else {
            binding.bankAccountLayout.setVisibility(View.VISIBLE);

            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " + Utils.getPrice(binding.amountEt.getText(), mContextActivity));
            // An unverified account disables payment and shows the not-verified text and icon. A
            // verified one enables the button with the secondary tint.
            if (!selectedBankDetails.isBroker_verification_status()) {
                binding.btnGetStarted.setEnabled(false);
                binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
                binding.bankOrUpi.approveIv.setImageResource(R.drawable.icon_color);
                binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
            } else {
                binding.btnGetStarted.setEnabled(true);
                binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
                binding.bankOrUpi.approveIv.setImageResource(R.drawable.round_action_verified_user_copy);
            }
            binding.bankOrUpi.bankTypeLayout.setVisibility(View.GONE);
            binding.bankOrUpi.upiTypeLayout.setVisibility(View.GONE);

            // UPI accounts show the UPI id card. The wallet notice is shown when the stored
            // isWalletEligible flag is true.
            if (selectedBankDetails.getAcc_type() != null && selectedBankDetails.getAcc_type().equalsIgnoreCase("UPI")) {
                binding.bankOrUpi.upiTypeLayout.setVisibility(View.VISIBLE);
                if(mSharedPrefUtils.getValue("isWalletEligible", false))
                {
                    binding.bankOrUpi.doNotSupportWalletPaymentsTv.setVisibility(View.VISIBLE);
                }
                binding.bankOrUpi.upiIdTv.setText(selectedBankDetails.getUpiAddress());

                binding.bankOrUpi.upiIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.account_verify_image, 0);


            } else {
                binding.bankOrUpi.bankTypeLayout.setVisibility(View.VISIBLE);
                if (selectedBankDetails.isBroker_verification_status()) {
                    binding.bankOrUpi.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.account_verify_image, 0);
                } else {
                    binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
                    binding.bankOrUpi.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_color, 0);
                }

                binding.bankOrUpi.cityTv.setVisibility(View.VISIBLE);
                binding.bankOrUpi.dotedView.setVisibility(View.VISIBLE);
                // A name like "XYZ (Pune)" splits at the first "(" into "XYZ " and "Pune" with the
                // ")" removed. A name without "(" hides the city and dot. A null or blank name
                // shows "--" in both fields.
                if (selectedBankDetails.getBankName() != null && selectedBankDetails.getBankName().contains("(")) {
                    binding.bankOrUpi.bankNameTv.setText(selectedBankDetails.getBankName().split("\\(")[0]);
                    binding.bankOrUpi.cityTv.setText(selectedBankDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
                } else if (selectedBankDetails.getBankName() != null && selectedBankDetails.getBankName().trim().length() > 0) {
                    binding.bankOrUpi.bankNameTv.setText(selectedBankDetails.getBankName());
                    binding.bankOrUpi.cityTv.setVisibility(View.INVISIBLE);
                    binding.bankOrUpi.dotedView.setVisibility(View.INVISIBLE);
                } else {
                    binding.bankOrUpi.cityTv.setText("--");
                    binding.bankOrUpi.bankNameTv.setText("--");
                }
                binding.bankOrUpi.ifscCodeTv.setText(selectedBankDetails.getIfscCode());
                binding.bankOrUpi.accountNumberTv.setText(selectedBankDetails.getAccNumber());
                binding.bankOrUpi.nameTv.setText(selectedBankDetails.getAccHolderName());
            }


        }
        // The button stays visible only when the amount is non-empty and no more than the vendor
        // balance. For example, an empty amount or 6000 against a balance of 5000 hides it.
        if (binding.amountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(binding.amountEt.getText()) <= Utils.convertStingToFloat(trip.getVendorBalance())) {
        } else {
            binding.btnGetStarted.setVisibility(View.GONE);
        }
    }

    // The parameter is the payment response returned by createPaymnetLink, which carries the order
    // fields. this.trip is the loaded trip and supplies the vendor name and phone.
    private void openPayment(Trip trip) {
        // The CUSTOM_PG_FLOW flag defaults to true, and the same flag picks the endpoint in
        // createPaymnetLink, so the response shape matches the branch taken here.
        if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW",true)) {
            if (selectedBankDetails != null) {
                Bundle bundle = new Bundle();
                bundle.putString("body", GsonUtility.fromObjToStr(trip));
                bundle.putString("entityType", "VENDOR");
                bundle.putString("entityName", this.trip.getVendor().getName());
                bundle.putString("customerPhone", this.trip.getVendor().getMobileNumber());
                bundle.putString("customerName", this.trip.getVendor().getName());
                bundle.putString("money", trip.getOrderAmount());
                bundle.putString("bankDetails",GsonUtility.fromObjToStr(selectedBankDetails));
                Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
                intent.putExtras(bundle);
                // The result comes back to onActivityResult under request code 9919. It reads the
                // txStatus and txMsg extras.
                startActivityForResult(intent, 9919);
            }


        } else {
            // The Cashfree SDK is given the order's app id, order id, token and notify URL from
            // the response. Currency is fixed to INR, and the stage falls back to "PROD" when the
            // response has none.
            CFPaymentService ppaymentService = CFPaymentService.getCFPaymentServiceInstance();
            ppaymentService.setOrientation(0);
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", trip.getAppId());
            inputParams.put("orderId", trip.getOrderId());
            inputParams.put("paymentModes", trip.getPaymentModes());
            inputParams.put("orderAmount", trip.getOrderAmount());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("orderNote", trip.getOrderNote());
            inputParams.put("customerName", this.trip.getVendor().getName());
            inputParams.put("customerPhone", this.trip.getVendor().getMobileNumber());
            inputParams.put("customerEmail", "cashfree-user-default-mail@haulpay.example");
            inputParams.put("notifyUrl", trip.getNotifyUrl());
            ppaymentService.doPayment(this, inputParams, trip.getCfToken(), trip.getStage() != null ? trip.getStage() : "PROD");
        }
    }


    // Fetches the supplier's saved accounts by vendorId. It therefore depends on setTripDetails
    // having set vendorId first.
    private void getBankDetails() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("entity_id", new String[]{vendorId});
            map.put("entity_type", "SUPPLIER");
            Call<BankDetailsResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorBankDetails(vendorId);
            call.enqueue(new RetroCustumCallBack<BankDetailsResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(BankDetailsResponse bankAccountResponse) {
                    isOnProcess = false;
                    if ((bankAccountResponse.getStatus().getCode() == 200 || bankAccountResponse.getStatus().getCode() == 202) && isOnScreen) {
                        // Stores the account count so the add row and buttons can choose between
                        // adding an account and picking one.
                        bankAccountCount = bankAccountResponse.getResponse().size();
                        if (bankAccountResponse.getResponse().size() > 0) {
                            // Keeps the first account marked default. For example, with accounts
                            // [A, B default, C default] it selects B. If none is default, the
                            // previous selection is kept.
                            for (int i = 0; i < bankAccountResponse.getResponse().size(); i++) {
                                if (bankAccountResponse.getResponse().get(i).isIs_default()) {
                                    selectedBankDetails = bankAccountResponse.getResponse().get(i);
                                    break;
                                }
                            }
                        }

                        setBankAccount();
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
                protected void onSuccessStatusNon200(int notOwnActionCODE, String mJsonBody) {
                    super.onSuccessStatusNon200(notOwnActionCODE, mJsonBody);
                    isOnProcess = false;
                }
            });
        } catch (Exception ee) {

        }
    }

    // Requests a payment order for the typed amount. If Utils.needKyc says the amount needs KYC,
    // it opens the KYC dialog instead.
    private void createPaymnetLink() {
        if(!Utils.needKyc(mContextActivity,Utils.convertStingToFloat(binding.amountEt.getText())) )
        {
            isOnProcess = true;
            try {
                HashMap<String, Object> map = new HashMap<>();
                // The payer id comes from the stored FLEET_OWNER_ID string converted to a long.
                // The payee is the trip's vendor with the selected account.
                map.put("payerId", Utils.convertStingToLong(mSharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
                map.put("payeeId", trip.getVendor().getId());
                map.put("bankId", selectedBankDetails.getId());
                map.put("payeeType", "SUPPLIER");
                map.put("payerType", "USER");
                map.put("paymentView", "Mobile");
                if (mode!=null && mode.equalsIgnoreCase("add_advance")) {
                    map.put("transactionType","ADVANCE");
                }
                // One payment entry, holding the raw amount text and the trip id, is sent as a
                // single-element list.
                HashMap<String, Object> payment = new HashMap<>();
                payment.put("amount", binding.amountEt.getText());
                payment.put("tripId", trip.getId());
                List<Object> payments = new ArrayList<>();
                payments.add(payment);
                map.put("payments", payments);
                // formId is the same for every request from this instance, including the retry
                // after KYC.
                map.put("formId",formId);
                // With CUSTOM_PG_FLOW (default true) the initiate endpoint is called; otherwise
                // the payment-link endpoint is called.
                Call<CreateTripResponse> call = mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", true)? RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_initiate(map):RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_link(map);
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
                    protected void onSuccessStatusNon200(int notOwnActionCODE, String mJsonBody) {
                        super.onSuccessStatusNon200(notOwnActionCODE, mJsonBody);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200(CreateTripResponse rideStatus) {
                        isOnProcess = false;
                        if (!isOnScreen) {
                            return;
                        }
                        // On 200 or 202, a success event is logged with the account and amount,
                        // and the response is passed to openPayment.
                        if (rideStatus.getStatus().getCode() == 200 || rideStatus.getStatus().getCode() == 202) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (selectedBankDetails != null) {
                                    jsonObject.put("account_number", selectedBankDetails.getAccNumber());
                                    jsonObject.put("ifsc_code", selectedBankDetails.getIfscCode());
                                    jsonObject.put("account_holder_name", selectedBankDetails.getAccHolderName());
                                    jsonObject.put("verification_status", selectedBankDetails.isBroker_verification_status());
                                    jsonObject.put("bank_account_id", selectedBankDetails.getId());
                                    jsonObject.put("supplier_payout_amount", binding.amountEt.getText());
                                }
                                sendEvent("single supplier payout form page successful", jsonObject);
                            } catch (Exception e) {
                            }
                            openPayment(rideStatus.getResponse());
                        } else if (rideStatus.getStatus().getCode() == 458) {
                            openKyc();

                        } else {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (selectedBankDetails != null) {
                                    jsonObject.put("account_number", selectedBankDetails.getAccNumber());
                                    jsonObject.put("ifsc_code", selectedBankDetails.getIfscCode());
                                    jsonObject.put("account_holder_name", selectedBankDetails.getAccHolderName());
                                    jsonObject.put("verification_status", selectedBankDetails.isBroker_verification_status());
                                    jsonObject.put("bank_account_id", selectedBankDetails.getId());
                                }
                                jsonObject.put("supplier_payout_amount", binding.amountEt.getText());
                                jsonObject.put("error_message", rideStatus.getStatus().getMessage());
                                sendEvent("single supplier payout form page failed", jsonObject);
                            } catch (Exception e) {
                            }
                            BaseUtitlity.showToast(mContextActivity, rideStatus.getStatus().getMessage());
                            Utils.onSuccessCode(rideStatus.getStatus(), mContextActivity);
                        }
                    }

                });
            } catch (Exception ee) {

            }
        }
        else
        {
            openKyc();
        }

    }

    // Example: with a limit of 50000, "60000" sets the limit's message as the field error.
    // "40000", an empty field or a limit not yet loaded clears the error.
    private void checkTransactionLimit() {
        if (transactionLimit != null && binding.amountEt.getText() != null && binding.amountEt.getText().trim().length() > 0) {
            final double amount = Utils.convertStingToDouble(binding.amountEt.getText());
            if (amount > transactionLimit.getTransaction_limit()) {
                binding.amountEt.setErrorEnabled(true);
                binding.amountEt.setError(transactionLimit.getMessage());
                return;
            }
        }
        binding.amountEt.setErrorEnabled(false);
    }

    // Null until getTransactionLimit answers. It is also reset to null after KYC, so the limit
    // error is cleared for the retry.
    TransactionLimit transactionLimit;

    private void getTransactionLimit() {
        // The answer arrives asynchronously. It is stored only while the screen is shown and is
        // checked at once against any amount already typed.
        new CommonWebServices().getTransactionLimit(mSharedPrefUtils, mContextActivity, new GetTransactionLimitInterface() {
            @Override
            public void onComplete(TransactionLimit limit) {
                if (isOnScreen) {
                    transactionLimit = limit;
                    checkTransactionLimit();
                }
            }
        });
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9919 is the request code passed to startActivityForResult in openPayment.
        if (requestCode == 9919) {
            // Results other than RESULT_OK are ignored, so a cancelled payment leaves the user on
            // this form.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Any returned data sets REFRESH_NEED before the outcome is known.
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    Bundle bundle = data.getExtras();
                    // Only a txStatus of "SUCCESS" (ignoring case) counts as paid. It logs the
                    // event, stores PAY_MENT_SUCCESS and moves to trip details through startTimer.
                    if (bundle.containsKey("txStatus") && bundle.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                        JSONObject jsonObject = new JSONObject();
                        try {

                            if (selectedBankDetails != null) {
                                jsonObject.put("account_number", selectedBankDetails.getAccNumber());
                                jsonObject.put("ifsc_code", selectedBankDetails.getIfscCode());
                                jsonObject.put("account_holder_name", selectedBankDetails.getAccHolderName());
                                jsonObject.put("verification_status", selectedBankDetails.isBroker_verification_status());
                                jsonObject.put("bank_account_id", selectedBankDetails.getId());
                            }
                            jsonObject.put("supplier_payout_amount", binding.amountEt.getText());
                            sendEvent("single supplier payout successful", jsonObject);
                        } catch (Exception e) {
                        }
                        mSharedPrefUtils.saveValue("PAY_MENT_SUCCESS", true);
                        startTimer();
                    } else if (bundle.containsKey("txMsg")) {
                        String errorString = bundle.getString("txMsg");
                        paymentFailed(errorString);
                    } else {

                        paymentFailed(null);
                    }
                } else {
                    paymentFailed(null);
                }


            }
        } else if (requestCode == 8765) {
            // Any result for request code 8765 simply closes this screen.
            finish();
        } else if (requestCode == 765 && resultCode == Activity.RESULT_OK) {
            if (isOnScreen) {
                transactionLimit = null;
                checkTransactionLimit();
                createPaymnetLink();

            }
        }

    }

    // Set from the last getBankDetails response, and 0 before that. A value of 0 or less makes the
    // buttons open the add form instead of the picker.
    int bankAccountCount = 0;
    private void addBankDetails() {
        // Unlike the picker, an added account is used directly as selectedBankDetails. The
        // verified or failed dialog is shown, and the card is redrawn.
        FragmentAddBankAccount fragmentAddBankAccount = new FragmentAddBankAccount(trip, null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetails) {
                if (bankDetails != null) {
                    selectedBankDetails = bankDetails;
                    if (bankDetails.isBroker_verification_status()) {
                        paymentVerified(true);
                    } else {
                        paymentVerified(false);
                    }
                    setBankAccount();
                }
            }
        }, "SUPPLIER", vendorId, trip.getVendor().getName(), null);
        fragmentAddBankAccount.show(getSupportFragmentManager(), fragmentAddBankAccount.getTag());


    }


    // For UPI accounts, a mobile number is derived from the UPI address to prefill the form. Once
    // a number is entered, it is written onto the trip's vendor so later checks pass, and payment
    // continues.
    private void openAddCustomer() {
        String mobileNumber = null;
        if (selectedBankDetails != null && selectedBankDetails.getAcc_type() != null && selectedBankDetails.getAcc_type().equalsIgnoreCase("UPI")) {
            mobileNumber = Utils.getMobileNumberFromUPI(selectedBankDetails.getUpiAddress());
        }
        FragmentAddEntityPhoneNumber addEntityPhoneNumber = new FragmentAddEntityPhoneNumber(trip, new AddCustomerInterface() {
            @Override
            public void onSelect(Customer customer) {
                if (customer != null) {
                    trip.getVendor().setMobileNumber(customer.getMobileNumber());
                    createPaymnetLink();
                }
            }
        }, vendorId, "SUPPLIER", trip.getVendor().getName(), binding.amountEt.getText(), mobileNumber);
        addEntityPhoneNumber.show(getSupportFragmentManager(), addEntityPhoneNumber.getTag());
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    // Logs a cancel event, including the account fields and a payment_request_amount when an
    // account is selected, then finishes.
    private void onBackClicked() {
        JSONObject jsonObject = new JSONObject();
        try {

            if (selectedBankDetails != null) {
                jsonObject.put("account_number", selectedBankDetails.getAccNumber());
                jsonObject.put("ifsc_code", selectedBankDetails.getIfscCode());
                jsonObject.put("account_holder_name", selectedBankDetails.getAccHolderName());
                jsonObject.put("verification_status", selectedBankDetails.isBroker_verification_status());
                jsonObject.put("bank_account_id", selectedBankDetails.getId());
                jsonObject.put("payment_request_amount",binding.amountEt.getText());
            }
            jsonObject.put("supplier_payout_amount", binding.amountEt.getText());
            sendEvent("single supplier payout form page cancelled", jsonObject);
        } catch (Exception e) {
        }
        finish();
    }

    // A null message becomes "Transaction Failed !". The result screen opens in Failed mode while
    // this activity stays open, so the user can try again.
    private void paymentFailed(String msg) {
        Intent intent = new Intent(mContextActivity, ActivityPaymentSuccess.class);
        Bundle bundle = new Bundle();
        if (msg == null) {
            msg = "Transaction Failed !";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (selectedBankDetails != null) {
                jsonObject.put("account_number", selectedBankDetails.getAccNumber());
                jsonObject.put("ifsc_code", selectedBankDetails.getIfscCode());
                jsonObject.put("account_holder_name", selectedBankDetails.getAccHolderName());
                jsonObject.put("verification_status", selectedBankDetails.isBroker_verification_status());
                jsonObject.put("bank_account_id", selectedBankDetails.getId());
            }
            jsonObject.put("supplier_payout_amount", binding.amountEt.getText());
            jsonObject.put("error_message", msg);
            sendEvent("single supplier payout failed", jsonObject);
        } catch (Exception e) {

        }

        bundle.putString("MESSAGE", msg);
        bundle.putString("MODE", "Failed");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Does nothing until trip is loaded. After that it shows the balance row with the vendor
    // balance as a price.
    private void setBalanceAmount() {
        if (trip == null) {
            return;
        }
        binding.balancePendingLayout.setVisibility(View.VISIBLE);
        Utils.setPrice(binding.balancePendingTv, trip.getVendorBalance(), mContextActivity);
    }

    // Fills the trip card and sets vendorId. It ends with getBankDetails, which in turn calls
    // setBankAccount.
    private void setTripDetails() {
        setBalanceAmount();
        vendorId = "" + trip.getVendor().getId();
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.amountEt.setIsPrice();
        binding.startLocationTv.setText(trip.getStartLocation());
        binding.endLocationTv.setText(trip.getDestinationLocation());

        // Start and completed dates arrive as strings, are converted to longs and then formatted.
        // The end time is blanked first, so a trip without a completed date shows nothing there.
        binding.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getStartDate())));
        binding.endTimeTv.setVisibility(View.VISIBLE);
        binding.endTimeTv.setText("");

        if (trip.getCompletedDate() != null && trip.getCompletedDate().trim().length() > 0) {
            binding.endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getCompletedDate())));
            binding.endTimeTv.setVisibility(View.VISIBLE);
        }
        // The pay button stays hidden until setBankAccount decides its state.
        binding.btnGetStarted.setVisibility(View.GONE);
        binding.driverNameTv.setVisibility(View.GONE);
        if (!isMinimized) {
            if (trip.getDriverName() != null && trip.getDriverName().trim().length() > 0) {
                binding.driverNameTv.setVisibility(View.VISIBLE);
                binding.driverNameTv.setText(trip.getDriverName());
            } else {
                binding.driverNameTv.setVisibility(View.GONE);
            }
        } else {
            binding.driverNameTv.setVisibility(View.GONE);
        }


        binding.partyNameTv.setText(trip.getVendor().getName());
        Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(), binding.vehicleNumberTv);
        Utils.setPrice(binding.partyBalanceTv, "" + trip.getVehicleHireCost(), mContextActivity);

        binding.hiredTv.setVisibility(View.GONE);
        // HIRED vehicles show the hired tag and always hide the driver name, whatever was decided
        // above.
        if (trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
            binding.hiredTv.setVisibility(View.VISIBLE);
            binding.driverNameTv.setVisibility(View.GONE);
        }
        setBalanceAmount();
        getBankDetails();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation logs the same cancel event as the back key. The method returns true for
        // every item.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackClicked();

        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Forwards results to MarshMelloPermissionManager after the framework handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults);
    }

    // Null data becomes an empty object. Tracking errors are swallowed so analytics cannot
    // interrupt the payment flow.
    private void sendEvent(String eventName, JSONObject eventData) {
        try {
            if (eventData == null) {
                eventData = new JSONObject();
            }

            Utils.trackEvent(mContextActivity, eventName, eventData, trip, null, null);
        } catch (Exception e) {
        }
    }

    // Shows a dialog with the verified layout and the supplier message, or with the failed layout.
    // It has no buttons of its own here.
    private void paymentVerified(boolean isVerified) {
        View view = null;
        if (isVerified) {
            view = View.inflate(mContextActivity, R.layout.bank_account_verified, null);
            TextView messageTv=view.findViewById(R.id.message_tv);
            messageTv.setText(mContextActivity.getResources().getString(R.string.bank_account_verified_for_the_supplier));
        } else {
            view = View.inflate(mContextActivity, R.layout.bank_account_failed, null);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mContextActivity, R.style.AlertDialogTheme);
        builder.setView(view);
        builder.show();
    }

    // Created once per instance, so a new activity instance, including one recreated by the
    // system, sends a new value.
    private final UUID formId = UUID.randomUUID();

    // The dialog's button, whichever one is pressed, starts KYC with the mode "Supplier" and the
    // current amount. The result returns under request code 765.
    private void openKyc() {
        FragmentKYCVerfication fragmentKYCVerfication = new FragmentKYCVerfication(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean isPositiveButton) {
                Bundle bundle = new Bundle();
                bundle.putString("mode", "Supplier");
                bundle.putString("amount", binding.amountEt.getText());

                Intent intent = new Intent(mContextActivity, ActivityKYCVerfication.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 765);
            }
        },"Supplier", binding.amountEt.getText());
        fragmentKYCVerfication.show(getSupportFragmentManager(), fragmentKYCVerfication.getTag());
    }
}
