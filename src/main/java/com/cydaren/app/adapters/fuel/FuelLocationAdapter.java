/*
 * Shows diesel prices per location in a RecyclerView, grouping rows under header items that come
 * from the same FuelPrice list. setData replaces the list and redraws. onBindViewHolder then turns
 * each entry into either a header label or a price row with name, state, current price, a
 * day-on-day change coloured by sign, a favourite star and a divider. Taps on the star or the
 * details area are passed back, with the tapped FuelPrice, to the ActivityDieselPrices that
 * created the adapter. Holders are reused across positions, so every bind must set the visibility
 * of both the header label and the row body.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.FuelPrice;
import com.cydaren.app.ui.activities.fuel.ActivityDieselPrices;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class FuelLocationAdapter extends RecyclerView.Adapter<FuelLocationAdapter.SimpleViewHolder> {

    /**
     * Backing list shared by all binds and click handlers. Header and price entries are
     * interleaved and told apart by isHeader.
     */
    ArrayList<FuelPrice> items = new ArrayList<>();
    Context context;
    ActivityDieselPrices activity;

    public FuelLocationAdapter(Context ctx) {
        this.context = ctx;
        // The Context must be an ActivityDieselPrices; any other Context makes this cast throw
        // ClassCastException when the adapter is constructed.
        this.activity = (ActivityDieselPrices) ctx;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(ArrayList<FuelPrice> dataItems) {
        // Copies the list, so later edits to the caller's list don't change what is shown until
        // setData is called again. A null argument throws NullPointerException from the ArrayList
        // constructor. notifyDataSetChanged then rebinds every visible row.
        items = new ArrayList<>(dataItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Header and price entries share one layout, and a recycled holder may have shown either
        // kind, so each branch sets both visibilities.
        if (items.get(position).isHeader()) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);
            // Header entries need a non-null location name, which is upper-cased using the default
            // locale.
            holder.headerTv.setText(items.get(position).getLocation_name().toUpperCase());
        } else {

            holder.headerTv.setVisibility(View.GONE);
            holder.parentLayout.setVisibility(View.VISIBLE);

            //set name info data
            holder.nameTv.setText(items.get(position).getLocation_name());

            //set the state info
            holder.stateTv.setText(items.get(position).getState());
            // The setText calls below set the final text of costTv and priceVarTv: the currency
            // symbol, a space, and the raw string from the FuelPrice.
            Utils.setPrice(holder.costTv,items.get(position).getDiesel_price(),context);
            Utils.setPrice(holder.priceVarTv,items.get(position).getDiesel_price_delta_prev_day(),context);

            holder.priceVarTv.setText(context.getResources().getString(R.string.ruppe_symbol)+" "+items.get(position).getDiesel_price_delta_prev_day());

            //set the current rate, then color code the price variation
            holder.costTv.setText(context.getResources().getString(R.string.ruppe_symbol)+" "+items.get(position).getDiesel_price());
            // The sign of the change picks the colour and arrow. A delta parsed as 0.25 gives the
            // up arrow in color_d71e1d, -0.10 gives the down arrow in royal, and exactly 0 gives
            // grey text with the other up arrow.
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

            //set on cliCk listerner on fav and disFav
            holder.favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is captured when the row is bound. If setData has since shrunk the
                    // list, this check skips the call instead of throwing
                    // IndexOutOfBoundsException.
                    if (items.size() > position){
                        // Toggling is left to the activity; the star here is redrawn only when
                        // this row is bound again.
                        activity.markFavOrNonFav(items.get(position));
                    }
                }
            });

            //set on on click listerner o the detail
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same position guard as the favourite button.
                    if (items.size() > position){
                        activity.gotoHistory(items.get(position));
                    }
                }
            });

            // if there is next item then we check it it is header then we set line visibility as GONE else we make it visible.
            if (position == items.size() - 1){
                holder.lineView.setVisibility(View.GONE);
            }else{
                if (items.size() > position+1){

                    if (items.get(position+1).isHeader()){
                        holder.lineView.setVisibility(View.GONE);
                    }else{
                        holder.lineView.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            }

            // A filled or outline star follows the entry's favourite flag.
            if(items.get(position).isIs_fav()) {
                holder.favIv.setImageResource(R.drawable.grade_24_px_1);
            }else{
                holder.favIv.setImageResource(R.drawable.grade_24_px_1_un_fav);
            }
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the layout's root parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_vuew_fuel_location_adapter, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fav_iv)
        ImageView favIv;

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
        MaterialRippleLayout detailsView;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        @BindView(R.id.header_tv)
        TextView headerTv;

        @BindView(R.id.fav_button)
        MaterialRippleLayout favButton;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching _ViewBinding class. A
            // missing id throws here, once per holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
