/*
 * Backs the truck list with three row kinds chosen per position: a header row, a detailed truck
 * row and, in simple mode, a number-only row. setData replaces the list with a copy and stores the
 * search text. The header's text watcher writes typed text back into searchText and passes it to
 * the fragment, while bindHeader pushes searchText into the box on each rebind; the equality
 * checks on both sides stop the two from calling each other in a loop. Tab and filter state lives
 * on the fragment (tapPos, statusFilter, typeFilter) and the header reads it at bind time, so
 * selectTab changes tapPos before it redraws.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.fragments.FragmentTruck;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewTruckBinding;
import in.cydaren.app.databinding.DataViewTruckSimpleBinding;
import in.cydaren.app.databinding.HeaderTruckBinding;

import java.util.ArrayList;

/**
 * Truck list of FragmentTruck. The header row (a Truck flagged as header, carrying the counts)
 * holds the search box, the my/available/on-trip tabs and the status and type filters, all handed
 * to the fragment; a truck row reports its position. Simple khata users get plain number rows and
 * only the search box.
 */
public class TruckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ListItemSelection listener;
    /**
     * Owns the tab and filter state that the header reads, and receives the search, tab and filter
     * actions.
     */
    FragmentTruck fragment;
    /**
     * Fixed at construction; when true, non-header rows use the simple layout (view type 2) and
     * the header hides its tabs and filters.
     */
    boolean simpleMode;
    /**
     * Starts empty so getItemCount returns 0 until setData is called.
     */
    ArrayList<Truck> trucks = new ArrayList<>();
    /**
     * Last trimmed search text. The watcher compares against it so that setting the same text
     * again fires no new search, and bindHeader restores it into the box of a rebound header.
     */
    String searchText = "";

    public TruckAdapter(Context context, ListItemSelection listener, FragmentTruck fragment, boolean simpleMode) {
        this.context = context;
        this.listener = listener;
        this.fragment = fragment;
        this.simpleMode = simpleMode;
    }

    /**
     * Takes the rows and the running search text, which the header shows again after a rebind.
     */
    public void setData(ArrayList<Truck> trucks, String searchText) {
        // Copied, so edits to the caller's list after this call do not change the rows without a
        // notify.
        this.trucks = new ArrayList<>(trucks);
        // Null becomes empty so the equals checks in the watcher and bindHeader never see null.
        this.searchText = searchText == null ? "" : searchText;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the header, 1 the detailed row, 2 the simple row. The header test comes first, so a
        // header row stays a header in simple mode too.
        return trucks.get(position).isHeader() ? 0 : simpleMode ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return trucks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            HeaderTruckBinding b = HeaderTruckBinding.inflate(inflater, parent, false);
            // One watcher per header view, set when the view is made, not on every bind.
            b.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    // Stops here when the trimmed text equals searchText. This ends the loop when
                    // bindHeader writes searchText into the box, and it also ignores edits that
                    // only add outer spaces: with searchText "ab", typing to "ab " trims to "ab"
                    // and nothing is called.
                    if (text.equals(searchText))
                        return;
                    // Stored before the fragment is called, so a rebind caused by the fragment
                    // puts the same text back without a second search.
                    searchText = text;
                    // The clear button shows only while there is text, and the search icon shows
                    // only while the box is empty.
                    b.clearB.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                    b.searchIv.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
                    // Empty text goes to clearSearch instead of filter with an empty string.
                    if (text.isEmpty())
                        fragment.clearSearch();
                    else
                        fragment.filter(text);
                }
            });
            // Setting empty text fires afterTextChanged, so clearing runs clearSearch through the
            // watcher and not directly.
            b.clearB.setOnClickListener(v -> b.inputSearch.setText(""));
            return new Holder(b.getRoot());
        }
        if (viewType == 2)
            return new Holder(DataViewTruckSimpleBinding.inflate(inflater, parent, false).getRoot());
        return new Holder(DataViewTruckBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Truck truck = trucks.get(position);
        // Uses the holder's own view type, which matches the layout that onCreateViewHolder
        // inflated for it.
        int type = holder.getItemViewType();
        if (type == 0) {
            bindHeader(HeaderTruckBinding.bind(holder.itemView), truck);
        } else if (type == 2) {
            DataViewTruckSimpleBinding b = DataViewTruckSimpleBinding.bind(holder.itemView);
            Utils.setVehicleNumber(truck.getVehicleNumber(), b.numberTv, b.numberTv1);
            // The lambda captures the position at bind time, and that value is what the listener
            // receives.
            b.detailsView.setOnClickListener(v -> listener.selectedPosition(position, v));
        } else {
            DataViewTruckBinding b = DataViewTruckBinding.bind(holder.itemView);
            Utils.setVehicleNumber(truck.getVehicleNumber(), b.numberTv, b.numberTv1);
            // Exactly one of the hired and self labels is shown, decided by isMarketVehicle.
            b.hiredTv.setVisibility(truck.isMarketVehicle() ? View.VISIBLE : View.GONE);
            b.selfTv.setVisibility(truck.isMarketVehicle() ? View.GONE : View.VISIBLE);
            // The literal comes first, so a null status counts as not on trip and the row shows
            // available.
            boolean onTrip = "ONTRIP".equalsIgnoreCase(truck.getStatus());
            b.onTripTv.setVisibility(onTrip ? View.VISIBLE : View.GONE);
            b.availableTv.setVisibility(onTrip ? View.GONE : View.VISIBLE);
            // One known end is enough: an on-trip truck with only a start location still shows the
            // route block.
            boolean hasRoute = truck.getStartLocation() != null || truck.getDestinationLocation() != null;
            b.originDetailsLayout.setVisibility(onTrip && hasRoute ? View.VISIBLE : View.GONE);
            // The places are written even when the block is hidden, so a recycled view never keeps
            // another truck's text.
            Utils.setCapitalize(b.originTv, truck.getStartLocation());
            Utils.setCapitalize(b.destinationTv, truck.getDestinationLocation());
            b.detailsView.setOnClickListener(v -> listener.selectedPosition(position, v));
        }
    }

    /**
     * Fills the header from searchText, from the fragment's tab and filter fields and from the
     * header row's counts, and wires its buttons to the fragment.
     */
    private void bindHeader(HeaderTruckBinding b, Truck header) {
        // Text is set only when the trimmed box differs from searchText, so a rebind during typing
        // leaves the cursor alone; when it is set, the watcher sees equal text and returns early.
        if (!b.inputSearch.getText().toString().trim().equals(searchText))
            b.inputSearch.setText(searchText);
        // The fuel block and the nested list of the shared header layout are hidden in every mode.
        b.fuelLayout.setVisibility(View.GONE);
        b.recyclerView.setVisibility(View.GONE);
        // Simple mode returns before the counts, tabs and filters are bound, so their listeners
        // are never set.
        if (simpleMode) {
            b.topLayout.setVisibility(View.GONE);
            b.filterLayout.setVisibility(View.GONE);
            return;
        }
        b.myTrucksTv.setText(header.getTotalVehicle());
        Utils.setText(b.availableTrucksTv, header.getTotalAvailableVehicle());
        Utils.setText(b.trucksOnTripTv, header.getTotalOnTripVehicle());
        // tapPos 1, 2 and 3 check the my, available and on-trip buttons; any other value leaves
        // all three unchecked.
        b.myTruckButton.setChecked(fragment.tapPos == 1);
        b.availableTruckButton.setChecked(fragment.tapPos == 2);
        b.onTripButton.setChecked(fragment.tapPos == 3);
        b.myTruckButton.setOnClickListener(v -> selectTab(1));
        b.availableTruckButton.setOnClickListener(v -> selectTab(2));
        b.onTripButton.setOnClickListener(v -> selectTab(3));
        // The filter labels show the fragment's current values on each bind.
        b.statusTv.setText(fragment.statusFilter);
        b.typesTv.setText(fragment.typeFilter);
        b.statusButton.setOnClickListener(v -> fragment.selectStatus());
        b.typesButton.setOnClickListener(v -> fragment.selectType());
    }

    /**
     * Sets tapPos first, so both the redraw of the checked buttons and the fragment's firstCall
     * see the new tab.
     */
    private void selectTab(int tapPos) {
        fragment.tapPos = tapPos;
        notifyDataSetChanged();
        fragment.firstCall();
    }

    /**
     * A plain holder: views are reached by binding holder.itemView again on each bind instead of
     * being stored here.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
