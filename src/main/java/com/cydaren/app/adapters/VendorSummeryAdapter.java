/*
 * Builds an expandable list of up to four summary rows for the vendor side of one trip: advances,
 * charges, deductions and payments. Each bind recomputes the row's total and a list of Summery
 * items from the trip, then shows the total in the row. When the row's position is in
 * selectedList, the bind also shows those items in a nested list through
 * PaymentSummeryDetailsAdapter. Tapping a row that has items toggles its position in selectedList
 * and rebinds every row, so expand state lives in the adapter rather than in the recycled views.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class VendorSummeryAdapter extends RecyclerView.Adapter<VendorSummeryAdapter.SimpleViewHolder> {

    /**
     * summery, total and summeryItems are scratch state rewritten on every onBindViewHolder; their
     * values hold only for the row bound last.
     */
    Summery summery;
    double total;
    /**
     * Positions of the rows currently expanded. Each position appears at most once, because the
     * click handler removes a position when it is present and adds it only when it is absent.
     */
    public ArrayList<Integer> selectedList = new ArrayList<>();
    Context context;
    Trip trip;
    ArrayList<Summery> summeryItems;
    /**
     * Row titles indexed by adapter position: 0 advances, 1 charges, 2 deductions, 3 payments.
     * getItemCount and the position branches in onBindViewHolder both depend on this order.
     */
    public String[] summeryValues;
    /**
     * Every entry resolves to the same colour resource, so each row's amount and its nested list
     * use one colour.
     */
    public int[] summeryColours;


    public VendorSummeryAdapter(Context context, Trip trip) {
        this.context = context;
        // Titles are read from resources once, at construction, so they follow the locale in
        // effect when the adapter is created.
        summeryValues = new String[]{context.getResources().getString(R.string.advances), this.context.getResources().getString(R.string.charges),this.context.getResources().getString(R.string.deductions),this.context.getResources().getString(R.string.payments)};
        this.trip = trip;
        summeryColours = new int[]{this.context.getResources().getColor(R.color.dark_blue_grey), this.context.getResources().getColor(R.color.dark_blue_grey), this.context.getResources().getColor(R.color.dark_blue_grey), this.context.getResources().getColor(R.color.dark_blue_grey), this.context.getResources().getColor(R.color.dark_blue_grey)};
    }

    @Override
    public int getItemCount() {
        // The payments row is only shown for a trip that has an id
        if (trip.getId() != null) {
            return summeryValues.length ;
        }
        // Without an id the count is 3, so position 3, the payments row, is never bound.
        return summeryValues.length -1;
    }

    @Override
    public void onBindViewHolder(@NonNull final SimpleViewHolder holder, final int position) {

        holder.titleTv.setText(summeryValues[position]);
        holder.freightAmountTv.setTextColor(summeryColours[position]);

        // total is a field, so it is reset here; otherwise a row with an empty list would show the
        // total of the row bound before it.
        total = 0;
        // A fresh list per bind matters because the nested adapter created below keeps this list;
        // reusing one list would make expanded rows share their items.
        summeryItems = new ArrayList<>();
        // Collapsed by default; only the expanded branch below makes the nested list visible
        // again.
        holder.recyclerView.setVisibility(View.GONE);

        if (position == 0) {
            ArrayList<Advance> vendorAdvances = trip.getVendorAdvances();
            // The total helper is skipped for an empty list, which leaves total at 0, so the row
            // shows a zero amount.
            if (vendorAdvances.size() > 0) {
                total = Utils.getTotalAdvanceAmount(vendorAdvances);
            }
            for(int i=0 ; i< vendorAdvances.size(); i++) {
                summery = new Summery();
                summery.setAmount(vendorAdvances.get(i).getAmount());
                summery.setName(vendorAdvances.get(i).getPaymentMode() );
                // The stored payment date is divided by 1000 before it is passed to Summery, so,
                // for example, 1500000 becomes 1500.
                summery.setDate(vendorAdvances.get(i).getPaymentDate() / 1000L);
                summeryItems.add(summery);
            }
            Utils.setPriceMinus(holder.freightAmountTv,(total + ""),context);
        }
        else if (position ==  1) {
            ArrayList<Charges> vendorCharges = Utils.getVendorCharges(trip);
            if (vendorCharges.size() > 0) {
                total = Utils.getTotalChargesAmount(vendorCharges);
            }
            for(int i=0 ; i< vendorCharges.size(); i++) {
                summery = new Summery();
                summery.setAmount(vendorCharges.get(i).getAmount());
                // A charge's name is chosen in this order: a non-blank display name, then a
                // non-blank expense type, and otherwise the raw type. For example, display name "
                // " with expense type "Toll" gives "Toll".
                if (vendorCharges.get(i).getDisplayName() != null && vendorCharges.get(i).getDisplayName().trim().length() > 0) {
                    summery.setName(vendorCharges.get(i).getDisplayName() );
                } else {
                    if (vendorCharges.get(i).getExpenseType() != null && vendorCharges.get(i).getExpenseType().trim().length() > 0) {
                        summery.setName(vendorCharges.get(i).getExpenseType());
                    } else {
                        summery.setName(vendorCharges.get(i).getType() );
                    }
                }
                summeryItems.add(summery);
            }
            // Charges are the only row formatted with setPrice; advances, deductions and payments
            // go through setPriceMinus.
            Utils.setPrice(holder.freightAmountTv,(total + ""),context);
        }

        else if (position ==  2) {
            ArrayList<Deduction> vendorDeductions = trip.getVendorDeductions();
            if (vendorDeductions.size() > 0) {
                total = Utils.getTotalDeductionAmount(vendorDeductions);
            }
            for(int i=0 ; i< vendorDeductions.size(); i++) {
                summery = new Summery();
                summery.setAmount(vendorDeductions.get(i).getAmount());
                summery.setName(vendorDeductions.get(i).getType() );
                summeryItems.add(summery);
            }
            Utils.setPriceMinus(holder.freightAmountTv,(total + ""),context);
        }

        else if (position ==  3) {

            ArrayList<Advance> vendorPayments;
            // A null payments list is replaced by an empty one, so the row shows a zero total and
            // no expand arrow.
            if (trip.getVendorPayments() != null) {
                vendorPayments = trip.getVendorPayments();
            } else {
                vendorPayments = new ArrayList<>();
            }
            if (vendorPayments.size() > 0) {
                total = Utils.getTotalAdvanceAmount(vendorPayments);
            }
            for(int i=0 ; i< vendorPayments.size(); i++) {
                summery = new Summery();
                summery.setAmount(vendorPayments.get(i).getAmount());
                summery.setName(vendorPayments.get(i).getPaymentMode() );
                summery.setDate(vendorPayments.get(i).getPaymentDate() / 1000L);
                summeryItems.add(summery);
            }
            Utils.setPriceMinus(holder.freightAmountTv,(total + ""),context);
        }

        // Only rows with at least one item can expand; for the others the arrow is hidden.
        if( summeryItems.size() > 0 ){
            holder.indicatorIv.setVisibility(View.VISIBLE);
            // The listener captures this bind's position. It stays in step with the row because
            // every toggle calls notifyDataSetChanged, which rebinds all rows with fresh
            // listeners.
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                    // Explicit Integer objects make remove use its object overload. An int
                    // argument would remove by index instead: removing index 3 from a two-element
                    // list would throw.
                    if (selectedList.contains(new Integer(position))) {
                        selectedList.remove(new Integer(position));
                    } else {
                        selectedList.add(new Integer(position));
                    }
                    VendorSummeryAdapter.this.notifyDataSetChanged();
                }
            });

            // contains autoboxes position, so it matches the Integer values stored by the click
            // handler.
            if (selectedList.contains((position))) {
                holder.indicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // Each bind of an expanded row attaches a new nested adapter and layout manager,
                // built from this bind's summeryItems and the row's colour.
                BaseUtitlity.setVerticalLayoutManager(context, holder.recyclerView, new PaymentSummeryDetailsAdapter(context, summeryItems, summeryColours[position]));
            }else {
                holder.indicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                holder.recyclerView.setVisibility(View.GONE);
            }
        }else{
            holder.indicatorIv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_payment_summery, parent, false);
        SimpleViewHolder vh = new SimpleViewHolder(view);
        return vh;
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv) TextView titleTv;
        @BindView(R.id.freight_amount_tv) TextView freightAmountTv;
        @BindView(R.id.details_view) MaterialRippleLayout detailsView;
        @BindView(R.id.recyclerView) RecyclerView recyclerView;
        @BindView(R.id.indicator_iv) ImageView indicatorIv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
