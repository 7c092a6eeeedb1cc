/*
 * Lists the user's shops from khataShops and fetches again from the server on every resume, swipe,
 * search edit and added shop; the trimmed search text goes to the server as the query instead of
 * filtering locally. A reply is used only if the search box still holds the query it was sent for,
 * so replies to earlier keystrokes are dropped. The list given to OtherKhataAdapter gets one
 * trailing header item when it has any shops, and taps on that item are ignored.
 */
package com.cydaren.app.ui.activities.other_khata;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydaren.app.adapters.other_khata.OtherKhataAdapter;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.reponse.GetOtherKhataShopsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddShop;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityOtherKhataBinding;

import java.util.ArrayList;

/**
 * The shops khata: shops with their due or advance, searchable by name. A shop opens its ledger;
 * the buttons add a shop or pay one.
 */
public class ActivityOtherKhata extends BaseActivity {

    ActivityOtherKhataBinding binding;
    OtherKhataAdapter adapter;
    /**
     * The same list the adapter shows, footer included, so tap positions index it directly.
     */
    ArrayList<Shop> shops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherKhataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.shop);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new OtherKhataAdapter(mContextActivity, (position, view) -> {
            // Skips the trailing header item and any position past the end of the list.
            if (shops.size() > position && !shops.get(position).isHeader()) {
                Intent intent = new Intent(mContextActivity, ActivityOtherKhataPayments.class);
                intent.putExtra("shopId", shops.get(position).getId());
                intent.putExtra("shopName", shops.get(position).getName());
                startActivity(intent);
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getData);
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds non-blank text.
                binding.clearB.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
                getData();
            }
        });
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        binding.fab.setOnClickListener(v -> {
            // Adding a shop reloads the list; the value the sheet passes back is not used.
            FragmentAddShop fragmentAddShop = new FragmentAddShop(null, customer -> getData());
            fragmentAddShop.show(getSupportFragmentManager(), fragmentAddShop.getTag());
        });
        binding.fabPayment.setOnClickListener(v -> startActivity(new Intent(mContextActivity, ActivitySelectShopToPay.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The spinner starts with every request and stops only on a current reply or an empty
        // body.
        binding.swipeRefreshLayout.setRefreshing(true);
        // The trimmed query is also the key each reply is compared against.
        String query = binding.inputSearch.getText().toString().trim();
        RetrofitWebConnector.getConnector(mSharedPrefUtils).khataShops(query)
                .enqueue(new RetroCustumCallBack<GetOtherKhataShopsResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetOtherKhataShopsResponse response) {
                        // E.g. typing "ab" then "abc": the reply for "ab" comes while the box
                        // holds "abc" and is dropped, leaving the spinner for the "abc" request.
                        if (!isOnScreen || !query.equals(binding.inputSearch.getText().toString().trim()))
                            return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            // The footer is added to a copy of the reply's list.
                            shops = new ArrayList<>(response.getResponse());
                            // The adapter draws its bottom row from a trailing header item.
                            if (!shops.isEmpty()) {
                                Shop footer = new Shop();
                                footer.setHeader(true);
                                shops.add(footer);
                            }
                            // Shown only when the server sent no shops, since the footer is added
                            // to a non-empty list alone.
                            binding.emptyLayout.setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
                            // a search that matches no shop says so, not that there are no shops yet
                            binding.emptyTv.setText(binding.inputSearch.getText().toString().trim().isEmpty() ? R.string.shops_empty_title : R.string.no_shops_found);
                            adapter.setData(shops);
                        } else {
                            // On failure the previous list stays and the status message is shown.
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        // An empty body only stops the spinner; the list is left as it was.
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
