/*
 * Stand-in for the Smartlook SDK's Segment middleware options (see
 * com.smartlook.sdk.smartlook.SmartlookBase). Each code is one bit; ENABLE_DEFAULT sets them all.
 */
package com.smartlook.sdk.smartlook.integration.segment;

public enum SegmentMiddlewareOption {
    ENABLE_SCREEN_EVENTS((byte) 1),
    ENABLE_IDENTIFY((byte) 2),
    ENABLE_CUSTOM_EVENTS((byte) 4),
    ENABLE_ALIAS((byte) 8),
    ENABLE_DEFAULT((byte) 15);

    private final byte code;

    SegmentMiddlewareOption(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
