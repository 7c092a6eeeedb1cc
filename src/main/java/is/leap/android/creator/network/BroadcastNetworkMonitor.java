/*
 * Reports connectivity changes on older platforms by listening for the CONNECTIVITY_ACTION
 * broadcast and passing a connected flag to notifyConnectionChanged from BaseNetworkMonitor. Each
 * broadcast re-reads the active network rather than the intent extras.
 */
package is.leap.android.creator.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import is.leap.android.creator.device.network.BaseNetworkMonitor;

public class BroadcastNetworkMonitor extends BaseNetworkMonitor {
    private final ConnectivityReceiver receiver;
    private final Context context;

    public BroadcastNetworkMonitor(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.receiver = new ConnectivityReceiver(connectivityManager);
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        private final ConnectivityManager connectivityManager;

        public ConnectivityReceiver(ConnectivityManager connectivityManager) {
            this.connectivityManager = connectivityManager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            notifyConnectionChanged(isConnected(networkInfo));
        }
    }

    private boolean isConnected(NetworkInfo activeNetwork) {
        // No active network means disconnected; a network that is still connecting counts as
        // connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    protected void startMonitoring() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void stopMonitoring() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // so this needs a prior startMonitoring.
        context.unregisterReceiver(receiver);
    }
}
