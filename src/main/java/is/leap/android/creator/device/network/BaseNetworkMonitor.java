package is.leap.android.creator.device.network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts platform monitoring when the first listener registers and stops it when the last one is
 * removed. Listener add and remove are not synchronized, so they are meant to run on one thread.
 */
public abstract class BaseNetworkMonitor implements NetworkMonitor {
    /**
     * Null until the first report arrives; an unknown state counts as disconnected.
     */
    private Boolean connected;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A set, so adding the same listener twice registers it once, and one remove unregisters it.
     */
    private final Set<NetworkStateListener> listeners = new HashSet<>();
    private boolean active = false;

    // Updates whether network monitoring is currently required.
    private void updateActiveState() {
        // Monitoring is started at most once and stopped only after the set empties, so repeated
        // add and remove calls do not restart it.
        if (!active && !listeners.isEmpty()) {
            startMonitoring();
            active = true;
        } else if (active && listeners.isEmpty()) {
            stopMonitoring();
            active = false;
        }
    }

    // Registers a listener to be notified of connectivity changes.
    @Override
    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
        updateActiveState();
    }

    // Indicates whether the device is currently disconnected from the network. Returns true if the device is disconnected.
    @Override
    public boolean isDisconnected() {
        return connected == null || !connected;
    }

    // Removes a previously registered connectivity listener.
    @Override
    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
        updateActiveState();
    }

    // Updates the current connectivity state and notifies registered listeners if it has changed.
    protected void notifyConnectionChanged(boolean isConnected) {
        // Repeated reports of the same state are dropped; the first report always passes because
        // connected is still null.
        if (connected != null && connected == isConnected) {
            return;
        }

        // The field is updated before posting, so isDisconnected reflects the new state even
        // before listeners run.
        connected = isConnected;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The set is read on the main thread when the post runs, so a listener added after
                // the change was reported is still notified.
                for (NetworkStateListener listener : new HashSet<>(listeners)) {
                    listener.onNetworkStateChanged(isConnected);
                }
            }
        });
    }

    protected abstract void startMonitoring();
    protected abstract void stopMonitoring();
}
