/*
 * Handles taps on the creator notification's actions, read from the "action" extra: "End Preview"
 * stops the preview and the notification service, and "Disconnect" stops the service and
 * disconnects the SDK.
 */
package is.leap.android.creator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import is.leap.android.creator.LeapCreator;
import is.leap.android.creator.Sdk;
import is.leap.android.creator.Storage;
import is.leap.android.creator.service.LeapCreatorService;
import is.leap.android.creator.utils.BroadcastSender;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getStringExtra("action");

        if ("End Preview".equals(action)) {
            // Stop preview UI and end preview session
            BroadcastSender.sendStopBroadcast();
            LeapCreatorService.stopNotificationService();
        }

        if ("Disconnect".equals(action)) {
            // User tapped "Disconnect": stop the foreground service and disconnect.
            LeapCreatorService.stopNotificationService();
            Sdk.disconnect();
        }

        // Runs for every non-null intent, whatever action it carries or lacks, so each tap ends by
        // starting again with the stored API key.
        String apiKey = Storage.getInstance().getApiKey();
        LeapCreator.start(apiKey);
    }
}
