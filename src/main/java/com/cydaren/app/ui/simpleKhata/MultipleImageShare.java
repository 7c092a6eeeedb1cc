/*
 * Prepares images for sharing, then either opens a share intent or passes the result to a
 * listener. The constructor starts an AsyncTask at once. In the background it saves the optional
 * bitmap as a JPEG into imageUri, then downloads each non-blank URL into imageUris. Before Android
 * Q, downloads go to files from Utils.createImage; from Q on they go to MediaStore entries under
 * DCIM. Back on the main thread, with autoShare the listener gets null and a send intent is built
 * from the text and both kinds of URI. Without autoShare the listener gets an Attachment holding
 * only the bitmap's URI.
 */
package com.cydaren.app.ui.simpleKhata;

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
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import okio.Okio;

public class MultipleImageShare {

    ArrayList<String> imagePaths;
    BaseActivity activity;
    /**
     * URI of the saved bitmap. Null when there is no bitmap or saving it failed.
     */
    Uri imageUri;
    /**
     * Downloaded images, in imagePaths order, with blank entries left out.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();
    String text;
    Bitmap bitmap;
    ImageSelectInterFace listener;
    /**
     * Chooses between sharing directly and handing an Attachment to the listener.
     */
    boolean autoShare;

    /**
     * Same as the other constructor with autoShare true. The context must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    public MultipleImageShare(Context context, ArrayList<String> imagePaths, ImageSelectInterFace listener, String text, Bitmap bitmap) {
        this.activity = (BaseActivity) context;
        this.imagePaths = imagePaths;
        this.bitmap = bitmap;
        this.listener = listener;
        this.text = text;
        this.autoShare = true;
        // All fields are assigned before this, since the task reads them on a pool thread. The
        // thread pool lets it run in parallel with other AsyncTasks instead of on the serial
        // executor.
        new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public MultipleImageShare(Context context, ArrayList<String> imagePaths, ImageSelectInterFace listener, String text, Bitmap bitmap, boolean autoShare) {
        this.activity = (BaseActivity) context;
        this.imagePaths = imagePaths;
        this.bitmap = bitmap;
        this.listener = listener;
        this.text = text;
        this.autoShare = autoShare;
        new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    private void downloadFiles() {

        // Before Q each image is written to a file and stored as a file URI. From Q on it is
        // inserted into MediaStore and the content URI is stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            for (String imageUrl : imagePaths) {
                // Null or whitespace-only entries are skipped and do not stop the loop.
                if (imageUrl != null && imageUrl.trim().length() > 0) {

                    try {
                        URL url = new URL(imageUrl);
                        URLConnection conexion = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                        DataInputStream dis = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                        // The body is read to its end, as an answer sent in chunks has no
                        // Content-Length to size a buffer by.
                        byte[] fileData = Okio.buffer(Okio.source(dis)).readByteArray();
                        dis.close();

                        DataOutputStream fos = null;

                        // The file name is the current time in milliseconds.
                        File outputFile = Utils.createImage(SharedPrefUtils.getInstance(activity), "" + System.currentTimeMillis(), activity);

                        fos = new DataOutputStream(new FileOutputStream(outputFile));

                        fos.write(fileData);

                        fos.flush();
                        fos.close();

                        imageUris.add(Uri.fromFile(outputFile));
                    } catch (IOException e) {
                        // The first failed download ends the loop. Images already saved are kept,
                        // so with three URLs where the second fails, imageUris holds only the
                        // first.
                        break;
                    }
                }
            }
        } else {
            for (String imageUrl : imagePaths) {
                if (imageUrl != null && imageUrl.trim().length() > 0) {

                    try {
                        URL url = new URL(imageUrl);
                        URLConnection conexion = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                        DataInputStream dis = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                        byte[] fileData = Okio.buffer(Okio.source(dis)).readByteArray();
                        dis.close();

                        String extension = Environment.DIRECTORY_DCIM;

                        ContentValues img = new ContentValues();

                        // Each entry is named by the current time in milliseconds, typed as JPEG
                        // and placed under DCIM.
                        img.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis());
                        img.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        img.put(MediaStore.Images.Media.RELATIVE_PATH, extension);

                        ContentResolver resolver = activity.getContentResolver();

                        // A failure while inserting or writing one entry is swallowed and the loop
                        // goes on. Only a download IOException ends the loop.
                        try {
                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, img);
                            OutputStream os = resolver.openOutputStream(imageUri);

                            os.write(fileData);
                            os.close();

                            imageUris.add(imageUri);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } catch (IOException e) {
                        break;
                    }
                }
            }
        }

    }

    /**
     * Does nothing when bitmap is null. A failed save only prints the stack trace, so imageUri
     * stays null in both cases.
     */
    private void processBitmap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            if (bitmap != null) {
                try {
                    imageUri = Utils.saveBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", "" + System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {


            if (bitmap != null) {
                try {
                    File file = Utils.createImage(SharedPrefUtils.getInstance(activity), "" + System.currentTimeMillis(), activity);
                    OutputStream fOut = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    imageUri = Uri.fromFile(file);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shares only when the read/write permission check, called with request code 943, returns
     * true; otherwise nothing is sent.
     */
    private void shareMessage() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, 943)) {

            // With no downloaded images, a single ACTION_SEND carries the text and, if saved, the
            // bitmap.
            if (imageUris.isEmpty()) {
                try {
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // Null or blank text is sent as an empty EXTRA_TEXT.
                    if (text != null && text.trim().length() > 0) {
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
                    } else {
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
                    }

                    if (imageUri != null) {

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // Before Q, imageUri is a file URI, so it is rewrapped as a content
                            // URI through the app's FileProvider. The read-grant flag added below
                            // then lets the receiving app open it.
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "in.cydaren.app.provider", new File(imageUri.getPath())));
                        } else {
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        }

                        whatsappIntent.setType("image/jpeg");
                    } else {
                        // With no image at all, a plain-text share is sent.
                        whatsappIntent.setType("text/plain");
                    }
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        if (bitmap != null) {
                            // With a bitmap, the share goes through a chooser started for result
                            // with code 8765. Otherwise the intent is started directly.
                            activity.startActivityForResult(Intent.createChooser(whatsappIntent, ""), 8765);
                        } else {
                            activity.startActivity(whatsappIntent);
                        }

                    } catch (ActivityNotFoundException ex) {
                        // no app available to handle the share; ignored
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    // With one or more downloaded images, ACTION_SEND_MULTIPLE carries a list of
                    // URIs.
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                    if (text != null && text.trim().length() > 0) {
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
                    } else {
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
                    }

                    // The bitmap's URI, when it was saved, goes ahead of the downloaded images;
                    // otherwise the downloaded images go alone.
                    if (imageUri != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                            ArrayList<Uri> uris = new ArrayList<>();
                            uris.add(FileProvider.getUriForFile(activity, "in.cydaren.app.provider", new File(imageUri.getPath())));

                            for (Uri obj : imageUris) {
                                uris.add(FileProvider.getUriForFile(activity, "in.cydaren.app.provider", new File(obj.getPath())));
                            }
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uris);

                        } else {

                            ArrayList<Uri> arrayListUri = CollectionUtils.arrayListOf(imageUri);
                            arrayListUri.addAll(imageUris);
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, arrayListUri);
                        }
                        whatsappIntent.setType("image/jpeg");
                    } else {
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (Uri obj : imageUris) {
                            // Before Q each file URI goes through FileProvider; from Q on the
                            // MediaStore URI is used as it is.
                            uris.add(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? FileProvider.getUriForFile(activity, "in.cydaren.app.provider", new File(obj.getPath())) : obj);
                        }
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uris);
                        whatsappIntent.setType("image/jpeg");
                    }

                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        if (bitmap != null) {
                            activity.startActivityForResult(Intent.createChooser(whatsappIntent, ""), 8765);
                        } else {
                            activity.startActivity(whatsappIntent);
                        }
                    } catch (ActivityNotFoundException ex) {
                        // no app available to handle the share; ignored
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private class ImageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The bitmap is saved before the downloads, and both finish before onPostExecute, so
            // imageUri and imageUris are complete when sharing starts.
            processBitmap();
            downloadFiles();
            return "";
        }

        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            // Any exception from the listener or from sharing shows the invalid-file toast.
            try {
                if (autoShare) {
                    if (listener != null) {
                        listener.selectedIage(null);
                    }
                } else {
                    // Only the bitmap's URI goes into the Attachment; it is null when no bitmap
                    // was saved, and downloaded images are not included.
                    Attachment attachment = new Attachment();
                    attachment.setUri(imageUri);
                    if (listener != null) {
                        listener.selectedIage(attachment);
                    }
                }

                if (autoShare) {
                    shareMessage();
                }
            } catch (Exception e) {
                BaseUtitlity.showToast(activity, activity.getString(R.string.invaild_file));
            }
        }

    }

}
