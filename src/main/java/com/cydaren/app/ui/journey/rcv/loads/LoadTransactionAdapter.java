/*
 * Lists one load's transactions, followed by a footer row for adding another unless addLabelRes is
 * 0. Item count, view type and binding all derive from txnList and addLabelRes, and both holder
 * kinds get the activity and the load to act on.
 */
package com.cydaren.app.ui.journey.rcv.loads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.rcv.AddTransactionFooterVH;

import in.cydaren.app.R;

import java.util.ArrayList;

public class LoadTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW_TYPE = 214;
    private static final int FOOTER_VIEW_TYPE = 213;
    /**
     * String resource for the footer label; 0 means no footer row.
     */
    private final int addLabelRes;
    private JourneyDetailsActivity parentActivity;
    private final Load trip;

    private ArrayList<TripTransaction> txnList;


    public LoadTransactionAdapter(int addLabelRes, ArrayList<TripTransaction> txnList, JourneyDetailsActivity parentActivity, Load trip) {
        super();
        this.addLabelRes = addLabelRes;
        this.txnList = txnList;
        this.parentActivity = parentActivity;
        this.trip = trip;
    }

    @Override
    public int getItemCount() {
        // E.g. 3 transactions with a label give 4 rows, positions 0-2 items and 3 the footer; a
        // null list with a label gives only the footer, and with label 0 no rows.
        int count = (addLabelRes == 0) ? 0 : 1;
        if (txnList != null) {
            count += txnList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position after the last transaction is the footer, as is the one row of a null list.
        if (txnList == null || position > txnList.size() - 1) {
            return FOOTER_VIEW_TYPE;
        } else {
            return ITEM_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE) {
            ((LoadTransactionVH) holder).bind(txnList.get(position), addLabelRes != R.string.add_charge);
        } else {
            ((AddTransactionFooterVH) holder).bind(addLabelRes);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            return LoadTransactionVH.inflate(parent, parentActivity, trip);
        } else {
            return AddTransactionFooterVH.inflate(parent, parentActivity, trip);
        }
    }

    /**
     * Replaces the list and redraws it whole, footer included, also when its length changed.
     */
    public void setData(ArrayList<TripTransaction> list) {
        this.txnList = list;
        notifyDataSetChanged();
    }
}
