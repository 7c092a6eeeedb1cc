/*
 * Bottom sheet that asks how a supplier payment is to be added and passes the choice to a
 * CustomDialoInterface listener. Each choice button reports a boolean through clickonButton and
 * then closes the sheet, and the close button only closes it. onStart lays the sheet out to fit
 * its content through scrollAllView.
 */
package com.cydaren.app.ui.fragments.suppliers;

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
import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmnetShowSupplierAddPaymentModeBinding;

public class FragmentShowSupplierAddPaymentMode extends BottomSheetDialogFragment {
    Context context;
    FragmnetShowSupplierAddPaymentModeBinding binding;
    BaseActivity activity;
    boolean active = true;
    /**
     * Null when the no-argument constructor is used; the choice buttons then only dismiss the
     * sheet.
     */
    CustomDialoInterface listener;

    public FragmentShowSupplierAddPaymentMode() {}

    public FragmentShowSupplierAddPaymentMode(CustomDialoInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmnetShowSupplierAddPaymentModeBinding.inflate(inflater, container, false);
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
        active = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.context = getContext();
        this.activity = (BaseActivity) context;

        binding.closeButton.setOnClickListener(v -> dismiss());

        // Reports false: the user will record a payment that was already made.
        binding.btnEnterPaymentAlreadyMade.setOnClickListener(v -> {
            if(listener!= null)
                listener.clickonButton(false);

            // Dismissed after the callback, so the listener runs while the sheet is still
            // attached.
            dismiss();
        });

        // Reports true: the user chose to pay online.
        binding.btnPayOnlineAndGetRewards.setOnClickListener(v -> {
            if(listener!= null)
                listener.clickonButton(true);

            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Runs on every onStart. It marks the window's status bar translucent, sets the sheet
     * container to wrap its content and makes the parent behind the view transparent.
     */
    private void scrollAllView(){
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // The container is looked up by the Material library's design_bottom_sheet id, which
        // BottomSheetDialog gives its sheet view.
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View view = getView();

        ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Peek height is set once the sheet content has been measured
        view.post(() -> ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior())
                .setPeekHeight(view.getMeasuredHeight()));
    }
}
