/*
 * Shows a bottom sheet with one bank account's holder name, number, IFSC code and a bank name
 * split into name and city, plus a button that asks the server to pay out to that account. The
 * creating screen passes the listener, account and amount through the constructor. onCreateView
 * binds the views and takes the host activity, onViewCreated wires the buttons and fills the
 * account rows, and onStart sizes the sheet. Change opens an account picker whose verified choice
 * replaces the shown account in place, and Save sends a referral payout keyed by the account id.
 * The isActive and isWithdrawing flags are shared with network callbacks that may run after the
 * sheet is gone.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.ui.activities.referral.ActivityReferralInvite;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class FragmentCollectAmount extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.approve_iv)
    ImageView approveIv;
    @BindView(R.id.account_number_tv)
    TextView accountNumberTv;
    @BindView(R.id.ifsc_code_tv)
    TextView ifscCodeTv;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.change_button)
    MaterialRippleLayout changeButton;
    @BindView(R.id.account_is_not_verified_tv)
    TextView accountIsNotVerifiedTv;
    @BindView(R.id.banck_account_layout)
    LinearLayout banckAccountLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * Set from the host activity in onCreateView and used for tracking, price formatting and the
     * network callback.
     */
    Context hostContext;
    /**
     * Cleared by onDestroy, onDestroyView and onDismiss; each network callback checks it before
     * touching a view, since a reply can arrive after the sheet's views are gone.
     */
    boolean isActive = true;
    boolean isPendingSelection = false;
    ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * Set for the length of a payout request; taps on Save are ignored while it is set, so only
     * one request is sent at a time.
     */
    boolean isWithdrawing = false;
    /**
     * Told with onSelect(null) after the server accepts a payout, or when the reply could not be
     * read; it is null only when the no-argument constructor was used.
     */
    AddCustomerInterface collectListener;
    /**
     * Account shown and paid to; setBankDetails and withDrawMoney read it without a null check, so
     * it must be set before the view is created.
     */
    BankDetails bankDetails;
    /**
     * Passed unchanged to Utils.getPrice for the button label and the success message, and never
     * sent to the server, whose request carries only the account id.
     */
    String amount;
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefs;
    long openedAtMillis;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * account and amount were the referral screen's, so the sheet closes; the screen's Collect opens
     * it again.
     */
    public FragmentCollectAmount() {
        // Required empty public constructor
    }

    private void scrollAllView() {
        // Needs both the dialog and the fragment's view, so it is called from onStart, after
        // onCreateView, and not from onCreate.
        Dialog dialog1 = getDialog();
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
        // Wrap-content height lets the sheet grow only as tall as its layout.
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek at the full content height once the sheet has been measured
        view.post(() -> {
            // Posting waits for layout, so getMeasuredHeight returns the real height; the cast
            // assumes the sheet sits in a CoordinatorLayout with a BottomSheetBehavior, as the
            // design_bottom_sheet container does.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    private void selectBankAccount() {

        // The picker gets null for its first argument and its last two, the literal FLEET_OWNER,
        // and the id stored under FLEET_OWNER_ID turned into a string, with 0 as the default,
        // giving "0" when the preference is absent.
        FragmentSelectBankAccount fragmentSelectBankAccount = new FragmentSelectBankAccount(null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetailsReponse) {
                // An account whose broker verification is false leaves the current account
                // unchanged without any message. An account marked default there comes back as
                // null: the referral screen reads the default again and opens the sheet on it.
                if (bankDetailsReponse != null) {
                    Utils.trackEvent(hostContext, "Referral Reward choose Bank Account", null, null, null, null);
                    if (bankDetailsReponse.isBroker_verification_status()) {
                        // Only a verified choice is recorded through Utils.paymentVerified with
                        // its account type, and only then does it replace bankDetails and refresh
                        // the rows.
                        Utils.paymentVerified(true, baseActivity, null, bankDetailsReponse.getAcc_type());
                        bankDetails = bankDetailsReponse;
                        setBankDetails();
                    }
                } else {
                    // The sheet closes before the activity reloads the account, and the cast
                    // assumes the host is ActivityReferralInvite.
                    dismiss();
                    ((ActivityReferralInvite) baseActivity).getBankDetails();
                }
            }
        }, "FLEET_OWNER", "" + sharedPrefs.getValue("FLEET_OWNER_ID", 0), null, null);
        fragmentSelectBankAccount.show(baseActivity.getSupportFragmentManager(), fragmentSelectBankAccount.getTag());
    }

    private void setBankDetails() {
        // Names of the form "Name (City)" are split at "(": "State Bank (Pune)" shows "State Bank
        // " with its trailing space and "Pune". A null name, or one without a bracket, shows "--"
        // in both rows.
        if (bankDetails.getBankName() != null && bankDetails.getBankName().contains("(")) {
            bankNameTv.setText(bankDetails.getBankName().split("\\(")[0]);
            cityTv.setText(bankDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
        } else {
            bankNameTv.setText("--");
            cityTv.setText("--");
        }
        // The other three rows are set straight from the account, whether or not the values are
        // null.
        ifscCodeTv.setText(bankDetails.getIfscCode());
        accountNumberTv.setText(bankDetails.getAccNumber());
        nameTv.setText(bankDetails.getAccHolderName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the theme to take effect.
        setStyle(this.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (collectListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_collect_amount, null);
        ButterKnife.bind(this, v);
        // The host must be a BaseActivity or the cast throws; the activity also supplies the
        // fragment manager for the picker and the success sheet.
        FragmentActivity activity = getActivity();
        hostContext = activity;
        baseActivity = (BaseActivity) activity;
        sharedPrefs = SharedPrefUtils.getInstance(activity);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window flag, height and peek height are applied again each
        // time.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openedAtMillis = Calendar.getInstance().getTimeInMillis();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps are dropped while a request is outstanding; the spinner is shown
                // here and again in withDrawMoney.
                if (isWithdrawing) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                withDrawMoney();
            }
        });
        // The label shows the constructor's amount as formatted by Utils.getPrice.
        btnSave.setText("Collect " + Utils.getPrice(amount, hostContext));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Fills the account rows from the constructor's account before Change can replace it.
        setBankDetails();

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBankAccount();
            }
        });
    }

    /**
     * Use this constructor; the no-argument one leaves the listener, account and amount null, and
     * an instance recreated that way closes.
     */
    public FragmentCollectAmount(AddCustomerInterface collectListener, BankDetails bankDetails, String amount) {
        this.collectListener = collectListener;
        this.bankDetails = bankDetails;
        this.amount = amount;
    }

    // Requests a payout of the referral reward to the selected bank account
    private void withDrawMoney() {
        // Set before the try so the click guard holds from this point; the outer catch clears it
        // if building or sending the request throws, so Save works again.
        isWithdrawing = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> params = new HashMap<>();
            params.put("bankId", bankDetails.getId());

            RetrofitWebConnector.getConnector(sharedPrefs).referral_payout(params)
                    .enqueue(new RetroCustumCallBack<GeneralResponse>(hostContext, true, true, "", "") {
                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            // Each callback clears the flag before the isActive check, so a
                            // finished or failed request never keeps Save blocked, even after the
                            // sheet has closed.
                            isWithdrawing = false;
                            if (isActive) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isWithdrawing = false;
                            if (isActive) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isWithdrawing = false;
                            if (isActive) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatus200(GeneralResponse generalResponse) {
                            isWithdrawing = false;
                            if (isActive) {
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    // The body's own status code decides the outcome: 200 and 202
                                    // count as success, and any other code shows the body's
                                    // message as a toast and leaves the sheet open.
                                    if (generalResponse.getStatus().getCode() == 200 || generalResponse.getStatus().getCode() == 202) {
                                        String message = "Payment of " + Utils.getPrice(amount, context) + " transferred to your account number " + Utils.mask(bankDetails.getAccNumber(), 4);
                                        FragmentWithDrawSuccess fragmentWithDrawSuccess = new FragmentWithDrawSuccess(message, context.getResources().getString(R.string.transfer_complete));
                                        fragmentWithDrawSuccess.show(baseActivity.getSupportFragmentManager(), fragmentWithDrawSuccess.getTag());
                                        // The listener hears of the payout only after the success
                                        // sheet has been shown.
                                        collectListener.onSelect(null);
                                        // isVisible is false once the sheet is hidden or its view
                                        // is gone, so dismiss is skipped for a sheet that is no
                                        // longer showing.
                                        if (isVisible() && isActive) {
                                            dismiss();
                                        }
                                    } else {
                                        BaseUtitlity.showToast(context, generalResponse.getStatus().getMessage());
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the reply, such as a missing
                                    // status, ends in a toast and still notifies the listener, but
                                    // the sheet stays open.
                                    BaseUtitlity.showToast(context, "Could not confirm the payout status");
                                    collectListener.onSelect(null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            isWithdrawing = false;
        }
    }
}
