/*
 * Stand-in for the YouTube Android Player API's player fragment (see YouTubePlayer). Its view shows
 * the video id and a play control; the listener given to initialize gets the player once the view
 * exists.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayer.OnInitializedListener listener;
    private Player player;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
        if (player != null) {
            deliverPlayer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new Player(requireContext());
        return player.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            deliverPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        player = null;
        super.onDestroyView();
    }

    private void deliverPlayer() {
        YouTubePlayer.OnInitializedListener l = listener;
        listener = null;
        l.onInitializationSuccess(this, player, false);
    }

    private static class Player implements YouTubePlayer {
        final LinearLayout view;
        private final TextView videoView;
        private final Button playButton;
        private String videoId;
        private boolean playing;
        private boolean released;
        private boolean fullscreen;
        private int fullscreenControlFlags;
        private PlaylistEventListener playlistEventListener;

        Player(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            videoView = new TextView(context);
            playButton = new Button(context);
            playButton.setOnClickListener(v -> {
                if (playing) {
                    pause();
                } else {
                    play();
                }
            });
            view.addView(videoView);
            view.addView(playButton);
            show();
        }

        private void show() {
            videoView.setText(videoId != null ? "YouTube video " + videoId : "");
            playButton.setText(playing ? "Pause" : "Play");
            playButton.setEnabled(!released && videoId != null);
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            fullscreenControlFlags = flags;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playing = true;
            show();
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            show();
        }

        @Override
        public void setPlaylistEventListener(PlaylistEventListener listener) {
            playlistEventListener = listener;
        }

        @Override
        public void release() {
            released = true;
            playing = false;
            show();
        }

        @Override
        public void play() {
            if (!released && videoId != null) {
                playing = true;
                show();
            }
        }

        @Override
        public void pause() {
            playing = false;
            show();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }
    }
}
