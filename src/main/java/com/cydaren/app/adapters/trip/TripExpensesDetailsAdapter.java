/*
 * Shows a trip's expense summaries as a list of rows, one per Summery, and passes the row buttons
 * back to the hosting ActivityTripDetails2. setData replaces the list and setStatus replaces the
 * trip status; both redraw every row, and onBindViewHolder reads both each time a row is shown.
 * Which of edit, delete and info appear depends on whether the summary has a non-blank id and on
 * whether the trip status is PAYMENT_RECEIVED. Taps are handed to the activity's getExpenses
 * overloads.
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
import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.activities.trip.ActivityTripDetails2;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripExpensesDetailsAdapter extends RecyclerView.Adapter<TripExpensesDetailsAdapter.SimpleViewHolder> {

    ArrayList<Summery> summaries = new ArrayList<>();
    Context context;
    ActivityTripDetails2 activity;
    /**
     * Trip status name, compared against PAYMENT_RECEIVED in every bind, where it can take away a
     * row's edit and delete buttons.
     */
    String status;

    public TripExpensesDetailsAdapter(Context context, String status) {
        this.context = context;
        // The context must be an ActivityTripDetails2, otherwise this cast throws
        // ClassCastException and the adapter can't be built.
        activity = (ActivityTripDetails2) context;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public void setData(ArrayList<Summery> summaries) {
        // Copies the passed list, so later changes to the caller's list are not shown until
        // setData is called again. A null argument throws here.
        this.summaries = new ArrayList<>(summaries);
        notifyDataSetChanged();
    }

    public void setStatus(String status){
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        // Rows with a non-blank id get edit and delete. Rows with no id, or an id of only spaces,
        // get just the info button.
        if (summaries.get(position).getId() != null && summaries.get(position).getId().trim().length() > 0) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.editButton.setVisibility(View.VISIBLE);
            viewHolder.infoButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.infoButton.setVisibility(View.VISIBLE);
        }
        viewHolder.nameTv.setText(Utils.capitalize(summaries.get(position).getName()));
        // setPrice receives the amount as text, built by string concatenation.
        Utils.setPrice(viewHolder.amountTv, summaries.get(position).getAmount() + "", context);
        // The listener captures position at bind time and reads summaries at tap time, so it acts
        // on whatever summary sits at that index when tapped.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showCustomDialog(context, null,
                        context.getResources().getString(R.string.delete_deduction_message_expenses)+" "+ summaries.get(position).getName()+" ?",
                        context.getResources().getString(R.string.cancel),
                        context.getResources().getString(R.string.delete),
                        new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean isLeft) {
                                // Only an isLeft callback asks the activity for the expense, with
                                // flags true, false. Any other answer leaves the row as it is.
                                if (isLeft) {
                                    activity.getExpenses(summaries.get(position).getId(), true, false);
                                }
                            }
                        });
            }
        });

        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (summaries.get(position).getId() != null) {
                    // Summaries named Fuel Expense, in any letter case, go to the two-argument
                    // getExpenses overload with false. All others go to the three-argument one
                    // with false, false.
                    if (summaries.get(position).getName().equalsIgnoreCase("Fuel Expense")) {
                        activity.getExpenses(summaries.get(position).getId(), false);
                    }else{
                        activity.getExpenses(summaries.get(position).getId(), false, false);
                    }
                }
            }
        });
        // Info follows the same split as edit, but passes true to the fuel overload and false,
        // true to the other.
        viewHolder.infoButton.setOnClickListener(v -> {
            if (summaries.get(position).getId() != null) {
                if (summaries.get(position).getName().equalsIgnoreCase("Fuel Expense")) {
                    activity.getExpenses(summaries.get(position).getId(), true);
                } else {
                    activity.getExpenses(summaries.get(position).getId(), false, true);
                }
            }
        });
        // Runs after the id check, so for a paid trip every row shows only info. For example, a
        // row with id "12" first gets edit and delete, then has them hidden here.
        if(Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(status)){
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.infoButton.setVisibility(View.VISIBLE);
        }

        // The last row hides its divider. With 3 summaries, position 2 matches because size 3
        // equals 2 + 1.
        if (summaries.size() == position + 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        // Hidden first so a recycled row does not keep the date block of an earlier summary. It is
        // shown again only for a date above 0.
        viewHolder.infoLayout.setVisibility(View.GONE);
        if (summaries.get(position).getDate() > 0) {
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
            // getDate() is already in milliseconds
            viewHolder.paymentDateTv.setText(Utils.getDateMonth(summaries.get(position).getDate()));
            viewHolder.paymentDateTv.setVisibility(View.VISIBLE);
        }
        // paymentModeTv's visibility is not set in this class, so the dot depends on the layout's
        // default, or an earlier state, plus whether the date was shown.
        if (viewHolder.paymentModeTv.getVisibility() == View.VISIBLE && viewHolder.paymentDateTv.getVisibility() == View.VISIBLE) {
            viewHolder.dotView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dotView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates without attaching, since RecyclerView adds the row to its parent itself. viewType
     * is ignored, so all rows share one layout.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_customer_log_details, parent, false);

        SimpleViewHolder viewHolder = new SimpleViewHolder(itemView);
        return viewHolder;
    }


    /**
     * Holds one row's views. The fields are package-private so the binding class in this package
     * can assign them.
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

        @BindView(R.id.info_button)
        MaterialRippleLayout infoButton;

        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;

        @BindView(R.id.cancel_line)
        View cancelLine;


        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row. Each id must exist in the inflated layout,
            // or this throws.
            ButterKnife.bind(this, view);
        }
    }

}
