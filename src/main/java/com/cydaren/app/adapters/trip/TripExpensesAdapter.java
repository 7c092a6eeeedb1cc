/*
 * Lists a trip's expense summaries, with each row showing a capitalized name and a formatted
 * amount. Delete, edit and row taps are routed back to the hosting ActivityTripDetails2. Delete
 * asks for confirmation in a custom dialog first, and edit picks a getExpenses overload based on
 * the expense name. setData and setStatus both replace adapter state and rebind all rows, and the
 * trip status is checked on every bind.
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
import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.activities.trip.ActivityTripDetails2;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripExpensesAdapter extends RecyclerView.Adapter<TripExpensesAdapter.SimpleViewHolder> {

    ArrayList<Summery> expenseList = new ArrayList<>();
    Context context;
    /**
     * Compared on every bind. It is replaced through setStatus.
     */
    String tripStatus;
    ActivityTripDetails2 tripDetailsActivity;

    public TripExpensesAdapter(Context context, String status) {
        this.context = context;
        // Precondition: the context must be an ActivityTripDetails2, or this cast throws
        // ClassCastException at construction.
        tripDetailsActivity = (ActivityTripDetails2) context;
        this.tripStatus = status;
    }

    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    public void setData(ArrayList<Summery> expenses) {
        expenseList = new ArrayList<>(expenses);
        notifyDataSetChanged();
    }

    public void setStatus(String status) {
        tripStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Only text2 is shown, although both text views get the same capitalized name below.
        holder.text1.setVisibility(View.GONE);
        holder.text2.setVisibility(View.VISIBLE);

        // A non-blank id makes delete and edit visible. Otherwise they become INVISIBLE and still
        // keep their space in the row.
        if (expenseList.get(position).getId() != null && expenseList.get(position).getId().trim().length() > 0) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.editButton.setVisibility(View.INVISIBLE);
        }
        holder.extendArrow.setVisibility(View.VISIBLE);
        holder.text1.setText(Utils.capitalize(expenseList.get(position).getName()));
        holder.text2.setText(Utils.capitalize(expenseList.get(position).getName()));

        // Concatenating with an empty string hands Utils.setPrice the amount in String form.
        Utils.setPrice(holder.amountTv, "" + expenseList.get(position).getAmount(), context);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is the delete text, a space, the expense name and " ?". Button one
                // is cancel and button two is delete.
                Utils.showCustomDialog(context, null,
                        context.getResources().getString(R.string.delete_deduction_message_expenses)
                                + " " + expenseList.get(position).getName() + " ?",
                        context.getResources().getString(R.string.cancel),
                        context.getResources().getString(R.string.delete),
                        new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean buttonTwo) {
                                // Only the second button calls getExpenses, with the item's id,
                                // true and false. Cancel does nothing.
                                if (buttonTwo) {
                                    tripDetailsActivity.getExpenses(expenseList.get(position).getId(), true, false);
                                }
                            }
                        });

            }
        });


        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name equal to "Fuel Expense" in any letter case goes to the two-argument
                // getExpenses. Every other name uses the three-argument form with false, false. A
                // null name throws here.
                if (expenseList.get(position).getName().equalsIgnoreCase("Fuel Expense")) {
                    tripDetailsActivity.getExpenses(expenseList.get(position).getId(), false);
                } else {
                    tripDetailsActivity.getExpenses(expenseList.get(position).getId(), false, false);
                }
            }
        });

        // Both branches hide delete and edit and show the arrow. Because this runs after the id
        // check, these settings decide the final state whatever the status.
        if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus)) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.extendArrow.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            holder.extendArrow.setVisibility(View.VISIBLE);
        }

        // A tap anywhere on the top layout calls setExpensesList on the activity, regardless of
        // which row it was.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tripDetailsActivity.setExpensesList();

            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every expense row uses this one layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_trip_customer_log, parent, false);
        return new SimpleViewHolder(v);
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

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.extend_arrow)
        ImageView extendArrow;

        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;

        @BindView(R.id.info_button)
        MaterialRippleLayout infoButton;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
