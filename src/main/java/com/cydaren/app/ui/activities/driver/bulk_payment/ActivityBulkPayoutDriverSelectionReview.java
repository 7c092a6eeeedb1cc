/*
 * Review step of a driver bulk payout, showing the chosen drivers before payment. The driver list
 * comes from the launching extras, or from a server-stored event when the screen is opened by deep
 * link or gets no list. The list is shown with a synthetic header row holding the total. The user
 * can attach bank details and a reason to each driver, and Pay is enabled only once every real
 * driver has bank details with an id. Pay sends a payment-link request whose response opens the
 * payment gateway, or a KYC prompt on code 458. A successful payment shows an animation and then
 * transaction history, while back or up returns the edited list as a canceled result.
 */
package com.cydaren.app.ui.activities.driver.bulk_payment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.driver.bulk_paymnet.DriverBulkPaymentReviewAdapter;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetDeepLinkEventResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddNoteInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.payment.ActivityTransactionHistory;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.fragments.driver.bulk_payout.FragmentAddResonForDriverBulkPayout;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBulkPayoutDriverSelectionReviewBinding;
import in.cydaren.app.databinding.CustomToolBarWhiteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Opening through any of these three URIs sets the DeepLink.IS_DEEP_LINK extra, which makes
 * setViews ignore any DRIVER_LIST extra and fetch the list from the server.
 */
@DeepLink({"exampleapp://app.example/driver-bulk-payout/review",
        "https://app.example/driver-bulk-payout/review",
        "http://app.example/driver-bulk-payout/review"})

public class ActivityBulkPayoutDriverSelectionReview extends BaseActivity {
    // Once setData runs, index 0 holds a header row and every later index is a real driver, so
    // every loop skips entries where isHeader() is true.
    ArrayList<Driver> driverList = new ArrayList<>();
    double defaultLimit = 1000;
    String mode;
    // Counted before the header row is inserted, so three drivers give 3 while driverList grows to
    // 4; it is only sent in analytics events.
    int selectedDriverCount = 0;
    ActivityBulkPayoutDriverSelectionReviewBinding viewBinding;
    DriverBulkPaymentReviewAdapter reviewAdapter;
    // Generated once per activity instance, so repeated payment-link requests from this screen all
    // carry the same formId.
    private final UUID formId = UUID.randomUUID();
    // Total to pay, read from the "payAmount" extra; it feeds the header row, the Pay button
    // label, the analytics events and the KYC screens.
    private String payAmount = "";

    @Override
    protected int contentViewId() {
        // The layout comes from view binding in onCreate rather than from a resource id.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityBulkPayoutDriverSelectionReviewBinding.inflate(getLayoutInflater());
        showBanner = false;
        setContentView(viewBinding.getRoot());
        // Must follow inflate and setContentView because setViews reads viewBinding and fills its
        // views.
        setViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        // pageName was set to "payment_driver_selection" in setViews during onCreate, before the
        // menu is created.
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves like back: it returns the current list as a
                // canceled result and finishes, then still falls through to super.
                setNewData();
                break;
        }


