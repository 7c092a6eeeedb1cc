/*
 * Shows a trip's revenue summary, one row per Summery item with its capitalized name and formatted
 * amount. Rows are inflated from the customer-log layout and held in TripPartyLogAdapter's holder
 * type. setData copies the list and redraws. The constructor casts the context to
 * ActivityTripDetails2, so only that activity can host the adapter.
 */
package com.cydaren.app.adapters.trip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.ui.activities.trip.ActivityTripDetails2;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripRevenueAdapter extends RecyclerView.Adapter<TripPartyLogAdapter.SimpleViewHolder> {
    Context context;
    /**
     * Empty until setData, so no rows are drawn before then.
     */
    ArrayList<Summery> summaries = new ArrayList<>();
    ActivityTripDetails2 activity;

    public TripRevenueAdapter(Context context) {
        this.context = context;
        this.activity = ((ActivityTripDetails2) context);
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Copies the list, so the caller's later changes to it are not seen, and redraws all rows.
     */
    public void setData(ArrayList<Summery> array) {
        this.summaries = new ArrayList<>(array);
        notifyDataSetChanged();
    }

    @Override
    public TripPartyLogAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_trip_customer_log, parent, false);
        return new TripPartyLogAdapter.SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final TripPartyLogAdapter.SimpleViewHolder holder, final int position) {

        // The first row shows its name in text1 and every later row in text2. For example,
        // position 0 shows text1, while position 3 hides text1 and shows text2. Both views receive
        // the same text, so only visibility differs.
        if (position == 0) {
            holder.text1.setVisibility(View.VISIBLE);
            holder.text2.setVisibility(View.GONE);
        } else {
            holder.text1.setVisibility(View.GONE);
            holder.text2.setVisibility(View.VISIBLE);

        }
        // Edit and delete are hidden on every bind, so recycled holders never show them.
        holder.deleteButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);
        if (summaries.get(position).getId() != null) {
            int size = summaries.get(position).getId().trim().length();

        }
        holder.text1.setText(Utils.capitalize(summaries.get(position).getName()));
        holder.text2.setText(Utils.capitalize(summaries.get(position).getName()));
        // The amount is concatenated with an empty string because setPrice takes a String.
        Utils.setPrice(holder.amountTv, summaries.get(position).getAmount() + "", context);

    }


    /**
     * Holds six bound views. text1 and text2 take their ids from library R classes, and the rest
     * take theirs from the app's R.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(io.branch.referral.R.id.text1)
        TextView text1;
        @BindView(butterknife.R.id.text2)
        TextView text2;
        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;
        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;
        @BindView(R.id.info_button)
        MaterialRippleLayout infoButton;
        @BindView(R.id.amount_tv)
        TextView amountTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
