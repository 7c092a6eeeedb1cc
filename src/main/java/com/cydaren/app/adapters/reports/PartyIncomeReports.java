/*
 * Renders a party income report whose rows all come from the host ActivityPartyReports's
 * customerArrayList. Flags on each Customer pick the row kind: code 1 is the filter and download
 * header, 2 the table header, 4 the table footer, and 3 any other entry, shown as a customer line.
 * getItemViewType maps the flags to codes, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches each holder to a bind method for its code. The list and
 * filtersApplied are read from the activity at bind time rather than copied, and button taps call
 * back into the activity.
 */
package com.cydaren.app.adapters.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.ui.activities.party.ActivityPartyMonthlyBalance;
import com.cydaren.app.ui.activities.reports.ActivityPartyReports;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPartIncomeReportDateDropDownBinding;

public class PartyIncomeReports extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ActivityPartyReports activity;
    /**
     * Overwritten by every customer or footer bind, and read only within that same bind call.
     */
    Customer currentCustomer;

    public PartyIncomeReports(Context context) {
        this.context = context;
        // The context must be an ActivityPartyReports; any other Context throws ClassCastException
        // here.
        this.activity = (ActivityPartyReports) context;
    }

    /**
     * Sends the header buttons to the activity: clear calls setTripFilters(null), the filter
     * button opens the bottom sheet, and download calls download. It then styles the header to
     * match the current filters.
     */
    private void bindHeaderLayout(HeaderHolder holder, int i) {
        holder.mBinding.btnClearFilters.setOnClickListener(view -> activity.setTripFilters(null));
        holder.mBinding.btnTripFilter.setOnClickListener(view -> activity.openTripFilterBottomSheet());
        holder.mBinding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                activity.download();
            }
        });
        TripFilterModel modelForButton = activity.filtersApplied;
        // A null or empty filter model counts as no filters: the applied-filters label is hidden
        // and the filter button turns grey. Otherwise the button turns blue and the label shows
        // the plural string, so a size of 2 selects the quantity form for 2 and also formats the
        // number 2 into it.
        if (modelForButton == null || modelForButton.isEmpty()) {
            holder.mBinding.layoutFiltersApplied.setVisibility(View.GONE);
            holder.mBinding.btnTripFilter.setIconTintResource(R.color.ship_grey);
            holder.mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(activity, R.color.ship_grey));
        } else {
            holder.mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
            holder.mBinding.btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
            holder.mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(activity, R.color.intl_klein_blue));
            holder.mBinding.tvFiltersApplied.setText(activity.getResources().getQuantityString(
                    R.plurals.trip_filter_selected_filters_applied, activity.filtersApplied.size(),
                    activity.filtersApplied.size()));
        }
    }

    /**
     * Nothing is set on the table header row, so it shows whatever its layout holds.
     */
    private void bindTableHeaderLayout(TableHeaderHolder holder, int i) {
    }

    /**
     * Fills the name, trip count and formatted amount for the customer at this position, sets a
     * tap handler, and shades the row.
     */
    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {
        currentCustomer = activity.customerArrayList.get(position);
        holder.nameTv.setText(currentCustomer.getName());
        // Appending "" makes a String of the count, so setText receives text.
        holder.tripCountTv.setText(currentCustomer.getTripCount() + "");
        Utils.setPrice(holder.amountTv, currentCustomer.getAmount(), context);
        // A tap opens ActivityPartyMonthlyBalance for this row's customer, using the position
        // captured when the row was bound.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getId returns an object that can be null, so this check keeps the unboxing into
                // a long below from throwing; rows without an id do nothing when tapped.
                if(activity.customerArrayList.get(position).getId()!=null) {
                    try {
                        Bundle bundle = new Bundle();
                        // The monthly balance screen receives isTruckDetails false, pageMode
                        // party_income_report and the customer's id.
                        bundle.putBoolean("isTruckDetails", false);
                        bundle.putString("pageMode", "party_income_report");

                        long customerId = activity.customerArrayList.get(position).getId();
                        bundle.putLong("customerId", customerId);

                        Intent intent = new Intent(context, ActivityPartyMonthlyBalance.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Striping follows adapter positions, which also count the header entries: position 2 is
        // white and position 3 uses colour_dfe2e5.
        if(position%2==0){
            holder.topLayout.setBackgroundColor(Color.WHITE);
        }else{
            holder.topLayout.setBackgroundColor(context.getResources().getColor(R.color.colour_dfe2e5));
        }
    }

    /**
     * The footer shows the trip count and amount stored on the footer entry at position i.
     */
    private void bindTableFooterLayout(TableFooterHolder holder, int i) {
        currentCustomer = activity.customerArrayList.get(i);
        holder.tripCountTv.setText(currentCustomer.getTripCount() + "");
        Utils.setPrice(holder.amountTv, currentCustomer.getAmount(), context);
    }

    /**
     * The count includes the header, table header and footer entries, since all of them sit in the
     * same list.
     */
    @Override public int getItemCount() {
        return activity.customerArrayList.size();
    }

    /**
     * Flags are checked in order, so an entry marked both header and table header becomes type 1,
     * and an entry with no flags becomes a customer row, type 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (activity.customerArrayList.get(position).isHeader()) {
            return 1;
        } else if (activity.customerArrayList.get(position).isTableHeader()) {
            return 2;
        } else if (activity.customerArrayList.get(position).isTableFooter()) {
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * holder.getItemViewType is the code onCreateViewHolder received for this holder, so each cast
     * matches the holder class created for that code.
     */
    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else if (holder.getItemViewType() == 2) {
            bindTableHeaderLayout((TableHeaderHolder) holder, position);
        } else if (holder.getItemViewType() == 4) {
            bindTableFooterLayout((TableFooterHolder) holder, position);
        } else {
            bindCustomerLayout((SimpleViewHolder) holder, position);
        }
    }

    /**
     * Any code other than 1, 2 or 4 falls through to the customer row layout and SimpleViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder returnViewHolder = null;

        if (viewType == 1) {
            // The header uses a view binding class instead of ButterKnife, and HeaderHolder keeps
            // it for bindHeaderLayout.
            DataViewPartIncomeReportDateDropDownBinding binding = DataViewPartIncomeReportDateDropDownBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            returnViewHolder = new HeaderHolder(binding);
        } else if (viewType == 2) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_view_party_income_table_header, parent, false);
            returnViewHolder = new TableHeaderHolder(view1);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_view_party_income_table_footer, parent, false);
            returnViewHolder = new TableFooterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_view_party_income_table_value, parent, false);
            returnViewHolder = new SimpleViewHolder(view);
        }

        return returnViewHolder;
    }

    /**
     * The four views are bound by ButterKnife in the constructor, and bindCustomerLayout fills
     * them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.trip_count_tv)
        TextView tripCountTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class TableFooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trip_count_tv)
        TextView tripCountTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        public TableFooterHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header's binding so bindHeaderLayout can reach its buttons and labels.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public DataViewPartIncomeReportDateDropDownBinding mBinding;

        public HeaderHolder(final DataViewPartIncomeReportDateDropDownBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The rounded background with a radius of 6 is applied once per holder at creation,
            // not on each bind.
            ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 6f, this.mBinding.layoutFiltersApplied);
        }
    }

    /**
     * Declares no bound fields.
     */
    public static class TableHeaderHolder extends RecyclerView.ViewHolder {

        public TableHeaderHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
