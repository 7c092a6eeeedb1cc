package is.leap.android.creator.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import is.leap.android.creator.LeapCreator;
import is.leap.android.creator.Logger;
import is.leap.android.creator.R;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.model.QRMetaData;
import is.leap.android.creator.network.NetworkMonitorFactory;
import is.leap.android.creator.device.network.NetworkMonitor;
import is.leap.android.creator.presenter.preview.PreviewPresenter;
import is.leap.android.creator.presenter.preview.ScannerPresenterImpl;
import is.leap.android.creator.presenter.preview.ScannerView;
import is.leap.android.creator.presenter.room.RoomValidator;
import is.leap.android.creator.presenter.room.RoomValidatorImpl;
import is.leap.android.creator.scanner.QRCodeProcessor;
import is.leap.android.creator.scanner.QRScanListener;
import is.leap.android.creator.service.LeapCreatorService;
import is.leap.android.creator.utils.AppUtils;
import is.leap.android.creator.utils.BroadcastSender;

import java.io.IOException;

/**
 * Scans a QR code with the camera and routes it the same way LeapOtpActivity routes a typed code;
 * qrDetected keeps one code from being handled twice.
 */
public class LeapScannerActivity extends Activity implements QRScanListener, SurfaceHolder.Callback, ScannerView, RoomValidator.RoomValidatorListener, NetworkMonitor.NetworkStateListener {

    private View rescanLayout, reopenCameraLayout, progressView, closeButton;
    private BarcodeDetector barcodeDetector;
    private SurfaceView surfaceView;
    private PreviewPresenter scannerPresenter;
    private CameraSource cameraSource;
    private TextView qrErrorText;

    /**
     * Set as soon as a code is accepted so later detections return early; onError and
     * onInvalidCode clear it to allow a rescan.
     */
    private boolean qrDetected = false;
    private View scannerLayout;

    private NetworkMonitor networkMonitor;

