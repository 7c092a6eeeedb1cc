package com.cydaren.app.ui.journey.rcv.more;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.TripELRItem;
import com.cydaren.app.ui.journey.more.LoadElrBottomSheet;

import java.util.ArrayList;

/**
 * Adapter over trips and their ELR entries; actions go to the owning bottom sheet.
 */
public class TripElrAdapter extends RecyclerView.Adapter<TripElrVH> {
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
     * Only rows up to the new list's size are rebound; a longer or shorter list does not insert or
     * remove rows.
     */
    public void setList(ArrayList<TripELRItem> mList) {
        this.mList = mList;
        notifyItemRangeChanged(0, mList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull TripElrVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @NonNull
    @Override
    public TripElrVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TripElrVH.inflate(parent, parentBottomSheet);
    }
}
