/*
 * A bottom sheet that collects a mobile number and sends it to the server, either to create a
 * market fuel card or, when a broker id was passed in, to update that card holder's number. The
 * number field re-checks its value on each change and tints the save button to match. Tapping save
 * queues one request through RetrofitWebConnector. Every callback clears the saving flag and hides
 * the progress bar. On a status code of 200 or 202 the listener gets true and the sheet closes.
 * The alive flag, cleared in onDestroy, keeps callbacks that arrive after the sheet is gone away
 * from its views.
 */
package com.cydaren.app.ui.fragments.fuel_cards;

import android.app.Dialog;
import android.content.Context;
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
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentCreateMarketDieselCardBinding;

import java.util.HashMap;

import retrofit2.Call;

public class FragmentCreateMarkeDieselCard extends BottomSheetDialogFragment {

    Context context;
    /**
     * Filled by casting the host context in onViewCreated, so the host must be a BaseActivity or
     * that cast throws.
     */
    BaseActivity activity;
    SharedPrefUtils sharedPrefs;
    /**
     * Starts true and turns false in onDestroy; each request callback tests it before touching the
     * binding.
     */
    boolean alive = true;
    /**
     * Null only when the no-argument constructor was used, and onCreate dismisses the sheet in
     * that case.
     */
    CustomDialoInterface dialogListener;
    FragmentCreateMarketDieselCardBinding binding;
    /**
     * Set for the length of a request and cleared in every callback; the save button ignores taps
     * while it is set.
     */
    boolean saving;
    /**
     * A non-null brokerId switches the sheet to edit mode. That changes the title and button text,
     * prefills mobileNumber, and sends the update call with brokerId and isMarketVehicle set to 1;
     * mobileNumber is read only in that mode.
     */
    String brokerId, mobileNumber;
    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * was the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentCreateMarkeDieselCard() {
        this(null, null, null);
    }

    public FragmentCreateMarkeDieselCard( CustomDialoInterface dialogListener,String brokerId, String mobileNumber) {
        this.dialogListener = dialogListener;
        this.brokerId = brokerId;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, so the sheet picks up the custom theme.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
        if (dialogListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without being attached, because the dialog attaches it itself.
        binding = FragmentCreateMarketDieselCardBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view tree is not held once the view is destroyed.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because by then the dialog and the fragment view both exist, and
        // scrollAllView reads both.
        scrollAllView();
    }
    /**
     * Makes the status bar translucent, sets the sheet container to wrap its content and clears
     * the parent background. It then posts a step that sets the peek height to the content's
     * measured height, so the sheet opens showing all of it. For example, content measuring 600 px
     * gives a 600 px peek with no drag needed.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted because the measured height is only known after a layout pass; read earlier it
        // would be 0.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = (BaseActivity) context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        binding.phoneNumberEt.setIsMobile();
        // Each edit re-runs checkDoneButton, so the tint follows the number's validity as the user
        // types.
        binding.phoneNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String editable) {
                checkDoneButton();
            }
        });
        if(brokerId != null) {
            binding.titleTv.setText(context.getResources().getString(R.string.card_holder_details));
            binding.btnSave.setText(context.getResources().getString(R.string.save_changes));
            binding.phoneNumberEt.setText(mobileNumber);
        }else{
            // In create mode the field starts with the number stored under "MOBILENUMBER", or
            // empty when nothing is stored.
            binding.phoneNumberEt.setText(SharedPrefUtils.getInstance(context).getValue("MOBILENUMBER",""));
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentCreateMarkeDieselCard.this.dismiss();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both guards must pass: no request in flight and a number that Utils.checkMobile
                // accepts.
                if(!saving && checkDoneButton()) {
                    save();
                }
            }
        });
        // Sets the first tint from the prefilled text, before any edit has happened.
        checkDoneButton();
    }

    /**
     * Changes the tint; the save button stays clickable, but its tap handler uses the return value
     * to skip saving when the number is invalid.
     */
    private boolean checkDoneButton() {
        // Utils.checkMobile alone decides validity: true gives the active colour and a true
        // result, anything else gives the grey colour and false.
        if(Utils.checkMobile(binding.phoneNumberEt.getText())){
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_104d5b)));
            return true;
        }else{
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_858991)));
        }
        return false;
    }

    private void save(){
        // Raised before anything else, so a second tap during the request is ignored.
        saving = true;
        try{
            binding.progressBar.setVisibility(View.VISIBLE);
            // Run again so the peek height is re-measured with the progress bar now showing.
            scrollAllView();
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobileNumber",binding.phoneNumberEt.getText().toString());
            if(brokerId != null){
                map.put("brokerId",brokerId);
                map.put("isMarketVehicle",1);
            }
            // The endpoint follows the same test as the map: a null brokerId means create,
            // otherwise update.
            Call<GetInvoiceResponse> call =
                    brokerId == null ?
                    RetrofitWebConnector.getConnector(sharedPrefs).fuel_card_market_create(map):
                            RetrofitWebConnector.getConnector(sharedPrefs).fuel_card_market_update(map);
            call.enqueue(new RetroCustumCallBack<GetInvoiceResponse>(context,false,true,"","") {
                @Override
                protected void onSuccessStatus200(GetInvoiceResponse value) {
                    // Cleared first, even when the sheet is gone, so the flag never stays stuck
                    // after a reply.
                    saving = false;
                    if(alive){
                        try{
                            binding.progressBar.setVisibility(View.GONE);
                            // Only codes 200 and 202 count as success. A reply with code 400, for
                            // example, goes to the else branch, which hands the status to
                            // Utils.checkStatusObject and shows its message in a toast.
                            if(value.getStatus().getCode() == 200 || value.getStatus().getCode() == 202){
                                // The listener hears true before the sheet closes. The dismiss
                                // only happens while the sheet is still visible and alive.
                                dialogListener.clickonButton(true);
                                if(FragmentCreateMarkeDieselCard.this.isVisible() && alive) {
                                    dismiss();
                                }
                            }else{
                                Utils.checkStatusObject(activity,value.getStatus());
                                BaseUtitlity.showToast(context,value.getStatus().getMessage());
                            }
                        }catch (Exception e){}
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    saving = false;
                    if(alive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String errorMessage) {
                    // The base class handles the non-200 reply first; this override only resets
                    // the flag and the progress bar.
                    super.onSuccessStatusNon200(code, errorMessage);
                    saving = false;
                    if(alive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<GetInvoiceResponse> call, Throwable t) {
                    // The base class handles the failure; the flag is then cleared so the user can
                    // try again.
                    super.onFailure(call, t);
                    saving = false;
                    if(alive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }catch (Exception e){
        }

    }
}