        return super.onOptionsItemSelected(item);

    }

    void setViews() {
        if (viewBinding != null) {
            CustomToolBarWhiteBinding customToolBar = viewBinding.customToolBar;
            if (customToolBar != null) {
                pageName = "payment_driver_selection";
                customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#fdc27b")));
                setStatusBarColour(mContextActivity.getResources().getColor(R.color.colour_fdc27b));
                viewBinding.customToolBar.messageTitle.setText(getResources().getString(R.string.review_driver_bulk_payment));
                viewBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.back_gray);

                setSupportActionBar(viewBinding.customToolBar.toolbar);
                // If the base class provides no intentBundle, nothing is loaded and the Pay button
                // label is never set.
                if (intentBundle != null) {
                    mode = intentBundle.getString("MODE");
                    payAmount = intentBundle.getString("payAmount");
                    // A deep-link launch sets driverListString to null on purpose, forcing the
                    // server fetch in getDate.
                    boolean openedFromLink = getIntent() != null && getIntent().getBooleanExtra(DeepLink.IS_DEEP_LINK, false);
                    String driverListString = openedFromLink ? null : intentBundle.getString("DRIVER_LIST");
                    if (driverListString != null && driverListString.trim().length() > 0) {
                        driverList = GsonUtility.getInstance().fromJson(driverListString, new TypeToken<ArrayList<Driver>>() {
                        }.getType());
                    }
                    // A non-empty list from the extras is shown right away; an empty or missing
                    // list goes to the asynchronous fetch.
                    if (driverList != null && driverList.size() > 0) {
                        setData();
                    } else {
                        getDate();
                    }
                    // Runs before any fetch returns, so with an empty list no driver lacks bank
                    // details and the button is enabled; its click listener is only attached in
                    // setData.
                    checkButton();

                }
            }

        }
    }

    // Fetches the stored "driver-bulk-payout" event for the USER type. It runs only with an
    // internet connection and when no other request is marked in progress, and every callback path
    // clears isOnProcess again.
    private void getDate() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;

            try {
                Call<GetDeepLinkEventResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).get_deep_link_event("driver" + "-bulk-payout", "USER");
                call.enqueue(new RetroCustumCallBack<GetDeepLinkEventResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetDeepLinkEventResponse response) {
                        isOnProcess = false;

                        // Responses that arrive after the screen has left the foreground are
                        // ignored apart from clearing the flag.
                        if (isOnScreen) {
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                String driver_list = "";
                                // The "driver_list" value in the event data map is turned into a
                                // string with toString and parsed as a JSON array of Driver.
                                if (response.getResponse().getEvent_data() != null && response.getResponse().getEvent_data().containsKey("driver_list")) {
                                    driver_list = response.getResponse().getEvent_data().get("driver_list").toString();
                                }
                                if (driver_list != null && driver_list.trim().length() > 0) {
                                    driverList = GsonUtility.getInstance().fromJson(driver_list.trim(), new TypeToken<ArrayList<Driver>>() {
                                    }.getType());
                                }
                                // Called even when nothing was parsed; setData then finishes the
                                // activity because the list is empty.
                                setData();
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                // On any error code other than 401, the user is sent back to the
                                // driver selection screen and this one closes; on 401 only the
                                // toast and onSuccessCode run.
                                if (response.getStatus().getCode() != 401) {
                                    startActivity(new Intent(mContextActivity, ActivityBulkPayoutDriverSelection.class));
                                    finish();
                                }
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetDeepLinkEventResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatusNon200(int status_code, String message) {
                        super.onSuccessStatusNon200(status_code, message);
                        isOnProcess = false;
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    // Builds the adapter and binds the list with the header prepended, or closes the screen when
    // there is nothing to review. Callback positions index driverList directly, header included.
    private void setData() {
        if (driverList != null && driverList.size() > 0) {
            reviewAdapter = new DriverBulkPaymentReviewAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int postion, @Nullable View view) {
                    // The adapter signals which action was tapped by the view argument: a non-null
                    // view asks for bank details, a null view asks for a reason.
                    if (view != null) {
                        addBankDetails(postion);
                    } else {
                        addReason(postion);
                    }


                }


            });

            viewBinding.btnGetStarted.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Sends the payment-link request for the drivers currently in the list.
                    createPaymnetLink();
                }
            });

            try {
                selectedDriverCount = driverList.size();
                JSONObject eventObj = new JSONObject();
                eventObj.put("count_of_drivers_selected", selectedDriverCount);
                Utils.trackEvent(mContextActivity, "Driver Bulk Payout - Preview Page", eventObj);
            } catch (Exception ex) {
            }

            // header row at the top of the list carries the total amount
            Driver driver = new Driver();
            driver.setHeader(true);
            driver.setEnteredAmount(payAmount + "");
            // Inserted once per load, so the header stays in the list for the rest of the screen's
            // life, including the list that setNewData returns.
            driverList.add(0, driver);


            BaseUtitlity.setVerticalLayoutManager(mContextActivity, viewBinding.recyclerView, reviewAdapter);
            reviewAdapter.setData(driverList);
            checkButton();
        } else {
            finish();
        }
    }

    // Posts one payment-link request covering all drivers. The payer is the FLEET_OWNER_ID pref
    // converted to a long, and there is one payment entry per non-header driver holding its
    // entered amount, id, bank id and reason.
    private void createPaymnetLink() {
        isOnProcess = true;
        try {
            HashMap<String, Object> body = new HashMap<>();

            body.put("payerId", Utils.convertStingToLong(mSharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
            body.put("payeeType", "DRIVER");
            body.put("payerType", "USER");
            body.put("paymentView", "Mobile");
            body.put("formId", formId);
            ArrayList<HashMap<String, Object>> paymentDataList = new ArrayList<>();
            for (int i = 0; i < driverList.size(); i++) {
                if (!driverList.get(i).isHeader()) {
                    HashMap<String, Object> paymentData = new HashMap<>();
                    paymentData.put("amount", driverList.get(i).getEnteredAmount());
                    paymentData.put("payeeId", driverList.get(i).getId());
                    // Relies on checkButton having enabled Pay only when every real driver has
                    // bank details with a non-null id.
                    paymentData.put("payeeBankId", driverList.get(i).getBankDetails().getId());
                    paymentData.put("description", driverList.get(i).getReason());
                    paymentDataList.add(paymentData);

                }

            }
            body.put("payments", paymentDataList);
            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).v2_user_payment_link(body);
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // 200 or 202 opens the gateway with the created order, 458 asks for KYC,
                        // and any other code shows the server message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            openPayment(response.getResponse());
                        } else if (response.getStatus().getCode() == 458) {
                            openKyc();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatusNon200(int status_code, String message) {
                    super.onSuccessStatusNon200(status_code, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception ex) {
        }

    }

    // Logs an analytics event with the total and this driver's details, then opens the reason
    // sheet for driverList.get(postion).
    private void addReason(int postion) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("count_of_drivers_selected", selectedDriverCount);
            obj.put("driver_payout_amount", payAmount);
            obj.put("driver-name", driverList.get(postion).getName());
            obj.put("driver_contact_number", driverList.get(postion).getMobileNumber());
            obj.put("driver_id", driverList.get(postion).getId());
            Utils.trackEvent(mContextActivity, "Driver Bulk Payout - Preview Page - Add reason initiated", obj);
        } catch (Exception ex) {
        }
        FragmentAddResonForDriverBulkPayout fragmentAddVehicle = new FragmentAddResonForDriverBulkPayout(driverList.get(postion), new AddNoteInterFace() {
            @Override
            public void onSelect(@Nullable Note note) {
                // The Note argument is ignored, and the whole list is rebound so the row reflects
                // whatever changed on the shared Driver object.
                reviewAdapter.setData(driverList);
            }
        }, obj);
        fragmentAddVehicle.show(getSupportFragmentManager(), fragmentAddVehicle.getTag());
    }

    // Opens the bank account sheet for one driver. Only an account whose broker verification
    // status is true is stored on that driver and counted toward enabling Pay; an unverified one
    // is only reported through paymentVerified(false).
    private void addBankDetails(int postion) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("count_of_drivers_selected", selectedDriverCount);
            obj.put("driver_payout_amount", payAmount);
            obj.put("driver-name", driverList.get(postion).getName());
            obj.put("driver_contact_number", driverList.get(postion).getMobileNumber());
            obj.put("driver_id", driverList.get(postion).getId());
            Utils.trackEvent(mContextActivity, "Driver Bulk Payout - Preview Page - Add Bank / UPI initiated", obj);
        } catch (Exception ex) {
        }
        FragmentAddBankAccount fragmentAddBankAccount = new FragmentAddBankAccount(null, null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetails) {
                if (bankDetails != null) {
                    if (bankDetails.isBroker_verification_status()) {
                        driverList.get(postion).setBankDetails(bankDetails);
                        reviewAdapter.setData(driverList);
                        // Rechecks the button because this driver may have been the last one
                        // without bank details.
                        checkButton();
                        Utils.paymentVerified(true, ActivityBulkPayoutDriverSelectionReview.this, "DRIVER", bankDetails.getAcc_type());

                    } else {
                        Utils.paymentVerified(false, ActivityBulkPayoutDriverSelectionReview.this, "DRIVER", bankDetails.getAcc_type());
                    }
                }
            }
        }, "DRIVER", driverList.get(postion).getId() + "", driverList.get(postion).getName(),
                getJsonObject(postion));

        fragmentAddBankAccount.show(getSupportFragmentManager(), fragmentAddBankAccount.getTag());
    }


    // Builds per-driver analytics for the bank sheet; unlike addReason and addBankDetails, it logs
    // this driver's entered amount rather than the total payAmount.
    private JSONObject getJsonObject(int postion) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("driver_id", driverList.get(postion).getId());
            obj.put("driver-name", driverList.get(postion).getName());
            obj.put("driver_contact_number", driverList.get(postion).getMobileNumber());
            obj.put("driver_payout_amount", driverList.get(postion).getEnteredAmount());

        } catch (Exception e) {
        }
        return obj;

    }


    // Pay is enabled only when every non-header driver has bank details with a non-null id. A null
    // list or a list holding only the header leaves it enabled.
    private void checkButton() {
        boolean isEnables = true;
        if (driverList != null) {
            for (int i = 0; i < driverList.size(); i++) {
                if (!driverList.get(i).isHeader()) {
                    if (driverList.get(i).getBankDetails() == null || driverList.get(i).getBankDetails().getId() == null) {
                        isEnables = false;
                        break;
                    }
                }
            }
        }
        // The label always shows the formatted total, whether or not the button ends up enabled.
        viewBinding.btnGetStarted.setText("Pay " + Utils.getPrice(payAmount, mContextActivity));
        if (isEnables) {
            viewBinding.btnGetStarted.setEnabled(true);
            viewBinding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_104d5b)));

        } else {
            viewBinding.btnGetStarted.setEnabled(false);
            viewBinding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e2e2e2)));
        }


    }

    // Returns the current list, including the header row and any bank or reason edits, as
    // DRIVER_LIST with RESULT_CANCELED, so the caller receives the edits even though no payment
    // was made.
    private void setNewData() {
        Bundle detailsBundle = new Bundle();
        detailsBundle.putString("DRIVER_LIST", GsonUtility.fromObjToStr(driverList));
        Intent resultIntent = new Intent();
        resultIntent.putExtras(detailsBundle);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }


    @Override
    public void onBackPressed() {
        setNewData();
    }

    // Hands the created order to the custom payment gateway screen, using request code 9919.
    private void openPayment(Trip createdTrip) {

        Bundle bundle = new Bundle();
        // A size of 2 means the header plus exactly one driver, so index 1 is that driver and
        // single-payee extras are sent; with more drivers the whole serialised list is sent
        // instead.
        if (driverList.size() == 2) {
            bundle.putString("entityName", driverList.get(1).getName());
            bundle.putString("customerPhone", driverList.get(1).getMobileNumber());
            bundle.putString("customerName", driverList.get(1).getName());


            bundle.putString("bankDetails", GsonUtility.fromObjToStr(driverList.get(1).getBankDetails()));
        } else {
            bundle.putString("DRIVER_LIST", GsonUtility.fromObjToStr(driverList));
        }


        bundle.putString("body", GsonUtility.fromObjToStr(createdTrip));
        bundle.putString("entityType", "DRIVER");
        bundle.putBoolean("isBulkPayment", true);
        // The gateway gets the amount from the server's order rather than from the local
        // payAmount.
        bundle.putString("money", createdTrip.getOrderAmount());


        Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9919);
    }

    // Shows the KYC dialog only while on screen. Its button opens the KYC activity with request
    // code 765, which onActivityResult does not handle, so this screen takes no action on that
    // result.
    private void openKyc() {
        try {
            if (isOnScreen) {
                FragmentKYCVerfication fragmentKYCVerfication = new FragmentKYCVerfication(new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean p) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("mode", "DRIVER");
                        bundle1.putString("amount", payAmount + "");
                        Intent intent = new Intent(mContextActivity, ActivityKYCVerfication.class);
                        intent.putExtras(bundle1);
                        startActivityForResult(intent, 765);
                    }
                }, "DRIVER", payAmount + "");
                fragmentKYCVerfication.show(getSupportFragmentManager(), fragmentKYCVerfication.getTag());
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gateway results are handled. RESULT_OK with data sets both refresh flags in shared
        // prefs whatever the status; any other result code returns the list and closes the screen
        // through setNewData.
        if (requestCode == 9919) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                    mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
                    Bundle bundle = data.getExtras();
                    // Only a txStatus of "SUCCESS", compared ignoring case, leads to the animation
                    // and the timer; other statuses leave the user on this screen.
                    if (bundle.containsKey("txStatus") && bundle.getString("txStatus").equalsIgnoreCase("SUCCESS")) {
                        String message = "Payment of " + Utils.getPrice(payAmount, mContextActivity) + " successful";
                        try {
                            JSONObject properties = new JSONObject();
                            properties.put("payment_request_amount", payAmount);
                            Utils.trackEvent(mContextActivity, "Driver payout successful", properties, null, null, null);
                        } catch (Exception e) {

                        }
                        Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
                        Bundle detailsBundle = new Bundle();
                        detailsBundle.putString("MESSAGE", message);
                        detailsBundle.putBoolean("isGifCardCheckNeed", true);
                        intent.putExtras(detailsBundle);
                        startActivity(intent);
                        startTimer();
                    }

                }
            } else {
                setNewData();
            }
        }
    }

    // After 1100 ms, and only if this screen is still in the foreground, opens transaction
    // history, sets RESULT_OK and finishes. If it is not in the foreground then, nothing happens
    // and the screen stays open.
    private void startTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    Intent intent = new Intent(mContextActivity, ActivityTransactionHistory.class);
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();

                }


            }
        }, 1100);
    }
}
