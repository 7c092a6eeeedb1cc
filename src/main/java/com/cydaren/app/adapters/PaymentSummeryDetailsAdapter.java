/*
 * Shows a list of Summery entries given at construction, one row each. Each row has a title, an
 * amount formatted and drawn in a single colour for all rows, and an optional date. The list can
 * only be set through the constructor.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class PaymentSummeryDetailsAdapter extends RecyclerView.Adapter<PaymentSummeryDetailsAdapter.SimpleViewHolder> {

    Context context;

    ArrayList<Summery> summaries;
    /**
     * A colour value applied directly with setTextColor to every amount.
     */
    int amountColor;

    public PaymentSummeryDetailsAdapter(Context context, ArrayList<Summery> summaries , int amountColor) {
        super();
        this.context = context;
        this.summaries = summaries;
        this.amountColor = amountColor;
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // The name goes through Utils.getStringValue with the context before it is displayed.
        holder.titleTv.setText(Utils.getStringValue(summaries.get(position).getName(),context));

        // The amount is turned into a string by concatenation before Utils.setPrice writes it into
        // the view.
        Utils.setPrice(holder.amountTv,""+summaries.get(position).getAmount(),context);
        holder.amountTv.setTextColor(amountColor);

        // A date of 0 or below counts as absent. INVISIBLE hides the date but keeps its space, and
        // the VISIBLE branch restores rows reused from a dateless entry.
        if( summaries.get(position).getDate() > 0 ) {
            holder.dateLayout.setVisibility(View.VISIBLE);
            holder.dateTv.setText(Utils.getDateList(summaries.get(position).getDate()));
        } else {
            holder.dateLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_payment_summery_deatils, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.date_tv)
        TextView dateTv;

        @BindView(R.id.date_layout)
        LinearLayout dateLayout;

        public SimpleViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
