/*
 * A single-row adapter that shows one Transaction's balance, with a label and amount colour chosen
 * by its sign, plus a report button. It has no rows until setHeader gets a non-null value, and
 * setting null hides the row again. The report button sends id 0 to the listener, and
 * SupplierDetailsActivity.onItemClick treats that as a request for the report screen.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.simpleKhata.models.Transaction;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemHeaderSimpleKhataBinding;

public class TxnHeaderAdapter extends RecyclerView.Adapter<BaseVH<Transaction>> {

    private final AdapterItemClickListener<Long> mListener;
    private Transaction header;


    public TxnHeaderAdapter(AdapterItemClickListener<Long> mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return header == null ? 0 : 1;
    }

    public void setHeader(Transaction header) {
        this.header = header;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<Transaction> holder, int position) {
        holder.bind(header);
    }

    @NonNull
    @Override
    public BaseVH<Transaction> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderVH(ItemHeaderSimpleKhataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class HeaderVH extends BaseVH<Transaction> {

        private final ItemHeaderSimpleKhataBinding mBinding;

        public HeaderVH(@NonNull ItemHeaderSimpleKhataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }

        private void setBalance(long balance) {
            mBinding.btnReport.setOnClickListener(v -> mListener.onItemClick(0L));
            // Only the magnitude is shown; the sign picks the label and colour below.
            Utils.setPrice(mBinding.tvBalanceAmt, Math.abs(balance), mBinding.tvBalanceAmt.getContext());
            // A positive balance gets the debit label and the first colour. Zero or a negative
            // balance gets the credit label and the second colour, so -400 shows 400 with the
            // credit label.
            if (balance > 0) {
                mBinding.tvBalanceLabel.setText(R.string.balance_debit_label_simple_khata);
                mBinding.tvBalanceAmt.setTextColor(Color.parseColor("#1dac79"));
            } else {
                mBinding.tvBalanceLabel.setText(R.string.balance_credit_label_simple_khata);
                mBinding.tvBalanceAmt.setTextColor(Color.parseColor("#de1c22"));
            }
        }

        @Override
        public void bind(Transaction transaction) {
            setBalance(transaction.getBalance());
        }
    }
}
