/*
 * Stand-in for the Smartlook SDK's WebGL recording modes (see com.smartlook.sdk.smartlook.SmartlookBase).
 */
package com.smartlook.sdk.smartlook.core.renderingdata.annotation;

public enum WebGLRecordingMode {
    AUTOMATIC,
    ON
}
