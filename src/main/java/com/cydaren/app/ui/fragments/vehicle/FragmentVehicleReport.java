/*
 * Shows a bottom sheet with a close control and a single action button that calls
 * Utils.openFreshChant and then dismisses the sheet. onCreate applies the sheet theme,
 * onCreateView inflates and binds the layout and records the host activity, onViewCreated wires
 * the two click handlers, and onStart resizes the sheet through scrollAllView. context is set in
 * onCreateView and read in onViewCreated, so that call order matters.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentVehicleReport extends BottomSheetDialogFragment {
    Context context;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    BaseActivity activity;
    SharedPrefUtils sharedPref;
    boolean active = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, so the custom bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; ButterKnife then fills the BindView fields from
        // it.
        View view = View.inflate(getContext(), R.layout.fragmnet_vehicle_report, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The host activity must be a BaseActivity, otherwise this cast throws.
        activity = (BaseActivity) context;
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called in onStart because the dialog, its window and the attached content view all exist
        // by then.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on context having been set in onCreateView, which runs before this method.
        sharedPref = SharedPrefUtils.getInstance(context);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openFreshChant(context);
                dismiss();
            }

        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Finds the sheet container by the design_bottom_sheet id, referenced through the
        // com.cashfree.pg R class.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // Wrap content makes the sheet only as tall as its layout rather than a fixed height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        // The direct parent of the inflated view is cleared to transparent so only the layout's
        // own background shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet has been measured
        view.post(() -> {
            // The parent's layout params must be CoordinatorLayout params carrying a
            // BottomSheetBehavior, or these casts fail; a peek height equal to the content height
            // shows the whole sheet as soon as it opens.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    private void sendEvent(String location) {
    }
}
