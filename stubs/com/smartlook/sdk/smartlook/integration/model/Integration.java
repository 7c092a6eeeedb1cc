/*
 * Stand-in for the Smartlook SDK's integration model (see com.smartlook.sdk.smartlook.SmartlookBase):
 * the base of the services that Smartlook reports its session links to.
 */
package com.smartlook.sdk.smartlook.integration.model;

public abstract class Integration {
}
