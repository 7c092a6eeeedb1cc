/*
 * Gathers the last LR fields: insurance, e-way bill and invoice numbers, terms and conditions, and
 * the signature, then hands them to saveLR. nextStep returns null, so there is no further step
 * class. Insurance lives only on lr and is edited through its sheet, which is handed that LR. The
 * note and signature link are kept in local fields that showLR seeds and the sheets update. Save
 * builds one request from the three text fields, those two fields and the switch.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.datamodels.WaybillDetails;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentSignature;
import com.cydaren.app.ui.fragments.elr.FragmentELREditNote;
import com.cydaren.app.ui.fragments.elr.FragmnetAddInsurance;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.cydaren.app.R;

import java.util.HashMap;

/**
 * e-LR step 4: insurance (FragmnetAddInsurance), e-way bill and goods invoice, terms and
 * conditions (FragmentELREditNote calls createNote) and the signature (FragmentSignature uploads
 * it). Save stores them and, while creating, opens the LR preview.
 */
public class ActivityLRCreateInsuranceDetails extends ActivityLRCreateBase {

    MaterialRippleLayout addInsuranceButton;
    MaterialRippleLayout buttonEdit;
    TextView insurancePolicyNoTv;
    TextView insuredOnTv;
    TextView ristTypetv;
    TextView insuredValueTv;
    LinearLayout insuranceDetailsLayout;
    CustomEditTextNew waybillEt;
    CustomEditTextNew goodsInvoiceNoEt;
    CustomEditTextNew invoiceValueEt;
    MaterialRippleLayout termsAndConditionsButtonEdit;
    MaterialRippleLayout addSignatureButton;
    MaterialRippleLayout signatureButtonEdit;
    ImageView signatureIv;
    SwitchMaterial addSignatureRb;
    LinearLayout signatureLayout;
    NestedScrollView topLayout;
    MaterialButton btnBack;
    MaterialButton btnSave;
    LinearLayout buttonsLayout;
    ImageView providerIv;
    TextView providerTv;
    TextView termsAndConditionsTv;

    /**
     * Terms and conditions text. It is set through createNote so the field and its label stay in
     * step.
     */
    String note;
    /**
     * URL of the uploaded signature. A value that fails isValidString means no signature, which
     * shows the add button.
     */
    String signatureLink;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Its sheets are not put back after a recreate (the insurance sheet had the LR from this step, and
        // closed the app without it): the step loads its LR anew.
        super.onCreate(null);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_lr_create_insurance_details;
    }

    @Override
    protected int step() {
        return 4;
    }

    @Override
    protected Class<?> nextStep() {
        return null;
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        invoiceValueEt.setIsPrice();
        View.OnClickListener insurance = v -> {
            // Both insurance buttons share this listener, which does nothing until the LR has
            // loaded.
            if (lr != null) {
                // The callback's value is ignored. showInsurance rereads lr, so it shows what the
                // sheet left on the LR object it was given.
                FragmnetAddInsurance sheet = new FragmnetAddInsurance(lr, updated -> showInsurance());
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        };
        addInsuranceButton.setOnClickListener(insurance);
        buttonEdit.setOnClickListener(insurance);
        termsAndConditionsButtonEdit.setOnClickListener(v -> {
            FragmentELREditNote sheet = new FragmentELREditNote(note, this);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        View.OnClickListener signature = v -> {
            // The sheet's callback is wrapped in runOnUiThread, so the views are updated on the
            // main thread whichever thread calls back. A new signature also turns the include
            // switch on.
            FragmentSignature sheet = new FragmentSignature((success, url) -> runOnUiThread(() -> {
                signatureLink = url;
                addSignatureRb.setChecked(true);
                showSignature();
            }));
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        };
        addSignatureButton.setOnClickListener(signature);
        signatureButtonEdit.setOnClickListener(signature);
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSave.setOnClickListener(v -> {
            WaybillDetails waybill = new WaybillDetails();
            waybill.setWaybill_number(waybillEt.getText());
            waybill.setInvoice_number(goodsInvoiceNoEt.getText());
            waybill.setInvoice_value(invoiceValueEt.getText());
            HashMap<String, Object> request = new HashMap<>();
            request.put("waybill_details", waybill);
            // Insurance is sent only when present. Otherwise the key is left out of the request.
            if (lr != null && lr.getInsurance_details() != null) {
                request.put("insurance_details", lr.getInsurance_details());
            }
            request.put("terms_and_conditions", note);
            request.put("signature_link", signatureLink);
            // The signature is included only when the switch is on and a link exists. A switch
            // that is on with no link sends false.
            request.put("include_signature", addSignatureRb.isChecked() && signatureLink != null);
            saveLR(request);
        });
    }

    /**
     * Called by FragmentELREditNote with the edited terms and conditions.
     */
    public void createNote(String note) {
        this.note = note;
        termsAndConditionsTv.setText(note);
    }

    @Override
    protected void showLR() {
        // With no waybill details, the three fields keep what they already hold.
        if (lr.getWaybill_details() != null) {
            waybillEt.setText(lr.getWaybill_details().getWaybill_number());
            goodsInvoiceNoEt.setText(lr.getWaybill_details().getInvoice_number());
            invoiceValueEt.setText(lr.getWaybill_details().getInvoice_value());
        }
        // Routed through createNote so the stored note and its label are set together.
        createNote(lr.getTerms_and_conditions());
        signatureLink = lr.getSignature_link();
        addSignatureRb.setChecked(lr.isInclude_signature());
        showInsurance();
        showSignature();
    }

    private void showInsurance() {
        Insurance insurance = lr.getInsurance_details();
        addInsuranceButton.setVisibility(insurance == null ? View.VISIBLE : View.GONE);
        insuranceDetailsLayout.setVisibility(insurance == null ? View.GONE : View.VISIBLE);
        if (insurance != null) {
            providerTv.setText(insurance.getProvider());
            insurancePolicyNoTv.setText(insurance.getPolicy_number());
            ristTypetv.setText(insurance.getRisk_type());
            Utils.setPrice(insuredValueTv, insurance.getInsured_value(), mContextActivity);
            if (StringUtils.isValidString(insurance.getInsured_on())) {
                // insured_on is read as seconds and turned into milliseconds for getDateList:
                // "1700000000" becomes 1,700,000,000,000 ms.
                insuredOnTv.setText(Utils.getDateList(Utils.convertStingToLong(insurance.getInsured_on()) * 1000));
            }
        }
    }

    private void showSignature() {
        // isValidString decides, so a non-null link that fails it still shows the add button and
        // hides the image.
        boolean has = StringUtils.isValidString(signatureLink);
        addSignatureButton.setVisibility(has ? View.GONE : View.VISIBLE);
        signatureLayout.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            ImageUtils.setImage(mContextActivity, signatureLink, signatureIv, 400);
        }
    }
}
