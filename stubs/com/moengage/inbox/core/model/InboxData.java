/*
 * Stand-in for the MoEngage inbox listing (see com.moengage.inbox.core.MoEInboxHelper): the account
 * and its messages.
 */
package com.moengage.inbox.core.model;

import com.moengage.core.model.AccountMeta;

import java.util.List;

public class InboxData {

    private final AccountMeta accountMeta;
    private final List<InboxMessage> inboxMessages;

    public InboxData(AccountMeta accountMeta, List<InboxMessage> inboxMessages) {
        this.accountMeta = accountMeta;
        this.inboxMessages = inboxMessages;
    }

    public AccountMeta getAccountMeta() {
        return accountMeta;
    }

    public List<InboxMessage> getInboxMessages() {
        return inboxMessages;
    }
}
