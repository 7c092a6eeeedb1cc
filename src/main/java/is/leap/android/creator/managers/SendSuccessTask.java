/*
 * Runs on the manager's handler after a successful REST upload. It sends a SUCCESS packet with the
 * capture id returned by the upload and the originating task's screen size.
 */
package is.leap.android.creator.managers;

import org.json.JSONException;

import is.leap.android.creator.Logger;

class SendSuccessTask implements Runnable {
	final UploadListener listener;
	final String data;

	SendSuccessTask(UploadListener listener, String data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			UploadTask task = listener.uploadTask;
			task.manager.sendScreenshot(data, task.height, task.width);
		} catch (JSONException e) {
			Logger.logMessage(e.getMessage());
		}
	}
}
