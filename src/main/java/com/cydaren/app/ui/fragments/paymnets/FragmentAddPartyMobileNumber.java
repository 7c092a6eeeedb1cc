/*
 * Shows a bottom sheet where the user confirms or enters a party's mobile number and saves it as a
 * customer on the server. The number can be typed, picked through a contact screen after a
 * READ_CONTACTS permission check, or prefilled from the customer passed in. Saving calls the
 * update endpoint when the customer already has an id and the create endpoint otherwise. On a 200
 * or 202 body status, the result is stored on the trip and handed to the listener before the sheet
 * closes. The attached flag guards every late network callback against touching views once the
 * sheet is gone.
 */
package com.cydaren.app.ui.fragments.paymnets;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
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

import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddPartyMobileNumber extends BottomSheetDialogFragment {

    @BindView(R.id.mobile_et)CustomEditTextNew mobileEt;
    @BindView(R.id.progress_bar)ProgressBar progressBar;
    @BindView(R.id.btn_save)MaterialButton btnSave;
    @BindView(R.id.party_name_tv)TextView partyNameTv;
    @BindView(R.id.btn_select_contact)MaterialButton btnSelectContact;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.close_button)MaterialRippleLayout closeButton;
    /**
     * Cleared by onDestroy, onDestroyView and onDismiss. Network callbacks check it before
     * touching progressBar or calling dismiss(), since a response can arrive after the sheet has
     * closed.
     */
    boolean attached = true;
    /**
     * Set when a save request starts. It is cleared by every callback and by the catch path in
     * createCustomer.
     */
    boolean saving = false;
    /**
     * Registered in a field initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires. Results go to onContactResult.
     */
    private ActivityResultLauncher<Intent> pickContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onContactResult);
    Context context;
    BaseActivity activity;
    AddCustomerInterface addCustomerListener;
    Customer customer;
    Trip trip;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Set only when a customer comes back through onActivityResult.
     */
    boolean customerSelected;
    /**
     * Used when the system recreates the fragment. In that case trip, customer and
     * addCustomerListener stay null.
     */
    public FragmentAddPartyMobileNumber() {
    }

    public FragmentAddPartyMobileNumber(Trip trip,Customer customer,AddCustomerInterface addCustomerListener) {
        this.addCustomerListener = addCustomerListener;
        this.customer = customer;
        this.trip = trip;

    }

    /**
     * Sorts ascending by display order through subtraction. For example, orders 1 and 3 give -2,
     * so 1 sorts first.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            return o1.getDisplay_order() - o2.getDisplay_order();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the custom bottom sheet theme is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_add_party_mobile_number, null);
        ButterKnife.bind(this, view);

        this.context = getActivity();
        // The host must be a BaseActivity; otherwise this cast throws while the view is being
        // created.
        this.activity = (BaseActivity) getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileEt.setIsMobile();
        progressBar.setVisibility(View.GONE);
        // With no customer the name and number stay empty. failedEvent still reads
        // customer.getName(), so logging a failure without a customer throws, and that exception
        // is swallowed.
        if(customer!=null) {
            partyNameTv.setText(BaseUtitlity.getCaptalizWords(customer.getName()));
            mobileEt.setText(Utils.getFormatedMobileNumber(customer.getMobileNumber()));
        }
        // Each edit clears the error shown by a failed save and recomputes the save button tint.
        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                mobileEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });

        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key is consumed, to hide the keyboard. Returning false lets other
                // editor actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        btnSelectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(activity);
                // The contact picker opens at once if permission is held. Otherwise the permission
                // is requested, and onRequestPermissionsResult opens the picker when the result
                // allows it.
                if (MarshMelloPermissionManager.verifyREAD_CONTACTS_With_Context(activity, context, true)
                        == PackageManager.PERMISSION_GRANTED) {
                    selectContact();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS},
                            214);

                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field skips validation and goes straight to createCustomer with an
                // empty contact number. A non-empty number that Utils.checkMobile rejects, such as
                // "123", is logged as a failure and shown as an error on the field, and no request
                // is sent.
                if ( mobileEt.getText().trim().length() > 0 && !Utils.checkMobile(mobileEt.getText().toString(), context)) {
                    failedEvent(null);
                    mobileEt.setErrorEnabled(true);
                    mobileEt.setError(context.getResources().getString(R.string.please_enter_valid_mobile_number));
                } else {
                    Utils.hideSoftKeyboard(context);
                    createCustomer();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the button logs the close event before dismissing. onDismiss
                // then clears attached.
                Utils.trackEvent(context,"STP Payment Request Party Backdrop Closed", new JSONObject(),trip,null,null);
                dismiss();
            }
        });
        // Logged each time the view is created, so reopening the sheet logs it again.
        Utils.trackEvent(context,"STP Payment Request Party Backdrop Initiated", new JSONObject(),trip,null,null);
        // Sets the initial tint from any number prefilled from the customer.
        changeDoneButtonBackground();
    }

    private void selectContact() {
        Intent contactPickIntent = new Intent(context, ActiviySelectContact.class);
        pickContact.launch(contactPickIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(activity, requestCode, permissions, grantResults)) {
            selectContact();
        }
    }
    private void onContactResult(ActivityResult result) {
        // Only a successful result whose extras contain a "driver" JSON string is used. Cancelled
        // or empty results leave the field unchanged.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null && result.getData().getExtras().containsKey("driver")) {
            String driverString = result.getData().getExtras().getString("driver");

            try {
                JSONObject eventObject=new JSONObject();
                eventObject.put("entity_type","customer");
                eventObject.put("mode","payout_phone_number_select");

                Utils.trackEvent(context,"Choose from Contacts clicked",eventObject);

            }catch (Exception e){}

            Type type = new TypeToken<Driver>() {
            }.getType();
            // The picked contact arrives as a Driver JSON string, and only its mobile number is
            // copied into the field.
            Driver driver = GsonUtility.getInstance().fromJson(driverString, type);
            mobileEt.setText(driver.getMobileNumber());
        }
    }
    private void createCustomer() {
        // Set before any view work, so the catch block below can reset it if building the request
        // throws.
        saving=true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            // Re-measures the sheet, since making the progress bar visible can change its content
            // height.
            scrollAllView();


            HashMap<String,Object> stringStringHashMap=new HashMap<>();
            // The name comes only from the customer passed in. Without one, null is sent.
            stringStringHashMap.put("name",customer!=null?customer.getName():null);

            stringStringHashMap.put("contactNumber",mobileEt.getText());

            // The owner id is read from shared preferences under FLEET_OWNER_ID.
            stringStringHashMap.put("fleetOwnerId",sharedPrefUtils.getValue("FLEET_OWNER_ID",0));
            Call<CustomerCreateResponse> custome;
            // An existing customer with an id is updated in place. A null customer, or one whose
            // id is null, leads to a create request.
            if(customer!=null && customer.getCustomerId()!=null) {
                custome = RetrofitWebConnector.getConnector(sharedPrefUtils).update_customer(stringStringHashMap,customer.getCustomerId());

            }
            else
            {
                custome = RetrofitWebConnector.getConnector(sharedPrefUtils).create_customer(stringStringHashMap);
            }
            // The request runs asynchronously. Each callback clears saving but touches views only
            // while attached.
            custome.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    saving=false;
                    if (attached) {

                        progressBar.setVisibility(View.GONE);


                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    saving=false;
                    if (attached) {

                        progressBar.setVisibility(View.GONE);


                    }
                }

                @Override
                protected void onSuccessStatusNon200(int Code, String Message) {
                    super.onSuccessStatusNon200(Code, Message);
                    saving=false;
                    if (attached) {

                        progressBar.setVisibility(View.GONE);


                    }
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse customerCreateResponse) {
                    saving=false;
                    if (attached) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // The HTTP layer can report success while the body carries its own
                            // status. Only body codes 200 and 202 count as saved; a body code of
                            // 400, for example, shows its message as a toast and is logged as a
                            // failed party creation.
                            if(customerCreateResponse.getStatus().getCode()!=200 && customerCreateResponse.getStatus().getCode()!=202) {
                                BaseUtitlity.showToast(context, customerCreateResponse.getStatus().getMessage());
                                failedEvent(customerCreateResponse.getStatus().getMessage());
                            }
                            else
                            {
                                // The response's customer id is copied into its generic id field
                                // before the object is passed on.
                                customerCreateResponse.getResponse().setId(customerCreateResponse.getResponse().getCustomerId());
                                try {
                                    // The tracking call and the trip update share one catch. An
                                    // exception from either, including a null trip, is swallowed
                                    // so the listener is still notified.
                                    Utils.trackEvent(context,"STP Payment Request Party backdrop Confirmed", new JSONObject(),trip,null,null);

                                    trip.setCustomer(customerCreateResponse.getResponse());
                                }catch (Exception e){

                                }
                                addCustomerListener.onSelect(customerCreateResponse.getResponse());
                                // Dismissing is skipped when the sheet is no longer visible or
                                // attached, to avoid dismissing a fragment that is already gone.
                                if(isVisible() && attached) {

                                    dismiss();
                                }
                            }
                        }catch (Exception e)
                        {

                        }

                    }
                }
            });
        }catch (Exception e)
        {
            // If building or enqueuing the request throws, the in-flight flag and spinner are
            // reset so the user can retry.
            saving=false;
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Logs a failed creation with the party name and the current number. The error message is
     * included only when the server supplied one; the client-side validation path passes null.
     */
    private void failedEvent(String errorMessage){
        try {
            JSONObject eventObject = new JSONObject();
            eventObject.put("party name", customer.getName());
            if(errorMessage!=null){
                eventObject.put("error_message", errorMessage);
            }
            eventObject.put("party-mobile", mobileEt.getText());
            Utils.trackEvent(context,"Party Create Failed", eventObject,null,null,null);
        }catch (Exception e){}
    }


    /**
     * Opens the customer selector in contact-selection mode with request code 9889, which
     * onActivityResult matches.
     */
    private void gotoContact() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isContactSelection", true);
        Intent contactsIntent = new Intent(context, ActivitySelectCustomer.class);
        contactsIntent.putExtras(bundle);
        startActivityForResult(contactsIntent, 9889);
    }

    /**
     * Only the tint depends on checkDoneButton: it is the secondary colour for a long enough
     * number and grey otherwise. Both branches leave the button enabled, so the save handler's own
     * validation decides what happens on tap.
     */
    private void changeDoneButtonBackground() {

        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 9889 with a successful result and extras. The returned
        // "customer" JSON supplies the number and marks customerSelected.
        if (requestCode == 9889 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String customerString = data.getExtras().getString("customer");
            if (customerString != null) {
                Type type = new TypeToken<Customer>() {
                }.getType();
                Customer customer = GsonUtility.getInstance().fromJson(customerString, type);
                if (customer != null) {
                    this.customerSelected = true;
                    mobileEt.setText(customer.getMobileNumber());
                }
            }
        }
    }

    private boolean checkDoneButton() {

        // True when the trimmed text has more than nine characters. "98765" (5) gives false, and
        // "9876543210" (10) gives true.
        return (mobileEt.getText().trim().length()>9);
    }

    /**
     * Makes the sheet wrap its content with a transparent surround, then sets the peek height to
     * the content height. This way the sheet opens showing everything rather than a partial peek.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The measured height is known only after a layout pass, so the peek height is set in a
        // posted runnable instead of immediately.
        view.post(() -> {
            View parent11 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params21 = (CoordinatorLayout.LayoutParams) (parent11.getLayoutParams());
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params21.getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists, because getDialog() and the bottom sheet view are needed
        // for sizing.
        scrollAllView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy as well as on view destruction and dismissal, so whichever comes
        // first stops late callbacks from using views.
        attached = false;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point the bound views belong to a destroyed hierarchy, so pending callbacks
        // must not touch them.
        attached = false;

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal can come from the close button, the backdrop, or a successful save; each path
        // stops later callbacks from touching the sheet.
        attached = false;

    }

}
