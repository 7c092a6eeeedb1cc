/*
 * Fetches a preview for the scanner screen. fetchPreview shows the loading state, then posts a
 * Runnable that sends a GET with auth, preview and app version headers. That Runnable reports the
 * body through onSuccess on a 200, or through onError otherwise. The request runs on the looper of
 * the handler from AppUtils.sharedHandler rather than on the caller's thread. cancel drops the
 * latest Runnable if it has not started.
 */
package is.leap.android.creator.presenter.preview;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import is.leap.android.creator.networking.PermissionEndpoint;
import is.leap.android.creator.utils.AppUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Implementation of {@link PreviewPresenter}.
 */
public class ScannerPresenterImpl implements PreviewPresenter {

    /**
     * Same flow as OtpPresenterImpl.fetchPreview, with its own client and a handler thread
     * shared by all instances.
     */
    private final OkHttpClient client;
    private final ScannerView view;
    private final Handler handler;
    /**
     * Only the most recent task is tracked, so cancel cannot reach a task posted by an earlier
     * fetchPreview.
     */
    private Runnable pendingTask;

    /**
     * Creates an instance of this class.
     *
     * @param view The view to provide updates to.
     */
    public ScannerPresenterImpl(ScannerView view) {
        this.view = view;
        this.client = new OkHttpClient();
        // All instances post to one handler thread, started on first use.
        handler = AppUtils.sharedHandler("ScannerPresenter");
    }

    @Override
    public void fetchPreview(String authId, String previewId, String appVersionName) {
        view.showLoading();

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
                    // Matches 200 exactly; for any other code the body text, when present, becomes
                    // the error message shown to the user.
                    if (200 == response.code()) {
                        view.onSuccess(responseBody.string());
                    } else {
                        String errorMessage =
                                responseBody == null ? "Something went wrong. Try again" : responseBody.string();
                        view.onError(errorMessage);
                    }
                } catch (IOException e) {
                    // An IOException from the call or from reading the body falls back to a fixed
                    // message.
                    view.onError("Something went wrong. Try again");
                }
            }
        };
        handler.post(pendingTask);
    }

    @Override
    public void cancel() {
        if (pendingTask == null) {
            return;
        }

        // A task that has already started is not interrupted and will still report to the view.
        handler.removeCallbacks(pendingTask);
        pendingTask = null;
    }
}
