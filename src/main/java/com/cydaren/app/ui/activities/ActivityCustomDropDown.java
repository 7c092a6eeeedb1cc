/*
 * Lets the user pick one string from a list passed in the extras and hands back the string's
 * position as the activity result. onCreate reads the list and title, hides the layout's add,
 * location and frequently-used controls, and attaches a CustomDropDownAdapter. selectedPos then
 * turns a chosen value into its index, sets RESULT_OK and finishes.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.CustomDropDownAdapter;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;

import in.cydaren.app.databinding.ActivityCustomDropDownBinding;

import java.util.ArrayList;

/**
 * Picker for one value of the "values_list" extra, titled by "hint_text". The chosen row goes
 * back as its index under "selected_pos".
 */
public class ActivityCustomDropDown extends BaseActivity {

    public ArrayList<String> mValuesList = new ArrayList<>();
    public ArrayList<String> mValuesListDipslay;
    public ArrayList<String> mRightValuesListDipslay;
    public String previousValue;
    ActivityCustomDropDownBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomDropDownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            // Without the extra, mValuesList keeps the empty list it was created with, so it is
            // never null below.
            if (intentBundle.getStringArrayList("values_list") != null)
                mValuesList = intentBundle.getStringArrayList("values_list");
            setTitle(intentBundle.getString("hint_text", ""));
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.addCustomButton.setVisibility(View.GONE);
        binding.addButtonTv.setVisibility(View.GONE);
        binding.btnAddLocation.setVisibility(View.GONE);
        binding.selectCustomLocation.setVisibility(View.GONE);
        binding.frequentlyUsedTv.setVisibility(View.GONE);
        binding.locationProgress.setVisibility(View.GONE);
        // An empty list shows the not-found message and the empty layout in place of rows.
        binding.tvNotFound.setVisibility(mValuesList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.emptyLayout.setVisibility(mValuesList.isEmpty() ? View.VISIBLE : View.GONE);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, new CustomDropDownAdapter(this));
    }

    /**
     * Returns the index of the chosen value in mValuesList and closes.
     */
    public void selectedPos(String value) {
        Intent intent = new Intent();
        // indexOf gives the first match, so duplicates return the earlier index and a value not in
        // the list gives -1; for example, list [A, B, A] and value A give 0.
        intent.putExtra("selected_pos", mValuesList.indexOf(value));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes without setting a result, so the caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
