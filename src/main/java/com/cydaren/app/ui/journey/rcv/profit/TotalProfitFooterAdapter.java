/*
 * Shows a single footer row with a total profit figure, fixed at construction as a long, and
 * colors the figure by its sign.
 */
package com.cydaren.app.ui.journey.rcv.profit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTotalProfitJourneyDetailsBinding;

public class TotalProfitFooterAdapter
  extends RecyclerView.Adapter<TotalProfitFooterAdapter.FooterVH> {

  private final long profit;

  public TotalProfitFooterAdapter(long profitValue) {
    profit = profitValue;
  }

  @Override
  public void onBindViewHolder(@NonNull FooterVH holder, int position) {
    holder.bind(profit);
  }

  @NonNull
  @Override
  public FooterVH onCreateViewHolder(
    @NonNull ViewGroup parent,
    int viewType
  ) {
    ItemTotalProfitJourneyDetailsBinding binding =
      ItemTotalProfitJourneyDetailsBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
      );
    return new FooterVH(binding);
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  public static class FooterVH extends RecyclerView.ViewHolder {

    private final ItemTotalProfitJourneyDetailsBinding mBinding;

    public FooterVH(ItemTotalProfitJourneyDetailsBinding binding) {
      super(binding.getRoot());
      mBinding = binding;
    }

    public void bind(long profit) {
      // String.valueOf on a long gives whole-number text, so 1200 reaches setPrice as "1200" with
      // no decimal part.
      Utils.setPrice(
        mBinding.tvProfit, String.valueOf(profit), mBinding.tvProfit.getContext()
      );
      // Only strictly positive profit is drawn in green_haze, and zero and losses fall to
      // guardsman_red, so a profit of 0 shows red. Both branches set a color, so a recycled footer
      // never keeps an old one.
      if (profit > 0) {
        mBinding.tvProfit.setTextColor(
          ContextCompat.getColor(mBinding.tvProfit.getContext(), R.color.green_haze)
        );
      } else {
        mBinding.tvProfit.setTextColor(
          ContextCompat.getColor(mBinding.tvProfit.getContext(), R.color.guardsman_red)
        );
      }
    }
  }
}
