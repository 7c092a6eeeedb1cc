/*
 * Shows one header row for a section of the profit screen: a label from a string resource and an
 * amount drawn in a given color. The three values are fixed at construction and passed unchanged
 * to the view holder on each bind, so showing other values needs a new adapter. The amount color
 * also picks the row's background.
 */
package com.cydaren.app.ui.journey.rcv.profit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemSectionHeaderProfitJourneyDetailsBinding;

public class SectionHeaderAdapter
  extends RecyclerView.Adapter<SectionHeaderAdapter.HeaderViewHolder> {

  @StringRes
  private final int headerStringRes;
  /**
   * Kept as a double and turned into text only at bind time.
   */
  private final double amount;
  @ColorRes
  private final int amountColor;

  public SectionHeaderAdapter(@StringRes int headerStringRes, double amount, @ColorRes int amountColor) {
    this.headerStringRes = headerStringRes;
    this.amount = amount;
    this.amountColor = amountColor;
  }

  @Override
  public void onBindViewHolder(
    @NonNull HeaderViewHolder holder, int position
  ) {
    holder.bind(headerStringRes, amount, amountColor);
  }

  @NonNull
  @Override
  public HeaderViewHolder onCreateViewHolder(
    @NonNull ViewGroup parent, int viewType
  ) {
    ItemSectionHeaderProfitJourneyDetailsBinding binding =
      ItemSectionHeaderProfitJourneyDetailsBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
      );
    return new HeaderViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final ItemSectionHeaderProfitJourneyDetailsBinding mBinding;

    public HeaderViewHolder(ItemSectionHeaderProfitJourneyDetailsBinding binding) {
      super(binding.getRoot());
      mBinding = binding;
    }

    public void bind(@StringRes int headerString, double amount, @ColorRes int amountColor) {
      mBinding.tvRevenueTotal.setTextColor(
        ContextCompat.getColor(
          mBinding.tvRevenueTotal.getContext(),
          amountColor
        )
      );
      // String.valueOf on a double always keeps a decimal part, so an amount of 1500 reaches
      // setPrice as "1500.0".
      Utils.setPrice(
        mBinding.tvRevenueTotal, String.valueOf(amount), mBinding.tvRevenueTotal.getContext()
      );
      mBinding.tvRevenueLabel.setText(headerString);
      // When the amount color is colorSecondary, the row gets the rounded_white_only_top_16dp
      // drawable, and any other color gets a flat white background instead. Both branches set a
      // background, so a recycled row never keeps the previous one.
      if(amountColor == R.color.colorSecondary) {
        mBinding.getRoot().setBackgroundResource(R.drawable.rounded_white_only_top_16dp);
      } else {
        mBinding.getRoot().setBackgroundColor(
          ContextCompat.getColor(
            mBinding.getRoot().getContext(),
            R.color.white
          )
        );
      }
    }
  }
}
