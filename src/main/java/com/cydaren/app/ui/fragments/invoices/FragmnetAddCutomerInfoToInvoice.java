/*
 * Shows a bottom sheet where the user enters or edits the customer's company name, GST number,
 * address, state and pincode for an invoice, then saves them to the server. When it opens, the
 * fields are filled from the invoice's stored customer details. A GST number can be looked up
 * through gst_info, either with the sync button or automatically once 15 or more characters are
 * typed, and a successful lookup overwrites the form. The state comes from a separate picker
 * activity and is kept in the state field, which is what save sends. Save posts the form as a
 * nested map through update_invoice, then tells the listener and dismisses, and every network
 * callback checks isActive before touching the binding.
 */
package com.cydaren.app.ui.fragments.invoices;

import static android.app.Activity.RESULT_OK;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.reponse.GSTResponse;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddCustomerInfoToInvoiceBinding;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;

public class FragmnetAddCutomerInfoToInvoice extends BottomSheetDialogFragment {

    /**
     * Taken from getContext() in onViewCreated; used for resources, toasts, the keyboard helper
     * and the network callbacks.
     */
    Context context;
    /**
     * Set in onCreateView and nulled in onDestroyView, which is why the network callbacks check
     * isActive before using it.
     */
    FragmentAddCustomerInfoToInvoiceBinding binding;

    SharedPrefUtils sharedPrefUtils;
    /**
     * Compiled from the "gstRegex" preference in onViewCreated; it stays null when that preference
     * is missing or blank, and then every GST format check in this class accepts any input.
     */
    Pattern gstPattern;
    /**
     * Cleared in onDismiss and onDestroy; network callbacks read it to skip UI work once the sheet
     * is gone.
     */
    boolean isActive = true;
    /**
     * Set on entry to save() and cleared in every callback; save() returns at once while it is set.
     */
    boolean isSaving = false;

    /**
     * State name sent by save. It is set by the prefill, a GST lookup or the picker result, and
     * stays null if none of these ran; stateEt only displays it.
     */
    String state;
    AddCustomerInterface listener;
    Invoice invoice;

    public FragmnetAddCutomerInfoToInvoice() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddCustomerInfoToInvoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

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

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    /**
     * Keeps the invoice being edited and the listener told after a successful save; onViewCreated
     * reads invoice.getCustomerGSTDetails() and save reads its invoice id, so invoice must be
     * non-null.
     */
    public FragmnetAddCutomerInfoToInvoice(Invoice invoice, AddCustomerInterface listener) {
        this.listener = listener;
        this.invoice = invoice;

    }

