/*
 * Shows a wallet passbook as a RecyclerView that mixes header rows and transaction rows, chosen
 * for each item by WalletTransaction.isHeader. setData copies the given list and setWallet stores
 * the Wallet the header reads; each refreshes the whole list. The header shows the balance, an
 * optional HTML recharge note and a report button that sends position -3 to the listener.
 * Transaction rows show a debit or credit amount, a status label and entity names that expand in
 * place when tapped. A tap on a clickable row leads to gotoTransactionDetails, which picks a
 * details screen from the entity type and starts it for a result on the hosting BaseActivity.
 */
package com.cydaren.app.adapters.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.EntityDetails;
import com.cydaren.app.datamodels.WalletTransaction;
import com.cydaren.app.datamodels.reponse.Wallet;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.fragments.wallets.FragmentWalletEntityDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewWalletTransactionHistoryBinding;
import in.cydaren.app.databinding.DataViewWalletTransactionHistoryHeaderBinding;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class WalletTransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setData is called.
     */
    ArrayList<WalletTransaction> transactions = new ArrayList<>();

 /**
  * context must be a BaseActivity, because the constructor casts it and the detail screens and
  * entity picker are started through that activity.
  */
 Context context;
    ListItemSelection selectionListener;
    Wallet wallet;
    Calendar today, yesterday;
    /**
     * Defaults to "Wallet" and is then replaced from the shared preference "wallet_terminology";
     * the header prefixes it to " Balance", giving for example "Wallet Balance".
     */
    String terminology = "Wallet";
    /**
     * A scratch buffer shared by all binds; it is reset to "" before each numbered list is built.
     */
    String entityNamesText;

    BaseActivity activity;
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewWalletTransactionHistoryBinding binding;

        public SimpleViewHolder(DataViewWalletTransactionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewWalletTransactionHistoryHeaderBinding binding;

        public HeaderHolder(DataViewWalletTransactionHistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public WalletTransactionHistoryAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        // This cast throws ClassCastException if the context is not a BaseActivity.
        this.activity = (BaseActivity) context;
        this.selectionListener = selectionListener;
        today = Calendar.getInstance();
        terminology = SharedPrefUtils.getInstance(this.context).getValue("wallet_terminology", "Wallet");

        yesterday = Calendar.getInstance();
        // Calendar is lenient by default, so on the 1st the day becomes 0 and rolls back to the
        // last day of the previous month, for example March 1 to February 28 or 29.
        yesterday.set(Calendar.DAY_OF_MONTH, yesterday.get(Calendar.DAY_OF_MONTH) - 1);

    }

    /**
     * 0 means header and 1 means transaction row; onCreateViewHolder and onBindViewHolder rely on
     * the same two numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (transactions.get(position).isHeader())
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatching on the holder's own view type keeps the cast matched to the holder that
        // onCreateViewHolder created for it.
        if (holder.getItemViewType() == 0) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindRowLayout((SimpleViewHolder) holder, position);
        }


    }

    private void bindHeaderLayout(HeaderHolder headerHolder, final int position) {

        if (transactions.size() > 0)
            headerHolder.binding.titleHeading.setVisibility(View.VISIBLE);
        else
            headerHolder.binding.titleHeading.setVisibility(View.GONE);
        headerHolder.binding.walletBalanceLable.setText(terminology + " Balance");

        // The note is hidden first so a recycled header does not keep an old note when the wallet
        // is missing, reload is off or the note is blank.
        headerHolder.binding.walletRechargeNoteTv.setVisibility(View.GONE);
        if (wallet != null && wallet.isReloadWalletBalance() &&
                wallet.getWalletRechargeNote() != null &&
                wallet.getWalletRechargeNote().trim().length() > 0) {
            headerHolder.binding.walletRechargeNoteTv.setVisibility(View.VISIBLE);
            // The trimmed note is parsed as HTML, so tags such as bold render as formatting rather
            // than as text.
            headerHolder.binding.walletRechargeNoteTv.setText(Html.fromHtml(wallet.getWalletRechargeNote().trim()));

        }

        headerHolder.binding.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -3 tells the listener that the report button was pressed
                selectionListener.selectedPosition(-3, null);
            }
        });

        // The balance comes from the header item's transaction amount, not from the Wallet object.
        Utils.setPriceWithSpace(headerHolder.binding.walletBalanceTv, transactions.get(position).getTransactionAmount(), context);

    }

    private void bindRowLayout(SimpleViewHolder simpleViewHolder, final int position) {

        // The unused amount view is made INVISIBLE rather than GONE, so it keeps its space in the
        // row.
        if (transactions.get(position).isDebit()) {
            simpleViewHolder.binding.debitAmount.setVisibility(View.VISIBLE);
            simpleViewHolder.binding.creditAmount.setVisibility(View.INVISIBLE);
            Utils.setPriceMinus(simpleViewHolder.binding.debitAmount, transactions.get(position).getTransactionAmount(), context);

        } else {
            simpleViewHolder.binding.debitAmount.setVisibility(View.INVISIBLE);
            simpleViewHolder.binding.creditAmount.setVisibility(View.VISIBLE);

            Utils.setPrice(simpleViewHolder.binding.creditAmount, transactions.get(position).getTransactionAmount(), context);
        }


        // Maps the same case-insensitive status values to the same texts and colours as the entity
        // details rows.
        simpleViewHolder.binding.doneIv.setImageResource(Utils.getPaymentIcon(transactions.get(position).getTransactionStatus()));

        if (transactions.get(position).getTransactionStatus() != null) {
            simpleViewHolder.binding.transactionStatusLayout.setVisibility(View.VISIBLE);
            if (transactions.get(position).getTransactionStatus().equalsIgnoreCase("Pending_At_Broker")) {
                simpleViewHolder.binding.tvTypeLabel.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                simpleViewHolder.binding.tvTypeLabel.setText(context.getResources().getString(R.string.payment_pending));
            } else if (transactions.get(position).getTransactionStatus().equalsIgnoreCase("Pending")) {
                simpleViewHolder.binding.tvTypeLabel.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                simpleViewHolder.binding.tvTypeLabel.setText(context.getResources().getString(R.string.transfer_status_pending));
            } else if (transactions.get(position).getTransactionStatus().equalsIgnoreCase("Success")) {
                simpleViewHolder.binding.transactionStatusLayout.setVisibility(View.GONE);
            } else if (transactions.get(position).getTransactionStatus().equalsIgnoreCase("Failed")) {
                simpleViewHolder.binding.tvTypeLabel.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                simpleViewHolder.binding.tvTypeLabel.setText(context.getResources().getString(R.string.transfer_status_failed));
            } else if (transactions.get(position).getTransactionStatus().equalsIgnoreCase("Refund_Initiated")) {
                simpleViewHolder.binding.tvTypeLabel.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                simpleViewHolder.binding.tvTypeLabel.setText(context.getResources().getString(R.string.refund_status_pending));
            } else if (transactions.get(position).getTransactionStatus().equalsIgnoreCase("Refunded")) {
                simpleViewHolder.binding.tvTypeLabel.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
                simpleViewHolder.binding.tvTypeLabel.setText(context.getResources().getString(R.string.refund_status_successful));
            } else
                simpleViewHolder.binding.transactionStatusLayout.setVisibility(View.GONE);

        } else {
            simpleViewHolder.binding.transactionStatusLayout.setVisibility(View.GONE);

        }

        // Tapping sets the expand flag on the model and rebinds only this row. Because the flag
        // lives on the WalletTransaction, it survives recycling, and no code in this adapter sets
        // it back to false.
        simpleViewHolder.binding.entityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transactions.get(position).setEntityNameExpend(true);
                notifyItemChanged(position);
            }
        });

        // The entity area shows only when the first entity has a name; the four visibility resets
        // below clear any state left by a recycled row before the branch picks one.
        if (transactions.get(position).getEntityDetails() != null &&
                transactions.get(position).getEntityDetails().size() > 0 &&
                transactions.get(position).getEntityDetails().get(0).getEntityName() != null) {
            simpleViewHolder.binding.entityLayout.setVisibility(View.VISIBLE);
            simpleViewHolder.binding.expendIv.setVisibility(View.GONE);
            simpleViewHolder.binding.entityNameTv.setVisibility(View.VISIBLE);
            simpleViewHolder.binding.expendEntityNameTv.setVisibility(View.GONE);
            // One entity shows its plain name. Several entities show either a collapsed first name
            // with a count or, once expanded, a numbered list of all names.
            if (transactions.get(position).getEntityDetails().size() == 1) {

                simpleViewHolder.binding.entityNameTv.setText(transactions.get(position).getEntityDetails().get(0).getEntityName());
            } else {
                if (transactions.get(position).isEntityNameExpend()) {
                    simpleViewHolder.binding.expendEntityNameTv.setVisibility(View.VISIBLE);
                    simpleViewHolder.binding.entityNameTv.setVisibility(View.GONE);

                    // Build a numbered list of all entity names
                    entityNamesText = "";
                    // Example: entities A, B and C give "1. A\n2. B\n3. C", one name per line.
                    for (int j = 0; j < transactions.get(position).getEntityDetails().size(); j++) {
                        if (j == 0) {
                            entityNamesText = "1. " + transactions.get(position).getEntityDetails().get(j).getEntityName();
                        } else {
                            entityNamesText = entityNamesText + "\n" + (j + 1) + ". " + transactions.get(position).getEntityDetails().get(j).getEntityName();
                        }

                    }
                    simpleViewHolder.binding.expendEntityNameTv.setText(entityNamesText);
                } else {
                    simpleViewHolder.binding.expendIv.setVisibility(View.VISIBLE);
                    // Example: with 3 entities named A, B and C this shows "A" followed by a bold
                    // "+ 2 more", and the expand icon is made visible.
                    simpleViewHolder.binding.entityNameTv.setText(Html.fromHtml(transactions.get(position).getEntityDetails().get(0).getEntityName() + "  <b> + " + (transactions.get(position).getEntityDetails().size() - 1) + " more</b>"));
                }

            }
        } else {
            simpleViewHolder.binding.entityLayout.setVisibility(View.GONE);
        }

        simpleViewHolder.binding.nameTv.setText(transactions.get(position).getTransactionDescription());
        // createdAt is shown as the model gives it, without any date conversion.
        simpleViewHolder.binding.dateTv.setText(transactions.get(position).getCreatedAt());

        // Only clickable rows get a listener; other rows have the listener removed and are
        // disabled, so a recycled row cannot keep an earlier row's tap action.
        if (transactions.get(position).isClickable()) {
            simpleViewHolder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap does nothing unless the row is still clickable and its first entity
                    // has both a type and a transaction id.
                    if (transactions.get(position).isClickable() && transactions.get(position).getEntityDetails() != null &&
                            transactions.get(position).getEntityDetails().size() > 0 &&
                            transactions.get(position).getEntityDetails().get(0).getEntityType() != null &&
                            transactions.get(position).getEntityDetails().get(0).getEntityTransactionId() != null) {
                        // One entity opens its details at once. With several, the entity list is
                        // shown in FragmentWalletEntityDetails first, and the index the user picks
                        // there chooses the entity.
                        if (transactions.get(position).getEntityDetails().size() == 1) {
                            final EntityDetails entityDetails = transactions.get(position).getEntityDetails().get(0);
                            gotoTransactionDetails(entityDetails, transactions.get(position).getTransactionAmount());
                        } else {
                            // Several entities: let the user pick one first
                            FragmentWalletEntityDetails fragmentWalletEntityDetails = new FragmentWalletEntityDetails(transactions.get(position).getEntityDetails(), new ListItemSelection() {
                                @Override
                                public void selectedPosition(int positions, View view) {

                                    // positions is an index into the same entity list that was
                                    // handed to the fragment.
                                    final EntityDetails entityDetails = transactions.get(position).getEntityDetails().get(positions);
                                    gotoTransactionDetails(entityDetails, transactions.get(position).getTransactionAmount());

                                }
                            });
                            // The picker is shown on the hosting activity's fragment manager,
                            // which is why the adapter keeps the BaseActivity.
                            fragmentWalletEntityDetails.show(activity.getSupportFragmentManager(), fragmentWalletEntityDetails.getTag());


                        }
                    }


                }
            });
            simpleViewHolder.binding.detailsView.setEnabled(true);
        } else {
            simpleViewHolder.binding.detailsView.setOnClickListener(null);
            simpleViewHolder.binding.detailsView.setEnabled(false);
        }

    }

    /**
     * Logs an analytics event, then opens the details screen that matches the entity type,
     * comparing types without regard to case. Any type not listed starts nothing.
     */
    final void gotoTransactionDetails(EntityDetails entityDetails, String amount) {

        // Tracking is wrapped so that any exception from building the JSON or sending the event is
        // dropped and navigation still goes ahead.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("entry_display_name", entityDetails.getEntityName());
            jsonObject.put("entry_amount", amount);


            Utils.trackEvent(context, "Wallet Passbook Entry clicked", jsonObject);
        } catch (Exception ex) {
        }

        // These party-like types all open ActivityTransactionDetails with an entity type, an
        // entity id and a transaction id.
        if (entityDetails.getEntityType().equalsIgnoreCase("vendor") || entityDetails.getEntityType().equalsIgnoreCase("driver") ||
                entityDetails.getEntityType().equalsIgnoreCase("wallet") ||
                entityDetails.getEntityType().equalsIgnoreCase("supplier") || entityDetails.getEntityType().equalsIgnoreCase("shop") ||
                entityDetails.getEntityType().equalsIgnoreCase("khata_shop") || entityDetails.getEntityType().equalsIgnoreCase("customer")) {

            Bundle bundle = new Bundle();
            // "supplier" is sent as "vendor"; other types are lowercased and lose "khata_", so
            // "KHATA_SHOP" becomes "shop" and "Driver" becomes "driver".
            if (entityDetails.getEntityType().equalsIgnoreCase("supplier"))
                bundle.putString("entityType", "vendor");
            else
                bundle.putString("entityType", entityDetails.getEntityType().toLowerCase().replace("khata_", ""));

            bundle.putString("entityId", entityDetails.getEntityId());
            bundle.putString("transactionId", entityDetails.getEntityTransactionId());
            Intent intent = new Intent(context, ActivityTransactionDetails.class);
            intent.putExtras(bundle);
            // All three detail screens are started with the same request code, 9.
            activity.startActivityForResult(intent, 9);
        } else if (entityDetails.getEntityType().equalsIgnoreCase("fastag")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOnline", true);
            bundle.putString("entityType", entityDetails.getEntityType());
            bundle.putString("transactionId", entityDetails.getEntityTransactionId());
            bundle.putString("orderId", entityDetails.getEntityTransactionId());
            Intent intent = new Intent(context, ActivityFastagTransactionDetails.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 9);
        } else if (entityDetails.getEntityType().equalsIgnoreCase("FUEL_RECHARGE")) {
            Bundle bundle = new Bundle();
            // Concatenating with "" makes sure a String is stored under transactionId.
            bundle.putString("transactionId", "" + entityDetails.getEntityTransactionId());
            bundle.putBoolean("isFromOnline", true);
            Intent intent = new Intent(context, ActivityFuelCardTransactionDetails.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 9);

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the header layout and any other type inflates the transaction row
        // layout, each without attaching to the parent.
        if (viewType == 0)
            return new HeaderHolder(DataViewWalletTransactionHistoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new SimpleViewHolder(DataViewWalletTransactionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    /**
     * The list is copied, so later adds or removes in the caller's list do not reach the adapter
     * until setData is called again. The copy is shallow, so the WalletTransaction objects, and
     * the expand flags set on them, are shared with the caller.
     */
    public void setData(ArrayList<WalletTransaction> transactions) {
        this.transactions = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }

    /**
     * The whole list is refreshed because only the header reads the wallet, and its position is
     * not tracked here.
     */
    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
        notifyDataSetChanged();
    }
}
