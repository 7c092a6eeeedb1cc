/*
 * Shows a bottom sheet confirming that a trip's vendor balance was settled, filled from the Trip
 * passed to the constructor. onCreate sets the theme and onCreateView inflates the layout and
 * binds the views. onViewCreated then fills the views from trip and wires the cancel button, and
 * onStart sizes the sheet through scrollAllView. If trip is null, the sheet dismisses before any
 * view is filled.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmnetVendorSettelMentConfirm extends BottomSheetDialogFragment {

    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;

    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.vendor_name_tv)
    TextView vendorNameTv;
    @BindView(R.id.tuck_number)
    TextView tuckNumber;
    @BindView(R.id.tuck_number1)
    TextView tuckNumber1;
    @BindView(R.id.truck_type_tv)
    TextView truckTypeTv;
    @BindView(R.id.body_type_tv)
    TextView bodyTypeTv;
    @BindView(R.id.body_type_layout)
    LinearLayout bodyTypeLayout;

    /**
     * Hosting activity, set in onCreateView before onViewCreated uses it to format the price.
     */
    Context context;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    Trip trip;

    /**
     * Lets the bottom sheet wrap its content and peek at its full height.
     */
    private void scrollAllView(){
        Dialog dialog = getDialog();

        // Called from onStart, after the dialog and the view both exist.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the measured height is read after layout.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior bottomSheetBehviour = (BottomSheetBehavior) params.getBehavior();
            bottomSheetBehviour.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Needed so the system can recreate the fragment; after such a recreation trip is null and
     * the sheet closes in onViewCreated.
     */
    public FragmnetVendorSettelMentConfirm() {
    }

    /**
     * Keeps the trip whose settlement onViewCreated will display.
     */
    public FragmnetVendorSettelMentConfirm(Trip trip) {
        this.trip = trip;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the custom theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the sheet container supplies the layout params.
        View view = View.inflate(getContext(), R.layout.fragment_vendor_settelment_confirm, null);
        ButterKnife.bind(this, view);
        context = getActivity();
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
        // With no trip there is nothing to show, so the sheet closes and returns before trip is
        // dereferenced.
        if (trip == null) {
            dismiss();
            return;
        }

        // Builds HTML with three coloured spans: a label, the trip's vendor balance formatted by
        // Utils.getPrice with context, and " Settled.". For a balance formatted as X, the text
        // reads "Vendor Amount X Settled.".
        amountTv.setText(Html.fromHtml("<font color=\"#0b1323\">Vendor Amount </font><font color=\"#0635c9\">"+ Utils.getPrice(trip.getVendorBalance(),context) +"</font><font color=\"#0b1323\"> Settled."));

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Requires trip to carry a vendor and a vehicle, because both are dereferenced without
        // checks.
        vendorNameTv.setText(trip.getVendor().getName());
        Utils.setVehicleNumber(trip.getVehicle().getVehicleNumber(),tuckNumber,tuckNumber1);
        truckTypeTv.setText(trip.getVehicle().getVehicleType());
        // The body type row is hidden by default and shown only when the body type has
        // non-whitespace text. For example, "  " keeps it hidden, while "Open" shows the row with
        // that text.
        bodyTypeLayout.setVisibility(View.GONE);
        if(trip.getVehicle().getVehicleBodyType() != null && trip.getVehicle().getVehicleBodyType().trim().length()>0) {
            bodyTypeLayout.setVisibility(View.VISIBLE);
            bodyTypeTv.setText(trip.getVehicle().getVehicleBodyType());
        }



    }
}
