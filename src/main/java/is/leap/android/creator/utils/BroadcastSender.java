/*
 * Sends intent broadcasts to receivers inside the host application. These are a stop or
 * start-preview command carried in the ACTION extra, and a sample-app config with an API key and
 * web URL. setPackage limits each intent to the package of the Sdk's application.
 */
package is.leap.android.creator.utils;

import android.content.Intent;

import is.leap.android.creator.Sdk;

/**
 * Broadcast sender for sending messages to the aui.
 */
public class BroadcastSender {

    public static void sendStopBroadcast() {
        Intent intent = new Intent("is.leap.android.aui.AUIControlReceiver");
        intent.putExtra("ACTION", "STOP");
        Sdk sdkInstance = Sdk.getInstance();
        // Restricts delivery to components of this package, so receivers in other apps that listen
        // for the same action do not get it.
        intent.setPackage(sdkInstance.getApplication().getPackageName());
        sdkInstance.getApplication().sendBroadcast(intent);
    }

    public static void sendStartPreview(String value) {
        Intent intent = new Intent("is.leap.android.aui.AUIControlReceiver");
        intent.putExtra("ACTION", "START_PREVIEW");
        // The value is forwarded as given, under the VALUE extra next to the START_PREVIEW action.
        intent.putExtra("VALUE", value);
        Sdk sdkInstance = Sdk.getInstance();
        intent.setPackage(sdkInstance.getApplication().getPackageName());
        sdkInstance.getApplication().sendBroadcast(intent);
    }

    public static void sendSampleAppConfig(String apiKey, String webUrl) {
        Intent intent = new Intent("is.leap.android.sample.receiver.SampleAppReceiver");
        intent.putExtra("API_KEY", apiKey);
        intent.putExtra("WEB_URL", webUrl);
        Sdk sdkInstance = Sdk.getInstance();
        intent.setPackage(sdkInstance.getApplication().getPackageName());
        sdkInstance.getApplication().sendBroadcast(intent);
    }
}
