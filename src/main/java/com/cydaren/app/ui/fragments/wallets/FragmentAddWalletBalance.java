/*
 * Shows a bottom sheet where the user enters a wallet top-up amount and sends it as a payment
 * initiation request. Every edit of the amount field is rewritten in the en-IN number format. The
 * save button is enabled only while the value, read without commas, is at least 1, and three quick
 * buttons add fixed sums to it. Save builds a request map and posts it through
 * RetrofitWebConnector; a body status of 200 or 202 passes the response to the listener and closes
 * the sheet. isActive keeps late callbacks from touching the progress bar.
 */
package com.cydaren.app.ui.fragments.wallets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddWalletBalanceBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;

public class FragmentAddWalletBalance extends BottomSheetDialogFragment {

    /**
     * isActive guards the request callbacks, which check it before touching binding.
     */
    boolean isActive = true, isSaving = false;
    /**
     * Created once per sheet instance and sent as formId with every save, so repeated taps on save
     * from one sheet carry the same id.
     */
    private final UUID formId = UUID.randomUUID();
    FragmentAddWalletBalanceBinding binding;
    BaseActivity activity;
    Context context;
    String balance;
    PodImageInterFace listener;
    SharedPrefUtils sharedPrefUtils;

    /**
     * Used when the system recreates the fragment; balance and listener then stay null, so a
     * successful save only dismisses the sheet.
     */
    public FragmentAddWalletBalance() {
    }

    public FragmentAddWalletBalance(PodImageInterFace listener, String balance) {
        this.balance = balance;
        this.listener = listener;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set here, before the dialog is created, for it to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAddWalletBalanceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; code running after this must not read binding.
        binding = null;
    }
    /**
     * Marks the fragment inactive once the bottom sheet is dismissed
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    /**
     * Sets the save button's enabled state and tint from checkDoneButton: dark and enabled for a
     * valid amount, grey and disabled otherwise.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.errorTv.setVisibility(View.GONE);
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_104d5b)));

        } else {
            binding.errorTv.setVisibility(View.VISIBLE);
            binding.errorTv.setVisibility(View.GONE);
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    private boolean checkDoneButton() {
        // The field holds grouped text, so commas are stripped before parsing: "12,500" becomes
        // 12500 and passes, while "0.5" fails.
        return Utils.convertStingToFloat(binding.inputAmount.getText().toString().replaceAll(",", "")) >= 1;
    }

    private void save() {
        // Any exception while building or sending the request is caught at the end and ignored.
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            final HashMap<String, Object> map = new HashMap<>();
            // The payer is the fleet owner id read from shared preferences and parsed to a long.
            map.put("payerId", Utils.convertStingToLong(sharedPrefUtils.getValue("FLEET_OWNER_ID", "")));
            map.put("payeeType", "WALLET");
            map.put("payerType", "USER");
            map.put("paymentView", "Mobile");
            map.put("description", "Wallet Topup");
            final HashMap<String, Object> map1 = new HashMap<>();
            final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            // The amount goes as the comma-free string in a single-entry payments list.
            map1.put("amount", binding.inputAmount.getText().toString().replaceAll(",", ""));
            list.add(map1);
            map.put("payments", list);
            map.put("formId", formId);

            // Each callback branch hides the progress bar only while the sheet is still active,
            // and the 200 branch also reads the status inside the response body.
            RetrofitWebConnector.getConnector(sharedPrefUtils).user_payment_initiate(map).enqueue(new RetroCustumCallBack<CreateTripResponse>(context, true, true, "", "") {

                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isSaving = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isSaving = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isSaving = false;
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                        // A body status of 200 or 202 counts as success: the listener, if any,
                        // gets the response and the sheet closes. Any other code shows the body's
                        // message as a toast and leaves the sheet open for another try.
                        if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                            if (listener != null) {
                                listener.onTripUpdate(createTripResponse.getResponse());
                            }
                            dismiss();
                        } else {
                            BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Expands the bottom sheet to show its whole content when opened
     */
    private void scrollAllView() {
        // Runs from onStart, when the dialog and the fragment's view already exist.
        final Dialog dialog = FragmentAddWalletBalance.this.getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Asks for the soft keyboard to show when the sheet's window gains focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        final View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // WRAP_CONTENT lets the sheet container size itself to the form instead of the screen.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = FragmentAddWalletBalance.this.getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Posted so it runs after layout, when getMeasuredHeight holds the real content height,
        // which then becomes the peek height.
        view.post(() -> {
            final View parent = (View) view.getParent();
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final CoordinatorLayout.Behavior behavior = params.getBehavior();
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the sheet becomes visible, so the sizing is applied again on
        // every show.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View toReturn, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(toReturn, savedInstanceState);
        context = getContext();
        // The cast requires the host activity to be a BaseActivity.
        activity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.button500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0) {
                    // Adds 50000 to the current value: "10,000" parses as 10000 and becomes
                    // "60000", which the watcher then rewrites as "60,000". An empty field gets
                    // 50000 alone.
                    binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + 50000 + "");
                } else {
                    binding.inputAmount.setText(50000 + "");
                }
                binding.inputAmount.setSelection(binding.inputAmount.getText().toString().replaceAll(",", "").trim().length());
            }
        });
        Utils.setPrice(binding.balanceTv, balance, context);
        binding.button100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0) {
                    // Same pattern, adding 10000.
                    binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + 10000 + "");
                } else {
                    binding.inputAmount.setText(10000 + "");
                }
                binding.inputAmount.setSelection(binding.inputAmount.getText().toString().replaceAll(",", "").trim().length());
            }
        });

        binding.button1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.inputAmount.getText().toString().replaceAll(",", "").trim().length() > 0) {
                    // Same pattern, adding 90000.
                    binding.inputAmount.setText(Utils.convertStingToInt(binding.inputAmount.getText().toString().replaceAll(",", "")) + 90000 + "");
                } else {
                    binding.inputAmount.setText(90000 + "");
                }
                binding.inputAmount.setSelection(binding.inputAmount.getText().toString().replaceAll(",", "").trim().length());
            }
        });

        binding.inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaching the watcher before setText stops the rewrite from calling
                // afterTextChanged again in an endless loop; it is reattached after the cursor is
                // placed.
                binding.inputAmount.removeTextChangedListener(this);
                // Re-renders the parsed number with en-IN grouping separators, then the cursor is
                // moved to the end.
                binding.inputAmount.setText(NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Utils.convertStingToDouble(binding.inputAmount.getText().toString().trim().replaceAll(",", ""))));
                binding.inputAmount.setSelection(binding.inputAmount.getText().length());
                binding.inputAmount.addTextChangedListener(this);
                // Re-evaluates the save button after every edit, including the programmatic ones.
                changeDoneButtonBackground();
            }
        });

        binding.btnSave.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                save();
            }
        });

        binding.progressBar.setVisibility(View.GONE);
        // The sheet opens with 10000, which the watcher rewrites as "10,000" and which enables
        // save; the explicit call below covers the same state.
        binding.inputAmount.setText("10000");
        changeDoneButtonBackground();


    }
}
