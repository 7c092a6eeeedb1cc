/*
 * Binds one Summery to a transaction row: the date is hidden, and the amount and capitalized name
 * are shown. A more button asks JourneyDetailsActivity for that entry's expenses. The button is
 * offered only when hideMore is off, the entry has a non-empty id, and
 * StringUtils.compareCaseInsensitive does not match its name against "Truck Hire Cost".
 */
package com.cydaren.app.ui.journey.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemProfitTransactionBinding;

public class TransactionVH extends RecyclerView.ViewHolder {
    private final ItemProfitTransactionBinding mBinding;
    private final JourneyDetailsActivity parentActivity;
    private final boolean hideMore;

    private TransactionVH(@NonNull ItemProfitTransactionBinding mBinding, JourneyDetailsActivity parentActivity, boolean hideMore) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        this.parentActivity = parentActivity;
        this.hideMore = hideMore;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static TransactionVH inflate(ViewGroup parent, JourneyDetailsActivity parent1, boolean hideMore) {
        ItemProfitTransactionBinding binding = ItemProfitTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransactionVH(binding, parent1, hideMore);
    }

    public void bind(Summery txn) {
        mBinding.tvDate.setVisibility(View.GONE);
        // The amount is turned into a string by concatenation before Utils.setPrice receives it.
        Utils.setPrice(mBinding.tvAmount, "" + txn.getAmount(), getContext());
        mBinding.tvTransactionLabel.setText(Utils.capitalize(txn.getName()));

        // The id checks run before the click handler is attached, so getExpenses is only ever
        // called with a non-empty id.
        if (!hideMore && txn.getId() != null && !txn.getId().isEmpty() && !StringUtils.compareCaseInsensitive(txn.getName(), "Truck Hire Cost")) {
            mBinding.ivMore.setVisibility(View.VISIBLE);
            mBinding.btnMore.setOnClickListener(v -> {
                parentActivity.getExpenses(txn.getId());
            });
        } else {
            // Both branches set the icon visibility and the listener, so a recycled row that once
            // showed the button does not keep the previous entry's handler; INVISIBLE keeps the
            // icon's space in the layout.
            mBinding.ivMore.setVisibility(View.INVISIBLE);
            mBinding.btnMore.setOnClickListener(null);
        }
    }
}
