/*
 * Shows a driver's transaction list in a RecyclerView with three row kinds: a settle summary, a
 * date heading and an ordinary transaction. The type of each row is chosen from flags on its
 * DriverTransaction, and onBindViewHolder hands it to the matching bind method. Taps are all
 * reported through the one ListItemSelection callback: a real row sends its adapter position, and
 * the summary row's buttons send -1, -2 or -3. setData and setConfig replace state and redraw the
 * whole list.
 */
package com.cydaren.app.adapters.driver;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.reponse.DriverTransaction;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class DriverTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<DriverTransaction> transactions = new ArrayList<>();
    Context context;
    ListItemSelection listener;
    /**
     * Overwritten by every bindRowLayout call, so it holds the last row bound, not a row the user
     * picked.
     */
    DriverTransaction selectedTransaction;
    /**
     * Read only by bindHeaderLayout to decide on the pay button; while it is null that button
     * stays hidden.
     */
    Config config;

    public DriverTransactionAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
        this.config = config;
    }

    /**
     * Settle is checked before head, so a transaction flagged both ways is drawn as the settle
     * summary (type 0); type 1 is the date heading and 2 the plain row.
     */
    @Override
    public int getItemViewType(int position) {
        if(transactions.get(position).isSettle()){
            return 0;
        }
        if(transactions.get(position).isHead()){
            return 1;
        }else{
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type numbers here must match those from getItemViewType and the casts in
        // onBindViewHolder.
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_driver_settle_layout, parent, false);
            return new HeaderHolder(view);
        }else if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_driver_settle_heder, parent, false);
            return new TransactionDateHader(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_driver_transaction, parent, false);
            return new SimpleViewHolder(view);
        }
    }

    private void bindDateLayout(TransactionDateHader holder, int position){

    }

    private void bindHeaderLayout(HeaderHolder holder, int position){
        // getAmount is turned into text for setPrice, while the colour and settle checks below
        // convert the same value to a double.
        Utils.setPrice(holder.amountTv, transactions.get(position).getAmount()+"", context);
        holder.messageTv.setText(transactions.get(position).getDisplayName());
        // A zero balance hides the settle button and shows the amount in black, so no -1 listener
        // is attached for it.
        if(Utils.convertStingToDouble(transactions.get(position).getAmount())==0){
            holder.buttonSettle.setVisibility(View.GONE);
            holder.amountTv.setTextColor(Color.BLACK);
        }else{
            // Positive balances use the royal colour and negative ones red; for example -250 would
            // show red with the settle button visible.
            if(Utils.convertStingToDouble(transactions.get(position).getAmount())>0){
                holder.amountTv.setTextColor(context.getResources().getColor(R.color.royal));
            }else{
                holder.amountTv.setTextColor(context.getResources().getColor(R.color.red_A700));
            }
            holder.buttonSettle.setVisibility(View.VISIBLE);
            holder.buttonSettle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedPosition(-1, v);
                }
            });
        }

        // Hidden first because holders are reused; it becomes visible only when driver payout show
        // and the widget flag are both "1", compared ignoring case.
        holder.payButton.setVisibility(View.GONE);
        if(config != null && config.getOnline_payments_config() != null && config.getOnline_payments_config().getDriverPayout() != null
                && config.getOnline_payments_config().getDriverPayout().getShow() != null && config.getOnline_payments_config().getDriverPayout().getShow().equalsIgnoreCase("1")
        && config.getOnline_payments_config().getShowWidget() != null && config.getOnline_payments_config().getShowWidget().equalsIgnoreCase("1")){
            holder.payButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is hidden; -2 tells the listener this was
        // the pay button.
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(-2, v);
            }
        });
        // The PDF button shows only when the list has at least one row besides this summary.
        if(transactions.size()>1){
            holder.viewPdfButton.setVisibility(View.VISIBLE);
        }else{
            holder.viewPdfButton.setVisibility(View.GONE);
        }
        holder.viewPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(-3, v);
            }
        });
    }

    private void bindRowLayout(SimpleViewHolder holder, int position){
        // Every view set below is also reset here or in a branch, since a recycled holder still
        // carries the last row's state.
        selectedTransaction = transactions.get(position);
        holder.nameTv.setText(selectedTransaction.getDisplayName());
        Utils.setPrice(holder.minusAmount, selectedTransaction.getAmount()+"", context);
        Utils.setPrice(holder.plusAmount, selectedTransaction.getAmount()+"", context);
        holder.minusFromATripTv.setVisibility(View.GONE);
        holder.plusFromATripTv.setVisibility(View.GONE);
        // Trip info takes priority for the label: with both trip and vehicle info present, the
        // trip text is shown.
        if(selectedTransaction.getTripInfo()!=null || selectedTransaction.getVehicleInfo()!=null){
            holder.minusFromATripTv.setVisibility(View.VISIBLE);
            holder.plusFromATripTv.setVisibility(View.VISIBLE);
            if(selectedTransaction.getTripInfo() != null){
                holder.minusFromATripTv.setText(context.getResources().getString(R.string.from_a_trip).toUpperCase());
                holder.plusFromATripTv.setText(context.getResources().getString(R.string.from_a_trip).toUpperCase());
            }else{
                holder.minusFromATripTv.setText(context.getResources().getString(R.string.from_a_truck).toUpperCase());
                holder.plusFromATripTv.setText(context.getResources().getString(R.string.from_a_truck).toUpperCase());
            }
        }

        // This date may be replaced below by the first transaction parameter.
        holder.dateTv.setText(Utils.getDateMonth(Utils.convertStingToLong(selectedTransaction.getTransactionDate())));

        // INVISIBLE rather than GONE keeps the hidden column's space, so amounts stay aligned
        // between rows.
        if(!selectedTransaction.isDriverToPay()){
            holder.minusLayout.setVisibility(View.VISIBLE);
            holder.plusLayout.setVisibility(View.INVISIBLE);
        }else{
            holder.minusLayout.setVisibility(View.INVISIBLE);
            holder.plusLayout.setVisibility(View.VISIBLE);
        }

        // The last row in the list draws no divider under it.
        if(position == transactions.size()-1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // Re-enabled on each bind because an opening balance row bound earlier into this holder
        // disables it.
        holder.detailsView.setEnabled(true);
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position, v);
            }
        });

        // doneIv is hidden in both branches; the branches differ only in whether a payment status
        // icon sits at the end of the name.
        if(selectedTransaction.isIs_broker_enabled() || selectedTransaction.getPaymentStatus() != null){
            holder.doneIv.setVisibility(View.GONE);
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, Utils.getPaymentIcon(selectedTransaction.getPaymentStatus()), 0);
        }else {
            holder.doneIv.setVisibility(View.GONE);
            holder.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.truckNumberTv.setText("");
        holder.dotIv.setVisibility(View.GONE);
        // Up to two parameters are used: the first replaces the date text, and the second fills
        // the truck number and shows the dot between them.
        if(selectedTransaction.getTransactionParams() != null){
            if(selectedTransaction.getTransactionParams().size() > 0){
                holder.dateTv.setText(selectedTransaction.getTransactionParams().get(0));
            }
            if(selectedTransaction.getTransactionParams().size() > 1){
                holder.truckNumberTv.setText(selectedTransaction.getTransactionParams().get(1));
                holder.dotIv.setVisibility(View.VISIBLE);
            }
        }
        // An opening balance row has no details to open, so its click listener is removed and the
        // view disabled, after the listener set above.
        if(StringUtils.compareCaseInsensitive(selectedTransaction.getDisplayName(), "Opening Balance")){
            holder.detailsView.setOnClickListener(null);
            holder.detailsView.setEnabled(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast for each branch relies on onCreateViewHolder having built the holder class for
        // that type.
        if(holder.getItemViewType()==0){
            bindHeaderLayout((HeaderHolder) holder, position);
        }else if(holder.getItemViewType() == 1){
            bindDateLayout((TransactionDateHader) holder, position);
        }else {
            bindRowLayout((SimpleViewHolder) holder, position);
        }
    }

    /**
     * Rebinding everything lets the header row pick up the new payout settings.
     */
    public void setConfig(Config config){
        this.config = config;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Copies the list, so later adds or removes on the caller's list do not change what the
     * adapter shows.
     */
    public void setData(ArrayList<DriverTransaction> transactions){
        this.transactions = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.minus_amount)
        TextView minusAmount;
        @BindView(R.id.minus_from_a_trip_tv)
        TextView minusFromATripTv;
        @BindView(R.id.minus_layout)
        LinearLayout minusLayout;
        @BindView(R.id.plus_amount)
        TextView plusAmount;
        @BindView(R.id.plus_from_a_trip_tv)
        TextView plusFromATripTv;
        @BindView(R.id.plus_layout)
        LinearLayout plusLayout;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.done_iv)
        ImageView doneIv;
        @BindView(R.id.dot_iv)
        View dotIv;
        @BindView(R.id.truck_number_tv)
        TextView truckNumberTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.button_settle)
        MaterialRippleLayout buttonSettle;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.pay_button_tv)
        TextView payButtonTv;
        @BindView(R.id.pay_button)
        MaterialRippleLayout payButton;
        @BindView(R.id.view_pdf_button)
        MaterialRippleLayout viewPdfButton;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the date heading row; it binds no views, and bindDateLayout sets nothing on it.
     */
    public static class TransactionDateHader extends RecyclerView.ViewHolder{
        public TransactionDateHader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
