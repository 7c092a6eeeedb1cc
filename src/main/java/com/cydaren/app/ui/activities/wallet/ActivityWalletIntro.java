/*
 * Loads the intro text through CommonWebServices.config for two keys, then on either button
 * fetches the wallet in createWallet and routes by the answer. The isOnProcess flag from
 * BaseActivity stops repeated taps from starting a second request. The intro and waiting layouts
 * swap while the request runs, and showIntro swaps them back on the outcomes handled here that
 * keep the screen. kycVerified from the caller is combined with the wallet's own flag to decide
 * between the KYC flow and the passbook.
 */
package com.cydaren.app.ui.activities.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.reponse.GetWalletResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityWalletIntroBinding;

/**
 * Introduction to the wallet (deep link /wallet_education_page, the wallet card, the payment
 * screen's "create wallet"): the configured intro text, then Create / Recharge. The wallet is
 * fetched (activating it); without verified KYC (its answer, or "isKycVerified" from the caller)
 * the KYC flow opens, otherwise its passbook opens with the wallet-created message.
 */
public class ActivityWalletIntro extends BaseActivity {

    ActivityWalletIntroBinding binding;
    /**
     * When the caller passes true, the KYC flow is skipped whatever the wallet answers.
     */
    boolean kycVerified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        binding.customToolBar.toolbar.setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description);
        binding.customToolBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (intentBundle != null) {
            kycVerified = intentBundle.getBoolean("isKycVerified");
        }
        // The waiting and progress layouts stay hidden until a request starts.
        binding.waletCreationWaitingLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
        // The config answer is ignored when it is null or the screen has gone.
        CommonWebServices.config(mContextActivity, config -> {
            if (isOnScreen && config != null) {
                showConfig(config);
            }
        }, new String[]{"walletConfig", "wallet_terminology"});
        binding.btnRechargeWallet.setOnClickListener(v -> createWallet());
        binding.createWalletCardView.setOnClickListener(v -> createWallet());
    }

    private void showConfig(Config config) {
        if (config.getWallet_terminology() != null) {
            binding.walletTv.setText(config.getWallet_terminology());
        }
        if (config.getWalletConfig() != null) {
            binding.titleTv.setText(config.getWalletConfig().getIntroTitle());
            // The message is set only when both parts exist, otherwise the layout's own text
            // stays; for example "Get #joiningCashbackAmount back" with an amount of "50" becomes
            // "Get 50 back".
            if (config.getWalletConfig().getIntroMessage() != null && config.getWalletConfig().getJoiningCashbackAmount() != null) {
                binding.messageTv.setText(config.getWalletConfig().getIntroMessage().replaceAll("#joiningCashbackAmount", config.getWalletConfig().getJoiningCashbackAmount()));
            }
        }
    }

    private void createWallet() {
        // A tap while a request is out does nothing.
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        binding.educationLayout.setVisibility(View.GONE);
        binding.waletCreationWaitingLayout.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_wallet().enqueue(new RetroCustumCallBack<GetWalletResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetWalletResponse response) {
                // The flag is cleared before the screen check, so leaving the screen does not
                // leave it set.
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // the wallet's answer tells whether the user's KYC is verified (the callers that
                // know it pass "isKycVerified")
                if (response.getResponse() != null && !kycVerified && !response.getResponse().isKycVerified()) {
                    // The intro is restored before the KYC screen opens, so coming back shows the
                    // buttons and allows another try.
                    showIntro();
                    startActivity(new Intent(mContextActivity, ActivityKYCVerfication.class));
                } else if (response.getResponse() != null) {
                    mSharedPrefUtils.saveValue("WALLET_REFRESH_NEED", true);
                    Intent intent = new Intent(mContextActivity, ActivityWalletTransactions.class);
                    intent.putExtra("fromCreate", true);
                    startActivity(intent);
                    // Finishing means back from the passbook does not return to this intro.
                    finish();
                } else {
                    // A 200 answer without a wallet restores the intro and shows the status
                    // message.
                    showIntro();
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                showIntro();
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
                showIntro();
            }
        });
    }

    private void showIntro() {
        if (isOnScreen) {
            binding.educationLayout.setVisibility(View.VISIBLE);
            binding.waletCreationWaitingLayout.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);
        }
    }
}
