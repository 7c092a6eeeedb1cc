/*
 * A bottom-sheet form that creates or edits one driver "other" expense for a truck and sends it to
 * the server through Retrofit. The constructor supplies a callback, an optional existing expense,
 * the vehicle id, a preselected type and the truck. onViewCreated wires the field listeners, fills
 * the form in edit mode and then fetches expense types to match the stored one. Each change to
 * amount, type or payment mode re-runs checkDoneButton to tint the save button; a tap on save
 * either posts the form or shows field errors. The isAttached flag, cleared in onDestroy, keeps
 * late network and result callbacks from touching views.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetExpensesTypeResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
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

public class FragmnetAddDriverExpenses extends BottomSheetDialogFragment {
    BaseActivity baseActivity;
    Context context;
    @BindView(R.id.expenses_type_et)
    CustomDropDownNew expensesTypeEt;
    @BindView(R.id.amount_paid_et)
    CustomEditTextNew amountPaidEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    /**
     * Chosen expense date, always normalised to the start of the day. It is created only when a
     * truck is present, and it is sent to the server in seconds.
     */
    Calendar expenseCalendar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * Starts true and is set false in onDestroy. Every network callback and onActivityResult
     * checks it before touching views.
     */
    boolean isAttached = true;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Set from Utils.minimizeFunctionality in onViewCreated; when true, the note field and the
     * image layout are hidden.
     */
    boolean isMinimized =false;

    @BindView(R.id.image_layout)
    LinearLayout imageLayout;
    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;
    private UUID formId = UUID.randomUUID();
    /**
     * Shop picked for the credit mode, set by pickShop or by setPaymentData. Any payment chip
     * change resets it to null, and its id becomes shopId in the request body.
     */
    private ShopContactItem selectedShop;
    Truck truck;

    @SuppressLint("UseCompatLoadingForColorStateLists")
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
     * The form is valid when a type is chosen, the amount is non-blank, above zero and at most
     * 2.5E06 (for example 2500000 passes and 2500001 fails), and, for the credit mode only, a shop
     * name is shown. displayErrors() shows which of these rules failed.
     */
    private boolean checkDoneButton() {
        if (selectedExpenseType != null
                && amountPaidEt.getText().trim().length() > 0
                && Utils.convertStingToFloat(amountPaidEt.getText().trim()) > 0
                && (!(Utils.convertStingToFloat(amountPaidEt.getText().trim()) > 2.5E06F))
                && (paymentMode.getCheckedChipId() != R.id.chip_credit
                || (paymentEt.valueTv.getText() != null && !paymentEt.valueTv.getText().toString().isEmpty()))) {
            return true;
        }

        return false;

    }

    @BindView(R.id.payment_et)
    CustomDropDownNew paymentEt;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.chip_online)
    Chip onlineChip;
    @BindView(R.id.chip_credit)
    Chip creditChip;
    @BindView(R.id.chip_cash)
    Chip cashChip;
    @BindView(R.id.chip_driver)
    Chip driverChip;

    @BindView(R.id.chipgroup_payment_mode)
    ChipGroup paymentMode;
    @BindView(R.id.image_uploader)
    CustomImageUploader imageUploader;
    @BindView(R.id.transaction_id_et)
    CustomEditTextNew transactionIdEt;

    /**
     * Builds the request body from the form and enqueues either a create or an update call. The
     * save button is hidden and the progress bar shown first, so the user cannot submit twice;
     * every failure path below shows the button again.
     */
    private void createFuelExpenses() {
        try {
            btnSave.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> data = new HashMap<>();
            HashMap<String, Object> params = new HashMap<>();
            data.put("vehicleId", vehicleId);
            // Read from shared preferences, with 0 when the key is absent.
            data.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
            // Sent as an int from Utils.convertStingToInt, while validation used the float parse
            // of the same text.
            data.put("amount", Utils.convertStingToInt(amountPaidEt.getText()));
            // Converted from milliseconds to seconds; for example, 86,400,000 ms is sent as
            // 86,400.
            data.put("expenseDate", expenseCalendar.getTimeInMillis() / 1000);
            data.put("description", noteEt.getText());
            data.put("expenseType", selectedExpenseType.getValue());
            // Fixed parent type for every expense saved through this form.
            data.put("expenseParentType", "other");
            ArrayList<HashMap<String, Object>> attachments = new ArrayList<>();
            // Entries flagged isDummy are skipped. An id is added only when it is positive, so
            // already stored images keep their id and new uploads carry only their s3Link. The
            // attachments key is left out when the uploader list is null or empty.
            if (imageUploader.imageArrayList != null && imageUploader.imageArrayList.size() > 0) {
                for (int i = 0; i < imageUploader.imageArrayList.size(); i++) {
                    if (!imageUploader.imageArrayList.get(i).isDummy()) {
                        HashMap<String, Object> image = new HashMap<>();
                        image.put("s3Link", imageUploader.imageArrayList.get(i).getS3Link());
                        if (imageUploader.imageArrayList.get(i).getId() != null && imageUploader.imageArrayList.get(i).getId() > 0) {
                            image.put("id", imageUploader.imageArrayList.get(i).getId());
                        }
                        attachments.add(image);
                    }
                }
                data.put("attachments", attachments);
            }
            // Adds paidByDriver and paymentMethod, plus shopId or paymentData depending on the
            // checked chip.
            setPaymentModeBody(data);
            Call<GetFuelExpenseResponse> call;
            // The update path is taken only when the edited expense has an id. Both URL paths use
            // truck.getId(), while the vehicleId field goes only into the body.
            if (expense != null && expense.getId() != null) {
                call = RetrofitWebConnector.getConnector(sharedPrefs).updateVehicleMaintenance(truck.getId(), data, expense.getId());
            } else
                call = RetrofitWebConnector.getConnector(sharedPrefs).createVehicleMaintenance(truck.getId(), data);
            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse response) {
                    // Statuses 200 and 202 count as success. The callback gets onSelect(null) and
                    // the sheet is dismissed, so the save button is left hidden. An update event
                    // is sent only in edit mode.
                    if (isAttached) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                sharedPrefs.saveValue("REFRESH_NEED", true);
                                if (expense != null && expense.getId() != null) {
                                    sendEvent("Single Truck Driver Expense Updated", response.getResponse(), context,truck);
                                }

                                expenseCallback.onSelect(null);
                                dismiss();


                            } catch (Exception e) {
                            }
                        } else if (isAttached) {
                            // Any other status in the body shows the button again, logs a failure
                            // event and toasts the server message.
                            progressBar.setVisibility(View.GONE);
                            btnSave.setVisibility(View.VISIBLE);
                            sendEvent("Single Truck Add Fuel Expense Failed", expense, context, truck);

                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    // The superclass handles the failure first; this override only restores the
                    // button when the fragment is still alive.
                    super.onFailure(call, t);
                    if (isAttached) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                protected void onSuccessStatus200Null() {
                    if (isAttached) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode,msg);
                    if (isAttached) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }


            });

        } catch (Exception e) {
            // An exception while building or enqueuing the request leaves no callback to restore
            // the UI, so it is done here.
            progressBar.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets a per-field error for each rule that checkDoneButton enforces. Amount rules are checked
     * in order: blank, then not above zero, then above 2.5E06, so only the first failing one
     * shows. For example, "0" shows the greater-than-zero message. Errors are not cleared here;
     * the type and shop pickers clear their own errors when a value is chosen.
     */
    private void displayErrors() {
        if (selectedExpenseType == null) {
            expensesTypeEt.setErrorEnabled(true);
            expensesTypeEt.setError(context.getResources().getString(R.string.please_select_type));
        }
        if (amountPaidEt.getText().trim().length() <= 0) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(context.getResources().getString(R.string.expense_amount_validation));
        } else if (Utils.convertStingToFloat(amountPaidEt.getText().trim()) <= 0) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));

        } else if (amountPaidEt.getText().trim().length() > 0 && (Utils.convertStingToFloat(amountPaidEt.getText().trim()) > 2.5E06F)) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(getResources().getString(R.string.amount_warning));

        }

        // The shop error applies only while the credit chip is checked and the shop field shows no
        // text.
        if ((paymentMode.getCheckedChipId() == R.id.chip_credit) && ((paymentEt.valueTv.getText() == null || paymentEt.valueTv.getText().toString().isEmpty()))
        ) {
            paymentEt.setErrorEnabled(true);
            paymentEt.setError(getString(R.string.shop_name_validation));
        }

    }

    /**
     * Comes from the constructor, from the type picker activity or from the server match in
     * getExpensesTypes.
     */
    ExpensesType selectedExpenseType;
    Long vehicleId;
    /**
     * Null means create mode; when non-null, the form is prefilled and the update call is used.
     */
    Expenses expense;
    AddFuelExpensesInterFace expenseCallback;
    SharedPrefUtils sharedPrefs;

    /**
     * Leaves every field null. With truck null, onViewCreated hides the save button and returns
     * early.
     */
    public FragmnetAddDriverExpenses() {
    }

    public FragmnetAddDriverExpenses(AddFuelExpensesInterFace expenseCallback, final Expenses expense,
                                     Long vehicleId, ExpensesType expensesType, Truck truck) {
        this.expense = expense;
        this.expenseCallback = expenseCallback;
        this.selectedExpenseType = expensesType;
        this.vehicleId = vehicleId;
        this.truck = truck;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9654 && isAttached) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                String expenseTypeStr = data.getExtras().getString("expenses_type");
                if (expenseTypeStr != null) {
                    selectedExpenseType = GsonUtility.getInstance().fromJson(expenseTypeStr, new TypeToken<ExpensesType>() {
                    }.getType());
                    if (selectedExpenseType != null) {
                        expensesTypeEt.setText(selectedExpenseType.getDisplay());
                        expensesTypeEt.setErrorEnabled(false);
                        changeDoneButtonBackground();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife binds the annotated view fields. The host
        // activity must be a BaseActivity, because the cast that follows throws otherwise.
        final View contentView = View.inflate(getContext(), R.layout.fragment_add_driver_expenses, null);
        ButterKnife.bind(FragmnetAddDriverExpenses.this, contentView);
        context=getActivity();
        baseActivity = (BaseActivity) context;
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAttached = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so scrollAllView can configure it here.
        scrollAllView();
    }

    /**
     * Needs both the dialog and the fragment view to exist, since neither getDialog nor getView is
     * null-checked. Making the dialog non-cancelable stops outside taps from closing it. The key
     * listener still dismisses on the back key and returns true so the key is consumed.
     */
    private void scrollAllView() {


        final Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // design_bottom_sheet is the Material bottom sheet container. Its height is set to wrap
        // the content, and the parent is made transparent so only the inflated layout's background
        // shows.
        View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        final View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Expand the sheet to the full measured height of the content
        view.post(() -> {
            final View parent1 = (View) view.getParent();
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1.getLayoutParams());
            final CoordinatorLayout.Behavior behavior = params.getBehavior();

            ((BottomSheetBehavior) behavior).setPeekHeight(view.getMeasuredHeight());
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefs = SharedPrefUtils.getInstance(context);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmnetAddDriverExpenses.this.dismiss();

            }
        });
        // This runs before the truck check, so the flag is set even when the form is left
        // unusable.
        isMinimized = Utils.minimizeFunctionality(context);
        // Without a truck, no listeners are attached and the final tint update at the end of this
        // method is skipped because of the return.
        if (truck == null) {
            btnSave.setVisibility(View.GONE);
            return;
        } else {
            if (expense == null) {
                titleTv.setText(context.getResources().getString(R.string.add_driver_other_expenses));
                // In create mode the event carries only truck data, since sendEvent adds expense
                // properties only for a non-null expense.
                sendEvent("Single Truck Add Driver Expense Initiated", expense, context,truck);
            } else {
                sendEvent("Single Truck Driver Expense Update Initiated", expense, context,truck);
                titleTv.setText(context.getResources().getString(R.string.edit_driver_other_expenses));

            }

            if (truck != null) {

                // Opens the type picker with the isDriverOther flag and the truck as JSON; the
                // choice comes back in onActivityResult.
                expensesTypeEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isDriverOther",true);
                        bundle.putString("truck", GsonUtility.fromObjToStr(truck));
                        Intent i = new Intent(context, ActivitySelectDriverExpenses.class);
                        i.putExtras(bundle);
                        startActivityForResult(i, 9654);
                    }
                });


                // The Next action moves focus to the note field, and Done hides the keyboard.
                // Other actions return false so default handling runs.
                amountPaidEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            noteEt.requestFocusM();
                            return true;
                        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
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

                // Defaults to the start of today. In edit mode this value is later replaced by the
                // stored expense date.
                expenseCalendar = Calendar.getInstance();
                expenseCalendar.setTimeInMillis(Utils.setCalenderToStart(expenseCalendar));
                dateEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the current selection and the present moment to the date sheet.
                        // The picked day is normalised to its start before it is stored and shown.
                        FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                            @Override
                            public void selectedCalender(Calendar calender) {
                                expenseCalendar.setTimeInMillis(Utils.setCalenderToStart(calender));
                                dateEt.setText(Utils.getDateList(expenseCalendar.getTimeInMillis()));
                            }
                        }, expenseCalendar, Calendar.getInstance(),null,false);
                        fragmentDateSelection.show(baseActivity.getSupportFragmentManager(), fragmentDateSelection.getTag());
                    }
                });

                // Any chip change clears the shop text and selectedShop, and removes the stroke
                // from all four chips. Only the checked chip then gets a 1 dp stroke. The null
                // check covers the case where no chip is checked. The switch then decides which
                // extra field shows and replaces the payment field's click handler for that mode.
                paymentMode.setOnCheckedChangeListener((group, checkedId) -> {
                    paymentEt.setText(null);
                    selectedShop = null;
                    creditChip.setChipStrokeWidth(0f);
                    driverChip.setChipStrokeWidth(0f);
                    onlineChip.setChipStrokeWidth(0f);
                    cashChip.setChipStrokeWidth(0f);
                    changeDoneButtonBackground();
                    Chip chip = paymentMode.findViewById(checkedId);
                    if (chip != null)
                        chip.setChipStrokeWidth(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

                    switch (checkedId) {
                        case R.id.chip_driver:
                            transactionIdEt.setVisibility(View.GONE);
                            paymentEt.setVisibility(View.VISIBLE);
                            // The hint shows the truck's driver name, or the mandatory hint when
                            // there is none. Picking a driver in the assignment sheet replaces the
                            // truck, passes it to the callback's onTruck and updates the hint.
                            paymentEt.setHinText((truck.getDriverName() != null) ?
                                    truck.getDriverName() : getString(R.string.driver_name_hint_mandatory));
                            paymentEt.setOnClickListener(v -> {
                                FragmnetAddignDriverToVehicle fragmnetAddignTruckToDriver = new FragmnetAddignDriverToVehicle(truck, new AddTruckInterFace() {
                                    @Override
                                    public void onSelect(Truck vehicle) {
                                        truck = vehicle;
                                        expenseCallback.onTruck(vehicle);
                                        paymentEt.setHinText(vehicle.getDriverName());
                                    }

                                });
                                fragmnetAddignTruckToDriver.show(baseActivity.getSupportFragmentManager(), fragmnetAddignTruckToDriver.getTag());
                            });
                            break;
                        case R.id.chip_credit:
                            transactionIdEt.setVisibility(View.GONE);
                            paymentEt.setVisibility(View.VISIBLE);
                            paymentEt.setHinText(R.string.shop_name_hint_mandatory);
                            // Launches the shop list with the current amount text and selected
                            // type; the chosen shop arrives through pickShop.
                            paymentEt.setOnClickListener(v -> {

                                Intent intent = new Intent(getContext(), ActivityShops.class);
                                Bundle extras = new Bundle();
                                extras.putString("expenseAmount", amountPaidEt.getText());
                                extras.putString("expenseType", expensesTypeEt.getSelectedValue());
                                intent.putExtras(extras);

                                pickShop.launch(intent);

                            });
                            break;
                        // Online payment hides the shop field and shows the transaction id field
                        // instead.
                        case R.id.chip_online:
                            paymentEt.setVisibility(View.GONE);
                            transactionIdEt.setVisibility(View.VISIBLE);
                            break;
                        // Cash, and any unmatched id, hide both extra fields, so only the payment
                        // method goes into the body.
                        case R.id.chip_cash:
                        default:
                            paymentEt.setVisibility(View.GONE);
                            transactionIdEt.setVisibility(View.GONE);
                            break;
                    }
                });

                amountPaidEt.setIsPrice();
                // Every amount edit re-runs validation to update the button tint.
                amountPaidEt.setOnTextChangeInterface(value -> changeDoneButtonBackground());


                // Edit mode prefill. The stored expenseDate is passed to setTimeInMillis as it is.
                // The image uploader gets this expense's id with the "fuel" model name.
                if (expense != null) {
                    expenseCalendar.setTimeInMillis(expense.getExpenseDate());
                    expensesTypeEt.setText(expense.getExpenseName());
                    amountPaidEt.setText(Utils.getPriceWithSymboal("" + expense.getAmount()));
                    noteEt.setText(expense.getDescription());
                    if (expense.getAttachments() != null) {
                        imageUploader.setImages(expense.getAttachments(), true);
                    }
                    imageUploader.setModel("" + expense.getId(), "fuel");
                    // A selected type's display text overrides the expense name set just above.
                    if (selectedExpenseType != null)
                        expensesTypeEt.setText(selectedExpenseType.getDisplay());
                    
                    // This runs after the chip listener is attached, so checking chips in
                    // setPaymentData also sets field visibility.
                    setPaymentData();
                }
                if (isMinimized) {
                    noteEt.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                }
                if (selectedExpenseType != null) {
                    expensesTypeEt.setText(selectedExpenseType.getDisplay());
                }
                dateEt.setText(Utils.getDateList(expenseCalendar.getTimeInMillis()));
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkDoneButton()) {
                            createFuelExpenses();
                        } else {
                            displayErrors();
                            scrollAllView();
                        }
                    }
                });

                // Only in edit mode, the stored type string is matched against the server's type
                // list.
                if (expense != null)
                    getExpensesTypes();
            }
        }
        changeDoneButtonBackground();
    }

    /**
     * Checks driverChip from isPaidByDriver first. A null payment method stops there; otherwise
     * the method string picks the chip. "paid_by_driver" falls through into default after checking
     * the driver chip, and unknown strings change nothing more.
     */
    private void setPaymentData() {
        driverChip.setChecked(expense.isPaidByDriver());

        if (expense.getPaymentMethod()==null)
            return;

        switch (expense.getPaymentMethod()) {

            case "online":
                onlineChip.setChecked(true);
                // The chip is checked first, which makes the transaction field visible through the
                // listener. The id is then filled in, since the listener does not clear that
                // field.
                transactionIdEt.setText(expense.getPaymentData());
                break;
            case "credit":
                creditChip.setChecked(true);
                // The shop must be set after setChecked, because the chip listener clears
                // selectedShop and the shop text when the chip changes.
                selectedShop = new ShopContactItem(expense.getShopId(), expense.getShopName(), "");
                paymentEt.setText(selectedShop.getName());
                break;
            case "paid_by_driver":
                driverChip.setChecked(true);
            default:
                break;
        }
    }

    /**
     * Defaults are paidByDriver false and method "cash", so the cash chip or no chip at all sends
     * "cash". For example, the online chip with "TX1" typed yields paymentMethod "online" and
     * paymentData "TX1", while the credit chip with a shop shown adds shopId from selectedShop.
     */
    private void setPaymentModeBody(HashMap<String, Object> data) {
        data.put("paidByDriver", false);
        String paymentMethod="cash";
        switch (paymentMode.getCheckedChipId()) {
            case R.id.chip_driver:

                data.put("paidByDriver", true);
                paymentMethod = "paid_by_driver";
                break;

            case R.id.chip_credit:

                if (!paymentEt.valueTv.getText().toString().isEmpty()) {
                    data.put("shopId", selectedShop.getId());
                }

                paymentMethod = "credit";

                break;

            case R.id.chip_cash:

                break;
            case R.id.chip_online:

                paymentMethod = "online";
                if (!transactionIdEt.inputEt.getText().toString().isEmpty()) {
                    data.put("paymentData", transactionIdEt.inputEt.getText().toString());
                }

        }
        data.put("paymentMethod", paymentMethod);

    }

    /**
     * Looks for the first type whose value or display equals the expense's stored type, ignoring
     * case; the loop breaks on that match. If nothing matches, selectedExpenseType keeps any
     * earlier value. Non-success statuses are toasted and passed to Utils.onSuccessCode.
     */
    private void getExpensesTypes() {
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).other_expenses_book_expense_types().enqueue(new RetroCustumCallBack<GetExpensesTypeResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetExpensesTypeResponse response) {
                    if (isAttached) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 2002) {
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 2002) {
                                for (int i = 0; i < response.getResponse().size(); i++) {
                                    if (response.getResponse().get(i).getValue().equalsIgnoreCase(expense.getExpenseType()) ||
                                            response.getResponse().get(i).getDisplay().equalsIgnoreCase(expense.getExpenseType())) {
                                        selectedExpenseType = response.getResponse().get(i);
                                        break;
                                    }
                                }
                                if (selectedExpenseType != null) {
                                    expensesTypeEt.setText(selectedExpenseType.getDisplay());
                                }
                            }
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetExpensesTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode,msg);

                }

                @Override
                protected void onSuccessStatus200Null() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds the tracking properties from the expense when one is given, adding one image_N key
     * per attachment; for example, two attachments give image_0 and image_1. With a null value,
     * org.json's put removes the payment method key instead of storing null. Any exception is
     * swallowed, so tracking cannot interrupt the form.
     */
    public static void sendEvent(String action, Expenses expense, Context context,Truck truck) {
        try {
            JSONObject properties = new JSONObject();
            if (expense != null) {
                properties.put("expense_id", expense.getId());
                properties.put("expense_date", expense.getExpenseDate());
                properties.put("expense_amount", expense.getAmount());
                properties.put("expenses_type", expense.getExpenseType());
                if (expense.getAttachments() != null) {
                    for (int i = 0; i < expense.getAttachments().size(); i++)
                        properties.put("image_" + i, expense.getAttachments().get(i).getS3Link());
                }
            }
            properties.put("expense_payment_method", expense != null ? expense.getPaymentMethod() : null);
            Utils.trackEvent(context, action, properties, null,null,truck);
        } catch (Exception e) {
        }
    }

    private void sendEvent(String event) {
    }

    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment starts. On success, the "shopContactResult" extra becomes
     * selectedShop, its name fills the shop field and the shop error is cleared.
     */
    private ActivityResultLauncher<Intent> pickShop = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                    selectedShop = (ShopContactItem) result.getData().getSerializableExtra("shopContactResult");
                    paymentEt.setText(selectedShop.getName());
                    paymentEt.setErrorEnabled(false);

                }
            });

}
