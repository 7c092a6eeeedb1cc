/*
 * A RecyclerView adapter for a truck list with three row kinds, chosen per item: header rows that
 * show the item's vehicle number as a label, footer rows that bind no data, and truck rows that
 * show a bank logo, bank name and vehicle number, with the number tinted by status.
 * getItemViewType maps the item flags to 1, 2 or 3, and onCreateViewHolder and onBindViewHolder
 * dispatch on those values. Taps on a truck row go to the selection listener with the row
 * position. The context must be a BaseActivity, because setData uses it to post the refresh onto
 * the UI thread.
 */
package com.cydaren.app.adapters.fastag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewFastTagVehicleFooterBinding;
import in.cydaren.app.databinding.DataViewFasttagTruckItemBinding;
import in.cydaren.app.databinding.DataViewMarketTruckLableBinding;

import java.util.ArrayList;

public class FasTagVehicleSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Truck> trucks = new ArrayList<>();
    ListItemSelection selectionListener;
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefUtils;
    boolean hasFooter = false;
    public FasTagVehicleSelectionAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        // Any context that is not a BaseActivity throws ClassCastException here, when the adapter
        // is built.
        this.baseActivity = (BaseActivity) context;
        this.sharedPrefUtils = SharedPrefUtils.getInstance(context);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewFasttagTruckItemBinding binding;

        public SimpleViewHolder(DataViewFasttagTruckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 is a header, 2 is a footer, and any other value, in practice 3, gets the truck row
        // layout.
        if (viewType == 1) {
            return new EmptyHolder(DataViewMarketTruckLableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2){
            return new FooterViewHolder(DataViewFastTagVehicleFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        else {
            return new SimpleViewHolder(DataViewFasttagTruckItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            EmptyHolder headerHolder = (EmptyHolder) holder;
            bindEmptyLayout(headerHolder, position);
        } else if (holder.getItemViewType() == 2){
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            bindFooterLayout(footerViewHolder, position);
        } else {
            SimpleViewHolder myHolder = (SimpleViewHolder) holder;
            bindTruckLayout(myHolder, position);
        }
    }

    private void bindTruckLayout(SimpleViewHolder holder, int position) {
        // The listener captures the position at bind time and is replaced on each bind, so
        // recycled rows report their current index into trucks.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, view);
            }
        });
        // Holders are reused, so the logo area is reset before each bind and then shown only when
        // there is a non-empty icon URL. Without the reset, a truck with no icon would keep the
        // previous truck's logo. INVISIBLE still keeps the logo's space in the layout.
        holder.binding.logoLayout.setVisibility(View.INVISIBLE);
        if (trucks.get(position).getBankIconUrl() != null && trucks.get(position).getBankIconUrl().length() > 0) {
            ImageUtils.setImage(context, trucks.get(position).getBankIconUrl(), holder.binding.logoIv, 100);
            holder.binding.logoLayout.setVisibility(View.VISIBLE);
        }
        // GONE removes the bank name from the layout entirely until a non-empty name makes it
        // visible again.
        holder.binding.bankNameTv.setVisibility(View.GONE);
        if (trucks.get(position).getBankName() != null && trucks.get(position).getBankName().length() > 0) {
            holder.binding.bankNameTv.setVisibility(View.VISIBLE);
            holder.binding.bankNameTv.setText(trucks.get(position).getBankName());
        }
        // The status is matched case-insensitively, so "ACTIVE" and "Active" take the same colour.
        // A null status, or any value outside the four listed, leaves numberTv1's colour as it was
        // before this bind.
        if (trucks.get(position).getStatus() != null) {
            if(trucks.get(position).getStatus().equalsIgnoreCase("active")){
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(R.color.colorSecondary));
            }else if(trucks.get(position).getStatus().equalsIgnoreCase("inactive")){
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(R.color.color_fd7d06));
            }else if(trucks.get(position).getStatus().equalsIgnoreCase("blacklisted")){
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(R.color.red_A700));
            }else if(trucks.get(position).getStatus().equalsIgnoreCase("Unregistered")){
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
            }
        }
        Utils.setVehicleNumber(trucks.get(position).getVehicleNumber(),holder.binding.numberTv,holder.binding.numberTv1);

    }

    private void bindFooterLayout(FooterViewHolder footerViewHolder, int position) {

    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private DataViewMarketTruckLableBinding binding;
        public EmptyHolder(DataViewMarketTruckLableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        private DataViewFastTagVehicleFooterBinding binding;
        public FooterViewHolder(DataViewFastTagVehicleFooterBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Header items reuse the vehicle number field as their label text.
     */
    private void bindEmptyLayout(EmptyHolder holder, int position) {
        holder.binding.dateTv.setText(trucks.get(position).getVehicleNumber());
    }
    @Override
    public int getItemCount() {
        return trucks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is checked first, so an item flagged as both header and footer is drawn
        // as a header. An item with neither flag is a truck row.
        if (trucks.get(position).isHeader()) {
            return 1;
        } else if (trucks.get(position).isTableFooter()){
            return 2;
        }
        else {
            return 3;
        }
    }

    public void setData(ArrayList<Truck> _trucks) {
        // The list is replaced right away on the calling thread, while notifyDataSetChanged is
        // posted to the UI thread. That lets setData be called from a background thread, and on
        // the UI thread itself runOnUiThread runs the refresh at once.
        trucks = new ArrayList<>(_trucks);
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
