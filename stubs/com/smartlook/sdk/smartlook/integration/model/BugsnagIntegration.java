/*
 * Stand-in for the Smartlook SDK's Bugsnag integration (see Integration): keeps the metadata
 * section that the session link goes under.
 */
package com.smartlook.sdk.smartlook.integration.model;

public class BugsnagIntegration extends Integration {

    private final String section;

    public BugsnagIntegration(String section) {
        this.section = section;
    }

    public String section() {
        return section;
    }
}
