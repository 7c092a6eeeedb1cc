/*
 * Edits an invoice's number, invoice date and due date in a bottom sheet and sends them to the
 * server. onViewCreated fills the fields from the passed invoice's details, and the two date
 * pickers replace invoiceDateCalendar and dueDateCalendar. After every change the save button's
 * tint is recomputed through checkDoneButton, which also derives dueInDays. A tap on save either
 * shows inline errors or calls save(), which posts the details and, on a 200 or 202 status, sends
 * an event, notifies the listener and closes. isSaving drops repeat taps while a request runs, and
 * isActive keeps late callbacks off a sheet that has been dismissed or destroyed.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentUpdateInvoiceBasicDetailsBinding;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class FragmentUpdateInvoiceBasicDetails extends BottomSheetDialogFragment {

    Context context;
    FragmentUpdateInvoiceBasicDetailsBinding binding;
    BaseActivity activity;

    /**
     * Created in onViewCreated and overwritten from the invoice's stored date when present. A
     * picker selection replaces the object rather than updating it.
     */
    Calendar invoiceDateCalendar;
    /**
     * Starts at the current time and takes the invoice's stored due date when present; a picker
     * selection replaces the object.
     */
    Calendar dueDateCalendar;

    /**
     * Cleared by onDismiss and onDestroy; every network callback checks it before touching the
     * layout.
     */
    boolean isActive = true;

    int selectedPosition = -1;
    /**
     * Supplies the initial field values, and its invoice details id names the record that save()
     * updates.
     */
    Invoice invoice;

    /**
     * Whole days from the invoice date to the due date. It is recomputed by each checkDoneButton
     * call and read by save().
     */
    long dueInDays = 0;

    /**
     * Set while a request is in flight and cleared in every callback; save() returns at once
     * while it is set.
     */
    boolean isSaving = false;


    /**
     * Called with null after a successful update.
     */
    AddCustomerInterface listener;
    /**
     * Assigned in onViewCreated before loadConfig, which reads through it, so that order must be
     * kept.
     */
    SharedPrefUtils sharedPrefs;

    Config config;

    public FragmentUpdateInvoiceBasicDetails() {
    }

    public FragmentUpdateInvoiceBasicDetails(Invoice invoice, AddCustomerInterface listener) {
        this.listener = listener;
        this.invoice = invoice;
    }




    /**
     * The button stays enabled in both branches, so a tap with invalid input still reaches
     * displayErrors; only the tint shows whether the input is valid.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    private boolean checkDoneButton() {
        boolean isOk = true;
        // Example: invoice date at midnight and due date 30 days later gives 2,592,000,000 ms,
        // which is 30 days. toDays truncates toward zero, so a due date 12 hours before the
        // invoice date gives 0 and passes, while a full day earlier gives -1 and fails.
        dueInDays = TimeUnit.MILLISECONDS.toDays(dueDateCalendar.getTimeInMillis() - invoiceDateCalendar.getTimeInMillis());
        // The text is trimmed first, so an invoice number of only spaces counts as empty.
        if (binding.invoiceNumberEt.getText().trim().length() <= 0) {

            isOk = false;
        }
        if (dueInDays < 0) {

            isOk = false;
        }
        return isOk;
    }

    /**
     * Only the invoice number gets an inline error message.
     */
    private void displayErrors() {
        if (binding.invoiceNumberEt.getText().trim().length() <= 0) {
            binding.invoiceNumberEt.setErrorEnabled(true);
            binding.invoiceNumberEt.setError("Enter invoice number");
        }
    }

    /**
     * The empty-string default is not null, so parsing runs even when nothing is cached.
     */
    private void loadConfig() {
        String responseConfig = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (responseConfig != null) {
            config = GsonUtility.getInstance().fromJson(responseConfig, new TypeToken<Config>() {
            }.getType());
        }
    }


    private void save() {

        // The flag is checked and set before any work, so a second tap returns at once. Each
        // callback and the outer catch clear it again.
        if (isSaving)
            return;
        isSaving = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Re-sizes the sheet now that the progress bar is visible.
            scrollAllView();
            HashMap<String, Object> mainHashMap = new HashMap<>();
            HashMap<String, Object> invoiceDetails = new HashMap<>();
            // The invoice date is sent in whole seconds; integer division drops the milliseconds,
            // so 1,700,000,000,123 ms becomes 1,700,000,000.
            invoiceDetails.put("invoiceNumber", binding.invoiceNumberEt.getText());
            invoiceDetails.put("invoiceDate", invoiceDateCalendar.getTimeInMillis() / 1000);

            // This is the value from the checkDoneButton call that the save click ran just before.
            invoiceDetails.put("dueInDays", dueInDays);
            // The request body has the shape {"invoiceDetails": {invoiceNumber, invoiceDate,
            // dueInDays}}.
            mainHashMap.put("invoiceDetails", invoiceDetails);

            // Requires the invoice to have invoice details with an id; otherwise the outer catch
            // stops the progress bar and says the details were not saved.
            RetrofitWebConnector.getConnector(sharedPrefs).update_invoice(mainHashMap, invoice.getInvoiceDetails().getId()).
                    enqueue(new RetroCustumCallBack<GetInvoiceResponse>(context, false, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetInvoiceResponse getInvoiceResponse) {
                            // The flag is cleared before the isActive check, so it resets even
                            // when the sheet is already gone.
                            isSaving = false;
                            if (isActive) {
                                try {
                                    binding.progressBar.setVisibility(View.GONE);

                                    // Only status codes 200 and 202 count as success. Any other
                                    // code keeps the sheet open and shows the server's message.
                                    if (getInvoiceResponse.getStatus().getCode() == 200 || getInvoiceResponse.getStatus().getCode() == 202) {
                                        // The updated invoice from the response goes out as an
                                        // event before the listener is told and the sheet closes.
                                        ActivityInvoiceDetails.sendEvent(context, getInvoiceResponse.getResponse(), "Invoice edit Invoice details changed", null);
                                        listener.onSelect(null);
                                        // The sheet closes only if it is still on screen and
                                        // neither dismissed nor destroyed since the request
                                        // started.
                                        if (isVisible() && isActive) {
                                            dismiss();
                                        }

                                    } else {
                                        BaseUtitlity.showToast(context, getInvoiceResponse.getStatus().getMessage());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
                            // The base class handles the failure first; then the flag is cleared
                            // so the user can try again.
                            super.onFailure(call, t);
                            isSaving = false;
                            if (isActive) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isSaving = false;
                            if (isActive) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int i, String mess) {
                            super.onSuccessStatusNon200(i, mess);
                            isSaving = false;
                            if (isActive) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            isSaving = false;
            binding.progressBar.setVisibility(View.GONE);
            BaseUtitlity.showToast(context, "Could not save the invoice details");
        }
    }


    /**
     * Runs from onStart and again from save(). It needs a live dialog and view, makes the
     * container wrap its content and clears the parent background.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The posted block runs after layout, so the peek height equals the content's measured
        // height and the sheet opens fully shown.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            int bottomSheetHeight = view.getMeasuredHeight();
            bottomSheetBehavior.setPeekHeight(bottomSheetHeight);
        });


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUpdateInvoiceBasicDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Together with onDismiss, this stops late network callbacks from touching the layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * Dismissal comes before destruction, so pending callbacks stop updating the sheet as soon as
     * it closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and view first exist together here, and scrollAllView needs both.
        scrollAllView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Defaults to now and is replaced below when the invoice has stored details.
        invoiceDateCalendar = Calendar.getInstance();
        // The host must be a BaseActivity, because both date pickers are shown through its support
        // fragment manager.
        this.activity = (BaseActivity) this.context;
        this.sharedPrefs = SharedPrefUtils.getInstance(this.context);

        // sharedPrefs was assigned just above, and loadConfig depends on it.
        loadConfig();

        // AllCaps turns typed letters into capitals as they are entered.
        binding.invoiceNumberEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        binding.invoiceNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.dueInEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dueDateSelection();
            }
        });

        binding.invoiceNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // The Done action hides the keyboard and consumes the event; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.invoiceNumberEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        //invoice DatePickers
        binding.invoiceDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on the current invoice date.
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(
                        context.getResources().getString(R.string.date)
                        , new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        // The picked calendar is reset through Utils.setCalenderToStart before it
                        // becomes the invoice date. The tint is then recomputed, because dueInDays
                        // depends on this date.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        invoiceDateCalendar = calendar;
                        binding.invoiceDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        changeDoneButtonBackground();
                    }
                }, invoiceDateCalendar, null,
                        null, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });

        // Without stored details, both calendars sit near the current time, so dueInDays starts at
        // 0.
        dueDateCalendar = Calendar.getInstance();

        // Both dates are stored as strings and converted to milliseconds before they fill the
        // calendars and the date fields.
        if (invoice.getInvoiceDetails() != null) {
            invoiceDateCalendar.setTimeInMillis(Utils.convertStingToLong(invoice.getInvoiceDetails().getInvoiceDate()));
            dueDateCalendar.setTimeInMillis(Utils.convertStingToLong(invoice.getInvoiceDetails().getDueDate()));
            binding.invoiceNumberEt.setText(invoice.getInvoiceDetails().getInvoiceNumber());
            binding.invoiceDateEt.setText(Utils.getDateList(invoiceDateCalendar.getTimeInMillis()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Utils.convertStingToLong(invoice.getInvoiceDetails().getDueDate()));
            binding.dueInEt.setText(Utils.getDateList(dueDateCalendar.getTimeInMillis()));
        }

        // Runs once after the fields are filled, so the initial tint matches the prefilled values.
        changeDoneButtonBackground();

        // Each edit of the invoice number recomputes validity and the button tint.
        binding.invoiceNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecking here refreshes dueInDays just before save() reads it.
                if (checkDoneButton()) {

                    save();
                } else {
                    displayErrors();
                }
            }
        });


    }

    /**
     * The picker opens on the current due date and is also given the invoice date.
     */
    public void dueDateSelection() {

        FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(
                "Due Date", new CalenderSelection() {
            @Override
            public void selectedCalender(Calendar calendar) {
                // the picker keeps the clock's seconds, which could count a day short of the day picked
                calendar.set(Calendar.SECOND, invoiceDateCalendar.get(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, invoiceDateCalendar.get(Calendar.MILLISECOND));
                // Replacing the calendar and recomputing the tint keeps dueInDays and the button
                // colour in step with the new due date.
                dueDateCalendar = calendar;
                binding.dueInEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                changeDoneButtonBackground();
            }
        }, dueDateCalendar, null,
                invoiceDateCalendar, false);
        fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
