/*
 * Shows a list of supplier transactions followed by one footer row that starts adding a new
 * transaction of the kind named by addLabelRes. The same label decides how amounts are shown: for
 * the supplier charge label they are passed as not credit, and for any other label as credit. With
 * a null or empty list, only the footer appears.
 */
package com.cydaren.app.ui.journey.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SupplierTxnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types only need to differ from each other, since they are compared only within
     * this adapter.
     */
    private static final int FOOTER_VIEW_TYPE = 213;
    private static final int ITEM_VIEW_TYPE = 214;
    private final int addLabelRes;
    private ArrayList<TripTransaction> txnList;
    private JourneyDetailsActivity parentActivity;


    public SupplierTxnAdapter(int addLabelRes, ArrayList<TripTransaction> txnList, JourneyDetailsActivity parentActivity) {
        this.addLabelRes = addLabelRes;
        this.txnList = txnList;
        this.parentActivity = parentActivity;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 3 transactions give 4 rows, and a null list gives 1.
        return txnList != null ? txnList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the last transaction are the footer, as is the one row of a null list.
        return txnList == null || position > txnList.size() - 1 ? FOOTER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder built the holder for the same view type. With
        // 3 transactions, positions 0 to 2 bind transactions and position 3 binds the footer.
        if (getItemViewType(position) == ITEM_VIEW_TYPE) {
            ((SupplierTxnVH) holder).bind(txnList.get(position), addLabelRes != R.string.add_supplier_charge);
        } else {
            ((AddSupplierTransactionFooterVH) holder).bind(addLabelRes);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the item type gets a footer holder.
        if (viewType == ITEM_VIEW_TYPE) {
            return SupplierTxnVH.inflate(parent, parentActivity);
        } else {
            return AddSupplierTransactionFooterVH.inflate(parent, parentActivity);
        }
    }


    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(ArrayList<TripTransaction> txnList) {
        this.txnList = txnList;
        // Redraws the whole list, footer included, also when its length changed.
        notifyDataSetChanged();
    }
}
