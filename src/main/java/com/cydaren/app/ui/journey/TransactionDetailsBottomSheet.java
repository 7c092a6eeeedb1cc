/*
 * Shows one trip transaction in a bottom sheet: type-based title and labels, amount, date, note
 * and payment data. It also has edit and delete buttons that hand control back to the host
 * activity. onViewCreated first works out a display word for the transaction type, then fills the
 * templated strings with it. Edit and delete both dismiss the sheet and call goToEditTransaction,
 * differing only in the delete flag. Button visibility is decided by rules applied in order:
 * settlement and broker flag, then payment link status, then the non-vendor expense case, with
 * each later rule overriding the earlier ones.
 */
package com.cydaren.app.ui.journey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetTransactionDetailsTripDetailsBinding;

import java.util.Locale;

/**
 * The transaction, party, vendor flag, load and parent activity live only in fields set through
 * the setters. They must be set on the instance before it is shown: onViewCreated dereferences
 * transaction and parentActivity directly. A sheet put back by Android after a recreate (the phone
 * turned) has none of them, and closes; the transaction's row opens it again.
 */
public class TransactionDetailsBottomSheet extends BaseBottomSheetDialogFragment {

    private JourneyDetailsActivity parentActivity;

    private BottomSheetTransactionDetailsTripDetailsBinding mBinding;

    private Load load;
    private TripTransaction transaction;
    /**
     * When true, edit and delete are hidden, though the non-vendor expense rule can show them
     * again.
     */
    private boolean isTripSettled = false;
    /**
     * Shown as the subtitle. It stays an empty string when the setter is not called.
     */
    private String partyName = "";

    /**
     * Picks the supplier or party title template, makes "expense" read as "Charge", and turns off
     * the expense override near the end of onViewCreated.
     */
    private boolean isVendor = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        mBinding.closeButton.setOnClickListener(v -> dismiss());

        // The parent type is preferred, with the transaction type as a fallback. The value is
        // lowercased with Locale.ROOT, so the result does not depend on the device locale, then
        // capitalized. For example, "CHARGES" becomes "Charge", and for a vendor "EXPENSE" also
        // becomes "Charge".
        String chargesGroupTransactionType = null;

        if (transaction.getTransactionParentType() != null) {
            chargesGroupTransactionType = Utils.capitalize(transaction.getTransactionParentType().toLowerCase(Locale.ROOT));
            if (chargesGroupTransactionType.equalsIgnoreCase("charges")) chargesGroupTransactionType = "Charge";
            if (isVendor && chargesGroupTransactionType.equalsIgnoreCase("expense"))
                chargesGroupTransactionType = "Charge";
        } else {
            if (transaction.getTransactionType() == null) {
                // On this path every template is skipped, because each one is gated on a non-null
                // parent type. Here the word only feeds the expense checks.
                chargesGroupTransactionType = null;
            } else {
                chargesGroupTransactionType = Utils.capitalize(
                        transaction.getTransactionType().toLowerCase(Locale.ROOT));
                if (chargesGroupTransactionType.equalsIgnoreCase("charges")) chargesGroupTransactionType =
                        "Charge";
                if (isVendor && chargesGroupTransactionType.equalsIgnoreCase("expense"))
                    chargesGroupTransactionType = "Charge";
            }

        }


        int titleTemplateResource;
        titleTemplateResource = (isVendor) ? R.string.supplier_transaction_details_title :
                R.string.party_transaction_details_title;

        mBinding.tvTitle.setText((transaction.getTransactionParentType() != null) ?
                getString(titleTemplateResource, chargesGroupTransactionType) :
                getString(R.string.amount_details));

        mBinding.tvSubtitle.setVisibility(View.VISIBLE);

        // Must follow the setVisibility(VISIBLE) call above. A non-vendor expense gets a fixed
        // title and no subtitle.
        if(!isVendor && StringUtils.compareCaseInsensitive(chargesGroupTransactionType, "expense")) {
            mBinding.tvTitle.setText(R.string.expense_details);
            mBinding.tvSubtitle.setVisibility(View.GONE);
        }

        mBinding.tvSubtitle.setText(partyName);
        mBinding.tvChargeTypeLabel.setText(transaction.getTransactionParentType() != null ?
                getString(R.string.transaction_type_template, chargesGroupTransactionType) :
                getString(R.string.chanrge_type));

        mBinding.tvAmountLabel.setText(transaction.getTransactionParentType() != null ?
                getString(R.string.transaction_amount_template, chargesGroupTransactionType) :
                getString(R.string.charge_amount));

        mBinding.tvDateLabel.setText(transaction.getTransactionParentType() != null ?
                getString(R.string.transaction_date_template, chargesGroupTransactionType) :
                getString(R.string.charge_date));

