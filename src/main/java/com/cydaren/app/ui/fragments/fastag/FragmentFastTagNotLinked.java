/*
 * Shows a vehicle number, split across two text views, in a bottom sheet whose one button
 * dismisses it. The number comes from the one-argument constructor; the no-argument one leaves it
 * null. onCreate sets the sheet theme, onViewCreated fills the number and wires the button, and
 * onStart sizes the sheet to its content.
 */
package com.cydaren.app.ui.fragments.fastag;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentFasttagNotRegistredBinding;

public class FragmentFastTagNotLinked extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    FragmentFasttagNotRegistredBinding binding;
    Context context;
    /**
     * Starts true and is set false when the dialog is dismissed.
     */
    boolean active = true;

    BaseActivity activity;
    /**
     * Obtained in onViewCreated from the current context.
     */
    SharedPrefUtils sharedPrefUtils;

    String vehicleNumber;

    public FragmentFastTagNotLinked() {
    }

    /**
     * The number is only stored here; it is not shown until onViewCreated.
     */
    public FragmentFastTagNotLinked(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Runs in onStart, when both the dialog and the view exist. It wraps the sheet height to the
     * content, clears the parent background, and after layout sets the peek height to the view's
     * full height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // The container found by the design_bottom_sheet id takes its height from the content.
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Deferred until after layout so the measured height is known.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the custom theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the dialog hosts the root view.
        binding = FragmentFasttagNotRegistredBinding.inflate(inflater, container, false);

        View phaseTabView = binding.getRoot();
        return phaseTabView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references while the fragment object may outlive its view.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        // The host must be a BaseActivity; any other host makes this cast throw.
        activity = (BaseActivity) context;
        // The stored number is split between the two views.
        Utils.setVehicleNumber(vehicleNumber, binding.numberTv1, binding.numberTv2);
        sharedPrefUtils = SharedPrefUtils.getInstance(context);

        binding.btnSave.setOnClickListener(view1 -> {
            dismiss();
        });

    }


}
