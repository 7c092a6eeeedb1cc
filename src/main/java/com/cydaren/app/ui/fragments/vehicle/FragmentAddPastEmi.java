/*
 * Shows a bottom-sheet form that records one EMI payment for a vehicle: adding a past payment,
 * editing an existing expense, or marking one given due date paid. onCreateView binds the views
 * and takes the host activity and preferences. onViewCreated wires the listeners and prefills the
 * fields from whichever of expense, the prefilled values or markPaidDate were passed, then
 * getDueonDates loads the pending due dates and may apply a server default. The chosen due date
 * lives in emiDateMillis and the payment date in calendar; the date picker, the server default and
 * onActivityResult all write to them. The active flag, cleared in onDestroy, keeps late network
 * callbacks from touching the views.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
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
import com.cydaren.app.datamodels.CalendarDate;
import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetPastEmiResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityCustomDropDown;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Fields are package-visible so the binding class in the same package can assign the views
 * directly when ButterKnife.bind runs in onCreateView.
 */
public class FragmentAddPastEmi extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.emi_date_et)
    CustomDropDownNew emiDateEt;
    @BindView(R.id.amount_paid_et)
    CustomEditTextNew amountPaidEt;
    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * Set in onCreateView from getActivity; every later toast, resource lookup and network
     * callback uses it.
     */
    Context context;
    /**
     * The same host cast to BaseActivity, needed for its support fragment manager when the date
     * picker is shown; a host of any other type makes the cast in onCreateView throw.
     */
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Payment date, sent as expenseDate; it starts at the value Utils.setCalenderToStart gives for
     * now and is overwritten by the picker, an edited expense, the server default or a chosen due
     * date.
     */
    Calendar calendar;
    /**
     * True until onDestroy; network callbacks check it before touching views, since a reply can
     * arrive after the sheet is gone.
     */
    boolean active = true;
    /**
     * Pending due dates from the server; it starts empty, so the picker reports no dates until
     * getDueonDates succeeds, and its order must match dueDateLabels because the picker returns
     * only a position.
     */
    ArrayList<CalendarDate> emiDates = new ArrayList<>();
    /**
     * Rebuilt on every gotoDueDate call, one label per entry of emiDates in the same order.
     */
    ArrayList<String> dueDateLabels;
    String vehicleId;
    Expenses expense;
    /**
     * A non-blank markPaidDate switches the sheet to marking that single due date paid;
     * prefilledAmount and defaultEmiDate are read only when no expense is given.
     */
    String markPaidDate, prefilledAmount, defaultEmiDate;
    /**
     * Static, so it is shared by all instances: it holds the due-date count as text once the list
     * loads and is reset to null in onDestroy.
     */
    public static String count_of_due_dates;
    /**
     * Chosen due date in milliseconds; 0 means none is chosen, which checkDoneButton and
     * displayErrors treat as missing.
     */
    long emiDateMillis = 0;
    AddDriverExpensesInterFace listener;
    EMI emi;
    Truck truck;

    /**
     * Leaves every argument field null, so the sheet opens in the add-past-payment case with no
     * vehicle id, expense or listener.
     */
    public FragmentAddPastEmi() {
    }

    /**
     * Only stores the arguments; nothing is read until onViewCreated, after the views exist.
     */
    @SuppressLint("ValidFragment")
    public FragmentAddPastEmi(String vehicleId, Expenses expense, AddDriverExpensesInterFace listener, String markPaidDate, String prefilledAmount, String defaultEmiDate, EMI emi, Truck truck) {
        this.listener = listener;
        this.vehicleId = vehicleId;
        this.expense = expense;
        this.markPaidDate = markPaidDate;
        this.prefilledAmount = prefilledAmount;
        this.defaultEmiDate = defaultEmiDate;
        this.emi = emi;
        this.truck = truck;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and binds the annotated fields; context and activity are taken
        // here, so they are null before this runs.
        View contentView = View.inflate(getContext(), R.layout.fragmnet_add_past_emi, null);
        ButterKnife.bind(this, contentView);
        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        activity = (BaseActivity) context;
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so any request callback still in flight skips its view updates.
        active = false;
        count_of_due_dates = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because it needs both getDialog and getView, which exist only once the dialog
        // is created and the view inflated.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar shows only while a save request is running.
        progressBar.setVisibility(View.GONE);
        amountPaidEt.setIsPrice();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        calendar = Calendar.getInstance();
        // The payment date goes through Utils.setCalenderToStart before it is shown or sent.
        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Valid input sends the request, while invalid input only marks the fields, so the
                // two checks must test the same conditions.
                if (checkDoneButton()) {
                    createProduct();
                } else {
                    displayErrors();
                }


            }
        });

        amountPaidEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action hides the keyboard and is consumed; any other action falls
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(amountPaidEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        emiDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDueDate();
            }
        });

        // Shows today's normalised date until a prefill, the server default or the picker replaces
        // it.
        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection fragmnetDatePicker = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar date) {
                        // A picked date goes through the same normalisation as the initial one, so
                        // the sent expenseDate follows one rule.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(date));
                        dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                    }
                }, calendar, Calendar.getInstance(), null, false);

                fragmnetDatePicker.show(activity.getSupportFragmentManager(), fragmnetDatePicker.getTag());
            }
        });
        // Edit case: the expense supplies the due date and the amount, and the payment date too if
        // it is present and positive; otherwise the payment date stays today.
        if (expense != null) {
            emiDateMillis = Utils.convertStingToLong(expense.getEmiDate());
            if (expense.getExpenseDate() != null && expense.getExpenseDate() > 0) {
                this.calendar.setTimeInMillis(expense.getExpenseDate());
                dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            }
            emiDateEt.setText(Utils.getDateList(emiDateMillis));
            amountPaidEt.setText(Utils.getPriceWithSymboal("" + expense.getAmount()));
        } else {
            // Add case: only non-blank prefilled values are applied, so a null or blank one leaves
            // its field empty and emiDateMillis at 0.
            String amount = prefilledAmount;
            if (amount != null && amount.trim().length() > 0) {
                amountPaidEt.setText(Utils.getPriceWithSymboal("" + prefilledAmount));
            }
            String date = defaultEmiDate;
            if (date != null && date.trim().length() > 0) {
                emiDateMillis = Utils.convertStingToLong(defaultEmiDate);
                emiDateEt.setText(Utils.getDateList(emiDateMillis));
            }
        }

        // A non-blank markPaidDate overrides any due date set above and hides the due-date field,
        // since that date is fixed and shown in the title instead.
        String date = markPaidDate;
        if (date != null && date.trim().length() > 0) {
            emiDateEt.setVisibility(View.GONE);
            emiDateMillis = Utils.convertStingToLong(markPaidDate);
            titleTv.setText("EMI " + Utils.getDateList(emiDateMillis));
            FragmentAddEmi.sendEvent("Single Truck EMI Mark Paid Initiated", emi, expense, context, truck, null, null);
        } else {
            // Without markPaidDate, the title and event name depend only on whether an expense is
            // being edited.
            if (expense == null) {
                titleTv.setText(context.getResources().getString(R.string.add_past_paymnet));
                FragmentAddEmi.sendEvent("Single Truck EMI Add Past Payment Initiated", emi, expense, context, truck, null, null);
            } else {
                titleTv.setText(context.getResources().getString(R.string.edit_past_paymnet));
                FragmentAddEmi.sendEvent("Single Truck EMI Edit Past Payment Initiated", emi, expense, context, truck, null, null);
            }
        }
        // The request is asynchronous, so its reply lands after the prefill above; in the add case
        // with no markPaidDate, its default due date then replaces defaultEmiDate and moves the
        // payment date as well.
        getDueonDates();

    }


    /**
     * This checks that a due date is set and that the amount text is non-empty and greater than
     * zero, matching what displayErrors flags.
     */
    private boolean checkDoneButton() {
        // Example: the text "0" passes the length test but parses to 0 and fails the third test; a
        // due date left at 0 fails the first test.
        if (emiDateMillis <= 0 ||
                amountPaidEt.getText().trim().length() <= 0 ||
                Utils.convertStingToFloat(amountPaidEt.getText().trim()) <= 0) {
            return false;
        }
        return true;
    }


    /**
     * Turns the form into a request and hides the save button while it runs, restoring it on each
     * failure path; the call is queued, so this returns before any reply.
     */
    private void createProduct() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("vehicleId", vehicleId);
            hashMap.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // The amount passes through Utils.convertStingToInt, so it is sent as an int.
            hashMap.put("amount", Utils.convertStingToInt(amountPaidEt.getText()));
            // Both dates are sent in whole seconds: integer division drops the remainder, so
            // 90,500 ms becomes 90.
            hashMap.put("emiDate", emiDateMillis / 1000);
            hashMap.put("expenseDate", calendar.getTimeInMillis() / 1000);
            hashMap.put("expenseParentType", "emi");

            Call<GetFuelExpenseResponse> call;
            // An expense with an id is updated under that id; an add, or an expense with no id,
            // creates a new record.
            if (expense != null && expense.getId() != null) {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_vendor_expense(hashMap, "" + expense.getId());
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_vendor_expense(hashMap);
            }
            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse getVendorResponse) {
                    if (active) {
                        // The body's own status code decides the outcome: 200 and 202 count as
                        // success, and any other code shows the server message and brings the save
                        // button back.
                        if (getVendorResponse.getStatus().getCode() == 200||getVendorResponse.getStatus().getCode() == 202) {

                            progressBar.setVisibility(View.GONE);
                            // Stores REFRESH_NEED as true, so whatever reads that key sees that
                            // stored data changed.
                            sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            // In the mark-paid case two events fire: the completion event here,
                            // and then the added or updated event below.
                            if (markPaidDate != null && markPaidDate.trim().length() > 0) {
                                FragmentAddEmi.sendEvent("Single Truck EMI Mark Paid Completed", emi, getVendorResponse.getResponse(), context, truck, null, null);

                            }
                            if (expense != null) {
                                FragmentAddEmi.sendEvent("Single Truck EMI Past Payment Updated", emi, getVendorResponse.getResponse(), context, truck, null, null);
                            } else {
                                FragmentAddEmi.sendEvent("Single Truck EMI Past Payment Added", emi, getVendorResponse.getResponse(), context, truck, null, null);
                            }
                            if (listener != null) {
                                // Tells the caller the save finished; the argument passed is
                                // always null here.
                                listener.onSelect(null);
                            }

                            // Dismisses only while still active and visible, so a sheet that is
                            // already gone is left alone.
                            if (active && isVisible()) {
                                dismiss();
                            }

                        } else {
                            if (active) {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                            }
                            BaseUtitlity.showToast(context, getVendorResponse.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int errorCode, String errorBody) {
                    // The base handler runs first, then the button comes back so the user can try
                    // again.
                    super.onSuccessStatusNon200(errorCode, errorBody);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetFuelExpenseResponse> call, @NonNull Throwable t) {
                    super.onFailure(call, t);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            String Error = e.getMessage();
        }
    }


    private void displayErrors() {
        // These checks mirror checkDoneButton; each bad field gets its own message, and both
        // fields can be flagged at once.
        if (emiDateMillis <= 0) {
            emiDateEt.setErrorEnabled(true);
            emiDateEt.setError("Select EMI Date");
        }
        if (amountPaidEt.getText().trim().length() <= 0) {
            amountPaidEt.setErrorEnabled(true);
            amountPaidEt.setError(context.getResources().getString(R.string.please_enter_amount));
        } else
            //check amount is actually 0 or not
            if (Utils.convertStingToFloat(amountPaidEt.getText().trim()) <= 0) {
                amountPaidEt.setErrorEnabled(true);
                amountPaidEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));

            }

        // Re-runs the sheet sizing so the peek height is measured again with the error text
        // included.
        scrollAllView();
    }


    /**
     * Loads the vehicle's pending due dates into emiDates for the picker; the server default is
     * applied only when neither markPaidDate nor expense was given.
     */
    private void getDueonDates() {
        try {
            Call<GetPastEmiResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).pending_emi_dates(vehicleId);

            call.enqueue(new RetroCustumCallBack<GetPastEmiResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPastEmiResponse getVendorResponse) {
                    if (active) {
                        if (getVendorResponse.getStatus().getCode() == 200 ||getVendorResponse.getStatus().getCode() == 202) {
                            emiDates = getVendorResponse.getResponse().getEmiDates();
                            count_of_due_dates = "" + emiDates.size();
                            // Example: when adding with no mark-paid date, a default that converts
                            // to a positive value sets both the due date and the payment date; a
                            // value converting to 0 or less still overwrites emiDateMillis but
                            // leaves both fields' text unchanged.
                            if (markPaidDate == null && expense == null && getVendorResponse.getResponse().getDefaultValue() != null) {
                                emiDateMillis = Utils.convertStingToLong(getVendorResponse.getResponse().getDefaultValue());
                                if (emiDateMillis > 0) {
                                    emiDateEt.setText(Utils.getDateList(emiDateMillis));
                                    // The payment date takes the due date's value as is, without
                                    // the normalisation used for picked dates.
                                    calendar.setTimeInMillis(emiDateMillis);
                                    dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                                }
                            }
                        } else {

                            BaseUtitlity.showToast(context, getVendorResponse.getStatus().getMessage());
                        }
                    }

                }

                // No failure path here changes emiDates, so the picker keeps its earlier list or
                // reports that there are no dates.
                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                public void onFailure(@NonNull Call<GetPastEmiResponse> call, @NonNull Throwable t) {
                    super.onFailure(call, t);

                }

                @Override
                protected void onSuccessStatusNon200(int errorCode, String errorBody) {
                    super.onSuccessStatusNon200(errorCode, errorBody);
                }


            });
        } catch (Exception e) {
            String Error = e.getMessage();
        }
    }

    /**
     * Builds the labels and opens the dropdown screen; the choice comes back in onActivityResult
     * under request code 9898, which both methods must share.
     */
    private void gotoDueDate() {
        dueDateLabels = new ArrayList<>();
        FragmentAddEmi.sendEvent("Single Truck EMI Past Payment Due Date List", emi, expense, context, truck, null, null);

        // Guards a null list as well as an empty one.
        if (emiDates != null && emiDates.size() > 0) {
            for (int i = 0; i < emiDates.size(); i++) {
                dueDateLabels.add(Utils.getDateList(Utils.convertStingToLong(emiDates.get(i).getDate())));
            }
        }

        // With no labels, the field shows an error instead of opening an empty list.
        if (dueDateLabels.size() > 0) {
            emiDateEt.setErrorEnabled(false);
            Bundle mBundle = new Bundle();
            mBundle.putString("hint_text", "Select EMI Date");
            mBundle.putStringArrayList("values_list", dueDateLabels);
            Intent mIntent = new Intent(context, ActivityCustomDropDown.class);
            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, 9898);

        } else {
            emiDateEt.setErrorEnabled(true);
            emiDateEt.setError("No Emi dates");

        }
    }


    /**
     * Needs the dialog and the fragment view, so it is valid only from onStart on; displayErrors
     * calls it again to resize the sheet.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        // Taps outside no longer dismiss the sheet; the key listener below lets the back key still
        // close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
//this part is needed for detecting click on the back button
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet1 = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet1.getLayoutParams();
        // The sheet height follows its content, and the parent is made transparent behind it.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));


        // Posted so it runs after layout, when getMeasuredHeight is known; a peek height equal to
        // the full content height lets the collapsed sheet show every field.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();

            CoordinatorLayout.Behavior behavior = params.getBehavior();

            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the due-date request with an OK result is handled; a position of -1 means no
        // selection came back.
        if (requestCode == 9898 && resultCode == Activity.RESULT_OK) {
            int pos = data.getIntExtra("selected_pos", -1);
            // The bounds check uses dueDateLabels, which was built from emiDates in the same
            // order, so pos indexes both lists.
            if (pos > -1 && dueDateLabels.size() > pos) {
                emiDateMillis = Utils.convertStingToLong(emiDates.get(pos).getDate());
                emiDateEt.setText(Utils.getDateList(emiDateMillis));
                emiDateEt.setErrorEnabled(false);
                FragmentAddEmi.sendEvent("Single Truck EMI Past Payment Due Date Selected", emi, expense, context, truck, null, null);
                // Choosing a due date also moves the payment date to it, replacing any earlier
                // pick.
                calendar.setTimeInMillis(emiDateMillis);
                dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            }
        }
    }
}
