/*
 * Lists the shops returned by the khataShops call with their balances and filters them by a
 * case-insensitive substring of the search box. Tapping a shop opens ActivityEntityPayment.
 * onResume fetches the full list into shops, and selectFilters rebuilds shownShops from shops and
 * the current query. The adapter reads only shownShops, so any change to the list or to the search
 * text reaches the screen only through selectFilters.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.reponse.GetOtherKhataShopsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectDriverToPayBinding;
import in.cydaren.app.databinding.DataViewSupplierSelectionForPayBinding;

import java.util.ArrayList;

/**
 * First step of paying a shop: pick the shop (searchable, with its balance); the payout itself is
 * made in ActivityEntityPayment in KHATA_SHOP mode.
 */
public class ActivitySelectShopToPay extends BaseActivity {

    /**
     * Inflated in onCreate; selectFilters and the adapter read their views through it, so neither
     * can run before onCreate.
     */
    ActivitySelectDriverToPayBinding binding;
    /**
     * Full list from the last successful khataShops reply; it starts empty, so a filter that runs
     * before the reply shows the empty message instead of failing.
     */
    ArrayList<Shop> shops = new ArrayList<>();
    /**
     * Matches for the current query and the only list the adapter indexes; selectFilters builds a
     * new list each time rather than clearing this one.
     */
    ArrayList<Shop> shownShops = new ArrayList<>();
    ShopAdapter adapter = new ShopAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDriverToPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText(R.string.pay_shop);
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        // Every edit re-filters at once by scanning shops in memory; no request is made per
        // keystroke.
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectFilters();
            }
        });
        // Setting empty text fires afterTextChanged, so clearing brings back every shop with a
        // non-null name without a separate call.
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloaded on each return, so a shop paid in the screens it opens shows its new balance
        RetrofitWebConnector.getConnector(mSharedPrefUtils).khataShops("").enqueue(new RetroCustumCallBack<GetOtherKhataShopsResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetOtherKhataShopsResponse response) {
                // A reply that arrives after the screen has gone, a non-200 code in the body, or a
                // null list leaves the previous shops and views as they were.
                if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    shops = response.getResponse();
                    selectFilters();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    /**
     * Example: the text "  Ram " becomes "ram" and keeps "Ramesh Traders" and "Shriram" but drops
     * a shop with a null name; an empty query keeps every named shop, since any string contains
     * "".
     */
    private void selectFilters() {
        String query = binding.inputSearch.getText().toString().trim().toLowerCase();
        shownShops = new ArrayList<>();
        for (Shop shop : shops) {
            if (shop.getName() != null && shop.getName().toLowerCase().contains(query)) {
                shownShops.add(shop);
            }
        }
        // A full refresh is needed because shownShops is a new list whose positions have no
        // relation to the old ones.
        adapter.notifyDataSetChanged();
        TextView empty = binding.getRoot().findViewById(R.id.empty_tv);
        // The supplier picker inflates the same layout, so this screen sets its own empty text on
        // every pass; the text shows whenever nothing matches, including before the first reply.
        empty.setText(R.string.no_shops_found);
        empty.setVisibility(shownShops.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The whole Shop is serialised with Gson rather than passed as an id, so the next screen gets
     * the name and balance as they were listed; the MODE value and the KHATA_SHOP key must match
     * what ActivityEntityPayment reads.
     */
    private void select(Shop shop) {
        Bundle bundle = new Bundle();
        bundle.putString("MODE", "KHATA_SHOP");
        bundle.putString("KHATA_SHOP", GsonUtility.fromObjToStr(shop));
        Intent intent = new Intent(mContextActivity, ActivityEntityPayment.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataViewSupplierSelectionForPayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Shop shop = shownShops.get(position);
            holder.binding.nameTv.setText(shop.getName());
            Utils.setPrice(holder.binding.amountTv, shop.getBalance(), mContextActivity);
            // Holders are recycled, so the listener is set again on each bind; the lambda captures
            // the Shop at this position.
            holder.binding.detailsView.setOnClickListener(v -> select(shop));
        }

        @Override
        public int getItemCount() {
            // Counts shownShops, so the recycler only sees the filtered rows.
            return shownShops.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final DataViewSupplierSelectionForPayBinding binding;

            Holder(DataViewSupplierSelectionForPayBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
