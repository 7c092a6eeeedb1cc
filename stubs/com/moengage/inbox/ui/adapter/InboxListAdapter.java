/*
 * Stand-in for the MoEngage inbox UI's list adapter (com.moengage:inbox-ui, which no registry
 * serves): shows the messages through an InboxAdapter; a row reports its click to onItemClicked.
 */
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class InboxListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final InboxAdapter inboxAdapter;
    private List<InboxMessage> messages = new ArrayList<>();

    public InboxListAdapter(InboxAdapter inboxAdapter) {
        this.inboxAdapter = inboxAdapter;
    }

    public void setMessages(List<InboxMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public abstract void onItemClicked(int position, InboxMessage inboxMessage);

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return inboxAdapter.getItemViewType(position, messages.get(position));
    }

    @Override
    public long getItemId(int position) {
        return inboxAdapter.getItemId(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inboxAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        inboxAdapter.onBindViewHolder(holder, position, messages.get(position), this);
    }
}
