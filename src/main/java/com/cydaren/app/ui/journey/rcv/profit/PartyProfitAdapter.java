/*
 * Shows one row per LoadProfitItem, creating rows through PartyProfitVH.inflate and filling each
 * with the item at its position.
 */
package com.cydaren.app.ui.journey.rcv.profit;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.LoadProfitItem;

import java.util.ArrayList;

public class PartyProfitAdapter
  extends RecyclerView.Adapter<PartyProfitVH> {

  private ArrayList<LoadProfitItem> mList = new ArrayList<>();

  @Override
  public int getItemCount() {
    return mList.size();
  }

  public void setList(ArrayList<LoadProfitItem> mList) {
    // The adapter keeps the caller's list itself, not a copy, so later edits to it show only after
    // another notify call. A null list would make getItemCount throw.
    this.mList = mList;
    // Redraws the whole list, also when its length changed.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(
    @NonNull PartyProfitVH holder,
    int position
  ) {
    holder.bind(mList.get(position));
  }

  @NonNull
  @Override
  public PartyProfitVH onCreateViewHolder(
    @NonNull ViewGroup parent,
    int viewType
  ) {
    return PartyProfitVH.inflate(parent);
  }
}
