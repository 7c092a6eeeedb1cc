/*
 * Shows a bottom sheet confirming that a truck was added. It displays the vehicle number with its
 * last four characters in a separate color, plus a hint to add a trip. Cancel only dismisses the
 * sheet, while Proceed hands the truck to the listener and then dismisses. Both truck and listener
 * come only from the two-argument constructor, so onViewCreated depends on that constructor having
 * been used. onStart runs scrollAllView each time the dialog starts, to size the sheet to its
 * content.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.AddTruckInterFace;

import in.cydaren.app.R;

public class FragmentVehicleCreateSuccess extends BottomSheetDialogFragment {

    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;
    @BindView(R.id.button_proceed)
    MaterialButton buttonProceed;
    @BindView(R.id.sms_text)
    TextView smsText;
    @BindView(R.id.success_message)
    TextView successMessage;

    Context activity;
    /**
     * Set only by the two-argument constructor and read in onViewCreated and the Proceed click.
     */
    Truck truck;
    AddTruckInterFace selectionListener;

    public FragmentVehicleCreateSuccess() {
    }

    /**
     * Needs both the dialog and the fragment view to exist, which is why it is called from onStart
     * and not earlier.
     */
    private void scrollAllView() {
        Dialog bd = getDialog();
        bd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = bd.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // The sheet container wraps its content instead of using a fixed height.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so that it runs after layout, when getMeasuredHeight reflects the content. Using
        // that height as the peek height shows the whole sheet when it opens.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set here because onCreate runs before the dialog is created, and a style
        // set later does not apply to a dialog that already exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_vehicle_create_success, null);
        // Fields are bound here, so onViewCreated can use the buttons and text views.
        ButterKnife.bind(this, v);
        activity = getActivity();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        String vehicleNumber = truck.getVehicleNumber();
        String vehicleEnd = "";
        // Splits off the last four characters. For example, "MH12AB1234" gives vehicleEnd "1234"
        // and vehicleNumber "MH12AB". When the number is shorter than four characters after
        // trimming, vehicleEnd stays empty and vehicleNumber is left as it is.
        if (vehicleNumber != null && vehicleNumber.trim().length() >= 4) {
            vehicleEnd = vehicleNumber.substring(vehicleNumber.trim().length() - 4, vehicleNumber.length());
            vehicleNumber = vehicleNumber.substring(0, vehicleNumber.trim().length() - 4);
        }

        // The number prefix, the last four characters and the trailing text each get their own
        // font color through Html.fromHtml.
        String wtext = "<font color=\"#000000\">" + vehicleNumber + "  " + "</font>" + "<font color=\"#0033cc\">" + vehicleEnd + "</font>" + "<font color=\"#4D000000\">" + " is added successfully. " + "</font>";
        successMessage.setText(Html.fromHtml(wtext));
        smsText.setText(Html.fromHtml("<font color=\"#6b778c\">Click "+ "  " + "</font>" + "<font color=\"#000000\">" + " Add Trip" + "</font>" + "<font color=\"#6b778c\">" + " button to create a trip with this truck. " + "</font>"));

        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the truck before the sheet is dismissed.
                selectionListener.onSelect(truck);
                dismiss();
            }
        });
    }

    /**
     * The fields set here are required by onViewCreated and by the Proceed click.
     */
    public FragmentVehicleCreateSuccess(Truck truck, AddTruckInterFace selectionListener) {
        this.truck = truck;
        this.selectionListener = selectionListener;
    }
}
