/*
 * Lets the user replace the vehicle on a journey. Tapping the number field starts
 * ActivityVehicleSelection. onActivityResult parses the returned "vehicle" JSON into a Truck,
 * shows its number and enables save. If that vehicle's vendor is flagged as deleted, an
 * EditSupplierBottomSheet opens for it. Save passes {"vehicleId": id} to the
 * JourneyEditController, sets TRUCK_CHANGED on the host activity's result and closes;
 * setController must be called first because onViewCreated observes mController.vehicle.
 */
package com.cydaren.app.ui.journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.journey.models.response.VehicleDTO;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.databinding.BottomSheetEditTruckBinding;

import java.util.HashMap;

public class EditTruckBottomSheet extends BaseBottomSheetDialogFragment {
    private BottomSheetEditTruckBinding mBinding;
    /**
     * Identifies the picker's result in onActivityResult; other request codes are ignored.
     */
    private static final int TRUCK_DROP_DOWN_REQUEST_CODE = 1243;
    private Truck vehicle;
    private JourneyEditController mController;

    /**
     * Save needs both isChanged and a vehicle, so it stays disabled until the picker returns OK.
     */
    private boolean isChanged = false;
    private boolean vehicleCreated = false;

    private void changeDoneButtonBackground() {
        mBinding.btnSave.setEnabled(isChanged && null != vehicle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TRUCK_DROP_DOWN_REQUEST_CODE: {
                // Any RESULT_OK sets isChanged, even when no vehicle extra arrives; a cancelled
                // pick changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    isChanged = true;
                    if (data != null) {
                        if (data.getExtras() != null) {
                            final String vehicleString = data.getExtras().getString("vehicle");
                            if (vehicleString != null) {
                                // Mirrors the picker's isNew extra; a missing extra reads as
                                // false.
                                if (data.getExtras().getBoolean("isNew")) {
                                    vehicleCreated = true;
                                } else {
                                    vehicleCreated = false;
                                }
                                vehicle = GsonUtility.getInstance().fromJson(vehicleString, new TypeToken<Truck>(){}.getType());
                            }
                        }
                    }
                    // This also runs when the result carried no vehicle, so a vehicle picked
                    // earlier is shown again and save re-enabled.
                    if (null != vehicle) {
                        isChanged = true;
                        mBinding.etTruckNumber.setText(vehicle.getVehicleNumber());
                        changeDoneButtonBackground();
                        // A vehicle whose vendor was deleted needs a new one, so the supplier
                        // sheet is stacked on the parent fragment manager, with the vehicle's
                        // numeric id passed as text.
                        if (vehicle.isVendorDeleted()) {
                            EditSupplierBottomSheet editSupplierBottomSheet = new EditSupplierBottomSheet();
                            editSupplierBottomSheet.setVehicleId(String.valueOf(vehicle.getId()));
                            editSupplierBottomSheet.show(getParentFragmentManager(), editSupplierBottomSheet.getTag());
                        }
                    }
                }
            }
        }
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
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());
        mBinding.etTruckNumber.setOnClickListener(view12 -> startActivityForResult(new Intent(view12.getContext(), ActivityVehicleSelection.class), TRUCK_DROP_DOWN_REQUEST_CODE));
        // Starts disabled, since isChanged is false until a pick returns.
        changeDoneButtonBackground();
        mBinding.btnSave.setOnClickListener((View.OnClickListener) view13 -> {
            HashMap<String, Object> map = new HashMap<>();
            // Save is only enabled once vehicle is non-null, so its id is available here.
            map.put("vehicleId", vehicle.getId());
            mController.updateVehicleDriver(map);
            // The result is set on the host activity, not on this sheet, so whoever started that
            // activity learns the truck changed.
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(JourneyDetailsActivity.TRUCK_CHANGED, true));
            dismiss();
        });
        // Each value from the controller's vehicle replaces the field text, which can overwrite a
        // number just picked.
        mController.vehicle.observe(getViewLifecycleOwner(), (VehicleDTO vehicleDTO) -> mBinding.etTruckNumber.setText(vehicleDTO.getVehicleNumber()));
    }

    public void setController(JourneyEditController mController) {
        this.mController = mController;
    }
}
