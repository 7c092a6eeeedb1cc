/*
 * Runs on the manager's handler after a failed REST upload. It forwards the failure message as an
 * ERROR packet on the current capture channel and only logs a JSONException.
 */
package is.leap.android.creator.managers;

import org.json.JSONException;

import is.leap.android.creator.Logger;

class SendErrorTask implements Runnable {
	final UploadListener listener;
	final String data;

	SendErrorTask(UploadListener listener, String data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			listener.uploadTask.manager.sendError(data);
		} catch (JSONException e) {
			Logger.logMessage(e.getMessage());
		}
	}
}
