/*
 * Shows, in a bottom sheet, a truck's number and a message carried by that truck, with a button
 * that closes the sheet. The truck passed at construction is read in onViewCreated, which sets
 * both texts. onStart then fits the sheet to its content height. No input is taken and no request
 * is made.
 */
package com.cydaren.app.ui.fragments.fuel_cards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentFuelCardInactiveErrorMessageBinding;

public class FuelCardInactiveTruckMessage extends BottomSheetDialogFragment {
    BaseActivity activity;
    Context hostContext;
    FragmentFuelCardInactiveErrorMessageBinding binding;
    Truck truck;
    SharedPrefUtils prefs;
    boolean active=true;
    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its truck was
     * the caller's, so the sheet closes; the caller's truck row opens it again.
     */
    public FuelCardInactiveTruckMessage() {}

    /**
     * The truck lives only in a field, so a sheet put back through the empty constructor closes.
     */
    public FuelCardInactiveTruckMessage(Truck truck){
        this.truck=truck;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built, so the custom bottom sheet theme applies.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (truck == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFuelCardInactiveErrorMessageBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old view tree when the view goes, while the fragment may live on.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active=false;
    }

    @Override
    public void onStart() {
        super.onStart();
         // By now the dialog has been shown and the view attached, which scrollAllView relies on.
         scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostContext = getContext();
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) hostContext;
        prefs = SharedPrefUtils.getInstance(hostContext);
        // The close button is wired before the truck check, so it works even when no truck is set.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if(truck!=null){
            // Without a truck, both text views keep their inflated content.
            binding.truckNumberTv.setText(Utils.getTruckString(truck.getVehicleNumber()));
            binding.messageTv.setText(truck.getMessage());
        }
    }

    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        // Wrap-content height makes the sheet only as tall as the message layout.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        // A transparent container lets only the layout's own background show.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The peek height is set after layout, once the view's measured height is known, so the
        // whole message is visible when the sheet opens.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });

    }
}
