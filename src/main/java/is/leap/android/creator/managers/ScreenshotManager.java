/*
 * Captures the current activity's screenshot and view hierarchy and delivers them to the backend.
 * start sends them as chunks over the websocket. startUncompressed sends them through a REST
 * upload, followed by a websocket success or error packet. init must run first: it creates a fresh
 * capture HandlerThread, whose handler runs the task objects of this package, and it keeps a
 * separate API thread for REST uploads. On the chunked path a speed check decides whether the
 * image is retaken at lower quality before sendChunks splits the payload. The stopped and idle
 * flags, pendingTask and captureId are set by init and stop.
 */
package is.leap.android.creator.managers;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import is.leap.android.creator.Logger;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.utils.ActivityUtils;
import is.leap.android.creator.utils.AppUtils;
import is.leap.android.creator.utils.ViewUtils;
import is.leap.android.creator.listeners.ServiceListener;
import is.leap.android.creator.listeners.ServiceListener.SpeedCheckListener;
import is.leap.android.creator.model.layout.ClientInfo;
import is.leap.android.creator.networking.PermissionEndpoint;
import is.leap.android.creator.networking.WebSocketService;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotManager extends PermissionEndpoint implements ServiceListener {

    /**
     * Used as a prefix for log lines and as the name of the capture HandlerThread.
     */
    private static final String tag = ScreenshotManager.class.getCanonicalName() + ":";

    private final WebSocketService webSocketService;
    /**
     * Null until setRESTClient is called. It is used both by the speed check and by UploadTask.
     */
    OkHttpClient restClient;

    /**
     * Handler of the capture thread. It is package-visible because the callback and task classes
     * post their next step to it.
     */
    Handler handler;
    private HandlerThread handlerThread, apiThread;
    private Handler apiHandler;
    /**
     * The most recent capture task, kept so that stop can remove it if it has not run yet.
     */
    private Runnable pendingTask;

    /**
     * Once set, captureAndSend and captureCompressedAndSend build their task but do not post it.
     */
    private boolean stopped = false;
    private boolean idle = true;

    /**
     * Channel id for every websocket send. init replaces it on each capture.
     */
    String captureId;

    public ScreenshotManager(CreatorSession config, WebSocketService webSocketService) {
        this.webSocketService = webSocketService;
    }

    static String getTag() {
        return tag;
    }

    /**
     * The screenshot is taken at quality 100 on the calling thread before the hierarchy task is
     * posted. The image may therefore come from a moment slightly earlier than the hierarchy.
     */
    public void start(final String captureId) {
        init(captureId);
        final Activity currentActivity = Sdk.getCurrentActivity();
        final View view = ViewUtils.getRootView(currentActivity);
        final int height = AppUtils.getFullHeight(currentActivity);
        final int width = AppUtils.getWidth(currentActivity);
        String compressedImage;
        compressedImage = getCompressedImage(100);
        captureCompressedAndSend(compressedImage, view, height, width);
    }

    /**
     * Removing pendingTask only helps while it is still queued. quitSafely lets messages already
     * due finish and drops later ones. Only the capture thread is quit; init reuses the API thread
     * while it is alive.
     */
    void stop() {
        idle = true;
        stopped = true;
        if(pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    @Override
    public void setRESTClient(OkHttpClient client) {
        restClient = client;
    }

    // region: Sending Payload

    final void sendError(String msg) throws JSONException {
        // Error packets go to the current captureId channel with the "message" event.
        JSONObject error = errorPayload(msg);
        webSocketService.send(captureId, "message", error);
    }

    public static JSONObject errorPayload(String msg) throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put("status", "ERROR");
        packet.put("message", msg);
        return packet;
    }

    // endregion

    private void init(String captureId) {
        // A new capture thread is started on every call, while the API thread is created again
        // only if it was never started or has died.
        idle = false;
        this.captureId = captureId;
        stopped = false;
        handlerThread = AppUtils.startHandlerThread(tag);
        handler = AppUtils.createHandler(handlerThread);
        if (apiThread == null || !apiThread.isAlive()) {
            apiThread = AppUtils.startHandlerThread("api-call-thread");
            apiHandler = AppUtils.createHandler(apiThread);
        }
    }

    /**
     * Same setup as start, but routes the result through CaptureViewTask, a REST upload and then a
     * success or error packet, instead of websocket chunks.
     */
    public void startUncompressed(final String captureId) {
        init(captureId);
        final Activity currentActivity = Sdk.getCurrentActivity();
        final View view = ViewUtils.getRootView(currentActivity);
        final int height = AppUtils.getFullHeight(currentActivity);
        final int width = AppUtils.getWidth(currentActivity);
        String imageString = getCompressedImage(100);
        captureAndSend(imageString, view, height, width);
    }

    final void sendScreenshot(String captureId, int screenHeight, int screenWidth) throws JSONException {
        // The packet carries the id passed in, which on success is the id returned by the upload.
        // The send itself uses this.captureId as the channel.
        JSONObject packet = buildCapturePacket(captureId, screenHeight, screenWidth);
        webSocketService.send(this.captureId, "message", packet);
    }

    void upload(JSONObject payload, int height, int width) {
        // Posting to the API thread keeps the network call off the capture thread.
        apiHandler.post(new UploadTask(this, payload, height, width));
    }

    private void captureAndSend(final String compressedImage,
                                final View view,
                                final int height,
                                final int width) {
        // Stored before the guard so that stop can still find and remove it.
        pendingTask = new CaptureViewTask(this, view, compressedImage, height, width);
        if (handlerThread.isAlive() && !stopped)
            handler.post(pendingTask);
    }

    private void captureCompressedAndSend(final String compressedImage,
                                          final View view,
                                          final int height,
                                          final int width) {
        pendingTask = new CompressedCaptureViewTask(this, view, compressedImage, height, width);
        if (handlerThread.isAlive() && !stopped)
            handler.post(pendingTask);
    }

    // Sends the payload in 10000-character packets, pausing after every tenth packet
    private void sendChunks(final String payloadString,
                            final int height,
                            final int width) {
        // A null or empty payload sends nothing at all, not even a final packet.
        if(null == payloadString || payloadString.length() <= 0) return;
        int length = payloadString.length();
        int i = 0;
        int counter = 1;
        // The strict comparison keeps at least one character, and at most 10000, for the final
        // packet. For 25000 characters, indices 1 and 2 carry characters 0 to 19999 with end
        // "false", and index 3 carries the last 5000 with end "true". For exactly 20000
        // characters, index 1 is "false" and index 2 holds the second 10000 with "true".
        while (i + 10000 < length) {
            // The 200 ms sleep runs before the 10th, 20th and later multiples, on whichever thread
            // calls this method.
            if (counter % 10 == 0) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Logger.logMessage(e.getMessage());
                }
            }
            String chunk = payloadString.substring(i, i + 10000);
            i += 10000;
            try {
                JSONObject packet = buildChunkPacket(payloadString, height, width, counter, chunk, "false");
                webSocketService.send(this.captureId, "message", packet);
                Logger.logMessage(tag + "Count :" + counter + " Queue Size : " + webSocketService.queueSize());
                // The counter advances only after a successful build and send, so a JSONException
                // makes the next chunk reuse the same index.
                counter++;
            } catch (JSONException e) {
                Logger.logMessage(e.getMessage());
            }
        }
        String chunk = "";
        // This can only be false for an empty payload, and the early return already rules that
        // out.
        if (i < payloadString.length()) {
            chunk = payloadString.substring(i);
        }
        try {
            Thread.sleep(200);
            JSONObject packet = buildChunkPacket(payloadString, height, width, counter, chunk, "true");
            webSocketService.send(this.captureId, "message", packet);
        } catch (JSONException | InterruptedException e) {
            Logger.logMessage(e.getMessage());
        }
    }

    void uploadWithQuality(final float payloadSize,
                           final JSONObject payload,
                           final int height,
                           final int width) {
        // The speed check measures against the base URL. On failure the payload is sent as built,
        // with its quality-100 image.
        AppUtils.runSpeedCheck(restClient, getBaseUrl(), new SpeedCheckListener() {
            @Override
            public void onSpeedMeasured(float contentLength, float timeDiff) {
                adjustQuality(contentLength, timeDiff, payloadSize, payload, height, width);
            }

            @Override
            public void onSpeedCheckFailed() {
                Logger.logMessage("API Failed - Uploading image Quality: 100" );
                sendChunks(payload.toString(), height, width);
            }
        });
    }

    // Lowers the image quality (not below 20) when the estimated upload time exceeds the remaining 55 second budget
    private void adjustQuality(final float contentLengthInKb,
                               final float timeDifference,
                               final float payloadSize,
                               final JSONObject payload,
                               final int height,
                               final int width) {
        // Example: 100 KB in 2 gives a speed of 50. A 3000 KB payload then needs ceil(60) = 60.
        // That exceeds 55 - 2 = 53, so the quality becomes (int)(53 * 100 / 60) = 88. A zero
        // content length makes the speed 0 and the time infinite, so the quality computes to 0 and
        // is raised to 20.
        float downloadingSpeed = (contentLengthInKb) / timeDifference;
        Logger.logMessage("Uploading Internet Speed: "  + downloadingSpeed);
        double timeInSeconds = Math.ceil(payloadSize / downloadingSpeed);
        final float timeoutThreshold = 1.0f * 55.0f;
        if (timeInSeconds > (timeoutThreshold - timeDifference)) {
            int imageQuality = (int) ((timeoutThreshold - timeDifference) * 100.0f / timeInSeconds);
            if (imageQuality < 20) {
                imageQuality = 20;
            }
            Logger.logMessage("Uploading Image Quality; " + imageQuality);
            // A fresh screenshot of the current activity replaces the image. The hierarchy in the
            // payload stays from the earlier capture.
            String compressedImage = getCompressedImage(imageQuality);
            try {
                payload.put("image", compressedImage);
                sendChunks(payload.toString(), height, width);
            } catch (JSONException e) {
                Logger.logMessage(e.getMessage());
            }
        } else {
            Logger.logMessage("Uploading image Quality: 100" );
            sendChunks(payload.toString(), height, width);
        }
    }

    /**
     * The hierarchy JSON is Base64-encoded by ClientInfo, and the flag tells the receiver to
     * decode it.
     */
    JSONObject buildHierarchyPayload(ClientInfo clientInfo, String view, String compressedImage) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("image", compressedImage);
        payload.put("isHierarchyBase64Encoded", true);
        payload.put("hierarchy", clientInfo.encodeBase64(view));
        return payload;
    }

    private JSONObject buildChunkPacket(final String payload,
                                        final int height,
                                        final int width,
                                        final int counter,
                                        final String data,
                                        final String isLast) throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put("dataPacket", data);
        JSONObject screenDimensions = new JSONObject();
        screenDimensions.put("screenHeight", height);
        screenDimensions.put("screenWidth", width);
        packet.put("screenDimensions", screenDimensions);
        packet.put("index", counter);
        // Integer division rounds down: 25000 characters gives 2, and 9999 gives 0.
        packet.put("total", payload.length() / 10000);
        packet.put("commandType", "SCREENSHOT");
        // The end marker is sent as the string "true" or "false", not as a JSON boolean.
        packet.put("end", isLast);
        return packet;
    }

    /**
     * False from init until stop, even while no task is running.
     */
    public boolean isIdle() {
        return idle;
    }

    /**
     * Static so that callers can build the success packet without an instance. Its command type
     * "SCREENSHOT_V2" differs from the "SCREENSHOT" type used by chunk packets.
     */
    public static JSONObject buildCapturePacket(String capId, int height, int width) throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put("screenCaptureId", capId);
        packet.put("status", "SUCCESS");
        JSONObject dimensions = new JSONObject();
        dimensions.put("screenHeight", height);
        dimensions.put("screenWidth", width);
        packet.put("screenDimensions", dimensions);
        packet.put("commandType", "SCREENSHOT_V2");
        return packet;
    }

    /**
     * Each call captures the activity current at that moment, so the image reflects the screen at
     * call time.
     */
    private static String getCompressedImage(int quality) {
        return ActivityUtils.captureScreenshot(Sdk.getCurrentActivity(), quality,false);
    }
}
