/*
 * Shows a fuel card cashback summary for one broker and month, plus a calculator for a typed
 * recharge amount. Both go through load against the same endpoint. With a null amount, the answer
 * fills the month, totals, note, slab list and the visibility of the calculator and action
 * buttons. With an amount, only the calculated cashback is shown. Broker and month are read from
 * the intent bundle, and the deep-link extras replace them when the deep link flag is set.
 */
package com.cydaren.app.ui.activities.fuel_cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.fuel_cards.FuelCashbackAdapter;
import com.cydaren.app.datamodels.reponse.CashBackStepResponse;
import com.cydaren.app.datamodels.reponse.GetCashBackStepResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDieselCardCashBackBinding;

/**
 * Diesel card cashback of one fuel broker for a month ("brokerId", "montyYear", or the deep links
 * .../cashback-page/{brocker_id}/{monty_year}): the cashback earned, the recharge slabs (current
 * one marked) and a calculator for the cashback of a recharge amount. Get started opens the
 * diesel card trucks to recharge.
 */
public class ActivityDieselCashBack extends BaseActivity {

    ActivityDieselCardCashBackBinding binding;
    /**
     * Either can stay null if neither the bundle nor the deep-link extras supply it; both are
     * passed unchanged to every request.
     */
    String brokerId, monthYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDieselCardCashBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.diesel_card);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (intentBundle != null) {
            brokerId = intentBundle.getString("brokerId");
            monthYear = intentBundle.getString("montyYear");
        }
        // This check runs after the bundle is read, so deep-link values override anything taken
        // from it.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            brokerId = getIntent().getStringExtra("brocker_id");
            monthYear = getIntent().getStringExtra("monty_year");
        }
        binding.amountEt.setIsPrice();
        // The calculated-cashback block stays hidden until a calculator answer arrives.
        binding.cashbackValueLyt.setVisibility(View.GONE);
        binding.btnCalculate.setOnClickListener(v -> load(binding.amountEt.getText()));
        binding.btnGetStarted.setOnClickListener(v -> startActivity(new Intent(mContextActivity, ActivityFuelCardVehicles.class)));
        // The first call passes no amount, which asks only for the month summary.
        load(null);
    }

    /**
     * Loads the month's cashback; with an amount the answer also holds the cashback for it.
     */
    private void load(String amount) {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_card_cashback(brokerId, monthYear, amount).enqueue(new RetroCustumCallBack<GetCashBackStepResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetCashBackStepResponse response) {
                if (!isOnScreen) {
                    return;
                }
                if (response.getResponse() == null) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    return;
                }
                CashBackStepResponse cashback = response.getResponse();
                // The captured amount tells the callback which request it answers. A calculator
                // reply only reveals and fills the cashback value and leaves the summary as it
                // was.
                if (amount != null) {
                    binding.cashbackValueLyt.setVisibility(View.VISIBLE);
                    Utils.setPrice(binding.cashBackAmountTv, cashback.getCashbackAmount(), mContextActivity);
                    return;
                }
                binding.monthNameTv.setText(cashback.getMonth());
                Utils.setPrice(binding.monthAmountTv, cashback.getRechargeAmount(), mContextActivity);
                Utils.setPrice(binding.cashbackEarnedTv, cashback.getCashbackAmount(), mContextActivity);
                // The percentage gets a plain "%" suffix, so a value of 2 shows as "2%".
                binding.cashBackPercentage.setText(cashback.getCashbackPercentage() + "%");
                binding.noteTv.setText(cashback.getNote());
                // The notes block is hidden when the note is null and shown otherwise, even for an
                // empty note.
                binding.notesLyt.setVisibility(cashback.getNote() != null ? View.VISIBLE : View.GONE);
                binding.cashbackAmountHintTv.setText(cashback.getNextLimitNote());
                // The calculator and the Get started button are shown only for the active month;
                // past months show the summary alone.
                binding.calculatorCardView.setVisibility(cashback.isActiveMonth() ? View.VISIBLE : View.GONE);
                binding.btnLyt.setVisibility(cashback.isActiveMonth() ? View.VISIBLE : View.GONE);
                // A new slab adapter is built on each summary load. Without a stepper list, the
                // recycler keeps whatever it showed before.
                if (cashback.getCashbackStepper() != null) {
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, new FuelCashbackAdapter(mContextActivity, cashback.getCashbackStepper()));
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
