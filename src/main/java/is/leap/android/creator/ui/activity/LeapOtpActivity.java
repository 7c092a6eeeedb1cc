/*
 * Lets the user pair a device or start a preview by typing a code instead of scanning a QR. Submit
 * checks the input and the network, shows progress and asks OtpPresenterImpl to verify the code;
 * onOtpSuccess then routes by QR type to the sample-app config broadcast, room validation through
 * RoomValidatorImpl, or a preview fetch. Success paths replace any running preview or session
 * notification and finish the activity, while failures hide progress and show an error. View
 * helpers post to the UI thread, so callbacks may arrive on any thread.
 */
package is.leap.android.creator.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.leap.android.creator.LeapCreator;
import is.leap.android.creator.Logger;
import is.leap.android.creator.R;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.SdkConfig;
import is.leap.android.creator.model.QRMetaData;
import is.leap.android.creator.network.NetworkMonitorFactory;
import is.leap.android.creator.device.network.NetworkMonitor;
import is.leap.android.creator.presenter.preview.OtpPresenterImpl;
import is.leap.android.creator.presenter.preview.OtpView;
import is.leap.android.creator.presenter.room.RoomValidator;
import is.leap.android.creator.presenter.room.RoomValidatorImpl;
import is.leap.android.creator.service.LeapCreatorService;
import is.leap.android.creator.utils.AppUtils;
import is.leap.android.creator.utils.BroadcastSender;

public class LeapOtpActivity extends Activity implements OtpView, RoomValidator.RoomValidatorListener, NetworkMonitor.NetworkStateListener {

    private FrameLayout progressView;
    private TextView errorText;
    private OtpPresenterImpl presenter;
    private LinearLayout errorView;
    private EditText codeInput;
    private NetworkMonitor networkMonitor;
    private View closeButton;

    private RoomValidator roomConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set the content view
        setContentView(R.layout.leap_activity_otp);

        // Adjust the UI when the keyboard shows up
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Registered here and removed in onDestroy; onNetworkStateChanged cancels pending work if
        // connectivity drops.
        this.networkMonitor =  NetworkMonitorFactory.create(this.getApplicationContext());
        this.networkMonitor.addListener(this);

        // Setup views
        errorView = findViewById(R.id.error_view);
        errorText = findViewById(R.id.error_text);
        progressView = findViewById(R.id.progress_view);
        codeInput = findViewById(R.id.edit_text_otp);
        closeButton = findViewById(R.id.btn_close_scan);
        setupViews();

        // Set focus to Code Input and show keyboard
        focusCodeInput();

