/*
 * Lists a location's diesel price history in a RecyclerView, with header entries and price entries
 * mixed in one FuelPrice list. setData copies the list and redraws. onBindViewHolder shows each
 * header as an upper-cased label, and each price entry with its price, its signed day-on-day
 * change and a date label. The date label compares the entry's date with today and yesterday,
 * adding a Today or Yesterday label for those two days. The adapter must be created from an
 * ActivityDieselLocationHistory.
 */
package com.cydaren.app.adapters.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.FuelPrice;
import com.cydaren.app.ui.activities.fuel.ActivityDieselLocationHistory;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;

public class FuelLocationHistoryAdapter extends RecyclerView.Adapter<FuelLocationHistoryAdapter.SimpleViewHolder> {

    ArrayList<FuelPrice> items = new ArrayList<>();
    Context context;
    ActivityDieselLocationHistory activity;

    /**
     * Reference days for the date labels; onBindViewHolder rebuilds both before each use.
     */
    Calendar today,yesterday;

    public FuelLocationHistoryAdapter(Context ctx) {
        this.context = ctx;
        // Throws ClassCastException if ctx is not an ActivityDieselLocationHistory.
        this.activity = (ActivityDieselLocationHistory) ctx;

        today = Calendar.getInstance();
        yesterday = Calendar.getInstance();
        // Calendar is lenient by default, so day 0 rolls back. On the first of a month this yields
        // the last day of the previous month, with the time of day kept.
        yesterday.set(Calendar.DAY_OF_MONTH, yesterday.get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(ArrayList<FuelPrice> dataItems) {
        // The list is copied, so caller edits don't show until the next setData;
        // notifyDataSetChanged rebinds every visible row.
        items = new ArrayList<>(dataItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Both visibilities are set in each branch because a recycled holder may have shown the
        // other kind of entry.
        if (items.get(position).isHeader()) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);
            holder.headerTv.setText(items.get(position).getLocation_name().toUpperCase());
        } else {

            holder.headerTv.setVisibility(View.GONE);
            holder.parentLayout.setVisibility(View.VISIBLE);

            //set name info data
            holder.nameTv.setText(items.get(position).getLocation_name());

            holder.costTv.setText(context.getResources().getString(R.string.ruppe_symbol)+" "+items.get(position).getDiesel_price());
            holder.priceVarTv.setText(context.getResources().getString(R.string.ruppe_symbol)+" "+items.get(position).getDiesel_price_delta_prev_day());


            // Same sign rule as the price list: a change parsed as 0.25 shows the up arrow, -0.10
            // the down arrow, and 0 the neutral arrow with grey text.
            if (Utils.convertStingToFloat(items.get(position).getDiesel_price_delta_prev_day()) > 0f) {
                holder.priceVarTv.setTextColor(context.getResources().getColor(R.color.color_d71e1d));
                holder.priceVarIv.setImageResource(R.drawable.arrow_drop_up_24_px_1_copy_4);
            } else if (Utils.convertStingToFloat(items.get(position).getDiesel_price_delta_prev_day()) < 0f) {
                holder.priceVarTv.setTextColor(context.getResources().getColor(R.color.royal));
                holder.priceVarIv.setImageResource(R.drawable.arrow_drop_down_24_px_2_copy);
            } else {
                holder.priceVarTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey_60));
                holder.priceVarIv.setImageResource(R.drawable.arrow_drop_up_24_px_1_copy_3);
            }

            // Rebuilt on every bind so a list left open past midnight compares against the current
            // day and the day before it.
            today = Calendar.getInstance();
            yesterday = Calendar.getInstance();
            yesterday.set(Calendar.DAY_OF_MONTH, yesterday.get(Calendar.DAY_OF_MONTH) - 1);
            // The entry's date string is parsed to a long and formatted with its weekday. stateTv
            // starts hidden so a recycled row never keeps an old Today or Yesterday label.
            holder.nameTv.setText(Utils.getDateListWithWeekName(Utils.convertStingToLong(items.get(position).getDate())));
            holder.stateTv.setText(Utils.getDateListWithWeekName(Utils.convertStingToLong(items.get(position).getDate())));
            holder.stateTv.setVisibility(View.GONE);
            // Days match when Utils.getDateList returns the same string for both instants,
            // compared ignoring case, rather than by comparing timestamps. For today the date
            // stays in nameTv and stateTv shows Today.
            if (Utils.getDateList(Utils.convertStingToLong(items.get(position).getDate()))
                    .equalsIgnoreCase(Utils.getDateList(today.getTimeInMillis()))){
                holder.stateTv.setText("Today");
                holder.stateTv.setVisibility(View.VISIBLE);
            } else if (Utils.getDateList(Utils.convertStingToLong(items.get(position).getDate()))
                    .equalsIgnoreCase(Utils.getDateList(yesterday.getTimeInMillis()))){
                holder.nameTv.setText("Yesterday");
                holder.stateTv.setText(Utils.getDateListWithWeekName(Utils.convertStingToLong(items.get(position).getDate())));
                holder.stateTv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, which leaves attaching them to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_fuel_location_adapter, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.cost_tv)
        TextView costTv;

        @BindView(R.id.state_tv)
        TextView stateTv;

        @BindView(R.id.price_var_iv)
        ImageView priceVarIv;

        @BindView(R.id.price_var_tv)
        TextView priceVarTv;

        @BindView(R.id.details_view)
        LinearLayout detailsView;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        @BindView(R.id.header_tv)
        TextView headerTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView through the matching
            // _ViewBinding class, once per holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
