/*
 * A bottom-sheet form for entering or editing one fuel expense of a vehicle or journey, with
 * amount, quantity, rate, odometer reading, date, payment mode and photos. The three numeric
 * fields recalculate each other through text watchers, and the save button's tint follows
 * checkDoneButton after every change. On save the form either returns a filled Expenses object to
 * the caller (journey mode with no journey id) or posts a create or update request and reports
 * back through the callback. The payment chips decide which extra field is shown and which payment
 * keys go into the request body or object.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;
import com.cydaren.app.ui.custom_views.DecimalDigitsInputFilter;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.driver.FragmnetAddignDriverToVehicle;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddFuelExpenses extends BottomSheetDialogFragment {
    /**
     * Host activity as a Context; assigned in onCreateView and used for resources, the keyboard
     * and network callbacks.
     */
    Context context;
    /**
     * Same host cast to BaseActivity, so the host must be a BaseActivity; its fragment manager
     * shows the date picker and the driver picker.
     */
    BaseActivity activity;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.fuel_quantity_et)
    CustomEditTextNew fuelQuantityEt;
    @BindView(R.id.more_details_button)
    MaterialRippleLayout moreDetailsButton;
    @BindView(R.id.more_deatils_layout)
    LinearLayout moreDeatilsLayout;
    @BindView(R.id.expenses_amount_et)
    CustomEditTextNew expensesAmountEt;
    @BindView(R.id.add_quantity_button)
    MaterialRippleLayout addQuantityButton;
    @BindView(R.id.add_quantity_layout)
    LinearLayout addQuantityLayout;
    @BindView(R.id.rate_per_liter_et)
    CustomEditTextNew ratePerLiterEt;
    @BindView(R.id.diesele_pump_name_et)
    CustomEditTextNew dieselePumpNameEt;
    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    @BindView(R.id.image_uploader)
    CustomImageUploader imageUploader;
    @BindView(R.id.pass_to_party_sw)
    SwitchMaterial passToPartySw;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.current_km_reading_et)
    CustomEditTextNew currentKmReadingEt;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;
    @BindView(R.id.info_button)
    TextView infoButton;
    @BindView(R.id.payment_et)
    CustomDropDownNew paymentEt;
    @BindView(R.id.chip_cash)
    Chip cashChip;
    @BindView(R.id.chip_credit)
    Chip creditChip;
    @BindView(R.id.chip_driver)
    Chip driverChip;
    @BindView(R.id.chip_online)
    Chip onlineChip;
    @BindView(R.id.chipgroup_payment_mode)
    ChipGroup paymentMode;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.transaction_id_et)
    CustomEditTextNew transactionIdEt;
    /**
     * The expense being edited, or null when adding; setObject fills it (or a new one) in journey
     * mode.
     */
    Expenses expense;
    /**
     * Receives onSelect with the result (null after a network save) and onTruck when a driver is
     * assigned.
     */
    AddFuelExpensesInterFace callback;
    /**
     * Sent as vehicleId in the request body when not in journey mode.
     */
    Long vehicleId;
    /**
     * In journey mode, a null id means nothing is sent to the server; a non-null id is sent as
     * journeyId.
     */
    Long journeyId;
    /**
     * Set false in onDestroy; network callbacks check it before touching the views.
     */
    boolean isAttached = true;
    /**
     * When true, the quantity and extra-detail sections start collapsed behind their buttons.
     */
    boolean isMinimalMode = false;
    /**
     * Chooses between journeyId and vehicleId in the body and allows saving without a request.
     */
    boolean isJourneyMode;
    /**
     * Supplies the driver name, the id in the request path and the image uploader's context;
     * replaced when a driver is assigned.
     */
    Truck truck;
    /**
     * Selected expense date, always normalized to start of day; sent in seconds.
     */
    Calendar dateCalendar;
    SharedPrefUtils sharedPref;
    /**
     * Shared formatter giving exactly two decimals, e.g. 100 becomes "100.00".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Shop picked for credit payment; cleared on each chip change and read by setObject and
     * setPaymentModeBody.
     */
    private ShopContactItem selectedShop;

    /**
     * Registered at field initialization, as AndroidX requires before the fragment starts. On
     * RESULT_OK with data, stores the returned shop, shows its name, clears the error and
     * refreshes the save button.
     */
    private ActivityResultLauncher<Intent> pickShop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                selectedShop = (ShopContactItem) result.getData().getSerializableExtra("shopContactResult");
                paymentEt.setText(selectedShop.getName());
                paymentEt.setErrorEnabled(false);
                changeDoneButtonBG();
            }
        }
    });

    /**
     * Leaves every field at its default, so callback, truck and the ids stay null.
     */
    public FragmentAddFuelExpenses() {
    }

    /**
     * Main entry point: the expense may be null for add mode and journeyId may be null in journey
     * mode.
     */
    public FragmentAddFuelExpenses(AddFuelExpensesInterFace callback, Expenses expense, Long vehicleId, Long journeyId, boolean isJourneyMode, Truck truck) {
        this.expense = expense;
        this.callback = callback;
        this.vehicleId = vehicleId;
        this.isJourneyMode = isJourneyMode;
        this.truck = truck;
        this.journeyId = journeyId;
    }

    /**
     * Applies the custom bottom-sheet theme before the dialog is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Inflates without a parent and binds the ButterKnife fields; context and activity are only
     * valid from here on.
     */
    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_add_fuel_expenses, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;
        return view;
    }

    /**
     * Marks the fragment gone so pending network callbacks skip view updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isAttached = false;
    }

    /**
     * Configures the dialog here because both getDialog() and getView() exist by onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Wires every listener, picks add or edit titles, fills fields from an existing expense and
     * sets the initial save-button state.
     */
    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sharedPref must be set before saving, since the request body reads the fleet owner id
        // from it.
        sharedPref = SharedPrefUtils.getInstance(context);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Read before the visibility setup below, which depends on it.
        isMinimalMode = Utils.minimizeFunctionality(context);
        // A null expense means add mode; only this path sends the "initiated" analytics event.
        if (expense == null) {
            titleTv.setText(context.getResources().getString(R.string.add_fuel_expense));
            btnSave.setText(context.getResources().getString(R.string.confirm));
            // Passes payment type 0, so sendEvent reports no payment method; with a null expense
            // no properties are added.
            sendEvent("Single Truck Add Fuel Expense Initiated", expense, context, truck, 0);
        } else {
            titleTv.setText(context.getResources().getString(R.string.edit_fuel_expense));
            btnSave.setText(context.getResources().getString(R.string.confirm));
        }
        // Odometer accepts numbers only; quantity and rate keep at most two decimals.
        currentKmReadingEt.setISNumber();
        fuelQuantityEt.inputEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        ratePerLiterEt.inputEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // The keyboard "next" action chains amount → quantity → rate → km reading → transaction id
        // or pump name; "done" only hides the keyboard.
        expensesAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fuelQuantityEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(expensesAmountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // Everything is hidden first so exactly one of each button/layout pair ends up visible.
        addQuantityButton.setVisibility(View.GONE);
        moreDetailsButton.setVisibility(View.GONE);
        addQuantityLayout.setVisibility(View.GONE);
        moreDeatilsLayout.setVisibility(View.GONE);
        // Minimal mode shows the reveal buttons; full mode shows both sections directly.
        if (isMinimalMode) {
            addQuantityButton.setVisibility(View.VISIBLE);
            moreDetailsButton.setVisibility(View.VISIBLE);
        } else {
            addQuantityLayout.setVisibility(View.VISIBLE);
            moreDeatilsLayout.setVisibility(View.VISIBLE);
        }
        // Each reveal button hides itself and opens its section once; nothing collapses it again.
        addQuantityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addQuantityButton.setVisibility(View.GONE);
                addQuantityLayout.setVisibility(View.VISIBLE);
            }
        });
        moreDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDetailsButton.setVisibility(View.GONE);
                moreDeatilsLayout.setVisibility(View.VISIBLE);

            }
        });
        // Quantity moves focus on to the rate field.
        fuelQuantityEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    ratePerLiterEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(fuelQuantityEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        ratePerLiterEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    currentKmReadingEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(ratePerLiterEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // Skips to the pump name when the transaction id field is hidden, i.e. for any mode but
        // online.
        currentKmReadingEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (transactionIdEt.getVisibility() == View.VISIBLE) {
                        transactionIdEt.requestFocusM();
                    } else {
                        dieselePumpNameEt.requestFocusM();
                    }
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(currentKmReadingEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        transactionIdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    dieselePumpNameEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(transactionIdEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // Last field in the chain: "next" is consumed without moving focus.
        dieselePumpNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(dieselePumpNameEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // Defaults the date to today at start of day.
        dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(Utils.setCalenderToStart(dateCalendar));
        // Opens the date picker seeded with the current selection; a picked day is normalized to
        // its start, shown and revalidated.
        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        dateCalendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        dateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
                        changeDoneButtonBG();
                    }
                }, dateCalendar, Calendar.getInstance(), null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });
        // Watchers are attached before the edit-mode fill below, so setting those texts triggers
        // the recalculation logic.
        expensesAmountEt.setOnTextChangeInterface(expensesAmountWatcher);
        fuelQuantityEt.setOnTextChangeInterface(fuelQuantityWatcher);
        ratePerLiterEt.setOnTextChangeInterface(ratePerLiterWatcher);
        // Both are formatted as prices; quantity and rate accept only digits, comma and dot.
        expensesAmountEt.setIsPrice();
        currentKmReadingEt.setIsPrice();
        ratePerLiterEt.inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
        fuelQuantityEt.inputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
        // Any chip change first resets the shared payment state (selected shop, pump name,
        // transaction id, chip outlines), then configures the chosen mode.
        paymentMode.setOnCheckedChangeListener((chipGroup, i) -> {
            paymentEt.setText(null);
            selectedShop = null;
            dieselePumpNameEt.setVisibility(View.VISIBLE);
            transactionIdEt.setVisibility(View.GONE);
            creditChip.setChipStrokeWidth(0);
            driverChip.setChipStrokeWidth(0);
            onlineChip.setChipStrokeWidth(0);
            cashChip.setChipStrokeWidth(0);
            paymentEt.setIconNoNeed(false);
            changeDoneButtonBG();
            // i can be an id with no view when the selection is cleared, so the 1dp outline is
            // drawn only on a found chip.
            if (paymentMode.findViewById(i) != null)
                ((Chip) paymentMode.findViewById(i)).setChipStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            // Cash and any other id fall into the default branch and hide the payment field.
            switch (i) {
                // Credit replaces the pump name with a mandatory shop field that opens the shop
                // list with the current amount and expense type.
                case R.id.chip_credit:
                    dieselePumpNameEt.setVisibility(View.GONE);
                    paymentEt.setVisibility(View.VISIBLE);
                    paymentEt.setHinText(R.string.shop_name_hint_mandatory);
                    paymentEt.setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), ActivityShops.class);
                        Bundle b = new Bundle();
                        b.putString("expenseAmount", expensesAmountEt.getText());
                        b.putString("expenseType", "Fuel Expense");
                        pickShop.launch(intent.putExtras(b));
                    });

                    break;
                // Paid by driver shows the truck's driver name when known.
                case R.id.chip_driver:
                    paymentEt.setVisibility(View.VISIBLE);
                    paymentEt.setHinText(truck.getDriverName() != null ? truck.getDriverName() : getString(R.string.driver_name_hint_mandatory));
                    // With a driver on record the field is inert; otherwise tapping it opens
                    // driver assignment.
                    if (truck.getDriverName() != null) {
                        paymentEt.setIconNoNeed(true);
                        paymentEt.setOnClickListener(null);
                    } else
                        paymentEt.setOnClickListener(v -> {
                            FragmnetAddignDriverToVehicle fragmentAddTruck = new FragmnetAddignDriverToVehicle(truck, new AddTruckInterFace() {
                                @Override
                                public void onSelect(Truck truck1) {
                                    // Keeps the local truck and the caller in step, then shows the
                                    // new driver name.
                                    truck = truck1;
                                    callback.onTruck(truck1);
                                    paymentEt.setHinText(truck.getDriverName());

                                }
                            });
                            fragmentAddTruck.show(activity.getSupportFragmentManager(), fragmentAddTruck.getTag());
                        });
                    break;
                // Online hides the payment field and shows the transaction id input.
                case R.id.chip_online:
                    paymentEt.setVisibility(View.GONE);
                    transactionIdEt.setVisibility(View.VISIBLE);
                    break;
                default:
                    paymentEt.setVisibility(View.GONE);
                    break;
            }
        });
        // Transaction ids are forced to upper case; the field starts hidden until the online chip
        // is chosen.
        transactionIdEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        transactionIdEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        transactionIdEt.setVisibility(View.GONE);
        // Edit mode: copies the stored expense into the form.
        if (expense != null) {
            dateCalendar.setTimeInMillis(expense.getExpenseDate());
            // Amount is shown rounded to a whole number, e.g. 1234.6 is shown as the price for
            // 1235.
            expensesAmountEt.setText(Utils.getPriceWithSymboal("" + (Math.round(expense.getAmount()))));
            // A stored quantity or rate reveals the quantity section even in minimal mode.
            if (expense.getFuelQuantity() != null && expense.getFuelQuantity().trim().length() > 0) {
                fuelQuantityEt.setText("" + expense.getFuelQuantity());
                addQuantityButton.setVisibility(View.GONE);
                addQuantityLayout.setVisibility(View.VISIBLE);
            }
            if (expense.getRatePerLitre() != null && expense.getRatePerLitre().trim().length() > 0) {
                ratePerLiterEt.setText("" + expense.getRatePerLitre());
                addQuantityButton.setVisibility(View.GONE);
                addQuantityLayout.setVisibility(View.VISIBLE);
            }
            // The details section is always open in edit mode.
            moreDeatilsLayout.setVisibility(View.VISIBLE);
            moreDetailsButton.setVisibility(View.GONE);
            // Odometer text is only set when a non-blank reading exists.
            if (expense.getKmReading() != null && expense.getKmReading().trim().length() > 0) {
                currentKmReadingEt.setText(Utils.getPriceWithSymboal("" + expense.getKmReading()));
            }
            // The switch mirrors the expense's tank-filled flag.
            if (expense.isTankFilled()) {
                passToPartySw.setChecked(true);
            } else {
                passToPartySw.setChecked(false);
            }
            transactionIdEt.setText(expense.getPaymentData());
            dieselePumpNameEt.setText(expense.getBunkName());
            if (expense.getAttachments() != null) {
                imageUploader.setImages(expense.getAttachments(), true);
            }
            if (expense.getId() != null) {
                imageUploader.setModel("" + expense.getId(), "fuel");
            }
            // Checks the matching chip last, after the other fields are filled, because checking a
            // chip runs the listener that resets payment fields.
            setPaymentData();
            moreDetailsButton.setVisibility(View.GONE);
        }
        // The uploader gets the truck in both add and edit mode.
        imageUploader.setTruck(truck, "fuel");
        dateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
        changeDoneButtonBG();
        // A tap with invalid input shows field errors instead of saving, because the button stays
        // enabled.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkDoneButton()) {
                    // Journey mode with no journey id returns the filled object to the caller and
                    // closes; every other case posts to the server.
                    if (isJourneyMode) {
                        if (journeyId == null) {
                            callback.onSelect(setObject());
                            dismiss();
                        } else {
                            createFuelExpenses();
                        }
                    } else {
                        createFuelExpenses();
                    }
                } else {
                    displayErrors();
                    scrollAllView();
                }
            }
        });
    }


    /**
     * Recomputes rate from amount ÷ quantity; e.g. 5000 ÷ 40 gives "125.00".
     */
    OnTextChangeInterface fuelQuantityWatcher = new OnTextChangeInterface() {
        @Override
        public void afterTextChanged(String text) {
            // All three watchers are detached while texts change here, so setting the rate field
            // doesn't fire its watcher and loop back; they are reattached before returning.
            expensesAmountEt.setOnTextChangeInterface(null);
            ratePerLiterEt.setOnTextChangeInterface(null);
            fuelQuantityEt.setOnTextChangeInterface(null);
            // A quantity of zero or less is replaced by "1", keeping the division below from using
            // zero.
            if (text.toString() != null && text.trim().length() > 0) {
                if (Utils.convertStingToDouble(text) <= 0) {
                    fuelQuantityEt.inputEt.setText("1");
                }
                fuelQuantityEt.inputEt.setSelection(fuelQuantityEt.getText().length());
            }
            // With an amount present, an empty quantity clears the rate rather than leaving a
            // stale value.
            if (expensesAmountEt.getText().toString().trim().length() > 0) {
                if (fuelQuantityEt.getText().trim().length() > 0) {
                    // Parsed as floats and formatted by df to two decimals.
                    float total = Utils.convertStingToFloat(expensesAmountEt.getText().toString().trim()) / Utils.convertStingToFloat(fuelQuantityEt.getText().toString().trim());
                    ratePerLiterEt.setText("" + df.format(total));
                } else {
                    ratePerLiterEt.setText("");
                }
            }
            // Keeps the cursor at the end after any text replacement.
            fuelQuantityEt.inputEt.setSelection(fuelQuantityEt.inputEt.getText().length());
            // Watchers come back only after all derived texts are set.
            expensesAmountEt.setOnTextChangeInterface(expensesAmountWatcher);
            ratePerLiterEt.setOnTextChangeInterface(ratePerLiterWatcher);
            fuelQuantityEt.setOnTextChangeInterface(fuelQuantityWatcher);
            changeDoneButtonBG();
        }
    };
    /**
     * Recomputes the rate when the amount changes, using the same formula as the quantity watcher.
     */
    OnTextChangeInterface expensesAmountWatcher = new OnTextChangeInterface() {
        @Override
        public void afterTextChanged(String text) {
            expensesAmountEt.setOnTextChangeInterface(null);
            ratePerLiterEt.setOnTextChangeInterface(null);
            fuelQuantityEt.setOnTextChangeInterface(null);
            // Same non-positive rule as the other fields: zero or less becomes "1".
            if (expensesAmountEt.getText() != null && expensesAmountEt.getText().length() > 0) {
                if (Utils.convertStingToDouble(expensesAmountEt.getText()) <= 0) {
                    expensesAmountEt.inputEt.setText("1");
                }
                expensesAmountEt.inputEt.setSelection(expensesAmountEt.getText().length());
            }
            // Unlike the quantity watcher, the rate is left as it is when quantity is empty.
            if (expensesAmountEt.getText().toString().trim().length() > 0) {
                if (fuelQuantityEt.getText().trim().length() > 0) {
                    float total = Utils.convertStingToFloat(expensesAmountEt.getText().toString().trim()) / Utils.convertStingToFloat(fuelQuantityEt.getText().toString().trim());
                    ratePerLiterEt.setText("" + df.format(total));
                }
            }
            expensesAmountEt.inputEt.setSelection(expensesAmountEt.inputEt.getText().length());
            expensesAmountEt.setOnTextChangeInterface(expensesAmountWatcher);
            ratePerLiterEt.setOnTextChangeInterface(ratePerLiterWatcher);
            fuelQuantityEt.setOnTextChangeInterface(fuelQuantityWatcher);
            changeDoneButtonBG();

        }
    };
    /**
     * Recomputes the amount as rate × quantity, rounded to a whole number.
     */
    OnTextChangeInterface ratePerLiterWatcher = new OnTextChangeInterface() {
        @Override
        public void afterTextChanged(String text) {
            expensesAmountEt.setOnTextChangeInterface(null);
            ratePerLiterEt.setOnTextChangeInterface(null);
            fuelQuantityEt.setOnTextChangeInterface(null);
            // A non-positive rate is reset to "1" before computing.
            if (text.toString() != null && text.trim().length() > 0) {
                if (Utils.convertStingToDouble(text) <= 0) {
                    ratePerLiterEt.inputEt.setText("1");
                }
                ratePerLiterEt.inputEt.setSelection(ratePerLiterEt.getText().length());
            }
            // The amount is only rewritten when both rate and quantity are filled.
            if (ratePerLiterEt.getText().toString().trim().length() > 0) {
                if (fuelQuantityEt.getText().trim().length() > 0) {
                    // E.g. rate 95.5 × quantity 40 = 3820.0, rounded to 3820 and shown as a price.
                    float total = Utils.convertStingToFloat(ratePerLiterEt.getText().toString().trim()) * Utils.convertStingToFloat(fuelQuantityEt.getText().toString().trim());
                    expensesAmountEt.setText(Utils.getPriceWithSymboal("" + (Math.round(total))));
                }
            }

            ratePerLiterEt.inputEt.setSelection(ratePerLiterEt.inputEt.getText().length());
            expensesAmountEt.setOnTextChangeInterface(expensesAmountWatcher);
            ratePerLiterEt.setOnTextChangeInterface(ratePerLiterWatcher);
            // Like the other two watchers, this one refreshes the button state once the watchers
            // are back.
            fuelQuantityEt.setOnTextChangeInterface(fuelQuantityWatcher);
            changeDoneButtonBG();
        }
    };

    /**
     * Valid when the amount is filled, not above 2.5E06F (2,500,000), and, for credit only, a shop
     * name is shown. E.g. 3,000,000 fails; 1,500 with cash passes.
     */
    private boolean checkDoneButton() {
        // Zero or negative amounts pass here; displayErrors checks them separately.
        return (expensesAmountEt.getText().trim().length() > 0
                && !(Utils.convertStingToFloat(expensesAmountEt.getText().trim()) > 2.5E06F)
                && (paymentMode.getCheckedChipId() != R.id.chip_credit || (paymentEt.valueTv.getText() != null && !paymentEt.valueTv.getText().toString().isEmpty())));
    }

    /**
     * Only the tint shows validity: the secondary colour when valid, grey otherwise; the button
     * remains enabled either way.
     */
    public void changeDoneButtonBG() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }

    }

    /**
     * Makes the sheet non-cancelable by outside touch while the back key still dismisses it, sizes
     * it to its content and expands it to full height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        // Needs an existing dialog and view, hence the call from onStart.
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Back still closes the sheet even though the dialog is not cancelable.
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
        // Repeats the theme call from onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The Material bottom-sheet container is wrapped to content height.
        FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The parent's background is made transparent so only the layout's own background shows.
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the view is measured first; the peek height then equals the full content
        // height, opening the sheet fully.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Static analytics helper: maps a checked chip id to a payment label and sends expense fields
     * through Utils.trackEvent.
     */
    public static void sendEvent(String eventName, Expenses expense, Context context, Truck truck, int paymentType) {
        try {
            JSONObject propertiesObj = new JSONObject();
            String payment_method;
            // E.g. R.id.chip_online gives "online"; any unknown id gives "cash".
            switch (paymentType) {
                case R.id.chip_credit:
                    payment_method = "credit";
                    break;
                case R.id.chip_driver:
                    payment_method = "paid_by_driver";
                    break;
                case R.id.chip_online:
                    payment_method = "online";
                    break;
                default:
                    payment_method = "cash";
                    break;
            }

            // 0 means no payment chosen, so the label becomes null rather than "cash".
            if (paymentType == 0) {
                payment_method = null;
            }
            // A null expense sends the event with an empty property set.
            if (expense != null) {
                propertiesObj.put("expense_id", expense.getId());
                propertiesObj.put("expense_date", expense.getExpenseDate());
                propertiesObj.put("expense_amount", expense.getAmount());
                propertiesObj.put("quantity", expense.getFuelQuantity());
                propertiesObj.put("rate_per_litre,", expense.getRatePerLitre());
                propertiesObj.put("is_full_tank,", expense.isTankFilled());
                propertiesObj.put("km_reading", expense.getKmReading());
                propertiesObj.put("expense_payment_method", payment_method);
                propertiesObj.put("payment_data", expense.getPaymentData());
                propertiesObj.put("diesel_pump", expense.getBunkName());
                propertiesObj.put("expenses_type", expense.getExpenseType());
                // Attachment links are added as image_0, image_1 and so on, in list order.
                if (expense.getAttachments() != null) {
                    for (int i = 0; i < expense.getAttachments().size(); i++) {
                        propertiesObj.put("image_" + i, expense.getAttachments().get(i).getS3Link());
                    }
                }

            }
            // Any exception from building or sending is swallowed, so tracking never interrupts
            // the caller.
            Utils.trackEvent(context, eventName, propertiesObj, null, null, truck);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the field errors that match the checkDoneButton rules, plus a separate message for
     * amounts at or below zero.
     */
    private void displayErrors() {
        if (expensesAmountEt.getText().trim().length() <= 0) {
            expensesAmountEt.setErrorEnabled(true);
            expensesAmountEt.setError(context.getResources().getString(R.string.expense_amount_validation));
        } else {
            // Order matters: zero or less is reported before the upper limit is checked.
            if (Utils.convertStingToFloat(expensesAmountEt.getText().trim()) <= 0) {
                expensesAmountEt.setErrorEnabled(true);
                expensesAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
            } else if (expensesAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(expensesAmountEt.getText().trim()) > 2.5E06F) {
                expensesAmountEt.setErrorEnabled(true);
                expensesAmountEt.setError(getResources().getString(R.string.amount_warning));
            }
        }
        // Only credit payment requires a shop; other modes add no payment error.
        if (paymentMode.getCheckedChipId() == R.id.chip_credit) {
            if (paymentEt.valueTv.getText() == null || paymentEt.valueTv.getText().toString().isEmpty()) {
                paymentEt.setErrorEnabled(true);
                paymentEt.setError(getString(R.string.shop_name_validation));

            }
        }

    }

    /**
     * Builds the request body from the form and creates or updates the expense on the server,
     * swapping the save button for a progress bar until a response arrives.
     */
    private void createFuelExpenses() {
        try {
            // Hiding the button blocks repeat taps while the request is in flight.
            btnSave.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> data = new HashMap();
            HashMap<String, Object> paymentData = new HashMap<>();
            // Exactly one of journeyId or vehicleId is sent.
            if (isJourneyMode) {
                data.put("journeyId", journeyId);
            } else {
                data.put("vehicleId", vehicleId);
            }
            // Read from shared preferences with 0 as the default when none is saved.
            data.put("fleetOwnerId", sharedPref.getValue("FLEET_OWNER_ID", 0));
            // The server gets the amount as an integer, while quantity, rate and km go as raw
            // text.
            data.put("amount", (Utils.convertStingToInt(expensesAmountEt.getText())));
            data.put("fuelQuantity", fuelQuantityEt.getText());
            data.put("ratePerLitre", ratePerLiterEt.getText());
            data.put("kmReading", currentKmReadingEt.getText());
            data.put("isTankFilled", passToPartySw.isChecked());
            data.put("paymentData", "");
            // Milliseconds become seconds, e.g. 86,400,000 ms is sent as 86,400.
            data.put("expenseDate", dateCalendar.getTimeInMillis() / 1000);
            data.put("bunkName", dieselePumpNameEt.getText());
            data.put("expenseType", "Fuel_Expense");
            data.put("expenseParentType", "fuel");

            // Attachments are sent only when the uploader holds images.
            ArrayList attchemnt = new ArrayList();
            if (imageUploader.imageArrayList != null && imageUploader.imageArrayList.size() > 0) {
                for (int i = 0; i < imageUploader.imageArrayList.size(); i++) {
                    // Dummy entries in the uploader list are skipped.
                    if (!imageUploader.imageArrayList.get(i).isDummy()) {
                        HashMap<String, Object> mapImage = new HashMap();
                        mapImage.put("s3Link", imageUploader.imageArrayList.get(i).getS3Link());
                        // Only positive ids are sent; images without one carry just their link.
                        if (imageUploader.imageArrayList.get(i).getId() != null && imageUploader.imageArrayList.get(i).getId() > 0) {
                            mapImage.put("id", imageUploader.imageArrayList.get(i).getId());
                        }
                        attchemnt.add(mapImage);
                    }
                }
                // The attachments key is absent when the list is null or empty.
                data.put("attachments", attchemnt);

            }
            // Runs last because it may overwrite bunkName (credit) and paymentData (online) set
            // above.
            setPaymentModeBody(data);
            Call call;
            // Creates when there is no stored expense or it has no id; otherwise updates that id.
            // Both use the truck id in the path.
            if (expense == null || expense.getId() == null) {
                call = RetrofitWebConnector.getConnector(sharedPref).createVehicleMaintenance(truck.getId(), data);

            } else {
                call = RetrofitWebConnector.getConnector(sharedPref).updateVehicleMaintenance(truck.getId(), data, expense.getId());
            }
            // The four overrides below each hide the progress bar; every outcome except success
            // also shows the save button again.
            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(context, false, true, "", "") {
                // Codes 200 and 202 count as success; any other code in the body shows its message
                // as a toast.
                @Override

                protected void onSuccessStatus200(GetFuelExpenseResponse response) {
                    if (isAttached) {
                        // On success the button stays hidden because the sheet is about to be
                        // dismissed.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                // Flags that cached lists need reloading.
                                sharedPref.saveValue("REFRESH_NEED", true);
                                // Only edits send an "updated" event, using the stored expense and
                                // the checked chip.
                                if (expense != null && expense.getId() != null) {
                                    sendEvent("Single Truck Fuel Expense Updated", expense, context, truck, paymentMode.getCheckedChipId());
                                }
                                // null tells the caller to reload rather than use a returned
                                // object.
                                callback.onSelect(null);
                                dismiss();

                            } catch (Exception e) {
                            }
                        } else {
                            // Restores the button so the user can retry.
                            if (isAttached) {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                            }
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }


                }

                // Network failure: the base class handles the error first, then the form becomes
                // usable again.
                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isAttached) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                // Empty body: same recovery as a failure.
                @Override
                protected void onSuccessStatus200Null() {
                    if (isAttached) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                // Non-200 HTTP status: base handling first, then recovery.
                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isAttached) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            // Restores the button if building the body or the call throws.
            progressBar.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Journey mode without a server save: copies the form into the edited expense, or a new one,
     * and returns it.
     */
    private Expenses setObject() {
        if (expense == null)
            expense = new Expenses();
        // The preference value is converted through its text form into a long.
        expense.setFleetOwnerId(Utils.convertStingToLong("" + sharedPref.getValue("FLEET_OWNER_ID", 0)));
        // Stored as a float, unlike the integer sent by createFuelExpenses.
        expense.setAmount(Utils.convertStingToFloat(expensesAmountEt.getText()));
        expense.setFuelQuantity(fuelQuantityEt.getText());
        expense.setRatePerLitre(ratePerLiterEt.getText());
        expense.setKmReading(currentKmReadingEt.getText());
        expense.setTankFilled(passToPartySw.isChecked());
        expense.setExpenseDate(dateCalendar.getTimeInMillis() / 1000);
        expense.setBunkName(dieselePumpNameEt.getText());
        expense.setDisplayName("Fuel Expense");
        expense.setExpenseType("Fuel_Expense");
        expense.setExpenseParentType("fuel");
        expense.setBillable(false);
        // A transaction id is stored only for online payment.
        if (onlineChip.isChecked())
            expense.setPaymentData(transactionIdEt.getText());

        String paymentMode_raw;
        // Same chip-to-label mapping as sendEvent, except that no chip gives "cash" here.
        switch (paymentMode.getCheckedChipId()) {
            case R.id.chip_credit:
                // Shop fields are set only when the payment field shows a name.
                if (!paymentEt.valueTv.getText().toString().isEmpty()) {
                    expense.setShopId(selectedShop.getId());
                    expense.setShopName(selectedShop.getName());
                }
                paymentMode_raw = "credit";
                break;
            case R.id.chip_driver:
                paymentMode_raw = "paid_by_driver";
                break;
            case R.id.chip_online:
                paymentMode_raw = "online";
                break;
            default:
                paymentMode_raw = "cash";
                break;
        }
        expense.setPaymentMethod(paymentMode_raw);
        // The uploader's list is stored as is, including any dummy entries.
        expense.setAttachments(imageUploader.imageArrayList);
        return expense;
    }

    /**
     * Restores the payment chips from a stored expense; called in edit mode after the form fields
     * are filled.
     */
    private void setPaymentData() {
        // The paid-by-driver flag is applied before the method check, so it takes effect even when
        // no method is stored.
        driverChip.setChecked(expense.isPaidByDriver());
        // No stored method leaves the chips as they are.
        if (expense.getPaymentMethod() == null)
            return;
        switch (expense.getPaymentMethod()) {
            case "cash":
                break;
            case "credit":
                // The chip is checked before the shop is rebuilt because the chip listener clears
                // selectedShop and the field text.
                creditChip.setChecked(true);
                // Rebuilds the shop from stored id and name; the third argument is empty.
                selectedShop = new ShopContactItem(expense.getShopId(), expense.getShopName(), "");
                paymentEt.setText(selectedShop.getName());
                break;
            case "online":
                onlineChip.setChecked(true);
                transactionIdEt.setText(expense.getPaymentData());
                break;
            case "paid_by_driver":
                driverChip.setChecked(true);
                break;
        }
    }

    /**
     * Adds the payment keys to the request body according to the checked chip.
     */
    private void setPaymentModeBody(HashMap<String, Object> data) {
        String payment_method;
        // Defaults to false so the key is always present; only the driver chip sets it true.
        data.put("paidByDriver", false);
        switch (paymentMode.getCheckedChipId()) {
            case R.id.chip_credit:
                // Credit with a chosen shop sends the shop id and replaces bunkName with the shop
                // name.
                if (!paymentEt.valueTv.getText().toString().isEmpty()) {
                    data.put("shopId", selectedShop.getId());
                    data.put("bunkName", selectedShop.getName());
                }
                payment_method = "credit";
                break;
            case R.id.chip_driver:
                data.put("paidByDriver", true);
                payment_method = "paid_by_driver";
                break;
            case R.id.chip_online:
                // Online replaces the empty paymentData default only when an id was typed.
                if (!transactionIdEt.inputEt.getText().toString().isEmpty()) {
                    data.put("paymentData", transactionIdEt.inputEt.getText().toString());
                }
                payment_method = "online";
                break;
            default:
                payment_method = "cash";
                break;
        }
        // Always set; "cash" when no credit, driver or online chip is checked.
        data.put("paymentMethod", payment_method);
    }


}
