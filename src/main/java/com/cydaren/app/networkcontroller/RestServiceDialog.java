/*
 * Owns a progress dialog created by Dialog3Dot for a network call, shown by setDialog and hidden
 * by stopDialog.
 */
package com.cydaren.app.networkcontroller;

import android.app.Dialog;
import android.content.Context;

import com.cydaren.app.ui.custom_views.Dialog3Dot;

public class RestServiceDialog {


    private Dialog dialog;
    public Context context;
    private boolean isCancelable = false;

    public RestServiceDialog(Context context, Boolean isCancelable) {
        this.context = context;
        // A null flag keeps the default, so the dialog cannot be cancelled.
        if (isCancelable != null) {
            this.isCancelable = isCancelable;
        }
    }

    public void setDialog() {
        try {
            dialog = Dialog3Dot.show(context);
            dialog.setCancelable(isCancelable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopDialog() {
        try{
            // Calling stopDialog before setDialog, or twice, does nothing, since only a showing
            // dialog is dismissed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
