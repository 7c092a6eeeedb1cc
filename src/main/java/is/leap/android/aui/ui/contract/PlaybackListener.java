/*
 * Callbacks marking the start and end of speech for a named sound.
 */
package is.leap.android.aui.ui.contract;

public interface PlaybackListener {
    void onTtsStarted(String soundName);
    void onTtsFinished(String soundName);
}
