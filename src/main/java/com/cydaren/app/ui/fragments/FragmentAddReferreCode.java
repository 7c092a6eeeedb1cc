/*
 * Collects a referral code in a bottom sheet, sends it to the server and reacts to the reply.
 * onCreateView binds the views and caches the host activity; onViewCreated wires the buttons and
 * the shared preference helper; onStart resizes the sheet so its whole content is shown. Pressing
 * proceed with non-blank text posts the code through createRefferCode. A 200 or 202 status tracks
 * a success event and shows the success toast, then 300 ms later hands the code to the listener
 * and closes the sheet. isActive, cleared in onDestroy, keeps a late reply or delayed step from
 * touching a destroyed sheet.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Bottom sheet that sends a referral code and reports the result to imageUploaderListener. It should
 * be built through the constructor that takes a listener; without one, the success path only
 * dismisses the sheet.
 */
public class FragmentAddReferreCode extends BottomSheetDialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView from ids in fragment_add_referrer_code.
     */
    @BindView(R.id.button_proceed)
    MaterialButton buttonProceed;
    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;
/**
 * Host activity captured in onCreateView. It serves as the context for the network callback, the
 * toasts and event tracking.
 */
Context activity;
    /**
     * Receives onComplete(true, code) after an accepted submission. It is null when the
     * no-argument constructor was used.
     */
    ImageUploaderInterface imageUploaderListener;
    /**
     * The same object as activity, cast in onCreateView. It is used to find the toast container
     * view.
     */
    BaseActivity baseActivity;
    /**
     * Starts true and turns false in onDestroy. Asynchronous callbacks check it before touching
     * views or dismissing.
     */
    boolean isActive = true;
/**
 * Created in onViewCreated, so it is set before the proceed button can start a request.
 */
SharedPrefUtils sharedPrefUtils;
    @BindView(R.id.input)
    EditText input;

    /**
     * The public no-argument constructor lets the framework recreate the fragment. An instance
     * made this way has no listener.
     */
    public FragmentAddReferreCode() {
    }

    /**
     * Builds a one-entry body from the text of input and enqueues it; the outcome arrives in the
     * callback below. If building or enqueueing throws, the exception is caught and ignored, so no
     * request is sent and no message is shown.
     */
    private void createRefferCode() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            // The code is sent as typed, apart from the upper-case filter. Surrounding spaces stay
            // in, because only the blank check trims.
            param.put("referralCode", input.getText().toString());
            Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).apply_referral_code(param);
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(activity, true, true,"","") {

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int errorCode, String errorMessage) {
                    super.onSuccessStatusNon200(errorCode, errorMessage);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    // Skips all handling when the sheet was destroyed before the reply arrived.
                    if (isActive) {
                        // Both 200 and 202 count as accepted. Any other code in the body takes the
                        // failure branch; for example, 400 tracks the failure event and shows the
                        // error toast.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            JSONObject object = new JSONObject();
                            try {

                               object.put("referral_code", input.getText());
                            } catch (Exception e) {

                            }
                            Utils.trackEvent(context, "Profile Create Referral Code Success", object, null, null, null);
                            showErrorToast("", R.layout.custom_toast_success);
                            // After a 300 ms delay, the listener receives the entered code and the
                            // sheet closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the sheet may have been destroyed
                                    // during the 300 ms wait.
                                    if (isActive) {
                                    if (imageUploaderListener != null) {
                                        imageUploaderListener.onComplete(true,input.getText().toString());
                                    }

                                        dismiss();
                                    }
                                }
                            }, 300);
                        } else {
                            JSONObject object = new JSONObject();
                            try {

                                object.put("referral_code", input.getText());
                            } catch (Exception e) {

                            }
                            Utils.trackEvent(context, "Profile Create Referral Code Failure", object, null, null, null);
                            showErrorToast("", R.layout.custom_toast_error);


                            // The failing status object is passed on with the callback's context
                            // for shared handling.
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Adjusts the shown dialog: it sets a translucent status bar, a wrap-content sheet height, a
     * transparent container background, and a peek height equal to the content's measured height.
     * It needs getDialog() and getView() to be non-null, which is why onStart calls it.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // Wrap content lets the sheet shrink to the size of the form instead of filling its
        // container.
        bottomSheet.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        View parentView = getView();
        ((View) parentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Set the peek height to the full content height once it has been measured
        parentView.post(() -> {
                    View parent = (View) parentView.getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                    // The cast assumes the parent's layout params belong to a CoordinatorLayout
                    // and carry a BottomSheetBehavior.
                    BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                    int height = parentView.getMeasuredHeight();
                    // For example, content measured at 540 px gives a peek height of 540 px, so
                    // the collapsed sheet already shows the whole form.
                    behavior.setPeekHeight(height);
                }


        );


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom sheet theme before the dialog is created.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent; the sheet is sized later, in scrollAllView.
        View view = View.inflate(getContext(), R.layout.fragment_add_referrer_code, null);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // This cast throws ClassCastException unless the host activity is a BaseActivity.
        this.baseActivity = (BaseActivity) activity;

        return view;

    }

    /**
     * If the listener is null, the success path skips it and only dismisses the sheet.
     */
    public FragmentAddReferreCode(ImageUploaderInterface imageUploaderListener

    ) {
        this.imageUploaderListener = imageUploaderListener;


    }

    /**
     * Shows a long toast near the bottom of the screen. Its look and text come entirely from the
     * given layout resource.
     */
    private void showErrorToast(String message, int layout) {
        LayoutInflater inflater = getLayoutInflater();
        View toastView = inflater.inflate(layout,
                (ViewGroup) baseActivity.findViewById(R.id.custom_toast_container));

        Toast toast = new Toast(activity);
        // Bottom gravity with a 40-pixel vertical offset from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);

        toast.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells any pending reply and the delayed dismissal to do nothing.
        isActive = false;

    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so scrollAllView must run after it. Any exception from
        // resizing is swallowed, and the sheet keeps its default size.
        try {
            super.onStart();
            scrollAllView();
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Upper-cases letters as they are typed, so the code is always sent in capitals.
        input.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        sharedPrefUtils=SharedPrefUtils.getInstance(activity);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        // Tracks an initiated event each time the view is created, including after recreation.
        Utils.trackEvent(activity, "Profile Create Add Referral Code Initiated", new JSONObject(), null, null, null);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows the error toast and sends nothing.
                if (input.getText().toString().trim().length() > 0) {

                    createRefferCode();
                } else {
                    showErrorToast("", R.layout.custom_toast_error);

                }

            }
        });
    }
}
