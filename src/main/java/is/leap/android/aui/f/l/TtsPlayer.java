package is.leap.android.aui.f.l;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import is.leap.android.aui.AssistSdk;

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

    public void setListener(SoundListener listener) {
        this.listener = listener;
    }

    /**
     * Speech is offered for any given locale code; the engine picks its nearest voice.
     */
    public boolean isEnabledFor(String localeCode) {
        return localeCode != null;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void speak(String text) {
        if (tts == null) {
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
            pendingText = text;
            return;
        }
        pendingText = null;
        tts.setLanguage(Locale.getDefault());
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "leap");
    }

    public void stop() {
        speaking = false;
        if (tts != null) tts.stop();
    }
}
