/*
 * Stand-in for the Truecaller SDK's shared profile (see TruecallerSDK).
 */
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String companyName;
    public String avatarUrl;
    public String phoneNumber;
    public String payload;
    public String signature;
}
