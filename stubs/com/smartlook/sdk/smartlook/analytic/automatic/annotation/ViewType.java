/*
 * Stand-in for the Smartlook SDK's view-type names (see com.smartlook.sdk.smartlook.SmartlookBase).
 */
package com.smartlook.sdk.smartlook.analytic.automatic.annotation;

public @interface ViewType {
    String ACTIVITY = "activity";
}
