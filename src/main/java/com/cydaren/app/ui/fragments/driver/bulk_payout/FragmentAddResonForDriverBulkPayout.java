/*
 * Shows a bottom sheet where the user types a reason for one driver's bulk payout entry. The
 * constructor receives the driver, the listener and the tracking data. onViewCreated wires the
 * close button, the save button and a text watcher that keeps save enabled only while the trimmed
 * reason is non-blank. Saving writes the text onto the Driver object itself, calls the listener
 * with null and dismisses, so the result reaches the caller only through that Driver. onStart
 * sizes the sheet to its content through scrollAllView.
 */
package com.cydaren.app.ui.fragments.driver.bulk_payout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.AddNoteInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddReasonForDriverBulkPayoutBinding;

import org.json.JSONObject;

public class FragmentAddResonForDriverBulkPayout extends BottomSheetDialogFragment {
    Context context;
    BaseActivity baseActivity;
    FragmentAddReasonForDriverBulkPayoutBinding binding;
    SharedPrefUtils prefs;
    boolean alive = true;
    Driver driver;
    AddNoteInterFace listener;
    JSONObject trackingData;

    public FragmentAddResonForDriverBulkPayout(Driver driver, AddNoteInterFace listener, JSONObject trackingData) {
        this.driver = driver;
        this.listener = listener;
        this.trackingData = trackingData;
    }

    /**
     * Lets the bottom sheet wrap its content and fully expand to the view's height.
     */
    private void scrollAllView() {
        // Runs from onStart, when the dialog and the fragment view both exist; it relies on both
        // being in place.
        final Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // The sheet's height wraps its content, and the peek height is then set to the view's full
        // measured height, so the collapsed state shows the whole view.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Posted so it runs after layout, when getMeasuredHeight holds the real size; before the
        // first measure it reads 0. For a view measured at 600 px, the peek height becomes 600 px.
        view.post(() -> bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set here, before the dialog is built, so that it applies to the sheet
        // window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddReasonForDriverBulkPayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the inflated views, so it is valid only between onCreateView and
        // onDestroyView; clearing it releases them.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        alive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The cast requires the host to be a BaseActivity; any other host fails with a
        // ClassCastException.
        baseActivity = (BaseActivity) context;
        prefs = SharedPrefUtils.getInstance(context);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without saving still logs the tracking event with the caller's
                // trackingData before dismissing.
                Utils.trackEvent(context, "Driver Bulk Payout - Preview Page - Reason added", trackingData);
                dismiss();
            }
        });
        // With a null driver no save listener is attached, so the save button does nothing even
        // when enabled.
        if (driver != null) {
            binding.driverNameTv.setText(driver.getName());
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the reason is not stored, and the sheet simply closes.
                    if (listener != null) {
                        Utils.trackEvent(context, "Driver Bulk Payout - Preview Page - Reason added", trackingData);
                        // The reason is written straight onto the caller's Driver instance; the
                        // listener gets null, so callers read the new reason from that Driver.
                        driver.setReason(binding.reasonEt.getText().toString());
                        listener.onSelect(null);
                    }
                    dismiss();
                }
            });
        }
        binding.reasonEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String data) {
                // The check uses the trimmed text, so a reason of only spaces keeps save disabled
                // and grey.
                if (binding.reasonEt.getText().toString().trim().length() > 0) {
                    binding.btnSave.setEnabled(true);
                    binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_104d5b)));
                } else {
                    binding.btnSave.setEnabled(false);
                    binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.alto)));
                }
            }
        });
        // Starts disabled because the field is empty; the first non-blank edit enables it.
        binding.btnSave.setEnabled(false);
        binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.alto)));
    }
}
