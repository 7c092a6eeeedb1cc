/*
 * Loads the list of states once and filters it on the device as the user types. The full list
 * lives in states. filter builds a new matching list from it and hands that to the adapter, so the
 * server is never asked again while searching. select returns the state's name and TIN as plain
 * string extras with RESULT_OK. The toolbar's home item and the clear button are the only other
 * controls.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.elr.SelectStateAdapter;
import com.cydaren.app.datamodels.State;
import com.cydaren.app.datamodels.reponse.GetStatesResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityStateSelectionBinding;

import java.util.ArrayList;

/**
 * Picks an Indian state (the server's list), searchable by name. The chosen name goes back to the
 * caller as the "state" extra, its GST code as "TIN".
 */
public class ActivityStateSelection extends BaseActivity {

    ActivityStateSelectionBinding binding;
    SelectStateAdapter adapter;
    /**
     * Starts empty, so any typing before the reply arrives filters nothing and the list stays
     * blank until the load finishes.
     */
    ArrayList<State> states = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStateSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.states_profile_directory);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        adapter = new SelectStateAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed and lowercased here. filter only lowercases the names, so
                // both sides compare in lower case.
                filter(s.toString().trim().toLowerCase());
            }
        });
        // Setting the text to empty fires afterTextChanged, which runs filter("") and shows every
        // state again.
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_states().enqueue(new RetroCustumCallBack<GetStatesResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetStatesResponse response) {
                if (isOnScreen) {
                    binding.locationProgress.setVisibility(View.GONE);
                    if (response.getResponse() != null) {
                        // states is replaced and not merged, and filter then reruns with the
                        // current search text. Text typed while loading is therefore applied to
                        // the fresh list, not dropped.
                        states = response.getResponse();
                        filter(binding.inputSearch.getText().toString().trim().toLowerCase());
                    }
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.locationProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * An empty query matches every named state, because contains("") is always true. For example,
     * "pra" keeps "Uttar Pradesh" and "Andhra Pradesh" and drops "Kerala". States with a null name
     * are never shown.
     */
    private void filter(String query) {
        ArrayList<State> shown = new ArrayList<>();
        for (State state : states) {
            if (state.getName() != null && state.getName().toLowerCase().contains(query)) {
                shown.add(state);
            }
        }
        // Each call hands the adapter a new list, and states itself is never changed by filtering.
        adapter.setData(shown);
    }

    public void select(State state) {
        Intent intent = new Intent();
        intent.putExtra("state", state.getName());
        // TIN is taken as the State model holds it, and the caller gets both extras together in
        // one result.
        intent.putExtra("TIN", state.getTIN());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen with no result set, so the caller sees a cancel. super is still
        // called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
