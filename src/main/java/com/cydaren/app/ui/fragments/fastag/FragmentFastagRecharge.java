/*
 * Shows a bottom sheet where the user enters a FASTag recharge amount for one vehicle, checks it
 * against that vehicle's minimum and maximum, and sends the recharge request. onViewCreated wires
 * every control. Each edit of the amount passes through the text watcher, which reformats the
 * number, then calls setWalletAmount and changeDoneButtonBackground. The Pay button checks the
 * amount again, then calls save, which posts the request and, on success, hands the response to
 * podImageInterface and closes the sheet. The isActive flag is shared by every network callback so
 * that late replies stop touching views once the sheet is dismissed or destroyed. The rewards
 * balance is fetched only when config allows it and the vehicle is a goods vehicle.
 */
package com.cydaren.app.ui.fragments.fastag;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.VehicleFatagInfo;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetGifBoxDetailsResponse;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentFastagRechargeBinding;

import is.leap.android.aui.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * A bottom sheet dialog fragment. It works only when built with a vehicle, because nearly all
 * setup and validation read vehicleInfo.
 */
public class FragmentFastagRecharge extends BottomSheetDialogFragment {

    /**
     * View binding. It is set in onCreateView and becomes null in onDestroyView, so any code that
     * runs later must not touch it.
     */
    FragmentFastagRechargeBinding binding;
    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * isActive starts true and is cleared by onDismiss and by onDestroy, and every network
     * callback checks it before touching views. isLoading is set to true when a request starts and
     * is cleared in each of that request's callbacks.
     */
    boolean isActive = true, isLoading = false;
    /**
     * A value of -1 means no rewards balance is known. setWalletAmount shows the wallet rows only
     * when the balance is 0 or more, so a fetched balance of exactly 0 is still shown.
     */
    float rewardsBalance = -1;
    PodImageInterFace podImageInterface;
    VehicleFatagInfo vehicleInfo;

    Config config;
    /**
     * Amount placed in the field on first display. When it is null or blank, 2000 is used instead.
     */
    String initialAmount;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its truck and
     * listener were the caller's, so the sheet closes; the caller's Recharge opens it again.
     */
    public FragmentFastagRecharge() {
    }


    /**
     * Shows the result of checkDoneButton. A valid amount hides the error and enables a
     * primary-tinted button. An invalid one shows an error and disables a grey button. The message
     * is the minimum one only when the amount is below the minimum. Any other failure, such as
     * 20,000 against a maximum of 10,000, gets the maximum message.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.errorTv.setVisibility(View.GONE);
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        } else {
            binding.errorTv.setVisibility(View.VISIBLE);
            // Commas are stripped because the watcher formats the field with Indian grouping, for
            // example "1,00,000", which would not parse as a number.
            if (Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", "")) < vehicleInfo.getMinRechargeAmount()) {
                binding.errorTv.setText("Minimum Recharge amount should be " + Utils.getPrice("" + vehicleInfo.getMinRechargeAmount(), context));
            } else {
                binding.errorTv.setText("Maximum allowed Recharge amount is " + Utils.getPrice("" + vehicleInfo.getMaxRechargeAmount(), context));
            }
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(in.cydaren.app.R.color.colour_b2b3bb)));
        }
    }

    /**
     * Both bounds are inclusive. With min 100 and max 10000, the entries "100" and "10,000" pass,
     * while "99" and "10,001" fail.
     */
    private boolean checkDoneButton() {
        if (Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", "")) >= vehicleInfo.getMinRechargeAmount() &&
                Utils.convertStingToFloat(binding.inputAmount.getText().toString().trim().replaceAll(",", "")) <= vehicleInfo.getMaxRechargeAmount()) {
            return true;
        } else return false;
    }

    /**
     * A random id created once for each fragment instance when it is built, so a recreated sheet
     * gets a new one.
     */
    private final UUID formId = UUID.randomUUID();

