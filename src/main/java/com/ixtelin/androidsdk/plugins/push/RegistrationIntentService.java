/*
 * Fetches and saves the device token on the IntentService worker thread whenever PushPlugin starts
 * this service.
 */
package com.ixtelin.androidsdk.plugins.push;

import android.app.IntentService;
import android.content.Intent;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PushNotificationDisplayer.registerDeviceToken();
    }
}
