/*
 * Collects a truck type, a capacity and an optional body length in a bottom sheet, and passes them
 * to the hosting InputFormActivity on save. The host supplies earlier values and the list of types
 * through the setters. onViewCreated then pre-selects the matching type in a four-column
 * TruckTypesAdapter grid and prefills both fields. checkDoneButton runs after every capacity edit
 * and type pick. It styles the save button as active and wires it to save only when capacity is
 * above zero and a type is chosen; otherwise the same button shows the validation messages.
 */
package com.cydaren.app.ui.postTruck.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.postTruck.InputFormActivity;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.DecimalDigitsFilter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetTruckDetailsPostTruckBinding;

import java.util.ArrayList;

public class TruckDetailsBottomSheet extends BaseBottomSheetDialogFragment {
    private BottomSheetTruckDetailsPostTruckBinding mBinding;
    private InputFormActivity parentActivity;
    private String capacity;
    private String bodyLength;
    private ArrayList<VehicleTypeModel> truckTypes;
    private VehicleTypeModel truckType;
    private TruckTypesAdapter vehicleTypesAdapter;

    /**
     * Swaps the click listener along with the colors, so tapping the greyed button reports what is
     * missing instead of saving.
     */
    private void checkDoneButton() {
        if (Utils.convertStingToFloat(mBinding.etCapacity.getText()) > 0
                && truckType != null) {
            mBinding.btnSave.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSecondary));
            mBinding.btnSave.setTextColor(Color.WHITE);
            mBinding.btnSave.setOnClickListener(v -> save());
        } else {
            mBinding.btnSave.setBackgroundColor(Color.parseColor("#e5e5e5"));
            mBinding.btnSave.setTextColor(Color.parseColor("#858991"));
            mBinding.btnSave.setOnClickListener(v -> displayValidationMessages());
        }
    }

    private void displayValidationMessages() {
        // Only capacity and truck type are validated; body length is optional and never flagged.
        if (Utils.convertStingToFloat(mBinding.etCapacity.getText()) == 0) {
            mBinding.etCapacity.setError(R.string.validation_truck_capacity_post_truck);
        }
        if (truckType == null) {
            mBinding.tvTruckValidation.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        // parentActivity is set only when the sheet attaches to an InputFormActivity; under any
        // other host, save does nothing and the sheet stays open.
        if (parentActivity == null) {
            return;
        }
        parentActivity.setTruckDetails(truckType,
                Utils.convertStingToFloat(mBinding.etCapacity.getText()),
                Utils.convertStingToFloat(mBinding.etBodyLength.getText()));
        dismiss();
    }

    private void setDecimalInputs() {
        // Both fields get the same decimal filter; setFilters replaces any filters already on the
        // inner edit texts.
        mBinding.etCapacity.inputEt.setFilters(new InputFilter[]{
                new DecimalDigitsFilter(5,1)
        });

        mBinding.etBodyLength.inputEt.setFilters(new InputFilter[]{
                new DecimalDigitsFilter(5,1)
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof InputFormActivity) {
            parentActivity = (InputFormActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetTruckDetailsPostTruckBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setDecimalInputs();

        // Without a types list the grid gets no adapter, so no type can be picked and save stays
        // inactive unless truckType was preset.
        if(truckTypes != null) {
            vehicleTypesAdapter = new TruckTypesAdapter(this, truckTypes);
            if (truckType != null) {
                // Matches the preset type by display text rather than by object identity, so an
                // equal entry from a freshly loaded list is still highlighted; setSelectedIndex
                // does not call back into selectTruckType, and truckType already holds the preset.
                vehicleTypesAdapter.setSelectedIndex(CollectionUtils.findIndex(truckTypes,
                        m -> m.getDisplay().equals(truckType.getDisplay())));
            }
            mBinding.rvTypes.setLayoutManager(new GridLayoutManager(parentActivity, 4));
            mBinding.rvTypes.setAdapter(vehicleTypesAdapter);
        }

        mBinding.closeButton.setOnClickListener(v-> {
            dismiss();
        });

        // Clears a capacity error as soon as the user edits the field, then re-evaluates the save
        // button.
        mBinding.etCapacity.setOnTextChangeInterface(s -> {
            mBinding.etCapacity.setErrorEnabled(false);
            checkDoneButton();
        });

        mBinding.etBodyLength.setOnClickListener(v-> scrollAllView());
        mBinding.etCapacity.setOnClickListener(v-> scrollAllView());
        // The keyboard action on capacity moves focus to body length and returns true to consume
        // the event.
        mBinding.etCapacity.setOnEditorActionListener((v,b,e) -> {
            mBinding.etBodyLength.requestFocusM();
            return true;
        });

        // Only positive values are prefilled, so a stored "0" leaves the field empty for the user
        // to fill.
        if (capacity != null && Utils.convertStingToFloat(capacity) > 0) {
            mBinding.etCapacity.setText(capacity);
        }

        if (bodyLength != null && Utils.convertStingToFloat(bodyLength) > 0) {
            mBinding.etBodyLength.setText(bodyLength);
        }

        // Sets the initial button state from the prefilled capacity and preset type.
        checkDoneButton();
    }

    /**
     * Called by TruckTypesAdapter when a grid cell is tapped; hides the missing-type warning and
     * may activate save.
     */
    public void selectTruckType(VehicleTypeModel model) {
        truckType = model;
        mBinding.tvTruckValidation.setVisibility(View.GONE);
        checkDoneButton();
    }

    /**
     * The string setters only store values that onViewCreated applies, so they show in the fields
     * only when called before the view is created.
     */
    public void setBodyLength(String bodyLength) {
        this.bodyLength = bodyLength;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setTruckType(VehicleTypeModel truckType) {
        this.truckType = truckType;
    }

    public void setTruckTypes(
            ArrayList<VehicleTypeModel> truckTypes) {
        this.truckTypes = truckTypes;
    }
}
