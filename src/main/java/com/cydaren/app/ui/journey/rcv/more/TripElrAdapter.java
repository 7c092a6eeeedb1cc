/*
 * Feeds a list of trip ELR items into rows built by TripElrVH. Each row is given the bottom sheet
 * so that its buttons can call back into it.
 */
package com.cydaren.app.ui.journey.rcv.more;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.TripELRItem;
import com.cydaren.app.ui.journey.more.LoadElrBottomSheet;

import java.util.ArrayList;

public class TripElrAdapter extends RecyclerView.Adapter<TripElrVH> {
    /**
     * Not final, because setList swaps in a new list.
     */
    private ArrayList<TripELRItem> mList;
    private final LoadElrBottomSheet parentBottomSheet;

    public TripElrAdapter(ArrayList<TripELRItem> mList, LoadElrBottomSheet parentBottomSheet) {
        this.mList = mList;
        this.parentBottomSheet = parentBottomSheet;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list and redraws it whole, also when its length changed.
     */
    public void setList(ArrayList<TripELRItem> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TripElrVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @NonNull
    @Override
    public TripElrVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder receives the same bottom sheet and routes both of its buttons to it.
        return TripElrVH.inflate(parent, parentBottomSheet);
    }
}
