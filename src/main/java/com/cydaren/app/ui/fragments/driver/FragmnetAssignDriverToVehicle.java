/*
 * Shows a bottom sheet for a journey where the user picks a driver from a contacts screen and
 * assigns that driver to the journey. The journey and an update listener come in through the
 * two-argument constructor, and onViewCreated shows the journey vehicle's number and wires the
 * close, driver and save clicks. The picker is launched with request code 443, and its JSON result
 * is parsed into selectedDriver and selectedDriverId. On save, updateVehicle either sends the
 * driver id to the server for a journey that has an id, or sets the driver only on the in-memory
 * journey when it has none. Both paths end by handing the journey to the listener and closing, and
 * the attached flag guards view work done from network callbacks.
 */
package com.cydaren.app.ui.fragments.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.journey.OnJourneyUpdateComplete;
import com.cydaren.app.ui.journey.models.response.DriverDTO;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;
import java.util.HashMap;

import javax.annotation.Nullable;

import retrofit2.Call;

public class FragmnetAssignDriverToVehicle extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.truck_number_tv)
    TextView truckNumberTv;
    @BindView(R.id.truck_last_number_tv)
    TextView truckLastNumberTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.driver_et)
    CustomDropDownNew driverEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * Last driver parsed from a picker result; its id and name later fill the DriverDTO set on the
     * journey.
     */
    Driver selectedDriver;
    /**
     * Stays null until a driver is picked; the save button will not proceed while it is null.
     */
    String selectedDriverId;
    Context hostContext;
    /**
     * True from onCreateView until onDestroy; network callbacks check it before touching views or
     * dismissing.
     */
    boolean attached;
    SharedPrefUtils sharedPrefs;
    boolean isLoading = false;
    /**
     * Set only by the two-argument constructor, so a sheet built through the empty constructor
     * closes in onViewCreated.
     */
    Journey journey;
    BaseActivity baseActivity;
    /**
     * Receives the same journey object once a driver has been attached to it.
     */
    OnJourneyUpdateComplete journeyUpdateListener;

    public FragmnetAssignDriverToVehicle() {

    }

    /**
     * Called from onStart. It makes the sheet wrap its content over a transparent backdrop and
     * sets the peek height to the content's full measured height, so the form shows without
     * dragging.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the height is read after the next layout pass, when the view has been
        // measured.
        view.post(() -> {
            // This cast holds only while the view sits inside the standard bottom-sheet dialog,
            // whose parent carries a BottomSheetBehavior.
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    public FragmnetAssignDriverToVehicle(Journey journey, OnJourneyUpdateComplete journeyUpdateListener) {
        this.journey = journey;
        this.journeyUpdateListener = journeyUpdateListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when the driver field opens the picker.
        if (requestCode == 443) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    // The picker returns the driver as JSON under the key driver; a missing extra
                    // keeps any earlier pick.
                    String driver = data.getExtras().getString("driver");
                    if (driver != null) {
                        Gson gson = GsonUtility.getInstance();
                        Type Type = new TypeToken<Driver>() {
                        }.getType();
                        selectedDriver = gson.fromJson(driver, Type);
                    }
                }

                if (selectedDriver != null) {
                    driverEt.setText(selectedDriver.getName());
                    driverEt.setErrorEnabled(false);
                    selectedDriverId = selectedDriver.getId();
                }

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the dialog exists so that the custom bottom-sheet theme is used.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.fragment_add_driver_to_vehicle, null);
        // Binds the @BindView fields through the generated binding class; view fields are null
        // before this.
        ButterKnife.bind(this, contentView);
        hostContext = getActivity();
        // The host must extend BaseActivity, or this cast throws a ClassCastException.
        baseActivity = ((BaseActivity) hostContext);
        attached = true;
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        attached = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (journey == null) {
            dismiss();
            return;
        }
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        // The journey must carry a vehicle, because its number is read here without a null check.
        Utils.setVehicleNumber(journey.getVehicle().getVehicleNumber(), truckNumberTv, truckLastNumberTv);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        driverEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's result returns to onActivityResult under request code 443.
                startActivityForResult(new Intent(hostContext, ActivitySelectDriverFromContacts.class), 443);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picked driver, nothing is saved: the field switches to an error state
                // and shows the prompt as its text.
                if (selectedDriverId != null) {
                    updateVehicle();
                } else {
                    driverEt.setErrorEnabled(true);
                    driverEt.setText("Please select driver");
                }

            }
        });
    }


    /**
     * Requires a picked driver, which the save click ensures by checking selectedDriverId first.
     */
    public void updateVehicle() {
        // A journey without an id gets no network call; the driver is only set on the in-memory
        // journey, which is passed to the listener.
        if (journey.getId() != null) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                HashMap<String, Object> params = new HashMap<>();
                params.put("driverId", selectedDriverId);
                // Sends the journey id and a map holding only driverId; the progress bar stays
                // visible until a callback hides it.
                Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).updateVehicleDriver(journey.getId(),params);
                // The failure, empty-200 and non-200 callbacks each hide progress and enable save
                // only while attached, so a closed sheet is left alone.
                call.enqueue(new RetroCustumCallBack<GeneralResponse>(hostContext, false, true, "", "") {
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (attached) {
                            progressBar.setVisibility(View.GONE);
                            btnSave.setEnabled(true);
                        }
                    }

                    @Override
                    public void onSuccessStatus200Null() {
                        if (attached) {
                            progressBar.setVisibility(View.GONE);
                            btnSave.setEnabled(true);
                        }
                    }

                    @Override
                    public void onSuccessStatusNon200(int code, String message) {
                        super.onSuccessStatusNon200(code, message);
                        if (attached) {
                            progressBar.setVisibility(View.GONE);
                            btnSave.setEnabled(true);
                        }

                    }

                    @Override
                    public void onSuccessStatus200(GeneralResponse response) {
                        if (attached) {
                            try {
                                // The reply's own status must be 200 or 202 to count as success;
                                // any other code shows the server message as a toast and keeps the
                                // sheet open.
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    progressBar.setVisibility(View.GONE);
                                    DriverDTO driverdto=new DriverDTO();
                                    // The picked driver's string id is converted with
                                    // Long.parseLong, so "42" becomes 42L, and the DTO carries
                                    // only that id and the name.
                                    driverdto.setDriverId(Long.parseLong(selectedDriver.getId()));
                                    driverdto.setDriverName(selectedDriver.getName());
                                    journey.setDriver(driverdto);
                                    // The listener receives the same journey instance, now
                                    // carrying the new driver.
                                    journeyUpdateListener.journeyUpdated(journey);
                                    if (attached) {
                                        dismiss();
                                    }
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    if (attached) {
                                        progressBar.setVisibility(View.GONE);
                                        btnSave.setEnabled(true);
                                    }
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());

                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                });

            } catch (Exception e) {

            }
        } else {
            // Builds the same id-and-name DTO as the server success path, with no request made.
            DriverDTO driverdto=new DriverDTO();
            driverdto.setDriverId(Long.parseLong(selectedDriver.getId()));
            driverdto.setDriverName(selectedDriver.getName());
            journey.setDriver(driverdto);
            journeyUpdateListener.journeyUpdated(journey);
            if (attached) {
                dismiss();
            }
        }
    }

}
