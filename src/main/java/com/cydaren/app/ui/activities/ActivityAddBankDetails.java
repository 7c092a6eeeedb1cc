package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditText;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.ui.fragments.FragmentAddBankDetails;
import com.cydaren.app.utility.StringUtils;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

import java.util.HashMap;

/**
 * The user's own bank account for receiving payments (deep links /bank-details,
 * /bank-details/help): shows the default account (bank and UPI) with Share; Add / Edit opens
 * FragmentAddBankDetails, which saves it (IFSC lookup, cheque photo).
 */
public class ActivityAddBankDetails extends BaseActivity {

    ImageView headerLogo;
    Toolbar toolbar;
    CustomEditText accountNumberEt;
    CustomEditText confirmAccountNumberEt;
    CustomEditText nameEt;
    CustomEditText ifscCodeEt;
    SquareImageView firstProductImg;
    ImageButton productImage1Delete;
    RelativeLayout viewPodImage;
    RelativeLayout imageSelectButton;
    NestedScrollView topLayout;
    MaterialButton btnGetStarted;
    TextView messageTitle;
    TextView accountNumberTv;
    TextView accountHolderNameTv;
    TextView ifscCodeTv;
    LinearLayout detailsDisplay;
    LinearLayout detailsInput;
    MaterialButton btnShare;
    CustomEditText upiAccountNumberEt;
    TextView upiCodeTv;
    LinearLayout bankDetailsDisplayLayout;
    LinearLayout upiDetailsDisplayLayout;
    CustomDropDown bankNameEt;

    BankDetails bankDetails;

    @Override
    protected int contentViewId() {
        return R.layout.activity_add_bank_details;
    }

    @Override
    protected void viewInitialized() {
        pageName = "bank_details";
        messageTitle.setText(R.string.bank_account);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);
        detailsInput.setVisibility(View.GONE);
        detailsDisplay.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        String uri = getIntent().getStringExtra("deep_link_uri");
        if (uri != null && uri.contains("help")) {
            getHelpVideo(pageName, mContextActivity, true);
        }
        btnGetStarted.setOnClickListener(v -> {
            FragmentAddBankDetails sheet = new FragmentAddBankDetails(saved -> getBankDetails(), bankDetails);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        btnShare.setOnClickListener(v -> share());
        getBankDetails();
    }

    private void getBankDetails() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("entity_id", new String[]{mSharedPrefUtils.getString("FLEET_OWNER_ID", "")});
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getBankDetails(request).enqueue(new RetroCustumCallBack<BankDetailsResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(BankDetailsResponse response) {
                if (!isOnScreen || response.getResponse() == null) {
                    return;
                }
                bankDetails = null;
                for (BankDetails details : response.getResponse()) {
                    if (bankDetails == null || details.isIs_default()) {
                        bankDetails = details;
                    }
                }
                show();
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void show() {
        boolean has = bankDetails != null;
        detailsDisplay.setVisibility(has ? View.VISIBLE : View.GONE);
        btnShare.setVisibility(has ? View.VISIBLE : View.GONE);
        btnGetStarted.setText(has ? R.string.edit_bank_details : R.string.add_bank_account);
        if (!has) {
            return;
        }
        bankDetailsDisplayLayout.setVisibility(StringUtils.isValidString(bankDetails.getAccNumber()) ? View.VISIBLE : View.GONE);
        upiDetailsDisplayLayout.setVisibility(StringUtils.isValidString(bankDetails.getUpiAddress()) ? View.VISIBLE : View.GONE);
        accountNumberTv.setText(bankDetails.getAccNumber());
        accountHolderNameTv.setText(bankDetails.getAccHolderName());
        ifscCodeTv.setText(bankDetails.getIfscCode());
        upiCodeTv.setText(bankDetails.getUpiAddress());
    }

    private void share() {
        StringBuilder text = new StringBuilder();
        if (StringUtils.isValidString(bankDetails.getAccNumber())) {
            text.append(bankDetails.getAccHolderName()).append("\n").append(bankDetails.getAccNumber()).append("\n")
                    .append(bankDetails.getIfscCode()).append("\n").append(bankDetails.getBankName() != null ? bankDetails.getBankName() : "");
        }
        if (StringUtils.isValidString(bankDetails.getUpiAddress())) {
            text.append("\nUPI: ").append(bankDetails.getUpiAddress());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        startActivity(Intent.createChooser(intent, getString(R.string.bank_account)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
