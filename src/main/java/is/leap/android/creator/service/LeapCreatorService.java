/*
 * Runs the foreground service whose ongoing notification marks a live creator session. The static
 * startNotificationService packs title, text and action into an intent, and onStartCommand turns
 * those extras into a notification through NotificationHelper and promotes the service.
 * stopNotificationService stops it through the application context, and removing the app's task
 * stops it and exits the process.
 */
package is.leap.android.creator.service;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import is.leap.android.creator.Sdk;
import is.leap.android.creator.utils.NotificationHelper;

public class LeapCreatorService extends Service {
    public static void startNotificationService(String title, String text, String action) {
        Application application = Sdk.getInstance().getApplication();

        Intent serviceIntent = new Intent(application, LeapCreatorService.class);
        serviceIntent.setAction("START_FOREGROUND_SERVICE");
        serviceIntent.putExtra("NOTIFICATION_TITLE", title);
        serviceIntent.putExtra("NOTIFICATION_TEXT", text);
        serviceIntent.putExtra("NOTIFICATION_ACTION", action);

        // From Android O a service started this way must call startForeground soon after, which
        // onStartCommand does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(serviceIntent);
        } else {
            application.startService(serviceIntent);
        }
    }

    private void stopSelfAndForeground() {
        stopForeground(true);
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Only intents built by startNotificationService carry this action; any other intent
        // leaves the service without a notification.
        if (intent != null && "START_FOREGROUND_SERVICE".equals(intent.getAction())) {

            String title = intent.getStringExtra("NOTIFICATION_TITLE");
            String text = intent.getStringExtra("NOTIFICATION_TEXT");
            String action = intent.getStringExtra("NOTIFICATION_ACTION");

            Notification notification = NotificationHelper.buildNotification(getApplicationContext(), title, text, action);
            startForeground(NOTIFICATION_ID, notification);
        }

        // With START_NOT_STICKY the system does not recreate the service after killing the
        // process.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelfAndForeground();
        // Ends the whole process, not just the service, once the user swipes the app's task away.
        System.exit(0);
    }

    public static void stopNotificationService() {
        Application application = Sdk.getInstance().getApplication();
        application.stopService(new Intent(application, LeapCreatorService.class));
    }

    private static final int NOTIFICATION_ID = 123210;

}
