package com.ixtelin.androidsdk.plugins.push;

/**
 * Receives taps on a notification's action buttons. Their intents carry the button name
 * ("apx_action_name") beside the target activity, which PushNotificationReceiver already logs and
 * opens.
 */
public class ActionButtonReceiver extends PushNotificationReceiver {
}
