/*
 * Lets the user pick a net-banking payment method and returns it to the caller. setViews reads the
 * method list as JSON from the "list" entry of intentBundle, sets up the toolbar and adapter, and
 * shows the full list. Each edit of the search field filters the list again by a case-insensitive
 * name match. allMethods holds the parsed list and filteredMethods holds what the adapter shows,
 * so a tapped position is looked up in filteredMethods. The choice goes back with RESULT_OK as
 * JSON under "payment_method".
 */
package com.cydaren.app.ui.activities.pg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.pg.PGBankSelectAdapter;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCustomPgSelectNetBankBinding;

import java.util.ArrayList;

public class ActivityCustomPGSelectNetBank extends BaseActivity {
    ActivityCustomPgSelectNetBankBinding binding;
    SharedPrefUtils sharedPrefs;
    PGBankSelectAdapter adapter;
    ArrayList<PaymentMethod> allMethods = new ArrayList<>();
    ArrayList<PaymentMethod> filteredMethods = new ArrayList<>();
    ArrayList<PaymentMethod> matchedMethods = new ArrayList<>();
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = ActivityCustomPgSelectNetBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected int contentViewId() {
        // The layout is set through view binding in onCreate, not through this id.
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home; it closes the screen without
        // calling setResult, so the caller gets the default cancelled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews(){
        if(binding==null || binding.customToolBar==null){
            return;
        }
        sharedPrefs=SharedPrefUtils.getInstance(mContextActivity);
        if(intentBundle!=null){
            String jsonStr=intentBundle.getString("list");
            // A missing or blank string leaves allMethods as the empty list it starts as, so no
            // banks are shown.
            if(jsonStr!=null && jsonStr.trim().length()>0) {
                allMethods= GsonUtility.getInstance().fromJson(jsonStr, new TypeToken<ArrayList<PaymentMethod>>(){}.getType());
            }
        }
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.select_bank));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // Making the toolbar the action bar is what sends taps on its navigation icon to
        // onOptionsItemSelected.
        setSupportActionBar(binding.customToolBar.toolbar);

        adapter=new PGBankSelectAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                    // A position past the end of the current filtered list is ignored, so no
                    // result is set and the screen stays open.
                    if(filteredMethods.size()>position){
                        Bundle bundle=new Bundle();
                        // Only the tapped method is sent back, as JSON, and finish follows
                        // setResult so the caller receives it.
                        bundle.putString("payment_method",GsonUtility.fromObjToStr(filteredMethods.get(position)));
                        Intent intent=new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
            }
        });

        BaseUtitlity.setVerticalLayoutManager(mContextActivity,binding.recyclerView, adapter);
        // Fills the list once at start, because the text watcher only runs after the search text
        // changes.
        filterList();
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so clearing the box brings back the
                // whole list.
                filterList();
            }
        });
    }
    /**
     * Builds a new filteredMethods on each call and gives it to the adapter. Example: with "State
     * Bank" and "Axis Bank", typing " ST " is trimmed to "ST" and lowercased to "st", which keeps
     * only "State Bank"; typing "bank" keeps both.
     */
    private void filterList() {
        // When allMethods is null the adapter keeps whatever it showed before.
        if(allMethods ==null){return;}
        String text = binding.inputSearch.getText().toString().trim();
        if (text!=null && text.trim().length()>0) {
            matchedMethods = new ArrayList<>();
            for (int i = 0; i < allMethods.size(); i++) {
                // A method with no name never matches a search, but it still appears when the box
                // is empty.
                if(allMethods.get(i).getName()!=null &&
                        allMethods.get(i).getName().toLowerCase().contains(text.toLowerCase())){
                    matchedMethods.add(allMethods.get(i));
                }
            }
            filteredMethods = new ArrayList<>(matchedMethods);
        } else {
            filteredMethods = new ArrayList<>(allMethods);
        }
        adapter.setdata(filteredMethods);
    }
}
