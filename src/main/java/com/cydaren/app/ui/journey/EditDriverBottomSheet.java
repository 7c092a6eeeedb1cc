/*
 * Lets the user replace a journey's driver from a bottom sheet that reuses the edit-truck layout
 * with a driver title and hint. Tapping the field opens ActivitySelectDriverFromContacts, and the
 * returned driver JSON is parsed into mDriver and its name shown. Save sends that driver's id to
 * the parent JourneyEditController through updateVehicleDriver and closes the sheet.
 * setController, and setDriver if there is a starting driver, have to be called before the sheet
 * is shown.
 */
package com.cydaren.app.ui.journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetEditTruckBinding;

import java.lang.reflect.Type;
import java.util.HashMap;

public class EditDriverBottomSheet extends BaseBottomSheetDialogFragment {

    private BottomSheetEditTruckBinding mBinding;

    private JourneyEditController parentController;

    private Driver mDriver;


    public EditDriverBottomSheet() {
        super();
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment is created. A non-OK result, missing data or a missing "driver" string leaves
     * mDriver unchanged; a string that Gson parses to null skips the name update but still
     * refreshes the save button, which then turns disabled.
     */
    private final ActivityResultLauncher<Intent> pickDriver = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {

                        String driverString = result
                                .getData().getExtras().getString("driver");

                        if (driverString != null) {
                            Type type = new TypeToken<Driver>() {
                            }.getType();
                            mDriver = GsonUtility.getInstance().fromJson(driverString, type);

                            if (mDriver != null) {
                                mBinding.etTruckNumber.setText(mDriver.getName());
                            }
                            changeDoneButtonBackground();
                        }
                    }
                }
            });

    /**
     * Save is enabled exactly when a driver is held; this runs only after a pick returns.
     */
    private void changeDoneButtonBackground() {
        mBinding.btnSave.setEnabled(mDriver != null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetEditTruckBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.tvTitle.setText(R.string.edit_driver);

        mBinding.closeButton.setOnClickListener(b -> this.dismiss());

        mBinding.btnSave.setOnClickListener(b -> {
            HashMap<String, Object> params = new HashMap<>();
            // mDriver must be non-null here; its id goes in as "driverId", and the sheet closes
            // right after the controller call returns.
            params.put("driverId", mDriver.getId() );
            parentController.updateVehicleDriver(params);
            this.dismiss();
        });


        mBinding.etTruckNumber.setHinText(R.string.driver_name);
        mBinding.etTruckNumber.setOnClickListener(view1 -> {
            Bundle mExtras = new Bundle();
            mExtras.putString("mode", "add_trip");
            Intent select = new Intent(getContext(), ActivitySelectDriverFromContacts.class);
            select.putExtras(mExtras);
            pickDriver.launch(select);
        });


        // A driver passed through setDriver before the view exists is shown as the starting value.
        if (mDriver != null) {
            mBinding.etTruckNumber.setText(mDriver.getName());


        }
    }

    public void setController(JourneyEditController controller) {
        this.parentController = controller;
    }

    public void setDriver(Driver mDriver) {
        this.mDriver = mDriver;
    }
}
