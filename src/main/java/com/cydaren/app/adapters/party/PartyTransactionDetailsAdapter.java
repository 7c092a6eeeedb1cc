/*
 * Lists one party payment in a RecyclerView: a header row with the payment's own details, followed
 * by one row for each trip the payment was attributed to. The constructor puts a placeholder
 * marked as header at index 0 and then appends the attributed trips. getItemViewType gives each
 * item a code: 1 for the header, 2 for an item without a trip id (opening balance), and 3 for any
 * other trip. onCreateViewHolder and onBindViewHolder switch on the same three codes, so the
 * holder type always matches the item. setData swaps out the whole list, including the
 * placeholder.
 */
package com.cydaren.app.adapters.party;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.AttributedTrip;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.LayoutOpeningBalanceAttributionBinding;

import java.util.ArrayList;

public class PartyTransactionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Code for items that have no trip id. The header uses code 1 and ordinary trip rows use code
     * 3.
     */
    private static final int OPENING_BALANCE_ITEM = 2;
    Context context;

    PartyPayment payment;
    /**
     * Index 0 holds a placeholder that carries only the header flag. Every later index holds an
     * attributed trip.
     */
    ArrayList<AttributedTrip> trips = new ArrayList<>();

    public PartyTransactionDetailsAdapter(Context context, PartyPayment payment) {
        this.context = context;
        this.payment = payment;
        // The placeholder makes getItemCount include the header row, and it is what routes
        // position 0 to the header layout.
        AttributedTrip attributedTrip = new AttributedTrip();
        attributedTrip.setHeader(true);
        trips.add(attributedTrip);
        if (payment.getAttributedTrips() != null) {
            // An opening balance payment adds none of its attributed trips, so its list holds only
            // the header. A null transaction name still adds the trips.
            if (payment.getTransactionName() == null || !payment.getTransactionName().equals("Opening Balance Payment"))
                this.trips.addAll(payment.getAttributedTrips());
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payment_date_tv)
        TextView paymentDateTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.paid_to_driver_tag)
        TextView paidToDriverTag;
        @BindView(R.id.payment_method_tv)
        TextView paymentMethodTv;
        @BindView(R.id.notes_tv)
        TextView notesTv;

        @BindView(R.id.tv_label_reference_number)
        TextView tvLabelReferenceNumber;

        @BindView(R.id.tv_reference_number)
        TextView tvReferenceNumber;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.view_trip_b)
        TextView viewTripB;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder uses a data-binding layout rather than ButterKnife. It shows the item's start
     * date, its name and its attributed amount.
     */
    private static class OpeningBalanceHolder extends RecyclerView.ViewHolder {
        private LayoutOpeningBalanceAttributionBinding mBinding;

        public OpeningBalanceHolder(@NonNull LayoutOpeningBalanceAttributionBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public void bind(AttributedTrip attributedTrip) {
            mBinding.tvDate.setText(attributedTrip.getTripStartDate());
            mBinding.tvTitle.setText(attributedTrip.getTripName());
            Utils.setPrice(mBinding.tvAmount, attributedTrip.getAttributedAmount(), mBinding.tvAmount.getContext());
        }
    }

    /**
     * All header values come from the payment passed to the constructor, not from the trips list.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {

        Utils.setPrice(holder.amountTv, payment.getAmount(), context);
        holder.paymentDateTv.setText(payment.getPaymentDate());
        holder.paymentMethodTv.setText(payment.getPaymentMode());

        if (payment.isPaidToDriver())
            holder.paidToDriverTag.setVisibility(View.VISIBLE);
        else
            holder.paidToDriverTag.setVisibility(View.GONE);

        // A null or empty description is shown as "--".
        if (payment.getDescription() != null && payment.getDescription().length() > 0)
            holder.notesTv.setText(payment.getDescription());
        else
            holder.notesTv.setText("--");

        // The reference row appears only when payment data is non-empty.
        if (StringUtils.isNullOrEmpty(payment.getPaymentData())) {
            holder.tvLabelReferenceNumber.setVisibility(View.GONE);
            holder.tvReferenceNumber.setVisibility(View.GONE);
        } else {
            holder.tvLabelReferenceNumber.setVisibility(View.VISIBLE);
            holder.tvReferenceNumber.setVisibility(View.VISIBLE);
            holder.tvReferenceNumber.setText(payment.getPaymentData());
            // The mode is matched without regard to case, so "UPI" gets the reference-number
            // label. Any other mode, or a null mode, gets the cheque-number label.
            if (StringUtils.compareCaseInsensitive(payment.getPaymentMode(), "upi"))
                holder.tvLabelReferenceNumber.setText(R.string.reference_number);
            else
                holder.tvLabelReferenceNumber.setText(R.string.cheque_number);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so the placeholder, which has no trip id, gets code 1
        // instead of OPENING_BALANCE_ITEM.
        if (trips.get(position).isHeader())
            return 1;
        else if (StringUtils.isNullOrEmpty(trips.get(position).getTripId()))
            return OPENING_BALANCE_ITEM;
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These casts hold only because onCreateViewHolder builds the matching holder class for
        // each code.
        if (holder.getItemViewType() == 1)
            bindHeaderLayout((HeaderHolder) holder, position);
        else if (holder.getItemViewType() == OPENING_BALANCE_ITEM)
            ((OpeningBalanceHolder) holder).bind(trips.get(position));
        else
            bindRowLayout((SimpleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than 1 or 2 falls through to the trip row layout.
        if (viewType == 1) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_view_trip_payment_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == OPENING_BALANCE_ITEM) {
            return new OpeningBalanceHolder(LayoutOpeningBalanceAttributionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_view_trip_payment, parent, false);
            return new SimpleViewHolder(view);
        }

    }

    private void bindRowLayout(SimpleViewHolder holder, final int position) {

        holder.nameTv.setText(trips.get(position).getTripName());
        // The vehicle number is passed through getTruckString before it is shown in the
        // customer-name view.
        holder.customerNameTv.setText(Utils.getTruckString(trips.get(position).getVehicleNumber()));

        Utils.setPrice(holder.amountTv, trips.get(position).getAttributedAmount(), context);

        holder.dateTv.setText(trips.get(position).getTripStartDate());

        // The listener captures position and reads trips at the moment of the click, not at the
        // moment of binding.
        holder.viewTripB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle asks the trip details screen to open in "single_party_payments_view"
                // mode for this row's load id and journey id.
                Bundle bundle = new Bundle();
                bundle.putString("mode", "single_party_payments_view");

                bundle.putString("loadIdArg", trips.get(position).getTripId());

                bundle.putString("journeyIdArg", trips.get(position).getJourneyId());
                Utils.gotoTripDetails(bundle, context, -1);
            }
        });

    }

    /**
     * Copies the given list and redraws every row. The header placeholder is not added again, so a
     * header row appears only if mTrips contains an item marked as header. Items without a trip id
     * become opening balance rows.
     */
    public void setData(ArrayList<AttributedTrip> mTrips) {
        this.trips = new ArrayList<>(mTrips);
        notifyDataSetChanged();
    }

}
