/*
 * Lets the user pick an expense, deduction or charge type for a trip and hands it back to the
 * caller as a JSON string in the result intent. The MODE extra, read in viewInitialized, chooses
 * the labels, the dialog text and which server endpoints list and create types. getExpenses fills
 * the recentlyUsed and recommended lists. selectFilters rebuilds the shown rows from those lists
 * on every text change and adds header rows. Picking a row, or creating a new type through the add
 * row or the custom-type dialog, ends in select, which sets RESULT_OK and finishes the screen.
 */
package com.cydaren.app.ui.activities.trip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.adapters.driver.SelectTransactionReasonAdapter;
import com.cydaren.app.datamodels.GetTripExpenseTypeListResponse;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralExpenseTypeResponse;
import com.cydaren.app.interfaces.AddProductInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.trip.FragmnetAddCustomExpenses;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivityTripExpenseSelect extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.clear_button)
    MaterialRippleLayout clearButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.location_progress)
    ProgressBar locationProgress;
    @BindView(R.id.add_button_tv)
    TextView addButtonTv;
    @BindView(R.id.add_button)
    MaterialRippleLayout addButton;
    @BindView(R.id.tab_to_add_reason)
    TextView tabToAddReason;
    @BindView(R.id.empty_add_button_tv)
    TextView emptyAddButtonTv;
    @BindView(R.id.empty_add_button_layout)
    LinearLayout emptyAddButtonLayout;

    /**
     * Built in viewInitialized; its click callback maps the clicked position back through
     * displayedItems, not through the adapter.
     */
    SelectTransactionReasonAdapter reasonAdapter;
    /**
     * Replaced only by a successful list response; when hideHireCost is set, entries whose value
     * is Vehicle_Hire_Cost are dropped on the way in.
     */
    ArrayList<ExpensesType> recentlyUsed = new ArrayList<>();
    ArrayList<ExpensesType> recommended = new ArrayList<>();
    /**
     * Copy of the rows last handed to the adapter, header rows included, so a clicked position
     * indexes the same entry the user saw.
     */
    ArrayList<ExpensesType> displayedItems = new ArrayList<>();
    /**
     * Rebuilt from scratch on each selectFilters call; the adapter holds this list while
     * displayedItems holds a separate copy.
     */
    ArrayList<ExpensesType> searchResults;

    /**
     * Compared case-insensitively against Deduction and Charge; any other value, including empty,
     * is treated as expenses.
     */
    String mode = "";
    boolean hideHireCost = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        // If super.onCreate or view binding throws, the activity is finished at once.
        try {
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
        } catch (Exception e) {
            finish();
        }
    }

    @Override public void viewInitialized() {
        // intentBundle may be null; mode then stays empty and hideHireCost stays false.
        if (intentBundle != null) {
            mode = intentBundle.getString("MODE");
            hideHireCost = intentBundle.getBoolean("hideTruckHireCost");
        }

        // getString returns null for a missing MODE key, so this keeps every later
        // equalsIgnoreCase call on mode from throwing.
        if (mode == null) mode = "";

        // Only labels depend on mode here; the same string checks in addExpenses, getExpenses and
        // createReason pick the dialog text and endpoints.
        if (mode.equalsIgnoreCase("Deduction")){
            inputSearch.setHint("Deduction types");
            tabToAddReason.setText("Tap to add deduction type");
            emptyAddButtonTv.setText(mContextActivity.getResources().getString(R.string.add_custom_deduction));
        }
        else if (mode.equalsIgnoreCase("Charge")){
            inputSearch.setHint("Charge types");
            tabToAddReason.setText("Tap to add charge type");
            emptyAddButtonTv.setText(mContextActivity.getResources().getString(R.string.add_custom_charge));
        }else{
            inputSearch.setHint("Expense types");
            tabToAddReason.setText("Tap to add expense type");
            emptyAddButtonTv.setText(mContextActivity.getResources().getString(R.string.add_custom_expense));
        }

        // Opens the keyboard with the screen, since the search box is the main input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        reasonAdapter = new SelectTransactionReasonAdapter(mContextActivity, new ListItemSelection() {
            @Override public void selectedPosition(int position, View view) {
                // The bound check skips a position past the end of displayedItems, for example a
                // stale click after the list shrank.
                if (displayedItems.size() > position) {
                    select(displayedItems.get(position));
                }
            }
        });

        // The adapter starts on the empty list; rows appear once getExpenses succeeds and calls
        // selectFilters.
        reasonAdapter.setData(displayedItems);

        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, reasonAdapter);
        clearButton.setVisibility(View.GONE);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit refilters; the clear button shows only when the trimmed text is
            // non-empty, so typing only spaces keeps it hidden.
            @Override public void afterTextChanged(Editable s) {
                selectFilters();

                if (s.toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which restores the grouped full
                // lists.
                inputSearch.setText("");
            }
        });

        // Hidden until text is typed; from then on selectFilters toggles it.
        addButton.setVisibility(View.GONE);
        getExpenses();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Creates a type named by the trimmed search text; selectFilters shows this button
                // only while that text is non-empty.
                createReason(inputSearch.getText().toString().trim());
            }
        });
        // The empty-state link opens the custom-type dialog instead of using the search text.
        emptyAddButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                addExpenses();
            }
        });
    }

    @Override public int contentViewId() {
        return R.layout.activity_select_driver_transaction_reason;
    }

    /**
     * Back first clears a non-empty search and closes only when the search is already empty, so
     * after typing two presses are needed to leave.
     */
    private void checkText() {
        if (inputSearch != null && inputSearch.getText().toString().trim().length() > 0) {
            inputSearch.setText("");
        } else {
            finish();
        }
    }

    @Override public void onBackPressed() {
        checkText();
    }

    /**
     * Every menu item is reported as handled, but only home, the toolbar arrow, acts, in the same
     * way as back.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                checkText();
                return true;
        }
        return true;
    }

    /**
     * Titles default to the expense strings and are swapped for the deduction or charge ones by
     * mode; the dialog's material category becomes the name passed to createReason.
     */
    private void addExpenses(){

        String title = mContextActivity.getResources().getString(R.string.custom_expense);
        String subtitle = mContextActivity.getResources().getString(R.string.expense_type);

        if (mode.equalsIgnoreCase("Deduction")){
            title = mContextActivity.getResources().getString(R.string.custom_deduction);
            subtitle = mContextActivity.getResources().getString(R.string.deduction_type);
        }else if (mode.equalsIgnoreCase("Charge")){
            title = mContextActivity.getResources().getString(R.string.custom_charge);
            subtitle = mContextActivity.getResources().getString(R.string.charge_type);
        }

        FragmnetAddCustomExpenses fragmnetAddCustomExpenses=new FragmnetAddCustomExpenses(new AddProductInterface() {
            @Override
            public void onSelect(Product product) {
                createReason(product.getMaterial_category());
            }
        }, title, subtitle);
        fragmnetAddCustomExpenses.show(getSupportFragmentManager(), fragmnetAddCustomExpenses.getTag());
    }

    /**
     * Chooses the list endpoint by mode, matching the create endpoints in createReason, and keeps
     * isOnProcess true until a callback runs.
     */
    private void getExpenses() {

        isOnProcess = true;
        try {

            Call<GetTripExpenseTypeListResponse> call;

            if (mode.equalsIgnoreCase("Deduction")){
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).deduction_types();
            }else if (mode.equalsIgnoreCase("Charge")){
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).charge_types();
            }else{
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_expense_types();
            }

            call.enqueue(new RetroCustumCallBack<GetTripExpenseTypeListResponse>(mContextActivity, true, true, "", "") {
                @Override public void onFailure(Call<GetTripExpenseTypeListResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                // A successful reply with a null body only clears the busy flag; the lists are
                // left unchanged.
                @Override public void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override public void onSuccessStatusNon200(int Code, String msg) {
                    super.onSuccessStatusNon200(Code, msg);
                    isOnProcess = false;
                }

                @Override
                public void onSuccessStatus200(GetTripExpenseTypeListResponse responses) {
                    isOnProcess = false;
                    // When isOnScreen is false the response is dropped without touching any view.
                    if (!isOnScreen) {
                        return;
                    }
                    // Only these two status codes count as success; any other shows the server
                    // message and passes the status to Utils.onSuccessCode.
                    if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 2002) {
                        // The list is replaced, not appended to, so a repeat load cannot duplicate
                        // rows; a null section leaves its list empty.
                        recommended = new ArrayList<>();
                        if (responses.getResponse().getRecommended() != null) {
                            // Vehicle hire cost is left out when the caller asks to hide it
                            if (hideHireCost){
                                for (int i = 0; i < responses.getResponse().getRecommended().size(); i++) {
                                    if (!responses.getResponse().getRecommended().get(i).getValue().equals("Vehicle_Hire_Cost")) {
                                        recommended.add(responses.getResponse().getRecommended().get(i));
                                    }
                                }
                            }else{
                                recommended.addAll(responses.getResponse().getRecommended());
                            }
                        }

                        recentlyUsed = new ArrayList<>();
                        if (responses.getResponse().getRecentlyUsed() != null) {
                            if (hideHireCost){
                                for (int i = 0; i < responses.getResponse().getRecentlyUsed().size(); i++) {
                                    if (!responses.getResponse().getRecentlyUsed().get(i).getValue().equals("Vehicle_Hire_Cost")) {
                                        recentlyUsed.add(responses.getResponse().getRecentlyUsed().get(i));
                                    }
                                }
                            }else{
                                recentlyUsed.addAll(responses.getResponse().getRecentlyUsed());
                            }
                        }

                        // An analytics error is swallowed so that it cannot stop the list from
                        // showing.
                        try {
                            JSONObject logOptions = new JSONObject();
                            Utils.trackEvent(mContextActivity, "Add Trip Expenses reasons", logOptions, null, null, null);
                        } catch (Exception e) {

                        }

                        // Refocuses the search box and redraws the list, applying any text typed
                        // while the request was running.
                        inputSearch.requestFocus();
                        Utils.showSoftKeyboard(inputSearch, mContextActivity);
                        selectFilters();
                    } else {
                        // On a non-success status the lists stay as they were.
                        BaseUtitlity.showToast(mContextActivity, responses.getStatus().getMessage());
                        Utils.onSuccessCode(responses.getStatus(), mContextActivity);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends the name with type ADDITION to the add endpoint for the current mode; on success the
     * type returned by the server goes to select, which closes the screen.
     */
    public void createReason(String s) {
        try {

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", s);
            hashMap.put("type", "ADDITION");

            Call<GeneralExpenseTypeResponse> call;

            if (mode.equalsIgnoreCase("Deduction")){
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).add_deduction_type(hashMap);
            }else if (mode.equalsIgnoreCase("Charge")){
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_add_charge_type(hashMap);
            }else{
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_add_expense_type(hashMap);
            }

            call.enqueue(new RetroCustumCallBack<GeneralExpenseTypeResponse>(mContextActivity, true, true, "", "") {
                @Override public void onFailure(Call<GeneralExpenseTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override public void onSuccessStatus200Null() {
                }

                @Override public void onSuccessStatusNon200(int Code, String msg) {
                    super.onSuccessStatusNon200(Code, msg);
                }

                @Override
                public void onSuccessStatus200(GeneralExpenseTypeResponse responses) {
                    // Same guard as in getExpenses: no UI work once isOnScreen is false.
                    if (!isOnScreen) {
                        return;
                    }
                    // For this call success is 200 or 202; any other code only shows the server
                    // message and the screen stays open.
                    if (responses.getStatus().getCode() == 200 || responses.getStatus().getCode() == 202) {
                        ExpensesType expensesType = new ExpensesType();
                        expensesType.setValue(inputSearch.getText().toString());
                        expensesType.setDisplay(inputSearch.getText().toString());
                        select(responses.getResponse());

                    } else {
                        BaseUtitlity.showToast(context, responses.getStatus().getMessage());
                    }
                }
            });
        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * Builds the rows for the current trimmed text. With text, display names are matched
     * case-insensitively by substring, recentlyUsed first and then recommended, under one
     * search-results header added before the first match. With no text, each non-empty list
     * appears in full under its own upper-cased header. Example: with text fu, recently used
     * [Fuel] and recommended [Food, Fuel refill] give [header, Fuel, Fuel refill].
     */
    public void selectFilters() {
        String s = inputSearch.getText().toString().trim();
        searchResults = new ArrayList<>();
        if (s != null && s.trim().length() > 0) {

            // The add row echoes the typed text so the user can create it as a new type, whether
            // or not anything matched.
            addButton.setVisibility(View.VISIBLE);
            emptyAddButtonLayout.setVisibility(View.GONE);

            addButtonTv.setText(s);

            // A single "search results" header is shared by both lists
            boolean added = false;
            if (recentlyUsed != null && recentlyUsed.size() > 0) {
                for (int i = 0; i < recentlyUsed.size(); i++) {
                    // Entries with a null display never match.
                    if (recentlyUsed.get(i).getDisplay() != null && recentlyUsed.get(i).getDisplay().toLowerCase().contains(s.trim().toLowerCase())) {
                        if (!added) {
                            added = true;
                            ExpensesType expensesType = new ExpensesType();
                            expensesType.setHead(true);
                            expensesType.setDisplay(mContextActivity.getResources().getString(R.string.search_results));
                            searchResults.add(expensesType);
                        }
                        searchResults.add(recentlyUsed.get(i));
                    } else if (recentlyUsed.get(i).getDisplay() != null && recentlyUsed.get(i).getDisplay().toLowerCase().contains(s.trim().toLowerCase())) {
                        if (!added) {
                            added = true;
                            ExpensesType expensesType = new ExpensesType();
                            expensesType.setHead(true);
                            expensesType.setDisplay(mContextActivity.getResources().getString(R.string.search_results));
                            searchResults.add(expensesType);
                        }
                        searchResults.add(recentlyUsed.get(i));
                    }
                }
            }

            if (recommended != null && recommended.size() > 0) {

                for (int i = 0; i < recommended.size(); i++) {
                    if (recommended.get(i).getDisplay() != null && recommended.get(i).getDisplay().toLowerCase().contains(s.trim().toLowerCase())) {
                        if (!added) {
                            added = true;
                            ExpensesType expensesType = new ExpensesType();
                            expensesType.setHead(true);
                            expensesType.setDisplay(mContextActivity.getResources().getString(R.string.search_results));
                            searchResults.add(expensesType);
                        }
                        searchResults.add(recommended.get(i));
                    } else if (recommended.get(i).getDisplay() != null && recommended.get(i).getDisplay().toLowerCase().contains(s.trim().toLowerCase())) {
                        if (!added) {
                            added = true;
                            ExpensesType expensesType = new ExpensesType();
                            expensesType.setHead(true);
                            expensesType.setDisplay(mContextActivity.getResources().getString(R.string.search_results));
                            searchResults.add(expensesType);
                        }
                        searchResults.add(recommended.get(i));
                    }
                }
            }
        } else {

            // With no text the add row hides and the empty-state link to the custom dialog shows
            // instead.
            addButton.setVisibility(View.GONE);
            emptyAddButtonLayout.setVisibility(View.VISIBLE);

            if (recentlyUsed != null && recentlyUsed.size() > 0) {
                ExpensesType expensesType = new ExpensesType();
                expensesType.setHead(true);
                expensesType.setDisplay(mContextActivity.getResources().getString(R.string.recently_used).toUpperCase());
                searchResults.add(expensesType);
                searchResults.addAll(recentlyUsed);
            }

            if (recommended != null && recommended.size() > 0) {
                ExpensesType expensesType = new ExpensesType();
                expensesType.setHead(true);
                expensesType.setDisplay(mContextActivity.getResources().getString(R.string.recommended_reasons).toUpperCase());
                searchResults.add(expensesType);
                searchResults.addAll(recommended);
            }

        }
        // displayedItems gets its own copy while the adapter keeps searchResults, so click
        // positions resolve against exactly the rows passed here.
        displayedItems = new ArrayList<>(searchResults);
        reasonAdapter.setData(searchResults);
    }

    /**
     * Logs the choice, then returns the type as a JSON string under expenses_type with RESULT_OK
     * and closes; analytics errors are ignored so the result is still set.
     */
    public void select(ExpensesType expensesType) {
        try {
            JSONObject logOptions = new JSONObject();
            logOptions.put("selected_expense_type", expensesType.getValue());
            Utils.trackEvent(mContextActivity, " Add Trip expense reasons selected" , logOptions, null, null, null);
        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("expenses_type", GsonUtility.fromObjToStr(expensesType));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A RESULT_OK reply for request code 6767 is passed on to this screen's caller with isNew
     * added, and the screen closes; other replies are left to the base class.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6767 && resultCode == RESULT_OK) {
            if (data != null) {
                data.putExtra("isNew", true);
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
