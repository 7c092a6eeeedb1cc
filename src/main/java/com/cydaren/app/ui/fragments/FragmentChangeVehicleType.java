/*
 * Bottom sheet that sets the vendor of an existing truck and sends the change to the server. The
 * caller passes a listener, a truck id and the truck; onViewCreated shows the truck's number and
 * body type and wires the three controls. Tapping the vendor field opens ActivitySelectVendor
 * under request code 645, and onActivityResult parses the returned vendor into the shared vendor
 * field. Save calls changeVehicleType only once a vendor is set; its callback hides the progress
 * bar, logs an event, hands the server's truck to the listener and closes the sheet. The active
 * flag, cleared in onDestroy, keeps late replies off the views.
 */
package com.cydaren.app.ui.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectVendor;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentChangeVehicleType extends BottomSheetDialogFragment {
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    /**
     * The host activity, set in onCreateView; used for resources, toasts, preferences and the
     * network callback.
     */
    Context context;
    BaseActivity activity;
    @BindView(R.id.name_et)
    CustomDropDownNew nameEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.truck_last_number_tv)
    TextView truckLastNumberTv;
    @BindView(R.id.truck_number_tv)
    TextView truckNumberTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    /**
     * True until onDestroy; each network callback checks it before touching a view or the
     * listener, so a reply that arrives after the sheet is gone changes nothing on screen.
     */
    boolean active = true;
    boolean pendingSave = false;
    AddTruckInterFace listener;
    /**
     * Null until onActivityResult parses a pick; checkDoneButton, displayErrors and the request
     * body all read it.
     */
    Vendor vendor;
    String truckId;
    SharedPrefUtils sharedPrefUtils;
    Truck truck;
    /**
     * Epoch millis taken when the view is set up, held as a double so the elapsed time in the
     * success event divides into fractional seconds.
     */
    double startTime;

    public FragmentChangeVehicleType() {
    }

    /**
     * Only this constructor sets listener, truck and truckId. The no-arg one, which Android uses to
     * put the sheet back after a recreate, leaves truck null, so that sheet closes in onCreate.
     */
    public FragmentChangeVehicleType(AddTruckInterFace listener, String truckId, Truck truck) {
        this.listener = listener;
        this.pendingSave = false;
        this.truckId = truckId;
        this.truck = truck;
    }

    /**
     * Builds the body from the vendor id and the stored fleet owner id, then sends it as an update
     * of truckId when a truck was passed in, or as a create otherwise. The progress bar shows
     * first; while the sheet is active each reply hides it again, except a 201 carrying a truck,
     * which closes the sheet instead.
     */
    private void changeVehicleType() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> data = new HashMap<>();
            if (vendor != null) {
                data.put("vendorId", vendor.getId());
            } else {
                data.put("vendorId", 0);
            }

            data.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            Call<CreateTruckResponse> createTruckResponseCall;
            if (truck != null) {
                createTruckResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).update_truck(data, "" + truckId);
            } else {
                createTruckResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).create_truck(data);
            }
            createTruckResponseCall.enqueue(new RetroCustumCallBack<CreateTruckResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int errorCode, String title) {
                    super.onSuccessStatusNon200(errorCode, title);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (active) {
                        // 200 and 202 both count as success: the updated truck goes to the
                        // listener and the sheet closes.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject params = new JSONObject();
                                params.put("mode", "trip-creation");
                                params.put("truck-number", response.getResponse().getVehicleNumber());
                                params.put("capacity", response.getResponse().getVehicleType());
                                params.put("driver-name", response.getResponse().getDriverName());
                                params.put("driver-number", response.getResponse().getDriverNumber());

                                // Seconds since startTime as a decimal string: a start at
                                // 1,000,000 ms and a reply at 1,012,500 ms give 12,500 / 1000 =
                                // "12.5", since startTime is a double.
                                String durationSec = "" + ((Utils.getRealTimeCalender().getTimeInMillis() - startTime) / 1000);
                                params.put("vehicle-creation-total-time", durationSec);
                                if (vendor != null) {
                                    params.put("vendor_id", vendor.getId());
                                    params.put("vendor_name", vendor.getName());
                                }
                                params.put("total_vehicle_count", response.getResponse().getTotalOnTripVehicle());
                                params.put("number of my trucks", truck.getTotalOnTripVehicle());
                                params.put("number of trucks on trip", truck.getTotalOnTripVehicle());
                                params.put("number of available trucks", truck.getTotalAvailableVehicle());

                                // Stored before the listener runs, so the flag is already set when
                                // the caller reacts.
                                sharedPrefUtils.saveValue("REFRESH_NEED", true);
                                Utils.trackEvent(context, "Vehicle Update", params, null, null, response.getResponse());
                                // Any exception in this try block is caught and dropped, so a
                                // failure before this line leaves the sheet open with the spinner
                                // already hidden.
                                listener.onSelect(response.getResponse());
                                dismiss();
                            } catch (Exception e) {
                            }
                        } else if (response.getStatus().getCode() == 201) {
                            // The vehicle already exists
                            if (response.getResponse() != null) {
                                // The truck is flagged as existing before the listener receives
                                // it; the sheet then closes without hiding the spinner.
                                response.getResponse().setExistingVehicle(true);
                                listener.onSelect(response.getResponse());
                                dismiss();
                            } else {
                                // A 201 with no truck is handled like any other code: hide the
                                // spinner and toast the server's message.
                                progressBar.setVisibility(View.GONE);
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }

                        } else {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private boolean checkDoneButton() {
        return vendor != null;
    }

    /**
     * Puts the error on the vendor dropdown when none is chosen, then reruns scrollAllView so the
     * peek height is measured again with the error text in the layout.
     */
    private void displayErrors() {
        if (vendor == null) {
            nameEt.setErrorEnabled(true);
            nameEt.setError(context.getResources().getString(R.string.please_choose_a_supplier_name));
        }
        scrollAllView();
    }

    /**
     * Makes the sheet open at its full content height: translucent status bar, wrap-content height
     * on the design_bottom_sheet container, a transparent backdrop behind the view, and a peek
     * height equal to the view's measured height. getDialog and getView must both be non-null.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout; before that getMeasuredHeight is still 0.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 645 pairs this with the request started by the vendor field's click; other codes and
        // cancelled picks leave vendor as it was.
        if (requestCode == 645 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                String temp = data.getExtras().getString("vendor");
                if (temp != null) {
                    // The vendor comes back as JSON in the "vendor" extra and is parsed with Gson;
                    // a missing extra keeps any earlier pick.
                    vendor = GsonUtility.getInstance().fromJson(temp, new TypeToken<Vendor>() {
                    }.getType());
                }
            }
            if (vendor != null) {
                nameEt.setText(vendor.getName());
                nameEt.setErrorEnabled(false);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate (the phone turned), the sheet has lost its caller's
        // truck and listener: it closes, and the caller opens it again.
        if (truck == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.fragment_change_vehicle_type, null);
        // Fills the @BindView fields from this layout; they stay null until this call.
        ButterKnife.bind(this, rootView);
        // The activity rather than getContext(); it must be a BaseActivity or the cast below
        // throws.
        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        activity = (BaseActivity) context;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, pending callbacks leave the views and the listener alone.
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet put back without its truck is closing (see onCreate); nothing here may read it.
        if (truck == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Start of the timer reported as vehicle-creation-total-time.
        startTime = Calendar.getInstance().getTimeInMillis();
        Utils.setVehicleNumber(truck.getVehicleNumber(), truckNumberTv, truckLastNumberTv);
        typeTv.setText(truck.getVehicleBodyType());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton()) {
                    changeVehicleType();
                } else {
                    displayErrors();
                }
            }
        });

        nameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick returns to onActivityResult under code 645.
                startActivityForResult(new Intent(context, ActivitySelectVendor.class), 645);
            }
        });
    }
}
