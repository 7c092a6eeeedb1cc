/*
 * Chooses the monitor by Android version: API 24 and above uses the default-network callback
 * monitor, older versions the broadcast-based one, both built on the system ConnectivityManager.
 */
package is.leap.android.core.networking.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import is.leap.android.core.networking.connectivity.monitor.StateMonitor;

public class ConnectivityMonitorFactory {
  public static StateMonitor createMonitor(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return new NetworkCallbackMonitor(cm);
    else return new BroadcastConnectivityMonitor(context, cm);
  }
}
