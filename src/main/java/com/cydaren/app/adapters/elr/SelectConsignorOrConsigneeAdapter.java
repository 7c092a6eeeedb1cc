/*
 * Lists Consignee records for selection and hands user actions back to the hosting
 * ActivitySelectConsignorOrConsignee. The list is replaced whole through setData, which redraws
 * every row. Each bound row shows the name and the first address line; a tap on the row passes its
 * record to the activity's select, and the edit button passes it to openAddConsignor with true.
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
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.ui.activities.elr.ActivitySelectConsignorOrConsignee;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectConsignorOrConsigneeAdapter extends RecyclerView.Adapter<SelectConsignorOrConsigneeAdapter.SimpleViewHolder> {
    Context context;

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private ArrayList<Consignee> consigneeArrayList = new ArrayList<>();
    ActivitySelectConsignorOrConsignee consignorActivity;

    /**
     * The context must be an ActivitySelectConsignorOrConsignee, since it is cast to one here; any
     * other context throws ClassCastException at construction.
     */
    public SelectConsignorOrConsigneeAdapter(Context context) {
        this.context = context;
        consignorActivity = (ActivitySelectConsignorOrConsignee) context;
    }

    @Override
    public int getItemCount() {
        return consigneeArrayList.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy; it must not be null, because
     * getItemCount calls size on it.
     */
    public void setData(ArrayList<Consignee> consigneeArrayList) {
        this.consigneeArrayList = consigneeArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        viewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consignorActivity.select(consigneeArrayList.get(position));
            }
        });
        viewHolder.nameTv.setText(consigneeArrayList.get(position).getName());
        // A null or whitespace-only address line is shown as "--", so the second text is never
        // blank; for example, an address of "  " trims to length 0 and falls to the dash.
        if (consigneeArrayList.get(position).getAddress_line_1() != null &&
                consigneeArrayList.get(position).getAddress_line_1().trim().length() > 0) {
            viewHolder.numberTv.setText(consigneeArrayList.get(position).getAddress_line_1());
        } else {
            viewHolder.numberTv.setText("--");
        }
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consignorActivity.openAddConsignor(consigneeArrayList.get(position), true);
            }
        });
    }

    @Override
    public SelectConsignorOrConsigneeAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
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
