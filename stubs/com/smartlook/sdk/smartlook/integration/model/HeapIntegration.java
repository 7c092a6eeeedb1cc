/*
 * Stand-in for the Smartlook SDK's Heap integration (see Integration).
 */
package com.smartlook.sdk.smartlook.integration.model;

public class HeapIntegration extends Integration {
}
