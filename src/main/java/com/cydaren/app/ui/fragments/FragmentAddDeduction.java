/*
 * Bottom sheet for adding or editing one trip deduction: the user picks a type from a list fetched
 * from server config, enters an amount, a note and a date, and the result goes back to the
 * caller's AddDeductionInterface together with the row position. The caller supplies the listener,
 * the deduction to edit (null for a new one), the amount still open on the trip, the trip status,
 * the trip and whether it is a vendor deduction. onViewCreated wires the listeners and then
 * prefills the form from that deduction. Save runs checkDoneButton and either hands back the
 * filled Deduction or shows errors through displayErrors. When the whole remaining amount of a
 * POD-submitted trip is deducted, an SMS switch appears, and checking it adds a settlement map to
 * the callback.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddDeductionInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class FragmentAddDeduction extends BottomSheetDialogFragment {

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.type_et)
    CustomDropDownNew typeEt;

    @BindView(R.id.deduction_amount_et)
    CustomEditTextNew deductionAmountEt;

    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.title_tv)
    TextView titleTv;

    boolean isAmountEdited = false;

    /**
     * Server value of the chosen type, written to the Deduction on save; null means no type is
     * picked yet and blocks saving.
     */
    String type;

    boolean isActive = true;

    /**
     * Starts empty and is replaced only when the config call returns a list, so until then the
     * type picker opens nothing.
     */
    ArrayList<ExpensesType> expensesTypes = new ArrayList<>();

    /**
     * Display text of the chosen type, saved alongside type.
     */
    String displayName = "";

    AddDeductionInterface listener;
    /**
     * Not used here except to be passed back to the listener, so the caller can tell which row was
     * added or edited.
     */
    int position;
    Deduction deduction;
    Context context;
    /**
     * Upper limit for the amount; when editing, onViewCreated adds the edited deduction's own
     * amount to it.
     */
    double remainingAmount;
    BaseActivity activity;
    /**
     * Selects the vendor path: extra trip, vendor and fleet-owner ids on save and separate
     * analytics event names.
     */
    boolean isVendor;
    String tripStatus;
    Trip trip;

    @BindView(R.id.send_sms_sw)
    SwitchMaterial sendSmsSw;

    @BindView(R.id.sms_layout)
    LinearLayout smsLayout;

    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;

    /**
     * Date of the deduction; starts as now and is changed by the date picker or by the edited
     * deduction's date.
     */
    Calendar receiveCalendar;


    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * deduction and trip were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentAddDeduction() {
    }

    /**
     * The only constructor that sets a listener; whatever is passed is kept as given and read
     * later in onViewCreated.
     */
    public FragmentAddDeduction(AddDeductionInterface listener, int position, Deduction deduction, double remainingAmount,
                                String tripStatus, Trip trip, boolean isVendor) {
        this.listener = listener;
        this.position = position;
        this.deduction = deduction;
        this.remainingAmount = remainingAmount;
        this.isVendor = isVendor;
        this.tripStatus = tripStatus;
        this.trip = trip;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without a listener the save button would have nothing to report to, so the sheet closes
        // right away.
        if (listener == null) {
            dismiss();
        }
    }

    SharedPrefUtils sharedPrefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_add_deduction, null);
        ButterKnife.bind(this, view);

        context = getActivity();
        // The cast requires the sheet to be hosted by a BaseActivity; its fragment manager later
        // shows the date picker.
        activity = (BaseActivity) context;
        return view;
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
        // Created here, before any prefill, so the edit branch below can overwrite it with the
        // saved date.
        receiveCalendar = Calendar.getInstance();
        // The config request runs asynchronously; only the TRIP_DEDUCTION_TYPE_LIST key is asked
        // for, and the list replaces expensesTypes only if it is non-null.
        CommonWebServices.config(getActivity(), config -> {
            if (config.getTRIP_DEDUCTION_TYPE_LIST() != null) {
                expensesTypes = config.getTRIP_DEDUCTION_TYPE_LIST();
            }
        }, new String[]{"TRIP_DEDUCTION_TYPE_LIST"});

        deductionAmountEt.setIsPrice();
        sharedPrefs = SharedPrefUtils.getInstance(context);


        deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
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

        deductionAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                deductionAmountEt.setErrorEnabled(false);
                changeDoneButtonBackground();

            }
        });

        deductionAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                changeDoneButtonBackground();
                deductionAmountEt.setErrorEnabled(false);
                // The SMS option shows only when the trip status is POD_SUBMITTED and the amount
                // typed, compared as a float, equals remainingAmount exactly; for example with
                // 1500 remaining, typing 1500 shows it and 1499 hides it.
                if (deductionAmountEt.getText().length() > 0 && tripStatus != null && Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(tripStatus) && (float) remainingAmount == Utils.convertStingToFloat(deductionAmountEt.getText())) {
                    smsLayout.setVisibility(View.VISIBLE);
                } else {
                    smsLayout.setVisibility(View.GONE);
                }
            }
        });

        typeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the config list arrives, or when it is empty, tapping the type field does
                // nothing.
                if (expensesTypes != null && expensesTypes.size() > 0) {
                    PopupMenu popup = new PopupMenu(context, v);
                    for (int i = 0; i < expensesTypes.size(); i++) {
                        // Each menu item's id is its index in expensesTypes, which is how the
                        // click handler below maps the item back to its type.
                        popup.getMenu().add(Menu.NONE, i, Menu.NONE, expensesTypes.get(i).getDisplay());
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int pos = item.getItemId();
                            Utils.hideSoftKeyboard(context);
                            typeEt.setErrorEnabled(false);
                            displayName = expensesTypes.get(pos).getDisplay();
                            type = expensesTypes.get(pos).getValue();
                            // Clearing the amount forces the user to re-enter it after every type
                            // change.
                            deductionAmountEt.setText("");
                            typeEt.setText(expensesTypes.get(pos).getDisplay());
                            deductionAmountEt.requestFocusM();
                            changeDoneButtonBackground();
                            scrollAllView();
                            return true;
                        }
                    });
                    popup.show();
                }
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs at tap time, so a save is refused unless type, amount range and
                // remaining amount all pass.
                if (checkDoneButton()) {
                    // A new Deduction is created only when adding; when editing, the caller's
                    // object is changed in place and handed back.
                    if (deduction == null) {
                        deduction = new Deduction();
                    }
                    deduction.setType(type);
                    deduction.setDisplayName(displayName);
                    deduction.setAmount(Utils.convertStingToFloat(deductionAmountEt.getText()));
                    deduction.setDescription(noteEt.getText());
                    // The expense date is stored in seconds: a calendar time of 90,500 ms becomes
                    // 90.
                    deduction.setExpenseDate(receiveCalendar.getTimeInMillis() / 1000);
                    if (isVendor) {
                        if (trip != null) {
                            deduction.setTripId(trip.getId());
                        }
                        deduction.setVendorId(trip.getVendor().getId());
                        // The fleet-owner id is read from shared preferences with a default of 0,
                        // turned into text and then parsed as a long.
                        deduction.setFleetOwnerId(Utils.convertStingToLong("" + SharedPrefUtils.getInstance(context).getValue("FLEET_OWNER_ID", 0)));
                    }


                    // The settlement map is sent only for a deduction with no id (a new one) while
                    // the SMS row is visible and its switch is on.
                    if (deduction.getId() == null && smsLayout.getVisibility() == View.VISIBLE && sendSmsSw.isChecked()) {
                        HashMap<String, Object> map = new HashMap<>();
                        ArrayList<Deduction> deductions = new ArrayList<>();
                        deductions.add(deduction);
                        map.put("deductions", deductions);
                        // Settlement time is the current moment in seconds, not the chosen
                        // deduction date.
                        map.put("tripSettlementDate", Calendar.getInstance().getTimeInMillis() / 1000);
                        map.put("status", Utils.TRIP_STATUS.PAYMENT_RECEIVED.toString());
                        listener.onSelect(deduction, position, map);
                    } else {
                        // A null map tells the listener that no settlement goes with this
                        // deduction.
                        listener.onSelect(deduction, position, null);
                    }
                    FragmentAddDeduction.this.dismiss();

                } else {
                    displayErrors();
                }

            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAddDeduction.this.dismiss();
            }
        });


        deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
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


        // Prefill for editing: the deduction's own fields fill the form, and the analytics event
        // names an edit rather than an add.
        if (deduction != null) {
            noteEt.setText(deduction.getDescription());
            type = deduction.getType();
            displayName = deduction.getDisplayName();
            // The edited deduction's amount is added back because it is being replaced; with 500
            // remaining and a 200 deduction being edited, amounts up to 700 pass.
            remainingAmount = remainingAmount + deduction.getAmount();
            typeEt.setText(Utils.getStringValue(type, context));
            // The amount is written back formatted as a price, and checkDoneButton later parses
            // this text back into a number.
            deductionAmountEt.setText(Utils.getPriceWithSymboal("" + deduction.getAmount()));
            if (deduction.getExpenseDate() != null) {
                // getExpenseDate already turns the stored seconds into milliseconds.
                receiveCalendar.setTimeInMillis(deduction.getExpenseDate());

            }
            if (isVendor) {
                sendEvent("Edit Vendor Deduction Initiated Event");
            } else {
                sendEvent("Edit deduction initiated");
            }
        } else {
            // A new deduction on a trip that has no id yet starts with the type preset to
            // Brokerage.
            if (trip.getId() == null) {
                type = "Brokerage";
                typeEt.setText(Utils.getStringValue(type, context));

            }

            if (isVendor) {
                sendEvent("Vendor Deduction Initiated Event");
            } else {
                sendEvent("Add deduction initiated");
            }
        }

        // Shows the current receiveCalendar, which is either now or the edited deduction's date.
        receiveDateEt.setText(Utils.getDateList(receiveCalendar.getTimeInMillis()));
        receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        // The picked day goes through Utils.setCalenderToStart before it is
                        // stored, and the field text is refreshed from the stored value.
                        receiveCalendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        receiveDateEt.setText(Utils.getDateList(receiveCalendar.getTimeInMillis()));
                    }
                }, receiveCalendar, Calendar.getInstance(), null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });
    }


    // Wraps the bottom sheet to its content and expands the peek height to the full view.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height =
                ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Posting defers until the view has been laid out, so getMeasuredHeight gives the real
        // content height for the peek.
        view.post(() -> {

            BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());

        });

    }


    /**
     * True only if a type is set and the trimmed amount is above 0, at most 2,500,000 and at most
     * remainingAmount; with 700 remaining, 0 fails, 700 passes and 701 fails.
     */
    private boolean checkDoneButton() {
        if (type == null ||
                Utils.convertStingToFloat(deductionAmountEt.getText().trim()) <= 0
                || Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2500000f
                || Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > remainingAmount) {
            return false;
        }
        return true;
    }

    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }

        scrollAllView();
    }

    /**
     * The type error and at most one amount error are shown, checked in the same order as
     * checkDoneButton, so the message matches the first failing rule.
     */
    private void displayErrors() {

        if (type == null) {
            typeEt.setErrorEnabled(true);
            typeEt.setError(context.getResources().getString(R.string.please_select_type));
        }

        // An empty field gets its own message before the numeric checks are made.
        if (deductionAmountEt.getText().trim().length() <= 0) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(context.getResources().getString(R.string.please_enter_deduction_amount));
        } else if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) <= 0) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (deductionAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2500000f) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_warning));
        } else if (deductionAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > remainingAmount) {
            deductionAmountEt.setErrorEnabled(true);
            // The message adds the limit formatted as a price so the user sees the highest amount
            // allowed.
            deductionAmountEt.setError(getResources().getString(R.string.remaing_amount_value) + " " + Utils.getPrice("" + remainingAmount, context));

        }
        // Error text changes the content height, so the sheet is measured again.
        scrollAllView();
    }

    /**
     * Sends an analytics event with the trip id, customer, vehicle, driver and vendor flag; any
     * exception, such as from a missing part of the trip, is caught and ignored so tracking never
     * stops the sheet.
     */
    private void sendEvent(String event) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", trip.getId());
            jsonObject.put("customer_name", trip.getCustomer().getName());
            jsonObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            jsonObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            jsonObject.put("driver-name", trip.getVehicle().getDriverName());
            jsonObject.put("is_vendor", isVendor);
            Utils.trackEvent(context, event, jsonObject, trip, null, null);
        } catch (Exception e) {

        }
    }

}
