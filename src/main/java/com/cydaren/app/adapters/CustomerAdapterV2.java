/*
 * Shows a party ledger as one list holding two kinds of rows. Entries flagged as header become a
 * row with a search box, the total party balance and a report button. Every other entry becomes a
 * party row with a name, a balance and a bar coloured by the balance's sign. getItemViewType,
 * onCreateViewHolder and onBindViewHolder share the codes 1 (header) and 2 (party) to pick the
 * layout and the bind method. Search text typed in the header is stored in the adapter and passed
 * to the ledger fragment's filter or clearSearch. setData swaps in a new list and redraws every
 * row.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityReports;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.fragments.FragmentPartyLedger;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * RecyclerView adapter to handle the party ledger list with a search header
 *
 */
public class CustomerAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Indexes match adapter positions one to one, and header entries are counted too.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    SharedPrefUtils sharedPrefs;
    BaseActivity activity;
    FragmentPartyLedger ledgerFragment;
    /**
     * Outlives rebinding of the header row, so a recycled or redrawn header can restore what the
     * user typed.
     */
    String searchText = "";// search text set to member field to search
    int position = 0;
    /**
     * Shared by every party row bind and overwritten each time, so it only ever holds the balance
     * of the most recently bound row.
     */
    float currentBalance = 0;
   String promotionalContentKey;

    /**
     * The context is cast to BaseActivity, so it must be that activity type or construction throws
     * ClassCastException.
     */
    public CustomerAdapterV2(Context context, ListItemSelection selectionListener, FragmentPartyLedger ledgerFragment) {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        activity = (BaseActivity) this.context;
        this.selectionListener = selectionListener;
        this.ledgerFragment = ledgerFragment;
        promotionalContentKey = "promotional_content";
    }

    /**
     * Fills one party row. The click listener captures the position at bind time and reports that
     * index through selectionListener.
     */
    private void bindCustomerLayout(SimpleViewHolder holder, final int position) {
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position, v);
            }
        });

        holder.customerNameTv.setText(customers.get(position).getName());
        // The balance is stored as a string on Customer and converted here. For example, "-250"
        // becomes -250.0, which takes the red branch below.
        currentBalance = Utils.convertStingToFloat(customers.get(position).getPartyBalance());

        Utils.setPrice(holder.profitTv, "" + currentBalance, context);
        // Sign of the balance picks the bar colour: above zero gives royal, exactly zero gives the
        // grey colour, and below zero gives red.
        if (currentBalance > 0) {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.royal));
        } else if (currentBalance == 0) {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.colour_9da1a7));
        } else {
            holder.profitLineView.setBackgroundColor(context.getResources().getColor(R.color.red_A700));

        }

        Utils.setProfileNameIcon(holder.profileName, customers.get(position).getName());

        if (position == customers.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header row: visibility, the report button, the search box with its watcher, and
     * the total balance.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        holder.balanceLayout.setVisibility(View.VISIBLE);
        holder.searchLayout.setVisibility(View.VISIBLE);

        // The column headings appear only when the list holds more than one entry, that is, the
        // header plus at least one party.
        if(customers.size()>1) {
            holder.hedingStringLayout.setVisibility(View.VISIBLE);
        }else{
            holder.hedingStringLayout.setVisibility(View.GONE);

        }
        // Logs an analytics event with the fragment's party count and balance, then opens
        // ActivityReports. Any failure while tracking is swallowed, so the screen opens anyway.
        holder.viewPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("count_of_parties", ledgerFragment.toatalCount);
                    properties.put("total_party_balance_bucket", Utils.getBalanceBucket(ledgerFragment.partyBalance));
                    properties.put("total_party_balance", ledgerFragment.partyBalance);
                    properties.put("count_of_parties", ledgerFragment.toatalCount);
                    properties.put("total_party_balance", ledgerFragment.partyBalance);
                    // The event name depends on whether the host screen is ActivityHome.
                    if(context instanceof ActivityHome){
                        Utils.trackEvent(context,"Khata - Party tab - View Report clicked - New Home Page",properties,null,null,null);
                    }
                    else{
                        Utils.trackEvent(context,"Party listing View Report clicked",properties,null,null,null);

                    }
                }catch (Exception exception){
                    // ignore
                }
                Intent intent = new Intent(context, ActivityReports.class);
                activity.startActivity(intent);
            }
        });

        holder.inputSearch.setHint(context.getResources().getString(R.string.search_by_party_name));//set hint to search text box
        // The old watcher is detached before setText below, and the new one is attached only
        // afterwards. Restoring the saved text therefore does not fire filter or clearSearch
        // again.
        if (holder.searchWatcher != null) {
            holder.inputSearch.removeTextChangedListener(holder.searchWatcher);
        }
        // When a search is active, the clear icon replaces the search icon, the box takes focus
        // with the keyboard shown, and the cursor moves past the last character.
        if (searchText != null && searchText.trim().length() > 0) {// chack for not null and length greater that 0
            holder.clearB.setVisibility(View.VISIBLE);
            holder.searchIv.setVisibility(View.GONE);
            holder.inputSearch.setFocusable(true);
            holder.inputSearch.requestFocus();
            holder.inputSearch.setText(searchText);// sen't search text to edit text box
            Utils.showSoftKeyboard(holder.inputSearch, context);// show keyboard for search box
            holder.inputSearch.setSelection(holder.inputSearch.getText().length());// take cursor to end of edit text box
        } else {
            holder.clearB.setVisibility(View.GONE);
            holder.searchIv.setVisibility(View.VISIBLE);
            holder.inputSearch.setText("");// else make edit text empty
            holder.inputSearch.clearFocus();
        }
        holder.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The watcher from an earlier bind is removed above, so a recycled header keeps a single
        // watcher that fires once per edit.
        holder.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text and sends it to the fragment. For example, typing "  ab
                // " stores "ab" and calls filter("ab"), while deleting everything calls
                // clearSearch and shows the search icon again.
                if (s != null && activity != null && holder.inputSearch != null) {
                    searchText = s.toString().trim();//assign value to search text to search when rebind
                    if (searchText.trim().length() <= 0) {
                        holder.clearB.setVisibility(View.GONE);// if search text is empty hide clear icon and show search icon
                        holder.searchIv.setVisibility(View.VISIBLE);
                        if(ledgerFragment != null) {
                            ledgerFragment.clearSearch();
                        }
                    } else {
                        holder.clearB.setVisibility(View.VISIBLE);// show clear icon and hide search icon
                        holder.searchIv.setVisibility(View.GONE);
                        if(ledgerFragment != null) {
                            ledgerFragment.filter(searchText);
                        }
                    }
                }
            }
        };
        holder.inputSearch.addTextChangedListener(holder.searchWatcher);
        // The clear button only tells the fragment to clear its search; it does not empty the box
        // itself.
        holder.clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ledgerFragment != null) {
                    ledgerFragment.clearSearch();
                }
            }
        });
        // Reads ledgerFragment without a null check, so a fragment must be supplied whenever a
        // header row is bound.
        Utils.setPrice(holder.balanceAmountTv, "" + ledgerFragment.partyBalance, context);
        holder.balanceTv.setText(context.getResources().getString(R.string.total_party_balance));

    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Code 1 marks a header and code 2 a party row; onCreateViewHolder and onBindViewHolder rely
     * on the same values.
     */
    @Override
    public int getItemViewType(int position) {
        if (customers.get(position).isHeader()){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's own view type keeps each cast matched to the holder class
        // that onCreateViewHolder built for it.
        if(holder.getItemViewType() == 1){
            bindHeaderLayout((HeaderHolder) holder,position);
        } else {
            bindCustomerLayout((SimpleViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates the party row layout.
        if (viewType == 1 ) {
            View headerView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.data_view_party_ledger_header, parent, false);
            return new HeaderHolder(headerView);
        } else {
            View sampleView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.data_view_party_ledger_v2, parent, false);
            return new SimpleViewHolder(sampleView);
        }
    }


    /**
     * Function to set data to creae new list from old list
     *
     * @param data data list
     */
    public void setData(ArrayList<Customer> data, String searchText) {
        // Copies the caller's list, so later changes to that list object do not alter what the
        // adapter shows.
        customers = new ArrayList<>(data);
        if(searchText==null) {
            this.searchText = searchText;
        }

        try {
            notifyDataSetChanged();
        }catch (Exception ignore){

        }
    }

    /**
     * Holder for a party row; ButterKnife fills the annotated fields from itemView in the
     * constructor.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder{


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
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row. Besides the bound views, it keeps the search watcher that is
     * attached to its input box.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder{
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
        /**
         * Holds the watcher from the latest bind so the next bind of this holder can remove it
         * before adding a new one.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
