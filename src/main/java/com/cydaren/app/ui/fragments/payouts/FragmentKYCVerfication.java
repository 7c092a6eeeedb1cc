/*
 * Shows a bottom-sheet dialog with a save button and a close button, and reports analytics events
 * tagged with the payment mode and amount given to the constructor. All click handling and
 * tracking is wired only when a listener was passed in; with the no-argument constructor the
 * buttons do nothing. On start the sheet is resized to wrap its content, and its peek height is
 * set to the measured view height so it opens fully. Both buttons send a "closed" event and
 * dismiss the sheet, and the save button first calls listener.clickonButton(true).
 */
package com.cydaren.app.ui.fragments.payouts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmnetKycVerficationBinding;

import org.json.JSONObject;

public class FragmentKYCVerfication extends BottomSheetDialogFragment {
    FragmnetKycVerficationBinding binding;
    Context context;
    BaseActivity activity;
    SharedPrefUtils prefUtils;
    /**
     * Set to false once the sheet is dismissed.
     */
    boolean isActive = true;
    CustomDialoInterface listener;
    String amount;
    String mode;

    public FragmentKYCVerfication() {

    }

    /**
     * mode and amount are only copied into event properties; listener decides whether
     * onViewCreated wires anything at all.
     */
    public FragmentKYCVerfication(CustomDialoInterface listener, String mode, String amount) {
        this.listener = listener;
        this.amount = amount;
        this.mode = mode;
    }

    /**
     * Called from onStart, when both getDialog() and getView() exist, so neither is expected to be
     * null here.
     */
    private void scrollAllView() {
        final Dialog d = getDialog();
        Window window = d.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // Wrap-content height lets the sheet size itself to the layout instead of the default
        // height.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        // Clearing the container background leaves only the layout's own background visible.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight returns the real height instead
        // of 0.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            // Assumes the sheet's parent sits in a CoordinatorLayout with a BottomSheetBehavior,
            // as a bottom-sheet dialog sets up; any other parent would fail these casts.
            CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior1 = params1.getBehavior();
            BottomSheetBehavior bottomSheetBehavior1 = (BottomSheetBehavior) behavior1;
            // A peek height equal to the full view height makes the collapsed state show the whole
            // sheet.
            bottomSheetBehavior1.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style here, before the dialog is built, applies the custom bottom-sheet
        // theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmnetKycVerficationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
        if (listener != null) {
            prefUtils = SharedPrefUtils.getInstance(context);
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracking errors are swallowed, so a failed event never stops the listener
                    // call and dismiss that follow.
                    try {
                        JSONObject props = new JSONObject();
                        props.put("mode", mode);
                        props.put("amount", amount);
                        Utils.trackEvent(context, "KYC education backdrop closed", props,
                                null, null, null);
                    } catch (Exception e) {

                    }
                    // The listener is told before the sheet closes.
                    listener.clickonButton(true);
                    dismiss();
                }
            });
            try {
                JSONObject props = new JSONObject();
                props.put("mode", mode);
                props.put("amount", amount);
                // Fires once each time the view is created, marking that the sheet was shown.
                Utils.trackEvent(context, "KYC education backdrop initiated", props,
                        null, null, null);
            } catch (Exception e) {

            }
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject props = new JSONObject();
                        props.put("mode", mode);
                        props.put("amount", amount);
                        Utils.trackEvent(context, "KYC education backdrop closed", props,
                                null, null, null);
                    } catch (Exception e) {

                    }
                    // Closing sends the same "closed" event as save but does not notify the
                    // listener.
                    dismiss();
                }
            });
        }

    }
}
