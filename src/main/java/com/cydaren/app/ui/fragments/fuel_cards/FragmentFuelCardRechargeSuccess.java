/*
 * A bottom sheet shown after a fuel card recharge. It draws the truck's card: card number, carrier
 * id, driver, balance, truck number and broker logo. It offers close, share, view PIN and edit
 * driver actions. Share, view PIN and edit driver each call the host ActivityFuelCardDetails and
 * then close the sheet, so the host must be that activity. Without a truck the sheet dismisses in
 * onCreate, and onViewCreated fills no views and wires no buttons.
 */
package com.cydaren.app.ui.fragments.fuel_cards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FuelCardRechargeSuccessBinding;

public class FragmentFuelCardRechargeSuccess extends BottomSheetDialogFragment {

    /**
     * The activity is cast from the host context in onViewCreated, and every button except close
     * calls into it.
     */
    Context context; ActivityFuelCardDetails activity;
    SharedPrefUtils sharedPrefs; boolean alive = true;
    /**
     * Supplies every value shown on the card; null only when the no-argument constructor was used.
     */
    Truck truck;
    FuelCardRechargeSuccessBinding binding;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its truck was
     * the caller's, so the sheet closes.
     */
    public FragmentFuelCardRechargeSuccess() {}

    public FragmentFuelCardRechargeSuccess(Truck truck) {
        this.truck = truck;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the dialog is built. A missing truck means the sheet was
        // restored by Android, so it closes at once.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
        if (truck == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FuelCardRechargeSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Gives the sheet a translucent status bar, a wrap-content container and a transparent parent
     * background. It then posts a step that sets the peek height to the content's measured height,
     * read after layout when it is known, so the whole card shows without dragging.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and the view both exist by then.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Throws ClassCastException unless the host is ActivityFuelCardDetails.
        activity = (ActivityFuelCardDetails) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        if(truck != null) {
            binding.fuelCard.cardNumberTv.setText(Utils.setFuelCardNumber(truck.getCardNumber(),4));
            binding.fuelCard.carrierIdTv.setText(truck.getCarrierId());
            Utils.setMobileNumber(binding.fuelCard.driverMobileTv, truck.getDriverNumber());
            binding.fuelCard.driverNameTv.setText(truck.getDriverName());
            Utils.setPrice(binding.fuelCard.balanceTv, truck.getFuelCardBalance() ,context);
            binding.fuelCard.truckNumberTv.setText(Utils.getTruckString(truck.getVehicleNumber()));
            // The logo shows only for a URL that is not null and has text after trimming; a URL of
            // only spaces hides the logo area.
            if(truck.getFuelBrokerIconUrl() != null && truck.getFuelBrokerIconUrl().trim().length() > 0) {
                ImageUtils.setImage(context, truck.getFuelBrokerIconUrl(), binding.fuelCard.brockerLogo, 100);
                binding.fuelCard.brockerLogoLayout.setVisibility(View.VISIBLE);
            }else{
                binding.fuelCard.brockerLogoLayout.setVisibility(View.GONE);
            }
            // The driver block hides only when both the name and the number are null. A name with
            // no number keeps the block and hides just the number line below.
            if(truck.getDriverName() == null && truck.getDriverNumber() == null){
                binding.fuelCard.driverLayout.setVisibility(View.GONE);
            }else{
                binding.fuelCard.driverLayout.setVisibility(View.VISIBLE);
            }
            Utils.setText(binding.fuelCard.driverNameTv, truck.getDriverName());
            if(truck.getDriverNumber() == null){
                binding.fuelCard.driverMobileTv.setVisibility(View.GONE);
            }else{
                binding.fuelCard.driverMobileTv.setVisibility(View.VISIBLE);
            }
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card view is handed to the activity's share method, so the shared
                    // content is that view, and then the sheet closes.
                    activity.share(binding.fuelCard.cardView); dismiss();
                }
            });
            binding.viewPinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the host for the card PIN, passing null, and closes the sheet.
                    activity.getCardPin(null);
                    dismiss();
                }
            });
            binding.fuelCard.driverEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands driver editing to the host activity; the sheet closes so the host's
                    // own flow can take over.
                    activity.editDriver();
                    dismiss();
                }
            });
        }

    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared when the sheet closes, whatever closed it.
        alive = false;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view tree is not held once the view is destroyed.
        binding = null;
    }
}
