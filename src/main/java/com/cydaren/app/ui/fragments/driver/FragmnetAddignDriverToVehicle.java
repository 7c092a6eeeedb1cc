/*
 * Shows a bottom sheet for one truck where the user picks a driver from a separate contacts screen
 * and saves that driver onto the truck through a network update. The truck and a result listener
 * come in through the two-argument constructor. onViewCreated fills in the truck number and body
 * type and wires the close, driver and save clicks. Picking a driver launches a selection activity
 * with request code 443, and onActivityResult parses the returned JSON into selectedDriver and
 * selectedDriverId. Save calls updateVehicle; on a 200 or 202 status it sets a refresh preference,
 * hands the reply to the listener and closes the sheet, while the attached flag guards every view
 * touch from network callbacks.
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
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;
import java.util.HashMap;

import javax.annotation.Nullable;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmnetAddignDriverToVehicle extends BottomSheetDialogFragment {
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
     * Last driver parsed from a picker result; it is kept across picks, so a result without a
     * driver extra leaves the previous choice in place.
     */
    Driver selectedDriver;
    /**
     * Id sent to the server; it stays null until a picked driver is parsed, and the save button
     * will not submit while it is null.
     */
    String selectedDriverId;
    /**
     * Host activity captured in onCreateView, used for the shared preferences, the picker intent
     * and the network callback.
     */
    Context hostContext;
    /**
     * True from onCreateView until onDestroy; network callbacks check it before touching views or
     * dismissing, since a reply can arrive after the sheet is gone.
     */
    boolean attached;
    SharedPrefUtils sharedPrefs;
    boolean isLoading = false;
    Truck truck;
    BaseActivity baseActivity;
    /**
     * Receives the reply payload after a successful save.
     */
    AddTruckInterFace truckSelectListener;

    public FragmnetAddignDriverToVehicle() {

    }

    /**
     * Called from onStart, once both the dialog and the view exist. It makes the sheet wrap its
     * content over a transparent backdrop and sets the peek height to the content's full measured
     * height, so the whole form shows without dragging.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The Material bottom-sheet container inside the dialog; its height is forced to wrap
        // content.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the height is read after the next layout pass, when the view has been
        // measured.
        view.post(() -> {
            // The behavior hangs off the sheet parent's CoordinatorLayout params, so this cast
            // holds only while the view sits inside the standard bottom-sheet dialog layout.
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    /**
     * The truck and listener live only in fields, not in arguments, so a fragment rebuilt by the
     * system through the empty constructor has a null truck and closes in onViewCreated.
     */
    public FragmnetAddignDriverToVehicle(Truck truck, AddTruckInterFace truckSelectListener) {
        this.truck = truck;
        this.truckSelectListener = truckSelectListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 443 is the request code used by the driver field's click, so only the picker's result is
        // handled here.
        if (requestCode == 443) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    // The picker returns the driver as a JSON string under the key driver, which
                    // is parsed with the shared Gson instance.
                    String driver = data.getExtras().getString("driver");
                    if (driver != null) {
                        Gson gson = GsonUtility.getInstance();
                        Type Type = new TypeToken<Driver>() {
                        }.getType();
                        selectedDriver = gson.fromJson(driver, Type);
                    }
                }

                // This runs even when the result carried no driver, so it re-applies an earlier
                // pick if there was one.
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
        // Set before the dialog is created so that the custom bottom-sheet theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.fragment_add_driver_to_vehicle, null);
        // Fills the @BindView fields through the generated binding class; the views can be used
        // only after this call.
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
        // Returning right after dismiss keeps the listeners below from being wired up for a sheet
        // with no truck.
        if (truck == null) {
            dismiss();
            return;
        }
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        Utils.setVehicleNumber(truck.getVehicleNumber(), truckNumberTv, truckLastNumberTv);
        typeTv.setText(truck.getVehicleBodyType());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        driverEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the driver picker; its answer comes back to onActivityResult under request
                // code 443.
                startActivityForResult(new Intent(hostContext, ActivitySelectDriverFromContacts.class), 443);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picked driver, no request is sent. Instead the field is put in an error
                // state and its text is replaced by the prompt, which a later pick overwrites.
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
     * Sends one update call for this truck with a single driverId parameter, passing the truck id
     * converted to a string. The progress bar stays visible until a callback hides it.
     */
    public void updateVehicle() {
        // Exceptions thrown while building or queuing the call are caught below and ignored.
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("driverId", selectedDriverId);
            Call<CreateTruckResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).update_truck(params, truck.getId() + "");
            // Failure, an empty 200 and a non-200 reply all end the same way: progress is hidden
            // and save is enabled, but only while attached. In the first and third cases the base
            // callback runs its own handling first.
            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(hostContext, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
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
                public void onSuccessStatus200(CreateTruckResponse response) {
                    if (attached) {
                        // Any exception thrown while reading the reply is caught below and
                        // ignored, so nothing further happens for that reply.
                        try {
                            // The reply's own status code is checked as well. 200 and 202 count as
                            // success, while any other code shows the server's message as a toast
                            // and keeps the sheet open.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                progressBar.setVisibility(View.GONE);
                                JSONObject jsonObject = null;
                                jsonObject = new JSONObject();
                                // Sets the REFRESH_NEED preference to true before the listener
                                // runs.
                                sharedPrefs.saveValue("REFRESH_NEED", true);
                                // The listener gets the payload from the reply, not the local
                                // truck field.
                                truckSelectListener.onSelect(response.getResponse());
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
    }
}
