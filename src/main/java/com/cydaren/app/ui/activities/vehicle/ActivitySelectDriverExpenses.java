/*
 * Lets the user pick an expense type for a truck and hands the choice back to the calling screen
 * as a JSON string in the result intent. setViews reads the launch bundle, builds the list and
 * search box, then calls getExpensesTypes, which loads one of three type lists depending on
 * pageMode and isDriverOther. Each load replaces expenseTypes, and selectFilters copies a
 * search-filtered view of it into the adapter. Adding a new type opens
 * FragmentAddDriverExpensesType, whose onSelect either reloads the list or returns the new type at
 * once. isOnProcess and isOnScreen are inherited flags shared with BaseActivity.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.vehicle.SelectExpensesAdapter;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetExpensesTypeResponse;
import com.cydaren.app.interfaces.AddDriverExpensesInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectDriverExpensesTypeBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivitySelectDriverExpenses extends BaseActivity {

    /**
     * Full list from the most recent successful load; it is replaced as a whole on each load,
     * never appended to.
     */
    ArrayList<ExpensesType> expenseTypes = new ArrayList<>();
    /**
     * The list last handed to the adapter, rebuilt as a new copy on every filter pass.
     */
    public ArrayList<ExpensesType> searchExpensesArrayList = new ArrayList<>();
    /**
     * Read from the launch bundle and used to choose both the endpoint and the analytics event
     * names, except when pageMode is office_expenses, which takes precedence.
     */
    boolean isDriverOther = false;
    ArrayList<ExpensesType> filteredExpenses;
    String pageMode;
    ActivitySelectDriverExpensesTypeBinding binding;
    Truck truck;
    SelectExpensesAdapter adapter;

    /**
     * Picks the endpoint, enqueues the call and clears isOnProcess in every callback outcome, so
     * the busy flag does not stay set after a failure, null body or non-200 reply.
     */
    private void getExpensesTypes() {
        isOnProcess = true;
        try {
            Call<GetExpensesTypeResponse> callBack;
            // The office check runs first, so an office_expenses page uses the office list even
            // when isDriverOther is true.
            if (pageMode != null && pageMode.equalsIgnoreCase("office_expenses")) {
                callBack = RetrofitWebConnector.getConnector(mSharedPrefUtils).office_expense_types();
            } else if (isDriverOther) {
                callBack = RetrofitWebConnector.getConnector(mSharedPrefUtils).other_expenses_book_expense_types();
            } else {
                callBack = RetrofitWebConnector.getConnector(mSharedPrefUtils).maintenance_book_expense_types();
            }
            callBack.enqueue(new RetroCustumCallBack<GetExpensesTypeResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetExpensesTypeResponse registerResponse) {
                    isOnProcess = false;
                    // When the screen is no longer shown, the response is dropped without touching
                    // views.
                    if (isOnScreen) {
                        // Both 200 and 2002 are treated as success; any other status code shows
                        // the server message and passes the status to Utils.onSuccessCode.
                        if (registerResponse.getStatus().getCode() == 200 || registerResponse.getStatus().getCode() == 2002) {
                            // A fresh list is assigned so that a reload after adding a type does
                            // not duplicate entries.
                            expenseTypes = new ArrayList<>();
                            expenseTypes.addAll(registerResponse.getResponse());

                            if (pageMode != null && pageMode.equalsIgnoreCase("office_expenses")) {
                                try {
                                    JSONObject metaData = new JSONObject();
                                    metaData.put("count_of_expense_types", expenseTypes.size());
                                } catch (Exception e) {
                                }
                            }
                            // Re-applies whatever is in the search box, so a reload started from a
                            // search keeps the current filter.
                            selectFilters();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, registerResponse.getStatus().getMessage());
                            Utils.onSuccessCode(registerResponse.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetExpensesTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String errorbody) {
                    super.onSuccessStatusNon200(code, errorbody);
                    isOnProcess = false;
                }

            });
        } catch (Exception e) {
        }
    }

    /**
     * Filters case-insensitively on the display text as a substring match; for example, typing
     * "Fuel " is trimmed and lowercased to "fuel" and keeps an entry displayed as "Diesel Fuel".
     * Entries with a null display text never match a non-empty search.
     */
    private void selectFilters() {
        String searchName = binding.inputSearch.getText().toString().trim();
        filteredExpenses = new ArrayList<>();
        if (searchName != null && searchName.trim().length() > 0) {
            if (expenseTypes != null && expenseTypes.size() > 0) {
                for (int i = 0; i < expenseTypes.size(); i++) {
                    if (expenseTypes.get(i).getDisplay() != null && expenseTypes.get(i).getDisplay().
                            toLowerCase().contains(searchName.trim().toLowerCase())
                            || (expenseTypes.get(i).getDisplay() != null && expenseTypes.get(i).getDisplay().toLowerCase
                            ().contains(searchName.trim().toLowerCase()))) {
                        filteredExpenses.add(expenseTypes.get(i));
                    }
                }
            }
        } else {
            // A blank search shows every loaded type in its loaded order.
            filteredExpenses = new ArrayList<>(expenseTypes);
        }
        // The adapter gets its own copy, so later changes to filteredExpenses do not reach the
        // displayed list.
        searchExpensesArrayList = new ArrayList<>(filteredExpenses);
        adapter.setData(searchExpensesArrayList);
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected int contentViewId() {
        // The layout comes from the view binding inflated in onCreate, not from a resource id.
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 6767 with RESULT_OK, the returned intent is tagged with isNew and forwarded
        // unchanged as this screen's own result; with a null intent the result is still OK, just
        // with no data.
        if (requestCode == 6767 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.putExtra("isNew", true);
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setViews, which does nothing when binding is null.
        binding = ActivitySelectDriverExpensesTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's home arrow is handled, and true is returned for every item, so other
        // menu items are consumed without any action.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                break;

        }
        return true;
    }

    /**
     * Logs an "initiated" event named for the current mode, then opens the add-type dialog. object
     * is null when starting from the add button, and fromSearch decides what happens after the new
     * type is saved.
     */
    public void openAddConsignor(ExpensesType object, boolean fromSearch) {
        if (pageMode != null && pageMode.equalsIgnoreCase("office_expenses")) {
            try {
                JSONObject metaData = new JSONObject();
                metaData.put("count_of_expense_types", expenseTypes.size());
                Utils.trackEvent(mContextActivity, "Add Custom Office Expense initiated", metaData, null, null, truck);
            } catch (Exception e) {
            }
        } else {
            if (!isDriverOther) {
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("count_of_expense_types", expenseTypes.size());
                    Utils.trackEvent(mContextActivity, "Single Truck New Maintenance Type Initiated", metaData, null, null, truck);
                } catch (Exception e) {
                }
            } else {
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("count_of_expense_types", expenseTypes.size());
                    Utils.trackEvent(mContextActivity, "Single Truck New Driver Expense Type Initiated", metaData, null, null, truck);
                } catch (Exception e) {
                }
            }
        }
        FragmentAddDriverExpensesType fragment = new FragmentAddDriverExpensesType(object, new
                AddDriverExpensesInterFace() {
                    @Override
                    public void onSelect(ExpensesType object) {
                        // The count is reported as size + 1 because the new type is not yet in
                        // expenseTypes.
                        if (pageMode != null && pageMode.equalsIgnoreCase("office_expenses")) {
                            try {
                                JSONObject metaData = new JSONObject();
                                metaData.put("count_of_expense_types", expenseTypes.size() + 1);
                                metaData.put("office_expense_type", object.getValue());
                                Utils.trackEvent(mContextActivity, "Custom Truck Expense created", metaData, null, null, truck);
                            } catch (Exception e) {
                            }
                        } else {
                            if (!isDriverOther) {
                                try {
                                    JSONObject metaData = new JSONObject();
                                    metaData.put("count_of_expense_types", expenseTypes.size() + 1);
                                    metaData.put("new_expense_type", object.getValue());
                                    Utils.trackEvent(mContextActivity, "Single Truck New Maintenance Type Added", metaData, null,
                                            null, truck);
                                } catch (Exception e) {
                                }
                            } else {
                                try {
                                    JSONObject metaData = new JSONObject();
                                    metaData.put("count_of_expense_types", expenseTypes.size() + 1);
                                    metaData.put("new_expense_type", object.getValue());
                                    Utils.trackEvent(mContextActivity, "Single Truck New Driver Expense Type Added", metaData, null,
                                            null, truck);
                                } catch (Exception e) {
                                }
                            }
                        }
                        // From a search the list is reloaded and the screen stays open; otherwise
                        // the new type is returned straight away and the screen closes.
                        if (fromSearch) {
                            getExpensesTypes();
                        } else {
                            select(object);
                        }
                    }
                }, isDriverOther, false, pageMode);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Serializes the chosen type with GsonUtility into the expenses_type extra, sets RESULT_OK and
     * closes the screen.
     */
    public void select(ExpensesType object) {
        if (pageMode != null && pageMode.equalsIgnoreCase("office_expenses")) {
            try {
                JSONObject metaData = new JSONObject();
                metaData.put("count_of_expense_types", expenseTypes.size());
                metaData.put("selected_expense_type", object.getValue());
            } catch (Exception e) {
            }
        }
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("expenses_type", GsonUtility.fromObjToStr(object));
        intent.putExtras(b);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Skips all setup if the binding or its toolbar is missing; the bundle values are read before
     * the adapter and load are set up, since getExpensesTypes depends on them.
     */
    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            if (intentBundle != null) {
                isDriverOther = intentBundle.getBoolean("isDriverOther");
                pageMode = intentBundle.getString("pageMode");
                String truckStr = intentBundle.getString("truck");
                // A blank or absent truck string leaves truck null, and tracked events then
                // receive a null truck.
                if (truckStr != null && truckStr.trim().length() > 0) {
                    truck = GsonUtility.getInstance().fromJson(truckStr, new TypeToken<Truck>() {
                    }.getType());
                }
            }
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString
                    (R.string.choose_expense_type));

            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);


            adapter = new SelectExpensesAdapter(mContextActivity);
            // The adapter starts with an empty list until the first load completes.
            adapter.setData(searchExpensesArrayList);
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
                    // Every edit re-filters the list, then swaps the clear button and search icon
                    // depending on whether any non-blank text is present.
                    selectFilters();
                    if (s != null && s.toString().trim().length() > 0) {
                        binding.clearB.setVisibility(View.VISIBLE);
                        binding.searchIv.setVisibility(View.GONE);
                    } else {
                        binding.clearB.setVisibility(View.GONE);
                        binding.searchIv.setVisibility(View.VISIBLE);
                    }
                }
            });

            binding.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text fires afterTextChanged, which restores the full list and
                    // shows the search icon again.
                    binding.inputSearch.setText("");
                }
            });

            // The load starts only after the adapter exists, because a successful response calls
            // selectFilters, which writes to the adapter.
            getExpensesTypes();
            binding.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add button passes null and false, so a newly created type is returned
                    // directly to the caller.
                    openAddConsignor(null, false);
                }
            });
        }
    }
}