    /**
     * Logs the form-success event, then posts the recharge with the vehicle id, the "App" payment
     * view, the expense checkbox and the whole-number amount.
     */
    private void save() {
        // Logging sits in its own try, so a failure while building the event JSON cannot stop the
        // recharge request below.
        try {

            // Log the event when user clicks on 'Pay Now' button of recharge form
            JSONObject data = new JSONObject();
            data.put("is_recharge_marked_as_expense", binding.truckExpenseCb.isChecked());
            data.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
            ActivityVehicleFasTagHistory.sendEvent("Single Truck FASTag Recharge Form Success", data, vehicleInfo, context);


        } catch (Exception exception) {

        }

        // Set before the call. Each of the four callbacks below clears it, whatever the outcome.
        isLoading = true;
        try {
            // The spinner stays visible until one of the callbacks hides it, and only if the sheet
            // is still active then.
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("vehicleId", vehicleInfo.getId());
            map.put("paymentView", "App");
            map.put("saveAsExpense", binding.truckExpenseCb.isChecked());

            // The amount is sent as an int parsed from the text with commas removed, for example
            // "2,500" becomes 2500. The analytics events send the same text as a string instead.
            map.put("rechargeAmount", Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")));
            RetrofitWebConnector.getConnector(sharedPrefUtils).fastagRechargeToken(map).enqueue(new RetroCustumCallBack<CreateTripResponse>(context, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateTripResponse loginResponse) {
                    isLoading = false;
                    // If the sheet was dismissed before the reply arrived, isActive is false and
                    // no view is touched, which matters because binding may already be null.
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                        // A status code of 200 or 202 in the body counts as success. Any other
                        // code shows the server message as a toast and logs a payout failure.
                        if (loginResponse.getStatus().getCode() == 200 || loginResponse.getStatus().getCode() == 202) {

                            // Log payment_orderId after successful payout API response
                            try {
                                JSONObject data = new JSONObject();
                                data.put("transaction_id", loginResponse.getResponse().getOrderId());
                                data.put("is_recharge_marked_as_expense", binding.truckExpenseCb.isChecked());
                                data.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                                ActivityVehicleFasTagHistory.sendEvent("Single Truck FASTag Recharge Payout Success", data, vehicleInfo, context);

                            } catch (Exception exception) {

                            }
                            // The response reaches the caller's interface before the sheet closes,
                            // so the caller gets the result even if the dismiss below fails.
                            podImageInterface.onTripUpdate(loginResponse.getResponse());
                            // dismiss throws IllegalStateException when the fragment's state has
                            // already been saved. The exception is swallowed here, so in that case
                            // the sheet simply stays open.
                            try {
                                dismiss();
                            } catch (IllegalStateException e) {
                            }

                        } else {
                            BaseUtitlity.showToast(context, loginResponse.getStatus().getMessage());
                            try {

                                // Log failure reason of payout API failure
                                JSONObject data = new JSONObject();
                                data.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                                data.put("failure_reason", loginResponse.getStatus().getMessage());
                                ActivityVehicleFasTagHistory.sendEvent("Single Truck FASTag Recharge Payout Failed", data, vehicleInfo, context);

                            } catch (Exception exception) {

                            }
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isLoading = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    // The base class handles the non-200 status first, then the spinner is hidden
                    // if the sheet is still active.
                    super.onSuccessStatusNon200(statusCode, message);
                    isLoading = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }


                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    // The base class handles the transport failure first. The spinner is hidden
                    // only while the sheet is still active.
                    super.onFailure(call, t);
                    isLoading = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Fits the sheet to its content: it sets the height of the sheet container to wrap_content,
     * makes the parent background transparent, and sets the peek height to the root's measured
     * height so the sheet opens at full content height. It needs both getDialog and getView to be
     * non-null. It is called from onStart and again after the rewards rows appear, because those
     * rows change the height.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        Window window = d.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This will set height to wrap_content

        setStyle(DialogFragment.STYLE_NORMAL, in.cydaren.app.R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams parames = bottomSheet.getLayoutParams();
        parames.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View root = getView();
        ((View) root.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The peek height is read inside post, so it runs after layout, when the root's measured
        // height is known.
        root.post(() -> {
            View parent = (View) root.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
            behavior.setPeekHeight(root.getMeasuredHeight());
        });
    }

    /**
     * Turns the min/max row into rewards information once a balance is known. Example: balance 300
     * and amount "2,000" shows 300 as the rewards balance, 1700 as the amount to pay, and the
     * button reads Pay plus 1700. A balance of 2500 shows 0 to pay and leaves the button on
     * Recharge.
     */
    private void setWalletAmount() {
        // This resets the label the watcher just set. So unless the shortfall branch below writes
        // Pay text, the button reads Recharge after each edit.
        binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.recharge));

        if (rewardsBalance >= 0) {
            binding.walletLayout.setVisibility(View.VISIBLE);
            binding.walletLayoutLine.setVisibility(View.VISIBLE);

            // This row and the next reuse the text views that first held the Min and Max labels.
            // Html.fromHtml gives each its two-colour label and bold value.
            binding.minAmountTv.setText(Html.fromHtml("<font color=\"#6b778c\">" +
                    context.getResources().getString(in.cydaren.app.R.string.rewards_balance) + " : </font><font color=\"#0a142a\"><b>"
                    + Utils.getPrice("" + rewardsBalance, context) + "</b></font>"));

            // When the balance covers the whole amount, the amount to pay is shown as 0.
            if (rewardsBalance >= Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", ""))) {
                binding.maxAmountTv.setText(Html.fromHtml("<font color=\"#6b778c\">" +
                        context.getResources().getString(in.cydaren.app.R.string.amount_to_pay) + " : </font><font color=\"#0a142a\"><b>"
                        + Utils.getPrice("" + 0, context) + "</b></font>"));

            } else {
                binding.maxAmountTv.setText(Html.fromHtml("<font color=\"#6b778c\">" +
                        context.getResources().getString(in.cydaren.app.R.string.amount_to_pay) + " : </font><font color=\"#0a142a\"><b>"
                        + Utils.getPrice("" + (Utils.convertStingToFloat
                        (binding.inputAmount.getText().toString().replaceAll(",", "")) - rewardsBalance), context) + "</b></font>"));
                binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.pay) + " "
                        + Utils.getPrice("" + (Utils.convertStingToFloat
                        (binding.inputAmount.getText().toString().replaceAll(",", "")) - rewardsBalance), context));
            }

        }

    }

    /**
     * Fetches the rewards balance. On status 200 it stores the amount, redraws the wallet rows and
     * refits the sheet. Other status codes show a toast and are passed to Utils.onSuccessCode.
     */
    public void getBalance() {

        isLoading = true;
        try {


            RetrofitWebConnector.getConnector(sharedPrefUtils).rewards_amount().enqueue(new RetroCustumCallBack<GetGifBoxDetailsResponse>(context, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(GetGifBoxDetailsResponse loginResponse) {
                    isLoading = false;
                    if (isActive) {
                        if (loginResponse.getStatus().getCode() == 200) {

                            // When the response is null, rewardsBalance keeps its earlier value,
                            // -1 at first, so setWalletAmount leaves the wallet rows hidden.
                            if (loginResponse.getResponse() != null) {

                                rewardsBalance = Utils.convertStingToFloat(loginResponse.getResponse().getAmount());
                            }
                            setWalletAmount();

                            // The sheet is refitted here because the wallet rows just made visible
                            // change the content height.
                            scrollAllView();
                        } else {
                            BaseUtitlity.showToast(context, loginResponse.getStatus().getMessage());
                            Utils.onSuccessCode(loginResponse.getStatus(), context);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isLoading = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isLoading = false;

                }


                @Override
                public void onFailure(Call<GetGifBoxDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isLoading = false;
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * The screen works only through this constructor; the empty one leaves vehicleInfo null and
     * the sheet closes in onCreate.
     */
    public FragmentFastagRecharge(VehicleFatagInfo vehicleFatagInfo, PodImageInterFace podImageInterface, String initalAmount, Config config) {
        this.podImageInterface = podImageInterface;
        this.vehicleInfo = vehicleFatagInfo;
        this.initialAmount = initalAmount;
        this.config = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bottom sheet theme is set here in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, in.cydaren.app.R.style.CustomBottomSheetDialogTheme);
        if (vehicleInfo == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached. The fragment attaches the root it returns.
        binding = FragmentFastagRechargeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag here stops callbacks that arrive after destruction from using views.
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view. Callbacks that arrive later rely on isActive,
        // which onDismiss or onDestroy has cleared by then.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing also clears isActive, so a reply that arrives after the user closes the sheet
        // changes nothing on screen.
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();


        // The fit runs here because getDialog and getView are both available by onStart.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The host context must be a BaseActivity, otherwise this cast throws ClassCastException.
        activity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // Without a vehicle, no listener or label is set up. onCreate has already asked for the
        // sheet to close in that case.
        if (vehicleInfo != null) {
            // The bank icon URL must be non-null, because it is trimmed before its length is
            // checked. The logo row is shown only for a non-blank URL.
            if (vehicleInfo.getBankIconUrl().trim().length() > 0) {
                ImageUtils.setImage(context, vehicleInfo.getBankIconUrl(), binding.bankLogo, 100);
                binding.bankLogoLayout.setVisibility(View.VISIBLE);
            }

            // Closing logs a cancel event with the current amount, hides the keyboard, then
            // dismisses the sheet, which also clears isActive.
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Log the event when user cancel the FASTag Recharge form
                        JSONObject data = new JSONObject();
                        data.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                        ActivityVehicleFasTagHistory.sendEvent("Single Truck FASTag Recharge Form Cancelled", data, vehicleInfo, context);

                    } catch (Exception e) {

                    }
                    Utils.hideSoftKeyboard(context);
                    dismiss();
                }
            });
            // The balance label changes when the vehicle's balance comes from SMS.
            if (vehicleInfo.isSMSRecharge()) {
                binding.fastagBalanceLable.setText("Fastag Balance (as per SMS)");
            }

            binding.inputAmount.addTextChangedListener(new TextWatcher() {


                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                              int i2) {
                }

                // Example: typing "250000" rewrites the field as "2,50,000" with the cursor at the
                // end. Then the button label is updated, the wallet rows are redrawn and the
                // amount is validated, always in that order.
                public void afterTextChanged(Editable editable) {
                    // Reformat with Indian digit grouping without re-triggering this watcher
                    binding.inputAmount.removeTextChangedListener(this);


                    // NumberFormat's default number instance keeps up to three fraction digits, so
                    // "1234.5" is shown as "1,234.5".
                    binding.inputAmount.setText(NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Utils.convertStingToDouble(binding.inputAmount.getText().toString().trim().replaceAll(",", ""))));
                    binding.inputAmount.setSelection(binding.inputAmount.getText().length());
                    binding.inputAmount.addTextChangedListener(this);
                    // The button shows Pay with the amount only for a non-empty, positive value.
                    // Otherwise it shows Recharge.
                    if (binding.inputAmount.getText().toString().trim().length() > 0 && Utils.convertStingToDouble(binding.inputAmount.getText().toString().trim().replaceAll(",", "")) > 0) {
                        binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.pay) + " "
                                + Utils.getPrice(binding.inputAmount.getText().toString().trim().replaceAll(",", ""), context));
                    } else {
                        binding.btnSave.setText(context.getResources().getString(in.cydaren.app.R.string.recharge));
                    }
                    setWalletAmount();

                    changeDoneButtonBackground();
                }

            });
            // The amount is checked again at click time. An invalid amount only logs a form-failed
            // event and sends no request.
            binding.btnSave.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (checkDoneButton()) {
                        Utils.hideSoftKeyboard(context);
                        save();
                    } else {
                        try {
                            // Log failure reason of FASTag Recharge form
                            JSONObject data = new JSONObject();
                            data.put("recharge_amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
                            ActivityVehicleFasTagHistory.sendEvent("Single Truck FASTag Recharge Form Failed", data, vehicleInfo, context);

                        } catch (Exception e) {

                        }
                    }


                }
            });
            // These initial labels are later replaced by rewards information if a balance arrives.
            binding.minAmountTv.setText("Min " + Utils.getPrice("" + vehicleInfo.getMinRechargeAmount(), context));
            binding.maxAmountTv.setText("Max " + Utils.getPrice("" + vehicleInfo.getMaxRechargeAmount(), context));
            // Each quick-add button adds its step to the current whole-number value, or sets the
            // step itself when the field is empty. The setText triggers the watcher, so "2,000"
            // plus 100 becomes "2,100", and the amount is validated again.
            binding.button100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.inputAmount.getText().toString().trim().replaceAll(",", "").length() > 0) {

                        binding.inputAmount.setText("" + (Utils.convertStingToInt
                                (binding.inputAmount.getText().toString().replaceAll(",", "")) + 100));

                    } else {
                        binding.inputAmount.setText("100");
                    }

