/*
 * Fills one transaction row with its date, label and amount, and wires its tap targets to open the
 * transaction's details in JourneyDetailsActivity. The activity and Load are supplied once through
 * inflate and stay fixed for the holder's life, while bind runs again for each transaction shown
 * in the row. The label starts as the display name. Advance and payment entries can swap it for
 * the payment mode, and then broker or payment-link state can change it again.
 */
package com.cydaren.app.ui.journey.rcv.loads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemLoadTransactionBinding;

public class LoadTransactionVH extends RecyclerView.ViewHolder {
    private final ItemLoadTransactionBinding mBinding;

    private final JourneyDetailsActivity parentActivity;
    private final Load trip;

    private LoadTransactionVH(@NonNull ItemLoadTransactionBinding mBinding, JourneyDetailsActivity parentActivity, Load trip) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        this.parentActivity = parentActivity;
        this.trip = trip;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    /**
     * The row is inflated without attaching it to the parent (false), because RecyclerView
     * attaches rows itself. Every click lambda this holder later sets opens details against the
     * Load passed here.
     */
    public static LoadTransactionVH inflate(ViewGroup parent, JourneyDetailsActivity activity, Load trip) {
        return new LoadTransactionVH(
                ItemLoadTransactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                activity, trip);
    }

    /**
     * isAbsoluteValue picks Utils.setAbsolutePrice instead of Utils.setPrice for the amount. Each
     * view this method may change is set on every call, because a recycled row still shows the
     * previous transaction's state.
     */
    public void bind(final TripTransaction mytransaction, boolean isAbsoluteValue) {
        // Date fallback order: payment date string, then expense date, then creation time, then
        // the plain date string; if none is set the date is cleared.
        if (StringUtils.isValidString(mytransaction.getPaymentDate())) {
            mBinding.tvDate.setText(DateUtils.convertEpochStringToDate(mytransaction.getPaymentDate(), "dd MMM"));
        } else if (mytransaction.getExpenseDate() != null && mytransaction.getExpenseDate() > 0) {
            // Expense date and creation time are epoch seconds scaled to milliseconds, so 120
            // becomes 120000 before being formatted as day and short month. A null or non-positive
            // value falls through to the next source.
            mBinding.tvDate.setText(Utils.getStdFormattedDate(mytransaction.getExpenseDate() * 1000L, "dd MMM"));
        } else if (mytransaction.getCreatedAt() != null && mytransaction.getCreatedAt() > 0) {
            mBinding.tvDate.setText(Utils.getStdFormattedDate(mytransaction.getCreatedAt() * 1000L, "dd MMM"));
        } else {
            if (StringUtils.isValidString(mytransaction.getDate())) {
                mBinding.tvDate.setText(DateUtils.convertEpochStringToDate(mytransaction.getDate(), "dd MMM"));
            } else {
                mBinding.tvDate.setText("");
            }
        }

        // The strike line and amount colour are reset first, because only the payment-link
        // branches below set them otherwise.
        mBinding.cancelLine.setVisibility(View.GONE);
        mBinding.tvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue_grey));
        mBinding.tvTransactionLabel.setText(Utils.capitalize(mytransaction.getDisplayName()));
        // Advance and payment entries show the payment mode when one is present. The comparison
        // ignores case, so "advance" matches as well.
        if ((StringUtils.compareCaseInsensitive(mytransaction.getTransactionParentType(), "ADVANCE") ||
                StringUtils.compareCaseInsensitive(mytransaction.getTransactionParentType(), "PAYMENT")) && mytransaction.getPaymentMode() != null) {
            mBinding.tvTransactionLabel.setText(Utils.capitalize(mytransaction.getPaymentMode()));
        }

        // If broker customer, then don't show payment link
        if (mytransaction.isBrokerEnabled()) {
            mBinding.ivMore.setVisibility(View.INVISIBLE);
            mBinding.btnMore.setOnClickListener(null);
            mBinding.ivPaymentDone.setVisibility(View.VISIBLE);
            // Broker rows go back to the display name even when the payment mode was swapped in
            // above.
            mBinding.tvTransactionLabel.setText(Utils.capitalize(mytransaction.getDisplayName()));
        } else if (StringUtils.isValidString(mytransaction.getCustomerPaymentId())) {
            // With a payment id but no link status, the more icon, click listener and paid tick
            // are cleared.
            mBinding.ivMore.setVisibility(View.INVISIBLE);
            mBinding.btnMore.setOnClickListener(null);
            mBinding.ivPaymentDone.setVisibility(View.GONE);
            // Once a link status exists, the amount is dimmed and the label shows the raw status
            // text. A status matching none of the cases below keeps just that, with no icon, tick,
            // strike line or details action.
            if (mytransaction.getPaymentLinkStatus() != null) {
                mBinding.tvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_676b75_56));
                mBinding.ivMore.setVisibility(View.INVISIBLE);
                mBinding.btnMore.setOnClickListener(null);
                mBinding.tvTransactionLabel.setText(mytransaction.getPaymentLinkStatus());
                if (mytransaction.getPaymentLinkStatus().equalsIgnoreCase("EXPIRED")) {
                    mBinding.cancelLine.setVisibility(View.VISIBLE);
                } else if (mytransaction.getPaymentLinkStatus().equalsIgnoreCase("CANCELLED")) {
                    mBinding.cancelLine.setVisibility(View.VISIBLE);
                } else if (mytransaction.getPaymentLinkStatus().equalsIgnoreCase("ACTIVE")) {
                    mBinding.ivMore.setVisibility(View.VISIBLE);
                    mBinding.btnMore.setOnClickListener(view -> parentActivity.showTransactionDetails(mytransaction, trip));
                } else if (mytransaction.getPaymentLinkStatus().equalsIgnoreCase("PAID")) {
                    // Only paid links show the tick together with the details action. The label
                    // returns to the display name while the amount stays dimmed.
                    mBinding.ivPaymentDone.setVisibility(View.VISIBLE);
                    mBinding.ivMore.setVisibility(View.VISIBLE);
                    mBinding.btnMore.setOnClickListener(view -> parentActivity.showTransactionDetails(mytransaction, trip));
                    mBinding.tvTransactionLabel.setText(Utils.capitalize(mytransaction.getDisplayName()));
                }
            }
        } else {
            // With neither broker nor payment id, the row always offers details and never shows
            // the paid tick.
            mBinding.ivMore.setVisibility(View.VISIBLE);
            mBinding.btnMore.setOnClickListener(view -> parentActivity.showTransactionDetails(mytransaction, trip));
            mBinding.ivPaymentDone.setVisibility(View.GONE);
        }

        if (isAbsoluteValue) {
            Utils.setAbsolutePrice(mBinding.tvAmount, mytransaction.getAmount(), getContext());
        } else {
            Utils.setPrice(mBinding.tvAmount, mytransaction.getAmount(), getContext());
        }
        // The whole row opens details only while the Load's status matches PAYMENT_RECEIVED.
        // Otherwise the listener is cleared, so a recycled row cannot keep a stale one.
        if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getTripStatus()))
            mBinding.getRoot().setOnClickListener(view -> parentActivity.showTransactionDetails(mytransaction, trip));
        else
            mBinding.getRoot().setOnClickListener(null);
    }
}
