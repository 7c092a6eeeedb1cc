package is.leap.android.creator.listeners;

import okhttp3.OkHttpClient;

/**
 * A part of the creator that talks to the creator server through the shared REST client.
 */
public interface ServiceListener {
    void setRESTClient(OkHttpClient client);

    /**
     * Result of timing a test upload: the size in KB and the time in seconds.
     */
    interface SpeedCheckListener {
        void onSpeedMeasured(float contentLengthInKb, float timeInSeconds);

        void onSpeedCheckFailed();
    }
}
