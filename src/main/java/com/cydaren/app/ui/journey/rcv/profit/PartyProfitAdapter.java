package com.cydaren.app.ui.journey.rcv.profit;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.LoadProfitItem;

import java.util.ArrayList;

/**
 * Lists one profit row per party load, filled through setList.
 */
public class PartyProfitAdapter
  extends RecyclerView.Adapter<PartyProfitVH> {

  private ArrayList<LoadProfitItem> mList = new ArrayList<>();

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * Keeps the caller's list object itself, so later changes the caller makes to it show up without
   * another notify.
   */
  public void setList(ArrayList<LoadProfitItem> mList) {
    this.mList = mList;
    // Only notifies a change over the new size. If the new list is longer or shorter than the old
    // one, no insert or remove is signalled.
    notifyItemRangeChanged(0, this.mList.size());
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
