/*
 * Shows the SIM tracking help screen for one trip. It takes the trip id from the launching intent
 * or a deep link, loads that trip's journey from the server, and plays an intro video when the
 * cached config names one. The get-started button stays hidden until the journey arrives. Tapping
 * it opens a bottom sheet, and the vehicle picked there is passed with the trip id to the tracking
 * status screen, which replaces this one. The journey callback and the pause timer return early
 * once isOnScreen is false.
 */
package com.cydaren.app.ui.activities.tracking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingStatus;
import com.cydaren.app.ui.fragments.FragmentSimTrackCreate;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.ui.journey.models.response.VehicleDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * The {trip_id} path segment of each pattern reaches the activity as the "trip_id" extra, which
 * viewInitialized reads when is_deep_link_flag is set.
 */
@DeepLink({
        "tpbook://app.freight.example/trips/{trip_id}/tracking/help",
        "https://app.freight.example/trips/{trip_id}/tracking/help",
        "http://app.freight.example/trips/{trip_id}/tracking/help"
})
public class ActivitySimTrackingCreate extends BaseActivity {
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;

    // Parsed from the CONFIG_RESPONSE preference in viewInitialized; it supplies the intro video
    // value that is later passed to loadVideo.
    Config config;

    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;

    // Null until getJourney succeeds; it is then handed to the bottom sheet and to the analytics
    // event.
    Journey journey;

    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;

    @BindView(R.id.security_message_tv)
    TextView securityMessageTv;

    // Trip whose journey is fetched and which is forwarded to the status screen; it must be
    // resolved before getJourney runs.
    String tripId;



