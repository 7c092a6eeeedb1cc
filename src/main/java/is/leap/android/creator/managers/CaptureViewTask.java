/*
 * Holds one request on the REST-upload capture path: manager, root view, encoded screenshot and
 * screen size. When the manager's handler runs it, it asks ActivityUtils for the view hierarchy
 * and passes itself to a CaptureViewCallback, so later steps read these same fields.
 */
package is.leap.android.creator.managers;

import android.view.View;

import is.leap.android.creator.utils.ActivityUtils;

class CaptureViewTask implements Runnable {
	final ScreenshotManager manager;
	final View view;
	final String imageBase64;
	final int height;
	final int width;

	CaptureViewTask(ScreenshotManager manager,
					View view,
					String imageBase64,
					int height,
					int width) {
		this.manager = manager;
		this.view = view;
		this.imageBase64 = imageBase64;
		this.height = height;
		this.width = width;
	}

	@Override
	public void run() {
		ActivityUtils.captureHierarchy(view, new CaptureViewCallback(this));
	}
}
