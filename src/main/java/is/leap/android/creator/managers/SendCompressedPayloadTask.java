/*
 * Runs on the manager's handler after the hierarchy callback. It reads the screen size from the
 * originating CompressedCaptureViewTask and starts the speed check and quality adjustment that end
 * in chunked websocket sends.
 */
package is.leap.android.creator.managers;

import org.json.JSONObject;

class SendCompressedPayloadTask implements Runnable {
	final CompressedCaptureCallback callback;
	final float payloadSize;
	final JSONObject payload;

	SendCompressedPayloadTask(CompressedCaptureCallback callback,
							  float payloadSize,
							  JSONObject payload) {
		this.callback = callback;
		this.payloadSize = payloadSize;
		this.payload = payload;
	}

	@Override
	public void run() {
		CompressedCaptureViewTask task = callback.task;
		task.manager.uploadWithQuality(payloadSize, payload, task.height, task.width);
	}
}
