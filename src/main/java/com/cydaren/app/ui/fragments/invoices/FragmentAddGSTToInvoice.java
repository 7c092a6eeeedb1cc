/*
 * Shows a bottom sheet that edits an invoice's GST settings and saves them to the server. The
 * invoice, the listener and the config come from the three-argument constructor; onViewCreated
 * sets up the form only when config is present. It prefills from the invoice's GST info, fills the
 * percentage and type popups from the config lists, and gets the place of supply and its TIN from
 * ActivityStateSelection through request code 987. The three picked values, gstPercentage, gstType
 * and stateTin, feed checkDoneButton and then save. save sends them with update_invoice; on status
 * 200 or 202 it logs events, notifies the listener and closes the sheet. isActive and isSaving
 * guard the network callbacks and stop a second save from starting.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddGstToInvoiceBinding;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddGSTToInvoice extends BottomSheetDialogFragment {

      Context context;
      BaseActivity activity;
      /**
       * Cleared in both onDestroy and onDismiss, and the network callbacks touch the binding only
       * while it is still true.
       */
      boolean isActive = true;
      /**
       * Called with null once a save succeeds, after the analytics events have been sent.
       */
      AddCustomerInterface addCustomerInterface;
      Invoice invoice;
      long timestamp =0L;
      FragmentAddGstToInvoiceBinding binding;
      /**
       * Holds the percentage without its "%" sign, for example "18". As with gstType and stateTin
       * below, null means nothing has been chosen yet.
       */
      String gstPercentage;
      String gstType;
      String stateTin;
      /**
       * Supplies the options for the percentage and type popups. When it is null, onViewCreated
       * wires nothing.
       */
      Config config;
      SharedPrefUtils sharedPrefUtils;
      /**
       * Enables or disables the save button and recolours it from checkDoneButton. It must run
       * again after any change to the checkbox or to the three picked values.
       */
      private void changeDoneButtonBackground() {
        if ( checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_858991)));
        }
    }

    /**
     * GST switched off is always valid. GST switched on needs a percentage, a type and a state
     * TIN, while the HSN code is optional. For example, checked with "18" and a type but no state
     * gives false.
     */
    private boolean checkDoneButton() {
        if ( !binding.addGstCb.isChecked() || (gstPercentage != null && gstType != null && stateTin != null )) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set for the whole request and cleared in every callback. The save button reads it to block a
     * second save.
     */
    boolean isSaving = false;

    /**
     * Callers must first pass checkDoneButton and !isSaving, as the save button does. The flag
     * stays set until one of the callbacks below or the catch block clears it.
     */
    private void save() {
        isSaving = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Called again after the progress bar appears so the sheet is refitted to its new
            // content height.
            scrollAllView();
            // The body sent has the shape {"gstInfo": {addGST, gstPercentage, gstType, stateTIN,
            // hsnCode}}, with the percentage and TIN converted to ints.
            final HashMap<String, Object> hashMap = new HashMap<>();
            HashMap<String,Object> gstInfo = new HashMap<>();
            gstInfo.put("addGST", binding.addGstCb.isChecked());
            gstInfo.put("gstPercentage", Utils.convertStingToInt(gstPercentage));
            gstInfo.put("gstType", gstType);
            gstInfo.put("stateTIN", Utils.convertStingToInt(stateTin));
            gstInfo.put("hsnCode", binding.hsnCodeEt.getText());
            hashMap.put("gstInfo",gstInfo);
            // Needs invoice and its details to be non-null; an exception here is caught below,
            // which clears the flag and shows a toast.
            Call<GetInvoiceResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_invoice(hashMap, invoice.getInvoiceDetails().getId());
            call.enqueue(new RetroCustumCallBack<GetInvoiceResponse>(context, false, true, "","") {
                @Override
                protected void onSuccessStatus200(GetInvoiceResponse response) {
                    // The flag is cleared before the isActive check, so it does not stay set after
                    // the sheet has closed.
                    isSaving = false;
                    if (isActive) {
                        try {
                            binding.progressBar.setVisibility(View.GONE);
                            // Only body status codes 200 and 202 count as success. Any other code
                            // sends the "failed" event with the server's message and shows that
                            // message as a toast.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                ActivityInvoiceDetails.sendEvent(context,response.getResponse(),
                                        "Invoice edit Invoice details changed", null);
                                try {
                                    JSONObject hashMap = new JSONObject();
                                    hashMap.put("gst_percentage",Utils.convertStingToInt(gstPercentage));
                                    hashMap.put("gst_type",gstType);
                                    // Counts a code as entered only if it has non-space
                                    // characters, so " " gives 0 and "9965" gives 1.
                                    hashMap.put("is_hsn_code_entered",binding.hsnCodeEt.getText().trim().length()> 0 ? 1 : 0);
                                    FragmentAddGSTToInvoice.this.sendEvent("Invoice GST successfully added",hashMap);
                                }catch (Exception e){}
                                addCustomerInterface.onSelect(null);
                                // The sheet is dismissed only when it is still visible and active,
                                // since the response may arrive after the user closed it.
                                if( isVisible()){
                                    if ( isActive) {
                                        dismiss();
                                    }
                                }
                            } else {
                                try {
                                    JSONObject hashMap = new JSONObject();
                                    hashMap.put("gst_percentage",Utils.convertStingToInt(gstPercentage));
                                    hashMap.put("gst_type",gstType);
                                    hashMap.put("error",response.getStatus().getMessage());
                                    hashMap.put("is_hsn_code_entered",binding.hsnCodeEt.getText().trim().length()> 0 ? 1 : 0);
                                    FragmentAddGSTToInvoice.this.sendEvent("Invoice GST form failed",hashMap);
                                }catch (Exception e){}
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isSaving = false;
                    // binding may already be null once the view is gone, so the progress bar is
                    // touched only while active. The two callbacks below follow the same rule.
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
                protected void onSuccessStatusNon200(int code, String response) {
                    super.onSuccessStatusNon200(code, response);
                    isSaving = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception ignored) {
            isSaving = false;
            binding.progressBar.setVisibility(View.GONE);
            BaseUtitlity.showToast(context, "Could not save the invoice details");
        }
    }

    /**
     * Needs both the dialog and the view to exist, as in onStart or during save. It makes the
     * sheet wrap its content, with a transparent parent and a peek height equal to the measured
     * form.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet content has been measured
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Adds the invoice amount, its bucket and the trip count to the given properties, creating a
     * new object when null is passed. Any failure, such as a null invoice, silently drops the
     * event.
     */
    private void sendEvent(String eventNAme,JSONObject hashMap){
        try {
            if ( hashMap == null ){
                hashMap = new JSONObject();
            }
            hashMap.put("invoice_amount_bucket", Utils.getBalanceBucket(invoice.getInvoiceDetails().getInvoiceAmount()));
            hashMap.put("invoice_amount", invoice.getInvoiceDetails().getInvoiceAmount());
            // An invoice with no trip list is counted as 0 trips.
            hashMap.put("count_of_trips", invoice.getTrips() != null ? invoice.getTrips().size() : 0);
            hashMap.put("count_of_trips", invoice.getTrips() != null ? invoice.getTrips().size() : 0);
            Utils.trackEvent(context, eventNAme, hashMap, null, null, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Matches the four fields' enabled state to the checkbox. Unchecking also clears all three
     * picked values and every field's text, so a later save sends addGST false with no leftover
     * values. It ends by restyling the save button.
     */
    private void setValues(){
        if ( binding.addGstCb.isChecked() ){
            binding.placeOfSupplyEt.enableLayout(true);
            binding.placeOfSupplyEt.setEnabled(true);
            binding.gstTypeEt.enableLayout(true);
            binding.gstTypeEt.setEnabled(true);
            binding.gstPercentageEt.enableLayout(true);
            binding.gstPercentageEt.setEnabled(true);
            binding.hsnCodeEt.enableLayout(true);
            binding.hsnCodeEt.inputEt.setEnabled(true);
        } else {
            binding.placeOfSupplyEt.enableLayout(false);
            binding.placeOfSupplyEt.setEnabled(false);
            binding.gstTypeEt.enableLayout(false);
            binding.gstTypeEt.setEnabled(false);
            binding.gstPercentageEt.enableLayout(false);
            binding.gstPercentageEt.setEnabled(false);
            binding.hsnCodeEt.enableLayout(false);
            binding.hsnCodeEt.inputEt.setEnabled(false);
            gstPercentage = null;
            gstType = null;
            stateTin = null;
            binding.hsnCodeEt.setText("");
            binding.placeOfSupplyEt.setText("");
            binding.gstTypeEt.setText("");
            binding.gstPercentageEt.setText("");
        }
        changeDoneButtonBackground();
    }

    /**
     * With no arguments, config stays null, so onViewCreated wires nothing and the sheet shows an
     * empty form.
     */
    public FragmentAddGSTToInvoice() {
    }
    public FragmentAddGSTToInvoice(Invoice details, AddCustomerInterface addCustomerInterface, Config config){
        this.addCustomerInterface = addCustomerInterface;
        invoice = details;
        this.config = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 987 is the request code used by the place-of-supply click. Only an OK result that
        // carries a "state" extra is accepted, and a missing "TIN" extra leaves stateTin null,
        // which keeps save disabled.
        if (requestCode == 987 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("state")){
            String state = data.getStringExtra("state");
            String tin = data.getStringExtra("TIN");
            stateTin =tin;
            binding.placeOfSupplyEt.setText(state);
            changeDoneButtonBackground();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddGstToInvoiceBinding.inflate(inflater, container, false);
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
        // Clearing the flag on dismiss as well as on destroy stops callbacks that arrive after the
        // user closes the sheet from touching the UI.
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setup below also assumes invoice is non-null, since the constructor that sets config
        // also sets invoice.
        if ( config != null) {
            context = getContext();
            // The cast requires the host activity to be a BaseActivity.
            activity= (BaseActivity) context;
            sharedPrefUtils = SharedPrefUtils.getInstance(context);
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject hashMap = new JSONObject();
                        hashMap.put("gst_percentage",Utils.convertStingToInt(gstPercentage));
                        hashMap.put("gst_type",gstType);
                        hashMap.put("is_hsn_code_entered",binding.hsnCodeEt.getText().trim().length()> 0 ? 1 : 0);
                        sendEvent("Invoice GST form cancelled",hashMap);
                    }catch (Exception e){}
                    dismiss();
                }
            });
            // Prefills only when the invoice has GST info; a stored "18" is shown as "18%".
            if ( invoice.getGstInfo() !=null ){
                binding.addGstCb.setChecked(invoice.getGstInfo().isAddGST());
                if ( invoice.getGstInfo().isAddGST() ) {
                    gstPercentage =invoice.getGstInfo().getGstPercentage();
                    stateTin =invoice.getGstInfo().getStateTIN();
                    gstType =invoice.getGstInfo().getGstType();
                    if ( gstPercentage != null){
                        binding.gstPercentageEt.setText(gstPercentage + "%");
                    }
                    if ( stateTin != null){
                        // The field shows the state name from getStateOfSupply, while stateTin
                        // keeps the value that is sent.
                        binding.placeOfSupplyEt.setText(invoice.getGstInfo().getStateOfSupply());
                    }
                    // The displayed type text comes from getState() when present, but the value
                    // saved is still gstType.
                    if ( invoice.getGstInfo().getState() != null){
                        binding.gstTypeEt.setText(invoice.getGstInfo().getState());
                    } else {
                        binding.gstTypeEt.setText(gstType);
                    }
                    if ( invoice.getGstInfo().getHsnCode() != null){
                        binding.hsnCodeEt.setText(invoice.getGstInfo().getHsnCode());
                    }
                }
                // setChecked above does not trigger the checkbox's click listener, so setValues is
                // called here to apply the prefilled state. An unchecked box clears the fields
                // again.
                setValues();
            }
            changeDoneButtonBackground();
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both checks are needed because the button's enabled state is only restyled,
                    // not re-read at click time, and isSaving blocks a second request while one is
                    // in flight.
                    if ( checkDoneButton() && !isSaving) {
                        save();
                    }
                }
            });

            binding.gstPercentageEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ( config != null && config.getInvoice_config() != null && config.getInvoice_config().getGst() != null ){
                        if ( config.getInvoice_config().getGst().getGst_percentages() != null ){
                            PopupMenu popup = new PopupMenu(context, binding.gstPercentageEt);
                            // Each menu item's id is its list index, which onMenuItemClick uses to
                            // look the entry up again.
                            for (int i =0 ; i < config.getInvoice_config().getGst().getGst_percentages().size() ; i ++) {
                                popup.getMenu().add(0, i, 0, config.getInvoice_config().getGst().getGst_percentages().get(i));
                            }
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int position = item.getItemId();
                                    // Removes the "%" sign and surrounding spaces, so "18 %" and
                                    // "18%" both become "18", and the field text adds the sign
                                    // back.
                                    gstPercentage =  config.getInvoice_config().getGst().getGst_percentages().get(position).replace("%", "").trim();
                                    binding.gstPercentageEt.setText(gstPercentage + "%");
                                    changeDoneButtonBackground();
                                    return true;
                                }
                            });
                            popup.show();
                        }
                    }
                }
            });

            binding.gstTypeEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ( config != null && config.getInvoice_config() != null && config.getInvoice_config().getGst() != null ) {
                        if ( config.getInvoice_config().getGst().getGst_types() != null){
                            PopupMenu popup = new PopupMenu(context, binding.gstTypeEt);
                            for (int i =0 ; i < config.getInvoice_config().getGst().getGst_types().size() ; i ++) {
                                popup.getMenu().add(0, i, 0, config.getInvoice_config().getGst().getGst_types().get(i));
                            }
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int position = item.getItemId();
                                    // The picked type is stored exactly as listed in the config
                                    // and is sent that way.
                                    gstType =  config.getInvoice_config().getGst().getGst_types().get(position);
                                    binding.gstTypeEt.setText(gstType);
                                    changeDoneButtonBackground();
                                    return true;
                                }
                            });
                            popup.show();
                        }
                    }
                }
            });
            binding.placeOfSupplyEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen state and its TIN come back in onActivityResult
                    startActivityForResult(new Intent(context, ActivityStateSelection.class),987);
                }
            });
            // Sent each time the view is set up with a config, before the user does anything.
            sendEvent("Invoice GST initiated", null);
            // A click listener, unlike a checked-change listener, fires only on user taps, not on
            // the setChecked call during prefill.
            binding.addGstCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setValues();
                }
            });
        }
    }
}
