/*
 * Creates the speech engine on the first speak and holds the text until the engine's init callback
 * reports success, then speaks it. The locale is the one set by the latest isEnabledFor call.
 * Utterance progress updates the speaking flag and calls the listener's start and finish, and an
 * error counts as a finish.
 */
package is.leap.android.aui.sound;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import is.leap.android.aui.AssistSdk;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.LeapLanguage;

import java.util.Locale;

/**
 * Speaks a sound's text with the device's text-to-speech engine.
 */
public class TtsPlayer {
    private TextToSpeech tts;
    private boolean ready;
    private boolean speaking;
    private SoundListener listener;
    private String pendingText;
    private Locale locale;

    public void setListener(SoundListener listener) {
        this.listener = listener;
    }

    /**
     * Speech is offered for any given locale code; the engine picks its nearest voice.
     */
    public boolean isEnabledFor(String localeCode) {
        // Returns true for every non-null code. The call's real effect is setting the locale field
        // that the next speak uses.
        if (localeCode == null) return false;
        // The code is the SDK's own (e.g. "ang"); the TTS info of its language names the voice.
        locale = null;
        if (LeapCoreCache.languages != null) {
            // If several languages match the code, the last one with TTS info wins. If none match,
            // locale stays null and speak uses the device default.
            for (LeapLanguage language : LeapCoreCache.languages) {
                if (localeCode.equals(language.locale) && language.getTTSLocaleId() != null) {
                    locale = new Locale(language.ttsLocale, language.ttsRegion);
                }
            }
        }
        return true;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void speak(String text) {
        if (tts == null) {
            // Kept because the engine cannot be used until its init callback runs, and that
            // callback speaks it.
            pendingText = text;
            tts = new TextToSpeech(AssistSdk.getInstance().getContext(), status -> {
                ready = status == TextToSpeech.SUCCESS;
                if (ready && pendingText != null) speak(pendingText);
            });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    speaking = true;
                    if (listener != null) listener.onPlaybackStarted();
                }

                @Override
                public void onDone(String utteranceId) {
                    speaking = false;
                    if (listener != null) listener.onPlaybackFinished();
                }

                @Override
                public void onError(String utteranceId) {
                    onDone(utteranceId);
                }
            });
            return;
        }
        if (!ready) {
            // Only the latest text waits, so a call made before init completes replaces the
            // earlier one. If init failed, ready stays false and texts are only stored.
            pendingText = text;
            return;
        }
        pendingText = null;
        tts.setLanguage(locale != null ? locale : Locale.getDefault());
        // QUEUE_FLUSH drops whatever is being spoken. Every utterance uses the same id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "leap");
    }

    public void stop() {
        // Clears the flag directly, without calling the listener.
        speaking = false;
        if (tts != null) tts.stop();
    }
}
