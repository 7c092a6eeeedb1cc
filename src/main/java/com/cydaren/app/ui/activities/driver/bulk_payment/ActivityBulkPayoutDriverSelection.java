/*
 * Loads the user's drivers from the server and shows them in one list, grouped by whether each has
 * bank or UPI details, so the user can pick drivers and enter amounts for a bulk payout. The
 * adapter calls back into the activity in two ways: with a row view to open a phone-number dialog
 * for that driver, or with a null view so the running total is checked again against the server's
 * payment limit. Confirming gathers the selected drivers with positive amounts, posts them as an
 * event, and then opens a review screen. The review screen's result can send back updated bank
 * details, which are merged into the shared drivers list by id. The isOnProcess flag is set before
 * each network call and cleared in its callbacks, so a second call is skipped while one is
 * pending.
 */
package com.cydaren.app.ui.activities.driver.bulk_payment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.driver.bulk_paymnet.DriverBulkPaymentSelectionAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetDriverListResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.fragments.payouts.FragmentAddEntityPhoneNumber;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBulkPayoutDriverSelectionBinding;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Registers the activity for two link paths, each under the custom scheme and under https and
 * http.
 */
@DeepLink({"fleetapp://app.freightledger.example/driver-bulk-payout",
        "https://app.freightledger.example/driver-bulk-payout",
        "http://app.freightledger.example/driver-bulk-payout",
        "fleetapp://app.freightledger.example/money-transfer/drivers",
        "https://app.freightledger.example/money-transfer/drivers",
        "http://app.freightledger.example/money-transfer/drivers"})
public class ActivityBulkPayoutDriverSelection extends BaseActivity {

    ActivityBulkPayoutDriverSelectionBinding binding;
    DriverBulkPaymentSelectionAdapter driverAdapter;
    // The list the adapter shows: one top header row, then for each non-empty group a
    // section-header row followed by that group's drivers. Header rows are bare Driver objects
    // carrying a header flag.
    ArrayList<Driver> drivers = new ArrayList<>();
    // Stays null until goToConfirm runs; gotoReview reads its size, so it depends on goToConfirm
    // having run first.
    ArrayList<Driver> selectedDrivers;
    // Stays 0 until the driver list loads, so before that no positive total can pass the limit
    // check in checkButton.
    double paymentLimit = 0d;
    double selectedTotal;
    // Non-null while the phone-number dialog is open; a second tap cannot open another dialog
    // until it is cleared.
    FragmentAddEntityPhoneNumber phoneNumberFragment;