        // Both receive this activity as their listener, so their results land in the callbacks
        // below.
        presenter = new OtpPresenterImpl(this);
        roomConnector = new RoomValidatorImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending work when the activity goes away.
        presenter.cancel();
        networkMonitor.removeListener(this);
    }

    private void setupViews() {

        // Setup close button
        showCloseButton();

        // In the sample app with no API key yet, the close button is hidden until a sample app is
        // connected.
        if (SdkConfig.isSampleApp() && Sdk.apiKey == null) hideCloseButton();
    }

    public void onCrossClick(View view) {
        presenter.cancel();
        finish();
    }

    public void onLearnMoreClick(View view) {
        // SdkConfig.locale holds the help link; LeapScannerActivity fills it from the
        // generateQrHelp intent extra when it is empty.
        if (SdkConfig.locale != null && !SdkConfig.locale.isEmpty()) {
            AppUtils.openUrl(this, SdkConfig.locale);
        } else {
            Logger.logMessage("generateQrDocLink is null or empty");
        }
    }

    public void onQrClick(View view) {
        Intent intent = new Intent(this, LeapScannerActivity.class);
        startActivity(intent);
        // Finishing swaps this screen for the scanner rather than stacking both.
        finish();
    }

    public void onSubmitClick(View view) {
        String code = codeInput.getText().toString().trim();

        // Whitespace-only input trims to empty and is rejected here; an offline device is rejected
        // next, before any request is made.
        if (code == null || code.isEmpty()) {
            showError(getString(R.string.leap_invalid_code));
            return;
        }

        if (networkMonitor.isDisconnected()) {
            showError(getString(R.string.leap_internet_not_connected));
            return;
        }

        hideError();
        showProgress();

        // The device id is sent with the trimmed code; progress stays visible until one of the
        // callbacks below hides it.
        presenter.verifyQrSecret(code, AppUtils.getDeviceId());
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // Only a loss is handled: pending work is cancelled and the error shown, while the
        // progress view is left as it is.
        if (!isConnected) {
            presenter.cancel();
            showError(getString(R.string.leap_internet_not_connected));
        }
    }

    // Presenter implementation
    @Override
    public void onOtpSuccess(QRMetaData metaData) {
        // In the sample app a SAMPLE_APP code configures it, and any other type needs Sdk.apiKey
        // first. Outside the sample app there is no SAMPLE_APP branch, so such a code falls
        // through to fetchPreview like any non-PAIRING type.
        if (SdkConfig.isSampleApp()) {
            if ("SAMPLE_APP".equals(metaData.type)) {
                handleSampleAppQr(metaData);
                return;
            } else {
                // If the apiKey is not present, that means the user is not connected to a sample app, stop here.
                if(Sdk.apiKey == null){
                    showInvalidQrError(metaData);
                    return;
                }
            }
        }

        // Every type other than PAIRING (and SAMPLE_APP above) is treated as a preview id;
        // deviceModel is set before fetching because onSuccess shows it as the notification
        // text.
        if ("PAIRING".equals(metaData.type)) {
            handlePairingQr(metaData);
        } else {
            // Update model name
            SdkConfig.deviceModel = metaData.projectName;

            // Continue with previewing the device.
            presenter.fetchPreview(AppUtils.getDeviceId(), metaData.id, SdkConfig.versionName);
        }
    }

    private void showInvalidQrError(final QRMetaData metaData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message mentions streaming for PAIRING codes and preview for every other
                // type.
                String error =  "PAIRING".equals(metaData.type) ? ("Invalid QR Code!" + " Connect to Sample App before streaming") : ("Invalid QR Code!" + " Connect to Sample App before preview" );
                hideProgress();
                showError(error);
            }
        });
    }

    /**
     * The stop broadcast is posted to the UI thread, while room validation starts at once on the
     * calling thread.
     */
    private void handlePairingQr(final QRMetaData metaData) {
        // If the user receives pairing qr then we will stop the running preview if any.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BroadcastSender.sendStopBroadcast();
            }
        });

        Logger.logMessage("qrMetaData " + metaData.toString());

        // if room_id is null or empty, the code is treated as invalid.
        if (metaData.roomId != null && !metaData.roomId.isEmpty()) {
            roomConnector.setRoom(metaData.roomId, metaData.projectName);
            roomConnector.validate();
        } else {
            onRoomInvalid();
        }
    }

    /**
     * Hands the sample app's API key and web URL to the SDK by broadcast, then closes this screen.
     */
    private void handleSampleAppQr(final QRMetaData metaData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();

                // send data to sdk to connect with sample app
                BroadcastSender.sendSampleAppConfig(metaData.apiKey, metaData.webUrl);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(final String docLink) {
        // The service is stopped before it is restarted with the End Preview action, the string
        // NotificationActionReceiver matches to end the preview; deviceModel, set in onOtpSuccess,
        // becomes the notification text.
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

    /**
     * Only hiding progress is posted to the UI thread; starting the manager, the Connected
     * notification whose Disconnect action NotificationActionReceiver handles, clearing the room
     * and finish run on the calling thread.
     */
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
                showError(null);
            }
        });
    }

    @Override
    public void onOtpError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                showError(message);
            }
        });
    }

    @Override
    public void onError(final String message) {
        // Not wrapped in runOnUiThread, but each helper posts itself, so the view changes still
        // happen on the UI thread; the close button is shown again even where setupViews hid it.
        hideProgress();
        showError(message);
        showCloseButton();
    }

    @Override
    public void onValidationStarted() {
        hideError();
        showProgress();
    }

    @Override
    public void showLoading() {
        hideError();
        showProgress();
    }

    private void showCloseButton() {
        AppUtils.setVisibility(closeButton, View.VISIBLE);
    }

    private void hideCloseButton() {
        AppUtils.setVisibility(closeButton, View.GONE);
    }

    private void focusCodeInput() {
        codeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it open.
        imm.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Each view helper posts its change with runOnUiThread, so presenter and validator callbacks
     * can call them from any thread.
     */
    private void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
            }
        });
    }

    private void showError(final String errorText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorView.setVisibility(View.VISIBLE);
                // Null or empty text, as passed by onRoomInvalid, falls back to the generic
                // leap_otp_error message.
                if (errorText != null && !errorText.isEmpty()) {
                    LeapOtpActivity.this.errorText.setText(errorText);
                } else {
                    LeapOtpActivity.this.errorText.setText(R.string.leap_otp_error);
                }
            }
        });
    }

    private void hideError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorView.setVisibility(View.GONE);
            }
        });
    }
}
