/*
 * Shows a trip's transactions as RecyclerView rows, each with a capitalised name and a formatted
 * amount, and passes taps back to the hosting ActivityTripDetails2. setData and setStatus replace
 * the adapter's state and ask for a full redraw. onBindViewHolder then reads the transaction at
 * the row position, sets row visibilities and wires the edit, delete and row-tap listeners. Edits
 * and confirmed deletions both go through the activity's goToEditTransaction, differing only in
 * its last argument, and a tap on the top layout calls setVendorLogList.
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

public class TripVendorLogAdapter extends RecyclerView.Adapter<TripVendorLogAdapter.SimpleViewHolder> {
    /**
     * Rows to show, in order. setData replaces the whole list; nothing edits it in place.
     */
    ArrayList<TripTransaction> transactions = new ArrayList<>();
    boolean status;
    Context context;
    ActivityTripDetails2 activity;

    /**
     * context must be an ActivityTripDetails2 because it is cast here; any other Context throws
     * ClassCastException during construction.
     */
    public TripVendorLogAdapter(Context context, boolean status) {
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
        // Copies the caller's list so the adapter's rows change only through setData. A null
        // argument throws NullPointerException.
        transactions = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // Vehicle_Hire_Cost rows, matched case-insensitively, show the name in text1 and make
        // delete invisible while keeping its space. All other rows, including a null type, use
        // text2 and show delete.
        if (transactions.get(position).getTransactionType() != null && transactions.get(position).getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {
            holder.text1.setVisibility(View.VISIBLE);
            holder.text2.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.text1.setVisibility(View.GONE);
            holder.text2.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Both text views receive the same name, so the only difference between types is which one
        // is visible.
        holder.text1.setText(Utils.capitalize(transactions.get(position).getDisplayName()));
        holder.text2.setText(Utils.capitalize(transactions.get(position).getDisplayName()));
        Utils.setPrice(holder.amountTv, transactions.get(position).getAmount(), context);

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the click acts on whichever
                // transaction sat at that index when the row was last bound.
                activity.goToEditTransaction(transactions.get(position), true, false);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.showCustomDialog(context, null, context.getResources().getString(R.string.delete_deduction_message_expenses) + " " + transactions.get(position).getDisplayName() + " ?", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.delete), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean buttonText) {

                        // Only a true result from the dialog goes on to call goToEditTransaction
                        // with its last argument true; false does nothing.
                        if (buttonText == true) {
                            activity.goToEditTransaction(transactions.get(position), true, true);
                        }
                    }
                });
            }
        });

        if (status) {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.editButton.setVisibility(View.INVISIBLE);
        }

        // These lines run after the status check, so on every bind edit and delete end up GONE and
        // the expand arrow shown, whatever the type or status branches set earlier.
        holder.deleteButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);
        holder.extendArrow.setVisibility(View.VISIBLE);

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.setVendorLogList();
            }
        });

        // Resetting to GONE first matters because holders are reused across rows; without it a
        // recycled row could keep the icon from a broker-enabled transaction.
        holder.paymentDoneIv.setVisibility(View.GONE);
        if (transactions.get(position).isBrokerEnabled()) {
            holder.paymentDoneIv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so its layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_trip_customer_log, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(io.branch.referral.R.id.text1)
        TextView text1;
        @BindView(butterknife.R.id.text2)
        TextView text2;
        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;
        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;
        @BindView(R.id.info_button)
        MaterialRippleLayout infoButton;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.extend_arrow)
        ImageView extendArrow;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.payment_done_iv)
        ImageView paymentDoneIv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching SimpleViewHolder_ViewBinding; a
            // missing or mistyped view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
