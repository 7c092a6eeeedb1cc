/*
 * Shows a bottom sheet that assigns a driver to one trip and saves the choice to the server. The
 * sheet shows the trip's vehicle number and body type. Tapping the driver field opens
 * ActivitySelectDriverFromContacts with request code 443, and onActivityResult reads the chosen
 * Driver back as JSON and stores its id. Save sends that id through update_trip for the trip's id,
 * and a body status of 200 or 202 passes the returned trip to the listener and closes the sheet.
 * The attached flag, set in onCreateView and cleared in onDestroy, keeps network callbacks from
 * touching views after the fragment is destroyed.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.interfaces.PodImageInterFace;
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

import java.util.HashMap;

import javax.annotation.Nullable;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAssignDriverToTrip extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    boolean pendingSave=false;
    /**
     * True from onCreateView until onDestroy. Every response callback checks it before changing
     * views or dismissing.
     */
    boolean attached;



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

    PodImageInterFace tripUpdateListener;

    Trip trip;
    Driver driver;
    /**
     * Stays null until a driver is picked, and Save sends no request while it is null.
     */
    String driverId;

    public FragmentAssignDriverToTrip() {
    }

    /**
     * Only this constructor sets trip and the listener; the no-arg one leaves both null, so
     * onViewCreated closes the sheet if the fragment is created without them.
     */
    public FragmentAssignDriverToTrip(Trip trip, PodImageInterFace tripUpdateListener) {
       this.trip=trip;
        this.tripUpdateListener=tripUpdateListener;

    }


    /**
     * Runs from onStart, when getDialog() already returns the dialog. It makes the sheet container
     * wrap its content and gives it a transparent backdrop. It then sets the peek height to the
     * content's full measured height, so the sheet opens showing all of it instead of a partial
     * peek.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheetDialog = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheetDialog.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, because before the first measure pass
        // getMeasuredHeight() is 0 and the peek height would be zero.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params= (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior= (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 443 is the request code used when the driver field starts the picker. Other results and
        // cancelled picks leave the selection as it was.
        if (requestCode == 443 && resultCode == Activity.RESULT_OK) {
            if(data!=null){
                if(data.getExtras()!=null){
                    String jsonObject = data.getExtras().getString("driver");
                    if (jsonObject != null) {
                        driver = GsonUtility.getInstance().fromJson(jsonObject,new TypeToken<Driver>() {}.getType());
                    }
                }
            }
            // driver is a field, so if the result carries no "driver" extra, the earlier pick is
            // written back into the field unchanged.
            if(driver !=null){
                driverEt.setText(driver.getName());
                driverEt.setErrorEnabled(false);
                driverId=driver.getId();
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind then fills every @BindView field from this
        // view, so those fields are usable only after this point.
        View view = View.inflate(getContext(), R.layout.fragment_add_driver_to_vehicle, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        attached = true;
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        attached=false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment built with the no-arg constructor has no trip, so it closes itself before any
        // view reads trip data.
        if(trip==null){
            dismiss();
            return;
        }
        sharedPrefUtils=SharedPrefUtils.getInstance(context);
        Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(),truckNumberTv,truckLastNumberTv);
        typeTv.setText(trip.getVehicle().getVehicleBodyType());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        driverEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to this fragment's onActivityResult because the fragment,
                // not the activity, starts the picker.
                Intent intent = new Intent(context, ActivitySelectDriverFromContacts.class);
                startActivityForResult(intent, 443);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked driver, the field shows an error state instead of sending a
                // request.
                if(driverId!=null){
                    updateVehicle();
                }else {
                    driverEt.setErrorEnabled(true);
                    driverEt.setText("Please select driver");
                }

            }
        });

    }
    /**
     * Sends a body holding only driverId, with the trip id turned into a string for the request's
     * trip id argument. The reply is handled by the callbacks below, and each of them hides the
     * progress bar only while the fragment is attached.
     */
    public void updateVehicle() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String,String> nameValuePairs = new HashMap<>();
            nameValuePairs.put("driverId", driverId);


            Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_trip(nameValuePairs,trip.getId()+"");
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // An HTTP or network failure leaves the sheet open so Save can be pressed
                    // again.
                    if(attached){
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                public void onSuccessStatus200Null() {
                    if(attached){
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                public void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if(attached){
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                public void onSuccessStatus200(CreateTripResponse mainSubscriptionList) {
                    try {
                        if(attached){
                            // The code checked here is the status inside the response body. Only
                            // 200 and 202 count as success; any other code keeps the sheet open
                            // and shows the body's message as a toast.
                            if ((mainSubscriptionList.getStatus().getCode() == 200)||(mainSubscriptionList.getStatus().getCode() == 202)) {
                                progressBar.setVisibility(View.GONE);
                                try{
                                    new JSONObject();
                                }catch (Exception e){

                                }

                                // The listener gets the updated trip before the sheet is
                                // dismissed.
                                tripUpdateListener.onTripUpdate(mainSubscriptionList.getResponse());
                                if(attached){
                                    dismiss();
                                }
                            }else {
                                if(attached){
                                    progressBar.setVisibility(View.GONE);
                                    btnSave.setEnabled(true);
                                }
                                BaseUtitlity.showToast(context, mainSubscriptionList.getStatus().getMessage());

                            }
                        }

                    } catch (Exception f) {
                    }
                }

            });
        } catch (Exception f) {
        }

    }

}
