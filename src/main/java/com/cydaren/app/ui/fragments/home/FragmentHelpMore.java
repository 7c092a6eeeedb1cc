/*
 * Shows a bottom sheet of support options. Call support dials phoneNumber through the host
 * activity, chat support opens chat through Utils, and help videos opens the help-video screen,
 * and each of these also dismisses the sheet. When source equals "transaction_details" ignoring
 * case, the call and chat taps also log an analytics event and the help-videos button is hidden.
 * On every start, scrollAllView makes the sheet wrap its content and peek at its full measured
 * height.
 */
package com.cydaren.app.ui.fragments.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityHelpVideo2;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentHelpMoreBinding;

public class FragmentHelpMore extends BottomSheetDialogFragment {

    Context context;
    BaseActivity activity;
    FragmentHelpMoreBinding binding;
    /**
     * Both default to empty strings, so an instance built with the no-arg constructor never
     * matches the "transaction_details" checks.
     */
    String phoneNumber = "";
    String source = "";
    SharedPrefUtils prefs;
    boolean isActive = true;


    /**
     * Must run after the dialog and view exist, which is why onStart calls it. The Material sheet
     * frame is set to WRAP_CONTENT so the sheet takes the layout's height instead of a fixed one.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View rootView = getView();
        ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Deferred until after layout so getMeasuredHeight holds the real height. Using it as the
        // peek height opens the sheet fully in its collapsed state.
        rootView.post(() -> {
            View parent = (View) rootView.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            int navHeight = rootView.getMeasuredHeight();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(navHeight);
        });


    }

    /**
     * The values live only in fields, so a framework-recreated instance goes through the no-arg
     * constructor and gets empty strings.
     */
    public FragmentHelpMore(String phoneNumber, String source) {
        this.phoneNumber = phoneNumber;
        this.source = source;
    }

    public FragmentHelpMore() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the theme is set before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHelpMoreBinding.inflate(inflater, container, false);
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
        // Assumes the host is a BaseActivity, because openDailer is called on it below.
        activity = (BaseActivity) context;
        prefs = SharedPrefUtils.getInstance(context);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.callSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored number and two fixed labels to the host activity, then logs
                // only for the transaction-details source.
                activity.openDailer(context, phoneNumber, "home-grid-call-support", "support");


                // The null check covers a caller passing null for source, which the constructor
                // stores as is.
                if (source != null && source.equalsIgnoreCase("transaction_details")) {
                    Utils.trackEvent(context, "Transaction details page Support Call option clicked", null, null, null, null);
                }

                dismiss();
            }
        });
        binding.helpVideosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityHelpVideo2.class);
                startActivity(intent);
                dismiss();
            }
        });
        binding.chatSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (source != null && source.equalsIgnoreCase("transaction_details")) {
                    Utils.trackEvent(context, "Transaction details page Support Chat option clicked", null, null, null, null);
                }


                // The analytics event is logged before chat opens, and dismiss follows in both
                // orders of these taps.
                Utils.openFreshChant(context);

                dismiss();
            }
        });

        // The transaction-details entry point offers only the call and chat options.
        if (source != null && source.equalsIgnoreCase("transaction_details")) {
            binding.helpVideosButton.setVisibility(View.GONE);
        }
    }


}
