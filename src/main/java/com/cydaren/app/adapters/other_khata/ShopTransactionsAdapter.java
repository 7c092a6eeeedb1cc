/*
 * Shows one shop's ledger in a RecyclerView: a header item with a total, a pay button and a PDF
 * button, then one row per transaction. getItemViewType maps each item's isHeader flag to type 0
 * (header) or 1 (row). onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches to bindHeaderLayout or bindRowLayout by that type. Clicks go to the ListItemSelection
 * listener, which gets the position for rows and the codes -1 and -2 for the header buttons.
 * setData and setConfig replace the shared state and redraw every item.
 */
package com.cydaren.app.adapters.other_khata;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.ShopTransaction;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;

public class ShopTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a copy of the list given to setData. Positions passed to the listener index into this
     * list.
     */
    ArrayList<ShopTransaction> transactions = new ArrayList<>();
    Context context;
    /**
     * Scratch reference reused by both bind methods. It holds whichever item was bound last and
     * carries nothing between binds.
     */
    ShopTransaction transaction;
    /**
     * Both are fixed at construction, so the Today and Yesterday labels compare against that
     * moment, not the time each row is bound.
     */
    Calendar today, yesterday;
    ListItemSelection listener;
    /**
     * Stays null until setConfig is called, which keeps the header's pay button hidden.
     */
    Config config;

    public ShopTransactionsAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
        today = Calendar.getInstance();
        yesterday = Calendar.getInstance();
        // Calendar is lenient by default, so on the first of a month day 0 rolls back to the last
        // day of the previous month. For example, 1 March becomes 28 or 29 February.
        yesterday.set(Calendar.DATE, yesterday.get(Calendar.DATE) - 1);
    }

    private void bindRowLayout(SimpleViewHolder holder, final int position) {
        transaction = transactions.get(position);
        holder.nameTv.setText(transaction.getDescription());

        // Each date string is parsed to milliseconds and formatted by Utils.getDateList, and the
        // formatted strings are compared ignoring case. Any time on today's day gives Today,
        // yesterday's gives Yesterday, and other dates show the formatted string itself.
        if (Utils.getDateList(Utils.convertStingToLong(transaction.getDate())).equalsIgnoreCase(Utils.getDateList(today.getTimeInMillis())))
            holder.dateTv.setText("Today");
        else if (Utils.getDateList(Utils.convertStingToLong(transaction.getDate())).equalsIgnoreCase(Utils.getDateList(yesterday.getTimeInMillis())))
            holder.dateTv.setText("Yesterday");
        else
            holder.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(transaction.getDate())));

        // The sign chooses the column. A negative amount such as "-250" shows "250" in the
        // purchase column, while zero or a positive amount shows unchanged in the payment column.
        // Both visibilities are set on every bind because recycled holders keep the previous row's
        // state.
        if (Utils.convertStingToFloat(transaction.getAmount()) < 0) {
            holder.purchaseAmount.setVisibility(View.VISIBLE);
            holder.paymentAmount.setVisibility(View.GONE);
            Utils.setPrice(holder.purchaseAmount, transaction.getAmount().replaceAll("-", ""), context);
        } else {
            holder.purchaseAmount.setVisibility(View.GONE);
            holder.paymentAmount.setVisibility(View.VISIBLE);
            Utils.setPrice(holder.paymentAmount, transaction.getAmount(), context);
        }


        // position is captured at bind time and passed to the listener unchanged.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(position, view);
            }
        });
        // doneIv is hidden in both branches; they differ only in the drawable after the name. It
        // is cleared when the broker flag is off and there is no payment status, and otherwise
        // chosen from the payment status.
        if (!transaction.isIs_broker_enabled() && transaction.getPaymentStatus() == null) {
            holder.doneIv.setVisibility(View.GONE);
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.doneIv.setVisibility(View.GONE);
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, Utils.getPaymentIcon(transaction.getPaymentStatus()), 0);
        }

        // Reset first so a recycled row does not keep the previous row's label or dot. They are
        // shown again only by the checks below.
        holder.typeLabelTv.setVisibility(View.GONE);
        holder.dotIv.setVisibility(View.GONE);
        // The first parameter replaces the date text set above, and the second becomes the type
        // label with its dot.
        if (transaction.getTransactionParams() != null) {
            if (transaction.getTransactionParams().size() > 0)
                holder.dateTv.setText(transaction.getTransactionParams().get(0));
            if (transaction.getTransactionParams().size() > 1) {
                holder.typeLabelTv.setText(transaction.getTransactionParams().get(1));
                holder.dotIv.setVisibility(View.VISIBLE);
                holder.typeLabelTv.setVisibility(View.VISIBLE);
            }

        }

        // Colour is reset on every bind because the branch below may change it.
        holder.typeLabelTv.setTextColor(ContextCompat.getColor(context, R.color.color_858991));
        // An expense description overrides any label set from the parameters.
        if (transaction.getExpenseDescription() != null) {
            holder.typeLabelTv.setText(transaction.getExpenseDescription());
            if (transaction.getExpenseDescription().contains("EXPENSE"))
                holder.typeLabelTv.setTextColor(ContextCompat.getColor(context, R.color.royal_b));
            else {

                // highlight the last four characters
                Spannable spannable = new SpannableString(transaction.getExpenseDescription());
                // Only text longer than four characters gets the span. For "ABCDEFG" (length 7)
                // the span covers indices 3 to 7, that is "DEFG". Text of four or fewer characters
                // keeps the default colour.
                if (transaction.getExpenseDescription().length() > 4)
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange)),
                            transaction.getExpenseDescription().length() - 4,
                            transaction.getExpenseDescription().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                holder.typeLabelTv.setText(spannable);
            }
            holder.typeLabelTv.setVisibility(View.VISIBLE);
            holder.dotIv.setVisibility(View.VISIBLE);

        }


    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        transaction = transactions.get(position);

        // The total is shown without its minus sign; the colour and title carry the sign instead.
        Utils.setPrice(holder.amountTv, transaction.getAmount().replaceAll("-", ""), context);
        // Zero counts as due: "-500" and "0" both give a red Total DUE, while "120" gives Total
        // ADVANCE in royal.
        if (Utils.convertStingToFloat(transaction.getAmount()) <= 0) {
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.red_A700));
            holder.nameTv.setText("Total DUE");
        } else {
            holder.nameTv.setText("Total ADVANCE");
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.royal));
        }

        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 tells the listener the pay button was tapped, apart from row positions, which
                // are not negative.
                listener.selectedPosition(-1, view);
            }
        });
        // Hidden by default. It is shown only when config and each nested object exist and both
        // the shop payout show flag and the widget flag equal "1", ignoring case.
        holder.payButton.setVisibility(View.GONE);
        if (config != null && config.getOnline_payments_config() != null && config.getOnline_payments_config().getShopPayout() != null && config.getOnline_payments_config().getShopPayout().getShow() != null
                && config.getOnline_payments_config().getShopPayout().getShow().equalsIgnoreCase("1") && config.getOnline_payments_config().getShowWidget() != null && config.getOnline_payments_config().getShowWidget().equalsIgnoreCase("1"))
            holder.payButton.setVisibility(View.VISIBLE);

        holder.viewPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -2 marks the PDF button, apart from -1 and row positions.
                listener.selectedPosition(-2, view);
            }
        });

        // The heading and the PDF button appear only when the list holds more than one item, so a
        // lone header item shows neither.
        if (transactions.size() > 1) {
            holder.title_heading.setVisibility(View.VISIBLE);
            holder.viewPdfButton.setVisibility(View.VISIBLE);
        } else {
            holder.title_heading.setVisibility(View.GONE);
            holder.viewPdfButton.setVisibility(View.GONE);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values match getItemViewType: 0 inflates the header layout, and any other value
        // inflates the row layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_shop_transaction_header, parent, false);
            return new HeaderHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_shop_transaction, parent, false);
            return new SimpleViewHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type decides the cast, so the cast matches the holder class
        // created in onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindRowLayout((SimpleViewHolder) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (transactions.get(position).isHeader())
            return 0;
        else
            return 1;
    }

    public void setData(ArrayList<ShopTransaction> transactions) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setData is called again. The items themselves are shared.
        this.transactions = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }

    public void setConfig(Config config) {
        this.config = config;
        // Rebinds all items so the header applies the new pay button rule.
        notifyDataSetChanged();
    }


    public static class HeaderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.pay_button_tv)
        TextView payButtonTv;
        @BindView(R.id.pay_button)
        MaterialRippleLayout payButton;
        @BindView(R.id.view_pdf_button)
        MaterialRippleLayout viewPdfButton;
        @BindView(R.id.title_heading)
        LinearLayout title_heading;


        public HeaderHolder(View v) {
            super(v);
            // Fills the @BindView fields through the matching ViewBinding class, so every listed
            // id must be present in the inflated layout.
            ButterKnife.bind(this, v);
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.purchase_amount)
        TextView purchaseAmount;
        @BindView(R.id.purchase_layout)
        LinearLayout purchaseLayout;
        @BindView(R.id.payment_amount)
        TextView paymentAmount;
        @BindView(R.id.payment_layout)
        LinearLayout paymentLayout;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.done_iv)
        ImageView doneIv;
        @BindView(R.id.tv_type_label)
        TextView typeLabelTv;
        @BindView(R.id.dot_iv)
        View dotIv;


        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
