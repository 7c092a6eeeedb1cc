/*
 * Lists shops in a RecyclerView with a search box as a header item. An item whose isHeader flag is
 * set gets view type 1, and every other shop is a row of type 2. Typing in the box stores the
 * trimmed text in searchText and asks FragmentShops to filter or to clear the search. setData
 * takes the shops and the search text together, and the next header bind writes that text back
 * into the box. Row taps reach the ListItemSelection listener with the row's position.
 */
package com.cydaren.app.adapters.other_khata;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.other_khata.FragmentShops;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewShopsBinding;
import in.cydaren.app.databinding.DataViewShopsHeaderBinding;

import java.util.ArrayList;

public class ShopsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Shop> shops = new ArrayList<>();
    Context context;
    ListItemSelection listener;
    /**
     * Shared by the header's watcher and setData; each header bind restores whatever it holds.
     * Null is treated as empty.
     */
    String searchText = "";
    BaseActivity activity;
    FragmentShops fragment;

    public ShopsAdapter(Context context,FragmentShops fragment, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
        // The context must be a BaseActivity or this cast throws. activity is then only checked
        // for null in the watcher.
        activity = (BaseActivity) context;
        this.fragment = fragment;
    }


    private void bindHeaderLayout(final HeaderHolder holder, int position) {
        // holder.watcher is the watcher added by this holder's previous bind, if any.
        if (holder.watcher != null)
            holder.headerBinding.inputSearch.removeTextChangedListener(holder.watcher);


        // With saved text, the box is focused and refilled, the keyboard is shown and the cursor
        // is placed at the end. For example, "tea" puts the cursor at index 3. The clear button
        // then replaces the search icon.
        if (searchText != null && searchText.trim().length() > 0) {
            holder.headerBinding.inputSearch.setFocusable(true);
            holder.headerBinding.inputSearch.requestFocus();
            holder.headerBinding.inputSearch.setText(searchText);
            Utils.showSoftKeyboard(holder.headerBinding.inputSearch, context);
            holder.headerBinding.inputSearch.setSelection(holder.headerBinding.inputSearch.getText().length());
            holder.headerBinding.clearB.setVisibility(View.VISIBLE);
            holder.headerBinding.searchIv.setVisibility(View.GONE);
        } else {
            // Empty or null text clears the box and shows the search icon instead of the clear
            // button.
            holder.headerBinding.inputSearch.setText("");
            holder.headerBinding.inputSearch.clearFocus();
            holder.headerBinding.clearB.setVisibility(View.GONE);
            holder.headerBinding.searchIv.setVisibility(View.VISIBLE);
        }
        holder.headerBinding.inputSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The previous watcher is removed at the start of each bind and a new one is added after
        // the text is restored, so one edit fires filter or clearSearch once.
        holder.headerBinding.inputSearch.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable c) {
                if (c != null && activity != null && holder.headerBinding.inputSearch != null) {
                    // The text is stored trimmed, so "  tea " is saved and filtered as "tea".
                    // Whitespace alone counts as empty and clears the search.
                    searchText = c.toString().trim();
                    if (searchText.trim().length() > 0) {
                        holder.headerBinding.clearB.setVisibility(View.VISIBLE);
                        holder.headerBinding.searchIv.setVisibility(View.GONE);
                        if (fragment != null)
                            fragment.filter(searchText);
                    }else{
                        holder.headerBinding.clearB.setVisibility(View.GONE);
                        holder.headerBinding.searchIv.setVisibility(View.VISIBLE);
                        if (fragment != null)
                            fragment.clearSearch();
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The clear button only calls the fragment's clearSearch; the box text is not changed
        // here.
        holder.headerBinding.clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null)
                    fragment.clearSearch();
            }
        });

    }


    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {

        holder.rowBinding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(position, view);
            }
        });
        // A negative balance marks the shop as due. Otherwise the label is set to an empty string
        // so a recycled row does not keep it.
        if(Utils.convertStingToDouble(shops.get(position).getBalance()) < 0)
            holder.rowBinding.dueTv.setText(context.getResources().getString(R.string.due));
        else
            holder.rowBinding.dueTv.setText("");
        holder.rowBinding.nameTv.setText(shops.get(position).getName());
        // The balance is shown without its minus sign, so "-75" shows 75 next to the due label.
        Utils.setPrice(holder.rowBinding.amountTv, ""+shops.get(position).getBalance().replace("-",""), context);
        // The last transaction date is parsed to milliseconds and shown as relative time by
        // Utils.timeAgo.
        holder.rowBinding.timeTv.setText(Utils.timeAgo(Utils.convertStingToLong(shops.get(position).getLastTransactionDate()), context));
        Utils.setProfileNameIcon(holder.rowBinding.profileName, shops.get(position).getName());


    }

    @Override
    public int getItemViewType(int position) {
        // The header is type 1 and rows are type 2. onCreateViewHolder and onBindViewHolder test
        // for 1 in the same way.
        if (shops.get(position).isHeader())
            return 1;
        else
            return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1)
            return new HeaderHolder(DataViewShopsHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        else
            return new SimpleViewHolder(DataViewShopsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1)
            bindHeaderLayout((HeaderHolder) holder, position);
        else
            bindCustomerLayout((SimpleViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }


    public void setData(ArrayList<Shop> shops, String searchText) {
        // The list is copied and the search text stored before notifying, so the header rebind
        // sees the new text.
        this.shops = new ArrayList<>(shops);
        this.searchText = searchText;
        // Any exception from the notification is dropped; the new list and text stay in place
        // either way.
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }




    public static class HeaderHolder extends RecyclerView.ViewHolder {

        DataViewShopsHeaderBinding headerBinding;
        /**
         * Kept per holder so the next bind can remove it before adding a new one.
         */
        TextWatcher watcher;

        public HeaderHolder(DataViewShopsHeaderBinding binding) {
            super(binding.getRoot());
            this.headerBinding = binding;
        }

    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        DataViewShopsBinding rowBinding;


        public SimpleViewHolder(DataViewShopsBinding binding) {
            super(binding.getRoot());
            this.rowBinding = binding;

        }
    }
}
