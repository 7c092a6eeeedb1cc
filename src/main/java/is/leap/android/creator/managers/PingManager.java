/*
 * Keeps a room's socket alive by pinging every 5000 ms on its own handler thread. It closes the
 * session when no pong has arrived within two intervals, 10000 ms. start records the current time
 * as the last pong so the first tick pings, and resetTimer refreshes it on each PONG. Each start
 * creates a new thread, and stop cancels the task and quits that thread.
 */
package is.leap.android.creator.managers;

import android.os.Handler;
import android.os.HandlerThread;

import is.leap.android.creator.networking.WebSocketService;
import is.leap.android.creator.utils.AppUtils;

public class PingManager {
  private static final String LOG_TAG = "is.leap.android.creator.managers.d";
  private static final Integer PING_INTERVAL_MS = 5000;
  private static final Integer PING_TIMEOUT_FACTOR = 2;
  private final SessionClosedListener listener;
  private final WebSocketService socket;
  private Handler handler;
  private String roomId;
  private Long lastPongTime;
  private Runnable pingTask;
  private boolean stopped = false;
  private HandlerThread thread;

  public PingManager(SessionClosedListener listener, WebSocketService socket) {
    this.listener = listener;
    this.socket = socket;
  }

  private void recordPongTime() {
    lastPongTime = System.currentTimeMillis();
  }

  // The connection counts as alive while the last pong is newer than two ping intervals
  private boolean isConnectionAlive() {
    // Example: the last pong is at t=0 and ticks run at 0, 5000 and 10000. The tick at 5000 pings,
    // and at 10000 the check 10000 < 10000 fails, so the session closes.
    return (System.currentTimeMillis() - lastPongTime) < (PING_TIMEOUT_FACTOR * PING_INTERVAL_MS);
  }

  private void pingTick() {
    if (isConnectionAlive()) {
      this.socket.ping(this.roomId);
    } else {
      // The listener leads to CreatorSession.shutdown, which calls stop and sets stopped, so the
      // check below does not repost.
      this.listener.onSessionClosed();
    }

    if (!this.thread.isAlive() || this.stopped) {
      return;
    }

    // Reposts the same Runnable so that stop can remove it with removeCallbacks.
    this.handler.postDelayed(this.pingTask, PING_INTERVAL_MS);
  }

  public void start(String roomId) {
    this.recordPongTime();
    this.roomId = roomId;
    this.stopped = false;
    this.thread = AppUtils.startHandlerThread(LOG_TAG);
    this.handler = AppUtils.createHandler(this.thread);

    this.pingTask = new Runnable() {
      @Override
      public void run() {
        pingTick();
      }
    };

    this.handler.post(this.pingTask);
  }

  void sendPong() {
    // The pong is dropped silently when the socket is not open.
    if (this.socket.isOpen()) {
      this.socket.pong(this.roomId);
    }
  }

  void stop() {
    this.stopped = true;
    if (this.handler != null) {
      this.handler.removeCallbacks(this.pingTask);
    }
    if (this.thread != null) {
      this.thread.quitSafely();
    }
  }

  void resetTimer() {
    this.lastPongTime = System.currentTimeMillis();
  }

  public interface SessionClosedListener {
    void onSessionClosed();
  }
}
