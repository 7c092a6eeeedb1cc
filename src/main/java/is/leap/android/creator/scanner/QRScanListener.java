package is.leap.android.creator.scanner;

import is.leap.android.creator.model.QRMetaData;

/**
 * Receives the outcome of each detection batch that parsed into metadata; batches that do not
 * parse trigger neither callback.
 */
public interface QRScanListener {

    /**
     * Called by the {@link QRCodeProcessor} when it has correctly extracted data out of a
     * detection that is meant for this platform.
     *
     * @param qrMetaData Data extracted from the detections. They are encapsulated within
     * an instance of {@link QRMetaData} object.
     */
    void onValidCode(QRMetaData qrMetaData);

    /**
     * Called by the {@link QRCodeProcessor} when the extracted {@link QRMetaData} is
     * not meant for this owner or platform.
     */
    void onInvalidCode();
}
