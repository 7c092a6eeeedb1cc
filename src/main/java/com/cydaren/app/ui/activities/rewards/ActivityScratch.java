/*
 * Shows a single gift box as a scratch card and claims it when the user starts scratching.
 * setViews reads the gift id, attaches the listeners and calls getGift(false) to fetch the gift.
 * If the gift is unopened, setRewardDetails shows the card and hides the success or the failed
 * layer, depending on whether the amount is above zero. The first scratch on either layer calls
 * getGift(true) to post the claim, and scratch progress above 20 reveals the card. The listeners,
 * the back press and card taps share giftRequested, scratchStarted and scratchRevealed to decide
 * whether to reveal the card or close the screen.
 */
package com.cydaren.app.ui.activities.rewards;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.datamodels.Reward;
import com.cydaren.app.datamodels.reponse.GetGifBoxDetailsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityScratechBinding;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;

public class ActivityScratch extends BaseActivity {

    ActivityScratechBinding binding;

    /**
     * Filled in by setViews; deep-link extras override the value from the launch bundle.
     */
    String giftId = "";

    /**
     * Set once a layer has been revealed, either by scratching or by checkScratchCard; after that,
     * back or a tap closes the screen.
     */
    boolean scratchRevealed = false;
    /**
     * Lets only the first scratch start, on either layer, post the claim request.
     */
    boolean giftRequested = false;
    /**
     * Also set by setRewardDetails, so the card counts as started as soon as the gift is shown.
     */
    boolean scratchStarted = false;

    /**
     * Replaced by the body of each successful 200 response, including the claim response.
     */
    Reward reward;


