/*
 * Shows a party's log as one flat list of PartyLog items drawn as three row kinds: header rows
 * with the date filter, status chip and search box, month divider rows, and entry rows with
 * amounts. The host fills the list through setData and setTripStatus, and both of these rebind
 * every row. It hears back through one ListItemSelection: entry taps pass the adapter position,
 * while header actions pass negative codes (-1, -3, -90, -91, -92, OPENING_BALANCE_ITEM). Search
 * state and the chosen date range are kept in adapter fields so that header rebinds restore them.
 */
package com.cydaren.app.adapters.party;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.PartyLog;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PartyLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is fixed at construction. In expense mode, entry rows split amounts by isExpense()
     * instead of isCredit(), the divider's second label shows the expense string, and the expense
     * type button is hidden.
     */
    boolean expenseMode;
    Context context;
    /**
     * The constructor casts the context, so passing a context that is not a BaseActivity throws
     * ClassCastException.
     */
    BaseActivity baseActivity;
    ListItemSelection selectionListener;
    /**
     * This list is replaced wholesale by setData. Positions in it are the adapter positions
     * reported to the listener for tapped rows.
     */
    ArrayList<PartyLog> items = new ArrayList<>();
    PartyLog currentEntry;
    String tripsStatusText = "";
    /**
     * A value of 0 gives the status chip the neutral background; any other value gives it the
     * tinted one.
     */
    public int tripsStatusPos = 0;

    boolean searchActive = false;
    /**
     * These stay null until the first header bind copies the filter view's range. After that, only
     * the date picker callback changes them, and they are public so the host can read them.
     */
    public String startDateTime;
    public String endDateTime;
    public String searchString = "";
    /**
     * This flag is set only by the open-search tap and cleared by the next header bind, so the
     * keyboard is opened once per tap rather than on every rebind.
     */
    boolean searchFocusPending = false;

    public static final int OPENING_BALANCE_ITEM = -780;

    public PartyLogAdapter(Context context, ListItemSelection selectionListener, boolean isExpenseMode) {
        this.context = context;
        this.selectionListener = selectionListener;
        baseActivity = (BaseActivity) context;
        tripsStatusText = context.getResources().getString(R.string.all_trips);
        this.expenseMode = isExpenseMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 = header, 2 = month divider, 3 = log row
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHeader()) {
            return 1;
        } else if (items.get(position).isDummy()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else if (holder.getItemViewType() == 2) {
            bindDateLayout((DateHader) holder, position);
        } else {
            bindRowLayout((SimpleViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_party_payments_log_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_party_log_header, parent, false);
            return new DateHader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_party_log, parent, false);
            return new SimpleViewHolder(view);
        }

    }

    private void bindDateLayout(DateHader holder, int position) {
        // The divider reads only the item's month, so each dummy item must carry a non-null month
        // string.
        holder.dateTv.setText(items.get(position).getMonth().toUpperCase());
        // Because expenseMode is fixed, every divider in this adapter either gets this label or
        // keeps the layout's own text, so recycled views need no reset.
        if (expenseMode)
            holder.revenue_tv.setText(context.getResources().getString(R.string.expense));
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        holder.tripsAndPaymentsTv.setVisibility(View.VISIBLE);
        holder.metricsCard.setVisibility(View.GONE);
        holder.tripsAndPaymentsTv.setVisibility(View.GONE);
        // A null end means the range was never taken, so the filter view's values are copied once.
        // Later rebinds leave the adapter's range, and with it the host's current filter,
        // unchanged.
        if (startDateTime == null || endDateTime == null) {
            startDateTime = holder.dateFilterButton.startDateTime;
            endDateTime = holder.dateFilterButton.endDateTime;
        }
        // Hiding the button in expense mode means the -1 callback below cannot be triggered there.
        if (expenseMode) {
            holder.expensesTypeButton.setVisibility(View.GONE);
            holder.tripsAndPaymentsTv.setVisibility(View.GONE);
        }
        holder.statusTypeTv.setText(tripsStatusText);
        holder.expensesTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(-1, null);
            }
        });
        holder.statusTypeTv.setText(tripsStatusText);
        if (tripsStatusPos == 0)
            Utils.setbackground(holder.statusTypeLyt, R.drawable.rounded_de000000, context);
        else
            Utils.setbackground(holder.statusTypeLyt, R.drawable.rounded_d6f3e2, context);
        holder.dateFilterButton.dateRangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.dateFilterButton.dataRangeSelection(new ListItemSelection() {
                    @Override
                    public void selectedPosition(int pos, View v) {
                        // The new bounds are copied before -3 is sent, so a host that reads
                        // startDateTime and endDateTime in the callback already sees the picked
                        // range.
                        startDateTime = holder.dateFilterButton.startDateTime;
                        endDateTime = holder.dateFilterButton.endDateTime;
                        selectionListener.selectedPosition(-3, null);
                    }
                });

            }
        });

        // Both search widgets are hidden first and exactly one is shown again below, so a recycled
        // header does not keep the other state's visibility.
        holder.searchLayout.setVisibility(View.GONE);
        holder.searchLayoutButton.setVisibility(View.GONE);
        // Without this removal, the setText calls below would fire the old watcher and send a
        // search callback on every rebind. Each bind would also stack one more watcher on the
        // field.
        if (holder.searchWatcher != null)
            holder.inputSearch.removeTextChangedListener(holder.searchWatcher);
        if (searchActive) {
            holder.inputSearch.setHint(context.getResources().getString(R.string.search_for_trips));
            // Text is restored when an open-search tap is pending or a non-blank query exists. For
            // example, right after the tap the string is empty but the flag is set, so the
            // keyboard opens after a delay. On a rebind with "abc" and no pending flag, the text
            // and focus come back without that delayed open.
            if (searchFocusPending || (searchString!=null && searchString.trim().length() > 0)) {
                if (searchFocusPending)
                    Utils.openKeyBoardWithDelay(holder.inputSearch, context);
                holder.inputSearch.setFocusable(true);
                holder.inputSearch.requestFocus();
                searchFocusPending = false;
                holder.inputSearch.setText(searchString);
                Utils.showSoftKeyboard(holder.inputSearch, context);
                holder.inputSearch.setSelection(holder.inputSearch.getText().length());

            } else {
                // A null, empty or blank search string leaves the field empty and unfocused.
                holder.inputSearch.setText("");
                holder.inputSearch.clearFocus();
            }
            // No watcher sees the restored text, so the clear button is set from it here.
            holder.clearB.setVisibility(holder.inputSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);

            holder.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The watcher from an earlier bind is removed before setText above, and the new one is
            // added only after the text is restored.
            holder.searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && holder.inputSearch != null) {
                        // The trimmed text is stored before the callback so the host sees the
                        // current query. For example, typing " ab " stores "ab" and sends -91,
                        // while deleting back to empty shows the search icon and sends -90.
                        searchString = s.toString().trim();
                        if (searchString.trim().length() > 0) {
                            holder.clearB.setVisibility(View.VISIBLE);
                            selectionListener.selectedPosition(-91, null);
                        } else {
                            holder.clearB.setVisibility(View.GONE);
                            holder.searchIv.setVisibility(View.VISIBLE);
                            selectionListener.selectedPosition(-90, null);
                        }
                    }
                }
            };
            holder.inputSearch.addTextChangedListener(holder.searchWatcher);
            holder.searchLayout.setVisibility(View.VISIBLE);
            // The clear button only sends -90 with its view; the field's text is not emptied here.
            holder.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(-90, v);
                }
            });


        } else {
            holder.searchLayoutButton.setVisibility(View.VISIBLE);

        }
        holder.searchLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before notifyDataSetChanged, so the rebind takes the
                // searchActive branch, shows the field and opens the keyboard once.
                searchActive = true;
                searchFocusPending = true;
                selectionListener.selectedPosition(-92, v);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Rows are recycled, so the dot, truck label, tags, amounts and done icon are hidden first and
     * then shown as this entry requires.
     */
    private void bindRowLayout(SimpleViewHolder holder, int position) {
        currentEntry = items.get(position);
        holder.dotIv.setVisibility(View.GONE);
        holder.nameTv.setText(currentEntry.getTransactionName());
        holder.truckNumberTv.setVisibility(View.GONE);
        // Parameter 0 is the date text and parameter 1 the truck number. The truck label and its
        // dot appear only when a second parameter exists and passes isValidString, so a
        // one-element list shows just the date.
        if (currentEntry.getTransactionParams() != null) {
            if (currentEntry.getTransactionParams().size() > 0) {
                holder.dateTv.setText(currentEntry.getTransactionParams().get(0));
            }
            if (currentEntry.getTransactionParams().size() > 1 && StringUtils.isValidString(currentEntry.getTransactionParams().get(1))) {
                holder.truckNumberTv.setVisibility(View.VISIBLE);
                holder.truckNumberTv.setText(currentEntry.getTransactionParams().get(1));
                holder.dotIv.setVisibility(View.VISIBLE);
            }
        }
        holder.paymentPaidTag.setVisibility(View.INVISIBLE);
        // The tag text is reset on each bind because the broker branch below replaces it with the
        // paid label.
        holder.paymentPaidTag.setText(context.getResources().getString(R.string.paid_to_the_driver));
        holder.revenuePaidTag.setVisibility(View.INVISIBLE);
        holder.paymnetAmount.setVisibility(View.INVISIBLE);
        holder.revenueAmount.setVisibility(View.INVISIBLE);
        holder.doneIv.setVisibility(View.GONE);
        // Each amount goes to exactly one column, with the paid-to-driver tag on the same side. In
        // expense mode, non-expense entries use the payment column and expenses use the revenue
        // column; otherwise non-credit entries use payment and credits use revenue. For example,
        // outside expense mode a credit of 500 shows in revenueAmount while paymnetAmount stays
        // invisible.
        if (expenseMode) {
            if (!currentEntry.isExpense()) {
                holder.paymnetAmount.setVisibility(View.VISIBLE);
                Utils.setPrice(holder.paymnetAmount, "" + currentEntry.getAmount(), context);
                if (currentEntry.isPaidToDriver())
                    holder.paymentPaidTag.setVisibility(View.VISIBLE);
            } else {
                holder.revenueAmount.setVisibility(View.VISIBLE);
                Utils.setPrice(holder.revenueAmount, "" + currentEntry.getAmount(), context);
                if (currentEntry.isPaidToDriver())
                    holder.revenuePaidTag.setVisibility(View.VISIBLE);
            }
        } else {
            if (!currentEntry.isCredit()) {
                holder.paymnetAmount.setVisibility(View.VISIBLE);
                Utils.setPrice(holder.paymnetAmount, "" + currentEntry.getAmount(), context);
                if (currentEntry.isPaidToDriver())
                    holder.paymentPaidTag.setVisibility(View.VISIBLE);
            } else {
                holder.revenueAmount.setVisibility(View.VISIBLE);
                Utils.setPrice(holder.revenueAmount, "" + currentEntry.getAmount(), context);
                if (currentEntry.isPaidToDriver())
                    holder.revenuePaidTag.setVisibility(View.VISIBLE);

            }
        }

        // Entries with a broker enabled or any payment status override the tags set above. The
        // payment tag shows the paid label and the status icon sits at the end of the name, but a
        // status of Failed in any letter case hides the tag again. Other entries get no end icon,
        // which clears one a recycled row may carry.
        if (!currentEntry.isIs_broker_enabled() && currentEntry.getPaymentStatus() == null) {
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.doneIv.setVisibility(View.GONE);
            holder.paymentPaidTag.setVisibility(View.VISIBLE);
            if (currentEntry.getPaymentStatus() != null && currentEntry.getPaymentStatus().equalsIgnoreCase("Failed")) {
                holder.paymentPaidTag.setVisibility(View.INVISIBLE);
            }
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, Utils.getPaymentIcon(currentEntry.getPaymentStatus()), 0);
            holder.paymentPaidTag.setText(context.getResources().getString(R.string.paid));
        }

        // An opening balance row shows its amount inside the name instead of in either column, and
        // a tap reports OPENING_BALANCE_ITEM. The absolute value is formatted with the en-IN
        // number format and prefixed with the ruppe_symbol string, plus a leading minus for
        // negatives. For example, "-250.5" becomes a minus sign, the symbol and 250.5.
        if (StringUtils.isValidString(currentEntry.getOpeningBalanceId())) {
            holder.detailsView.setOnClickListener(view -> selectionListener.selectedPosition(OPENING_BALANCE_ITEM, null));
            holder.revenueAmount.setVisibility(View.INVISIBLE);
            holder.paymnetAmount.setVisibility(View.INVISIBLE);
            double openingBalanceAmount = Utils.convertStingToDouble(currentEntry.getAmount());
            String openingBalanceFormatedAmount = context.getResources().getString(R.string.ruppe_symbol) + NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Math.abs(openingBalanceAmount));
            if (openingBalanceAmount < 0) {
                openingBalanceFormatedAmount = "-" + openingBalanceFormatedAmount;
            }

            holder.nameTv.setText(String.format(Locale.ROOT, "%1s: %2s", currentEntry.getTransactionName(), openingBalanceFormatedAmount));
        } else {
            // The position is captured at bind time, so a tap reports the index this row had when
            // it was last bound.
            holder.detailsView.setOnClickListener(view -> selectionListener.selectedPosition(position, view));
        }

    }

    public void setData(ArrayList<PartyLog> partyLogs, String searchString) {
        // The caller's list is copied, so adding to or removing from it later does not change
        // items until setData is called again.
        items = new ArrayList<>(partyLogs);
        this.searchString = searchString;
        notifyDataSetChanged();
    }

    public void setTripStatus(String name, int status) {
        tripsStatusText = name;
        tripsStatusPos = status;
        notifyDataSetChanged();
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.payment_paid_tag)
        TextView paymentPaidTag;
        @BindView(R.id.paymnet_amount)
        TextView paymnetAmount;
        @BindView(R.id.minus_layout)
        LinearLayout minusLayout;
        @BindView(R.id.revenue_paid_tag)
        TextView revenuePaidTag;
        @BindView(R.id.revenue_amount)
        TextView revenueAmount;
        @BindView(R.id.plus_layout)
        LinearLayout plusLayout;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.truck_number_tv)
        TextView truckNumberTv;
        @BindView(R.id.done_iv)
        ImageView doneIv;
        @BindView(R.id.dot_iv)
        View dotIv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class DateHader extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.revenue_tv)
        TextView revenue_tv;

        public DateHader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_filter_button)
        VehicleBookDateFilter dateFilterButton;
        @BindView(R.id.status_type_tv)
        TextView statusTypeTv;
        @BindView(R.id.status_type_lyt)
        LinearLayout statusTypeLyt;
        @BindView(R.id.expenses_type_button)
        MaterialRippleLayout expensesTypeButton;
        @BindView(R.id.total_revenue_info_button)
        LinearLayout totalRevenueInfoButton;
        @BindView(R.id.total_revenue_tv)
        TextView totalRevenueTv;
        @BindView(R.id.total_expenses_info_button)
        LinearLayout totalExpensesInfoButton;
        @BindView(R.id.total_expenses_tv)
        TextView totalExpensesTv;
        @BindView(R.id.total_profit_info_button)
        LinearLayout totalProfitInfoButton;
        @BindView(R.id.total_profit_tv)
        TextView totalProfitTv;
        @BindView(R.id.metrics_card)
        MaterialCardView metricsCard;
        @BindView(R.id.trips_and_payments_tv)
        TextView tripsAndPaymentsTv;
        @BindView(R.id.input_search)
        EditText inputSearch;
        @BindView(R.id.clear_b)
        ImageView clearB;
        @BindView(R.id.search_iv)
        ImageView searchIv;
        @BindView(R.id.search_layout)
        LinearLayout searchLayout;
        @BindView(R.id.search_layout_button)
        MaterialRippleLayout searchLayoutButton;
        /**
         * ButterKnife does not bind this field. It records the watcher added on the last bind so
         * that the next bind can remove exactly that one.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
