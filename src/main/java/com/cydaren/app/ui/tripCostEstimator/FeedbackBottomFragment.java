/*
 * Runs a bottom-sheet survey asking whether the trip cost estimate helped. It fetches its texts
 * and icon from a remote config, and posts a like or dislike to the feedback API. onAttach takes
 * the executor, API service and host activity from a BaseActivity host, and the later steps depend
 * on them. A successful submission shows a snackbar, dismisses the sheet and then finishes the
 * host activity. The close button also dismisses the sheet and finishes the host. Both sending
 * feedback and dismissing mark tripCostFeedbackDone in shared preferences, so a close with no vote
 * also counts as done.
 */
package com.cydaren.app.ui.tripCostEstimator;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.reponse.GetFeedBackResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.tripCostEstimator.models.TripCostFeedbackConfig;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetFeedbackPostTruckBinding;

import java.util.HashMap;
import java.util.concurrent.Executor;

import retrofit2.Call;

public class FeedbackBottomFragment extends BaseBottomSheetDialogFragment {

    /**
     * Bound to the main looper; all view changes from the network callbacks are posted through it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private BottomSheetFeedbackPostTruckBinding mBinding;

    /**
     * These three fields are set only in onAttach, and only when the host is a BaseActivity.
     * Otherwise they stay null.
     */
    private APIService apiService;
    private Executor appExecutor;
    private BaseActivity parentActivity;

    /**
     * Filled by the config callback started in onCreateView; it is null until that callback runs.
     */
    private TripCostFeedbackConfig mConfig;

    /**
     * Saves the done flag before sending, then hides both buttons behind the progress bar so the
     * user cannot vote twice. The request body carries a fixed category, a fixed key and "like" or
     * "dislike". On every outcome the buttons and progress bar are restored.
     */
    private void sendFeedback(String value) {
        SharedPrefUtils.getInstance(getContext())
                .saveValue("tripCostFeedbackDone", Boolean.TRUE);

        mBinding.progressBar5.setVisibility(View.VISIBLE);
        mBinding.btnDislike.setVisibility(View.GONE);
        mBinding.btnLike.setVisibility(View.GONE);

        appExecutor.execute(() -> {
            HashMap<String, Object> body = new HashMap<>();
            body.put("category", "Trip cost feedback");
            body.put("key", "trip_cost_estimator");
            body.put("value", value);
            apiService.feedback(body).enqueue(new RetroCustumCallBack<GetFeedBackResponse>(parentActivity, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(GetFeedBackResponse obj) {
                    uiHandler.post(()-> {
                        mBinding.progressBar5.setVisibility(View.GONE);
                        mBinding.btnDislike.setVisibility(View.VISIBLE);
                        mBinding.btnLike.setVisibility(View.VISIBLE);
                    });

                    // Only an inner status code of 200 closes the flow: the snackbar shows and the
                    // sheet dismisses right away, and the host activity finishes 200 ms later.
                    if (obj.getStatus().getCode() == 200) {
                        uiHandler.postDelayed(() -> FeedbackBottomFragment.this.parentActivity.finish(), 200);
                        uiHandler.post(() -> {
                            BaseUtitlity.showSnack(FeedbackBottomFragment.this.getContext(), R.string.feedback_ack_post_truck);
                            FeedbackBottomFragment.this.dismiss();
                        });
                    }
                }

                @Override
                public void onFailure(Call<GetFeedBackResponse> call, Throwable t) {
                    // The base callback's failure handling runs before the controls are restored.
                    super.onFailure(call, t);
                    uiHandler.post(() -> {
                        mBinding.progressBar5.setVisibility(View.GONE);
                        mBinding.btnDislike.setVisibility(View.VISIBLE);
                        mBinding.btnLike.setVisibility(View.VISIBLE);
                    });
                }

                @Override
                protected void onSuccessStatus200Null() {
                    uiHandler.post(()-> {
                        mBinding.progressBar5.setVisibility(View.GONE);
                        mBinding.btnDislike.setVisibility(View.VISIBLE);
                        mBinding.btnLike.setVisibility(View.VISIBLE);
                    });
                }
            });
        });
    }

    /**
     * Returns early when the config has not arrived or the fragment no longer has a context. The
     * icon is sized to 140 dp in pixels, so a display density of 2.0 gives 280 px.
     */
    private void setViews() {
        if (mConfig == null) return;

        if (getContext() == null) return;

        mBinding.tvTitle.setText(mConfig.getHeading());
        mBinding.tvHeader.setText(mConfig.getText());
        mBinding.tvDescription.setText(mConfig.getSubtext());
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());
        ImageUtils.setImage(getContext(), mConfig.getDisplayIcon(), mBinding.imageView20, px);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that is not a BaseActivity leaves the executor, API service and parent activity
        // unset.
        if (context instanceof BaseActivity) {
            parentActivity = (BaseActivity) context;
            appExecutor = ((FullTruckload) parentActivity.getApplication()).getAppExecutor();
            apiService = ((FullTruckload) parentActivity.getApplication()).getAPIService();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetFeedbackPostTruckBinding.inflate(inflater, container, false);

        // Asks only for the trip_cost_calculator_popup config key. The callback stores the popup
        // config and fills the views.
        appExecutor.execute(() -> CommonWebServices.config(parentActivity, (model) -> {
            mConfig = model.getTripCostCalculatorPopup();
            setViews();
        }, new String[]{"trip_cost_calculator_popup"}));

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Saving here as well means any dismissal, voted or not, records the feedback as done
        // before the dialog closes.
        SharedPrefUtils.getInstance(getContext())
                .saveValue("tripCostFeedbackDone", Boolean.TRUE);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet dismisses at once, and the host activity finishes 200 ms later through the UI
        // handler.
        mBinding.closeButton.setOnClickListener(view1 -> {
            uiHandler.postDelayed(()->parentActivity.finish(), 200);
            dismiss();
        });

        // The two buttons differ only in the value they send.
        mBinding.btnLike.setOnClickListener(view1 -> sendFeedback("like"));

        mBinding.btnDislike.setOnClickListener(view1 -> sendFeedback("dislike"));

    }
}
