/*
 * Stand-in for the MoEngage inbox message text (see com.moengage.inbox.core.MoEInboxHelper).
 */
package com.moengage.inbox.core.model;

public class TextContent {

    private final String title;
    private final String message;

    public TextContent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
