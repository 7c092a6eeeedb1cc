package com.cydaren.app.ui.activities.truckDocuments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.events.TruckAddEvent;
import com.cydaren.app.datamodels.events.TruckCountUpdated;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.fragments.FragmentTruck;
import com.cydaren.app.ui.fragments.truckDocuments.VehicleDocumentsFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTrucksDocumentsBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The trucks screen: a tab with the truck list (FragmentTruck) and a tab with their documents
 * (VehicleDocumentsFragment). It opens on the documents tab for the "openTruckDocuments" extra or
 * the /truck-documents link. The truck count the list reports is passed on to the documents tab.
 * A document's details sheet (DocumentDetailsBottomSheet) adds its photo through this screen.
 */
public class ActivityTrucksDocuments extends ImageCaptureActivity {

    ActivityTrucksDocumentsBinding binding;
    private int totalTrucksCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrucksDocumentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "trucks";
        setToolbarTitle(binding.include, R.string.trucks);
        binding.newTag.setVisibility(View.GONE);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? FragmentTruck.newInstance(intentBundle) : new VehicleDocumentsFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // The truck list is built even when the screen opens on the documents tab: its count decides that tab's content.
        binding.pager.setOffscreenPageLimit(1);
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                (tab, position) -> tab.setText(position == 0 ? R.string.trucks : R.string.documents)).attach();
        boolean openDocuments = false;
        if (intentBundle != null) {
            openDocuments = intentBundle.getBoolean("openTruckDocuments", false);
            String uri = intentBundle.getString("deep_link_uri");
            if (intentBundle.getBoolean("is_deep_link_flag", false) && uri != null && uri.contains("truck-documents"))
                openDocuments = true;
        }
        if (openDocuments)
            binding.pager.setCurrentItem(1, false);
        registerEventBus();
    }

    public int getTotalTrucksCount() {
        return totalTrucksCount;
    }

    /**
     * Set by the truck list when its first page arrives; the documents tab follows it.
     */
    public void setTotalTrucksCount(int totalTrucksCount) {
        this.totalTrucksCount = totalTrucksCount;
        EventBus.getDefault().post(new TruckCountUpdated(totalTrucksCount));
    }

    @Subscribe
    public void onMessageEvent(TruckAddEvent event) {
        setTotalTrucksCount(totalTrucksCount + 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        setHelpVideo(pageName, mContextActivity, menu.findItem(R.id.action_yt_video));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // the details sheet passes its own listener to openAddImageLayout
    }
}
