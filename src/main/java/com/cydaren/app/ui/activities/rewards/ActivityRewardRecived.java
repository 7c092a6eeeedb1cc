/*
 * Shows a reward-received notice with two buttons. Close finishes the activity. Claim opens the
 * rewards URI with an ACTION_VIEW intent, leaving Android to resolve the handler, and then
 * finishes. In onCreate the layout is inflated through view binding before setViews attaches the
 * listeners.
 */
package com.cydaren.app.ui.activities.rewards;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.modules.BaseActivity;

import in.cydaren.app.databinding.FragmentRewardRecivedNotificationBinding;

public class ActivityRewardRecived extends BaseActivity {


    FragmentRewardRecivedNotificationBinding binding;

    boolean claimed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested on every SDK level except Android O (API 26), where the
        // orientation is left as declared.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = FragmentRewardRecivedNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews()
    {
        if (binding != null)
        {
            binding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.btnClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    // With CLEAR_TOP, if the target activity is already in the task, it is brought
                    // forward and the activities above it are removed, instead of a new copy being
                    // stacked.
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    browserIntent.setData(Uri.parse("cargoline://app.cargoline.example/rewards"));
                    startActivity(browserIntent);
                    // Finishing right after startActivity removes this notice from the back stack,
                    // so going back from the opened screen does not return here.
                    finish();

                }
            });
        }
    }

    @Override
    protected int contentViewId() {
        // Returns -1 rather than a layout id; the content view is set from the binding in onCreate
        // instead.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }
}
