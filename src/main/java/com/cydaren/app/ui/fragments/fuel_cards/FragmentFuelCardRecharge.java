/*
 * Shows a bottom-sheet form for recharging a truck's fuel card, where the user enters an amount,
 * may pick a driver, and submits the request to the backend. onViewCreated wires up the amount
 * field, the quick-add buttons, the driver picker and the save button. Two text watchers keep the
 * amount grouped in the Indian style, keep the pay label in step with any reward balance, and keep
 * the save button's enabled state current. Save calls save() directly, or first calls
 * updateTruck(), which reassigns the driver and then calls save(). The alive flag, cleared on
 * dismiss or destroy, stops late network callbacks from touching the views.
 */
package com.cydaren.app.ui.fragments.fuel_cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetGifBoxDetailsResponse;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentFuelCardRechargeBinding;

import is.leap.android.aui.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentFuelCardRecharge extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists.
     */
    FragmentFuelCardRechargeBinding binding;
    /**
     * Cleared by onDismiss and onDestroy; network callbacks check it before touching views or
     * dismissing.
     */
    boolean alive = true;
    /**
     * Starts as the truck's current driver, is replaced by the picker result in onActivityResult,
     * and stays null when neither supplies one.
     */
    Driver driver;
    /**
     * Set before the save and balance requests are enqueued, and reset in each of their callbacks.
     */
    boolean requestPending = false;
    Context context;
    /**
     * The context cast in onViewCreated throws ClassCastException if the host activity is not a
     * BaseActivity.
     */
    BaseActivity activity;
    /**
     * Receives the recharge response through onTripUpdate just before the sheet dismisses itself
     * after a successful recharge.
     */
    PodImageInterFace podImageListener;
    Truck truck;
    SharedPrefUtils sharedPrefs;

    /**
     * Value used to prefill the amount; when it is null or blank the form starts at 2000.
     */
    String initialAmount;

    /**
     * A value of -1 means no reward balance has been loaded; setWalletAmount shows the reward
     * breakdown only when this is zero or more.
     */
    float walletBalance=-1;
    Config config;
    /**
     * Generated once for each fragment instance and sent with every recharge request from this
     * sheet, so retries from the same form carry the same id.
     */
    private final UUID formId = java.util.UUID.randomUUID();
    boolean isMarketTruck;

    /**
     * Public no-arg constructor for framework re-creation; in that case truck stays null, so
     * onViewCreated wires nothing.
     */
    public FragmentFuelCardRecharge() {
    }

    /**
     * Every listener and all prefill happen inside the truck null check, so without a truck the
     * layout shows with no behaviour attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = (BaseActivity) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);

        if (truck != null) {
            // A Driver is built from the truck's fields only when its driver id is non-blank; the
            // name and number are copied without checks.
            if (truck.getDriverId() != null && truck.getDriverId().trim().length() > 0) {
                driver = new Driver();
                driver.setId(truck.getDriverId());
                driver.setName(truck.getDriverName());
                driver.setMobileNumber(truck.getDriverNumber());
            }


            if (driver != null) {
                binding.driverEt.setText(driver.getName() + " (" +
                        driver.getMobileNumber() + ")");
            }
            if(isMarketTruck)
                binding.thirdPointTv.setText("OTP will be sent to linked phone number");
            // Logs a cancel event with the driver and the amount, then always hides the keyboard
            // and dismisses, because any JSON error is swallowed.
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (driver != null) {
                            jsonObject.put("driver_id", driver.getId());
                            jsonObject.put("driver-name", driver.getName());
                            jsonObject.put("driver-number", driver.getMobileNumber());
                        }
                        // Commas are stripped so a displayed "1,00,000" is logged as "100000".
                        jsonObject.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                        if(isMarketTruck){
                            ActivityFuelCardDetails.sendEvent("Market Truck Diesel card Recharge form cancelled", jsonObject, truck, context);
                        }else{
                            ActivityFuelCardDetails.sendEvent("Single Truck Diesel Card Recharge Form Cancelled", jsonObject, truck, context);
                        }

                    } catch (Exception e) {

                    }
                    Utils.hideSoftKeyboard(context);
                    dismiss();
                }
            });

            if(isMarketTruck){
                binding.truckNumberLabelTv.setVisibility(View.GONE);
                binding.vehicleNumberTv.setVisibility(View.GONE);
            }

            // The cashback line is replaced only for non-blank text; otherwise the layout's own
            // text stays.
            if(truck.getCashback_text() != null && truck.getCashback_text().trim().length() >0){
                binding.cashbackEarnedTv.setText(truck.getCashback_text());
            }
            // Reformats the typed amount with Indian digit grouping
            binding.inputAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher detaches itself before setText; otherwise rewriting the field
                    // would call afterTextChanged again without end. It reattaches after the
                    // cursor is moved.
                    binding.inputAmount.removeTextChangedListener(this);
                    // Example: typing "123456" is parsed to 123456.0, and the en-IN number format
                    // renders it as "1,23,456".
                    binding.inputAmount.setText(NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Utils.convertStingToDouble(binding.inputAmount.getText().toString().trim().replaceAll(",", ""))));
                    // setText resets the cursor, so it is moved back to the end for continued
                    // typing.
                    binding.inputAmount.setSelection(binding.inputAmount.getText().length());
                    binding.inputAmount.addTextChangedListener(this);
                    // Every edit recomputes the reward and pay labels against the new amount.
                    setWalletAmount();
                }
            });

            binding.btnSave.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Nothing is sent unless the parsed amount is at least 1.
                    if (checkDoneButton()) {
                        Utils.hideSoftKeyboard(context);
                        // Routing: a picked driver whose id matches the truck's (ignoring case)
                        // saves directly, and a market truck saves without any driver check. With
                        // no driver the picker opens. A different driver goes through updateTruck,
                        // which saves only after reassignment succeeds.
                        if (truck.getDriverId() != null && driver != null &&
                                driver.getId().equalsIgnoreCase(truck.getDriverId())) {
                            save();
                        }
                        else if(isMarketTruck){
                            save();
                        }
                        else if (driver == null) {
                            // No driver is chosen yet, so the driver picker is opened instead.
                            binding.driverEt.performClick();
                        }
                        else {
                            updateTruck();
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));

                        } catch (Exception e) {

                        }
                    }
                }
            });

            // Adds 5000 to the current amount. Example: "1,200" loses its comma, parses to 1200,
            // and 1200 + 5000 is computed as an int before the "" concatenation, giving "6200".
            // The formatting watcher then shows "6,200".
            binding.button100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field is set straight to the step value, without parsing.
                    if (binding.inputAmount.getText().toString().trim().replaceAll(",", "").length() > 0)
                        binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + 5000+ "");
                    else
                        binding.inputAmount.setText("5000");
                    binding.inputAmount.setSelection(binding.inputAmount.getText().toString().trim().replaceAll(",", "").length());

                }
            });
            // Same add-to-current logic as the button above, with a step of 10000.
            binding.button500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0)
                        binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + 10000+"");
                    else
                        binding.inputAmount.setText("10000");
                    binding.inputAmount.setSelection(binding.inputAmount.getText().toString().replaceAll(",", "").trim().length());

                }
            });

            // Opens the contact-based driver picker in "fuel_card" mode; its result arrives in
            // onActivityResult under request code 443.
            binding.driverEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "fuel_card");
                    Intent intent = new Intent(context, ActivitySelectDriverFromContacts.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 443);
                }
            });


            // Same add-to-current logic, with a step of 25000.
            binding.button1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0)
                        binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + 25000+"");
                    else
                        binding.inputAmount.setText("25000");
                    binding.inputAmount.setSelection(binding.inputAmount.getText().toString().trim().replaceAll(",", "").length());

                }
            });
            // Only the formatting watcher is attached at this point, so the button state for this
            // prefill is set by the explicit changeDoneButtonBackground call further down.
            if (initialAmount!= null && initialAmount.trim().length() >0){
                binding.inputAmount.setText(Utils.getPriceWithSymboal(""+initialAmount) );
            }else {
                binding.inputAmount.setText(Utils.getPriceWithSymboal("2000"));
            }

            // The second watcher keeps the save button enabled only while the amount is at least
            // 1.
            binding.inputAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    changeDoneButtonBackground();
                }
            });

            if (truck != null) {
                // Fills the vehicle number and the card's current fuel balance from the truck.
                binding.vehicleNumberTv.setText(Utils.getTruckString(truck.getVehicleNumber()));
                Utils.setPrice(binding.balanceTv,truck.getFuelCardBalance(),context);

            }
            binding.progressBar.setVisibility(View.GONE);
            changeDoneButtonBackground();
            // Reward balance is fetched only when the config's showRewards flag is "1" and the
            // truck is a goods vehicle or a market truck; otherwise walletBalance stays -1 and no
            // reward row appears.
            if(config!= null && config.getOnline_payments_config()!=null
                    && config.getOnline_payments_config().getShowRewards()!= null
                    && config.getOnline_payments_config().getShowRewards().equalsIgnoreCase("1") && (truck.isGoodsVehicle() || isMarketTruck)){
                getBalance();
            }
            // Hides the quick-amount layout while the soft keyboard is shown
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.getRoot().getRootView().getHeight();
                // Whatever the visible frame leaves out below it is taken as keyboard height.
                // Example: a 2000px root with a visible bottom of 1200 gives 800, above the 300px
                // (15%) threshold, so the layout is hidden.
                int keypadHeight = screenHeight - r.bottom;

                // The 15% margin keeps small insets such as a navigation bar from counting as an
                // open keyboard.
                if (keypadHeight > screenHeight * 0.15) {
                    binding.marketLayout.setVisibility(View.GONE);
                }else {
                    binding.marketLayout.setVisibility(View.VISIBLE);

                }
            });

            changeDoneButtonBackground();
        }

    }

    /**
     * Only request code 443 with RESULT_OK and a "driver" JSON extra is handled. A cancelled
     * picker leaves the previous driver in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 443) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {

                    String responseText = data.getExtras().getString("driver");
                    if (responseText != null) {
                        // Gson parses the picker's JSON into a Driver, replacing any earlier
                        // selection even if it matched the truck's driver.
                        driver = GsonUtility.getInstance().fromJson(responseText, new TypeToken<Driver>() {
                        }.getType());
                        if (driver != null) {
                            try {

                                JSONObject jsonObject = new JSONObject();
                                if (driver != null) {
                                    jsonObject.put("driver_id", driver.getId());
                                    jsonObject.put("driver-name", driver.getName());
                                    jsonObject.put("driver-number", driver.getMobileNumber());
                                }
                                jsonObject.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));

                                if (driver != null) {
                                    ActivityFuelCardDetails.sendEvent("Single Truck Diesel Card Driver Changed", jsonObject, truck, context);
                                }
                            } catch (Exception e) {

                            }
                            // The label uses the same "name (number)" format as the prefill in
                            // onViewCreated.
                            binding.driverEt.setText(driver.getName() + " (" +
                                    driver.getMobileNumber() + ")");


                            changeDoneButtonBackground();
                        }

                    }
                }
            }
        }


    }
    /**
     * Enables the save button with the primary tint when checkDoneButton passes; otherwise it
     * disables the button with a grey tint.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.errorTv.setVisibility(View.GONE);
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))
            );
        } else {
            binding.errorTv.setVisibility(View.VISIBLE);
            binding.errorTv.setVisibility(View.GONE);
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(in.cydaren.app.R.color.colour_b2b3bb))
            );
        }
    }

    private boolean checkDoneButton() {
        // The amount passes once commas are stripped and it parses to at least 1. Example: "0.5"
        // fails and "1" passes.
        return Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", "")) >= 1;
    }
    /**
     * Sends the recharge request and shows the progress bar until a callback arrives. A successful
     * status dismisses the sheet; any other status leaves it open so the user can retry.
     */
    private void save() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));

        } catch (Exception e) {

        }
        requestPending = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);

            HashMap<String, Object> postParam = new HashMap<>();
            // Market trucks send isMarketTruck=1 in place of a vehicleId; both kinds send the
            // truck's fuel broker id.
            if(isMarketTruck)
                postParam.put("isMarketTruck", 1);
            else
                postParam.put("vehicleId", truck.getId());
            // The amount is sent as the displayed string with commas removed, not as a number.
            postParam.put("amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
            postParam.put("brokerId", truck.getFuelBrokerId());


            // Repeated submissions from the same form reuse this id, as it is fixed for the
            // fragment instance.
            postParam.put("formId", formId);


            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).fuel_card_recharge(postParam);
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(context, true, true, "", "") {
                // On any failure the pending flag is cleared and the progress bar is hidden, but
                // only while the sheet is alive, since binding may already be gone.
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    requestPending = false;
                    if (alive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestPending = false;
                    if (alive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    requestPending = false;
                    if (alive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse commonResponse) {
                    requestPending = false;
                    if (alive) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Both 200 and 202 in the body status count as success; the order id is
                        // logged as the transaction id.
                        if (commonResponse.getStatus().getCode() == 200 || commonResponse.getStatus().getCode() == 202) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (driver != null) {
                                    jsonObject.put("driver_id", driver.getId());
                                    jsonObject.put("driver-name", driver.getName());
                                    jsonObject.put("driver-number", driver.getMobileNumber());
                                }
                                jsonObject.put("transaction_id", commonResponse.getResponse().getOrderId());
                                jsonObject.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                                if(isMarketTruck){
                                    ActivityFuelCardDetails.sendEvent("Market Truck Diesel card Recharge form success", jsonObject, truck, context);
                                }else{
                                    ActivityFuelCardDetails.sendEvent("Single Truck Diesel Card Recharge Form Success", jsonObject, truck, context);
                                }

                            } catch (Exception e) {

                            }
                            // The listener gets the response before dismiss, while the fragment is
                            // still attached.
                            podImageListener.onTripUpdate(commonResponse.getResponse());
                            dismiss();

                        } else {
                            // On an unsuccessful status the server message is shown and logged as
                            // the failure reason; the sheet stays open.
                            BaseUtitlity.showToast(context, commonResponse.getStatus().getMessage());
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (driver != null) {
                                    jsonObject.put("driver_id", driver.getId());
                                    jsonObject.put("driver-name", driver.getName());
                                    jsonObject.put("driver-number", driver.getMobileNumber());
                                }
                                jsonObject.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                                jsonObject.put("failure_reason", commonResponse.getStatus().getMessage());
                                if(isMarketTruck){
                                    ActivityFuelCardDetails.sendEvent("Market Truck Diesel card Recharge form failed", jsonObject, truck, context);
                                }else{
                                    ActivityFuelCardDetails.sendEvent("Single Truck Diesel Card Recharge Form Failed", jsonObject, truck, context);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            });
        } catch (Exception e) {

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone; callbacks reach the binding only through the
        // alive check.
        binding = null;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Marks the sheet as finished so responses that arrive after dismissal skip all UI work.
        alive = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog and its bottom-sheet container exist by onStart, so sizing is applied here.
        scrollAllView();
    }

    /**
     * Makes the status bar translucent, lets the bottom-sheet container wrap its content with a
     * transparent backdrop, and sets the peek height to the content's measured height so the sheet
     * opens at full content height. getBalance calls it again because the wallet row can change
     * that height.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, in.cydaren.app.R.style.CustomBottomSheetDialogTheme);

        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting waits for a layout pass so getMeasuredHeight returns the real content height
        // instead of zero.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            int peakHeight = view.getMeasuredHeight();
            // Because peek equals content height, the sheet's collapsed state shows the whole
            // form.
            behavior.setPeekHeight(peakHeight);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding inflated here is the one that every listener in onViewCreated uses.
        binding = FragmentFuelCardRechargeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before the dialog is created, for the custom bottom-sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, in.cydaren.app.R.style.CustomBottomSheetDialogTheme);

    }

    /**
     * Constructor used to open the sheet; these fields drive everything done in onViewCreated.
     */
    public FragmentFuelCardRecharge(
            Truck truck,PodImageInterFace podImageListener,
            String initialAmount,
            Config config,boolean isMarketTruck) {
        this.podImageListener = podImageListener;
        this.truck = truck;
        this.initialAmount=initialAmount;
        this.config=config;
        this.isMarketTruck = isMarketTruck;
    }


    /**
     * Fetches the reward balance. On a 200 body it stores the parsed amount, refreshes the pay
     * labels and re-sizes the sheet. Any other body status shows the message and passes the status
     * to Utils.onSuccessCode.
     */
    public void getBalance() {
        requestPending = true;

        try {
            Call<GetGifBoxDetailsResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).rewards_amount();
            call.enqueue(new RetroCustumCallBack<GetGifBoxDetailsResponse>(context, true,  true,  "",  "") {
                @Override
                protected void onSuccessStatus200(GetGifBoxDetailsResponse commonResponse) {
                    requestPending = false;
                    if (alive) {
                        if (commonResponse.getStatus().getCode() == 200) {
                            if (commonResponse.getResponse() != null) {
                                // walletBalance is only overwritten when a response object is
                                // present, so a missing body keeps the earlier value (initially
                                // -1).
                                walletBalance = ( Utils.convertStingToFloat(commonResponse.getResponse().getAmount()));
                            }
                            setWalletAmount();
                            scrollAllView();
                        }
                        else{
                            BaseUtitlity.showToast(context, commonResponse.getStatus().getMessage());
                            Utils.onSuccessCode(commonResponse.getStatus(),context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetGifBoxDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    requestPending = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestPending = false;

                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    requestPending = false;

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Assigns the selected driver to the truck on the server. The endpoint depends on
     * Utils.isSimpleKhataUser, and the truck id is sent as a path string. Transport failures and
     * non-200 HTTP results leave the recharge unsent.
     */
    private void updateTruck() {
        try {

            HashMap<String, Object> postParam = new HashMap<>();
            postParam.put("driverId", driver.getId());
            Call<CreateTruckResponse> call = null;
            if (Utils.isSimpleKhataUser(context)) {
                call = RetrofitWebConnector.getConnector(sharedPrefs).simple_truck_update(postParam, "" + truck.getId());
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefs).update_truck(postParam, "" + truck.getId());
            }
            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);


                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    
                }

                @Override
                protected void onSuccessStatus200Null() {
                    
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse commonResponse) {

                    if (alive) {
                        // After a 200 or 202 the local truck gets the new driver id, so a later
                        // save click matches and skips reassignment. Only then does the recharge
                        // go out.
                        if (commonResponse.getStatus().getCode() == 200 || commonResponse.getStatus().getCode() == 202) {
                            truck.setDriverId(driver.getId());
                            save();
                        } else {
                            BaseUtitlity.showToast(context, commonResponse.getStatus().getMessage());
                        }
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Recomputes the reward and pay labels. The button text resets to "recharge" first, and each
     * branch may then replace it with a pay amount.
     */
    private void setWalletAmount() {
        binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.recharge));

        if(walletBalance>=0){
            binding.walletLayout.setVisibility(View.VISIBLE);
            binding.minAmountTv.setText(Html.fromHtml("<font color=\"#6b778c\">"
                    + context.getResources().getString(in.cydaren.app.R.string.reward_balance)
                    + " : </font><font color=\"#0a142a\"><b>" + Utils.getPrice(
                    ""+walletBalance, context)+"</b></font>"));
            // Example: a balance of 3000 against an amount of 2000 covers everything, so "amount
            // to pay" shows 0 and the button keeps its recharge text.
            if (walletBalance >= Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", ""))) {

                    binding.maxAmountTv.setText(Html.fromHtml("<font color=\"#6b778c\">"
                            + context.getResources().getString(in.cydaren.app.R.string.amount_to_pay)
                            + " : </font><font color=\"#0a142a\"><b>" + Utils.getPrice(
                            "0", context)+"</b></font>"));

            }else {
                // Example: a balance of 500 against an amount of 2000 shows 1500 to pay, and the
                // button shows the pay text with the same 1500.
                binding.maxAmountTv.setText(Html.fromHtml("<font color=\"#6b778c\">"
                        + context.getResources().getString(in.cydaren.app.R.string.amount_to_pay)
                        + " : </font><font color=\"#0a142a\"><b>" + Utils.getPrice(
                        ""+(Utils.convertStingToFloat(
                        binding.inputAmount.getText().toString().replaceAll(",", "")
                ) - walletBalance), context)+"</b></font>"));

                binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.pay)+" "+Utils.getPrice(
                        ""+(Utils.convertStingToFloat(
                        binding.inputAmount.getText().toString().replaceAll(",", "")
                ) - walletBalance), context));
            }
        }else {
                // With no balance loaded, the button shows the full amount to pay when it is above
                // zero; otherwise it keeps the recharge text.
                if( Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", ""))>0)
                    binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.pay)+" "+Utils.getPrice(
                            ""+Utils.convertStingToFloat(
                                    binding.inputAmount.getText().toString().replaceAll(",", "")
                            ), context));
        }


    }
}
