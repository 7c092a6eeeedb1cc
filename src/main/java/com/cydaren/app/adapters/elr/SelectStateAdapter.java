/*
 * Lists State entries by name and hands the tapped one to the hosting ActivityStateSelection
 * through its select method. The list starts empty and is replaced whole by setData, which redraws
 * every row. Each row reuses the data_view_select_consignee layout but hides its number text and
 * edit button, so only the name shows.
 */
package com.cydaren.app.adapters.elr;

import android.annotation.SuppressLint;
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
import com.cydaren.app.datamodels.State;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectStateAdapter extends RecyclerView.Adapter<SelectStateAdapter.SimpleViewHolder> {

    private ArrayList<State> states = new ArrayList<>();
    ActivityStateSelection activity;

    /**
     * The context must be an ActivityStateSelection, since the cast throws ClassCastException for
     * any other Context at construction.
     */
    public SelectStateAdapter(Context context) {
        this.context = context;
        activity = (ActivityStateSelection) context;
    }

    Context context;

    @Override
    public int getItemCount() {
        return states.size();
    }

    public void setData(ArrayList<State> arrayList) {
        // The caller's list is stored by reference, so adapter and caller share one list, and
        // notifyDataSetChanged then rebinds every visible row.
        this.states = arrayList;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The listener captures the position at bind time and looks up states at that index only
        // when the tap happens.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.select(states.get(position));
            }
        });
        holder.nameTv.setText(states.get(position).getName());
        // The shared row layout also carries a number and an edit button, and hiding both leaves
        // only the name.
        holder.numberTv.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);

    }

    @Override
    public SelectStateAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_select_consignee, parent, false);
        return new SelectStateAdapter.SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;

        @BindView(R.id.edit_button)
        ImageButton editButton;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
