/*
 * Pays one supplier for a set of trips. It reads the vendor id, name, chosen amount and trip line
 * items from the launching bundle, loads the vendor, then loads the vendor's accounts and shows
 * the default one. The main button asks for an account if none is set, then for a mobile number if
 * the vendor has none, and otherwise posts a payment request built from the line items. The server
 * reply opens a payment gateway flow, sends the user to KYC verification, or reports an error.
 * Gateway and KYC results return through onActivityResult. The fields vendor and bankDetails are
 * shared state filled by network callbacks and dialogs, and most actions read vendor, so they rely
 * on getVendor having succeeded first.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cashfree.pg.CFPaymentService;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.ui.fragments.payouts.FragmentAddEntityPhoneNumber;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySupplierSendMoneyPaymentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

public class ActivitySupplierSendMoneyPayment extends BaseActivity {
    /**
     * View binding inflated in onCreate; setViews returns early while it or its toolbar is null.
     */
    ActivitySupplierSendMoneyPaymentBinding binding;
    String vendorId;
    /**
     * Filled by getVendor. openAddCustomer, selectBankAccount, addBankDetails, setBankAccount,
     * sendEvent and openPayment all dereference it, so they expect that load to have finished.
     */
    Vendor vendor;
    /**
     * Account used for the payment. getBankDetails sets it to the default account and
     * addBankDetails sets it to a newly added one. While it is null the main button offers to add
     * an account instead of paying.
     */
    BankDetails bankDetails;
    String vendorName;
    String vendorMobileNumber;
    boolean minimized = false;
    /**
     * Trips parsed from the tripsAttributed extra. When the extra is absent this stays null, and
     * the payment request then carries an empty payments list with a zero total.
     */
    ArrayList<TripLineItem> lineItems;
    /**
     * Amount text from the launching bundle. It is shown in the header and on the Pay button and
     * sent in analytics and to the KYC screen, while the request body uses sums of the line items
     * instead.
     */
    String selectedAmount;
    /**
     * When false, a successful payment also opens the supplier details screen before this one
     * closes; when true it only closes.
     */
    boolean fromDetails;
    /**
     * Created once per Activity instance, so every payment request sent from this screen,
     * including one re-sent after KYC, carries the same id.
     */
    private final UUID formId = UUID.randomUUID();
    /**
     * Number of accounts in the last getBankDetails response, including zero for an empty list.
     */
    int bankAccountCount = 0;
    /**
     * Sum of every line item's amount, computed in createPaymnetLink and reused so the KYC dialog
     * shows the same figure the check used.
     */
    float totalAmount = 0;

    @Override
    protected int contentViewId() {
        // The layout comes from the view binding set in onCreate rather than from this id.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivitySupplierSendMoneyPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView so the bound views exist when listeners and texts are set.
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // Only the toolbar home arrow is acted on, but every item is reported as consumed by
        // returning true.
        if (menuId == android.R.id.home) {
            onBackClicked();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the shared permission helper after the framework's own handling.
        MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults);
    }

    void setViews() {
        if (binding == null || binding.customToolBar == null) {
            return;
        }
        minimized = Utils.minimizeFunctionality(mContextActivity);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        // Without a bundle nothing is read, so vendorId stays null and the vendor request is sent
        // with the text "null".
        if (intentBundle != null) {
            vendorId = intentBundle.getString("vendorId");
            fromDetails = intentBundle.getBoolean("fromDetails");
            vendorName = intentBundle.getString("vendorName");
            String triplineItems = intentBundle.getString("tripsAttributed");
            selectedAmount = intentBundle.getString("selectedAmount");
            // The header amount is set only when an amount was passed; otherwise the layout's own
            // text stays.
            if (selectedAmount != null) {
                Utils.setPrice(binding.totalBalanceTv, "" + selectedAmount, mContextActivity);
            }

            if (vendorName != null) {
                binding.supplierNameTv.setText(vendorName);
            }
            if (triplineItems != null) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // TripLineItem objects instead of generic maps.
                lineItems = GsonUtility.getInstance().fromJson(triplineItems,
                        new TypeToken<ArrayList<TripLineItem>>() {
                        }.getType());
            }
        }
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.pay_supplier));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // Registering the toolbar as the action bar is what routes the back arrow to
        // onOptionsItemSelected.
        setSupportActionBar(binding.customToolBar.toolbar);

        binding.bankOrUpi.shopNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.supplier_bank_image, 0, 0, 0);

        // Both change buttons open the same account picker and hide the keyboard first.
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
        binding.btnGetStarted.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Utils.hideSoftKeyboard(mContextActivity);
                // Both branches for a missing account open the add-account dialog, whatever
                // bankAccountCount holds.
                if (bankDetails == null) {
                    if (bankAccountCount <= 0) {
                        addBankDetails();
                    } else {
                        addBankDetails();
                    }
                } else {
                    // A mobile number is needed before paying; a null or whitespace-only number
                    // opens the phone-number dialog, which then continues to createPaymnetLink.
                    String mobileNumber = vendor.getMobileNumber();
                    if (mobileNumber != null && mobileNumber.trim().length() > 0) {
                        createPaymnetLink();
                    } else {
                        openAddCustomer();
                    }

                }
            }
        });
        // Starts the load chain getVendor, then getBankDetails, then setBankAccount, which fills
        // the account card and the button.
        getVendor();
    }

    /**
     * For a UPI account the dialog is prefilled with a number that Utils.getMobileNumberFromUPI
     * takes from the UPI address; other account types open it with no number.
     */
    private void openAddCustomer() {
        String existingPhoneNumber = null;
        if (bankDetails != null && bankDetails.getAcc_type() != null && bankDetails.getAcc_type().equalsIgnoreCase("UPI")) {
            existingPhoneNumber = Utils.getMobileNumberFromUPI(bankDetails.getUpiAddress());
        }
        FragmentAddEntityPhoneNumber addEntityPhoneNumber = new FragmentAddEntityPhoneNumber(null, new AddCustomerInterface() {
            @Override
            public void onSelect(Customer customer) {
                // A null customer leaves everything as is. Otherwise the number is stored on
                // vendor, since openPayment later sends vendor's number to the gateway, and the
                // payment request starts.
                if (customer != null) {
                    if (vendor != null) {
                        vendor.setMobileNumber(customer.getMobileNumber());
                    }
                    createPaymnetLink();

                }
            }
        }, vendorId, "SUPPLIER", vendor.getName(), selectedAmount, existingPhoneNumber);
        addEntityPhoneNumber.show(getSupportFragmentManager(), addEntityPhoneNumber.getTag());
    }

    private void onBackClicked() {
        finish();
    }

    /**
     * Fetches the vendor by id. On status 200 or 2002 it fills vendor, the name and the number,
     * logs the form-page event and then loads bank details, so account loading only follows a
     * successful vendor load. Other codes go to Utils.onSuccessCode, and every callback path
     * clears isOnProcess.
     */
    private void getVendor() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendor("" + vendorId).enqueue(
                    new RetroCustumCallBack<VendorCreateResponse>(mContextActivity, false, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(VendorCreateResponse body) {
                            isOnProcess = false;
                            // Responses that arrive after the screen is gone are dropped without
                            // touching the views.
                            if (isOnScreen) {
                                if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 2002) {
                                    vendor = body.getResponse();
                                    vendorName = vendor.getName();
                                    vendorMobileNumber = vendor.getMobileNumber();
                                    if (vendorName != null) {
                                        binding.supplierNameTv.setText(vendorName);
                                    }
                                    // Logged only after vendor is set, because sendEvent reads its
                                    // fields.
                                    sendEvent("single supplier payout form page", null);
                                    getBankDetails();
                                } else {
                                    Utils.onSuccessCode(body.getStatus(), mContextActivity);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<VendorCreateResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the account picker. Whatever is picked, the callback reloads the account list from the
     * server instead of using the returned object, so the card then shows whichever account the
     * server flags as default. The dialog receives the properties built by sendEvent with a null
     * name, which logs nothing.
     */
    private void selectBankAccount() {
        FragmentSelectBankAccount fragmentDialogAdminAction = new FragmentSelectBankAccount(null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails myBank) {
                if (myBank != null) {
                    // Utils.paymentVerified is only told about verified picks; unverified ones
                    // just trigger the reload.
                    if (myBank.isBroker_verification_status()) {
                        Utils.paymentVerified(true, ActivitySupplierSendMoneyPayment.this, "SUPPLIER", myBank.getAcc_type());
                    }
                }
                getBankDetails();
            }
        }, "SUPPLIER", vendorId, vendor.getName(), sendEvent(null, null));
        fragmentDialogAdminAction.show(getSupportFragmentManager(), fragmentDialogAdminAction.getTag());
    }

    /**
     * Opens the add-account dialog. A non-null result becomes bankDetails directly, its
     * verification flag is reported through Utils.paymentVerified in both cases, and the card is
     * redrawn.
     */
    private void addBankDetails() {
        FragmentAddBankAccount fragmentDialogAdminAction = new FragmentAddBankAccount(null, null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails myBank) {
                if (myBank != null) {
                    bankDetails = myBank;
                    if (bankDetails.isBroker_verification_status()) {
                        Utils.paymentVerified(true, ActivitySupplierSendMoneyPayment.this, "SUPPLIER", bankDetails.getAcc_type());
                    } else {
                        Utils.paymentVerified(false, ActivitySupplierSendMoneyPayment.this, "SUPPLIER", bankDetails.getAcc_type());
                    }
                    setBankAccount();
                }
            }
        }, "SUPPLIER", vendorId, vendor.getName(), sendEvent(null, null));
        fragmentDialogAdminAction.show(getSupportFragmentManager(), fragmentDialogAdminAction.getTag());
    }

    /**
     * Loads the vendor's accounts, records how many there are and keeps the first one flagged
     * default. If none is flagged, bankDetails keeps its previous value, which on the first load
     * is null. On status 200 or 202 the card is redrawn even for an empty list; other outcomes
     * only clear isOnProcess.
     */
    private void getBankDetails() {
        isOnProcess = true;
        try {
            HashMap<String, Object> body = new HashMap<>();
            body.put("entity_id", new String[]{vendorId});
            body.put("entity_type", "SUPPLIER");
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorBankDetails(vendorId).enqueue(
                    new RetroCustumCallBack<BankDetailsResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(BankDetailsResponse body) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                    bankAccountCount = body.getResponse().size();
                                    if (body.getResponse().size() > 0) {
                                        for (int i = 0; i < body.getResponse().size(); ++i) {
                                            if (body.getResponse().get(i).isIs_default()) {
                                                bankDetails = body.getResponse().get(i);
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
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Builds analytics properties about the vendor and the trips being paid. When eventName is
     * non-null it sends them through Utils.trackEvent. The same object is returned either way, so
     * callers can hand it to dialogs. Any exception, such as vendor still being null, is swallowed
     * and leaves the object partly filled and unsent.
     */
    private JSONObject sendEvent(String eventName, JSONObject jsonObject) {
        if (jsonObject == null)
            jsonObject = new JSONObject();
        try {
            jsonObject.put("vendor_id", vendor.getId());
            jsonObject.put("vendor_name", vendor.getName());
            jsonObject.put("vendor_balance", vendor.getVendorBalance());
            jsonObject.put("vendor_mobile_number", vendor.getMobileNumber());

            jsonObject.put("supplier_id", vendor.getId());
            jsonObject.put("suppier_name", vendor.getName());
            jsonObject.put("supplier_payout_amount", vendor.getVendorBalance());
            jsonObject.put("supplier_balance", vendor.getVendorBalance());

            ArrayList<String> tripIds = new ArrayList<>();
            // This local total is separate from the totalAmount field and counts only selected,
            // non-header items with a positive amount; for entered amounts 500, 0 and a header row
            // it lists one trip id and totals 500.
            float totalAmount = 0;
            if (lineItems != null) {
                for (int i = 0; i < lineItems.size(); ++i) {
                    if (lineItems.get(i).isSelected() && !lineItems.get(i).isHeader()) {
                        if ((Utils.convertStingToFloat(lineItems.get(i).getEnteredAMount())) > 0f) {
                            tripIds.add(lineItems.get(i).getTripId());
                            totalAmount = totalAmount + Utils.convertStingToFloat(lineItems.get(i).getEnteredAMount());
                        }
                    }
                }
            }
            jsonObject.put("trip_id_list", tripIds);
            // Replaces the vendor balance stored earlier under the same key with the sum of the
            // selected trips.
            jsonObject.put("supplier_payout_amount", totalAmount);
            if (eventName != null) {
                Utils.trackEvent(mContextActivity, eventName, jsonObject, null, null, null);
            }
        } catch (Exception exception) {

        }
        return jsonObject;
    }

    /**
     * Redraws the account card and the main button. With no account the card is hidden and the
     * button asks for a supplier account. With one, the card shows either the UPI or the bank
     * layout, and the button reads Pay followed by the formatted selectedAmount.
     */
    private void setBankAccount() {
        binding.btnGetStarted.setVisibility(View.VISIBLE);
        binding.bankAccountLayout.setVisibility(View.GONE);
        binding.bankOrUpi.shopNameTv.setText(vendor.getName());
        binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.GONE);

        if (bankDetails == null) {
            Utils.hideSoftKeyboard(mContextActivity);
            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.add_suppliers_bank_account));
            binding.btnGetStarted.setEnabled(true);
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnGetStarted.setEnabled(true);
            binding.bankAccountLayout.setVisibility(View.VISIBLE);
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            binding.btnGetStarted.setText(mContextActivity.getResources().getString(R.string.pay) + " " +
                    Utils.getPrice(selectedAmount, mContextActivity));

            binding.bankOrUpi.bankTypeLayout.setVisibility(View.GONE);
            binding.bankOrUpi.upiTypeLayout.setVisibility(View.GONE);
            if (bankDetails.getAcc_type() != null && bankDetails.getAcc_type().equalsIgnoreCase("UPI")) {
                binding.bankOrUpi.upiTypeLayout.setVisibility(View.VISIBLE);
                // The wallet notice appears only when the stored isWalletEligible flag is true; it
                // is never hidden again here.
                if (mSharedPrefUtils.getValue("isWalletEligible", false) == true) {
                    binding.bankOrUpi.doNotSupportWalletPaymentsTv.setVisibility(View.VISIBLE);
                }
                binding.bankOrUpi.upiIdTv.setText(bankDetails.getUpiAddress());
                // UPI addresses always get the verified icon, whatever the account's verification
                // flag says.
                binding.bankOrUpi.upiIdTv.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.account_verify_image, 0);
            } else {
                binding.bankOrUpi.bankTypeLayout.setVisibility(View.VISIBLE);

                // Bank accounts show the verified icon when the flag is set; otherwise they show
                // the not-verified label and a different icon.
                if (bankDetails.isBroker_verification_status()) {
                    binding.bankOrUpi.nameTv.
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.account_verify_image, 0);
                } else {
                    binding.bankOrUpi.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
                    binding.bankOrUpi.nameTv.
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_color, 0);
                }

                binding.bankOrUpi.cityTv.setVisibility(View.VISIBLE);
                binding.bankOrUpi.dotedView.setVisibility(View.VISIBLE);
                // A name with parentheses is split into bank and city: "Union Bank (Northtown)"
                // shows "Union Bank " and "Northtown".
                if (bankDetails.getBankName() != null && bankDetails.getBankName().contains("(")) {
                    binding.bankOrUpi.bankNameTv.setText(bankDetails.getBankName().split("\\(")[0]);
                    binding.bankOrUpi.cityTv.setText(bankDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
                } else {
                    if (bankDetails.getBankName() != null && bankDetails.getBankName().trim().length() > 0) {
                        binding.bankOrUpi.bankNameTv.setText(bankDetails.getBankName());
                        // INVISIBLE rather than GONE keeps the row's spacing when there is no city
                        // part.
                        binding.bankOrUpi.cityTv.setVisibility(View.INVISIBLE);
                        binding.bankOrUpi.dotedView.setVisibility(View.INVISIBLE);
                    } else {
                        // A missing or blank bank name shows placeholder dashes for both bank and
                        // city.
                        binding.bankOrUpi.cityTv.setText("--");
                        binding.bankOrUpi.bankNameTv.setText("--");
                    }
                }

                binding.bankOrUpi.ifscCodeTv.setText(bankDetails.getIfscCode());
                binding.bankOrUpi.accountNumberTv.setText(bankDetails.getAccNumber());
                binding.bankOrUpi.nameTv.setText(bankDetails.getAccHolderName());
            }
        }
    }

    /**
     * Runs after a successful payment while the screen is on display. Unless it was opened from
     * supplier details, it first opens that screen for this vendor with openPaymnets set. It then
     * returns RESULT_OK and closes.
     */
    private void startTimer() {
        if (isOnScreen) {
            if (!fromDetails) {

                Bundle bundle = new Bundle();
                bundle.putString("name", vendor.getName());
                bundle.putString("vendorId", "" + vendor.getId());
                bundle.putBoolean("openPaymnets", true);

                Intent i = new Intent(mContextActivity, ActivitySupplierDetails.class);
                i.putExtras(bundle);
                startActivity(i);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Builds one amount and tripId entry for every line item and adds each amount into
     * totalAmount. Unlike sendEvent, it does not filter by selection, header or zero amount. For
     * entered amounts 1200 and 800 it sends two entries and totalAmount becomes 2000.
     */
    private void createPaymnetLink() {
        HashMap<String, Object> requestHashMap = new HashMap<>();
        ArrayList<HashMap<String, Object>> tripsArray = new ArrayList<>();
        totalAmount = 0;
        if (lineItems != null) {
            for (int i = 0; i < lineItems.size(); ++i) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("amount", Utils.convertStingToFloat(lineItems.get(i).getEnteredAMount()));
                stringObjectHashMap.put("tripId", lineItems.get(i).getTripId());
                totalAmount = totalAmount + Utils.convertStingToFloat(lineItems.get(i).getEnteredAMount());
                tripsArray.add(stringObjectHashMap);
            }
        }

        // Utils.needKyc decides from that total whether KYC must come first; in that case no
        // request is sent and the KYC dialog opens instead.
        if (!Utils.needKyc(mContextActivity, totalAmount)) {
            isOnProcess = true;
            try {
                HashMap<String, Object> body = new HashMap<>();
                // The payer id is the stored FLEET_OWNER_ID converted by Utils.convertStingToLong;
                // an empty default is passed through the same conversion.
                body.put("payerId", Utils.convertStingToLong(mSharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
                body.put("payeeId", vendorId);
                // Each caller reaches this point only after an account is set, so bankDetails is
                // non-null here.
                body.put("bankId", bankDetails.getId());
                body.put("payeeType", "SUPPLIER");
                body.put("payerType", "USER");
                body.put("paymentView", "Mobile");
                body.put("payments", tripsArray);
                body.put("formId", formId);
                Call<CreateTripResponse> call = null;

                // CUSTOM_PG_FLOW, which defaults to true, selects the initiate endpoint; when it
                // is false the link endpoint is used. openPayment reads the same flag to choose
                // how to pay.
                if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", true)) {
                    call = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_initiate(body);
                } else {
                    call = RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_link(body);
                }
                call.enqueue(
                        new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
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
                            protected void onSuccessStatusNon200(int code, String message) {
                                super.onSuccessStatusNon200(code, message);
                                isOnProcess = false;
                            }

                            @Override
                            protected void onSuccessStatus200(CreateTripResponse body) {
                                isOnProcess = false;
                                if (isOnScreen) {
                                    // On status 200 or 202 the success event is logged with the
                                    // account details, and then the returned trip, which holds the
                                    // order data, goes to openPayment.
                                    if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            if (bankDetails != null) {
                                                jsonObject.put("account_number", bankDetails.getAccNumber());
                                                jsonObject.put("ifsc_code", bankDetails.getIfscCode());
                                                jsonObject.put("account_holder_name", bankDetails.getAccHolderName());
                                                jsonObject.put("verification_status", bankDetails.isBroker_verification_status());
                                                jsonObject.put("bank_account_id", bankDetails.getId());
                                                jsonObject.put("supplier_payout_amount", selectedAmount);
                                            }
                                            sendEvent("single supplier payout form page successful", jsonObject);
                                        } catch (Exception exception) {

                                        }
                                        openPayment(body.getResponse());
                                    } else if (body.getStatus().getCode() == 458) {
                                        openKyc(totalAmount);
                                    } else {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            if (bankDetails != null) {
                                                jsonObject.put("account_number", bankDetails.getAccNumber());
                                                jsonObject.put("ifsc_code", bankDetails.getIfscCode());
                                                jsonObject.put("account_holder_name", bankDetails.getAccHolderName());
                                                jsonObject.put("verification_status", bankDetails.isBroker_verification_status());
                                                jsonObject.put("bank_account_id", bankDetails.getId());
                                            }
                                            jsonObject.put("supplier_payout_amount", selectedAmount);
                                            jsonObject.put("error_message", body.getStatus().getMessage());
                                            sendEvent("single supplier payout form page failed", jsonObject);
                                        } catch (Exception exception) {

                                        }
                                        // Any other status shows the server's message as a toast,
                                        // hands the status to Utils.onSuccessCode and logs a
                                        // failure event.
                                        BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                                        Utils.onSuccessCode(body.getStatus(), mContextActivity);
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
            }
        } else {
            // KYC comes before any request is sent; a successful KYC result re-runs this whole
            // method.
            openKyc(totalAmount);
        }
    }

    /**
     * Request code 9919 is the one openPayment uses for the custom gateway screen, and non-OK
     * results for it are ignored. With data present, the stored REFRESH_NEED flag and a
     * TripAddEditEvent are posted whether the payment succeeded or failed. Only a txStatus of
     * SUCCESS (any case) counts as paid; anything else shows the failure screen, with txMsg when
     * given.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9919) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    EventBus.getDefault().post(new TripAddEditEvent(0, TripAddEditEvent.TRIP_EDITED));
                    Bundle bundle1 = data.getExtras();
                    if (bundle1.containsKey("txStatus") && bundle1.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            if (bankDetails != null) {
                                jsonObject.put("account_number", bankDetails.getAccNumber());
                                jsonObject.put("ifsc_code", bankDetails.getIfscCode());
                                jsonObject.put("account_holder_name", bankDetails.getAccHolderName());
                                jsonObject.put("verification_status", bankDetails.isBroker_verification_status());
                                jsonObject.put("bank_account_id", bankDetails.getId());
                            }
                            jsonObject.put("supplier_payout_amount", selectedAmount);
                            sendEvent("single supplier payout successful", jsonObject);
                        } catch (Exception exception) {

                        }
                        // The stored PAY_MENT_SUCCESS flag is set before startTimer closes this
                        // screen.
                        mSharedPrefUtils.saveValue("PAY_MENT_SUCCESS", true);
                        startTimer();
                    } else {
                        if (bundle1.containsKey("txMsg")) {
                            paymentFailed(bundle1.getString("txMsg"));
                        } else {
                            paymentFailed(null);
                        }
                    }
                } else {
                    paymentFailed(null);
                }
            }

        } else if (requestCode == 8765) {
            // Any result for this request code closes the screen.
            finish();
        } else if (requestCode == 765) {
            // Request code 765 comes from the KYC screen started in openKyc. Only an OK result
            // re-runs createPaymnetLink, which sums the trips again and repeats the KYC check
            // before sending.
            if (resultCode == RESULT_OK) {
                if (isOnScreen) {
                    createPaymnetLink();
                }

            }
        }
    }

    /**
     * Shows the KYC prompt with the amount computed from the line items. On its button, whatever
     * the click value, it opens the KYC screen with selectedAmount and waits for the result under
     * request code 765.
     */
    private void openKyc(float amount) {
        FragmentKYCVerfication fragmentKYCAction = new FragmentKYCVerfication(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean click) {
                Bundle bundle = new Bundle();
                bundle.putString("mode", "Supplier");
                bundle.putString("amount", "" + selectedAmount);
                Intent intent = new Intent(mContextActivity, ActivityKYCVerfication.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 765);
            }
        }, "Supplier", "" + amount);
        fragmentKYCAction.show(getSupportFragmentManager(), fragmentKYCAction.getTag());
    }

    /**
     * With CUSTOM_PG_FLOW on, the serialized trip, vendor details and account go to the in-app
     * gateway screen under request code 9919, and nothing happens if bankDetails is null.
     * Otherwise the order fields from the server response are handed to the Cashfree SDK, paying
     * in INR with the vendor as customer.
     */
    private void openPayment(Trip trip) {
        if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", true)) {
            if (bankDetails != null) {
                Bundle bundle = new Bundle();
                bundle.putString("body", GsonUtility.fromObjToStr(trip));
                bundle.putString("entityType", "VENDOR");
                bundle.putString("entityName", vendorName);
                bundle.putString("money", trip.getOrderAmount());
                bundle.putString("customerPhone", vendor.getMobileNumber());
                bundle.putString("customerName", vendor.getName());
                bundle.putString("bankDetails", GsonUtility.fromObjToStr(bankDetails));
                Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9919);
            }
        } else {
            // Initialise a new Cashfree Seamless Form Request
            CFPaymentService cfPaymentService = CFPaymentService.getCFPaymentServiceInstance();
            cfPaymentService.setOrientation(0);
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("appId", trip.getAppId());
            inputParams.put("orderId", trip.getOrderId());
            inputParams.put("paymentModes", trip.getPaymentModes());
            inputParams.put("orderAmount", trip.getOrderAmount());
            inputParams.put("orderCurrency", "INR");
            inputParams.put("orderNote", trip.getOrderNote());
            inputParams.put("customerName", vendor.getName());
            inputParams.put("customerPhone", vendor.getMobileNumber());
            inputParams.put("customerEmail", "cashfree-user-default-mail@payer.example");
            inputParams.put("notifyUrl", trip.getNotifyUrl());
            // The environment comes from the response and falls back to "PROD" when the response
            // has none.
            cfPaymentService.doPayment(this, inputParams, trip.getCfToken(), trip.getStage() != null ? trip.getStage() : "PROD");
        }
    }

    /**
     * Logs a failure event with the account details, then opens ActivityPaymentSuccess with MODE
     * set to Failed, so that one screen serves both outcomes. A null message becomes a generic
     * failure text, and this screen stays open behind it.
     */
    private void paymentFailed(String msg) {
        Intent intent = new Intent(mContextActivity, ActivityPaymentSuccess.class);
        Bundle bundle = new Bundle();
        if (msg == null) {
            msg = "Transaction Failed !";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (bankDetails != null) {
                jsonObject.put("account_number", bankDetails.getAccNumber());
                jsonObject.put("ifsc_code", bankDetails.getIfscCode());
                jsonObject.put("account_holder_name", bankDetails.getAccHolderName());
                jsonObject.put("verification_status", bankDetails.isBroker_verification_status());
                jsonObject.put("bank_account_id", bankDetails.getId());
            }
            jsonObject.put("supplier_payout_amount", selectedAmount);
            jsonObject.put("error_message", msg);
            sendEvent("single supplier payout failed", jsonObject);
        } catch (Exception exception) {

        }

        bundle.putString("MESSAGE", msg);
        bundle.putString("MODE", "Failed");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The system back button closes the screen the same way the toolbar arrow does.
     */
    @Override
    public void onBackPressed() {
        onBackClicked();
    }

}
