/*
 * Lists Entity items in a RecyclerView: items flagged as header get a summary row with the total
 * balance and a search box, and each other item gets a row with its name and balance. Search text
 * reaches the parent TabFragment through setSearchQuery, and row taps reach it through
 * entityDetails with the entity id. The adapter and its header holder share the clearSearch flag:
 * clearSearchQuery sets it and rebinds position 0, and the header's next bind empties the search
 * box and resets the flag.
 */
package com.cydaren.app.ui.simpleKhata.rcv;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.simpleKhata.TabFragment;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemEntitySimpleKhataBinding;
import in.cydaren.app.databinding.ItemHeaderEntitySimpleKhataBinding;

import java.util.ArrayList;
import java.util.List;

public class EntityListingAdapter extends RecyclerView.Adapter<BaseVH<Entity>> {


    /**
     * View-type codes that only need to differ from each other.
     */
    private static final int HEADER_TYPE = 531;
    private static final int DATA_TYPE = 534;
    private final TabFragment mParentFragment;
    private List<Entity> mDataList;
    /**
     * Set by clearSearchQuery and reset by HeaderVH.bind once it has emptied the search field.
     */
    private boolean clearSearch = false;

    public EntityListingAdapter(TabFragment parentFragment) {
        mParentFragment = parentFragment;
    }

    public void clearSearchQuery() {
        clearSearch = true;
        // Only position 0 is rebound, so the header must be the first item for the flag to take
        // effect at once.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // A null list, before setDataList is first called, counts as empty, so RecyclerView asks
        // for no rows and getItemViewType never reads it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position).isHeader()) return HEADER_TYPE;
        else return DATA_TYPE;
    }

    public void setDataList(List<Entity> parties) {
        // Copies the given list, so later changes by the caller do not reach the adapter until
        // setDataList is called again.
        mDataList = new ArrayList<>(parties);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<Entity> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @NonNull
    @Override
    public BaseVH<Entity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DATA_TYPE) {
            return new EntityVH(ItemEntitySimpleKhataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new HeaderVH(ItemHeaderEntitySimpleKhataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class HeaderVH extends BaseVH<Entity> {


        private final ItemHeaderEntitySimpleKhataBinding mBinding;
        private TextWatcher searchWatcher;

        public HeaderVH(@NonNull ItemHeaderEntitySimpleKhataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        // Header modes other than driver and party are shown as suppliers.
        private void setEntityLabels(int entityType) {
            if (entityType == Entity.DRIVER_MODE) {
                mBinding.balanceTv.setText(R.string.total_driver_balance);
                mBinding.inputSearch.setHint(R.string.search_by_driver_name);
                mBinding.partyNameHeadingTv.setText(R.string.driver_name);
            } else if (entityType == Entity.PARTY_MODE) {
                mBinding.balanceTv.setText(R.string.total_party_balance);
                mBinding.inputSearch.setHint(R.string.search_by_party_name);
                mBinding.partyNameHeadingTv.setText(R.string.party_name);
            } else {
                mBinding.balanceTv.setText(R.string.total_supplier_balance);
                mBinding.inputSearch.setHint(R.string.search_by_supplier_name);
                mBinding.partyNameHeadingTv.setText(R.string.supplier_name);
            }
        }

        private void setTotalBalance(long balance) {
            Utils.setPrice(mBinding.balanceAmountTv, balance, mBinding.balanceAmountTv.getContext());
            // Only a balance above zero gets the first colour; zero and negative balances, such as
            // 0 or -150, both get the second.
            if (balance > 0) {
                mBinding.balanceAmountTv.setTextColor(Color.parseColor("#1dac79"));
            } else {
                mBinding.balanceAmountTv.setTextColor(Color.parseColor("#de1c22"));
            }
        }


        @Override
        public void bind(Entity dataObject) {
            mBinding.hedingStringLayout.setVisibility(View.VISIBLE);
            mBinding.searchLayout.setVisibility(View.VISIBLE);

            setEntityLabels(dataObject.getHeaderMode());
            setTotalBalance(dataObject.getBalance());

            // If this holder was bound before, its old watcher is still attached at this point, so
            // emptying the field also reports an empty query to the fragment.
            if (clearSearch) {
                mBinding.inputSearch.setText("");
                clearSearch = false;
            }

            // The TextWatcher of the previous bind is removed before a new one is added, so each
            // edit reports the query once.
            if (searchWatcher != null) mBinding.inputSearch.removeTextChangedListener(searchWatcher);
            mBinding.inputSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, including setText calls, and passes the whole current
                    // text, not just the change.
                    mParentFragment.setSearchQuery(editable.toString());
                }
            });
        }
    }

    public class EntityVH extends BaseVH<Entity> {


        private final ItemEntitySimpleKhataBinding mBinding;

        public EntityVH(@NonNull ItemEntitySimpleKhataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }


        @Override
        public void bind(Entity dataObject) {
            mBinding.customerNameTv.setText(dataObject.getName());
            Utils.setPrice(mBinding.profitTv, dataObject.getBalance(), mBinding.profitTv.getContext());
            Utils.setProfileNameIcon(mBinding.profileName, dataObject.getName());
            // The listener captures this item, so a tap opens details for the entity most recently
            // bound to the row.
            mBinding.getRoot().setOnClickListener(v -> {
                mParentFragment.entityDetails(dataObject.getId());
            });

        }
    }
}
