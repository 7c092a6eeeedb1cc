/*
 * Plays an intro video on the onboarding screen with the YouTube player, taking the video id from
 * the stored config response. initViewHere parses that config. When an id is present it shows the
 * frame and calls setYoutubePlayer, which swaps in a new player fragment and loads the video. When
 * playback ends, the player is released and the setup runs again with playlistEnded set, and
 * startTimer pauses that reload shortly after it starts. The two flags are shared by the player
 * callbacks and the timer.
 */
package com.cydaren.app.ui.fragments.elr;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;

public class FragmentLROnboarding1 extends BaseFragment {
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    ActivityLROnBoarding activity;
    /**
     * Holds the most recently initialized player, so the timer and the playlist listener both act
     * on whichever player was created last.
     */
    YouTubePlayer youTubePlayer;
    /**
     * Stays true until the first timer run completes, so at most one delayed pause ever happens.
     */
    boolean firstStart=true;
    /**
     * Set once the first playback ends, and never reset; from then on each fresh initialization
     * also starts the pause timer.
     */
    boolean playlistEnded=false;
    public static FragmentLROnboarding1 newInstance(Bundle args) {
        FragmentLROnboarding1 fragment = new FragmentLROnboarding1();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    /**
     * Puts a fresh player fragment into frame_fragment, replacing any earlier one, and loads
     * videoId into it; any exception during setup is swallowed.
     */
    final void setYoutubePlayer(final String videoId)
    {
        try {
            YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_fragment,youTubePlayerFragment).commit();

            youTubePlayerFragment.initialize(contextActivity.getResources().getString(R.string.youtub_app_id), new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                    YouTubeInitializationResult error) {
                    //log error if initialization failed
                    Log.d("ERROR", error.toString());

                }


                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                                    boolean wasRestored) {
                    // A restored player keeps its earlier state, so only a fresh one is configured
                    // and given the video.
                    if (!wasRestored) {
                        youTubePlayer=player;
                        youTubePlayer.setFullscreenControlFlags(2);
                        youTubePlayer.setFullscreen(false);
                        youTubePlayer.loadVideo(videoId);
                        // On the first load this is false and the video simply plays; on the
                        // reload after it ends, the timer pauses it.
                        if(playlistEnded)
                        {
                            startTimer();
                        }
                        youTubePlayer.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                            @Override
                            public void onPrevious() {

                            }

                            @Override
                            public void onNext() {

                            }

                            @Override
                            public void onPlaylistEnded() {
                                // The old player is released before a new fragment replaces it,
                                // and the recursive call loads the same videoId again.
                                youTubePlayer.release();
                                playlistEnded=true;
                                setYoutubePlayer(videoId);
                            }
                        });

                    }
                }
            });
        }catch (Exception e)
        {

        }
    }

    final void startTimer()
    {
        // After 900 ms the runnable pauses only if this is the first timer, the fragment is on
        // screen and the player is playing; it clears firstStart either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(firstStart && isOnScreen)
                {
                    if(youTubePlayer!=null && youTubePlayer.isPlaying())
                    {
                        youTubePlayer.pause();
                    }
                }
                firstStart=false;
            }
        },900);
    }
    @Override
    protected void initViewHere(View view) {
        // The host must be ActivityLROnBoarding, otherwise this cast throws.
        activity=((ActivityLROnBoarding)contextActivity);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contextActivity.finish();
            }
        });
        // A missing key yields an empty string, and the null check below covers a parse that
        // produces no Config.
        String config = SharedPrefUtils.getInstance(contextActivity)
                .getValue("CONFIG_RESPONSE", "");
        Config configData = GsonUtility.getInstance().fromJson(config,
                new TypeToken<Config>() {
                }.getType());
        // Each level of the nested config is checked, so a missing help playlist or a blank id
        // falls to the else branch instead of throwing.
        if(configData!=null && configData.getHelp_video_playlist_3()!=null && configData.getHelp_video_playlist_3().getLr_intro_video()!=null && configData.getHelp_video_playlist_3().getLr_intro_video().trim().length()>0) {
            frameFragment.setVisibility(View.VISIBLE);
            setYoutubePlayer(configData.getHelp_video_playlist_3().getLr_intro_video());
        }else
        {
            // INVISIBLE rather than GONE keeps the frame's space in the layout.
            frameFragment.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected int getLayoutid() {
        return R.layout.lr_on_board_fragment1;
    }

}
