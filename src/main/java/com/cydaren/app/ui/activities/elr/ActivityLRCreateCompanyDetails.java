/*
 * Shows the transporter's company stored on the LR and lets the user keep or change it before
 * moving on. showLR fills the company card and the watermark switch from lr. When there is no
 * company yet, it opens FragmentCompanyDetails on create. The Edit button and Save share
 * openCompanySheet, and that sheet's callback calls loadLR instead of using the value it returns.
 * Save sends only the company already on lr plus the switch state through saveLR.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Company;
import com.cydaren.app.ui.fragments.elr.FragmentCompanyDetails;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

import java.util.HashMap;

/**
 * e-LR step 1: the transporter's company shown on the LR. Edit opens FragmentCompanyDetails,
 * which saves the company itself; Save keeps the watermark switch and goes to step 2.
 */
public class ActivityLRCreateCompanyDetails extends ActivityLRCreateBase {

    TextView companyNameTv;
    TextView gstNumberTv;
    MaterialRippleLayout buttonEdit;
    TextView pincodeTv;
    TextView mobileNumberTv;
    TextView emailTv;
    NestedScrollView topLayout;
    MaterialButton btnSave;
    TextView companyAddressTv1;
    TextView companyAddressTv2;
    RoundedImageView profileIv;
    TextView logoTv;
    SwitchMaterial addSignatureRb;
    ProgressBar progressBar;
    TextView stateTv;
    TextView panNumberTv;

    @Override
    protected int contentViewId() {
        return R.layout.activity_lr_create_company_details;
    }

    @Override
    protected int step() {
        return 1;
    }

    @Override
    protected Class<?> nextStep() {
        return ActivityLRCreateConsignorDetails.class;
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        // The progress bar starts hidden, and nothing in this class shows it again.
        progressBar.setVisibility(View.GONE);
        buttonEdit.setOnClickListener(v -> openCompanySheet());
        btnSave.setOnClickListener(v -> {
            // Save can't go on without a company. With no LR, or no company on it, the sheet opens
            // instead and nothing is sent.
            if (lr == null || lr.getCompany_details() == null) {
                openCompanySheet();
                return;
            }
            HashMap<String, Object> request = new HashMap<>();
            request.put("company_details", lr.getCompany_details());
            request.put("use_watermark", addSignatureRb.isChecked());
            saveLR(request);
        });
    }

    private void openCompanySheet() {
        // The callback ignores the created company and calls loadLR, so the card shows what loadLR
        // brings back rather than the sheet's value.
        FragmentCompanyDetails sheet = new FragmentCompanyDetails(tripId, lr, created -> loadLR());
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    protected void showLR() {
        Company company = lr.getCompany_details();
        // The switch is set before the null check, so the stored watermark choice shows even when
        // the company is missing.
        addSignatureRb.setChecked(lr.isUse_watermark());
        if (company == null) {
            // A missing company opens the sheet on its own only while creating. When editing, the
            // card just stays empty.
            if (isCreate) {
                openCompanySheet();
            }
            return;
        }
        companyNameTv.setText(company.getName());
        gstNumberTv.setText(company.getGst_number());
        panNumberTv.setText(company.getPan_number());
        companyAddressTv1.setText(company.getAddress_line_1());
        companyAddressTv2.setText(company.getAddress_line_2());
        stateTv.setText(company.getState());
        pincodeTv.setText(company.getPincode());
        mobileNumberTv.setText(company.getContact_number());
        emailTv.setText(company.getEmail());
        // A logo link wins. Otherwise the first letter of the name, upper-cased, stands in: the
        // name "blue line" gives "B". With neither, logoTv keeps whatever visibility and text it
        // had.
        if (StringUtils.isValidString(company.getLogo_link())) {
            logoTv.setVisibility(View.GONE);
            ImageUtils.setImage(mContextActivity, company.getLogo_link(), profileIv, 200);
        } else if (StringUtils.isValidString(company.getName())) {
            logoTv.setVisibility(View.VISIBLE);
            logoTv.setText(company.getName().substring(0, 1).toUpperCase());
        }
    }
}
