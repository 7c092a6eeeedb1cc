/*
 * Lists a trip's transactions, one row per TripTransaction, and decides for each row which edit,
 * delete and info actions show and which date, payment-mode and status markers appear. setData and
 * setStatus replace the list or the trip status and redraw every row. Row actions call back into
 * the hosting ActivityTripDetails2. onBindViewHolder first sets fonts and click listeners. It then
 * resets every optional view to a baseline and layers rules in a fixed order: date, payment mode,
 * payment-link or broker and freight rules, the trip-status override, and finally the divider.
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

public class TripPartyLogDetailsAdapter extends RecyclerView.Adapter<TripPartyLogDetailsAdapter.SimpleViewHolder> {
    Context context;
    String tripStatus;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    ArrayList<TripTransaction> transactions = new ArrayList<>();
    ActivityTripDetails2 activity;

    /**
     * The context must be an ActivityTripDetails2, because it is cast here and any other context
     * throws ClassCastException.
     */
    public TripPartyLogDetailsAdapter(Context context, String tripStatus) {
        this.context = context;
        this.activity = ((ActivityTripDetails2) context);
        this.tripStatus = tripStatus;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Copies the list, so later adds or removes on the caller's list do not reach the adapter,
     * though the TripTransaction objects are shared. A null argument throws NullPointerException
     * from the ArrayList constructor.
     */
    public void setData(ArrayList<TripTransaction> array) {
        this.transactions = new ArrayList<>(array);
        notifyDataSetChanged();
    }

    /**
     * The trip status is compared against PAYMENT_RECEIVED while binding, so changing it redraws
     * every row to re-evaluate button visibility.
     */
    public void setStatus(String status) {
        tripStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_customer_log_details, parent, false);
        return new SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // FREIGHT rows (case-insensitive) get the medium font on the name and amount, and all
        // others get the regular font. Both fonts are set on every bind, so a recycled holder
        // never keeps the previous row's font.
        if (transactions.get(position).getTransactionParentType() != null && transactions.get(position).getTransactionParentType().equalsIgnoreCase("FREIGHT")) {
            holder.infoButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            CalligraphyUtils.applyFontToTextView(context, holder.amountTv, context.getResources().getString(R.string.font_medium));
            CalligraphyUtils.applyFontToTextView(context, holder.nameTv, context.getResources().getString(R.string.font_medium));
        } else {
            CalligraphyUtils.applyFontToTextView(context, holder.amountTv, context.getResources().getString(R.string.font_regular));
            holder.deleteButton.setVisibility(View.VISIBLE);
            CalligraphyUtils.applyFontToTextView(context, holder.nameTv, context.getResources().getString(R.string.font_regular));
            holder.infoButton.setVisibility(View.INVISIBLE);
        }

        holder.nameTv.setText(Utils.capitalize(transactions.get(position).getDisplayName()));
        Utils.setPrice(holder.amountTv, transactions.get(position).getAmount(), context);
        // The colour is reset on every bind because payment-link rows grey the amount below, and a
        // recycled holder would otherwise keep that grey.
        holder.amountTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));

        // Captures this bind's position. Fuel_Expense rows open the expense by transaction id
        // turned into a string. Other rows with a non-blank expense id open that expense, and the
        // rest open the transaction editor.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transactions.get(position).getTransactionType() != null && transactions.get(position).getTransactionType().equalsIgnoreCase("Fuel_Expense")) {
                    activity.getExpenses(transactions.get(position).getId() + "", false);
                } else {
                    if (transactions.get(position).getExpenseId() != null && transactions.get(position).getExpenseId().trim().length() > 0) {
                        activity.getExpenses(transactions.get(position).getExpenseId(), false, false);
                    } else
                        activity.goToEditTransaction(transactions.get(position), false, false);
                }
            }
        });
        // Makes the same three-way choice as edit, differing only in the boolean arguments passed
        // and calling viewTransaction in place of goToEditTransaction.
        holder.infoButton.setOnClickListener(v -> {
            if (transactions.get(position).getTransactionType() != null && transactions.get(position).getTransactionType().equalsIgnoreCase("Fuel_Expense")) {
                activity.getExpenses(transactions.get(position).getId() + "", true);
            } else {
                if (transactions.get(position).getExpenseId() != null && transactions.get(position).getExpenseId().trim().length() > 0) {
                    activity.getExpenses(transactions.get(position).getExpenseId(), false, true);
                } else
                    activity.viewTransaction(transactions.get(position), false);
            }
        });

        // Rows with a customer payment id get a cancel-payment prompt that shows the amount with
        // every minus sign removed, so an amount of "-1500" is priced as "1500". Other rows get a
        // delete prompt naming the row. In both cases a confirmed choice (key true) calls
        // goToEditTransaction with true as its last argument.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transactions.get(position).getCustomerPaymentId() != null && transactions.get(position).getCustomerPaymentId().trim().length() > 0) {
                    Utils.showCustomDialog(context, context.getResources().getString(R.string.cancel_paymnet_request), context.getResources().getString(R.string.cancel_paymnet_request_message) + " " + Utils.getPrice(transactions.get(position).getAmount().replace("-", ""), context), context.getResources().getString(R.string.discard), context.getResources().getString(R.string.delete), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean key) {
                            if (key) {
                                activity.goToEditTransaction(transactions.get(position), false, true);
                            }
                        }
                    });
                } else {
                    Utils.showCustomDialog(context, null, context.getResources().getString(R.string.delete_deduction_message_expenses) + " " + transactions.get(position).getDisplayName() + " ?", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.delete), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean key) {
                            if (key) {
                                activity.goToEditTransaction(transactions.get(position), false, true);
                            }
                        }
                    });
                }
            }
        });


        // Baseline for a recycled holder: edit and delete gone, info visible, and every detail
        // marker hidden. Without this reset, views shown for the previous row bound to this holder
        // would stay visible.
        holder.deleteButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);
        holder.infoButton.setVisibility(View.VISIBLE);
        holder.infoLayout.setVisibility(View.GONE);
        holder.paymentDoneIv.setVisibility(View.GONE);
        holder.cancelLine.setVisibility(View.GONE);
        holder.paymentDateTv.setVisibility(View.GONE);
        holder.paymentModeTv.setVisibility(View.GONE);

        // A non-blank payment date is preferred and is read as seconds, so a value of "60" becomes
        // 60000 ms before formatting. A positive expense date in seconds is used only when no
        // payment date is present. Either one reveals the info line.
        if (transactions.get(position).getPaymentDate() != null && transactions.get(position).getPaymentDate().trim().length() > 0) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.paymentDateTv.setText(Utils.getDateMonth(Utils.convertStingToLong(transactions.get(position).getPaymentDate()) * 1000L));
            holder.paymentDateTv.setVisibility(View.VISIBLE);
        } else {
            if (transactions.get(position).getExpenseDate() != null && transactions.get(position).getExpenseDate() > 0L) {
                holder.infoLayout.setVisibility(View.VISIBLE);
                holder.paymentDateTv.setText(Utils.getDateMonth(transactions.get(position).getExpenseDate().longValue() * 1000L));
                holder.paymentDateTv.setVisibility(View.VISIBLE);
            }
        }
        // Payment mode text is shown whenever it is non-blank, independent of the date.
        if (transactions.get(position).getPaymentData() != null && transactions.get(position).getPaymentData().trim().length() > 0) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.paymentModeTv.setText(transactions.get(position).getPaymentData());
            holder.paymentModeTv.setVisibility(View.VISIBLE);
        }

        // The dot separates date and mode, so it appears only when both are shown.
        if (holder.paymentModeTv.getVisibility() == View.VISIBLE && holder.paymentDateTv.getVisibility() == View.VISIBLE) {
            holder.dotView.setVisibility(View.VISIBLE);
        } else {
            holder.dotView.setVisibility(View.GONE);
        }

        // Payment-link rows change only when the link status is non-null, which greys the amount
        // and hides info. ACTIVE allows delete and hides the details line. EXPIRED and CANCELLED
        // strike the row through. PAID shows the done tick and restores info. Any other status
        // keeps just the grey amount and hidden info.
        if (transactions.get(position).getCustomerPaymentId() != null && transactions.get(position).getCustomerPaymentId().trim().length() > 0) {
            if (transactions.get(position).getPaymentLinkStatus() != null) {
                holder.amountTv.setTextColor(context.getResources().getColor(R.color.color_676b75_56));
                holder.infoButton.setVisibility(View.INVISIBLE);
                if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("ACTIVE")) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.infoLayout.setVisibility(View.GONE);

                } else if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("EXPIRED")) {
                    holder.cancelLine.setVisibility(View.VISIBLE);
                    holder.infoLayout.setVisibility(View.GONE);

                } else if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("CANCELLED")) {
                    holder.cancelLine.setVisibility(View.VISIBLE);
                    holder.infoLayout.setVisibility(View.GONE);

                } else if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("PAID")) {
                    holder.paymentDoneIv.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.infoButton.setVisibility(View.VISIBLE);

                }

            }
        } else {
            // Rows without a payment link either are broker-enabled, which shows the done tick and
            // info, or are editable while the trip is not PAYMENT_RECEIVED. FREIGHT rows never
            // offer delete or info, and INVISIBLE keeps their space so columns stay aligned.
            if (transactions.get(position).isBrokerEnabled()) {
                holder.paymentDoneIv.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.GONE);
                holder.infoButton.setVisibility(View.VISIBLE);
            } else {
                if (!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus)) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.editButton.setVisibility(View.VISIBLE);
                    holder.infoButton.setVisibility(View.INVISIBLE);
                }
                if (transactions.get(position).getTransactionParentType() != null && transactions.get(position).getTransactionParentType().equalsIgnoreCase("FREIGHT")) {
                    holder.deleteButton.setVisibility(View.INVISIBLE);
                    holder.infoButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Applied last, so it overrides every earlier branch. For example, a PAID link on a trip
        // not yet PAYMENT_RECEIVED still shows the tick but hides info.
        if (!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus)) {
            holder.infoButton.setVisibility(View.INVISIBLE);
        }
        // Only the last row drops its divider. With 3 rows, position 2 hides lineView and
        // positions 0 and 1 show it.
        if (transactions.size() == (position + 1)) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Fields are package-private so the binding class can assign them when ButterKnife.bind runs
     * in the constructor.
     */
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

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
