/*
 * Shows a bottom sheet where the user edits an invoice's extra details (a GST percentage, the
 * terms text and a signature image) and sends them to the server. It is built with the invoice and
 * a listener. onViewCreated reads the stored config, fills the fields from the invoice's other
 * details and wires the buttons. Terms and signature are edited in child sheets whose callbacks
 * write back into the terms field and signatureUrl. save() reads those values into a nested map,
 * sends the update and, on an accepted status, notifies the listener and dismisses. Two flags
 * coordinate the async work: isSaving blocks overlapping requests, and isActive stops callbacks
 * from touching views after dismiss or destroy.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.fragments.FragmentSignature;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentUpdateInvoiceOtherDetailsBinding;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class FragmentUpdateInvoiceOtherDetails extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    FragmentUpdateInvoiceOtherDetailsBinding binding;
    SharedPrefUtils sharedPrefs;
    Calendar calendar;
    /**
     * Cleared by onDismiss and onDestroy; the network callbacks in save() check it before touching
     * binding.
     */
    boolean isActive = true;

    AddCustomerInterface selectListener;
    Invoice invoice;
    Config config;
    /**
     * The current signature link, written only by setImageUrl and sent as signatureLink on save;
     * it may be null.
     */
    String signatureUrl;

    /**
     * This leaves invoice and selectListener null, yet onViewCreated dereferences invoice, so the
     * sheet must be created with the two-argument constructor.
     */
    public FragmentUpdateInvoiceOtherDetails() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set here, before the dialog is created, so the bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUpdateInvoiceOtherDetailsBinding.inflate(inflater, container, false);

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

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so getDialog() and getView() are available for resizing the
        // sheet.
        scrollAllView();

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getContext();


        calendar = Calendar.getInstance();
        // The host must be a BaseActivity; its fragment manager shows the terms and signature
        // sheets.
        activity = (BaseActivity) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        // Must run before the GST visibility check below, which reads config.
        loadConfig();


        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The GST field is shown only when the invoice config flag equals 1; its visibility also
        // decides whether checkDoneButton validates it.
        if (config != null && config.getInvoice_config() != null && config.getInvoice_config().getShowGstPercentage() == 1) {
            binding.gstEt.setVisibility(View.VISIBLE);
        } else {
            binding.gstEt.setVisibility(View.GONE);
        }

        // When other details but no terms are stored, a default text with the due date is put on
        // the invoice. The fields below are then filled from that text.
        if (invoice.getOtherDetails() != null && invoice.getOtherDetails().getTermsAndConditions() == null) {
            invoice.getOtherDetails().setTermsAndConditions("This is a Digital Tax Invoice \nThe Payment is due on " + Utils.getDateList(Utils.convertStingToLong(invoice.getInvoiceDetails().getDueDate())));
        }
        ActivityInvoiceDetails.sendEvent(context,invoice, "Invoice More Info entered",null );


        if (invoice.getOtherDetails() != null) {

            // A stored percentage of 0 or less leaves the field empty instead of showing "0".
            if (invoice.getOtherDetails().getGstPercentage() > 0 ) {
                binding.gstEt.setText("" + invoice.getOtherDetails().getGstPercentage());
            }
            // Shows either the signature preview or the add button, depending on whether a link is
            // stored.
            setImageUrl(invoice.getOtherDetails().getSignatureLink());
            binding.addSignatureRb.setChecked(invoice.getOtherDetails().isIncludeSignature());
            if (invoice.getOtherDetails().getTermsAndConditions() != null && invoice.getOtherDetails().getTermsAndConditions().trim().length() > 0) {
                binding.termsEt.setText(invoice.getOtherDetails().getTermsAndConditions());
            } else {
                binding.termsEt.setText("");
            }
        }


        // Sets the initial button tint; the GST text listener below repeats it on every edit.
        changeDoneButtonBackground();
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The button is enabled in both tint states, so validity is checked again here
               // before saving.
               if (checkDoneButton()) {
                   save();
               }
            }
        });
        binding.addSignatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSignature();
            }
        });
        binding.signatureButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSignature();
            }
        });

        // The terms field is read-only; its text changes only through the editor sheet opened by
        // addTerms.
        binding.termsEt.setEnabled(false);
        binding.editTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTerms();
            }
        });
        binding.gstEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                changeDoneButtonBackground();
            }
        });
    }

    /**
     * Opens the terms editor seeded with the current field text. Only the search callback is used:
     * a non-null string replaces the field text, and null keeps the old text.
     */
    private void addTerms() {
        FragmnetEditTermsAndConditions signatureFragment = new FragmnetEditTermsAndConditions(binding.termsEt.getText().toString() ,new SearchInterface() {
            @Override
            public void search(String s) {
                if (s != null) {
                    binding.termsEt.setText(s);
                }
            }

            @Override
            public void realTimeSearch(String s) {

            }

            @Override
            public void close() {

            }
        });

        signatureFragment.show(activity.getSupportFragmentManager(), signatureFragment.getTag());
    }

    /**
     * When the signature sheet completes, the include-signature box is checked and the preview
     * updated. The success flag is not read, so a null imageUrl brings back the add button.
     */
    private void addSignature() {
        FragmentSignature signatureFragment = new FragmentSignature(new ImageUploaderInterface() {

            @Override
            public void onComplete(boolean success, String imageUrl) {
                binding.addSignatureRb.setChecked(true);
                setImageUrl(imageUrl);
            }
        });

        signatureFragment.show(activity.getSupportFragmentManager(), signatureFragment.getTag());

    }

    /**
     * Switches the tint between the secondary colour and grey according to checkDoneButton.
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
     * Fails only when the GST field is visible, non-empty and its value converts to 0 or less. For
     * example "0" fails, "18" passes, and an empty or hidden field passes.
     */
    private boolean checkDoneButton() {

        if ((binding.gstEt.getVisibility() == View.VISIBLE) && (binding.gstEt.getText().toString().length() > 0)  && (!(Utils.convertStingToInt(binding.gstEt.getText()) > 0))) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Parses the JSON stored under CONFIG_RESPONSE into a Config with Gson; if the stored value is
     * null, config stays null and the GST field is hidden.
     */
    private void loadConfig() {
        String configPref = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (configPref != null) {
            config = GsonUtility.getInstance().fromJson(configPref,  new TypeToken<Config>() {
            }.getType());
        }
    }

    /**
     * The only constructor that sets invoice and selectListener, both of which onViewCreated and
     * save use.
     */
    public FragmentUpdateInvoiceOtherDetails(Invoice invoice, AddCustomerInterface selectListener) {
        this.selectListener = selectListener;
        this.invoice = invoice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * A non-null link hides the add button and loads the image at size 500 into the preview; null
     * shows the add button instead.
     */
    private void setImageUrl(String imageUrl) {
        this.signatureUrl = imageUrl;
        if (imageUrl != null ) {
            binding.signatureLayout.setVisibility(View.VISIBLE);
            binding.addSignatureButton.setVisibility(View.GONE);
            ImageUtils.setImage(context,signatureUrl,binding.signatureIv,500);
        } else {
            binding.addSignatureButton.setVisibility(View.VISIBLE);
            binding.signatureLayout.setVisibility(View.GONE);
        }
    }

    // Sizes the bottom sheet to its content and expands it to the full measured height.
    private void scrollAllView() {

        Dialog dialog = getDialog();

        // Makes the status bar translucent so the sheet's window can draw behind it.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // Wrap-content height lets the sheet shrink or grow with its content instead of filling
        // the screen.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();

        ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The measured height is known only after a layout pass, so the peek height is set in a
        // posted runnable. Using the full measured height makes the sheet open showing all of its
        // content.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });



    }
    /**
     * Set at the start of save() and cleared in every callback and in the catch block, so a second
     * tap while a request runs does nothing.
     */
    boolean isSaving = false;
    private void save() {
        if (isSaving)
            return;
        isSaving = true;
        try {

            binding.progressBar.setVisibility(View.VISIBLE);

            // Resized again because the visible progress bar can change the content height.
            scrollAllView();

            HashMap<String,Object> updateInvoiceRequest = new HashMap<>();
            HashMap<String,Object> otherDetailsMap = new HashMap<>();

            // A blank field leaves gstPercentage out of the request; "18" is sent as the integer
            // 18.
            if (binding.gstEt.getText().toString().trim().length() > 0 )
                otherDetailsMap.put("gstPercentage",Utils.convertStingToInt(binding.gstEt.getText().toString()));
            // The terms text is always sent, including the default text filled in on view
            // creation.
            otherDetailsMap.put("termsAndConditions",binding.termsEt.getText().toString());
            otherDetailsMap.put("includeSignature",binding.addSignatureRb.isChecked());
            // Sent even when null, which happens when no signature was ever set.
            otherDetailsMap.put("signatureLink",signatureUrl);

            // The server expects the fields nested under otherDetails in the request body.
            updateInvoiceRequest.put("otherDetails",otherDetailsMap);

            // The invoice id from invoiceDetails identifies the invoice to update.
            Call<GetInvoiceResponse> apiResponseCall = RetrofitWebConnector.getConnector(sharedPrefs).update_invoice(updateInvoiceRequest,invoice.getInvoiceDetails().getId());
            // Each callback clears isSaving before checking isActive, so the flag is reset even
            // after the sheet is gone and a later save can run.
            apiResponseCall.enqueue(new RetroCustumCallBack<GetInvoiceResponse>(context, false,true,"","") {
                @Override
                protected void onSuccessStatus200Null() {
                    isSaving = false;
                    if (isActive)
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    // The base callback's handling runs first, then the progress bar is hidden if
                    // the sheet is still active.
                    super.onSuccessStatusNon200(status, message);
                    isSaving = false;
                    if (isActive)
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
                    // The base failure handling runs, then the spinner is hidden so the user can
                    // retry.
                    super.onFailure(call, t);
                    isSaving = false;
                    if (isActive)
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200(GetInvoiceResponse body) {

                    isSaving = false;

                    if (isActive) {

                        try {

                        binding.progressBar.setVisibility(View.GONE);
                        // Both 200 and 202 in the body status count as success; any other code
                        // shows the server's message as a toast.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {


                            // The event carries the invoice returned by the server, not the local
                            // copy.
                            ActivityInvoiceDetails.sendEvent(context,body.getResponse(), "Invoice edit More info changed", null);
                            // The listener receives null, so the caller only learns that an update
                            // happened and must reload the invoice itself.
                            selectListener.onSelect(null);
                            // Dismissing is skipped when the sheet is no longer shown.
                            if (isVisible() && isActive) {
                                dismiss();
                            }
                        } else {
                            BaseUtitlity.showToast(context,body.getStatus().getMessage());
                        }
                        } catch (Exception ignored) {}
                    }

                }
            });
        } catch (Exception ignored) {
            // Reached if building or enqueueing the request throws; the flag and spinner are reset
            // and a generic message is shown.
            isSaving = false;
            binding.progressBar.setVisibility(View.GONE);
            BaseUtitlity.showToast(context, "Could not save the invoice details");
        }
    }

}
