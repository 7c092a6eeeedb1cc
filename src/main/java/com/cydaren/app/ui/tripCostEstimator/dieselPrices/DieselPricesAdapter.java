/*
 * Binds DieselPriceDTO rows, each showing a formatted price, a city name and an optional badge.
 * The badge reads "cheaper" or "cheapest", each with its own background and text colours. The
 * owning activity supplies and replaces the rows through setData.
 */
package com.cydaren.app.ui.tripCostEstimator.dieselPrices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.tripCostEstimator.models.DieselPriceDTO;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemDieselPriceBinding;

import java.util.List;

public class DieselPricesAdapter extends RecyclerView.Adapter<DieselPricesAdapter.DieselPriceVH> {
    /**
     * Null until setData runs; getItemCount reports 0 for null.
     */
    private List<DieselPriceDTO> mData;


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<DieselPriceDTO> data) {
        // Keeps the caller's list reference and redraws every row.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DieselPriceVH holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public @NonNull
    DieselPriceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DieselPriceVH(ItemDieselPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Extends BaseVH typed to DieselPriceDTO, so bind takes a price item directly.
     */
    public class DieselPriceVH extends BaseVH<DieselPriceDTO> {
        private final ItemDieselPriceBinding mBinding;

        public DieselPriceVH(@NonNull ItemDieselPriceBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }

        @Override
        public void bind(DieselPriceDTO item) {
            // The price is turned into text with String.valueOf before Utils.setPrice formats it
            // into tvPrice.
            Utils.setPrice(mBinding.tvPrice, String.valueOf(item.getPrice()), mBinding.tvPrice.getContext());
            mBinding.tvCity.setText(item.getCityName());
            // Reset on every bind because holders are recycled; without this, a badge from an
            // earlier row would stay on a row with neither flag.
            mBinding.tvLabel.setVisibility(View.GONE);

            // Cheaper badge: cream_brulee background with a radius of 3 and mai_tai text.
            if(item.isCheaper()) {
                mBinding.tvLabel.setVisibility(View.VISIBLE);
                mBinding.tvLabel.setText(R.string.cheaper);
                ViewUtils.setRoundedBg(ContextCompat.getColor(mBinding.tvLabel.getContext(),
                        R.color.cream_brulee), 3, mBinding.tvLabel);
                mBinding.tvLabel.setTextColor(ContextCompat.getColor(mBinding.tvLabel.getContext(),
                        R.color.mai_tai));
            }

            // Checked after the cheaper badge, so when both flags are true the cheapest text and
            // colours overwrite the cheaper ones.
            if(item.isCheapest()) {
                mBinding.tvLabel.setVisibility(View.VISIBLE);
                mBinding.tvLabel.setText(R.string.cheapest);
                ViewUtils.setRoundedBg(ContextCompat.getColor(mBinding.tvLabel.getContext(),
                        R.color.snowy_mint), 3, mBinding.tvLabel);
                mBinding.tvLabel.setTextColor(ContextCompat.getColor(mBinding.tvLabel.getContext(),
                        R.color.salem));
            }
        }
    }
}
