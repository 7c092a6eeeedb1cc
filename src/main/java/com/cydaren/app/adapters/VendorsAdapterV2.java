/*
 * Feeds a RecyclerView with a list of Vendor items. Entries flagged as headers render a
 * search-and-balance header, and every other entry renders a supplier row. setData copies the list
 * and refreshes the view. The header's text watcher stores the typed query in searchText and
 * passes it to FragmentVendorLedger through filter or clearSearch. Balances and counts for the
 * header and for the report analytics are read from the fragment's fields at bind or click time.
 * Row taps go to the ListItemSelection listener along with the row position.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityReports;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.fragments.FragmentVendorLedger;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class VendorsAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    SharedPrefUtils prefs;
    ListItemSelection selectionListener;
    ArrayList<Vendor> vendors = new ArrayList<>();
    BaseActivity activity;
    FragmentVendorLedger ledgerFragment;
    boolean searchEnabled = true;
    /**
     * The current query, kept across header rebinds so that a rebuilt header can restore the typed
     * text and the cursor.
     */
    String searchText = "";
    String promotionalContentKey;
    int unusedCount = 0;
    /**
     * Scratch value overwritten by each supplier row bind; it holds only the balance of the row
     * bound last.
     */
    float totalBalance = 0F;
    int totalItemCount = 0;

    public VendorsAdapterV2(Context context, ListItemSelection selectionListener, FragmentVendorLedger ledgerFragment) {
        this.context = context;
        this.ledgerFragment = ledgerFragment ;
        this.selectionListener = selectionListener;
        prefs = SharedPrefUtils.getInstance(context);
        // The cast throws ClassCastException unless the context is a BaseActivity; activity is
        // later used to start the report screen.
        activity =(BaseActivity)this.context;
        promotionalContentKey = "promotional_content";
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;

        // viewType comes from getItemViewType: 1 inflates the header layout, and any other value
        // inflates a supplier row.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_party_ledger_header, viewGroup, false);
            holder = new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_party_ledger_v2, viewGroup, false);
            holder = new SimpleViewHolder(view);
        }

        return holder;
    }

    // 1 = header row, 2 = vendor row
    @Override public int getItemViewType(int position) {
        // The header is an ordinary Vendor entry flagged with isHeader, so it counts toward
        // getItemCount and occupies a position alongside the supplier rows.
        if (vendors.get(position).isHeader())
        {
            return 1;
        }
        else{
            return 2;
        }
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder ListHolder, final int position) {

        // Dispatch uses the holder's view type. The casts match because onCreateViewHolder builds
        // a HeaderHolder exactly for type 1.
        if (ListHolder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) ListHolder,position);
        } else {
            bindCustomerLayout((SimpleViewHolder) ListHolder,position);
        }
    }

    private void bindHeaderLayout(final HeaderHolder holder, int position) {

        holder.balanceLayout.setVisibility(View.VISIBLE);
        holder.searchLayout.setVisibility(View.VISIBLE);

        // Column headings appear only when the list holds more than one entry.
        if (vendors.size() > 1) {
            holder.hedingStringLayout.setVisibility(View.VISIBLE);
        } else {
            holder.hedingStringLayout.setVisibility(View.GONE);
        }

        holder.viewPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                try {
                    JSONObject data = new JSONObject();
                    // Analytics properties come from the fragment's current values;
                    // supplier_balance and total_supplier_balance both carry vendorBalance.
                    data.put("count_of_suppliers",ledgerFragment.totalItemsCount );
                    data.put("supplier_balance",ledgerFragment.vendorBalance);
                    data.put("total_supplier_balance", ledgerFragment.vendorBalance);

                    // The event name depends on whether the list is hosted in ActivityHome or in
                    // some other screen.
                    if (context instanceof ActivityHome) {
                        Utils.trackEvent(context, "Khata - Supplier tab - View Report clicked - New Home Page", data , null,null,null);
                    }else{
                        Utils.trackEvent(context, "Supplier listing View Report clicked" ,data , null,null,null);
                    }

                } catch (Exception jex) {
                }
                // The report screen is started after the try block, so it opens whether or not
                // building or sending the event succeeded.
                Bundle b = new Bundle();
                b.putBoolean("isVendors", true);
                Intent ledgerReport = new Intent(VendorsAdapterV2.this.context, ActivityReports.class);
                ledgerReport.putExtras(b);
                activity.startActivity(ledgerReport);
            }
        });

        // The old watcher is removed before the setText calls below. Otherwise restoring
        // searchText would fire afterTextChanged and run the fragment's filter again, and watchers
        // would pile up across rebinds.
        if (holder.searchWatcher != null) {
            holder.inputSearch.removeTextChangedListener(holder.searchWatcher);
        }
        holder.inputSearch.setHint(context.getResources().getString(R.string.search_by_supplier_name));
        // A non-empty query means the header is being rebound during a search. The text is
        // restored, focus and the keyboard come back, and the cursor moves to the end so typing
        // continues; for example, searchText "ram" puts the cursor at 3.
        if (searchText != null && searchText.trim().length() > 0){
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
            holder.inputSearch.setText("");
            holder.inputSearch.clearFocus();
        }
        holder.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // A new watcher is added on each bind of the header; the watcher from the previous bind of
        // the same EditText is removed first.
        holder.searchWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The query is stored only when the text, the activity and the search field are
                // all non-null.
                if (s != null && activity != null && holder.inputSearch != null){
                    // The query is stored trimmed, so " abc " reaches filter as "abc".
                    searchText = s.toString().trim();

                    // An empty or all-space query calls clearSearch instead of filtering on an
                    // empty string.
                    if (searchText.trim().length() <= 0)
                    {
                        holder.clearB.setVisibility(View.GONE);
                        holder.searchIv.setVisibility(View.VISIBLE);
                        if (ledgerFragment != null) {
                            ledgerFragment.clearSearch();
                        }
                    } else {
                        holder.clearB.setVisibility(View.VISIBLE);
                        holder.searchIv.setVisibility(View.GONE);
                        if (ledgerFragment != null) {
                            ledgerFragment.filter(searchText);
                        }
                    }
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        holder.inputSearch.addTextChangedListener(holder.searchWatcher);

        // The clear button only calls clearSearch; the EditText and searchText are not changed
        // here.
        holder.clearB.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ledgerFragment != null) {
                    ledgerFragment.clearSearch();
                }
            }
        });

        // The balance shown is the fragment's vendorBalance at bind time, so it changes only when
        // the header is rebound.
        Utils.setPrice(holder.balanceAmountTv,ledgerFragment.vendorBalance + "",context);
        holder.balanceTv.setText(context.getResources().getString(R.string.total_supplier_balance));
        holder.balanceAmountTv.setTextColor(context.getResources().getColor(R.color.color_f10832));

        holder.partyNameHeadingTv.setText(context.getResources().getString(R.string.supplier_truck_owner));
    }

    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The position captured at bind time is passed on, and it counts the header entry
                // like any other item.
                selectionListener.selectedPosition(position,view);
            }
        });
        holder.customerNameTv.setText(vendors.get(position).getName());
        // The remaining amount arrives as a string and is parsed to a float, which is used both
        // for display and for the colour choice below.
        totalBalance = Utils.convertStingToFloat(vendors.get(position).getTotalRemainingAmount());

        Utils.setPrice(holder.profitTv,totalBalance + "",context);

        // A zero balance gets a grey line, and any non-zero balance, positive or negative, gets
        // red; for example "0" gives grey, while "250" and "-250" both give red.
        if (totalBalance > 0) {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.red_A700));
        }
        else if (totalBalance == 0)
        {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.colour_9da1a7));
        } else {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.red_A700));
        }

        Utils.setProfileNameIcon(holder.profileName,vendors.get(position).getName());
        if (position == vendors.size() -1)
        {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    @Override public int getItemCount() {
        return vendors.size();
    }

    public void setData(ArrayList<Vendor> vendors, String searchText) {
        // The list is copied, so later changes to the caller's list do not alter the rows until
        // setData is called again.
        this.vendors = new ArrayList<>(vendors);
        if (searchText == null) {
            this.searchText = searchText;
        }

        try {
            // notifyDataSetChanged rebinds every row, including the header, which writes
            // searchText back into the search box.
            VendorsAdapterV2.this.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profit_line_view) View profitLineView;
        @BindView(R.id.profile_name) TextView profileName;
        @BindView(R.id.customer_name_tv) TextView customerNameTv;
        @BindView(R.id.profit_tv) TextView profitTv;
        @BindView(R.id.line_view) View lineView;
        @BindView(R.id.parent_layout) LinearLayout parentLayout;
        @BindView(R.id.details_view) MaterialRippleLayout detailsView;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.party_name_heading_tv) TextView partyNameHeadingTv;
        @BindView(R.id.profilt_heading_tv) TextView profiltHeadingTv;
        @BindView(R.id.heding_string_layout) LinearLayout hedingStringLayout;
        @BindView(R.id.input_search) EditText inputSearch;
        @BindView(R.id.clear_b) ImageView clearB;
        @BindView(R.id.search_iv) ImageView searchIv;
        @BindView(R.id.search_layout) LinearLayout searchLayout;
        @BindView(R.id.balance_tv) TextView balanceTv;
        @BindView(R.id.balance_amount_tv) TextView balanceAmountTv;
        @BindView(R.id.balance_layout)MaterialCardView balanceLayout;
        @BindView(R.id.view_pdf_button) MaterialRippleLayout viewPdfButton;
        /**
         * The watcher last attached to inputSearch, kept on the holder so the next bind of this
         * header can remove it.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
