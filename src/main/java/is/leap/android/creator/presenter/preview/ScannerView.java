package is.leap.android.creator.presenter.preview;

/**
 * View for displaying a preview.
 */
public interface ScannerView {

    /**
     * Shows a loading display.
     */
    void showLoading();

    /**
     * Shows a success display.
     *
     * @param previewPayload The payload coming back from the server.
     */
    void onSuccess(String previewPayload);

    /**
     * Shows an error display and the reason.
     *
     * @param reason The reason why the request has failed.
     */
    void onError(String reason);
}
