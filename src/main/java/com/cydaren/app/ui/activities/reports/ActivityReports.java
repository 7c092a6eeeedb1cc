package com.cydaren.app.ui.activities.reports;

import android.os.Bundle;
import android.view.MenuItem;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.reports.FragmentReports;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityReportsMainBinding;

/**
 * The in-app reports menu: hosts FragmentReports, which lists the report screens. (The party and
 * supplier ledger export is the other ActivityReports, in ui.activities.)
 */
public class ActivityReports extends BaseActivity {

    ActivityReportsMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportsMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.reports);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameFragment.getId(), FragmentReports.newInstance(intentBundle))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
