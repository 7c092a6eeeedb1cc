package is.leap.android.aui.sound;

import androidx.core.util.Pair;

import is.leap.android.aui.AuiLog;
import is.leap.android.core.data.model.SoundInfo;
import is.leap.android.core.util.StringUtils;

/**
 * Sound Manager that plays sound either by
 * TTS(Text to speech) or based on the fileUriPath passed.
 */
public class SoundController {

    private final AudioPlayer audioPlayer = new AudioPlayer();
    private final TtsPlayer ttsPlayer = new TtsPlayer();
    private final SoundListener listener;
    private String currentSoundName;
    /**
     * Set by pause() for the current name; a later play of that same name stays silent until
     * reset() or a different name clears it.
     */
    private Pair<String, Boolean> pausedSound; // Pair sound name and is paused.

    public SoundController(SoundListener listener) {
        this.listener = listener;
    }

    /**
     * True only when the paused pair holds this exact name with a true flag; a null name never
     * matches.
     */
    private boolean isPausedFor(String soundName) {
        return pausedSound != null && soundName != null && soundName.equals(pausedSound.first) && pausedSound.second != null && pausedSound.second;
    }

    private void playTts(String name, String text) {
        // Empty text plays nothing and leaves the current and paused state unchanged.
        if (StringUtils.isNullOrEmpty(text)) return;

        // A paused sound with the same name is not restarted.
        if (currentSoundName != null && currentSoundName.equals(name)) {
            if (isPausedFor(name)) {
                return;
            }
        } else {
            // Switching to a different sound drops the pause, so the new sound can play.
            clearPaused();
        }

        currentSoundName = name;
        ttsPlayer.speak(text);
    }

    private void initPlayers() {
        audioPlayer.setListener(listener);
        ttsPlayer.setListener(listener);
    }

    private void clearPaused() {
        pausedSound = null;
    }

    public void stopAll() {
        audioPlayer.stop();
        ttsPlayer.stop();
    }

    /**
     * Plays a sound by TTS or from a file; null input is ignored.
     */
    public void play(SoundInfo sound, String displayEventType) {
        if (sound == null) return;

        AuiLog.debug("play() executed for : " + sound.toString());
        String name = sound.name;

        // Do not restart the sound if the same sound is already playing.
        if (isPlaybackActive(sound)) {
            if (name != null && name.equals(currentSoundName)) {
                return;
            }
            // A different sound is playing, so both players are stopped before the new one starts.
            stopAll();
        }

        // Listeners are set again on every play, so both players always report to this
        // controller's listener.
        initPlayers();

        // Use TTS if TTS is enabled, we have text to speak, and the TTS player allows the event type
        boolean shouldUseTts = shouldUseTts(sound, displayEventType);

        if (shouldUseTts) {
            playTts(name, sound.text);
        } else {
            playAudio(name, sound.fileUriPath);
        }
    }

    private boolean shouldUseTts(SoundInfo sound, String displayEventType) {
        return sound.isTTSEnabled && !StringUtils.isNullOrEmpty(sound.text) && ttsPlayer.isEnabledFor(displayEventType);
    }

    /**
     * Records the name only; no player is stopped here.
     */
    public void pause() {
        pausedSound = new Pair<>(currentSoundName, true);
    }

    private void playAudio(String name, String fileUriPath) {
        if (StringUtils.isNullOrEmpty(fileUriPath)) return;

        // A paused sound with the same name is not restarted.
        if (currentSoundName != null && currentSoundName.equals(name)) {
            if (isPausedFor(name)) {
                return;
            }
        } else {
            clearPaused();
        }

        currentSoundName = name;
        audioPlayer.play(fileUriPath);
    }

    private boolean isPlaybackActive(SoundInfo sound) {
        if (sound.isTTSEnabled) {
            return ttsPlayer.isSpeaking();
        } else {
            return audioPlayer.isPlaying();
        }
    }

    /**
     * Forgets the current and paused sound without stopping playback.
     */
    public void reset() {
        currentSoundName = null;
        clearPaused();
    }


}
