/*
 * Shows a bottom sheet where a trip is marked complete: the user picks a completion date no
 * earlier than a given minimum, types an end odometer reading, and can optionally see a summary of
 * the trip. The four-argument constructor supplies the minimum date, the listener, the summary
 * flag and the trip. onCreateView inflates and binds the views, onViewCreated fills them and wires
 * the clicks, and onStart sizes the sheet once its dialog exists. Confirming packs the date, the
 * reading and the COMPLETED status into a map, passes it to the listener and dismisses the sheet.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.HashMap;

public class FragmentCompleteTrip extends BottomSheetDialogFragment {

    Context activityContext;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;
    /**
     * Selected completion date; it starts as the current day in onViewCreated and is replaced only
     * by a picked date that passes the minimum check.
     */
    Calendar completedDate;
    BaseActivity baseActivity;
    /**
     * Lower bound for the completion date; when it is null, every picked date is rejected with the
     * validation toast.
     */
    Calendar minimumDate;
    TripStatusUpdateInterFace statusUpdateListener;
    Trip trip;
    boolean showDetails = false;
    @BindView(R.id.party_name_tv)
    TextView partyNameTv;
    @BindView(R.id.truck_number_tv)
    TextView truckNumberTv;
    @BindView(R.id.truck_last_number_tv)
    TextView truckLastNumberTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.hired_tv)
    TextView hiredTv;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;
    @BindView(R.id.driver_lyt)
    LinearLayout driverLyt;
    @BindView(R.id.vendor_name_tv)
    TextView vendorNameTv;
    @BindView(R.id.vendor_lyt)
    LinearLayout vendorLyt;
    @BindView(R.id.start_location_tv)
    TextView startLocationTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_location_tv)
    TextView endLocationTv;
    @BindView(R.id.end_time_dot)
    View endTimeDot;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.detials_layout)
    LinearLayout detialsLayout;
    @BindView(R.id.end_km_et)
    CustomEditTextNew endKmEt;

    /**
     * The arguments are kept only in fields, not in the arguments bundle, so an instance made
     * through the empty constructor has no listener, minimum or trip and hides the summary.
     */
    public FragmentCompleteTrip(Calendar minimumDate, TripStatusUpdateInterFace tripStatusUpdateInterFace, boolean showDetails, Trip trip) {
        this.minimumDate = minimumDate;
        this.statusUpdateListener = tripStatusUpdateInterFace;
        this.showDetails = showDetails;
        this.trip = trip;
    }

    public FragmentCompleteTrip() {
    }

    /**
     * Runs from onStart, when getDialog and getView are both non-null. The sheet wraps its content
     * and its container is made transparent. The peek height is set inside view.post so it uses
     * the content's measured height after layout, which lets the whole sheet show at once instead
     * of a partial peek.
     */
    private void scrollAllView() {
        final Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        view.post(() -> {

            View parent = (View) view.getParent();
            BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because DialogFragment applies it only when it is set before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_complete_trip, null);
        ButterKnife.bind(this, view);
        activityContext = getActivity();
        // The host activity must be a BaseActivity, because its fragment manager shows the date
        // picker.
        baseActivity = (BaseActivity) activityContext;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The summary starts hidden and is shown further down only when showDetails is set and a
        // trip is given.
        detialsLayout.setVisibility(View.GONE);
        endKmEt.setIsPrice();
        endKmEt.setEditHinText("End KM");
        // The default date is now, passed through Utils.setCalenderToStart the same way picked
        // dates are, so the minimum check compares like values.
        completedDate = Utils.getRealTimeCalender();
        completedDate.setTimeInMillis(Utils.setCalenderToStart(completedDate));
        receiveDateEt.setText(Utils.getDateList(completedDate.getTimeInMillis()));
        receiveDateEt.setOnClickListener(view1 -> {
            FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                @Override
                public void selectedCalender(Calendar calendar) {
                    // A picked date is accepted when its millis are at least the minimum's: with a
                    // minimum of 5,000 ms, 5,000 is accepted and 4,999 shows the toast.
                    calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                    if (minimumDate != null && minimumDate.getTimeInMillis() <= calendar.getTimeInMillis()) {
                        completedDate = calendar;
                        receiveDateEt.setText(Utils.getDateList(completedDate.getTimeInMillis()));
                    } else {
                        BaseUtitlity.showToast(activityContext, activityContext.getResources().getString(R.string.trip_completed_date_validation_message));
                    }
                }
            }, completedDate, Calendar.getInstance(), minimumDate, false);
            fragmentDateSelection.show(baseActivity.getSupportFragmentManager(), fragmentDateSelection.getTag());
        });
        btnGetStarted.setOnClickListener(view12 -> {
            HashMap<String, Object> hashMapRequest = new HashMap<>();
            // The date is sent in whole seconds by integer division, so 1,700,000,000,999 ms
            // becomes 1,700,000,000.
            hashMapRequest.put("tripCompletedDate", completedDate.getTimeInMillis() / 1000);
            // The odometer text is sent as typed; nothing here checks it.
            hashMapRequest.put("endOdometerReading", endKmEt.getText());
            hashMapRequest.put("status", Utils.TRIP_STATUS.COMPLETED.toString());
            if (statusUpdateListener != null) {
                statusUpdateListener.statusUpdate(hashMapRequest);
            }
            // The sheet closes whether or not a listener was set, so without one the input is not
            // passed anywhere.
            dismiss();
        });

        closeButton.setOnClickListener(view13 -> {
            dismiss();
        });
        // The trip's customer and vehicle are read without null checks, so a trip shown here must
        // have both.
        if (showDetails && trip != null) {
            detialsLayout.setVisibility(View.VISIBLE);
            Utils.setCapitalize(partyNameTv, trip.getCustomer().getName());
            Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(), truckNumberTv, truckLastNumberTv);
            typeTv.setText(trip.getVehicle().getVehicleType());
            Utils.setCapitalize(driverNameTv, trip.getVehicle().getDriverName());
            Utils.setCapitalize(startLocationTv, trip.getStartLocation());
            Utils.setCapitalize(endLocationTv, trip.getDestinationLocation());
            startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getStartDate())));
            // The end time row and its dot stay hidden in this sheet; only the start time is
            // shown.
            endTimeTv.setVisibility(View.GONE);
            endTimeDot.setVisibility(View.GONE);
            hiredTv.setVisibility(View.GONE);
            // The hired badge shows only when the ownership type equals HIRED, ignoring case; a
            // null type keeps it hidden.
            if (trip.getVehicle().getOwnershipType() != null && trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
                hiredTv.setVisibility(View.VISIBLE);

            }
        }
    }
}
