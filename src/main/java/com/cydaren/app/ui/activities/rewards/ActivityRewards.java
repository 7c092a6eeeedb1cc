/*
 * Hosts the rewards fragment under a toolbar and can be opened by deep links that carry a gift id
 * in the path. In onCreate the binding is inflated and setViews runs. setViews styles the toolbar
 * and reads the gift id when the intent is flagged as a deep link. It then puts a new
 * FragmentRewards in the frame and, if the id is not blank, launches ActivityScratch on top with
 * that id. The toolbar home arrow finishes the activity.
 */
package com.cydaren.app.ui.activities.rewards;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.rewards.FragmentRewards;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityRewardsBinding;

/**
 * Each of the three patterns captures the last path segment as gift_id. DeepLinkDispatch delivers
 * it in the extras together with deep_link_uri and is_deep_link_flag, which setViews reads.
 */
@DeepLink({"cargoline://app.cargoline.example/rewards/{gift_id}","https://app.cargoline.example/rewards/{gift_id}","http://app.cargoline.example/rewards/{gift_id}" })
public class ActivityRewards extends BaseActivity {

    ActivityRewardsBinding binding;
    // Stays null unless a deep link supplied an id; it is cleared once the scratch screen has been
    // launched.
    String giftId;

    private void setFragment()
    {
        FragmentRewards fragmentRewards = FragmentRewards.newInstance();

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // replace rather than add, so a fragment restored after the activity is recreated is
        // swapped for the new one instead of being stacked under it.
        fragmentTransaction.replace(R.id.frame_fragment, fragmentRewards);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        binding = ActivityRewardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Home is the navigation arrow set on the toolbar in setViews. It finishes the screen, and
        // the call still falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    void setViews()
    {
        if (binding != null)
        {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.c_99ffffff));
            binding.layoutAppbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.rewards));
            binding.layoutAppbar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.layoutAppbar.toolbar);

            // getBooleanExtra defaults to false, so a normal launch skips the extras lookup and
            // giftId stays null.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false))
            {
                Bundle b = this.getIntent().getExtras();
                String link = b.getString("deep_link_uri");
                // The id is taken only when the link URI contains "rewards"; for example, a link
                // ending in /rewards/42 sets giftId to "42".
                if (link != null && link.contains("rewards"))
                {
                    giftId = b.getString("gift_id");
                }
            }

            // The fragment is placed before the scratch screen is launched, so the rewards list is
            // already underneath when the user comes back.
            setFragment();

            // A gift id from a deep link opens its scratch card right away
            if (giftId != null && giftId.trim().length() > 0)
            {
                Intent intent = new Intent(mContextActivity, ActivityScratch.class);
                Bundle bundle = new Bundle();
                bundle.putString("gift_id", giftId);
                intent.putExtras(bundle);
                startActivity(intent);
                giftId = null;
            }

        }
    }

    @Override
    protected int contentViewId() {
        // Returns -1 rather than a layout id; the content view is set from the binding in
        // onCreate.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }
}
