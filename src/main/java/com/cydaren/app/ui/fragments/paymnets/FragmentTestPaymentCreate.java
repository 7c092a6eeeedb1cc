/*
 * Shows a bottom sheet that offers a one-rupee test payment from the user to their own bank
 * account or UPI ID. When the view is created it fetches the user's bank accounts and remembers
 * the default one. Pressing proceed creates a payment link for that account. If no account is
 * known yet, it first opens the add-bank sheet and creates the link only once the added account is
 * verified. A successful link response starts the payment activity, notifies the callback and
 * dismisses the sheet, while the isActive flag stops late network replies from acting on a closed
 * sheet.
 */
package com.cydaren.app.ui.fragments.paymnets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentTestPaymentCreateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import retrofit2.Call;

public class FragmentTestPaymentCreate extends BottomSheetDialogFragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is nulled afterwards, so view access
     * belongs inside that window.
     */
    FragmentTestPaymentCreateBinding binding;
    /**
     * Set together with activity and sharedPrefs in onViewCreated, so all three are null until the
     * view exists.
     */
    Context hostContext;
    SharedPrefUtils sharedPrefs;

    BaseActivity activity;
    /**
     * Account to be paid, filled either by the default account from getBankDetails or by a
     * verified account from the add-bank sheet; while null, proceed opens the add-bank flow
     * instead.
     */
    BankDetails selectedBank;
    /**
     * Cleared in onDismiss so that asynchronous responses arriving after the sheet closes do
     * nothing.
     */
    boolean isActive = true;
    /**
     * Optional: the no-argument constructor leaves it null, which is why every use checks for null
     * first.
     */
    CustomDialoInterface callback;
    /**
     * Generated once per sheet instance and sent with every link request, so repeated proceed
     * presses on the same sheet carry the same id.
     */
    private final UUID formId = UUID.randomUUID();


    public FragmentTestPaymentCreate() {
    }

    public FragmentTestPaymentCreate(CustomDialoInterface callback) {
        this.callback = callback;
    }


    /**
     * Opens the add-bank sheet for the current fleet owner and continues to link creation only for
     * an account whose broker verification passed.
     */
    private void addBankDetails() {
        FragmentAddBankAccount retailerListBottomSheet = new FragmentAddBankAccount(null, null, new AddBankDetailsInterface() {

            @Override
            public void onSelect(BankDetails bankDetails) {
                // A null result, such as the sheet closing without a selection, is ignored.
                if (bankDetails != null) {
                    if (bankDetails.isBroker_verification_status()) {
                        // Stored before createPaymnetLink runs, because that method reads
                        // selectedBank for the payee bank id.
                        selectedBank = bankDetails;
                        createPaymnetLink();
                        Utils.paymentVerified(true, activity, "SELF", bankDetails.getAcc_type());
                    } else {
                        // An unverified account is reported but not kept, so the next proceed
                        // press opens the add-bank sheet again.
                        Utils.paymentVerified(false, activity, "SELF", bankDetails.getAcc_type());
                    }
                }
            }
        }, "SELF",
                "" + sharedPrefs.getValue("FLEET_OWNER_ID", 0), null, null);
        retailerListBottomSheet.show(activity.getSupportFragmentManager(), retailerListBottomSheet.getTag());
    }


    /**
     * Requires selectedBank to be non-null; both callers guarantee this before calling.
     */
    private void createPaymnetLink() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Payer and payee are the same stored fleet owner id, here converted to a long, while
            // the payee entry below sends it as stored.
            map.put("payerId", Utils.convertStingToLong(sharedPrefs.getValue("FLEET_OWNER_ID", "")));
            map.put("payeeType", "USER");
            map.put("payerType", "USER");
            map.put("paymentView", "Mobile");
            map.put("formId", formId);

            ArrayList<HashMap<String, Object>> payment = new ArrayList<>();
            HashMap<String, Object> inerHash = new HashMap<>();
            // Fixed test amount, matching the one-rupee figure shown in the message text.
            inerHash.put("amount", "1");
            inerHash.put("payeeId", sharedPrefs.getValue("FLEET_OWNER_ID", ""));
            inerHash.put("payeeBankId", selectedBank.getId());
            inerHash.put("description", "");
            // The payments list always holds exactly one entry, paying the user's own selected
            // account.
            payment.add(inerHash);

            map.put("payments", payment);

            RetrofitWebConnector.getConnector(sharedPrefs).v2_user_payment_link(map).enqueue(new RetroCustumCallBack<CreateTripResponse>(hostContext, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }

                // A 200 reply without a body is ignored, leaving the sheet open so the user can
                // press proceed again.
                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse data) {
                    if (isActive) {
                        // The status code inside the body is checked separately, and both 200 and
                        // 202 count as a created link.
                        if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                            openPayment(data.getResponse());
                        } else {
                            // Any other body status shows its message and hands it to the shared
                            // status handling, without opening the payment activity.
                            BaseUtitlity.showToast(context, data.getStatus().getMessage());
                            Utils.onSuccessCode(data.getStatus(), context);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the user's accounts, sending the owner id as a one-element entity_id array, and
     * keeps the first one flagged as default.
     */
    private void getBankDetails() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("entity_id", new String[]{sharedPrefs.getString("FLEET_OWNER_ID", "")});
            RetrofitWebConnector.getConnector(sharedPrefs).getBankDetails(map).enqueue(new RetroCustumCallBack<BankDetailsResponse>(hostContext, true, true, "", "") {

                        @Override
                        protected void onSuccessStatus200(BankDetailsResponse data) {

                            if (isActive && (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202)) {
                                if (data.getResponse().size() > 0) {
                                    for (int i = 0; i < data.getResponse().size(); i++) {
                                        // Example: with three accounts where only the second is
                                        // default, the second is chosen; if none is flagged,
                                        // selectedBank keeps its previous value.
                                        if (data.getResponse().get(i).isIs_default()) {
                                            selectedBank = data.getResponse().get(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                            super.onFailure(call, t);

                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);

                        }

                        @Override
                        protected void onSuccessStatus200Null() {

                        }
                    }

            );

        } catch (Exception e) {

        }
    }

    /**
     * Passes the bank, company name and returned order to the payment activity as JSON strings,
     * using the order's amount as money.
     */
    private void openPayment(Trip body) {
        Bundle bundle = new Bundle();
        bundle.putString("bankDetails", GsonUtility.fromObjToStr(selectedBank));
        bundle.putString("entityName", sharedPrefs.getString("COMPANY_NAME", ""));
        bundle.putString("body", GsonUtility.fromObjToStr(body));
        bundle.putString("entityType", "SELF");
        bundle.putString("money", body.getOrderAmount());
        Intent intent = new Intent(hostContext, ActivityCustomPGFlow.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // The callback receives true here, the same value sent by the close button, then the sheet
        // is dismissed if it is still showing.
        if (callback != null) {
            callback.clickonButton(true);
        }
        if (isVisible()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = FragmentTestPaymentCreateBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Set after the superclass call; from here any pending success handler skips its work.
        isActive = false;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog and the content view both exist by then.
        scrollAllView();

    }

    private void scrollAllView() {
        final Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Makes the sheet container only as tall as its content rather than full screen.
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View contentView = getView();
        View parentLayout = (View) contentView.getParent();
        // Makes the sheet parent transparent so only the inflated layout's own background is
        // visible.
        parentLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Expand the sheet to the full measured height of the content once laid out
        contentView.post(() -> {
            View parent = (View) contentView.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // Example: content measured at 900 px gives a 900 px peek, so the collapsed state
            // already shows the whole sheet.
            bottomSheetBehavior.setPeekHeight(contentView.getMeasuredHeight());
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostContext = getContext();
        // Assumes the host is a BaseActivity; the activity is needed for the fragment manager and
        // tracking calls.
        activity = (BaseActivity) hostContext;
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        Utils.trackEvent(hostContext, "Test transaction pop-up shown", null);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.clickonButton(true);
                }
                if (isVisible()) {
                    dismiss();
                }
            }
        });
        binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.trackEvent(hostContext, "Test transaction initiated", null);
                // If the bank lookup has not answered yet, selectedBank is still null and this
                // press opens the add-bank flow.
                if (selectedBank == null){
                    addBankDetails();
                }else {
                    createPaymnetLink();
                }
            }
        });

        binding.messageTv.setText(Html.fromHtml("Make a test payment of <b>\u20b91</b> to your own<br> <b>Bank Account/ UPI ID</b> to see how it works"));
        // Started last, after the listeners are set, so the sheet is usable while the default
        // account loads.
        getBankDetails();
    }

}
