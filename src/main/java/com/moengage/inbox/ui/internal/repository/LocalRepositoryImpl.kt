/*
 * Reads and updates inbox messages through the shared MoEInboxHelper, always scoped to this SDK
 * instance's instance id. Both fetch methods turn a null result into an InboxData that holds the
 * instance's account meta and an empty message list, so callers never get null from them.
 */
package com.moengage.inbox.ui.internal.repository

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.core.model.InboxMessage

internal class LocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val TAG = "InboxUi_2.4.0_LocalRepositoryImpl"

    override fun fetchAllMessages(): InboxData {
        return MoEInboxHelper.getInstance().fetchAllMessages(
            context,
            sdkInstance.instanceMeta.instanceId
        ) ?: InboxData(CoreUtils.accountMetaForInstance(sdkInstance), listOf())
    }

    override fun fetchMessagesByTag(msgTag: String): InboxData {
        // The tag is passed on unchanged, and choosing between this method and fetchAllMessages is
        // left to the caller.
        return MoEInboxHelper.getInstance().fetchMessagesByTag(
            context,
            msgTag,
            sdkInstance.instanceMeta.instanceId
        ) ?: InboxData(CoreUtils.accountMetaForInstance(sdkInstance), listOf())
    }

    /**
     * Click tracking and deletion return nothing, so a caller cannot learn from here whether the
     * call took effect.
     */
    override fun trackMessageClick(inboxMessage: InboxMessage) {
        MoEInboxHelper.getInstance().trackMessageClicked(
            context,
            inboxMessage,
            sdkInstance.instanceMeta.instanceId
        )
    }

    override fun deleteMessage(inboxMessage: InboxMessage) {
        MoEInboxHelper.getInstance().deleteMessage(
            context,
            inboxMessage,
            sdkInstance.instanceMeta.instanceId
        )
    }
}
