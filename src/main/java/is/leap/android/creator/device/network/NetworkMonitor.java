package is.leap.android.creator.device.network;

/**
 * Observes whether the device currently has an active network connection.
 */
public interface NetworkMonitor {
    /**
     * Callbacks from BaseNetworkMonitor arrive on the main thread, only when the state actually
     * flips.
     */
    interface NetworkStateListener {
        void onNetworkStateChanged(boolean isConnected);
    }

    void addListener(NetworkStateListener listener);
    boolean isDisconnected();
    void removeListener(NetworkStateListener listener);
}
