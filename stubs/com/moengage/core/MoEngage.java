/*
 * Stand-in for the MoEngage messaging SDK core (com.moengage:moe-android-sdk), which no registry
 * serves. It sends nothing anywhere: it keeps the app id and notification settings it is given and
 * makes the default SdkInstance that the inbox (com.moengage.inbox.*) reads back.
 */
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.NotificationConfig;
import com.moengage.core.internal.model.InstanceMeta;
import com.moengage.core.internal.model.SdkInstance;

public class MoEngage {

    private static SdkInstance defaultInstance;

    private final String appId;
    private final NotificationConfig notificationConfig;

    private MoEngage(Builder builder) {
        appId = builder.appId;
        notificationConfig = builder.notificationConfig;
    }

    public static void initialiseDefaultInstance(MoEngage moEngage) {
        defaultInstance = new SdkInstance(new InstanceMeta(moEngage.appId), moEngage.notificationConfig);
    }

    /** The instance made by initialiseDefaultInstance, or null before it. */
    public static SdkInstance getDefaultInstance() {
        return defaultInstance;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private NotificationConfig notificationConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
