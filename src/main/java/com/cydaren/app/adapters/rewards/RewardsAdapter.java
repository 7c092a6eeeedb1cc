/*
 * Lists rewards in a RecyclerView with two row kinds, chosen by Reward.isHeader(): a header row
 * and reward cards. The header combines a wallet card, the header reward's amount with a recharge
 * button, links to the transaction history and passbook screens, and a three-column grid of
 * payment types backed by PaymentTypeAdapter. Wallet state and the recharge and payment actions
 * come from the shared FragmentPayments, and the optional Config supplies the create-wallet text.
 * Reward cards take their image and labels from the opened flag and the type string, and taps go
 * to the ListItemSelection listener.
 */
package com.cydaren.app.adapters.rewards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Reward;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.payment.ActivityTransactionHistory;
import com.cydaren.app.ui.activities.wallet.ActivityWalletIntro;
import com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions;
import com.cydaren.app.ui.fragments.home.FragmentPayments;
import com.cydaren.app.ui.fragments.rewards.FragmentRewardsRecharge;
import com.cydaren.app.utility.DebouncedOnClickListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewRewardsBinding;
import in.cydaren.app.databinding.DataViewRewardsHeaderBinding;

import java.util.ArrayList;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Reward> rewards = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    FragmentPayments fragment;

    Config config;
    BaseActivity activity;


    /**
     * The context must be a BaseActivity, because it is cast here to reach its support fragment
     * manager for the recharge sheet. Any other Context throws ClassCastException at construction.
     * config may be null.
     */
    public RewardsAdapter(Context context, ListItemSelection listener,FragmentPayments fragment,Config config) {
        this.context = context;
        this.config=config;
        activity = (BaseActivity) context;
        this.selectionListener = listener;
        this.fragment = fragment;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewRewardsBinding binding;

        public SimpleViewHolder(DataViewRewardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewRewardsHeaderBinding binding;

        public HeaderHolder(DataViewRewardsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Header rows are type 1 and all others type 2. Both onCreateViewHolder and onBindViewHolder
     * rely on these two values.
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

            DataViewRewardsHeaderBinding view = DataViewRewardsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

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
     * At most one of the two wallet cards is shown, chosen from the fragment's wallet. The header
     * reward amount, the action links and the payment grid are then bound on every call.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        // Both cards start hidden because holders are recycled. With no wallet, or a wallet that
        // is not eligible, neither card appears.
        holder.binding.createWalletCardView.setVisibility(View.GONE);
        holder.binding.walletCardView.setVisibility(View.GONE);
        if(fragment.wallet!=null && fragment.wallet.isEligible()){
            if(fragment.wallet.getWalletBalance()!=null){
                holder.binding.walletCardView.setVisibility(View.VISIBLE);
                Utils.setPrice(holder.binding.walletAmountTv,fragment.wallet.getWalletBalance(),context);
                holder.binding.btnRechargeWallet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.binding.walletRechargeNoteTv.setVisibility(View.GONE);
                // The note appears only when reload is on and the note has text other than
                // whitespace. It is trimmed and rendered as HTML, so markup in it formats the
                // text.
                if(fragment.wallet.isReloadWalletBalance() &&
                    fragment.wallet.getWalletRechargeNote()!=null &&
                        fragment.wallet.getWalletRechargeNote().trim().length()>0){

                    holder.binding.walletRechargeNoteTv.setVisibility(View.VISIBLE);
                    holder.binding.walletRechargeNoteTv.setText(Html.fromHtml(fragment.wallet.getWalletRechargeNote().trim()));
                }
            }
            else {

                // Without config or its wallet config, the create card is still shown, with
                // whatever text the layout already holds.
                if(config!=null && config.getWalletConfig()!=null){

                    holder.binding.titleTv.setText(config.getWalletConfig().getIntroTitle());
                    // String.replaceAll treats the placeholder as a regex and the amount as
                    // replacement syntax, so a dollar sign or backslash in the amount is
                    // interpreted rather than copied. For example, the intro "Get
                    // #joiningCashbackAmount" with amount "50" becomes "Get 50".
                    holder.binding.messageTv.setText(config.getWalletConfig().getIntroMessage().replaceAll("#joiningCashbackAmount",config.getWalletConfig().getJoiningCashbackAmount()));
                    
                }
                holder.binding.createWalletCardView.setVisibility(View.VISIBLE);
                holder.binding.createWalletCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle data = new Bundle();
                        // Reads fragment.wallet when tapped, not when bound. isFromCreate is
                        // always true from this card.
                        data.putBoolean("isKycVerified", fragment.wallet.isKycVerified());
                        data.putBoolean("isFromCreate", true);
                        Intent intent = new Intent(context, ActivityWalletIntro.class);
                        intent.putExtras(data);
                        context.startActivity(intent);
                    }
                });
            }
        }

        // The header row's own Reward supplies the amount shown beside the recharge button.
        Utils.setPrice(holder.binding.amountTv, rewards.get(position).getAmount(), context);
        holder.binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet gets the amount string of the reward at the position captured when the
                // row was bound.
                FragmentRewardsRecharge sheet = new FragmentRewardsRecharge(rewards.get(position).getAmount());
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
            }
        });

        // The recharge button shows only when the amount converts to more than zero. For example,
        // "0" or "0.00" hides it and "12.5" shows it.
        if (Utils.convertStingToDouble(rewards.get(position).getAmount()) > 0) {
            holder.binding.btnRecharge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnRecharge.setVisibility(View.GONE);
        }

        // Set on every header bind, whichever wallet branch ran. A View keeps a single click
        // listener, so this debounced one is the handler that calls fragment.recharge().
        holder.binding.btnRechargeWallet.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                       fragment.recharge();
            }
        });

        holder.binding.transactionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityTransactionHistory.class));
            }
        });

        holder.binding.viewPassbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityWalletTransactions.class));
            }
        });

        // Builds a new PaymentTypeAdapter on each header bind, in a grid three columns wide. It
        // reads the same fragment, so its tiles follow fragment.paymentTypes as it stands at bind
        // time.
        BaseUtitlity.setGridLayoutManager(context, holder.binding.recycleView, 3, new PaymentTypeAdapter(context,fragment));

    }

    /**
     * Every optional view is hidden first, so a recycled card drops the previous reward's labels.
     * The opened flag and the type string then choose the image and which labels come back.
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
                // Multiplying by 1000L makes the product a long. For example, 1,700,000,000 times
                // 1000 gives 1,700,000,000,000, which would overflow int arithmetic.
                holder.binding.monthTv.setText(Utils.getMonth(rewards.get(position).getCreatedAt()*1000L));
            } else {
                holder.binding.imageIv.setImageResource(R.drawable.group_8451);
            }
            // Opened rewards of every type show their amount.
            Utils.setPrice(holder.binding.amountTv, rewards.get(position).getAmount(), context);

        }
        else {
            // Type matching ignores case, and a null type falls through to the default image.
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
                // tighter than ||, so each half does its own null check. These cards use white
                // text and an "Open on" date instead of a month label.
                holder.binding.imageIv.setImageResource(R.drawable.fuel_cashback_card);
                holder.binding.dieselCashbackOpenDateTv.setVisibility(View.VISIBLE);
                holder.binding.dieselCashbackTv.setVisibility(View.VISIBLE);
                holder.binding.dieselCashbackTv.setTextColor(Color.WHITE);
                holder.binding.dieselCashbackTv.setText("Diesel Cashback");
                holder.binding.dieselCashbackOpenDateTv.setText("Open on "+ Utils.getDateMonth(rewards.get(position).getCashbackDate()*1000L));


            }
            else {
                // Unopened rewards of any other type, or of null type, show only this image.
                holder.binding.imageIv.setImageResource(R.drawable.group_8449);
            }

        }

        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time and the tapped view. Header rows set
                // no such listener, so only reward cards reach selectionListener.
                selectionListener.selectedPosition(position, view);
            }
        });

    }


    @Override
    public int getItemCount() {
        return rewards.size();
    }


    /**
     * Stores a shallow copy, so later changes to the caller's list are not seen until the next
     * setData. A null argument throws here. Any exception from notifyDataSetChanged is caught and
     * dropped.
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
