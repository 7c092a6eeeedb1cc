/*
 * Stand-in for the MoEngage SDK's state switches (see com.moengage.core.MoEngage): keeps whether
 * advertising-id tracking was turned on.
 */
package com.moengage.core;

import android.content.Context;

public class MoESdkStateHelper {

    private static boolean adIdTrackingEnabled;

    public static void enableAdIdTracking(Context context) {
        adIdTrackingEnabled = true;
    }
}
