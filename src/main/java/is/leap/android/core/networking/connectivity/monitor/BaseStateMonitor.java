/*
 * Base class for a connectivity monitor. Adding the first listener calls the subclass's onStart,
 * and a matching onStop runs only once the listener set is empty. Subclasses report each reading
 * through updateState, which drops repeated values and delivers each new value to every registered
 * listener on the main thread.
 */
package is.leap.android.core.networking.connectivity.monitor;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseStateMonitor implements StateMonitor {

	//region Fields
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Set<StateListener> listeners = new HashSet<>();
	private Boolean state;
	private boolean started = false;
	//endregion

	protected abstract void onStart();
	protected abstract void onStop();

	//region Listener
	private void syncListening() {
		if (!started && !listeners.isEmpty()) {
			onStart();
			started = true;
		} else if (started && listeners.isEmpty()) {
			onStop();
			started = false;
		}
	}

	@Override
	public void addListener(StateListener listener) {
		listeners.add(listener);
		syncListening();
	}
	//end region

	//region State
	@Override
	public boolean isOffline() {
		// Before the first updateState call the state is null, so a fresh monitor reports offline.
		return state == null || !state;
	}
	//endregion

	protected void updateState(final boolean state) {
		// Only a real change is passed on: true followed by true is dropped, but the first value
		// always goes through because state starts as null.
		if (this.state != null && this.state == state) {
			return;
		}
		this.state = state;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (StateListener listener : listeners) {
					listener.onStateChanged(state);
				}
			}
		});
	}
}
