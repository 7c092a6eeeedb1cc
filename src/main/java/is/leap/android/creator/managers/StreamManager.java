/*
 * Streams low-quality screenshots over the websocket in a self-rescheduling loop on a dedicated
 * HandlerThread. While in the foreground it captures a frame every 33 ms; in the background it
 * sends "APP_IN_BACKGROUND" every 1000 ms. Each frame is split into 10000-character packets by a
 * separate send task posted to the same handler. Frames identical to the last one sent are
 * skipped. start must run before anything else because it creates the thread and handler, and stop
 * removes both tasks and quits the thread.
 */
package is.leap.android.creator.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import is.leap.android.creator.Logger;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.utils.ActivityUtils;
import is.leap.android.creator.utils.AppUtils;
import is.leap.android.creator.networking.WebSocketService;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamManager {

    private static final String tag = StreamManager.class.getCanonicalName() + ":";

    /**
     * Switched by pause and resume. The stream task reads it to choose between capturing and
     * sending the background status.
     */
    private boolean foreground = true;
    private boolean streaming = false;
    private Runnable streamTask;
    private Runnable sendTask;
    private Handler handler;
    private String sessionId;
    private HandlerThread handlerThread;
    private final WebSocketService webSocketService;

    /**
     * Stay -1 until the first foreground frame. Background packets reuse the last measured values.
     */
    private int screenHeight = -1, screenWidth = -1;
    /**
     * The frame most recently handed to a send task. Resetting it to empty guarantees the next
     * non-empty frame is sent.
     */
    private String lastPayload;

    private boolean stopped = false;

    // region: Constructor
	public StreamManager(WebSocketService webSocketService) {
		this.webSocketService = webSocketService;
	}

    static String getTag() {
        return tag;
    }
    // endregion

    //region: Events
    void pause() {
        foreground = false;
        Logger.logMessage(tag + "onActivityPaused()");
    }

    void resume() {
        foreground = true;
        Logger.logMessage(tag + "onActivityResumed()");
    }

    /**
     * Removing the callbacks cancels any queued frame or send. The post guards and the isAlive
     * checks stop further rescheduling.
     */
    void stop() {
        stopped = true;
        setStreaming(false);
        if(streamTask != null) {
            handler.removeCallbacks(streamTask);
        }
        if(sendTask != null) {
            handler.removeCallbacks(sendTask);
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    // endregion

    private void sendLowQuality(final String deviceType) {
        Logger.logMessage(tag + "sendLowQualityStreaming()");
        streamTask = new Runnable() {
            // Zero until the first foreground frame, because background packets reuse whatever
            // these hold.
            private int viewportHeight;
            private int viewportWidth;
            @Override
            public void run() {
                String imageString;
                if(foreground) {
                    final Activity currentActivity = Sdk.getCurrentActivity();
                    screenHeight = AppUtils.getFullHeight(currentActivity);
                    screenWidth = AppUtils.getWidth(currentActivity);
                    viewportHeight = (int) AppUtils.pxToDp(screenHeight, currentActivity);
                    viewportWidth = (int) AppUtils.pxToDp(screenWidth, currentActivity);
                    // Quality 7 keeps each frame small for the 33 ms cycle.
                    imageString = ActivityUtils.captureScreenshot(currentActivity, 7, true);
                } else {
                    // Clearing lastPayload means the background status is never treated as a
                    // duplicate, so it goes out once per 1000 ms cycle.
                    resetLastPayload();
                    imageString = getBackgroundStatus();
                }
                sendChunks(imageString, screenHeight, screenWidth, viewportHeight, viewportWidth, deviceType);
                // Once stop has quit the thread, the loop ends here instead of posting to a dead
                // handler.
                if(!handlerThread.isAlive()) return;
                final int rollFreq = foreground ? 33 : 1000;
                if(handlerThread.isAlive() && !stopped)
                    handler.postDelayed(streamTask, rollFreq);
            }
        };

        if(handlerThread.isAlive() && !stopped)
            handler.post(streamTask);
    }

    private void resetLastPayload() {
        lastPayload = "";
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void start(final String sessionId) {
        Logger.logMessage(tag + "start()");
        this.sessionId = sessionId;
        stopped = false;
        handlerThread = AppUtils.startHandlerThread(tag);
        handler = AppUtils.createHandler(handlerThread);
        resetLastPayload();
        sendLowQuality(AppUtils.getDeviceType(Sdk.getCurrentActivity()));
        // The flag is set after the first frame is posted, so isStreaming may still report false
        // while that frame is queued.
        setStreaming(true);
    }

    private void sendChunks(final String data,
                            final int screenHeight,
                            final int screenWidth,
                            final int viewportHeight,
                            final int viewportWidth,
                            final String deviceType) {
        if (null == data || data.length() <= 0) return;

        // Skips a frame identical to the last one sent.
        if (data.equals(lastPayload)) return;

        sendTask = new Runnable() {
            @Override
            public void run() {
                lastPayload = data;
                int i = 0;
                int length = data.length();

                // Uses the same strict split as ScreenshotManager, but without pauses or indices.
                // 15000 characters gives a "false" packet of 10000 and a "true" packet of 5000;
                // exactly 10000 gives a single "true" packet.
                while (i + 10000 < length) {
                    String chunk = data.substring(i, i + 10000);
                    i += 10000;
                    try {
                        JSONObject packet = buildStreamPacket(chunk, deviceType, screenHeight, screenWidth, viewportHeight, viewportWidth, "false");
                        webSocketService.send(sessionId, "message", packet);
                    } catch (JSONException e) {
                        Logger.log(getTag() + "sendMessage() : JSONException : " + e.getMessage());
                        // Only the flag reported by isStreaming changes; the remaining chunks and
                        // later frames are still processed.
                        setStreaming(false);
                    }
                }
                String chunk = data.substring(i);
                try {
                    JSONObject packet = buildStreamPacket(chunk, deviceType, screenHeight, screenWidth, viewportHeight, viewportWidth, "true");
                    webSocketService.send(sessionId, "message", packet);
                } catch (JSONException e) {
                    Logger.log(getTag() + "sendMessage() : JSONException : " + e.getMessage());
                    setStreaming(false);
                }
            }
        };

        // Returns without posting if the thread has quit; the indented line below is not part of
        // this if.
        if(!handlerThread.isAlive()) return;
            handler.post(sendTask);
    }

    /**
     * Screen dimensions are in pixels, while the viewport holds the same sizes converted to dp. A
     * fixed SDK version string is added to every packet.
     */
    private JSONObject buildStreamPacket(String screenCaptureData, final String deviceType, int height, int width, int viewportHeight, int viewportWidth, String isLast) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("dataPacket", screenCaptureData);
        payload.put("deviceType", deviceType);
        payload.put("commandType", "SCREENSTREAM");
        payload.put("end", isLast);
        JSONObject screenDimensions = new JSONObject();
        screenDimensions.put("screenHeight", height);
        screenDimensions.put("screenWidth", width);
        payload.put("screenDimensions", screenDimensions);
        JSONObject viewport = new JSONObject();
        viewport.put("height", viewportHeight);
        viewport.put("width", viewportWidth);
        payload.put("viewport", viewport);
        payload.put("sdkVersion", "1.5.2");
        return payload;
    }

    private void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    private String getBackgroundStatus() {
        return "APP_IN_BACKGROUND";
    }
}
