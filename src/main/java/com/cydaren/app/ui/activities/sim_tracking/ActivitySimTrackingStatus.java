/*
 * Shows the state of a tracking request for one vehicle and hands off to ActivityVehicleTracking
 * once the status is "tracking" or "expired". onCreate inflates the view binding and loads the
 * stored Config asynchronously; setViews runs only when that arrives, and it reads the intent
 * extras, wires the buttons and makes the first history request, so none of the buttons respond
 * before then. Each accepted history response is kept in historyResponse and rendered by
 * setTripDetails. Retry, driver edits and the countdown timer all go back through getHistory, so
 * setTripDetails can run many times while the screen is open.
 */
package com.cydaren.app.ui.activities.sim_tracking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetHistoryResponse;
import com.cydaren.app.datamodels.reponse.HistoryResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentSimTrackSuccess;
import com.cydaren.app.ui.fragments.home.FragmentHelpMore;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingCreate;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySimTrackStatusBinding;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class ActivitySimTrackingStatus extends BaseActivity {
    ActivitySimTrackStatusBinding binding;
    /**
     * Stays null until a history response with location points arrives, which is why the edit and
     * call actions check it before use.
     */
    HistoryResponse historyResponse;
    Config config;
    String vehicleId;
    /**
     * Starts empty and is rebuilt by each setTripDetails pass, so the share button sends whatever
     * text the most recent render produced.
     */
    String shareMessage = "";
    /**
     * Read from the intent in setViews and cleared after the success dialog is first shown, so
     * later refreshes do not open the dialog again.
     */
    boolean fromCreate = false;
    /**
     * Set when the driver is edited and passed on as "isDriverChanged" if the next render moves to
     * ActivityVehicleTracking; setTripDetails clears it at the end of every pass.
     */
    boolean driverChanged = false;
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimTrackStatusBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Config is loaded before any view setup, because setViews reads it for the help button
        // and setTripDetails reads it for the confirmation number and message.
        loadConfig();
    }

    /**
     * Asks the server to retry registering vehicleId, sending an empty parameter map. A 200 or 202
     * status sets the "REFRESH_NEED" preference and fetches the history again so the screen shows
     * the new state; any other status shows the server's message as a toast. The result is ignored
     * when isOnScreen is false.
     */
    private void createSimTracking() {
        try {
          HashMap<String, Object> additionalParams = new HashMap<>();
          Call<CreateTruckResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).retry_simtrack_register_vehicle(additionalParams,vehicleId);
            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, false, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                            getHistory();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Requests the history for vehicleId. isOnProcess is set to true here and cleared again on
     * every callback path: failure, null body, non-200 HTTP code and success.
     */
    private void getHistory() {
        isOnProcess = true;
        try {
            Call<GetHistoryResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).simtrack_history(vehicleId);
            call.enqueue(new RetroCustumCallBack<GetHistoryResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GetHistoryResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200(GetHistoryResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // A 200 or 202 response without location points shows a toast and
                            // leaves historyResponse and the layout as they were.
                            if (response.getResponse().getLocation_points() != null) {
                                historyResponse = response.getResponse();
                                binding.topLayout.setVisibility(View.VISIBLE);
                                setTripDetails();

                            } else {
                                BaseUtitlity.showToast(mContextActivity, "Location not available");
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            // On a status code other than 200 or 202, the message is shown as a
                            // toast and the status is passed to Utils.onSuccessCode.
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Runs once the config has loaded. It reads vehicleId and fromCreate from intentBundle, sets
     * up the toolbar and the click listeners, and hides topLayout until getHistory has data to
     * show.
     */
    void setViews() {
        if (binding!=null&&binding.customToolBar != null) {
            if (intentBundle != null) {
                vehicleId = intentBundle.getString("vehicleId");
                fromCreate = intentBundle.getBoolean("fromCreate");
            }
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f1f3));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.location_tracking));
            // Assigned here, before getHistory, createSimTracking and the edit callback read it.
            mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
            binding.topLayout.setVisibility(View.INVISIBLE);
            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareMessageLink(shareMessage);
                }
            });
            binding.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createSimTracking();
                }
            });
            binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
            binding.customToolBar.buttonToolBarTv.setText(mContextActivity.getResources().getString(R.string.edit));
            binding.customToolBar.buttonToolBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit works only after a history response has loaded. It builds a Truck from
                    // the current history and opens FragmentSimTrackingCreate with that Truck.
                    // When the fragment reports a selection, a refresh flag is saved,
                    // driverChanged is set and the history is fetched again.
                    if (historyResponse != null) {
                        Truck truck = new Truck();
                        truck.setId(Utils.convertStingToLong(vehicleId));
                        truck.setVehicleNumber(historyResponse.getVehicleNumber());
                        truck.setDriverId(historyResponse.getDriverId());
                        if (historyResponse.getDriverName() != null) {
                            truck.setDriverName(historyResponse.getDriverName());
                        }
                        FragmentSimTrackingCreate fragment=new FragmentSimTrackingCreate(new AddTruckInterFace() {
                            @Override
                            public void onSelect(Truck vehicleTracking) {
                                mSharedPrefUtils.saveValue("SIM_TRACKIN_REFRESH_NEED", true);
                                driverChanged = true;
                                getHistory();
                            }
                        }, truck, true);
                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                    }
                }
            });

            binding.helpButton.setOnClickListener(v -> {
                // Reads the help-center call setting from config, which setViews only reaches
                // after loadConfig has assigned it.
                FragmentHelpMore fragment= new FragmentHelpMore(config.getHelpCenterConfig().getCall(),"sim_tracking");
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            });


            getHistory();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call_button_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_call:
                if (historyResponse != null) {
                    openDailer(mContextActivity, historyResponse.getDriverNumber(), "vehicle-tracking", "driver");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts down to the next retry time in the history. If that time has passed, the label is
     * hidden and the history is fetched again after 10 seconds. Otherwise the label shows the
     * minutes left and this method runs again after one minute. Both callbacks do nothing once
     * isOnScreen is false.
     */
    private void setRemaininTime() {
        long timeRemaining = Utils.convertStingToLong(historyResponse.getNextRetryTimestamp()) - Calendar.getInstance().getTimeInMillis();
        if (timeRemaining <= 0) {
            binding.apporavlTimeTv.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        getHistory();
                    }
                }
            }, 10 * DateUtils.SECOND_IN_MILLIS);
        } else {
            binding.apporavlTimeTv.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        setRemaininTime();
                    }
                }
            }, DateUtils.MINUTE_IN_MILLIS);
            // timeRemaining / 1000 is long division and is only then widened to double. For
            // example, 150999 ms gives 150.0 seconds, 150 / 60.0 = 2.5, and Math.round turns that
            // into "3 mins ".
            double seconds = timeRemaining / 1000;
            binding.apporavlTimeTv.setText(Math.round(seconds / 60.0) + " mins ");
        }
    }

    /**
     * Renders one history response. Statuses other than tracking and expired reset the toolbar
     * badge and panels, then rebuild them from the status, the provider and the config. An empty
     * or null status closes the screen.
     */
    private void setTripDetails() {
        // Both "tracking" and "expired" leave this screen for the live tracking view, passing
        // along whether the driver was just edited. A null getTrackingStatus() falls through to
        // the checks below.
        if ("tracking".equalsIgnoreCase(historyResponse.getTrackingStatus()) ||
                "expired".equalsIgnoreCase(historyResponse.getTrackingStatus())) {
            // The "REFRESH_NEED" preference is saved before leaving, in the same way as after a
            // successful retry.
            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
            Bundle bundle = new Bundle();
            bundle.putString("vehicleId", vehicleId + "");
            bundle.putBoolean("isDriverChanged", driverChanged);
            Intent locationIntent = new Intent(mContextActivity, ActivityVehicleTracking.class);
            locationIntent.putExtras(bundle);
            startActivity(locationIntent);
            finish();
        } else {
            // Shows the success dialog with the driver's name and number one time after the
            // tracking request was created. If the fragment manager cannot show it at this point,
            // the IllegalStateException is caught and the dialog is skipped.
            if (fromCreate) {
                fromCreate = false;
                Truck truck = new Truck();
                truck.setDriverName(historyResponse.getDriverName());
                truck.setDriverNumber(historyResponse.getDriverNumber());
                FragmentSimTrackSuccess fragment = new FragmentSimTrackSuccess(truck);
                try {
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                } catch (IllegalStateException e) {

                }
            }
            binding.customToolBar.messageTitle.setText(Utils.getFormatedVehicleNumber(historyResponse.getVehicleNumber()));
            binding.customToolBar.messageRightTitle.setTextSize(mContextActivity.getResources().getDimension(R.dimen.dp_3));
            binding.customToolBar.messageRightTitle.setPadding(2, 2, 2, 2);
            binding.customToolBar.messageRightTitle.setVisibility(View.VISIBLE);

            // The badge text is the tracking status passed through Utils.capitalize, and its
            // colours and background are picked by the case-insensitive chain below. An unmatched
            // status gets the same look as "pending".
            binding.customToolBar.messageRightTitle.setText(Utils.capitalize(historyResponse.getTrackingStatus()));

            if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("expired")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#606060"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_efefef);
            } else if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("pending")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#e86825"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_ffe1be);
            } else if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("rejected")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#d71e1d"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_fce9e9);
            } else if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("tracking")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#2c5de5"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_edf1fd);
            } else {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#e86825"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_ffe1be);
            }

            if (historyResponse.getDriverName() != null) {
                // With no driver name the subtitle keeps its earlier text, but it is still made
                // visible.
                binding.customToolBar.subMessageTitle.setText(historyResponse.getDriverName() + " - " + historyResponse.getDriverNumber());
            }
            binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);
            // Both panels are hidden before every render so that a status from an earlier pass
            // does not leave a stale panel showing. The status check at the end shows the correct
            // one again.
            binding.retryLayout.setVisibility(View.GONE);
            binding.driverApprovalLayout.setVisibility(View.GONE);




            // The first provider gets an SMS instruction and a fixed image; every other provider
            // gets a call-and-press-1 instruction. In both branches hardcoded number and message
            // defaults are set first, then replaced when config has a confirmation entry for that
            // branch.
            if (historyResponse.getProvider() != null && historyResponse.getProvider().equalsIgnoreCase("jio")) {
                if (historyResponse.getDriverName() != null) {
                    binding.askTv.setText("Ask " + historyResponse.getDriverName() + " to send SMS \u201cY\u201d to");
                }
                binding.shareMobileNumberTv.setText("5168554");
               binding.networkProviderIv.setImageResource(R.drawable.vodafone_copy);
                shareMessage = "Send SMS Y to 5168554";
                if (config != null && config.getSim_tracking_config().getTrackingConfirmation() != null && config.getSim_tracking_config().getTrackingConfirmation().getJio() != null) {
                    binding.shareMobileNumberTv.setText(config.getSim_tracking_config().getTrackingConfirmation().getJio().getPhoneNumber());
                    // The share text is the configured message, a space, then the phone number.
                    // For example, a message "Ask @driver_name to reply" with number "N" becomes
                    // "Ask <driver name> to reply N" once the placeholder is replaced.
                    shareMessage = config.getSim_tracking_config().getTrackingConfirmation().getJio().getMessageText() + " " + config.getSim_tracking_config().getTrackingConfirmation().getJio().getPhoneNumber();
                    if (historyResponse.getDriverName() != null) {
                        // The driver name is substituted as literal text.
                        shareMessage = shareMessage.replace("@driver_name", historyResponse.getDriverName());
                    }
                    binding.askTv.setText(shareMessage);
                }

            } else {
                if (historyResponse.getDriverName() != null) {
                    binding.askTv.setText("Ask " + historyResponse.getDriverName() + " to call this tollfree number & Press 1");
                }

                binding.shareMobileNumberTv.setText("73037-77719");
                shareMessage = "Call the toll free number 73037-77719 and Press 1";
                if (config != null && config.getSim_tracking_config().getTrackingConfirmation() != null && config.getSim_tracking_config().getTrackingConfirmation().getNonJio() != null) {
                    binding.shareMobileNumberTv.setText(config.getSim_tracking_config().getTrackingConfirmation().getNonJio().getPhoneNumber());
                    shareMessage = config.getSim_tracking_config().getTrackingConfirmation().getNonJio().getMessageText() + " " + config.getSim_tracking_config().getTrackingConfirmation().getNonJio().getPhoneNumber();
                    if (historyResponse.getDriverName() != null) {
                        // The "@driver_name" placeholder is replaced the same way as in the other
                        // provider branch, and only when a driver name exists.
                        shareMessage = shareMessage.replace("@driver_name", historyResponse.getDriverName());
                    }
                    binding.askTv.setText(shareMessage);
                }
                // A null provider leaves the image unchanged. An unmatched non-null provider uses
                // the same image as the last named provider.
                if (historyResponse.getProvider() != null) {
                    if (historyResponse.getProvider().equalsIgnoreCase("airtel")) {
                       binding.networkProviderIv.setImageResource(R.drawable.airtel);
                    } else if (historyResponse.getProvider().equalsIgnoreCase("idea")) {
                       binding.networkProviderIv.setImageResource(R.drawable.idea);
                    } else if (historyResponse.getProvider().equalsIgnoreCase("vodafone")) {
                       binding.networkProviderIv.setImageResource(R.drawable.vodafone);
                    } else {
                       binding.networkProviderIv.setImageResource(R.drawable.vodafone);
                    }
                }
            }

            binding.pendingLayout.setVisibility(View.VISIBLE);

            // Only "rejected" and "pending" add a panel here. Any other non-empty status keeps
            // just the pending layout. An empty or null status closes the activity.
            if (StringUtils.isValidString(historyResponse.getTrackingStatus())) {
                if (historyResponse.getTrackingStatus().equalsIgnoreCase("rejected")) {
                    binding.retryLayout.setVisibility(View.VISIBLE);
                    binding.driverNotApprovalTv.setText("Request has been auto rejected!");
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.failedCountTv.setVisibility(View.GONE);
                } else if (historyResponse.getTrackingStatus().equalsIgnoreCase("pending")) {
                    setRemaininTime();
                    binding.driverApprovalLayout.setVisibility(View.VISIBLE);
                    // Builds "completed/total attempts failed. Last attempt in" followed by
                    // Utils.timeAgo for the final retry time, with every "ago" removed and the
                    // result trimmed. For example, 2 of 5 retries gives "2/5 attempts failed. Last
                    // attempt in ...".
                    binding.approvalSubMessage.setText(historyResponse.getNumberOfRetriesCompleted() + "/" + historyResponse.getTotalNumberOfRetries() + " attempts failed. Last attempt in " + Utils.timeAgo(Utils.convertStingToLong(historyResponse.getFinalRetryTimestamp()), mContextActivity).replaceAll("ago", "").trim());
                }
            } else {
                finish();
            }

        }
        // Runs after both branches, so a later refresh that did not come from an edit passes false
        // to ActivityVehicleTracking.
        driverChanged = false;
    }

    /**
     * Sends the text through a plain-text ACTION_SEND chooser. If no activity can handle it, the
     * ActivityNotFoundException is recorded to Crashlytics instead of crashing, and any other
     * exception is recorded by the outer catch.
     */
    private void shareMessageLink(String messaeg) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String shareBody = messaeg;
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }




    /**
     * The config is delivered through a callback, and the result is moved onto the UI thread
     * before views are touched. If isOnScreen is false by then, config stays unset and setViews
     * never runs.
     */
    private void loadConfig() {

        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config c) {
                ActivitySimTrackingStatus.this.runOnUiThread(() -> {
                    if (isOnScreen) {
                        config = c;
                        setViews();
                    }
                });

            }
        });
    }
}
