/*
 * Shows a bottom sheet for assigning or changing the driver of an existing truck that the caller
 * passes in. onViewCreated shows the truck's number and prefills the driver field from the truck's
 * driver id and name. The user can pick another driver through ActivitySelectDriver. Save hands
 * the truck to the listener at once when the driver id is unchanged. Otherwise UpdateTruck sends
 * only the new driverId; on a 200 or 202 status in the body it copies the driver's id, name and
 * number into the same Truck object, logs an analytics event, passes the truck to the listener and
 * closes. With showWarning set, the sheet becomes a change-driver form with a warning banner and a
 * confirm button, and logs that the form was opened.
 */
package com.cydaren.app.ui.fragments.sim_tracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriver;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSimTrackingCreateBinding;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentSimTrackingCreate extends BottomSheetDialogFragment {
    /**
     * View binding made in onCreateView and set to null in onDestroyView; late callbacks check
     * isActive before using it.
     */
    FragmentSimTrackingCreateBinding binding;
    Context context;
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Set either from the truck's existing driver in onViewCreated, holding only the id, or from
     * the picker result with full details.
     */
    Driver driver;
    /**
     * Cleared by onDismiss and onDestroy; UpdateTruck's callbacks check it before using binding or
     * the listener.
     */
    boolean isActive = true;
    boolean driverChanged = false;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * and truck were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentSimTrackingCreate() {
    }


    /**
     * The body holds only driverId; the truck id, turned into a string, is passed as a separate
     * argument that picks the truck to update. Save is enabled only when checkDoneButton sees a
     * driver, so driver is set here.
     */
    private void UpdateTruck() {
        try {
            Utils.hideSoftKeyboard(context);
            HashMap<String, Object> body = new HashMap<>();
            body.put("driverId", driver.getId());
            binding.progressBar.setVisibility(View.VISIBLE);

            // Same endpoint split as for creation: Utils.isSimpleKhataUser selects
            // simple_truck_update, and everyone else gets update_truck.
            Call<CreateTruckResponse> create = Utils.isSimpleKhataUser(context) ? RetrofitWebConnector.getConnector(sharedPrefUtils).simple_truck_update(body, truck.getId() + "")
                    : RetrofitWebConnector.getConnector(sharedPrefUtils).update_truck(body, truck.getId() + "");

            create.enqueue(new RetroCustumCallBack<CreateTruckResponse>(context, false, true, "", "") {
                @Override

                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                // Does not call super, so only the progress bar is hidden.
                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse reposnse) {
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                        // The body's status code decides success: 200 or 202 means the driver was
                        // changed.
                        if (reposnse.getStatus().getCode() == 200 || reposnse.getStatus().getCode() == 202) {

                            // These setters change the very Truck object the caller passed into
                            // the constructor, so the caller's reference already carries the new
                            // driver when onSelect runs.
                            truck.setDriverId(driver.getId());
                            truck.setDriverName(driver.getName());
                            truck.setDriverNumber(driver.getMobileNumber());

                            // The event is built after the fields above are updated, so it reports
                            // the new driver. Any JSON or tracking exception is dropped, so the
                            // listener is still called.
                            try {
                                JSONObject jsonObject = new JSONObject();
                            jsonObject.put("vehicle_id", truck.getId());
                                jsonObject.put("driver_id", truck.getDriverId());
                                jsonObject.put("driver_name", truck.getDriverName());
                                jsonObject.put("driver_number", truck.getDriverNumber());
                                jsonObject.put("vehicle_number", truck.getVehicleNumber());
                                Utils.trackEvent(context, "SIM tracking - Driver changed", jsonObject);
                            } catch (Exception e) {

                            }
                            listener.onSelect(truck);
                            if (isVisible()) {
                                dismiss();
                            }
                        } else {
                            // Other body statuses show their message as a toast and go to
                            // Utils.checkStatusObject.
                            BaseUtitlity.showToast(context, reposnse.getStatus().getMessage());
                            Utils.checkStatusObject(context, reposnse.getStatus());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Enables save with the colorSecondary tint when checkDoneButton passes, otherwise disables it
     * with the grey tint.
     */
    private void changeDoneButton() {
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));


        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e2e2e2)));


        }
    }

    private boolean checkDoneButton() {

        // No vehicle number is checked here: any driver, prefilled or picked, enables save.
        if (driver != null) {
            return true;
        }
        return false;
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires.
     */
    private ActivityResultLauncher<Intent> pickDriver = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onDriverResult(result));

    private void onDriverResult(ActivityResult result) {
        // Only an OK result carrying a driver extra replaces driver; a cancel keeps the previous
        // or prefilled one.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null && result.getData().getExtras().containsKey("driver")) {
            String jsonString = result.getData().getExtras().getString("driver");
            // Gson rebuilds the Driver from the JSON string, giving it the name and mobile number
            // that UpdateTruck later copies into the truck.
            driver = GsonUtility.getInstance().fromJson(jsonString, new TypeToken<Driver>() {
            }.getType());
            binding.driverNameEt.setText(driver.getName());
            changeDoneButton();
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();

    }

    /**
     * Called on each onStart once the dialog exists: it sets the sheet to wrap its content, clears
     * the container background, then sets the peek height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Expand the sheet fully once the content has been measured
        view.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                // A peek height equal to the measured content height lets the collapsed sheet show
                // all of it.
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The listener, the truck and showWarning are set only through this constructor. A
     * system-recreated instance leaves them null or false, and closes in onCreate.
     */
    public FragmentSimTrackingCreate(AddTruckInterFace listener, Truck truck, boolean showWarning) {
        this.listener = listener;
        this.truck = truck;
        this.showWarning = showWarning;
    }

    /**
     * The caller's Truck: read for its id, number and current driver, and updated in place after a
     * successful change.
     */
    Truck truck;
    /**
     * When true, the sheet shows as a change-driver form with a warning banner.
     */
    boolean showWarning;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The style is set before the dialog is built so the custom bottom-sheet theme applies.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (listener == null) {
            dismiss();
        }
    }

    /**
     * Receives the truck after save, whether or not its driver changed.
     */
    AddTruckInterFace listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = FragmentSimTrackingCreateBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        context = getContext();
        // The host must be a BaseActivity, or this cast throws.
        baseActivity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVisible()) {
                    dismiss();
                }
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same driver as before: no update call needed
                if (truck.getDriverId() != null && truck.getDriverId() == driver.getId()) {
                    listener.onSelect(truck);
                    if (isVisible()) {
                        dismiss();
                    }
                } else {
                    // A different driver, or a truck that had no driver id, goes through
                    // UpdateTruck.
                    UpdateTruck();
                }
            }
        });
        // The form event records the truck's current driver, taken before any new one is picked.
        if (showWarning) {
            binding.warningLayout.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the bold, coloured spans inside the warning text.
            binding.warningMessage.setText(Html.fromHtml("Changing the Driver here will change the Driver for both <b><font color='#0b1323'>SIM Tracking</font></b> and <b><font color='#0b1323'>Diesel Card</font></b> for this Truck"));
            binding.titleTv.setText(context.getResources().getString(R.string.change_driver));
            binding.btnSave.setText(context.getResources().getString(R.string.confirm));
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vehicle_id", truck.getId());
                jsonObject.put("driver_id", truck.getDriverId());
                jsonObject.put("driver_name", truck.getDriverName());
                jsonObject.put("driver_number", truck.getDriverNumber());
                jsonObject.put("vehicle_number", truck.getVehicleNumber());
                Utils.trackEvent(context, "SIM tracking - Change Driver form", jsonObject);
            } catch (Exception e) {

            }
        }
        // Shows the truck's vehicle number through Utils.setTruckNumber.
        Utils.setTruckNumber(truck.getVehicleNumber(), binding.truckNumberTv);
        // Replaces the close listener set above with one that does the same.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVisible()) {
                    dismiss();
                }
            }
        });
        binding.driverNameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Bundle extras = new Bundle();
                Intent intent = new Intent(context, ActivitySelectDriver.class);
                // Same picker and mode extra as the add-truck sheet.
                extras.putString("mode", "sim_tracking");
                intent.putExtras(extras);
                pickDriver.launch(intent);

            }
        });

        // A truck that already has a driver prefills it: driver gets only the id, and the field
        // shows the name stored on the truck. That id lets save skip the update when the user
        // keeps this driver.
        if (truck.getDriverId() != null) {
            driver = new Driver();
            driver.setId(truck.getDriverId());
            binding.driverNameEt.setText(truck.getDriverName());
        }

        // Enables save at once when a driver was prefilled; otherwise it stays disabled until one
        // is picked.
        changeDoneButton();
    }
}
