/*
 * Shows a journey's loads in a RecyclerView where at most one load row is expanded at a time,
 * optionally followed by a row that opens the add-load screen. submitData replaces the list,
 * decides which row starts expanded and appends a placeholder Load when adding is enabled;
 * getItemViewType then sends rows whose isDummy is true to AddLoadVH and all others to LoadVH.
 * expandedPos is shared by the adapter and its row holders: a row's toggle calls expand or
 * collapse, which rebind the affected rows so they redraw. Buttons in an expanded row hand the
 * chosen load to the parent activity or fragment.
 */
package com.cydaren.app.ui.journey.rcv.loads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.TripProgressAdapter;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.trip.ActivityTripPDF;
import com.cydaren.app.ui.journey.AddLoadActivity;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.LoadsFragment;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemAddLoadTripDetailsBinding;
import in.cydaren.app.databinding.ItemLoadTripDetailsBinding;

import java.util.ArrayList;

public class LoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Load> mData = new ArrayList<>();
    private final JourneyDetailsActivity parentActivity;
    private final LoadsFragment fragment;
    private Journey journey;
    /**
     * Index of the one expanded row, or -1 when none; submitData sets it to 0 for a single load or
     * to the row of a requested load, and otherwise keeps the previous value.
     */
    private int expandedPos = -1;
    /**
     * Arbitrary distinct view type ids; onCreateViewHolder treats every type other than LOAD_TYPE
     * as the add-load row.
     */
    private static final int ADD_LOAD_TYPE = 3213;
    private static final int LOAD_TYPE = 4213;
    /**
     * Read only by submitData, which appends the add-load placeholder while this is true.
     */
    private boolean addLoadEnabled = true;
    /**
     * True while the list holds exactly one load; every bound row then hides its expand/collapse
     * toggle.
     */
    private boolean disableExpandCollapse = false;


    /**
     * Clears expandedPos and rebinds the row that was expanded, so it draws in collapsed form.
     */
    public void collapse() {
        int changedPos = this.expandedPos;
        expandedPos = -1;
        notifyItemChanged(changedPos);
    }

    /**
     * Collapsing first makes the old row redraw closed before the new one opens, keeping a single
     * expanded row; e.g. expanding row 2 while row 0 is open rebinds 0 collapsed, then 2 expanded.
     */
    public void expand(final int pos) {
        collapse();
        this.expandedPos = pos;
        notifyItemChanged(expandedPos);
    }

    public LoadAdapter(JourneyDetailsActivity parentActivity, LoadsFragment fragment) {
        this.parentActivity = parentActivity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Load item = mData.get(position);
        if (item.isDummy()) {
            return ADD_LOAD_TYPE;
        }
        return LOAD_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only load rows get the expanded flag, true for the one row equal to expandedPos; the
        // add-load row is bound to the journey from the last submitData.
        if (getItemViewType(position) == LOAD_TYPE){
            final LoadVH loadVH = (LoadVH) holder;
            loadVH.bind(mData.get(position), parentActivity, position == expandedPos);
        }else {
            final AddLoadVH addLoadVH = (AddLoadVH) holder;
            addLoadVH.bind(journey);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOAD_TYPE) {
            return new LoadVH(ItemLoadTripDetailsBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false));
        } else {
            return new AddLoadVH(ItemAddLoadTripDetailsBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false));
        }
    }

    /**
     * Stores the flag for the next submitData and, if the list currently ends with the placeholder
     * row, removes it; it never appends one, whatever the new value.
     */
    public void setAddLoadEnabled(boolean addLoadEnabled){
        this.addLoadEnabled = addLoadEnabled;
        if(mData.isEmpty()){
            return;
        }

        Load last = CollectionUtils.getLastItem(mData);
        boolean isDummy = last.isDummy();

        if (!isDummy){
            return;
        }

        mData.remove(mData.size() - 1);
        // After removal the size equals the old last index, e.g. 3 loads plus placeholder (size 4)
        // notifies removal at index 3.
        notifyItemRemoved(mData.size());
    }

    public void submitData(ArrayList<Load> loads, Journey journey) {

        // Copying keeps the placeholder appended below out of the caller's list.
        mData = new ArrayList<>(loads);
        this.journey = journey;

        // With exactly one load, that row is kept expanded and its toggle is hidden. The flag is
        // reset on every submit, so it only applies while there is a single load.
        disableExpandCollapse = false;
        if(loads.size() == 1){
            expandedPos = 0;
            disableExpandCollapse = true;
        } else if(StringUtils.isValidString(parentActivity.loadId)){
            expandedPos = CollectionUtils.findIndex(loads, x -> x.getId().equals(parentActivity.loadId));
            parentActivity.loadId = null;
        }

        // The placeholder is added after expandedPos is chosen, so it sits last and never shifts a
        // load's index.
        if(addLoadEnabled) {
            mData.add(new Load());
        }

        // The whole list was replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Holder for a load row; bind draws the summary on every bind and the details only when
     * expanded, resetting views it may have changed earlier because holders are reused across
     * loads.
     */
    public class LoadVH extends RecyclerView.ViewHolder {
        private final ItemLoadTripDetailsBinding mBinding;

        public LoadVH(@NonNull ItemLoadTripDetailsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext(){
            return mBinding.getRoot().getContext();
        }

        /**
         * Picks the status button label from the load's status in this order: started, completed,
         * POD received, then POD submitted only while the party balance is above zero; any other
         * case, e.g. POD submitted with balance 0, hides both the status and request-money
         * buttons.
         */
        private void setUpdateStatusButton(Load trip) {
            // Both buttons are made visible first because a recycled holder may have hidden them
            // for another load.
            mBinding.btnUpdateStatus.setVisibility(View.VISIBLE);
            mBinding.btnRequestMoney.setVisibility(View.VISIBLE);
            if (trip != null && Utils.TRIP_STATUS.STARTED.equalsName(trip.getTripStatus())) {
                mBinding.btnUpdateStatus.setText(R.string.complete_trip);
            } else if (trip != null && Utils.TRIP_STATUS.COMPLETED.equalsName(trip.getTripStatus())) {
                mBinding.btnUpdateStatus.setText(R.string.mark_pod_received);
            } else if (trip != null && Utils.TRIP_STATUS.POD_RECEIVED.equalsName(trip.getTripStatus())) {
                mBinding.btnUpdateStatus.setText(R.string.mark_pod_submitted);
            } else if (trip != null
                    && Utils.convertStingToDouble(trip.getPartyBalance()) > 0 &&
                    Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(trip.getTripStatus())) {
                mBinding.btnUpdateStatus.setText(R.string.settle_party);
            } else {
                mBinding.btnUpdateStatus.setVisibility(View.GONE);
                mBinding.tvNotes.setOnClickListener(null);
                mBinding.btnRequestMoney.setVisibility(View.GONE);
            }

            // The click opens trip details for this load whichever label was chosen.
            mBinding.btnUpdateStatus.setOnClickListener(v -> {
                parentActivity.getTripDetails(trip.getId());
            });
        }

        /**
         * Opens the trip PDF screen with the load id in the "tripId" extra.
         */
        private void viewBill(Load tripData) {
            Bundle bundle = new Bundle();
            bundle.putString("tripId", tripData.getId());
            Intent intent = new Intent(getContext(), ActivityTripPDF.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }

        @SuppressLint("SetTextI18n")
        public void bind(Load load, JourneyDetailsActivity parentActivity, boolean expand) {
            mBinding.tvPartyName.setText(load.getCustomer().getName());
            mBinding.tvPartyName.setOnClickListener((v)-> fragment.gotoCustomerDetails(
                    load.getCustomer().getName(),
                    load.getCustomer().getCustomerId()
            ));

            // A fresh drawable per bind gives the balance a rounded fill; at display density 2.0
            // the 12dp radius becomes 24 pixels.
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Apply background color
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.athens_gray));

            // Apply corner radius (12dp converted to pixels)
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()
            ));

            mBinding.partyBalanceTv.setBackground(gradientDrawable); // Set the gradient drawable as the background

            Utils.setPrice(mBinding.partyBalanceTv, load.getPartyBalance(), getContext());

            // Location names go through trimLength with a limit of 20 before display.
            mBinding.startLocationTv.setText(StringUtils.trimLength(load.getStartLocation(), 20));
            if (StringUtils.isValidString(load.getStartDate())) {
                mBinding.startTimeTv.setText(DateUtils.convertEpochStringToDate(load.getStartDate(), "dd MMM yyyy"));
            }

            // Odometer readings appear only when present and above zero; otherwise the text is
            // cleared so a recycled row shows no stale reading.
            if(load.getOdometerStart() != null && load.getOdometerStart() > 0) {
                mBinding.startKmTv.setText(getContext().getString(R.string.template_odometer_reading, Utils.getFormattedNumberString(load.getOdometerStart())));
            } else {
                mBinding.startKmTv.setText("");
            }

            mBinding.endLocationTv.setText(StringUtils.trimLength(load.getEndLocation(), 20));
            if (StringUtils.isValidString(load.getEndDate())) {
                mBinding.endTimeTv.setText(DateUtils.convertEpochStringToDate(load.getEndDate(), "dd MMM yyyy"));
            } else {
                mBinding.endTimeTv.setText("");
            }


            if(load.getOdometerEnd() != null && load.getOdometerEnd() > 0) {
                mBinding.endKmTv.setText(getContext().getString(R.string.template_odometer_reading, Utils.getFormattedNumberString(load.getOdometerEnd())));
            } else {
                mBinding.endKmTv.setText("");
            }

            // Reset to visible on each bind because the check at the end may have hidden it for an
            // earlier list.
            mBinding.tvExpandCollapseToggle.setVisibility(View.VISIBLE);

            //Expand collapse

            if(expand){
                mBinding.groupExpanded.setVisibility(View.VISIBLE);
                mBinding.tvExpandCollapseToggle.setText(R.string.load_collapse_toggle);

                mBinding.tvExpandCollapseToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_round_keyboard_arrow_up, 0);

                // Tapping here goes through collapse, which clears expandedPos and rebinds this
                // row closed.
                mBinding.tvExpandCollapseToggle.setOnClickListener(v -> collapse());

                // Status progress grid with five columns; tapping any step opens trip progress for
                // this load.
                BaseUtitlity.setGridLayoutManager(getContext(), mBinding.rvStatus, 5,
                        new TripProgressAdapter(getContext(), load.getTripStatus(),
                                (pos, button) -> {
                                    parentActivity.showTripProgress(load.getId());
                                }));

                // Called before the notes listener below is set, so that later assignment decides
                // the notes click.
                setUpdateStatusButton(load);

                //Freight amount, pending balance

                if(StringUtils.isValidString(load.getLrNumber())) {
                    mBinding.tvLrNumber.setText("#" + load.getLrNumber());
                } else {
                    mBinding.tvLrNumber.setText("");
                }
                // Concatenating with an empty string turns the freight total into a String for
                // setPrice.
                Utils.setPrice(mBinding.tvFreightAmount, "" + load.getFreightAmount().getTotalAmount(), getContext());
                Utils.setPrice(mBinding.tvPendingBalanceAmount, load.getPendingBalance(), getContext());

                Utils.setAbsolutePrice(mBinding.tvAdvanceTotal, load.getAdvancesTotal(), getContext());
                Utils.setPrice(mBinding.tvChargesTotal, load.getChargesTotal(), getContext());
                Utils.setAbsolutePrice(mBinding.tvPaymentsTotal, load.getPaymentsTotal(), getContext());

                mBinding.btnRequestMoney.setOnClickListener(v -> fragment.requestMoney(load));
                mBinding.btnViewBill.setOnClickListener(v ->viewBill(load));

                mBinding.tvNotes.setOnClickListener(v -> parentActivity.editNote(load.getNote(), load));
                mBinding.btnAddNote.setOnClickListener(v -> parentActivity.addNote(load));
                mBinding.btnAddAdvance.setOnClickListener(v -> parentActivity.goToAddAdvance(null, true, load));
                mBinding.btnAddCharge.setOnClickListener(v -> parentActivity.goToAddCharge(null, true, load));
                mBinding.btnAddPayment.setOnClickListener(v -> parentActivity.gotAddPayment(null, true, load));

                // Each transaction group shows either its list or, when the list is missing or
                // empty, a standalone add button. A non-empty list gets a LoadTransactionAdapter
                // whose footer row adds entries, so the standalone button is hidden; once payment
                // is received the label passed is 0, which drops that footer.
                if(load.getAdvances() == null || load.getAdvances().getList() == null || load.getAdvances().getList().isEmpty()) {
                    mBinding.rvAdvances.setVisibility(View.GONE);
                    mBinding.btnAddAdvance.setVisibility(View.VISIBLE);
                } else {
                    // The inner adapter gets a copy rather than the load's own list.
                    LoadTransactionAdapter loadTransactionAdapter = new LoadTransactionAdapter(
                            (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus())) ? 0 : R.string.add_advance,
                            new ArrayList<>(load.getAdvances().getList()),
                            parentActivity,
                            load
                    );

                    mBinding.rvAdvances.setAdapter(loadTransactionAdapter);
                    mBinding.rvAdvances.setHasFixedSize(true);
                    mBinding.rvAdvances.setVerticalScrollBarEnabled(false);
                    mBinding.rvAdvances.setVisibility(View.VISIBLE);

                    mBinding.btnAddAdvance.setVisibility(View.GONE);
                }

                if(load.getPayments() == null || load.getPayments().getList() == null || load.getPayments().getList().isEmpty()) {
                    mBinding.rvPayments.setVisibility(View.GONE);
                    mBinding.btnAddPayment.setVisibility(View.VISIBLE);
                } else {
                    LoadTransactionAdapter loadTransactionAdapter = new LoadTransactionAdapter(
                            (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus())) ? 0 : R.string.add_payment,
                            new ArrayList<>(load.getPayments().getList()),
                            parentActivity,
                            load
                    );

                    mBinding.rvPayments.setAdapter(loadTransactionAdapter);
                    mBinding.rvPayments.setHasFixedSize(true);
                    mBinding.rvPayments.setVerticalScrollBarEnabled(false);
                    mBinding.rvPayments.setVisibility(View.VISIBLE);

                    mBinding.btnAddPayment.setVisibility(View.GONE);
                }

                if(load.getCharges() == null || load.getCharges().getList() == null || load.getCharges().getList().isEmpty()) {
                    mBinding.rvCharges.setVisibility(View.GONE);
                    mBinding.btnAddCharge.setVisibility(View.VISIBLE);
                } else {
                    LoadTransactionAdapter loadTransactionAdapter = new LoadTransactionAdapter(
                            (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus())) ? 0 : R.string.add_charge,
                            new ArrayList<>(load.getCharges().getList()),
                            parentActivity,
                            load
                    );

                    mBinding.rvCharges.setAdapter(loadTransactionAdapter);
                    mBinding.rvCharges.setHasFixedSize(true);
                    mBinding.rvCharges.setVerticalScrollBarEnabled(false);
                    mBinding.rvCharges.setVisibility(View.VISIBLE);

                    mBinding.btnAddCharge.setVisibility(View.GONE);
                }

                // A note replaces the add-note button and is shown wrapped in quotes.
                if(load.isNotesAvailable()) {
                    mBinding.btnAddNote.setVisibility(View.GONE);
                    mBinding.tvNotes.setVisibility(View.VISIBLE);

                    mBinding.tvNotes.setText("\"" + load.getNote().getNote() + "\"");
                } else {
                    mBinding.btnAddNote.setVisibility(View.VISIBLE);
                    mBinding.tvNotes.setVisibility(View.GONE);
                }

                // Runs after the transaction blocks so that, once payment is received, it
                // overrides any add button they made visible; the edit button goes INVISIBLE,
                // keeping its space, and freight taps stop opening the editor.
                if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus())) {
                    mBinding.layoutFreight.setOnClickListener(null);
                    mBinding.btnEdit.setVisibility(View.INVISIBLE);

                    mBinding.btnAddAdvance.setVisibility(View.GONE);
                    mBinding.btnAddPayment.setVisibility(View.GONE);
                    mBinding.btnAddCharge.setVisibility(View.GONE);
                } else {
                    mBinding.btnEdit.setVisibility(View.VISIBLE);
                    mBinding.layoutFreight.setOnClickListener(v ->
                            parentActivity.openFrightAmount(load)
                    );
                }

                // Reminder
                if(StringUtils.isValidString(load.getReminderDueDate())){
                    // The reminder box uses an 8dp rounded fill and shows the due date string
                    // unchanged.
                    GradientDrawable gD = new GradientDrawable();
                    gD.setCornerRadius(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics()
                    ));
                    gD.setColor(ContextCompat.getColor(getContext(), R.color.peach_orange));
                    mBinding.layoutReminder.setBackground(gD);
                    mBinding.layoutReminder.setVisibility(View.VISIBLE);
                    mBinding.tvPaymentDueDate.setText(load.getReminderDueDate());
                } else {
                    mBinding.layoutReminder.setVisibility(View.GONE);
                }

                if(!StringUtils.isNullOrEmpty(load.getMaterial())){
                    mBinding.groupMaterial.setVisibility(View.VISIBLE);
                    mBinding.tvMaterial.setText(load.getMaterial());
                }else {
                    mBinding.groupMaterial.setVisibility(View.GONE);
                }

            }else {
                // Collapsed rows hide every detail section, including notes and reminder views
                // that only the expanded branch fills.
                mBinding.layoutReminder.setVisibility(View.GONE);
                mBinding.groupExpanded.setVisibility(View.GONE);
                mBinding.groupMaterial.setVisibility(View.GONE);
                mBinding.tvNotes.setVisibility(View.GONE);
                mBinding.btnAddNote.setVisibility(View.GONE);
                mBinding.tvExpandCollapseToggle.setText(R.string.load_expand_toggle);

                mBinding.tvExpandCollapseToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_round_arrow_forward, 0);
                // getAdapterPosition is read at click time, so the expanded index is where the row
                // sits then, not where it was bound.
                mBinding.tvExpandCollapseToggle.setOnClickListener(v ->{
                    expand(getAdapterPosition());
                });

            }

            if(disableExpandCollapse){
                mBinding.tvExpandCollapseToggle.setVisibility(View.GONE);
            }

        }

        private void trackLoadClicked(Load load) {
        }
    }


    /**
     * Holder for the trailing placeholder row; tapping it starts the add-load screen for the
     * journey.
     */
    public class AddLoadVH extends RecyclerView.ViewHolder {
        private final ItemAddLoadTripDetailsBinding mBinding;

        public AddLoadVH(@NonNull ItemAddLoadTripDetailsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public void bind(Journey journey) {
            mBinding.getRoot().setOnClickListener(view -> {
                // getItemCount minus one is the number of loads, since this row is the only
                // non-load item.
                Utils.getJSONWithProp("count_of_loads", getItemCount() - 1);

                Intent intent = new Intent(view.getContext(), AddLoadActivity.class);
                Bundle bundle = new Bundle();
                // Uses the journey captured at bind time; the origin suggestion is the destination
                // of its last trip, so the journey needs trips.
                bundle.putSerializable("journeyArg", JourneyEditScreenData.from(journey));
                bundle.putString("originSuggestionArg", CollectionUtils.getLastItem(journey.getTrips()).getDestinationLocation());

                view.getContext().startActivity(intent.putExtras(bundle));

            });

        }
    }
}
