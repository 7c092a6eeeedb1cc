/*
 * Shows a bottom sheet that displays the fleet owner's bank account for an invoice and,
 * optionally, a UPI address, then saves them. On view creation it compiles an optional UPI regex
 * from preferences, wires the listeners and requests the owner's bank accounts. The default
 * account becomes bankDetails, and if none is held the add-account sheet opens. setBankAccount
 * redraws the account card from bankDetails, while setUPI, changeDoneButtonBackground and
 * checkDoneButton keep the UPI field and save button in step with the switch and the typed text.
 * Saving sends an update for the account's id; on success it calls callback.onSelect(null) and
 * dismisses. Every network callback checks active before it touches the view.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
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
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateBankDetailsResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentAddBankDetails;
import com.cydaren.app.ui.fragments.paymnets.FragmentSelectBankAccount;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddBankDetailsToInvoiceBinding;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddBankDetailsToInvoice extends BottomSheetDialogFragment {
    SharedPrefUtils prefUtils;
    Context context;
    BaseActivity activity;
    FragmentAddBankDetailsToInvoiceBinding binding;
    /**
     * Told once, with null, after a successful save.
     */
    AddCustomerInterface callback;
    /**
     * Null until an account is loaded, picked or added; while null the add-account button shows
     * and checkDoneButton fails.
     */
    BankDetails bankDetails;
    Invoice invoice;
    /**
     * Stays null when no regex is stored, and validateUPI then falls back to looking for an '@'.
     */
    Pattern upiPattern;
    /**
     * Cleared on dismiss and on destroy, so late network replies leave the view alone.
     */
    boolean active = true;
    boolean loading = false;

    /**
     * Fragments recreated by the framework use this constructor, which leaves invoice and callback
     * null.
     */
    public FragmentAddBankDetailsToInvoice() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);


    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddBankDetailsToInvoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    public FragmentAddBankDetailsToInvoice(Invoice invoice, AddCustomerInterface callback) {
        this.callback = callback;
        this.invoice = invoice;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog and attached the view, and scrollAllView depends on
        // both.
        scrollAllView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Lets the bottom sheet wrap its content and peek at its full height.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            // This runs after layout, so the measured height is real rather than 0, and the whole
            // sheet peeks.
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = (BaseActivity) context;
        prefUtils = SharedPrefUtils.getInstance(context);
        // The pattern is compiled only for a non-blank stored value; an empty or whitespace value
        // keeps upiPattern null, and Pattern.compile throws on a malformed one.
        if (prefUtils.getValue("upiIdRegex", "") != null && prefUtils.getValue("upiIdRegex", "").trim().length() > 0) {
            upiPattern = Pattern.compile(prefUtils.getValue("upiIdRegex", ""));
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save runs only when checkDoneButton passes; otherwise displayErrors flags the
                // UPI field.
                if (checkDoneButton()) {
                    save();
                } else {
                    displayErrors();
                }
            }
        });
        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reuses the shared account picker for the fleet owner. A non-null choice replaces
                // the current account and redraws the form; an account marked default there comes
                // back as null, and the default is read again.
                FragmentSelectBankAccount fragmentSelectBankAccount = new FragmentSelectBankAccount(null, new AddBankDetailsInterface() {
                    @Override
                    public void onSelect(BankDetails details) {
                        if (details != null) {
                            Utils.trackEvent(context, "Referral Reward choose Bank Account", null, null, null, null);
                            Utils.paymentVerified(true, activity, null, null);
                            bankDetails = details;

                            setBankAccount();
                        } else {
                            getBankDetails();
                        }
                    }
                }, "FLEET_OWNER", prefUtils.getValue("FLEET_OWNER_ID", 0) + "", null, null);
                fragmentSelectBankAccount.setFromInvoice(true);
                fragmentSelectBankAccount.show(activity.getSupportFragmentManager(), fragmentSelectBankAccount.getTag());
            }
        });
        binding.upiEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the UPI field re-evaluates whether save is enabled.
                changeDoneButtonBackground();

            }
        });
        binding.addBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBankDetails();
            }
        });
        binding.includeUpiSw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the switch on, setUPI chooses between the read-only stored UPI and the edit
                // field. With it off, both are hidden and checkDoneButton no longer looks at UPI.
                if (binding.includeUpiSw.isChecked()) {

                    setUPI();

                } else {
                    binding.upiEt.setVisibility(View.GONE);
                    binding.upiLayout.setVisibility(View.GONE);
                }
                changeDoneButtonBackground();
            }
        });
        binding.upiEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });
        // The first load runs after the listeners are wired, so its result can open the add sheet
        // and redraw the form.
        getBankDetails();
    }

    private void getBankDetails() {
        loading = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> getBankDetailsRequest = new HashMap<>();
            // The id is read here as a string and sent as a one-element array, whereas save sends
            // it as an int.
            getBankDetailsRequest.put("entity_id", new String[]{prefUtils.getString("FLEET_OWNER_ID", "")});
            RetrofitWebConnector.getConnector(prefUtils).getBankDetails(getBankDetailsRequest).enqueue(new RetroCustumCallBack<BankDetailsResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(BankDetailsResponse result) {

                    loading = false;
                    if (active) {
                        // Status codes 200 and 202 both count as success.
                        if (result.getStatus().getCode() == 200 || result.getStatus().getCode() == 202) {
                            if (result.getResponse().size() > 0) {
                                // The first account flagged as default wins. For example, with
                                // three accounts where the second is default, the second is used;
                                // if none is default, bankDetails keeps whatever value it held.
                                for (int index = 0; index < result.getResponse().size(); index++) {
                                    if (result.getResponse().get(index).isIs_default()) {
                                        bankDetails = result.getResponse().get(index);
                                        break;
                                    }
                                }
                            }
                            // With no account at all, the add sheet opens; setBankAccount still
                            // runs and shows just the add button.
                            if (bankDetails == null) {
                                addBankDetails();
                            }
                            setBankAccount();
                        }
                        // This sits outside the status check, so the spinner hides for any status
                        // code.
                        binding.progressBar.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onFailure(Call<BankDetailsResponse> call,
                                      Throwable t) {
                    super.onFailure(call, t);
                    loading = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);

                    }

                }

                @Override
                protected void onSuccessStatus200Null() {

                    loading = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);

                    }

                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String response) {
                    super.onSuccessStatusNon200(responseCode, response);
                    loading = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The precondition is a non-null bankDetails, which checkDoneButton guarantees before the save
     * button calls this.
     */
    private void save() {
        loading = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> addBankDetailsRequest = new HashMap<>();
            // The account fields are sent back unchanged from the current account; only the UPI
            // comes from the form.
            addBankDetailsRequest.put("acc_holder_name", bankDetails.getAccHolderName());
            addBankDetailsRequest.put("acc_number", bankDetails.getAccNumber());
            addBankDetailsRequest.put("ifsc_code", bankDetails.getIfscCode());
            addBankDetailsRequest.put("bank_name", bankDetails.getBankName());
            // With the switch off, an empty upi_address is sent.
            if (binding.includeUpiSw.isChecked()) {
                addBankDetailsRequest.put("upi_address", binding.upiEt.getText());
            } else {
                addBankDetailsRequest.put("upi_address", "");
            }
            addBankDetailsRequest.put("entity_id", prefUtils.getValue("FLEET_OWNER_ID", 0));
            addBankDetailsRequest.put("entity_type", "FLEET_OWNER");
            addBankDetailsRequest.put("userId", prefUtils.getValue("USERID", ""));
            // The update is addressed by the current account's id.
            RetrofitWebConnector.getConnector(prefUtils).updatebankdetails(addBankDetailsRequest, bankDetails.getId()).enqueue(new RetroCustumCallBack<CreateBankDetailsResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateBankDetailsResponse result) {
                    loading = false;
                    if (active) {
                        if (active) {
                            binding.progressBar.setVisibility(View.GONE);
                        }

                        if (result.getStatus().getCode() == 200 || result.getStatus().getCode() == 202) {

                            // The saved account returned by the server replaces the local one
                            // before the event is tracked.
                            bankDetails = result.getResponse();

                            try {
                                JSONObject params_eventsnew = new JSONObject();
                                // The event is named Update when the response carried an account
                                // and Create when it was null.
                                if (bankDetails != null) {
                                    Utils.trackEvent(context, "Bank Details Update", params_eventsnew, null, null, null);
                                } else {
                                    Utils.trackEvent(context, "Bank Details Create", params_eventsnew, null, null, null);
                                }
                            } catch (Exception e) {

                            }
                            // The caller is told with null, then the sheet closes.
                            callback.onSelect(null);

                            dismiss();


                        } else {
                            // Any other status shows the server message and leaves the sheet open
                            // for another try.
                            BaseUtitlity.showToast(context, result.getStatus().getMessage());
                        }


                    }

                }

                @Override
                public void onFailure(Call<CreateBankDetailsResponse> call,
                                      Throwable t) {
                    super.onFailure(call, t);
                    loading = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String response) {
                    super.onSuccessStatusNon200(responseCode, response);
                    loading = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Every view is reset first, so each call redraws from bankDetails alone.
     */
    private void setBankAccount() {

        binding.banckAccountLayout.setVisibility(View.INVISIBLE);
        binding.addBankAccount.setVisibility(View.GONE);

        binding.accountIsNotVerifiedTv.setVisibility(View.GONE);

        // With no account, only the add button shows, and the save button's state is left as it
        // was.
        if (bankDetails == null) {
            binding.addBankAccount.setVisibility(View.VISIBLE);
            return;
        }
        binding.banckAccountLayout.setVisibility(View.VISIBLE);

        // Save is enabled here, but setUPI below recomputes it through changeDoneButtonBackground.
        binding.btnSave.setEnabled(true);
        binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().
                getColor(R.color.colorSecondary)));

        binding.approveIv.setImageResource(R.drawable.round_action_verified_user_copy);
        // A name such as "Bank (City)" splits into "Bank " and "City". A name with no "(" shows
        // "--" in both fields.
        if (bankDetails.getBankName() != null && bankDetails.getBankName().contains("(")) {
            binding.bankNameTv.setText(bankDetails.getBankName().split("\\(")[0]);
            binding.cityTv.setText(bankDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
        } else {
            binding.bankNameTv.setText("--");
            binding.cityTv.setText("--");
        }
        binding.ifscCodeTv.setText(bankDetails.getIfscCode());


        binding.accountNumberTv.setText(bankDetails.getAccNumber());

        binding.nameTv.setText(bankDetails.getAccHolderName());

        // A non-blank stored UPI is shown read-only; otherwise the edit field shows.
        if (bankDetails.getUpiAddress() != null && bankDetails.getUpiAddress().trim().length() > 0) {

            binding.upiLayout.setVisibility(View.VISIBLE);
            binding.upiEt.setVisibility(View.GONE);
        } else {
            binding.upiEt.setVisibility(View.VISIBLE);
            binding.upiLayout.setVisibility(View.GONE);
        }
        // Both fields receive the stored text even when it is blank.
        if (bankDetails.getUpiAddress() != null) {
            binding.upiEt.setText(bankDetails.getUpiAddress());
            binding.upiIdTv.setText(bankDetails.getUpiAddress());
        }
        // The switch follows whether a non-blank UPI is stored.
        if (bankDetails.getUpiAddress() != null && bankDetails.getUpiAddress().trim().length() > 0) {

            binding.includeUpiSw.setChecked(true);
        } else {

            binding.includeUpiSw.setChecked(false);
        }
        setUPI();

        checkDoneButton();
    }

    /**
     * With a pattern, the whole trimmed text must match. Without one, an '@' anywhere in the
     * untrimmed text is enough, so "a@b" passes.
     */
    private boolean validateUPI() {
        boolean vailidate = false;
        if (upiPattern != null) {
            if (upiPattern.matcher(binding.upiEt.getText().trim()).matches()) {
                vailidate = true;
            }

        } else if (binding.upiEt.getText().contains("@")) {
            vailidate = true;

        }
        return vailidate;
    }

    /**
     * The enabled state and the tint always change together: secondary colour when enabled, grey
     * when disabled.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Handles a null bankDetails. It is reached from the switch listener, which can fire
     * before an account has loaded.
     */
    private void setUPI() {
        // A non-blank stored UPI is shown read-only whatever the switch says; only without one
        // does the switch decide whether the edit field is visible.
        if (bankDetails != null && bankDetails.getUpiAddress() != null && bankDetails.getUpiAddress().trim().length() > 0) {

            binding.upiLayout.setVisibility(View.VISIBLE);
            binding.upiEt.setVisibility(View.GONE);
            binding.upiEt.setText(bankDetails.getUpiAddress());
            binding.upiIdTv.setText(bankDetails.getUpiAddress());
        } else {
            if (binding.includeUpiSw.isChecked()) {
                binding.upiEt.setVisibility(View.VISIBLE);
            } else {
                binding.upiEt.setVisibility(View.GONE);
            }
            binding.upiLayout.setVisibility(View.GONE);
        }
        changeDoneButtonBackground();
    }

    private void displayErrors() {

        // The error appears when the trimmed text has two characters or fewer, or has no '@'; the
        // stored regex is not used for this check.
        if (binding.upiEt.getText().trim().length() <= 2 || !binding.upiEt.getText().contains("@")) {
            binding.upiEt.setErrorEnabled(true);
            binding.upiEt.setError("Enter valid UPI");
        }

    }

    private void addBankDetails() {
        // A null result from the add sheet leaves the form unchanged.
        FragmentAddBankDetails fragmentAddBankDetails = new FragmentAddBankDetails(new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails details) {
                if (details != null) {
                    bankDetails = details;
                    // The new account's broker verification status is passed on to
                    // Utils.paymentVerified.
                    if (bankDetails.isBroker_verification_status()) {
                        Utils.paymentVerified(true, activity, null, null);
                    } else {
                        Utils.paymentVerified(false,
                                activity, null, null);
                    }
                    setBankAccount();
                }
            }
        }, null);
        fragmentAddBankDetails.setFromInvoice(true);
        fragmentAddBankDetails.show(activity.getSupportFragmentManager(), fragmentAddBankDetails.getTag());
    }

    /**
     * An account is required. With the switch on, the trimmed UPI must also be longer than two
     * characters and pass validateUPI, so "ab" fails. With the switch off, any text passes.
     */
    private boolean checkDoneButton() {
        boolean allDone = true;
        if (bankDetails == null) {
            allDone = false;
        }
        if (binding.includeUpiSw.isChecked()) {
            if (!(binding.upiEt.getText().trim().length() > 2 && validateUPI())) {
                allDone = false;
            }
        }
        return allDone;
    }
}