    @Override
    protected int contentViewId() {
        // onCreate inflates and sets the layout itself through view binding.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityBulkPayoutDriverSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         // Must come after setContentView, because setViews reads views from the binding.
         setViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        // Uses the pageName set in setViews to pick the help video for this screen.
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar back arrow closes the screen; the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        if (binding == null || binding.customToolBar == null) {
            return;
        }
        pageName = "payment_driver_selection";

        // The bottom bar stays hidden until the list loads with at least one driver.
        binding.bottamLayout.setVisibility(View.GONE);
        binding.customToolBar.toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#fdc27b")));
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.colour_fdc27b));
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.driver_bulk_payment));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.back_gray);
        setSupportActionBar(binding.customToolBar.toolbar);

        // The adapter reports a row tap with a non-null view, which opens the phone dialog, and an
        // amount or selection change with a null view, which re-runs checkButton.
        driverAdapter = new DriverBulkPaymentSelectionAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View v) {
                // A non-null view asks for the driver's phone number; a null view means the amounts changed
                if (v != null) {
                    if(phoneNumberFragment==null) {
                        String mobileNumber=null;
                        // For a UPI account, the dialog is prefilled with a mobile number taken
                        // from the UPI address. For any other account the prefill stays null.
                        if(drivers.get(position).getBankDetails()!=null && drivers.get(position).getBankDetails().getAcc_type()!=null
                                &&drivers.get(position).getBankDetails().getAcc_type().equalsIgnoreCase("UPI"))
                            mobileNumber= Utils.getMobileNumberFromUPI(drivers.get(position).getBankDetails().getUpiAddress());

                        phoneNumberFragment = new FragmentAddEntityPhoneNumber(null, new AddCustomerInterface() {
                            @Override
                            public void onSelect(Customer customer) {
                                // Cleared on every result, including a null customer, so a
                                // cancelled dialog does not block later taps.
                                phoneNumberFragment=null;
                                if (customer != null) {
                                    phoneNumberFragment=null;
                                    drivers.get(position).setMobileNumber(customer.getMobileNumber());
                                    // Saving a number also marks the driver as selected. Only that
                                    // one row is redrawn.
                                    drivers.get(position).setSelected(true);
                                    driverAdapter.notifyItemChanged(position);
                                }

                            }
                        },drivers.get(position).getId(),"DRIVER",drivers.get(position).getName(),"",mobileNumber);
                        phoneNumberFragment.show(getSupportFragmentManager(), phoneNumberFragment.getTag());
                    }

                } else
                    checkButton();
            }
        });

        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, driverAdapter);
        getDrivers();
        // Runs on the still-empty list: with a total of 0 and a limit of 0, both checks fail, so
        // the button starts disabled and the success and error layouts start hidden.
        checkButton();
        binding.btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToConfirm();
            }
        });

        Utils.trackEvent(mContextActivity, "Driver Bulk Payout initiated", null);
    }


    // Sums the entered amounts of selected rows. The button is enabled only when 0 < total <=
    // paymentLimit. For example, with a limit of 50000 and selected amounts 20000 and 35000, the
    // total is 55000, so the button is disabled and the error layout is shown.
    private void checkButton() {
        double tempTotal = 0d;
        for (int i = 0; i < drivers.size(); i++) {
            // Rows with a null or empty amount add nothing, even when selected.
            if (drivers.get(i).isSelected() && drivers.get(i).getEnteredAmount()!=null && drivers.get(i).getEnteredAmount().length() > 0) {
                tempTotal = tempTotal + Utils.convertStingToDouble(drivers.get(i).getEnteredAmount());
            }
        }

        if(tempTotal>0 && tempTotal<=paymentLimit) {
            binding.btnGetStarted.setEnabled(true);
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_104d5b)));
            binding.successLayout.setVisibility(View.VISIBLE);
            binding.successTv.setText(Html.fromHtml("Total Amount: <b>"+Utils.getPrice(""+tempTotal, mContextActivity)+"</b>"));
        }
        else{
            binding.btnGetStarted.setEnabled(false);
            binding.btnGetStarted.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e2e2e2)));
            binding.successLayout.setVisibility(View.GONE);
        }

        // Checked apart from the block above, so a total equal to the limit enables the button and
        // keeps the error hidden.
        if(tempTotal>paymentLimit)
            binding.errorLayout.setVisibility(View.VISIBLE);
        else
            binding.errorLayout.setVisibility(View.GONE);


    }


    // Does nothing when a call is already pending or there is no connection. Every callback path
    // clears isOnProcess so the flag cannot stay set.
    private void getDrivers() {
        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;

                try {
                    RetrofitWebConnector.getConnector(mSharedPrefUtils).drivers_with_bank_accounts().enqueue(new RetroCustumCallBack<GetDriverListResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        public void onFailure(Call<GetDriverListResponse> call, Throwable t) {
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
                        protected void onSuccessStatus200(GetDriverListResponse response) {
                            isOnProcess = false;
                            // When the activity is not on screen, the response is dropped without
                            // touching any views.
                            if (isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                                    if (response.getResponse() != null) {
                                        Utils.trackEvent(mContextActivity, "MT driver listing page", null);
                                        Utils.trackInternalEvent(mContextActivity, "MT driver listing page", null);
                                        // The limit comes back as a string and is parsed here. It
                                        // is used by every later checkButton call.
                                        paymentLimit = Utils.convertStingToDouble(response.getPaymentLimit());

                                        if ( response.getResponse().size() > 0) {
                                            binding.emptyLayout.setVisibility(View.GONE);
                                            Driver headerDriver = new Driver();
                                            headerDriver.setHeader(true);
                                            // Rows are appended to drivers, which starts empty;
                                            // getDrivers is called only from setViews.
                                            drivers.add(headerDriver);

                                            ArrayList<Driver> withAccount = new ArrayList<>();
                                            ArrayList<Driver> withOutAccount = new ArrayList<>();


                                            // A driver counts as having an account only when its
                                            // bank details exist and carry an id. Server order is
                                            // kept inside each group.
                                            for (int i = 0; i < response.getResponse().size(); i++) {
                                                if (response.getResponse().get(i).getBankDetails()!=null && response.getResponse().get(i).getBankDetails().getId() != null) {
                                                    withAccount.add(response.getResponse().get(i));
                                                } else {
                                                    withOutAccount.add(response.getResponse().get(i));
                                                }
                                            }

                                            // A section header is added only when its group has
                                            // members, so an empty group gets no header.
                                            if (withAccount.size() > 0) {
                                                Driver sectionHeaderDriver = new Driver();
                                                sectionHeaderDriver.setSectionHeader(true);
                                                sectionHeaderDriver.setName(mContextActivity.getResources().getString(R.string.drivers_with_bank_or_upi));
                                                drivers.add(sectionHeaderDriver);
                                                drivers.addAll(withAccount);
                                            }

                                            if (withOutAccount.size() > 0) {
                                                Driver sectionHeaderDriver = new Driver();
                                                sectionHeaderDriver.setSectionHeader(true);
                                                sectionHeaderDriver.setName(mContextActivity.getResources().getString(R.string.drivers_without_bank_or_upi));
                                                drivers.add(sectionHeaderDriver);
                                                drivers.addAll(withOutAccount);
                                            }

                                            // The error text is filled in once with the limit;
                                            // after this, checkButton only toggles its visibility.
                                            binding.errorTv.setText(Html.fromHtml("Amount: <b>"+Utils.getPrice(""+paymentLimit, mContextActivity)+"</b> exceeds the transaction limit"));
                                            binding.bottamLayout.setVisibility(View.VISIBLE);
                                            driverAdapter.setData(drivers);
                                        } else {
                                            binding.emptyLayout.setVisibility(View.VISIBLE);
                                            binding.bottamLayout.setVisibility(View.GONE);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("gridPageMode","drivers");
                                            Intent intent = new Intent(mContextActivity, ActivityParties.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    // A status code other than 200 or 202 shows the server's
                                    // message and passes the status on to Utils.onSuccessCode.
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), context);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }

    // Rebuilds the selection from scratch each time and is stricter than checkButton: a parsed
    // amount must be above 0. For example, a selected row with amount "0" adds 0 to the shown
    // total but is left out here. The limit is not checked again here. This method is called by
    // the button and by onActivityResult for request 94.
    private void goToConfirm() {
        selectedTotal=0;
        selectedDrivers=new ArrayList<>();
        for (int i = 0; i < drivers.size(); i++) {
            if (drivers.get(i).isSelected() && drivers.get(i).getEnteredAmount()!=null && drivers.get(i).getEnteredAmount().length() > 0 && Utils.convertStingToDouble(drivers.get(i).getEnteredAmount())>0) {
                selectedTotal=selectedTotal+Utils.convertStingToDouble(drivers.get(i).getEnteredAmount());
                selectedDrivers.add(drivers.get(i));
            }
        }

        // With no qualifying drivers, nothing is posted and no screen opens.
        if(selectedDrivers.size()>0){
            saveDate();
        }
    }

    // Sends the mode, the total as a string and the selected drivers as JSON. The result comes
    // back to onActivityResult under request code 9.
    private void gotoReview() {
        if(selectedDrivers.size()>0) {
            Bundle bundle = new Bundle();
            bundle.putString("MODE","DRIVER");
            bundle.putString("payAmount",""+selectedTotal);
            bundle.putBoolean("openEntityDetails",true);
            bundle.putString("DRIVER_LIST", GsonUtility.fromObjToStr(selectedDrivers));
            Intent intent = new Intent(mContextActivity, ActivityBulkPayoutDriverSelectionReview.class);
            intent.putExtras(bundle);
            startActivityForResult(intent,9);
        }
    }

    // Posts a driver-bulk-payout event whose event_data holds the selected drivers as a JSON
    // string. If offline, or if a call is pending, nothing happens and the review screen is not
    // opened.
    private void saveDate() {
        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;
                try {
                    HashMap<String, Object> map = new HashMap<>();

                    map.put("event_type", "driver-bulk-payout");
                    map.put("entity_type", "USER");

                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("driver_list",  GsonUtility.fromObjToStr(selectedDrivers));

                    map.put("event_data",map2);


                    RetrofitWebConnector.getConnector(mSharedPrefUtils).deep_link_event(map).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            // A failed post still goes on to review, as do a null body and an HTTP
                            // error status below.
                            gotoReview();
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            gotoReview();
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                            gotoReview();
                        }

                        @Override
                        protected void onSuccessStatus200(GeneralResponse response) {
                            isOnProcess = false;
                            // Even a successful body opens review only while on screen and only
                            // when its status code is 200 or 202. Any other code shows the message
                            // and stays on this screen.
                            if (isOnScreen) {

                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {

                                    gotoReview();
                                } else {
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), context);
                                }

                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 94 records that the payment intro was seen, then runs
        // the confirm step again.
        if (requestCode == 94 && resultCode == RESULT_OK) {
            mSharedPrefUtils.saveValue("DRIVER_PAYMENT_INTRO_DONE", true);
            goToConfirm();
        } else if (data != null && data.getExtras() != null) {
            String driverList = data.getExtras().getString("DRIVER_LIST");

            if (driverList != null && driverList.trim().length() > 0) {

                ArrayList<Driver> tempList = GsonUtility.getInstance().fromJson(driverList, new TypeToken<ArrayList<Driver>>() {
                }.getType());

                HashMap<String, Driver> map = new HashMap<>();
                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        // Drivers are keyed by id, so if an id appears twice in the returned list,
                        // the later entry wins.
                        map.put(tempList.get(i).getId(), tempList.get(i));
                    }

                    for (int i = 0; i < drivers.size(); i++) {
                        if (map.containsKey(drivers.get(i).getId())) {
                            drivers.get(i).setBankDetails(map.get(drivers.get(i).getId()).getBankDetails());
                        }
                    }
                }
            }
        } else {
            // A result with no extras closes this screen as well. For example, returning from
            // review with no data finishes this activity.
            finish();
        }
    }

}
