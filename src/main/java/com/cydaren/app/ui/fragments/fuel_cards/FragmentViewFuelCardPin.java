/*
 * Shows one truck's fuel card in a bottom sheet together with its PIN, and lets the user send a
 * new four-digit PIN to the server. onViewCreated fills the card from the truck given at
 * construction and wires every listener. Change PIN swaps the PIN text for an input, each edit
 * re-checks whether Save may be used, and Save then calls savePin. onStart sizes the sheet to its
 * content, and the active flag, cleared on dismiss, stops a late server reply from acting on a
 * closed sheet.
 */
package com.cydaren.app.ui.fragments.fuel_cards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentViewFuelCardPinBinding;

import java.util.HashMap;

import retrofit2.Call;

public class FragmentViewFuelCardPin extends BottomSheetDialogFragment {
    BaseActivity activity;
    Context hostContext;
    FragmentViewFuelCardPinBinding binding;
    Truck truck;
    SharedPrefUtils prefs;
    /**
     * Cleared in onDismiss; savePin's reply handler only dismisses or shows a toast while this is
     * still true.
     */
    boolean active=true;
    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its truck was
     * the card page's, so the sheet closes; the card's Share still sends its PIN.
     */
    public FragmentViewFuelCardPin() {}

    /**
     * The truck is held only in a field, so a fragment recreated through the empty constructor has
     * a null truck and closes in onCreate.
     */
    public FragmentViewFuelCardPin(Truck truck){
        this.truck=truck;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the dialog is built so that the custom bottom sheet theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (truck == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentViewFuelCardPinBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the old view tree, so dropping it lets those views be freed while the
        // fragment may still live.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active=false;
    }

    @Override
    public void onStart() {
        super.onStart();
         // After super.onStart the dialog has been shown and the view is attached, so
         // scrollAllView can find the sheet container and the parent view.
         scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostContext = getContext();
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) hostContext;
        prefs = SharedPrefUtils.getInstance(hostContext);
        // With no truck, the views stay as inflated and no button gets a listener.
        if(truck!=null){
            binding.fuelCard.cardNumberTv.setText(Utils.setFuelCardNumber(truck.getCardNumber(),4));
            binding.fuelCard.carrierIdTv.setText(truck.getCarrierId());
            Utils.setMobileNumber(binding.fuelCard.driverMobileTv, truck.getDriverNumber());
            binding.fuelCard.driverNameTv.setText(truck.getDriverName());
            Utils.setPrice(binding.fuelCard.balanceTv, truck.getFuelCardBalance(), hostContext);
            binding.fuelCard.truckNumberTv.setText(Utils.getTruckString(truck.getVehicleNumber()));
            // The logo layout shows only for a non-blank icon URL; a null, empty or
            // whitespace-only URL hides the whole layout.
            if (truck.getFuelBrokerIconUrl()!=null &&
                    truck.getFuelBrokerIconUrl().trim().length()>0){
                ImageUtils.setImage(hostContext, truck.getFuelBrokerIconUrl(),
                        binding.fuelCard.brockerLogo,100);
                binding.fuelCard.brockerLogoLayout.setVisibility(View.VISIBLE);
            }else{
                binding.fuelCard.brockerLogoLayout.setVisibility(View.GONE);
            }
            // The driver block hides only when both name and number are null; a name without a
            // number keeps the block and hides just the mobile view below.
            if(truck.getDriverName()==null && truck.getDriverNumber()==null){
                binding.fuelCard.driverLayout.setVisibility(View.GONE);
            }else{
                binding.fuelCard.driverLayout.setVisibility(View.VISIBLE);
            }
            Utils.setText(binding.fuelCard.driverNameTv,truck.getDriverName());
            if(truck.getDriverNumber()==null){
                binding.fuelCard.driverMobileTv.setVisibility(View.GONE);
            }else{
                binding.fuelCard.driverMobileTv.setVisibility(View.VISIBLE);
            }
            // The sheet opens in view mode: the PIN shows as text, the input is hidden and driver
            // editing is off.
            binding.fuelCard.driverEdit.setVisibility(View.GONE);
            binding.pinEt.setVisibility(View.GONE);
            binding.pinDisplayLayout.setVisibility(View.VISIBLE);
            binding.pinTv.setText(truck.getPin());
            binding.changePinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The input is prefilled with the current PIN and the cursor goes to its end,
                    // so the check below leaves Save disabled until the text differs.
                    binding.pinEt.setText(truck.getPin());
                    binding.pinEt.inputEt.setSelection(binding.pinEt.getText().length());
                    binding.pinEt.setVisibility(View.VISIBLE);
                    binding.pinDisplayLayout.setVisibility(View.GONE);
                    changeDoneButtonBackground();
                }
            });
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The input's visibility picks the mode: hidden means view mode, where Save
                    // just closes the sheet. Visible means the text must be exactly four
                    // characters, untrimmed. For example, "12345" enables the button, because it
                    // is longer than three and differs from the stored PIN, but it fails here and
                    // shows the error.
                    if(binding.pinEt.getVisibility()==View.VISIBLE){
                        if(binding.pinEt.getText().length()==4){
                            savePin();
                        }else{
                            binding.pinEt.setError("Please enter valid pin");
                            binding.pinEt.setErrorEnabled(true);
                        }

                    }else {
                        dismiss();
                    }
                }
            });
            binding.pinEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String text) {
                    // Each edit clears any earlier error and re-runs the enable check on Save.
                    binding.pinEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
    private void changeDoneButtonBackground(){
        // Enabled only for more than three trimmed characters that differ from the stored PIN,
        // ignoring case. For example, "1234" against a stored "1234" stays disabled. A null stored
        // PIN counts as different.
        if(binding.pinEt.getText().trim().length()>3 && !binding.pinEt.getText().trim().equalsIgnoreCase(truck.getPin())){
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));

        }else{
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_e0e4eb)));
        }
    }
    private void savePin(){
        try{

            // The typed PIN is sent untrimmed, together with the truck's id and its fuel broker
            // id.
            HashMap<String, Object> map = new HashMap<>();
            map.put("vehicleId", truck.getId());
            map.put("pin", binding.pinEt.getText());
            map.put("brokerId", truck.getFuelBrokerId());
            // The request runs asynchronously; the callbacks below run later, possibly after the
            // sheet has closed.
            RetrofitWebConnector.getConnector(prefs).set_fuel_card_pin(map)
                    .enqueue(new RetroCustumCallBack<CreateTruckResponse>(hostContext, true, true, "", "") {
                        @Override
                        public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                            // Failures and non-200 replies are left to the base callback, and the
                            // sheet stays open.
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);

                        }

                        @Override
                        protected void onSuccessStatus200(CreateTruckResponse response) {
                            // A reply that arrives after dismiss is ignored.
                            if(active){
                                // The status code inside the body decides the outcome: 200 or 202
                                // closes the sheet, and any other code shows the server's message
                                // as a toast with the sheet left open.
                                if(response.getStatus().getCode()==200 || response.getStatus().getCode()==202){
                                    dismiss();
                                }else{
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                }
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {

                        }
                    });
        }catch (Exception e){}
    }
    private void scrollAllView() {
        Dialog d = getDialog();
        // The flag is added to the dialog's window, not to the activity.
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        // With wrap-content height, the sheet is only as tall as its content instead of filling
        // the screen.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        // The container behind the layout is made transparent, so only the layout's own background
        // shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The measured height is known only after a layout pass, so the peek height is set in a
        // posted task. Peeking at the full height makes the sheet open showing all of its content.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });

    }
}
