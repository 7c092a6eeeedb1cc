/*
 * Bottom-sheet form that adds a vehicle expense to a journey, or edits one, and can bill it to a
 * party on one of the journey's loads before posting it through Retrofit. onViewCreated wires
 * every view. Expense types come from the config JSON cached in shared preferences. The type is
 * picked in a separate activity whose result returns through onActivityResult, the shop through
 * the pickShop launcher, and the load through the LoadSelectionAdapter callback. The fields
 * expenseTypeCode, load, selectedShop and expenseDate hold these choices, and most changes call
 * changeDoneButtonBackground to recheck checkDoneButton. On save, createTransaction builds a map
 * body, setPaymentModeBody adds the payment fields, and the response callbacks check isActive
 * before they touch views.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.driver.FragmnetAssignDriverToVehicle;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.profit.LoadSelectionAdapter;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Needs a Journey through one of the argument constructors. With the no-argument constructor the
 * journey stays null, and onViewCreated dismisses the sheet at once.
 */
public class FragmentAddTripExpense extends BaseBottomSheetDialogFragment {

    /**
     * Payment method strings. setPaymentModeBody sends them as "paymentMethod", setPaymentData
     * matches them against a saved transaction, and the success callback sends them as
     * "expense_payment_method" in the analytics event.
     */
    public static final String PAYMENT_MODE_CASH = "cash";
    public static final String PAYMENT_MODE_CREDIT = "credit";
    public static final String PAYMENT_MODE_ONLINE = "online";
    public static final String PAYMENT_MODE_DRIVER = "paid_by_driver";
    /**
     * Cast from getActivity() in onCreateView, so the host must be a BaseActivity or the cast
     * throws. Its fragment manager shows the date and driver dialogs.
     */
    BaseActivity hostActivity;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    @BindView(R.id.type_et)
    CustomDropDownNew typeEt;
    @BindView(R.id.deduction_amount_et)
    CustomEditTextNew deductionAmountEt;
    @BindView(R.id.pass_to_party_sw)
    CheckBox passToPartySw;
    @BindView(R.id.amount_chanrged_to_party_et)
    CustomEditTextNew amountChanrgedToPartyEt;
    @BindView(R.id.info_button)
    TextView infoButton;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    Context hostContext;
    @BindView(R.id.disable_glass_layout)
    View glassLayout;
    @BindView(R.id.btn_add_note)
    MaterialButton btnAddNote;
    @BindView(R.id.label_optional)
    TextView optionalLabel;
    @BindView(R.id.image_uploader)
    CustomImageUploader imageUploader;
    @BindView(R.id.payment_et)
    CustomDropDownNew paymentEt;
    @BindView(R.id.chipgroup_payment_mode)
    ChipGroup paymentMode;
    @BindView(R.id.transaction_id_et)
    CustomEditTextNew transactionIdEt;
    @BindView(R.id.chip_driver)
    Chip driverChip;
    @BindView(R.id.chip_cash)
    Chip cashChip;
    @BindView(R.id.chip_credit)
    Chip creditChip;
    @BindView(R.id.chip_online)
    Chip onlineChip;
    @BindView(R.id.til_load)
    TextInputLayout tilLoad;
    @BindView(R.id.load_et)
    AutoCompleteTextView loadEt;
    /**
     * Created once for each fragment instance and sent as "formId" in every create or update body.
     * Repeated saves from the same open form carry the same id.
     */
    private final UUID formId = UUID.randomUUID();
    private LoadSelectionAdapter mAutoCompleteAdapter;
    boolean unusedFlag = false;
    /**
     * Stays true until onDestroy. The type-picker result and every network callback check it
     * first, so a reply that arrives after the sheet is destroyed does not touch its views.
     */
    boolean isActive = true;
    /**
     * Set by the pickShop result or by setPaymentData, and cleared on each payment chip change.
     * Its id becomes "shopId" in the body when the credit chip is checked.
     */
    private ShopContactItem selectedShop;
    String selectedTypeDisplay = "";
    /**
     * Filled from the cached config and sorted by display order. Here it only decides whether
     * tapping the type field opens the picker: an empty list means nothing opens.
     */
    ArrayList<ExpensesType> expenseTypes = new ArrayList<>();
    boolean isMinimized = false;

