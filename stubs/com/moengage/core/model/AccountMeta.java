/*
 * Stand-in for the MoEngage SDK's account data (see com.moengage.core.MoEngage): the app id.
 */
package com.moengage.core.model;

public class AccountMeta {

    private final String appId;

    public AccountMeta(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
