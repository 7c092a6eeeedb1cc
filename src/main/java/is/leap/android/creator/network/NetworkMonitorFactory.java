/*
 * Picks a network monitor by platform level: API 24 (N) and above uses the default-network
 * callback, and lower levels fall back to the connectivity broadcast, so API 23, for example, gets
 * BroadcastNetworkMonitor.
 */
package is.leap.android.creator.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import is.leap.android.creator.device.network.NetworkMonitor;

public class NetworkMonitorFactory {
    public static NetworkMonitor create(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new NetworkCallbackMonitor(connectivityManager);
        } else {
            return new BroadcastNetworkMonitor(context, connectivityManager);
        }
    }
}