    // Fetches the journey for tripId asynchronously. isOnProcess is raised here and lowered in
    // each outcome the callback overrides: success, null body, non-200 status and failure.
    private void getJourney() {
        isOnProcess = true;
        try {
            Call<JourneyResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).getJourneyDetails(tripId);
            call.enqueue(new RetroCustumCallBack<JourneyResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(JourneyResponse baseResponse) {
                    isOnProcess = false;
                    // The response can arrive after the screen is left, so views are not touched
                    // then.
                    if (!isOnScreen) {
                        return;
                    }
                    // Both 200 and 202 count as success; any other code shows the server message
                    // and hands the status to Utils.onSuccessCode.
                    if (baseResponse.getStatus().getCode() == 200 || baseResponse.getStatus().getCode() == 202) {
                        journey = baseResponse.getResponse();
                        // Revealed only here, so the bottom sheet opens with a loaded journey
                        // rather than null.
                        btnGetStarted.setVisibility(View.VISIBLE);
                        try {
                            // The event is sent with an empty properties object and the loaded
                            // journey.
                            JSONObject properties = new JSONObject();
                            Utils.trackEvent(mContextActivity, "Sim Tracking Education", properties, journey);
                        } catch (Exception e) {
                        }

                    } else {
                        BaseUtitlity.showToast(mContextActivity, baseResponse.getStatus().getMessage());
                        Utils.onSuccessCode(baseResponse.getStatus(), mContextActivity);
                    }
                }

                @Override
                public void onFailure(Call<JourneyResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode, msg);
                    isOnProcess = false;

                }
            });
        } catch (Exception ex) {
        }
    }

    // Latest initialized player; it is replaced on each rebuild and paused by startTimer.
    YouTubePlayer youTubePlayer;

    // Puts a new player fragment into frame_fragment on each call, replacing any earlier one.
    // The playlist-end handler calls this again to rebuild the player.
    final void setYoutubePlayer(String urls) {
        try{
            YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, youTubePlayerFragment).commit();
            youTubePlayerFragment.initialize(getResources().getString(R.string.youtub_app_id), new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider arg0, YouTubeInitializationResult arg1) {
                    Log.d("ERROR", arg1.toString());
                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider arg0, YouTubePlayer youTubePlayer, boolean b) {
                    // The third argument is true when the player was restored, so the setup below
                    // runs only for a freshly created player.
                    if (!b) {
                        ActivitySimTrackingCreate.this.youTubePlayer = youTubePlayer;
                        youTubePlayer.setFullscreenControlFlags(2);
                        ActivitySimTrackingCreate.this.youTubePlayer.setFullscreen(false);
                        // loadVideo starts playback at once. On the first load introPending is
                        // still true, so startTimer pauses it shortly afterwards, leaving the
                        // intro loaded but stopped.
                        ActivitySimTrackingCreate.this.youTubePlayer.loadVideo(urls);
                        if (introPending) {
                            startTimer();
                        }
                        introPending = false;
                        ActivitySimTrackingCreate.this.youTubePlayer.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                            @Override
                            public void onPrevious() {
                            }

                            @Override
                            public void onNext() {
                            }

                            @Override
                            public void onPlaylistEnded() {
                                // The finished player is released and introPending is set again,
                                // so the rebuilt player is paused after loading instead of playing
                                // straight through.
                                ActivitySimTrackingCreate.this.youTubePlayer.release();
                                introPending = true;
                                setYoutubePlayer(urls);
                            }
                        });
                    }
                }
            });
        }catch (Exception e){}
    }

    // Pauses the current player 300 ms after being called, for example right after loadVideo,
    // unless the screen has been left by then. It also clears introPending, so later loads are not
    // paused.
    final void startTimer() {
        introPending = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isOnScreen) {
                        return;
                    }
                    if (youTubePlayer != null) {
                        youTubePlayer.pause();
                    }

                } catch (Exception e) {

                }
            }
        }, 300);
    }

    // True until the first player loads and again after each playlist end; it decides whether a
    // freshly loaded video gets paused.
    boolean introPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_sim_track_create;
    }

    @Override
    protected void viewInitialized() {
        // A deep-link launch overrides the bundled tripId with the trip_id taken from the link
        // path.
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
        }
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            tripId = getIntent().getExtras().getString("trip_id");
        }
        // The get-started button stays hidden until getJourney succeeds.
        toolbar.setVisibility(View.GONE);
        btnGetStarted.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The security description is shown in dark text, followed by the blue word "support.".
        // The whole TextView is the tap target, not just that word.
        String htmlText = "<font color=\"#0b1323\">" + mContextActivity.getResources().getString(R.string.elr_create_security_description) + "  </font>" + "<font color=\"#2c5de5\"> support.</font>";
        securityMessageTv.setText(Html.fromHtml(htmlText));

        securityMessageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a preset SIM tracking help message to Utils.openFreshChant.
                Utils.openFreshChant(mContextActivity, "I need help with sim tracking");
            }
        });

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs when a vehicle is chosen in the sheet. It sets
                // REFRESH_NEED_TRIP in shared preferences, opens the status screen, then finishes
                // this one so Back does not return here.
                FragmentSimTrackCreate frgViewTripBottamSheet = new FragmentSimTrackCreate(journey, (VehicleDTO dto) -> {
                    if (!isOnScreen) {
                        return;
                    }
                    mSharedPrefUtils.saveValue("REFRESH_NEED_TRIP", Boolean.TRUE);
                    Bundle bundle = new Bundle();
                    bundle.putString("tripId", tripId);
                    // the status screen loads the tracking of this vehicle
                    bundle.putString("vehicleId", "" + dto.getVehicleId());
                    Intent intent = new Intent(mContextActivity, ActivitySimTrackingStatus.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                });
                frgViewTripBottamSheet.show(getSupportFragmentManager(), frgViewTripBottamSheet.getTag());
            }
        });
        // The cached config JSON is read from the CONFIG_RESPONSE preference and parsed into
        // Config through a TypeToken.
        String values = SharedPrefUtils.getInstance(mContextActivity).getValue("CONFIG_RESPONSE", "");
        Type type = new TypeToken<Config>() {
        }.getType();
        config = GsonUtility.getInstance().fromJson(values, type);
        // A null config, a missing playlist, or a null or whitespace-only intro value (e.g. "  ",
        // trimmed length 0) hides the frame. INVISIBLE keeps the frame's space in the layout;
        // otherwise the player is built.
        if (config == null || config.getHelp_video_playlist_3() == null || config.getHelp_video_playlist_3().getSim_tracking_intro_video() == null || config.getHelp_video_playlist_3().getSim_tracking_intro_video().trim().length() <= 0) {
            frameFragment.setVisibility(View.INVISIBLE);
        } else {
            frameFragment.setVisibility(View.VISIBLE);
            setYoutubePlayer(config.getHelp_video_playlist_3().getSim_tracking_intro_video());
        }
        // Runs last, after tripId has been resolved above.
        getJourney();

    }
}
