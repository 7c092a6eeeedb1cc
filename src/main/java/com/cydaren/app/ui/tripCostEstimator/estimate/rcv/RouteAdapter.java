/*
 * Shows route cards in a RecyclerView and keeps at most one selected card, drawn with a 1 dp
 * stroke. A tap on a card calls setSelected, which reports the position to the listener and
 * rebinds the old and new positions. Each bind works out the selected state from selectedIndex, so
 * only the chosen card keeps the stroke. setData replaces the whole list.
 */
package com.cydaren.app.ui.tripCostEstimator.estimate.rcv;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.tripCostEstimator.estimate.models.RouteCard;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.ItemRouteTripCostBinding;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteVH> {

    private final AdapterItemClickListener<Integer> mListener;

    private List<RouteCard> mData;
    /**
     * NO_POSITION means no card is selected yet. setData does not reset it, so after new data
     * arrives the same position is still marked.
     */
    private int selectedIndex = RecyclerView.NO_POSITION;

    public RouteAdapter(AdapterItemClickListener<Integer> listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // mData is null until setData runs, and the list then shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<RouteCard> data) {
        mData = data;
        // With no diffing, the whole list is rebound.
        notifyDataSetChanged();
    }

    public void setSelected(int adapterPosition) {
        // A second tap on the selected card returns here, so the listener is not called again for
        // it.
        if (adapterPosition == selectedIndex) return;
        // The listener is called before selectedIndex changes and before any rebind.
        mListener.onItemClick(adapterPosition);
        // Rebinding the previous position removes its stroke. This step is skipped when nothing
        // was selected yet.
        if (selectedIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedIndex);
        }
        selectedIndex = adapterPosition;
        notifyItemChanged(adapterPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteVH holder, int position) {
        // The selected flag is worked out on every bind, so a recycled holder never keeps a stroke
        // from another position.
        holder.bind(mData.get(position), selectedIndex == position);
    }

    @NonNull
    @Override
    public RouteVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RouteVH(ItemRouteTripCostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class RouteVH extends RecyclerView.ViewHolder {

        private final ItemRouteTripCostBinding mBinding;

        public RouteVH(@NonNull ItemRouteTripCostBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public void bind(RouteCard routeCard, boolean isSelected) {
            ViewUtils.setVisibility(mBinding.ivFast, routeCard.isFastest());
            mBinding.tvDistance.setText(routeCard.getDistance());
            Utils.setPrice(mBinding.tvCost, routeCard.getCost(), getContext());
            mBinding.tvTime.setText(routeCard.getTime());
            // When a route is both fastest and cheapest, the fastest colour wins because it is
            // checked first.
            if (routeCard.isFastest()) {
                mBinding.tvTime.setTextColor(Color.parseColor("#1ec78a"));
            } else if (routeCard.isCheapest()) {
                mBinding.tvTime.setTextColor(Color.parseColor("#fb782e"));
            } else {
                mBinding.tvTime.setTextColor(Color.parseColor("#f10606"));
            }
            // The position is read when the tap happens, not when the row is bound, so it follows
            // the row if items have moved since.
            mBinding.getRoot().setOnClickListener(v -> setSelected(getAbsoluteAdapterPosition()));
            // applyDimension converts 1 dp to pixels for the screen density, for example 2 px at
            // density 2.0. An unselected card gets 0, meaning no stroke.
            mBinding.getRoot().setStrokeWidth(isSelected ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics()) : 0);
        }
    }
}
