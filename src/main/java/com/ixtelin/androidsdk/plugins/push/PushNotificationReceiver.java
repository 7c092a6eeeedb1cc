/*
 * Handles taps on notifications posted by PushNotificationDisplayer. It logs
 * apx_notification_opened, then starts either a view intent for the notification's uri or the
 * named activity with the original extras, and finally cancels the notification by its
 * apx_notification_id. The first path needs the uri extra plus intent data, and the second needs
 * the activity and notification_id extras; any other broadcast is only logged.
 */
package com.ixtelin.androidsdk.plugins.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.utils.Logger;

public class PushNotificationReceiver extends BroadcastReceiver {

	private static final String logTag = PushNotificationReceiver.class.getSimpleName();

	@Override
    public void onReceive(Context context, Intent intent) {
        Intent activityIntent = null;

		/*
		 * Retrieve the extras passed in the intent. Check for build in url redirection.
		 */
		Bundle extras = intent.getExtras();
		String uri;
		// createUriIntent sets both the data and the uri extra, so only its broadcasts take this
		// branch; the opened event records where the user is sent.
		if (extras != null && intent.getData() != null && extras.getString("uri") != null) {
			uri = extras.getString("uri");
			Attributes attrs = new Attributes();
			attrs.putAttribute("notification_id", extras.getString("notification_id"));
			attrs.putAttribute("redirect_to", uri);
			IxtelinSDK.logMetaEvent("apx_notification_opened", attrs);
			activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}

		/*
		 * Check for for redirect keys
		 */
		else if (extras != null && extras.size() > 0 && extras.getString("activity") != null && extras.containsKey("notification_id")) {

			/*
			 * If notification id present fire the notification click event
			 */
			String notificationId = extras.getString("notification_id");
			// apx_action_name is set only on broadcasts built for action buttons, which lets the
			// opened event name the tapped button.
			String buttonName = extras.getString("apx_action_name");
			if (notificationId != null) {
				Attributes attributes = new Attributes();
				attributes.putAttribute("notification_id", notificationId);
				if (buttonName != null && !buttonName.isEmpty())
					attributes.putAttribute("button", buttonName);
				IxtelinSDK.logMetaEvent("apx_notification_opened", attributes);
			}

			String activity = extras.getString("activity");
			try {
				activityIntent = new Intent(context, Class.forName(activity));
				// Every extra, including the custom keys, is forwarded to the activity.
				activityIntent.putExtras(extras);
			} catch (ClassNotFoundException e) {
				Logger.e(logTag, "Class not found to redirect : " + e.getMessage(), null);
			}
		}


		/*
		 * If the intent is created successfully
		 */
		if (activityIntent != null) {

			// extras is non-null here because both branches that set activityIntent check it.
			// NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TOP
			// clears activities above an existing instance of the target.
			activityIntent.putExtra("notification_id", extras.getString("notification_id"));
			activityIntent.putExtra("apx_notification_id", extras.getInt("apx_notification_id", 0));
			activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			// The activity starts only if something resolves it, but the notification is cancelled
			// either way.
			if (activityIntent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(activityIntent);
			}
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				notificationManager.cancel(extras.getInt("apx_notification_id", 0));
			} else {
				Logger.e(logTag, "Couldn't cancel notification as notification manager was null");
			}
		} else {
			Logger.e(logTag, "Activity Intent is null cannot redirect", null);
		}
    }
}
