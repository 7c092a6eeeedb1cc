/*
 * Renders the payment-options screen of the custom payment flow as a RecyclerView list, where each
 * PayMentMethodConfig row picks its layout from its type string. getItemViewType maps that string
 * to an ordinal of Utils.PAYMENT_METHOD_TYPES, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder sends the holder to one bind method per type. The wallet row works out how
 * much of totalAmount the wallet balance covers and writes remaingAmount and walletCoversTotal.
 * The remaining-amount, net banking, card and UPI rows read those values, so they show whatever
 * the most recent wallet bind left there. Taps are passed to the hosting ActivityCustomPGFlow,
 * whose isWalletSelected flag carries the wallet choice across rebinds.
 */
package com.cydaren.app.adapters.pg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.driver.bulk_paymnet.DriverListCustomPGAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.ConvenienceFeeConfig;
import com.cydaren.app.datamodels.PayMentMethodConfig;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.LineItemSelectInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewCustomPgDriverListBinding;
import in.cydaren.app.databinding.DataViewDummyBinding;
import in.cydaren.app.databinding.DataViewPaymentConfigPaymentMethodsBinding;
import in.cydaren.app.databinding.DataViewPaymentConfigPrefPaymentMethodsBinding;
import in.cydaren.app.databinding.DataViewPaymentConfigRemainingAmountBinding;
import in.cydaren.app.databinding.DataViewPaymentConfigWalletBinding;
import in.cydaren.app.databinding.DataViewPaymentConfigWalletCreateBinding;
import in.cydaren.app.databinding.DataViewPaymentConfigWalletUpiBinding;
import in.cydaren.app.databinding.DataViewPaymentMethodUpiConfigBinding;

import java.util.ArrayList;

public class CashFreePaymentMethodsConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ActivityCustomPGFlow activity;
    ListItemSelection listItemSelection;
    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until setData supplies rows.
     */
    ArrayList<PayMentMethodConfig> payMentMethodConfigs = new ArrayList<>();
    /**
     * Kept as a string and parsed with Utils.convertStingToDouble each time a comparison or
     * subtraction is needed.
     */
    String totalAmount;
    /**
     * Amount still due after the wallet share. It starts equal to totalAmount and is rewritten on
     * every wallet-row bind; the remaining-amount row displays it.
     */
    public String remaingAmount;
    /**
     * Wallet PaymentMethod whose selected amount was set on the last bind while the wallet was
     * ticked; null while it is unticked.
     */
    public PaymentMethod selctedWallet;
    Config config;
    ConvenienceFeeConfig convenienceFeeConfig;

    /**
     * One flag for the whole adapter, so every driver-list row expands or collapses together; row
     * taps and line-item selections flip it.
     */
    boolean driverListExpanded = false;
    /**
     * True only when the wallet is ticked and its balance is at least totalAmount; the net
     * banking, card, preferred and UPI rows then draw at half alpha.
     */
    boolean walletCoversTotal = false;

    /**
     * Default label, replaced in the constructor by the shared-preference value under
     * "wallet_terminology", which itself falls back to "Wallet".
     */
    String walletTerminology = "Wallet";

    public CashFreePaymentMethodsConfigAdapter(Context context, String totalAmount, Config config) {
        this.context = context;
        // The context must be an ActivityCustomPGFlow, otherwise this cast throws
        // ClassCastException; every tap callback goes through this reference.
        this.activity = (ActivityCustomPGFlow) context;
        this.listItemSelection = listItemSelection;
        this.config = config;
        this.totalAmount = totalAmount;
        this.walletTerminology = SharedPrefUtils.getInstance(context).getValue("wallet_terminology", "Wallet");
        // Copying dereferences totalAmount, so it must not be null; until the wallet row is bound,
        // the amount due equals the full total.
        remaingAmount = new String(totalAmount);

    }

    @Override
    public int getItemCount() {
        return payMentMethodConfigs.size();
    }

    @Override
    public int getItemViewType(int position){
        if (Utils.PAYMENT_METHOD_TYPES.WALLET.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.WALLET.ordinal();


        if (Utils.PAYMENT_METHOD_TYPES.WALLET_CREATE.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.WALLET_CREATE.ordinal();

        if (Utils.PAYMENT_METHOD_TYPES.NET_BANK.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.NET_BANK.ordinal();

        if (Utils.PAYMENT_METHOD_TYPES.PREFERRED.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.PREFERRED.ordinal();


        if (Utils.PAYMENT_METHOD_TYPES.CARD.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.CARD.ordinal();


        if (Utils.PAYMENT_METHOD_TYPES.UPI.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.UPI.ordinal();

        if (Utils.PAYMENT_METHOD_TYPES.REMAINING_AMOUNT.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.REMAINING_AMOUNT.ordinal();

        if (Utils.PAYMENT_METHOD_TYPES.DRIVER_LIST.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.DRIVER_LIST.ordinal();

        if (Utils.PAYMENT_METHOD_TYPES.UPI_PAYMENT.equalsName(payMentMethodConfigs.get(position).getType()))
            return Utils.PAYMENT_METHOD_TYPES.UPI_PAYMENT.ordinal();

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.WALLET.ordinal()) {
            bindWalletLayout((WalletHolder) holder, position);
        }

        // A WALLET holder matches none of the branches in this chain, so only bindWalletLayout
        // runs for it.
        if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.UPI_PAYMENT.ordinal()) {
            bindWalletUpiLayout((WalletUpiHolder) holder, position);
        }
        else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.WALLET_CREATE.ordinal()) {
            bindWalletCreateLayout((WalletCreateHolder) holder, position);
        } else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.NET_BANK.ordinal()) {
            bindNetBankLayout((PaymentMethodHolder) holder, position);
        } else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.CARD.ordinal()) {
            bindUpiCardLayout((PrefPaymentMethodHolder) holder, position);
        } else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.PREFERRED.ordinal()) {
            bindPrefLayout((PrefPaymentMethodHolder) holder, position);
        } else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.REMAINING_AMOUNT.ordinal()) {
            bindRemainingLayout((RemainingAmountHolder) holder, position);
        } else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.DRIVER_LIST.ordinal()) {
            bindDriverListLayout((DriverListHolder) holder, position);
        } else if (holder.getItemViewType() == Utils.PAYMENT_METHOD_TYPES.UPI.ordinal()) {
            bindUpiLayout((UpiMethodHolder) holder, position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Utils.PAYMENT_METHOD_TYPES.WALLET.ordinal()) {
            return new WalletHolder(DataViewPaymentConfigWalletBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (viewType == Utils.PAYMENT_METHOD_TYPES.UPI_PAYMENT.ordinal()) {
            return new WalletUpiHolder(DataViewPaymentConfigWalletUpiBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (viewType == Utils.PAYMENT_METHOD_TYPES.WALLET_CREATE.ordinal()) {
            return new WalletCreateHolder(DataViewPaymentConfigWalletCreateBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (viewType == Utils.PAYMENT_METHOD_TYPES.REMAINING_AMOUNT.ordinal()) {
            return new RemainingAmountHolder(DataViewPaymentConfigRemainingAmountBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }
        if (viewType == Utils.PAYMENT_METHOD_TYPES.NET_BANK.ordinal()) {
            return new PaymentMethodHolder(DataViewPaymentConfigPaymentMethodsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }
        if (viewType == Utils.PAYMENT_METHOD_TYPES.CARD.ordinal()) {
            return new PrefPaymentMethodHolder(DataViewPaymentConfigPrefPaymentMethodsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }
        if (viewType == Utils.PAYMENT_METHOD_TYPES.PREFERRED.ordinal()) {
            return new PrefPaymentMethodHolder(DataViewPaymentConfigPrefPaymentMethodsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (viewType == Utils.PAYMENT_METHOD_TYPES.DRIVER_LIST.ordinal()) {
            return new DriverListHolder(DataViewCustomPgDriverListBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (viewType == Utils.PAYMENT_METHOD_TYPES.UPI.ordinal()) {
            return new UpiMethodHolder(DataViewPaymentMethodUpiConfigBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        return new DummyHolder(DataViewDummyBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Copies the incoming list, so later adds or removes on the caller's list don't change the
     * rows, though the config objects themselves are shared. A null fee config hides the net
     * banking fee text. notifyDataSetChanged then rebinds every row.
     */
    public void setData(ArrayList<PayMentMethodConfig> payMentMethodConfigs, ConvenienceFeeConfig convenienceFeeConfig) {
        this.payMentMethodConfigs = new ArrayList<>(payMentMethodConfigs);
        this.convenienceFeeConfig = convenienceFeeConfig;
        notifyDataSetChanged();
    }

    private void bindNetBankLayout(PaymentMethodHolder holder, int position) {
        // Half alpha signals that the wallet already pays the whole amount; 1f is set explicitly
        // because recycled holders keep their previous alpha.
        if (walletCoversTotal) {
            holder.binding.parentLayout.setAlpha(0.5f);
        } else {
            holder.binding.parentLayout.setAlpha(1f);
        }
        if (payMentMethodConfigs.get(position).isShowMore()) {
            holder.binding.buttonMore.setVisibility(View.VISIBLE);
        } else {
            holder.binding.buttonMore.setVisibility(View.GONE);
        }
        holder.binding.convenienceFeeTv.setVisibility(View.GONE);
        holder.binding.titleTv.setText("Netbanking");

        // The fee marketing text is rendered as HTML and shown only when a fee config was supplied
        // through setData.
        if(convenienceFeeConfig != null){
            holder.binding.convenienceFeeTv.setVisibility(View.VISIBLE);
            holder.binding.convenienceFeeTv.setText(Html.fromHtml(convenienceFeeConfig.getNet_banking().
                    getMarketing_message()));
        } else{
            holder.binding.convenienceFeeTv.setVisibility(View.GONE);
        }

        // The "more" button hands control to the activity's net banking selection rather than
        // expanding anything here.
        holder.binding.buttonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectNetBanking();
            }
        });

        // A fresh four-column grid adapter over this row's bank methods is attached on every bind.
        BaseUtitlity.setGridLayoutManager(holder.binding.recyclerView, 4, new NetBankingPaymentMethodAdapter(context, payMentMethodConfigs.get(position).getBankPaymentMethods()));
    }

    private void bindPrefLayout(PrefPaymentMethodHolder holder, int position) {
        if (walletCoversTotal) {
            holder.binding.parentLayout.setAlpha(0.5f);
        } else {
            holder.binding.parentLayout.setAlpha(1f);
        }
        // The convenience fee config is passed down so each preferred method can show its own fee.
        BaseUtitlity.setVerticalLayoutManager(context, holder.binding.recyclerView, new PrefPaymentMethodAdapter(context, payMentMethodConfigs.get(position).getPreferPaymentMethods(), convenienceFeeConfig));
    }

    private void bindRemainingLayout(RemainingAmountHolder holder, int position) {
        // The card appears only while something remains to pay. For example, after a wallet that
        // covers the total sets remaingAmount to "0", this row hides.
        if (Utils.convertStingToDouble(remaingAmount) > 0) {
            holder.binding.cardView.setVisibility(View.VISIBLE);
            holder.binding.amountTv.setText(Utils.getPrice(remaingAmount, context));
        } else {
            holder.binding.cardView.setVisibility(View.GONE);
        }
    }

    private void bindUpiCardLayout(PrefPaymentMethodHolder holder, int position) {
        if (walletCoversTotal) {
            holder.binding.parentLayout.setAlpha(0.5f);
        } else {
            holder.binding.parentLayout.setAlpha(1f);
        }
        holder.binding.titleTv.setText("Cards");
        // Card methods are listed vertically through their own nested adapter, rebuilt on each
        // bind.
        BaseUtitlity.setVerticalLayoutManager(context, holder.binding.recyclerView, new UpiCardPaymentMethodAdapter(context, payMentMethodConfigs.get(position).getUpiCardPaymentMethods()));
    }

    private void bindUpiLayout(UpiMethodHolder holder, int position) {
        if (walletCoversTotal) {
            holder.binding.parentLayout.setAlpha(0.5f);
        } else {
            holder.binding.parentLayout.setAlpha(1f);
        }

        // With two or more UPI/card methods, "more" selects the one at index 1. With fewer, the
        // button is hidden and has no listener.
        if (payMentMethodConfigs.get(position).getUpiCardPaymentMethods().size() > 1) {
            holder.binding.buttonMore.setVisibility(View.VISIBLE);

            holder.binding.buttonMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paymentMethodSelection(payMentMethodConfigs.get(position).getUpiCardPaymentMethods().get(1));
                }
            });
        } else {
            holder.binding.buttonMore.setVisibility(View.GONE);
        }

        // A tap on the list selects the method at index 0, so this row's method list must be
        // non-empty when tapped or get(0) throws IndexOutOfBoundsException.
        holder.binding.recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.paymentMethodSelection(payMentMethodConfigs.get(position).getUpiCardPaymentMethods().get(0));
            }
        });
    }

    private void bindWalletCreateLayout(WalletCreateHolder holder, int position) {
        // The name is rendered as HTML only when present; when it is null, the message view keeps
        // whatever text it already had.
        if (payMentMethodConfigs.get(position).getName() != null)
            holder.binding.messageTv.setText(Html.fromHtml(payMentMethodConfigs.get(position).getName()));

        holder.binding.activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wallet activation is done entirely by the activity.
                activity.createWallet();
            }
        });

    }


    /**
     * Splits totalAmount between the wallet and other modes. With total "500" and balance "200",
     * the wallet's selected amount becomes "200" and remaingAmount becomes "300.0", the text of a
     * double. With balance "800", the selected amount is "500", remaingAmount is "0" and
     * walletCoversTotal is true. When the wallet is unticked, remaingAmount is the total
     * re-rendered as a double, such as "500.0".
     */
    private void bindWalletLayout(WalletHolder holder, int position) {
        holder.binding.messageTv.setText("Tick check box to use Wallet Balance");
        // Reset before recomputing, so unticking the wallet un-dims the other rows on the next
        // full rebind.
        walletCoversTotal = false;
        holder.binding.balanceTv.setTextColor(context.getResources().getColor(R.color.firefly));
        if (activity.isWalletSelected) {
            // The selected amount is stored on the PaymentMethod object held inside the config
            // list, so it stays on that object after the bind.
            selctedWallet = payMentMethodConfigs.get(position).getPaymentMethod();
            if (Utils.convertStingToDouble(selctedWallet.getBalance()) >= Utils.convertStingToDouble(totalAmount)) {
                selctedWallet.setSelectedAmount(totalAmount);
                remaingAmount = "0";
                walletCoversTotal = true;
                holder.binding.messageTv.setText("Untick check box to use other payment modes");
            } else {
                selctedWallet.setSelectedAmount(selctedWallet.getBalance());
                remaingAmount = "" + (Utils.convertStingToDouble(totalAmount) - Utils.convertStingToDouble(selctedWallet.getBalance()));
                holder.binding.messageTv.setText("Untick check box to use other payment modes");
            }
            holder.binding.checkBoxIv.setVisibility(View.VISIBLE);
            holder.binding.checkBoxIv.setImageResource(R.drawable.group_9987);
        } else {
            selctedWallet=null;
            remaingAmount = "" + (Utils.convertStingToDouble(totalAmount));
            holder.binding.checkBoxIv.setVisibility(View.VISIBLE);
            holder.binding.checkBoxIv.setImageResource(R.drawable.rounded_whire_d1d1d1_2dp);
        }
        // The tap toggles activity.isWalletSelected. Unticking disables the pay button. Ticking
        // needs a positive balance and enables the pay button only when the balance covers
        // totalAmount, since otherwise another mode must pay the rest. With a zero balance the tap
        // does nothing. notifyDataSetChanged rebinds all rows so the split and the dimming are
        // recomputed.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isWalletSelected) {
                    activity.isWalletSelected = false;
                    activity.setPayButton(false);
                    notifyDataSetChanged();
                } else {
                    if (Utils.convertStingToDouble(payMentMethodConfigs.get(position).getPaymentMethod().getBalance()) > 0) {
                        activity.isWalletSelected = true;
                        if (Utils.convertStingToDouble(payMentMethodConfigs.get(position).getPaymentMethod().getBalance()) >= Utils.convertStingToDouble(totalAmount)) {
                            activity.setPayButton(true);
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });

        // Alpha is reset because holders are recycled. A balance of zero or less turns the balance
        // red, dims the row and overrides the earlier message with an add-money prompt.
        holder.binding.parentLayout.setAlpha(1f);
        if (Utils.convertStingToDouble(payMentMethodConfigs.get(position).getPaymentMethod().getBalance()) <= 0) {
            holder.binding.balanceTv.setTextColor(context.getResources().getColor(R.color.red_A700));
            holder.binding.parentLayout.setAlpha(.5f);
            holder.binding.messageTv.setText("Add Money to " + walletTerminology + " to use " + walletTerminology + " Balance");
        }
        // The balance label uses the terminology read from shared preferences in the constructor.
        holder.binding.balanceTv.setText(walletTerminology +" Balance : " + Utils.getPrice(payMentMethodConfigs.get(position).getPaymentMethod().getBalance(), context));
    }

    private void bindWalletUpiLayout(WalletUpiHolder holder, int position) {
        holder.binding.balanceTv.setText(walletTerminology +" Balance : " + Utils.getPrice(payMentMethodConfigs.get(position).getPaymentMethod().getBalance(), context));
        // The message, call-to-action text and icon come from the config's UPI payout block only
        // when both the config and that block are present; the image loads only if its URL is not
        // blank.
        if (this.config != null && this.config.getWallet_UPI_payout_pgc() != null) {
            holder.binding.messageTv.setText(this.config.getWallet_UPI_payout_pgc().getMain_text());
            holder.binding.changeTv.setText(this.config.getWallet_UPI_payout_pgc().getCta_text());
            if (this.config.getWallet_UPI_payout_pgc().getImage() != null && this.config.getWallet_UPI_payout_pgc().getImage().trim().length() > 0) {
                ImageUtils.setImage(context, this.config.getWallet_UPI_payout_pgc().getImage(), holder.binding.iconIv, 100);
            }
        }
        // The tap builds an Intent with the extra "upiChange" set to true, then finishes the host
        // activity.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putBoolean("upiChange",true);
                Intent intent = new Intent();
                intent.putExtras(extras);
                activity.finish();
            }
        });
    }



    /**
     * Holder for the wallet row; its pay-using label is filled from the config's wallet
     * terminology when SharedPrefUtils.getConfig hands the config to the callback.
     */
    public static class WalletHolder extends RecyclerView.ViewHolder {
        DataViewPaymentConfigWalletBinding binding;
        /**
         * Separate from the adapter's walletTerminology, which comes from shared preferences
         * rather than from the config.
         */
        private String walletTerminology;

        public WalletHolder(DataViewPaymentConfigWalletBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            SharedPrefUtils.getConfig(itemView.getRoot().getContext(),config ->  {
                walletTerminology = config.getWallet_terminology();
                itemView.payUsingWalletLabel.setText(itemView.getRoot().getContext().getString(R.string.pay_using_wallet,walletTerminology));
            });
        }
    }

    /**
     * Holder for the wallet-to-UPI row, filled by bindWalletUpiLayout.
     */
    public static class WalletUpiHolder extends RecyclerView.ViewHolder {
        DataViewPaymentConfigWalletUpiBinding binding;
        private String walletTerminology;

        public WalletUpiHolder(DataViewPaymentConfigWalletUpiBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holder for the prompt that offers to activate a wallet.
     */
    public static class WalletCreateHolder extends RecyclerView.ViewHolder {
        DataViewPaymentConfigWalletCreateBinding binding;

        public WalletCreateHolder(DataViewPaymentConfigWalletCreateBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holder for the card showing the amount still due.
     */
    public static class RemainingAmountHolder extends RecyclerView.ViewHolder {
        DataViewPaymentConfigRemainingAmountBinding binding;

        public RemainingAmountHolder(DataViewPaymentConfigRemainingAmountBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holder for the net banking row with its bank grid and "more" button.
     */
    public static class PaymentMethodHolder extends RecyclerView.ViewHolder {
        DataViewPaymentConfigPaymentMethodsBinding binding;

        public PaymentMethodHolder(DataViewPaymentConfigPaymentMethodsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Shared holder for both the card and the preferred-method rows.
     */
    public static class PrefPaymentMethodHolder extends RecyclerView.ViewHolder {
        DataViewPaymentConfigPrefPaymentMethodsBinding binding;

        public PrefPaymentMethodHolder(DataViewPaymentConfigPrefPaymentMethodsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holder for the driver-list row, which swaps between a summary line and a full list.
     */
    public static class DriverListHolder extends RecyclerView.ViewHolder {
        DataViewCustomPgDriverListBinding binding;

        public DriverListHolder(DataViewCustomPgDriverListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holder for the UPI row with its "more" button.
     */
    public static class UpiMethodHolder extends RecyclerView.ViewHolder {
        DataViewPaymentMethodUpiConfigBinding binding;

        public UpiMethodHolder(DataViewPaymentMethodUpiConfigBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Placeholder for rows whose type matched no known payment method type, so the list still has
     * one holder per row.
     */
    public static class DummyHolder extends RecyclerView.ViewHolder {
        DataViewDummyBinding binding;

        public DummyHolder(DataViewDummyBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Toggles between a collapsed summary and the full driver list using the adapter-wide
     * driverListExpanded flag.
     */
    private void bindDriverListLayout(DriverListHolder holder, int position) {
        // Expanded: the summary is hidden and a vertical list of this row's drivers is shown
        // through DriverListCustomPGAdapter.
        if (driverListExpanded) {
            holder.binding.recyclerView.setVisibility(View.VISIBLE);
            BaseUtitlity.setVerticalLayoutManager(context, holder.binding.recyclerView, new DriverListCustomPGAdapter(context, payMentMethodConfigs.get(position).getPaymentMethod().getDriverArrayList(), new LineItemSelectInterface() {
                @Override
                public void tripLineItem(TripLineItem createTripEntry) {
                    // Selecting any driver line item collapses the list again and rebinds only
                    // this row.
                    driverListExpanded = false;
                    // Uses the position captured when the row was bound, so it refers to this row
                    // as it was placed at bind time.
                    notifyItemChanged(position);
                }
            }));
            holder.binding.parentLayout.setVisibility(View.GONE);
        } else {
            holder.binding.recyclerView.setVisibility(View.GONE);
            holder.binding.parentLayout.setVisibility(View.VISIBLE);
            // The summary counts drivers beyond the first two. With 5 drivers it shows "and 3
            // others"; with 2 or fewer, the count text is hidden.
            if (payMentMethodConfigs.get(position).getPaymentMethod().getDriverArrayList().size() > 2) {
                holder.binding.countTv.setVisibility(View.VISIBLE);
                holder.binding.countTv.setText(Html.fromHtml("and <b><font color='#0b1323'>" + (payMentMethodConfigs.get(position).getPaymentMethod().getDriverArrayList().size() - 2) + " others</font></b>"));
            } else {
                holder.binding.countTv.setVisibility(View.GONE);
            }

            // The summary line shows the payment method's own name.
            holder.binding.nameTv.setText(payMentMethodConfigs.get(position).getPaymentMethod().getName());


            // A tap on the summary sets the shared flag and rebinds this row in its expanded form.
            holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    driverListExpanded = true;
                    notifyItemChanged(position);
                }
            });
        }
    }
}
