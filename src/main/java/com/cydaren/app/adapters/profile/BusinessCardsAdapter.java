/*
 * Lists business cards as background images and marks one of them as selected with a check view.
 * The selected index is kept in shared preferences under BUSINESS_CARD_SELECTED_POSTION, not in
 * the adapter, and is read back on every bind. A tap stores the new index, reports it to the
 * ListItemSelection listener and redraws every row so the old mark clears.
 */
package com.cydaren.app.adapters.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.reponse.BusinessCard;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.databinding.DataViewBusinessCardBinding;

import java.util.ArrayList;

public class BusinessCardsAdapter extends RecyclerView.Adapter<BusinessCardsAdapter.SimpleViewHolder> {
    Context context;
    ArrayList<BusinessCard> businessCards = new ArrayList<>();
    BaseActivity baseActivity;
    ListItemSelection selectionListener;
    SharedPrefUtils sharedPrefUtils;

    public BusinessCardsAdapter(Context context, ArrayList<BusinessCard> cards, ListItemSelection listItemSelection) {
        this.context = context;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.baseActivity = (BaseActivity) context;
        this.businessCards = cards;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        this.selectionListener = listItemSelection;
    }

    @Override
    public int getItemCount() {
        return businessCards.size();
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        // Reset before the check because a recycled holder keeps its old visibility.
        holder.binding.selectedIv.setVisibility(View.GONE);
        // The default of 0 makes the first card show as selected until a tap stores another index.
        if (sharedPrefUtils.getValue("BUSINESS_CARD_SELECTED_POSTION", 0) == position) {
            holder.binding.selectedIv.setVisibility(View.VISIBLE);
        }
        ImageUtils.setImage(context, businessCards.get(position).getBackground_image(), holder.binding.businessIv, 200);

        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the listener runs, so the listener can already read the new index
                // from preferences.
                sharedPrefUtils.saveValue("BUSINESS_CARD_SELECTED_POSTION", position);
                selectionListener.selectedPosition(position, v);
                // A full refresh is needed because the previously selected row, at a position not
                // tracked here, must hide its mark.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DataViewBusinessCardBinding binding = DataViewBusinessCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final DataViewBusinessCardBinding binding;

        public SimpleViewHolder(DataViewBusinessCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
