/*
 * Tracks connectivity through a default-network callback: when a network becomes available the
 * state turns connected, and when it is lost the state turns disconnected, through
 * BaseStateMonitor's updateState. onStart registers and onStop unregisters the same callback
 * instance, so the two calls must pair up.
 */
package is.leap.android.core.networking.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import is.leap.android.core.networking.connectivity.monitor.BaseStateMonitor;

public class NetworkCallbackMonitor extends BaseStateMonitor {
  ConnectivityManager connectivityManager;

  public NetworkCallbackMonitor(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }


  private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
    @Override
    public void onAvailable(Network network) {
      updateState(true);
    }

    @Override
    public void onLost(Network network) {
      updateState(false);
    }
  };

  @Override
  protected void onStart() {
    connectivityManager.registerDefaultNetworkCallback(networkCallback);
  }

  @Override
  protected void onStop() {
    connectivityManager.unregisterNetworkCallback(networkCallback);
  }
}
