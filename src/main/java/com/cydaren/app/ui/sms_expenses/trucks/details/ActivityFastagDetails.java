/*
 * Shows one vehicle's FASTag details and transaction history and lets the user recharge the tag. A
 * Controller loads the history into LiveData in pages; the observers here fill the list, take the
 * vehicle info from the first entry and switch between the pull-to-refresh spinner and the bottom
 * progress bar. A recharge goes from the recharge form to the payment screen, or straight to a
 * savings banner and a reload when no money is due. After a successful payment the success screen
 * opens and, 400 ms later, the history reloads if this screen is still shown.
 */
package com.cydaren.app.ui.sms_expenses.trucks.details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.VehicleFatagInfo;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.fastag.FragmentFastagRecharge;
import com.cydaren.app.ui.sms_expenses.trucks.details.rcv.FasTagDetailsTransactionAdapter;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFastagDetailsBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityFastagDetails extends BaseActivity {
    /**
     * Intent extra key that carries the vehicle id, read in setViews from intentBundle or, for
     * deep links, from the intent extras.
     */
    public static final String VEHICLE_ID = "vehicle_id";
    ActivityFastagDetailsBinding binding;
    Controller controller;
    String vehicleId;
    LinearLayoutManager layoutManager;
    FasTagDetailsTransactionAdapter transactionAdapter;
    /**
     * Chooses which loader the isLoading observer shows: true shows the swipe spinner, false shows
     * the bottom progress bar; reloads started outside the swipe or scroll listeners reuse
     * whatever value was last set.
     */
    boolean isPullRefresh = true;
    VehicleFatagInfo vehicleInfo;
    Config config;
    /**
     * Both are copied from the last trip the recharge form returned, and the payment callback and
     * savings banner read them later.
     */
    String rewardAmountUsed;
    String orderAmount;
    /**
     * Handles the return from the payment flow. Any OK result with data sets REFRESH_NEED, but the
     * success toast, success screen, event and list refresh run only when txStatus is SUCCESS,
     * compared without regard to case.
     */
    private ActivityResultLauncher<Intent> pickPayment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        if (result.getResultCode() == RESULT_OK &&
                result.getData() != null) {
            Intent data = result.getData();

            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
            Bundle extras = data.getExtras();
            if (extras.containsKey("txStatus") && extras.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                BaseUtitlity.showToastThread(mContextActivity, "Recharge successful.\nThe balance will be updated in some time");
                try {
                    JSONObject appsFlyerEvent = new JSONObject();
                    if (extras.containsKey("paymentMode")) {
                        appsFlyerEvent.put("payment_mode", extras.getString("paymentMode"));
                    }
                    if (extras.containsKey("referenceId")) {
                        appsFlyerEvent.put("transaction_id", extras.getString("referenceId"));
                    }
                    // orderAmount holds the amount the recharge form returned, not a value from
                    // the payment result.
                    appsFlyerEvent.put("recharge_amount", orderAmount);
                    ActivityVehicleFasTagHistory.sendEvent("Single Truck FASTag Recharge Success", appsFlyerEvent, vehicleInfo, mContextActivity);
                } catch (Exception e) {

                }

//payment successfull
                mSharedPrefUtils.saveValue("PAY_MENT_SUCCESS", true);
                // With orderAmount "500" this gives "Payment of  ₹500 successful".
                String message = "Payment of  ₹" + orderAmount + " successful";
                Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGifCardCheckNeed", true);
                bundle.putString("MESSAGE", message);
                intent.putExtras(bundle);
                startActivity(intent);
                // The reload is delayed so that it runs after the success screen has been started.
                startTimer();
            }
        }
    });


    /**
     * Launches the payment screen only when the CUSTOM_PG_FLOW preference is true (true if never
     * saved) and vehicleInfo is set; in any other case the call does nothing.
     */
    private void openPayment(Trip tripModel) {
        if (mSharedPrefUtils.getValue("CUSTOM_PG_FLOW", true)&&vehicleInfo!=null) {
            Bundle bundle = new Bundle();
            // The whole trip goes to the payment screen as a JSON string, while the amount travels
            // separately as "money".
            bundle.putString("body", GsonUtility.fromObjToStr(tripModel));
            bundle.putString("entityType", "fastag");
            bundle.putString("entityName", vehicleInfo.getVehicleNumber());
            bundle.putString("entityMessage", vehicleInfo.getBankName());
            bundle.putString("money", tripModel.getOrderAmount());
            Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
            intent.putExtras(bundle);
            pickPayment.launch(intent);
        }
    }


    /**
     * Opens the recharge form for the current vehicleInfo and config; config is null until
     * loadConfig has delivered it, and vehicleInfo is null until the first history page has
     * loaded.
     */
    private void openRechargeForm() {
        Utils.trackEvent(mContextActivity, "Auto-FASTag Single FASTag recharge initiated", null);
        FragmentFastagRecharge fragmentFastagRecharge = new FragmentFastagRecharge(vehicleInfo, new PodImageInterFace() {
            @Override
            public void onTripUpdate(Trip tripModel) {
                mSharedPrefUtils.saveValue("REFRESH_NEED", true);

                rewardAmountUsed = tripModel.getRewardAmountUsed();
                orderAmount = tripModel.getOrderAmount();
                // An amount that converts to 0 or less, such as "0" when rewards cover the whole
                // recharge, skips payment and only shows the savings and reloads.
                if (Utils.convertStingToDouble(orderAmount) > 0) {
                    openPayment(tripModel);
                } else {
                    openSaveAmount();
                    controller.refreshData();
                }
            }

            @Override
            public boolean callComplete() {
                // Returning false here is the whole answer this screen gives to the form's
                // callComplete query.
                return false;
            }
        }, "2000", config);
        fragmentFastagRecharge.show(getSupportFragmentManager(), fragmentFastagRecharge.getTag());
    }


    /**
     * Shows the savings banner only when rewardAmountUsed converts to more than 0; for "50" it
     * shows the you_saved text, a line break, then the price formatted by Utils.getPrice. The
     * banner hides itself when tapped.
     */
    private void openSaveAmount() {
        if(rewardAmountUsed!=null && Utils.convertStingToFloat(rewardAmountUsed)>0){
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.rewardAmount.setText(mContextActivity.getResources().getString(R.string.you_saved)+"\n"+Utils.getPrice(""+rewardAmountUsed,mContextActivity));
        }

    }
    private void startTimer() {
        // The no-argument Handler posts to the looper of the calling thread, and the isOnScreen
        // check skips the work if the screen has gone in the 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
             if(isOnScreen) {
                 openSaveAmount();
                 controller.refreshData();
             }
            }
        }, 400);
    }



    @Override
    protected void viewInitialized() {

    }

    @Override
    protected int contentViewId() {
        // -1 is returned because onCreate sets the layout itself through view binding.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFastagDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Config is requested first so that it can arrive before the user opens the recharge form.
        loadConfig();
        setViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    void setViews() {

        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);


        if(intentBundle!=null){
            vehicleId=intentBundle.getString(VEHICLE_ID);
        }

        // A deep-link launch replaces any vehicle id read from intentBundle with the one in the
        // intent's own extras.
        if(getIntent()!=null&&getIntent().getBooleanExtra("is_deep_link_flag", false))
        {
            Bundle bundle = getIntent().getExtras();
            vehicleId= bundle.getString(VEHICLE_ID);
        }


        binding.customToolBar.messageTitle.setText(R.string.fastag_details);
        transactionAdapter =new FasTagDetailsTransactionAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, transactionAdapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe while isOnProcess is set starts no reload.
                if (!isOnProcess) {
                    isPullRefresh = true;
                    binding.swipeRefreshLayout.setRefreshing(true);
                    controller.refreshData();
                }

            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging starts only when the last item is fully visible and the controller still
                // reports more pages; Controller.loadData itself refuses while a request is
                // pending.
                if (isOnScreen && controller.hasMorePages) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Each scroll event at the end can call loadData again; it requests nothing
                    // while a page is in flight.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == transactionAdapter.getItemCount() - 1) {
                        isPullRefresh = false;
                        controller.loadData();
                    }
                }


            }
        });
         controller =new Controller(mContextActivity,vehicleId);
        // An empty list changes nothing on screen, so the recharge button stays hidden until at
        // least one entry arrives.
        controller.getTransactionHistoryList().observe(ActivityFastagDetails.this, transactionHistoryList -> {
            hideLoader();
            if(!transactionHistoryList.isEmpty()){
                binding.buttonLayout.setVisibility(View.VISIBLE);
                // Entry 0 is the header the Controller inserts, and its vehicle info is set only
                // when page 1 loads.
                vehicleInfo= transactionHistoryList.get(0).getVehicleFatagInfo();
                // The adapter is given its own copy, so later in-place changes to the LiveData
                // list do not alter what it shows.
                transactionAdapter.setData(new ArrayList<>(transactionHistoryList));
            }

        });


        binding.rewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rewardLayout.setVisibility(View.GONE);
            }
        });


        // Any false value hides both loaders through hideLoader, whichever one was shown.
        controller.isLoading().observe(this,
                isLoading -> {
                    if (isLoading) {
                        if (isPullRefresh) {
                            binding.swipeRefreshLayout.setRefreshing(true);
                        } else {
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hideLoader();
                    }
                }
        );


       binding. btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               openRechargeForm();
            }
        });


        // The first page loads as soon as the views and observers are ready, and isPullRefresh
        // starts true, so the swipe spinner is shown.
        controller.refreshData();

    }

    private void hideLoader() {
        // The views are touched only while the screen is shown, because this also runs from
        // LiveData and delayed callbacks.
        if (isOnScreen) {
            binding.loadMoreProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }


    private void loadConfig() {
        // The config callback is moved to the UI thread and kept only if the screen is still
        // shown; if it never arrives, config stays null.
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen)
                            ActivityFastagDetails.this.config = config;
                    }
                });

            }
        });
    }

}
