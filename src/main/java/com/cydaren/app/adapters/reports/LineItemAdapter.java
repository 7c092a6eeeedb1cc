/*
 * Shows line items in a RecyclerView, one row per item, each with the item's display name and its
 * amount formatted by Utils.setPrice. onCreateViewHolder inflates data_view_line_item, and the
 * holder's constructor binds both text views through ButterKnife, so onBindViewHolder only has to
 * set text.
 */
package com.cydaren.app.adapters.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.LineItem;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class LineItemAdapter extends RecyclerView.Adapter<LineItemAdapter.SimpleViewHolder> {

    ArrayList<LineItem> lineItems = new ArrayList<>();
    Context context;

    public LineItemAdapter(Context context, ArrayList<LineItem> lineItems) {
        this.context = context;
        // The caller's list is kept by reference and replaces the initial empty list, so a null
        // argument makes getItemCount throw.
        this.lineItems = lineItems;
    }



    @Override
    public int getItemCount() {
        return lineItems.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        holder.nameTv.setText(lineItems.get(position).getDisplayName());
        Utils.setPrice(holder.amountTv,lineItems.get(position).getAmount(),context);

    }

    @Override public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // it to RecyclerView to attach the row.
        View view1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_line_item, parent, false);

        return new SimpleViewHolder(view1);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        public SimpleViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
