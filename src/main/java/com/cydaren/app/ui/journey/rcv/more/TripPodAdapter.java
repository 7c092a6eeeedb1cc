/*
 * Feeds a list of trip POD items into rows built by TripPodVH. Each row is given the bottom sheet
 * so that its add, view and thumbnail actions can call back into it.
 */
package com.cydaren.app.ui.journey.rcv.more;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.TripPodItem;
import com.cydaren.app.ui.journey.more.LoadPodBottomSheet;

import java.util.ArrayList;

public class TripPodAdapter extends RecyclerView.Adapter<TripPodVH> {
    /**
     * Not final, because setList swaps in a new list.
     */
    private ArrayList<TripPodItem> mList;
    private final LoadPodBottomSheet parentBottomSheet;

    public TripPodAdapter(ArrayList<TripPodItem> mList, LoadPodBottomSheet parentBottomSheet) {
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
    public void setList(ArrayList<TripPodItem> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TripPodVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @NonNull
    @Override
    public TripPodVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder receives the same bottom sheet for its add and view buttons and its
        // thumbnail adapter.
        return TripPodVH.inflate(parent, parentBottomSheet);
    }
}
