/*
 * Stand-in for the Smartlook SDK's Firebase Crashlytics integration (see Integration).
 */
package com.smartlook.sdk.smartlook.integration.model;

public class FirebaseCrashlyticsIntegration extends Integration {
}
