/*
 * Builds, shows and returns a title-less Dialog holding the three-dot progress layout; the caller
 * keeps the returned dialog and dismisses it when its work ends.
 */
package com.cydaren.app.ui.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import in.cydaren.app.R;

/**
 * The app's progress dialog: the three-dot progress view on a transparent window.
 */
public class Dialog3Dot {

    public static Dialog show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_three_dot_progress);
        // A transparent window background makes only the dots show, not the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
