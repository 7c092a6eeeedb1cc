/*
 * Sets the CONTACT_UPLOADED preference back to false when the broadcast carries a data URI equal
 * to "package:" plus this app's package name. Broadcasts naming another package, or carrying no
 * data, change nothing.
 */
package com.cydaren.app.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cydaren.app.sharedpref.SharedPrefUtils;

public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && context != null) {
            Uri data = intent.getData();
            if (data != null && data.toString().equals("package:" + context.getPackageName())) {
                SharedPrefUtils.getInstance(context).saveValue("CONTACT_UPLOADED", Boolean.FALSE);
            }
        }
    }
}
