/*
 * Shows a bottom sheet for adding a truck's EMI or editing an existing one, saves it through the
 * web connector and tells the caller to reload. When the view is created, the due-date calendar is
 * fetched. Tapping the due-on field or the reminder button turns those dates into a string list
 * and opens the shared drop-down activity, and onActivityResult maps the picked row back to
 * dueDate and reminderDate. On save, checkDoneButton decides whether createProduct sends a create
 * or edit request or displayErrors marks the bad fields. Analytics events go out at start, success
 * and failure, and isActive stops late network replies from touching views after destroy.
 */
package com.cydaren.app.ui.fragments.vehicle;

import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.datamodels.CalendarDate;
import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetCalenderDateResponse;
import com.cydaren.app.datamodels.reponse.GetEMIBookResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityCustomDropDown;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The EMI, truck id, truck and listener arrive only through the four-argument constructor; none of
 * them is put in the arguments bundle.
 */
public class FragmentAddEmi extends BottomSheetDialogFragment {

    Context context;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.days_value_button)
    MaterialRippleLayout daysValueButton;
    @BindView(R.id.days_value_tv)
    TextView daysValueTv;
    @BindView(R.id.document_name_et)
    CustomEditTextNew documentNameEt;
    @BindView(R.id.due_on_et)
    CustomDropDownNew dueOnEt;
    @BindView(R.id.emi_amount_et)
    CustomEditTextNew emiAmountEt;
    @BindView(R.id.pass_to_party_sw)
    SwitchMaterial passToPartySw;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.reminder_layout)
    LinearLayout reminderLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Cleared in onDestroy; every network callback checks it before touching views.
     */
    boolean isActive = true;
    SharedPrefUtils prefs;
    /**
     * Filled by getDueonDates and empty until then, so a picker opened before the reply shows the
     * not-available error.
     */
    ArrayList<CalendarDate> calendarDates = new ArrayList<>();
    /**
     * Rebuilt by each picker call, so its size is the bound onActivityResult checks for the list
     * that was last shown.
     */
    ArrayList<String> dueDisplayList;
    /**
     * The calendar entries not hidden from the reminder list, kept in the same order as the
     * reminder picker's rows.
     */
    ArrayList<CalendarDate> reminderDates;
    /**
     * Empty until a due date or reminder is picked or an existing EMI supplies one; it is sent
     * with the save as it stands.
     */
    String reminderDate = "";
    /**
     * Null until a due date is picked or copied from an existing EMI; checkDoneButton refuses to
     * save while it is null.
     */
    String dueDate;
    /**
     * Null means create mode; after a successful create it is filled with the new id and the form
     * values so the success event can carry them.
     */
    EMI emi;
    /**
     * Called with onSelect(null) after a successful save; if it is null when onCreate runs, the
     * sheet closes itself.
     */
    AddDriverExpensesInterFace listener;
    String truckId;
    Truck truck;
    BaseActivity activity;

    /**
     * Used when Android recreates the fragment; all fields above then keep their defaults, which
     * onCreate answers by dismissing.
     */
    public FragmentAddEmi() {
    }

    /**
     * Pass null for emi to add a new EMI. The truck is only attached to analytics events, while
     * truckId addresses the request.
     */
    public FragmentAddEmi(String truckId, EMI emi, AddDriverExpensesInterFace listener, Truck truck) {
        this.emi = emi;
        this.listener = listener;
        this.truckId = truckId;
        this.truck = truck;
    }

    /**
     * Presence and an amount above zero are checked here; the upper limit lives in displayErrors,
     * so an amount above the limit still passes this check.
     */
    private boolean checkDoneButton() {


        // The reminder date is not required here. A name of only spaces fails the trimmed length
        // test, and so does an amount that converts to zero or less.
        if (documentNameEt.getText().trim().length() <= 0 || emiAmountEt.getText().length() <= 0 || Utils.convertStingToFloat(emiAmountEt.getText().trim()) <= 0 || dueDate == null) {
            return false;
        } else {
            return true;
        }

    }

    private void createProduct() {
        try {
            // Hiding the button while the request runs stops a second tap from sending a
            // duplicate; every failure path below shows it again.
            progressBar.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            HashMap<String, Object> inputBody = new HashMap<>();
            inputBody.put("financierName", documentNameEt.getText().trim());
            // The amount is sent as the field's text, not as a converted number, and unlike the
            // name it is not trimmed.
            inputBody.put("emiAmount", emiAmountEt.getText());
            inputBody.put("dueDate", dueDate);
            inputBody.put("reminderDate", reminderDate);
            inputBody.put("isReminderEnabled", passToPartySw.isChecked());
            Call<GetEMIBookResponse> saveBankAccounts;
            // With no EMI passed in, a new one is created for the truck; otherwise the EMI with
            // the existing id on the same truck is edited.
            if (emi == null) {
                saveBankAccounts = RetrofitWebConnector.getConnector(prefs).createEMI(truckId, inputBody);
            } else {
                saveBankAccounts = RetrofitWebConnector.getConnector(prefs).editEMI(truckId, emi.getId(), inputBody);
            }

            saveBankAccounts.enqueue(new RetroCustumCallBack<GetEMIBookResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetEMIBookResponse response) {
                    if (isActive) {
                        // The status code inside the body decides the outcome: 200 and 202 count
                        // as saved, and any other code shows the server's message and restores the
                        // button.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                            progressBar.setVisibility(View.GONE);
                            // The local EMI is built or updated from the form only so that the
                            // analytics event carries the saved values; the listener is given
                            // null, not this object.
                            if (emi== null) {
                                emi= new EMI();
                                emi.setId(response.getResponse().getId());
                                emi.setFinancierName(documentNameEt.getText().trim());
                                emi.setEmiAmount("" + emiAmountEt.getText().trim());
                                emi.setDueDate(dueDate);
                                emi.setReminderDate(reminderDate);
                                emi.setReminder(passToPartySw.isChecked());
                                FragmentAddEmi.sendEvent("Single Truck EMI Added", emi, null, context, truck, null, null);
                            } else {
                                emi.setFinancierName(documentNameEt.getText().trim());
                                emi.setEmiAmount("" + emiAmountEt.getText().trim());
                                emi.setDueDate(dueDate);
                                emi.setReminderDate(reminderDate);
                                emi.setReminder(passToPartySw.isChecked());
                                FragmentAddEmi.sendEvent("Single Truck EMI Updated", emi, null, context, truck, null, null);
                            }

                            // The REFRESH_NEED preference is set to true before the listener is
                            // told and the sheet closes.
                            prefs.saveValue("REFRESH_NEED", Boolean.TRUE);
                            listener.onSelect(null);
                            // Dismissal that tolerates state loss, because this reply can arrive
                            // after the activity has saved its state.
                            FragmentAddEmi.this.dismissAllowingStateLoss();
                        } else {
                            if (isActive) {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                                if (emi== null) {
                                    // A failure event is sent only for creates; a failed edit
                                    // sends none.
                                    FragmentAddEmi.sendEvent("Single Truck Add EMI Failed", emi, null, context, truck, null, null);
                                }
                            }
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetEMIBookResponse> call, Throwable t) {
                    // The superclass handling runs first; this override only restores the button
                    // if the sheet is still alive.
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }
            });

        } catch (Exception e) {
            // An exception while building or sending the request brings the save button back.
            progressBar.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            e.getMessage();
        }
    }

    /**
     * Marks every invalid field at once instead of stopping at the first. It then re-runs
     * scrollAllView so the peek height is measured again with the error texts shown.
     */
    private void displayErrors() {
        if (documentNameEt.getText().trim().length() <= 0) {
            documentNameEt.setErrorEnabled(true);
            documentNameEt.setError("Enter Finance Company Name");
        }
        if (dueDate == null || dueDate.trim().length() <= 0) {
            dueOnEt.setErrorEnabled(true);
            dueOnEt.setError("Please select due on");
        }
        if (emiAmountEt.getText().trim().length() <= 0) {
            emiAmountEt.setErrorEnabled(true);
            emiAmountEt.setError(context.getResources().getString(R.string.please_enter_amount));
        } else if (Utils.convertStingToFloat(emiAmountEt.getText().trim()) <= 0) {
            emiAmountEt.setErrorEnabled(true);
            emiAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (emiAmountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(emiAmountEt.getText().trim()) > 25 * 100000) {
            emiAmountEt.setErrorEnabled(true);
            emiAmountEt.setError(getResources().getString(R.string.amount_warning));
        }

        scrollAllView();
    }


    /**
     * Loads the due-date calendar asynchronously. Only a 200 or 202 reply replaces calendarDates,
     * so after any failure the pickers keep the old, possibly empty, list.
     */
    private void getDueonDates() {
        try {

            Call<GetCalenderDateResponse> inviteCall = RetrofitWebConnector.getConnector(prefs).calendar_dates();
            inviteCall.enqueue(new RetroCustumCallBack<GetCalenderDateResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetCalenderDateResponse response) {
                    if (isActive) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {


                            // The reply's list is stored as is. A null list is treated by both
                            // pickers like an empty one.
                            calendarDates = response.getResponse();

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetCalenderDateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);

                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns an empty object for a null EMI. A put that throws is swallowed, so the keys added
     * before it are kept and the rest are left out.
     */
    public static JSONObject getEMIObject(EMI emi) {
        JSONObject eventValues = new JSONObject();
        try {
            if (emi != null) {

                eventValues.put("emi_amount", emi.getEmiAmount());
                eventValues.put("emi_status", emi.getStatus());
                eventValues.put("reminder_date", emi.getReminderDate());
                eventValues.put("due_date", emi.getDueDate());
                eventValues.put("financier_name", emi.getFinancierName());
                eventValues.put("emi_id", emi.getId());

            }
        } catch (Exception e) {
        }
        return eventValues;
    }

    /**
     * Reminder picker: only entries not flagged hide_in_reminder_date_list are offered.
     * reminderDates and dueDisplayList are filled together, so picker row i maps to
     * reminderDates.get(i).
     */
    private void gotReminderDate() {


        dueDisplayList = new ArrayList<>();
        reminderDates = new ArrayList<>();
        if (calendarDates != null && calendarDates.size() > 0) {
            for (int i = 0; i < calendarDates.size(); i++) {
                if (!calendarDates.get(i).isHide_in_reminder_date_list()) {
                    reminderDates.add(calendarDates.get(i));
                    dueDisplayList.add(calendarDates.get(i).getEmi_due_display());
                }

            }
        }
        if (dueDisplayList.size() > 0) {
            dueOnEt.setErrorEnabled(false);
            Bundle myBundle = new Bundle();
            myBundle.putString("hint_text", "Select Due on");
            myBundle.putStringArrayList("values_list", dueDisplayList);
            Intent changeDate = new Intent(context, ActivityCustomDropDown.class);
            changeDate.putExtras(myBundle);
            // The choice returns to onActivityResult under this request code, which routes it to
            // the reminder branch.
            startActivityForResult(changeDate, 9899);

        } else {
            // With no dates to offer, nothing opens and the field shows an error instead.
            dueOnEt.setErrorEnabled(true);
            dueOnEt.setError("Due dates not available");
        }


    }

    /**
     * Due-date picker: every calendar entry is listed unfiltered and in order, so picker row i
     * maps straight to calendarDates.get(i).
     */
    private void gotoDueDate() {

        dueDisplayList = new ArrayList<>();
        if (calendarDates != null && calendarDates.size() > 0) {
            for (int i = 0; i < calendarDates.size(); i++) {
                dueDisplayList.add(calendarDates.get(i).getEmi_due_display());
            }
        }
        if (dueDisplayList.size() > 0) {
            dueOnEt.setErrorEnabled(false);
            Bundle myBundle = new Bundle();
            myBundle.putString("hint_text", "Select Due on");
            myBundle.putStringArrayList("values_list", dueDisplayList);
            Intent changeDate = new Intent(context, ActivityCustomDropDown.class);
            changeDate.putExtras(myBundle);
            // The choice returns under this request code and is handled as the due date.
            startActivityForResult(changeDate, 9898);

        } else {
            dueOnEt.setErrorEnabled(true);
            dueOnEt.setError("Due dates not available");
        }


    }

    /**
     * Runs in onStart and after errors are marked. Back closes the sheet, the sheet wraps its
     * content over a transparent background, and the peek height is set to the content's height so
     * the sheet opens fully.
     */
    private void scrollAllView() {
        // getDialog returns the dialog only once it exists, so this method is called from onStart
        // onward.
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        d.setOnKeyListener(new DialogInterface.OnKeyListener() {
                               @Override
                               public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                                   if (keyCode == KeyEvent.KEYCODE_BACK) {
                                       // Back closes the sheet and consumes the key; any other key
                                       // is passed on.
                                       dismiss();
                                       return true;
                                   }
                                   return false;
                               }
                           }
        );
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds the real content height
        // rather than an unmeasured value.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    /**
     * Starts from the EMI's fields, then adds expense and count values only when they are given;
     * null arguments are left out, not written as empty. Any exception is swallowed, so tracking
     * never disturbs the caller.
     */
    public static void sendEvent(String eventName, EMI emi, Expenses expenses, Context context, Truck truck, String past_payments_count, String upcoming_dues_count) {
        try {
            JSONObject eventValues = new JSONObject();

            eventValues = getEMIObject(emi);
            if (expenses != null) {
                eventValues.put("expense_id", expenses.getId());
                eventValues.put("amount_paid", expenses.getAmount());
                eventValues.put("payment_date", expenses.getPaymentDate());
            }

            if (past_payments_count != null) {
                eventValues.put("past_payments_count", past_payments_count);
            }

            if (upcoming_dues_count != null) {
                eventValues.put("upcoming_count", upcoming_dues_count);
            }

            // Reads a static field of FragmentAddPastEmi, so whatever count was last stored there
            // is attached to events from this screen as well.
            if (FragmentAddPastEmi.count_of_due_dates != null) {
                eventValues.put("count_of_due_dates", FragmentAddPastEmi.count_of_due_dates);
            }
            Utils.trackEvent(context, eventName, eventValues, null, null, truck);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return the chosen row as selected_pos. A missing extra (-1) or an index
        // beyond the list last shown is ignored.
        if (requestCode == 9898 && resultCode == RESULT_OK) {

            int selected_pos = data.getIntExtra("selected_pos", -1);
            if (selected_pos > -1 && dueDisplayList.size() > selected_pos) {
                // The index lines up because gotoDueDate listed every calendar entry in order.
                // Picking a due date also takes that entry's reminder date, turns the reminder
                // switch on and shows the reminder row, replacing any earlier reminder choice.
                dueDate = calendarDates.get(selected_pos).getEmi_due_display();
                dueOnEt.setText(dueDate);
                dueOnEt.setErrorEnabled(false);
                reminderDate = null;
                passToPartySw.setChecked(true);
                reminderLayout.setVisibility(View.VISIBLE);
                reminderDate = calendarDates.get(selected_pos).getEmi_reminder_display();
                daysValueTv.setText(reminderDate);
            }

        } else if (requestCode == 9899 && resultCode == RESULT_OK) {
            int selected_pos = data.getIntExtra("selected_pos", -1);
            if (selected_pos > -1 && dueDisplayList.size() > selected_pos) {
                // The reminder is the filtered entry's due display text, the same text the
                // reminder picker listed for that row.
                reminderDate = reminderDates.get(selected_pos).getEmi_due_display();
                daysValueTv.setText(reminderDate);
            }
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate without the book's truck and listener: close, and
        // the book's buttons open the sheet again.
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the dialog supplies the container.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_emi, null);
        ButterKnife.bind(this, view);
        // context and prefs are set here, so the methods that use them work only once the view has
        // been created.
        context = getActivity();
        prefs = SharedPrefUtils.getInstance(context);
        // The host activity must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;


        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending network replies check this flag and skip all view work once the fragment is
        // destroyed.
        isActive = false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, which scrollAllView depends on.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.setVisibility(View.GONE);
        if (emi == null) {
            titleTv.setText(context.getResources().getString(R.string.add_email));
        } else {
            titleTv.setText(context.getResources().getString(R.string.edit_emi));
        }
        emiAmountEt.setIsPrice();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid form saves; an invalid one only marks errors and leaves the sheet open.
                if (checkDoneButton()) {
                    createProduct();
                } else {
                    displayErrors();
                }
            }
        });
        if (emi == null) {
            // The event name tells create from edit; for a create the EMI is null, so only the
            // truck and counts are attached.
            sendEvent("Single Truck Add EMI Initiated", emi, null, context, truck, null, null);
        } else {
            sendEvent("Single Truck Edit EMI Initiated", emi, null, context, truck, null, null);
        }
        // Hidden for a new EMI until a due date is picked; edit mode shows it again below.
        reminderLayout.setVisibility(View.GONE);
        documentNameEt.inputEt.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        documentNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    emiAmountEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(documentNameEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        // Replaces the sentence-capitalising input type set above, so names are entered with each
        // word capitalised.
        documentNameEt.inputEt.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT);
        emiAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(emiAmountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
        dueOnEt.setRightHint(context.getResources().getString(R.string.of_every_month));
        dueOnEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoDueDate();

            }
        });
        daysValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotReminderDate();
            }
        });

        // Typing clears the error, but deleting back to empty does not restore it; only another
        // save attempt marks the field again.
        documentNameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                if (s.toString().trim().length() > 0) {
                    documentNameEt.setErrorEnabled(false);
                }
            }
        });

        emiAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                if (s.toString().trim().length() > 0) {
                    emiAmountEt.setErrorEnabled(false);
                }
            }
        });

        if (emi != null) {
            reminderLayout.setVisibility(View.VISIBLE);
            documentNameEt.setText(emi.getFinancierName());
            // The amount is shown with grouping commas only, which the price field's getText drops
            // again, so an unchanged amount is sent as the plain number.
            emiAmountEt.setText(Utils.getPriceWithSymboal("" + emi.getEmiAmount()));
            // Copying the stored dates lets an unchanged edit pass checkDoneButton without
            // reopening either picker.
            reminderDate = emi.getReminderDate();
            dueDate = emi.getDueDate();
            dueOnEt.setText(dueDate);
            daysValueTv.setText(reminderDate);
            if (emi.isReminder()) {
                passToPartySw.setChecked(true);
            }
        }
        // Fetched last, after all listeners are set; until the reply arrives, both pickers have no
        // dates to show.
        getDueonDates();
    }
}
