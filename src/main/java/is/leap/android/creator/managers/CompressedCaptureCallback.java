/*
 * Receives the captured hierarchy on the chunked websocket path. It builds the
 * image-plus-hierarchy payload, measures its size and posts a SendCompressedPayloadTask to the
 * manager's handler with that size. A JSONException is logged and stops this capture.
 */
package is.leap.android.creator.managers;

import org.json.JSONException;
import org.json.JSONObject;

import is.leap.android.creator.Logger;
import is.leap.android.creator.model.layout.ClientInfo;

class CompressedCaptureCallback implements MasterManager.HierarchyCallback {
	final CompressedCaptureViewTask task;

	CompressedCaptureCallback(CompressedCaptureViewTask task) {
		this.task = task;
	}

	@Override
	public void onHierarchyCaptured(final ClientInfo clientInfo) {
		final String view = clientInfo.toJSON().toString();
		Logger.logMessage(ScreenshotManager.getTag() + view);
		try {
			final JSONObject payload = task.manager
					.buildHierarchyPayload(clientInfo, view, task.imageBase64);
			// The size is the serialized character count divided by 1024. For example, 204800
			// characters gives 200.0, which adjustQuality divides by the measured speed.
			final float payloadSize = payload.toString().length() / 1024.0f;
			Logger.logMessage("Uploading Complete payload size: " + payloadSize);
			task.manager.handler.post(new SendCompressedPayloadTask(CompressedCaptureCallback.this,
																	payloadSize,
																	payload));
		} catch (JSONException e) {
			Logger.logMessage(e.getMessage());
		}
	}
}
