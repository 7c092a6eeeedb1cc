/*
 * Sends device-discovery beacons to the server over HTTP and repeats them on a private handler
 * thread. startBeacons POSTs a first beacon. On HTTP 200 that sets firstBeaconSent, clears paused
 * and posts the shared beaconTask, which PUTs a beacon, passes the response status to the listener
 * and reposts itself after SdkConfig.sessionTimeoutMs. An IOException in either request sets
 * paused and reports onBeaconFailure. The REST client and install id are fields filled by their
 * setters and read by every request.
 */
package is.leap.android.creator.managers;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import is.leap.android.creator.Logger;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.listeners.ServiceListener;
import is.leap.android.creator.networking.PermissionEndpoint;
import is.leap.android.creator.utils.AppUtils;

public class BeaconSender implements ServiceListener {

  private static final String LOG_TAG = "is.leap.android.creator.managers.a";
  private final BeaconListener listener;
  private HandlerThread thread;
  private Handler handler;
  /**
   * Only resumeBeacons reads this flag, and it does nothing unless the flag is true. sendBeacon
   * never checks it, so stopBeacons also cancels the queued task to halt beacons.
   */
  private boolean paused = false;
  /**
   * Set only after a first beacon gets HTTP 200 and cleared by reset. resumeBeacons sends a new
   * first beacon only while it is false.
   */
  private boolean firstBeaconSent;
  private String installId;
  private OkHttpClient restClient;
  /**
   * A single Runnable is reused so that removeCallbacks in cancelBeacon can find the instance that
   * was posted. prepareBeaconTask creates it lazily and cancelBeacon sets it back to null.
   */
  private Runnable beaconTask;

  public BeaconSender(BeaconListener listener) {
    this.listener = listener;

    // The thread starts with the object, so periodic beacons and resumeBeacons work always run off
    // the caller's thread.
    this.thread = AppUtils.startHandlerThread(LOG_TAG);
    this.handler = AppUtils.createHandler(thread);
  }

