/*
 * Shows a party's trips as a list for choosing which ones a payment covers, with an optional
 * header card that describes the payment. The caller supplies rows through setList. Rows marked as
 * headers use the header layout and every other row uses the trip layout; getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree on the view-type numbers 1 and 2. Taps on a row's
 * checkbox, its ripple button, its amount input or the header's sort button are all reported to
 * the single ListItemSelection listener with a position, and -1 marks the sort toggle. Selection
 * and entered amounts are only read from each TripLineItem, never changed here, so the rows are
 * redrawn by a fresh setList call.
 */
package com.cydaren.app.adapters.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.cydaren.app.datamodels.InvoiceTrip;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.invoices.FragmentInvoiceTripDetails;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class ChooseTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setList runs; each setList replaces the list
     * rather than changing it.
     */
    ArrayList<TripLineItem> trips = new ArrayList<>();

    Context context;
    ListItemSelection selectionListener;
    boolean showTripDetails;
    /**
     * Within this class, this flag only chooses the sort button's label; the button flips it, and
     * it starts at oldest first.
     */
    boolean oldestFirst = true;
    BaseActivity activity;
    PartyPayment payment;
    String partyName;
    boolean supplierMode;
    boolean hideExtraDetails;
    /**
     * Title shown in every header row; nothing here reassigns it.
     */
    @StringRes
    private int headerString = R.string.choose_trips_header;

    /**
     * Row whose edit icon is drawn as a check mark; the default -1 matches no row, since positions
     * start at 0, and only setList changes it.
     */
    int selectedPosition = -1;

    /**
     * Context must be a BaseActivity: it is cast here and later used for its fragment manager, and
     * any other context throws ClassCastException at construction. A null payment leaves the
     * header card hidden.
     */
    public ChooseTripAdapter(Context context, ListItemSelection selectionListener, PartyPayment payment, String partyName, boolean showTripDetails, boolean supplierMode, boolean hideExtraDetails) {
        this.context = context;
        this.payment = payment;
        this.partyName = partyName;
        this.selectionListener = selectionListener;
        this.showTripDetails = showTripDetails;
        this.activity = (BaseActivity)context;
        this.supplierMode = supplierMode;
        this.hideExtraDetails = hideExtraDetails;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (trips.get(position).isHeader())
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast follows the holder's view type, which always matches the class
        // onCreateViewHolder built for that type.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindRowLayout((SimpleViewHolder) holder, position);
        }
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        // The card is hidden on every bind and shown again only when a payment exists, so a reused
        // header never keeps an earlier payment's card.
        holder.headerCard.setVisibility(View.GONE);
        holder.tvHeader.setText(headerString);

        if (supplierMode) {
            holder.buttonOldToLatest.setVisibility(View.VISIBLE);
        } else {
            holder.buttonOldToLatest.setVisibility(View.GONE);
        }

        // This only ever hides the extra payment details; nothing here makes them visible again.
        if (hideExtraDetails) {
            holder.paymentDetailsExtraLayout.setVisibility(View.GONE);
        }
        // Without a payment the card stays hidden, and only the title, the sort button and its
        // label are set.
        if (payment != null) {

            // Supplier mode swaps the two column labels for supplier name and payment amount;
            // otherwise the layout's own labels remain.
            if (supplierMode) {
                holder.partyTv.setText(context.getResources().getString(R.string.supplier_name));
                holder.receivedTv.setText(context.getResources().getString(R.string.payment_amount));
            }

            holder.headerCard.setVisibility(View.VISIBLE);
            holder.partyNameTv.setText(partyName);
            Utils.setPrice(holder.totalReceivedTv, payment.getAmount(), context);
            holder.paymentDateTv.setText(Utils.getDateList(Utils.convertStingToLong(payment.getPaymentDate())));
            Utils.setTextWithNA(holder.collectedByTv, payment.getDriverName());
            Utils.setTextWithNA(holder.notesTv, payment.getDescription());
            Utils.setTextWithNA(holder.paymentNameTv, payment.getPaymentMode());

            // A driver name counts only if it has a non-blank character. For example, "  " hides
            // both the value and its label.
            if (payment.getDriverName() != null && payment.getDriverName().trim().length() > 0) {
                holder.collectedByTv.setVisibility(View.VISIBLE);
                holder.collectedByLabelTv.setVisibility(View.VISIBLE);
            } else {
                holder.collectedByTv.setVisibility(View.GONE);
                holder.collectedByLabelTv.setVisibility(View.GONE);
            }

            // Notes and their label stay visible either way; with a null or blank description, the
            // value shown is replaced by "--".
            if (payment.getDescription() != null && payment.getDescription().trim().length() > 0) {
                holder.notesTv.setVisibility(View.VISIBLE);
                holder.notesLabelTv.setVisibility(View.VISIBLE);
            } else {
                holder.notesTv.setVisibility(View.VISIBLE);
                holder.notesLabelTv.setVisibility(View.VISIBLE);
                holder.notesTv.setText("--");
            }
        }

        if (oldestFirst) {
            holder.tvButtonOldToLatest.setText(context.getResources().getString(R.string.oldest_to_latest));
        } else {
            holder.tvButtonOldToLatest.setText(context.getResources().getString(R.string.latest_to_oldest));
        }
        // A position of -1 tells the listener that the sort order was toggled
        holder.buttonOldToLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled before the listener is told, so a rebind triggered by the
                // listener already reads the new order for the label.
                oldestFirst = !oldestFirst;
                selectionListener.selectedPosition(-1, null);
            }
        });
    }

    /**
     * Shared across binds and overwritten for every row; the click listeners below capture
     * position instead, so they do not depend on which row was bound last.
     */
    TripLineItem currentTrip;

    private void bindRowLayout(SimpleViewHolder holder, int position) {
        currentTrip = trips.get(position);
        // Supplier rows relabel the paid marker as "Pay"; other rows keep the layout's text.
        if (supplierMode) {
            holder.paidTv.setText("Pay");
        }

        // Rows with a valid opening balance id show one display name and hide the destination and
        // separator; ordinary trips show start and destination with the separator between them.
        if(StringUtils.isValidString(currentTrip.getOpeningBalanceId())){
            holder.destination_location_name_tv.setVisibility(View.GONE);
            holder.ivSeperator.setVisibility(View.GONE);
            holder.locationNameTv.setText(currentTrip.getDisplayName());
        }else {
            holder.destination_location_name_tv.setVisibility(View.VISIBLE);
            holder.ivSeperator.setVisibility(View.VISIBLE);
            holder.locationNameTv.setText(currentTrip.getStartLocation());
            holder.destination_location_name_tv.setText(currentTrip.getDestinationLocation());
        }


        // A missing date or vehicle number clears the text, so a reused row does not keep another
        // trip's values.
        if (currentTrip.getStartLocationDate() != null)
            holder.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartLocationDate())));
        else
            holder.dateTv.setText("");
        if (currentTrip.getRegistrationNumber() != null) {
            holder.vehicleNumberTv.setText(Utils.getTruckString(currentTrip.getRegistrationNumber()));
        } else {
            holder.vehicleNumberTv.setText("");
        }

        // When present, params take precedence over the date and vehicle set just above; a
        // one-item list replaces only the date.
        if (currentTrip.getParams() != null) {
            // Params hold the date and the vehicle number, in that order
            if (currentTrip.getParams().size() > 0)
                holder.dateTv.setText(currentTrip.getParams().get(0));
            if (currentTrip.getParams().size() > 1) {
                holder.vehicleNumberTv.setText(Utils.getTruckString(currentTrip.getParams().get(1)));
            }
        }

        // Both amount views show the trip balance; amountTv1 is the one recoloured below for
        // selected rows.
        Utils.setPrice(holder.amountTv, currentTrip.getTripBalance(), context);
        Utils.setPrice(holder.amountTv1, currentTrip.getTripBalance(), context);


        // The checkbox and its ripple button report the same position with a null view, which
        // tells them apart from a tap on the amount input.
        holder.checkboxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position, null);
            }
        });

        holder.checkbox_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position, null);
            }
        });

        // The colour is reset to grey first, because holders are reused and would otherwise keep a
        // previous row's colour; the selected branch below may recolour it.
        Utils.changeCheckBoxColour(holder.checkboxView, context.getResources().getColor(R.color.grey_40));

        if (currentTrip.isSelected()) {
            holder.inputLayout.setVisibility(View.VISIBLE);
            holder.amountTv.setVisibility(View.GONE);
            holder.checkboxView.setChecked(true);

            // The entered amount is compared with the balance as floats: equal marks full payment,
            // less marks part payment and more marks an error. With a balance of 500, entering 500
            // gives full, 300 gives part and 600 gives error.
            if (Utils.convertStingToFloat(currentTrip.getEnteredAMount()) == Utils.convertStingToFloat(currentTrip.getTripBalance())) {
                holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));
                holder.tagTv.setText(context.getResources().getString(R.string.full_paymnet));
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                holder.tagLayout.setBackgroundResource(R.drawable.rounded_d7e1fe);
                holder.amountTv1.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                Utils.changeCheckBoxColour(holder.checkboxView, context.getResources().getColor(R.color.colorSecondary));
            } else if (Utils.convertStingToFloat(currentTrip.getEnteredAMount()) < Utils.convertStingToFloat(currentTrip.getTripBalance())) {
                holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colour_f27f36));
                holder.tagLayout.setBackgroundResource(R.drawable.rounded_fad1b7);
                holder.tagTv.setText(context.getResources().getString(R.string.part_payment));
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.colour_f27f36));
                holder.amountTv1.setTextColor(context.getResources().getColor(R.color.colour_f27f36));
                Utils.changeCheckBoxColour(holder.checkboxView, context.getResources().getColor(R.color.colour_f27f36));
            } else if (Utils.convertStingToFloat(currentTrip.getEnteredAMount()) > Utils.convertStingToFloat(currentTrip.getTripBalance())) {
                holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colour_f27f36));
                holder.tagLayout.setBackgroundResource(R.drawable.rounded_d7e1fe);
                holder.tagTv.setText("Error");
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.red_A700));
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.red_A700));
                holder.amountTv1.setTextColor(context.getResources().getColor(R.color.red_A700));
                Utils.changeCheckBoxColour(holder.checkboxView, context.getResources().getColor(R.color.red_A700));
            } else {
                Utils.changeCheckBoxColour(holder.checkboxView, context.getResources().getColor(R.color.grey_40));
            }
            // The entered amount is written back into the input on every bind of a selected row.
            Utils.setPrice(holder.inputAmount, currentTrip.getEnteredAMount(), context);

            // Only the row named by setList's selected position shows the check icon; every other
            // selected row shows the edit icon.
            if (selectedPosition == position) {
                holder.editImage.setImageResource(R.drawable.check_circle_px_1);
            } else {
                holder.editImage.setImageResource(R.drawable.ic_24_edit);
            }

            holder.editImage.setTag(holder.inputAmount);
            holder.editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.inputAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped input view along with the position, unlike the checkbox
                    // taps, which pass null.
                    selectionListener.selectedPosition(position, v);
                }
            });
        } else {
            // Unselected rows show the plain balance, hide the input and reset the card stroke to
            // white.
            holder.amountTv.setVisibility(View.VISIBLE);
            holder.inputLayout.setVisibility(View.GONE);
            holder.checkboxView.setChecked(false);
            holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        }

        // Only when trip details are enabled does the amount get an info icon and open a details
        // dialog on tap.
        if (showTripDetails) {
            holder.amountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_black_24_dp_1_1, 0);
            holder.amountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against the list having been replaced by a shorter one since this row
                    // was bound.
                    if (trips.size() > position) {
                        InvoiceTrip trip = new InvoiceTrip();
                        trip.setStartLocation(trips.get(position).getStartLocation());
                        trip.setDestinationLocation(trips.get(position).getDestinationLocation());
                        // The parsed start date is divided by 1000 with long integer division and
                        // sent as a string; for example, 12345 becomes "12".
                        trip.setStartDate("" + Utils.convertStingToLong(trips.get(position).getStartLocationDate()) / 1000);
                        trip.setTruckNumber(trips.get(position).getRegistrationNumber());
                        trip.setBalance(trips.get(position).getAmounts().getBalance());
                        trip.setRevenue(trips.get(position).getAmounts().getRevenue());
                        trip.setFreight(trips.get(position).getAmounts().getFreight());
                        trip.setCharges(trips.get(position).getAmounts().getCharges());
                        trip.setDeductions(trips.get(position).getAmounts().getDeductions());
                        trip.setId(trips.get(position).getTripId());

                        FragmentInvoiceTripDetails fragmentInvoiceTripDetails = new FragmentInvoiceTripDetails(trip);
                        // Shown through the hosting activity's fragment manager, which is why the
                        // constructor needs a BaseActivity.
                        fragmentInvoiceTripDetails.show(activity.getSupportFragmentManager(), fragmentInvoiceTripDetails.getTag());
                    }

                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout, and any other type inflates the trip row; inflating
        // with attachToRoot false leaves attaching the view to RecyclerView.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_choose_trip_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_choose_trip, parent, false);
            return new SimpleViewHolder(view);
        }
    }

    public void setList(ArrayList<TripLineItem> trips, int SelectedPosition) {
        // The incoming list is copied, so later changes to the caller's list do not change what is
        // shown, though the items themselves are shared. notifyDataSetChanged then rebinds every
        // row, header included.
        this.selectedPosition = SelectedPosition;
        this.trips = new ArrayList<>(trips);
        notifyDataSetChanged();
    }

    /**
     * Holds the header row's views; ButterKnife fills the annotated fields in the constructor, so
     * they are set before any bind reads them.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.party_name_tv)
        TextView partyNameTv;
        @BindView(R.id.total_received_tv)
        TextView totalReceivedTv;
        @BindView(R.id.payment_name_tv)
        TextView paymentNameTv;
        @BindView(R.id.payment_date_tv)
        TextView paymentDateTv;
        @BindView(R.id.collected_by_tv)
        TextView collectedByTv;
        @BindView(R.id.notes_tv)
        TextView notesTv;
        @BindView(R.id.header_card)
        MaterialCardView headerCard;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.button_old_to_latest)
        MaterialRippleLayout buttonOldToLatest;
        @BindView(R.id.tv_button_old_to_latest)
        TextView tvButtonOldToLatest;
        @BindView(R.id.collected_by_label_tv)
        TextView collectedByLabelTv;
        @BindView(R.id.notes_label_tv)
        TextView notesLabelTv;
        @BindView(R.id.party_tv)
        TextView partyTv;
        @BindView(R.id.received_tv)
        TextView receivedTv;
        @BindView(R.id.payment_details_extra_layout)
        LinearLayout paymentDetailsExtraLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds a trip row's views, filled by ButterKnife in the constructor; each annotated id must
     * exist in the row layout.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_button)
        MaterialRippleLayout checkbox_button;
        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;
        @BindView(R.id.paid_tv)
        TextView paidTv;
        @BindView(R.id.checkbox_view)
        MaterialCheckBox checkboxView;
        @BindView(R.id.location_name_tv)
        TextView locationNameTv;
        @BindView(R.id.destination_location_name_tv)
        TextView destination_location_name_tv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.vehicle_number_tv)
        TextView vehicleNumberTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.input_amount)
        EditText inputAmount;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.tag_layout)
        LinearLayout tagLayout;
        @BindView(R.id.input_layout)
        LinearLayout inputLayout;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.edit_image)
        ImageView editImage;
        @BindView(R.id.amount_tv1)
        TextView amountTv1;
        @BindView(R.id.iv_seperator)
        ImageView ivSeperator;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
