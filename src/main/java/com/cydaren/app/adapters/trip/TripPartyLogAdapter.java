/*
 * Lists a trip's party transactions, one row per TripTransaction, and passes taps back to the
 * hosting ActivityTripDetails2. setData and setStatus replace the list or the status and redraw
 * every row. onBindViewHolder first picks the title view by parent type, then sets the edit and
 * delete handlers. It then walks a chain of visibility rules driven by customer payment id,
 * payment link status, broker flag and trip status, and its final lines override part of that
 * chain. A tap on the row itself asks the activity for its party log list.
 */
package com.cydaren.app.adapters.trip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.ArrayList;

public class TripPartyLogAdapter extends RecyclerView.Adapter<TripPartyLogAdapter.SimpleViewHolder> {

    ArrayList<TripTransaction> transactions = new ArrayList<>();
    Context context;
    ActivityTripDetails2 activity;
    /**
     * Trip status name, only checked against PAYMENT_RECEIVED.
     */
    String status;

    public TripPartyLogAdapter(Context context, String status) {
        this.context = context;
        // Throws ClassCastException unless the context is an ActivityTripDetails2.
        activity = (ActivityTripDetails2)context;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void setData(ArrayList<TripTransaction> transactions) {
        // Copies the list, so the caller's list may change without affecting rows until the next
        // setData.
        this.transactions = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }


    public void setStatus(String status){
        this.status = status;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        // FREIGHT rows, in any case, show the name in text1 and make delete invisible. Other rows
        // use text2. A null parent type counts as non-freight.
        if(transactions.get(position).getTransactionParentType() != null && transactions.get(position).getTransactionParentType().equalsIgnoreCase("FREIGHT")) {
            viewHolder.text1.setVisibility(View.VISIBLE);
            viewHolder.text2.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.text1.setVisibility(View.GONE);
            viewHolder.text2.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        viewHolder.extendArrow.setVisibility(View.VISIBLE);
        viewHolder.text1.setText(Utils.capitalize(transactions.get(position).getDisplayName()));
        viewHolder.text2.setText(Utils.capitalize(transactions.get(position).getDisplayName()));
        Utils.setPrice(viewHolder.amountTv, transactions.get(position).getAmount(), context);
        // The colour is reset on each bind because payment link rows grey it below and a recycled
        // view may carry that grey into another row.
        viewHolder.amountTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the list having shrunk since bind, because position is captured
                // at bind time.
                if(transactions.size() > position) {
                    // Fuel_Expense rows go to the two-argument getExpenses with the id turned into
                    // text. Rows with a non-blank expense id go to the three-argument getExpenses
                    // with false, false. Everything else goes to goToEditTransaction with false,
                    // false.
                    if (transactions.get(position).getTransactionType() != null && transactions.get(position).getTransactionType().equalsIgnoreCase("Fuel_Expense")) {
                        activity.getExpenses("" + transactions.get(position).getId(), false);
                    } else if (transactions.get(position).getExpenseId() != null && transactions.get(position).getExpenseId().trim().length() > 0) {
                        activity.getExpenses(transactions.get(position).getExpenseId(), false, false);
                    } else {
                        activity.goToEditTransaction(transactions.get(position), false, false);
                    }
                }
            }
        });
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transactions.size() > position) {
                    // Rows with a customer payment id get the cancel-payment dialog, whose amount
                    // has every minus sign removed before formatting; for example, "-1500" becomes
                    // "1500". Other rows get the delete prompt with the display name. Both paths
                    // call goToEditTransaction with false, true on an isLeft answer.
                    if (transactions.get(position).getCustomerPaymentId() != null && transactions.get(position).getCustomerPaymentId().trim().length() > 0) {
                        Utils.showCustomDialog(context, context.getResources().getString(R.string.cancel_paymnet_request),
                                context.getResources().getString(R.string.cancel_paymnet_request_message) +" " + Utils.getPrice(transactions.get(position).getAmount().replace("-",""), context),
                                context.getResources().getString(R.string.discard),
                                context.getResources().getString(R.string.delete),
                                new CustomDialoInterface() {
                                    @Override
                                    public void clickonButton(boolean isLeft) {
                                        if (isLeft) {
                                            activity.goToEditTransaction(transactions.get(position), false, true);
                                        }
                                    }
                                });
                    } else {
                        Utils.showCustomDialog(context, null,
                                context.getResources().getString(R.string.delete_deduction_message_expenses) + " " + transactions.get(position).getDisplayName() + " ?",
                                context.getResources().getString(R.string.cancel),
                                context.getResources().getString(R.string.delete),
                                new CustomDialoInterface() {
                                    @Override
                                    public void clickonButton(boolean isLeft) {
                                        if (isLeft) {
                                            activity.goToEditTransaction(transactions.get(position), false, true);
                                        }
                                    }
                                });
                    }
                }
            }
        });

        // Defaults for a recycled row: edit and delete hidden but keeping their space, and info
        // text, paid tick and strike line hidden. The branches below set only the states that
        // differ.
        viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        viewHolder.editButton.setVisibility(View.INVISIBLE);
        viewHolder.infoTv.setVisibility(View.GONE);
        viewHolder.paymentDoneIv.setVisibility(View.GONE);
        viewHolder.cancelLine.setVisibility(View.GONE);
        // A customer payment id marks a payment link row, and its amount is greyed only when the
        // link status is known. ACTIVE shows delete, EXPIRED and CANCELLED show the strike line,
        // and PAID shows the tick plus any non-blank payment data. Other statuses keep the
        // defaults.
        if(transactions.get(position).getCustomerPaymentId() != null && transactions.get(position).getCustomerPaymentId().trim().length() > 0){
            if(transactions.get(position).getPaymentLinkStatus() != null)  {
                viewHolder.amountTv.setTextColor(context.getResources().getColor(R.color.color_676b75_56));
                if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("ACTIVE")) {
                    viewHolder.deleteButton.setVisibility(View.VISIBLE);
                } else if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("EXPIRED")) {
                    viewHolder.cancelLine.setVisibility(View.VISIBLE);
                } else if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("CANCELLED")) {
                    viewHolder.cancelLine.setVisibility(View.VISIBLE);
                } else if (transactions.get(position).getPaymentLinkStatus().equalsIgnoreCase("PAID")) {
                    viewHolder.paymentDoneIv.setVisibility(View.VISIBLE);
                    viewHolder.deleteButton.setVisibility(View.GONE);
                    viewHolder.infoTv.setVisibility(View.GONE);
                    if (transactions.get(position).getPaymentData() != null && transactions.get(position).getPaymentData().trim().length() > 0) {
                        viewHolder.infoTv.setVisibility(View.VISIBLE);
                        viewHolder.infoTv.setText(transactions.get(position).getPaymentData());
                    }
                }
            }
        }else{
            // Without a payment link, broker rows are shown with the paid tick, plus payment data
            // when present.
            if (transactions.get(position).isBrokerEnabled()) {
                viewHolder.paymentDoneIv.setVisibility(View.VISIBLE);
                viewHolder.editButton.setVisibility(View.GONE);
                viewHolder.infoTv.setVisibility(View.GONE);
                if (transactions.get(position).getPaymentData() != null && transactions.get(position).getPaymentData().trim().length() > 0) {
                    viewHolder.infoTv.setVisibility(View.VISIBLE);
                    viewHolder.infoTv.setText(transactions.get(position).getPaymentData());
                }
            }else {
                // Other rows get edit and delete unless the trip is PAYMENT_RECEIVED. Freight rows
                // still keep delete invisible.
                if(!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(status)) {
                    viewHolder.deleteButton.setVisibility(View.VISIBLE);
                    viewHolder.editButton.setVisibility(View.VISIBLE);
                }
                if (transactions.get(position).getTransactionParentType() != null && transactions.get(position).getTransactionParentType().equalsIgnoreCase("FREIGHT")) {
                    viewHolder.deleteButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Applied to every row after the chain above, so delete, edit and the info text always end
        // up GONE. Of the chain's work, only the tick, the strike line and the amount colour are
        // left in the result.
        viewHolder.deleteButton.setVisibility(View.GONE);
        viewHolder.editButton.setVisibility(View.GONE);
        viewHolder.infoTv.setVisibility(View.GONE);
        // Every row's tap makes the same activity call, whatever its position.
        viewHolder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setPartyLogList();
            }
        });
    }

    /**
     * Inflates the row without attaching it, since RecyclerView attaches rows itself. viewType is
     * not used.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_trip_customer_log, parent, false);

        SimpleViewHolder viewHolder = new SimpleViewHolder(itemView);

        return viewHolder;
    }


    /**
     * Row views filled in by the binding class. The fields are package-private so that class can
     * assign them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView text1;

        @BindView(R.id.text2)
        TextView text2;

        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;

        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;

        @BindView(R.id.info_button)
        MaterialRippleLayout infoButton;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.payment_done_iv)
        ImageView paymentDoneIv;

        @BindView(R.id.cancel_line)
        View cancelLine;

        @BindView(R.id.info_tv)
        TextView infoTv;

        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;

        @BindView(R.id.extend_arrow)
        ImageView extendArrow;

        public SimpleViewHolder(View view) {
            super(view);
            // Binds every annotated view; a missing id in the layout throws here, at creation.
            ButterKnife.bind(this, view);
        }
    }

}
