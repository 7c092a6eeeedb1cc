/*
 * Turns barcode detections from the Mobile Vision detector into QRMetaData and tells a
 * QRScanListener whether the code is meant for this owner and platform. For each frame, the
 * processor parses the first detection as JSON. Frames with no parseable code are ignored without
 * calling the listener.
 */
package is.leap.android.creator.scanner;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import is.leap.android.creator.Logger;
import is.leap.android.creator.model.QRMetaData;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeProcessor implements Detector.Processor<Barcode> {

    private final QRScanListener listener;

    public QRCodeProcessor(QRScanListener listener) {
        this.listener = listener;
    }

    public static QRMetaData parseMetaData(SparseArray<Barcode> detections) {
        if (detections == null || detections.size() == 0) {
            // Nothing was detected
            return null;
        }

        // Only the entry at index 0 is read; any other codes in the same frame are ignored.
        Barcode qrCode = detections.valueAt(0);
        if (qrCode != null && !qrCode.displayValue.isEmpty()) {
            try {
                JSONObject qrMetaJson = new JSONObject(qrCode.displayValue);
                return QRMetaData.getQRMetaData(qrMetaJson);
            } catch (JSONException e) {
                // Text that is not a JSON object yields null, so receiveDetections skips the
                // frame.
                return null;
            }
        }
        return null;
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
        QRMetaData qrMetaData = parseMetaData(detections.getDetectedItems());
        if (qrMetaData == null) {
            return;
        }
        // Both fields must match exactly, case included; for example, an owner of leap fails the
        // check and triggers onInvalidCode.
        if("LEAP".equals(qrMetaData.owner) && "ANDROID".equals(qrMetaData.platformType)){
            listener.onValidCode(qrMetaData);
        } else {
            listener.onInvalidCode();
        }
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public void release() {
        Logger.logMessage("QRCodeProcessor released");
    }
}
