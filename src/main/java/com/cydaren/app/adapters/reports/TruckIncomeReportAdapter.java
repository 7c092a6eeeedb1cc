/*
 * Renders a truck income report as a list whose rows are read straight from the hosting
 * ActivityTruckReport's truckArrayList. Each item is assigned one of four view types: filter
 * header, table header, table footer or plain truck row. onCreateViewHolder and onBindViewHolder
 * dispatch on that type to a matching holder and bind method. The filter header calls back into
 * the activity to filter, clear filters and download. Plain rows open ActivityVehiclePnlReport for
 * their truck.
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

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.ui.activities.reports.ActivityTruckReport;
import com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPartIncomeReportDateDropDownBinding;

public class TruckIncomeReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the item bound most recently by any bind method and is overwritten on each bind, so it
     * only means something during a bind call.
     */
    Truck currentTruck;
    Context context;
    /**
     * The same object as context, cast once. The adapter reads the item list, the filter state and
     * the callbacks from it.
     */
    ActivityTruckReport reportActivity;

    public static class TableFooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expenses_tv)
        TextView expensesTv;
        @BindView(R.id.profilt_tv)
        TextView profiltTv;
        @BindView(R.id.revenue_tv)
        TextView revenueTv;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public TableFooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a table header row. Its metrics strip is shown only at adapter position 1.
     */
    public static class TableHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.metrics_layout)
        LinearLayout metricsLayout;
        @BindView(R.id.total_expenses_tv)
        TextView totalExpensesTv;
        @BindView(R.id.total_profit_tv)
        TextView totalProfitTv;
        @BindView(R.id.total_revenue_tv)
        TextView totalRevenueTv;
        @BindView(R.id.truck_type)
        TextView truckType;

        public TableHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expenses_tv)
        TextView expensesTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.number_tv1)
        TextView numberTv1;
        @BindView(R.id.profilt_tv)
        TextView profiltTv;
        @BindView(R.id.revenue_tv)
        TextView revenueTv;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses a generated data-binding object instead of Butter Knife. The rounded background of the
     * filters-applied strip is set once here, not on each bind.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public DataViewPartIncomeReportDateDropDownBinding mBinding;

        public HeaderHolder(DataViewPartIncomeReportDateDropDownBinding dataViewPartIncomeReportDateDropDownBinding) {
            super(dataViewPartIncomeReportDateDropDownBinding.getRoot());
            this.mBinding = dataViewPartIncomeReportDateDropDownBinding;
            ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 6.0f, this.mBinding.layoutFiltersApplied);
        }
    }

    public TruckIncomeReportAdapter(Context context) {
        this.context = context;
        // The context must be an ActivityTruckReport, or this cast throws ClassCastException.
        // Every other method depends on the activity's fields.
        this.reportActivity = (ActivityTruckReport) context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The checks run in order, so the header flag beats the table header flag, and table
        // header beats footer. For example, an item flagged as both table header and footer gets
        // type 2. An item with none of these flags gets type 3, the plain row.
        if (this.reportActivity.truckArrayList.get(position).isHeader()) {
            return 1;
        }
        if (this.reportActivity.truckArrayList.get(position).isTableHeader()) {
            return 2;
        }
        return this.reportActivity.truckArrayList.get(position).isTableFooter() ? 4 : 3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderHolder(DataViewPartIncomeReportDateDropDownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if (viewType == 2) {
            return new TableHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_truck_income_table_header, parent, false));
        }
        if (viewType == 4) {
            return new TableFooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_truck_income_table_footer, parent, false));
        }
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_truck_income_table_value, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder reports the type it was created with, so each cast matches the holder that
        // onCreateViewHolder built for that type.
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

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The adapter keeps no copy, so the count follows the activity's list. Changes to that
        // list need the usual RecyclerView notify calls.
        return this.reportActivity.truckArrayList.size();
    }

    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {
        this.currentTruck = this.reportActivity.truckArrayList.get(position);
        // The stripe colour uses the item's own postion when it is above zero, and otherwise the
        // adapter position, with the parity reversed. Postion 4 gives grey, adapter position 4
        // gives white, and adapter position 3 gives grey.
        if (this.currentTruck.getPostion() > 0) {
            if (this.currentTruck.getPostion() % 2 == 0) {
                holder.topLayout.setBackgroundColor(this.context.getResources().getColor(R.color.colour_dfe2e5));
            } else {
                holder.topLayout.setBackgroundColor(Color.WHITE);
            }
        } else if (position % 2 == 0) {
            holder.topLayout.setBackgroundColor(Color.WHITE);
        } else {
            holder.topLayout.setBackgroundColor(this.context.getResources().getColor(R.color.colour_dfe2e5));
        }
        Utils.setPrice(holder.revenueTv, this.currentTruck.getRevenue(), this.context);
        Utils.setPrice(holder.expensesTv, this.currentTruck.getExpenses(), this.context);
        Utils.setPrice(holder.profiltTv, this.currentTruck.getProfit(), this.context);
        // Profit text turns red only when the parsed profit is below zero. Zero and positive
        // values are set back to black, which also undoes red left on a recycled holder.
        if (Utils.convertStingToFloat(this.currentTruck.getProfit()) < 0.0f) {
            holder.profiltTv.setTextColor(this.context.getResources().getColor(R.color.red_A700));
        } else {
            holder.profiltTv.setTextColor(this.context.getResources().getColor(R.color.blACK));
        }
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time, using the position captured at bind.
                // Nothing happens when the item has no id.
                if (TruckIncomeReportAdapter.this.reportActivity.truckArrayList.get(position).getId() != null) {
                    try {
                        Bundle bundle = new Bundle();
                        // Opens the vehicle screen in truck_income_report mode with isTruckDetails
                        // set to false. Any exception thrown while starting it is ignored.
                        bundle.putBoolean("isTruckDetails", false);
                        bundle.putString("mode", "truck_income_report");
                        bundle.putLong("truckId", TruckIncomeReportAdapter.this.reportActivity.truckArrayList.get(position).getId().longValue());
                        Intent intent = new Intent(TruckIncomeReportAdapter.this.context, ActivityVehiclePnlReport.class);
                        intent.putExtras(bundle);
                        TruckIncomeReportAdapter.this.context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });
        Utils.setVehicleNumber(this.currentTruck.getVehicleNumber(), holder.numberTv, holder.numberTv1);
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        // The listeners are reattached on every bind and each forwards straight to the activity.
        // Clearing the filters passes null to setTripFilters.
        holder.mBinding.btnTripFilter.setOnClickListener(view -> reportActivity.openTripFilterBottomSheet());
        holder.mBinding.btnClearFilters.setOnClickListener(view -> reportActivity.setTripFilters(null));
        holder.mBinding.downloadButton.setOnClickListener(view -> reportActivity.download());
        // With no filters, the button is tinted ship_grey and the applied strip is hidden.
        // Otherwise the button turns intl_klein_blue and the strip shows a plural string. The
        // filter count both picks the plural form and fills it in, so 3 filters give the form for
        // 3 with 3 inserted.
        if (reportActivity.filtersApplied.isEmpty()) {
            holder.mBinding.btnTripFilter.setIconTintResource(R.color.ship_grey);
            holder.mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(reportActivity, R.color.ship_grey));
            holder.mBinding.layoutFiltersApplied.setVisibility(View.GONE);
        } else {
            holder.mBinding.btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
            holder.mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(reportActivity, R.color.intl_klein_blue));
            holder.mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
            holder.mBinding.tvFiltersApplied.setText(reportActivity.getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied, reportActivity.filtersApplied.size(), reportActivity.filtersApplied.size()));
        }
    }

    private void bindTableFooterLayout(TableFooterHolder holder, int position) {
        // The footer background switches between the red and royal bottom-rounded shapes by the
        // sign of the profit, and zero counts as non-negative.
        this.currentTruck = this.reportActivity.truckArrayList.get(position);
        Utils.setPrice(holder.revenueTv, this.currentTruck.getRevenue(), this.context);
        Utils.setPrice(holder.expensesTv, this.currentTruck.getExpenses(), this.context);
        Utils.setPrice(holder.profiltTv, this.currentTruck.getProfit(), this.context);
        if (Utils.convertStingToFloat(this.currentTruck.getProfit()) < 0.0f) {
            holder.topLayout.setBackgroundResource(R.drawable.rounded_red_onlt_bottam_corners);
        } else {
            holder.topLayout.setBackgroundResource(R.drawable.rounded_royal_onlt_bottam_corners);
        }
    }

    private void bindTableHeaderLayout(TableHeaderHolder holder, int position) {
        this.currentTruck = this.reportActivity.truckArrayList.get(position);
        // Only the table header at adapter position 1 shows the metrics strip. Any other table
        // header hides it, which also resets recycled holders.
        if (position == 1) {
            holder.metricsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.metricsLayout.setVisibility(View.GONE);
        }
        Utils.setPrice(holder.totalRevenueTv, this.currentTruck.getRevenue(), this.context);
        Utils.setPrice(holder.totalExpensesTv, this.currentTruck.getExpenses(), this.context);
        // The profit colour is red below zero and dark_blue_grey otherwise, and the price text is
        // written afterwards.
        if (Utils.convertStingToFloat(this.currentTruck.getProfit()) < 0.0f) {
            holder.totalProfitTv.setTextColor(this.context.getResources().getColor(R.color.red_A700));
        } else {
            holder.totalProfitTv.setTextColor(this.context.getResources().getColor(R.color.dark_blue_grey));
        }
        Utils.setPrice(holder.totalProfitTv, this.currentTruck.getProfit(), this.context);
        holder.truckType.setText(this.currentTruck.getOwnershipType());
    }
}
