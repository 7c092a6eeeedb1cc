/*
 * Shows driver balances as one list. Entries marked as header render a search-and-total header,
 * and all others render a driver row with a colored balance. getItemViewType maps each entry to
 * type 1 or 2, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands off to
 * bindHeaderLayout or bindCustomerLayout. Typing in the header's search box stores the trimmed
 * text in searchText and asks the fragment to filter or clear. New rows arrive through setData,
 * and its full refresh also rebinds the header, so bindHeaderLayout puts searchText back into the
 * box and restores focus and the cursor. Row taps and pay taps go to the ListItemSelection
 * listener.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.driver.FragmentDriverBalance;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class DriverBalanceAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    FragmentDriverBalance fragment;
    /**
     * Holds header and driver entries together; a header entry is any Driver whose isHeader
     * returns true. Adapter positions index this list directly.
     */
    ArrayList<Driver> drivers = new ArrayList<>();
    boolean showHeader = true;
    String promotionalContent;
    Context context;
    ListItemSelection listener;
    BaseActivity activity;
    /**
     * Holds the last trimmed search query, kept across header rebinds so the box can be refilled
     * after a refresh.
     */
    String searchText = "";
    SharedPrefUtils sharedPrefs;
    int position = 0;

    /**
     * This scratch value is overwritten for each row bound. It holds only the balance of the last
     * row bound, not a sum.
     */
    float totalBalance = 0;

    public DriverBalanceAdapterV2(Context context, ListItemSelection listener, FragmentDriverBalance fragment) {
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        // The cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException here.
        activity = (BaseActivity) this.context;
        promotionalContent = "promotional_content";


    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profit_line_view)
        View profitLineView;
        @BindView(R.id.profile_name)
        TextView profileName;
        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.profit_tv)
        TextView profitTv;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.party_name_heading_tv)
        TextView partyNameHeadingTv;
        @BindView(R.id.profilt_heading_tv)
        TextView profiltHeadingTv;
        @BindView(R.id.heding_string_layout)
        LinearLayout hedingStringLayout;
        @BindView(R.id.input_search)
        EditText inputSearch;
        @BindView(R.id.clear_b)
        ImageView clearB;
        @BindView(R.id.search_iv)
        ImageView searchIv;
        @BindView(R.id.search_layout)
        LinearLayout searchLayout;
        @BindView(R.id.balance_tv)
        TextView balanceTv;
        @BindView(R.id.balance_amount_tv)
        TextView balanceAmountTv;
        @BindView(R.id.balance_layout)
        MaterialCardView balanceLayout;
        @BindView(R.id.view_pdf_button)
        MaterialRippleLayout viewPdfButton;
        @BindView(R.id.pay_layout)
        LinearLayout payLayout;
        /**
         * The watcher currently attached to inputSearch, kept so that a rebind can detach it
         * before attaching a new one.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return drivers.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the header layout and holder, and type 2 the driver row. For entries
        // [header, driverA, driverB] the types are 1, 2, 2.
        if (drivers.get(position).isHeader()) {
            return 1;
        } else {
            return 2;
        }


    }


    private void bindCustomerLayout(SimpleViewHolder holder, final int position) {

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is passed here, while the pay layout passes null, so the
                // listener receives both kinds of tap through one method.
                listener.selectedPosition(position, v);
            }
        });
        holder.customerNameTv.setText(drivers.get(position).getName());
        // For example, a balance read as 150.0 colors the line royal, 0.0 grey and -20.0 red. The
        // amount label shows the same value as text.
        totalBalance = Utils.convertStingToFloat(drivers.get(position).getDriverBalance());

        Utils.setPrice(holder.profitTv, "" + totalBalance, context);
        if (totalBalance > 0) {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.royal));
        } else if (totalBalance == 0) {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.colour_9da1a7));
        } else {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.red_A700));
        }


        Utils.setProfileNameIcon(holder.profileName, drivers.get(position).getName());


        if (position == drivers.size() - 1) {
            holder.lineView.setVisibility(View.GONE);

        } else {
            holder.lineView.setVisibility(View.GONE);
        }


    }

    private void bindHeaderLayout(final HeaderHolder holder, final int position) {
        holder.balanceLayout.setVisibility(View.VISIBLE);
        holder.searchLayout.setVisibility(View.VISIBLE);
        // The column headings show only when the list has two or more entries; a list holding just
        // the header gets none.
        if (drivers.size() > 1) {

            holder.hedingStringLayout.setVisibility(View.VISIBLE);
        } else {
            holder.hedingStringLayout.setVisibility(View.GONE);
        }

        holder.viewPdfButton.setVisibility(View.GONE);
        holder.payLayout.setVisibility(View.VISIBLE);

        holder.payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position, null);
            }
        });


        holder.inputSearch.setHint(context.getResources().getString(R.string.search_by_driver_name));

        // The old watcher is detached first for two reasons. The setText calls below must not fire
        // it into filter or clearSearch, and a reused header must not pile up watchers.
        if (holder.searchWatcher != null) {
            holder.inputSearch.removeTextChangedListener(holder.searchWatcher);
        }
        // After a refresh rebinds the header mid-search, this refills the box with the stored
        // query, keeps the keyboard up and moves the cursor to the end. Typing then carries on
        // where it stopped.
        if (searchText != null && searchText.trim().length() > 0) {
            holder.clearB.setVisibility(View.VISIBLE);
            holder.searchIv.setVisibility(View.GONE);
            holder.inputSearch.setFocusable(true);
            holder.inputSearch.requestFocus();
            holder.inputSearch.setText(searchText);
            Utils.showSoftKeyboard(holder.inputSearch, context);
            holder.inputSearch.setSelection(holder.inputSearch.getText().length());
        } else {
            holder.clearB.setVisibility(View.GONE);
            holder.searchIv.setVisibility(View.VISIBLE);
            // An empty searchText empties the box and drops focus, showing the search icon instead
            // of the clear button. A null searchText, which setData can leave, takes this branch
            // too.
            holder.inputSearch.setText("");
            holder.inputSearch.clearFocus();

        }


        holder.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The watcher is assigned to searchWatcher in the same expression, so the next rebind can
        // find and remove it.
        holder.inputSearch.addTextChangedListener(holder.searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && activity != null && holder.inputSearch != null) {
                    // The text is stored trimmed, so "  ab " filters for "ab" and whitespace-only
                    // input counts as empty.
                    searchText = s.toString().trim();
                    if (searchText.trim().length() <= 0) {
                        holder.clearB.setVisibility(View.GONE);
                        holder.searchIv.setVisibility(View.VISIBLE);
                        if (fragment != null) {
                            fragment.clearSearch();
                        }
                    } else {
                        holder.clearB.setVisibility(View.VISIBLE);
                        holder.searchIv.setVisibility(View.GONE);
                        if (fragment != null) {
                            fragment.filter(searchText);
                        }
                    }
                }
            }
        });


        holder.clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // This only notifies the fragment; the box text itself is not emptied here.
                    fragment.clearSearch();
                }

            }
        });


        // Unlike the null checks on fragment above, this line needs fragment to be non-null.
        Utils.setPrice(holder.balanceAmountTv, "" + fragment.driverBalance, context);
        holder.balanceTv.setText(context.getResources().getString(R.string.total_driver_balance));
        holder.partyNameHeadingTv.setText(context.getResources().getString(R.string.driver_name));

        holder.balanceAmountTv.setTextColor(context.getResources().getColor(R.color.color_f10832));


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // This relies on the view type from getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindCustomerLayout((SimpleViewHolder) holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // i is the type from getItemViewType: 1 inflates the header layout, and anything else
        // inflates the driver row.
        if (i == 1) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_party_ledger_header, viewGroup, false);
            return new HeaderHolder(view);
        } else {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_party_ledger_v2, viewGroup, false);
            return new SimpleViewHolder(view);
        }
    }


    /**
     * The list is copied, so later changes to the caller's list show up only on the next setData
     * call. A null searchText clears the query.
     */
    public void setData(ArrayList<Driver> drivers, String searchText) {

        this.drivers = new ArrayList<>(drivers);

        // Only null is written through; any other value leaves the stored query as the watcher
        // last set it. A null query makes the next header bind take its empty branch.
        if (searchText == null) {
            this.searchText = searchText;
        }

        // Any exception from the refresh is dropped, so the new list is kept even if redrawing
        // fails.
        try {
            this.notifyDataSetChanged();
        } catch (Exception ignore) {
        }

    }


}
