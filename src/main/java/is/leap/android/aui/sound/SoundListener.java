/*
 * Receives notice when sound playback starts and when it finishes.
 */
package is.leap.android.aui.sound;

public interface SoundListener {
    void onPlaybackStarted();
    void onPlaybackFinished();
}
