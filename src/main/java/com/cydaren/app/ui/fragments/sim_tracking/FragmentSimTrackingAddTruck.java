/*
 * Shows a bottom sheet where the user types a vehicle number and picks a driver, then registers
 * the truck for SIM tracking on the server. Typing in the number field and returning from the
 * driver picker both rerun changeDoneButton, which enables save only when the text fully matches
 * vehicleRegexPattern and a driver is set. Save calls createTruck, which posts the request to one
 * of two endpoints. On a 200 or 202 status in the body, it passes the created truck, with the
 * driver's id, name and number filled in, to the listener and closes the sheet. The isActive flag
 * is cleared on dismiss and destroy, and late network replies check it before touching the
 * binding.
 */
package com.cydaren.app.ui.fragments.sim_tracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriver;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSimTrackingAddTruckBinding;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;

public class FragmentSimTrackingAddTruck extends BottomSheetDialogFragment {
    /**
     * View binding made in onCreateView and set to null in onDestroyView; callbacks that may
     * arrive late check isActive before using it.
     */
    FragmentSimTrackingAddTruckBinding binding;
    Context context;
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Stays null until the driver picker returns one; a later cancelled pick keeps the previous
     * choice.
     */
    Driver driver;
    /**
     * Cleared by onDismiss and onDestroy; each network callback checks it before using binding or
     * calling the listener.
     */
    boolean isActive = true;
    /**
     * This pattern is the starting value. onViewCreated replaces it with the "vehicleRegex"
     * preference when one is stored, so validation uses whatever pattern is stored there.
     */
    Pattern vehicleRegexPattern = Pattern.compile("^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[ -]?[0-9]{4}$");

    /**
     * Leaves listener null; createTruck checks for that, so the truck is still created but no
     * caller is told.
     */
    public FragmentSimTrackingAddTruck() {
    }

