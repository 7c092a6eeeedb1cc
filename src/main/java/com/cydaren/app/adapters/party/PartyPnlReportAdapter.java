/*
 * Feeds a RecyclerView a mixed list of MonthlyBalanceItem rows supplied through setData, drawing
 * each PartyPnl as a monthly summary card and every other item as an opening-balance row.
 * getItemViewType chooses the row kind with instanceof, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts back to the same holder, so any item that is not a PartyPnl
 * must be an OpeningBalanceMonthlyBalanceDTO. Expanded or collapsed state for the drop-down lists
 * lives in two adapter-level collections keyed by adapter position; clicks toggle an entry and the
 * next bind reads it again. Taps on a card's expenses button go to the ListItemSelection given at
 * construction.
 */
package com.cydaren.app.adapters.party;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.adapters.vehicle.RevenueExpensesAdapter;
import com.cydaren.app.datamodels.OpeningBalanceMonthlyBalanceDTO;
import com.cydaren.app.datamodels.PartyPnl;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.party.MonthlyBalanceItem;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemOpeningBalanceMonthlyBinding;

import java.util.ArrayList;
import java.util.HashSet;

public class PartyPnlReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ListItemSelection itemSelectionListener;
    /**
     * Overwritten by every PartyPnl bind with the item being bound; it only holds meaning during
     * that bind.
     */
    PartyPnl partyPnl;
    /**
     * Two distinct tags shared by getItemViewType and onCreateViewHolder; only the fact that they
     * differ is used.
     */
    private final int PARTY_PNL_TYPE = 432;
    private final int OPENING_BALANCE_TYPE = 789;
    /**
     * Starts empty, so getItemCount is 0 until setData supplies a list.
     */
    private ArrayList<MonthlyBalanceItem> monthlyBalances = new ArrayList<>();
    /**
     * Adapter positions whose revenue list is expanded. OpeningBalanceVH toggles its own positions
     * in this same list. The toggles check contains before adding, so a position appears at most
     * once.
     */
    public ArrayList<Integer> selectedRevenueList = new ArrayList<>();
    /**
     * Adapter positions whose payments list is expanded on a PartyPnl card.
     */
    public HashSet<Integer> selectedPaymnetsList = new HashSet<>();

    public PartyPnlReportAdapter(Context contet, ListItemSelection listItemSelectionListener) {
        this.context = contet;
        this.itemSelectionListener = listItemSelectionListener;
    }

    @Override
    public int getItemCount() {
        return monthlyBalances.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a PartyPnl falls to the opening-balance type, including subclasses
        // of other kinds.
        return monthlyBalances.get(position) instanceof PartyPnl ? PARTY_PNL_TYPE : OPENING_BALANCE_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (getItemViewType(position) == PARTY_PNL_TYPE) {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            partyPnl = (PartyPnl) monthlyBalances.get(position);
            simpleViewHolder.monthTv.setText(partyPnl.getName());
            // A trip count of zero or less hides the detail block and shows only the empty message
            // with the month name; nothing else in the card is set in that branch.
            if (partyPnl.getNumberOfTripsStarted() <= 0) {
                simpleViewHolder.detailsLayout.setVisibility(View.GONE);
                simpleViewHolder.emptyTv.setVisibility(View.VISIBLE);
                simpleViewHolder.emptyTv.setText("No Trips available for " + partyPnl.getName());
            } else {
                simpleViewHolder.detailsLayout.setVisibility(View.VISIBLE);
                simpleViewHolder.emptyTv.setVisibility(View.GONE);
                // Appending "" turns the count into a String, because setText with a bare int
                // would treat it as a string resource id.
                simpleViewHolder.tripStartedTv.setText(partyPnl.getNumberOfTripsStarted() + "");
                simpleViewHolder.tripSettledTv.setText(partyPnl.getNumberOfTripsSettled() + "");
                simpleViewHolder.collectionTv.setText(context.getResources().getString(R.string.collection) + " " + partyPnl.getCollectionPercentage() + "%");
                Utils.setPrice(simpleViewHolder.paymentsAmountTv, partyPnl.getTotalPayment(), context);
                Utils.setPrice(simpleViewHolder.revenueAmountTv, partyPnl.getTotalRevenue(), context);
                Utils.setPrice(simpleViewHolder.balanceTv, partyPnl.getBalance(), context);
                // The colour is reset on every bind so a recycled card that was turned red by the
                // zero-collection case below gets the normal colour back.
                simpleViewHolder.collectionTv.setTextColor(context.getResources().getColor(R.color.colour_0b192e));
                // Math.round on the float percentage gives the int progress, e.g. 66.6 becomes 67.
                simpleViewHolder.pBar.setProgress(Math.round(partyPnl.getCollectionPercentage()));
                // Tint choice by percentage: 100 or more uses royal, above 0 and below 100 (e.g.
                // 45) uses colour_f27f36, and 0 or below uses colour_f4f4f5 with the collection
                // text switched to red_A700.
                if (partyPnl.getCollectionPercentage() >= 100) {
                    simpleViewHolder.pBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.royal)));
                } else if (partyPnl.getCollectionPercentage() > 0) {
                    simpleViewHolder.pBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colour_f27f36)));
                } else {
                    simpleViewHolder.pBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colour_f4f4f5)));
                    simpleViewHolder.collectionTv.setTextColor(context.getResources().getColor(R.color.red_A700));
                }
                // The three info buttons each open an explanation titled with the matching string
                // resource; none of them depends on the position.
                simpleViewHolder.collectionInfoLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openInformation(context, context.getResources().getString(R.string.collection), context.getResources().getString(R.string.single_party_monthly_trip_collection));
                    }
                });

                simpleViewHolder.tripSettledInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openInformation(context, context.getResources().getString(R.string.trip_settled), context.getResources().getString(R.string.single_party_monthly_trip_settled));

                    }
                });
                simpleViewHolder.tripStartedInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openInformation(context, context.getResources().getString(R.string.trip_started), context.getResources().getString(R.string.single_party_monthly_trip_started));
                    }
                });
                // Hidden first so a recycled card never keeps a previous item's list open; only
                // the expanded branch below makes it visible again.
                simpleViewHolder.paymentsRecyclerView.setVisibility(View.GONE);
                // With no payment items the arrow is made INVISIBLE, which keeps its space, and
                // the header's listener is removed so tapping does nothing.
                if (partyPnl.getPaymentItems() == null || partyPnl.getPaymentItems().size() <= 0) {
                    simpleViewHolder.paymentsIndicatorIv.setVisibility(View.INVISIBLE);
                    simpleViewHolder.paymentsDetailsView.setOnClickListener(null);
                } else {
                    simpleViewHolder.paymentsIndicatorIv.setVisibility(View.VISIBLE);
                    // The listener captures this bind's position and toggles it in
                    // selectedPaymnetsList. notifyDataSetChanged then rebinds every row so arrows
                    // and lists are redrawn.
                    simpleViewHolder.paymentsDetailsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedPaymnetsList.contains(new Integer(position))) {
                                selectedPaymnetsList.remove(new Integer(position));
                            } else {
                                selectedPaymnetsList.add(new Integer(position));
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // Expanded cards show the up arrow and get a fresh RevenueExpensesAdapter over
                    // this item's payment items on each bind.
                    if (selectedPaymnetsList.contains(position) && partyPnl.getPaymentItems() != null && partyPnl.getPaymentItems().size() > 0) {
                        simpleViewHolder.paymentsIndicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
                        simpleViewHolder.paymentsRecyclerView.setVisibility(View.VISIBLE);
                        BaseUtitlity.setVerticalLayoutManager(context,
                                simpleViewHolder.paymentsRecyclerView, new RevenueExpensesAdapter(context, partyPnl.getPaymentItems()));
                    } else {
                        simpleViewHolder.paymentsIndicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                        simpleViewHolder.paymentsRecyclerView.setVisibility(View.GONE);
                    }
                }
                // The revenue section repeats the payments logic with selectedRevenueList,
                // indicatorIv and the item's revenue items.
                simpleViewHolder.revenueRecyclerView.setVisibility(View.GONE);
                if (partyPnl.getRevenueItems() == null || partyPnl.getRevenueItems().size() <= 0) {
                    simpleViewHolder.indicatorIv.setVisibility(View.INVISIBLE);
                    simpleViewHolder.revenueDetailsView.setOnClickListener(null);
                } else {
                    simpleViewHolder.indicatorIv.setVisibility(View.VISIBLE);
                    simpleViewHolder.revenueDetailsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedRevenueList.contains(new Integer(position))) {
                                // Boxing the position makes ArrayList pick remove(Object), which
                                // deletes the value; remove(int) would instead delete whatever
                                // element sits at that index.
                                selectedRevenueList.remove(new Integer(position));
                            } else {
                                selectedRevenueList.add(new Integer(position));
                            }
                            notifyDataSetChanged();
                        }
                    });
                    if (selectedRevenueList.contains(position) && partyPnl.getRevenueItems() != null && partyPnl.getRevenueItems().size() > 0) {
                        simpleViewHolder.indicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
                        simpleViewHolder.revenueRecyclerView.setVisibility(View.VISIBLE);
                        BaseUtitlity.setVerticalLayoutManager(context,
                                simpleViewHolder.revenueRecyclerView, new RevenueExpensesAdapter(context, partyPnl.getRevenueItems()));
                    } else {
                        simpleViewHolder.indicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                        simpleViewHolder.revenueRecyclerView.setVisibility(View.GONE);
                    }
                }
                // Passes the bound position and the tapped view to the listener supplied in the
                // constructor.
                simpleViewHolder.expensesTypeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemSelectionListener.selectedPosition(position, v);
                    }
                });
            }

        } else {
            ((OpeningBalanceVH) holder).bind((OpeningBalanceMonthlyBalanceDTO) monthlyBalances.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // PartyPnl cards use the ButterKnife-bound layout, while opening-balance rows use the
        // generated ItemOpeningBalanceMonthlyBinding; the type tested here must match the one
        // getItemViewType returned.
        if (viewType == PARTY_PNL_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_party_report, parent, false);
            return new SimpleViewHolder(view);
        } else {
            return new OpeningBalanceVH(ItemOpeningBalanceMonthlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws everything. The two
     * expanded-position collections are not cleared, so stored positions carry over to the new
     * rows.
     */
    public void setData(ArrayList<MonthlyBalanceItem> dataList) {
        monthlyBalances = dataList;
        notifyDataSetChanged();
    }

    /**
     * Fields are left package-private because the binding class assigns them directly.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.month_tv)
        TextView monthTv;
        @BindView(R.id.trip_started_info_button)
        LinearLayout tripStartedInfoButton;
        @BindView(R.id.trip_started_tv)
        TextView tripStartedTv;
        @BindView(R.id.trip_settled_info_button)
        LinearLayout tripSettledInfoButton;
        @BindView(R.id.trip_settled_tv)
        TextView tripSettledTv;
        @BindView(R.id.trip_settled_layout)
        LinearLayout tripSettledLayout;
        @BindView(R.id.expenses_type_button)
        MaterialRippleLayout expensesTypeButton;
        @BindView(R.id.collection_tv)
        TextView collectionTv;
        @BindView(R.id.collection_info_lyt)
        LinearLayout collectionInfoLyt;
        @BindView(R.id.pBar)
        ProgressBar pBar;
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
        @BindView(R.id.payments_indicator_iv)
        ImageView paymentsIndicatorIv;
        @BindView(R.id.payments_amount_tv)
        TextView paymentsAmountTv;
        @BindView(R.id.payments_details_view)
        MaterialRippleLayout paymentsDetailsView;
        @BindView(R.id.payments_recycler_view)
        RecyclerView paymentsRecyclerView;
        @BindView(R.id.balance_tv)
        TextView balanceTv;
        @BindView(R.id.details_layout)
        LinearLayout detailsLayout;
        @BindView(R.id.empty_tv)
        TextView emptyTv;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The Unbinder it returns is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A non-static inner class, so bind can read selectedRevenueList and call notifyItemChanged on
     * the enclosing adapter.
     */
    public class OpeningBalanceVH extends RecyclerView.ViewHolder {
        private final ItemOpeningBalanceMonthlyBinding mBinding;

        public OpeningBalanceVH(ItemOpeningBalanceMonthlyBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bind(OpeningBalanceMonthlyBalanceDTO data) {
            // Shows total, remaining and paid amounts, where paid is total minus remaining: for
            // example, 5000 total and 1200 remaining show 3800 paid.
            Utils.setPrice(mBinding.tvTotalAmount, String.valueOf(data.getTotalAmount()), mBinding.tvTotalAmount.getContext());
            Utils.setPrice(mBinding.tvBalance, String.valueOf(data.getRemainingAmount()), mBinding.tvBalance.getContext());
            Utils.setPrice(mBinding.paymentsAmountTv, String.valueOf(data.getTotalAmount() - data.getRemainingAmount()), mBinding.paymentsAmountTv.getContext());
            // A new PaymentsAdapter is attached only when the DTO has a payment list.
            if (data.getPayments() != null) {
                PaymentsAdapter paymentsAdapter = new PaymentsAdapter(data.getPayments());
                mBinding.rvPayments.setAdapter(paymentsAdapter);
            }
            // Position is read from the holder at bind time rather than captured. When the
            // position is in selectedRevenueList, rvPayments is hidden and the up arrow is shown;
            // otherwise the list is visible with the down arrow.
            if (selectedRevenueList.contains(getBindingAdapterPosition())) {
                mBinding.rvPayments.setVisibility(View.GONE);
                mBinding.indicatorIv.setImageResource(R.drawable.arrow_drop_down_up_24_px);
            } else {
                mBinding.indicatorIv.setImageResource(R.drawable.arrow_drop_down_down24_px);
                mBinding.rvPayments.setVisibility(View.VISIBLE);
            }
            // Toggles the holder's current position in selectedRevenueList and redraws only this
            // row.
            mBinding.paymentsDetailsView.setOnClickListener(view -> {
                if (selectedRevenueList.contains(getBindingAdapterPosition())) {
                    // Integer.valueOf makes this ArrayList.remove(Object), so the stored position
                    // value is removed rather than the element at that index.
                    selectedRevenueList.remove(Integer.valueOf(getBindingAdapterPosition()));
                } else {
                    selectedRevenueList.add(Integer.valueOf(getBindingAdapterPosition()));
                }
                notifyItemChanged(getBindingAdapterPosition());
            });
        }
    }
}
