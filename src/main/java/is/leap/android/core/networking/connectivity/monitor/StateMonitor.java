package is.leap.android.core.networking.connectivity.monitor;

/**
 * Network status monitor.
 * */
public interface StateMonitor {

	/**
	 * Told of connectivity changes; isConnected is true when a connection is available.
	 */
	interface StateListener {
		void onStateChanged(boolean isConnected);
	}

	/**
	 * Adds listener
	 *
	 * @param listener StateListener to receive connection changed callback.
	 */
	void addListener(StateListener listener);

	/**
	 * Represents current network status.
	 *
	 * @return true if network connection is not available.
	 */
	boolean isOffline();
}