  /**
   * Reads device, screen and SdkConfig values at call time, so every beacon reports the current
   * screen size. On a JSONException the keys added before the failure are still returned.
   */
  private JSONObject buildBeaconPayload() {
    JSONObject beaconPayload = new JSONObject();

    try {
      beaconPayload.put("id", installId);
      beaconPayload.put("name", Build.PRODUCT);
      beaconPayload.put("type", "ANDROID");
      beaconPayload.put("appApiKey", AppUtils.getDeviceId());
      beaconPayload.put("model", Build.MODEL);
      beaconPayload.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
      beaconPayload.put("deviceType", AppUtils.getDeviceType(Sdk.getCurrentActivity()));
      beaconPayload.put("height", AppUtils.getCurrentFullHeight());
      beaconPayload.put("width", AppUtils.getCurrentWidth());
      beaconPayload.put("appVersionCode", SdkConfig.appSignature);
      beaconPayload.put("appVersionName", SdkConfig.versionName);
      beaconPayload.put("authToolVersionCode", 1);
      beaconPayload.put("authToolVersionName", "1.5.2");
      beaconPayload.put("status", "AVAILABLE");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return beaconPayload;
  }

  private void cancelBeacon() {
    if (handler == null) {
      return;
    }
    handler.removeCallbacks(beaconTask);
    beaconTask = null;
  }

  private void handleRoomId(String roomId) {
  }

  /**
   * Runs on the handler thread via beaconTask. Any HTTP response whose body parses as JSON with
   * roomId and status keys reaches onBeaconSuccess, whatever its code. A JSON error skips the
   * callback but still reschedules, while an IOException ends the repetition.
   */
  private void sendBeacon() {
    if (restClient == null) {
      return;
    }

    Logger.logMessage("sendDiscoveryBeacon()");
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    RequestBody body = RequestBody.create(JSON, buildBeaconPayload().toString());

    Request request = new Request.Builder()
        .url(PermissionEndpoint.getBaseUrl() + "alfred/api/v1/device/beacon")
        .addHeader("x-auth-id", AppUtils.getDeviceId())
        .put(body)
        .build();

    try {
      Response beaconResponse = FirebasePerfOkHttpClient.execute(restClient.newCall(request));
      Logger.logMessage("sendDiscoveryBeacon : Response : " + beaconResponse.toString());
      try {
        String responseBody = beaconResponse.body().string();
        JSONObject responseObject = new JSONObject(responseBody);
        handleRoomId(responseObject.getString("roomId"));
        listener.onBeaconSuccess(responseObject.getString("status"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // Posting to a looper whose thread has quit would not run, so rescheduling is skipped once
      // the thread is gone.
      if (!thread.isAlive()) {
        return;
      }
      // The delay is the beacon.interval value that ConfigFetcher stores in
      // SdkConfig.sessionTimeoutMs.
      handler.postDelayed(beaconTask, SdkConfig.sessionTimeoutMs);
    } catch (IOException e) {
      setPaused(true);
      listener.onBeaconFailure();
    }
  }

  /**
   * Called from startBeacons on the caller's thread, or from resumeBeacons on the handler thread,
   * and blocks until the response arrives. A non-200 reply leaves firstBeaconSent false, schedules
   * nothing and calls no listener method.
   */
  private void sendFirstBeacon() {
    Logger.logMessage("sendFirstDiscoveryBeacon()");

    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    RequestBody body = RequestBody.create(JSON, buildBeaconPayload().toString());

    Request request = new Request.Builder()
        .url(PermissionEndpoint.getBaseUrl() + "alfred/api/v1/device/beacon")
        .addHeader("x-auth-id", AppUtils.getDeviceId())
        .post(body)
        .build();

    try {
      Response beaconResponse = FirebasePerfOkHttpClient.execute(restClient.newCall(request));
      Logger.logMessage("sendFirstDiscoveryBeacon : Response : " + beaconResponse.toString());
      // The body is not needed. The status code stays readable on the Response object after
      // closing.
      beaconResponse.close();
      if (HttpURLConnection.HTTP_OK == beaconResponse.code()) {
        firstBeaconSent = true;
        setPaused(false);
        scheduleBeacon();
      }
    } catch (IOException e) {
      Logger.log(LOG_TAG + e.getMessage());
      setPaused(true);
      listener.onBeaconFailure();
    }
  }

  /**
   * Posts the task with no delay, so the first PUT follows right after a successful POST.
   */
  private void scheduleBeacon() {
    if (!thread.isAlive()) {
      return;
    }
    prepareBeaconTask();
    handler.post(beaconTask);
  }

  private void prepareBeaconTask() {
    // An existing task is kept so that a later cancelBeacon removes the same instance that the
    // handler holds.
    if (beaconTask != null) {
      return;
    }
    // Beacon task
    beaconTask = new Runnable() {
      @Override
      public void run() {
        sendBeacon();
      }
    };
  }

  public void setInstallId(String installId) {
    this.installId = installId;
  }

  @Override
  public void setRESTClient(OkHttpClient client) {
    this.restClient = client;
  }

  public void stopBeacons() {
    setPaused(true);
    cancelBeacon();
  }

  /**
   * Returns at once unless paused is true. Otherwise it clears paused on the handler thread. If
   * the first beacon was already sent, it posts no beacon. If not, it sends the first beacon
   * again.
   */
  public void resumeBeacons() {
    if (!paused) {
      return;
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        setPaused(false);
        if (firstBeaconSent) {
          return;
        }
        sendFirstBeacon();
      }
    });
  }

  /**
   * Sends the first beacon synchronously on the calling thread, so the caller blocks for the round
   * trip.
   */
  public void startBeacons() {
    prepareBeaconTask();
    Logger.logMessage("Sending Beacon Requests");
    setPaused(false);
    sendFirstBeacon();
  }

  /**
   * Leaves paused unchanged. The next resumeBeacons call after a pause therefore sends a fresh
   * first beacon.
   */
  public void reset() {
    firstBeaconSent = false;
    cancelBeacon();
  }

  public void setPaused(boolean paused) {
    Logger.logMessage("setBeaconPaused: " + paused);
    this.paused = paused;
  }

  public interface BeaconListener {
    void onBeaconFailure();

    void onBeaconSuccess(String deviceStatus);
  }
}