    private RoomValidator roomConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.leap_activity_scanner);

        this.networkMonitor = NetworkMonitorFactory.create(this.getApplicationContext());
        this.networkMonitor.addListener(this);

        // get links from intent
        readIntentLinks();
        setupTextWrappers();

        scannerLayout = findViewById(R.id.scanner_layout);
        reopenCameraLayout = findViewById(R.id.reopen_camera_layout);
        surfaceView = findViewById(R.id.surfaceView);
        progressView = findViewById(R.id.progress_view);
        rescanLayout = findViewById(R.id.rescan_layout);
        qrErrorText = findViewById(R.id.qr_code_error);
        closeButton = findViewById(R.id.btn_close_scan);

        setupCloseButton();

        setupClickHandler();

        scannerPresenter = new ScannerPresenterImpl(this);

        roomConnector = new RoomValidatorImpl(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is already stopped by onPause, so only the network listener is removed here.
        this.networkMonitor.removeListener(this);
    }

    /**
     * When this activity is brought back with a new intent, the camera restarts, or permission is
     * requested again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // If the user has allowed the camera permission, show the preview surface and start the camera.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detached before stopping, so surfaceCreated cannot restart the camera while paused;
        // onResume attaches it again.
        surfaceView.getHolder().removeCallback(this);

        stopCamera();

        // cancel network operations
        scannerPresenter.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is checked again with ContextCompat as well as in the result array; an empty
        // array, as from an interrupted request, counts as a denial.
        if (LeapScannerActivity.CAMERA_REQUEST_PERMISSION_CODE == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera();
                return;
            }
            // On denial the scanner is hidden and the open_camera button lets the user ask again.
            showReopenCamera();
            hideScannerLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        surfaceView.getHolder().addCallback(this);

        // A surface that survived the pause gets no new surfaceCreated, so the camera restarts here.
        Surface surface = surfaceView.getHolder().getSurface();
        if (surface != null && surface.isValid() && hasCameraPermission()) {
            startCamera();
        }
    }

    /**
     * Starting the camera needs a ready surface, so this callback starts it; onResume starts it
     * only when the surface is already there.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // If the user has allowed the camera permission, show the preview surface and start the camera.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera must not keep drawing into a destroyed surface.
        stopCamera();
    }

    @Override
    public void onValidCode(final QRMetaData metaData) {

        // Every later detection is ignored until the flag is cleared.
        if (qrDetected) {
            Logger.logMessage("Valid QR already detected. returning");
            return;
        }

        // cancel scanning and ask user to scan again.
        if (handleNoNetwork()) return;

        if (SdkConfig.isSampleApp()) {
            if ("SAMPLE_APP".equals(metaData.type)) {
                // Setting this flag to true so that camera will not be triggered again.
                qrDetected = true;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stop other views being active.
                        stopCamera();

                        // send data to sdk to connect with sample app
                        BroadcastSender.sendSampleAppConfig(metaData.apiKey, metaData.webUrl);
                        finish();
                    }
                });
                return;
            } else {
                // If the apiKey is not present, that means the user is not connected to a sample app, stop here.
                if (Sdk.apiKey == null) {
                    // Its runnable sets the generic text first; the runnable posted next replaces
                    // it with the specific message, since both run on the UI thread in posting
                    // order.
                    onInvalidCode();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String error =  "PAIRING".equals(metaData.type) ? ("Invalid QR Code!" + " Connect to Sample App before streaming") : ("Invalid QR Code!" + " Connect to Sample App before preview" );

                            // show error.
                            qrErrorText.setText(error);
                        }
                    });
                    return;
                }
            }
        }

        // The flag is set before room validation here; a failed validation clears it through
        // onRoomInvalid.
        if ("PAIRING".equals(metaData.type)) {
            // Setting this flag to true so that camera will not be triggered again.
            qrDetected = true;

            // If the user receives pairing qr then we will stop the running preview if any
            // Stop the scanner to avoid conflicting with the networking operation.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopCamera();

                    BroadcastSender.sendStopBroadcast();
                }
            });

            Logger.logMessage("qrMetaData " + metaData.toString());

            // if room_id is null or empty, the code is treated as invalid.
            if (metaData.roomId != null && !metaData.roomId.isEmpty()) {
                // The result comes back through onRoomValid or onRoomInvalid.
                roomConnector.setRoom(metaData.roomId, metaData.projectName);
                roomConnector.validate();
            } else {
                onInvalidCode();
            }
        } else {
            // Setting this flag to true so that camera will not be triggered again.
            qrDetected = true;
            // The camera is stopped on the UI thread before the fetch so scanning does not compete
            // with the request; deviceModel is set first because onSuccess puts it in the
            // notification.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stop the scanner from scanning anymore.
                    stopCamera();

                    // Update model name
                    SdkConfig.deviceModel = metaData.projectName;

                    // Continue with previewing the device.
                    scannerPresenter.fetchPreview(AppUtils.getDeviceId(), metaData.id, SdkConfig.versionName);
                }
            });
        }
    }

    @Override
    public void onSuccess(final String docLink) {

        // Same order as LeapOtpActivity.onSuccess: realtime mode, any preview and the room
        // notification are stopped before the End Preview notification and the new preview start.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Disable RT service
                LeapCreator.disable();

                // Stop running preview if any
                BroadcastSender.sendStopBroadcast();

                // Stop realtime communication service if any
                LeapCreatorService.stopNotificationService();

                // Show notification for currently previewing device
                LeapCreatorService.startNotificationService("✅ Previewing...", SdkConfig.deviceModel, "End Preview");

                // Start preview
                BroadcastSender.sendStartPreview(docLink);

                finish();
            }
        });
    }

    @Override
    public void onError(final String message) {
        // Cleared before the UI update, so the scan-again button, which calls startCamera, can
        // accept a new code.
        qrDetected = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopCamera();
                showScannerLayout();
                hideProgress();

                showCloseButton();

                qrErrorText.setText("Invalid app or version");
                showRescan();
            }
        });
    }

    @Override
    public void onInvalidCode() {
        qrDetected = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopCamera();
                hideReopenCamera();
                qrErrorText.setText("Invalid QR Code!");
                showRescan();
            }
        });
    }

    private void setupCloseButton() {
        closeButton.setVisibility(View.VISIBLE);

        // Hidden in the sample app until an api key exists, so the user must connect rather than
        // dismiss the screen.
        if (SdkConfig.isSampleApp() && Sdk.apiKey == null) closeButton.setVisibility(View.GONE);
    }

    /**
     * Callers are surfaceCreated, onResume, onNewIntent and onRequestPermissionsResult after a
     * permission check, and the scan-again button.
     */
    @SuppressLint("MissingPermission")
    private void startCamera() {
        showScannerLayout();
        hideRescan();
        hideReopenCamera();

        // If the cameraSource is null, create a new one and set the detector
        // processor
        if (cameraSource == null) {
            // stopCamera nulls cameraSource and the detector, so the first start and each start
            // after a stop build a new detector and source and attach a new QRCodeProcessor.
            if (barcodeDetector == null) {
                barcodeDetector = new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.QR_CODE)
                        .build();
            }
            setDetectorProcessor();
            createCameraSource();
        }

        // Start the camera and set the holder to the surfaceView
        try {
            // On IOException the error is logged and the rescan option is shown so the user can
            // retry.
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException e) {
            Logger.logMessage(e.getMessage());
            stopCamera();
            qrErrorText.setText("Unable to start camera");
            showRescan();
        }
    }

    private void stopCamera() {
        // Stop and release the barcodeDetector and cameraSource
        releaseCamera();
        releaseDetector();
    }

    // Click Listener for all views
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_close_scan) {
                finish();
            } else if (v.getId() == R.id.frame_open_otp) {
                Intent intent = new Intent(getApplicationContext(), LeapOtpActivity.class);
                LeapScannerActivity.this.startActivity(intent);
                finish();
            } else if (v.getId() == R.id.open_camera) {
                LeapScannerActivity.this.requestCameraPermission();
            } else if (v.getId() == R.id.btn_scan_again) {
                LeapScannerActivity.this.startCamera();
            } else if (v.getId() == R.id.learn_more_project_preview || v.getId() == R.id.learn_more_preview_project_one_line) {
                // osVersion holds the previewDeviceDocLink extra and sdkVersion holds the
                // connectSampleAppDocLink extra, both set in readIntentLinks.
                AppUtils.openUrl(LeapScannerActivity.this, SdkConfig.osVersion);
            } else if (v.getId() == R.id.learn_more_connect_sample_app) {
                AppUtils.openUrl(LeapScannerActivity.this, SdkConfig.sdkVersion);
            }
        }
    };

    private void setupClickHandler() {
        closeButton.setOnClickListener(clickListener);
        findViewById(R.id.open_camera).setOnClickListener(clickListener);
        findViewById(R.id.btn_scan_again).setOnClickListener(clickListener);
        findViewById(R.id.learn_more_project_preview).setOnClickListener(clickListener);
        findViewById(R.id.learn_more_preview_project_one_line).setOnClickListener(clickListener);
        findViewById(R.id.learn_more_connect_sample_app).setOnClickListener(clickListener);
        findViewById(R.id.frame_open_otp).setOnClickListener(clickListener);
    }

    private void setupTextWrappers() {
        View connectSampleAppText = findViewById(R.id.txt_connect_sample_app_wrapper);
        View previewProjectMultiLineText = findViewById(R.id.txt_preview_project_multi_line_wrapper);
        View previewProjectOneLineText = findViewById(R.id.txt_preview_project_one_line_wrapper);

        // The sample app shows the connect text and the one-line preview text; otherwise only the
        // multi-line preview text is shown.
        if (SdkConfig.isSampleApp()) {
            connectSampleAppText.setVisibility(View.VISIBLE);
            previewProjectOneLineText.setVisibility(View.VISIBLE);

            previewProjectMultiLineText.setVisibility(View.GONE);
        } else {
            connectSampleAppText.setVisibility(View.GONE);
            previewProjectOneLineText.setVisibility(View.GONE);

            previewProjectMultiLineText.setVisibility(View.VISIBLE);
        }
    }

    // Stops the camera and shows the no-internet error when offline
    private boolean handleNoNetwork() {
        // Leaves qrDetected false, so a scan after showRescan can still be accepted; returning
        // true tells onValidCode to stop.
        if (networkMonitor.isDisconnected()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopCamera();
                    hideReopenCamera();
                    qrErrorText.setText(R.string.leap_internet_not_connected);
                    showRescan();
                }
            });
            return true;
        }

        return false;
    }

    private void hideCloseButton() {
        AppUtils.setVisibility(closeButton, View.GONE);
    }

    private void hideProgress() {
        AppUtils.setVisibility(progressView, View.GONE);
    }

    private void hideReopenCamera() {
        AppUtils.setVisibility(reopenCameraLayout, View.GONE);
    }

    private void hideRescan() {
        AppUtils.setVisibility(rescanLayout, View.GONE);
    }

    private void hideScannerLayout() {
        AppUtils.setVisibility(scannerLayout, View.GONE);
    }

    private void releaseCamera() {
        // Nulled after release so startCamera knows to build a new source.
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void releaseDetector() {
        if (barcodeDetector != null) {
            barcodeDetector.release();
            barcodeDetector = null;
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void setDetectorProcessor() {
        barcodeDetector.setProcessor(new QRCodeProcessor(this));
    }

    private void readIntentLinks() {
        // read links from the intent if they are not set yet
        Intent i = getIntent();

        // Extras only fill empty SdkConfig fields, so the first non-empty value wins; the fields
        // are static, so they persist for LeapOtpActivity's learn-more link.
        if (i.hasExtra("previewDeviceDocLink")) {
            if (SdkConfig.osVersion == null || SdkConfig.osVersion.isEmpty())
                SdkConfig.osVersion = i.getStringExtra("previewDeviceDocLink");
        }

        if (i.hasExtra("connectSampleAppDocLink")) {
            if (SdkConfig.sdkVersion == null || SdkConfig.sdkVersion.isEmpty())
                SdkConfig.sdkVersion = i.getStringExtra("connectSampleAppDocLink");
        }

        if (i.hasExtra("generateQrHelp")) {
            if (SdkConfig.locale == null || SdkConfig.locale.isEmpty())
                SdkConfig.locale = i.getStringExtra("generateQrHelp");
        }
    }

    private void createCameraSource() {
        if (cameraSource != null) {
            return;
        }

        // Get the full height of the screen
        int height = AppUtils.getFullHeight(this);
        // The requested size is the screen width and full height; CameraSource picks the closest
        // preview size the camera supports.
        int width = AppUtils.getWidth(this);

        // Initialize the Camera Source
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(width, height)
                .setAutoFocusEnabled(true).build();
    }

    @Override
    public void onRoomValid(String apiKey, String projectName) {

        // hide the progress
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });

        // Start realtime communication service with api key
        Sdk sdk = Sdk.getInstance();
        // Connects with the validated room's key; the Disconnect action on the resulting
        // notification is handled by NotificationActionReceiver.
        sdk.startManagerWithKey(apiKey);

        // Show notification
        LeapCreatorService.startNotificationService("🟢 Connected", projectName, "Disconnect");

        // Clear the current room from room connector
        roomConnector.clearRoom();

        // finish activity
        finish();
    }

    @Override
    public void onRoomInvalid() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });

        // Resets qrDetected and shows the rescan option so another code can be tried.
        onInvalidCode();
    }

    @Override
    public void onValidationStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress();
            }
        });
    }

    /**
     * While the preview is fetched, the scanner, the reopen-camera view and the close button are
     * hidden; onError brings back the scanner and the close button.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress();
                hideCloseButton();
                hideReopenCamera();
                hideScannerLayout();
            }
        });
    }

    /**
     * Connectivity is checked only when a code is read, in handleNoNetwork.
     */
    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // don't do anything
    }

    private void showCloseButton() {
        AppUtils.setVisibility(closeButton, View.VISIBLE);
    }

    private void showReopenCamera() {
        AppUtils.setVisibility(reopenCameraLayout, View.VISIBLE);
    }

    private void showRescan() {
        AppUtils.setVisibility(rescanLayout, View.VISIBLE);
    }

    private void showProgress() {
        AppUtils.setVisibility(progressView, View.VISIBLE);
    }

    private void showScannerLayout() {
        AppUtils.setVisibility(scannerLayout, View.VISIBLE);
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(LeapScannerActivity.this,
                new String[]{Manifest.permission.CAMERA},
                LeapScannerActivity.CAMERA_REQUEST_PERMISSION_CODE);
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this request.
     */
    private static final int CAMERA_REQUEST_PERMISSION_CODE = 201;
}
