package is.leap.android.creator.listeners;

/**
 * Result of uploading a screen capture.
 */
public interface ScreenCaptureListener {
    void onUploadSuccess(String captureId);

    void onUploadFailure(String message);
}
