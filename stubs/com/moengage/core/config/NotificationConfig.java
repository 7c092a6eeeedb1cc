/*
 * Stand-in for the MoEngage SDK's notification settings (see com.moengage.core.MoEngage): the
 * small and large icons of its notifications.
 */
package com.moengage.core.config;

public class NotificationConfig {

    private final int smallIcon;
    private final int largeIcon;

    public NotificationConfig(int smallIcon, int largeIcon) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
    }
}
