/*
 * Shows a bottom-sheet form for creating a party or editing an existing one, with a name, an
 * optional mobile number and, for new parties only, an opening balance that appears when a remote
 * config test selects it. onCreateView inflates and binds the layout and starts the config lookup,
 * and onViewCreated fills the fields from the passed Customer and wires the listeners. The save
 * button validates the input and calls createCustomer, which posts to the update endpoint when the
 * customer has a customer id and to the create endpoint otherwise. Results go to the
 * AddCustomerInterface listener, and analytics events are logged along the way. Two flags link the
 * UI and the network callbacks: isSaving is set while a request is in flight, and isActive is
 * cleared on destroy and dismiss.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddCustomer extends BottomSheetDialogFragment {

    Context context;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    BaseActivity activity;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    SharedPrefUtils prefUtils;
    /**
     * This flag becomes false on onDestroy, onDestroyView or onDismiss. Asynchronous callbacks
     * check it before they touch any view.
     */
    boolean isActive = true;
    /**
     * This flag is reported as the analytics "mode" field: "contact" when true, "manual"
     * otherwise.
     */
    boolean isFromContact = false;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    /**
     * This is the start time for the party-creation-total-time analytics value. It is set in
     * onViewCreated.
     */
    long startTimeMillis;
    @BindView(R.id.add_mobile_button)
    MaterialRippleLayout addMobileButton;
    @BindView(R.id.layout_opening_balance)
    LinearLayout layoutOpeningBalance;
    /**
     * This flag is set only by setOpeningBalance. createCustomer sends the opening balance only
     * when it is true.
     */
    private boolean openingBalanceEnabled = false;
    boolean isTcParty = false;
    @BindView(R.id.et_opening_balance_date)
    CustomDropDownNew openingBalanceDate;
    /**
     * Holds the selected opening balance date. onViewCreated creates it, and the date picker
     * updates it.
     */
    private Calendar openingBalanceCal;
    @BindView(R.id.et_opening_balance_amt)
    CustomEditTextNew openingBalanceAmt;

    /**
     * This constructor leaves customer, the listener and all flags at their defaults, so
     * onViewCreated treats the form as a new party.
     */
    public FragmentAddCustomer() {
        this.stringList = new ArrayList<>();
    }

    /**
     * Runs after each name or mobile edit. Besides setting the button state, it calls
     * scrollAllView so the sheet's peek height follows the current content height.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        scrollAllView();
    }

    /**
     * Returns true when the name is non-empty and the trimmed mobile is either empty or longer
     * than nine characters. For example, a mobile of "98765" (5 characters) gives false, and
     * "9876543210" (10 characters) gives true.
     */
    private boolean checkDoneButton() {
        return nameEt.getText().length() > 0
                && (mobileEt.getText().trim().length() <= 0 || mobileEt.getText().trim().length() > 9);
    }


    /**
     * Set when a contact picked through onActivityResult fills the form.
     */
    boolean selectedFromContact;

    private void createCustomer() {
        // Setting this flag first makes further taps on save return early until one of the
        // callbacks clears it.
        isSaving = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> requestMap = new HashMap<String, Object>();
            requestMap.put("name", nameEt.getText());
            requestMap.put("contactNumber", mobileEt.getText());
            requestMap.put("fleetOwnerId", prefUtils.getValue("FLEET_OWNER_ID", 0));
            // The opening balance is sent only when creating (no customer id) and when the config
            // test enabled the section. The date is sent in whole seconds, so 1700000000123 ms
            // becomes 1700000000.
            if (customer == null || customer.getCustomerId() == null) {
                if (openingBalanceEnabled){
                    requestMap.put("openingBalance", openingBalanceAmt.getText());
                    requestMap.put("openingBalanceDate", openingBalanceCal.getTimeInMillis() / 1000);
                }
            }
            Call<CustomerCreateResponse> responseCall = null;
            // A customer with a customer id is updated under that id; anything else creates a new
            // customer from the same request map.
            if (customer != null && customer.getCustomerId() != null) {
                responseCall = RetrofitWebConnector.getConnector(prefUtils).update_customer(requestMap, customer.getCustomerId());
            } else {
                responseCall = RetrofitWebConnector.getConnector(prefUtils).create_customer(requestMap);
            }
            // Every override clears isSaving. Each one changes the progress bar only while
            // isActive, because the response can arrive after the sheet has been dismissed or
            // destroyed.
            responseCall.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isSaving = false;
                    if (isActive) {

                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isSaving = false;
                    if (isActive) {

                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isSaving = false;
                    if (isActive) {

                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse response) {
                    isSaving = false;
                    if (isActive) {
                        try {

                            progressBar.setVisibility(View.GONE);
                            // Codes 200 and 202 count as success. Code 201 is handled next only in
                            // select mode. Any other code, or 201 outside select mode, shows the
                            // server message and logs a failure.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                // Analytics is built inside its own try block, so an exception
                                // here does not stop the listener call and dismiss that follow.
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("customer_id", response.getResponse().getCustomerId());
                                    jsonObject.put("party name", response.getResponse().getName());
                                    jsonObject.put("party-mobile", response.getResponse().getMobileNumber());
                                    jsonObject.put("mode",isFromContact ? "contact": "manual" );
                                    jsonObject.put("total_customer_count", response.getResponse().getTotalCustomerCount());
                                    // This is the elapsed time since onViewCreated in whole
                                    // seconds, sent as a string. For example, 45300 ms gives "45".
                                    jsonObject.put("party-creation-total-time", (Utils.getRealTimeCalender().getTimeInMillis() - startTimeMillis) / 1000 + "");
                                    // JSONObject.put replaces an existing key, so this overwrites
                                    // the server's mobile number put above with the text typed in
                                    // the field.
                                    jsonObject.put("party-mobile",mobileEt.getText());
                                    jsonObject.put("party_name",response.getResponse().getName());

                                    Utils.getJSONWithProp(jsonObject, "party_opening_balance", openingBalanceAmt.getText());


                                    // The event name depends on isTcParty and on whether the
                                    // passed customer has an id. With an id it is "Party Update";
                                    // without one it is "TC Party Create" or "Party Create".
                                    if (isTcParty){
                                        if (customer != null && customer.getId() != null) {
                                            Utils.trackEvent(context,"Party Update",jsonObject,null,response.getResponse(),null);
                                        }else{
                                            Utils.trackEvent(context,"TC Party Create",jsonObject,null,response.getResponse(),null);

                                        }
                                    }else{

                                        if (customer != null && customer.getId() != null) {
                                            Utils.trackEvent(context,"Party Update",jsonObject,null,response.getResponse(),null);
                                        }else{
                                            Utils.trackEvent(context,"Party Create",jsonObject,null,response.getResponse(),null);

                                        }


                                    }


                                } catch (Exception e) {
                                }

                                selectionListener.onSelect(response.getResponse());
                                // Dismisses only while the sheet is still shown and active, so a
                                // late response does not try to close a sheet that is already
                                // gone.
                                if (isVisible() && isActive) {
                                    dismiss();
                                }

                            } else if (isSelectMode && response.getStatus().getCode() == 201) {


                                // In select mode, a 201 response marks the returned customer as
                                // existing and still hands it to the listener, then closes the
                                // sheet.
                                response.getResponse().setExistingCustomer(true);
                                selectionListener.onSelect(response.getResponse());

                                if (isVisible() && isActive) {
                                    dismiss();
                                }


                            } else {
                                // For any other status, the server message is shown and passed to
                                // failedEvent.
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                failedEvent(response.getStatus().getMessage());
                            }
                        }catch (Exception e){

                        }

                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Logs a create-failed event with the form's current values. errorMessage is null for local
     * validation failures and holds the server message for rejected requests. When it is null, the
     * error_message key is left out.
     */
    private void failedEvent(String errorMessage){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("party_name",nameEt.getText());
            if (errorMessage != null){
                jsonObject.put("error_message", errorMessage
                );
            }

            jsonObject.put("party-mobile", mobileEt.getText());
            jsonObject.put("mode", isFromContact ? "contact" : "manual");
            Utils.getJSONWithProp(jsonObject, "party_opening_balance", openingBalanceAmt.getText());

            if (isTcParty) {
                Utils.trackEvent(context, "TC Party Create Failed", jsonObject, null, null, null);


            } else {
                Utils.trackEvent(context, "Party Create Failed", jsonObject, null, null, null);

            }
        } catch (Exception e) {

        }
    }

    ArrayList<String> stringList;
    /**
     * Set by createCustomer and cleared in every callback. The save button's click handler returns
     * early while it is true.
     */
    boolean isSaving = false;
    AddCustomerInterface selectionListener;

    /**
     * This constructor does not set isFromContact or isTcParty, so both stay false.
     */
    public FragmentAddCustomer(Customer customer, AddCustomerInterface selectionListener, boolean isSelectMode) {
        this.stringList = new ArrayList<>();
        this.selectionListener = selectionListener;
        this.customer = customer;
        this.isSelectMode = isSelectMode;



    }

    public FragmentAddCustomer(Customer customer, AddCustomerInterface selectionListener, boolean isSelectMode, boolean isTcParty) {
        this.stringList = new ArrayList<>();
        this.selectionListener = selectionListener;
        this.customer = customer;
        this.isSelectMode = isSelectMode;
        // A prefilled customer with a non-blank mobile number counts as coming from contacts, so
        // analytics reports mode "contact".
        if (customer!= null && customer.getMobileNumber() != null && customer.getMobileNumber().trim().length() > 0){
            isFromContact = true;
        }
        this.isTcParty = isTcParty;



    }


    Customer customer;
    /**
     * In select mode the name and mobile icons do not open the contact picker, and a 201 response
     * is treated as picking an existing customer.
     */
    boolean isSelectMode;


    /**
     * onDestroy, onDestroyView and onDismiss all clear isActive, so whichever comes first stops
     * pending callbacks from touching the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Dereferences getDialog() and getView() without checks, so it relies on the dialog and view
     * already existing. It makes the sheet container wrap its content, makes the parent
     * transparent, and sets the peek height to the measured view height so the whole form shows
     * without dragging.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The peek height is set in a posted task, after layout, because before measurement
        // getMeasuredHeight would not reflect the form's real height.
        view.post(() -> {
            View parentView = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parentView).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }



    /**
     * Sorts by ascending display order. For orders 3 and 1, compare returns 2, so the item with
     * order 1 comes first.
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
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        // The view is inflated without a parent. ButterKnife.bind then fills every @BindView field
        // from it and fails if one of those ids is missing.
        View view = View.inflate(getContext(), R.layout.fragment_create_customer, null);
        ButterKnife.bind(this, view);

        FragmentActivity fragmentActivity = getActivity();
        this.context = fragmentActivity;
        // This cast requires the host activity to extend BaseActivity; any other host throws
        // ClassCastException here.
        activity = (BaseActivity) fragmentActivity;
        prefUtils = SharedPrefUtils.getInstance(fragmentActivity);
        SharedPrefUtils.getConfig(getContext(),config -> {
            // The config arrives through a callback, so applying it is posted to the view's queue
            // and skipped if the sheet is no longer active by then.
            openingBalanceAmt.post(() -> {
                if (isActive) {
                    setOpeningBalance(config);
                }
            });
        });




        return view;
    }

    private void setOpeningBalance(Config config){
        // The section is shown only when the tests map has a homepage_primary_cta entry whose
        // variantKey equals add_party, ignoring case. Otherwise it stays hidden and no opening
        // balance is sent.
        if (config != null && config.getTests() != null && config.getTests().get("homepage_primary_cta") != null){
            String varient = (String) ((HashMap) config.getTests().get("homepage_primary_cta")).get("variantKey");
            if (StringUtils.compareCaseInsensitive(varient, "add_party")){
                openingBalanceEnabled=true;
                layoutOpeningBalance.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens ActivitySelectCustomer in contact-selection mode. The picked contact comes back to
     * onActivityResult under the same request code.
     */
    private void gotoContact() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isContactSelection", true);
        Intent intent = new Intent(context, ActivitySelectCustomer.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9889);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9889:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {

                            // The picked customer arrives as a JSON string under "customer" and is
                            // parsed with Gson. A cancelled result, missing extras or a null parse
                            // leave the form unchanged.
                            String customerStr = bundle.getString("customer");
                            if (customerStr != null) {
                                Type type = new TypeToken<Customer>() {
                                }.getType();
                                Customer customer = GsonUtility.getInstance().fromJson(customerStr, type);
                                if (customer != null) {
                                    // Marks the entry as coming from contacts, so later analytics
                                    // events report mode "contact".
                                    selectedFromContact = true;
                                    isFromContact = true;
                                    nameEt.setText(customer.getName());
                                    mobileEt.setText(customer.getMobileNumber());
                                    // The mobile field is revealed only when the contact has a
                                    // number; otherwise the add-mobile button stays in place.
                                    if (mobileEt.getText().toString().length() > 0) {
                                        addMobileButton.setVisibility(View.GONE);
                                        mobileEt.setVisibility(View.VISIBLE);
                                    }

                                }
                            }


                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the timer for the creation-time analytics value.
        startTimeMillis = Calendar.getInstance().getTimeInMillis();


        mobileEt.setIsMobile();

        hintTv.setVisibility(View.GONE);
        openingBalanceCal = Calendar.getInstance();
        // The opening balance date is passed through Utils.setCalenderToStart before it is first
        // shown. The amount defaults to "0".
        openingBalanceCal.setTimeInMillis(Utils.setCalenderToStart(openingBalanceCal));
        openingBalanceAmt.setText("0");
        openingBalanceAmt.setIsPrice();


        openingBalanceDate.setText(Utils.getStdFormattedDate(openingBalanceCal.getTimeInMillis(), "dd MMM yyyy"));
        openingBalanceDate.setOnClickListener(v -> {
            // The picker starts from the current selection. Its callback updates both the calendar
            // and the label, so the date that is sent always matches the date shown.
            FragmentDateSelection dateSelection = new FragmentDateSelection(getString(R.string.date), date -> {

                openingBalanceCal.setTimeInMillis(date.getTimeInMillis());
                openingBalanceDate.setText(Utils.getStdFormattedDate(date.getTimeInMillis(), "dd MMM yyyy"));

            }, openingBalanceCal, Calendar.getInstance(), null, false);
            dateSelection.show(getChildFragmentManager(), dateSelection.getTag());
        });



        // Edit mode hides the opening balance inputs. This matches createCustomer, which never
        // sends them when a customer id is present.
        if (customer != null && customer.getCustomerId()!= null) {
            titleTv.setText(getResources().getString(R.string.edit_party));
            openingBalanceDate.setVisibility(View.GONE);
            openingBalanceAmt.setVisibility(View.GONE);
        } else {
            titleTv.setText(getResources().getString(R.string.add_party_details));
        }
        progressBar.setVisibility(View.GONE);


        // Prefills from the passed customer, with the name's words capitalised and the mobile
        // number formatted.
        if (customer != null) {
            nameEt.setText(BaseUtitlity.getCaptalizWords(customer.getName()));
            mobileEt.setText(Utils.getFormatedMobileNumber(customer.getMobileNumber()));
        }


        // An empty mobile field is hidden behind the add-mobile button, which reveals the field
        // when tapped.
        if (mobileEt.getText().toString().length() > 0) {
            addMobileButton.setVisibility(View.GONE);
            mobileEt.setVisibility(View.VISIBLE);
        } else {

            addMobileButton.setVisibility(View.VISIBLE);
            mobileEt.setVisibility(View.GONE);
        }


        // Both the name and mobile icons open the contact picker, except in select mode.
        nameEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectMode) {
                    gotoContact();
                }
            }
        });
        addMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMobileButton.setVisibility(View.GONE);
                mobileEt.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mode",isFromContact ? "contact": "manual" );


                    Utils.trackEvent(context,"TC Party Add Mobile Number", jsonObject, null, null, null);
                } catch (Exception e) {

                }
            }
        });





        // The initiation event is logged only for TC parties, once per view creation.
        if (isTcParty) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mode",isFromContact ? "contact": "manual" );

                Utils.trackEvent(context,"TC Party Create Intiated",jsonObject,null,null,null);
            } catch (Exception e) {

            }
        }


        mobileEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectMode) {
                    gotoContact();
                }
            }
        });

        // Editing a field clears the error that save validation may have set on it.
        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {

                nameEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });


        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                mobileEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });


        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Next moves focus to the mobile field, and Done hides the keyboard. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mobileEt.requestFocusM();
                    return true;

                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored while a create or update request is in flight.
                if (isSaving) {
                    return;
                }

                // The name is required. The mobile is optional, but a non-empty mobile must pass
                // Utils.checkMobile. Either failure logs failedEvent(null) and shows an error on
                // the field instead of sending the request.
                if (nameEt.getText().trim().length() > 0) {

                    if (mobileEt.getText().trim().length() > 0 && !Utils.checkMobile(mobileEt.getText().toString(), context)) {
                        failedEvent(null);
                        mobileEt.setErrorEnabled(true);
                        mobileEt.setError(context.getResources().getString(R.string.please_enter_valid_mobile_number));
                    } else {
                        Utils.hideSoftKeyboard(context);
                        createCustomer();
                    }

                } else {
                    failedEvent(null);
                    nameEt.setErrorEnabled(true);
                    nameEt.setError(context.getResources().getString(R.string.please_enter_customer_name));

                }



            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs a cancellation event with whatever the fields currently hold, then closes
                // the sheet even if a save is still in progress.
                JSONObject jsonObject = Utils.getJSONWithProp("party name",nameEt.getText());
                Utils.getJSONWithProp(jsonObject, "party_contact_number", mobileEt.getText());
                Utils.getJSONWithProp(jsonObject, "party_opening_balance", openingBalanceAmt.getText());

                Utils.trackEvent(v.getContext(), "Add Party cancelled", jsonObject);

                dismiss();
            }
        });


        // Sets the initial button state once the fields have been prefilled.
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        // The keyboard is shown only if the name field actually took focus.
        if (nameEt.requestFocus()) {
            Utils.showSoftKeyboard(nameEt, requireContext());
        }

    }


}
