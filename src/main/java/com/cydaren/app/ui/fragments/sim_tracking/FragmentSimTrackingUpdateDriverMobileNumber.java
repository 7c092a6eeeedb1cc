/*
 * Bottom sheet that edits the mobile number of a truck's driver and hands the updated truck back
 * to the caller. onViewCreated shows the driver's name and wires the number field so each text
 * change re-checks it through changeDoneButton. The save button calls updateDriver. updateDriver
 * builds the request body, picks one of two endpoints by Utils.isSimpleKhataUser, and on a 200 or
 * 202 status writes the number into the Truck, passes it to the listener and closes. The
 * processing and active flags are shared between the click handler and the network callbacks.
 */
package com.cydaren.app.ui.fragments.sim_tracking;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.cydaren.app.datamodels.reponse.GetDriverResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSimTrackingAddDriverMobileNumberBinding;

import java.util.HashMap;

import retrofit2.Call;

public class FragmentSimTrackingUpdateDriverMobileNumber extends BottomSheetDialogFragment {
    Context context;
    SharedPrefUtils sharedPrefs;
    FragmentSimTrackingAddDriverMobileNumberBinding binding;
    BaseActivity activity;
    /**
     * Cleared in onDismiss and onDestroy. The callbacks check it before touching binding, which
     * onDestroyView sets to null, so a reply that arrives after the sheet has closed changes no
     * views.
     */
    boolean active = true;
    AddTruckInterFace selectListener;
    /**
     * Supplied by the caller and changed in place on success, so the caller's own object already
     * holds the new number when onSelect is called.
     */
    Truck truck;
    /**
     * Set while a request is in flight so repeated taps on save send only one request; every
     * callback and the catch clear it again.
     */
    boolean processing = false;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * and truck were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentSimTrackingUpdateDriverMobileNumber() {}

    public FragmentSimTrackingUpdateDriverMobileNumber(AddTruckInterFace selectListener, Truck truck) {
        this.selectListener = selectListener;
        this.truck = truck;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (selectListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSimTrackingAddDriverMobileNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.context = getContext();
        this.activity = (BaseActivity) context;

        this.sharedPrefs = SharedPrefUtils.getInstance(context);

        // Only the name is filled in from truck; the number field is not prefilled here.
        binding.driverNameTv.setText(truck.getDriverName());

        binding.driverNumberTv.setIsMobile();

        binding.btnSave.setOnClickListener(v -> updateDriver());

        binding.driverNumberTv.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButton();
            }
        });

        binding.closeButton.setOnClickListener(v -> {
            if (isVisible())
                dismiss();
        });

        // Run once at start so the button matches the field before any typing, since
        // afterTextChanged only fires on edits.
        changeDoneButton();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Keeps the button's enabled state and its tint in step: the secondary colour when the number
     * passes Utils.checkMobile, the light grey otherwise.
     */
    private void changeDoneButton() {
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e2e2e2)));
        }
    }

    private boolean checkDoneButton() {
        if (Utils.checkMobile(binding.driverNumberTv.getText()))
            return true;
        return false;
    }

    /**
     * Called from onStart, so it runs on every start, when the dialog already exists. It lets the
     * sheet container wrap its content and clears the parent's background so only the content's
     * own background shows.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View view = getView();

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Peek height is set once the sheet content has been measured
        view.post(() -> ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior())
                .setPeekHeight(view.getMeasuredHeight()));
    }

    private void updateDriver() {
        if (processing)
            return;
        // Raised before anything else, so a second tap during the request returns at the check
        // above.
        processing = true;
        try {
            Utils.hideSoftKeyboard(context);

            HashMap<String, Object> map = new HashMap<>();

            map.put("contactNumber", binding.driverNumberTv.getText());

            // The fleet owner id goes in only for users who are not simple users; for simple users
            // the body holds contactNumber alone.
            if(!Utils.isSimpleKhataUser(context))
                map.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));

            binding.progressBar.setVisibility(View.VISIBLE);

            Call<GetDriverResponse> call;

            // Both branches send the same body; only the endpoint differs. The driver id becomes
            // the path string by concatenation, for example 42 gives "42".
            if (Utils.isSimpleKhataUser(context)) {
                call = RetrofitWebConnector.getConnector(sharedPrefs)
                        .update_simple_driver(map, truck.getDriverId() + "");
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefs)
                        .update_driver(map, truck.getDriverId() + "");
            }

            // Each of the four outcomes resets processing, so a failed save can be retried, and
            // views are touched only while active.
            call.enqueue(new RetroCustumCallBack<GetDriverResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    processing = false;
                    if (active)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    processing = false;
                    if (active)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    processing = false;
                    if (active)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200(GetDriverResponse response) {
                    processing = false;
                    if (active) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Both 200 and 202 inside the response's status object count as saved. The
                        // number is read back from the field, which still holds what was sent.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            truck.setDriverNumber(binding.driverNumberTv.getText());

                            selectListener.onSelect(truck);
                            // isVisible guards dismiss in case the sheet is already hidden.
                            if (isVisible())
                                dismiss();
                        } else {
                            // Any other code shows the server's message and passes the status on
                            // to Utils.checkStatusObject; the sheet stays open so the number can
                            // be corrected.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.checkStatusObject(context, response.getStatus());

                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request only clears processing, so the
            // user can tap save again.
            processing = false;

        }

    }
}
