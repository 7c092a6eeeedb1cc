/*
 * Reports connectivity on API 24 and above through a callback on the default network: onAvailable
 * reports connected and onLost reports disconnected, both through notifyConnectionChanged.
 */
package is.leap.android.creator.network;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import is.leap.android.creator.device.network.BaseNetworkMonitor;

@RequiresApi(24)
public class NetworkCallbackMonitor extends BaseNetworkMonitor {

    ConnectivityManager connectivityManager;

    public NetworkCallbackMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * The same callback object must be passed to register and unregister; the platform rejects
     * registering it twice or unregistering it when it isn't registered.
     */
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            notifyConnectionChanged(true);
        }

        @Override
        public void onLost(@NonNull Network network) {
            notifyConnectionChanged(false);
        }
    };


    @Override
    protected void startMonitoring() {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
