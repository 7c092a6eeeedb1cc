/*
 * Bottom sheet that shows a reward amount and offers a FasTag recharge flow and the fuel card
 * vehicle list, each starting an activity and closing the sheet. The amount comes from the
 * one-argument constructor, is written to saved state in onSaveInstanceState and read back in
 * onCreate when the framework re-creates the sheet through the no-argument constructor. onStart
 * calls scrollAllView, which adjusts the sheet's window, height and background and, after layout,
 * sets the peek height to the content's measured height.
 */
package com.cydaren.app.ui.fragments.rewards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.fastag.ActivityFasTagIntro;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentRewardsRechargeBinding;

public class FragmentRewardsRecharge extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    FragmentRewardsRechargeBinding binding;
    SharedPrefUtils prefUtils;
    /**
     * Set to false in onDismiss and never set back to true within this class.
     */
    boolean isActive = true;
    /**
     * Raw amount String shown in balanceAmountTv; null when neither the constructor nor saved
     * state supplied one.
     */
    String amount;

    /**
     * No-arg constructor for the framework; when it is used, amount is restored from saved state.
     */
    public FragmentRewardsRecharge() {

    }

    /**
     * The amount lives in a field and is kept across re-creation through the saved instance state.
     */
    public FragmentRewardsRecharge(String amount) {
        this.amount = amount;
    }

    /**
     * Runs on every onStart, so its steps repeat each time the sheet starts again, for example
     * after returning from another screen.
     */
    private void scrollAllView() {
        Dialog d =getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // Finds the sheet container by the Material bottom sheet view id, taken from another
        // package's R class, and makes its height wrap its content.
        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view1 = getView();
        ((View) view1.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // expand the sheet fully once the content has been measured
        view1.post(() -> {
            View parent = (View) view1.getParent();
            // The casts assume the parent sits in a CoordinatorLayout with a BottomSheetBehavior;
            // otherwise they throw ClassCastException.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior1 = (BottomSheetBehavior) params.getBehavior();
            // Example: content measured at 600 px gives a 600 px peek, so the collapsed sheet
            // already shows every button.
            behavior1.setPeekHeight(view1.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A constructor-given amount wins; the saved value is used only when amount is null, as
        // after re-creation through the no-argument constructor.
        if (amount == null && savedInstanceState != null) {
            amount = savedInstanceState.getString("amount");
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("amount", amount);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentRewardsRechargeBinding.inflate(inflater, container, false);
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
        activity = (BaseActivity) context;
        // amount is passed as stored, so a null amount reaches Utils.setPrice unchanged.
        Utils.setPrice(binding.balanceAmountTv,amount,context);
        prefUtils = SharedPrefUtils.getInstance(context);
        binding.btnFasttag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // SELF_TRUCKS_COUNT defaults to 0 when never stored. Example: count 2 opens vehicle
               // selection for recharge; count 0 opens the FasTag intro screen.
               int count = SharedPrefUtils.getInstance(context).getValue("SELF_TRUCKS_COUNT", 0);
                if(count >  0)
                {
                    startActivity(new Intent(context, ActivitySelectVehicleToFasTagReCharge.class));
                }
                else {
                    startActivity(new Intent(context, ActivityFasTagIntro.class));
                }
                // Closes the sheet after starting the next screen; every button, close included,
                // ends in dismiss.
                dismiss();
            }
        });
        binding.btnFuel.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   Intent intent = new Intent(context, ActivityFuelCardVehicles.class);
                                                   startActivity(intent);
                                                   dismiss();
                                               }
                                           });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             dismiss();
                                         }
                                     });
                    }
                }
