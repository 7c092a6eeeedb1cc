/*
 * On open, getCompany fills the form from the party's saved company and records its GST number in
 * savedGst. The GST field's listener then calls getGstInfo whenever the trimmed text is 15
 * characters long and differs from that number, and fill copies the register's non-blank values
 * into the form. The state lives in the state field, which is written by the load, the lookup and
 * the pickState result, and save sends it as it stands. save requires a company name and posts the
 * form as the party's company.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.datamodels.Company;
import com.cydaren.app.datamodels.GST;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GSTResponse;
import com.cydaren.app.datamodels.reponse.GetCustomerCompany;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPartyGstDetailsBinding;

import java.util.HashMap;

/**
 * The GST profile of a party (company name, GST number, address, state, pincode, PAN), printed on
 * its invoices. A full GST number fills the rest from the GST register. Takes "customerId" (or the
 * "customer_id" of a deep link).
 */
public class ActivityPartyGSTDetails extends BaseActivity {

    ActivityPartyGstDetailsBinding binding;
    long customerId;
    /**
     * Sent by save as it stands; null until the load, a lookup or the state picker sets it.
     */
    String state;
    // The GST number of the saved profile: showing it again does not look it up (that would
    // overwrite the saved details with the register's).
    String savedGst;

    /**
     * Registered as a field so the launcher exists before the activity starts, as AndroidX
     * requires; only an OK result that carries a "state" extra changes the state.
     */
    private final ActivityResultLauncher<Intent> pickState = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().hasExtra("state")) {
            state = result.getData().getStringExtra("state");
            binding.stateEt.setText(state);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartyGstDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        if (intentBundle != null) {
            customerId = intentBundle.getLong("customerId");
            // The deep-link flag is read from the intent itself, and a deep link's customer_id
            // string replaces the customerId extra.
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                customerId = Utils.convertStingToLong(intentBundle.getString("customer_id"));
            }
        }
        // Hidden until a lookup starts; getGstInfo hides it again when a reply arrives.
        binding.gstProgressBar.setVisibility(View.GONE);
        binding.stateEt.setOnClickListener(v -> pickState.launch(new Intent(mContextActivity, ActivityStateSelection.class)));
        binding.gstNumberEt.setOnTextChangeInterface(value -> {
            // Example: a 15-character number, after trimming, triggers a lookup in upper case. The
            // same number as savedGst, in any letter case, does not, and neither does shorter or
            // longer text.
            if (value != null && value.trim().length() == 15 && !value.trim().equalsIgnoreCase(savedGst)) {
                getGstInfo(value.trim().toUpperCase());
            }
        });
        binding.btnSave.setOnClickListener(v -> save());
        getCompany();
    }

    private void getCompany() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_company(customerId).enqueue(new RetroCustumCallBack<GetCustomerCompany>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetCustomerCompany response) {
                // A failed or empty load leaves the form blank, with no message shown from here.
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    Company company = response.getResponse();
                    binding.companyNameEt.setText(company.getName());
                    // savedGst is set before the number goes into the field, so if setting the
                    // text fires the change listener, the value matches savedGst and no lookup
                    // runs.
                    savedGst = company.getGst_number();
                    binding.gstNumberEt.setText(company.getGst_number());
                    binding.companyAddressEt1.setText(company.getAddress_line_1());
                    binding.companyAddressEt2.setText(company.getAddress_line_2());
                    binding.pincodeEt.setText(company.getPincode());
                    binding.panEt.setText(company.getPan_number());
                    state = company.getState();
                    binding.stateEt.setText(state);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void getGstInfo(String gstNumber) {
        binding.gstProgressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).gst_info(gstNumber).enqueue(new RetroCustumCallBack<GSTResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GSTResponse response) {
                if (!isOnScreen) {
                    return;
                }
                // Hidden only while the activity is on screen.
                binding.gstProgressBar.setVisibility(View.GONE);
                if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    GST gst = response.getResponse();
                    fill(binding.companyNameEt, gst.getName());
                    fill(binding.companyAddressEt1, gst.getAddress_line_1());
                    fill(binding.companyAddressEt2, gst.getAddress_line_2());
                    fill(binding.pincodeEt, gst.getPincode());
                    fill(binding.panEt, gst.getPan_number());
                    // Unlike the other fields, the state is taken from the register as given,
                    // replacing any state chosen earlier.
                    state = gst.getState();
                    binding.stateEt.setText(state);
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.gstProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    // What the register leaves blank keeps what the form holds (a number it knows only by its state names no company).
    private static void fill(com.cydaren.app.ui.custom_views.CustomEditTextNew field, String value) {
        if (value != null && value.trim().length() > 0) field.setText(value);
    }

    private void save() {
        // A name that is empty after trimming stops the save with an error on the field; no other
        // field is checked.
        if (binding.companyNameEt.getText().trim().length() == 0) {
            binding.companyNameEt.setErrorEnabled(true);
            binding.companyNameEt.setError("Please enter company name");
            return;
        }
        // The company details are saved on the party, under "company".
        HashMap<String, Object> company = new HashMap<>();
        company.put("name", binding.companyNameEt.getText().trim());
        // The GST and PAN numbers are sent in upper case whatever the user typed.
        company.put("gst_number", binding.gstNumberEt.getText().trim().toUpperCase());
        company.put("address_line_1", binding.companyAddressEt1.getText().trim());
        company.put("address_line_2", binding.companyAddressEt2.getText().trim());
        company.put("state", state);
        company.put("pincode", binding.pincodeEt.getText().trim());
        company.put("pan_number", binding.panEt.getText().trim().toUpperCase());
        HashMap<String, Object> body = new HashMap<>();
        body.put("company", company);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).update_customer(body, customerId).enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CustomerCreateResponse response) {
                if (!isOnScreen) {
                    return;
                }
                // Both 200 and 202 count as saved and report RESULT_OK to the caller; any other
                // status shows the server's message and keeps the form open.
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }
}
