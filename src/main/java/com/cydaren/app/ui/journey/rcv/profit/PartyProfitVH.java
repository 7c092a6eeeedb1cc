/*
 * Holds one party row of the profit screen and wraps its view binding. It copies a
 * LoadProfitItem's charges, deductions, freight, revenue and party name into the row's text views.
 * The constructor is private, so rows are made only through inflate.
 */
package com.cydaren.app.ui.journey.rcv.profit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.LoadProfitItem;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemPartyProfitJourneyDetailsBinding;

public class PartyProfitVH
  extends RecyclerView.ViewHolder {

  private final ItemPartyProfitJourneyDetailsBinding mBinding;

  private PartyProfitVH(
    ItemPartyProfitJourneyDetailsBinding itemPartyProfitJourneyDetailsBinding
  ) {
    super(itemPartyProfitJourneyDetailsBinding.getRoot());
    mBinding = itemPartyProfitJourneyDetailsBinding;
  }

  private Context getContext() {
    return mBinding.getRoot()
      .getContext();
  }

  public static PartyProfitVH inflate(ViewGroup parent) {
    // Passing false leaves attaching the row to RecyclerView, which adds item views itself.
    return new PartyProfitVH(
      ItemPartyProfitJourneyDetailsBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
      )
    );
  }

  public void bind(LoadProfitItem profitLoadData) {
    // Each of the four amounts goes through Utils.setPrice with the row's context, while the party
    // name is set as plain text.
    Utils.setPrice(
      mBinding.tvCharges, profitLoadData.getCharges(), getContext()
    );
    Utils.setPrice(
      mBinding.tvDeductions, profitLoadData.getDeductions(), getContext()
    );
    Utils.setPrice(
      mBinding.tvFreight, profitLoadData.getFreight(), getContext()
    );
    Utils.setPrice(
      mBinding.tvPartyRevenue, profitLoadData.getLoadRevenue(), getContext()
    );
    mBinding.tvPartyName.setText(profitLoadData.getPartyName());
  }
}
