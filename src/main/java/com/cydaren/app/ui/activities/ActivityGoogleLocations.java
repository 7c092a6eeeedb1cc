/*
 * Lets the user search cities through the server's cities call and returns one as an address
 * string. Each edit of the search box queries again with the trimmed text and shows that text as a
 * row that can itself be returned; an empty query loads the initial list. Replies are kept only
 * when they match what is typed now. Both ways out, a tapped city through selectConsignee or the
 * typed text through the add button, end in returnAddress, which sets RESULT_OK and finishes.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydaren.app.adapters.GoogleLocationsAdapter;
import com.cydaren.app.datamodels.City;
import com.cydaren.app.datamodels.reponse.CitiesResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCustomerSelectionBinding;

import java.util.ArrayList;

/**
 * Location picker: cities matching the typed text (popular ones before any typing); the chosen
 * place, or the typed text itself, goes back under "address". "hint_text" is the search hint.
 */
public class ActivityGoogleLocations extends BaseActivity {

    public ArrayList<City> mPlacesList = new ArrayList<>();
    ActivityCustomerSelectionBinding binding;
    GoogleLocationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);
        // the action bar takes the toolbar's navigation over: the Close is set after it
        binding.customToolBar.toolbar.setNavigationOnClickListener(v -> finish());
        if (intentBundle != null)
            binding.customToolBar.inputSearch.setHint(intentBundle.getString("hint_text", ""));
        // The typed-text row and its add button stay hidden until something is typed;
        // afterTextChanged shows them.
        binding.nameTv.setVisibility(View.GONE);
        binding.mobileNumber.setVisibility(View.GONE);
        binding.loadMoreProgress.setVisibility(View.GONE);
        binding.addButton.setVisibility(View.GONE);
        adapter = new GoogleLocationsAdapter(this);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.customToolBar.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Typed text can be taken as it is.
                binding.addButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                binding.nameTv.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                binding.nameTv.setText(text);
                // Every edit sends a request with no debounce, so typing "abc" sends three, and
                // the check in onSuccessStatus200 keeps only the reply for the current text.
                getCities(text);
            }
        });
        // Clearing fires afterTextChanged with an empty string, which hides the typed row and
        // reloads the unfiltered list.
        binding.customToolBar.clearButton.setOnClickListener(v -> binding.customToolBar.inputSearch.setText(""));
        binding.addButton.setOnClickListener(v -> returnAddress(binding.customToolBar.inputSearch.getText().toString().trim()));
        getCities("");
    }

    private void getCities(String search) {
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).cities(search)
                .enqueue(new RetroCustumCallBack<CitiesResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CitiesResponse response) {
                        // Drops replies that arrive after leaving the screen or that belong to an
                        // older query, such as a late reply for "pu" once the box says "pun". In
                        // that case the spinner is left for the newer request to hide.
                        if (!isOnScreen || !search.equals(binding.customToolBar.inputSearch.getText().toString().trim()))
                            return;
                        binding.progressBar.setVisibility(View.GONE);
                        // A new list replaces the old results, so a non-200 status or a null body
                        // leaves the list empty.
                        mPlacesList = new ArrayList<>();
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null)
                            mPlacesList.addAll(response.getResponse());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns the chosen city as "name, district, state" (the parts it has).
     */
    public void selectConsignee(City city) {
        StringBuilder address = new StringBuilder(city.getName());
        // The district is skipped when it repeats the name, ignoring case: name "Rampur", district
        // "rampur" and state "Bihar" give "Rampur, Bihar". A null state adds nothing.
        if (city.getDistrict() != null && !city.getDistrict().equalsIgnoreCase(city.getName()))
            address.append(", ").append(city.getDistrict());
        if (city.getState() != null)
            address.append(", ").append(city.getState());
        returnAddress(address.toString());
    }

    private void returnAddress(String address) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }
}
