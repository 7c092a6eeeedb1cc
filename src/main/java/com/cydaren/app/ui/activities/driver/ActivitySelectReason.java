/*
 * Shows the reason strings from driver_transaction_reasons for the direction in "isPlus" as one
 * list of header rows and item rows, and returns the reason chosen. The two source lists start
 * empty and are replaced when the fetch succeeds. selectFilters rebuilds the rows through
 * addSection whenever either those lists or the search text change. Tapping an item row, or the
 * add button carrying the typed text, ends the screen through select.
 */
package com.cydaren.app.ui.activities.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.cydaren.app.adapters.driver.SelectTransactionReasonAdapter;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetSelectedReasonsListResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectDriverTransactionReasonBinding;

import java.util.ArrayList;

/**
 * Picks the reason of a driver transaction: the recently used and the recommended reasons of the
 * given direction ("isPlus": money to the driver), or the text typed in the search box. The choice
 * goes back as plain text under "reason".
 */
public class ActivitySelectReason extends BaseActivity {

    ActivitySelectDriverTransactionReasonBinding binding;
    EditText inputSearch;
    SelectTransactionReasonAdapter adapter;
    /**
     * Both start empty, so filtering works before or without a response; getReasons replaces them
     * and does not append.
     */
    ArrayList<String> recentlyUsed = new ArrayList<>();
    ArrayList<String> recommended = new ArrayList<>();
    /**
     * Rebuilt by every selectFilters call; its order matches the adapter's positions, which the
     * click handler relies on.
     */
    ArrayList<ExpensesType> shownItems = new ArrayList<>();
    /**
     * Stays false when no extras are given.
     */
    boolean isPlus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDriverTransactionReasonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            isPlus = intentBundle.getBoolean("isPlus");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select reason");
        inputSearch = findViewById(R.id.input_search);
        inputSearch.setHint("Reason");
        binding.tabToAddReason.setText("Tap to add reason");
        binding.emptyAddButtonTv.setText("Add custom reason");

        adapter = new SelectTransactionReasonAdapter(mContextActivity, (position, view) -> {
            // Header rows cannot be picked, and positions outside the current rows are ignored.
            if (shownItems.size() > position && !shownItems.get(position).isHead()) {
                select(shownItems.get(position).getDisplay());
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        inputSearch.addTextChangedListener(new TextWatcher() {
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
        // Returns the typed text trimmed but in its own case, not a matching list entry; an empty
        // box is ignored by select.
        binding.addButton.setOnClickListener(v -> select(inputSearch.getText().toString().trim()));
        // Only focuses the search box; once text is typed, selectFilters swaps this layout for the
        // add button.
        binding.emptyAddButtonLayout.setOnClickListener(v -> inputSearch.requestFocus());
        // Draws the list before the fetch ends; with both lists still empty no rows appear.
        selectFilters();
        getReasons();
    }

    private void getReasons() {
        // Marks a request in progress; both callbacks clear it.
        isOnProcess = true;
        binding.locationProgress.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).driver_transaction_reasons(isPlus)
                .enqueue(new RetroCustumCallBack<GetSelectedReasonsListResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetSelectedReasonsListResponse response) {
                        isOnProcess = false;
                        // A response that arrives after the screen is gone only clears the flag.
                        if (!isOnScreen) {
                            return;
                        }
                        binding.locationProgress.setVisibility(View.GONE);
                        // A null list in the response keeps the current one, so the screen can
                        // stay empty but never holds null.
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            if (response.getResponse().getRecentlyUsed() != null) {
                                recentlyUsed = response.getResponse().getRecentlyUsed();
                            }
                            if (response.getResponse().getRecommended() != null) {
                                recommended = response.getResponse().getRecommended();
                            }
                            // Reapplies the current search text, so anything typed while loading
                            // also filters the fetched reasons.
                            selectFilters();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.locationProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * With search text: the matching reasons and a button that takes the typed text. Without: the
     * recently used and the recommended reasons under their headers.
     */
    private void selectFilters() {
        // Lower-cased so matching ignores case, while the add button shows the typed text in its
        // own case.
        String query = inputSearch.getText().toString().trim().toLowerCase();
        shownItems = new ArrayList<>();
        if (query.length() > 0) {
            binding.addButton.setVisibility(View.VISIBLE);
            binding.emptyAddButtonLayout.setVisibility(View.GONE);
            binding.addButtonTv.setText(inputSearch.getText().toString().trim());
            // With a search, both lists share one "search results" header. For example,
            // recentlyUsed ["Fuel"], recommended ["Food", "Toll"] and query "f" give the rows
            // header, Fuel, Food.
            addSection(getResources().getString(R.string.search_results), recentlyUsed, query);
            addSection(null, recommended, query);
        } else {
            binding.addButton.setVisibility(View.GONE);
            binding.emptyAddButtonLayout.setVisibility(View.VISIBLE);
            // An empty query matches every non-null reason; a list with no reasons gets no header
            // at all.
            addSection(getResources().getString(R.string.recently_used).toUpperCase(), recentlyUsed, "");
            addSection(getResources().getString(R.string.recommended_reasons).toUpperCase(), recommended, "");
        }
        // The adapter gets a copy, a list separate from shownItems.
        adapter.setData(new ArrayList<>(shownItems));
    }

    /**
     * Adds the reasons containing query; the header goes first unless it is null or a header is
     * already shown for the search results.
     */
    private void addSection(String header, ArrayList<String> reasons, String query) {
        // A null header continues the search section: if rows already exist, they begin with that
        // header, so none is added; if there are none yet, the search-results header comes before
        // the first match.
        boolean headerAdded = header == null && !shownItems.isEmpty();
        for (String reason : reasons) {
            // Null entries are skipped, and a header is written only once at least one reason
            // matches.
            if (reason == null || !reason.toLowerCase().contains(query)) {
                continue;
            }
            if (!headerAdded) {
                ExpensesType head = new ExpensesType();
                head.setHead(true);
                head.setDisplay(header == null ? getResources().getString(R.string.search_results) : header);
                shownItems.add(head);
                headerAdded = true;
            }
            ExpensesType item = new ExpensesType();
            item.setDisplay(reason);
            // Display and value both hold the reason text.
            item.setValue(reason);
            shownItems.add(item);
        }
    }

    private void select(String reason) {
        // Guards the add button's case, where trimmed typed text can be empty.
        if (reason == null || reason.length() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("reason", reason);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass.
        return true;
    }
}
