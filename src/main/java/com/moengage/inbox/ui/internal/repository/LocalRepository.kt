package com.moengage.inbox.ui.internal.repository

import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.core.model.InboxMessage

/**
 * Inbox data access scoped to a single SDK instance.
 */
internal interface LocalRepository {

    /**
     * @return All InboxMessage corresponding to the app.
     */
    fun fetchAllMessages(): InboxData

    /**
     * @param  [msgTag] tag for filter messages
     * @return filtered InboxMessage
     */
    fun fetchMessagesByTag(msgTag: String): InboxData

    /**
     * Track click for the provided message.
     *
     * @param inboxMessage [InboxMessage]
     */
    fun trackMessageClick(inboxMessage: InboxMessage)

    /**
     * Delete an inbox message.
     *
     * @param inboxMessage [InboxMessage]
     */
    fun deleteMessage(inboxMessage: InboxMessage)
}
