/*
 * Renders one mixed list of payment options from a single PaymentMethod list: headers, add-UPI
 * rows, a driver list, a wallet row, card rows and plain method rows, with a layout picked from
 * each item's flags. The amount still to pay is shared state. Binding the wallet row recomputes it
 * from the wallet balance and the total. Card, UPI and plain rows read it to decide whether taps
 * go through and what the pay button says. Taps are reported to the ListItemSelection callback by
 * position, while wallet toggles and row expansion change flags and rebind instead.
 */
package com.cydaren.app.adapters.pg;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.driver.bulk_paymnet.DriverListCustomPGAdapter;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.LineItemSelectInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewAddNewApiBinding;
import in.cydaren.app.databinding.DataViewAddNewCcBinding;
import in.cydaren.app.databinding.DataViewCashFreePaymentMethodBinding;
import in.cydaren.app.databinding.DataViewCashFreePaymentMethodHeaderBinding;
import in.cydaren.app.databinding.DataViewCustomPgDriverListBinding;
import in.cydaren.app.databinding.DataViewPgWalletBinding;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class CashFreePaymnetMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts empty, so getItemCount returns 0 until setData swaps in a copy of the caller's list.
     */
    ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;

    /**
     * Index of the preferred row that currently shows its pay button. setData sets it, and so does
     * tapping a preferred row's expand button.
     */
    int expandedPosition;
    /**
     * Total payable kept as text and parsed with Utils.convertStingToDouble at each use.
     */
    String totalAmount;
    /**
     * Amount left after the wallet share, as text. It starts equal to the total and is rewritten
     * on every wallet bind, so with a total of "500" and a selected wallet balance of "200" it
     * becomes "300.0".
     */
    public String remaingAmount;
    /**
     * One flag shared by every driver-list row; true shows the nested driver list in place of the
     * summary.
     */
    boolean driverListExpanded = false;

    public CashFreePaymnetMethodsAdapter(Context context, ListItemSelection selectionListener, String totalPayableAmount) {
        this.context = context;
        this.selectionListener = selectionListener;
        totalAmount = totalPayableAmount;
        // Nothing is deducted until a wallet row is bound, so the remaining amount starts as the
        // full total.
        remaingAmount = new String(totalAmount);
    }

    /**
     * Wallet item currently ticked, set during bindWallet and cleared to null when the wallet row
     * binds unselected; its selected amount is the part paid from the wallet.
     */
    public PaymentMethod selctedWallet;

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * Checks run in priority order: header, add-UPI, driver list, code "wallet" (any case), card,
     * then plain. An item flagged as both header and wallet renders as a header. These numbers
     * must match the ones in onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (paymentMethods.get(position).isHeader()) {
            return 1;
        } else if (paymentMethods.get(position).isAddNewUPI()) {
            return 3;
        } else if (paymentMethods.get(position).isDriverList()) {
            return 4;
        } else if (paymentMethods.get(position).getCode() != null && paymentMethods.get(position).getCode().equalsIgnoreCase("wallet")) {
            return 5;
        } else if (paymentMethods.get(position).isCC()) {
            return 6;
        } else {
            return 2;
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder class that matches the same
     * view type number.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else if (holder.getItemViewType() == 3) {
            bindAddUpiLayout((AddNewUPIHolder) holder, position);
        } else if (holder.getItemViewType() == 4) {
            bindDriverListLayout((DriverListHolder) holder, position);
        } else if (holder.getItemViewType() == 5) {
            bindWallet((WalletHolder) holder, position);
        } else if (holder.getItemViewType() == 6) {
            bindAddCCLayout((AddNewCCHolder) holder, position);
        } else {
            bindTransactionLayout((SimpleViewHolder) holder, position);
        }
    }


    /**
     * View type 2 and any unrecognised number fall through to the plain payment-method layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new HeaderHolder(DataViewCashFreePaymentMethodHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 3) {
            return new AddNewUPIHolder(DataViewAddNewApiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 4) {
            return new DriverListHolder(DataViewCustomPgDriverListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 5) {
            return new WalletHolder(DataViewPgWalletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 6) {
            return new AddNewCCHolder(DataViewAddNewCcBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new SimpleViewHolder(DataViewCashFreePaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Reads getCreditCardDetails() to pick the debit or credit label. A card row with no details
     * shows the credit card label.
     */
    private void bindAddCCLayout(AddNewCCHolder holder, final int position) {

        // The tap is forwarded only while something remains to pay; once the wallet covers the
        // full total, the remaining amount is "0" and taps are ignored.
        holder.addNewCcBinding.expendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.convertStingToDouble(remaingAmount) > 0) {
                    selectionListener.selectedPosition(position, v);
                }
            }
        });


        if (paymentMethods.get(position).getCreditCardDetails() != null && paymentMethods.get(position).getCreditCardDetails().isDebitCard()) {
            holder.addNewCcBinding.nameTv.setText(context.getResources().getString(R.string.pay_using_debit_card));
        } else {
            holder.addNewCcBinding.nameTv.setText(context.getResources().getString(R.string.pay_using_credit_card));
        }

        // Cleared first so a recycled holder does not keep another row's message when this item
        // has none.
        holder.addNewCcBinding.messageTv.setText("");
        // Any exception is swallowed. If the GIF fails to load, the marketing-message step is
        // skipped and the message stays empty.
        try {
            holder.addNewCcBinding.newTag.setVisibility(View.VISIBLE);
            GifDrawable gifFromResource = new GifDrawable(context.getResources(), R.drawable.new_tag_gif);
            holder.addNewCcBinding.newTag.setImageDrawable(gifFromResource);

            if (paymentMethods.get(position).getCreditCardDetails() != null && paymentMethods.get(position).getCreditCardDetails().getMarketingMessage() != null) {
                // The marketing message is HTML and is rendered through Html.fromHtml.
                holder.addNewCcBinding.messageTv.setText(Html.fromHtml(paymentMethods.get(position).getCreditCardDetails().getMarketingMessage()));
            }
        } catch (Exception e) {
        }

    }


    private void bindAddUpiLayout(AddNewUPIHolder holder, final int position) {
        holder.addNewUpiBinding.nameTv.setText(paymentMethods.get(position).getName());

        // Uses the same gate as card rows: the tap only reaches the listener while the remaining
        // amount is above zero.
        holder.addNewUpiBinding.expendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.convertStingToDouble(remaingAmount) > 0) {
                    selectionListener.selectedPosition(position, v);
                }
            }
        });
    }

    /**
     * Recomputes selctedWallet and remaingAmount on every bind of the wallet row. With a total of
     * "500" and a balance of "800", the row shows "Pay … using Wallet", the selected amount is
     * "500" and the remainder is "0". With a balance of "200", the selected amount is "200", the
     * remainder is "300.0" and there is no pay button, so the rest is paid with another method.
     */
    private void bindWallet(WalletHolder holder, final int position) {


        // Hidden by default so a partial balance, or a recycled holder, never shows a stale wallet
        // pay button.
        holder.walletBinding.payButtonTv.setVisibility(View.GONE);


        if (paymentMethods.get(position).isSelected()) {
            selctedWallet = paymentMethods.get(position);
            double walletAmount = Utils.convertStingToDouble(paymentMethods.get(position).getBalance());
            if (walletAmount >= Utils.convertStingToDouble(totalAmount)) {
                holder.walletBinding.payButtonTv.setVisibility(View.VISIBLE);
                holder.walletBinding.payButtonTv.setText("Pay " + Utils.getPrice(totalAmount, this.context) + " using Wallet");
                selctedWallet.setSelectedAmount(totalAmount);
                holder.walletBinding.payButtonTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.selectedPosition(position, v);
                    }
                });

                // A zero remainder blocks taps on card, UPI and plain rows and keeps their pay
                // buttons hidden.
                remaingAmount = "" + 0;
            } else {
                selctedWallet.setSelectedAmount(paymentMethods.get(position).getBalance());
                // Stored as the text of a double, so 500 − 200 gives "300.0".
                remaingAmount = "" + (Utils.convertStingToDouble(totalAmount) - Utils.convertStingToDouble(paymentMethods.get(position).getBalance()));
            }
            holder.walletBinding.checkBoxIv.setVisibility(View.VISIBLE);
            holder.walletBinding.checkBoxIv.setImageResource(R.drawable.group_9987);
        } else {
            selctedWallet = null;
            // An unticked wallet restores the full total, for example "500" becomes "500.0".
            remaingAmount = "" + Utils.convertStingToDouble(totalAmount);
            holder.walletBinding.checkBoxIv.setVisibility(View.VISIBLE);
            holder.walletBinding.checkBoxIv.setImageResource(R.drawable.rounded_whire_d1d1d1_2dp);

        }


        // Toggles the wallet's selection and rebinds the whole list, so the wallet maths and every
        // other row's gating and pay text refresh together.
        holder.walletBinding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentMethods.get(position).isSelected()) {
                    paymentMethods.get(position).setSelected(false);
                    notifyDataSetChanged();
                } else {
                    paymentMethods.get(position).setSelected(true);
                    notifyDataSetChanged();
                }
            }
        });
        holder.walletBinding.balanceTv.setText(context.getResources().getString(R.string.wallet_balance) + " : " + Utils.getPrice(paymentMethods.get(position).getBalance(), context));
    }

    /**
     * While collapsed, the row shows a name and an "others" count, and a tap expands it. While
     * expanded, a new DriverListCustomPGAdapter is built on each bind, and picking any line item
     * collapses the list again. The picked item itself is not used here.
     */
    private void bindDriverListLayout(DriverListHolder holder, final int position) {
        if (driverListExpanded) {
            holder.driverListBinding.recyclerView.setVisibility(View.VISIBLE);
            BaseUtitlity.setVerticalLayoutManager(context, holder.driverListBinding.recyclerView, new DriverListCustomPGAdapter(context, paymentMethods.get(position).getDriverArrayList(), new LineItemSelectInterface() {
                @Override
                public void tripLineItem(TripLineItem tripLineItem) {
                    driverListExpanded = false;
                    notifyItemChanged(position);
                }
            }));
            holder.driverListBinding.parentLayout.setVisibility(View.GONE);
        } else {
            holder.driverListBinding.recyclerView.setVisibility(View.GONE);
            holder.driverListBinding.parentLayout.setVisibility(View.VISIBLE);

            // The count covers drivers beyond the first two: five drivers show "and 3 others", and
            // two or fewer hide the label.
            if (paymentMethods.get(position).getDriverArrayList().size() > 2) {
                holder.driverListBinding.countTv.setVisibility(View.VISIBLE);
                holder.driverListBinding.countTv.setText(Html.fromHtml("and <b><font color='#0b1323'>" + (paymentMethods.get(position).getDriverArrayList().size() - 2) + " others</font></b>"));
            } else {
                holder.driverListBinding.countTv.setVisibility(View.GONE);
            }

            holder.driverListBinding.nameTv.setText(paymentMethods.get(position).getName());

            holder.driverListBinding.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    driverListExpanded = true;
                    notifyItemChanged(position);
                }
            });
        }
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        holder.headerBinding.titleTv.setText(paymentMethods.get(position).getName());
    }


    /**
     * The pay button appears only on the row at expandedPosition, and only while the remaining
     * amount is above zero. Preferred rows show a checkbox instead of the expand arrow: ticked
     * when expanded, empty otherwise. Non-preferred rows show the arrow.
     */
    private void bindTransactionLayout(SimpleViewHolder holder, final int position) {
        // Reset first for recycled holders; only preferred rows turn the checkbox back on.
        holder.itemBinding.checkBoxIv.setVisibility(View.GONE);

        if (position == expandedPosition && Utils.convertStingToDouble(remaingAmount) > 0) {
            holder.itemBinding.payButton.setVisibility(View.VISIBLE);
            holder.itemBinding.expendIv.setVisibility(View.GONE);

            if (paymentMethods.get(position).isPreferrer()) {
                holder.itemBinding.checkBoxIv.setVisibility(View.VISIBLE);
                holder.itemBinding.checkBoxIv.setImageResource(R.drawable.group_9987);
            }

        } else {
            holder.itemBinding.payButton.setVisibility(View.GONE);

            if (paymentMethods.get(position).isPreferrer()) {
                holder.itemBinding.expendIv.setVisibility(View.GONE);
                holder.itemBinding.checkBoxIv.setVisibility(View.VISIBLE);
                holder.itemBinding.checkBoxIv.setImageResource(R.drawable.rounded_whire_d1d1d1_2dp);
            } else {
                holder.itemBinding.expendIv.setVisibility(View.VISIBLE);
            }
        }

        // A missing or blank logo URL gets a white fill so a recycled holder does not keep another
        // row's logo.
        if (paymentMethods.get(position).getLogo_url() != null && paymentMethods.get(position).getLogo_url().trim().length() > 0) {
            ImageUtils.setImage(context, paymentMethods.get(position).getLogo_url(), holder.itemBinding.logoIv, 100);
        } else {
            holder.itemBinding.logoIv.setImageResource(R.color.white);
        }

        holder.itemBinding.titleTv.setText(paymentMethods.get(position).getName());
        // Shows the remaining amount rather than the total, so after a partial wallet payment of
        // 200 on 500 the button prices "300.0" through Utils.getPrice.
        holder.itemBinding.payButtonTv.setText("Pay " + Utils.getPrice(remaingAmount, this.context));

        // Not gated here, because the button is only visible when the remaining amount is above
        // zero.
        holder.itemBinding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectionListener.selectedPosition(position, v);
            }
        });


        // With something left to pay, a preferred row expands in place and the full rebind
        // collapses the previously expanded one. Any other row reports the tap to the listener.
        holder.itemBinding.expendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.convertStingToDouble(remaingAmount) > 0) {
                    if (paymentMethods.get(position).isPreferrer()) {
                        expandedPosition = position;
                        notifyDataSetChanged();
                    } else {
                        selectionListener.selectedPosition(position, v);
                    }
                }
            }
        });

    }


    /**
     * Sets expandedPosition before notifying so the first bind already shows that row's pay
     * button. The list is a shallow copy, so the PaymentMethod objects, and the selection flags
     * set on them here, are shared with the caller.
     */
    public void setData(ArrayList<PaymentMethod> splitList, int defaultExpandedPosition) {

        expandedPosition = defaultExpandedPosition;
        this.paymentMethods = new ArrayList<>(splitList);

        notifyDataSetChanged();

    }


    /**
     * Each holder only keeps its generated binding so the bind methods can reach views directly.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        DataViewCashFreePaymentMethodBinding itemBinding;

        public SimpleViewHolder(DataViewCashFreePaymentMethodBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }


    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {


        DataViewCashFreePaymentMethodHeaderBinding headerBinding;

        public HeaderHolder(DataViewCashFreePaymentMethodHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }


    }

    public static class AddNewUPIHolder extends RecyclerView.ViewHolder {


        DataViewAddNewApiBinding addNewUpiBinding;

        public AddNewUPIHolder(DataViewAddNewApiBinding headerBinding) {
            super(headerBinding.getRoot());
            this.addNewUpiBinding = headerBinding;
        }


    }

    public static class DriverListHolder extends RecyclerView.ViewHolder {


        DataViewCustomPgDriverListBinding driverListBinding;

        public DriverListHolder(DataViewCustomPgDriverListBinding headerBinding) {
            super(headerBinding.getRoot());
            this.driverListBinding = headerBinding;
        }


    }

    public static class WalletHolder extends RecyclerView.ViewHolder {


        DataViewPgWalletBinding walletBinding;

        public WalletHolder(DataViewPgWalletBinding headerBinding) {
            super(headerBinding.getRoot());
            this.walletBinding = headerBinding;
        }


    }

    public static class AddNewCCHolder extends RecyclerView.ViewHolder {


        DataViewAddNewCcBinding addNewCcBinding;

        public AddNewCCHolder(DataViewAddNewCcBinding headerBinding) {
            super(headerBinding.getRoot());
            this.addNewCcBinding = headerBinding;
        }


    }


}
