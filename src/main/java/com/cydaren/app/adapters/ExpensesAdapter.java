/*
 * Shows a list of charges, each as a name and an amount. Each row takes its label and amount from
 * one Charges entry. The entry's type decides whether the amount carries a leading minus, and
 * whether the label shows the type or the description.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.SimpleViewHolder> {
    ArrayList<Charges> charges = new ArrayList<>();
    Context context;

    public ExpensesAdapter(Context context, ArrayList<Charges> charges) {
        this.context = context;
        // This replaces the empty list from the field initializer with the caller's list, without
        // copying. A null list fails on the first getItemCount.
        this.charges = charges;
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // The match ignores case, so "brokerage" also gets the minus sign: an amount of 500 shows
        // as "- " followed by getPrice's text for 500. getType must be non-null here.
        if(charges.get(position).getType().equalsIgnoreCase("Brokerage")){
            holder.amountTv.setText("- "+Utils.getPrice(""+(charges.get(position).getAmount()),context));
        }else{
            Utils.setPrice(holder.amountTv, "" + charges.get(position).getAmount(), context);
        }
        // Entries of type "Others" show their description; every other type shows the type name
        // itself.
        if(charges.get(position).getType().equalsIgnoreCase("Others")){
            holder.nameTv.setText(charges.get(position).getDescription());
        }else{
            holder.nameTv.setText(charges.get(position).getType());
        }
    }
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_expenses, viewGroup, false);
        return new SimpleViewHolder(view);
    }
    }
