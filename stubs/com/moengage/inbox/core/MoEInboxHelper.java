/*
 * Stand-in for the MoEngage inbox SDK (com.moengage:inbox-core), which no registry serves. It keeps
 * the messages given to it through addMessage (by a push handler or a test), newest first, in
 * memory: it lists them, filters them by tag, counts the unclicked ones, marks them clicked and
 * deletes them.
 */
package com.moengage.inbox.core;

import android.content.Context;

import com.moengage.core.model.AccountMeta;
import com.moengage.inbox.core.model.InboxData;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.UnClickedCountData;

import java.util.ArrayList;
import java.util.List;

public class MoEInboxHelper {

    private static MoEInboxHelper instance;

    private final List<InboxMessage> messages = new ArrayList<>();

    public static synchronized MoEInboxHelper getInstance() {
        if (instance == null) {
            instance = new MoEInboxHelper();
        }
        return instance;
    }

    public synchronized void addMessage(Context context, InboxMessage inboxMessage) {
        messages.add(0, inboxMessage);
    }

    public synchronized InboxData fetchAllMessages(Context context, String appId) {
        return new InboxData(new AccountMeta(appId), new ArrayList<>(messages));
    }

    public synchronized InboxData fetchMessagesByTag(Context context, String msgTag, String appId) {
        List<InboxMessage> tagged = new ArrayList<>();
        for (InboxMessage message : messages) {
            if (msgTag.equals(message.getTag())) {
                tagged.add(message);
            }
        }
        return new InboxData(new AccountMeta(appId), tagged);
    }

    public synchronized void trackMessageClicked(Context context, InboxMessage inboxMessage, String appId) {
        inboxMessage.setClicked(true);
    }

    public synchronized void deleteMessage(Context context, InboxMessage inboxMessage, String appId) {
        messages.remove(inboxMessage);
    }

    public synchronized UnClickedCountData getUnClickedMessagesCount(Context context) {
        long count = 0;
        for (InboxMessage message : messages) {
            if (!message.isClicked()) {
                count++;
            }
        }
        return new UnClickedCountData(count);
    }
}
