/*
 * Shows a bottom sheet with a save button and a close button, and reports a save tap to an
 * optional listener. Views come from FragmnetExcelReportBinding, which is created in onCreateView
 * and released in onDestroyView. onStart sizes the sheet to its content in the same way as the
 * other sheets. The host must be a BaseActivity, because onViewCreated casts to it.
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
import in.cydaren.app.databinding.FragmnetExcelReportBinding;

public class FragmentExcelReports extends BottomSheetDialogFragment {
    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that span.
     */
    FragmnetExcelReportBinding binding;

    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefs;
    /**
     * Starts true and turns false once the dialog is dismissed, whichever button closed it.
     */
    boolean isShowing = true;
    CustomDialoInterface dialogListener;

    public FragmentExcelReports() {

    }

    /**
     * The listener is held only in a field; a sheet rebuilt through the empty constructor has no
     * listener to tell on save.
     */
    public FragmentExcelReports(CustomDialoInterface dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the dialog adds the root itself.
        binding = FragmnetExcelReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the view tree be freed while the fragment object lives on.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Runs after layout so the measured height is real; a peek height equal to the content
        // height opens the sheet fully.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context, activity and sharedPrefs are set here rather than in onCreateView; the cast
        // throws if the host is not a BaseActivity.
        context = getContext();
        activity = (BaseActivity) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listener, if set, is told before dismiss, and only when save is pressed; closing
                // gives no callback.
                if (dialogListener != null) {
                    dialogListener.clickonButton(true);
                }
                dismiss();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; no listener is called.
                dismiss();
            }
        });
    }
}
