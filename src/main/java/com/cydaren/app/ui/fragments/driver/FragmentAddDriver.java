/*
 * Shows a bottom-sheet form that creates a driver, or edits one when the supplied driver has an
 * id, and sends the name, mobile number, SMS flag and an optional opening balance to the server.
 * onViewCreated fills the form, adapts it to the mode string and wires the listeners. Text changes
 * rerun checkDoneButton, which sets the save button's tint and whether the SMS switch can be used.
 * The save click validates the form before createCustomer picks one of four endpoints, and the
 * returned driver goes to the listener before the sheet closes. isRequestInProgress blocks double
 * submits, and isViewActive stops late network callbacks from touching views after the sheet is
 * gone.
 */
package com.cydaren.app.ui.fragments.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetDriverResponse;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;

import javax.annotation.Nullable;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddDriver extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;

    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;

    @BindView(R.id.send_sms_sw)
    SwitchMaterial sendSmsSw;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.add_opening_balance_button)
    MaterialRippleLayout addOpeningBalanceButton;

    @BindView(R.id.otp_message_tv)
    TextView otp_message_tv;

    /**
     * Set to true once a contact picked in onActivityResult has filled the form.
     */
    boolean customerSelected;

    /**
     * Captured in onViewCreated; a successful save reports the whole seconds elapsed since this
     * moment as the creation time.
     */
    long startTimeMillis;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.opening_balance_layout)
    LinearLayout openingBalanceLayout;

    @BindView(R.id.gst_paid_by_radio_button_group)
    RadioGroup gstPaidByRadioButtonGroup;

    @BindView(R.id.driver_has_to_get_rb)
    MaterialRadioButton driverHasToGetRb;

    @BindView(R.id.driver_has_to_pay_rb)
    MaterialRadioButton driverHasToPayRb;

    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;

    /**
     * Guards createCustomer against a second submit; it is set before the request is built and
     * cleared in every callback and when building the request throws.
     */
    boolean isRequestInProgress = false;
    /**
     * Cleared by onDestroy, onDestroyView and onDismiss; network callbacks check it so they skip
     * view updates once the sheet is gone.
     */
    boolean isViewActive = true;
    Context activity;
    BaseActivity baseActivity;
    SharedPrefUtils prefUtils;
    AddDriverInterface driverListener;
    Driver driver;
    /**
     * Compared case-insensitively with fuel_card and sim_tracking; either value makes the mobile
     * number mandatory and changes the title and the visible controls.
     */
    String mode;
    boolean contactPickerDisabled;
    /**
     * Prepended to every analytics event name sent from this sheet.
     */
    String eventPrefix;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Used when the framework recreates the fragment; an instance made this way has no driver,
     * listener or mode, so it acts as a create form and no listener hears of the result.
     */
    public FragmentAddDriver() {

    }

    /**
     * Takes the driver to edit (null, or one without an id, for a new driver), the listener that
     * receives the saved driver, whether the contact-picker icons respond, the analytics prefix
     * and the mode.
     */
    public FragmentAddDriver(Driver model, AddDriverInterface driverListener, boolean contactPickerDisabled, String eventPrefix, String mode) {
        this.driverListener = driverListener;
        this.driver = model;
        this.mode = mode;
        this.contactPickerDisabled = contactPickerDisabled;
        this.eventPrefix = eventPrefix;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent; the bottom-sheet dialog supplies the container.
        View view = View.inflate(getContext(), R.layout.fragment_create_driver, null);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        baseActivity = (BaseActivity) activity;
        prefUtils = SharedPrefUtils.getInstance(activity);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isViewActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewActive = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isViewActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because the dialog and its window exist by onStart, and scrollAllView reads
        // both.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startTimeMillis = Calendar.getInstance().getTimeInMillis();
        mobileEt.setIsMobile();
        // A failure while building the tracking event is swallowed so that form setup still
        // continues.
        try {
            // An existing driver is recognised by a non-null id. A driver object without an id
            // still prefills the fields below but is treated as new.
            if (driver != null && driver.getId() != null) {
                titleTv.setText(getResources().getString(R.string.edit_driver));
                JSONObject json = new JSONObject();
                json.put("mode", mode);
                Utils.trackEvent(activity, eventPrefix + "Update driver initiated", json, null, null, null);
            } else {
                titleTv.setText(getResources().getString(R.string.create_driver));
                JSONObject json = new JSONObject();
                json.put("mode", mode);
                Utils.trackEvent(activity, eventPrefix + "Add driver initiated", json, null, null, null);
            }
        } catch (Exception e) {

        }
        progressBar.setVisibility(View.GONE);
        if (driver != null) {
            nameEt.setText(BaseUtitlity.getCaptalizWords(driver.getName()));
            mobileEt.setText(Utils.getFormatedMobileNumber(driver.getMobileNumber()));
            sendSmsSw.setChecked(driver.isSendSMS());
            // Any passed driver, even one without an id, hides the opening-balance option.
            addOpeningBalanceButton.setVisibility(View.GONE);
        }
        nameEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both field icons open the same contact picker unless the caller disabled it.
                if (!contactPickerDisabled)
                    gotoContact();
            }
        });
        mobileEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!contactPickerDisabled)
                    gotoContact();
            }
        });
        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                changeDoneButtonBackground();
            }
        });
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the name field moves focus to the mobile field; Done only hides the
                // keyboard.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT:
                        mobileEt.requestFocusM();
                        return true;
                    case EditorInfo.IME_ACTION_DONE:
                        Utils.hideSoftKeyboard(activity);
                        return true;
                    default:
                        return false;
                }
            }
        });
        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        Utils.hideSoftKeyboard(activity);
                        // Rechecks the SMS switch after the keyboard closes, because the number
                        // may now have ten characters.
                        checkSmsBox();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Both modes make the number mandatory and show the OTP message in place of the SMS
        // switch. sim_tracking then hides the message again, together with the opening-balance
        // option.
        if (mode != null && (mode.equalsIgnoreCase("fuel_card") || mode.equalsIgnoreCase("sim_tracking"))) {
            mobileEt.setOptionalText(null);
            mobileEt.setStart();
            otp_message_tv.setVisibility(View.VISIBLE);
            sendSmsSw.setVisibility(View.GONE);
            if (driver != null && driver.getId() != null) {
                titleTv.setText(activity.getResources().getString(R.string.verify_your_driver_details));
            } else {
                titleTv.setText(activity.getResources().getString(R.string.new_driver_details));
            }

            if (mode.equalsIgnoreCase("sim_tracking")) {
                otp_message_tv.setVisibility(View.GONE);
                addOpeningBalanceButton.setVisibility(View.GONE);
            }
        }
        // Reveals the opening-balance inputs; createCustomer sends a balance only while this
        // layout is visible.
        addOpeningBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOpeningBalanceButton.setVisibility(View.GONE);
                openingBalanceLayout.setVisibility(View.VISIBLE);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a blank trimmed name, then a non-empty number rejected by
                // Utils.checkMobile, then checkDoneButton. An empty number passes the second
                // check, so outside the two special modes a driver can be saved without a number.
                if (nameEt.getText().trim().length() <= 0) {
                    nameEt.setError(activity.getResources().getString(R.string.please_enter_driver_name));
                    nameEt.setErrorEnabled(true);
                    failedEvent(null);
                } else if (mobileEt.getText().trim().length() > 0 && !Utils.checkMobile(mobileEt.getText().toString(), activity)) {
                    mobileEt.setError(activity.getResources().getString(R.string.please_enter_valid_mobile_number));
                    mobileEt.setErrorEnabled(true);
                    failedEvent(null);
                } else {
                    // Reached with a name and a number that is empty or accepted by checkMobile.
                    // checkDoneButton can still fail here: for example, an empty number in
                    // sim_tracking mode lands in the else branch and shows the mobile error.
                    if (checkDoneButton()) {
                        // Drops repeated taps while a request is still running.
                        if (isRequestInProgress) {
                            return;
                        }
                        Utils.hideSoftKeyboard(activity);
                        createCustomer();
                    } else {
                        mobileEt.setError(activity.getResources().getString(R.string.please_enter_valid_mobile_number));
                        mobileEt.setErrorEnabled(true);
                    }
                }
            }
        });
        // This name listener also clears the name error on each edit before revalidating.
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
                changeDoneButtonBackground();
                checkSmsBox();
                nameEt.setErrorEnabled(false);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The save button stays enabled whether or not the form is valid; validity shows only in
        // its tint and is enforced on click.
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        changeDoneButtonBackground();
        checkSmsBox();
    }

    /**
     * Returns false when the name is empty (not trimmed), when fuel_card or sim_tracking mode has
     * fewer than ten trimmed mobile characters, or when a non-empty number is under ten
     * characters. For example, "98765" always fails; "" passes outside those modes but fails
     * inside them.
     */
    private boolean checkDoneButton() {
        boolean valid = true;
        if (nameEt.getText().length() <= 0) {
            valid = false;
        }
        if (mode != null && (mode.equalsIgnoreCase("fuel_card") || mode.equalsIgnoreCase("sim_tracking"))) {
            if (mobileEt.getText().trim().length() < 10) {
                valid = false;
            }
        }
        if (mobileEt.getText().trim().length() > 0 && mobileEt.getText().trim().length() <= 9) {
            valid = false;
        }
        return valid;
    }

    /**
     * Recolours the save button: the secondary colour when checkDoneButton passes and grey
     * otherwise, without disabling it.
     */
    public void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Makes the sheet size itself to its content. The bottom-sheet container gets wrap-content
     * height, the parent turns transparent, and the peek height is set to the form's measured
     * height. That last step is posted because the measured height is known only after the next
     * layout pass. It needs a live dialog and view; if called before onStart or after teardown, it
     * throws NullPointerException.
     */
    private void scrollAllView() {
        @SuppressWarnings("ConstantConditions") Dialog d = getDialog();
        Window window = d.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            @SuppressWarnings("ConstantConditions") CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            @SuppressWarnings("ConstantConditions") BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Opens the customer screen in contact-selection mode; the choice returns to onActivityResult
     * under request code 9889.
     */
    public void gotoContact() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isContactSelection", true);
        Intent intent = new Intent(activity, ActivitySelectCustomer.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9889);
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code with RESULT_OK and a customer JSON extra. The customer is
        // parsed with Gson, and its name and number overwrite the form fields.
        if (requestCode == 9889) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String jsonString = b.getString("customer");
                    if (jsonString != null) {
                        Type type = new TypeToken<Customer>() {
                        }.getType();
                        Customer model = GsonUtility.getInstance().fromJson(jsonString, type);
                        if (model != null) {
                            customerSelected = true;
                            nameEt.setText(model.getName());
                            mobileEt.setText(model.getMobileNumber());
                        }
                    }
                }
            }
        }
    }

    /**
     * The SMS switch can be used only once the trimmed number has at least ten characters; its
     * checked state is left unchanged.
     */
    private void checkSmsBox() {
        String mobile = mobileEt.getText().toString().trim();
        if (mobile.length() >= 10) {
            sendSmsSw.setEnabled(true);
        } else {
            sendSmsSw.setEnabled(false);
        }
    }

    /**
     * Reports a validation failure with the entered name, number and mode; both callers here pass
     * null, so no error_message is added.
     */
    private void failedEvent(String error) {
        try {
            JSONObject json = new JSONObject();
            json.put("driver-name", nameEt.getText());
            if (error != null) {
                json.put("error_message", error);
            }
            json.put("mode", mode);
            json.put("driver-number", mobileEt.getText());
            Utils.trackEvent(activity, eventPrefix + "Driver Create Failed", json, null, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the request body from the form and sends it asynchronously. Edit versus create
     * follows the driver id, and Utils.isSimpleKhataUser chooses between the simple and regular
     * endpoint for each.
     */
    private void createCustomer() {
        isRequestInProgress = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> props = new HashMap<>();
            props.put("name", nameEt.getText());
            props.put("contactNumber", mobileEt.getText());
            props.put("fleetOwnerId", prefUtils.getValue("FLEET_OWNER_ID", 0));
            props.put("sendSMS", sendSmsSw.isChecked());
            // The balance is sent only after the user opened the balance section. It is GET when
            // the driver-has-to-get option is checked and PAY in every other case, including when
            // neither option is checked.
            if (openingBalanceLayout.getVisibility() == View.VISIBLE) {
                if (driverHasToGetRb.isChecked()) {
                    props.put("balanceType", "GET");
                } else {
                    props.put("balanceType", "PAY");
                }
                props.put("openingBalance", amountEt.getText());
            }
            Call<GetDriverResponse> call;
            if (driver != null && driver.getId() != null) {
                if (Utils.isSimpleKhataUser(activity)) {
                    call = RetrofitWebConnector.getConnector(prefUtils).update_simple_driver(props, driver.getId());
                } else {
                    call = RetrofitWebConnector.getConnector(prefUtils).update_driver(props, driver.getId());
                }
            } else {
                if (Utils.isSimpleKhataUser(activity)) {
                    call = RetrofitWebConnector.getConnector(prefUtils).create_simple_driver(props);
                } else {
                    call = RetrofitWebConnector.getConnector(prefUtils).create_driver(props);
                }
            }

            // Every callback clears isRequestInProgress so the form can be submitted again, and
            // touches the progress bar only while isViewActive is true.
            call.enqueue(new RetroCustumCallBack<GetDriverResponse>(activity, true, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isRequestInProgress = false;
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200Null() {
                    isRequestInProgress = false;
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatusNon200(int responseCode, String errorBody) {
                    super.onSuccessStatusNon200(responseCode, errorBody);
                    isRequestInProgress = false;
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200(GetDriverResponse response) {
                    try {
                        isRequestInProgress = false;
                        if (isViewActive) {
                            progressBar.setVisibility(View.GONE);
                            // The body's own status code decides success: 200 and 202 count, and
                            // anything else is shown as a toast with the server's message.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("driver_id", response.getResponse().getId());
                                    json.put("driver-name", response.getResponse().getName());
                                    json.put("driver-number", response.getResponse().getMobileNumber());
                                    json.put("mode", mode);
                                    json.put("total_driver_count", response.getResponse().getTotalDriverCount());
                                    json.put("created-via", "entered");
                                    // Elapsed time is truncated to whole seconds: 95,400 ms since
                                    // onViewCreated is reported as "95".
                                    final long l = Utils.getRealTimeCalender().getTimeInMillis() - startTimeMillis;
                                    long diffSeconds = l / 1000;
                                    json.put("driver-creation-total-time", "" + diffSeconds);
                                    json.put("from_contacts", false);
                                    if (driver != null && driver.getId() != null) {
                                        Utils.trackEvent(context, eventPrefix + "Driver Update", json, null, null, null);
                                    } else {
                                        Utils.trackEvent(context, eventPrefix + "Driver Create", json, null, null, null);
                                    }
                                } catch (Exception e) {

                                }
                                // Stores REFRESH_NEED_LEDGER as true in shared preferences before
                                // the listener is told.
                                prefUtils.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
                                // The response's SMS flag is replaced with the switch state the
                                // user chose before it reaches the listener.
                                response.getResponse().setSendSMS(sendSmsSw.isChecked());
                                if (driverListener != null) {
                                    driverListener.onSelect(response.getResponse());
                                }
                                // Dismisses only if the sheet is still shown and active, since the
                                // user may have closed it while the request was running.
                                if (isVisible() && isViewActive)
                                    dismiss();
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {
            // Building or enqueueing the request failed, so no callback will clear the flag;
            // resetting it here lets the user try again.
            isRequestInProgress = false;
        }
    }

    /**
     * Orders expense types by ascending display order: orders 2 and 5 give -3, so the first sorts
     * ahead of the second.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            return o1.getDisplay_order() - o2.getDisplay_order();
        }
    }
}
