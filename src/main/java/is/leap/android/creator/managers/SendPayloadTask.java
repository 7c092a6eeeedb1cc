/*
 * Runs on the manager's handler after the hierarchy callback. It reads the screen size from the
 * originating CaptureViewTask and hands the payload to the manager's REST upload.
 */
package is.leap.android.creator.managers;

import org.json.JSONObject;

class SendPayloadTask implements Runnable {
	final JSONObject payload;
	final CaptureViewCallback callback;

	SendPayloadTask(CaptureViewCallback callback, JSONObject payload) {
		this.callback = callback;
		this.payload = payload;
	}

	@Override
	public void run() {
		CaptureViewTask task = callback.captureViewTask;
		task.manager.upload(payload, task.height, task.width);
	}
}
