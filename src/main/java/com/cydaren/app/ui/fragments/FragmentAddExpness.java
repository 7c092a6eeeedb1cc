/*
 * A bottom-sheet form for adding or editing one trip expense: its type, date, amount, an optional
 * amount charged to the party, a paid-by-driver flag, a note and attachments. The caller passes a
 * listener, a position, the expense to edit (or null) and the trip through the six-argument
 * constructor. onViewCreated fills the fields and wires the listeners. The type is picked in a
 * separate activity whose result returns through onActivityResult. On a valid save, the fields are
 * written into the expense, which is handed to the listener with the same position before the
 * sheet dismisses.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddExpensesInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityCreateTripAddAdvance;
import com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class FragmentAddExpness extends BottomSheetDialogFragment {
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.root)
    RelativeLayout root;
    BaseActivity activity;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    @BindView(R.id.amount_chanrged_to_party_et)
    CustomEditTextNew amountChanrgedToPartyEt;
    @BindView(R.id.pass_to_party_sw)
    SwitchMaterial passToPartySw;
    @BindView(R.id.deduction_amount_et)
    CustomEditTextNew deductionAmountEt;
    @BindView(R.id.type_et)
    CustomDropDownNew typeEt;
    @BindView(R.id.paid_by_driver_sw)
    SwitchMaterial paidByDriverSw;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.image_uploader)
    CustomImageUploader imageUploader;
    boolean isDirty = false;
    Context context;
    /**
     * Cleared in onDestroy. The delayed runnable in checkParty and the picker result in
     * onActivityResult both test it, so they leave the views alone once the fragment is destroyed.
     */
    boolean isActive = true;
    /**
     * The chosen expense date, normalized with Utils.setCalenderToStart. On save its milliseconds
     * divided by 1000 become the expense date.
     */
    Calendar dateCalendar;
    @BindView(R.id.info_button)
    TextView infoButton;
    /**
     * Display text of the type picked in the picker. It is copied to the expense only when
     * non-blank, so editing without re-picking keeps the expense's existing display name.
     */
    String selectedDisplayName = "";
    /**
     * Filled from the cached config and sorted by display order. Here only its emptiness matters:
     * it decides whether tapping the type field opens the picker.
     */
    ArrayList<ExpensesType> expenseTypes = new ArrayList<>();
    /**
     * The picked type's value. Null means no type yet, which fails checkDoneButton and makes
     * displayErrors flag the type field. It is set from the picker result or from the edited
     * expense.
     */
    String selectedTypeValue;
    SharedPrefUtils sharedPrefUtils;
    boolean isMinimized = false;
    /**
     * Receives the finished expense on save, together with requestPosition passed back unchanged,
     * so the caller can match the result to the slot it asked about.
     */
    AddExpensesInterface expensesListener;
    int requestPosition;
    /**
     * Null means a new expense, and one is created on save. Otherwise this same object is filled
     * in and returned to the listener.
     */
    Expenses expense;
    Trip trip;
    /**
     * When true and the trip has a vendor, the saved expense gets that vendor's id.
     */
    boolean includeVendor;
    /**
     * When non-null, picking the vehicle-hire or fuel type hands off to this activity's flows and
     * closes the sheet without saving.
     */
    ActivityCreateTripAddAdvance tripAdvanceActivity;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * expense and trip were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentAddExpness() {
    }

    /**
     * Stores the caller's objects as given. They are read later in onViewCreated and the click
     * handlers, so none of this work happens here.
     */
    public FragmentAddExpness(AddExpensesInterface expensesListener, int requestPosition, Expenses expense, Trip trip, boolean includeVendor, ActivityCreateTripAddAdvance tripAdvanceActivity) {
        this.expensesListener = expensesListener;
        this.requestPosition = requestPosition;
        this.expense = expense;
        this.trip = trip;
        this.includeVendor = includeVendor;
        this.tripAdvanceActivity = tripAdvanceActivity;
    }

    /**
     * Runs after the amount fields change. Both branches leave the save button enabled, so
     * validation actually happens when save is tapped. The sheet is then re-fitted through
     * scrollAllView.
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
     * Fails when no type is picked, the amount is below 0 or above 2,500,000, or the party switch
     * is on with a negative party amount. For example, a picked type, amount "1200" and the switch
     * off gives true, while amount "2500001" gives false.
     */
    private boolean checkDoneButton() {
        if (
                (
                        ((selectedTypeValue == null))
                                || (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) < 0)
                                || (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2500000)
                                || ((passToPartySw.isChecked()) && (Utils.convertStingToFloat(amountChanrgedToPartyEt.getText().trim()) < 0))
                )

        ) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts the sync 50 ms later on a new Handler, so the switch state is read when the runnable
     * runs, not when this is called. Switch on makes the party field editable with its enabled
     * colour; switch off greys it out, disables it and resets it to "0".
     */
    private void checkParty() {
        int delay = 50; // delay in milliseconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    if (passToPartySw.isChecked()) {
                        amountChanrgedToPartyEt.inputEt.setEnabled(true);
                        amountChanrgedToPartyEt.setEnabledColor();
                    } else {
                        amountChanrgedToPartyEt.setDisableColor();
                        amountChanrgedToPartyEt.inputEt.setEnabled(false);
                        amountChanrgedToPartyEt.setText("0");
                    }
                }
            }

        }, delay);

    }

    /**
     * Marks each failing field with its message, using the same limits as checkDoneButton and also
     * flagging an empty amount. Errors are only switched on here: the type error clears after a
     * pick, and the amount error clears on each amount edit.
     */
    private void displayErrors() {
        // typeEt
        if (selectedTypeValue == null) {
            typeEt.setErrorEnabled(true);
            typeEt.setError(context.getResources().getString(R.string.please_select_type));
        }
        if (deductionAmountEt.getText().trim().length() <= 0) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(context.getResources().getString(R.string.please_enter_deduction_amount));
        } else if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) < 0) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if ((deductionAmountEt.getText().trim().length() > 0) && (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2500000)) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_warning));
        }
        if ((passToPartySw.isChecked()) && (Utils.convertStingToFloat(amountChanrgedToPartyEt.getText().trim()) < 0)) {
            amountChanrgedToPartyEt.setErrorEnabled(true);
            amountChanrgedToPartyEt.setError(context.getResources().getString(R.string.please_enter_amount));
        }

        scrollAllView();
    }

    /**
     * Makes the sheet wrap its content and sets its peek height to the fragment view's measured
     * height, so the whole form shows rather than a collapsed part. It needs getDialog() and
     * getView() to be non-null, which is why it runs from onStart onward.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // The Material bottom-sheet container inside the dialog, looked up by its id. Its height
        // is switched to wrap content.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        final View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted because the view's measured height is only known after a layout pass. The
        // behavior comes from the container's CoordinatorLayout params.
        view.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) lp.getBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    /**
     * Sends an analytics event carrying the trip id and the customer and vehicle details. Any
     * exception, such as a null customer or vehicle, is caught and ignored, so a failed event
     * never interrupts the form.
     */
    private void sendEvent(String eventName) {
        try {
            JSONObject paramsAttr = new JSONObject();
            paramsAttr.put("trip_id", trip.getId());
            paramsAttr.put("customer_name", trip.getCustomer().getName());
            paramsAttr.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            paramsAttr.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            paramsAttr.put("driver-name", trip.getVehicle().getDriverName());
            paramsAttr.put("driver-number", trip.getVehicle().getDriverNumber());
            Utils.trackEvent(context, eventName, paramsAttr, trip, null, null);
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9654 && resultCode == Activity.RESULT_OK) {
            if ((isActive) && (data != null) && (data.getExtras() != null)) {
                String responseBody = data.getExtras().getString("expenses_type");
                if (responseBody != null) {
                    final ExpensesType expensesType = GsonUtility.getInstance().fromJson(responseBody, new TypeToken<ExpensesType>() {
                    }.getType());

                    if (expensesType != null) {
                        passToPartySw.setChecked(false);
                        if (expensesType.isIs_chargeable()) {
                            passToPartySw.setVisibility(View.VISIBLE);
                            // Example: a chargeable type that defaults to charging, on a trip
                            // whose status is not payment received, turns the switch on and copies
                            // the current expense amount into the party amount.
                            if (expensesType.isIs_chargeable_default() && !(Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus()))) {
                                passToPartySw.setChecked(true);
                                if (passToPartySw.isChecked()) {
                                    amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText()));
                                }
                                checkParty();
                            }
                        } else {
                            passToPartySw.setVisibility(View.GONE);
                        }
                        typeEt.setErrorEnabled(false);
                        // Stores the value used for saving and shows the display text. Focus then
                        // moves to the amount field.
                        selectedTypeValue = expensesType.getValue();
                        typeEt.setText(expensesType.getDisplay());
                        selectedDisplayName = expensesType.getDisplay();
                        deductionAmountEt.requestFocusM();
                        checkParty();
                        changeDoneButtonBackground();
                        scrollAllView();
                        // Only with a trip advance activity: VEHICLE_HIRE_COST goes to the
                        // hire-truck flow if the trip has a vendor, otherwise to the truck update;
                        // Fuel_Expense opens the fuel model. All three dismiss, and other types
                        // stay in the form.
                        if (tripAdvanceActivity != null) {
                            if (expensesType.getValue().equalsIgnoreCase("VEHICLE_HIRE_COST")) {
                                if (trip.getVendor() != null) {
                                    tripAdvanceActivity.goToHireTruck();
                                    dismiss();
                                } else {
                                    tripAdvanceActivity.gotoTruckUpdate();
                                    dismiss();
                                }
                            } else if (expensesType.getValue().equalsIgnoreCase("Fuel_Expense")) {
                                tripAdvanceActivity.openFuelModel(null);
                                dismiss();
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (expensesListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_add_expense, null);
        ButterKnife.bind(this, root);
        context = getActivity();
        activity = (BaseActivity) context;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;

    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(context.getResources().getString(R.string.add_expense));
        isMinimized = Utils.minimizeFunctionality(context);
        typeEt.setHinText(context.getResources().getString(R.string.expense_type));
        // Config JSON cached in shared preferences under CONFIG_RESPONSE. If it is missing or
        // blank, expenseTypes stays empty and tapping the type field does nothing.
        String configStr = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (configStr != null && configStr.trim().length() > 0) {
            Config config = GsonUtility.getInstance().fromJson(configStr, new TypeToken<Config>() {
            }.getType());
            if (config.getEXPENSE_TYPES() != null) {
                expenseTypes = config.getEXPENSE_TYPES();
                Collections.sort(expenseTypes, new CustomComparator());
            }
        }
        dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(Utils.setCalenderToStart(dateCalendar));
        infoButton.setVisibility(View.VISIBLE);
        amountChanrgedToPartyEt.setVisibility(View.VISIBLE);
        amountChanrgedToPartyEt.setIsPrice();
        // An edited expense counts as charged to the party when it is billable or its parent type
        // is CHARGES. The switch turns on and its billable amount is shown. After payment is
        // received, both amount inputs are locked.
        if ((expense != null) && ((expense.isBillable()) || ((expense.getTransactionParentType() != null) && (expense.getTransactionParentType().equalsIgnoreCase("CHARGES"))))) {
            passToPartySw.setChecked(true);
            if (expense.getBillableAmount() != null) {
                amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + expense.getBillableAmount()));
            }
            if ((Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus()))) {
                deductionAmountEt.inputEt.setEnabled(false);
                amountChanrgedToPartyEt.inputEt.setEnabled(false);
            }
        }
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View viewData = getLayoutInflater().inflate(R.layout.party_amount_hint, null);
                new Tooltip.Builder(context)
                        .anchor(v, 1)
                        .withTip(new Tooltip.Tip(context.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), context.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), context.getResources().getColor(R.color.colour_336b778c), 4))
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(viewData)
                        .cancelable(true)
                        .into(root).show();
            }
        });
        // Turning the switch on seeds the party amount with a copy of the expense amount; for
        // example, amount 500 becomes a party amount of 500, formatted by getPriceWithSymboal.
        // checkParty then enables the field or clears it to "0".
        passToPartySw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passToPartySw.isChecked()) {
                    amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText()));
                }
                checkParty();
            }
        });

        deductionAmountEt.setHinText(context.getResources().getString(R.string.expense_amount));
        deductionAmountEt.setIsPrice();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(deductionAmountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        amountChanrgedToPartyEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });

        // Opens the picker only when the config supplied types. The choice returns through
        // onActivityResult.
        typeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expenseTypes != null && expenseTypes.size() > 0) {
                    Intent intent = new Intent(context, ActivityTripExpenseSelect.class);
                    startActivityForResult(intent, 9654);
                }
            }
        });

        passToPartySw.setChecked(passToPartySw.isChecked());

        // On valid input, fills the expense: date in seconds, amount as a float, and the billable
        // amount as a double only when the switch is on (otherwise null). The listener gets it
        // with requestPosition, then the sheet closes. Invalid input shows errors and keeps the
        // sheet open.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton()) {

                    if (expense == null) {
                        expense = new Expenses();
                    }
                    expense.setType(selectedTypeValue);
                    expense.setExpenseDate(dateCalendar.getTimeInMillis() / 1000);
                    expense.setAmount(Utils.convertStingToFloat(deductionAmountEt.getText()));
                    if ((passToPartySw.isChecked()) && (amountChanrgedToPartyEt.getText().trim().length() >= 0)) {
                        expense.setBillableAmount(Utils.convertStingToDouble(amountChanrgedToPartyEt.getText()));
                    } else {
                        expense.setBillableAmount(null);
                    }
                    expense.setPaidByDriver(paidByDriverSw.isChecked());
                    expense.setDescription(noteEt.getText());
                    expense.setBillable(passToPartySw.isChecked());
                    if ((selectedDisplayName != null) && (selectedDisplayName.trim().length() > 0))
                        expense.setDisplayName(selectedDisplayName);
                    if (trip != null) {
                        expense.setTripId(trip.getId());
                    }
                    if (trip.getVendor() != null && includeVendor) {
                        expense.setVendorId(trip.getVendor().getId());
                    }
                    // Fleet owner id read from preferences with a default of 0, turned into a
                    // string and then parsed to a long.
                    expense.setFleetOwnerId(Utils.convertStingToLong("" + SharedPrefUtils.getInstance(context).getValue("FLEET_OWNER_ID", 0)));
                    // Attachments are whatever list the uploader holds at save time.
                    expense.setAttachments(imageUploader.imageArrayList);
                    expensesListener.onSelect(expense, requestPosition);
                    dismiss();
                } else {
                    displayErrors();
                }


            }
        });


        // Once the trip's payment is received, the party switch can no longer be toggled.
        if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
            passToPartySw.setEnabled(false);
        } else {
            passToPartySw.setEnabled(true);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(deductionAmountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Runs before the amount text listener is attached below. Setting the amount here
        // therefore does not copy it over the billable amount already shown from the expense.
        if (expense != null) {
            noteEt.setText(expense.getDescription());
            paidByDriverSw.setChecked(expense.isPaidByDriver());
            selectedTypeValue = expense.getType();
            if ((expense.getExpenseDate() != null) && (expense.getExpenseDate() > 0)) {
                dateCalendar.setTimeInMillis(expense.getExpenseDate());
            }
            typeEt.setText(Utils.getStringValue(selectedTypeValue, context));
            deductionAmountEt.setText(Utils.getPriceWithSymboal("" + expense.getAmount()));
            if (expense.getAttachments() != null) {
                imageUploader.setImages(expense.getAttachments(), true);
            }
            // Links the uploader to this expense's id under the "trip" model.
            imageUploader.setModel("" + expense.getId(), "trip");
            sendEvent("Edit expenses initiated");
        } else {
            sendEvent("Add expenses initiated");
        }
        receiveDateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
        receiveDateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
        // Opens a date picker seeded with the current date. The picked day is normalized to its
        // start and shown in the date field.
        receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        dateCalendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        receiveDateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
                    }
                }, dateCalendar, Calendar.getInstance(), null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });
        checkParty();
        // Each amount edit clears the amount error and, while the switch is on, mirrors the amount
        // into the party amount ("0" when empty). A party amount typed by hand is overwritten by
        // the next amount edit.
        deductionAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                deductionAmountEt.setErrorEnabled(false);
                if (passToPartySw.isChecked()) {
                    if (text.toString().trim().length() > 0) {
                        amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText()));
                    } else {
                        amountChanrgedToPartyEt.setText("0");
                    }
                }
                changeDoneButtonBackground();

            }
        });
        // Paid-by-driver stays hidden unless minimized functionality is off and the trip's vehicle
        // ownership type is SELF.
        paidByDriverSw.setVisibility(View.GONE);
        if (!isMinimized) {
            if ((trip != null) && (trip.getVehicle() != null) && (trip.getVehicle().getOwnershipType() != null) && (trip.getVehicle().getOwnershipType().equalsIgnoreCase("SELF"))) {
                paidByDriverSw.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts types by ascending display order. For example, orders 3 and 1 give 2, which is
     * positive, so the type with order 1 comes first.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            return o1.getDisplay_order() - o2.getDisplay_order();
        }
    }
}
