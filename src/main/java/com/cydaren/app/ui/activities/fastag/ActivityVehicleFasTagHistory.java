/*
 * Shows one vehicle's FASTag details and recharge history, and runs the recharge and payment flow.
 * getDetails is the single loader. It stores the reply in vehicleInfo and calls show, which
 * rebuilds the rows: one header row first, then the transactions. openRecharge marks a pending
 * request to open the recharge sheet. It is set from the launch extras, a deep link, or a result
 * with request code 987, and getDetails uses it once vehicleInfo exists. The sheet's callback
 * either starts payment through pickPayment or, when nothing is owed, shows the saved amount and
 * reloads.
 */
package com.cydaren.app.ui.activities.fastag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.adapters.fastag.FasTagVehicleTransactionHistory;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.VehicleFatagInfo;
import com.cydaren.app.datamodels.reponse.GetVehicleStatusResponse;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.fastag.FragmentFastagRecharge;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityVehicleFastagHistoryBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * FASTag of one vehicle ("vehicleId", or deep links /fastag/trucks/{truck_id}[/recharge]): its
 * status, balance (fetched on demand) and recharge history. Recharge opens FragmentFastagRecharge
 * (with "rechargeAmount" prefilled) and pays the order in ActivityCustomPGFlow.
 */
public class ActivityVehicleFasTagHistory extends BaseActivity {

    ActivityVehicleFastagHistoryBinding binding;
    FasTagVehicleTransactionHistory adapter;
    /**
     * rechargeAmount is the amount the recharge sheet opens with. When it is null the sheet gets
     * "2000".
     */
    String vehicleId, rechargeAmount;
    /**
     * True while the recharge sheet still has to be opened. It is cleared just before opening, so
     * later reloads do not open it again.
     */
    boolean openRecharge;
    VehicleFatagInfo vehicleInfo;
    Config config;
    /**
     * Filled from the Trip the recharge sheet returns. The payment result uses orderAmount in its
     * event and message, and showSaved uses rewardAmountUsed.
     */
    String orderAmount, rewardAmountUsed;

