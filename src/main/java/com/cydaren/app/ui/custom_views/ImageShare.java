/*
 * Writes an image to device storage on a background thread and then shares it or hands it to the
 * caller. Each constructor starts an ImageTask at once; its doInBackground fills imageUri from the
 * given bitmap or, if there is none, from bytes downloaded from the URL. From Android Q up the
 * image goes into MediaStore under DCIM, and below Q into a file from Utils.createImage.
 * onPostExecute then runs on the main thread after the background work. It reads imageUri, reports
 * to the listener and, when sharing directly, builds the send intent in shareMessage.
 */
package com.cydaren.app.ui.custom_views;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import okio.Okio;

public class ImageShare {
    BaseActivity activity;
    String imageUrl;
    Bitmap bitmap;
    ImageSelectInterFace selectListener;
    Uri imageUri;
    boolean shareDirectly;
    String shareText;

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException. This form always
     * shares directly, so the listener only gets null.
     */
    public ImageShare(Context context, String url, ImageSelectInterFace listener, String text, Bitmap selectedBitmap) {
        this.activity = (BaseActivity) context;
        this.imageUrl = url;
        this.bitmap = selectedBitmap;
        this.selectListener = listener;
        this.shareText = text;
        shareDirectly = true;
        new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public ImageShare(Context context, String url, ImageSelectInterFace listener, String text, Bitmap selectedBitmap, boolean shareDirect) {
        this.activity = (BaseActivity) context;
        this.imageUrl = url;
        this.bitmap = selectedBitmap;
        this.selectListener = listener;
        this.shareText = text;
        this.shareDirectly = shareDirect;
        new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * The String argument and result carry nothing; the task's output is the imageUri field, set
     * in doInBackground and read in onPostExecute.
     */
    private class ImageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            downloadFile();
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // In direct mode the listener gets null instead of the image. Otherwise it gets an
                // Attachment whose Uri is null if saving or downloading failed.
                if (shareDirectly) {
                    if (selectListener != null)
                        selectListener.selectedIage(null);
                } else {
                    Attachment attachment = new Attachment();
                    attachment.setUri(imageUri);
                    if (selectListener != null)
                        selectListener.selectedIage(attachment);
                }

                if (shareDirectly)
                    shareMessage();


            } catch (Exception e) {
                // Any exception from the listener or from shareMessage ends here as an
                // invalid-file toast.
                BaseUtitlity.showToast(activity, activity.getString(R.string.invaild_file));
            }
        }
    }

    /**
     * A non-null bitmap always wins over the URL. If neither exists, or a step throws, imageUri
     * stays null and sharing falls back to plain text.
     */
    private void downloadFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (bitmap != null) {

                try {
                    imageUri = Utils.saveBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", System.currentTimeMillis() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (imageUrl != null && imageUrl.trim().length() > 0) {
                try {
                    URL url = new URL(imageUrl);
                    URLConnection ucon = FirebasePerfUrlConnection.instrument(url.openConnection());
                    // The body is read to its end, as an answer sent in chunks has no
                    // Content-Length to size a buffer by.
                    byte[] buffer;
                    try (DataInputStream inStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url))) {
                        // Okio drains the whole response into memory before anything is written to
                        // storage.
                        buffer = Okio.buffer(Okio.source(inStream)).readByteArray();
                    }

                    String path = Environment.DIRECTORY_DCIM;
                    ContentValues values = new ContentValues();
                    // The current time in milliseconds serves as the display name, keeping names
                    // distinct between calls.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
                    ContentResolver resolver = activity.getContentResolver();

                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream stream = resolver.openOutputStream(uri)) {
                        stream.write(buffer);
                    }
                    imageUri = uri;
                } catch (FileNotFoundException e) {

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else {
            if (bitmap != null) {
                try {
                    File imgFile = Utils.createImage(SharedPrefUtils.getInstance(activity), System.currentTimeMillis() + "", activity);
                    FileOutputStream out = new FileOutputStream(imgFile);
                    // The image is JPEG-compressed at quality 100, the highest the compress call
                    // accepts.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    imageUri = Uri.fromFile(imgFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (imageUrl != null && imageUrl.trim().length() > 0) {
                try {

                    URL url = new URL(imageUrl);
                    URLConnection ucon = FirebasePerfUrlConnection.instrument(url.openConnection());

                    byte[] buffer;
                    try (DataInputStream inStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url))) {
                        buffer = Okio.buffer(Okio.source(inStream)).readByteArray();
                    }

                    File file = Utils.createImage(SharedPrefUtils.getInstance(activity), System.currentTimeMillis() + "", activity);
                    try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
                        dos.write(buffer);

                        dos.flush();
                    }
                    imageUri = Uri.fromFile(file);
                } catch (FileNotFoundException e) {

                } catch (IOException | NegativeArraySizeException e) {
                }
            }
        }
    }

    /**
     * Nothing is sent unless the read/write permission check passes. The value 943 is the request
     * code handed to the permission manager.
     */
    private void shareMessage() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, 943)) {
            try {
                Intent i = new Intent(Intent.ACTION_SEND);

                // Blank or null text is sent as an empty EXTRA_TEXT rather than omitted.
                if (shareText != null && shareText.trim().length() > 0) {
                    i.putExtra(Intent.EXTRA_TEXT, shareText);
                } else
                    i.putExtra(Intent.EXTRA_TEXT, "");

                if (imageUri != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        i.putExtra(Intent.EXTRA_STREAM, imageUri);
                    else
                        i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "in.cydaren.app.provider", new File(imageUri.getPath())));
                    i.setType("image/jpeg");
                } else {
                    i.setType("text/plain");
                }
                // This flag lets the receiving app read the content URI without holding storage
                // permission itself.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // With a bitmap the send goes through a chooser started for a result with
                    // request code 8765; a URL-based share starts the intent directly. If no app
                    // can handle it, nothing happens.
                    if (bitmap != null)
                        activity.startActivityForResult(Intent.createChooser(i, ""), 8765);
                    else
                        activity.startActivity(i);

                } catch (ActivityNotFoundException ex) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
