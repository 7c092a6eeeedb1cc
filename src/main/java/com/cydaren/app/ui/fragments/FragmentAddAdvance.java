/*
 * Shows a bottom sheet where the user enters or edits one payment against a trip: amount, payment
 * mode, reference number, date, note and, for self-owned vehicles, whether the driver received it.
 * onViewCreated fills the fields and wires the listeners, taking values from the passed Advance
 * or, when not in edit mode, from the pending balance. Amount, reference and date changes rerun
 * changeDoneButtonBackground, which checks the form and re-measures the sheet through
 * scrollAllView. On save, checkDoneButton decides: a valid form is copied into an Advance and
 * handed to the listener with the caller's position; otherwise displayErrors marks the fields. The
 * listener, trip and balance come only through the full constructor, and the view fields come from
 * the generated binding.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.adapters.PaymentModeAdapter;
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.AddAdvanceInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class FragmentAddAdvance extends BottomSheetDialogFragment {

    /**
     * The host activity, set in onCreateView; it supplies resources, shared preferences and the
     * keyboard calls.
     */
    Context hostContext;
    AddAdvanceInterface listener;
    /**
     * Passed back unchanged in every listener.onSelect call, so the caller can tell which row the
     * payment belongs to.
     */
    int position;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.advance_amount_et)
    CustomEditTextNew advanceAmountEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PaymentModeAdapter paymentModeAdapter;
    @BindView(R.id.referance_num_et)
    CustomEditTextNew referanceNumEt;
    @BindView(R.id.payment_date_et)
    CustomDropDownNew paymentDateEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.payment_error_tv)
    TextView paymentErrorTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;
    /**
     * Compared with POD_SUBMITTED in the amount watcher to decide whether the SMS option is shown.
     */
    String tripStatus;
    @BindView(R.id.send_sms_sw)
    SwitchMaterial sendSmsSw;
    @BindView(R.id.sms_layout)
    LinearLayout smsLayout;
    @BindView(R.id.referance_optional_tv)
    TextView referanceOptionalTv;
    @BindView(R.id.received_by_driver_sw)
    SwitchMaterial receivedByDriverSw;
    /**
     * Starts as the adapter's first mode and follows each tap in the list; it is upper-cased only
     * when written into the Advance.
     */
    String selectedPaymentMode;
    /**
     * Held at the start of the chosen day; its milliseconds divided by 1000 become the saved
     * payment date in seconds.
     */
    Calendar paymentCalendar;
    /**
     * minimizeFunctionality is read from Utils in onViewCreated, and when true the
     * received-by-driver switch stays hidden.
     */
    boolean editMode, minimizeFunctionality = false;
    Advance advance;
    /**
     * Upper limit for the amount. When an existing Advance is shown, its own amount is added on,
     * so it still fits: a pending 3000 with a stored 2000 gives a limit of 5000.
     */
    float pendingBalance;
    Trip trip;
    BaseActivity activity;
    boolean isVendor = false;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * payment and trip were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentAddAdvance() {
    }

    /**
     * Only stores the values; nothing is read until onViewCreated.
     */
    public FragmentAddAdvance(AddAdvanceInterface listener, int position, Advance advance, boolean editMode, float pendingBalance, String tripStatus, Trip trip, boolean isVendor) {
        this.listener = listener;
        this.position = position;
        this.advance = advance;
        this.editMode = editMode;
        this.pendingBalance = pendingBalance;
        this.tripStatus = tripStatus;
        this.trip = trip;
        this.isVendor = isVendor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the sheet theme takes effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the dialog attaches the view later.
        View view = View.inflate(getContext(), R.layout.fragment_add_advance, null);
        // Fills every @BindView field through FragmentAddAdvance_ViewBinding; all later view
        // access depends on this step.
        ButterKnife.bind(this, view);
        hostContext = getActivity();
        // The cast needs a BaseActivity host; its fragment manager shows the date picker.
        activity = (BaseActivity) hostContext;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by now, which scrollAllView needs because it reads
        // getDialog.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        minimizeFunctionality = Utils.minimizeFunctionality(hostContext);
        if (!editMode) {
            titleTv.setText(hostContext.getResources().getString(R.string.add_payment));
            advanceAmountEt.setHinText(hostContext.getResources().getString(R.string.amount));
            // The float is turned to text, such as 1500.0, before Utils formats it as a price.
            advanceAmountEt.setText(Utils.getPriceWithSymboal(pendingBalance + ""));
        }
        paymentCalendar = Calendar.getInstance();
        // Moves today back to the start of the day, so the default date matches dates chosen in
        // the picker.
        paymentCalendar.setTimeInMillis(Utils.setCalenderToStart(paymentCalendar));
        paymentDateEt.setText(Utils.getDateList(paymentCalendar.getTimeInMillis()));

        paymentDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(hostContext.getResources().getString(R.string.date), new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        // The picked day is moved to its start before being copied into
                        // paymentCalendar, so the saved seconds always point at a day start.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        paymentCalendar.setTimeInMillis(calendar.getTimeInMillis());
                        paymentDateEt.setText(Utils.getDateList(paymentCalendar.getTimeInMillis()));
                        changeDoneButtonBackground();
                    }
                }, paymentCalendar, Calendar.getInstance(), null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });

        paymentModeAdapter = new PaymentModeAdapter(hostContext, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The adapter keeps the tapped mode in its paymentMode field; setPaymentMode then
                // rebuilds the reference field for that mode.
                selectedPaymentMode = paymentModeAdapter.paymentMode;
                setPaymentMode();
            }
        });
        // A new entry starts with the adapter's first mode, so selectedPaymentMode is not null at
        // first; the reference field stays hidden until setPaymentMode shows it for a mode that
        // needs it.
        selectedPaymentMode = paymentModeAdapter.paymentModes[0];
        referanceNumEt.setVisibility(View.GONE);
        referanceOptionalTv.setVisibility(View.GONE);
        BaseUtitlity.setHorizontalLayoutManager(hostContext, recyclerView, paymentModeAdapter);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton()) {
                    // A new Advance is made only when none was passed; in any other case the
                    // caller's object is changed in place.
                    if (advance == null) {
                        advance = new Advance();
                    }
                    advance.setAmount(Utils.convertStingToFloat(advanceAmountEt.getText()));
                    advance.setDescription(noteEt.getText());
                    advance.setPaymentMode(selectedPaymentMode.toUpperCase());
                    advance.setPaymentData(referanceNumEt.getText());
                    advance.setReceivedByDriver(receivedByDriverSw.isChecked());
                    // Milliseconds to seconds, the unit the Advance stores.
                    advance.setPaymentDate(paymentCalendar.getTimeInMillis() / 1000);
                    if (isVendor){
                        if (trip != null) {
                            advance.setTripId(trip.getId());
                            // The vendor id is taken from the trip, so it is set only when a trip
                            // was passed in.
                            advance.setVendorId(trip.getVendor().getId());
                        }
                        // The fleet owner id comes from shared preferences with 0 as the default;
                        // it is turned to text and then parsed as a long.
                        advance.setFleetOwnerId(Utils.convertStingToLong(SharedPrefUtils.getInstance(hostContext).getValue("FLEET_OWNER_ID", 0) + ""));
                    }
                    // The SMS map is built only for a fresh payment: not in edit mode, no server
                    // id yet, SMS row shown and switch on. It carries the payment list, the driver
                    // flag, the settlement date at day start in seconds, and PAYMENT_RECEIVED as
                    // status. Every other save passes null instead.
                    if (!editMode && advance.getId() == null && smsLayout.getVisibility() == View.VISIBLE && sendSmsSw.isChecked()) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        ArrayList<Advance> advances = new ArrayList<>();
                        advances.add(advance);
                        hashMap.put("payments", advances);
                        hashMap.put("receivedByDriver", receivedByDriverSw.isChecked());
                        hashMap.put("tripSettlementDate", Utils.setCalenderToStart(paymentCalendar) / 1000);
                        hashMap.put("status", Utils.TRIP_STATUS.PAYMENT_RECEIVED.toString());
                        listener.onSelect(advance, position, hashMap);
                    } else {
                        listener.onSelect(advance, position, null);
                    }
                    // The sheet closes only after the listener has been called.
                    dismiss();
                } else {
                    displayErrors();
                    // Error texts change the sheet's height, so the peek height is measured again.
                    scrollAllView();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


//        vendor Payment UI
        if (isVendor && !editMode) {
            // For a new vendor payment the amount field is locked to the pending balance filled in
            // above.
            advanceAmountEt.inputEt.setEnabled(false);
        }

        advanceAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    // Next skips the reference field while it is hidden and goes straight to the
                    // note.
                    if (referanceNumEt.getVisibility() == View.VISIBLE) {
                        referanceNumEt.requestFocusM();
                    } else {
                        noteEt.requestFocusM();
                    }
                    return true;
                } else if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(advanceAmountEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        referanceNumEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(referanceNumEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });

        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        // Hidden at first; only the amount watcher below shows it.
        smsLayout.setVisibility(View.GONE);

        referanceNumEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                referanceNumEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        advanceAmountEt.setIsPrice();
        advanceAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                advanceAmountEt.setErrorEnabled(false);
                changeDoneButtonBackground();
                // The SMS row appears only when the trip status is POD_SUBMITTED and the amount
                // equals the pending balance exactly. For example, a pending 1200 with an amount
                // of 1200 shows it, and 1199 hides it.
                if (advanceAmountEt.getText().length() > 0 && tripStatus != null && Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(tripStatus) && pendingBalance == Utils.convertStingToFloat(advanceAmountEt.getText())) {
                    smsLayout.setVisibility(View.VISIBLE);
                } else {
                    smsLayout.setVisibility(View.GONE);
                }
            }
        });
        if (advance != null) {
            advanceAmountEt.setText(advance.getAmount() + "");
            selectedPaymentMode = advance.getPaymentMode();
            paymentModeAdapter.paymentMode = selectedPaymentMode;
            paymentModeAdapter.notifyDataSetChanged();
            noteEt.setText(advance.getDescription());
            receivedByDriverSw.setChecked(advance.isReceivedByDriver());
            // Adds the stored amount back, so that editing this payment may use its own amount
            // again.
            pendingBalance = pendingBalance + Utils.convertStingToFloat(advance.getAmount() + "");
            setPaymentMode();
            // This must come after setPaymentMode, because that call clears the reference text;
            // set earlier, the stored reference would be wiped.
            referanceNumEt.setText(advance.getPaymentData());
            advanceAmountEt.setText(Utils.getPriceWithSymboal(advance.getAmount() + ""));
            // getPaymentDate already turns the stored seconds into milliseconds.
            paymentCalendar.setTimeInMillis(advance.getPaymentDate());
            paymentDateEt.setText(Utils.getDateList(paymentCalendar.getTimeInMillis()));
            // editMode picks the advance event names and its absence the payment names; because an
            // Advance was passed, these are the edit variants.
            if (editMode) {
                if (isVendor) {
                    sendEvent("Edit Vendor Advance Initiated Event");
                }else {
                    sendEvent("Edit advance initiated");
                }
            } else {
                if (isVendor) {
                    sendEvent("Edit Vendor Payment Initiated Event");
                }else {
                    sendEvent("Edit payment initiated");
                }
            }
        } else {
            if (editMode) {
                if (isVendor) {
                    sendEvent("Vendor Advance Initiated Event");
                }else {
                    sendEvent("Add advance initiated");
                }
            } else {
                if (isVendor) {
                    sendEvent("Vendor Payment Initiated Event");
                }else {
                    sendEvent("Add payment initiated");
                }
            }
        }
        // Hidden by default; shown only when functionality is not minimized, a trip is present and
        // its vehicle's ownership type is SELF, ignoring case.
        receivedByDriverSw.setVisibility(View.GONE);
        if (!minimizeFunctionality && trip != null) {
            if (trip.getVehicle() != null && trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("SELF")) {
                receivedByDriverSw.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs after each amount, reference or date change, and ends by re-measuring the sheet so the
     * peek height follows the content.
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
     * Valid when a mode is set and the amount is above 0, at most 2500000, and not above
     * pendingBalance. With a pending 1000, an amount of 1000 passes and 1000.5 fails.
     */
    private boolean checkDoneButton() {
        return (selectedPaymentMode != null && !(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) <= 0)
                && !(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > 2500000)
                && !(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > pendingBalance));
    }

    /**
     * The mode error is shown on its own; for the amount, only the first failing check sets a
     * message. Empty text gets its own message before any parsing.
     */
    private void displayErrors() {
        if (selectedPaymentMode == null) {
            paymentErrorTv.setVisibility(View.VISIBLE);
        }
        if (advanceAmountEt.getText().trim().length() <= 0) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(hostContext.getResources().getString(R.string.please_enter_advance_amount));
        } else if (Utils.convertStingToFloat(advanceAmountEt.getText().trim()) <= 0) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (advanceAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > 2500000) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.amount_warning));
        } else if (advanceAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > pendingBalance) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.remaing_amount_value) + " " + Utils.getPrice(pendingBalance + "", hostContext));
        }
    }

    /**
     * Needs the dialog and the view, so it can run only from onStart on. It sets the sheet to wrap
     * its content and clears the background behind it.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View parentView = getView();
        ((View) parentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted because the measured height is still 0 until layout has run; setting the peek to
        // the full height opens the sheet at its whole size.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) parentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setPeekHeight(parentView.getMeasuredHeight());
            }
        });
    }

    /**
     * Reads the trip, customer and vehicle. Any exception while building the properties, including
     * a null trip, is caught, and no event is sent.
     */
    private void sendEvent(String eventName) {
        try {
            JSONObject eventProperty = new JSONObject();
            eventProperty.put("trip_id", trip.getId());
            eventProperty.put("party name", trip.getCustomer().getName());
            eventProperty.put("party-mobile", trip.getCustomer().getMobileNumber());
            eventProperty.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            eventProperty.put("driver-name", trip.getVehicle().getDriverName());
            eventProperty.put("driver-number", trip.getVehicle().getDriverNumber());
            eventProperty.put("is_vendor", isVendor);
            Utils.trackEvent(hostContext, eventName, eventProperty, trip, null, null);
        } catch (Exception e) {
        }
    }
    /**
     * Resets the reference field first: hidden, emptied, errors off. Only Cheque (numeric input),
     * UPI and Bank Transfer (text input) show it again with the optional label. Any other mode
     * leaves it hidden and empty, so the saved payment data is empty.
     */
    private void setPaymentMode() {
        referanceNumEt.setVisibility(View.GONE);
        referanceNumEt.setText("");
        paymentErrorTv.setVisibility(View.GONE);
        referanceOptionalTv.setVisibility(View.GONE);
        referanceNumEt.setErrorEnabled(false);
        if (selectedPaymentMode != null) {
            if (selectedPaymentMode.equalsIgnoreCase("Cheque")) {
                referanceNumEt.setVisibility(View.VISIBLE);
                referanceNumEt.setHinText(hostContext.getResources().getString(R.string.cheque_number));
                referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                referanceOptionalTv.setVisibility(View.VISIBLE);

            } else if (selectedPaymentMode.equalsIgnoreCase("UPI")) {
                referanceNumEt.setVisibility(View.VISIBLE);
                referanceNumEt.setHinText(hostContext.getResources().getString(R.string.reference_number));
                referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                referanceOptionalTv.setVisibility(View.VISIBLE);

            } else if (selectedPaymentMode.equalsIgnoreCase("Bank Transfer")) {
                referanceNumEt.setVisibility(View.VISIBLE);
                referanceNumEt.setHinText(hostContext.getResources().getString(R.string.reference_number));
                referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                referanceOptionalTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
