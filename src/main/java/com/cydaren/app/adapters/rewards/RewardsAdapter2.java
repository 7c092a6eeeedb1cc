/*
 * Lists rewards with the same two row kinds as RewardsAdapter, chosen by Reward.isHeader(). Its
 * header row only shows the header reward's amount and a recharge button that opens
 * FragmentRewardsRecharge. Reward cards are bound from the opened flag and the type string, and
 * taps report their position to the ListItemSelection listener. setData swaps in a copy of the
 * list and redraws every row.
 */
package com.cydaren.app.adapters.rewards;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Reward;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.rewards.FragmentRewardsRecharge;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewRewardsBinding;
import in.cydaren.app.databinding.RewardsHeader1Binding;

import java.util.ArrayList;

public class RewardsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Reward> rewards = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    BaseActivity activity;

    /**
     * The context must be a BaseActivity. The cast gives access to the support fragment manager
     * that shows the recharge sheet, and any other Context throws ClassCastException here.
     */
    public RewardsAdapter2(Context context, ListItemSelection listener) {
        this.context = context;
        activity = (BaseActivity) context;
        this.selectionListener = listener;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewRewardsBinding binding;

        public SimpleViewHolder(DataViewRewardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        RewardsHeader1Binding binding;

        public HeaderHolder(RewardsHeader1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Header rows are type 1 and all others type 2. Both onCreateViewHolder and onBindViewHolder
     * branch on these values.
     */
    @Override
    public int getItemViewType(int position) {
        if (rewards.get(position).isHeader()) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {

            RewardsHeader1Binding view = RewardsHeader1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new HeaderHolder(view);
        } else {
            DataViewRewardsBinding view = DataViewRewardsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SimpleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindCustomerLayout((SimpleViewHolder) holder, position);
        }
    }

    /**
     * The amount text and the recharge sheet both use the header Reward's amount string.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        Utils.setPrice(holder.binding.amountTv, rewards.get(position).getAmount(), context);
        holder.binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentRewardsRecharge sheet = new FragmentRewardsRecharge(rewards.get(position).getAmount());
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
            }
        });

        // The button is hidden unless the amount converts to more than zero. For example, "0"
        // hides it and "25" shows it. Both cases are set because holders are recycled.
        if (Utils.convertStingToDouble(rewards.get(position).getAmount()) > 0) {
            holder.binding.btnRecharge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every optional view first so a recycled card drops the previous reward's labels. The
     * opened flag and the type string then decide which labels come back.
     */
    private void bindCustomerLayout(SimpleViewHolder holder, int position) {
       holder.binding.amountLayout.setVisibility(View.GONE);
       holder.binding.monthTv.setVisibility(View.GONE);

       holder.binding.monthTv.setVisibility(View.GONE);
       holder.binding.dieselCashbackOpenDateTv.setVisibility(View.GONE);
       holder.binding.dieselCashbackTv.setVisibility(View.GONE);

        if (rewards.get(position).isOpened()) {
            holder.binding.amountLayout.setVisibility(View.VISIBLE);
            if (rewards.get(position).getType() !=null && rewards.get(position).getType().equalsIgnoreCase("fuel_card_cashback")) {
                holder.binding.imageIv.setImageResource(R.drawable.fuled_card_reward);
                holder.binding.monthTv.setVisibility(View.VISIBLE);
                // The 1000L factor makes this long arithmetic. For example, 1,700,000,000 times
                // 1000 is 1,700,000,000,000, which would overflow as int.
                holder.binding.monthTv.setText(Utils.getMonth(rewards.get(position).getCreatedAt()*1000L));
            } else {
                holder.binding.imageIv.setImageResource(R.drawable.group_8451);
            }
            // Every opened reward shows its amount, whatever its type.
            Utils.setPrice(holder.binding.amountTv, rewards.get(position).getAmount(), context);

        }
        else {
            // Type matching ignores case, and a null type falls through to the default unopened
            // image.
            if (rewards.get(position).getType() !=null && rewards.get(position).getType().equalsIgnoreCase("fuel_card_cashback")){

                holder.binding.imageIv.setImageResource(R.drawable.curreny_month_reward);
                holder.binding.dieselCashbackOpenDateTv.setVisibility(View.VISIBLE);
                holder.binding.dieselCashbackTv.setVisibility(View.VISIBLE);
                holder.binding.dieselCashbackTv.setTextColor(Color.BLACK);
                holder.binding.dieselCashbackTv.setText("Diesel Cashback "+ Utils.getMonth(rewards.get(position).getCashbackDate()*1000L));
                holder.binding.dieselCashbackOpenDateTv.setText("Scratch Now");
            }
            else if (rewards.get(position).getType() !=null && rewards.get(position).getType().equalsIgnoreCase("current_month_cash_back") ||rewards.get(position).getType() !=null && rewards.get(position).getType().equalsIgnoreCase("previous_month_cash_back") ){
                // Reached for current_month_cash_back or previous_month_cash_back. && binds
                // tighter than ||, so each half checks for null on its own. The label is white and
                // the date line reads "Open on" plus the cashback date.
                holder.binding.imageIv.setImageResource(R.drawable.fuel_cashback_card);
                holder.binding.dieselCashbackOpenDateTv.setVisibility(View.VISIBLE);
                holder.binding.dieselCashbackTv.setVisibility(View.VISIBLE);
                holder.binding.dieselCashbackTv.setTextColor(Color.WHITE);
                holder.binding.dieselCashbackTv.setText("Diesel Cashback");
                holder.binding.dieselCashbackOpenDateTv.setText("Open on "+ Utils.getDateMonth(rewards.get(position).getCashbackDate()*1000L));


            }
            else {
                // Unopened rewards of any other type, or of null type, show this image alone.
                holder.binding.imageIv.setImageResource(R.drawable.group_8449);
            }

        }

        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time. Header rows never call the listener.
                selectionListener.selectedPosition(position, view);
            }
        });

    }


    @Override
    public int getItemCount() {
        return rewards.size();
    }


    /**
     * Stores a shallow copy of the caller's list, so their later edits are not seen until the next
     * setData. Null data throws, and exceptions from notifyDataSetChanged are swallowed.
     */
    public void setData(ArrayList<Reward> data) {
        rewards = new ArrayList<>(data);
        try {
            notifyDataSetChanged();
        }
        catch (Exception ex){

        }
    }


}
