/*
 * Binds one inbox message into a list row. The title, the message text and the formatted received
 * time go into three text views, and the row background shows whether the message was clicked. A
 * click reports the position and the message to the InboxListAdapter passed to onBind, then tints
 * the row as clicked at once.
 */
package com.moengage.inbox.ui.internal.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.moengage.inbox.ui.internal.getDate

internal class BasicViewHolder(
    val view: View
) : ViewHolder(view) {

    private val TAG = "InboxUi_2.4.0_BasicViewHolder"

    private val messageView: TextView = view.findViewById(R.id.moeMessage)
    private val dateView: TextView = view.findViewById(R.id.moeDate)
    private val titleView: TextView = view.findViewById(R.id.moeTitle)

    fun onBind(
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        try {
            Logger.print { "$TAG onBind() : " }
            // The colour comes from isClicked on every bind, so a clicked tint set by the listener
            // below does not stay when this holder is bound to another message.
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    if (inboxMessage.isClicked) R.color.moe_inbox_item_clicked
                    else R.color.moe_inbox_item_unclicked
                )
            )
            titleView.text = inboxMessage.textContent.title
            messageView.text = inboxMessage.textContent.message
            dateView.text = inboxMessage.receivedTime.getDate()
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.moe_inbox_item_clicked
                    )
                )
            }
        } catch (e: Exception) {
            // Failures are only logged, and any field set before the throw keeps its new value.
            Logger.print(1, e) { "$TAG onBind() : " }
        }
    }
}