    // Back or a tap reveals a started but unrevealed card; otherwise the screen closes
    private void checkScratchCard(){
        // Any exception is caught and ignored, which leaves the screen open.
        try {
            // The card is revealed only if a claim was sent, the card is visible, scratching has
            // started and the card is not yet revealed. Every other case finishes, so with a
            // started card the first back press reveals it and the second closes the screen.
            if(giftRequested){
                if(binding.scratchCard.getVisibility()==View.VISIBLE){
                    if(scratchStarted){
                        if (!scratchRevealed){
                            // setRewardDetails hides one of the two layers, so the visible one is
                            // the layer revealed here; if neither is visible, nothing happens.
                            if(binding.successScratchCard.getVisibility()==View.VISIBLE){
                                binding.successScratchCard.revealScratch();
                                scratchRevealed = true;
                                scratchStarted = true;
                            }else if(binding.failedScratchCard.getVisibility()==View.VISIBLE){
                                binding.failedScratchCard.revealScratch();
                                scratchRevealed = true;
                                scratchStarted = true;
                            }
                        }else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
            }else {
                finish();
            }

        }catch (Exception e)
        {

        }
    }

    private void setRewardDetails(Reward reward){
        scratchStarted = true;
        binding.scratchCard.setVisibility(View.VISIBLE);
        // For example, an amount of "50" shows the success layer with the price, while null, "0"
        // or a negative amount shows the failed layer.
        if(reward.getAmount()!=null && Utils.convertStingToDouble(reward.getAmount())>0){
            binding.failedScratchCard.setVisibility(View.GONE);
            Utils.setPrice(binding.amountTv,reward.getAmount(),mContextActivity);
            binding.monthTv.setVisibility(View.GONE);
            if(reward.isCashback()){
                // createdAt is multiplied by 1000 to turn seconds into milliseconds; for example,
                // 1000 becomes 1000000.
                binding.monthTv.setText("Diesel Cashback "+Utils.getMonth(reward.getCreatedAt()*1000L));
            }
        }else{
            binding.successScratchCard.setVisibility(View.GONE);
        }
    }


    /**
     * With isScratch false the gift details are fetched through get_giftbox. With true the claim
     * is posted through giftbox with an empty parameter map, and a tracking event is logged for
     * cashback rewards. The inherited isOnProcess flag is set first and cleared in each of the
     * four callbacks.
     */
    public void getGift(boolean isScratch)
    {
        isOnProcess = true;

        try {



            HashMap<String,Object> param = new HashMap<>();
            Call<GetGifBoxDetailsResponse> call = null;
            if (!isScratch)
            {
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).get_giftbox(giftId);
            }
            else
            {
                // Marked before the request goes out, so a later scratch start on either layer
                // does not post a second claim.
                giftRequested = true;
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).giftbox(giftId, param);
                if (reward != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("reward_id", reward.getId());
                        json.put("reward_amount", reward.getAmount());
                        // The tracked percentage is fixed at 20, the reveal threshold used in the
                        // scratch listeners, rather than the actual progress.
                        json.put("percentage_scratched", 20);
                        if (Utils.convertStingToDouble(reward.getAmount()) > 0) {
                            json.put("reward_status", "success");
                        } else {
                            json.put("reward_status", "failed");
                        }
                        if (reward.isCashback()) {
                            Utils.trackEvent(mContextActivity, "Diesel Cashback Gift Card scratched", json, null, null, null);
                        }
                    } catch (Exception e) {

                    }
                }
            }
            call.enqueue(new RetroCustumCallBack<GetGifBoxDetailsResponse>(mContextActivity, !isScratch,true,"","") {
                @Override
                protected void onSuccessStatus200(GetGifBoxDetailsResponse response) {

                    isOnProcess = false;
                    // Once the screen is gone, the response only clears isOnProcess.
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200) {
                            reward = response.getResponse();
                            // A claim response only updates reward; the card is already showing,
                            // so nothing is redrawn.
                            if(response.getResponse()!=null && !isScratch){
                                // An already opened gift closes the screen with a toast instead of
                                // showing the card.
                                if(response.getResponse().isOpened()){
                                    BaseUtitlity.showToast(mContextActivity, "Giftbox already opened");
                                    finish();
                                }else{
                                    setRewardDetails(response.getResponse());
                                }
                            }
                        } else {
                            // A non-200 code in the body shows the server message, passes the
                            // status to Utils.onSuccessCode and closes the screen, for both the
                            // fetch and the claim.
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetGifBoxDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String msg) {
                    super.onSuccessStatusNon200(status, msg);
                    isOnProcess = false;
                }
            });
        }
        catch (Exception ex)
        {

        }
    }


    @Override
    public void onBackPressed() {
        // Back does not simply finish; checkScratchCard chooses between revealing the card and
        // closing the screen.
        checkScratchCard();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }



        binding = ActivityScratechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }



    void setViews()
    {
        if (binding != null)
        {

            // intentBundle is inherited; when the deep-link flag is set, the extras read below
            // take precedence.
            if (intentBundle != null)
            {
                giftId = intentBundle.getString("gift_id");
            }

            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false))
            {
                Bundle b = this.getIntent().getExtras();
                giftId = b.getString("gift_id");
            }

            // Tapping the card follows the same reveal-or-close logic as the back button.
            binding.scratchCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkScratchCard();
                }
            });

            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.online_paymnets));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            // The toolbar is installed as the action bar and then hidden.
            binding.customToolBar.toolbar.setVisibility(View.GONE);
            binding.successScratchCard.setScratchListener(new ScratchListener() {
                @Override
                public void onScratchProgress(@NotNull ScratchCardLayout scratchCardLayout, int i) {
                    // Progress above 20 reveals the rest of the layer; for example, 21 reveals it
                    // and 20 does not.
                    if(i>20){
                        scratchRevealed = true;
                        binding.successScratchCard.revealScratch();
                    }
                }

                @Override
                public void onScratchComplete() {

                }

                @Override
                public void onScratchStarted() {
                    // giftRequested stops later scratch starts from posting the claim again.
                    if(!giftRequested)
                        getGift(true);
                    scratchStarted = true;
                }


            });

            binding.failedScratchCard.setScratchListener(new ScratchListener() {
                @Override
                public void onScratchProgress(@NotNull ScratchCardLayout scratchCardLayout, int i) {
                    if(i>20){
                        scratchRevealed = true;
                        binding.failedScratchCard.revealScratch();
                    }
                }

                @Override
                public void onScratchComplete() {

                }

                @Override
                public void onScratchStarted() {
                    // Same guard as on the success layer, so the claim is posted at most once
                    // whichever layer is scratched.
                    if(!giftRequested)
                        getGift(true);
                    scratchStarted = true;
                }


            });

            // The detail fetch runs last, after the listeners are attached, so the card responds
            // to scratching as soon as setRewardDetails makes it visible.
            getGift(false);

        }
    }

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }


}
