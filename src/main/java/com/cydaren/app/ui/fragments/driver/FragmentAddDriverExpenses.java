/*
 * Runs the bottom sheet that adds, edits or settles one driver balance entry. The constructor
 * takes the driver, an optional existing entry, a direction flag and an optional balance to
 * settle. onCreateView binds the views, and onViewCreated picks the mode and wires the listeners.
 * A non-blank balance means settlement, and a non-null entry means edit. Save goes through
 * checkDoneButton, then either createTransaction or displayErrors. The reason comes back from a
 * picker activity through onActivityResult, and the isActive flag keeps late network callbacks
 * away from a destroyed fragment.
 */
package com.cydaren.app.ui.fragments.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.DriverTransaction;
import com.cydaren.app.datamodels.reponse.GetDriverTransactionResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectReason;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddPastEmi;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.HashMap;

import javax.annotation.Nullable;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Every view field below is filled by ButterKnife.bind in onCreateView, so none of them can be
 * used before that call.
 */
public class FragmentAddDriverExpenses extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.settle_amount_tv)
    TextView settleAmountTv;
    @BindView(R.id.settled_layout)
    LinearLayout settledLayout;
    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;
    @BindView(R.id.reason_et)
    CustomDropDownNew reasonEt;

    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;
    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    /**
     * Set in onCreateView; it builds the Retrofit connector and stores the refresh flags after a
     * successful save.
     */
    SharedPrefUtils sharedPrefUtils;

    BaseActivity activity;

    /**
     * Cleared in onDestroy; each network callback checks it before touching views or calling
     * dismiss.
     */
    boolean isActive = true;


    //true for plus
    boolean driverToPay = true;

    /**
     * Stays null until a reason is picked, prefilled from an edited entry, or fixed to
     * "Settlement"; while null, checkDoneButton returns false. It is sent as the request's "type".
     */
    String reason = null;


    /**
     * Null means create. A non-null value switches the save to the update endpoint with its id and
     * prefills the form.
     */
    DriverTransaction transaction;
    AddDriverExpensesInterFace listener;
    String driverId;

    /**
     * A non-blank value turns on settlement mode; its sign decides driverToPay and its absolute
     * value is the amount.
     */
    String totalBalance;


    /**
     * Set to the start of today in onViewCreated, then replaced by the edited entry's date or a
     * picked date; createTransaction sends it in seconds.
     */
    Calendar transactionCalendar;


    /**
     * Assigned from getActivity() in onCreateView and used for resources, toasts, intents and
     * tracking.
     */
    Context context;
    Driver driver;


    /**
     * Leaves driverId, transaction, listener, totalBalance and driver null, so the sheet behaves
     * as a plain add with driverToPay true.
     */
    public FragmentAddDriverExpenses() {
    }

    /**
     * onViewCreated can still change driverToPay: settlement recomputes it from the balance sign,
     * and an edited entry's own flag wins over both.
     */
    public FragmentAddDriverExpenses(String driverId, DriverTransaction transaction, AddDriverExpensesInterFace listener, boolean driverToPay, String totalBalance, Driver driver) {
        this.transaction = transaction;
        this.listener = listener;
        this.driverId = driverId;
        this.driver = driver;
        this.driverToPay = driverToPay;

        this.totalBalance = totalBalance;

    }


    /**
     * Only the tint follows validity. The button stays enabled either way, so a tap on an
     * incomplete form still reaches displayErrors.
     */
    private void changeDoneButtonBackground() {

        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Returns an empty object for a null EMI. If a put throws, the keys already added are kept and
     * the exception is swallowed.
     */
    public static JSONObject getEMIObject(EMI emi) {
        JSONObject jsonObject = new JSONObject();
        if (emi != null) {
            try {
                jsonObject.put("emi_amount", emi.getEmiAmount());
                jsonObject.put("emi_status", emi.getStatus());
                jsonObject.put("reminder_date", emi.getReminderDate());
                jsonObject.put("due_date", emi.getDueDate());
                jsonObject.put("financier_name", emi.getFinancierName());
                jsonObject.put("emi_id", emi.getId());
            } catch (Exception e) {
            }

        }

        return jsonObject;
    }

    /**
     * Makes the sheet wrap its content and clears the parent's background. The peek height is set
     * inside view.post because the view is only measured after a layout pass. Setting the peek to
     * the full measured height shows the whole form at once. It is rerun from displayErrors so
     * that added error lines still fit.
     */
    private void scrollAllView() {

        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    /**
     * Starts from getEMIObject and adds the expense fields, then the counts that are non-null,
     * including the static FragmentAddPastEmi.count_of_due_dates. Any exception drops the event
     * silently.
     */
    public static void sendEvent(String eventName, EMI emi, Expenses expenses, Context context, Truck truck, String past_payments_count, String upcoming_count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject = getEMIObject(emi);
            if (expenses != null) {
                jsonObject.put("expense_id", expenses.getId());
                jsonObject.put("amount_paid", expenses.getAmount());
                jsonObject.put("payment_date", expenses.getPaymentDate());


            }
            if (past_payments_count != null)
                jsonObject.put("past_payments_count", past_payments_count);
            if (upcoming_count != null)
                jsonObject.put("upcoming_count", upcoming_count);
            if (FragmentAddPastEmi.count_of_due_dates != null)
                jsonObject.put("count_of_due_dates", FragmentAddPastEmi.count_of_due_dates);
            Utils.trackEvent(context, eventName, jsonObject, null, null, truck);
        } catch (Exception e) {

        }


    }


    /**
     * The amount must be non-empty and parse to more than zero. For example, "0" or an empty field
     * gives false even with a reason chosen. There is no upper cap here; the 1000000 check lives
     * only in displayErrors.
     */
    public boolean checkDoneButton() {

        if (reason == null || amountEt.getText().length() <= 0 || Utils.convertStingToDouble(amountEt.getText()) <= 0)
            return false;
        else
            return true;

    }


    /**
     * Hides the save button behind the progress bar so a second tap cannot send a duplicate
     * request while one is pending.
     */
    public void createTransaction() {

        try {

            progressBar.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);

            HashMap<String, Object> map = new HashMap<>();

            map.put("driverId", driverId);
            map.put("amount", amountEt.getText());
            // The server takes seconds, so the millisecond time is divided by 1000; for example,
            // 86400000 ms is sent as 86400.
            map.put("transactionDate", transactionCalendar.getTimeInMillis() / 1000);
            map.put("description", noteEt.getText());
            map.put("type", reason);
            if (driverToPay)
                map.put("driverToPay", true);
            else
                map.put("driverToPay", false);


            // With no existing entry the map is posted as a new transaction; otherwise the same
            // map updates the entry with that id.
            Call<GetDriverTransactionResponse> call = null;
            if (transaction == null)
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).driver_transaction(map);

            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).driver_transaction_update(map, transaction.getId());

            // Each non-success path brings the save button back, but only while the fragment is
            // still alive.
            call.enqueue(new RetroCustumCallBack<GetDriverTransactionResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverTransactionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccessStatus200Null() {


                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccessStatusNon200(int errorCode, String message) {
                    super.onSuccessStatusNon200(errorCode, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onSuccessStatus200(GetDriverTransactionResponse driverResponse) {

                    // After onDestroy the views and listener must not be touched, so the whole
                    // result is ignored.
                    if (!isActive)
                        return;

                    // The HTTP call already succeeded; the body's own status code decides the
                    // outcome, and both 200 and 202 count as success.
                    if (driverResponse.getStatus().getCode() == 200 || driverResponse.getStatus().getCode() == 202) {

                        progressBar.setVisibility(View.GONE);

                        // These flags tell the trip and ledger screens to reload on their next
                        // visit.
                        sharedPrefUtils.saveValue("REFRESH_NEED_TRIP", true);
                        sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                        // Lets the caller refresh its list. No object is passed back.
                        listener.onSelect(null);


                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("driver_id", driverId);
                            jsonObject.put("amount", amountEt.getText());
                            jsonObject.put("reason", reason);
                            jsonObject.put("description", noteEt.getText());
                            jsonObject.put("transaction_id", driverResponse.getResponse().getId());
                            if (driverToPay)
                                jsonObject.put("driverToPay", "Driver Got");
                            else
                                jsonObject.put("driverToPay", "Driver Gave");

                            jsonObject.put("transaction_date", Utils.getDateList(transactionCalendar.getTimeInMillis()));


                            // The analytics event name follows the mode: settlement when a balance
                            // was given, otherwise add or update by whether an entry was edited.
                            if (totalBalance != null && totalBalance.trim().length() > 0) {
                                jsonObject.put("number_of_transactions", driver.getContactId());

                                jsonObject.put("total_balance", totalBalance);
                                Utils.trackEvent(context, "Settle driver balance", jsonObject, null, null, null);
                            } else {
                                if (transaction == null) {
                                    Utils.trackEvent(context, "Driver balance added", jsonObject, null, null, null);
                                } else {
                                    Utils.trackEvent(context, "Driver balance update", jsonObject, null, null, null);
                                }
                            }


                        } catch (Exception e) {

                        }


                        // dismiss is called only when the sheet is still showing.
                        if (isActive) {
                            if (isVisible())
                                dismiss();
                        }

                    } else {
                        // A body status other than 200 or 202 keeps the sheet open and shows the
                        // server's message as a toast.
                        if (isActive) {
                            progressBar.setVisibility(View.GONE);
                            btnSave.setVisibility(View.VISIBLE);
                        }
                        BaseUtitlity.showToast(context, driverResponse.getStatus().getMessage());
                    }


                }
            });
        } catch (Exception e) {
            e.getMessage();
        }


    }

    /**
     * Called only when checkDoneButton failed, so at least one of these errors applies. The reason
     * error and one amount error can show together. For example, with no reason and 2000000, both
     * the reason error and the over-limit warning appear.
     */
    public void displayErrors() {
        if (reason == null) {
            reasonEt.setErrorEnabled(true);
            reasonEt.setError("Please select reason");
        }

        if (amountEt.getText().trim().length() <= 0) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(context.getResources().getString(R.string.please_enter_amount));
        } else if (Utils.convertStingToFloat(amountEt.getText().trim()) <= 0f) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (amountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) > 1000000) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_warning));
        }
        scrollAllView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 3233 matches the request code used when the reason picker is started. The picked
        // "reason" extra fills the field, clears its error and re-tints save.
        if (requestCode == 3233 && resultCode == Activity.RESULT_OK) {
            reason = data.getExtras().getString("reason");
            reasonEt.setText(reason);
            reasonEt.setErrorEnabled(false);
            changeDoneButtonBackground();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the bottom sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_add_driver_transaction, null);
        ButterKnife.bind(this, view);

        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // The host must be a BaseActivity; its fragment manager shows the date picker.
        activity = ((BaseActivity) context);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets pending network callbacks see that the views are gone.
        isActive = false;
    }

    @Override
    public void onStart() {

        // scrollAllView needs the dialog and view. Any failure there is ignored, and the sheet
        // opens with its default sizing.
        try {
            super.onStart();
            scrollAllView();
        } catch (Exception e) {

        }


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar.setVisibility(View.GONE);

        settledLayout.setVisibility(View.GONE);

        amountEt.setIsPrice();

        // Settlement hides the amount and reason inputs and fixes reason to "Settlement". It
        // takes the balance back to zero: a positive balance (the driver got more than he gave)
        // is settled by what the driver gives, driverToPay false, and a negative one by what he
        // gets. For example "-500" shows 500 with driverToPay true.
        if (totalBalance != null && totalBalance.trim().length() > 0) {
            amountEt.setVisibility(View.GONE);
            reasonEt.setVisibility(View.GONE);
            settledLayout.setVisibility(View.VISIBLE);
            reason = "Settlement";

            // The amount field stays hidden but still holds the settled value, so checkDoneButton
            // and createTransaction read it like a typed amount.
            amountEt.setText(Utils.getPriceWithSymboal("" + Math.abs(Utils.convertStingToFloat(totalBalance))));
            settleAmountTv.setText(Utils.getPriceWithSymboal("" + Math.abs(Utils.convertStingToFloat(totalBalance))));
            settledLayout.setVisibility(View.VISIBLE);
            if (Utils.convertStingToDouble(totalBalance) < 0)
                driverToPay = true;
            else
                driverToPay = false;


        }
        // Logs that the flow started. With a null driver, the exception is caught and the event is
        // skipped.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("driver_id", driverId);
            jsonObject.put("driver-name", driver.getName());
            jsonObject.put("total_balance", totalBalance);
            if (totalBalance != null && totalBalance.trim().length() > 0) {
                jsonObject.put("number_of_transactions", driver.getContactId());
                Utils.trackEvent(context, "Settle driver balance initiated ", jsonObject, null, null, null);
            } else {
                Utils.trackEvent(context, "Update driver balance initiated", jsonObject, null, null, null);
            }
        } catch (Exception e) {
        }

        // When editing, the stored entry's own direction stands. It also sets the title, the hint
        // and the isPlus extra passed to the reason picker.
        if (transaction != null)
            driverToPay = transaction.isDriverToPay();


        // The title and hint follow the final direction. The settlement check below then overrides
        // the title.
        if (driverToPay) {
            titleTv.setText(context.getResources().getString(R.string.add_driver_balance_plus));
            if (transaction != null) {
                titleTv.setText(context.getResources().getString(R.string.edit_driver_balance_plus));
            }
            reasonEt.setEditHinText("Eg: Trip Advance, Driver Payment, Party Payment");

        } else {
            titleTv.setText(context.getResources().getString(R.string.reduce_driver_balance_plus));
            if (transaction != null) {
                titleTv.setText(context.getResources().getString(R.string.edit_reduce_driver_balance_plus));
            }
            reasonEt.setEditHinText("Eg: Fuel Expense, Loading charge, Toll Expense");

        }

        if (totalBalance != null && totalBalance.trim().length() > 0) {
            titleTv.setText(context.getResources().getString(R.string.settle_amount));

        }


        // New entries default to today, cut to the start of the day; edit mode replaces this
        // below.
        transactionCalendar = Calendar.getInstance();
        transactionCalendar.setTimeInMillis(Utils.setCalenderToStart(transactionCalendar));


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Keeps the save tint in step with the amount as the user types.
        amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });
        // Saves only a complete form; otherwise it shows the field errors and resizes the sheet.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton())
                    createTransaction();
                else
                    displayErrors();
            }
        });

        // The read-only reason row is hidden unless the edited entry is tied to a trip or vehicle.
        reasonLayout.setVisibility(View.GONE);


        // On the amount field, Next moves focus to the note and Done hides the keyboard.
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


        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the picker on the current selection with a fresh current Calendar. The
                // picked day is cut to its start before the field is updated.
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar c) {
                        transactionCalendar.setTimeInMillis(Utils.setCalenderToStart(c));
                        dateEt.setText(Utils.getDateList(transactionCalendar.getTimeInMillis()));
                    }
                }, transactionCalendar, Calendar.getInstance(), null, false);

                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });

        reasonEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();


                // isPlus tells the picker which direction the entry goes. The result returns to
                // onActivityResult under request 3233.
                bundle.putBoolean("isPlus", driverToPay);
                Intent intent = new Intent(context, ActivitySelectReason.class);

                intent.putExtras(bundle);
                startActivityForResult(intent, 3233);

            }
        });


        // Edit mode fills the amount, date, reason and note from the entry. The date string is
        // parsed as milliseconds and replaces today's default.
        if (transaction != null) {
            amountEt.setText(Utils.getPriceWithSymboal("" + transaction.getAmount()));
            transactionCalendar.setTimeInMillis(Utils.convertStingToLong(transaction.getTransactionDate()));


            reason = transaction.getDisplayName();
            reasonEt.setText(reason);


            noteEt.setText(transaction.getDescription());

            // An entry linked to a trip or vehicle shows its reason as plain text, and the picker
            // is hidden so the reason cannot be changed.
            if (transaction.getTripInfo() != null || transaction.getVehicleInfo() != null) {
                reasonEt.setVisibility(View.GONE);
                reasonLayout.setVisibility(View.VISIBLE);
                reasonTv.setText(reason);


            }

        }

        // Runs last so the field shows the final date, today or the edited entry's, and the save
        // tint matches any prefilled values.
        dateEt.setText(Utils.getDateList(transactionCalendar.getTimeInMillis()));
        changeDoneButtonBackground();


    }
}
