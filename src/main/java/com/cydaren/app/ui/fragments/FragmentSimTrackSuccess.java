/*
 * Shows a bottom sheet confirming that an SMS was sent to a truck's driver, naming the driver and
 * the number. The truck comes from the constructor. onCreateView binds the two views,
 * onViewCreated fills in the message and the close action, and onStart sizes the sheet to its
 * content. Without a truck, the sheet dismisses itself in onCreate and onViewCreated skips its
 * setup.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Truck;

import in.cydaren.app.R;

public class FragmentSimTrackSuccess extends BottomSheetDialogFragment {

    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;
    @BindView(R.id.sms_text)
    TextView smsText;

    Context activity;
    Truck truck;

    public FragmentSimTrackSuccess() {}

    /**
     * The truck is kept only in a field; after system recreation through the empty constructor it
     * is null and the sheet closes, as the status page shows it again.
     */
    public FragmentSimTrackSuccess(Truck truck){
        this.truck=truck;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Closes when recreated without a truck, matching the guard in onViewCreated.
        if (truck == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_simtrack_success, null);
        // Fills both @BindView fields from v, and throws if either id is missing from the layout.
        ButterKnife.bind(this, v);
        activity = getActivity();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    // Sizes the bottom sheet to its content and opens it at full height.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        // Lets back and outside taps close the sheet, not only the cancel button.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // WRAP_CONTENT makes the sheet's height follow the layout instead of the container's
        // default.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View mview = ((View) view.getParent());
        mview.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Runs after layout so the measured height is known; using it as the peek height makes the
        // collapsed sheet show all of its content.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (truck == null) {
            return;
        }

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Built by string concatenation from the truck's driver fields, e.g. name N and number M
        // give "An SMS has been sent to N on M."; a null field appears as the text null.
        smsText.setText("An SMS has been sent to "+truck.getDriverName()+" on "+
                truck.getDriverNumber()+".");

    }
}
