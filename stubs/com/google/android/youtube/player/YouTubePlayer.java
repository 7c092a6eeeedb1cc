/*
 * Stand-in for the YouTube Android Player API (never published to a registry). The player that
 * YouTubePlayerSupportFragment shows plays nothing: it shows the video id and a play control.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;

    void setFullscreenControlFlags(int flags);

    void setFullscreen(boolean fullscreen);

    /** Shows the video and starts it. */
    void loadVideo(String videoId);

    /** Shows the video without starting it. */
    void cueVideo(String videoId);

    void setPlaylistEventListener(PlaylistEventListener listener);

    void release();

    void play();

    void pause();

    boolean isPlaying();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaylistEventListener {
        void onPrevious();

        void onNext();

        void onPlaylistEnded();
    }
}
