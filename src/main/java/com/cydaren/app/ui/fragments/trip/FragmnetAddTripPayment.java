/*
 * Shows a bottom sheet that records a new payment against a trip, or edits an existing one, on
 * either the party side or the supplier (vendor) side. The caller passes a trip, a listener and an
 * optional transaction. onViewCreated works out the side, the title, the balance limit and the
 * prefilled amount, then wires up the handlers. Those handlers share `isPartyCharge`,
 * `balanceAmount`, `paymentMode`, `calendar` and `isDirty`. Save checks the amount, may first ask
 * for a hire cost on supplier payments, then posts to one of four endpoints; on success it flags a
 * refresh, tracks the event, calls `listener.refresh()` and dismisses.
 */
package com.cydaren.app.ui.fragments.trip;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.PaymentModeAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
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
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.driver.FragmnetAssignDriverToVehicle;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The network callbacks check `isAlive` before they touch any view, so a response that arrives
 * after onDestroy changes nothing on screen.
 */
public class FragmnetAddTripPayment extends BottomSheetDialogFragment {

    Trip trip;
    boolean hasPendingAction = false;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    SharedPrefUtils sharedPrefUtils;
    boolean isAlive = true;
    String pendingInput = "";

    AddTripTransactionInterFace listener;
    @BindView(R.id.party_charge_tv)
    TextView partyChargeTv;
    @BindView(R.id.party_charge_iv)
    ImageView partyChargeIv;
    @BindView(R.id.supplier_tv)
    TextView supplierTv;
    @BindView(R.id.supplier_iv)
    ImageView supplierIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.party_charge_b)
    MaterialRippleLayout partyChargeB;
    @BindView(R.id.supplier_charge_b)
    MaterialRippleLayout supplierChargeB;
    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;
    @BindView(R.id.received_by_driver_sw)
    SwitchMaterial receivedByDriverSw;
    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    @BindView(R.id.disable_glass_layout)
    View glassLayout;

    /**
     * True means a party payment and false means a supplier payment. This flag picks the balance
     * source, the endpoint, the analytics names, and whether `tripId` and `vendorId` go into the
     * request body.
     */
    boolean isPartyCharge = true;
    /**
     * This default is replaced in onViewCreated by the adapter's first payment mode, before any
     * save can run.
     */
    String paymentMode = "Cash";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.referance_num_et)
    CustomEditTextNew referanceNumEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * A null value means add mode and a non-null value means edit mode. It decides the title, the
     * prefill, whether the amount is refilled on a tab change, and whether the create or the
     * update endpoint is used.
     */
    TripTransaction transaction;
    PaymentModeAdapter paymentModeAdapter;
    BaseActivity activity;
    Context context;
    @BindView(R.id.tabs_layout)
    LinearLayout tabsLayout;
    Calendar calendar;
    /**
     * This is the upper limit for the amount, but only while it is above zero. For example, with a
     * balance of 1000 an amount of 1200 is rejected; with a balance of 0 any amount up to the
     * 2,500,000 cap passes.
     */
    float balanceAmount = 0.0F;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip,
     * listener and payment were the caller's, so the sheet closes; the caller's button opens it
     * again.
     */
    public FragmnetAddTripPayment() {
    }

    /**
     * Runs after each amount edit. The save button is left enabled, so the checks happen in the
     * save click handler through checkDoneButton and displayErrors, and the sheet is then fitted
     * to its new content.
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
     * When this is true, the received-by-driver switch stays hidden, even for a SELF vehicle.
     */
    boolean isMinimized = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent. Casting the host activity to BaseActivity means
        // this sheet can only be shown from a BaseActivity subclass; any other host throws
        // ClassCastException.
        View view = View.inflate(getContext(), R.layout.fragment_add_trip_payment, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;
        return view;
    }

    /**
     * Returns false if there is no payment mode, if the parsed amount is zero or less, if it is
     * above 2,500,000, or if it is above a positive balance. Example: with a balance of 500,
     * amounts of "600", "0" and "3000000" all fail, while "450" passes.
     */
    private boolean checkDoneButton() {
        if (paymentMode == null || Utils.convertStingToFloat(amountEt.getText().trim()) <= 0.0F
                || Utils.convertStingToFloat(amountEt.getText().trim()) > 2500000F
                || (balanceAmount > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > balanceAmount)
        ) {
            return false;
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window and its bottom-sheet container exist, and scrollAllView
        // reads both of them.
        scrollAllView();
    }

    /**
     * If the form already holds input, the user must confirm before switching sides; choosing
     * cancel leaves the current tab and the typed values as they are.
     */
    private void clickTabChange(boolean isPartyTab) {
        if (isChanged()) {
            Utils.showCustomDialog(context, context.getResources().getString(R.string.disacard_the_changes) + "?", context.getResources().getString(R.string.changes_will_disacrad),
                    context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean status) {
                            if (status) {
                                changeTab(isPartyTab);
                            }
                        }
                    });
        } else {
            changeTab(isPartyTab);
        }
    }

    /**
     * Sets the side and its balance, sends the "initiated" analytics event, and then lets
     * setPartyCharge restyle the tabs and, in add mode, refill the amount with that side's
     * balance.
     */
    private void changeTab(boolean isPartyTab) {
        if (isPartyTab) {
            isPartyCharge = true;
            balanceAmount = Utils.convertStingToFloat(trip.getFinalAmountRemaining());
            sendEvent("Add payment initiated");
            setPartyCharge();
        } else {
            isPartyCharge = false;
            balanceAmount = Utils.convertStingToFloat(trip.getVendorBalance());
            sendEvent("Vendor Payment Initiated Event");
            setPartyCharge();
        }
    }

    /**
     * Set by a payment-mode pick or a date pick. Amount and note are not tracked here, because
     * isChanged reads those fields directly.
     */
    boolean isDirty = false;

    /**
     * Add mode prefills the amount with the balance, so a non-blank prefill already counts as a
     * change and brings up the discard prompt.
     */
    private boolean isChanged() {
        if (amountEt.getText().toString().trim().length() > 0
                || noteEt.getText().toString().trim().length() > 0
                || isDirty) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(context.getResources().getString(R.string.add_payment));
        calendar = Calendar.getInstance();
        // The receive date starts at the beginning of today, as Utils.setCalenderToStart returns
        // it; edit mode replaces it further down.
        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
        progressBar.setVisibility(View.GONE);

        balanceAmount = Utils.convertStingToFloat(trip.getFinalAmountRemaining());

        // The cached config is parsed only when the stored string is non-blank; otherwise
        // `expenseTypes` stays an empty list.
        String configRspnse = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (configRspnse != null && configRspnse.trim().length() > 0) {
            Config config = GsonUtility.getInstance().fromJson(configRspnse, new TypeToken<Config>() {
            }.getType());
            if (config.getEXPENSE_TYPES() != null) {
                expenseTypes = config.getTRIP_CHARGE_TYPE_LIST();
            }
        }

        // The tabs stay hidden unless this is add mode for a HIRED vehicle, and even then the
        // checks below may hide them again.
        tabsLayout.setVisibility(View.GONE);
        isMinimized = Utils.minimizeFunctionality(context);
        // In edit mode the side comes from the transaction: a non-blank vendor id means a supplier
        // payment, whatever `setIsPartyCharge` was given.
        if (transaction != null) {
            tabsLayout.setVisibility(View.GONE);
            if (transaction.getVendorId() != null && transaction.getVendorId().trim().length() > 0) {
                titleTv.setText(context.getResources().getString(R.string.edit_supplier_payment));
                balanceAmount = Utils.convertStingToFloat(trip.getVendorBalance());
                isPartyCharge = false;
            } else {
                titleTv.setText(context.getResources().getString(R.string.edit_party_payment));
                isPartyCharge = true;
                balanceAmount = Utils.convertStingToFloat(trip.getFinalAmountRemaining());
            }
        } else {
            amountEt.setText(Utils.getPriceWithSymboal(trip.getFinalAmountRemaining() + ""));
            // The three checks run in this order and later ones win. PAYMENT_RECEIVED forces the
            // supplier side, and vendor-settled then forces the party side. Example: a trip that
            // is both PAYMENT_RECEIVED and vendor-settled ends up on the party side with the tabs
            // hidden. If neither applies and the caller preset supplier, the tabs show with the
            // supplier tab selected.
            if (trip != null && trip.getVehicle() != null && trip.getVehicle().getOwnershipType() != null
                    && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                tabsLayout.setVisibility(View.VISIBLE);
                if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
                    tabsLayout.setVisibility(View.GONE);
                    isPartyCharge = false;
                    changeTab(false);
                    titleTv.setText(context.getResources().getString(R.string.add_supplier_payment));
                    amountEt.setText(Utils.getPriceWithSymboal(trip.getVendorBalance() + ""));
                }

                if (trip.isVendorSettled()) {
                    tabsLayout.setVisibility(View.GONE);
                    isPartyCharge = true;
                    titleTv.setText(context.getResources().getString(R.string.add_party_payment));
                    amountEt.setText(Utils.getPriceWithSymboal(trip.getFinalAmountRemaining() + ""));
                }

                if (!isPartyCharge) {
                    changeTab(false);
                    titleTv.setText(context.getResources().getString(R.string.add_supplier_payment));
                    amountEt.setText(Utils.getPriceWithSymboal(trip.getVendorBalance() + ""));
                }
            }
        }
        amountEt.setIsPrice();

        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // IME "next" moves focus from the amount to the note, and "done" just hides the keyboard.
        amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                }
                if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(amountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // When a mode is tapped, the adapter's current mode is copied, the form is marked dirty,
        // and the reference field is rebuilt for that mode.
        paymentModeAdapter = new PaymentModeAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {
                paymentMode = paymentModeAdapter.paymentMode;
                isDirty = true;
                setPaymentMode();
            }
        });
        // The reference field starts hidden, because setPaymentMode is what shows it, and that
        // only happens once a mode is picked or an edit is prefilled.
        paymentMode = paymentModeAdapter.paymentModes[0];
        referanceNumEt.setVisibility(View.GONE);
        //initlizing the RecyclerView
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, paymentModeAdapter);


        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Save runs only when checkDoneButton passes; otherwise displayErrors shows the first rule
        // that failed.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkDoneButton()) {

                    // For a supplier payment on a trip whose hire cost is missing or not positive,
                    // the hire-cost sheet opens first, and its refresh callback then submits this
                    // payment. The onSelect callback does nothing.
                    if (!isPartyCharge && (trip.getVehicleHireCost() == null
                            || Utils.convertStingToDouble(trip.getVehicleHireCost().trim()) <= 0)) {
                        FragmnetUpdateHireCost fragmnetUpdateHireCost
                                = new FragmnetUpdateHireCost(trip, new AddTripTransactionInterFace() {
                            @Override
                            public void onSelect(TripTransaction tripTransaction) {

                            }

                            @Override
                            public void refresh() {
                                createTransaction();
                            }
                        }, null);
                        fragmnetUpdateHireCost.show(activity.getSupportFragmentManager(), fragmnetUpdateHireCost.getTag());
                    } else {
                        createTransaction();
                    }


                } else {
                    displayErrors();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        amountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                }
                if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(amountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });


        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Shows today's date at first; the edit prefill below overwrites it with the stored
        // payment date.
        receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));

        receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the current selection and the present time. Its result is moved
                // to the start of that day before it is stored, and the pick marks the form dirty.
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar cal) {
                        calendar.setTimeInMillis(Utils.setCalenderToStart(cal));
                        receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        isDirty = true;
                    }
                }, calendar, Calendar.getInstance(), null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });

        // Any amount edit clears the shown error straight away, so a stale message never stays
        // next to a new value.
        amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String edString) {
                amountEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });


        // Each tab button only acts when the other side is the active one, so tapping the current
        // tab never brings up the discard prompt.
        partyChargeB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPartyCharge) {
                    clickTabChange(true);
                }
            }
        });

        supplierChargeB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPartyCharge) {
                    clickTabChange(false);
                }
            }
        });


        // The switch is hidden by default and shown only for SELF vehicles when minimize mode is
        // off. createTransaction sends `receivedByDriver` only while the switch is visible.
        receivedByDriverSw.setVisibility(View.GONE);
        if (trip != null && trip.getVehicle() != null && trip.getVehicle().getOwnershipType() != null
                && trip.getVehicle().getOwnershipType().equalsIgnoreCase("SELF")) {
            if (!isMinimized) {
                receivedByDriverSw.setVisibility(View.VISIBLE);
            }
            // `journey` must be set through setJourney before the user gets here, because the
            // assign-driver sheet is built from it. Once a driver is assigned, a TRIP_EDITED event
            // is posted and the switch is turned back on.
            receivedByDriverSw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a driver must be assigned before the payment can be marked as received by the driver
                    if (receivedByDriverSw.isChecked() && (trip.getDriverId() == null || trip.isDriverDeleted())) {
                        receivedByDriverSw.setChecked(false);
                        FragmnetAssignDriverToVehicle fragment = new FragmnetAssignDriverToVehicle(journey, assignedJourney -> {
                            EventBus.getDefault().post(new TripAddEditEvent(0L, TripAddEditEvent.TRIP_EDITED));
                            receivedByDriverSw.setChecked(true);
                        });
                        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                    }
                }
            });
        }

        // Edit prefill. Minus signs are removed, so a stored "-700" shows as 700. The old amount
        // is then added back to the balance, so the edit can go up to the old amount plus what is
        // still due. Example: with 300 remaining and an existing payment of 700, the limit becomes
        // 1000.
        if (transaction != null) {
            String amount = transaction.getAmount();
            amount = amount.replaceAll("-", "");
            amountEt.setText(Utils.getPriceWithSymboal(amount + ""));
            paymentMode = transaction.getPaymentMode();
            paymentModeAdapter.paymentMode = paymentMode;
            paymentModeAdapter.notifyDataSetChanged();
            noteEt.setText(transaction.getDescription());
            receivedByDriverSw.setChecked(transaction.isReceivedByDriver());
            if (isPartyCharge) {
                balanceAmount = balanceAmount + Math.abs(Utils.convertStingToFloat(transaction.getAmount() + ""));
            } else {
                balanceAmount = balanceAmount + Math.abs(Utils.convertStingToFloat(transaction.getAmount() + ""));
            }
            // setPaymentMode clears the reference field, so the stored reference has to be written
            // after it or it would be wiped out.
            setPaymentMode();
            referanceNumEt.setText(transaction.getPaymentData());
            // The payment date is stored in seconds and is multiplied by 1000 to get milliseconds;
            // createTransaction divides by 1000 again before it sends the value.
            calendar.setTimeInMillis(Utils.convertStingToLong(transaction.getPaymentDate()) * 1000);
            receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            if (transaction.getVendorId() != null && transaction.getVendorId().trim().length() > 0) {
                sendEvent("Edit Vendor Payment Initiated Event");
            } else {
                sendEvent("Edit payment initiated");
            }
        } else
            changeTab(isPartyCharge);
    }

    /**
     * Fits the sheet to its content. It makes the status bar translucent, sets the sheet to wrap
     * its content, clears the container background, and after layout sets the peek height to the
     * measured view height so the whole form shows without dragging. It needs getDialog() and
     * getView() to be non-null.
     */
    private void scrollAllView() {
        View view = getView();
        final Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The measured height is only known after a layout pass, so the peek height is set in a
        // posted runnable.
        view.post(() -> {
            final CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (trip == null) {
            dismiss();
        }
    }

    ArrayList<ExpensesType> expenseTypes = new ArrayList<>();
    Journey journey;

    /**
     * Only read in add mode, and it must be called before the view is created; in edit mode the
     * side comes from the transaction instead.
     */
    public void setIsPartyCharge(boolean isPartyCharge) {
        this.isPartyCharge = isPartyCharge;
    }

    /**
     * Read only by the assign-driver sheet that the received-by-driver switch opens.
     */
    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    /**
     * Created once for each sheet instance, so every save attempt from the same sheet, including a
     * retry after a failure, sends the same `formId`.
     */
    private UUID formId = UUID.randomUUID();

    /**
     * Builds the request body from what is on screen. The amount is the raw text of the field, the
     * date is in epoch seconds, and the fleet owner id comes from shared preferences. Supplier
     * payments also send the trip id and vendor id as longs. The progress bar is shown until a
     * callback hides it.
     */
    private void createTransaction() {
        try {
            progressBar.setVisibility(View.VISIBLE);

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("formId", formId);
            hashMap.put("amount", amountEt.getText());
            hashMap.put("isMultiTripPayment", false);
            hashMap.put("paymentData", referanceNumEt.getText());
            hashMap.put("description", noteEt.getText());
            hashMap.put("paymentDate", (calendar.getTimeInMillis() / 1000));
            hashMap.put("paymentMode", paymentMode);
            if (receivedByDriverSw.getVisibility() == View.VISIBLE)
                hashMap.put("receivedByDriver", receivedByDriverSw.isChecked());
            hashMap.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", ""));
            if (!isPartyCharge) {
                hashMap.put("tripId", Utils.convertStingToLong(trip.getId()));
                hashMap.put("vendorId", Utils.convertStingToLong(trip.getVendorId()));
            }
            Call<CreateTripTransactionResponse> call;
            // Party add goes to create_payment_trip with the trip id, and party edit goes to
            // update_payment_trip with the trip and transaction ids. Supplier add goes to
            // create_vendor_payment_trip, and supplier edit goes to update_vendor_payment_trip
            // with the transaction id.
            if (isPartyCharge) {
                if (transaction != null) {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_payment_trip(hashMap, trip.getId() + "", transaction.getId());
                } else {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_payment_trip(hashMap, trip.getId() + "");
                }
            } else {
                if (transaction != null) {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_vendor_payment_trip(hashMap, transaction.getId());
                } else {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_vendor_payment_trip(hashMap);
                }
            }
            call.enqueue(new RetroCustumCallBack<CreateTripTransactionResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTripTransactionResponse createTripTransactionResponse) {
                    if (isAlive) {
                        // Success is judged by the status code inside the response body, where
                        // either 200 or 202 counts. Any other code leaves the sheet open and shows
                        // the server's message in a toast.
                        if (createTripTransactionResponse.getStatus().getCode() == 200 || createTripTransactionResponse.getStatus().getCode() == 202) {
                            // Stores a shared-preference flag that asks for a data refresh.
                            sharedPrefUtils.saveValue("REFRESH_NEED", true);

                            // Tracking has its own try block, so a failure while building the
                            // analytics data cannot stop the refresh and the dismiss that follow.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("amount", amountEt.getText());
                                jsonObject.put("note", noteEt.getText());
                                jsonObject.put("payment_method,", paymentMode);
                                jsonObject.put("payment_data", referanceNumEt.getText());
                                jsonObject.put("balance_pending", trip.getFinalAmountRemaining());

                                if (isPartyCharge) {
                                    if (transaction != null) {
                                        Utils.trackEvent(context, "STP payment edited", jsonObject, trip, null, null);
                                    } else {
                                        Utils.trackEvent(context, "STP payment added", jsonObject, trip, null, null);
                                    }
                                } else {
                                    if (transaction != null) {
                                        Utils.trackEvent(context, "STP Vendor Payment Edited", jsonObject, trip, null, null);
                                    } else {
                                        Utils.trackEvent(context, "STP Vendor Payment Added", jsonObject, trip, null, null);
                                    }
                                }
                            } catch (Exception e) {
                            }

                            progressBar.setVisibility(View.GONE);
                            listener.refresh();
                            dismiss();
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, createTripTransactionResponse.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateTripTransactionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }


                @Override
                protected void onSuccessStatus200Null() {
                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Checks the same rules as checkDoneButton, in the same order, and shows only the first one
     * that fails. A null payment mode has no message of its own. Example: with a balance of 500
     * and an amount of 800, the error reads "Balance Amount" followed by 500 formatted as a price.
     */
    private void displayErrors() {
        if (amountEt.getText().trim().length() <= 0) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(context.getResources().getString(R.string.please_enter_deduction_amount));
        } else if (Utils.convertStingToFloat(amountEt.getText().trim()) <= 0.0F) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (amountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > 2500000F) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_warning));
        } else if (balanceAmount > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > balanceAmount) {
            amountEt.setErrorEnabled(true);
            String cost = Utils.getPrice(balanceAmount + "", context);
            amountEt.setError("Balance Amount " + cost);
        }
        scrollAllView();
    }

    /**
     * The event name gets the prefix "STP ". Any exception, such as a trip with no customer or no
     * vehicle, is swallowed so that analytics never gets in the way of the form.
     */
    private void sendEvent(String event) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", trip.getId());
            jsonObject.put("customer_name", trip.getCustomer().getName());
            jsonObject.put("customer_mobile_number", trip.getCustomer().getMobileNumber());
            jsonObject.put("vehicle_number", trip.getVehicle().getVehicleNumber());
            jsonObject.put("driver-name", trip.getVehicle().getDriverName());
            jsonObject.put("driver-number", trip.getVehicle().getDriverNumber());
            Utils.trackEvent(context, "STP " + event, jsonObject, trip, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Highlights the chosen tab, resets the balance limit to that side's balance, and only in add
     * mode replaces the amount with that balance; in edit mode the amount the user typed is kept.
     */
    private void setPartyCharge() {
        if (isPartyCharge) {
            balanceAmount = Utils.convertStingToFloat(trip.getFinalAmountRemaining());
            partyChargeTv.setTextColor(getResources().getColor(R.color.colorSecondary));
            partyChargeIv.setImageResource(R.drawable.tab_indicator_select);
            supplierTv.setTextColor(getResources().getColor(R.color.colour_6d717b));
            supplierIv.setImageResource(R.drawable.tab_indicator);
            if (transaction == null)
                amountEt.setText(Utils.getPriceWithSymboal(trip.getFinalAmountRemaining() + ""));
        } else {
            balanceAmount = Utils.convertStingToFloat(trip.getVendorBalance());
            supplierTv.setTextColor(getResources().getColor(R.color.colorSecondary));
            supplierIv.setImageResource(R.drawable.tab_indicator_select);
            partyChargeTv.setTextColor(getResources().getColor(R.color.colour_6d717b));
            partyChargeIv.setImageResource(R.drawable.tab_indicator);
            if (transaction == null)
                amountEt.setText(Utils.getPriceWithSymboal(trip.getVendorBalance() + ""));
        }
    }

    /**
     * Rebuilds the reference field from scratch each time, so changing the mode clears any
     * reference already typed. Cheque shows a numeric field, UPI and Bank Transfer show a text
     * field, and the match ignores case. Any other mode, such as Cash, keeps the field hidden.
     */
    private void setPaymentMode() {
        referanceNumEt.setVisibility(View.GONE);
        referanceNumEt.setText("");
        referanceNumEt.setErrorEnabled(false);
        if (paymentMode != null) {
            if (paymentMode.equalsIgnoreCase("Cheque")) {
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
        }
    }

    /**
     * Pass null as `tripTransaction` to add a payment, or an existing transaction to edit it. The
     * `listener`'s refresh is called after a successful save.
     */
    public FragmnetAddTripPayment(Trip trip, AddTripTransactionInterFace listener, TripTransaction tripTransaction) {
        this.trip = trip;
        this.transaction = tripTransaction;
        this.listener = listener;
    }

    /**
     * Orders expense types by ascending display order, by subtracting one order value from the
     * other.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        public CustomComparator() {
        }

        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            return o1.getDisplay_order() - o2.getDisplay_order();
        }
    }

}
