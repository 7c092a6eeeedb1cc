/*
 * Shows a bottom sheet with an account reset message, using view binding. Both the close button
 * and the save button only dismiss the sheet. The custom bottom sheet theme is set in onCreate.
 * Each onStart calls scrollAllView, which lets the sheet wrap its content, makes its parent
 * transparent and, after layout, sets the peek height to the content's measured height so the
 * sheet opens fully expanded.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentResetAccountBinding;

public class FragmnetAccountResetMessage extends BottomSheetDialogFragment {


    /**
     * Valid only between onCreateView and onDestroyView; it is set to null in onDestroyView so the
     * destroyed view hierarchy is not held.
     */
    FragmentResetAccountBinding binding;

    public FragmnetAccountResetMessage() {
    }


    /**
     * Needs both the dialog and the fragment view to be non-null. This holds when it is called
     * from onStart, which runs after the view is created.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Looks up the sheet's container by the Material design_bottom_sheet id so its height can
        // be switched to wrap content.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so that it runs after layout, when getMeasuredHeight holds the real content
        // height instead of 0.
        view.post(() -> {
            /** Sets the height of the collapsed state of the bottomsheet dialog to the height of the root layout */
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
            BottomSheetBehavior BottomSheetBehavior = (BottomSheetBehavior) behavior;
            BottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, so it is set here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentResetAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
