/*
 * Receives the REST upload result and posts the next step to the manager's capture handler.
 * Success posts a SendSuccessTask with the returned capture id, and failure posts a SendErrorTask
 * with the message.
 */
package is.leap.android.creator.managers;

import is.leap.android.creator.listeners.ScreenCaptureListener;

class UploadListener implements ScreenCaptureListener {

	final UploadTask uploadTask;

	UploadListener(UploadTask uploadTask) {
		this.uploadTask = uploadTask;
	}

	@Override
	public void onUploadSuccess(String captureId) {
		uploadTask.manager.handler.post(new SendSuccessTask(UploadListener.this, captureId));
	}

	@Override
	public void onUploadFailure(String msg) {
		uploadTask.manager.handler.post(new SendErrorTask(UploadListener.this, msg));
	}
}
