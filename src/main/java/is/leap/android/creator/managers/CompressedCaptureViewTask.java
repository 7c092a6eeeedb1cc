/*
 * Holds one request on the chunked websocket path: manager, root view, encoded screenshot and
 * screen size. When the manager's handler runs it, it requests the view hierarchy and passes
 * itself to a CompressedCaptureCallback, which later reads these fields back.
 */
package is.leap.android.creator.managers;

import android.view.View;

import is.leap.android.creator.utils.ActivityUtils;

class CompressedCaptureViewTask implements Runnable {
	final ScreenshotManager manager;
	final View view;
	final String imageBase64;
	final int height;
	final int width;

	CompressedCaptureViewTask(ScreenshotManager manager,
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
		ActivityUtils.captureHierarchy(view, new CompressedCaptureCallback(CompressedCaptureViewTask.this));
	}
}
