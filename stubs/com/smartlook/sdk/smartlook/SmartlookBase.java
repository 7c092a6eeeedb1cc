/*
 * Stand-in for the Smartlook session-recording SDK (com.smartlook.recording:app), which no registry
 * serves. It records nothing; it keeps the project key it is given and that recording was asked for.
 */
package com.smartlook.sdk.smartlook;

public class SmartlookBase {

    private static String apiKey;
    private static boolean recording;

    public static void setupAndStartRecording(String apiKey) {
        SmartlookBase.apiKey = apiKey;
        recording = true;
    }
}
