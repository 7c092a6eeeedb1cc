/*
 * Bottom sheet for marking a trip as settled: it shows the outstanding balance as a read-only
 * amount, lets the user pick a payment mode and a settlement date, and on save passes a map of
 * settlement fields to the caller's TripStatusUpdateInterFace, then closes. The four-argument
 * constructor supplies the minimum date, listener, balance and trip. onCreateView binds the views
 * and keeps the host activity, onViewCreated fills the form and wires every listener, and onStart
 * sizes the sheet. The date-picker callback and the save handler share paymentDate, and the
 * payment-mode callback and the save handler share selectedPaymentMode. A balance of zero or less
 * hides the amount and the mode list, and saves only the status fields.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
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
import androidx.fragment.app.DialogFragment;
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
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Must be created through the four-argument constructor, and the host activity must be a
 * BaseActivity because onCreateView casts it to one.
 */
public class FragmentSettled extends BottomSheetDialogFragment {

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.advance_amount_et)
    CustomEditTextNew advanceAmountEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    /**
     * Its selection callback copies the tapped mode into selectedPaymentMode.
     */
    PaymentModeAdapter paymentModeAdapter;
    /**
     * Starts as the adapter's first entry in onViewCreated, so checkDoneButton's null test fails
     * only if that entry is null.
     */
    String selectedPaymentMode;
    BaseActivity activity;
    Context context;
    /**
     * Outstanding balance passed in by the caller. Above zero it is shown as the fixed amount and
     * sent as one payment; at zero or below no payment entry is built.
     */
    double balanceAmount = 0;
    /**
     * Settlement date, normalised with Utils.setCalenderToStart. Both the payment entry's date and
     * tripSettlementDate are taken from it, in seconds.
     */
    Calendar paymentDate;
    /**
     * Filled from Utils.minimizeFunctionality; when true, the received-by-driver switch stays
     * hidden.
     */
    boolean isMinimized = false;
    /**
     * Earliest date the picker accepts; while it is null, every pick is refused.
     */
    Calendar minDate;
    TripStatusUpdateInterFace statusUpdateListener;
    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;
    @BindView(R.id.referance_optional_tv)
    TextView referanceOptionalTv;
    Trip trip;
    @BindView(R.id.received_by_driver_sw)
    SwitchMaterial receivedByDriverSw;

    /**
     * A no-argument constructor leaves minDate, the listener and trip null, and balanceAmount at
     * 0. Android builds it this way to put the sheet back after a recreate (the phone turned), and
     * such an instance closes in onCreate; the caller opens the sheet again.
     */
    public FragmentSettled() {
    }

    /**
     * Runs after each text change or date pick; it re-checks the save rules and then calls
     * scrollAllView so the sheet's height keeps following its content.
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
     * True only when a mode is set and the trimmed amount parses to more than 0 and at most
     * 2,500,000. For example, 2,500,000 passes, while 0 and 2,500,001 both fail.
     */
    private boolean checkDoneButton() {
        if (selectedPaymentMode == null ||
                Utils.convertStingToDouble(advanceAmountEt.getText().trim()) <= 0 ||
                Utils.convertStingToDouble(advanceAmountEt.getText().trim()) > 2500000) {
            return false;
        }
        return true;

    }

    /**
     * The amount tests are chained with else-if, so at most one amount error shows, checked in
     * this order: empty, not above zero while a balance is owed, above 2,500,000. The mode error
     * is independent and is hidden again by setPaymentMode.
     */
    private void displayErrors() {
        if (selectedPaymentMode == null)
            paymentErrorTv.setVisibility(View.VISIBLE);
        if (advanceAmountEt.getText().trim().length() <= 0) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(context.getResources().getString(R.string.please_enter_advance_amount));
        } else if (Utils.convertStingToDouble(advanceAmountEt.getText().trim()) <= 0 && balanceAmount > 0) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (advanceAmountEt.getText().trim().length() > 0 && Utils.convertStingToLong(advanceAmountEt.getText().trim()) > 2500000) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.amount_warning));
        }
    }

    /**
     * Needs both the dialog and the fragment's view to exist, so it is called from onStart and
     * from later callbacks. It makes the bottom sheet container wrap its content and clears the
     * background behind the layout.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds the real height. Using that
        // height as the peek height shows the whole content rather than a partial peek.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });


    }

    /**
     * minDate bounds the date picker, balanceAmount decides whether a payment entry is sent, and
     * trip is read only for its vehicle's ownership type.
     */
    public FragmentSettled(Calendar minDate, TripStatusUpdateInterFace statusUpdateListener, double balanceAmount, Trip trip) {
        this.minDate = minDate;
        this.balanceAmount = balanceAmount;
        this.statusUpdateListener = statusUpdateListener;
        this.trip = trip;
    }

    /**
     * First resets the reference field (hidden, emptied, error off) and the mode error. It then
     * shows the field again for modes that take a reference, matched regardless of case: numeric
     * input with a cheque-number hint for Cheque, and text input with a reference hint for UPI and
     * Bank Transfer. Any other mode leaves the field hidden and empty, so no earlier reference is
     * saved. selectedPaymentMode must be non-null here.
     */
    private void setPaymentMode() {
        referanceNumEt.setVisibility(View.GONE);
        referanceNumEt.setText("");
        paymentErrorTv.setVisibility(View.GONE);
        referanceNumEt.setErrorEnabled(false);
        referanceOptionalTv.setVisibility(View.GONE);
        if (selectedPaymentMode.equalsIgnoreCase("Cheque")) {
            referanceNumEt.setVisibility(View.VISIBLE);
            referanceNumEt.setHinText(context.getResources().getString(R.string.cheque_number));
            referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            referanceOptionalTv.setVisibility(View.VISIBLE);
        } else if (selectedPaymentMode.equalsIgnoreCase("UPI")) {
            referanceNumEt.setVisibility(View.VISIBLE);
            referanceNumEt.setHinText(context.getResources().getString(R.string.reference_number));
            referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            referanceOptionalTv.setVisibility(View.VISIBLE);
        } else if (selectedPaymentMode.equalsIgnoreCase("Bank Transfer")) {
            referanceNumEt.setVisibility(View.VISIBLE);
            referanceNumEt.setHinText(context.getResources().getString(R.string.reference_number));
            referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            referanceOptionalTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without the caller's listener and minDate, save could settle nothing and every date
        // would be refused.
        if (statusUpdateListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the bottom sheet dialog supplies the container.
        View view = View.inflate(getContext(), R.layout.fragment_add_advance, null);
        ButterKnife.bind(this, view);
        // The activity is kept both as a Context for resources and as a BaseActivity, whose
        // fragment manager shows the date picker. A host of any other type fails this cast.
        context = getActivity();
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs here because the dialog window and the fragment's view both exist by the
        // time the sheet starts.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(context.getResources().getString(R.string.mark_as_settled));
        advanceAmountEt.setHinText(context.getResources().getString(R.string.settled_amount));
        paymentDateEt.setHinText(context.getResources().getString(R.string.settlement_date));
        btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(is.leap.android.aui.R.color.colorPrimary)));
        isMinimized = Utils.minimizeFunctionality(context);
        // The user cannot edit the amount: the field is disabled and prefilled with the formatted
        // balance.
        advanceAmountEt.inputEt.setEnabled(false);
        advanceAmountEt.setEnabled(false);
        advanceAmountEt.setText(Utils.getPriceWithSymboal(balanceAmount + ""));
        advanceAmountEt.setDisableColor();
        // With nothing owed there is no amount or mode to choose, so balancePendingLyt is shown in
        // their place.
        if (balanceAmount <= 0) {
            recyclerView.setVisibility(View.GONE);
            balancePendingLyt.setVisibility(View.VISIBLE);
            advanceAmountEt.setVisibility(View.GONE);
        }
        // The default settlement date is the calendar from Utils.getRealTimeCalender, normalised
        // with setCalenderToStart.
        paymentDate = Utils.getRealTimeCalender();
        paymentDate.setTimeInMillis(Utils.setCalenderToStart(paymentDate));
        paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
        paymentDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection dateSelection = new FragmentDateSelection(context.getResources().getString(R.string.settled_on), new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calender) {
                        // The picked calendar is normalised before the comparison, so both sides
                        // are in the same form. A pick is accepted only when minDate is set and
                        // not later than it; otherwise paymentDate stays unchanged and a toast is
                        // shown.
                        calender.setTimeInMillis(Utils.setCalenderToStart(calender));
                        if (minDate != null && minDate.getTimeInMillis() <= calender.getTimeInMillis()) {
                            paymentDate.setTimeInMillis(Utils.setCalenderToStart(calender));
                            paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
                        } else {
                            BaseUtitlity.showToast(context, getResources().getString(R.string.trip_settled_date_validation_message));
                        }
                        changeDoneButtonBackground();
                    }
                }, paymentDate, Calendar.getInstance(), minDate, false);
                dateSelection.show(activity.getSupportFragmentManager(), dateSelection.getTag());
            }
        });


        paymentModeAdapter = new PaymentModeAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The adapter holds the tapped mode in its paymentMode field; copying it and
                // calling setPaymentMode updates the reference field to match.
                selectedPaymentMode = paymentModeAdapter.paymentMode;
                setPaymentMode();
            }
        });
        // The first mode is preselected without calling setPaymentMode, so the reference field and
        // its optional label are hidden directly, even if that mode would normally show them.
        selectedPaymentMode = paymentModeAdapter.paymentModes[0];
        referanceNumEt.setVisibility(View.GONE);
        referanceOptionalTv.setVisibility(View.GONE);
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, paymentModeAdapter);


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation is skipped when nothing is owed, because the amount field is hidden
                // then. With a balance, a failed check shows the errors, resizes the sheet and
                // returns without saving.
                if (!checkDoneButton()&&!(balanceAmount<=0)) {
                    displayErrors();
                    scrollAllView();
                    return;
                }
                // Example: with a balance of 0 the map holds only receivedByDriver,
                // tripSettlementDate and status; with a balance above 0 it also holds payments, a
                // one-element list.
                HashMap<String, Object> params = new HashMap<>();
                if (balanceAmount > 0) {
                    Advance advance = new Advance();
                    advance.setAmount(Utils.convertStingToDouble(advanceAmountEt.getText()));
                    advance.setDescription(noteEt.getText());
                    advance.setReceivedByDriver(receivedByDriverSw.isChecked());
                    // Upper-cased before sending, so "Bank Transfer" becomes "BANK TRANSFER".
                    if (selectedPaymentMode != null)
                        advance.setPaymentMode(selectedPaymentMode.toUpperCase());
                    advance.setPaymentData(referanceNumEt.getText());
                    // Dividing the milliseconds by 1000 gives seconds, so 86,400,000 becomes
                    // 86,400; integer division drops any remainder.
                    advance.setPaymentDate(Utils.setCalenderToStart(paymentDate) / 1000);
                    ArrayList<Advance> advances = new ArrayList<>();
                    advances.add(advance);
                    params.put("payments", advances);
                }
                params.put("receivedByDriver", receivedByDriverSw.isChecked());
                params.put("tripSettlementDate", Utils.setCalenderToStart(paymentDate) / 1000);
                params.put("status", Utils.TRIP_STATUS.PAYMENT_RECEIVED.toString());
                // The sheet closes whether or not a listener is set.
                if (statusUpdateListener != null) {
                    statusUpdateListener.statusUpdate(params);
                }
                dismiss();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // NEXT moves focus to the reference field when it is visible, and to the note otherwise;
        // DONE hides the keyboard. Returning true consumes the action, and any other action
        // returns false and falls through to default handling.
        advanceAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (referanceNumEt.getVisibility() == View.VISIBLE)
                        referanceNumEt.requestFocusM();
                    else
                        noteEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(advanceAmountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Same pattern as the amount field, except that NEXT always goes to the note.
        referanceNumEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(referanceNumEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // The note is the last field, so only DONE is handled here.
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

        // An edit clears the field's error and re-runs the check and sizing.
        referanceNumEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String editTextValue) {
                referanceNumEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        advanceAmountEt.setIsPrice();
        advanceAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String editTextValue) {
                advanceAmountEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });

        // The switch shows only when functionality is not minimized and the trip's vehicle has
        // ownership type "SELF" (in any case); a null anywhere along that chain keeps it hidden.
        // Its checked state is still read on save even while it is hidden.
        receivedByDriverSw.setVisibility(View.GONE);
        if (!isMinimized && trip != null && trip.getVehicle() != null && trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("SELF")) {
            receivedByDriverSw.setVisibility(View.VISIBLE);
            receivedByDriverSw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }
}
