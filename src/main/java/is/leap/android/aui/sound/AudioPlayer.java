/*
 * Plays one file at a time, using a new MediaPlayer for each call, and tells the listener when
 * playback starts and when it finishes, whether on completion or on any setup failure.
 */
package is.leap.android.aui.sound;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a downloaded sound file and reports its start and end.
 */
public class AudioPlayer {
    private MediaPlayer player;
    private SoundListener listener;

    public void setListener(SoundListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * A file that cannot be played ends at once.
     */
    public void play(String path) {
        // Any earlier player is released first, so a new play cuts the old sound off without a
        // finished callback for it.
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> finish());
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            if (listener != null) listener.onPlaybackStarted();
        } catch (IOException | RuntimeException e) {
            finish();
        }
    }

    private void finish() {
        // Released before notifying, so isPlaying is already false inside onPlaybackFinished.
        stop();
        if (listener != null) listener.onPlaybackFinished();
    }

    public void stop() {
        if (player == null) return;
        player.release();
        player = null;
    }
}
