/*
 * Stand-in for the MoEngage inbox UI's row adapter (com.moengage:inbox-ui, which no registry
 * serves): makes and binds the rows that InboxListAdapter shows.
 */
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.model.InboxMessage;

public abstract class InboxAdapter {

    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage, InboxListAdapter inboxListAdapter);

    public abstract int getItemViewType(int position, InboxMessage inboxMessage);

    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }
}
