/*
 * Shows recent search strings as tappable truck-number rows and passes the tapped string to the
 * listener given at construction. setData replaces the whole list and redraws it. Before the first
 * call the list is empty.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemTruckRecentSearchVahanInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesAdapter extends RecyclerView.Adapter<BaseVH<String>> {

    private ArrayList<String> mData;
    private final AdapterItemClickListener<String> mListener;

    public RecentSearchesAdapter(AdapterItemClickListener<String> listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void setData(List<String> searches) {
        // Copies the list, so later changes to the caller's list do not reach the adapter without
        // another setData call. searches must be non-null, since the ArrayList copy constructor
        // rejects null.
        mData = new ArrayList<>(searches);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<String> holder, int position) {
        holder.bind(mData.get(position));
    }

    @NonNull
    @Override
    public BaseVH<String> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentSearchVH(ItemTruckRecentSearchVahanInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class RecentSearchVH extends BaseVH<String> {

        private final ItemTruckRecentSearchVahanInfoBinding mBinding;

        public RecentSearchVH(@NonNull ItemTruckRecentSearchVahanInfoBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        @Override
        public void bind(String item) {
            Utils.setTruckNumber(item, mBinding.tvTruckNumber);
            // The click captures the bound string, so a tap reports the value shown when the row
            // was last bound.
            mBinding.layoutRipple.setOnClickListener(v -> mListener.onItemClick(item));
        }
    }
}
