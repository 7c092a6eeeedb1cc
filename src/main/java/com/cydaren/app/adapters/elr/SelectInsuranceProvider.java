/*
 * Lists Insurance records by provider name for selection inside an ActivitySelectInsurance.
 * setData swaps in a new list and redraws every row. Each row reuses the consignee row layout and
 * hides its second text and edit button, and a tap on the row sends that record to the activity's
 * select method.
 */
package com.cydaren.app.adapters.elr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.ui.activities.elr.ActivitySelectInsurance;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectInsuranceProvider extends RecyclerView.Adapter<SelectInsuranceProvider.SimpleViewHolder> {
    Context context;

    /**
     * Empty until setData is called, so the list first shows no rows.
     */
    private ArrayList<Insurance> insuranceArrayList = new ArrayList<>();
    ActivitySelectInsurance insuranceActivity;

    /**
     * Casting the context ties the adapter to an ActivitySelectInsurance host; any other context
     * throws ClassCastException here.
     */
    public SelectInsuranceProvider(Context context) {
        this.context = context;
        insuranceActivity = (ActivitySelectInsurance) context;
    }

    @Override
    public int getItemCount() {
        return insuranceArrayList.size();
    }

    /**
     * The list is held by reference and must not be null, because getItemCount calls size on it.
     */
    public void setData(ArrayList<Insurance> insuranceArrayList) {
        this.insuranceArrayList = insuranceArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        viewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuranceActivity.select(insuranceArrayList.get(position));
            }
        });
        viewHolder.nameTv.setText(insuranceArrayList.get(position).getProvider());
        // Both views are hidden on every bind, so each row shows only the provider name.
        viewHolder.numberTv.setVisibility(View.GONE);
        viewHolder.editButton.setVisibility(View.GONE);
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuranceActivity.openAddConsignor(insuranceArrayList.get(position), true);
            }
        });
    }

    @Override
    public SelectInsuranceProvider.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the same data_view_select_consignee layout the consignee adapter uses, which is
        // why the holder carries number and edit views that this list hides.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_select_consignee, viewGroup, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.edit_button)
        ImageButton editButton;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
