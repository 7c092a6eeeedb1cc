/*
 * Stand-in for the MoEngage SDK's instance (see com.moengage.core.MoEngage): its id, settings and
 * logger.
 */
package com.moengage.core.internal.model;

import com.moengage.core.config.NotificationConfig;
import com.moengage.core.internal.logger.Logger;

public class SdkInstance {

    private final InstanceMeta instanceMeta;
    private final NotificationConfig notificationConfig;
    private final Logger logger = new Logger();

    public SdkInstance(InstanceMeta instanceMeta, NotificationConfig notificationConfig) {
        this.instanceMeta = instanceMeta;
        this.notificationConfig = notificationConfig;
    }

    public InstanceMeta getInstanceMeta() {
        return instanceMeta;
    }

    public Logger getLogger() {
        return logger;
    }
}
