/*
 * Stand-in for the MoEngage inbox's count of unclicked messages (see
 * com.moengage.inbox.core.MoEInboxHelper).
 */
package com.moengage.inbox.core.model;

public class UnClickedCountData {

    private final long count;

    public UnClickedCountData(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
