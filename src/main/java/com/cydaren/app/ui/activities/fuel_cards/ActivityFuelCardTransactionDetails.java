/*
 * Shows the details of one fuel card recharge transaction. The transaction id comes from the
 * launching bundle or, for a deep link, from the extras. onCreate hides the details card and loads
 * the config. The config callback records the polling gap and calls setViews, which reads the id
 * and calls getData. getData fetches the transaction through Retrofit, with the isOnProcess flag
 * preventing overlapping calls. A successful reply fills the card in setDetails and logs tracking
 * events. The share button captures the card as a bitmap, and checkRetry can run getData again
 * after the configured gap.
 */
package com.cydaren.app.ui.activities.fuel_cards;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.reponse.GetTransactionResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelCardTransactionDetailsBinding;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * DeepLinkDispatch matches these routes and puts the {transaction_id} path value and
 * is_deep_link_flag into the intent extras, which setViews reads.
 */
@DeepLink(value = {"carrierapp://app.carrier.example/diesel-card/recharge/{transaction_id}",
        "https://app.carrier.example/diesel-card/recharge/{transaction_id}",
        "http://app.carrier.example/diesel-card/recharge/{transaction_id}"})
public class ActivityFuelCardTransactionDetails extends BaseActivity {
    ActivityFuelCardTransactionDetailsBinding binding;
    boolean isMarketVehicle;
    Transaction transaction;
    // Decides what pay-again does: return the amount to the caller, or open the card details
    // screen.
    boolean isFromOnline = false;
    String successMessage;
    Config config;
    boolean fromPaymentSuccess = false;
    // Registered as a field initializer because AndroidX requires registerForActivityResult to be
    // called before the activity is started.
    private ActivityResultLauncher<Intent> successScreen = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSuccessResult(result));
    // Delay in seconds between refetches, taken from the online payments config. It stays 0 when
    // that config is missing, and 0 disables polling.
    int pollingTimeGap = 0;
    String transactionId;

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    private void checkPermissions(Bitmap bitmap) {
        // 943 is the request code passed to the permission helper. The share flow continues only
        // when that helper returns true.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 943)) {
            new ImageShare(mContextActivity, null, new ImageSelectInterFace() {
                @Override
                public void selectedIage(Attachment attachment) {
                    if (isOnScreen) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                        } catch (Exception e) {
                        }
                    }
                }
            }, "", bitmap);

        }
    }

    private void checkRetry() {

        // A gap of zero or less means no retry is scheduled.
        if (pollingTimeGap > 0) {
            if (isOnScreen) {
                // The delay is 1000 * pollingTimeGap milliseconds, so a gap of 5 waits 5000 ms.
                // isOnScreen is checked again after the delay because the user may have left in
                // the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isOnScreen) {
                                    getData();
                                }
                            }
                        });

                    }
                }, 1000 * pollingTimeGap);
            }
        }

    }

    private void getData() {
        // The flag blocks a second request while one is in flight. Each callback path clears it,
        // and if a callback never runs the flag stays set.
        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;
                try {
                    // Requests the transaction of type "RECHARGE" with the current transactionId.
                    RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_card_transaction_details("RECHARGE", transactionId).enqueue(new RetroCustumCallBack<GetTransactionResponse>(mContextActivity, true, true, "", "") {

                        @Override
                        protected void onSuccessStatus200(GetTransactionResponse body) {
                            if (isOnScreen) {
                                // Both 200 and 202 count as success. Any other status code is
                                // shown as a toast and passed to Utils.onSuccessCode.
                                if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                    if (body.getResponse() != null) {
                                        transaction = body.getResponse();
                                        setDetails();
                                        // The tracking payload carries a fixed paid_to value and
                                        // the fetched amount, and is sent to both the external and
                                        // the internal tracker.
                                        JSONObject jsonObject = Utils.getJSONWithProp("paid_to", "diesel card recharge");
                                        Utils.getJSONWithProp(jsonObject, "payment_amount", transaction.getAmount());
                                        Utils.trackEvent(mContextActivity, "Single Transaction Page", jsonObject, null, null, null);
                                        Utils.trackInternalEvent(mContextActivity, "Single Transaction Page", jsonObject);
                                    }
                                } else {
                                    BaseUtitlity.showToast(context, body.getStatus().getMessage());
                                    Utils.onSuccessCode(body.getStatus(), mContextActivity);
                                }
                            }
                            // The flag is cleared even when the screen is no longer visible, so a
                            // later call can fetch again.
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            // Each failure path calls super first and then clears the flag so that
                            // getData can run again.
                            isOnProcess = false;
                        }

                        @Override
                        public void onFailure(Call<GetTransactionResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;

                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }

    private void goToSuccess() {
        Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
        Bundle bundle = new Bundle();
        // The success message from the launching bundle is passed to the animation screen under
        // the "MESSAGE" key.
        bundle.putString("MESSAGE", successMessage);
        intent.putExtras(bundle);
        successScreen.launch(intent);
    }

    private void onSuccessResult(ActivityResult result) {
        if (isOnScreen) {
            // Any result from the success screen, including a cancel, ends this screen with
            // RESULT_OK while it is visible.
            setResult(RESULT_OK);
            finish();
        }
    }


    private void loadConfig() {

        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            ActivityFuelCardTransactionDetails.this.config = config;
                            // The polling gap is read only when online payments config exists.
                            // Otherwise it keeps its value of 0.
                            if (config != null && config.getOnline_payments_config() != null) {
                                pollingTimeGap = ActivityFuelCardTransactionDetails.this.config.getOnline_payments_config().getPolling_time_gap();
                            }
                            // setViews runs even when the delivered config is null.
                            setViews();
                        }
                    }
                });
            }
        });
    }

    private void setDetails() {

        // Reveals the card that onCreate and setViews hid while the data was loading.
        binding.topLayout.setVisibility(View.VISIBLE);


        //setting order Id
        if (transaction.getOrderId() != null && transaction.getOrderId().trim().length() > 0) {
            binding.orderIdTitleTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
            // when there is no order id.
            binding.orderIdTitleTv.setVisibility(View.INVISIBLE);
        }
        binding.orderIdTv.setText(transaction.getOrderId());


        binding.brockerNameTv.setText(transaction.getBrokerName() + " Petroleum");
        Utils.setPrice(binding.amountTv, transaction.getAmount(), mContextActivity);

        // With a vehicle id the number is formatted through Utils. Without one it is shown as
        // plain text with a fixed colour and no drawables, and tapping it does nothing.
        if (transaction.getVehicleId() != null) {
            Utils.setVehicleNumber(transaction.getVehicleNumber(), binding.truckNumberTv);
        } else {
            binding.truckNumberTv.setText(transaction.getVehicleNumber());
            binding.truckNumberTv.setTextColor(mContextActivity.getResources().getColor(R.color.dark_blue_grey));
            binding.truckNumberTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        binding.paymentDateTv.setText(transaction.getTransactionDate());

        if (transaction.getBrockerLogo() != null) {
            ImageUtils.setImage(mContextActivity, transaction.getBrockerLogo().getSmall(), binding.brockerLogo, 100);
        }

        // setDetails can run again after a refetch, and each run replaces these listeners with new
        // ones.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(binding.topLayout);
            }
        });

        binding.helpCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openFreshChant(mContextActivity);
            }
        });

        binding.truckNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (transaction.getVehicleId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTruckDetails", false);
                    bundle.putString("mode", "single_trip_view");

                    // The vehicle id string is converted to a long to fill the truckId extra of
                    // the truck details screen.
                    bundle.putLong("truckId", Utils.convertStingToLong(transaction.getVehicleId()));
                    Intent intent = new Intent(mContextActivity, ActivityTruckDetails.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        binding.payAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the offline case the amount is returned to the caller through the result
                // intent. In the online case the details screen opens with the vehicle, amount and
                // broker filled in. finish() runs on both paths.
                if (!isFromOnline) {
                    Bundle bundle = new Bundle();
                    bundle.putString("rechargeAmount", transaction.getAmount() + "");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                } else {
                    Bundle bundle = new Bundle();
                    if (transaction.getVehicleId() != null) {
                        bundle.putString("vehicleId", transaction.getVehicleId() + "");
                    }
                    bundle.putString("rechargeAmount", transaction.getAmount() + "");
                    bundle.putString("fuelBrokerId", transaction.getBrokerId() + "");
                    Intent intent = new Intent(mContextActivity, ActivityFuelCardDetails.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        showBanner = false;
        binding = ActivityFuelCardTransactionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hidden until setDetails has data to show.
        binding.topLayout.setVisibility(View.INVISIBLE);
        loadConfig();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem mSearch = menu.findItem(R.id.action_yt_video);
        // The help video is looked up by pageName, which setViews assigns.
        setHelpVideo(pageName, mContextActivity, mSearch);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        pageName = "fuel_card_transaction_details";
        if (binding != null && binding.customToolBar != null) {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.diesel_card_recharge));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);

            // Values are read from intentBundle when it is present. A deep link then overrides
            // transactionId with the path value.
            if (intentBundle != null) {
                transactionId = intentBundle.getString("transactionId");
                isMarketVehicle = intentBundle.getBoolean("isMarketVehicle");
                isFromOnline = intentBundle.getBoolean("isFromOnline");
                successMessage = intentBundle.getString("successMessage");
                fromPaymentSuccess = intentBundle.getBoolean("fromPaymentSuccess");
            }
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                transactionId = getIntent().getExtras().getString("transaction_id");
            }
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                transactionId = getIntent().getExtras().getString("transaction_id");
            }
            binding.topLayout.setVisibility(View.INVISIBLE);
            getData();
        }
    }

    void share(View view) {
        // The buttons are hidden so they are left out of the captured image. The 100 ms delay lets
        // the layout redraw before capture, and the buttons are shown again afterwards.
        binding.buttonLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setDrawingCacheEnabled(true);
                // The cached bitmap is copied before caching is turned off, because turning the
                // drawing cache off releases it.
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
                checkPermissions(bitmap);
                binding.buttonLayout.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

}
