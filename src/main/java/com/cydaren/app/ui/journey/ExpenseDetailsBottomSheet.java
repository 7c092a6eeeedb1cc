/*
 * Shows one trip expense in a bottom sheet and routes edit and delete back to the trip page. The
 * caller sets the transaction, the parent activity and optionally the edit/delete flag before
 * showing it, and onViewCreated reads all three. The labels switch to "Expense" wording when the
 * transaction has a parent type, and the date is taken from the first of four fields that holds a
 * value. Both buttons close the sheet before calling JourneyDetailsActivity, and a payment-link
 * status overrides which buttons are visible.
 */
package com.cydaren.app.ui.journey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetTransactionDetailsTripDetailsBinding;

public class ExpenseDetailsBottomSheet extends BaseBottomSheetDialogFragment {
    /**
     * Held only in memory and set by setTransaction, which is why onCreate closes the sheet when
     * it is missing.
     */
    private TripTransaction transaction;
    private BottomSheetTransactionDetailsTripDetailsBinding mBinding;
    private JourneyDetailsActivity parentActivity;
    /**
     * Defaults to true, so both buttons show unless the caller turns them off.
     */
    private boolean editDeleteEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Put back by Android after a recreate (the phone turned), the sheet has no transaction,
        // which was the trip page's, so it closes; the expense's row opens it again.
        if (transaction == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetTransactionDetailsTripDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());
        mBinding.tvTitle.setText(R.string.expense_details);
        mBinding.tvSubtitle.setVisibility(View.GONE);
        // A non-null parent type picks the templated labels filled with "Expense"; otherwise the
        // plain charge labels are used. The same rule drives the amount, date, delete and edit
        // texts.
        mBinding.tvChargeTypeLabel.setText(transaction.getTransactionParentType() != null ? getString(R.string.transaction_type_template, "Expense"): getString(R.string.chanrge_type));
        mBinding.tvAmountLabel.setText(transaction.getTransactionParentType() != null ? getString(R.string.transaction_amount_template, "Expense") : getString(R.string.charge_amount));
        mBinding.tvDateLabel.setText(transaction.getTransactionParentType() != null ? getString(R.string.transaction_date_template, "Expense") : getString(R.string.charge_date));
        // Falls back to the raw transaction type when there is no display name.
        mBinding.tvChargeType.setText(transaction.getDisplayName() == null ? transaction.getTransactionType() : transaction.getDisplayName());
        Utils.setAbsolutePrice(mBinding.tvAmount, transaction.getAmount(), getContext());
        // The date sources are tried in this order: expenseDate, paymentDate, createdAt when
        // positive, then date. Each is in seconds and is multiplied by 1000 for milliseconds, so
        // an expenseDate of 1000000000 becomes 1000000000000 before it is formatted as dd MMM
        // yyyy.
        if (transaction.getExpenseDate() != null) {
            mBinding.tvDate.setText(Utils.getStdFormattedDate(transaction.getExpenseDate() * 1000, "dd MMM yyyy"));
        } else if (StringUtils.isValidString(transaction.getPaymentDate())) {
            mBinding.tvDate.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(transaction.getPaymentDate()) * 1000, "dd MMM yyyy"));
        } else if (transaction.getCreatedAt() != null && transaction.getCreatedAt() > 0) {
            mBinding.tvDate.setText(Utils.getStdFormattedDate(transaction.getCreatedAt() * 1000, "dd MMM yyyy"));
        } else if (StringUtils.isValidString(transaction.getDate())) {
            mBinding.tvDate.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(transaction.getDate()) * 1000, "dd MMM yyyy"));
        } else {
            // With no usable date in any field, "--" is shown.
            mBinding.tvDate.setText("--");
        }
        // A non-empty note is wrapped in double quotes; a null or empty note shows "--".
        mBinding.tvNote.setText(transaction.getDescription() != null && !transaction.getDescription().isEmpty() ? "\"" + transaction.getDescription() + "\"" : "--");
        mBinding.btnDelete.setText(transaction.getTransactionParentType() != null ? getString(R.string.delete_label_transaction_details, "Expense") : getString(R.string.delete));
        mBinding.btnEdit.setText(transaction.getTransactionParentType() != null ? getString(R.string.edit_label_transaction_details, "Expense") : getString(R.string.edit));
        mBinding.btnEdit.setOnClickListener(view12 -> {
            dismiss();
            // "Fuel Expense", compared ignoring case, reopens through getExpenses with the id
            // turned into a string. Every other type goes to editExpense with false.
            if (StringUtils.compareCaseInsensitive(transaction.getDisplayName(), "Fuel Expense")) {
                parentActivity.getExpenses(transaction.getId() + "", false);
            } else {
                parentActivity.editExpense(transaction, false);
            }
        });
        mBinding.btnDelete.setOnClickListener(view12 -> {
            dismiss();
            // Delete reuses editExpense, with true as the second argument.
            parentActivity.editExpense(transaction, true);
        });
        // The payment-data row appears only for a valid string. Its label becomes the
        // cheque-number text only for the Cheque mode, ignoring case, and otherwise keeps the
        // layout's default.
        if (StringUtils.isValidString(transaction.getPaymentData())) {
            mBinding.layoutPaymentData.setVisibility(View.VISIBLE);
            mBinding.tvPaymentData.setText(transaction.getPaymentData());
            if (StringUtils.compareCaseInsensitive(transaction.getPaymentMode(), "Cheque")) {
                mBinding.tvPaymentDataLabel.setText(R.string.cheque_number);
            }
        } else {
            mBinding.layoutPaymentData.setVisibility(View.GONE);
        }
        // The caller's flag is applied first, and a payment-link status below can override it.
        ViewUtils.setVisibility(mBinding.btnDelete, editDeleteEnabled);
        ViewUtils.setVisibility(mBinding.btnEdit, editDeleteEnabled);
        // Any payment-link status hides both buttons, then shows delete again only when the status
        // is ACTIVE in any case, even if the caller disabled editing. For example "active" shows
        // delete only, while "PAID" shows neither button.
        if (transaction.getPaymentLinkStatus() != null) {
            mBinding.btnDelete.setVisibility(View.GONE);
            mBinding.btnEdit.setVisibility(View.GONE);
            ViewUtils.setVisibility(mBinding.btnDelete, StringUtils.compareCaseInsensitive(transaction.getPaymentLinkStatus(), "ACTIVE"));
        }
    }

    public void setTransaction(TripTransaction transaction) {
        this.transaction = transaction;
    }

    public void setEditDeleteEnabled(boolean enabled) {
        this.editDeleteEnabled = enabled;
    }

    /**
     * Receives the edit and delete actions, so it must be set before either button is tapped.
     */
    public void setParentActivity(JourneyDetailsActivity parentActivity) {
        this.parentActivity = parentActivity;
    }
}
