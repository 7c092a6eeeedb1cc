package is.leap.android.creator.presenter.preview;

import is.leap.android.creator.model.QRMetaData;

/**
 * View for the screen that lets a user enter a one-time
 * code to activate creator support on their
 * device.
 */
public interface OtpView extends ScannerView {

    /**
     * Shows a success display when the OTP is valid.
     *
     * @param previewPayload The metadata coming back from the server.
     */
    void onOtpSuccess(QRMetaData previewPayload);

    /**
     * Shows an error indicating that the OTP is invalid.
     */
    void onOtpError(String reason);
}
