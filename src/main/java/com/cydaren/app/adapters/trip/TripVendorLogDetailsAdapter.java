/*
 * Lists a trip's transactions as detail rows showing name and amount, an optional line with
 * payment date and payment mode joined by a dot, and edit, delete or info buttons chosen per row.
 * setData and setStatus swap the adapter state and trigger a full redraw. onBindViewHolder first
 * resets the row, then applies the transaction type, the status flag and the broker flag in that
 * order, so each later rule can override button visibility set by an earlier one. Taps are routed
 * to the hosting ActivityTripDetails2's goToEditTransaction, getExpenses or viewTransaction.
 */
package com.cydaren.app.adapters.trip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.activities.trip.ActivityTripDetails2;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;

public class TripVendorLogDetailsAdapter extends RecyclerView.Adapter<TripVendorLogDetailsAdapter.SimpleViewHolder> {
    /**
     * View fields declared on the adapter itself. They are filled only when
     * TripVendorLogDetailsAdapter_ViewBinding is built with a source view; onBindViewHolder works
     * solely through the holder's fields.
     */
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.cancel_line)
    View cancelLine;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.dot_view)
    View dotView;
    @BindView(R.id.edit_button)
    MaterialRippleLayout editButton;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.payment_date_tv)
    TextView paymentDateTv;
    @BindView(R.id.payment_done_iv)
    ImageView paymentDoneIv;
    @BindView(R.id.payment_mode_tv)
    TextView paymentModeTv;
    ArrayList<TripTransaction> transactions = new ArrayList<>();
    boolean status;
    Context context;
    ActivityTripDetails2 activity;

    /**
     * The cast means context must be an ActivityTripDetails2, or construction throws
     * ClassCastException.
     */
    public TripVendorLogDetailsAdapter(Context context, boolean status) {
        super();
        this.context = context;
        this.activity = (ActivityTripDetails2) context;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void setData(ArrayList<TripTransaction> data) {
        // Takes a copy so the rows change only through setData; a null argument throws
        // NullPointerException.
        transactions = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setStatus(boolean status) {
        // status is read on every bind, so existing rows pick up the change only through this full
        // refresh.
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // Restores default button visibility before any rule runs, since a recycled holder still
        // carries the previous row's state.
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.editButton.setVisibility(View.VISIBLE);
        holder.infoButton.setVisibility(View.INVISIBLE);


        // Vehicle_Hire_Cost rows, matched case-insensitively, get the medium font on name and
        // amount and an invisible delete button that keeps its space. Other rows, including those
        // with a null type, get the regular font. The font is set in both branches because a
        // holder may be reused across types.
        if (transactions.get(position).getTransactionType() != null && transactions.get(position).getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {

            CalligraphyUtils.applyFontToTextView(context, holder.nameTv, context.getResources().getString(R.string.font_medium));
            CalligraphyUtils.applyFontToTextView(context, holder.amountTv, context.getResources().getString(R.string.font_medium));
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            CalligraphyUtils.applyFontToTextView(context, holder.nameTv, context.getResources().getString(R.string.font_regular));
            CalligraphyUtils.applyFontToTextView(context, holder.amountTv, context.getResources().getString(R.string.font_regular));
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        holder.nameTv.setText(Utils.capitalize(transactions.get(position).getDisplayName()));
        Utils.setPrice(holder.amountTv, transactions.get(position).getAmount(), context);

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goToEditTransaction(transactions.get(position), true, false);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.showCustomDialog(context, null, context.getResources().getString(R.string.delete_deduction_message_expenses) + " " + transactions.get(position).getDisplayName() + " ?", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean buttonText) {

                        if (buttonText == true) {
                            activity.goToEditTransaction(transactions.get(position), true, true);
                        }
                    }
                });
            }
        });
        // A non-blank expense id is passed to getExpenses; otherwise the transaction itself goes
        // to viewTransaction. Like the other listeners, this uses the position captured at bind
        // time.
        holder.infoButton.setOnClickListener(view -> {
            if (transactions.get(position).getExpenseId() != null && transactions.get(position).getExpenseId().trim().length() > 0) {
                activity.getExpenses(transactions.get(position).getExpenseId(), false, true);
            } else {
                activity.viewTransaction(transactions.get(position), true);
            }
        });

        // With status set, edit and delete are removed and info is shown, for every row type.
        if (status) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.infoButton.setVisibility(View.VISIBLE);
        }

        holder.paymentDoneIv.setVisibility(View.GONE);
        // This runs after the status check, so broker-enabled rows always show the done icon and
        // info, hide edit, and leave delete invisible, even when status is false.
        if (transactions.get(position).isBrokerEnabled()) {
            holder.paymentDoneIv.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.infoButton.setVisibility(View.VISIBLE);
        }

        // Hides the info line and both of its parts up front; each part below turns itself and
        // infoLayout back on.
        holder.infoLayout.setVisibility(View.GONE);
        holder.paymentDateTv.setVisibility(View.GONE);
        holder.paymentModeTv.setVisibility(View.GONE);

        if (transactions.get(position).getPaymentDate() != null && transactions.get(position).getPaymentDate().trim().length() > 0) {
            // infoLayout is hidden above and shown again only when there is a date or mode.
            holder.infoLayout.setVisibility(View.VISIBLE);
            // The payment date text is converted to a number and scaled by 1000 before formatting,
            // so "90" becomes 90000.
            holder.paymentDateTv.setText(Utils.getDateMonth(Utils.convertStingToLong(transactions.get(position).getPaymentDate()) * 1000L));
            holder.paymentDateTv.setVisibility(View.VISIBLE);
        } else if (transactions.get(position).getExpenseDate() != null && transactions.get(position).getExpenseDate() > 0L) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.paymentDateTv.setText(Utils.getDateMonth(transactions.get(position).getExpenseDate() * 1000L));
            holder.paymentDateTv.setVisibility(View.VISIBLE);
        }

        // Payment mode text is shown as stored, whether or not a date was found.
        if (transactions.get(position).getPaymentData() != null && transactions.get(position).getPaymentData().trim().length() > 0) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.paymentModeTv.setText(transactions.get(position).getPaymentData());
            holder.paymentModeTv.setVisibility(View.VISIBLE);
        }

        // The dot separates date and mode, so it appears only when both are visible; with one or
        // neither it is GONE.
        if (holder.paymentModeTv.getVisibility() == View.VISIBLE &&
                holder.paymentDateTv.getVisibility() == View.VISIBLE) {

            holder.dotView.setVisibility(View.VISIBLE);
        } else {
            holder.dotView.setVisibility(View.GONE);
        }

        // The divider is hidden only under the last row: with 3 transactions, position 2 gives 3
        // == 2 + 1.
        if (transactions.size() == position + 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; passing parent still lets
        // the layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_customer_log_details, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.payment_date_tv)
        TextView paymentDateTv;
        @BindView(R.id.dot_view)
        View dotView;
        @BindView(R.id.payment_mode_tv)
        TextView paymentModeTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.payment_done_iv)
        ImageView paymentDoneIv;
        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;
        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;
        @BindView(R.id.info_button)
        MaterialRippleLayout infoButton;
        @BindView(R.id.cancel_line)
        View cancelLine;
        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // TripVendorLogDetailsAdapter$SimpleViewHolder_ViewBinding; any missing id throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
