/*
 * Shows the sample screen that comes before the truck-posting form on first use, with the page
 * title in the toolbar and a button to start posting.
 */
package com.cydaren.app.ui.postTruck;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.modules.BaseActivity;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySamplePostTruckBinding;

public class SampleActivity extends BaseActivity {
    private ActivitySamplePostTruckBinding mBinding;

    private void setViews() {
        setToolbarTitle(mBinding.layoutAppBar, R.string.page_title_post_truck);
        // Opens the form and finishes this screen, so pressing back from the form does not return
        // here.
        mBinding.post.setOnClickListener(v -> {
            startActivity(new Intent(SampleActivity.this, InputFormActivity.class));
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySamplePostTruckBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setViews();
    }
}
