/*
 * Creates and binds inbox rows with a single layout. onCreateViewHolder inflates that layout into
 * a BasicViewHolder, and onBindViewHolder hands the message and the list adapter to that holder's
 * onBind.
 */
package com.moengage.inbox.ui.internal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder

internal class DefaultInboxAdapter(
    private val sdkInstance: SdkInstance
) : InboxAdapter() {

    private val TAG = "InboxUi_2.4.0_DefaultInboxAdapter"

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        // The cast below holds because onCreateViewHolder in this class only ever returns a
        // BasicViewHolder.
        sdkInstance.logger.log { "$TAG onBindViewHolder() : " }
        (viewHolder as BasicViewHolder).onBind(position, inboxMessage, inboxListAdapter)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        sdkInstance.logger.log { "$TAG onCreateViewHolder() : " }
        // Passing false leaves attaching the row to the list, and the parent is used only for
        // layout parameters.
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.moe_inbox_item_view, viewGroup, false)
        return BasicViewHolder(itemView)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so the third row gets id 2, and an id names a slot rather than a
        // particular message.
        return position.toLong()
    }

    // Every message uses the single basic item layout.
    override fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int {
        return 1001
    }
}
