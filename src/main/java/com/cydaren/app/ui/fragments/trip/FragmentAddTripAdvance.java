/*
 * A bottom-sheet form that records an advance on a trip, either received from the party or paid to
 * the supplier of a hired vehicle, and either as a new entry or as an edit of an existing
 * transaction. The caller supplies the trip, a refresh listener and an optional transaction, and
 * `onViewCreated` uses them to pick the side (`isPartyCharge`), the balance cap
 * (`pendingBalance`), the title and the payment-mode list. For a new advance on a hired vehicle,
 * the list is built only after a payment-eligibility request returns. Every amount edit or mode
 * choice re-runs `checkDoneButton`, which shares `paymentMode` and `pendingBalance` with the save
 * path. On save, the form either opens an online-payment screen or sends a create or update
 * request, then calls the listener's `refresh` and dismisses.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetPaymentEligibilityResponse;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierPayment;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.driver.FragmnetAssignDriverToVehicle;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Must be built with the three-argument constructor, and `setJourney` must be called before
 * showing if a supplier online payment or a driver assignment can happen, because both dereference
 * `journey`. The host activity must be a `BaseActivity`.
 */
public class FragmentAddTripAdvance extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.payment_progress_bar)
    ProgressBar paymentProgressBar;
    @BindView(R.id.referance_num_et)
    CustomEditTextNew referanceNumEt;
    @BindView(R.id.disable_glass_layout)
    View glassLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    PaymentModeAdapter paymentModeAdapter;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    @BindView(R.id.received_by_driver_sw)
    SwitchMaterial receivedByDriverSw;
    @BindView(R.id.party_charge_tv)
    TextView partyChargeTv;
    @BindView(R.id.party_charge_iv)
    ImageView partyChargeIv;
    @BindView(R.id.party_charge_b)
    MaterialRippleLayout partyChargeB;

    @BindView(R.id.tabs_layout)
    LinearLayout tabsLayout;
    @BindView(R.id.supplier_tv)
    TextView supplierTv;
    @BindView(R.id.supplier_iv)
    ImageView supplierIv;
    @BindView(R.id.supplier_charge_b)
    MaterialRippleLayout supplierChargeB;
    boolean fetchingEligibility = false;
    /**
     * Cleared in `onDestroy`. Every network callback checks it before touching views, so a reply
     * that arrives after the sheet is destroyed does nothing.
     */
    boolean isActive = true;
    String pendingText = "";

    /**
     * Its `refresh()` runs after a successful create or update, so it must be non-null whenever
     * the form saves a transaction itself.
     */
    AddTripTransactionInterFace transactionListener;
    /**
     * Used as the journey id extra for supplier online payments and passed to the
     * driver-assignment sheet, so it is only set through `setJourney`.
     */
    private Journey journey;
    /**
     * True means a party advance and false means a supplier advance. It selects the balance
     * source, the request endpoints, the extra online payment mode, the button labels and the
     * analytics event names.
     */
    boolean isPartyCharge = true;
    Trip trip;
    /**
     * Non-null means edit mode. It prefills the form, fixes the side from its vendor id and
     * switches saving to the update endpoints, which use its id.
     */
    TripTransaction transaction;
    Context context;
    BaseActivity activity;
    /**
     * The receive date, always normalised to the start of the day. It is sent as whole seconds in
     * `createTransaction`.
     */
    Calendar calendar;
    SharedPrefUtils prefUtils;
    /**
     * Null means no mode is chosen. `checkDoneButton` then fails, which is how supplier mode
     * forces an explicit choice when Pay Now is offered.
     */
    String paymentMode = null;
    /**
     * Upper limit for the amount, but only when positive. Zero or a negative value removes the
     * limit in `checkDoneButton` and `displayErrors`.
     */
    float pendingBalance = 0;
    /**
     * Set when a date or payment mode is picked. Together with a non-blank amount or note, it
     * makes a tab switch ask before discarding.
     */
    boolean isFormChanged = false;
    /**
     * When true, the driver switch stays hidden even for self-owned vehicles, so
     * `receivedByDriver` is then left out of the request.
     */
    boolean isMinimized = false;
    /**
     * Created once per sheet instance and sent with every create or update, so repeated saves from
     * the same sheet carry the same `formId`.
     */
    private UUID formId = UUID.randomUUID();

    /**
     * Filled by `getData` and read only on the supplier side, where it adds the Pay Now option and
     * leaves no mode preselected.
     */
    boolean isPayNowEligible = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the bottom-sheet dialog hosts it. `ButterKnife.bind` must run
        // before any bound view is touched in `onViewCreated`.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_trip_adavcne, null);
        ButterKnife.bind(this, view);
        this.context = getActivity();
        // The cast fails with `ClassCastException` unless the host is a `BaseActivity`; its
        // fragment manager shows the child sheets.
        this.activity = (BaseActivity) this.context;
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` has to run before the dialog is created, which happens after `onCreate`, for
        // the custom bottom-sheet theme to apply.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A null trip means the sheet was recreated through the no-argument constructor, so it
        // closes before any view code reads the trip.
        if (trip == null) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after `super.onDestroy()`, so late network callbacks see the sheet as gone and
        // leave views alone.
        isActive = false;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(context.getResources().getString(R.string.add_advance));

        // The default receive date is today at the start of the day.
        this.calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
        progressBar.setVisibility(View.GONE);
        // The default cap is the party's remaining amount. The branches below and `changeTab`
        // replace it with the vendor balance on the supplier side.
        pendingBalance = Utils.convertStingToFloat(trip.getFinalAmountRemaining());

        SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        tabsLayout.setVisibility(View.GONE);

        isMinimized = Utils.minimizeFunctionality(context);
        // In edit mode, the side is fixed by whether the transaction has a non-blank vendor id,
        // and the tabs stay hidden because an existing entry cannot change side.
        if (this.transaction != null) {
            tabsLayout.setVisibility(View.GONE);
            if (transaction.getVendorId() != null && transaction.getVendorId().trim().length() > 0) {
                sendEvent("Edit Vendor Advance Initiated Event");
                titleTv.setText(context.getResources().getString(R.string.edit_supplier_balance));
                // The supplier cap comes from the trip's vendor balance rather than the party's
                // remaining amount.
                pendingBalance = Utils.convertStingToFloat(trip.getVendorBalance());
                isPartyCharge = false;
            } else {
                sendEvent("Edit advance initiated");
                titleTv.setText(context.getResources().getString(R.string.edit_party_balance));
                titleTv.setText("Edit Party Advance");
                isPartyCharge = true;
                pendingBalance = Utils.convertStingToFloat(trip.getFinalAmountRemaining());

            }
        } else {
            sendEvent("Add advance initiated");
            // Only a new advance on a hired vehicle offers both tabs. Other vehicles keep whatever
            // side `setIsPartyCharge` set, with no tabs.
            if (trip != null && trip.getVehicle() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                tabsLayout.setVisibility(View.VISIBLE);
                // Once the party has paid, only a supplier advance is allowed.
                if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
                    tabsLayout.setVisibility(View.GONE);
                    isPartyCharge = false;
                    changeTab(false);
                    titleTv.setText(context.getResources().getString(R.string.add_supplier_advance));
                }
                // This runs after the payment-received check, so when both hold, the party side
                // wins: `isPartyCharge` ends true and the tabs stay hidden.
                if (trip.isVendorSettled()) {
                    tabsLayout.setVisibility(View.GONE);
                    isPartyCharge = true;
                    setPartyCharge();
                    titleTv.setText(context.getResources().getString(R.string.add_party_adavnce));
                }

                // Reached either from the payment-received case or from `setIsPartyCharge(false)`
                // before showing. The amount is prefilled with the vendor balance, so a balance of
                // "4000" shows as a price of 4000.
                if (!isPartyCharge) {
                    changeTab(false);
                    titleTv.setText(context.getResources().getString(R.string.add_supplier_advance));
                    amountEt.setText(Utils.getPriceWithSymboal(trip.getVendorBalance() + ""));

                }
            }
        }


        amountEt.setIsPrice();

        prefUtils = SharedPrefUtils.getInstance(context);

        // IME Next moves focus to the note, and Done hides the keyboard. Returning true marks the
        // action as consumed.
        amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(amountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Hidden until `setPaymentMode` chooses a mode that needs a cheque or reference number.
        referanceNumEt.setVisibility(View.GONE);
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


        paymentProgressBar.setVisibility(View.GONE);
        // The save button stays enabled even when the form is invalid, so a tap runs
        // `displayErrors` and shows why instead of saving.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton()) {


                    // A supplier advance needs a hire cost on the trip first
                    if (!isPartyCharge && (trip.getVehicleHireCost() == null || Utils.convertStingToDouble(trip.getVehicleHireCost().trim()) <= 0)) {

                        // When the supplier hire cost is missing, this sheet collects it, and its
                        // `refresh` callback resumes the save with the same form values.
                        FragmnetUpdateHireCost changeVehicle = new FragmnetUpdateHireCost(trip, new AddTripTransactionInterFace() {
                            @Override
                            public void refresh() {
                                saveAdvance();
                            }

                            @Override
                            public void onSelect(TripTransaction tripTransaction) {

                            }

                        }, null);
                        changeVehicle.show(activity.getSupportFragmentManager(), changeVehicle.getTag());
                    } else {
                        saveAdvance();
                    }

                } else {
                    displayErrors();
                }
            }
        });
        // Closing discards the form without asking, unlike a tab switch.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(amountEt.inputEt, context);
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
        // Shows today's date until the picker replaces it.
        receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
        receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picked date is normalised to the start of the day before display, and
                // picking marks the form as changed for the discard prompt.
                FragmentDateSelection fragmentFilter = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar1) {
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar1));
                        isFormChanged = true;
                        receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                    }
                },
                        calendar,
                        Calendar.getInstance(),
                        null, false);
                fragmentFilter.show(activity.getSupportFragmentManager(), fragmentFilter.getTag());


            }
        });

        // Runs on every edit. It clears any shown error, and for an online mode on the supplier
        // side it relabels the button with the amount. For example, "500" gives the pay text, the
        // formatted price of 500 and the now text, while 0 leaves just the pay text. It then
        // recolours the button.
        amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String charSequence) {
                amountEt.setErrorEnabled(false);
                if (paymentMode != null && (paymentMode.equalsIgnoreCase("Pay Now") || paymentMode.equalsIgnoreCase("Collect Online"))) {
                    if (!isPartyCharge) {
                        btnSave.setText(context.getResources().getString(R.string.pay));

                        if (Utils.convertStingToDouble(amountEt.getText()) > 0) {
                            btnSave.setText(context.getResources().getString(R.string.pay) + " " + Utils.getPrice(amountEt.getText(), activity.mContextActivity) + " " + context.getResources().getString(R.string.now));
                        }

                    }

                }
                changeDoneButtonBackground();

            }
        });

        // Acts only when the other tab is active, so tapping the current tab does not prompt or
        // rebuild the mode list.
        partyChargeB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPartyCharge) {
                    clickTabChange(true);

                }

            }
        });

        supplierChargeB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPartyCharge) {
                    clickTabChange(false);

                }
            }
        });
        receivedByDriverSw.setVisibility(View.GONE);


        // The received-by-driver option only applies to self-owned vehicles. Its listener is
        // attached even when `isMinimized` keeps it hidden.
        if (trip != null && trip.getVehicle() != null && trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("SELF")) {
            if (!isMinimized) {
                receivedByDriverSw.setVisibility(View.VISIBLE);
            }
            receivedByDriverSw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Turning the switch on while the trip has no driver, or a deleted one,
                    // unchecks it and opens driver assignment. After assignment, a trip-edited
                    // event is posted and the switch is checked again.
                    if (receivedByDriverSw.isChecked() && (trip.getDriverId() == null || trip.isDriverDeleted())) {
                        receivedByDriverSw.setChecked(false);


                        FragmnetAssignDriverToVehicle fragmnetNewTripBookingChangeVehicle = new FragmnetAssignDriverToVehicle(journey, journey1 -> {
                            EventBus.getDefault().post(new TripAddEditEvent(0L, TripAddEditEvent.TRIP_EDITED));
                            receivedByDriverSw.setChecked(true);
                        });
                        fragmnetNewTripBookingChangeVehicle.show(activity.getSupportFragmentManager(), fragmnetNewTripBookingChangeVehicle.getTag());

                    }
                }
            });
        }


        // Edit prefill. `setPaymentModeList` runs first because it resets `paymentMode` to the
        // first listed mode, and the stored mode is written over it afterwards.
        if (this.transaction != null) {
            setPaymentModeList();
            // Stored amounts may carry a minus sign; "-1500" becomes "1500" before it is shown.
            String amount = transaction.getAmount().replaceAll("-", "");
            amountEt.setText(Utils.getPriceWithSymboal(amount + ""));
            paymentMode = transaction.getPaymentMode();
            // Pushes the stored mode into the adapter so the chip row shows it as selected.
            paymentModeAdapter.paymentMode = paymentMode;
            paymentModeAdapter.notifyDataSetChanged();
            noteEt.setText(transaction.getDescription());
            receivedByDriverSw.setChecked(transaction.isReceivedByDriver());
            // The edited amount is already counted in the balance, so add it back
            if (isPartyCharge) {
                pendingBalance = pendingBalance + Math.abs(Utils.convertStingToFloat(transaction.getAmount() + ""));

            } else {
                pendingBalance = pendingBalance + Math.abs(Utils.convertStingToFloat(transaction.getAmount() + ""));

            }

            // `setPaymentMode` clears the reference field, so the stored reference has to be
            // written after this call.
            setPaymentMode();
            referanceNumEt.setText(transaction.getPaymentData());

            // `paymentDate` is stored in seconds; 86400 becomes 86400000 ms before it is set on
            // the calendar.
            calendar.setTimeInMillis(Utils.convertStingToLong(transaction.getPaymentDate()) * 1000l);
            receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            if (transaction.getVendorId() != null && transaction.getVendorId().trim().length() > 0) {
                sendEvent("Edit Vendor Payment Initiated Event");

            } else {
                sendEvent("Edit payment initiated");
            }
        } else {
            sendEvent("Add payment initiated");
            // A new advance on a hired vehicle waits for the eligibility reply, because that reply
            // decides whether Pay Now is listed. Other vehicles build the list at once.
            if (trip != null && trip.getVehicle() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                getData();
            } else {
                setPaymentModeList();
            }


        }

    }

    /**
     * Online modes do not create a transaction here. Party advances go to the payment link screen,
     * supplier advances go to the supplier payment screen, and the sheet is dismissed right away.
     * Other modes create the transaction.
     */
    private void saveAdvance() {
        // The mode names are compared case-insensitively with the labels the adapter provides, so
        // renaming a mode there changes which path is taken.
        if (paymentMode.equalsIgnoreCase("Pay Now") || paymentMode.equalsIgnoreCase("Collect Online")) {
            if (isPartyCharge) {
                Bundle b = new Bundle();
                b.putString("tripId", trip.getId());
                b.putString("amount", amountEt.getText());
                Intent intent = new Intent(context, ActivityCreatePaymentLink.class);
                intent.putExtras(b);
                startActivity(intent);
            } else {
                Bundle b = new Bundle();
                b.putString("tripId", trip.getId());
                // The supplier payment screen needs the journey id, so `setJourney` must have been
                // called for this path.
                b.putString("journeyIdArg", journey.getId());
                b.putString("amount", amountEt.getText());
                b.putString("mode", "add_advance");
                Intent intent = new Intent(context, ActivitySupplierPayment.class);

                intent.putExtras(b);
                startActivity(intent);
            }
            dismiss();

        } else {

            createTransaction();

        }
    }

    /**
     * The tint shows validity: secondary colour when valid, a distinct colour for Pay Now, and
     * grey when invalid. The button stays enabled in every case.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            if (paymentMode != null && paymentMode.equalsIgnoreCase("Pay Now")) {
                btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_104d5b)));
            }
        } else {

            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
        }
        // Visibility changes alter the form height, so the sheet is measured again.
        scrollAllView();

    }

    /**
     * When the form has input, a confirm dialog runs first; cancelling keeps the current tab and
     * values. Confirming, or having no changes, switches the tab and rebuilds the payment-mode
     * list.
     */
    private void clickTabChange(final boolean partyCharge) {

        if (isChanged()) {
            Utils.showCustomDialog(this.context, context.getResources().getString(R.string.disacard_the_changes) + "?", context.getResources().getString(R.string.changes_will_disacrad), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean clickok) {
                    if (clickok) {

                        changeTab(partyCharge);
                        setPaymentModeList();
                    }

                }
            });
        } else {
            changeTab(partyCharge);
            setPaymentModeList();

        }

    }

    /**
     * Sets the side, its balance cap, title, button label and analytics event. The supplier branch
     * hides the date, note and reference fields. On the party side, they return through
     * `setPaymentMode` when `clickTabChange` rebuilds the list.
     */
    private void changeTab(boolean partyCharge) {
        if (partyCharge) {
            isPartyCharge = true;
            pendingBalance = Utils.convertStingToFloat(trip.getFinalAmountRemaining());
            btnSave.setText(context.getResources().getString(R.string.save));
            titleTv.setText(context.getResources().getString(R.string.add_party_adavnce));
            sendEvent("Add advance initiated");
            setPartyCharge();
        } else {
            isPartyCharge = false;
            pendingBalance = Utils.convertStingToFloat(trip.getVendorBalance());
            titleTv.setText(context.getResources().getString(R.string.add_supplier_advance));
            sendEvent("Vendor Advance Initiated Event");
            receiveDateEt.setVisibility(View.GONE);
            noteEt.setVisibility(View.GONE);
            referanceNumEt.setVisibility(View.GONE);
            btnSave.setText(context.getResources().getString(R.string.pay_supplier));
            setPartyCharge();


        }
    }


    /**
     * Counts a non-blank amount or note, or a picked date or mode, as a change worth confirming
     * before it is discarded.
     */
    private boolean isChanged() {
        return amountEt.getText().toString().trim().length() > 0
                || noteEt.getText().toString().trim().length() > 0 || isFormChanged;
    }

    /**
     * The amount must be above 0 and at most 2.5E06, and must not exceed `pendingBalance` when
     * that is positive; a mode must also be chosen. With a balance of 1000, 1200 fails and 1000
     * passes. With a balance of 0, 2500000 passes and 2500001 fails.
     */
    private boolean checkDoneButton() {

        if (paymentMode == null
                || (Utils.convertStingToFloat(amountEt.getText().trim()) <= 0)
                || Utils.convertStingToFloat(amountEt.getText().trim()) > 2.5E06F
                || (pendingBalance > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > pendingBalance)

        ) {
            return false;
        }


        return true;
    }

    /**
     * Shows only the first failing amount rule, in the same order as `checkDoneButton`. With a
     * balance of 750 and 900 entered, the message names the balance formatted as a price. A
     * missing payment mode gets no message.
     */
    private void displayErrors() {
        if (amountEt.getText().trim().length() <= 0) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(context.getResources().getString(R.string.please_enter_deduction_amount));
        } else if (Utils.convertStingToFloat(amountEt.getText().trim()) <= 0) {

            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));

        } else if (amountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > 2.5E06F) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_warning));

        } else if (pendingBalance > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > pendingBalance) {
            amountEt.setErrorEnabled(true);
            amountEt.setError("Balance Amount " + Utils.getPrice(pendingBalance + "", context));

        }
        scrollAllView();
    }

    /**
     * Uses `getDialog()` and `getView()`, so it only works once the dialog and view exist. It
     * makes the sheet wrap its content and, after layout, sets the peek height to the measured
     * view height so the whole form shows without dragging.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Expand the sheet to the full content height once it is measured
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Runs the first sizing pass once the dialog is showing.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }


    /**
     * Prefixes the action with "STP " and attaches the trip, customer, vehicle and driver details.
     * Any exception, such as a trip without a customer or vehicle, drops the event silently so the
     * form keeps working.
     */
    private void sendEvent(String action) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("trip_id", trip.getId());
            properties.put("customer_name", trip.getCustomer().getName());
            properties.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            properties.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            properties.put("driver-name", trip.getVehicle().getDriverName());
            properties.put("driver-number", trip.getVehicle().getDriverNumber());
            Utils.trackEvent(context, "STP " + action, properties, trip, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Recomputes `pendingBalance` for the current side and paints the active tab's text and
     * indicator. It must be called after `isPartyCharge` is set.
     */
    private void setPartyCharge() {
        if (isPartyCharge) {

            pendingBalance = Utils.convertStingToFloat(trip.getFinalAmountRemaining());
            partyChargeTv.setTextColor(getResources().getColor(R.color.colorSecondary));
            partyChargeIv.setImageResource(R.drawable.tab_indicator_select);
            supplierTv.setTextColor(getResources().getColor(R.color.colour_6d717b));
            supplierIv.setImageResource(R.drawable.tab_indicator);
        } else {
            pendingBalance = Utils.convertStingToFloat(trip.getVendorBalance());

            supplierTv.setTextColor(getResources().getColor(R.color.colorSecondary));
            supplierIv.setImageResource(R.drawable.tab_indicator_select);
            partyChargeTv.setTextColor(getResources().getColor(R.color.colour_6d717b));
            partyChargeIv.setImageResource(R.drawable.tab_indicator);
        }
    }

    /**
     * Orders expense types by ascending display order. The difference is cast to int, so its sign
     * decides the order.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType object1, ExpensesType object2) {
            return (int) (object1.getDisplay_order() - object2.getDisplay_order());
        }
    }

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip,
     * listener and advance were the caller's, so the sheet closes; the caller's button opens it
     * again.
     */
    public FragmentAddTripAdvance() {
    }

    /**
     * A null transaction means a new advance; non-null means editing that transaction.
     */
    public FragmentAddTripAdvance(Trip trip, AddTripTransactionInterFace transactionListener, TripTransaction transaction) {
        this.trip = trip;
        this.transaction = transaction;
        this.transactionListener = transactionListener;
    }

    /**
     * Resets the form to its default state (no reference field, date and note visible, Save
     * label), then applies the current mode. Online modes hide the date and note. Cheque shows a
     * numeric reference field, UPI and Bank Transfer show a text one, and a missing mode on an
     * eligible supplier shows the Pay Supplier layout.
     */
    private void setPaymentMode() {

        referanceNumEt.setVisibility(View.GONE);
        referanceNumEt.setText("");
        referanceNumEt.setErrorEnabled(false);
        receiveDateEt.setVisibility(View.VISIBLE);
        noteEt.setVisibility(View.VISIBLE);
        btnSave.setText(context.getResources().getString(R.string.save));


        if (paymentMode != null) {
            if (paymentMode.equalsIgnoreCase("Pay Now") || paymentMode.equalsIgnoreCase("Collect Online")) {
                receiveDateEt.setVisibility(View.GONE);
                noteEt.setVisibility(View.GONE);
                if (isPartyCharge) {
                    btnSave.setText(context.getResources().getString(R.string.send_collection_link_to_party));

                } else {
                    btnSave.setText(context.getResources().getString(R.string.pay_supplier));
                    if (Utils.convertStingToDouble(amountEt.getText()) > 0) {
                        btnSave.setText(context.getResources().getString(R.string.pay) + " " + Utils.getPrice(amountEt.getText(), activity.mContextActivity) + " " + context.getResources().getString(R.string.now));
                    }

                }
            } else if (paymentMode.equalsIgnoreCase("Cheque")) {
                referanceNumEt.setVisibility(View.VISIBLE);
                referanceNumEt.setHinText(context.getResources().getString(R.string.cheque_number));
                referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (paymentMode.equalsIgnoreCase("UPI")) {
                referanceNumEt.setVisibility(View.VISIBLE);
                referanceNumEt.setHinText(context.getResources().getString(R.string.reference_number));
                referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (paymentMode.equalsIgnoreCase("Bank Transfer")) {
                referanceNumEt.setVisibility(View.VISIBLE);
                referanceNumEt.setHinText(context.getResources().getString(R.string.reference_number));
                referanceNumEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else {
            if (isPayNowEligible && !isPartyCharge) {
                receiveDateEt.setVisibility(View.GONE);
                noteEt.setVisibility(View.GONE);
                referanceNumEt.setVisibility(View.GONE);
                btnSave.setText(context.getResources().getString(R.string.pay_supplier));

            } else {
                btnSave.setText(context.getResources().getString(R.string.save));

            }
        }

        changeDoneButtonBackground();
    }

    /**
     * Builds a new adapter each time, so the previous selection is lost. The party side defaults
     * to the first mode and adds an online collection mode. The supplier side adds Pay Now only
     * when eligible and then starts with no mode, so the user must pick one. Otherwise it defaults
     * to the first mode.
     */
    private void setPaymentModeList() {
        paymentModeAdapter = new PaymentModeAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The adapter records the tapped mode before this callback, so it is copied back
                // here and the layout is reapplied.
                paymentMode = paymentModeAdapter.paymentMode;
                isFormChanged = true;

                setPaymentMode();
                scrollAllView();
            }
        });
        paymentMode = paymentModeAdapter.paymentModes[0];
        if (!isPartyCharge) {

            if (isPayNowEligible) {
                paymentMode = null;
                paymentModeAdapter.addPayNowPaymentMode();

            }

        } else {
            paymentMode = paymentModeAdapter.paymentModes[0];
            paymentModeAdapter.addPayOnlinePaymentMode();

        }

        com.cydaren.app.modules.BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, paymentModeAdapter);
        setPaymentMode();

        changeDoneButtonBackground();

    }

    /**
     * Every reply path hides the progress bar and builds the mode list once, as long as the sheet
     * is still active. Only a 200 or 202 status with a response body can set `isPayNowEligible`,
     * so failures leave Pay Now off.
     */
    private void getData() {
        try {
            paymentProgressBar.setVisibility(View.VISIBLE);

            Call<GetPaymentEligibilityResponse> call = RetrofitWebConnector.getConnector(prefUtils).payment_eligibility();


            call.enqueue(new RetroCustumCallBack<GetPaymentEligibilityResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPaymentEligibilityResponse otpResponse) {
                    fetchingEligibility = false;

                    if (isActive) {
                        paymentProgressBar.setVisibility(View.GONE);

                        if (otpResponse.getStatus().getCode() == 200 || otpResponse.getStatus().getCode() == 202) {

                            if (otpResponse.getResponse() != null) {
                                isPayNowEligible = otpResponse.getResponse().isUserEligible();
                            }
                        } else {
                            // A non-success status inside an HTTP 200 body is shown as a toast and
                            // passed to `Utils.onSuccessCode`, and the list is still built.
                            BaseUtitlity.showToast(context, otpResponse.getStatus().getMessage());
                            Utils.onSuccessCode(otpResponse.getStatus(), context);

                        }
                        setPaymentModeList();
                    }
                }

                @Override
                public void onFailure(Call<GetPaymentEligibilityResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        fetchingEligibility = false;
                        paymentProgressBar.setVisibility(View.GONE);
                        setPaymentModeList();


                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        paymentProgressBar.setVisibility(View.GONE);
                        fetchingEligibility = false;

                        setPaymentModeList();


                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isActive) {
                        paymentProgressBar.setVisibility(View.GONE);
                        fetchingEligibility = false;

                        setPaymentModeList();


                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Read by `onViewCreated`, so it must be called before the sheet is shown. Edit mode ignores
     * it and takes the side from the transaction's vendor id.
     */
    public void setIsPartyCharge(boolean isPartyCharge) {
        this.isPartyCharge = isPartyCharge;
    }

    /**
     * Must be set before showing when the supplier online payment or driver assignment can occur.
     */
    public void setJourney(Journey response) {
        this.journey = response;
    }

    /**
     * Sends the form as a map and picks one of four endpoints from the side and whether
     * `transaction` is set. Updates use the transaction id, and party requests put the trip id in
     * the path.
     */
    private void createTransaction() {
        try {


            progressBar.setVisibility(View.VISIBLE);
            Call<CreateTripTransactionResponse> call;
            HashMap<String, Object> params = new HashMap<>();

            params.put("formId", formId);
            // The amount is sent as the entered text, not a parsed number.
            params.put("amount", amountEt.getText());

            params.put("isMultiTripPayment", false);
            params.put("paymentData", referanceNumEt.getText());
            params.put("description", noteEt.getText());
            // Milliseconds are divided by 1000 so the server gets whole seconds, matching how
            // `paymentDate` is read back in edit mode.
            params.put("paymentDate", calendar.getTimeInMillis() / 1000);
            params.put("paymentMode", paymentMode);
            String fleetOwnerId = prefUtils.getValue("FLEET_OWNER_ID", "");
            params.put("fleetOwnerId", fleetOwnerId);
            // Sent only when the switch is visible, that is, for self-owned vehicles when not
            // minimized.
            if (receivedByDriverSw.getVisibility() == View.VISIBLE) {

                params.put("receivedByDriver", receivedByDriverSw.isChecked());
            }
            if (!isPartyCharge) {
                // Supplier requests carry the trip and vendor ids in the body as longs.
                params.put("tripId", Utils.convertStingToLong(trip.getId()));

                params.put("vendorId", Utils.convertStingToLong(trip.getVendorId()));


                if (transaction != null) {
                    call = RetrofitWebConnector.getConnector(prefUtils).update_vendor_advance_trip(params,
                            transaction.getId());

                } else {
                    call = RetrofitWebConnector.getConnector(prefUtils).create_vendor_advance_trip(params);

                }
            } else {
                if (transaction != null) {
                    call = RetrofitWebConnector.getConnector(prefUtils).update_advance_trip(params, trip.getId() + "",
                            transaction.getId());
                } else {
                    call = RetrofitWebConnector.getConnector(prefUtils).create_advance_trip(params, trip.getId() + "");
                }
            }


            call.enqueue(new RetroCustumCallBack<CreateTripTransactionResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTripTransactionResponse otpResponse) {
                    if (isActive) {
                        try {


                            // Both 200 and 202 count as saved. `REFRESH_NEED` is set for other
                            // screens, the analytics event is recorded, the listener refreshes,
                            // and the sheet closes if still visible.
                            if (otpResponse.getStatus().getCode() == 200 || otpResponse.getStatus().getCode() == 202) {
                                prefUtils.saveValue("REFRESH_NEED", true);
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("amount", amountEt.getText());
                                    properties.put("note", noteEt.getText());
                                    properties.put("payment_method,", paymentMode);
                                    properties.put("payment_data", referanceNumEt.getText());
                                    properties.put("balance_pending", trip.getFinalAmountRemaining());
                                    if (isPartyCharge) {
                                        if (transaction != null) {
                                            Utils.trackEvent(context, "STP advance edited", properties, trip, null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP advance added", properties, trip, null, null);

                                        }
                                    } else {
                                        if (transaction != null) {
                                            Utils.trackEvent(context, "STP Vendor Advance Edited", properties, trip, null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP Vendor Advance Added", properties, trip, null, null);

                                        }
                                    }


                                } catch (Exception e) {
                                }
                                progressBar.setVisibility(View.GONE);
                                transactionListener.refresh();
                                progressBar.setVisibility(View.GONE);
                                if (isActive && isVisible()) {
                                    dismiss();
                                }

                            } else {
                                // On failure, the server's message is shown and the sheet stays
                                // open with its values, so the user can retry with the same
                                // `formId`.
                                progressBar.setVisibility(View.GONE);
                                BaseUtitlity.showToast(context, otpResponse.getStatus().getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                // A transport failure only hides the progress bar here; the form stays open for
                // another try.
                @Override
                public void onFailure(Call<CreateTripTransactionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
