/*
 * A bottom-sheet dialog that collects a mobile number for one payout party (a driver, supplier or
 * shop), saves it to the server and reports the outcome to an AddCustomerInterface listener. The
 * arguments passed to the constructor decide the labels, the opening tracking event and which of
 * updateDriver, updateVendor or updateShop the Save button calls. Each update posts the number
 * and, when the response body carries status 200 or 202, hands a Customer holding that number to
 * the listener and closes the sheet. Two flags are shared with the async callbacks and the dismiss
 * handler: viewActive stops late callbacks from touching views, and selectionMade keeps onDismiss
 * from sending a second null result.
 */
package com.cydaren.app.ui.fragments.payouts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetDriverResponse;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.activities.contacts.ActiviySelectContact;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Comparator;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddEntityPhoneNumber extends BottomSheetDialogFragment {

    /**
     * The fragment framework can recreate the sheet through this constructor, but onViewCreated
     * calls entityType.equalsIgnoreCase, so the fields that only the seven-argument constructor
     * sets must be present before the view is created.
     */
    public FragmentAddEntityPhoneNumber() {
    }

    /**
     * Set to true only when onActivityResult receives a customer from the request-code 9889 flow.
     */
    boolean customerSelected;
    /**
     * Assigned from getActivity() in onCreateView, then used to build intents, load prefs, format
     * the price and send tracking events.
     */
    Context hostContext;
    @BindView(R.id.title_tv)
    TextView titleTv;


    @BindView(R.id.btn_select_contact)
    MaterialButton btnSelectContact;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Cleared by onDestroy, onDestroyView and onDismiss, so network callbacks that arrive after
     * the sheet is gone leave the progress bar and dismiss calls alone.
     */
    boolean viewActive = true;
    /**
     * True once the listener has received a result, either a Customer after a save or null from
     * the close button; onDismiss reads it to decide whether it still has to send null.
     */
    boolean selectionMade = false;

    /**
     * Raised at the start of each update call and lowered in all four callbacks of every update,
     * so it is true only while a request is outstanding.
     */
    boolean requestInProgress = false;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.name_tv)
    TextView nameTv;



    BaseActivity baseActivity;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the result is handled in onContactPicked.
     */
    private ActivityResultLauncher<Intent> pickContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onContactPicked(result));
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;

    /**
     * Receives either a Customer with the saved number or null when the sheet closes without a
     * save.
     */
    AddCustomerInterface customerListener;
    String entityId;
    String entityType;
    String partyName;
    String price;
    Trip trip;
    SharedPrefUtils sharedPrefUtils;

    /**
     * Copied into the input near the end of onViewCreated, just before the button state is first
     * computed.
     */
    String initialMobile;

    @BindView(R.id.party_name_tv)
    TextView partyNameTv;

    /**
     * Keeps the Save button's enabled state and tint in step with checkDoneButton; it runs from
     * the text-change listener and once at the end of onViewCreated.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            return;
        }
        btnSave.setEnabled(false);
        btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
    }

    /**
     * Needs at least ten characters after trimming, and inner spaces count toward that: "98765
     * 4321" has 10 characters and enables Save, while "987654321" has 9 and leaves it disabled.
     */
    private boolean checkDoneButton() {
        return mobileEt.getText().trim().length() > 9;
    }


    /**
     * Opens the customer picker in contact-selection mode with request code 9889, which is the
     * code onActivityResult checks before it reads the "customer" extra.
     */
    private void gotoContact() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isContactSelection", true);
        Intent intent = new Intent(hostContext, ActivitySelectCustomer.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9889);
    }

    /**
     * Acts only on RESULT_OK with a "driver" extra; the JSON is read into a Driver and only its
     * mobile number is copied into the input. Tracking has its own try block, so a JSON error
     * there still lets the number be filled in.
     */
    private void onContactPicked(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null && activityResult.getData().getExtras() != null && activityResult.getData().getExtras().containsKey("driver")) {
            String driverJson = activityResult.getData().getExtras().getString("driver");
            try {
                JSONObject trackingJson = new JSONObject();
                trackingJson.put("entity_type", entityType);
                trackingJson.put("mode", "payout_phone_number_select");
                Utils.trackEvent(hostContext, "Choose from Contacts clicked", trackingJson);
            } catch (Exception e) {
            }
            Driver driver = GsonUtility.getInstance().fromJson(driverJson, new TypeToken<Driver>() {
            }.getType());
            mobileEt.setText(driver.getMobileNumber());
        }
    }

    /**
     * Needs both getDialog() and getView() to be non-null, so it is called from onStart and from
     * the update methods after the sheet is shown. The peek height is set inside view.post so that
     * the measured height of the laid-out content is available.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // WRAP_CONTENT lets the bottom sheet wrap its content rather than keep a fixed height.
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet content has been measured
        view.post(() -> ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior()).setPeekHeight(view.getMeasuredHeight()));
    }

    /**
     * The picked contact comes back through the pickContact launcher to onContactPicked, not
     * through onActivityResult.
     */
    private void selectContact() {
        this.pickContact.launch(new Intent(this.hostContext, ActiviySelectContact.class));
    }

    /**
     * Sends the number as "contactNumber" to update_driver for entityId and shows the progress bar
     * while the request runs. The failure, null-body and non-200 callbacks only lower
     * requestInProgress and hide the bar; the 200 callback then checks the status code in the
     * body.
     */
    private void updateDriver() {
        requestInProgress = true;

        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("contactNumber", mobileEt.getText());
            RetrofitWebConnector.getConnector(sharedPrefUtils).update_driver(hashMap, entityId).enqueue(new RetroCustumCallBack<GetDriverResponse>(hostContext, true, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    requestInProgress = false;
                    if (viewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInProgress =false;
                    if (viewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInProgress =false;
                    if (viewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(GetDriverResponse driverCreateResponse) {
                    requestInProgress =false;
                    if (viewActive) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // An HTTP 200 whose body status is, for example, 400 is not treated as
                            // success: the code falls through to a toast showing the server's
                            // status message, and the sheet stays open.
                            if (driverCreateResponse.getStatus().getCode() == 200 || driverCreateResponse.getStatus().getCode() == 202) {
                                try {
                                    JSONObject trackingJson = new JSONObject();
                                    trackingJson.put("driver-number", mobileEt.getText());
                                    Utils.trackEvent(context, "Driver payout Driver phone number backdrop confirmed", trackingJson, trip, null, null);
                                } catch (Exception e){}
                                    Customer driver = new Customer();
                                    driver.setMobileNumber(mobileEt.getText());
                                    customerListener.onSelect(driver);
                                    selectionMade = true;
                                    // The listener has already been notified and selectionMade is
                                    // set, so if the sheet is not visible now, a later dismissal
                                    // still will not send null through onDismiss.
                                    if (FragmentAddEntityPhoneNumber.this.isVisible() && viewActive) {
                                        FragmentAddEntityPhoneNumber.this.dismiss();
                                    }

                                return;
                            }
                            BaseUtitlity.showToast(context, driverCreateResponse.getStatus().getMessage());
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Works like updateDriver but calls update_shop and also sends partyName under "name", so the
     * shop keeps its name when its number is updated.
     */
    private void updateShop() {
        requestInProgress = true;

        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("contactNumber", mobileEt.getText());
            hashMap.put("name", partyName);
            // The same four callbacks follow: only a body status of 200 or 202 passes the number
            // on to the listener, and every other outcome just hides the progress bar or shows a
            // toast.
            RetrofitWebConnector.getConnector(sharedPrefUtils).update_shop(hashMap, entityId).enqueue(new RetroCustumCallBack<CustomerCreateResponse>(hostContext, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    requestInProgress = false;
                    if (viewActive)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInProgress = false;
                    if (viewActive)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInProgress = false;
                    if (viewActive)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse customerCreateResponse) {
                    requestInProgress = false;

                    if (viewActive) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            if (customerCreateResponse.getStatus().getCode() == 200 || customerCreateResponse.getStatus().getCode() == 202) {
                                try {
                                    JSONObject trackingJson = new JSONObject();
                                    trackingJson.put("shop_number", mobileEt.getText());
                                    Utils.trackEvent(context, "Shop payout Shop phone number backdrop confirmed", trackingJson, trip, null, null);
                                } catch (Exception e){}
                                Customer shop = new Customer();
                                shop.setMobileNumber(mobileEt.getText());
                                customerListener.onSelect(shop);
                                selectionMade = true;
                                if (FragmentAddEntityPhoneNumber.this.isVisible() && viewActive) {
                                    FragmentAddEntityPhoneNumber.this.dismiss();
                                }
                                return;
                            }

                            BaseUtitlity.showToast(context, customerCreateResponse.getStatus().getMessage());
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends "vendorNumber" together with the fleet owner id read from prefs, which defaults to 0
     * when it is absent, to update_vendor. The entity id is converted to a long by
     * Utils.convertStingToLong, while the driver and shop calls pass entityId as a string.
     */
    private void updateVendor() {
        requestInProgress = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("vendorNumber", mobileEt.getText());
            hashMap.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            RetrofitWebConnector.getConnector(sharedPrefUtils).update_vendor(hashMap, Utils.convertStingToLong(entityId)).enqueue(new RetroCustumCallBack<VendorCreateResponse>(hostContext, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(VendorCreateResponse vendorCreateResponse) {
                    requestInProgress = false;
                    if (viewActive) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            if (vendorCreateResponse.getStatus().getCode() == 200 || vendorCreateResponse.getStatus().getCode() == 202) {
                                try {
                                    JSONObject trackingJson = new JSONObject();
                                    // trip.getId() sits inside this try, so a null trip throws
                                    // only here and the catch skips the tracking event; the
                                    // listener is still notified below.
                                    trackingJson.put("trip_start_id", trip.getId());
                                    trackingJson.put("supplier_phone_number", mobileEt.getText());

                                    Utils.trackEvent(context, "single supplier payout Supplier phone number backdrop confirmed", trackingJson, trip, null, null);
                                } catch (Exception e){}
                                Customer supplier = new Customer();
                                supplier.setMobileNumber(mobileEt.getText());
                                customerListener.onSelect(supplier);
                                selectionMade = true;
                                if (FragmentAddEntityPhoneNumber.this.isVisible() && viewActive) {
                                    FragmentAddEntityPhoneNumber.this.dismiss();
                                }


                                return;
                            }
                            BaseUtitlity.showToast(context, vendorCreateResponse.getStatus().getMessage());

                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<VendorCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    requestInProgress = false;
                    if (viewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInProgress = false;
                    if (viewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInProgress = false;
                    if (viewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Handles only request code 9889 from gotoContact; if the "customer" extra is missing or
     * parses to null, the input is left unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9889 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            String customerJson = data.getExtras().getString("customer");
            if (customerJson != null) {
                Customer customer = GsonUtility.getInstance().fromJson(customerJson, new TypeToken<Customer>() {
                }.getType());
                if (customer != null) {
                    this.customerSelected = true;
                    this.mobileEt.setText(customer.getMobileNumber());
                }
            }
        }
    }

    /**
     * The style is set here, before the dialog is built, so the custom bottom-sheet theme applies
     * to it.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_add_party_mobile_number, null);
        ButterKnife.bind(this, v);
        this.hostContext = getActivity();
        baseActivity = (BaseActivity) hostContext;
        sharedPrefUtils=SharedPrefUtils.getInstance(hostContext);
        return v;
    }

    /**
     * Marks the view inactive so that pending network callbacks skip all of their UI work.
     */
    public void onDestroy() {
        super.onDestroy();
        this.viewActive = false;
    }

    /**
     * Clearing viewActive here as well covers a view that is torn down while the fragment itself
     * still exists.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.viewActive = false;
    }

    /**
     * A dismissal without a prior result, such as a swipe down or a tap outside, reports null to
     * the listener. The close button and a successful save set selectionMade first, so null is not
     * reported twice.
     */
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        this.viewActive = false;
        if (!this.selectionMade && this.customerListener != null) {
            this.customerListener.onSelect(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is reached after the select-contact button has asked for READ_CONTACTS with code
        // 214; the picker opens only if the manager confirms all requested permissions were
        // granted.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(baseActivity, requestCode, permissions, grantResults))
            selectContact();
    }

    /**
     * The dialog and its window exist by onStart, which makes this the earliest point where
     * scrollAllView can set the sheet's layout.
     */
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileEt.setIsMobile();
        hintTv.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // A non-blank price turns the label into "Pay" followed by the formatted price, and a null
        // or blank price gives "Save".
        if(price!=null&&price.trim().length()>0) {
            btnSave.setText("Pay "+Utils.getPrice(price, hostContext));
        }
        else
        {
            btnSave.setText("Save");
        }
        // Matched case-insensitively; any other entityType leaves the layout's default title and
        // name label, and Save then calls no update method.
        if (this.entityType.equalsIgnoreCase("DRIVER")) {
            this.titleTv.setText("Enter Driver Mobile Number");
            this.nameTv.setText("Driver Name");
        } else if (this.entityType.equalsIgnoreCase("SUPPLIER")) {
            this.titleTv.setText("Enter Supplier Mobile Number");
            this.nameTv.setText("Supplier Name");
        } else if (this.entityType.equalsIgnoreCase("KHATA_SHOP")) {
            this.titleTv.setText("Enter Shop Mobile Number");
            this.nameTv.setText("Shop Name");
        }
        this.partyNameTv.setText(BaseUtitlity.getCaptalizWords(this.partyName));
        this.mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            public void afterTextChanged(String str) {
                mobileEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        this.mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                Utils.hideSoftKeyboard(hostContext);
                return true;
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Because the button is disabled below ten characters, a click normally arrives
                // with at least ten, so Utils.checkMobile decides; an invalid number shows an
                // error in the field and sends no request.
                if (mobileEt.getText().trim().length() <= 0 || Utils.checkMobile(mobileEt.getText().toString(), hostContext)) {
                    // The refresh flag is stored before the request is sent, so it stays true even
                    // when the update fails.
                    SharedPrefUtils.getInstance(hostContext).saveValue("MOBILE_NUMBER_UPDATE_REFERESH_NEED", true);
                    Utils.hideSoftKeyboard(hostContext);
                    if (entityType.equalsIgnoreCase("DRIVER")) {
                        updateDriver();
                    } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                        updateVendor();
                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                        updateShop();
                    }
                } else {
                    mobileEt.setErrorEnabled(true);
                    mobileEt.setError(hostContext.getResources().getString(R.string.please_enter_valid_mobile_number));
                }
            }
        });
        btnSelectContact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.hideSoftKeyboard(baseActivity);
                // PERMISSION_GRANTED means the permission is already held, so the picker opens
                // without asking.
                if (MarshMelloPermissionManager.verifyREAD_CONTACTS_With_Context(baseActivity, hostContext, true) == PackageManager.PERMISSION_GRANTED) {
                    selectContact();
                } else {
                    // Without the permission, READ_CONTACTS is requested with code 214, and
                    // onRequestPermissionsResult opens the picker once it is granted.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 214);
                }
            }
        });
        // Sends a per-type "closed" tracking event, then sets selectionMade before calling
        // onSelect(null), so the onDismiss that follows does not send null a second time.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    JSONObject trackingJson = new JSONObject();
                    if (entityType.equalsIgnoreCase("DRIVER")) {
                        titleTv.setText("Enter Driver Mobile Number");

                        trackingJson.put("driver-number", mobileEt.getText());
                        Utils.trackEvent(hostContext, "Driver payout Driver phone number backdrop closed", trackingJson, trip, null, null);
                    } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                        trackingJson.put("supplier_phone_number", mobileEt.getText());
                        titleTv.setText("Enter Supplier Mobile Number");
                        Utils.trackEvent(hostContext, "single supplier payout Supplier phone number backdrop closed", trackingJson, trip, null, null);

                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                        titleTv.setText("Enter Shop Mobile Number");
                        trackingJson.put("shop_number", mobileEt.getText());
                        Utils.trackEvent(hostContext, "Shop payout Shop phone number backdrop closed", trackingJson, trip, null, null);


                    }
                } catch (Exception e){}
                selectionMade = true;
                customerListener.onSelect(null);
                dismiss();
            }
        });

        // Sends the per-type "initiated" event when the sheet is shown. The supplier event records
        // the trip id instead of the number, which is still empty at this point.
        try {
            JSONObject trackingJson = new JSONObject();
            if (entityType.equalsIgnoreCase("DRIVER")) {
                titleTv.setText("Enter Driver Mobile Number");

                trackingJson.put("driver-number", mobileEt.getText());
                Utils.trackEvent(hostContext, "Driver payout Driver phone number backdrop initiated", trackingJson, trip, null, null);
            } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                trackingJson.put("trip_start_id", trip.getId());
                titleTv.setText("Enter Supplier Mobile Number");
                Utils.trackEvent(hostContext, "single supplier payout Supplier phone number backdrop initiated", trackingJson, trip, null, null);
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                titleTv.setText("Enter Shop Mobile Number");
                trackingJson.put("shop_number", mobileEt.getText());
                Utils.trackEvent(hostContext, "Shop payout Shop phone number backdrop initiated", trackingJson, trip, null, null);


            }
        } catch (Exception e) {
        }
        // A prefilled number is placed in the field before the button state is computed, so a
        // number of ten characters or more opens the sheet with Save already enabled.
        if(initialMobile!=null)
        {
            this.mobileEt.setText(initialMobile);
        }
        changeDoneButtonBackground();
    }

    /**
     * Stores the payout context; entityType must be non-null and, for Save to do anything, one of
     * DRIVER, SUPPLIER or KHATA_SHOP.
     */
    public FragmentAddEntityPhoneNumber(Trip trip, AddCustomerInterface handleBackListener, String entityId, String entityType, String partyName, String price,String initialMobile) {
        this.customerListener = handleBackListener;
        this.entityId = entityId;
        this.entityType = entityType;
        this.partyName = partyName;
        this.price = price;
        this.trip=trip;
        this.initialMobile=initialMobile;

    }

    /**
     * Orders ExpensesType items in ascending display order by subtracting the two values: orders 3
     * and 5 give -2, which places the first item before the second.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        public CustomComparator() {
        }

        public int compare(ExpensesType expensesType, ExpensesType expensesType2) {
            return expensesType.getDisplay_order() - expensesType2.getDisplay_order();
        }
    }
}
