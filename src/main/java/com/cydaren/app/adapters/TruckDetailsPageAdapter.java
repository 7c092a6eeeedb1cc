/*
 * Feeds a RecyclerView exactly one row, inflated from the data_view_profit_summery layout.
 * onCreateViewHolder builds the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder writes nothing into those views, so the row shows whatever the layout itself
 * contains.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.activities.ActivityTruckDetails;

import in.cydaren.app.R;

public class TruckDetailsPageAdapter extends RecyclerView.Adapter<TruckDetailsPageAdapter.SimpleViewHolder> {
    Context context;
    ActivityTruckDetails activity;

    /**
     * The context must be an ActivityTruckDetails: the cast below throws a ClassCastException for
     * any other Context.
     */
    public TruckDetailsPageAdapter(Context context, boolean available) {
        this.context = context;
        activity = (ActivityTruckDetails) context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView, while the RecyclerView still does the attaching itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_profit_summery, viewGroup, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one whatever data exists, so the only position ever bound is 0.
        return 1;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.freight_amount_tv)
        TextView freightAmountTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.indicator_iv)
        ImageView indicatorIv;

        public SimpleViewHolder(View view) {
            super(view);
            // Fills the five @BindView fields from view; the fields are usable only after this
            // call returns.
            ButterKnife.bind(this, view);
        }
    }
}