    /**
     * Registered while the field is initialised, because the AndroidX result API needs
     * registration before the fragment starts. The picked ShopContactItem comes back as the
     * Serializable extra "shopContactResult". Its name fills the payment field, that field's error
     * is cleared, and the save button is rechecked.
     */
    private final ActivityResultLauncher<Intent> pickShop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                selectedShop = (ShopContactItem) result.getData().getSerializableExtra("shopContactResult");
                paymentEt.setText(selectedShop.getName());
                paymentEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        }
    });
    boolean unusedMarketFlag;
    /**
     * Non-null means edit mode. The form is prefilled from it, the update endpoint is used instead
     * of create, and the analytics event names read "edited" rather than "added".
     */
    TripTransaction existingTransaction;
    /**
     * Its refresh() is called after a successful save, before the sheet dismisses.
     */
    AddTripTransactionInterFace transactionListener;
    /**
     * Needed by almost every step: trips for load selection, vehicle id for the endpoint, driver
     * for the driver chip. If it is null in onViewCreated, the sheet dismisses itself.
     */
    private Journey journey;
    /**
     * The load the expense is billed to. It is set by the constructor, by the load dropdown
     * callback, or by checkParty's single-trip pick, and cleared when the party box is unchecked.
     * checkDoneButton fails while the box is checked and this is null.
     */
    private Load load;
    /**
     * Used when the framework recreates the fragment. No journey is set, so the sheet closes in
     * onViewCreated.
     */
    public FragmentAddTripExpense() {
    }
    /**
     * Holds the chosen expense date after it passes through Utils.setCalenderToStart. It is kept
     * in milliseconds here and sent in seconds.
     */
    Calendar expenseDate;
    /**
     * May be null. In that case picking hire-cost or fuel types stays in this form instead of
     * handing off.
     */
    ExpenseTypeSelectionListener expenseTypeListener;

    /**
     * Leaves load null, so the user picks a load, or checkParty picks it when the journey has a
     * single unsettled trip.
     */
    public FragmentAddTripExpense(Journey transactionEntity, AddTripTransactionInterFace transactionListener, TripTransaction existingTransaction, ExpenseTypeSelectionListener expenseTypeListener) {
        this.existingTransaction = existingTransaction;
        this.transactionListener = transactionListener;
        this.journey = transactionEntity;
        this.expenseTypeListener = expenseTypeListener;
    }

    /**
     * Takes a preselected load. The setLoadRelatedViews calls at the end of onViewCreated fill the
     * load field and hint from it.
     */
    public FragmentAddTripExpense(Journey transactionEntity, Load load, AddTripTransactionInterFace transactionListener, TripTransaction existingTransaction, ExpenseTypeSelectionListener expenseTypeListener) {
        this.existingTransaction = existingTransaction;
        this.transactionListener = transactionListener;
        this.journey = transactionEntity;
        this.unusedMarketFlag = unusedMarketFlag;
        this.expenseTypeListener = expenseTypeListener;
        this.load = load;
    }

    /**
     * Assigned in onViewCreated. createTransaction reads the fleet owner id and the connector from
     * it, and the save button that calls createTransaction is also wired there.
     */
    SharedPrefUtils prefUtils;

    /**
     * Receives the result of ActivityTripExpenseSelect, started with request code 9654 from the
     * type field. The pick arrives as JSON in the "expenses_type" extra and Gson decodes it into
     * an ExpensesType. Results that come after onDestroy are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9654 && resultCode == Activity.RESULT_OK) {
            if (!isActive)
                return;
            if (data != null) {
                if (data.getExtras() != null) {
                    String selectedExpenseType = data.getExtras().getString("expenses_type");
                    if (selectedExpenseType != null) {
                        ExpensesType selectedExpenseTypeObject = GsonUtility.getInstance().fromJson(selectedExpenseType, new TypeToken<ExpensesType>() {
                        }.getType());
                        if (selectedExpenseTypeObject != null) {
                            // The box is unchecked on every pick so a previous type's state does
                            // not carry over. Chargeable types show the box and the load field. A
                            // type that is chargeable by default also checks the box, and copies
                            // the expense amount into the party amount, when the journey has at
                            // least one unsettled load.
                            passToPartySw.setChecked(false);
                            if (selectedExpenseTypeObject.isIs_chargeable()) {
                                passToPartySw.setVisibility(View.VISIBLE);
                                tilLoad.setVisibility(View.VISIBLE);
                                if (selectedExpenseTypeObject.isIs_chargeable_default() && journey.atLeastOneLoadUnsettled()) {
                                    passToPartySw.setChecked(true);
                                    if (passToPartySw.isChecked()) {
                                        amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText()));
                                    }
                                }
                            } else {
                                passToPartySw.setVisibility(View.GONE);
                                tilLoad.setVisibility(View.GONE);
                            }
                            typeEt.setErrorEnabled(false);
                            // The code is what is sent as "type" and what checkDoneButton
                            // requires. The display text is only shown.
                            expenseTypeCode = selectedExpenseTypeObject.getValue();
                            typeEt.setText(selectedExpenseTypeObject.getDisplay());
                            selectedTypeDisplay = selectedExpenseTypeObject.getDisplay();
                            deductionAmountEt.requestFocusM();
                            // Applies the box state chosen above. Checked enables the party amount
                            // and may pick the only load. Unchecked zeroes the party amount and
                            // clears the load.
                            checkParty();
                            changeDoneButtonBackground();
                            // Two types, compared without case, leave this form for another flow
                            // and close the sheet. "VEHICLE_HIRE_COST" goes to goToHireTruck when
                            // the journey has a vendor and to gotoTruckUpdate otherwise.
                            // "Fuel_Expense" opens the fuel flow with no card expense.
                            if (expenseTypeListener != null) {
                                if (selectedExpenseTypeObject.getValue()
                                        .equalsIgnoreCase("VEHICLE_HIRE_COST")) {
                                    if (journey.getVendor() != null) {
                                        expenseTypeListener.goToHireTruck();
                                        dismiss();
                                    } else {
                                        expenseTypeListener.gotoTruckUpdate();
                                        dismiss();
                                    }
                                } else if (selectedExpenseTypeObject.getValue()
                                        .equalsIgnoreCase("Fuel_Expense")) {
                                    expenseTypeListener.openFuelModel(null);
                                    dismiss();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hand-off targets for expense types that are entered in other screens instead of this form.
     */
    public interface ExpenseTypeSelectionListener {
        void openFuelModel(Expenses fuelCardExpense);

        void gotoTruckUpdate();

        void goToHireTruck();
    }

    /**
     * Sorts types by ascending display order. Orders 3 and 5 give 3 - 5 = -2, so the type with
     * order 3 comes first.
     */
    public static class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            return (o1.getDisplay_order() - o2.getDisplay_order());
        }
    }

    /**
     * Inflates with no parent and binds the ButterKnife fields before any view is used. It also
     * stores the host context and activity that later steps use.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_add_trip_expense, null);
        ButterKnife.bind(this, v);
        this.hostContext = getActivity();
        this.hostActivity = (BaseActivity) hostContext;
        return v;
    }

    /**
     * Marks the fragment inactive so late callbacks skip their view updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (journey == null) {
            dismiss();
        } else {
            progressBar.setVisibility(View.GONE);
            titleTv.setText(hostContext.getResources().getString(R.string.add_expense));
            typeEt.setHinText(hostContext.getResources().getString(R.string.expense_type));

            // The config JSON is cached under "CONFIG_RESPONSE". With the empty default, no types
            // load, and tapping the type field does nothing.
            String data = SharedPrefUtils.getInstance(hostContext).getValue("CONFIG_RESPONSE", "");

            if (StringUtils.isValidString(data)) {
                Config config = GsonUtility.getInstance().fromJson(data, new TypeToken<Config>() {
                }.getType());
                if (config.getEXPENSE_TYPES() != null) {
                    expenseTypes = config.getEXPENSE_TYPES();
                    Collections.sort(expenseTypes, new FragmentAddTripExpense.CustomComparator());

                }
            }

            // Lists only the journey's trips whose status is not PAYMENT_RECEIVED. Picking one
            // converts the trip DTO into a Load, closes the dropdown, fills the load field and
            // hint, and rechecks the save button.
            mAutoCompleteAdapter = new LoadSelectionAdapter(requireContext(), CollectionUtils.filter(journey.getTrips(),dto -> !Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(dto.getStatus())),
                    (tripStatus, tripDTO) -> {
                        load = Load.fromTripDTO(tripDTO);
                        loadEt.dismissDropDown();
                        setLoadRelatedViews();
                        changeDoneButtonBackground();
                    });
            isMinimized = Utils.minimizeFunctionality(hostContext);

            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View partyAmount = getLayoutInflater().inflate(R.layout.party_amount_hint, null);
                    // Shows the party-amount hint layout in a cancelable tooltip anchored to the
                    // info button and drawn inside the root layout.
                    new Tooltip.Builder(hostContext)
                            .anchor(v, 1)
                            .withTip(new Tooltip.Tip(hostContext.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), hostContext.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), hostContext.getResources().getColor(R.color.colour_336b778c), 4))
                            .autoAdjust(true)
                            .withPadding(10)
                            .content(partyAmount)
                            .cancelable(true)
                            .into(root)
                            .show();
                }
            });

            // Defaults to today. Edit mode replaces this with the saved date further down.
            expenseDate = Calendar.getInstance();
            expenseDate.setTimeInMillis(Utils.setCalenderToStart(expenseDate));

            deductionAmountEt.setHinText(hostContext.getResources().getString(R.string.expense_amount));
            deductionAmountEt.setIsPrice();
            amountChanrgedToPartyEt.setIsPrice();

            prefUtils = SharedPrefUtils.getInstance(hostContext);

            deductionAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        return true;
                    } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(deductionAmountEt.inputEt, hostContext);
                        return true;
                    }
                    return false;
                }
            });
            // Runs after the click has already toggled the box. When it is now checked, the
            // expense amount is copied into the party amount, and checkParty then enables or
            // resets the party fields.
            passToPartySw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passToPartySw.isChecked()) {
                        amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + deductionAmountEt.getText()));
                    }
                    checkParty();
                    changeDoneButtonBackground();
                }
            });

            noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(noteEt.inputEt, hostContext);
                        return true;
                    }
                    return false;
                }
            });
            // Opens the picker with request code 9654, the same code onActivityResult checks.
            // Nothing opens until the config has supplied types.
            typeEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expenseTypes != null && expenseTypes.size() > 0) {
                        Intent intent = new Intent(hostContext, ActivityTripExpenseSelect.class);
                        startActivityForResult(intent, 9654);
                    }
                }
            });

            // changeDoneButtonBackground enables the button in both states, so a tap on an invalid
            // form reaches displayErrors, which marks the failing fields.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkDoneButton()) {
                        createTransaction();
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
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    // If triggered by an enter key, this is the event; otherwise, this is null.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        return true;
                    } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(deductionAmountEt.inputEt, hostContext);
                        return true;
                    }
                    return false;
                }
            });

            noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(noteEt.inputEt, hostContext);
                        return true;
                    }
                    return false;
                }
            });

            // Market journeys have no "paid by driver" option.
            if (journey.isMarketJourney()) {
                driverChip.setVisibility(View.GONE);
            }

            // Each chip change first resets the payment state. It clears the shop and payment
            // text, removes every outline, and rechecks the button. Only then does it outline the
            // checked chip with 1dp converted to pixels, for example 2px at density 2. The chip
            // lookup can return null, so it is guarded.
            paymentMode.setOnCheckedChangeListener((chipGroup, i) -> {
                paymentEt.setText(null);
                selectedShop = null;
                creditChip.setChipStrokeWidth(0);
                driverChip.setChipStrokeWidth(0);
                onlineChip.setChipStrokeWidth(0);
                cashChip.setChipStrokeWidth(0);
                paymentEt.setIconNoNeed(false);
                changeDoneButtonBackground();

                Chip chip = paymentMode.findViewById(i);
                if (chip != null) {
                    chip.setChipStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
                }


                // Driver shows the payment field with the driver's name as its hint. With no name
                // on file, tapping the field opens the assign-driver dialog, whose callback puts
                // the new name in the hint. Credit opens the shop list, passing the amount and
                // type. Online shows the transaction id field. Cash, or no chip, hides both.
                switch (i) {
                    case R.id.chip_driver:
                        transactionIdEt.setVisibility(View.GONE);
                        paymentEt.setVisibility(View.VISIBLE);
                        paymentEt.setHinText(journey.getDriver().getDriverName()!=null?journey.getDriver().getDriverName() : getString(R.string.driver_name_hint_mandatory));
                        if (journey.getDriver().getDriverName()!=null){
                            paymentEt.setIconNoNeed(true);
                            paymentEt.setOnClickListener(null);
                        } else {
                            paymentEt.setOnClickListener(v -> {
                                FragmnetAssignDriverToVehicle dialog = new FragmnetAssignDriverToVehicle(journey,
                                        updatedJourney -> paymentEt.setHinText(updatedJourney.getDriver().getDriverName()));
                                dialog.show(hostActivity.getSupportFragmentManager(), dialog.getTag());
                            });
                        }
                        break;
                    case R.id.chip_credit:
                        transactionIdEt.setVisibility(View.GONE);
                        paymentEt.setVisibility(View.VISIBLE);
                        paymentEt.setHinText(R.string.shop_name_hint_mandatory);
                        paymentEt.setOnClickListener(v -> {
                            Intent intent = new Intent(getContext(), ActivityShops.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("expenseAmount", deductionAmountEt.getText());
                            bundle.putString("expenseType", typeEt.getSelectedValue());
                            pickShop.launch(intent.putExtras(bundle));
                        });
                        break;
                    case R.id.chip_online:
                        paymentEt.setVisibility(View.GONE);
                        transactionIdEt.setVisibility(View.VISIBLE);
                        break;
                    default:
                        paymentEt.setVisibility(View.GONE);
                        transactionIdEt.setVisibility(View.GONE);
                        break;
                }
            });

            // Edit mode prefills the form. It runs after the chip listener is registered, so
            // setPaymentData's chip changes also set the payment field's visibility.
            if (existingTransaction != null) {
                titleTv.setText(hostContext.getResources().getString(R.string.edit_expense));

                if (existingTransaction.getDescription() != null) {
                    btnAddNote.setVisibility(View.GONE);
                    noteEt.setVisibility(View.VISIBLE);
                    optionalLabel.setVisibility(View.VISIBLE);
                    noteEt.setText(existingTransaction.getDescription());
                }
                // Taken from the saved transaction so the form passes validation without opening
                // the type picker again.
                expenseTypeCode = existingTransaction.getTransactionType();

                if (existingTransaction.getExpenseDate() != null && existingTransaction.getExpenseDate() > 0) {
                    // The saved date is in seconds. For example 1,700,000,000 becomes
                    // 1,700,000,000,000 milliseconds. Zero or null keeps today's date.
                    expenseDate.setTimeInMillis(existingTransaction.getExpenseDate() * 1000);
                }

                // Falls back to a display string looked up from the type code when the transaction
                // has no display name.
                if (existingTransaction.getDisplayName() != null) {
                    typeEt.setText((existingTransaction.getDisplayName()));
                } else {
                    String typeCodeDisplay = Utils.getStringValue(expenseTypeCode, hostContext);
                    typeEt.setText(typeCodeDisplay);
                }

                deductionAmountEt.setText(Utils.getPriceWithSymboal("" + existingTransaction.getAmount()));
                if (existingTransaction.getAttachments() != null)
                    imageUploader.setImages(existingTransaction.getAttachments(), true);
                // Checks the saved payment chip and restores the shop name or transaction id.
                setPaymentData();
                // Ties image uploads to this transaction's id under the "trip" model.
                imageUploader.setModel(existingTransaction.getId() + "", "trip");
                sendEvent("Edit expenses initiated");
            } else {
                sendEvent("Add expenses initiated");
            }

            receiveDateEt.setText(Utils.getDateList(expenseDate.getTimeInMillis()));
            receiveDateEt.setText(Utils.getDateList(expenseDate.getTimeInMillis()));
            // The picked day goes through Utils.setCalenderToStart and is written back into
            // expenseDate, so createTransaction sends the last choice.
            receiveDateEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                        @Override
                        public void selectedCalender(Calendar calender) {
                            expenseDate.setTimeInMillis(Utils.setCalenderToStart(calender));
                            receiveDateEt.setText(Utils.getDateList(expenseDate.getTimeInMillis()));
                        }
                    }, expenseDate, Calendar.getInstance(), null, false);
                    fragmentDateSelection.show(hostActivity.getSupportFragmentManager(), fragmentDateSelection.getTag());
                }
            });

            deductionAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {
                    deductionAmountEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });
            // Clears the amount error. While the party box is checked it mirrors each edit into
            // the party amount, or sets "0" when the amount is blank, so the billed amount follows
            // the expense amount.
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
            // Reveals the optional note field. Edit mode shows it already when the transaction has
            // a description.
            btnAddNote.setOnClickListener(view1 -> {
                btnAddNote.setVisibility(View.GONE);
                optionalLabel.setVisibility(View.VISIBLE);
                noteEt.setVisibility(View.VISIBLE);
            });
            // These run after edit data is loaded so the load fields, party box and save button
            // reflect the transaction being edited. The load's views are set again after
            // checkParty, which re-enables the party amount that a settled load locks.
            setLoadRelatedViews();
            checkParty();
            setLoadRelatedViews();
            changeDoneButtonBackground();
            scrollAllView();
        }
    }

    /**
     * A valid form tints the save button with the primary colour, an invalid one with grey. The
     * button stays enabled either way.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * The form is valid only when a type code is set, the amount is non-empty, and the amount is
     * not negative and not above 2,500,000. When the party box is checked, the party amount must
     * not be negative and a load must be chosen. With the credit chip checked, a shop name must be
     * shown. For example, "2600000" parses to 2.6E6 and fails the limit.
     */
    private boolean checkDoneButton() {
        boolean check = true;
        if (expenseTypeCode == null) {
            check = false;
        }

        if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) < 0) {
            check = false;
        }

        if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2.5E06F) {
            check = false;
        }


        if (passToPartySw.isChecked() && Utils.convertStingToFloat(amountChanrgedToPartyEt.getText().trim()) < 0) {
            check = false;
        }

        if (passToPartySw.isChecked() && load == null) {
            check = false;
        }

        if (paymentMode.getCheckedChipId() == R.id.chip_credit && (paymentEt.valueTv.getText() == null || paymentEt.valueTv.getText().toString().isEmpty())) {
            check = false;
        }

        if (deductionAmountEt.getText().isEmpty()) {
            check = false;
        }
        return check;
    }

    /**
     * Checked enables the party amount, shows the load field and attaches the adapter. If the
     * journey has exactly one trip and it is not PAYMENT_RECEIVED, that trip becomes the load at
     * once, while two or more trips wait for the user. Unchecked disables the party amount, sets
     * it to "0", hides the load field, restores its label and clears the load.
     */
    private void checkParty() {
        if (passToPartySw.isChecked()) {
            amountChanrgedToPartyEt.inputEt.setEnabled(true);
            amountChanrgedToPartyEt.setEnabledColor();
            tilLoad.setVisibility(View.VISIBLE);
            loadEt.setAdapter(mAutoCompleteAdapter);
            if (journey.getTrips().size() == 1 && !Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(journey.getTrips().get(0).getStatus())) {
                load = Load.fromTripDTO(journey.getTrips().get(0));
                setLoadRelatedViews();
            }
        } else {
            amountChanrgedToPartyEt.setDisableColor();
            amountChanrgedToPartyEt.inputEt.setEnabled(false);
            amountChanrgedToPartyEt.setText("0");
            tilLoad.setVisibility(View.GONE);
            tilLoad.setHint(R.string.pass_to_party_bill_load_selection_label);
            loadEt.setText("");
            load = null;
        }
    }

    /**
     * Null until a type is picked or edit mode prefills it. While it is null, checkDoneButton
     * fails and displayErrors flags the type field.
     */
    String expenseTypeCode;

    /**
     * Builds the JSON body as a map and posts it: update with the transaction id in edit mode,
     * create otherwise, both keyed by the journey's vehicle id. The date goes as whole seconds,
     * milliseconds divided by 1000. The progress bar shows until a callback or the catch hides it.
     */
    private void createTransaction() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("formId", formId);
            map.put("type", expenseTypeCode);
            map.put("journeyId", journey.getId());
            map.put("amount", deductionAmountEt.getText());
            map.put("description", noteEt.getText());
            map.put("expenseDate", expenseDate.getTimeInMillis()/1000);
            map.put("fleetOwnerId", prefUtils.getValue("FLEET_OWNER_ID", ""));
            map.put("attachments", imageUploader.imageArrayList);

            // The billed amount and trip id go only with a checked box and a chosen load.
            // Otherwise "billableAmount" is sent as null and no "tripId" is sent.
            if (passToPartySw.isChecked() && amountChanrgedToPartyEt.getText().trim().length() >= 0 && load != null) {
                map.put("billableAmount", amountChanrgedToPartyEt.getText());
                map.put("tripId", load.getId());
            } else {
                map.put("billableAmount", null);
            }
            // The same checked state is sent under both keys, "isBillable" and "billable".
            map.put("isBillable", passToPartySw.isChecked());
            map.put("billable", passToPartySw.isChecked());

            setPaymentModeBody(map);
            Call<CreateTripTransactionResponse> call = null;
            if (existingTransaction != null) {
                call = RetrofitWebConnector.getConnector(prefUtils).updateVehicleExpense(journey.getVehicle().getVehicleId(), map, existingTransaction.getId());
            } else {
                call = RetrofitWebConnector.getConnector(prefUtils).createVehicleExpense(journey.getVehicle().getVehicleId(), map);
            }
            call.enqueue(new RetroCustumCallBack<CreateTripTransactionResponse>(hostContext, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTripTransactionResponse response) {
                    if (isActive) {
                        try {
                            // Both 200 and 202 count as success. The success path sets
                            // "REFRESH_NEED" in preferences, tracks an analytics event, hides the
                            // progress bar, refreshes the listener and dismisses if the sheet is
                            // still visible.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                prefUtils.saveValue("REFRESH_NEED", true);
                                // Analytics failures are caught here and ignored, so they never
                                // block the refresh and dismiss below.
                                try {
                                    JSONObject eventJson = new JSONObject();
                                    eventJson.put("amount", deductionAmountEt.getText());
                                    eventJson.put("note", noteEt.getText());
                                    eventJson.put("type", expenseTypeCode);
                                    if(load != null) {
                                        eventJson.put("balance_pending", load.getPendingBalance());
                                    }
                                    String paymentModeString;
                                    // Uses the same chip-to-string mapping as setPaymentModeBody,
                                    // with cash when no chip matches.
                                    switch (paymentMode.getCheckedChipId()){
                                        case R.id.chip_cash:
                                            paymentModeString = PAYMENT_MODE_CASH;
                                            break;
                                        case R.id.chip_credit:
                                            paymentModeString = PAYMENT_MODE_CREDIT;
                                            break;
                                        case R.id.chip_online:
                                            paymentModeString = PAYMENT_MODE_ONLINE;
                                            break;
                                        case R.id.chip_driver:
                                            paymentModeString = PAYMENT_MODE_DRIVER;
                                            break;
                                        default:
                                            paymentModeString = PAYMENT_MODE_CASH;
                                    }

                                    eventJson.put("expense_payment_method", paymentModeString);

                                    // Events go out only when a load is set, because the Trip
                                    // record is built from the journey and that load.
                                    if (load != null) {
                                        if (existingTransaction != null) {
                                            Utils.trackEvent(context, "STP expenses edited", eventJson, Trip.fromJourneyLoad(journey, load), null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP expenses added", eventJson, Trip.fromJourneyLoad(journey, load), null, null);
                                        }
                                    }
                                } catch (Exception e) {

                                }

                                progressBar.setVisibility(View.GONE);

                                transactionListener.refresh();

                                if (isActive && isVisible()) {
                                    dismiss();
                                }
                            } else {
                                // The server's status message is shown as a toast, and the sheet
                                // stays open so the user can retry.
                                progressBar.setVisibility(View.GONE);
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        } catch (Exception er) {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, er.toString());
                        }
                    }
                }

                // The super call runs first. The progress bar is hidden only while the fragment is
                // still active.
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
                protected void onSuccessStatusNon200(int status, String msg) {
                    super.onSuccessStatusNon200(status, msg);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            BaseUtitlity.showToast(hostContext, e.toString());
        }
    }

    /**
     * Marks the fields that fail checkDoneButton's rules. For the amount it shows one message,
     * checked in order: empty, then negative, then above 2,500,000.
     */
    private void displayErrors() {
        if (expenseTypeCode == null) {
            typeEt.setErrorEnabled(true);
            typeEt.setError(hostContext.getResources().getString(R.string.please_select_type));
        }

        if (deductionAmountEt.getText().trim().length() <= 0) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(hostContext.getResources().getString(R.string.expense_amount_validation));
        } else if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) < 0) {
            deductionAmountEt.setErrorEnabled(true);
            deductionAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (deductionAmountEt.getText().trim().length() > 0) {
            if (Utils.convertStingToFloat(deductionAmountEt.getText().trim()) > 2.5E06F) {
                deductionAmountEt.setErrorEnabled(true);
                deductionAmountEt.setError(getResources().getString(R.string.amount_warning));
            }
        }


        if (passToPartySw.isChecked() && Utils.convertStingToFloat(amountChanrgedToPartyEt.getText().trim()) < 0) {
            amountChanrgedToPartyEt.setErrorEnabled(true);
            amountChanrgedToPartyEt.setError(hostContext.getResources().getString(R.string.please_enter_amount));
        }

        // The credit chip needs a shop name in the payment field, which only a pickShop result or
        // edit prefill provides.
        if (paymentMode.getCheckedChipId() == R.id.chip_credit && (paymentEt.valueTv.getText() == null || paymentEt.valueTv.getText().toString().isEmpty())) {
            paymentEt.setErrorEnabled(true);
            paymentEt.setError(getString(R.string.shop_name_validation));
        }

        scrollAllView();
    }

    /**
     * Sends an analytics event named "STP " plus the title, with vehicle and driver details. Trip
     * and customer fields are added only when a load is set. Any exception, for example from a
     * missing customer or driver, is swallowed so the form still opens.
     */
    private void sendEvent(String title) {
        try {
            JSONObject eventJson = new JSONObject();
            if(load != null) {
                eventJson.put("trip_id", load.getId());
                eventJson.put("customer_name", load.getCustomer().getName());
                eventJson.put("customer_mobile_number", load.getCustomer().getMobileNumber());
            }
            eventJson.put("vehicle_number", journey.getVehicle().getVehicleNumber());
            eventJson.put("driver-name", journey.getDriver().getDriverName());
            eventJson.put("driver-number", journey.getDriver().getDriverNumber());

            Utils.trackEvent(hostContext, "STP " + title, eventJson, Trip.fromJourneyLoad(journey, load), null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing without a load. It shows the load's customer name without opening the dropdown
     * filter and sets the hint to "start - end" with Locale.ROOT. For an edited transaction that
     * is billable, or whose parent type is "CHARGES", it checks the box, shows the load field and
     * restores the billed amount. It also locks both amount inputs when that load's payment is
     * received.
     */
    private void setLoadRelatedViews(){
        if (load == null) return;

        loadEt.setText(load.getCustomer().getName(), false);
        tilLoad.setHint(String.format(Locale.ROOT,"%s - %s",load.getStartLocation(),load.getEndLocation()));
        if (existingTransaction != null && (existingTransaction.isBillable() || StringUtils.compareCaseInsensitive(existingTransaction.getTransactionParentType(),"CHARGES"))) {
            passToPartySw.setChecked(true);
            tilLoad.setVisibility(View.VISIBLE);
            if (existingTransaction.getBillableAmount() != null) {
                amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal(existingTransaction.getBillableAmount() + ""));
            }
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus())) {
                deductionAmountEt.inputEt.setEnabled(false);
                amountChanrgedToPartyEt.inputEt.setEnabled(false);
            }
        }

        // A load whose payment is received cannot have its billing toggled, but any other load
        // can.
        if (load.getTripStatus() != null && Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus())) {
            passToPartySw.setEnabled(false);
        } else {
            passToPartySw.setEnabled(true);
        }
    }
    /**
     * Called only in edit mode. The driver chip is set from isPaidByDriver first. Each chip is
     * checked before the shop is assigned, because the chip listener clears selectedShop and the
     * payment text when the chip changes.
     */
    private void setPaymentData() {

        driverChip.setChecked(existingTransaction.isPaidByDriver());

        // A Java switch on a null String throws, so a transaction with no method keeps only the
        // driver chip state.
        if (existingTransaction.getPaymentMethod() == null){
            return;
        }

        // The case labels are the class's string constants, as Java requires constant labels. Cash
        // checks no chip, and unknown methods leave the chips as they are.
        switch (existingTransaction.getPaymentMethod()){
            case PAYMENT_MODE_CASH:
                break;
            case PAYMENT_MODE_CREDIT:
                creditChip.setChecked(true);
                selectedShop = new ShopContactItem(existingTransaction.getShopId(), existingTransaction.getShopName(), "");
                paymentEt.setText(selectedShop.getName());
                break;
            case PAYMENT_MODE_DRIVER:
                driverChip.setChecked(true);
                break;
            case PAYMENT_MODE_ONLINE:
                onlineChip.setChecked(true);
                transactionIdEt.setText(existingTransaction.getPaymentData());
                break;
        }
    }

    /**
     * Starts from "paidByDriver" false and method "cash", which also covers no chip being checked.
     * For example, the online chip with "TX1" typed adds "paymentMethod" "online" and
     * "paymentData" "TX1".
     */
    private void setPaymentModeBody(HashMap<String, Object> body){
        body.put("paidByDriver", false);

        String payment_mode = PAYMENT_MODE_CASH;
        switch (paymentMode.getCheckedChipId()){
            case R.id.chip_driver:
                payment_mode = PAYMENT_MODE_DRIVER;
                body.put("paidByDriver",true);
                break;
            case R.id.chip_credit:
                payment_mode = PAYMENT_MODE_CREDIT;
                // "shopId" is added only when the payment field shows a name. Both the pickShop
                // result and edit prefill set that name together with selectedShop.
                if (!paymentEt.valueTv.getText().toString().isEmpty()) {
                    body.put("shopId", selectedShop.getId());
                }
                break;
            case R.id.chip_online:
                payment_mode = PAYMENT_MODE_ONLINE;
                if (!transactionIdEt.inputEt.getText().toString().isEmpty()){
                    body.put("paymentData", transactionIdEt.inputEt.getText().toString());
                }
                break;
        }
        body.put("paymentMethod", payment_mode);
    }

}
