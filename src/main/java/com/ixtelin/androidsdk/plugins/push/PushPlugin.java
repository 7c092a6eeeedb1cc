/*
 * Push plugin for the Ixtelin plugin manager. On initialize it sets up a FirebaseApp with the
 * SDK's sender id and registers for app visibility changes. On each foreground callback it starts
 * RegistrationIntentService to register the device token. start, stop and the database hook do no
 * work.
 */
package com.ixtelin.androidsdk.plugins.push;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;
import com.ixtelin.androidsdk.core.pluginmanager.IxtelinPlugin;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.application.IVisibilityListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;

import org.json.JSONObject;

public class PushPlugin extends IxtelinPlugin implements IVisibilityListener {
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private final static String logTag = PushPlugin.class.getSimpleName();

    /**
     * Borrows the API key of the default FirebaseApp when one exists, since the built options
     * otherwise carry only the application and sender ids. If no FirebaseApp exists these options
     * become the default app; otherwise they are registered under the name IxtelinSDK, leaving the
     * host app's default untouched.
     */
    private void initializeFirebase(Context context) {
        String apiKey = null;
        try {
            apiKey = FirebaseApp.getInstance().getOptions().getApiKey();
        } catch (Exception e) {
            /*
             * Default FirebaseApp is not initialized
             */
        }

        FirebaseOptions.Builder firebaseOptions = new FirebaseOptions.Builder()
                .setApplicationId("YOUR_FIREBASE_APPLICATION_ID").setGcmSenderId(SENDER_ID);

        if (apiKey != null && !apiKey.isEmpty()) firebaseOptions.setApiKey(apiKey);

        FirebaseOptions options = firebaseOptions.build();

        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, options);
        } else {
            FirebaseApp.initializeApp(context, options, "IxtelinSDK");
            Logger.w(logTag, "Default FirebaseApp is already initialized");
        }

    }

    public PushPlugin() {
    }

    @Override
    public ArrayList<Pair<String, ? extends IxtelinBaseSQLiteWrapper>> getPluginDatabasesFrom(Context context,
                                                                                            String dataBaseNamePrefix) {
        return null;
    }

    @Override
    public boolean initialize(Context context) {
        /*
         * Firebase initialize
         */
        initializeFirebase(context);

        SDKController.getInstance().registerForApplicationStateChanges(this);

        Logger.debug(logTag, "PushPlugin version 124 initialized");

        return true;
    }

    @Override
    public boolean initialize(Context context, JSONObject config) {
        return initialize(context);
    }

    @Override
    public void onBecameBackground(Context context, long timestamp) {
        // Deregisters this plugin from SDKController's state callbacks when the app goes to the
        // background.
        SDKController.getInstance().deregisterFromApplicationStateChanges(this);
    }

    @Override
    public void onBecameForeground(Context context, long timestamp) {
        // Any failure to start the service is printed and ignored, so the foreground callback
        // never throws.
        try {
            Intent intent = new Intent(context, RegistrationIntentService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean start(Context context) {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

}