        // Falls back to the raw transaction type when there is no display name.
        mBinding.tvChargeType.setText(transaction.getDisplayName() == null ?
                transaction.getTransactionType() : transaction.getDisplayName());

        Utils.setAbsolutePrice(mBinding.tvAmount, transaction.getAmount(), getContext());

        // Dates are tried in this order: expense date, payment date string, created-at, then date
        // string. The first one present wins. Each is in seconds and multiplied by 1000 to get
        // milliseconds, so 1,700,000,000 becomes 1,700,000,000,000.
        if (transaction.getExpenseDate() != null) {
            mBinding.tvDate.setText(Utils.getStdFormattedDate(transaction.getExpenseDate() * 1000,
                    "dd MMM yyyy"));
        } else if(StringUtils.isValidString(transaction.getPaymentDate())){
            mBinding.tvDate.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(transaction.getPaymentDate()) * 1000,
                    "dd MMM yyyy"));
        } else if(transaction.getCreatedAt()!= null){
            mBinding.tvDate.setText(Utils.getStdFormattedDate(transaction.getCreatedAt() * 1000,
                    "dd MMM yyyy"));
        } else if(StringUtils.isValidString(transaction.getDate())){
            mBinding.tvDate.setText(Utils.getStdFormattedDate(Utils.convertStingToLong(transaction.getDate()) * 1000,
                    "dd MMM yyyy"));
        } else {
            mBinding.tvDate.setText("--");
        }

        // A null or empty description shows "--". Otherwise the text is wrapped in double quotes.
        mBinding.tvNote.setText((transaction.getDescription() == null || transaction.getDescription().isEmpty()) ? "--" :
                "\"" + transaction.getDescription() + "\"");

        mBinding.btnDelete.setText(transaction.getTransactionParentType() != null ?
                getString(R.string.delete_label_transaction_details, chargesGroupTransactionType) :
                getString(R.string.delete));

        mBinding.btnEdit.setText(transaction.getTransactionParentType() != null ?
                getString(R.string.edit_label_transaction_details, chargesGroupTransactionType) :
                getString(R.string.edit));

        // Dismisses before handing off. Delete below makes the same call with the delete flag set
        // to true.
        mBinding.btnEdit.setOnClickListener(v -> {
            dismiss();
            parentActivity.goToEditTransaction(transaction, isVendor, false, load);
        });

        mBinding.btnDelete.setOnClickListener(v -> {
            dismiss();
            parentActivity.goToEditTransaction(transaction, isVendor, true, load);
        });

        if(StringUtils.isValidString(transaction.getPaymentData())){
            mBinding.layoutPaymentData.setVisibility(View.VISIBLE);
            mBinding.tvPaymentData.setText(transaction.getPaymentData());

            // Only cheque payments relabel the payment data. Other modes keep the layout's own
            // label.
            if(StringUtils.compareCaseInsensitive(transaction.getPaymentMode(), "Cheque")){
                mBinding.tvPaymentDataLabel.setText(R.string.cheque_number);
            }
        } else {
            mBinding.layoutPaymentData.setVisibility(View.GONE);
        }

        // A settled trip or a broker-enabled transaction hides both buttons.
        ViewUtils.setVisibility(mBinding.btnDelete, !isTripSettled && !transaction.isBrokerEnabled());
        ViewUtils.setVisibility(mBinding.btnEdit, !isTripSettled && !transaction.isBrokerEnabled());

        // Any payment link status overrides the rule above. Edit is always hidden, and delete
        // shows only when the status equals "ACTIVE" ignoring case, so "active" shows delete and
        // any other status shows neither button.
        if(transaction.getPaymentLinkStatus() != null){
            mBinding.btnDelete.setVisibility(View.GONE);
            mBinding.btnEdit.setVisibility(View.GONE);
            ViewUtils.setVisibility(mBinding.btnDelete, StringUtils.compareCaseInsensitive(transaction.getPaymentLinkStatus(), "ACTIVE"));
        }

        // Applied last: a non-vendor expense always shows both buttons, overriding the settlement,
        // broker and payment-link rules.
        if(!isVendor && StringUtils.compareCaseInsensitive(chargesGroupTransactionType, "expense")) {
            mBinding.btnDelete.setVisibility(View.VISIBLE);
            mBinding.btnEdit.setVisibility(View.VISIBLE);
        }

    }

    public void setIsVendor(boolean isVendor) {
        this.isVendor = isVendor;
    }

    public void setLoad(Load load) {
        this.load = load;
    }

    public void setParentActivity(JourneyDetailsActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setTransaction(TripTransaction transaction) {
        this.transaction = transaction;
    }

    public void setTripSettled(boolean tripSettled) {
        isTripSettled = tripSettled;
    }
}
