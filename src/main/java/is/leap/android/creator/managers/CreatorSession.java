/*
 * Runs one creator room over a single WebSocket that is shared by the streaming, screenshot, ping
 * and device-info helpers. start connects, joins the room and starts streaming and pinging.
 * Commands from the socket arrive in onCommand and switch between those helpers, with streaming
 * and screenshots stopping each other. A ping timeout or a KILL_AUTH command shuts the helpers
 * down and notifies the listener. Outgoing messages use the roomId set by start until clearRoomId.
 */
package is.leap.android.creator.managers;

import android.app.Activity;

import is.leap.android.creator.Logger;
import is.leap.android.creator.listeners.ActivityCallback;
import is.leap.android.creator.listeners.ServiceListener;
import is.leap.android.creator.networking.WebSocketService;
import is.leap.android.creator.networking.WebSocketServiceImpl;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatorSession implements PingManager.SessionClosedListener, ActivityCallback, WebSocketService.CommandListener, ServiceListener {
  private static final String LOG_TAG = CreatorSession.class.getCanonicalName() + ":";
  private final PingManager pingManager;
  private final DeviceInfoSender deviceInfoSender;
  private final SessionListener listener;
  private final ScreenshotManager screenshotter;
  private final StreamManager streamer;
  private final WebSocketService socket;
  /**
   * Null before start and after clearRoomId. SCREENSHOT, SCREENSHOT_V2 and SCREENSTREAM then do
   * nothing beyond stopping the other helper.
   */
  private String roomId;

  public CreatorSession(SessionListener listener) {
    this.listener = listener;
    // Passing this as the command listener routes every socket command to onCommand.
    this.socket = new WebSocketServiceImpl(this);

    this.streamer = new StreamManager(this.socket);
    this.screenshotter = new ScreenshotManager(this, this.socket);
    // PingManager calls back onSessionClosed here when pongs stop arriving.
    this.pingManager = new PingManager(this, this.socket);
    this.deviceInfoSender = new DeviceInfoSender(this.socket);
  }

  private void joinRoom(String roomId) {
    this.socket.send(roomId, "join", null);
  }

  public void start(String roomId) {
    this.roomId = roomId;
    Logger.logMessage(LOG_TAG + "Started");

    // The join is sent right after connect is requested, and streaming and pinging start with the
    // same roomId.
    this.socket.connect();
    this.joinRoom(roomId);
    this.streamer.start(roomId);
    this.pingManager.start(roomId);
  }

  /**
   * Returns screenshotter.isIdle() as is. MasterManager pairs it with isStreamIdle to decide
   * whether any capture is running.
   */
  public boolean isScreenshotActive() {
    return screenshotter.isIdle();
  }

  /**
   * Stops the helpers but leaves the socket open. cancelSocket closes it separately.
   */
  public void shutdown() {
    this.screenshotter.stop();
    this.streamer.stop();
    this.pingManager.stop();
  }

  void clearRoomId() {
    this.roomId = null;
  }

  public void cancelSocket() {
    this.socket.cancel();
  }

  public void stopOperations() {
    sendCommand("STOP_OPERATIONS");
  }

  @Override
  public void onActivityPause() {
    this.streamer.pause();
  }

  @Override
  public void onActivityResume(Activity activity) {
    this.streamer.resume();
  }

  @Override
  public void onSessionClosed() {
    Logger.logMessage(LOG_TAG + "onSessionClosed() : onSessionClosed()");
    this.shutdown();
    this.listener.onSessionClosed();
  }

  @Override
  public void setRESTClient(OkHttpClient client) {
    this.socket.setRESTClient(client);
    this.screenshotter.setRESTClient(client);
  }

  private boolean isNonEmpty(String text) {
    return (text != null && !text.isEmpty());
  }

  public boolean isStreamIdle() {
    return !this.streamer.isStreaming();
  }

  /**
   * Wraps the command as {"commandType": command} and sends it as a "message" event to the current
   * roomId.
   */
  private void sendCommand(String command) {
    JSONObject jsonContent = new JSONObject();
    try {
      jsonContent.put("commandType", command);
      socket.send(this.roomId, "message", jsonContent);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCommand(String payload, String commandType) {
    // Unknown command types fall through and are ignored, and payload is not read by any case.
    switch (commandType) {

      case "STOP_OPERATIONS":
        this.streamer.stop();
        this.screenshotter.stop();
        break;

      case "PING":
        this.pingManager.sendPong();
        break;

      case "PONG":
        this.pingManager.resetTimer();
        break;

      case "SCREENSHOT":
        // Streaming stops before the roomId check, so a screenshot request without a room still
        // ends a stream.
        this.streamer.stop();
        if (!isNonEmpty(this.roomId)) {
          return;
        }

        this.screenshotter.start(this.roomId);
        break;

      case "SCREENSHOT_V2":
        this.streamer.stop();
        if (!isNonEmpty(this.roomId)) {
          return;
        }

        this.screenshotter.startUncompressed(this.roomId);
        break;

      case "DEVICE_INFO":
        this.deviceInfoSender.sendDeviceInfo(this.roomId);
        break;

      case "KILL_AUTH":
        // Takes the same path as a ping timeout: helpers shut down and the listener is notified.
        this.onSessionClosed();
        break;

      case "SCREENSTREAM":
        // An active screenshot is always stopped. A new stream starts only if none is running and
        // a roomId is set.
        this.screenshotter.stop();

        if (this.streamer.isStreaming() || !isNonEmpty(this.roomId)) {
          return;
        }

        this.streamer.start(this.roomId);
        break;
    }
  }

  public void sendDisconnect() {
    sendCommand("DISCONNECT");
  }

  public interface SessionListener {
    void onSessionClosed();
  }

}
