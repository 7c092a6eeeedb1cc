/*
 * Shows transactions as rows, one per Transaction, each with its date, reason and an amount in
 * either the credit or the debit column. setDataList replaces the whole list and redraws it, and
 * tapping a row sends that transaction's id to the listener given at construction.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.simpleKhata.models.Transaction;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemTxnSimpleKhataBinding;

import java.util.ArrayList;
import java.util.List;

public class TxnAdapter extends RecyclerView.Adapter<BaseVH<Transaction>> {

    private final AdapterItemClickListener<Long> mListener;
    /**
     * Null until setDataList is first called, and getItemCount reports zero items until then.
     */
    private List<Transaction> mDataList;

    public TxnAdapter(AdapterItemClickListener<Long> mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDataList(List<Transaction> transactions) {
        // Because the list is copied, later additions or removals on the caller's list do not
        // change what the adapter shows or its item count.
        this.mDataList = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<Transaction> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @NonNull
    @Override
    public BaseVH<Transaction> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TxnVH(ItemTxnSimpleKhataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class TxnVH extends BaseVH<Transaction> {

        private final ItemTxnSimpleKhataBinding mBinding;

        public TxnVH(@NonNull ItemTxnSimpleKhataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }

        @Override
        public void bind(Transaction transaction) {
            // SupplierDetailsActivity.onItemClick opens the transaction when this id is above 0.
            mBinding.getRoot().setOnClickListener(v -> mListener.onItemClick(transaction.getId()));
            mBinding.tvDate.setText(DateUtils.getFormattedDate(transaction.getDateEpoch()));
            mBinding.tvDescription.setText(transaction.getReason());
            // A positive balance goes in the credit column. Anything else, zero included, goes in
            // the debit column as its absolute value, so -250 shows 250 under debit. The other
            // column is cleared because recycled holders keep text from earlier rows.
            if (transaction.getBalance() > 0) {
                Utils.setPrice(mBinding.tvCredit, transaction.getBalance(), mBinding.tvCredit.getContext());
                mBinding.tvDebit.setText("");
            } else {
                Utils.setPrice(mBinding.tvDebit, Math.abs(transaction.getBalance()), mBinding.tvDebit.getContext());
                mBinding.tvCredit.setText("");
            }
        }
    }
}
