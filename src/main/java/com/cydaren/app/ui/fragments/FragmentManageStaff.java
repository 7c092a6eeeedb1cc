package com.cydaren.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.FragmentManageStaffBinding;

/**
 * Sheet shown instead of staff management to a user without an active subscription. The button
 * reports true to the listener (the profile screen then opens the web login) and closes.
 */
public class FragmentManageStaff extends BaseBottomSheetDialogFragment {

    private FragmentManageStaffBinding binding;
    private CustomDialoInterface dialogListener;

    public FragmentManageStaff() {
    }

    /** Put back by Android after a recreate (the phone turned), the sheet has lost its caller's listener, so its button could do nothing: it closes, and the caller opens it again. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogListener == null) {
            dismiss();
        }
    }

    public FragmentManageStaff(CustomDialoInterface dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentManageStaffBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> {
            Utils.trackEvent(getContext(), "User Management upsell clicked", null);
            if (dialogListener != null) {
                dialogListener.clickonButton(true);
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
