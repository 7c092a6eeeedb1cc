/*
 * Fills the bank account details from get_wallet and takes the title and help link from the stored
 * config. The amount can be typed or raised by addAmount, and save checks it and posts one payment
 * to user_payment_initiate. A formId fixed for this activity instance goes with every attempt, and
 * the isOnProcess flag from BaseActivity blocks a second send while one is out. An accepted order
 * is serialized and returned with RESULT_OK, which only reaches a caller that started this screen
 * for a result.
 */
package com.cydaren.app.ui.activities.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.WalletAccountDetails;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetWalletResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityWalletRechargeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Wallet top-up: the wallet's bank account for transfers (copyable) and an amount (typed or raised
 * by the quick-add buttons) paid online. The payment order goes back to the caller as JSON under
 * "trip", which opens the payment gateway with it.
 */
public class ActivityWalletRecharge extends BaseActivity {

    ActivityWalletRechargeBinding binding;
    /**
     * Created once per activity instance and sent with every save, so repeated attempts from the
     * same screen carry the same id, while a newly created screen gets a new one.
     */
    private final UUID formId = UUID.randomUUID();
    String helpLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Config config = SharedPrefUtils.getConfig();
        // Falls back to the wallet_balance string when there is no config or no terminology.
        binding.customToolBar.messageTitle.setText(config != null && config.getWallet_terminology() != null ? config.getWallet_terminology() : getString(R.string.wallet_balance));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (config != null && config.getWalletConfig() != null) {
            helpLink = config.getWalletConfig().getHowToMakePaymentHelpLink();
        }
        // The help button shows only when the config holds a link.
        binding.helpB.setVisibility(helpLink != null ? View.VISIBLE : View.GONE);
        binding.helpB.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityWebView.class);
            intent.putExtra("loadUrl", helpLink);
            startActivity(intent);
        });
        binding.button100.setOnClickListener(v -> addAmount(100));
        binding.button500.setOnClickListener(v -> addAmount(500));
        binding.button1000.setOnClickListener(v -> addAmount(1000));
        binding.nameCopy.setOnClickListener(v -> copy(binding.nameTv));
        binding.accountNumberCopy.setOnClickListener(v -> copy(binding.accountNumberTv));
        binding.ifscCodeCopy.setOnClickListener(v -> copy(binding.ifscCodeTv));
        binding.btnSave.setOnClickListener(v -> save());
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_wallet().enqueue(new RetroCustumCallBack<GetWalletResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetWalletResponse response) {
                if (!isOnScreen || response.getResponse() == null) {
                    return;
                }
                // The account fields keep their layout text when the answer has no account; the
                // recharge note is set either way.
                WalletAccountDetails account = response.getResponse().getWalletAccountDetails();
                if (account != null) {
                    binding.nameTv.setText(account.getBeneficiaryName());
                    binding.accountNumberTv.setText(account.getAccountNumber());
                    binding.ifscCodeTv.setText(account.getIfscCode());
                }
                binding.doNotSupportWalletPaymentsTv.setText(response.getResponse().getWalletRechargeNote());
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void addAmount(int amount) {
        // Commas are stripped before parsing and not put back; for example "1,200" plus 500
        // becomes "1700". The cursor then moves to the end.
        binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + amount + "");
        binding.inputAmount.setSelection(binding.inputAmount.getText().length());
    }

    private void copy(TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The copied text is also shown in the toast as confirmation.
        clipboard.setPrimaryClip(ClipData.newPlainText("wallet", textView.getText()));
        BaseUtitlity.showToast(mContextActivity, textView.getText().toString());
    }

    private void save() {
        // The amount is sent as this cleaned string, not as a number.
        String amount = binding.inputAmount.getText().toString().replaceAll(",", "").trim();
        // Anything that parses below 1, such as "0.5", is rejected before the busy check.
        if (Utils.convertStingToFloat(amount) < 1) {
            BaseUtitlity.showToast(mContextActivity, getString(R.string.please_enter_amount));
            return;
        }
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        HashMap<String, Object> map = new HashMap<>();
        // The payer is the fleet owner id kept in shared preferences, parsed to a long.
        map.put("payerId", Utils.convertStingToLong(mSharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
        map.put("payeeType", "WALLET");
        map.put("payerType", "USER");
        map.put("paymentView", "Mobile");
        map.put("description", "Wallet Topup");
        HashMap<String, Object> payment = new HashMap<>();
        payment.put("amount", amount);
        ArrayList<HashMap<String, Object>> payments = new ArrayList<>();
        payments.add(payment);
        map.put("payments", payments);
        map.put("formId", formId);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).user_payment_initiate(map).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // Both 200 and 202 count as accepted, but only with an order in the body.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    Intent data = new Intent();
                    // The order travels as JSON under "trip", and the caller reads it from the
                    // result.
                    data.putExtra("trip", GsonUtility.fromObjToStr(response.getResponse()));
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // Any other status keeps the screen open and shows the server's message.
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                // Clears the flag so the user can try again.
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the back arrow finishes without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