    /**
     * Registered in a field initializer, which is before the activity starts, as the Activity
     * Result API requires.
     */
    private final ActivityResultLauncher<Intent> pickPayment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        getDetails(false); // paid or not, the recharge reads as the payment history lists it
        // Only a RESULT_OK with extras is looked at further. Any other outcome just gets the
        // reload above.
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            Bundle extras = result.getData().getExtras();
            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
            // The match ignores case. A missing txStatus or any other value skips the success
            // event and the animation.
            if (extras.containsKey("txStatus") && "SUCCESS".equalsIgnoreCase(extras.getString("txStatus"))) {
                sendEvent("Single Truck FASTag Recharge Success", Utils.getJSONWithProp("recharge_amount", orderAmount), vehicleInfo, mContextActivity);
                mSharedPrefUtils.saveValue("PAY_MENT_SUCCESS", true);
                Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
                intent.putExtra("isGifCardCheckNeed", true);
                // The amount shown is the string stored when the sheet returned, not a value read
                // from the payment result.
                intent.putExtra("MESSAGE", "Payment of  ₹" + orderAmount + " successful");
                startActivity(intent);
            }
        }
    });

    /**
     * Tracks a FASTag event with the vehicle's number, bank and status added to the data.
     */
    public static void sendEvent(String eventName, JSONObject data, VehicleFatagInfo vehicleInfo, Context context) {
        // Any exception, whether from putting the properties or from tracking, is swallowed, so a
        // failed event never breaks the calling flow.
        try {
            // A non-null data object is filled in place, so the caller's JSONObject gains the
            // vehicle keys. With a null vehicleInfo, only the given data is sent.
            JSONObject properties = data != null ? data : new JSONObject();
            if (vehicleInfo != null) {
                properties.put("vehicle_number", vehicleInfo.getVehicleNumber());
                properties.put("fastag_bank", vehicleInfo.getBankName());
                properties.put("fastag_status", vehicleInfo.getStatus());
            }
            Utils.trackEvent(context, eventName, properties);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVehicleFastagHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.fastag_details);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (intentBundle != null) {
            // intentBundle is read first. A deep link then overrides vehicleId and openRecharge,
            // but not rechargeAmount.
            vehicleId = intentBundle.getString("vehicleId");
            rechargeAmount = intentBundle.getString("rechargeAmount");
            // Any "rechargeAmount" extra, even an empty string, makes the sheet open once the
            // details load.
            openRecharge = rechargeAmount != null;
        }
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            vehicleId = getIntent().getStringExtra("truck_id");
            String uri = getIntent().getStringExtra("deep_link_uri");
            // Only a URI ending in "/recharge" opens the sheet. Any other deep-link URI just shows
            // the details.
            openRecharge = uri != null && uri.endsWith("/recharge");
        }
        config = SharedPrefUtils.getConfig();
        // The saved-amount banner starts hidden. showSaved shows it, and a tap hides it again.
        binding.rewardLayout.setVisibility(View.GONE);
        binding.rewardLayout.setOnClickListener(v -> binding.rewardLayout.setVisibility(View.GONE));
        // Every row click from the adapter reloads with fetchBalance true.
        adapter = new FasTagVehicleTransactionHistory(mContextActivity, (position, view) -> getDetails(true), config);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> getDetails(false));
        binding.btnGetStarted.setOnClickListener(v -> openRechargeForm());
        getDetails(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 987 with RESULT_OK is handled here. Any other result from that code is
        // ignored, so the details are not reloaded.
        if (requestCode == 987 && resultCode == RESULT_OK) {
            // a recharge's Recharge again hands back its amount, which the recharge form opens with
            if (data != null && data.getStringExtra("rechargeAmount") != null) {
                rechargeAmount = data.getStringExtra("rechargeAmount");
                openRecharge = true;
            }
            // The reload is also what opens the recharge sheet when the returned amount set
            // openRecharge.
            getDetails(false);
        }
    }

    /**
     * Loads the vehicle's FASTag details and history; with fetchBalance the balance is fetched
     * from the bank (the header's Get balance).
     */
    private void getDetails(boolean fetchBalance) {
        // The callback's second argument is true on the first load, while vehicleInfo is still
        // null, and on every balance fetch. Plain refreshes after that pass false.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fastag_vehicle_details(vehicleId, fetchBalance).enqueue(new RetroCustumCallBack<GetVehicleStatusResponse>(mContextActivity, vehicleInfo == null || fetchBalance, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetVehicleStatusResponse response) {
                if (!isOnScreen) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                // 200 and 202 in the body's status both count as success. Any other code keeps the
                // old vehicleInfo and rows, shows the server's message, and also passes the status
                // to Utils.onSuccessCode.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    vehicleInfo = response.getResponse();
                    show();
                    // The sheet opens only after vehicleInfo is set, because openRechargeForm
                    // returns early without it.
                    if (openRecharge) {
                        openRecharge = false;
                        openRechargeForm();
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void show() {
        ArrayList<Transaction> rows = new ArrayList<>();
        Transaction header = new Transaction();
        header.setHeader(true);
        rows.add(header);
        if (vehicleInfo.getTxnHistory() != null) {
            rows.addAll(vehicleInfo.getTxnHistory());
        }
        // The header row is always present, so a size of 1 means no transactions and the empty
        // view shows.
        binding.emptyLayout.setVisibility(rows.size() == 1 ? View.VISIBLE : View.GONE);
        binding.btnGetStarted.setVisibility(vehicleInfo.isRechargeAvailable() ? View.VISIBLE : View.GONE);
        adapter.setData(rows, vehicleInfo);
    }

    private void openRechargeForm() {
        // Does nothing until the first successful load. The Recharge button is hidden until show
        // runs, unless the layout shows it by default.
        if (vehicleInfo == null) {
            return;
        }
        sendEvent("Single Truck FASTag Recharge Initiated", null, vehicleInfo, mContextActivity);
        FragmentFastagRecharge sheet = new FragmentFastagRecharge(vehicleInfo, new PodImageInterFace() {
            @Override
            public void onTripUpdate(Trip trip) {
                mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                orderAmount = trip.getOrderAmount();
                rewardAmountUsed = trip.getRewardAmountUsed();
                // A positive order amount goes to payment. "0" or anything that parses to 0 or
                // less skips payment. The banner then shows any reward amount used, and the
                // details reload.
                if (Utils.convertStingToDouble(orderAmount) > 0) {
                    Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
                    // The whole Trip goes to the payment screen as JSON in "body", along with the
                    // amount and the vehicle's number and bank for display.
                    intent.putExtra("body", GsonUtility.fromObjToStr(trip));
                    intent.putExtra("entityType", "fastag");
                    intent.putExtra("entityName", vehicleInfo.getVehicleNumber());
                    intent.putExtra("entityMessage", vehicleInfo.getBankName());
                    intent.putExtra("money", orderAmount);
                    pickPayment.launch(intent);
                } else {
                    showSaved();
                    getDetails(false);
                }
            }

            @Override
            public boolean callComplete() {
                return false;
            }
        }, rechargeAmount != null ? rechargeAmount : "2000", config);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void showSaved() {
        // Shows the banner only when a reward amount parses above 0. "0" or null leave it hidden.
        if (rewardAmountUsed != null && Utils.convertStingToFloat(rewardAmountUsed) > 0) {
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.rewardAmount.setText(getString(R.string.you_saved) + "\n" + Utils.getPrice("" + rewardAmountUsed, mContextActivity));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and super still gets the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
