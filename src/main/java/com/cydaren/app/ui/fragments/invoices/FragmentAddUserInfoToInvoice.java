/*
 * Shows a bottom-sheet form where the user edits their own billing details for an invoice (company
 * name, GST number, two address lines, state, pincode, email, mobile) and saves them to the
 * server. onViewCreated wires the fields, prefills them from the invoice's userGSTDetails and
 * loads an optional GST pattern from shared preferences. checkDoneButton is the validation rule
 * behind both the save button tint and the save-or-show-errors choice. A GST number of 15 or more
 * characters, or a tap on the sync button, calls getGStDetails, which overwrites the form with
 * details fetched from the server. save sends the fields as a userGSTDetails map, and on success
 * it notifies the listener and dismisses; the isActive flag gates every network callback before it
 * touches the views.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Activity;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import in.cydaren.app.databinding.FragmentAddUserInfoToInvoiceBinding;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;

public class FragmentAddUserInfoToInvoice  extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the views can only be reached between
     * those two calls.
     */
    FragmentAddUserInfoToInvoiceBinding binding;

    SharedPrefUtils sharedPrefs;
    Context context;
    /**
     * Starts true and is set false by onDismiss or onDestroy; each network callback checks it
     * before touching views, because a response can arrive after the sheet has closed.
     */
    boolean isActive=true;
    /**
     * Marks a save request in flight: set at the start of save and reset in each of its callbacks
     * and in its catch block.
     */
    boolean isSaving=false;
    /**
     * Compiled from the "gstRegex" preference only when that value is non-blank; while it is null,
     * every GST check accepts any text.
     */
    Pattern gstPattern;
    /**
     * Receives onSelect(null) after a successful save.
     */
    AddCustomerInterface listener;
    Invoice invoice;

    /**
     * State value sent by save; it comes from the invoice, the state picker result or a GST
     * lookup, and stays null if none of these supplied one.
     */
    String selectedState;

    /**
     * Empty constructor; the invoice and listener that onViewCreated and save read are set only by
     * the two-argument constructor below.
     */
    public FragmentAddUserInfoToInvoice() {
    }

    /**
     * Keeps the invoice whose user details are edited and the listener told after a successful
     * save.
     */
    public FragmentAddUserInfoToInvoice(Invoice invoice,AddCustomerInterface listener) {
        this.listener = listener;
        this.invoice=invoice;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned root view itself.
        binding=FragmentAddUserInfoToInvoiceBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so the custom bottom-sheet theme is
        // used for it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no references to destroyed views.
        binding=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive=false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        isActive=false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, once the dialog and view exist, so the sheet is sized to its
        // content.
        scrollAllView();
    }

    /**
     * Makes the sheet as tall as its content: the sheet container's height becomes WRAP_CONTENT,
     * the view's parent is made transparent, and after layout the peek height is set to the
     * measured height so the whole form shows without dragging. It needs both the dialog and the
     * view, so it is only called from onStart and save.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        Window window = d.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // design_bottom_sheet is the Material library's id for the sheet container inside the
        // dialog.
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(
                getResources().getColor(
                        android.R.color.transparent));

        // Posted so it runs after layout; before the first layout pass getMeasuredHeight still
        // returns 0.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            // The sheet container is a child of a CoordinatorLayout, so its layout params carry
            // the BottomSheetBehavior whose peek height is changed.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                    parent1.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context=getContext();
        sharedPrefs=SharedPrefUtils.getInstance(context);

        // AllCaps upper-cases typed letters, and the visible-password input type turns off
        // keyboard suggestions and autocorrect for the GST number.
        binding.gstNumberEt.inputEt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        binding.gstNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // A missing or blank preference leaves gstPattern null, which turns off every format check
        // below.
        if(sharedPrefs.getValue("gstRegex","")!=null && sharedPrefs.getValue("gstRegex","").trim().length()>0)gstPattern= Pattern.compile( sharedPrefs.getValue("gstRegex",""));

        // Reports that the form was opened, tied to this invoice.
        ActivityInvoiceDetails.sendEvent(context,invoice,"Invoice Your Info entered",null);


        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.stateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // 987 is the request code that onActivityResult matches to take the chosen state.
               startActivityForResult(new Intent(context, ActivityStateSelection.class),987);
            }
        });

        binding.syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The format is checked only when text is present and a pattern exists; an invalid
                // number shows the error and stops. Otherwise, even for an empty field, the lookup
                // runs with whatever was typed.
                if (binding.gstNumberEt.getText().toString().length() > 0  ) {
                    if (gstPattern != null && !gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {
                        binding.gstNumberEt.setError(context.getResources().getString(R.string.please_enter_valid_gst_number));
                        binding.gstNumberEt.setErrorEnabled(true);
                        return;
                    }
                }
                getGStDetails(binding.gstNumberEt.getText());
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

                    Utils.hideSoftKeyboard(binding.companyNameTv.inputEt,context);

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

                    Utils.hideSoftKeyboard(binding.gstNumberEt.inputEt,context);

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

                    Utils.hideSoftKeyboard(binding.addressEt1.inputEt,context);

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

                    Utils.hideSoftKeyboard(binding.addressEt2.inputEt,context);

                    return true;
                }
                return false;
            }
        });

        binding.pincodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.emailEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    Utils.hideSoftKeyboard(binding.pincodeEt.inputEt,context);

                    return true;
                }
                return false;
            }
        });

        binding.emailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.mobileEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    Utils.hideSoftKeyboard(binding.mobileEt.inputEt,context);

                    return true;
                }
                return false;
            }
        });

        binding.mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Last field, so only Done is handled; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    Utils.hideSoftKeyboard(binding.mobileEt.inputEt,context);

                    return true;
                }
                return false;
            }
        });



        // Prefills from details already on the invoice. The company name is set whenever it is
        // non-null, even if blank; the other fields are skipped when null or blank so they keep
        // their empty state.
        if(invoice.getUserGSTDetails()!=null){
            if(invoice.getUserGSTDetails().getName()!=null)binding.companyNameTv.setText(invoice.getUserGSTDetails().getName());
            if(invoice.getUserGSTDetails().getGst_number()!=null && invoice.getUserGSTDetails().getGst_number().trim().length()>0)binding.gstNumberEt.setText(invoice.getUserGSTDetails().getGst_number());
            if(invoice.getUserGSTDetails().getAddress_line_1()!=null && invoice.getUserGSTDetails().getAddress_line_1().trim().length()>0)binding.addressEt1.setText(invoice.getUserGSTDetails().getAddress_line_1());
            if(invoice.getUserGSTDetails().getAddress_line_2()!=null && invoice.getUserGSTDetails().getAddress_line_2().trim().length()>0)binding.addressEt2.setText(invoice.getUserGSTDetails().getAddress_line_2());
            if(invoice.getUserGSTDetails().getState()!=null && invoice.getUserGSTDetails().getState().trim().length()>0){
                binding.stateEt.setText(invoice.getUserGSTDetails().getState());
                // Also stored so a save without using the picker still sends the prefilled state.
                selectedState=invoice.getUserGSTDetails().getState();
            }
            if(invoice.getUserGSTDetails().getEmail()!=null && invoice.getUserGSTDetails().getEmail().trim().length()>0)binding.emailEt.setText(invoice.getUserGSTDetails().getEmail());
            if(invoice.getUserGSTDetails().getContact_number()!=null && invoice.getUserGSTDetails().getContact_number().trim().length()>0)binding.mobileEt.setText(invoice.getUserGSTDetails().getContact_number());
            // The pincode is shown only if Utils.convertStingToInt gives a value above zero for
            // it, so a pincode that converts to 0 is left empty.
            if(invoice.getUserGSTDetails().getPincode()!=null && invoice.getUserGSTDetails().getPincode().trim().length()>0 && Utils.convertStingToInt(invoice.getUserGSTDetails().getPincode().trim())>0)binding.pincodeEt.setText(invoice.getUserGSTDetails().getPincode());

        }

        // Tints the save button for the prefilled values, before any text listener has fired.
        changeDoneButtonBackground();
        binding.gstNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                // This listener only clears the error, once the field is empty or matches; it
                // never raises one.
                if (s.toString().trim().length() <= 0) {
                    binding.gstNumberEt.setErrorEnabled(false);
                } else if (gstPattern != null && gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {
                    binding.gstNumberEt.setErrorEnabled(false);
                }

                // At 15 or more trimmed characters it runs the full check, which also starts a
                // lookup when the text is valid, so each further edit at that length can send
                // another request.
                if(s.trim().length()>=15)checkGSTRGX();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is always enabled, so a tap on invalid input marks the failing fields
                // instead of saving.
                if (checkDoneButton()) {
                    save();
                } else {
                    displayErrors();
                }
            }
        });

        // Only company-name edits retint the save button; edits to the other fields leave the tint
        // as it was until the next company-name change.
        binding.companyNameTv.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                changeDoneButtonBackground();
            }
        });
    }

    /**
     * Both branches leave the button enabled; only the tint shows whether checkDoneButton passes.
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
     * Valid when the company name is not blank, a non-empty GST number matches gstPattern (or no
     * pattern is loaded), and the mobile is blank or at least 10 trimmed characters. For example
     * mobile "98765" has 5 characters and fails, while an empty mobile passes.
     */
    private boolean checkDoneButton() {
        if(binding.companyNameTv.getText().trim().length()<=0)return false;
        if (binding.gstNumberEt.getText().toString().length() > 0  ) {
            if (gstPattern != null && !gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {
                return false;
            }
        }
        if(binding.mobileEt.getText().trim().length()>0 && binding.mobileEt.getText().trim().length()<10) return false;
        return true;
    }

    /**
     * Shows the invalid-GST error and stops if the text fails the pattern; otherwise it clears the
     * error and, for non-empty text, looks up details for it.
     */
    private void checkGSTRGX() {
        if (binding.gstNumberEt.getText().toString().length() > 0 ) {
            if (gstPattern != null && !gstPattern.matcher(binding.gstNumberEt.getText()).matches()) {
                binding.gstNumberEt.setError(context.getResources().getString(R.string.please_enter_valid_gst_number));
                binding.gstNumberEt.setErrorEnabled(true);
                return;
            }
        }
        binding.gstNumberEt.setErrorEnabled(false);

        if (binding.gstNumberEt.getText().toString().length()>0 ) {
                // The lookup reads the inner edit text directly, while the check above uses the
                // wrapper's getText.
                getGStDetails(binding.gstNumberEt.inputEt.getText().toString());
        }
    }

    /**
     * Marks only the fields that break checkDoneButton's rules, using the same conditions.
     */
    private void displayErrors() {
        if (binding.companyNameTv.getText().trim().length() <= 0) {

            binding.companyNameTv.setErrorEnabled(true);
            binding.companyNameTv.setError("Enter company name");
        }

        if(binding.mobileEt.getText().trim().length()>0 && binding.mobileEt.getText().trim().length()<10) {
            binding.mobileEt.setErrorEnabled(true);
            binding.mobileEt.setError(context.getResources().getString(R.string.enter_valid_mobile_number));
        }

        // Reuses checkGSTRGX, so a valid GST number at this point also starts a lookup.
        checkGSTRGX();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Takes the state only when the picker returns RESULT_OK with a "state" extra; a cancelled
        // pick keeps the previous value.
        if(requestCode==987 && resultCode==Activity.RESULT_OK && data!=null && data.hasExtra("state")){
            selectedState=data.getStringExtra("state");
            binding.stateEt.setText(selectedState);
        }
    }

    /**
     * Builds {userGSTDetails: {...}} from the current field texts plus selectedState and sends it
     * as an update to the invoice with the id from its invoice details. Empty fields are sent as
     * the text they hold.
     */
    private void save() {
        isSaving=true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Re-applies the sheet sizing, as the progress bar now shown can change the content
            // height.
            scrollAllView();
            HashMap<String,Object> mainObject=new HashMap<>();
            HashMap<String,Object> dataObject=new HashMap<>();
            dataObject.put("gstNumber",binding.gstNumberEt.getText());
            dataObject.put("companyName",binding.companyNameTv.getText());
            dataObject.put("addressLine1",binding.addressEt1.getText());
            dataObject.put("addressLine2",binding.addressEt2.getText());
            dataObject.put("pincode",binding.pincodeEt.getText());
            dataObject.put("state",selectedState);
            dataObject.put("email",binding.emailEt.getText());
            dataObject.put("contactNumber",binding.mobileEt.getText());

            mainObject.put("userGSTDetails",dataObject);

            // Each callback below resets isSaving and hides the progress bar only while isActive,
            // since binding is gone once the view is destroyed.
            RetrofitWebConnector.getConnector(sharedPrefs).update_invoice(mainObject,invoice.getInvoiceDetails().getId()).enqueue(new RetroCustumCallBack<GetInvoiceResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetInvoiceResponse response) {
                   isSaving=false;
                    if(isActive) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            // Codes 200 and 202 in the body both count as success; any other code
                            // shows the body's message to the user.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                ActivityInvoiceDetails.sendEvent(context,response.getResponse(),"Invoice edit Your info changed",null);
                                // The caller is told before dismiss, and dismiss runs only if the
                                // sheet is still visible and active.
                                listener.onSelect(null);
                                if (isVisible() && isActive) {
                                    dismiss();
                                }
                            } else {

                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
                    // The base handler runs first, then the save state is reset.
                    super.onFailure(call, t);
                    isSaving=false;
                    if(isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }


                @Override
                protected void onSuccessStatus200Null() {
                   isSaving=false;
                    if(isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);

                    isSaving=false;
                    if(isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueuing the request throws; resets the progress bar and
            // tells the user the save failed.
            isSaving=false;
            binding.progressBar.setVisibility(View.GONE);
            BaseUtitlity.showToast(context, "Could not save the invoice details");
        }
    }

    /**
     * Fetches details for the given GST number. On a 200 or 202 body with a response, company
     * name, both address lines, state, pincode and selectedState take the server values, the
     * mobile only when the server sends one, and the email is never changed.
     */
    private void getGStDetails(String gstNumber) {
        try {

            // Shown for the lookup and hidden again by each callback below while isActive.
            binding.gstProgressBar.setVisibility(View.VISIBLE);
            RetrofitWebConnector.getConnector(sharedPrefs).gst_info(gstNumber).enqueue(new RetroCustumCallBack<GSTResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GSTResponse response) {
                    if(isActive) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            binding.gstProgressBar.setVisibility(View.GONE);
                            if (response.getResponse() != null) {
                                binding.companyNameTv.setText(response.getResponse().getName());
                                binding.addressEt1.setText(response.getResponse().getAddress_line_1());
                                binding.addressEt2.setText(response.getResponse().getAddress_line_2());
                                binding.stateEt.setText(response.getResponse().getState());
                                binding.pincodeEt.setText(response.getResponse().getPincode());
                                if (response.getResponse().getMobile_number() != null)
                                    binding.mobileEt.setText(response.getResponse().getMobile_number());
                                // Keeps selectedState in step with the displayed state so a later
                                // save sends the looked-up value.
                                selectedState=response.getResponse().getState();
                            }
                        } else {
                            binding.gstProgressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GSTResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if(isActive) {
                        binding.gstProgressBar.setVisibility(View.GONE);
                    }
                }


                @Override
                protected void onSuccessStatus200Null() {
                    if(isActive) {

                        binding.gstProgressBar.setVisibility(View.GONE);
                    }
                }

                // Calls the base handler for a non-200 status, then hides the lookup progress bar.
                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    if(isActive) {

                        binding.gstProgressBar.setVisibility(View.GONE);
                    }
                }

            });
        } catch (Exception e) {

        }
    }


}
