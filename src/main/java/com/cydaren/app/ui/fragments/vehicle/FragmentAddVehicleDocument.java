/*
 * Presents a bottom-sheet form that adds, edits or renews one vehicle document: its number, expiry
 * date, reminder interval, an optional expense amount and date, and attached images. The mode
 * comes from the constructor arguments. A document with a positive id and isRenew false is edited,
 * isRenew true renews it, and anything else adds a new one. onViewCreated fills the views from the
 * Document and Truck and wires their listeners. Save runs checkDoneButton, then either
 * createFuelExpenses, which builds nested maps and enqueues a create or update call, or
 * displayErrors. Listeners write the shared fields calendar, expiryMillis and
 * reminderDuration/Unit, and save reads them; isActive keeps late network callbacks away from
 * destroyed views.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.ReminderConfig;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetVechicleDetailResponse;
import com.cydaren.app.datamodels.reponse.GetVehicleDocumentsResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Bottom sheet for a single document of one truck; nothing is wired unless a Truck was passed in,
 * so the no-argument constructor yields an inert sheet.
 */
public class FragmentAddVehicleDocument extends BottomSheetDialogFragment {

    /**
     * Host activity, captured in onCreateView and used for toasts, preferences, keyboard hiding
     * and analytics events.
     */
    Context context;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * Cleared in onDestroy; every network callback checks it before touching views or the
     * listener, so a response that arrives after the sheet is gone is ignored.
     */
    boolean isActive=true;


    /**
     * Notified with onSelect(null) only after a successful save, just before the sheet dismisses
     * itself.
     */
    AddFuelExpensesInterFace listener;
    /**
     * Supplies the mode, the config (name, number label, default reminder) and the prefill values;
     * onViewCreated dereferences it without a null check, so it must be set whenever truck is.
     */
    Document document;
    /**
     * Sent as the top-level "vehicleId" of the save request; getConfig uses truck.getId() instead.
     */
    Long vehicleId;
    Truck truck;
    /**
     * Same object as context cast to BaseActivity, so the hosting activity must extend
     * BaseActivity or onCreateView throws ClassCastException; its fragment manager shows the date
     * picker.
     */
    BaseActivity activity;


