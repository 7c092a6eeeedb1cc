/*
 * Shows a bottom sheet whose save button closes it. onCreate picks the sheet theme and
 * onCreateView inflates the binding. onViewCreated caches the host activity and shared preferences
 * and hooks up the button. onStart runs once both the dialog and the view exist; it sizes the
 * sheet to its content so the sheet opens fully. The binding is dropped when the view is
 * destroyed, and isActive turns false when the sheet is dismissed.
 */
package com.cydaren.app.ui.fragments;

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
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentPremiumMemberBinding;

public class FragmentPremiumMember extends BottomSheetDialogFragment {

    /**
     * True from construction until onDismiss runs.
     */
    boolean isActive = true;
    Context hostContext;
    BaseActivity activity;

    SharedPrefUtils sharedPrefs;
    FragmentPremiumMemberBinding binding;
    CustomDialoInterface dialogListener;

    /**
     * Leaves dialogListener null. Android calls a no-argument constructor when it recreates the
     * fragment.
     */
    public FragmentPremiumMember() {
    }

    /**
     * Needs both the dialog and the fragment's view, which is why onStart calls it. The sheet
     * container is set to WRAP_CONTENT and made transparent, so the fragment's own root draws the
     * background. Peek height is set inside post because the measured height is known only after
     * the next layout pass. Peeking at the full height makes the collapsed sheet already show all
     * of it.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here; the returned root is what the dialog shows.
        binding = FragmentPremiumMemberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep a destroyed view tree. binding
        // must not be used after this.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    /**
     * Stores the listener. A sheet that Android recreates goes through the no-argument constructor
     * instead, so that sheet has no listener.
     */
    public FragmentPremiumMember(CustomDialoInterface dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostContext = getContext();
        // The cast throws unless the host is a BaseActivity.
        activity = (BaseActivity) hostContext;
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
