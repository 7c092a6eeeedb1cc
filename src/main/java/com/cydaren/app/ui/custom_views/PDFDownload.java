/*
 * Work starts inside the constructor. A pool thread streams url into a new file, then a
 * main-looper Handler passes the file, or null, to finished. finished wraps the file in an
 * Attachment with a FileProvider URI and a mime type, opens it through a chooser and only then
 * calls the listener. The share flag, fixed at construction, makes open build a send intent
 * instead of a view intent.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseUtitlity;

import in.cydaren.app.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads a file (a PDF unless fileType names another extension, e.g. "xlsx") from url into the
 * app's Download folder off the main thread, then opens it. The listener gets, on the main thread,
 * an Attachment with the file, or null when the download failed.
 */
public class PDFDownload {

    final Context context;
    final String fileType;
    final boolean share;

    public PDFDownload(Context context, String url, ImageSelectInterFace listener, String fileType) {
        this(context, url, listener, fileType, false);
    }

    PDFDownload(Context context, String url, ImageSelectInterFace listener, String fileType, boolean share) {
        this.context = context;
        // A null fileType falls back to "pdf", which also selects the fixed application/pdf mime
        // type in finished.
        this.fileType = fileType != null ? fileType : "pdf";
        this.share = share;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            File file = download(url);
            // Back to the main thread, because finished shows toasts, starts activities and calls
            // the listener.
            mainHandler.post(() -> finished(file, listener));
        });
    }

    private File download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // Naming by current milliseconds keeps earlier downloads from being overwritten; with
            // fileType xlsx the name is the millisecond count followed by ".xlsx".
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis() + "." + fileType);
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (Exception e) {
            // Any failure while opening, reading or writing becomes null, which finished reports
            // with the invalid-file toast.
            return null;
        }
    }

    private void finished(File file, ImageSelectInterFace listener) {
        Attachment attachment = null;
        if (file == null) {
            BaseUtitlity.showToast(context, R.string.invaild_file);
        } else {
            // A content URI from FileProvider lets another app read a file kept in the app's own
            // external storage.
            Uri uri = FileProvider.getUriForFile(context, "in.cydaren.app.provider", file);
            attachment = new Attachment();
            attachment.setFile(file);
            attachment.setUri(uri);
            attachment.setName(file.getName());
            // Other extensions are looked up in MimeTypeMap, which returns null for an extension
            // it does not know.
            attachment.setMimeType("pdf".equals(fileType) ? "application/pdf" : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType));
            open(attachment);
        }
        // Called in both branches, so the listener also hears back, with null, when the download
        // failed.
        listener.selectedIage(attachment);
    }

    private void open(Attachment attachment) {
        Intent intent;
        if (share) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, attachment.getUri());
            intent.setType(attachment.getMimeType());
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(attachment.getUri(), attachment.getMimeType());
        }
        // The read grant lets the app chosen by the user open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "");
        // NEW_TASK lets startActivity work when context is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            BaseUtitlity.showToast(context, R.string.invaild_file);
        }
    }
}