    @BindView(R.id.date_et)
    CustomDropDownNew dateEt;
    @BindView(R.id.expenses_amount_et)
    CustomEditTextNew expensesAmountEt;
    @BindView(R.id.add_permitt_tv)
    TextView addPermittTv;
    @BindView(R.id.add_permit_expenses_button)
    MaterialRippleLayout addPermitExpensesButton;
    /**
     * Expense date, always normalised through Utils.setCalenderToStart; it is sent as whole
     * seconds under "expenseDate" even when the amount field is hidden.
     */
    Calendar calendar;
    /**
     * Parsed expiry in epoch milliseconds; 0 means no valid expiry, which is sent as an empty
     * string and which blocks save if the expiry field holds text.
     */
    long expiryMillis=0;



    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.truck_last_number_tv)
    TextView truckLastNumberTv;
    @BindView(R.id.truck_number_tv)
    TextView truckNumberTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.expiry_date_et)
    CustomEditTextNew expiryDateEt;
    @BindView(R.id.reminder_layout)
    LinearLayout reminderLayout;
    /**
     * Reminder count and unit start from the config defaults, are replaced by the stored values in
     * edit mode, and change again when a popup entry is picked. checkDoneButton needs a non-blank
     * unit.
     */
    int reminderDuration;
    String reminderDurationUnit;
    @BindView(R.id.days_value_tv)
    TextView daysValueTv;
    @BindView(R.id.days_value_button)
    MaterialRippleLayout daysValueButton;
    SharedPrefUtils sharedPrefs;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.document_name_et)
    CustomEditTextNew documentNameEt;
    @BindView(R.id.number_et)
    CustomEditTextNew numberEt;
    @BindView(R.id.image_uploader)
    CustomImageUploader imageUploader;
    /**
     * Set from Utils.minimizeFunctionality; when true the add-expense button is hidden, though
     * edit mode still reveals the expense fields for a document that has an amount.
     */
    boolean isMinimized = false;
    /**
     * Choices for the Remind Me popup, passed in or loaded by getConfig when null; a menu item's
     * id is its index in this list.
     */
    ArrayList<ReminderConfig> reminderConfigs;
    boolean isRenew=false;

    /**
     * Leaves truck null, so onViewCreated skips all setup.
     */
    public FragmentAddVehicleDocument() {
    }

    /**
     * The lists and objects are stored by reference and read later in onViewCreated and on save.
     */
    public FragmentAddVehicleDocument(AddFuelExpensesInterFace listener, Document document, Long vehicleId, Truck truck,ArrayList<ReminderConfig> reminderConfigs,boolean isRenew) {
        this.listener = listener;
        this.document = document;
        this.vehicleId = vehicleId;
        this.truck = truck;
        this.reminderConfigs=reminderConfigs;
        this.isRenew=isRenew;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen here, before onViewCreated, because every @BindView field is read
        // there.
        View v = View.inflate(getContext(), R.layout.fragmnet_add_vehicle_document, null);
        ButterKnife.bind(this, v);
        context=getActivity();
        activity= (BaseActivity) context;
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super so that callbacks delivered from now on see false and skip their view
        // updates.
        isActive=false;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefs=SharedPrefUtils.getInstance(context);
        // All setup depends on truck; document is also assumed non-null inside this block.
        if(truck!=null){
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            isMinimized= Utils.minimizeFunctionality(context);
            documentNameEt.setVisibility(View.GONE);


            // A renew logs "Renew Initiated" and a document without an id logs "Add Initiated"; an
            // edit logs nothing here.
            if(isRenew) FragmentVehicleImages.sendEvent("Renew Initiated", document, context, truck);
         else    if(document.getId()==null)  FragmentVehicleImages.sendEvent("Add Initiated", document, context, truck);

            // Cap-words input suits free-text names. The number field gets the visible-password
            // variation and an AllCaps filter, so anything typed is stored in upper case.
            documentNameEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            numberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            numberEt.inputEt.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
            // The free-text name field is shown only for the "Other_Document" type. Once visible
            // it becomes mandatory in checkDoneButton and replaces the config's name and type in
            // the save payload.
            if(document.getDocumentType()!=null&&document.getDocumentType().equalsIgnoreCase("Other_Document")){
                documentNameEt.setVisibility(View.VISIBLE);
            }
            // The title follows the same mode test as the save logic. A positive id without renew
            // means "Edit", otherwise "Renew" or "Add". The config name is preferred, so with
            // config name "Permit" a renew shows "Renew Permit".
            if(document.getId()!=null&&document.getId()>0&&!isRenew) {
                if (document.getConfig()!=null&&document.getConfig().getName()!=null)
                    titleTv.setText("Edit "+document.getConfig().getName());
                else
                    titleTv.setText("Edit "+document.getDocumentName());
            }
            else {
                if(isRenew) {
                    if (document.getConfig() != null && document.getConfig().getName() != null)
                        titleTv.setText("Renew " + document.getConfig().getName());
                    else
                        titleTv.setText("Renew  Document");
                }else {
                    if (document.getConfig() != null && document.getConfig().getName() != null)
                        titleTv.setText("Add " + document.getConfig().getName());
                    else
                        titleTv.setText("Add  Document");
                }
            }

            if(document.getConfig()!=null&&document.getConfig().getName()!=null)
            addPermittTv.setText("Add "+document.getConfig().getName()+" Expense");


            // Utils.setVehicleNumber fills both number views from the single vehicle number
            // string.
            Utils.setVehicleNumber(truck.getVehicleNumber(),truckNumberTv,truckLastNumberTv);
            typeTv.setText(truck.getVehicleBodyType());
            // The config supplies default reminder values and the label for the number field.
            // Without a config the number field is hidden and reminderDurationUnit stays null
            // unless edit mode fills it, so displayErrors then asks for a Remind Me choice.
            if(document.getConfig()!=null) {
                reminderDuration = document.getConfig().getDefaultExpiryReminderDuration();
                reminderDurationUnit = document.getConfig().getDefaultExpiryReminderDurationUnit();
                daysValueTv.setText(reminderDuration + " " + reminderDurationUnit);

                numberEt.setHinText("Enter "+document.getConfig().getDocumentNumberFieldName());
                numberEt.setTopHinText(document.getConfig().getDocumentNumberFieldName());
            }else {
                numberEt.setVisibility(View.GONE);

            }

            // The reminder row stays hidden until the expiry field holds a full ten-character
            // date; the text listener below toggles it.
            reminderLayout.setVisibility(View.GONE);
            expiryDateEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // Next jumps to the document number if it is shown, else to the amount, and
                    // consumes the action by returning true; Done just hides the keyboard.
                    if (actionId == EditorInfo.IME_ACTION_NEXT){

                        if(numberEt.getVisibility()==View.VISIBLE)
                            numberEt.requestFocusM();

                        else if(expensesAmountEt.getVisibility()==View.VISIBLE)
                            expensesAmountEt.requestFocusM();

                        return true;
                    }

                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        Utils.hideSoftKeyboard(expiryDateEt.inputEt,context);
                        return true;
                    }
                    return false;
                }
            });
            expensesAmountEt.setIsPrice();
            expiryDateEt.setIsDate();


            numberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // From the number field Next moves only to the amount field; if that is hidden
                    // focus stays put but the action is still consumed.
                    if (actionId == EditorInfo.IME_ACTION_NEXT){


                        if(expensesAmountEt.getVisibility()==View.VISIBLE)
                            expensesAmountEt.requestFocusM();
                        return true;
                    }

                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        Utils.hideSoftKeyboard(numberEt.inputEt,context);
                        return true;
                    }
                    return false;
                }
            });


            expiryDateEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {

                    // Ten characters matches the dd-MM-yyyy pattern exactly. A shorter partial
                    // entry goes to the else branch, which hides the reminder row and clears
                    // expiryMillis.
                    if(text.toString().trim().length()==10) {
                        reminderLayout.setVisibility(View.VISIBLE);

                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        // Non-lenient parsing rejects impossible dates such as day 31 in month 02
                        // instead of rolling them into the next month, so they end up with
                        // expiryMillis 0 and the error text.
                        formatter.setLenient(false);
                        try {
                            Date date = formatter.parse(text);
                            System.out.println(date);
                            // Midnight of the parsed day in the device's default time zone, in
                            // milliseconds.
                            expiryMillis = date.getTime();
                        } catch (ParseException e) {
                            expiryMillis=0;
                        }
                        // Only a positive value counts as valid, so a date at or before the epoch
                        // is flagged the same way as an unparseable one.
                        if(expiryMillis >0)
                            expiryDateEt.setErrorEnabled(false);
                        else {
                            expiryDateEt.setErrorEnabled(true);
                            expiryDateEt.setError("Enter correct date");
                        }
                    }else {

                        // Clearing expiryMillis here means an edited, now incomplete date can
                        // never be saved with the old value.
                        reminderLayout.setVisibility(View.GONE);
                        expiryMillis=0;
                        expiryDateEt.setErrorEnabled(false);

                    }
                }
            });


            expensesAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideSoftKeyboard(expensesAmountEt.inputEt,context);
                        return true;
                    }
                    return false;
                }
            });

            // Starts the expense date at the beginning of today; edit mode may overwrite it below.
            calendar= Calendar.getInstance();
            calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));

            dateEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection callback normalises the picked day to its start and writes it
                    // back to both calendar and dateEt, so the saved "expenseDate" always matches
                    // the field.
                    FragmentDateSelection fragmentDateSelection=new FragmentDateSelection(null, new CalenderSelection() {
                        @Override
                        public void selectedCalender(Calendar selectedCalender) {

                            calendar.setTimeInMillis(Utils.setCalenderToStart(selectedCalender));
                            dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        }
                    },calendar,Calendar.getInstance(),null,false);
                    fragmentDateSelection.show(activity.getSupportFragmentManager(),fragmentDateSelection.getTag());

                }
            });
            // The expense inputs start hidden; the add-expense button, or edit mode with a stored
            // amount, reveals them.
            expensesAmountEt.setVisibility(View.GONE);
            dateEt.setVisibility(View.GONE);
            if(isMinimized){
                addPermitExpensesButton.setVisibility(View.GONE);
                expensesAmountEt.setVisibility(View.GONE);
                dateEt.setVisibility(View.GONE);
            }
            // Prefill runs only in edit mode; a renew starts with empty fields and keeps the
            // config's default reminder.
            if(document.getId()!=null&&document.getId()>0&&!isRenew){
                // Utils.convertStingToLong must give a positive value before a stored date is
                // used, so a zero or unparseable stored date keeps today's date.
                if(document.getExpenseDate()!=null&&Utils.convertStingToLong(document.getExpenseDate())>0)
                {
                    calendar.setTimeInMillis(Utils.convertStingToLong(document.getExpenseDate()));
                }
                if(document.getExpiryDate()!=null&&Utils.convertStingToLong(document.getExpiryDate())>0)
                {
                    // expiryMillis is assigned directly as well as shown in the field, so the
                    // stored expiry is kept even before the user touches the field.
                    expiryMillis=Utils.convertStingToLong(document.getExpiryDate());
                    expiryDateEt.setText(Utils.getDateListDash(Utils.convertStingToLong(document.getExpiryDate())));
                }
                if(document.getAmount()!=null&&Utils.convertStingToDouble(document.getAmount())>0){
                    expensesAmountEt.setText(Utils.getPriceWithSymboal(""+document.getAmount()));
                }
                // For edits the uploader is bound to this document id under the "document" type,
                // and existing images are loaded into it.
                numberEt.setText(document.getDocumentId());

                if(document.getImages()!=null){
                    imageUploader.setImages(document.getImages(),true);

                }
                imageUploader.setModel(""+document.getId(), "document");
                // Any non-blank stored amount reveals the expense fields and hides the add button,
                // even when the minimized mode hid that button earlier.
                if(document.getAmount()!=null&&document.getAmount().trim().length() >0) {
                    expensesAmountEt.setVisibility(View.VISIBLE);
                    dateEt.setVisibility(View.VISIBLE);
                    addPermitExpensesButton.setVisibility(View.GONE);

                }

                // The stored reminder settings replace the config defaults chosen above.
                reminderDuration = document.getReminderDuration();
                reminderDurationUnit = document.getReminderDurationUnit();

                daysValueTv.setText(reminderDuration + " " + reminderDurationUnit);
            }

            // Runs in every mode, so the date field shows either today's start or the stored
            // expense date.
            dateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Invalid input shows field errors and re-applies the sheet setup so the sheet
                    // can resize to fit the new error text.
                    if(checkDoneButton()){
                        createFuelExpenses();
                    }else {
                        displayErrors();
                        scrollAllView();
                    }
                }
            });

            addPermitExpensesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reveals the amount and expense-date fields and hides the button; it is never
                    // shown again.
                    FragmentVehicleImages.sendEvent("Add Document Expense Clicked", document, context, truck);
                    addPermitExpensesButton.setVisibility(View.GONE);
                    expensesAmountEt.setVisibility(View.VISIBLE);
                    dateEt.setVisibility(View.VISIBLE);
                }
            });



                documentNameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                    @Override
                    public void afterTextChanged(String text) {
                        documentNameEt.setErrorEnabled(false);
                    }
                });


                daysValueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popupMenu = new PopupMenu(context, v);
                        // Item id i is the list index, so onMenuItemClick maps the tapped entry
                        // straight back to reminderConfigs. Returning false leaves the click
                        // unconsumed for the menu's default handling. An empty or not-yet-loaded
                        // list gives a toast instead.
                        if(reminderConfigs!=null&&reminderConfigs.size() >0) {
                            for (int i = 0; i < reminderConfigs.size(); i++) {
                                popupMenu.getMenu().add(1, i, i + 1, reminderConfigs.get(i).getDisplay());
                            }

                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    reminderDuration = reminderConfigs.get(item.getItemId()).getValue().getCount();
                                    reminderDurationUnit = reminderConfigs.get(item.getItemId()).getValue().getUnit();
                                    daysValueTv.setText(reminderDuration + " " + reminderDurationUnit);
                                    return false;
                                }
                            });
                            popupMenu.show();
                        }else {

                            BaseUtitlity.showToast(context,"Config not available");
                        }



                    }
                });



            // Configs load in the background; until the response arrives the Remind Me button
            // keeps showing the toast.
            if(reminderConfigs==null){
                getConfig();
            }
        }

    }

    /**
     * Posts the truck id to document_fetch_all and keeps only the reminder_config list from the
     * response. It stores the list only while the fragment is still active; failures are left to
     * the base callback and exceptions are dropped.
     */
    private void getConfig() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("vehicleId",truck.getId());
            RetrofitWebConnector.getConnector(sharedPrefs).document_fetch_all(
                    map).enqueue(new RetroCustumCallBack<GetVehicleDocumentsResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVehicleDocumentsResponse obj) {
                    if (isActive) {
                        reminderConfigs=obj.getResponse().getReminder_config();
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                public void onFailure(Call<GetVehicleDocumentsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                }
            });

        } catch (Exception ignored) {
        }
    }


    /**
     * Leaves the save button enabled whichever way checkDoneButton answers, then re-applies the
     * sheet setup.
     */
    private void changeDoneButtonBackground(){
        if(checkDoneButton()){
            btnSave.setEnabled(true);
        }else {
            btnSave.setEnabled(true);
        }
        scrollAllView();
    }
    /**
     * Because && binds tighter than ||, the first test fails when any of these holds: an expiry
     * text that did not parse, a blank reminder unit, or a visible but empty name field. The
     * second requires at least one of expiry, image entry, number or amount. Example: blank
     * expiry, no images, number "AB12" and blank amount pass. Any exception, such as a null unit,
     * returns false.
     */
    private boolean checkDoneButton() {
        try {
            if (expiryDateEt.getText().trim().length() > 0 && expiryMillis <= 0
                    ||reminderDurationUnit.trim().length()<=0
                    || (documentNameEt.getVisibility()==View.VISIBLE&&documentNameEt.getText().trim().length() <= 0)) {
                return false;
            } else if (expiryMillis <= 0 && imageUploader.imageArrayList.size()<=0 &&
                    numberEt.getText().trim().length() <= 0  && expensesAmountEt.getText().trim().length() <= 0) {
                BaseUtitlity.showToast(context,"Please enter document details");
                return false;
            } else {
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Mirrors the first rule group of checkDoneButton; the reminder error is placed on the expiry
     * field. The "enter document details" case is already reported by a toast from
     * checkDoneButton.
     */
    private void displayErrors() {
        if (expiryDateEt.getText().trim().length() > 0&&expiryMillis<=0)
               {
            expiryDateEt.setErrorEnabled(true);
            expiryDateEt.setError("Please enter valid date");
        }
        if (reminderDurationUnit == null || reminderDurationUnit.trim().length() <= 0){
            expiryDateEt.setErrorEnabled(true);
            expiryDateEt.setError("Please select Remind Me");

        }
        if (documentNameEt.getText().trim().length() <= 0&&documentNameEt.getVisibility()==View.VISIBLE)
        {
            documentNameEt.setErrorEnabled(true);
            documentNameEt.setError("Please enter document name");

        }
    }

    /**
     * Called from onStart and after a failed validation. The dialog is made non-cancelable, but
     * the key listener still dismisses on Back. The internal sheet wraps its content, and after
     * layout the peek height is set to the measured height so the whole form shows at once.
     */
    private void scrollAllView(){
        Dialog dialog = getDialog();

        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FragmentAddVehicleDocument.this.dismiss();
                    return true;
                }else {
                    return false;
                }
            }
        });

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View bottomSheetInternal = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheetInternal.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Set the peekHeight behavior
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so that getMeasuredHeight runs after the view has been laid out; read directly it
        // could still be zero.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the custom
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();

        scrollAllView();
    }


    /**
     * Builds the request as {vehicleId, existingDocumentId only on renew, documents: {...}} and
     * picks the update endpoint for edits or the create endpoint otherwise. Dates go out in
     * seconds, so a calendar at 1,700,000,000,000 ms is sent as 1,700,000,000.
     */
    private void createFuelExpenses() {

        try {
            // Hiding Save while the request runs prevents a second submission; each failure path
            // below shows it again.
            btnSave.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> map2 = new HashMap<>();
            HashMap<String, Object> map3 = new HashMap<>();
            map2.put("vehicleId", vehicleId);
            if(isRenew)
                map2.put("existingDocumentId", document.getId());
            // The fleet owner id comes from shared preferences with 0 as the fallback.
            map.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
            if(expensesAmountEt.getText().trim().length()>0)
                map.put("amount", Utils.convertStingToDouble(expensesAmountEt.getText()));
            map.put("expenseDate", calendar.getTimeInMillis()/1000);
            map.put("documentId",numberEt.getText());
            // With no valid expiry the key is still sent, as an empty string.
            if(expiryMillis>0)
            map.put("expiryDate", expiryMillis/1000);
            else
                map.put("expiryDate", "");
            map.put("isReminderEnabled", 1);
            map.put("reminderDuration", reminderDuration);
            map.put("reminderDurationUnit", reminderDurationUnit);
            // Only edits carry "id". A renew sends existingDocumentId in the outer map instead and
            // so creates a new record.
            if (document.getId() != null && document.getId() > 0&&!isRenew) {
                map.put("id", document.getId());
            }
            map.put("isReminderEnabled", 1);
            map.put("documentEntityType","VEHICLE");
            if(document.getConfig()!=null) {
                map.put("documentType", document.getConfig().getValue());
                map.put("documentName", document.getConfig().getName());
            }
            // A visible custom name overrides both the config's name and type, so the typed text
            // becomes the document type as well.
            if(documentNameEt.getVisibility()==View.VISIBLE)
            {
                map.put("documentName",  documentNameEt.getText());
                map.put("documentType",  documentNameEt.getText());
            }

            ArrayList<HashMap<String, Object>> attachments = new ArrayList<>();
            // Dummy uploader entries are skipped; images that already exist keep a positive id.
            // The attachments key is omitted when the list is null or empty, but sent as an empty
            // list when every entry is a dummy.
            if (imageUploader.imageArrayList != null && imageUploader.imageArrayList.size() > 0) {
                for (int i = 0; i < imageUploader.imageArrayList.size(); i++) {
                    if(!imageUploader.imageArrayList.get(i).isDummy()) {
                        HashMap<String, Object> map4 = new HashMap<>();
                        map4.put("s3Link", imageUploader.imageArrayList.get(i).getS3Link());
                        if (imageUploader.imageArrayList.get(i).getId() != null && imageUploader.imageArrayList.get(i).getId() > 0)
                            map4.put("id", imageUploader.imageArrayList.get(i).getId());
                        attachments.add(map4);
                    }
                }

                map.put("attachments", attachments);
            }

            map2.put("documents", map);
            Call<GetVechicleDetailResponse> call;
            // Same edit test as the title and prefill logic, so the endpoint always matches what
            // the sheet displayed.
            if (document.getId() != null && document.getId() > 0&&!isRenew) {
                call = RetrofitWebConnector.getConnector(sharedPrefs).vehicle_document_update(map2);


            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefs).vehicle_document(map2);

            }


            call.enqueue(new RetroCustumCallBack<GetVechicleDetailResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVechicleDetailResponse obj) {
                    if (isActive) {

                        // Success is judged by the status code inside the body: 200 or 202. Any
                        // other code restores Save, logs a failure event and shows the server's
                        // message.
                        if (obj.getStatus().getCode() == 200||obj.getStatus().getCode() == 202) {

                            progressBar.setVisibility(View.GONE);
                            try {
                                // Sets the REFRESH_NEED preference, logs Renew Completed, Updated
                                // or Added by mode, then notifies the listener and closes the
                                // sheet.
                                sharedPrefs.saveValue("REFRESH_NEED",true);
                                if(isRenew)
                                    FragmentVehicleImages.sendEvent("Renew Completed", document, context, truck);
                                else {
                                    if (document.getId() != null && document.getId() > 0)
                                        FragmentVehicleImages.sendEvent("Updated", document, context, truck);
                                    else
                                        FragmentVehicleImages.sendEvent("Added", document, context, truck);
                                }
                                listener.onSelect(null);
                                dismiss();
                            } catch (Exception ignored) {
                            }

                        } else {
                            if(isActive) {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                                FragmentVehicleImages.sendEvent("Added Failed", document, context, truck);
                            }
                            BaseUtitlity.showToast(context, obj.getStatus().getMessage());
                        }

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
                public void onFailure(Call<GetVechicleDetailResponse> call, Throwable t) {
                    // The base callback handles the transport error first; the view is then
                    // restored only if the fragment is still alive.
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    // Non-200 HTTP statuses go to the base handler first, then Save is restored
                    // for another attempt.
                    super.onSuccessStatusNon200(statusCode, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception ignored) {
            String message = ignored.getMessage();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9654 && resultCode == Activity.RESULT_OK && isActive && data != null) {
            Bundle bundle = data.getExtras();
        } }
    private void sendEvent(String eventName) {
    }
}
