/*
 * Runs on the manager's API thread. It uploads the hierarchy payload through the REST client to
 * the base URL and passes an UploadListener tied to this task, so the success and error steps can
 * read its manager and screen size.
 */
package is.leap.android.creator.managers;

import org.json.JSONObject;

import is.leap.android.creator.utils.AppUtils;
import is.leap.android.creator.networking.PermissionEndpoint;

class UploadTask implements Runnable {
	final ScreenshotManager manager;
	final JSONObject payload;
	final int height;
	final int width;

	UploadTask(ScreenshotManager manager, JSONObject payload, int height, int width) {
		this.manager = manager;
		this.payload = payload;
		this.height = height;
		this.width = width;
	}

	@Override
	public void run() {
		AppUtils.uploadScreenCapture(manager.restClient,
									  PermissionEndpoint.getBaseUrl(),
									  payload,
									  new UploadListener(UploadTask.this));
	}
}