    /**
     * Makes the sheet as tall as its content. The bottom sheet container gets WRAP_CONTENT height
     * and a transparent background. The posted runnable runs after layout, so getMeasuredHeight is
     * the laid-out content height, and that becomes the peek height. It needs both a live dialog
     * and the fragment's view, so it is called only from onStart and save.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior1 = params.getBehavior();
            BottomSheetBehavior behavior = (BottomSheetBehavior) behavior1;
            behavior.setPeekHeight(view.getMeasuredHeight());


        });
    }

    @Override
    public void onStart() {
        // By onStart both the dialog and the fragment's view exist, which scrollAllView needs.
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // Typed GST characters are upper-cased, and the visible-password input type turns off
        // suggestions and autocorrect on this field.
        binding.gstNumberEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.gstNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // A missing or blank regex leaves gstPattern null, so GST format checks are skipped.
        if (sharedPrefUtils.getValue("gstRegex", "") != null && sharedPrefUtils.getValue("gstRegex", "").trim().length() > 0)
            gstPattern = Pattern.compile(sharedPrefUtils.getValue("gstRegex", ""));

        // Reports that the party-info form was opened, passing the invoice being edited.
        ActivityInvoiceDetails.sendEvent(context, invoice, "Invoice Party Info entered", null);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.stateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityStateSelection.class);
                // 987 is the request code that onActivityResult checks for the chosen state.
                startActivityForResult(intent, 987);
            }
        });

        binding.companyNameTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.gstNumberEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.companyNameTv.inputEt, context);
                    return true;
                }
                return false;
            }
        });


        binding.gstNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.addressEt1.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.gstNumberEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        binding.addressEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.addressEt2.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.addressEt1.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        binding.addressEt2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.pincodeEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.addressEt2.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        binding.syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty number that fails the pattern gets an inline error and no lookup; an
                // empty number skips the check and is still sent to getGStDetails.
                if (binding.gstNumberEt.getText().toString().length() > 0)
                    if (gstPattern != null) {
                        if (!gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {
                            binding.gstNumberEt.setError(context.getResources().getString(R.string.please_enter_valid_gst_number));
                            binding.gstNumberEt.setErrorEnabled(true);
                            return;
                        }
                    }
                getGStDetails(binding.gstNumberEt.getText());

            }
        });

        binding.pincodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(binding.pincodeEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Prefill from the invoice's stored customer details. The name only needs to be non-null,
        // the other fields must be non-blank after trimming, and the pincode must also give a
        // positive value from Utils.convertStingToInt.
        if (invoice.getCustomerGSTDetails() != null) {
            if (invoice.getCustomerGSTDetails().getName() != null) {
                binding.companyNameTv.setText(invoice.getCustomerGSTDetails().getName());
            }
            if (invoice.getCustomerGSTDetails().getGst_number() != null && invoice.getCustomerGSTDetails().getGst_number().trim().length() > 0) {
                binding.gstNumberEt.setText(invoice.getCustomerGSTDetails().getGst_number());
            }
            if (invoice.getCustomerGSTDetails().getAddress_line_1() != null && invoice.getCustomerGSTDetails().getAddress_line_1().trim().length() > 0) {
                binding.addressEt1.setText(invoice.getCustomerGSTDetails().getAddress_line_1());
            }
            if (invoice.getCustomerGSTDetails().getAddress_line_2() != null && invoice.getCustomerGSTDetails().getAddress_line_2().trim().length() > 0) {
                binding.addressEt2.setText(invoice.getCustomerGSTDetails().getAddress_line_2());
            }
            if (invoice.getCustomerGSTDetails().getState() != null && invoice.getCustomerGSTDetails().getState().trim().length() > 0) {
                binding.stateEt.setText(invoice.getCustomerGSTDetails().getState());
                // Kept in the field too, since save sends state rather than the text of stateEt.
                state = invoice.getCustomerGSTDetails().getState();
            }
            if (invoice.getCustomerGSTDetails().getPincode() != null && invoice.getCustomerGSTDetails().getPincode().trim().length() > 0 && Utils.convertStingToInt(invoice.getCustomerGSTDetails().getPincode().trim()) > 0) {
                binding.pincodeEt.setText(invoice.getCustomerGSTDetails().getPincode());
            }


        }

        // Sets the save button tint from the prefilled values, because the company-name text
        // listener is attached only further down.
        changeDoneButtonBackground();

        // Attached after the prefill, so the setText calls above run before this callback exists
        // and cannot start a lookup. The error clears when the text is blank or matches the
        // pattern. At 15 or more trimmed characters checkGSTRGX either marks the number invalid or
        // starts a lookup, and each further edit at that length starts another.
        binding.gstNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String newValue) {
                if (newValue.toString().trim().length() <= 0 || (gstPattern != null && gstPattern.matcher(binding.gstNumberEt.getText()).matches()))
                    binding.gstNumberEt.setErrorEnabled(false);


                if (newValue.trim().length() >= 15) {
                    checkGSTRGX();
                }
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is never disabled, so invalid input reaches this handler; it then
                // shows field errors instead of saving.
                if (checkDoneButton())
                    save();
                else
                    displayErrors();

            }
        });

        binding.companyNameTv.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String newValue) {
                changeDoneButtonBackground();
            }
        });
    }

    /**
     * Both branches leave the button enabled, and only the tint shows the result of
     * checkDoneButton: the secondary colour when it passes, grey otherwise.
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

    /**
     * Passes when the trimmed company name is non-empty and the GST number is empty, the pattern
     * is null, or the number matches it. Example: name "ABC" with an empty GST number passes; a
     * name of only spaces fails whatever the GST number is.
     */
    private boolean checkDoneButton() {

        if (binding.companyNameTv.getText().trim().length() > 0) {
            if (binding.gstNumberEt.getText().toString().length() > 0) {
                if (gstPattern != null) {
                    if (!gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {

                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called from the GST text listener. It stops with an error on a non-matching number;
     * otherwise it clears the error and looks up a non-empty number, reading it straight from the
     * inner input field.
     */
    private void checkGSTRGX() {
        if (markInvalidGST())
            return;
        binding.gstNumberEt.setErrorEnabled(false);
        if (binding.gstNumberEt.getText().toString().length() > 0)
            getGStDetails(binding.gstNumberEt.inputEt.getText().toString());

    }

    /**
     * Marks a non-empty GST number that fails the stored pattern, and tells whether it did.
     */
    private boolean markInvalidGST() {
        if (binding.gstNumberEt.getText().toString().length() > 0)
            if (gstPattern != null) {
                if (!gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {
                    binding.gstNumberEt.setError(context.getResources().getString(R.string.please_enter_valid_gst_number));
                    binding.gstNumberEt.setErrorEnabled(true);
                    return true;
                }
            }
        return false;
    }

    /**
     * Puts an inline error on a company name that is blank after trimming.
     */
    private void displayErrors() {
        if (binding.companyNameTv.getText().trim().length() <= 0) {
            binding.companyNameTv.setErrorEnabled(true);
            binding.companyNameTv.setError("Enter company name");
        }

        // Also called from Save, so the GST number is only checked here and starts no lookup that
        // would overwrite what the user entered.
        markInvalidGST();
    }

    /**
     * Looks up a GST number and shows gstProgressBar while waiting. On a 200 or 202 status with a
     * body, all five visible fields are overwritten with the returned values, including anything
     * the user typed, and state is updated to match. Any other status shows the server message as
     * a toast. Each outcome hides the progress bar, but only while isActive, so a reply that
     * arrives after dismissal leaves the view untouched.
     */
    private void getGStDetails(String gstnumber) {
        try {
            binding.gstProgressBar.setVisibility(View.VISIBLE);
            Call<GSTResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).gst_info(gstnumber);
            call.enqueue(new RetroCustumCallBack<GSTResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GSTResponse response) {
                    if (isActive)
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            binding.gstProgressBar.setVisibility(View.GONE);
                            if (response.getResponse() != null) {
                                binding.companyNameTv.setText(response.getResponse().getName());
                                binding.addressEt1.setText(response.getResponse().getAddress_line_1());
                                binding.addressEt2.setText(response.getResponse().getAddress_line_2());
                                binding.stateEt.setText(response.getResponse().getState());
                                binding.pincodeEt.setText(response.getResponse().getPincode());


                                state = response.getResponse().getState();
                            }
                        } else {
                            binding.gstProgressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                }

                @Override
                public void onFailure(Call<GSTResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive)
                        binding.gstProgressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive)
                        binding.gstProgressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    if (isActive)
                        binding.gstProgressBar.setVisibility(View.GONE);

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the picker's reply (request 987) with RESULT_OK and non-null data; a result
        // without the "state" extra leaves the current state unchanged.
        if (requestCode == 987 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("state")) {
                state = data.getStringExtra("state");
                binding.stateEt.setText(state);
            }
        }
    }

    /**
     * Sends the form to update_invoice under the invoice's id, as a map whose single key,
     * "customerGSTDetails", holds the six values. isSaving blocks repeated taps until a callback
     * or the catch clears it. On a 200 or 202 status it records an edit event with the returned
     * invoice, calls listener.onSelect(null) and dismisses if still shown; other statuses show the
     * server message.
     */
    private void save() {
        if (isSaving)
            return;
        isSaving = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Recomputes the peek height from the measured view now that the progress bar is
            // visible.
            scrollAllView();

            HashMap<String, Object> data = new HashMap<>();
            HashMap<String, Object> customerGSTDetails = new HashMap<>();

            customerGSTDetails.put("gstNumber", binding.gstNumberEt.getText());
            customerGSTDetails.put("companyName", binding.companyNameTv.getText());
            customerGSTDetails.put("addressLine1", binding.addressEt1.getText());
            customerGSTDetails.put("addressLine2", binding.addressEt2.getText());
            customerGSTDetails.put("pincode", binding.pincodeEt.getText());
            // Taken from the field, not stateEt, so it is whatever the prefill, lookup or picker
            // last set.
            customerGSTDetails.put("state", state);


            data.put("customerGSTDetails", customerGSTDetails);
            Call<GetInvoiceResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_invoice(data, invoice.getInvoiceDetails().getId());
            call.enqueue(new RetroCustumCallBack<GetInvoiceResponse>(context, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(GetInvoiceResponse response) {
                    // Cleared before the isActive check so the flag resets even when the sheet is
                    // already gone.
                    isSaving = false;
                    if (isActive)
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                ActivityInvoiceDetails.sendEvent(context, response.getResponse(), "Invoice edit Party info changed", null);
                                listener.onSelect(null);
                                // dismiss() is skipped when the sheet is no longer visible or no
                                // longer active.
                                if (isVisible() && isActive)
                                    dismiss();
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());

                            }
                        } catch (Exception ex) {

                        }
                }

                @Override
                public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isSaving = false;
                    if (isActive)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isSaving = false;
                    if (isActive)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);

                    isSaving = false;
                    if (isActive)
                        binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            // Reached if building or enqueuing the request throws, for example when
            // getInvoiceDetails() returns null; the flag and progress bar are reset so the user
            // can try again.
            isSaving = false;
            binding.progressBar.setVisibility(View.GONE);
            BaseUtitlity.showToast(context, "Could not save the invoice details");
        }
    }

}