                    binding.inputAmount.setSelection(binding.inputAmount.getText().toString().trim().replaceAll(",", "").length());
                }
            });
            binding.button500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0) {
                        binding.inputAmount.setText("" + (Utils.convertStingToInt
                                (binding.inputAmount.getText().toString().replaceAll(",", "")) + 500));

                    } else {
                        binding.inputAmount.setText("500");
                    }
                    binding.inputAmount.setSelection(binding.inputAmount.getText().toString().replaceAll(",", "").trim().length());
                }
            });
            binding.button1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0) {
                        binding.inputAmount.setText("" + (Utils.convertStingToInt
                                (binding.inputAmount.getText().toString().replaceAll(",", "")) + 1000));

                    } else {
                        binding.inputAmount.setText("1000");
                    }
                    binding.inputAmount.setSelection(binding.inputAmount.getText().toString().trim().replaceAll(",", "").length());
                }
            });

            // The watcher is already attached, so this prefill also formats the field, sets the
            // button label and runs validation.
            if (initialAmount != null && initialAmount.trim().length() > 0) {
                binding.inputAmount.setText(Utils.getPriceWithSymboal("" + initialAmount));
            } else {
                binding.inputAmount.setText(Utils.getPriceWithSymboal("2000"));
            }
            if (vehicleInfo!=null) {

                binding.vehicleNumberTv.setText(Utils.getTruckString(vehicleInfo.getVehicleNumber()));
                Utils.setPrice(binding.balanceTv, vehicleInfo.getBalanceAmount(), context);
            }
            binding.progressBar.setVisibility(View.GONE);
            // For these users the expense option is unchecked and hidden, so save sends
            // saveAsExpense as false.
            if (Utils.isSimpleKhataUser(context)) {
                binding.truckExpenseCb.setChecked(false);
                binding.truckExpenseLayout.setVisibility(View.GONE);
            }

            changeDoneButtonBackground();

            // The rewards balance is fetched only when config, its online payments config and
            // showRewards are all present, showRewards equals "1" ignoring case, and the vehicle
            // is a goods vehicle.
            if (config != null) {
                if (config.getOnline_payments_config() != null) {
                    if (config.getOnline_payments_config().getShowRewards() != null) {

                        if (config.getOnline_payments_config().getShowRewards().equalsIgnoreCase("1")) {
                            if (vehicleInfo.isGoodsVehicle()) {

                                getBalance();
                            }
                        }
                    }
                }
            }

            // Shows the recharge hint layout as a cancelable tooltip. It is anchored to the info
            // button, sized and coloured from resources, and added into the sheet's root view.
            binding.infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = getLayoutInflater().inflate(in.cydaren.app.R.layout.fastag_recharge_hint, null);
                    new Tooltip.Builder(context)
                            .anchor(v, 1)
                            .withTip(new Tooltip.Tip(context.getResources().getDimensionPixelSize(in.cydaren.app.R.dimen.tip_dimen_small),
                                    context.getResources().getDimensionPixelSize(in.cydaren.app.R.dimen.tip_dimen_small),
                                    context.getResources().getColor(in.cydaren.app.R.color.colour_336b778c), 4))
                            .autoAdjust(true).withPadding(10)
                            .content(view)

                            .cancelable(true)
                            .into(binding.getRoot()) // the root view which should house the content
                            .show();
                }
            });
        }
    }



}
