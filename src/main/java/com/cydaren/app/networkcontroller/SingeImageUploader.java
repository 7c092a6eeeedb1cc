/*
 * Uploads one local file in two requests: it asks the API for a presigned upload form keyed by the
 * file's extension, then posts the form fields plus the file as multipart to the returned URL. The
 * listener receives the server's file URL on success or a message otherwise. startSync runs the
 * work on the AsyncTask thread pool, so the listener is called from a background thread.
 */
package com.cydaren.app.networkcontroller;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.cydaren.app.datamodels.reponse.GetPreSignUrlResponse;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class SingeImageUploader {

    Context context;
    String filePath;
    String name;
    ImageUploaderInterface listener;
    SharedPrefUtils prefs;
    /**
     * Passed to the listener on each failure path, where its value is false.
     */
    boolean success = false;

    public SingeImageUploader(Context context, String filePath, String name, ImageUploaderInterface listener) {
        this.context = context;
        prefs = SharedPrefUtils.getInstance(context);
        this.filePath = filePath;
        this.name = name;
        this.listener = listener;
        try {
            JSONObject jObj = new JSONObject();
        } catch (Exception e) {
        }

    }

    /**
     * Blocks on network calls, so it must run off the main thread; it always returns null, and the
     * result reaches the caller only through the listener.
     */
    public String sendImage() {
        try {
            String mediaType = "images";
            // Takes the text after the last dot: "a/b.photo.jpg" gives "jpg", while a path with no
            // dot yields the whole path.
            String fileType = filePath.split("\\.")[filePath.split("\\.").length - 1];
            Response<GetPreSignUrlResponse> signResponse = RetrofitWebConnector.getConnector(prefs).sign_document(fileType, mediaType).execute();
            // Proceeds only when the body, a status code of 200, the response data and the upload
            // URL are all present; otherwise the status message, or a generic one, is reported.
            if (signResponse.body() != null && signResponse.body().getStatus() != null && signResponse.body().getStatus().getCode() == 200 &&
                    signResponse.body().getResponse() != null && signResponse.body().getResponse().getData() != null && signResponse.body().getResponse().getData().getUrl() != null) {
                HashMap<String, RequestBody> map = new HashMap<>();
                // Each form field the server returned becomes a multipart part; a null field map
                // throws and is reported through the catch.
                for (Map.Entry<String, String> entry : signResponse.body().getResponse().getData().getFields().entrySet()) {
                    RequestBody field = RequestBody.create(entry.getValue(), MediaType.parse("multipart/form-data"));
                    map.put(entry.getKey(), field);
                }

                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // Built without prefs so that no app headers or token go to the presigned URL; a
                // failed upload is reported to the listener.
                Response<?> uploadResponse = RetrofitWebConnector.getConnector(null).upload_document(signResponse.body().getResponse().getData().getUrl(), map, filePart).execute();
                if (!uploadResponse.isSuccessful()) {
                    listener.onComplete(success, "Image upload failed");
                    return null;
                }

                // Reports the URL from the sign response, not the upload target.
                listener.onComplete(true, signResponse.body().getResponse().getUrl());

            } else if (signResponse.body() != null && signResponse.body().getStatus() != null) {
                listener.onComplete(success, signResponse.body().getStatus().getMessage());
            } else {
                listener.onComplete(success, "Image upload failed");
            }
        } catch (Exception e) {
            // Any exception, including network failures and malformed responses, ends here, and
            // its message is passed to the listener.
            success = false;
            listener.onComplete(success, e.getMessage());
        }
        return null;
    }

    private class ImageTask extends AsyncTask<Uri, Void, String> {

        @Override
        protected String doInBackground(Uri... imagesUri) {
            return sendImage();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    public void startSync() {
        // When offline, no task is started and the listener is told at once, on the calling
        // thread.
        if (Utils.haveNetworkConnection(context)) {
            new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            listener.onComplete(success, context.getResources().getString(R.string.active_the_internet_and_proceed_further));
        }

    }
}
