/*
 * Lets the user pick a vendor for a vehicle and saves that choice to the server. Tapping the
 * vehicle-number field opens ActivitySelectVendor. The vendor comes back as JSON under the
 * "vendor" extra, is parsed into mVendor, shown in the field, and enables save. Saving sends
 * {"vendorId": id} through update_truck for the id given by setVehicleId, with the button disabled
 * and a progress bar shown until the call ends. The sheet closes when the body's status code is
 * 200 or 202 and otherwise shows the server message.
 */
package com.cydaren.app.ui.journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.ActivitySelectVendor;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetEditTruckBinding;

import java.util.HashMap;

import retrofit2.Call;

public class EditSupplierBottomSheet extends BaseBottomSheetDialogFragment {
    private BottomSheetEditTruckBinding mBinding;
    private Vendor mVendor;

    private FullTruckload mApplication;
    private String vehicleId;

    /**
     * Registered while the fragment is being constructed, which the activity-result API requires
     * to happen before the fragment is created. Results other than RESULT_OK, or with no data,
     * leave the current vendor untouched.
     */
    private final ActivityResultLauncher<Intent> pickVendor = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            final String vendorString = result.getData().getExtras().getString("vendor");
            if (vendorString != null) {
                // If the JSON parses to null, mVendor becomes null, the field keeps its old text,
                // and changeDoneButtonBackground below disables save.
                mVendor = GsonUtility.getInstance().fromJson(vendorString, new TypeToken<Vendor>() {
                }.getType());
                if (mVendor != null) {
                    mBinding.etTruckNumber.setText(mVendor.getName());
                }
                changeDoneButtonBackground();
            }
        }
    });

    private void addSupplier() {
        FullTruckload application = (FullTruckload) getContext().getApplicationContext();
        // The request is built on the app executor, so every view change in this block and in the
        // callbacks is posted through mApplication.uiHandler instead of touching the views
        // directly.
        application.getAppExecutor().execute(() -> {

            // Disabling save stops a second tap from sending a duplicate update while the first is
            // still pending.
            mApplication.uiHandler.post(() -> {
                mBinding.btnSave.setEnabled(false);
                mBinding.progressBar4.setVisibility(View.VISIBLE);
            });
            HashMap<String, Object> map = new HashMap<>();
            // The body carries only the vendor id; the vehicle is named by the separate vehicleId
            // argument to update_truck.
            map.put("vendorId", mVendor.getId());

            mApplication.getAPIService().update_truck(map, vehicleId).enqueue(new RetroCustumCallBack<CreateTruckResponse>(getContext(), false, false, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    // Re-enabling the button after a failure lets the user retry without reopening
                    // the sheet.
                    super.onFailure(call, t);
                    mApplication.uiHandler.post(() -> {
                        mBinding.btnSave.setEnabled(true);
                        mBinding.progressBar4.setVisibility(View.GONE);
                    });

                }

                @Override
                protected void onSuccessStatus200Null() {
                    mApplication.uiHandler.post(() -> {
                        mBinding.btnSave.setEnabled(true);
                        mBinding.progressBar4.setVisibility(View.GONE);
                    });
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse createTruckResponse) {
                    mApplication.uiHandler.post(() -> {
                        mBinding.btnSave.setEnabled(true);
                        mBinding.progressBar4.setVisibility(View.GONE);
                    });
                    // This checks the status code inside the response body, not the HTTP code. A
                    // body code of 200 or 202 closes the sheet; any other code, for example 400,
                    // shows its message as a toast and keeps the sheet open for another try.
                    if(createTruckResponse.getStatus().getCode() == 200 || createTruckResponse.getStatus().getCode() == 202) {
                        dismiss();
                    } else {
                        BaseUtitlity.showToast(getContext(), createTruckResponse.getStatus().getMessage());
                    }
                }
            });
        });
    }

    private void changeDoneButtonBackground() {
        // Save is enabled exactly when a vendor is held, so a failed parse disables it again.
        mBinding.btnSave.setEnabled(null != mVendor);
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
        // addSupplier's callbacks read mApplication, so it must be set here before save can be
        // tapped.
        mApplication = (FullTruckload)getContext().getApplicationContext();
        // The layout is the one the truck sheet uses, so the title and hint are switched to the
        // vendor wording.
        mBinding.tvTitle.setText(R.string.add_vendor);
        mBinding.etTruckNumber.setHinText(R.string.add_vendor);
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());

        mBinding.etTruckNumber.setOnClickListener(view12 -> {
            Intent intent = new Intent(getContext(), ActivitySelectVendor.class);
            pickVendor.launch(intent);
        });
        mBinding.btnSave.setOnClickListener(view13 -> addSupplier());
        // Fills the field if mVendor was already set before this view was created.
        if (null != mVendor) {
            mBinding.etTruckNumber.setText(mVendor.getName());
        }
    }

    /**
     * The id is only read when saving, so it must be set before the user taps save.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
