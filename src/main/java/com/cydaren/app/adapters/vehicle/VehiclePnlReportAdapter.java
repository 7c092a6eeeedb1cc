/*
 * Shows one card per monthly profit-and-loss record: trip count, last km reading, refuel quantity,
 * revenue, expenses and profit, with revenue and expense lines that expand into nested lists.
 * setData replaces the list and the hired flag and redraws everything, and onBindViewHolder then
 * reads the record at each position. Two position lists shared by all rows hold which rows are
 * expanded; a tap toggles a position and calls notifyDataSetChanged, so the next bind shows or
 * hides the nested list. Hired mode hides the km and refuel boxes and takes expenses from the
 * hired expense items.
 */
package com.cydaren.app.adapters.vehicle;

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
import com.cydaren.app.datamodels.Pnl;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class VehiclePnlReportAdapter extends RecyclerView.Adapter<VehiclePnlReportAdapter.SimpleViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setData is first called. setData stores the
     * caller's list reference in place of this one.
     */
    private ArrayList<Pnl> monthlyPnls = new ArrayList<>();
    Context context;
    /**
     * Receives the row position when the expenses-type button is tapped. It is not null-checked,
     * so it must be set before those taps happen.
     */
    ListItemSelection selectionListener;
    /**
     * Set at construction and again by each setData. It is read on every bind, so a change shows
     * only after a redraw.
     */
    boolean hiredMode;

    public VehiclePnlReportAdapter(Context context, boolean hiredMode, ListItemSelection listener) {
        this.context = context;
        this.hiredMode = hiredMode;
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return monthlyPnls.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expenses_type_button)
        MaterialRippleLayout expensesTypeButton;
        @BindView(R.id.trip_started_info_button)
        LinearLayout tripStartedInfoButton;
        @BindView(R.id.trip_started_tv)
        TextView tripStartedTv;
        @BindView(R.id.last_trip_km_info_button)
        LinearLayout lastTripKmInfoButton;
        @BindView(R.id.last_trip_km_tv)
        TextView lastTripKmTv;
        @BindView(R.id.refuel_qty_info_button)
        LinearLayout refuelQtyInfoButton;
        @BindView(R.id.refuel_qty_tv)
        TextView refuelQtyTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.indicator_iv)
        ImageView indicatorIv;
        @BindView(R.id.revenue_amount_tv)
        TextView revenueAmountTv;
        @BindView(R.id.revenue_details_view)
        MaterialRippleLayout revenueDetailsView;
        @BindView(R.id.revenue_recycler_view)
        RecyclerView revenueRecyclerView;
        @BindView(R.id.expenses_indicator_iv)
        ImageView expensesIndicatorIv;
        @BindView(R.id.expenses_amount_tv)
        TextView expensesAmountTv;
        @BindView(R.id.expenses_details_view)
        MaterialRippleLayout expensesDetailsView;
        @BindView(R.id.expenses_recycler_view)
        RecyclerView expensesRecyclerView;
        @BindView(R.id.month_tv)
        TextView monthTv;
        @BindView(R.id.profit_tv)
        TextView profitTv;
        @BindView(R.id.last_trip_km_layout)
        LinearLayout lastTripKmLayout;
        @BindView(R.id.refuel_qty_layout)
        LinearLayout refuelQtyLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the records and the mode, then redraws all rows. The selected-position lists are
     * left untouched, so a position that was expanded stays expanded for whatever record now sits
     * at that position.
     */
    public void setData(ArrayList<Pnl> dataArrayList, boolean hiredMode) {
        this.monthlyPnls = dataArrayList;
        this.hiredMode = hiredMode;
        notifyDataSetChanged();
    }

    /**
     * Positions of rows whose revenue list is expanded. A position appears at most once, because
     * the click handler adds it only when it is absent.
     */
    public ArrayList<Integer> selectedRevenueList = new ArrayList<>();
    /**
     * Positions of rows whose expenses list is expanded. The hired and the regular expense lists
     * both use this one list.
     */
    public ArrayList<Integer> selectedExpensesList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Holders are recycled, so both branches set visibility explicitly. INVISIBLE keeps the
        // boxes' space, so the row layout does not shift in hired mode.
        if (hiredMode) {
            holder.lastTripKmLayout.setVisibility(View.INVISIBLE);
            holder.refuelQtyLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.lastTripKmLayout.setVisibility(View.VISIBLE);
            holder.refuelQtyLayout.setVisibility(View.VISIBLE);
        }
        holder.monthTv.setText(monthlyPnls.get(position).getMonth());
        // The singular is used only for exactly 1: "1" gives "1 Trip", while "0" or "3" give "0
        // Trips" or "3 Trips".
        if (Utils.convertStingToInt(monthlyPnls.get(position).getNoOfTrips()) == 1) {
            holder.tripStartedTv.setText(monthlyPnls.get(position).getNoOfTrips() + " Trip");
        } else {
            holder.tripStartedTv.setText(monthlyPnls.get(position).getNoOfTrips() + " Trips");
        }
        // A null or empty reading shows "--". Otherwise a reading such as "1200" shows "1200 KMs".
        if (monthlyPnls.get(position).getKmReading() != null && monthlyPnls.get(position).getKmReading().length() > 0) {
            holder.lastTripKmTv.setText(monthlyPnls.get(position).getKmReading() + " KMs");
        } else {
            holder.lastTripKmTv.setText("--");
        }
        if (monthlyPnls.get(position).getRefuelQuantity() != null && monthlyPnls.get(position).getRefuelQuantity().length() > 0) {
            holder.refuelQtyTv.setText(monthlyPnls.get(position).getRefuelQuantity() + " Ltrs");
        } else {
            holder.refuelQtyTv.setText("--");
        }
        Utils.setPrice(holder.revenueAmountTv, monthlyPnls.get(position).getTotalRevenue(), context);
        Utils.setPrice(holder.expensesAmountTv, monthlyPnls.get(position).getTotalExpenses(), context);

        // With no revenue items the row gets no arrow, no click listener and a hidden nested list.
        // Setting the listener to null keeps a recycled holder from toggling a row it showed
        // before.
        if (monthlyPnls.get(position).getRevenueItems() != null && monthlyPnls.get(position).getRevenueItems().size() > 0) {
            holder.indicatorIv.setVisibility(View.VISIBLE);

            holder.revenueDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is boxed so that remove(Object) is called. remove(int) would remove
                    // by index instead, which could throw or drop the wrong entry.
                    if (selectedRevenueList.contains(new Integer(position)))
                        selectedRevenueList.remove(new Integer(position));
                    else
                        selectedRevenueList.add(new Integer(position));
                    // Redrawing all rows is what applies the toggle; the listener itself changes
                    // no views.
                    notifyDataSetChanged();
                }
            });
            // Each bind of an expanded row builds a new RevenueExpensesAdapter for the nested
            // list.
            if (selectedRevenueList.contains(position) && monthlyPnls.get(position).getRevenueItems() != null && monthlyPnls.get(position).getRevenueItems().size() > 0) {
                holder.indicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
                holder.revenueRecyclerView.setVisibility(View.VISIBLE);
                BaseUtitlity.setVerticalLayoutManager(context, holder.revenueRecyclerView, new RevenueExpensesAdapter(context, monthlyPnls.get(position).getRevenueItems()));
            } else {
                holder.indicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                holder.revenueRecyclerView.setVisibility(View.GONE);
            }
        } else {
            holder.indicatorIv.setVisibility(View.GONE);
            holder.revenueDetailsView.setOnClickListener(null);
            holder.revenueRecyclerView.setVisibility(View.GONE);
        }

        // In hired mode expenses come from getHiredExpenseItems and use RevenueExpensesAdapter.
        // Otherwise getExpenseItems feeds VehicleExpensesSummeryAdapter. Both paths share
        // selectedExpensesList and the same arrow drawables.
        if (hiredMode) {
            if (monthlyPnls.get(position).getHiredExpenseItems() != null && monthlyPnls.get(position).getHiredExpenseItems().size() > 0) {
                holder.expensesIndicatorIv.setVisibility(View.VISIBLE);

                holder.expensesDetailsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedExpensesList.contains(new Integer(position)))
                            selectedExpensesList.remove(new Integer(position));
                        else
                            selectedExpensesList.add(new Integer(position));
                        notifyDataSetChanged();
                    }
                });
                if (selectedExpensesList.contains(position) && monthlyPnls.get(position).getHiredExpenseItems() != null && monthlyPnls.get(position).getHiredExpenseItems().size() > 0) {
                    holder.expensesIndicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
                    holder.expensesRecyclerView.setVisibility(View.VISIBLE);
                    BaseUtitlity.setVerticalLayoutManager(context, holder.expensesRecyclerView, new RevenueExpensesAdapter(context, monthlyPnls.get(position).getHiredExpenseItems()));
                } else {
                    holder.expensesIndicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                    holder.expensesRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // Clearing the listener and hiding the list keeps a recycled holder from showing
                // or toggling another row's expenses.
                holder.expensesIndicatorIv.setVisibility(View.GONE);
                holder.expensesDetailsView.setOnClickListener(null);
                holder.expensesRecyclerView.setVisibility(View.GONE);
            }

        } else if (monthlyPnls.get(position).getExpenseItems() != null && monthlyPnls.get(position).getExpenseItems().size() > 0) {
            holder.expensesIndicatorIv.setVisibility(View.VISIBLE);

            holder.expensesDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedExpensesList.contains(new Integer(position)))
                        selectedExpensesList.remove(new Integer(position));
                    else
                        selectedExpensesList.add(new Integer(position));
                    // Same toggle as the hired branch. Boxing makes remove take the object
                    // overload, and the full redraw applies the change.
                    notifyDataSetChanged();
                }
            });
            if (selectedExpensesList.contains(position) && monthlyPnls.get(position).getExpenseItems() != null && monthlyPnls.get(position).getExpenseItems().size() > 0) {
                holder.expensesIndicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
                holder.expensesRecyclerView.setVisibility(View.VISIBLE);
                BaseUtitlity.setVerticalLayoutManager(context, holder.expensesRecyclerView, new VehicleExpensesSummeryAdapter(context, monthlyPnls.get(position).getExpenseItems()));
            } else {
                holder.expensesIndicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                holder.expensesRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // Same reset as in hired mode, for a regular record with no expense items.
            holder.expensesIndicatorIv.setVisibility(View.GONE);
            holder.expensesDetailsView.setOnClickListener(null);
            holder.expensesRecyclerView.setVisibility(View.GONE);
        }

        Utils.setPrice(holder.profitTv, monthlyPnls.get(position).getProfit(), context);
        // Only a profit above zero is shown in royal. Zero and negative values, such as "0" or
        // "-500", are shown in red_A700.
        if (Utils.convertStingToDouble(monthlyPnls.get(position).getProfit()) > 0) {
            holder.profitTv.setTextColor(context.getResources().getColor(R.color.royal));
        } else {
            holder.profitTv.setTextColor(context.getResources().getColor(R.color.red_A700));
        }

        // The position passed on is the one captured at bind time, together with the tapped view.
        holder.expensesTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, view);
            }
        });

        // Each info button opens a title and message pair from string resources; no value from the
        // record is used.
        holder.tripStartedInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInformation(context, context.getResources().getString(R.string.trip_started), context.getResources().getString(R.string.trip_started_info_vehicle_deatils_page_pnl));
            }
        });

        holder.lastTripKmInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInformation(context, context.getResources().getString(R.string.last_trip_km), context.getResources().getString(R.string.last_trip_km_info_vehicle_deatils_page_pnl));
            }
        });

        holder.refuelQtyInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInformation(context, context.getResources().getString(R.string.refuel_quantity), context.getResources().getString(R.string.refuel_qty_info_vehicle_deatils_page_pnl));
            }
        });

    }

    /**
     * Every row uses the same layout, so viewType is ignored. The view is inflated with
     * attachToRoot false because the RecyclerView attaches it itself.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_vehicle_report, parent, false);

        return new SimpleViewHolder(itemView);
    }
}
