/*
 * Shows a list of vendors in a RecyclerView. Each row gives the vendor's name and total remaining
 * amount, and taps are passed back to the caller. The caller builds the adapter with a context and
 * a ListItemSelection listener, then pushes data through setData, which replaces the list and
 * redraws every row. onCreateViewHolder inflates one row layout, and onBindViewHolder fills it
 * from the vendor at the same index.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class VendorPayoutSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setData runs. setData replaces the whole list; it
     * is never changed in place.
     */
    ArrayList<Vendor> vendors = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;

    public VendorPayoutSelection(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }

    private void bindCustomerLayout(final SimpleViewHolder simpleViewHolder, final int position) {
        simpleViewHolder.nameTv.setText(vendors.get(position).getName());
        // Formatting of the amount is left to Utils.setPrice, which is given the context along
        // with the value.
        Utils.setPrice(simpleViewHolder.amountTv, vendors.get(position).getTotalRemainingAmount(), context);
        simpleViewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the listener the position captured when this row was bound, together with
                // the view that was tapped.
                selectionListener.selectedPosition(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SimpleViewHolder and ignores
        // viewType.
        bindCustomerLayout((SimpleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_supplier_selection_for_pay, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }


    }


    public void setData(ArrayList<Vendor> vendorList) {
        // Copies the caller's list, so later changes to vendorList do not reach the adapter. The
        // Vendor objects themselves are shared, not copied.
        vendors = new ArrayList<>(vendorList);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

}
