/*
 * Shows a sheet whose number field is preset from truckNumber, with "my truck" checked and the
 * supplier field hidden until the market option is chosen. Tapping the supplier field opens the
 * supplier picker for a result, and the vendor JSON it returns fills vendor. Save validates the
 * input, builds a map body and posts it through create_truck with the spinner showing. On a 200 or
 * 202 status with a truck in the reply, the listener receives the truck and the sheet closes;
 * otherwise the server's message is toasted and the sheet stays open.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectVendor;
import com.cydaren.app.utility.GsonUtility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddTruckTripBinding;

import java.util.HashMap;

/**
 * Quick truck creation: the truck number and whether it is the user's own truck or a market
 * (hired) truck with its supplier. The created truck goes to the listener. truckNumber presets the
 * number; mode is sent along for the server's records.
 */
public class FragmentAddTruckTrip extends BottomSheetDialogFragment {

    /**
     * Request code that onActivityResult matches to tell the supplier picker's result from any
     * other.
     */
    private static final int VENDOR_REQUEST = 645;

    FragmentAddTruckTripBinding binding;
    AddTruckInterFace listener;
    String truckNumber;
    String mode;
    /**
     * Set only by a parsed supplier picker result; createTruck requires it when the market option
     * is checked and sends its id.
     */
    Vendor vendor;

    /**
     * Empty constructor used when Android recreates the sheet: listener, truckNumber and mode are
     * then null, so no number is preset and a created truck reaches no listener.
     */
    public FragmentAddTruckTrip() {
    }

    public FragmentAddTruckTrip(AddTruckInterFace listener, String truckNumber, String mode) {
        this.listener = listener;
        this.truckNumber = truckNumber;
        this.mode = mode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddTruckTripBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.progressBar.setVisibility(View.GONE);
        binding.truckNoEt.setISvehicele();
        if (truckNumber != null) {
            binding.truckNoEt.setText(truckNumber);
        }
        // The group listener reads marketTruckRb rather than checkedId, so the supplier field
        // shows only while the market option is checked.
        binding.myTruckRb.setChecked(true);
        binding.supplierEt.setVisibility(View.GONE);
        binding.myTruckRadioButtonGroup.setOnCheckedChangeListener((group, checkedId) ->
                binding.supplierEt.setVisibility(binding.marketTruckRb.isChecked() ? View.VISIBLE : View.GONE));
        binding.supplierEt.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), ActivitySelectVendor.class), VENDOR_REQUEST));
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> createTruck());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks guard the read: a cancelled picker or a result without extras leaves
        // vendor unchanged.
        if (requestCode == VENDOR_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            vendor = GsonUtility.fromStrToObj(data.getExtras().getString("vendor"), Vendor.class);
            // Only a parsed vendor clears the supplier error and shows its name.
            if (vendor != null) {
                binding.supplierEt.setErrorEnabled(false);
                binding.supplierEt.setText(vendor.getName());
            }
        }
    }

    private void createTruck() {
        // Spaces are removed and letters upper-cased before the length check: "mh 12 ab 1234"
        // becomes "MH12AB1234" (10 characters) and passes, while "ab 1" becomes "AB1" (3) and is
        // rejected.
        String number = binding.truckNoEt.getText().replace(" ", "").toUpperCase();
        boolean hired = binding.marketTruckRb.isChecked();
        if (number.length() < 4) {
            binding.truckNoEt.setErrorEnabled(true);
            binding.truckNoEt.setError("Please enter truck number");
            return;
        }
        // vendor is checked only for hired trucks. A supplier picked earlier is ignored once "my
        // truck" is checked again, because vendorId is then sent as 0.
        if (hired && vendor == null) {
            binding.supplierEt.setErrorEnabled(true);
            binding.supplierEt.setError("Please select supplier");
            return;
        }
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(getContext());
        HashMap<String, Object> body = new HashMap<>();
        // fleetOwnerId comes from shared preferences, with 0 when the key is unset.
        body.put("fleetOwnerId", prefs.getValue("FLEET_OWNER_ID", 0));
        body.put("vehicleNumber", number);
        body.put("ownershipType", hired ? "HIRED" : "SELF");
        body.put("vendorId", hired ? vendor.getId() : 0);
        body.put("vehicleDocuments", new String[]{});
        // mode is added only when one was given, so a recreated sheet sends no mode key.
        if (mode != null) {
            body.put("mode", mode);
        }
        // The spinner shown here is hidden again in both callbacks below.
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(prefs).create_truck(body).enqueue(new RetroCustumCallBack<CreateTruckResponse>(getContext(), true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTruckResponse response) {
                // The reply can arrive after the sheet has left its activity; isAdded stops the UI
                // work and the listener call in that case.
                if (!isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // Both 200 and 202 count as success, but only with a non-null truck in the reply.
                // Any other result shows the server's message and keeps the sheet open so the user
                // can save again.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    if (listener != null) {
                        listener.onSelect(response.getResponse());
                    }
                    dismiss();
                } else {
                    BaseUtitlity.showToast(getContext(), response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                // With no body in the reply there is nothing to hand on, so only the spinner is
                // hidden and the sheet stays open.
                if (isAdded()) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
