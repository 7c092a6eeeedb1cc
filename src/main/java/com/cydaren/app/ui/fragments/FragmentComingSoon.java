/*
 * Bottom sheet that shows a coming-soon feature and records whether the user is interested in it.
 * The caller passes a listener and the feature info; onViewCreated fills title, text and image,
 * wires the buttons, then getData fetches any stored answer under the feature's server key. Both
 * answer buttons go through postData, which sends "Interested" or "Uninterested" under the "Coming
 * Soon" category and the same key. A 200 or 202 reply from either request ends in setFeedBack,
 * which redraws the two thumbs from the shared feedBack field. The active flag, cleared in
 * onDismiss, stops replies from touching the sheet after it closes.
 */
package com.cydaren.app.ui.fragments;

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
import com.cydaren.app.datamodels.ComingSoonInfo;
import com.cydaren.app.datamodels.FeedBack;
import com.cydaren.app.datamodels.reponse.GetFeedBackResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentComingSoonBinding;

import java.util.HashMap;

import retrofit2.Call;

public class FragmentComingSoon extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    FragmentComingSoonBinding binding;
    SharedPrefUtils sharedPrefUtils;

    /**
     * The current answer, replaced by each server reply or, when a post reply has no body, updated
     * locally; setFeedBack reads only its value.
     */
    FeedBack feedBack;
    /**
     * True until onDismiss; success callbacks check it before touching the sheet.
     */
    boolean active = true;
    CustomDialoInterface listener;
    ComingSoonInfo comingSoonInfo;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its feature
     * was the banner's, so the sheet closes; the banner opens it again.
     */
    public FragmentComingSoon() {
    }

    /**
     * Only this constructor sets comingSoonInfo. getData and postData dereference it without a
     * check, although onViewCreated guards its own use of it; a sheet without it closes in
     * onCreate.
     */
    public FragmentComingSoon(CustomDialoInterface listener, ComingSoonInfo comingSoonInfo) {
        this.listener = listener;
        this.comingSoonInfo = comingSoonInfo;
    }

    /**
     * Fetches the stored answer for this feature's key; offline nothing is requested and
     * setFeedBack is not called. A status other than 200 or 202 shows the server's message and
     * passes the status to Utils.onSuccessCode.
     */
    private void getData() {
        if (Utils.checkInternet(context)) {

            try {
                Call<GetFeedBackResponse> getFeedBackResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).get_feedback("Coming Soon", comingSoonInfo.getServer_key());
                getFeedBackResponseCall.enqueue(new RetroCustumCallBack<GetFeedBackResponse>(context, true, true, "", "") {
                    // A 200 without a body is ignored, so no answer is drawn.
                    @Override
                    protected void onSuccessStatus200Null() {

                    }

                    @Override
                    protected void onSuccessStatus200(GetFeedBackResponse response) {
                        if (active) {
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                feedBack = response.getResponse();
                                setFeedBack();
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetFeedBackResponse> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int errorCode, String title) {
                        super.onSuccessStatusNon200(errorCode, title);
                    }
                });
            } catch (Exception e) {
            }
        }

    }

    /**
     * Sends the tapped answer under the "Coming Soon" category and the feature's key; the sheet
     * stays open and redraws the thumbs from the reply. Offline, the tap does nothing.
     */
    private void postData(String data) {
        if (Utils.checkInternet(context)) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("category", "Coming Soon");
                params.put("key", comingSoonInfo.getServer_key());
                params.put("value", data);
                Call<GetFeedBackResponse> getFeedBackResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).feedback(params);
                getFeedBackResponseCall.enqueue(new RetroCustumCallBack<GetFeedBackResponse>(context, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200Null() {

                    }

                    @Override
                    protected void onSuccessStatus200(GetFeedBackResponse response) {
                        if (active) {
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                // A reply with a body replaces the answer; an empty one keeps the
                                // sent value locally, creating a FeedBack if none was loaded. For
                                // example, tapping not-interested with no stored answer yields a
                                // new FeedBack whose value is "Uninterested", so that thumb still
                                // lights up.
                                if (response.getResponse() != null) {
                                    feedBack = response.getResponse();
                                } else {
                                    if (feedBack == null) {
                                        feedBack = new FeedBack();
                                    }
                                    feedBack.setValue(data);
                                }
                                setFeedBack();
                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetFeedBackResponse> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int errorCode, String title) {
                        super.onSuccessStatusNon200(errorCode, title);
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * Sizes the sheet to its content: translucent status bar, wrap-content height on
     * design_bottom_sheet, transparent backdrop, and a peek height equal to the view's measured
     * height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted to run after layout, when the measured height is no longer 0.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Resets both thumbs to the plain icon and grey text, then highlights one; a null feedBack or
     * value leaves both reset. Any value other than "Interested", case ignored, lights the
     * thumbs-down, so "Uninterested" does. binding must still be set when this runs.
     */
    private void setFeedBack() {
        binding.interestedIv.setImageResource(R.drawable.thumb_up_alt_black_24_dp);
        binding.interestedTv.setTextColor(getResources().getColor(R.color.dark_blue_grey));
        binding.notInterestedIv.setImageResource(R.drawable.thumb_down_alt_black_24_dp);
        binding.notInterestedTv.setTextColor(getResources().getColor(R.color.dark_blue_grey));
        if (feedBack != null && feedBack.getValue() != null) {
            if (feedBack.getValue().equalsIgnoreCase("Interested")) {
                binding.interestedIv.setImageResource(R.drawable.thumb_up_alt_black_24_dp_selected);
                binding.interestedTv.setTextColor(getResources().getColor(R.color.colorSecondary));
            } else {
                binding.notInterestedIv.setImageResource(R.drawable.thumb_down_selected);
                binding.notInterestedTv.setTextColor(getResources().getColor(R.color.colorSecondary));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (comingSoonInfo == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching to it; binding lives until
        // onDestroyView.
        binding = FragmentComingSoonBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; binding must not be used after this.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cleared on dismiss, so replies that land after the sheet closes are ignored while the
        // fragment may still exist.
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing needs the dialog and its view, both present by onStart.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context, activity and sharedPrefUtils are set here, before getData at the end needs
        // them; the host must be a BaseActivity or the cast throws.
        context = getContext();
        activity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        if (comingSoonInfo != null) {
            binding.titleTv.setText(comingSoonInfo.getMain_text());
            binding.desTv.setText(comingSoonInfo.getSub_text());
            ImageUtils.setImage(context, comingSoonInfo.getImage(), binding.logoIv, 200);
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.interestedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData("Interested");
            }
        });
        binding.notInterestedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFeedBack matches only "Interested"; this value lands in its else branch.
                postData("Uninterested");
            }
        });
        // Runs last, after context and preferences are set and the buttons are wired.
        getData();
    }
}
