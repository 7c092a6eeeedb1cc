/*
 * Stand-in for the Smartlook SDK's view-state names (see com.smartlook.sdk.smartlook.SmartlookBase).
 */
package com.smartlook.sdk.smartlook.analytic.automatic.annotation;

public @interface ViewState {
    String START = "start";
}
