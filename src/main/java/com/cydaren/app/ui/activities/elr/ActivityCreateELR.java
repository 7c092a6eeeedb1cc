package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.modules.BaseActivity;

import in.cydaren.app.databinding.ActivityCreateElrBinding;

/**
 * Last page of the e-LR onboarding for a trip ("tripId"): Get started begins the LR with its
 * first step, close leaves.
 */
public class ActivityCreateELR extends BaseActivity {

    ActivityCreateElrBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateElrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(v -> finish());
        binding.btnGetStarted.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityLRCreateCompanyDetails.class);
            intent.putExtra("tripId", intentBundle != null ? intentBundle.getString("tripId") : null);
            intent.putExtra("isCreate", true);
            startActivity(intent);
            finish();
        });
    }
}
