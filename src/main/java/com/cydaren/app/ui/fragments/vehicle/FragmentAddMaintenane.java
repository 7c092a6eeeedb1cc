/*
 * Shows a bottom-sheet form for adding, editing or marking done a maintenance expense on one
 * truck, and sends it to the server through RetrofitWebConnector. The caller passes in the truck,
 * an optional existing expense, a type and a mark-done flag through the six-argument constructor.
 * onViewCreated wires the fixed widgets. setDetails pre-fills values and attaches the save,
 * reminder and switch handlers; it runs at once for a new expense, or after getExpensesTypes
 * resolves the stored type of an existing one. Choosing a type rebuilds the custom-field inputs
 * from that type's definition, and changeDoneButtonBackground re-checks the form after each edit.
 * createFuelExpenses builds the request body and then updates or creates the record, while the
 * isAlive flag, cleared in onDestroy, keeps late network callbacks away from the views.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.CustomField;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.ReminderConfig;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetExpensesTypeResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.activities.vehicle.ActivitySelectDriverExpenses;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.driver.FragmnetAddignDriverToVehicle;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddMaintenane extends BottomSheetDialogFragment {

    @BindView(R.id.amount_paid_et)
    CustomEditTextNew amountPaidEt;

    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;

    @BindView(R.id.custom_fields_layout)
    LinearLayout customFieldsLayout;

    @BindView(R.id.expenses_type_et)
    CustomDropDownNew expensesTypeEt;

    @BindView(R.id.chipgroup_payment_mode)
    ChipGroup paymentMode;

    @BindView(R.id.chip_credit)
    Chip creditChip;

    @BindView(R.id.chip_cash)
    Chip cashChip;

    @BindView(R.id.chip_online)
    Chip onlineChip;

    @BindView(R.id.chip_driver)
    Chip driverChip;

    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.current_km_reading_et)
    CustomEditTextNew currentKmReadingEt;

    @BindView(R.id.type_tv)
    TextView typeTv;

    @BindView(R.id.type_layout)
    LinearLayout typeLayout;

    @BindView(R.id.days_value_tv)
    TextView daysValueTv;

    @BindView(R.id.days_value_button)
    MaterialRippleLayout daysValueButton;

    @BindView(R.id.reminder_layout)
    LinearLayout reminderLayout;

    @BindView(R.id.image_uploader)
    CustomImageUploader imageUploader;

    @BindView(R.id.image_layout)
    LinearLayout imageLayout;

    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;

    @BindView(R.id.transaction_id_et)
    CustomEditTextNew transactionIdEt;

    @BindView(R.id.pass_to_party_sw)
    SwitchMaterial passToPartySw;

    @BindView(R.id.payment_et)
    CustomDropDownNew paymentEt;


    /**
     * Set to false in onDestroy; every network callback checks it before touching views, so a
     * reply that arrives after the sheet is destroyed changes nothing on screen.
     */
    boolean isAlive = true;
    /**
     * Stays null until a chosen type has custom fields that are not dropdowns; addLayouts resets
     * it on each type change, so only the current type's inputs are submitted.
     */
    ArrayList<CustomEditTextNew> editTextFields;
    /**
     * Options for the reminder popup, replaced by the selected type's list in setReminder; the
     * popup handler treats null or empty as "Config not available".
     */
    ArrayList<ReminderConfig> reminderConfigs = new ArrayList<>();
    /**
     * Dropdown custom-field inputs for the current type, built and reset together with
     * editTextFields.
     */
    ArrayList<CustomDropDownNew> dropDownFields;

    Truck truck;
    Expenses expenses;
    AddFuelExpensesInterFace listener;

    Long vehicleId;

    SharedPrefUtils sharedPrefUtils;
    Context context;
    BaseActivity activity;
    /**
     * Holds the chosen expense date, always passed through Utils.setCalenderToStart before use; it
     * is sent in seconds when the form is saved.
     */
    Calendar calendar;
    ExpensesType expenseType;
    /**
     * Reminder length and unit sent with the request only when the reminder switch is on; they
     * come from the type's defaults, the stored expense or a popup choice.
     */
    int reminderDuration;
    String reminderDurationUnit;
    /**
     * Overwritten on every loop pass in addViews, so after the loop it holds the last field;
     * listeners read the field from their own widget instead.
     */
    CustomField customField;
    /**
     * In mark-done mode setDetails drops the passed expense, so saving creates a new record and
     * the reminder switch starts on.
     */
    boolean markDone;
    /**
     * Filled from Utils.minimizeFunctionality; when true, the note, km reading and image sections
     * are hidden.
     */
    boolean minimized = false;
    private UUID formId = UUID.randomUUID();
    /**
     * Shop picked in credit mode; it is cleared on every payment-mode change, and
     * setPaymentModeBody reads its id only while the payment field shows text.
     */
    private ShopContactItem selectedShop;
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches the started state; registering later in a click handler would throw.
     */
    private ActivityResultLauncher<Intent> pickShop = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The shop arrives as a Serializable extra under "shopContactResult"; its name
                    // is shown, the field error is cleared and the form is re-checked so credit
                    // mode can become ready.
                    selectedShop = (ShopContactItem) result.getData().getSerializableExtra("shopContactResult");
                    paymentEt.setText(selectedShop.getName());
                    paymentEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            }
    );

    /**
     * The framework needs this no-argument constructor to re-create the fragment; after such a
     * re-creation truck is null and onViewCreated leaves the form unwired.
     */
    public FragmentAddMaintenane() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the bottom-sheet dialog hosts the returned view, and
        // ButterKnife binds all @BindView fields to it.
        View contentView = View.inflate(getContext(), R.layout.fragment_add_maintenance, null);
        ButterKnife.bind(this, contentView);
        this.context = getActivity();
        // Assumes the host activity is a BaseActivity; its fragment manager is used to show the
        // date, list, and driver dialogs.
        activity = (BaseActivity) context;
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a truck there is nothing to attach the expense to, so no listeners are set and
        // the save button does nothing.
        if (truck == null) {
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        minimized = Utils.minimizeFunctionality(context);
        // Both the fixed type label and the type picker start hidden; setDetails shows exactly one
        // of them, depending on markDone.
        typeLayout.setVisibility(View.GONE);
        expensesTypeEt.setVisibility(View.GONE);
        if (expenses == null) {
            titleTv.setText("Add Expense / Purchase");
        } else {
            titleTv.setText("Edit Expense / Purchase");
            // An analytics event for an edit is sent as soon as the form opens; with markDone the
            // title is then replaced and a second, mark-done event follows.
            sendEvent("Single Truck Maintenance Expense Update Initiated", expenses, context, truck, 0);
        }
        if (markDone) {
            titleTv.setText("Mark Done");
            sendEvent("Single Truck Maintenance Mark Done Initiated", expenses, context, truck, 0);
        }

        currentKmReadingEt.setISNumber();
        reminderLayout.setVisibility(View.GONE);
        expensesTypeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent("Single Truck Maintenance Types Page", expenses, context, truck, 0);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDriverOther", false);
                bundle.putString("truck", GsonUtility.fromObjToStr(truck));
                Intent intent = new Intent(context, ActivitySelectDriverExpenses.class);
                intent.putExtras(bundle);
                // Request code 9654 must match the check in onActivityResult, which reads the
                // chosen type back as JSON under "expenses_type".
                startActivityForResult(intent, 9654);
            }
        });
        passToPartySw.setVisibility(View.GONE);
        // The keyboard action keys move focus from amount to note with Next and close the keyboard
        // with Done; returning true consumes the action.
        amountPaidEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    Utils.hideSoftKeyboard(amountPaidEt.inputEt, context);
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
        if (minimized) {
            noteEt.setVisibility(View.GONE);
            currentKmReadingEt.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        }

        // Runs on every payment-mode change, including changes made by code in setPaymentData; it
        // first wipes the payment text and shop, so anything meant to show must be set after the
        // chip is checked.
        paymentMode.setOnCheckedChangeListener((group, checkedId) -> {
            paymentEt.setText(null);
            selectedShop = null;
            creditChip.setChipStrokeWidth(0);
            driverChip.setChipStrokeWidth(0);
            onlineChip.setChipStrokeWidth(0);
            cashChip.setChipStrokeWidth(0);
            // Restores the dropdown icon, which the driver case may have hidden for an already
            // assigned driver.
            paymentEt.setIconNoNeed(false);
            changeDoneButtonBackground();

            Chip chip = paymentMode.findViewById(checkedId);
            if (chip != null) {
                // The selected chip gets a 1 dp outline converted to pixels; all four chips were
                // reset to zero just above, so only one chip is ever outlined.
                float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1, getResources().getDisplayMetrics());
                chip.setChipStrokeWidth(width);
            }

            switch (checkedId) {
                case R.id.chip_credit:
                    transactionIdEt.setVisibility(View.GONE);
                    paymentEt.setVisibility(View.VISIBLE);
                    paymentEt.setHinText(R.string.shop_name_hint_mandatory);
                    // Passes the current amount and selected type to the shop list so it can show
                    // them; the picked shop comes back through pickShop.
                    paymentEt.setOnClickListener(v -> {
                        Intent shopsIntent = new Intent(getContext(), ActivityShops.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("expenseAmount", amountPaidEt.getText());
                        bundle.putString("expenseType", expensesTypeEt.getSelectedValue());
                        pickShop.launch(shopsIntent.putExtras(bundle));
                    });
                    break;
                case R.id.chip_online:
                    paymentEt.setVisibility(View.GONE);
                    transactionIdEt.setVisibility(View.VISIBLE);
                    break;
                case R.id.chip_driver:
                    transactionIdEt.setVisibility(View.GONE);
                    paymentEt.setVisibility(View.VISIBLE);
                    // With a driver assigned, the field shows the driver's name as a fixed hint
                    // with no icon and no click action. Without one, tapping opens the
                    // driver-assignment sheet, which updates this truck and tells the listener.
                    paymentEt.setHinText(truck.getDriverName() != null ? truck.getDriverName() : getString(R.string.driver_name_hint_mandatory));
                    if (truck.getDriverName() != null) {
                        paymentEt.setIconNoNeed(true);
                        paymentEt.setOnClickListener(null);
                    } else {
                        paymentEt.setOnClickListener(v -> {
                            FragmnetAddignDriverToVehicle assignDriver = new FragmnetAddignDriverToVehicle(truck, new AddTruckInterFace() {
                                @Override
                                public void onSelect(Truck truckAdd) {
                                    FragmentAddMaintenane.this.truck = truckAdd;
                                    listener.onTruck(truckAdd);
                                    paymentEt.setHinText(truckAdd.getDriverName());
                                }
                            });
                            assignDriver.show(activity.getSupportFragmentManager(), assignDriver.getTag());
                        });
                    }
                    break;
                // A cleared selection or the cash chip hides both extra inputs; cash needs no shop
                // or transaction id.
                default:
                    paymentEt.setVisibility(View.GONE);
                    transactionIdEt.setVisibility(View.GONE);
            }
        });


        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));


        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked day is normalised the same way as the start value, shown in the date
                // field, and the form is re-checked.
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calender) {
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calender));
                        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        changeDoneButtonBackground();
                    }
                }, calendar, Calendar.getInstance(), null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }

        });
        amountPaidEt.setIsPrice();
        amountPaidEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });
        // An existing expense needs its type resolved from the server before setDetails can
        // pre-fill the form; setPaymentData runs at once, after the chip listener is in place, so
        // chip selections trigger it.
        if (expenses != null) {
            getExpensesTypes();
            setPaymentData();
        } else {
            setDetails();
        }
        changeDoneButtonBackground();

    }

    /**
     * Builds one input per custom field of expenseType: a dropdown when input_type is "dropdown",
     * otherwise a text field. Each is pre-filled from the edited expense only when that expense
     * has the same type, compared ignoring case. Callers must clear customFieldsLayout first, as
     * addLayouts does, or fields pile up.
     */
    private void addViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (expenseType.getCustom_fields() != null && expenseType.getCustom_fields().size() > 0) {
            customFieldsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < expenseType.getCustom_fields().size(); i++) {
                customField = expenseType.getCustom_fields().get(i);
                if (customField.getInput_type() != null && customField.getInput_type().equalsIgnoreCase("dropdown")) {
                    if (dropDownFields == null) {
                        dropDownFields = new ArrayList<>();
                    }
                    View view = inflater.inflate(R.layout.custom_drop_down_input, customFieldsLayout, false);
                    customFieldsLayout.addView(view);
                    CustomDropDownNew dropDown = view.findViewById(R.id.drop_down);
                    dropDown.setHinText(customField.getPlaceholder());
                    if (customField.getAssistiveText() != null && customField.getAssistiveText().trim().length() > 0) {
                        dropDown.setOptionalText(customField.getAssistiveText());
                    }
                    dropDownFields.add(dropDown);
                    dropDown.setCustomField(customField);
                    dropDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the options from the widget's own CustomField rather than the
                            // shared customField field, which by click time holds the last field
                            // in the loop.
                            selectTripStatus(dropDown.getCustomFiled().getValues(), dropDown);
                        }
                    });

                    if (expenses != null && expenses.getCustom_fields() != null && expenses.getExpenseType() != null &&
                            expenseType.getValue().equalsIgnoreCase(expenses.getExpenseType())) {
                        // Matches stored values by field_name, ignoring case; if more than one
                        // stored entry matches, the last one wins, and its server id is kept so
                        // the save updates it instead of adding it.
                        for (int j = 0; j < expenses.getCustom_fields().size(); j++) {
                            if (expenses.getCustom_fields().get(j).getField_name().equalsIgnoreCase(customField.getField_name())) {
                                dropDown.setText(expenses.getCustom_fields().get(j).getField_value());
                                dropDown.setSelectedValue(expenses.getCustom_fields().get(j).getField_value());
                                dropDown.setCustomFiledId(expenses.getCustom_fields().get(j).getId());
                            }
                        }
                    }
                } else {
                    if (editTextFields == null) {
                        editTextFields = new ArrayList<>();
                    }
                    View view = inflater.inflate(R.layout.add_custom_edit_text, customFieldsLayout, false);
                    CustomEditTextNew editText = view.findViewById(R.id.input_filed);
                    customFieldsLayout.addView(view);
                    editText.setHinText(customField.getPlaceholder());
                    if (customField.getDisplay_units() != null && customField.getDisplay_units().trim().length() > 0) {
                        editText.setRightHint(customField.getDisplay_units());
                    }
                    // An optional field clears the optional label first; assistive text, set
                    // below, can then replace it.
                    if (customField.isOptional()) {
                        editText.setOptionalText(null);
                    }
                    editText.setCustomField(customField);
                    if (customField.getAssistiveText() != null && customField.getAssistiveText().trim().length() > 0) {
                        editText.setOptionalText(customField.getAssistiveText());
                    }
                    // Input type is set in two steps: "numeric" gives a number keyboard, and a
                    // later "alphanumeric" keyboard setting replaces it with the visible-password
                    // variation, so the second wins when both apply.
                    if (customField.getField_type() != null && customField.getField_type().equalsIgnoreCase("numeric")) {
                        editText.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    if (customField.getKeyboard() != null && customField.getKeyboard().equalsIgnoreCase("alphanumeric")) {
                        editText.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    editTextFields.add(editText);

                    editText.setOnTextChangeInterface(new OnTextChangeInterface() {
                        @Override
                        public void afterTextChanged(String text) {
                            // Typing in a custom field clears its error; these fields do not take
                            // part in checkDoneButton.
                            editText.setErrorEnabled(false);
                        }
                    });

                    if (expenses != null && expenses.getCustom_fields() != null && expenses.getExpenseType() != null &&
                            expenseType.getValue().equalsIgnoreCase(expenses.getExpenseType())) {
                        for (int j = 0; j < expenses.getCustom_fields().size(); j++) {
                            if (expenses.getCustom_fields().get(j).getField_name().equalsIgnoreCase(customField.getField_name())) {
                                editText.setText(expenses.getCustom_fields().get(j).getField_value());
                                editText.setCustomFiledId(expenses.getCustom_fields().get(j).getId());
                            }
                        }
                    }

                }
            }
            if (editTextFields != null) {
                for (int k = 0; k < editTextFields.size(); k++) {
                    // The loop index is copied into an effectively final local so each listener
                    // knows its own place. Next moves focus to the following text field; on the
                    // last one Next is consumed and focus stays put.
                    int position = k;
                    editTextFields.get(k).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                if (editTextFields.size() > position + 1) {
                                    editTextFields.get(position + 1).requestFocusM();
                                }
                                return true;
                            }
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                Utils.hideSoftKeyboard(context);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Only the tint changes, grey or the secondary colour; the button stays enabled either way, so
     * a tap on an incomplete form runs displayErrors. It also calls scrollAllView so the sheet's
     * peek height follows any change in content height.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
        scrollAllView();
    }

    /**
     * The form is ready only when a type is chosen, an amount is entered, that amount is above zero
     * and at most 2500000, and, in credit mode, a shop name is shown. This must stay in step with
     * displayErrors, which explains each failing rule.
     */
    private boolean checkDoneButton() {
        // Amount "0" fails the third rule and "2500001" the fourth. With the credit chip checked
        // and no shop shown the last clause fails; any other mode passes it.
        return expenseType != null &&
                amountPaidEt.getText().trim().length() > 0 &&
                Utils.convertStingToFloat(amountPaidEt.getText().trim()) > 0 &&
                !(Utils.convertStingToFloat(amountPaidEt.getText().trim()) > 2500000) &&
                (
                        paymentMode.getCheckedChipId() != R.id.chip_credit ||
                                (paymentEt.valueTv.getText() != null && !paymentEt.valueTv.getText().toString().isEmpty())
                );
    }

    /**
     * The reminder-length button is shown only while the reminder switch is on; it runs on each
     * switch tap and once at the end of setDetails.
     */
    private void checkRemainder() {
        if (passToPartySw.isChecked()) {
            daysValueButton.setVisibility(View.VISIBLE);
        } else {
            daysValueButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request body from all form inputs and sends it as an update when the edited
     * expense has an id, or as a create otherwise. While the request runs, the save button is
     * swapped for the progress bar, and every failure path swaps them back.
     */
    private void createFuelExpenses() {
        try {
            btnSave.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> body = new HashMap<>();
            HashMap<String, Object> requestBody = new HashMap<>();
            body.put("vehicleId", vehicleId);
            body.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // The amount is parsed as an int here, while checkDoneButton reads it as a float.
            body.put("amount", Utils.convertStingToInt(amountPaidEt.getText()));
            // The server gets seconds: 86,400,000 ms becomes 86,400.
            body.put("expenseDate", calendar.getTimeInMillis() / 1000);
            body.put("description", noteEt.getText());
            body.put("kmReading", currentKmReadingEt.getText());
            body.put("expenseType", expenseType.getValue());
            body.put("expenseParentType", "maintenance");

            body.put("is_reminder_enabled", passToPartySw.isChecked());
            // Length and unit are sent only with the switch on; otherwise only the false flag goes
            // out.
            if (passToPartySw.isChecked()) {
                body.put("reminder_duration", reminderDuration);
                body.put("reminder_duration_unit", reminderDurationUnit);
            }


            ArrayList<HashMap<String, Object>> customFieldArrayList = new ArrayList<>();
            HashMap<String, Object> customFieldHashMap = new HashMap<>();
            // Text fields are listed before dropdowns; each entry carries the field name, its
            // trimmed or selected value, and the stored id when the field was pre-filled from the
            // edited expense.
            if (editTextFields != null && editTextFields.size() > 0) {
                for (int i = 0; i < editTextFields.size(); i++) {
                    HashMap<String, Object> customField = new HashMap<>();
                    customField.put("field_name", editTextFields.get(i).getCustomFiled().getField_name());
                    customField.put("field_value", editTextFields.get(i).getText().trim());
                    if (editTextFields.get(i).getCustomFiledId() != null) {
                        customField.put("id", editTextFields.get(i).getCustomFiledId());
                    }
                    customFieldArrayList.add(customField);
                }
            }

            if (dropDownFields != null && dropDownFields.size() > 0) {
                for (int i = 0; i < dropDownFields.size(); i++) {
                    HashMap<String, Object> customField = new HashMap<>();
                    customField.put("field_name", dropDownFields.get(i).getCustomFiled().getField_name());
                    customField.put("field_value", dropDownFields.get(i).getSelectedValue());
                    if (dropDownFields.get(i).getCustomFiledId() != null) {
                        customField.put("id", dropDownFields.get(i).getCustomFiledId());
                    }
                    customFieldArrayList.add(customField);
                }
            }


            body.put("custom_fields", customFieldArrayList);


            ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
            HashMap<String, Object> image2;
            // Placeholder images marked dummy are skipped and only positive ids are sent. The
            // attachments key is added only when the uploader list has entries, even if all of
            // them are dummies.
            if (imageUploader.imageArrayList != null && imageUploader.imageArrayList.size() > 0) {
                for (int i = 0; i < imageUploader.imageArrayList.size(); i++) {
                    if (!imageUploader.imageArrayList.get(i).isDummy()) {
                        image2 = new HashMap<>();
                        image2.put("s3Link", imageUploader.imageArrayList.get(i).getS3Link());
                        if (imageUploader.imageArrayList.get(i).getId() != null && imageUploader.imageArrayList.get(i).getId() > 0) {
                            image2.put("id", imageUploader.imageArrayList.get(i).getId());
                        }
                        imageList.add(image2);
                    }
                }
                body.put("attachments", imageList);
            }
            setPaymentModeBody(body);


            Call<GetFuelExpenseResponse> call;
            // In mark-done mode setDetails has already set expenses to null, so this branch always
            // creates a new record there.
            if (expenses != null && expenses.getId() != null) {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).updateVehicleMaintenance(truck.getId(), body, expenses.getId());
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).createVehicleMaintenance(truck.getId(), body);
            }
            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse object) {
                    if (isAlive) {
                        // Only codes 200 or 202 inside the response body count as success; any
                        // other code restores the button, sends a failure event and shows the
                        // server's message.
                        if (object.getStatus().getCode() == 200 || object.getStatus().getCode() == 202) {
                            if (isAlive) {
                                progressBar.setVisibility(View.GONE);
                                try {
                                    // Stores REFRESH_NEED so other screens can reload, reports
                                    // analytics, tells the caller through onSelect(null) and
                                    // closes the sheet; an exception here is swallowed and leaves
                                    // the progress bar hidden.
                                    sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                                    Expenses expense = new Expenses();
                                    if (expenses != null && expenses.getId() != null) {
                                        sendEvent("Single Truck Maintenance Expense Updated", object.getResponse(), context, truck, paymentMode.getCheckedChipId());
                                    } else {
                                        sendEvent("Single Truck Add Maintenance Expense Added", object.getResponse(), context, truck, paymentMode.getCheckedChipId());
                                    }
                                    if (markDone) {
                                        sendEvent("Single Truck Maintenance Mark Done Initiated", object.getResponse(), context, truck, paymentMode.getCheckedChipId());
                                    }
                                    listener.onSelect(null);
                                    dismiss();
                                } catch (Exception e) {

                                }
                            }
                        } else {
                            if (isAlive) {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                                sendEvent("Single Truck Add Maintenance Expense Failed", expenses, context, truck, paymentMode.getCheckedChipId());
                            }
                            BaseUtitlity.showToast(context, object.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                // An empty successful reply, a transport failure and a non-200 HTTP status all
                // only bring the save button back; no message is shown from here beyond what the
                // superclass does.
                @Override
                protected void onSuccessStatus200Null() {
                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks each field that fails a rule in checkDoneButton. For the amount only the first failing
     * rule is shown: empty, then not above zero, then above 2500000, so "0" gets the
     * greater-than-zero message.
     */
    private void displayErrors() {
        if (expenseType == null) {
            expensesTypeEt.setErrorEnabled(true);
            expensesTypeEt.setError(context.getResources().getString(R.string.please_select_type));
        }
        if (amountPaidEt.getText().trim().length() <= 0) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(context.getResources().getString(R.string.expense_amount_validation));
        } else if (Utils.convertStingToFloat(amountPaidEt.getText().trim()) <= 0) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (amountPaidEt.getText().trim().length() > 0 && Utils.convertStingToFloat(amountPaidEt.getText().trim()) > 2500000) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(getResources().getString(R.string.amount_warning));
        }

        if (paymentMode.getCheckedChipId() == R.id.chip_credit && (paymentEt.valueTv.getText() == null || paymentEt.valueTv.getText().toString().isEmpty())) {
            paymentEt.setErrorEnabled(true);
            paymentEt.setError(getString(R.string.shop_name_validation));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the sheet settings once the dialog is showing.
        scrollAllView();
    }

    /**
     * Fetches the maintenance expense types and picks the first whose value or display text
     * matches the edited expense's type, ignoring case. setDetails runs after any reply accepted
     * here, even when no type matched, in which case expenseType stays as the caller passed it.
     */
    private void getExpensesTypes() {
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .maintenance_book_expense_types().enqueue(new RetroCustumCallBack<GetExpensesTypeResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetExpensesTypeResponse object) {
                    if (isAlive == true) {
                        // A status code outside the accepted pair skips the matching but still
                        // leads to setDetails.
                        if (object.getStatus().getCode() == 200 || object.getStatus().getCode() == 2002) {
                            for (int i = 0; i < object.getResponse().size(); i++) {
                                if (object.getResponse().get(i).getValue().equalsIgnoreCase(expenses.getExpenseType()) || object.getResponse().get(i).getDisplay().equalsIgnoreCase(expenses.getExpenseType())) {
                                    expenseType = object.getResponse().get(i);
                                    break;
                                }
                            }
                        }
                        setDetails();

                    }
                }

                @Override
                public void onFailure(Call<GetExpensesTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the sheet dialog and can safely run many times, since each call replaces the same
     * listeners and settings. The dialog is not cancelable, so outside taps do nothing, but the
     * key listener still turns Back into dismiss().
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Remove default white color background
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Forces the sheet container to wrap its content and makes the parent transparent so the
        // layout's own background shows.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted because the view has no measured height until layout runs; setting the peek
        // height to the full height opens the sheet fully expanded.
        view.post(() -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    /**
     * Tracks an analytics event for the given expense and payment mode
     */
    public static void sendEvent(String eventName, Expenses expenses, Context context, Truck truck, int paymentModeId) {
        try {
            String paymentMode;
            // Maps the checked chip id to the analytics payment label; any unknown id, such as the
            // none-checked value from ChipGroup, becomes "cash", and an id of 0 becomes null.
            switch (paymentModeId) {
                case R.id.chip_online:
                    paymentMode = "online";
                    break;
                case R.id.chip_credit:
                    paymentMode = "credit";
                    break;
                case R.id.chip_driver:
                    paymentMode = "paid_by_driver";
                    break;
                default:
                    paymentMode = "cash";
                    break;
            }
            if (paymentModeId == 0) {
                paymentMode = null;
            }
            JSONObject jsonObject = new JSONObject();
            // With a null expense the event is sent with an empty property object; images are
            // keyed by position, as image_0, image_1 and so on.
            if (expenses != null) {
                jsonObject.put("expense_id", expenses.getId());
                jsonObject.put("expense_date", expenses.getExpenseDate());
                jsonObject.put("km_reading", expenses.getKmReading());
                jsonObject.put("expenses_type", expenses.getExpenseType());
                jsonObject.put("expense_amount", expenses.getAmount());
                jsonObject.put("remind_me_after", expenses.getReminder_duration() + " " + expenses.getReminder_duration_unit());
                jsonObject.put("remind_me_flag", expenses.isIs_reminder_enabled());
                jsonObject.put("expense_payment_method", paymentMode);
                if (expenses.getAttachments() != null) {
                    for (int i = 0; i < expenses.getAttachments().size(); i++) {
                        jsonObject.put("image_" + i, expenses.getAttachments().get(i).getS3Link());
                    }
                }
            }
            Utils.trackEvent(context, eventName, jsonObject, null, null, truck);
        } catch (Exception e) {
        }
    }


    /**
     * The constructor used by callers; the framework does not keep these values, so a re-created
     * fragment falls back to the empty state handled in onViewCreated.
     */
    public FragmentAddMaintenane(AddFuelExpensesInterFace listener, Expenses expenses, Long vehicleId, boolean markDone, ExpensesType expenseType, Truck truck) {
        this.expenses = expenses;
        this.listener = listener;
        this.vehicleId = vehicleId;
        this.expenseType = expenseType;
        this.markDone = markDone;
        this.truck = truck;
    }


    /**
     * Opens a list picker for a dropdown custom field, with the current value pre-selected when it
     * matches an option ignoring case. For options ["Yes","No"] and selected value "no", the
     * selection is 1; with no match it stays -1.
     */
    public void selectTripStatus(final ArrayList<String> options, final CustomDropDownNew dropDown) {
        String[] strings = options.toArray(new String[options.size()]);
        int selection = -1;
        if (strings != null && dropDown.getSelectedValue() != null && dropDown.getSelectedValue().length() > 0) {
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].equalsIgnoreCase(dropDown.getSelectedValue())) {
                    selection = i;
                    break;
                }
            }
        }
        FragmentListItemSelect fragmentListItemSelect = new FragmentListItemSelect(selection, new DateSelectionInterFace() {
            @Override
            public void onSelected(int postion, Calendar fromDate, Calendar toDate) {
                // The chosen index maps back to the same options list, so the text shown and the
                // value sent always agree.
                dropDown.postion = postion;
                dropDown.setText(options.get(postion));
                dropDown.setSelectedValue(options.get(postion));
                dropDown.setErrorEnabled(false);
            }
        }, strings, dropDown.getHint(), null, false);
        fragmentListItemSelect.show(activity.getSupportFragmentManager(), fragmentListItemSelect.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored once the fragment is destroyed, since the steps below touch views.
        if (requestCode == 9654 && resultCode == Activity.RESULT_OK && isAlive) {
            if (data != null && data.getExtras() != null) {
                String dailyLimitStr = data.getExtras().getString("expenses_type");
                if (dailyLimitStr != null) {
                    expenseType = GsonUtility.getInstance().fromJson(dailyLimitStr, new TypeToken<ExpensesType>() {
                    }.getType());
                    // A new type resets the reminder to that type's defaults and replaces the
                    // custom-field inputs; values typed into the old fields are dropped.
                    setReminder();
                    addLayouts();
                    changeDoneButtonBackground();
                }
            }
        }
    }

    /**
     * Finishes setting up the form once expenseType is known. It pre-fills from the edited
     * expense, except in mark-done mode, where the expense is dropped first, and it attaches the
     * save, reminder popup and switch handlers, so those controls respond only after it has run.
     */
    private void setDetails() {
        setReminder();
        if (markDone) {
            typeLayout.setVisibility(View.VISIBLE);
            // Dropping the expense here skips the pre-fill below and makes the save create a new
            // record instead of updating.
            expenses = null;
            if (expenseType != null) {
                typeTv.setText(expenseType.getDisplay());
            }
        } else {
            expensesTypeEt.setVisibility(View.VISIBLE);
        }

        // The km reading uses the same price-style input as the amount.
        currentKmReadingEt.setIsPrice();
        if (expenses != null) {
            calendar.setTimeInMillis(expenses.getExpenseDate());
            expensesTypeEt.setText(expenses.getExpenseName());
            // The stored amount is shown through Utils.getPriceWithSymboal; checkDoneButton later
            // parses this text back with Utils.convertStingToFloat.
            amountPaidEt.setText(Utils.getPriceWithSymboal("" + expenses.getAmount()));
            if (expenses.getKmReading() != null && expenses.getKmReading().trim().length() > 0) {
                currentKmReadingEt.setText(Utils.getPriceWithSymboal("" + expenses.getKmReading()));
            }
            noteEt.setText(expenses.getDescription());


            if (expenses.getAttachments() != null) {
                imageUploader.setImages(expenses.getAttachments(), true);
            }
            // Ties uploads to this expense's id under the "fuel" model name.
            imageUploader.setModel("" + expenses.getId(), "fuel");
            // A stored reminder keeps the expense's own length and unit, overriding the defaults
            // that setReminder just loaded; otherwise, if a type is known, the type's defaults are
            // reloaded. In both cases the switch is shown.
            if (expenses.isIs_reminder_enabled() || markDone) {
                passToPartySw.setChecked(true);
                reminderDuration = expenses.getReminder_duration();
                reminderDurationUnit = expenses.getReminder_duration_unit();
                passToPartySw.setVisibility(View.VISIBLE);
                daysValueTv.setText(reminderDuration + " " + reminderDurationUnit);
            } else if (expenseType != null) {
                reminderDuration = expenseType.getDefaultExpiryReminderDuration();
                reminderDurationUnit = expenseType.getDefaultExpiryReminderDurationUnit();

                passToPartySw.setVisibility(View.VISIBLE);
                daysValueTv.setText(reminderDuration + " " + reminderDurationUnit);
            }
            addLayouts();
        }

        if (markDone) {
            passToPartySw.setChecked(true);
        }
        // Shows either the stored expense date or the normalised current day set up in
        // onViewCreated.
        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton()) {
                    createFuelExpenses();
                } else {
                    displayErrors();
                    scrollAllView();
                }
            }
        });
        daysValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, v);
                if (reminderConfigs != null && reminderConfigs.size() > 0) {
                    for (int i = 0; i < reminderConfigs.size(); i++) {
                        // Each menu item's id is its index in reminderConfigs, so getItemId maps
                        // straight back: the third entry has id 2.
                        popupMenu.getMenu().add(1, i, i + 1, reminderConfigs.get(i).getDisplay());
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Picking a length also turns the reminder switch on.
                            passToPartySw.setChecked(true);
                            reminderDuration = reminderConfigs.get(item.getItemId()).getValue().getCount();
                            reminderDurationUnit = reminderConfigs.get(item.getItemId()).getValue().getUnit();

                            daysValueTv.setText(reminderConfigs.get(item.getItemId()).getDisplay());
                            return false;
                        }
                    });
                    popupMenu.show();
                } else {
                    BaseUtitlity.showToast(context, "Config not available");
                }
            }
        });
        passToPartySw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRemainder();
            }
        });
        checkRemainder();
        changeDoneButtonBackground();
    }

    /**
     * Rebuilds the custom-field inputs for the current type. The lists are always reset, but old
     * views are removed only when the new type has fields; otherwise they stay attached but
     * hidden, and the null lists keep them out of the request.
     */
    public void addLayouts() {
        dropDownFields = null;
        editTextFields = null;
        customFieldsLayout.setVisibility(View.GONE);
        if (expenseType != null && expenseType.getCustom_fields() != null && expenseType.getCustom_fields().size() > 0) {
            customFieldsLayout.removeAllViews();
            editTextFields = new ArrayList<>();
            dropDownFields = new ArrayList<>();
            addViews();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Network callbacks check this flag after the fragment is destroyed.
        isAlive = false;
    }

    /**
     * setting payment mode related data into request body
     *
     * @param requestMap
     */
    private void setPaymentModeBody(HashMap<String, Object> requestMap) {
        String id;
        // Defaults to false so every request states whether the driver paid; only the driver chip
        // sets it to true.
        requestMap.put("paidByDriver", false);
        switch (paymentMode.getCheckedChipId()) {
            case R.id.chip_online:
                // The transaction id is sent only when one was typed; online mode may be saved
                // without it.
                if (!transactionIdEt.inputEt.getText().toString().isEmpty()) {
                    requestMap.put("paymentData", transactionIdEt.inputEt.getText().toString());
                }
                id = "online";
                break;
            case R.id.chip_credit:
                // The shop id is read from selectedShop only when the payment field shows a name,
                // which checkDoneButton requires in credit mode.
                if (!paymentEt.valueTv.getText().toString().isEmpty()) {
                    requestMap.put("shopId", selectedShop.getId());
                }
                id = "credit";
                break;
            case R.id.chip_driver:
                requestMap.put("paidByDriver", true);
                id = "paid_by_driver";
                break;
            // No checked chip, as well as the cash chip, is sent as "cash".
            default:
                id = "cash";
        }
        requestMap.put("paymentMethod", id);
    }

    private void setPaymentData() {
        // The driver chip is set from the paid-by-driver flag first; a stored method then checks
        // its own chip, which fires the chip listener and clears the payment text, so shop and
        // transaction values are filled in after setChecked.
        driverChip.setChecked(expenses.isPaidByDriver());
        if (expenses.getPaymentMethod() == null) return;
        switch (expenses.getPaymentMethod()) {
            case "credit":
                creditChip.setChecked(true);
                // The shop is rebuilt from the id and name stored on the expense, with an empty
                // third value.
                selectedShop = new ShopContactItem(expenses.getShopId(), expenses.getShopName(), "");
                paymentEt.setText(selectedShop.getName());
                break;
            case "online":
                onlineChip.setChecked(true);
                transactionIdEt.setText(expenses.getPaymentData());
                break;
            case "paid_by_driver":
                driverChip.setChecked(true);
                // Any other stored method, including "cash", checks no chip here.
                break;
        }
    }

    /**
     * Initialise reminder and expiry fields
     */
    private void setReminder() {
        // With no type chosen nothing changes, so the reminder section stays hidden; otherwise the
        // type's default length, popup options and display name are loaded and the reminder
        // controls are shown.
        if (expenseType != null) {
            reminderDuration = expenseType.getDefaultExpiryReminderDuration();
            reminderDurationUnit = expenseType.getDefaultExpiryReminderDurationUnit();
            daysValueTv.setText(reminderDuration + " " + reminderDurationUnit);
            daysValueButton.setVisibility(View.VISIBLE);
            expensesTypeEt.setText(expenseType.getDisplay());
            reminderConfigs = expenseType.getReminderConfig();
            passToPartySw.setVisibility(View.VISIBLE);
            reminderLayout.setVisibility(View.VISIBLE);
        }
    }

}
