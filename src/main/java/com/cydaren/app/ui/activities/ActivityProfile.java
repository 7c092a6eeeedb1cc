/*
 * Hosts FragmentProfile in frame_fragment under a toolbar with a back arrow, passing the screen's
 * intent bundle to it. The toolbar title starts as the "more" string and changes to any non-empty
 * title the fragment sets.
 */
package com.cydaren.app.ui.activities;

import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.FragmentProfile;

import in.cydaren.app.R;

/**
 * The profile and settings hub: hosts FragmentProfile, handing it the extras (an "openMode" of
 * premium, manage-staff or reset-account opens that part once the user is loaded).
 */
public class ActivityProfile extends BaseActivity {

    TextView messageTitle;
    TextView messageRightTitle;
    TextView subMessageTitle;
    LinearLayout headerTitleLayout;
    ImageView topArrow;
    MaterialRippleLayout buttonToolBar;
    Toolbar toolbar;
    FrameLayout frameFragment;
    RelativeLayout root;

    @Override
    protected int contentViewId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void viewInitialized() {
        pageName = "profile_page";
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);
        messageTitle.setText(R.string.more);
        // Hides the toolbar ripple button on this screen.
        buttonToolBar.setVisibility(android.view.View.GONE);
        // After recreation the fragment manager restores the fragment already in the frame. A new
        // one is added only when the frame is empty; otherwise two profiles would stack.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_fragment, FragmentProfile.newInstance(intentBundle))
                    .commit();
        }
    }

    /**
     * FragmentProfile sets the company name as the title.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null and empty titles are ignored, so the "more" title set in viewInitialized stays.
        if (messageTitle != null && title != null && title.length() > 0) {
            messageTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation arrow arrives as android.R.id.home and acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
