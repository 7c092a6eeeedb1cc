/*
 * Shows a vehicle's FASTag details and its recharge transactions in one RecyclerView list. Rows
 * flagged as headers get a summary card built from the shared VehicleFatagInfo: bank logo, phone,
 * status, balance and messages. All other rows get a transaction card whose label, colour and icon
 * come from the payment, recharge and refund statuses. setData must run before the first bind,
 * because the header binding reads vehicleFatagInfo without a null check. Clicks go back to the
 * hosting activity: the balance button goes through the ListItemSelection callback, and a
 * transaction row opens its details screen.
 */
package com.cydaren.app.adapters.fastag;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.VehicleFatagInfo;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewVehiceFastagHistoryBinding;
import in.cydaren.app.databinding.DataViewVehiceFastagHistoryHeaderBinding;

import java.util.ArrayList;

/**
 * Adapter with two row types, both stored in one transactions list; each Transaction's isHeader
 * flag picks the layout.
 */
public class FasTagVehicleTransactionHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Starts empty so getItemCount is zero until setData is called; it is replaced by setData, not
   * modified.
   */
  ArrayList<Transaction> transactions = new ArrayList<>();
   Context context;
    ListItemSelection selection;
    /**
     * Same object as context, cast once so the dialer and startActivityForResult calls can reach
     * activity methods.
     */
    ActivityVehicleFasTagHistory activity;
    /**
     * May be null; each use checks it before reading server-provided message overrides.
     */
    Config config;
    /**
     * Summary data for the header row; it is only set by setData, so a header bound before then
     * fails on the first field read.
     */
    private VehicleFatagInfo vehicleFatagInfo;



    /**
     * The context must be an ActivityVehicleFasTagHistory, or the cast below throws
     * ClassCastException during construction.
     */
    public FasTagVehicleTransactionHistory(Context context, ListItemSelection selection, Config config) {

        this.context = context;
        this.selection = selection;
        this.activity = (ActivityVehicleFasTagHistory) context;
        this.config = config;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        DataViewVehiceFastagHistoryHeaderBinding binding;

        public HeaderHolder(DataViewVehiceFastagHistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        DataViewVehiceFastagHistoryBinding binding;

        public SimpleViewHolder(DataViewVehiceFastagHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    // 1 = header row, 2 = transaction row
    @Override
    public int getItemViewType(int position) {
        // Header rows live in the same list as transactions, so positions index one list with no
        // offset.
        if (transactions.get(position).isHeader()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the holder's stored view type rather than recomputing it, so the cast always
        // matches the holder that onCreateViewHolder built.
        int viewType = holder.getItemViewType();

        if (viewType == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindTransactionLayout((SimpleViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 inflates the summary card; any other value falls to the transaction card,
        // mirroring getItemViewType.
        if (viewType == 1) {
            return new HeaderHolder(DataViewVehiceFastagHistoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new SimpleViewHolder(DataViewVehiceFastagHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public void setData(ArrayList<Transaction> transactions, VehicleFatagInfo vehicleFatagInfo) {

        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setData is called again.
        this.transactions = new ArrayList<>(transactions);
        this.vehicleFatagInfo = vehicleFatagInfo;

        // Any exception from the refresh is swallowed, so the new data is stored even if the list
        // does not redraw at once.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    private void bindHeaderLayout(FasTagVehicleTransactionHistory.HeaderHolder holder, final int position) {

        // The count includes the header row itself, so more than one item means at least one row
        // besides the header; otherwise the empty-state layout replaces the history section.
        if (transactions.size() > 1) {
            holder.binding.transactionHistoryLyt.setVisibility(View.VISIBLE);
            holder.binding.emptyLayout.setVisibility(View.GONE);
        } else {
            holder.binding.transactionHistoryLyt.setVisibility(View.GONE);
            holder.binding.emptyLayout.setVisibility(View.VISIBLE);
        }

        holder.binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openFreshChant(context);
            }
        });

        // A blank or whitespace-only URL counts as missing and hides the logo, so a recycled
        // holder never keeps an old image visible.
        if (vehicleFatagInfo.getBankIconUrl() != null && vehicleFatagInfo.getBankIconUrl().trim().length() > 0) {
            ImageUtils.setImage(context, vehicleFatagInfo.getBankIconUrl(), holder.binding.bankLogo, 100);
            holder.binding.bankLogo.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bankLogo.setVisibility(View.GONE);
        }

        if (vehicleFatagInfo.getBankPhoneNumber() != null && vehicleFatagInfo.getBankPhoneNumber().trim().length() > 0) {
            holder.binding.phoneNumberLayout.setVisibility(View.VISIBLE);
            holder.binding.phoneNumberTv.setText(vehicleFatagInfo.getBankPhoneNumber());

            holder.binding.phoneNumberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the number again at click time, so it dials whatever vehicleFatagInfo
                    // holds then, not the text shown at bind time.
                    activity.openDailer(context, vehicleFatagInfo.getBankPhoneNumber(), "vehicle_fasttag_details", "bank");
                }
            });

        } else {
            holder.binding.phoneNumberLayout.setVisibility(View.GONE);
        }

        // Both sections are hidden first because holders are recycled; each status branch below
        // turns on only what it needs. A status matching none of the branches leaves both hidden.
        holder.binding.balanceLayout.setVisibility(View.GONE);
        holder.binding.messageLayout.setVisibility(View.GONE);


        holder.binding.vehicleNumberTv.setText(Utils.getTruckString(vehicleFatagInfo.getVehicleNumber()));

        // getStatus must not be null. Comparisons ignore case, so "INACTIVE" and "inactive" take
        // the same branch.
        if (vehicleFatagInfo.getStatus().equalsIgnoreCase("inactive")) {
            holder.binding.statusIv.setBackgroundResource(R.drawable.circle_676b76);
            holder.binding.statusTv.setText("Inactive");
            holder.binding.messageLayout.setVisibility(View.VISIBLE);
            holder.binding.messageLayout.setBackgroundResource(R.drawable.rounded_fde2b8);
            holder.binding.messageTv.setText(Html.fromHtml("Your Fastag is <b>inactive</b>. Please contact the issuing Bank to activate it"));

            // A non-empty inactive message from the config replaces the built-in text, and
            // Html.fromHtml renders its markup.
            if(config != null && config.getFastag_config() != null && config.getFastag_config().getInactiveMessage() != null && config.getFastag_config().getInactiveMessage().length() > 0){
                holder.binding.messageTv.setText(Html.fromHtml(config.getFastag_config().getInactiveMessage()));
            }

        } else if (vehicleFatagInfo.getStatus().equalsIgnoreCase("Blacklisted") || vehicleFatagInfo.getStatus().equalsIgnoreCase("BLACKLIST")) {
            holder.binding.statusIv.setBackgroundResource(R.drawable.circle_e61b1b);
            holder.binding.statusTv.setText("Blacklisted");
            holder.binding.messageLayout.setVisibility(View.VISIBLE);
            holder.binding.messageLayout.setBackgroundResource(R.drawable.rounded_f8cece);
            holder.binding.messageTv.setText(Html.fromHtml("Your Fastag is <b>blacklisted</b>. Please contact the issuing Bank to activate it"));

            if(config != null && config.getFastag_config() != null && config.getFastag_config().getBlacklistedMessage() != null && config.getFastag_config().getBlacklistedMessage().length() > 0){
                holder.binding.messageTv.setText(Html.fromHtml(config.getFastag_config().getBlacklistedMessage()));
            }

        } else if (vehicleFatagInfo.getStatus().equalsIgnoreCase("active")) {

            holder.binding.attemptCountMessageTv.setVisibility(View.GONE);

            // The balance section appears only when the flag is set; when it is clear, the active
            // card shows just the status and any warning message.
            if (vehicleFatagInfo.isBalanceAvailable()) {

                // Both balance views are hidden first, and then exactly one is shown, chosen by
                // whether an amount exists.
                holder.binding.balanceNotFetchedTv.setVisibility(View.GONE);
                holder.binding.balanceAmountLayout.setVisibility(View.GONE);

                if(vehicleFatagInfo.getBalanceAmount() == null){
                    // The not-fetched text changes only when the config supplies one; otherwise
                    // the layout's existing text stays.
                    if(config != null && config.getFastag_config() != null && config.getFastag_config().getBalanceNullText() != null){
                        holder.binding.balanceNotFetchedTv.setText(config.getFastag_config().getBalanceNullText());
                    }
                    holder.binding.balanceNotFetchedTv.setVisibility(View.VISIBLE);
                }else{
                    holder.binding.balanceAmountLayout.setVisibility(View.VISIBLE);
                }

                // Runs even when the amount is null; that case is already covered because only
                // balanceNotFetchedTv is visible.
                Utils.setPrice(holder.binding.balanceTv, vehicleFatagInfo.getBalanceAmount(), context);
                // The fetch time is a string of seconds, scaled to milliseconds for formatting,
                // for example "60" becomes 60000.
                holder.binding.dateTv.setText("Last updated on " + Utils.getDateTimeList(Utils.convertStingToLong(vehicleFatagInfo.getBalanceFetchedAt()) * 1000L));
                holder.binding.balanceLayout.setVisibility(View.VISIBLE);
                // The button starts disabled and grey, and is enabled below only if attempts
                // remain.
                holder.binding.btnGetBalance.setEnabled(false);

                holder.binding.btnGetBalance.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_6d7278)));
                holder.binding.attemptCountMessageTv.setVisibility(View.GONE);
                // This text stays hidden unless a server attempts message exists, and that message
                // then overwrites it.
                holder.binding.attemptCountMessageTv.setText(vehicleFatagInfo.getBalanceRemainingAttempts() + "/" + vehicleFatagInfo.getBalanceMaxAttempts() + " Attempts Remaining");

                holder.binding.btnGetBalance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the bind-time adapter position to the hosting screen, which
                        // handles the balance request.
                        selection.selectedPosition(position, view);
                    }
                });


                // For example, 2 of 3 attempts left enables the button with the secondary tint; 0
                // of 3 leaves it disabled and grey and turns the count text red below.
                if (vehicleFatagInfo.getBalanceRemainingAttempts() > 0) {
                    holder.binding.btnGetBalance.setEnabled(true);
                    holder.binding.btnGetBalance.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorSecondary)));
                }

                holder.binding.getBalanceCountTv.setVisibility(View.VISIBLE);

                if (vehicleFatagInfo.getBalanceAttemptsMessage() != null && vehicleFatagInfo.getBalanceAttemptsMessage().trim().length() > 0) {
                    holder.binding.attemptCountMessageTv.setVisibility(View.VISIBLE);
                    holder.binding.attemptCountMessageTv.setText(vehicleFatagInfo.getBalanceAttemptsMessage());
                }

                if (vehicleFatagInfo.getBalanceRemainingAttempts() <= 0) {
                    holder.binding.getBalanceCountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                } else {
                    holder.binding.getBalanceCountTv.setTextColor(context.getResources().getColor(R.color.color_6d7278));
                }
                // States the per-recharge limit from getBalanceMaxAttempts, not the remaining
                // count.
                holder.binding.getBalanceCountTv.setText("You can check the Balance " + vehicleFatagInfo.getBalanceMaxAttempts() + " times per Recharge");
            }

            // A warning replaces the message area's text and background; it is checked only for
            // active tags.
            if (vehicleFatagInfo.getWarningMessage() != null && vehicleFatagInfo.getWarningMessage().trim().length() > 0) {
                holder.binding.messageLayout.setVisibility(View.VISIBLE);
                holder.binding.messageTv.setText(Html.fromHtml(vehicleFatagInfo.getWarningMessage()));
                holder.binding.messageLayout.setBackgroundResource(R.drawable.rounded_cadefc);
            }



        }
    }

    /**
     * Picks one label, colour and icon for a transaction. Later checks overwrite earlier ones, so
     * refund status wins over recharge status, which wins over payment status.
     */
    private void bindTransactionLayout(FasTagVehicleTransactionHistory.SimpleViewHolder holder, final int position) {

        // Reset for recycled holders; both views come back only when a UTR is present.
        holder.binding.dotView.setVisibility(View.GONE);
        holder.binding.utrNumber.setVisibility(View.GONE);

        Utils.setPrice(holder.binding.amountTv, transactions.get(position).getRechargeAmount(),context);
        // paymentTime is in seconds, scaled to milliseconds as in the header; a refund time may
        // replace it later.
        holder.binding.dateTv.setText(Utils.getTransactionDate(Utils.convertStingToLong(transactions.get(position).getPaymentTime()) * 1000L));

        if (transactions.get(position).getPaymentUTR() != null) {
            holder.binding.dotView.setVisibility(View.VISIBLE);
            holder.binding.utrNumber.setVisibility(View.VISIBLE);
            holder.binding.utrNumber.setText(transactions.get(position).getPaymentUTR());
        }

        // getPaymentStatus must not be null. A status other than PENDING, FAILED or SUCCESS uses
        // the pending look in the final else.
        if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("PENDING")) {

            holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
            holder.binding.nameTv.setText("Transfer Pending");
            holder.binding.profileIv.setImageResource(R.drawable.paymnet_pending);
        } else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("FAILED")) {

            holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
            holder.binding.nameTv.setText("Transfer Failed");
            holder.binding.profileIv.setImageResource(R.drawable.paymnet_failed);
        } else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("SUCCESS")) {

            holder.binding.amountTv.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
            holder.binding.nameTv.setText("Transfer Successful");
            holder.binding.profileIv.setImageResource(R.drawable.paymnet_success);

            // Recharge status is read only after a successful payment. For example, SUCCESS
            // payment with FAILED recharge shows "Recharge Failed" in red.
            if (transactions.get(position).getRechargeStatus() != null) {
                if (transactions.get(position).getRechargeStatus().equalsIgnoreCase("PENDING")) {

                    holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                    holder.binding.nameTv.setText("Recharge Pending");
                    holder.binding.profileIv.setImageResource(R.drawable.rechanrge_pending);
                } else if (transactions.get(position).getRechargeStatus().equalsIgnoreCase("FAILED")) {

                    holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                    holder.binding.nameTv.setText("Recharge Failed");
                    holder.binding.profileIv.setImageResource(R.drawable.paymnet_failed);
                } else if (transactions.get(position).getRechargeStatus().equalsIgnoreCase("SUCCESS")) {

                    holder.binding.amountTv.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                    holder.binding.nameTv.setText("Recharge Successful");
                    holder.binding.profileIv.setImageResource(R.drawable.paymnet_success);
                }
            }

            // Refund status is checked after the recharge status, so SUCCESS payment, SUCCESS
            // recharge and PENDING refund ends as "Refund Initiated".
            if (transactions.get(position).getRefundStatus() != null) {

                // The date switches to the refund time only when both refund status and refund
                // time are present.
                if (transactions.get(position).getRefundTime() != null) {
                    holder.binding.dateTv.setText(Utils.getTransactionDate(Utils.convertStingToLong(transactions.get(position).getRefundTime()) * 1000L));
                }

                // An unrecognised non-null refund status keeps the recharge or payment look set
                // above, though the date may already show the refund time.
                if (transactions.get(position).getRefundStatus().equalsIgnoreCase("PENDING")) {

                    holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                    holder.binding.nameTv.setText("Refund Initiated");
                    holder.binding.profileIv.setImageResource(R.drawable.refund_pending);
                } else if (transactions.get(position).getRefundStatus().equalsIgnoreCase("FAILED")) {

                    holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                    holder.binding.nameTv.setText("Refund Failed");
                    holder.binding.profileIv.setImageResource(R.drawable.paymnet_failed);
                } else if (transactions.get(position).getRefundStatus().equalsIgnoreCase("SUCCESS")) {

                    holder.binding.amountTv.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                    holder.binding.nameTv.setText("Refund Successful");
                    holder.binding.profileIv.setImageResource(R.drawable.refund_success_green);
                }
            }

        } else {

            holder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
            holder.binding.nameTv.setText("Transfer Pending");
            holder.binding.profileIv.setImageResource(R.drawable.paymnet_pending);
        }

        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The details screen receives the recharge id under the key orderId, read from the
                // list when clicked.
                bundle.putString("orderId", transactions.get(position).getRechargeId());
                Intent profileIntent = new Intent(context, ActivityFastagTransactionDetails.class);
                profileIntent.putExtras(bundle);
                // Request code 987 lets the activity tell this screen's result apart in its
                // activity-result callback.
                activity.startActivityForResult(profileIntent, 987);
            }
        });

    }

}
