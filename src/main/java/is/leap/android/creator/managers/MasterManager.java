/*
 * Coordinates creator mode. start sets up the REST client and install id, then fetches the config
 * on a work thread. A successful fetch starts beacons and shows the scan-QR notification.
 * configured, together with an idle stream, decides whether activity pause and resume stop or
 * resume beacons. Network changes refetch the config or resume beacons. A closed session restarts
 * beacons. disconnect and reset tear the session down and stop beacons when neither a stream nor a
 * screenshot is running.
 */
package is.leap.android.creator.managers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Toast;

import is.leap.android.creator.Logger;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.device.network.NetworkMonitor;
import is.leap.android.creator.listeners.ActivityCallback;
import is.leap.android.creator.model.layout.ClientInfo;
import is.leap.android.creator.network.NetworkMonitorFactory;
import is.leap.android.creator.service.LeapCreatorService;
import is.leap.android.creator.utils.AppUtils;

import is.leap.android.creator.model.layout.ClientInfo;

import okhttp3.OkHttpClient;

public class MasterManager implements BeaconSender.BeaconListener, CreatorSession.SessionListener,
        ActivityCallback, ConfigFetcher.ConfigListener, NetworkMonitor.NetworkStateListener {
  public static final String APP_VERSION = "App Version: ";
  private static final String LOG_TAG = MasterManager.class.getName();
  private final ConfigFetcher configFetcher;
  private final InstallIdProvider installIdProvider;
  private final BeaconSender beaconSender;
  /**
   * Runs the blocking config fetch on its own thread. onConfigFetched, and so the first beacon,
   * runs there too.
   */
  private final Handler workHandler;
  /**
   * Registered on resume and removed on pause, so network callbacks arrive only while an activity
   * is in the foreground.
   */
  private final NetworkMonitor lifecycleRegistry;
  private final CreatorSession session;
  private OkHttpClient restClient;
  /**
   * True only after a successful fetch, and reset to false by onConfigFailed. While it is false,
   * start fetches the config instead of opening a session.
   */
  private boolean configured = false;

  public MasterManager(Context context) {
    this.configFetcher = new ConfigFetcher(this);
    this.installIdProvider = new InstallIdProvider();
    this.beaconSender = new BeaconSender(this);
    this.session = new CreatorSession(this);

    this.lifecycleRegistry = NetworkMonitorFactory.create(context);

    HandlerThread requestWorkThread = AppUtils.startHandlerThread(LOG_TAG);
    this.workHandler = new Handler(requestWorkThread.getLooper());

  }

  private void initCache() {
    SdkConfig.enabled = true;
  }

  /**
   * A new client is created on each start, and the same instance is given to the fetcher, the
   * beacon sender and the session.
   */
  private void initRESTClient() {
    this.restClient = new OkHttpClient();

    this.configFetcher.setRESTClient(this.restClient);
    this.beaconSender.setRESTClient(this.restClient);
    this.session.setRESTClient(this.restClient);
  }

  private boolean shouldSendBeacon() {
    return configured && session.isStreamIdle();
  }

  public void disconnect() {
    // Beacons stop only when nothing is streaming or capturing. DISCONNECT is sent before
    // clearRoomId because sendCommand addresses the current roomId.
    if (session.isStreamIdle() && session.isScreenshotActive()) {
      beaconSender.stopBeacons();
      beaconSender.reset();
    }
    session.shutdown();
    session.sendDisconnect();
    session.clearRoomId();
    session.cancelSocket();
  }

  /**
   * Resumes only the session's streamer. No beacons are resumed and no network listener is
   * registered here.
   */
  public void onActivityCreated(Activity activity) {
    if (session != null) {
      session.onActivityResume(activity);
    }
  }

  @Override
  public void onActivityPause() {
    if (shouldSendBeacon()) {
      beaconSender.stopBeacons();
    }
    session.onActivityPause();
    lifecycleRegistry.removeListener(this);
  }

  @Override
  public void onActivityResume(Activity activity) {
    if (shouldSendBeacon()) {
      beaconSender.resumeBeacons();
    }
    if (session != null) {
      session.onActivityResume(activity);
    }
    lifecycleRegistry.addListener(this);
  }

  @Override
  public void onBeaconFailure() {
    Logger.log(LOG_TAG + "Failed");
    if (beaconSender != null) {
      // After a failure the sender is paused with firstBeaconSent cleared, so the next
      // resumeBeacons sends a first beacon again.
      beaconSender.reset();
    }
  }

  @Override
  public void onBeaconSuccess(String deviceStatus) {
    if (Sdk.getCurrentActivity() != null && SdkConfig.enabled) {
      // Calls reset, which clears firstBeaconSent and drops the stored beacon task.
      beaconSender.reset();
    }
  }

  @Override
  public void onConfigFailed() {
    configured = false;
    Logger.log("Config pull failed for gId :: ");
  }

  @Override
  public void onConfigFetched() {
    // Runs on the workHandler thread because both fetchConfig call sites post there, so
    // startBeacons blocks that thread for the first POST.
    configured = true;
    beaconSender.startBeacons();
    showScanQRNotification();
  }

  @Override
  public void onNetworkStateChanged(boolean isConnected) {
    // Network changes are ignored while streaming, with no current activity, or before an install
    // id exists.
    if (!session.isStreamIdle()) {
      return;
    }

    if (Sdk.getCurrentActivity() == null) {
      return;
    }

    if (!isConnected) {
      // Only sets the paused flag. A task that is already queued is not cancelled.
      beaconSender.setPaused(true);
      Logger.logMessage("Acme Mirroring: No internet!, pausing beacon");
      return;
    }

    String installId = installIdProvider.getInstallId();

    if (installId == null) {
      return;
    }

    if (!configured) {
      workHandler.post(new Runnable() {
        @Override
        public void run() {
          configFetcher.fetchConfig(installId);
        }
      });
    } else {
      beaconSender.resumeBeacons();
    }
  }

  @Override
  public void onSessionClosed() {
    // The toast and notification need the main thread. Beacons restart right away on the calling
    // thread, which blocks for the first POST.
    Sdk.getMainHandler().post(new Runnable() {
      @Override
      public void run() {
        Activity activity = Sdk.getCurrentActivity();
        if (activity == null) {
          return;
        }

        Toast.makeText(activity, SdkConfig.sessionTimeoutMessage, Toast.LENGTH_LONG).show();
        showScanQRNotification();
      }
    });
    beaconSender.startBeacons();
  }

  public void reset() {
    LeapCreatorService.stopNotificationService();
    // Stops the notification first. When nothing is active, only beacons are stopped and the
    // session is left alone. Otherwise STOP_OPERATIONS goes to the room before the socket is
    // cancelled and roomId is cleared.
    if (session.isStreamIdle() && session.isScreenshotActive()) {
      beaconSender.stopBeacons();
      beaconSender.reset();
      return;
    }
    session.stopOperations();
    session.shutdown();
    session.cancelSocket();
    session.clearRoomId();
  }

  public void showScanQRNotification() {
    String notificationTitle = "Acme creator mode: ON";
    String notificationBody = APP_VERSION + SdkConfig.versionName;
    String notificationAction = "Scan QR";
    LeapCreatorService.startNotificationService(notificationTitle, notificationBody, notificationAction);
  }

  public void start(final String roomId) {
    initCache();
    initRESTClient();

    String installId = installIdProvider.fetchOrCreateInstallId();
    Logger.logMessage("Acme Id " + installId);

    beaconSender.setInstallId(installId);

    workHandler.post(new Runnable() {
      @Override
      public void run() {
        // roomId is used only once configured is true. On an unconfigured start the fetch runs and
        // roomId is not read.
        if (!MasterManager.this.configured) {
          MasterManager.this.configFetcher.fetchConfig(installId);
          return;
        }
        if (roomId == null || roomId.isEmpty()) {
          showScanQRNotification();
          return;
        }
        MasterManager.this.session.start(roomId);
      }
    });
  }

  public interface MasterCallback {
    void onModelReady(ClientInfo model);
  }

  /**
   * Receives the view hierarchy captured for an upload.
   */
  public interface HierarchyCallback {
    void onHierarchyCaptured(ClientInfo clientInfo);
  }
}
