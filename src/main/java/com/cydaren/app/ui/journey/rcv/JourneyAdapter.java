/*
 * Shows journeys in a RecyclerView. ListAdapter diffs each submitted list against the previous
 * one, so only changed rows are rebound. Each row is built and bound by JourneyVH, and taps go to
 * the listener given to the constructor.
 */
package com.cydaren.app.ui.journey.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.ui.base.CompletionCallback;
import com.cydaren.app.ui.journey.models.response.Journey;

public class JourneyAdapter extends ListAdapter<Journey, JourneyVH> {


    /**
     * Rows are matched by id, so getId must not return null on the old item. They are rebound only
     * when equals reports a difference, which means Journey's equals decides which rows redraw.
     */
    private static DiffUtil.ItemCallback<Journey> sDIFFUTIL = new DiffUtil.ItemCallback<Journey>() {
        @Override
        public boolean areItemsTheSame(@NonNull Journey oldItem, @NonNull Journey newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Journey oldItem, @NonNull Journey newItem) {
            return oldItem.equals(newItem);
        }
    };
    private final CompletionCallback<Journey> mListener;

    public JourneyAdapter(CompletionCallback<Journey> listener) {
        super(sDIFFUTIL);
        mListener = listener;
    }


    @NonNull
    @Override
    public JourneyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return JourneyVH.inflate(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull JourneyVH holder, int position) {
        holder.bind(getItem(position));
    }
}
