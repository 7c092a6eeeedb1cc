/*
 * Reports connectivity to BaseStateMonitor by listening for the CONNECTIVITY_ACTION broadcast
 * while started. Each broadcast re-reads the active network, so the state reflects the network at
 * receive time, not the intent's contents. onStart registers and onStop unregisters the receiver
 * on the stored context, so the calls must come in pairs.
 */
package is.leap.android.core.networking.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import is.leap.android.core.networking.connectivity.monitor.BaseStateMonitor;

/**
 * Below API 24: Broadcast receiver for connectivity change.
 */
@SuppressWarnings("deprecation")
public class BroadcastConnectivityMonitor extends BaseStateMonitor {
  private final Context context;
  private final ConnectivityReceiver receiver;

  public BroadcastConnectivityMonitor(Context context, ConnectivityManager connectivityManager) {
    this.context = context;
    this.receiver = new ConnectivityReceiver(connectivityManager);
  }

  /**
   * Null network info, meaning no active network, counts as disconnected; connecting already
   * counts as connected.
   */
  private boolean isConnected(NetworkInfo networkInfo) {
    return networkInfo != null && networkInfo.isConnectedOrConnecting();
  }

  @Override
  protected void onStart() {
    context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  protected void onStop() {
    context.unregisterReceiver(receiver);
  }

  private class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectivityManager connectivityManager;

    public ConnectivityReceiver(ConnectivityManager connectivityManager) {
      this.connectivityManager = connectivityManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      updateState(isConnected(networkInfo));
    }
  }
}
