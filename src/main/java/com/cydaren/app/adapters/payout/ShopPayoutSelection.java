/*
 * Lists shops with name and balance, colouring the amount by whether the balance is negative, and
 * hands the tapped row's position to a ListItemSelection. setData stores a copy of the shops and
 * redraws. onCreateViewHolder inflates each row, and onBindViewHolder fills it through
 * bindCustomerLayout at the same index.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class ShopPayoutSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Shop> shops = new ArrayList<>();
    Context context;
    ListItemSelection listener;

    public ShopPayoutSelection(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
    }

    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {
        holder.nameTv.setText(shops.get(position).getName());
        Utils.setPrice(holder.amountTv, shops.get(position).getBalance(), context);

        // The colour is set in both branches so a recycled row never keeps the colour of the shop
        // it showed before; e.g. a balance converting to -10.0f gets red_A700 and one converting
        // to 40.0f gets colorSecondary.
        if(Utils.convertStingToFloat(shops.get(position).getBalance()) < 0.0f) {
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.red_A700));
        } else {
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
        }

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds since this adapter only ever creates SimpleViewHolder rows.
        bindCustomerLayout((SimpleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the driver payout row layout, which carries all five ids that
        // SimpleViewHolder binds.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_driver_payout_selection, parent, false);
        return new SimpleViewHolder(v);
    }

    public void setData(ArrayList<Shop> shops){
        // The copy means edits to the caller's list after this call do not change what the adapter
        // shows; a null list throws here.
        this.shops = new ArrayList<>(shops);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            // notification failures are ignored
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
