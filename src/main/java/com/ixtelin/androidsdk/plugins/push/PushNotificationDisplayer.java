/*
 * Turns an incoming Firebase data message into a system notification and records receipt, display
 * and collapse events through IxtelinSDK. handleMessage checks the payload and its TTL, then
 * showNotification picks the icons, channel, style, collapse id, tap target and action buttons
 * before posting. The fields notificationId, title and notificationCode are written by
 * handleMessage and showNotification and then read by the PendingIntent builders. So
 * notificationCode must be assigned before any intent is built, and one instance should handle one
 * message at a time. registerDeviceToken is a separate static entry point that fetches the FCM
 * token and hands it to SDKController.
 */
package com.ixtelin.androidsdk.plugins.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PushNotificationDisplayer {

    /**
     * Per-message state written by handleMessage and read by the intent builders; handling another
     * message on the same instance overwrites it.
     */
    private String notificationId, title;
    /**
     * notificationCode is the id given to notify and cancel, and it goes into every tap and button
     * intent as apx_notification_id so the receiver can dismiss the right notification.
     */
    private int priority, notificationCode;


    /**
     * Builds the broadcast for one action button. The request code 31 * hash(notificationId) +
     * code keeps each button distinct, because PendingIntent matching ignores extras and
     * FLAG_UPDATE_CURRENT would otherwise overwrite one button's extras with another's. Example:
     * an id hash of 100 gives 3100 for the first button and 3101 for the second.
     */
    private PendingIntent createActionButtonIntent(Context context, String activity, String name, int code) {
        Intent intent = new Intent(context, ActionButtonReceiver.class);
        intent.putExtra("apx_notification_id", notificationCode);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("apx_action_name", name);
        intent.putExtra("activity", activity);

        return PendingIntent.getBroadcast(context, 31 * notificationId.hashCode() + code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the tap broadcast to PushNotificationReceiver and copies custom extras from keys,
     * where each entry holds type, key and value. For example
     * {"type":"int","key":"level","value":3} adds the int extra level=3. Float values are stored
     * as double, unknown types are ignored, and an entry that fails to parse is logged and skipped
     * without stopping the loop.
     */
    private PendingIntent createRedirectIntent(Context context, String activity, JSONArray keys) {
        Intent intent = new Intent(context, PushNotificationReceiver.class);

        if (keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                try {
                    JSONObject jsonObject = keys.getJSONObject(i);
                    String type = jsonObject.getString("type"),
                            key = jsonObject.getString("key");

                    switch (type) {
                        case "int":
                            intent.putExtra(key, jsonObject.getInt("value"));
                            break;
                        case "long":
                            intent.putExtra(key, jsonObject.getLong("value"));
                            break;
                        case "float":
                        case "double":
                            intent.putExtra(key, jsonObject.getDouble("value"));
                            break;
                        case "boolean":
                            intent.putExtra(key, jsonObject.getBoolean("value"));
                            break;
                        case "string":
                            intent.putExtra(key, jsonObject.getString("value"));
                            break;
                    }
                } catch (JSONException e) {
                    Logger.d("Custom_keys", "No keys specified");
                }
            }
        }

        // These are written after the custom keys, so they win over any custom key of the same
        // name; the receiver needs activity and notification_id to redirect.
        intent.putExtra("activity", activity);
        intent.putExtra("apx_notification_id", notificationCode);
        intent.putExtra("notification_id", notificationId);

        // The request code is the plain id hash, so with FLAG_UPDATE_CURRENT a later message with
        // the same nid updates this intent's extras instead of creating a new one.
        return PendingIntent.getBroadcast(context, notificationId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The target activity comes from act, and keys holds a JSON array as a string; malformed keys
     * JSON throws JSONException up to handleMessage, which reports status failure.
     */
    private PendingIntent createContentIntent(Context context, Map<String, String> data) throws JSONException {
        String activity = data.get("act");
        JSONArray keys = null;

        if (data.containsKey("keys")) {
            String str = data.get("keys");
            if (str != null) keys = new JSONArray(str);
        }

        return createRedirectIntent(context, activity, keys);
    }

    /**
     * A non-empty drawable path takes precedence, and if it does not resolve the result is null
     * and the URL is not tried. The URL is fetched only when the path is null or empty, through a
     * Firebase Performance instrumented connection on the calling thread. The result is null when
     * neither source is given or the data cannot be decoded.
     */
    private Bitmap loadBitmap(Context context, String drawableImagePath, String drawableImageUrl) throws IOException {
        if (drawableImagePath != null && !drawableImagePath.isEmpty()) {
            int drawableId = getDrawableResourceId(context, drawableImagePath);
            if (drawableId != 0) return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawableImageUrl != null) {
            URL url = new URL(drawableImageUrl);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // try-with-resources closes the stream even if decoding throws.
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        }

        return null;
    }

    /**
     * Returns the app's launcher activity, or the class named by defaultClass when the package has
     * no launch intent; a class that cannot be loaded is logged and yields null.
     */
    private Class resolveLaunchActivity(Context context, String defaultClass) {
        // Get main launch activity from the package manager
        String packageName = context.getPackageName();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        Class launchActivity = null;
        try {
            if (launchIntent != null)
                launchActivity = Class.forName(launchIntent.getComponent().getClassName());
            else
                launchActivity = Class.forName(defaultClass);
        } catch (ClassNotFoundException e) {
            Logger.e("PushNotificationManager", "Failed to get main activity class", e);
        }
        return launchActivity;
    }

    /**
     * Falls back to the literal Application when no ApplicationInfo comes back; an unknown package
     * throws NameNotFoundException to the caller.
     */
    private String getAppLabel(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        String appLabel = appInfo != null ? (String) pm.getApplicationLabel(appInfo) : "Application";
        return appLabel;
    }

    /**
     * Runs only once the SDK reports that it is initialized, and fetches the token synchronously
     * for SENDER_ID with scope FCM; it is invoked from RegistrationIntentService's worker thread.
     * Any failure goes to SDKController with an FCM_TKN prefix instead of propagating.
     */
    static void registerDeviceToken() {
        try {
            SDKController sdkController = SDKController.getInstance();
            if (sdkController.isSDKInitialized()) {
                String token = FirebaseInstanceId.getInstance().getToken(PushPlugin.SENDER_ID,
                        "FCM");

                Logger.d("PushNotificationManager", "IXTELIN Registration Token: " + token);

                sdkController.saveDeviceRegistrationToken(token);
            }
        } catch (Exception e) {
            SDKController.getInstance().logException("FCM_TKN" + e.getMessage(), e);
        }
    }

    /**
     * A missing nm or act key throws JSONException. A button with an empty label is logged and
     * left out. requestCode is the button's index in bcfg.
     */
    private void addActionButton(Context context, NotificationCompat.Builder builder, JSONObject button, int requestCode) throws JSONException {
        String name = button.getString("nm");
        String activity = button.getString("act");

        if (name != null && !name.isEmpty()) {
            builder.addAction(0,
                    name, createActionButtonIntent(context, activity, name, requestCode)).build();
        } else {
            Logger.e("PushNotificationManager", "Empty or no name given, removing button ...", null);
        }
    }

    /**
     * An icp value naming a resolvable drawable overrides the app icon; otherwise the app icon is
     * kept.
     */
    private void showNotification(Context context, Map<String, String> data, String type) throws Exception {
        int icon = context.getApplicationInfo().icon;
        String icn = data.get("icp");

        if (icn != null) {
            int id = getDrawableResourceId(context, icn);
            if (id != 0) icon = id;
        }

        // With no icon at all, the builder would have no usable small icon, so the message is
        // rejected and reported as validation_failed.
        if (icon == 0) throw new Exception("Error getting default icon");

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A non-numeric priority throws NumberFormatException, which handleMessage reports as
        // validation_failed.
        priority = data.containsKey("priority") ? Integer.valueOf(data.get("priority")) : NotificationCompat.PRIORITY_DEFAULT;

        NotificationCompat.Builder notificationBuilder = null;

        // On Android O and later the channel's importance governs, so cid is mandatory and
        // priority is set only on the older branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = data.get("cid");
            if (channelId == null || channelId.isEmpty())
                throw new Exception("Empty or invalid channelId");
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setPriority(priority);
        }

        notificationBuilder.setSmallIcon(icon)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(soundUri);

        /*
         * Setting large icon
         */

        Bitmap largeIcon = loadBitmap(context, data.get("licp"), data.get("licu"));
        if (largeIcon != null) notificationBuilder.setLargeIcon(largeIcon);

        // Unknown types fall through with no style and show just the title; big_text and big_image
        // throw when their content is missing.
        switch (type) {
            case "simple":
                applySimpleStyle(notificationBuilder, data);
                break;
            case "big_image":
                applyBigPictureStyle(notificationBuilder, data, context);
                break;
            case "big_text":
                applyBigTextStyle(notificationBuilder, data);
                break;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        String collapseKey = data.get("ck");

        // Without a collapse key, or below Android M where active notifications can't be queried,
        // the id comes from the nid hash. With ck, messages sharing a collapse key share one id,
        // so an active notification with that id is cancelled and a collapse event is logged
        // before notify posts the new message in its place.
        if (collapseKey == null || collapseKey.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notificationCode = (int) ((long) notificationId.hashCode());
        } else {
            notificationCode = collapseKey.hashCode();
            if (isNotificationActive(notificationCode, context)) {
                notificationManager.cancel(notificationCode);
                Attributes attributes = new Attributes();
                attributes.putAttribute("timestamp", System.currentTimeMillis());
                attributes.putAttribute("notification_id", notificationId);
                IxtelinSDK.logMetaEvent(null, "apx_notification_collapsed", attributes);
            }
        }

        /*
         * If we get uri, we assume as external redirect, else we redirect to the activity with custom keys
         */
        PendingIntent pendingIntent;
        String uri = data.get("uri");

        // A uri payload gets a deep-link intent; when createUriIntent returns null the code falls
        // back to the activity redirect built from act and keys.
        if (uri != null && !uri.isEmpty()) {
            pendingIntent = createUriIntent(context, uri, data.get("act"));
            if (pendingIntent == null) {
                pendingIntent = createContentIntent(context, data);
            }
        } else {
            pendingIntent = createContentIntent(context, data);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        // bcfg is a JSON array of button objects; malformed JSON or a button without nm or act
        // throws, and nothing is posted.
        String bcfg = data.get("bcfg");
        if (bcfg != null) {
            JSONArray buttons = new JSONArray(bcfg);
            for (int i = 0; i < buttons.length(); i++) {
                addActionButton(context, notificationBuilder, buttons.getJSONObject(i), i);
            }
        }

        // The same notificationCode that the intents above carry as apx_notification_id is used as
        // the notification id, so a tap can cancel it.
        notificationManager.notify(notificationCode, notificationBuilder.build());
    }

    /**
     * The expanded style needs lnt, and its absence is reported as validation_failed; nb, when
     * present, becomes the collapsed text.
     */
    private void applyBigTextStyle(NotificationCompat.Builder notificationBuilder, Map<String, String> data) throws Exception {
        String longText = data.get("lnt");
        if (longText != null) {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle().bigText(longText);
            notificationBuilder.setStyle(bigText);
            if (data.get("nb") != null) notificationBuilder.setContentText(data.get("nb"));
        } else throw new Exception("Invalid text!");
    }

    /**
     * Loads the picture from imgp (drawable) or imgu (URL) with the same precedence as the large
     * icon, and a null bitmap rejects the message. bct, when present, replaces the title in the
     * expanded view.
     */
    private void applyBigPictureStyle(NotificationCompat.Builder notificationBuilder, Map<String, String> data, Context context) throws Exception {
        Bitmap bitmap = loadBitmap(context, data.get("imgp"), data.get("imgu"));

        if (bitmap == null) throw new Exception("Image is null");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);

        if (bigPictureStyle == null) throw new Exception("Unable to create notification with given image!");

        if (data.get("bct") != null) bigPictureStyle.setBigContentTitle(data.get("bct"));

        if (data.get("nb") != null) notificationBuilder.setContentText(data.get("nb"));

        notificationBuilder.setStyle(bigPictureStyle);
    }

    /**
     * Only values that start with drawable are looked up, using the part after the first slash as
     * the resource name: drawable/ic_star resolves ic_star in this package. Anything else, or an
     * unknown name, gives 0, which callers treat as not found.
     */
    private int getDrawableResourceId(Context context, String drawableImagePath) {
        int id = 0;
        if (drawableImagePath.startsWith("drawable")) {
            String drawable = drawableImagePath.split("/")[1];
            id = context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
        }
        return id;
    }

    /**
     * For React Native apps, builds an ACTION_VIEW activity intent aimed at the launcher activity
     * (or the act class) with SINGLE_TOP, and returns null when no activity resolves it. Otherwise
     * it builds a broadcast to PushNotificationReceiver. Both carry the uri as data and as an
     * extra, which the receiver's URI branch checks for.
     */
    private PendingIntent createUriIntent(Context context, String uri, String defaultClass) {
        Intent intent;

        Uri parsedUri = Uri.parse(uri);

        if (SDKController.getInstance().isRNApp()) {
            intent = new Intent(Intent.ACTION_VIEW, parsedUri, context, resolveLaunchActivity(context, defaultClass));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(context, PushNotificationReceiver.class);
        }

        intent.setData(parsedUri);
        intent.putExtra("uri", uri);
        intent.putExtra("apx_notification_id", notificationCode);
        intent.putExtra("notification_id", notificationId);

        if (!SDKController.getInstance().isRNApp()) {
            // The request code is the current time truncated to int, so each call gets its own
            // PendingIntent instead of updating an earlier one.
            return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return null;
    }

    /**
     * Only a non-empty nb sets the body text.
     */
    private void applySimpleStyle(NotificationCompat.Builder notificationBuilder, Map<String, String> data) {
        String nb = data.get("nb");
        if (nb != null && !nb.isEmpty())
            notificationBuilder.setContentText(data.get("nb"));
    }

    void handleMessage(RemoteMessage remoteMessage, Context context) {
        boolean silent;
        Map<String, String> data = remoteMessage.getData();
        // Boolean.valueOf is true only for the text true, in any case, so a missing flag means not
        // silent; receipt is logged for silent messages too before they are dropped.
        silent = Boolean.valueOf(data.get("silent"));

        notificationId = data.get("nid");

        /*
         * Logging notification receipt, marking silent pushes
         */
        Attributes attrs = new Attributes();
        attrs.putAttribute("timestamp",System.currentTimeMillis());
        attrs.putAttribute("notification_id", notificationId);

        if (silent)
            attrs.putAttribute("type", "silent");

        IxtelinSDK.logMetaEvent(null, "apx_notification_received", attrs);

        if (silent) return;

        try {
            String ttl = data.get("ttl");
            // ttl is compared with the wall clock, so it is an absolute deadline in epoch
            // milliseconds: ttl 1000 is expired once the clock passes 1000. A missing ttl maps to
            // Long.MAX_VALUE and never expires, and an unparsable ttl is reported while the
            // message is still shown.
            long timeToLive = ttl != null ? Long.valueOf(ttl) : Long.MAX_VALUE;
            if (System.currentTimeMillis() > timeToLive) {
                Logger.e("PushNotificationManager", "TTL expired", null);
                return;
            }
        } catch (NumberFormatException e) {
            SDKController.getInstance().logException("Couldn't get TTL", e);
        }


        title = data.get("nt");
        String type = data.get("nty");

        // nid, nt and nty must all be present; an empty nt is allowed and replaced with the app
        // label.
        if (notificationId != null && title != null && type != null) {
            try {
                if (title.isEmpty())
                    title = getAppLabel(context);

                showNotification(context, data, type);

            } catch (ClassNotFoundException | JSONException e) {
                // ClassNotFoundException and JSONException are reported as failure, while every
                // other exception, such as a missing icon, channel or content, is reported as
                // validation_failed below; both paths log apx_show_notification with the reason
                // and stop.
                attrs.putAttribute("status", "failure");
                attrs.putAttribute("reason", e.getMessage());
                IxtelinSDK.logMetaEvent(null, "apx_show_notification", attrs);
                SDKController.getInstance().logException("PushNotificationManager", e);
                Logger.e("PushNotificationManager", e.getMessage());
                return;
            } catch (Exception e) {
                /*
                 * Some validation issue
                 */
                attrs.putAttribute("status", "validation_failed");
                attrs.putAttribute("reason", e.getMessage());
                IxtelinSDK.logMetaEvent(null, "apx_show_notification", attrs);
                SDKController.getInstance().logException("PushNotificationManager", e);
                Logger.e("PushNotificationManager", e.getMessage());
                return;
            }

        } else {
            SDKController.getInstance().logException("Empty notification_id or title or notification type, rejecting notification!", null);
            Logger.e("PushNotificationManager", "Empty notification_id or title or notification type, rejecting notification!");
            attrs.putAttribute("status", "validation_failed");
            IxtelinSDK.logMetaEvent(null, "apx_show_notification", attrs);
            return;
        }

        // Reached only when showNotification returned normally.
        attrs.putAttribute("status", "success");
        IxtelinSDK.logMetaEvent(null, "apx_show_notification", attrs);
    }



    /**
     * Matches on notification id alone, ignoring tags, across the app's active notifications;
     * getActiveNotifications needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isNotificationActive(int notificationCode, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] statusBarNotification = notificationManager.getActiveNotifications();
        for (StatusBarNotification notification : statusBarNotification) {
            if (notification.getId() == notificationCode) return true;
        }
        return false;
    }

}
