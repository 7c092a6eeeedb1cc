package com.cydaren.app.ui.custom_views;

import android.content.Context;

import com.cydaren.app.interfaces.ImageSelectInterFace;

/**
 * Like PDFDownload, but offers the downloaded file to other apps to share instead of opening it.
 */
public class PDFShare extends PDFDownload {

    public PDFShare(Context context, String url, ImageSelectInterFace listener, String fileType) {
        super(context, url, listener, fileType, true);
    }
}
