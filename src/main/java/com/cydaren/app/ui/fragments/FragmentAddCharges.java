/*
 * Shows a bottom sheet where the user adds or edits one charge on a trip, and hands the result
 * back through an AddChargesInterface. Charge types come from a config JSON cached in shared
 * preferences and are offered in a popup; the amount, note, date and an optional amount passed to
 * the party are entered in custom fields. The deduction amount, the pass-to-party switch and the
 * party amount stay linked: while the switch is on, typing a deduction copies it to the party
 * field, and checkParty enables or zeroes that field to match the switch. Save runs
 * checkDoneButton, then either fills a Charges object and calls back or shows field errors through
 * displayErrors. The sheet's height and peek height are recomputed through scrollAllView whenever
 * its content changes.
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
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddChargesInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;

import org.json.JSONObject;

public class FragmentAddCharges extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.info_button)
    TextView infoButton;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.type_et)
    CustomDropDownNew typeEt;
    @BindView(R.id.deduction_amount_et)
    CustomEditTextNew deductionAmountEt;
    @BindView(R.id.amount_chanrged_to_party_et)
    CustomEditTextNew amountChanrgedToPartyEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.pass_to_party_sw)
    SwitchMaterial passToPartySw;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    /**
     * Holds the chosen expense day; every value put into it passes through
     * Utils.setCalenderToStart, and save stores it in seconds.
     */
    Calendar expenseCalendar;
    Context context;
    boolean isPending = false;
    BaseActivity activity;
    boolean isActive = true;
    /**
     * Null when adding; when editing, it is the caller's object, which save updates in place
     * before returning it.
     */
    Charges charges;
    Trip trip;
    /**
     * Passed back untouched in callback.onSelect, so the caller can tell which entry was added or
     * edited.
     */
    int position;


    /**
     * The selected type's value, which stays null until a type is picked or loaded from an edited
     * charge; checkDoneButton refuses to save while it is null.
     */
    String chargeType;
    String chargeTypeDisplayName = "";
    SharedPrefUtils sharedPrefUtils;
    /**
     * Starts as an empty list, so the popup check works even before config is read.
     */
    ArrayList<ExpensesType> expenseTypes = new ArrayList<>();
    /**
     * Selects the analytics event names and decides whether save writes the trip vendor's id into
     * the charge.
     */
    boolean isVendorCharge;
    AddChargesInterface callback;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its callback,
     * charge and trip were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentAddCharges() {
    }

    /**
     * trip must be non-null, because onViewCreated reads its status without a check.
     */
    public FragmentAddCharges(AddChargesInterface callback, int position, Charges charges, Trip trip, boolean isVendorCharge) {
        this.callback = callback;
        this.position = position;
        this.charges = charges;
        this.isVendorCharge = isVendorCharge;
        this.trip = trip;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (callback == null) {
            dismiss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife then fills every @BindView field from this view, so
        // those fields can be used only from here on.
        View rootView = View.inflate(getContext(), R.layout.fragment_add_charge, null);
        ButterKnife.bind(this, rootView);
        context = getActivity();
        // The host activity must be a BaseActivity, because the date picker is shown through its
        // support fragment manager.
        activity = (BaseActivity) context;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;

    }


    @Override
    public void onStart() {
        super.onStart();

        // scrollAllView reads the dialog, its window and the fragment's view, and all of these
        // exist by this point in the lifecycle.
        scrollAllView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(context.getResources().getString(R.string.add_charges));
        typeEt.setHinText(context.getResources().getString(R.string.chanrge_type));
        // Today, normalized by Utils.setCalenderToStart, is the default date when adding a charge
        // or when an edited charge has no date.
        expenseCalendar = Calendar.getInstance();
        expenseCalendar.setTimeInMillis(Utils.setCalenderToStart(expenseCalendar));
        // The config is stored as raw JSON under CONFIG_RESPONSE; a blank or missing value skips
        // parsing.
        String config_data = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (config_data != null && config_data.trim().length() > 0) {

            Config config = GsonUtility.getInstance().fromJson(config_data,
                    new TypeToken<Config>() {
                    }.getType());
            // The null check is on TRIP_CHARGE_TYPE_LIST, the list that is read. If config is
            // missing or empty, expenseTypes stays an empty list and the type popup never opens.
            if (config.getTRIP_CHARGE_TYPE_LIST() != null) {
                expenseTypes = config.getTRIP_CHARGE_TYPE_LIST();

            }
        }
        // Shows the party_amount_hint layout in a cancelable tooltip, anchored to the info button
        // and attached to root.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View customView = getLayoutInflater().inflate(R.layout.party_amount_hint, null);
                new Tooltip.Builder(context)
                        .anchor(v, 1)
                        .withTip(new Tooltip.Tip(context.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), context.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), context.getResources().getColor(R.color.colour_336b778c), 4))
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(customView)
                        .cancelable(true)
                        .into(root)
                        .show();

            }
        });
        deductionAmountEt.setIsPrice();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // The keyboard's NEXT action moves focus to the note field and DONE closes the keyboard;
        // any other action returns false and is left to the default handling.
        deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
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


        amountChanrgedToPartyEt.setIsPrice();
        // An existing charge opens with the switch on if it is billable or if its parent type is
        // CHARGES in any letter case. Its billable amount, if present, is shown with currency
        // formatting.
        if (charges != null && (charges.isBillable() || (charges.getTransactionParentType() != null && charges.getTransactionParentType().equalsIgnoreCase(("CHARGES"))))) {
            passToPartySw.setChecked(true);
            if (charges.getBillableAmount() != null) {
                amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + charges.getBillableAmount()));
            }
            // Once the trip's payment is received, both amounts of a billable charge become
            // read-only.
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
                deductionAmountEt.inputEt.setEnabled(false);
                amountChanrgedToPartyEt.inputEt.setEnabled(false);
            }
        }
        // Editing the party amount clears its error, then re-runs the save check and the height
        // update.
        amountChanrgedToPartyEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                changeDoneButtonBackground();
                amountChanrgedToPartyEt.setErrorEnabled(false);
            }
        });
        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // The switch is locked on trips whose payment is received, for new and edited charges
        // alike.
        if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
            passToPartySw.setEnabled(false);
        } else {
            passToPartySw.setEnabled(true);
        }

        typeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only when types were loaded. Each menu item's id is its index in
                // expenseTypes, so item id 2 maps back to the third type.
                if (expenseTypes != null && expenseTypes.size() > 0) {
                    PopupMenu popup = new PopupMenu(context, view);
                    for (int i = 0; i < expenseTypes.size(); i++) {
                        popup.getMenu().add(Menu.NONE, i, Menu.NONE, expenseTypes.get(i).getDisplay());
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            int position = item.getItemId();
                            Utils.hideSoftKeyboard(context);
                            typeEt.setErrorEnabled(false);
                            // The value and the display name are kept apart: save writes the value
                            // as the charge type, while the display text is what the field shows
                            // and what save stores as the display name.
                            chargeType = expenseTypes.get(position).getValue();
                            chargeTypeDisplayName = expenseTypes.get(position).getDisplay();
                            typeEt.setText(Utils.getStringValue(expenseTypes.get(position).getDisplay(), context));
                            // After a pick, focus jumps to the amount field and the sheet is
                            // re-measured.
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
            public void onClick(View view) {
                // On failure nothing is saved and the field errors are shown; on success the sheet
                // closes after the callback.
                if (checkDoneButton()) {

                    // Adding creates a fresh Charges; editing overwrites the fields of the object
                    // the caller passed in.
                    if (charges == null) {
                        charges = new Charges();
                    }
                    charges.setType(chargeType);
                    charges.setDisplayName(chargeTypeDisplayName);
                    charges.setAmount(Utils.convertStingToFloat(deductionAmountEt.getText()));
                    charges.setDescription(noteEt.getText());
                    charges.setBillable(passToPartySw.isChecked());
                    // The date is stored in whole seconds, with the remainder dropped:
                    // 1,700,000,000,500 ms becomes 1,700,000,000.
                    charges.setExpenseDate(expenseCalendar.getTimeInMillis() / 1000);
                    // A billable amount is kept only when the switch is on and the party field has
                    // text. Otherwise it is set to null, even if the charge held a value before.
                    if (passToPartySw.isChecked() && amountChanrgedToPartyEt.getText().trim().length() > 0) {
                        charges.setBillableAmount(Utils.convertStingToDouble(amountChanrgedToPartyEt.getText()));
                    } else {
                        charges.setBillableAmount(null);
                    }
                    if (trip != null)
                        charges.setTripId(trip.getId());
                    // The vendor id is written only for vendor charges on a trip that has a
                    // vendor; in every other case an edited charge keeps whatever vendor id it
                    // already had.
                    if (trip.getVendor() != null) {
                        if (isVendorCharge) {
                            charges.setVendorId(trip.getVendor().getId());
                        }
                    }
                    // The fleet owner id comes from preferences with a default of 0, is turned
                    // into a string and is parsed back to a long.
                    charges.setFleetOwnerId(Utils.convertStingToLong(SharedPrefUtils.getInstance(context).getValue("FLEET_OWNER_ID", 0) + ""));
                    callback.onSelect(charges, position);
                    dismiss();
                } else {
                    displayErrors();
                }


            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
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
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // When editing, the note, type and date are preloaded from the charge; the type field
        // shows the stored type value passed through Utils.getStringValue.
        if (charges != null) {
            noteEt.setText(charges.getDescription());
            chargeType = charges.getType();
            chargeTypeDisplayName = charges.getDisplayName();
            if (charges.getExpenseDate() != null && charges.getExpenseDate() > 0) {
                // getExpenseDate already turns the stored seconds into milliseconds.
                expenseCalendar.setTimeInMillis(charges.getExpenseDate());
            }
            typeEt.setText(Utils.getStringValue(chargeType, context));
            // The amount is shown with currency formatting, the same formatting used whenever an
            // amount is copied into the party field.
            deductionAmountEt.setText(Utils.getPriceWithSymboal("" + charges.getAmount()));
            // Only the event name differs across the four cases: edit or add, vendor charge or
            // not.
            if (isVendorCharge) {
                sendEvent("Edit Vendor Charges Initiated Event");
            } else {
                sendEvent("Edit charges initiated");
            }
        } else {
            if (isVendorCharge) {
                sendEvent("Vendor Charges Initiated Event");
            } else {
                sendEvent("Add charges initiated");
            }
        }
        // Turning the switch on copies the deduction amount into the party field; checkParty then
        // enables that field, or disables and zeroes it, to match the switch.
        passToPartySw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passToPartySw.isChecked()) {
                    amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText()));
                }
                checkParty();

            }
        });
        // The field shows the current expense date; a day chosen in the picker is written back,
        // normalized the same way as the default date.
        receiveDateEt.setText(Utils.getDateList(expenseCalendar.getTimeInMillis()));
        receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentDateSelection fragment = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        expenseCalendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        receiveDateEt.setText(Utils.getDateList(expenseCalendar.getTimeInMillis()));
                    }
                }, expenseCalendar, Calendar.getInstance(), null, false);
                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
            }
        });
        // Runs once during setup so the party field's enabled state and value match the switch
        // state set from the loaded charge.
        checkParty();
        // While the switch is on, each non-blank deduction is mirrored into the party field, so
        // typing 500 there shows 500 for the party as well. With the switch off, the party field
        // is reset to 0.
        deductionAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                deductionAmountEt.setErrorEnabled(false);
                if (passToPartySw.isChecked()) {
                    if (s.toString().trim().length() > 0) {
                        amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText().trim()));
                    }
                } else {
                    amountChanrgedToPartyEt.setText("0");
                }

                changeDoneButtonBackground();
            }
        });
    }

    /**
     * Re-runs the save check and re-measures the sheet. Both branches enable Save, so a tap always
     * reaches the click handler, which then decides between saving and showing errors.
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
     * Saving is allowed only when a type is chosen, the deduction parses to more than 0 and at
     * most 2,500,000, and, with the switch on, the party amount parses to more than 0. For
     * example, a deduction of 2,500,000 passes and 2,500,001 fails.
     */
    private boolean checkDoneButton() {
        if (chargeType == null
                || Utils.convertStingToFloat(deductionAmountEt.getText().trim()) <= 0
                || Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2.5E06F
                || (passToPartySw.isChecked() && Utils.convertStingToFloat(amountChanrgedToPartyEt.getText().trim()) <= 0)) {

            return false;
        }
        return true;
    }


    /**
     * With the switch on, the party field is editable unless the trip's payment is received. With
     * it off, the field is shown in its disabled colour, locked and reset to 0, so a stale amount
     * is not kept.
     */
    private void checkParty() {
        if (passToPartySw.isChecked()) {
            amountChanrgedToPartyEt.inputEt.setEnabled(!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus()));
            amountChanrgedToPartyEt.setEnabledColor();

        } else {
            amountChanrgedToPartyEt.setDisableColor();
            amountChanrgedToPartyEt.inputEt.setEnabled(false);
            amountChanrgedToPartyEt.setText("0");
        }
    }


    /**
     * Mirrors checkDoneButton field by field and sets an error on each failing field. For the
     * deduction, only the first matching message is shown, checked in this order: empty, not above
     * 0, over 2,500,000.
     */
    private void displayErrors() {
        if (chargeType == null) {

            typeEt.setErrorEnabled(true);
            typeEt.setError(context.getResources().getString(R.string.please_select_type));
        }

        if (deductionAmountEt.getText().trim().length() <= 0) {

            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(context.getResources().getString(R.string.please_enter_deduction_amount));
        } else if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) <= 0) {

            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (deductionAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2.5E06F) {

            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_warning));
        }

        if (passToPartySw.isChecked() && Utils.convertStingToFloat(amountChanrgedToPartyEt.getText().trim()) <= 0) {

            amountChanrgedToPartyEt.setErrorEnabled(true);
            amountChanrgedToPartyEt.setError(context.getResources().getString(R.string.please_enter_amount));
        }
        scrollAllView();


    }


    /**
     * Fits the sheet to its content: the dialog window gets a translucent status bar, the sheet
     * container's height becomes WRAP_CONTENT, and the sheet's parent is made transparent. The
     * peek height is set in a posted runnable so it uses the view's measured height after the next
     * layout pass. Both getDialog() and getView() are expected to return a view here.
     */
    private void scrollAllView() {

        final Dialog d = getDialog();


        Window window = d.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        final View parent = (View) getView().getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        final View finalView = getView();
        finalView.post(new Runnable() {
            @Override
            public void run() {
                // The sheet's parent is taken to sit in a CoordinatorLayout whose behavior is a
                // BottomSheetBehavior, which is how the bottom sheet dialog lays out its content.
                final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                final BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();

                behavior.setPeekHeight(finalView.getMeasuredHeight());


            }
        });

    }


    /**
     * Orders types by ascending display order; for orders 2 and 5 it returns -3, so the type with
     * order 2 comes first.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType obj1, ExpensesType obj2) {

            return obj1.getDisplay_order() - obj2.getDisplay_order();
        }
    }

    /**
     * Sends an analytics event with trip, customer and vehicle details. Any exception raised while
     * building or sending it, including one from a missing customer or vehicle, is caught and
     * dropped, so the sheet carries on.
     */
    private void sendEvent(String event) {
        try {
            JSONObject eventObject = new JSONObject();
            eventObject.put("trip_id", trip.getId());
            eventObject.put("customer_name", trip.getCustomer().getName());
            eventObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            eventObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            eventObject.put("driver-name", trip.getVehicle().getDriverName());
            eventObject.put("driver-number", trip.getVehicle().getDriverNumber());

            Utils.trackEvent(context, event, eventObject, trip, null, null);
        } catch (Exception ae) {

        }
    }
}
