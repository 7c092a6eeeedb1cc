/*
 * Stand-in for the MoEngage inbox UI's row holder (com.moengage:inbox-ui, which no registry serves;
 * see InboxListAdapter).
 */
package com.moengage.inbox.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
