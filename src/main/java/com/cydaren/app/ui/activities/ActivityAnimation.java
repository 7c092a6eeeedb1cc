/*
 * Plays a checkmark GIF under an optional message, then closes itself after a short delay. If the
 * caller asks for it, the screen first fetches the count of unopened rewards and opens the reward
 * screen when that count is above zero. Control runs from viewInitialized to startTimer. From
 * there it goes through getGiftBoxCount to finishTimer, or straight to finishTimer, which stops
 * the GIF and finishes after 300 ms. Each delayed step first checks the inherited isOnScreen flag,
 * so nothing runs once the screen is no longer showing. Back presses are ignored.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.reponse.GetUnOpendGiftCountResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.rewards.ActivityRewardRecived;

import in.cydaren.app.R;

import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;

public class ActivityAnimation extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.viewGif)
    GifImageView viewGif;

    /**
     * Loaded from a drawable resource in viewInitialized; any load exception is swallowed.
     */
    GifDrawable checkedDoneGif;
    /**
     * Only read from the extras when a MESSAGE string is present, so without a message no reward
     * check happens.
     */
    boolean checkGiftCardNeeded=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void viewInitialized() {
        showBanner=false;
        if (intentBundle!=null)
        {
            if (intentBundle.getString("MESSAGE")!=null)
            {
                // The gift-check flag is read inside this branch, so it stays false whenever
                // MESSAGE is absent, whatever the other extra says.
                titleTv.setText(intentBundle.getString("MESSAGE"));
                checkGiftCardNeeded=intentBundle.getBoolean("isGifCardCheckNeed");
            }
        }
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);

        try {
            checkedDoneGif = new GifDrawable(getResources(), R.drawable.checked_done);
            viewGif.setImageDrawable(checkedDoneGif);
        }catch (Exception e){}

        // Must come after the flag is read, because the delay chosen in startTimer depends on it.
        startTimer();
    }


    private void startTimer(){

        // The delay is fixed when posted: 1900 ms when a reward check follows, 900 ms otherwise.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaving the screen before the delay ends drops the whole chain, so neither the
                // request nor finish runs.
                if (!isOnScreen){
                    return;
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (checkGiftCardNeeded){
                                getGiftBoxCount();
                            }else{
                                finishTimer();
                            }

                        }
                    });
                }
            }
        }, checkGiftCardNeeded?1900:900);
    }

    private void getGiftBoxCount() {
        isOnProcess=true;
        try {
            HashMap<String, String> params = new HashMap<>();
            RetrofitWebConnector.getConnector(mSharedPrefUtils).rewards_unopened().enqueue(new RetroCustumCallBack<GetUnOpendGiftCountResponse>(mContextActivity,true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetUnOpendGiftCountResponse response) {


                        isOnProcess=false;
                    if (!isOnScreen) {
                        return;
                    }
                    // The reward screen opens only when the body status code is 200, a response
                    // object exists and its count is positive. For example, a count of 0 skips
                    // straight to finishing.
                    if(response.getStatus().getCode()==200){
                        if(response.getResponse()!=null){
                            if(response.getResponse().getCount()>0){
                                Intent intent=new Intent(mContextActivity, ActivityRewardRecived.class);
                                startActivity(intent);
                            }
                        }
                    }
                    // Runs even after starting the reward screen, so this activity closes behind
                    // it.
                    finishTimer();
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // An empty 200 response, a non-200 status and a transport failure all end in
                    // finishTimer as well, so errors still close the screen.
                    finishTimer();
                }

                @Override
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);
                    finishTimer();

                }

                @Override
                public void onFailure(Call<GetUnOpendGiftCountResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    finishTimer();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the request.
            finishTimer();
        }
    }

    private void finishTimer(){
        // Does nothing when off screen. Otherwise it freezes the GIF and waits 300 ms, so the
        // stopped frame stays visible briefly before the activity finishes.
        if (isOnScreen){
            checkedDoneGif.stop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isOnScreen){
                        return;
                    }else{
                        finish();
                    }
                }
            }, 300);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_animation;
    }

    /**
     * Left empty so the user cannot dismiss the screen; it ends through finishTimer.
     */
    @Override
    public void onBackPressed() {
    }
}
