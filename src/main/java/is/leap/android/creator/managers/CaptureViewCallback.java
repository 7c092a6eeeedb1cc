/*
 * Receives the captured view hierarchy, logs its JSON text, packs it with the task's screenshot
 * into a payload and posts a SendPayloadTask to the manager's handler, which starts the REST
 * upload path. A JSONException while building the payload is only logged, and nothing is posted
 * for that capture.
 */
package is.leap.android.creator.managers;

import org.json.JSONException;
import org.json.JSONObject;

import is.leap.android.creator.Logger;
import is.leap.android.creator.model.layout.ClientInfo;

class CaptureViewCallback implements MasterManager.HierarchyCallback {
	final CaptureViewTask captureViewTask;

	CaptureViewCallback(CaptureViewTask task) {
		captureViewTask = task;
	}

	@Override
	public void onHierarchyCaptured(final ClientInfo clientInfo) {
		final String view = clientInfo.toJSON().toString();
		Logger.logMessage(ScreenshotManager.getTag() + view);
		try {
			final JSONObject payload = captureViewTask.manager
					.buildHierarchyPayload(clientInfo,
										   view,
										   captureViewTask.imageBase64);
			captureViewTask.manager.handler.post(new SendPayloadTask(CaptureViewCallback.this, payload));
		} catch (JSONException e) {
			Logger.logMessage(e.getMessage());
		}
	}
}
