/*
 * Stand-in for the MoEngage inbox message (see com.moengage.inbox.core.MoEInboxHelper): its text,
 * tag, received time (ISO-8601 in UTC, e.g. 2024-05-01T10:15:30.000Z) and whether it was clicked.
 */
package com.moengage.inbox.core.model;

public class InboxMessage {

    private final TextContent textContent;
    private final String tag;
    private final String receivedTime;
    private boolean clicked;

    public InboxMessage(TextContent textContent, String tag, String receivedTime) {
        this.textContent = textContent;
        this.tag = tag;
        this.receivedTime = receivedTime;
    }

    public TextContent getTextContent() {
        return textContent;
    }

    public String getTag() {
        return tag;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
