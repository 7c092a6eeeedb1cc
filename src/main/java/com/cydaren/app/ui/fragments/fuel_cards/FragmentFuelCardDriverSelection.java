/*
 * A bottom sheet that lets the user pick a driver for a fuel card. Tapping the name field opens
 * ActivitySelectDriver for a result, with mode "fuel_card". A returned driver, sent as JSON, is
 * parsed with Gson, shown as name and mobile number, and enables the save button. Save passes that
 * driver to the listener and closes the sheet. A mode of "fuel_details" only changes the button's
 * label.
 */
package com.cydaren.app.ui.fragments.fuel_cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriver;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentFuelCardDriverSelectionBinding;

import java.lang.reflect.Type;

public class FragmentFuelCardDriverSelection extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    boolean alive = true;
    SharedPrefUtils sharedPrefs;
    AddDriverInterface driverListener;
    /**
     * Stays null until a pick comes back. The save button is disabled while it is null, so
     * onSelect only runs after a driver has been chosen.
     */
    Driver selectedDriver;
    FragmentFuelCardDriverSelectionBinding binding;
    /**
     * Read only once, in onViewCreated, to pick the button label.
     */
    String mode;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * was the caller's, so the sheet closes; the caller's truck row opens it again.
     */
    public FragmentFuelCardDriverSelection() {}

    public FragmentFuelCardDriverSelection(AddDriverInterface driverListener, String mode) {
        this.driverListener = driverListener;
        this.mode = mode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the dialog is built. A missing listener means the sheet was
        // restored by Android, so it closes at once.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
        if (driverListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without being attached, because the dialog attaches it itself.
        binding = FragmentFuelCardDriverSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Keeps the button's enabled state and tint tied to selectedDriver: enabled with the secondary
     * colour once a driver is set, disabled and grey while it is null.
     */
    private void changeDoneButtonBackground(){
        if(selectedDriver != null){
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        }else{
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Gives the sheet a translucent status bar, a wrap-content container and a transparent parent
     * background. It then posts a step that sets the peek height to the measured content height,
     * which is only known after layout, so the sheet opens fully.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and the view both exist by then.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = (BaseActivity) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        // Stops here, with no click handlers wired, when the listener is missing; onCreate has
        // already asked for the dismiss.
        if(driverListener == null){
            return;
        }
        binding.nameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("mode", "fuel_card");
                Intent intent = new Intent(context, ActivitySelectDriver.class);
                intent.putExtras(bundle);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult, which matches the same request code 443.
                startActivityForResult(intent, 443);
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable while the button is enabled, which changeDoneButtonBackground
                // allows only after a driver is set.
                driverListener.onSelect(selectedDriver);
                dismiss();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if(mode != null && mode.equalsIgnoreCase("fuel_details")){
            binding.btnSave.setText(context.getResources().getString(R.string.change_driver));
        }
        // Sets the first state, disabled and grey, since no driver has been picked yet.
        changeDoneButtonBackground();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 443) {
            // Cancelled picks leave the previous selection untouched.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getExtras() != null) {
                        // The pick screen sends the driver back as a JSON string under the key
                        // "driver"; a missing key leaves the old selection in place.
                        String driverJson = data.getExtras().getString("driver");
                        if (driverJson != null) {
                            // An anonymous TypeToken subclass captures the Driver type for Gson.
                            Type transactionType = new TypeToken<Driver>() {
                            }.getType();
                            selectedDriver = GsonUtility.getInstance().fromJson(driverJson, transactionType);
                            if (selectedDriver != null) {
                                // Shows the name followed by the mobile number in brackets; for
                                // example, name X and number 9000000000 show as "X (9000000000)".
                                binding.nameEt.setText(selectedDriver.getName() + " (" + selectedDriver.getMobileNumber() + ")");
                                changeDoneButtonBackground();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared when the sheet closes, whatever closed it.
        alive = false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view tree is not held once the view is destroyed.
        binding = null;
    }
}
