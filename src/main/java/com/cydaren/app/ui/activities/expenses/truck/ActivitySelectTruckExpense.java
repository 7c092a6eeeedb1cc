/*
 * Shows the truck expense types as headed groups and returns the one the user taps.
 * getExpenseTypes loads groups from the server. selectFilters flattens them into shownItems, a
 * heading row and then the matching types for each group, and both the search box and the load
 * call it. A tap on a type row, or a type coming back from FragmentAddDriverExpensesType, goes to
 * select. select sends the type as JSON with RESULT_OK and closes.
 */
package com.cydaren.app.ui.activities.expenses.truck;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydaren.app.adapters.expenses.trucks.TruckExpensesAdapter;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetTruckExpenseList;
import com.cydaren.app.datamodels.reponse.GetTruckExpenseListResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityChooseTruckExpenseTypeBinding;

import java.util.ArrayList;

/**
 * Picker for a truck expense type. The server groups the types; each group is shown under its own
 * heading and lends its key as the type's parent. The chosen type goes back as JSON under
 * "expenses_type".
 */
public class ActivitySelectTruckExpense extends BaseActivity {

    ActivityChooseTruckExpenseTypeBinding binding;
    TruckExpensesAdapter adapter;
    /**
     * The raw groups as the server sent them. selectFilters reads them and never removes entries,
     * so clearing the search brings every type back.
     */
    ArrayList<GetTruckExpenseList> groups = new ArrayList<>();
    /**
     * The exact list last given to the adapter. The click listener indexes it, so it must stay in
     * step with what is on screen.
     */
    ArrayList<ExpensesType> shownItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseTruckExpenseTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(binding.customToolBar, R.string.choose_expense_type);
        adapter = new TruckExpensesAdapter(mContextActivity, (position, view) -> {
            // The click is ignored when the position is outside shownItems or points at a heading
            // row. Headings are placeholders built in selectFilters and are not real types.
            if (shownItems.size() > position && !shownItems.get(position).isHead())
                select(shownItems.get(position));
        });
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
                // A null or all-blank text counts as empty. The clear button then hides, the
                // search icon shows, and the filter matches every type.
                boolean empty = s == null || s.toString().trim().isEmpty();
                binding.clearB.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.searchIv.setVisibility(empty ? View.VISIBLE : View.GONE);
                selectFilters();
            }
        });
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        // A new type is added as a maintenance type and returned at once.
        binding.addButton.setOnClickListener(v -> {
            FragmentAddDriverExpensesType fragment = new FragmentAddDriverExpensesType(null, this::select, false, false, null);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
        getExpenseTypes();
    }

    private void getExpenseTypes() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).truck_expense_types()
                .enqueue(new RetroCustumCallBack<GetTruckExpenseListResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetTruckExpenseListResponse response) {
                        // Two checks apply: the HTTP reply is 200 and the body's own status code
                        // must also be 200. Any other body code leaves the current groups and rows
                        // as they were.
                        if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            groups = response.getResponse();
                            selectFilters();
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    /**
     * Rebuilds the rows from the groups, keeping the types whose name holds the search text and
     * the headings of groups that still have a type.
     */
    private void selectFilters() {
        String query = binding.inputSearch.getText().toString().trim().toLowerCase();
        // A fresh list is made each time instead of clearing the old one. The adapter's previous
        // list is then never changed under it.
        shownItems = new ArrayList<>();
        for (GetTruckExpenseList group : groups) {
            ArrayList<ExpensesType> matches = new ArrayList<>();
            if (group.getExpenses() != null) {
                for (ExpensesType type : group.getExpenses()) {
                    if (type.getDisplay() != null && type.getDisplay().toLowerCase().contains(query)) {
                        // The group's key is written into the type object itself, and only when no
                        // parent is set. It then stays set for later filters, and it travels in
                        // the JSON that select returns.
                        if (type.getExpenseParentType() == null)
                            type.setExpenseParentType(group.getKey());
                        matches.add(type);
                    }
                }
            }
            // A group with no matching types gets no heading. For example, with groups Fuel
            // (Diesel, Toll) and Repair (Tyre), the query "t" gives Fuel, Toll, Repair, Tyre,
            // while "dies" gives only Fuel, Diesel.
            if (!matches.isEmpty()) {
                // Heading rows are new ExpensesType objects flagged with setHead and carrying the
                // group's display name. They are never returned to the caller.
                ExpensesType head = new ExpensesType();
                head.setHead(true);
                head.setDisplay(group.getDisplayName());
                shownItems.add(head);
                shownItems.addAll(matches);
            }
        }
        adapter.setData(shownItems);
    }

    private void select(ExpensesType type) {
        Intent intent = new Intent();
        intent.putExtra("expenses_type", GsonUtility.fromObjToStr(type));
        setResult(RESULT_OK, intent);
        finish();
    }
}
