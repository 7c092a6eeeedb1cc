package com.ixtelin.androidsdk.plugins.push;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtelin.androidsdk.core.SDKController;

/**
 * Receives the SDK's push messages from Firebase Cloud Messaging (registered in the manifest for
 * com.google.firebase.MESSAGING_EVENT): each message goes to PushNotificationDisplayer, which shows
 * it, and a new registration token is kept by the SDK.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        new PushNotificationDisplayer().handleMessage(remoteMessage, this);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        SDKController.getInstance().saveDeviceRegistrationToken(token);
    }
}
