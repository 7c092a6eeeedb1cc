/*
 * Binds one supplier transaction row: a date, an amount, a label and, for broker-enabled
 * transactions, a payment-status icon. A more button opens the transaction's details in the
 * journey details activity. The date comes from the first available of the payment date, the
 * expense date and the generic date. The adapter's isCredit flag chooses between two Utils price
 * formats.
 */
package com.cydaren.app.ui.journey.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemLoadTransactionBinding;

public class SupplierTxnVH extends RecyclerView.ViewHolder {


    private final ItemLoadTransactionBinding mBinding;
    private final JourneyDetailsActivity parentActivity;

    private SupplierTxnVH(@NonNull ItemLoadTransactionBinding binding, JourneyDetailsActivity parentActivity) {
        super(binding.getRoot());
        mBinding = binding;
        this.parentActivity = parentActivity;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static SupplierTxnVH inflate(ViewGroup parent, JourneyDetailsActivity parentActivity) {
        return new SupplierTxnVH(ItemLoadTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parentActivity);
    }


    public void bind(TripTransaction txn, boolean isCredit) {
        // The more icon is shown on every bind, and its button opens this bind's transaction.
        mBinding.ivMore.setVisibility(View.VISIBLE);
        mBinding.btnMore.setOnClickListener(v -> parentActivity.showVendorTransactionDetails(txn));


        // Reset to GONE first so a recycled row that showed a broker icon does not keep it. It is
        // shown again below only for broker-enabled transactions.
        mBinding.ivPaymentDone.setVisibility(View.GONE);
        if (txn.getPaymentDate() != null && txn.getPaymentDate().trim().length() > 0) {
            // The payment date is a string of epoch seconds, multiplied by 1000 into milliseconds,
            // e.g. "60" gives 60000. A non-numeric string throws NumberFormatException here.
            mBinding.tvDate.setText(Utils.getStdFormattedDate(Long.parseLong(txn.getPaymentDate()) * 1000, "dd MMM"));
        } else if (txn.getExpenseDate() != null && txn.getExpenseDate() > 0) {
            // The expense date is a Long in seconds and is used only when positive. A null or zero
            // value falls through to the generic date.
            mBinding.tvDate.setText(Utils.getStdFormattedDate(txn.getExpenseDate() * 1000, "dd MMM"));
        } else if (StringUtils.isValidString(txn.getDate())) {
            mBinding.tvDate.setText(DateUtils.convertEpochStringToDate(txn.getDate(), "dd MMM"));
        } else {
            // Cleared so a recycled row does not keep an older date.
            mBinding.tvDate.setText("");
        }

        // Credit rows use setAbsolutePrice and others use setPrice. The adapter passes false only
        // for the supplier charge label.
        if (isCredit) {
            Utils.setAbsolutePrice(mBinding.tvAmount, txn.getAmount(), getContext());
        } else {
            Utils.setPrice(mBinding.tvAmount, txn.getAmount(), getContext());
        }

        mBinding.tvTransactionLabel.setText(Utils.capitalize(txn.getDisplayName()));
        // For advances and payments, the payment mode, when present, replaces the display name as
        // the label. Other types keep the display name.
        if (StringUtils.compareCaseInsensitive(txn.getTransactionParentType(), "ADVANCE") || StringUtils.compareCaseInsensitive(txn.getTransactionParentType(), "PAYMENT")) {
            if (txn.getPaymentMode() != null) {
                mBinding.tvTransactionLabel.setText(Utils.capitalize(txn.getPaymentMode()));
            }
        }

        // Broker-enabled rows put the display name back even for advances and payments, overriding
        // the payment mode set above. They also show the icon that getPaymentIcon returns for the
        // payment status.
        if (txn.isBrokerEnabled()) {
            mBinding.ivPaymentDone.setVisibility(View.VISIBLE);
            mBinding.tvTransactionLabel.setText(Utils.capitalize(txn.getDisplayName()));
            mBinding.ivPaymentDone.setImageResource(Utils.getPaymentIcon(txn.getPaymentStatus()));
        }


    }


}
