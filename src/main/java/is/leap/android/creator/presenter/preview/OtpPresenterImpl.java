/*
 * Runs the two network calls behind the one-time-code screen: fetchPreview asks the server for a
 * preview by its id, and verifyQrSecret posts the typed code and turns the JSON reply into
 * QRMetaData. Each method first calls view.showLoading on the caller's thread. It then wraps the
 * request in a Runnable, stores it in pendingTask and posts it to the handler, so the blocking
 * OkHttp call runs later on that handler's looper. Results and errors reach the OtpView callbacks
 * from that same looper. cancel can only drop the most recently posted task, and only while it is
 * still queued.
 */
package is.leap.android.creator.presenter.preview;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import is.leap.android.creator.model.QRMetaData;
import is.leap.android.creator.networking.PermissionEndpoint;
import is.leap.android.creator.utils.AppUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link OtpPresenter}.
 */
public class OtpPresenterImpl implements OtpPresenter {

    private final OkHttpClient client;
    private final OtpView view;
    private final Handler handler;
    /**
     * Holds only the latest posted Runnable; each fetch or verify overwrites it, so cancel can no
     * longer remove an earlier task that is still queued.
     */
    private Runnable pendingTask;

    /**
     * Creates an instance of this class.
     *
     * @param view The view to provide updates to.
     */
    public OtpPresenterImpl(OtpView view) {
        this.view = view;
        this.client = new OkHttpClient();
        // All presenters post to one handler thread, started on first use.
        handler = AppUtils.sharedHandler("OtpPresenter");
    }

    @Override
    public void fetchPreview(String authId, String previewId, String appVersionName) {
        view.showLoading();

        // The Runnable captures authId, previewId and appVersionName, which are sent as the
        // x-auth-id, x-preview-id and x-app-version-name headers.
        pendingTask = new Runnable() {
            @Override
            public void run() {
                String url = PermissionEndpoint.getBaseUrl() + "alfred/api/v1/device/preview";
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("x-auth-id", authId)
                        .addHeader("x-app-version-name", appVersionName)
                        .addHeader("x-preview-id", previewId)
                        .get()
                        .build();

                try {
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    ResponseBody responseBody = response.body();
                    // Only an exact 200 counts as success here; any other code, e.g. 204 or 302,
                    // goes to onError with the server's body text as the message.
                    if (200 == response.code()) {
                        view.onSuccess(responseBody.string());
                    } else {
                        String errorMessage =
                                responseBody == null ? "Something went wrong. Try again" : responseBody.string();
                        view.onError(errorMessage);
                    }
                } catch (IOException e) {
                    view.onError("Something went wrong. Try again");
                }
            }
        };
        handler.post(pendingTask);
    }

    /**
     * Verifies the otp.
     *
     * @param otp             The otp that needs to be verified.
     */
    public void verifyQrSecret(String otp, String authId) {
        // A null or empty auth id is replaced with the literal NA, so the x-auth-id header always
        // carries a non-empty value.
        if (null == authId || authId.isEmpty()) {
            authId = "NA";
        }

        view.showLoading();
        // Copied into a final local because the Runnable cannot capture authId, which may be
        // reassigned above.
        final String authIdValue = authId;
        pendingTask = new Runnable() {
            @Override
            public void run() {
                RequestBody requestBody = buildRequestBody(otp);
                String url = PermissionEndpoint.getBaseUrl() + "alfred/api/v1/device/qr";
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("x-auth-id", authIdValue)
                        .post(requestBody)
                        .build();
                try {
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    ResponseBody responseBody = response.body();
                    // Unlike fetchPreview, any code from 200 to 399 counts as success, and the
                    // body must then parse as a JSON object.
                    if (200 <= response.code() && 400 > response.code()) {
                        JSONObject responseJson = new JSONObject(responseBody.string());
                        view.onOtpSuccess(QRMetaData.getQRMetaData(responseJson));
                    } else {
                        response.close();
                        view.onOtpError("Incorrect code or app version");
                    }
                } catch (IOException | JSONException e) {
                    // A network failure and an unparseable JSON reply both end here with the same
                    // generic message.
                    view.onOtpError("Something went wrong. Try again");
                }
            }
        };
        handler.post(pendingTask);
    }

    /**
     * For otp 123456 the body is {"qrSecret":"123456"}; with a null otp, org.json's put removes
     * the key and the body is {}.
     */
    private RequestBody buildRequestBody(String otp) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("qrSecret", otp);
        } catch (JSONException e) {
            // Do nothing.
        }
        return RequestBody.create(mediaType, jsonBody.toString());
    }

    @Override
    public void cancel() {
        // Nothing has been posted yet, or the last task was already cancelled.
        if (pendingTask == null) {
            return;
        }

        // removeCallbacks only affects a task still waiting in the queue; one that is already
        // running completes and still calls the view.
        handler.removeCallbacks(pendingTask);
        pendingTask = null;
    }
}
