/*
 * Builds the ongoing creator notification with one action button whose label also decides what a
 * tap does. A tap either opens the scanner activity or broadcasts a Disconnect or End Preview
 * action to NotificationActionReceiver. On Android O and later the channel is registered before
 * its id is set on the builder, since the system shows such notifications only through a
 * registered channel. The Notification is returned without being posted.
 */
package is.leap.android.creator.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

import is.leap.android.creator.R;
import is.leap.android.creator.receiver.NotificationActionReceiver;
import is.leap.android.creator.ui.activity.LeapScannerActivity;

/**
 * Builds the creator communications notification.
 */
public class NotificationHelper {
    // Builds a notification with the given message and action
    public static Notification buildNotification(Context context, String title, String message, String action) {

        // Used only on Android O and later, to register the channel.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create a notification builder object
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "leap_creator_notification");

        // Being ongoing and not auto-cancelled, the notification stays after a tap and cannot be
        // swiped away. setOnlyAlertOnce keeps updates to an already posted notification silent,
        // and PRIORITY_HIGH applies below O, where channels do not exist.
        builder.setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(R.drawable.ic_leap_logo)
                .setColor(Color.parseColor("#0A0B12"))
                .setColorized(true)
                .addAction(0, HtmlCompat.fromHtml(formatActionLabel(action), HtmlCompat.FROM_HTML_MODE_LEGACY), createActionIntent(context, action))
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setOnlyAlertOnce(true);

        // Check if the device Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            NotificationChannel channel = new NotificationChannel(
                    "leap_creator_notification",
                    "AcmeCreator",
                    NotificationManager.IMPORTANCE_HIGH
            );
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every build.
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId("leap_creator_notification");
        }
        // Build the notification
        return builder.build();
    }

    // Formats the action label with HTML markup for bold and color.
    private static String formatActionLabel(String actionLabel) {
        // For the action Scan QR this yields <font color="#5B6CFF"><b>Scan QR</b></font>, which
        // HtmlCompat renders as bold colored text.
        return "<font color=\"#5B6CFF\"><b>" + actionLabel + "</b></font>";
    }

    // Creates a PendingIntent for the specified action.
    private static PendingIntent createActionIntent(Context context, String action) {
        // Labels must match these cases exactly; any other label gets a null intent.
        switch (action) {
            case "Scan QR":
                Intent scanQrIntent = new Intent(context, LeapScannerActivity.class);
                // Distinct request codes keep the three PendingIntents apart. The two broadcasts
                // target the same receiver and differ only in extras, which Intent equality
                // ignores, so with a shared code FLAG_UPDATE_CURRENT would replace one intent's
                // extras with the other's.
                return PendingIntent.getActivity(context, 10101, scanQrIntent, getPendingIntentFlags());
            case "Disconnect":
                Intent disconnectIntent = new Intent(context, NotificationActionReceiver.class);
                disconnectIntent.putExtra("action", "Disconnect");
                return PendingIntent.getBroadcast(context, 10103, disconnectIntent, getPendingIntentFlags());
            case "End Preview":
                Intent endPreviewIntent = new Intent(context, NotificationActionReceiver.class);
                endPreviewIntent.putExtra("action", "End Preview");
                return PendingIntent.getBroadcast(context, 10102, endPreviewIntent, getPendingIntentFlags());
            default:
                // Return null
                return null;
        }
    }

    // Returns the appropriate PendingIntent flags based on the Android API level.
    public static int getPendingIntentFlags() {
        // Use different flags depending on the API level
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
