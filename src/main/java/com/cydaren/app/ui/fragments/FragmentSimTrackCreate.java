/*
 * Shows a bottom sheet that collects a driver's name and mobile number for a journey's vehicle and
 * registers that vehicle for SIM tracking. The constructor supplies the journey and a listener.
 * onCreateView binds the views, onViewCreated prefills them from the journey's driver and wires
 * the listeners, and onStart sizes the sheet. A save tap validates both fields, then
 * createSimTracking posts the details with the journey and first trip ids. On an accepted reply it
 * stores the returned share message on the journey's vehicle, hands that vehicle to the listener
 * and closes, while isViewActive keeps late callbacks from touching views after onDestroy.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.VehicleDTO;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentSimTrackCreate extends BottomSheetDialogFragment {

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
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Host activity, taken in onCreateView and used for resources, events and the network
     * callback, so it stays null until the view exists.
     */
    Context activity;
    /**
     * Set in onViewCreated and passed to the network connector; it stays null when journey is
     * null, because that method returns first.
     */
    SharedPrefUtils sharedPrefs;
    /**
     * Shared with the caller and changed in place: a successful registration writes the share
     * message onto its vehicle's tracking.
     */
    Journey journey;
    boolean isSaving = false;
    /**
     * True from onCreateView until onDestroy; each network callback checks it before touching
     * views or dismissing, since a reply can arrive after the sheet is gone.
     */
    boolean isViewActive;
    /**
     * Must be non-null whenever journey is, because the success path calls it without a check.
     */
    SimTrackCreateListener listener;

    /**
     * Receives the journey's vehicle once the server accepts the registration, after its tracking
     * share message has been updated.
     */
    public interface SimTrackCreateListener {
        void onSelect(VehicleDTO vehicle);
    }

    public FragmentSimTrackCreate() {}

    /**
     * Both arguments are held only in fields, not in arguments, so a fragment recreated by the
     * system through the empty constructor has a null journey and listener, and closes; the
     * page's Get started opens it again.
     */
    public FragmentSimTrackCreate(Journey journey, SimTrackCreateListener listener) {
        this.journey = journey;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Closes at once when recreated without a journey; onViewCreated has a matching guard, so
        // nothing dereferences the null journey.
        if (journey == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the dialog adds it to its bottom sheet container, whose layout
        // params scrollAllView reads later.
        View v = View.inflate(getContext(), R.layout.fragment_simtrack_initiate, null);
        // Fills every @BindView field from v; each lookup is required, so a missing id throws
        // here.
        ButterKnife.bind(this, v);
        activity = getActivity();
        isViewActive = true;
        return v;
    }

    public void onDestroy() {
        super.onDestroy();
        // Marks the sheet inactive so that pending network callbacks skip their view updates and
        // their dismiss.
        isViewActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog, its window and the content view's parent all exist
        // by then.
        scrollAllView();
    }

    // Sizes the bottom sheet to its content and opens it at full height.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // WRAP_CONTENT makes the sheet's height follow the layout instead of the container's
        // default.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View mview = ((View) view.getParent());
        // Clears the container's background so that only the layout's own background shows.
        mview.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight is set; a peek height equal to
        // the content height makes the collapsed sheet show all of it, e.g. a 600px layout peeks
        // 600px.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing below may run without a journey, because every step reads it.
        if (journey == null) {
            return;
        }
        sharedPrefs = SharedPrefUtils.getInstance(activity);

        // Assumes the journey has a vehicle and a driver, since both are read here without null
        // checks.
        Utils.setVehicleNumber(journey.getVehicle().getVehicleNumber(), truckNumberTv, truckLastNumberTv);
        typeTv.setText(journey.getVehicle().getVehicleBodyType());
        mobileEt.setIsMobile();
        // Prefills only non-blank driver details, and the number goes through the formatting
        // helper first.
        if (StringUtils.isValidString(journey.getDriver().getDriverNumber())) {
            mobileEt.setText(Utils.getFormatedMobileNumber(journey.getDriver().getDriverNumber()));
        }
        
        if (StringUtils.isValidString(journey.getDriver().getDriverName())) {
            nameEt.setText(journey.getDriver().getDriverName());
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each edit clears any error left by a failed save and retints the button.
        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                mobileEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });

        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                nameEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked before the mobile, so a tap with both invalid shows only the
                // name error. Trimmed lengths count: " 12345678 " has 8 characters and fails,
                // while any 10 or more pass.
                if (nameEt.getText().toString().trim().length() > 0) {
                    nameEt.setErrorEnabled(false);
                    if (mobileEt.getText().toString().trim().length() >= 10) {
                        mobileEt.setErrorEnabled(false);
                        // Both branches call createSimTracking(); they differ only in logging the
                        // update event when the entered details differ from the journey's driver.
                        // A driver with a number but no name differs from any name typed.
                        if (journey.getDriver().getDriverNumber() != null
                                && nameEt.getText().trim().equals(journey.getDriver().getDriverName())
                                && journey.getDriver().getDriverNumber().equals(mobileEt.getText().trim())) {
                            createSimTracking();
                        } else {
                            Utils.trackEvent(activity, "Sim Tracking Driver Details update initiated", new JSONObject(), journey);
                            createSimTracking();
                        }
                    } else {
                        // The field keeps this error until the next edit, when its text listener
                        // clears it.
                        mobileEt.setErrorEnabled(true);
                        mobileEt.setError(activity.getResources().getString(R.string.enter_valid_mobile_number));
                    }
                } else {
                    nameEt.setErrorEnabled(true);
                    nameEt.setError(activity.getResources().getString(R.string.please_enter_driver_name));
                }
            }
        });
        // Sets the first tint from the prefilled values, because the prefill ran before the text
        // listeners were attached.
        changeDoneButtonBackground();
    }

    /**
     * Changes the tint only: the button is enabled in both branches, so the colour shows readiness
     * and the save handler's checks decide what a tap does.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Applies the same rule as the save handler: a non-blank name and a trimmed mobile of at least
     * ten characters.
     */
    private boolean checkDoneButton() {
        return nameEt.getText().toString().trim().length() > 0
                && mobileEt.getText().toString().trim().length() >= 10;
    }

    /**
     * Sends the entered driver details to the registration endpoint and handles each reply outcome
     * in the callback.
     */
    private void createSimTracking() {

        try {
            // The progress bar stays visible until a callback hides it, and a callback does so
            // only while the view is active.
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            map.put("driverName", nameEt.getText());
            map.put("driverNumber", mobileEt.getText());
            map.put("journeyId", journey.getId());
            // Registers against the first trip. An empty trips list throws here, and the outer
            // catch ends the method before any request is queued.
            map.put("tripId", journey.getTrips().get(0).getId());
            RetrofitWebConnector.getConnector(sharedPrefs).simtrack_register_vehicle(map).enqueue(new RetroCustumCallBack<CreateTruckResponse>(activity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200Null() {

                    // A 200 reply with no body stops the spinner and leaves save usable for
                    // another try.
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String errorMessage) {
                    // Passes the reply to the base callback first, then resets the local views.
                    super.onSuccessStatusNon200(statusCode, errorMessage);
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isViewActive) {
                        try {
                            // Both 200 and 202 in the response's own status count as accepted; any
                            // other code shows that status message as a toast.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                progressBar.setVisibility(View.GONE);
                                try {
                                    JSONObject properties = new JSONObject();
                                    Utils.trackEvent(context, "Sent consent sms", properties, journey);
                                } catch (Exception e) {
                                }
                                // The share message is copied only when a payload came back;
                                // otherwise the vehicle keeps its previous one.
                                if (response.getResponse() != null) {
                                    journey.getVehicle().getTracking().setSimTrackingShareMsg(response.getResponse().getSim_tracking_share_msg());
                                }
                                // The listener gets the same vehicle object the journey holds, now
                                // carrying the new message, before the sheet closes.
                                listener.onSelect(journey.getVehicle());
                                if (isViewActive) {
                                    dismiss();
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if (isViewActive) {
                                    progressBar.setVisibility(View.GONE);
                                    btnSave.setEnabled(true);
                                }
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    // After a transport failure and the base handling, the sheet stays open with
                    // save usable for a retry.
                    super.onFailure(call, t);
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void updateTruck() {

        try {
            btnSave.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            HashMap map = new HashMap();
            map.put("vehicleNumber", journey.getVehicle().getVehicleNumber().toUpperCase());
            map.put("vehicleType", journey.getVehicle().getVehicleType());
            map.put("driverName", nameEt.getText());
            map.put("vehicleBodyType", journey.getVehicle().getVehicleBodyType());
            map.put("vehicleDocuments", new String[0]);
            map.put("driverContactNumber", mobileEt.getText());
            map.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
            RetrofitWebConnector.getConnector(sharedPrefs).update_truck(map, journey.getVehicle().getVehicleId() + "").enqueue(new RetroCustumCallBack<CreateTruckResponse>(activity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200Null() {
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String errorMessage) {
                    super.onSuccessStatusNon200(statusCode, errorMessage);
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isViewActive) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                journey.getDriver().setDriverNumber(mobileEt.getText());
                                JSONObject properties = new JSONObject();
                                Utils.trackEvent(context, "Sim Tracking Driver Details update", properties, null, null, response.getResponse());
                                createSimTracking();
                            } catch (Exception e) {
                            }
                        } else {
                            btnSave.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
