/*
 * Sets up the referral intro screen and hands off to the invite screen once contacts access is
 * granted. viewInitialized sets up the toolbar, title and status bar colour, then starts the photo
 * pager's auto-scroll. It parses the stored config JSON to fill the header with the referral
 * amount, and attaches the intro adapter to the pager and the tab indicator.
 * onRequestPermissionsResult reacts to the contacts request by calling gotoInvite. gotoInvite
 * records that the intro is done, opens ActivityReferralInvite and closes this screen.
 */
package com.cydaren.app.ui.activities.referral;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.referral.ReferralIntroAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import java.lang.reflect.Type;

import in.cydaren.app.R;

public class ActivityReferralInviteIntro extends BaseActivity {
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.header_title_layout)
    LinearLayout headerTitleLayout;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.button_tool_bar_tv)
    TextView buttonToolBarTv;
    @BindView(R.id.button_tool_bar)
    MaterialRippleLayout buttonToolBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.photos_viewpager)
    AutoScrollViewPager photosViewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Read only in viewInitialized, so changing it after that call neither starts nor stops the
     * pager.
     */
    boolean autoScrollEnabled = true;

    @Override
    protected int contentViewId() {
        // The layout must contain every id bound below, or binding fails when the screen is
        // created.
        return R.layout.activity_referral_invite_intro;
    }

    @Override
    protected void viewInitialized() {
        // gotoInvite also writes through this inherited field, so viewInitialized must run before
        // any permission result reaches gotoInvite.
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        // onCreateOptionsMenu passes this key to setHelpVideo for the help-video menu item.
        pageName = "referral_invite";
        // Fallback title, kept when the stored config has no referral header.
        messageTitle.setText("Invite and Earn");
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        if (autoScrollEnabled) {
            // Scrolling is started before the interval and cycle settings are applied, and before
            // the adapter is attached further down.
            photosViewpager.startAutoScroll();
            photosViewpager.setInterval(3000);
            photosViewpager.setCycle(true);
        }
        // A missing key returns the empty default, so the null check below still lets parsing run;
        // the config != null test then handles a result that could not be read.
        String configString = mSharedPrefUtils.getValue("CONFIG_RESPONSE", "");


        if (configString != null) {
            // An anonymous TypeToken subclass captures the Config type for Gson.
            Type configType = new TypeToken<Config>() {
            }.getType();

            Config config = GsonUtility.getInstance().fromJson(configString, configType);
            // For example, with a header of "Earn @referral_amount per friend" and an amount of
            // "50", the title becomes "Earn 50 per friend".
            if (config != null && config.getReferral_config_v3() != null
                    && config.getReferral_config_v3().getReferral_education_header() != null) {
                // replace treats the placeholder and the amount as literal text, so a '$' or '\'
                // in the amount is kept as is.
                messageTitle.setText(config.getReferral_config_v3().getReferral_education_header().replace("@referral_amount", config.getReferral_config_v3().getReferral_amount()));
            }

            // The tracking event and the pager setup depend only on configString being non-null,
            // not on whether the config parsed.
            Utils.trackEvent(mContextActivity, "Referral education page", null, null, null, null);
            ReferralIntroAdapter referralIntroAdapter = new ReferralIntroAdapter(getSupportFragmentManager());
            photosViewpager.setAdapter(referralIntroAdapter);
            // With autoRefresh set to true, TabLayout rebuilds its tabs whenever the adapter's
            // page set changes, giving one indicator per intro page.
            tabLayout.setupWithViewPager(photosViewpager, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the content view is already set when the fields
        // are looked up in the window.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource must contain action_yt_video, since that item is passed straight to
        // setHelpVideo.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, menuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation icon arrives as android.R.id.home; after finish the call
            // still falls through to the superclass handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If any permission in the result was refused, only the rejection event is tracked and the
        // screen stays open.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            if (MarshMelloPermissionManager.verifyREAD_CONTACTS(this) == PackageManager.PERMISSION_GRANTED) {
                // Only READ_CONTACTS_REQUEST moves on to the invite screen; other codes are ignored
                // here even when contacts permission was granted.
                if (requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST) {
                    Utils.trackEvent(mContextActivity, "Referral contacts permission success", null, null, null, null);
                    gotoInvite();
                }
            }
        } else {
            Utils.trackEvent(mContextActivity, "Referral contacts permission rejected", null, null, null, null);
        }
    }

    public void gotoInvite() {
        // The permission is checked again here, so a caller need not check it before calling
        // gotoInvite.
        if (MarshMelloPermissionManager.verifyREAD_CONTACTS(this, true) == PackageManager.PERMISSION_GRANTED) {
            // The flag is stored before the invite screen starts, and finish removes this screen,
            // so Back from the invite screen does not return here.
            mSharedPrefUtils.saveValue("REFERRAL_INTRO_DONE", Boolean.TRUE);
            startActivity(new Intent(mContextActivity, ActivityReferralInvite.class));
            finish();
        } else {
            Utils.trackEvent(mContextActivity, "Referral contacts permission success", null, null, null, null);
        }
    }
}
