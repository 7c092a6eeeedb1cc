/*
 * Feeds a RecyclerView that mixes header entries and transaction rows from one list, choosing the
 * layout for each position from Transaction.isHeader(). The header shows payout and recharge
 * shortcuts. Flags in the Config passed at construction decide which shortcuts appear, and each
 * one opens a screen through the hosting BaseActivity. Each transaction row takes its icon, amount
 * colour and sign from the entity type, shows a status badge from the payment status, and on tap
 * opens a details screen for result with request code 9. setData replaces the whole list and
 * redraws, and TransactionHistoryBankIconAdapter fills each row's nested strip of payment-mode
 * icons.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.fastag.ActivityFasTagIntro;
import com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.activities.payouts.ActivitySelectCustomerToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorToPay;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewTransactionHistoryBinding;
import in.cydaren.app.databinding.TransactionHistoryHeaderBinding;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the list shows nothing until setData runs; setData swaps in a fresh copy
     * rather than changing this one.
     */
    ArrayList<Transaction> transactions = new ArrayList<>();
    ListItemSelection itemSelectionListener;
    Context context;
    /**
     * The same object as context, cast once in the constructor; the click handlers start
     * activities through it, so results for request code 9 come back to that activity.
     */
    BaseActivity activity;
    String query = "";
    /**
     * Read on every header bind, so it must not be null; its online-payment and fast-tag sections
     * decide which shortcut buttons appear.
     */
    Config config;

    public TransactionHistoryAdapter(Context context, ListItemSelection itemSelectionListener, Config config) {
        this.context = context;
        this.itemSelectionListener = itemSelectionListener;
        // Throws ClassCastException unless the context passed in is a BaseActivity, so the adapter
        // can only be built from such an activity.
        this.activity = (BaseActivity) context;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
         // Type 1 marks header entries and 2 marks every other entry; onCreateViewHolder and
         // onBindViewHolder rely on these two values to pick the layout and the holder cast.
         if (transactions.get(position).isHeader())
             return 1;
         return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast must agree with onCreateViewHolder: type 1 was inflated as a HeaderHolder and
        // any other type as a SimpleViewHolder.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindTransactionLayout((SimpleViewHolder) holder, position);
        }
    }


    private void bindHeaderLayout(HeaderHolder holder, int position) {

        // Every shortcut is hidden first because header views are recycled. A button becomes
        // visible again only when its config section exists and its show flag equals "1" ignoring
        // case; "0", null or a missing section all leave it hidden.
        holder.headerBinding.partyButton.setVisibility(View.GONE);
        holder.headerBinding.supplierButton.setVisibility(View.GONE);
        holder.headerBinding.driverButton.setVisibility(View.GONE);
        holder.headerBinding.shopButton.setVisibility(View.GONE);

        if (config.getOnline_payments_config()!=null && config.getOnline_payments_config().getPartyPaymentRequest()!=null && config.getOnline_payments_config().getPartyPaymentRequest().getShow()!=null && config.getOnline_payments_config().getPartyPaymentRequest().getShow().equalsIgnoreCase("1")){
            holder.headerBinding.partyButton.setVisibility(View.VISIBLE);
            // The label comes from the config's title text rather than from a string resource.
            holder.headerBinding.partyTitleTv.setText(config.getOnline_payments_config().getPartyPaymentRequest().getTitleText());
        }
        if (config.getOnline_payments_config()!=null && config.getOnline_payments_config().getSupplierPayout()!=null && config.getOnline_payments_config().getSupplierPayout().getShow()!=null && config.getOnline_payments_config().getSupplierPayout().getShow().equalsIgnoreCase("1")){
            holder.headerBinding.supplierButton.setVisibility(View.VISIBLE);
            holder.headerBinding.supplierTitleTv.setText(config.getOnline_payments_config().getSupplierPayout().getTitleText());
        }
        if (config.getOnline_payments_config()!=null && config.getOnline_payments_config().getDriverPayout()!=null && config.getOnline_payments_config().getDriverPayout().getShow()!=null && config.getOnline_payments_config().getDriverPayout().getShow().equalsIgnoreCase("1")){
            holder.headerBinding.driverButton.setVisibility(View.VISIBLE);
            holder.headerBinding.driverTitleTv.setText(config.getOnline_payments_config().getDriverPayout().getTitleText());
        }
        if (config.getOnline_payments_config()!=null && config.getOnline_payments_config().getShopPayout()!=null && config.getOnline_payments_config().getShopPayout().getShow()!=null && config.getOnline_payments_config().getShopPayout().getShow().equalsIgnoreCase("1")){
            holder.headerBinding.shopButton.setVisibility(View.VISIBLE);
            holder.headerBinding.shopTitleTv.setText(config.getOnline_payments_config().getShopPayout().getTitleText());
        }

        // The fast-tag shortcut uses its own config section but follows the same "1" rule, and is
        // also hidden first for recycled views.
        holder.headerBinding.fastTagButton.setVisibility(View.GONE);
        if (config.getFastag_config()!=null && config.getFastag_config().getShow()!=null && config.getFastag_config().getShow().equalsIgnoreCase("1")){
            holder.headerBinding.fastTagButton.setVisibility(View.VISIBLE);
        }

        // Listeners are attached on every bind, even to hidden buttons; a hidden button cannot be
        // tapped, so only visible shortcuts lead anywhere.
        holder.headerBinding.driverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(context, ActivityBulkPayoutDriverSelection.class));
            }
        });



        holder.headerBinding.supplierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(context, ActivitySelectVendorToPay.class));
            }
        });

        holder.headerBinding.shopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(context, ActivitySelectShopToPay.class));
            }
        });

        holder.headerBinding.partyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(context, ActivitySelectCustomerToPay.class));
            }
        });


        holder.headerBinding.fastTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved count of own trucks defaults to 0 when it was never stored. A count of
                // 3 opens vehicle selection for a recharge, while 0 opens the intro screen
                // instead.
                int count = SharedPrefUtils.getInstance(context).getValue("SELF_TRUCKS_COUNT", 0);
                if (count > 0) {
                    activity.startActivity(new Intent(context, ActivitySelectVehicleToFasTagReCharge.class));
                } else {
                    activity.startActivity(new Intent(context, ActivityFasTagIntro.class));
                }
            }
        });


        // More than one entry means the list holds something besides this header: a header plus
        // one transaction gives size 2 and shows the history section, while a header alone gives
        // size 1 and hides it.
        if (transactions.size()>1){
            holder.headerBinding.transactionHistoryLyt.setVisibility(View.VISIBLE);
        } else {
            holder.headerBinding.transactionHistoryLyt.setVisibility(View.GONE);
        }

        holder.headerBinding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openFreshChant(context);
            }
        });
    }


    /**
     * Fills one transaction row. The amount is first drawn with a plus sign, and the entity-type
     * branch may then redraw it. Entity types are compared ignoring case, so "driver" and "DRIVER"
     * take the same branch. Each view is set on every bind because recycled rows would otherwise
     * keep the previous transaction's values.
     */
    private void bindTransactionLayout(SimpleViewHolder holder, int position) {
        Utils.setPriceWithPlusSymbol(holder.itemBinding.amountTv, transactions.get(position).getAmount(), context);
        holder.itemBinding.nameTv.setText(transactions.get(position).getName());

        // The stored date is parsed as a number and multiplied by 1000 as a long, so it is treated
        // as seconds and passed on in milliseconds; for example, "12" becomes 12000.
        holder.itemBinding.dateTv.setText(Utils.getDateMonth(Utils.convertStingToLong(transactions.get(position).getDate()) * 1000L));
        holder.itemBinding.profileIv.setBackground(null);
        // The four types DRIVER, USER, SHOP and VENDOR switch to colour_ff3f3f and redraw the
        // amount with a leading minus; for example, amount "250" is passed on as "-250".
        if (transactions.get(position).getEntityType().equalsIgnoreCase("DRIVER")) {
            holder.itemBinding.profileIv.setImageResource(R.drawable.transction_driver);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
            Utils.setPriceWithPlusSymbol(holder.itemBinding.amountTv, "-"+transactions.get(position).getAmount(), context);
        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("USER")) {
            // Only the USER branch sets a background; it is cleared before the branches so a
            // recycled view does not keep this circle background for another type.
            holder.itemBinding.profileIv.setBackground(context.getDrawable(R.drawable.circle_d9efff));
            holder.itemBinding.profileIv.setImageResource(R.drawable.group_11988);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
            Utils.setPriceWithPlusSymbol(holder.itemBinding.amountTv, "-"+transactions.get(position).getAmount(), context);
        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("SHOP")) {
            holder.itemBinding.profileIv.setImageResource(R.drawable.transction_shop);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
            Utils.setPriceWithPlusSymbol(holder.itemBinding.amountTv, "-"+transactions.get(position).getAmount(), context);
        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("VENDOR")) {
            holder.itemBinding.profileIv.setImageResource(R.drawable.transction_supplier);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
            Utils.setPriceWithPlusSymbol(holder.itemBinding.amountTv, "-"+transactions.get(position).getAmount(), context);
        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("REFERRAL")) {
            // REFERRAL, like the final else, keeps the plus-signed amount drawn above and only
            // switches the colour to colour_24ad31.
            holder.itemBinding.profileIv.setImageResource(R.drawable.transction_party);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("fastag")) {
            // Fast-tag rows show the amount without a sign through Utils.setPrice and replace the
            // name with Utils.getTruckString of the stored name.
            holder.itemBinding.profileIv.setImageResource(R.drawable.group_8260);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
            Utils.setPrice(holder.itemBinding.amountTv, transactions.get(position).getAmount(), context);
            holder.itemBinding.nameTv.setText(Utils.getTruckString(transactions.get(position).getName()));
        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("FUEL_RECHARGE")) {
            holder.itemBinding.profileIv.setImageResource(R.drawable.transaction_fuel_card);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.c_1c6cf8));
            Utils.setPrice(holder.itemBinding.amountTv, transactions.get(position).getAmount(), context);
            // A name equal to "Market Truck" in any case is kept as it is; any other name,
            // including null, goes through getTruckString.
            if (transactions.get(position).getName() != null && transactions.get(position).getName().equalsIgnoreCase("Market Truck")) {
                holder.itemBinding.nameTv.setText(transactions.get(position).getName());
            } else {
                holder.itemBinding.nameTv.setText(Utils.getTruckString(transactions.get(position).getName()));
            }

        } else if (transactions.get(position).getEntityType().equalsIgnoreCase("wallet")) {
            // Wallet rows also show an unsigned amount, in colour_24ad31.
            holder.itemBinding.profileIv.setImageResource(R.drawable.group_11090);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
            Utils.setPrice(holder.itemBinding.amountTv, transactions.get(position).getAmount(), context);
        }else {
            holder.itemBinding.profileIv.setImageResource(R.drawable.transction_party);
            holder.itemBinding.amountTv.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
        }

        // A fresh listener is set on each bind. It reads the list again at tap time using the
        // position captured now, and the size check prevents an index past the end if the list has
        // shrunk since the bind.
        holder.itemBinding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (transactions.size() > position && transactions.get(position).getEntityType() != null) {
                    // These six types share one details screen that receives entityType, entityId
                    // and transactionId. Any type not named in these branches, such as REFERRAL,
                    // gives a tap that does nothing.
                    if (transactions.get(position).getEntityType().equalsIgnoreCase("vendor")
                            || transactions.get(position).getEntityType().equalsIgnoreCase("driver")
                            || transactions.get(position).getEntityType().equalsIgnoreCase("wallet")
                            || transactions.get(position).getEntityType().equalsIgnoreCase("user")
                            || transactions.get(position).getEntityType().equalsIgnoreCase("shop")
                            || transactions.get(position).getEntityType().equalsIgnoreCase("customer")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("entityType", transactions.get(position).getEntityType());
                        bundle.putString("entityId", transactions.get(position).getEntityId());
                        bundle.putString("transactionId", transactions.get(position).getTransactionId());
                        Intent intent = new Intent(context, ActivityTransactionDetails.class);
                        intent.putExtras(bundle);
                        // All three detail screens use the same request code 9, so the hosting
                        // activity cannot tell them apart by the code alone.
                        activity.startActivityForResult(intent, 9);
                    } else if (transactions.get(position).getEntityType().equalsIgnoreCase("fastag")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromOnline", true);
                        bundle.putString("entityType", transactions.get(position).getEntityType());
                        bundle.putString("transactionId", transactions.get(position).getTransactionId());
                        // The fast-tag screen receives the transaction id twice, once as
                        // transactionId and once as orderId.
                        bundle.putString("orderId", transactions.get(position).getTransactionId());
                        Intent intent = new Intent(context, ActivityFastagTransactionDetails.class);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 9);
                    }else if (transactions.get(position).getEntityType().equalsIgnoreCase("FUEL_RECHARGE")){
                        Bundle bundle = new Bundle();
                        // Appending "" turns a null id into the text "null" rather than a null
                        // extra.
                        bundle.putString("transactionId", transactions.get(position).getTransactionId() + "");
                        bundle.putBoolean("isFromOnline", true);
                        Intent intent = new Intent(context, ActivityFuelCardTransactionDetails.class);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 9);
                    }
                }
            }
        });

        // The badge is hidden first and shown only for a non-null status. Success and any
        // unrecognised status hide it again, so only the pending, failed and refund states display
        // text.
        holder.itemBinding.transactionStatusLayout.setVisibility(View.GONE);
        if (transactions.get(position).getPaymentStatus()!=null) {
            holder.itemBinding.transactionStatusLayout.setVisibility(View.VISIBLE);
            if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("Pending_At_Broker")) {
                holder.itemBinding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                holder.itemBinding.transactionStatusTv.setText(context.getResources().getString(R.string.payment_pending));
            } else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("Pending")) {
                holder.itemBinding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                holder.itemBinding.transactionStatusTv.setText(context.getResources().getString(R.string.transfer_status_pending));
            } else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("Success")) {
                holder.itemBinding.transactionStatusLayout.setVisibility(View.GONE);
            }  else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("Failed")) {
                holder.itemBinding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                holder.itemBinding.transactionStatusTv.setText(context.getResources().getString(R.string.transfer_status_failed));
            } else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("Refund_Initiated")) {
                holder.itemBinding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                holder.itemBinding.transactionStatusTv.setText(context.getResources().getString(R.string.refund_status_pending));
            } else if (transactions.get(position).getPaymentStatus().equalsIgnoreCase("Refunded")) {
                holder.itemBinding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
                holder.itemBinding.transactionStatusTv.setText(context.getResources().getString(R.string.refund_status_successful));
            } else {
                holder.itemBinding.transactionStatusLayout.setVisibility(View.GONE);
            }
        }

        // The tag is set both ways so a recycled row does not keep it from another transaction.
        if(transactions.get(position).isBulkPayment()){
            holder.itemBinding.bulkPaymentTv.setVisibility(View.VISIBLE);
        }else{
            holder.itemBinding.bulkPaymentTv.setVisibility(View.GONE);
        }

        // A new bank-icon adapter is built on every bind from this transaction's payment modes. A
        // null or empty list hides the nested list, so a recycled row shows none of the previous
        // row's icons.
        if (transactions.get(position).getPaymentModesUsed() != null && transactions.get(position).getPaymentModesUsed().size()>0){
            holder.itemBinding.recyclerView.setVisibility(View.VISIBLE);
            BaseUtitlity.setHorizontalLayoutManager(context, holder.itemBinding.recyclerView, new TransactionHistoryBankIconAdapter(context, transactions.get(position).getPaymentModesUsed()));
        }else{
            holder.itemBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches getItemViewType: 1 builds the header layout and any other value the transaction
        // row layout. Both inflate without attaching and leave that to the RecyclerView.
        if (viewType == 1){
            return new HeaderHolder(TransactionHistoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else {
            return new SimpleViewHolder(DataViewTransactionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public void setData(ArrayList<Transaction> arrayList) {
        // The incoming list is copied into a new ArrayList, so later adds or removes on the
        // caller's list change nothing here until setData is called again; a null argument throws.
        this.transactions = new ArrayList<>(arrayList);
        try {
            // Redraws everything, including the header's history section, whose visibility depends
            // on the total size.
            notifyDataSetChanged();
        }catch (Exception e){}
    }

    /**
     * Holder for a transaction row; it keeps the generated binding so binds reach the views
     * directly.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewTransactionHistoryBinding itemBinding;

        public SimpleViewHolder(@NonNull DataViewTransactionHistoryBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    /**
     * Holder for a header entry; it keeps the generated binding that bindHeaderLayout fills.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TransactionHistoryHeaderBinding headerBinding;
        public HeaderHolder(@NonNull TransactionHistoryHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }
    }
}