    /**
     * Mirrors checkDoneButton on the save button: enabled with the colorSecondary tint, or
     * disabled with the grey color_e2e2e2 tint. Runs at the end of onViewCreated, after each text
     * change and after a driver is picked.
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
        // matches() needs the whole text to fit the pattern. With the starting pattern, MH12AB1234
        // passes as MH for the two letters, 12 for the digits, A and B for the optional letters,
        // then 1234; MH12AB123 fails for lack of a fourth final digit.
        if (vehicleRegexPattern.matcher(binding.truckNoEt.getText()).matches() && driver != null) {
            return true;
        }
        return false;
    }


    boolean  simpleFlag = false;
    private void createTruck() {
        try {
            // Exceptions thrown while building or enqueuing the request are caught at the end of
            // this method and ignored.
            Utils.hideSoftKeyboard(context);
            HashMap<String, Object> body = new HashMap<>();
            // Both number keys carry the same uppercased text. The save button is enabled only
            // once checkDoneButton has seen a driver, so driver is set when this runs from a
            // click.
            body.put("vehicleNumber", binding.truckNoEt.getText().toUpperCase());
            body.put("truckNumber", binding.truckNoEt.getText().toUpperCase());
            // Sent as an empty array; the driver id goes both as a flat driverId and nested as
            // driver.id below.
            body.put("vehicleDocuments", new String[]{});
            body.put("driverId", driver.getId());
            body.put("ownershipType", "SELF");
            body.put("simTracking", true);
            // Fleet owner id from preferences, 0 when none is stored.
            body.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            HashMap<String, Object> driverIdBody = new HashMap<>();
            driverIdBody.put("id", driver.getId());
            body.put("driver", driverIdBody);
            binding.progressBar.setVisibility(View.VISIBLE);

            // Users for whom Utils.isSimpleKhataUser is true go to simple_truck_create; all others
            // go to create_truck, with the same body.
            Call<CreateTruckResponse> create = Utils.isSimpleKhataUser(context) ? RetrofitWebConnector.getConnector(sharedPrefUtils).simple_truck_create(body)
                    : RetrofitWebConnector.getConnector(sharedPrefUtils).create_truck(body);

            // Each override hides the progress bar only while isActive holds, since binding may
            // already be null once the sheet has gone.
            create.enqueue(new RetroCustumCallBack<CreateTruckResponse>(context, false, true, "", "") {
                @Override

                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                // Unlike the other failure paths, this one does not call super, so it only hides
                // the progress bar.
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
                        // The HTTP call itself succeeded, but the outcome is decided by the status
                        // code inside the body: 200 or 202 counts as created.
                        if (reposnse.getStatus().getCode() == 200 || reposnse.getStatus().getCode() == 202) {
                            // The created truck gets the picked driver's id, name and number
                            // before it reaches the listener.
                            reposnse.getResponse().setDriverId(driver.getId());
                            reposnse.getResponse().setDriverName(driver.getName());
                            reposnse.getResponse().setDriverNumber(driver.getMobileNumber());
                            if (listener != null) {
                                listener.onSelect(reposnse.getResponse());
                            }
                            // isVisible keeps dismiss from running on a sheet that is no longer
                            // shown.
                            if (isVisible()) {
                                dismiss();
                            }
                        } else {
                            // Any other body status shows its message as a toast and is handed to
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
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires; results come back through onDriverResult.
     */
    private ActivityResultLauncher<Intent> pickDriver = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onDriverResult(result));

    private void onDriverResult(ActivityResult result) {
        // Only an OK result carrying a driver extra counts; a cancelled or empty result leaves
        // driver and the field unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null && result.getData().getExtras().containsKey("driver")) {
            String jsonString = result.getData().getExtras().getString("driver");
            // The driver extra is a JSON string that Gson turns back into a Driver.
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
     * Runs on every onStart once the dialog exists: it makes the sheet wrap its content, clears
     * the container background and then sets the peek height.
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
                // A peek height equal to the content's measured height lets the collapsed sheet
                // show all of it.
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Constructor used by callers; the listener receives the created truck.
     */
    public FragmentSimTrackingAddTruck(AddTruckInterFace listener) {
        this.listener = listener;
    }

    /**
     * The style is set here, before the dialog is built, so the custom bottom-sheet theme applies
     * to it.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Receives the created truck once the server accepts it; may be null.
     */
    AddTruckInterFace listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = FragmentSimTrackingAddTruckBinding.inflate(layoutInflater, viewGroup, false);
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
        // The host activity must be a BaseActivity, or this cast throws.
        baseActivity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // With no stored value the starting pattern stays. An invalid stored pattern makes
        // Pattern.compile throw here.
        vehicleRegexPattern = Pattern.compile(sharedPrefUtils.getValue("vehicleRegex", vehicleRegexPattern.pattern()));
        // The AllCaps filter turns typed letters into capitals, so input can match a capital-only
        // pattern such as the starting one.
        binding.truckNoEt.inputEt.setAllCaps(true);
        binding.truckNoEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.truckNoEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.truckNoEt.setISvehicele();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                createTruck();

            }
        });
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
                // The mode extra tells the picker it is serving SIM tracking.
                extras.putString("mode", "sim_tracking");
                intent.putExtras(extras);
                pickDriver.launch(intent);

            }
        });
        binding.truckNoEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButton();
                binding.errorVehicleTv.setVisibility(View.GONE);
                // The error text is hidden on every change and shown again only when the trimmed
                // text is longer than nine characters and still fails the pattern. MH12AB12345 (11
                // characters) shows it. A short partial entry such as MH12 does not, though save
                // stays disabled.
                if (text.toString().trim().trim().length() > 9) {
                    if (!vehicleRegexPattern.matcher(binding.truckNoEt.getText()).matches()) {
                        binding.errorVehicleTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Sets the starting state: with no driver yet, save begins disabled.
        changeDoneButton();
        // Inside ActivityVehicleSelection the save button reads add_truck instead of its layout
        // text.
        if(baseActivity instanceof ActivityVehicleSelection) {
            binding.btnSave.setText(R.string.add_truck);
        }
    }


}
