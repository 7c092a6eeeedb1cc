/*
 * Lists challan records as collapsible rows, with at most one row expanded at a time. The adapter
 * keeps the expanded position in mExpandedPos. Tapping a row calls expand or collapse, which
 * update that field and ask RecyclerView to rebind the affected rows. bind then picks the expanded
 * or collapsed look by comparing each row's position with that field.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.ChallanItemDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemChallanVahanInfoBinding;

import java.util.List;

public class ChallanItemsAdapter extends RecyclerView.Adapter<ChallanItemsAdapter.ChallanItemVH> {

    private final List<ChallanItemDTO> mData;
    /**
     * NO_POSITION means every row is collapsed.
     */
    private int mExpandedPos = RecyclerView.NO_POSITION;

    public ChallanItemsAdapter(List<ChallanItemDTO> data) {
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Saves the old position before clearing it so that row is redrawn in its collapsed state.
     */
    public void collapse(){
        int prev = mExpandedPos;
        mExpandedPos = RecyclerView.NO_POSITION;
        notifyItemChanged(prev);
    }

    public void expand(int position){
        // Collapsing first redraws the previously open row, which keeps the single-expanded rule;
        // for example, with row 2 open, expand(5) refreshes row 2 and then row 5.
        collapse();
        mExpandedPos = position;
        notifyItemChanged(mExpandedPos);
    }

    @Override
    public void onBindViewHolder(@NonNull ChallanItemVH holder, int position) {
        holder.bind(mData.get(position), position == mExpandedPos);
    }

    @NonNull
    @Override
    public ChallanItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChallanItemVH(ItemChallanVahanInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class ChallanItemVH extends RecyclerView.ViewHolder {

        private final ItemChallanVahanInfoBinding mBinding;

        public ChallanItemVH(@NonNull ItemChallanVahanInfoBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bind(ChallanItemDTO item, boolean isExpanded){
            mBinding.tvState.setText(item.getState());
            mBinding.tvStatus.setText(item.getChallanStatus());
            mBinding.tvChallanNumber.setText(item.getChallanNumber());
            mBinding.tvAccused.setText(item.getAccusedName());
            mBinding.tvDate.setText(item.getChallanDate());
            Utils.setPrice(mBinding.tvAmount, item.getAmount(), mBinding.tvAmount.getContext());
            mBinding.tvOffenceDetails.setText(item.getOffenseDetails());
            if(isExpanded){
                // The listener is set again on every bind because the same view is reused for rows
                // in the other state.
                mBinding.getRoot().setOnClickListener(v -> collapse());
                mBinding.groupExpanded.setVisibility(View.VISIBLE);
                mBinding.imageView15.setImageResource(R.drawable.chevron_right_black_24_up);
            }
            else{
                // The position is read at click time rather than captured at bind, so it stays
                // correct if rows shift after binding.
                mBinding.getRoot().setOnClickListener(v -> expand(getAbsoluteAdapterPosition()));
                mBinding.groupExpanded.setVisibility(View.GONE);
                mBinding.imageView15.setImageResource(R.drawable.chevron_right_black_24_down);
            }
        }
    }
}
