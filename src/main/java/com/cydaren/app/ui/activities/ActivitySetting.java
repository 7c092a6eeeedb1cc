/*
 * Shows the security FAQ list fetched through the config service. viewInitialized asks only for
 * the security_faqs section. Once the reply comes back, it binds the FAQs to the recycler view on
 * the UI thread. If the page is off screen, or the config, the section or its list is null, the
 * list stays empty. The up arrow goes back, and other menu items fall through to the base class.
 */
package com.cydaren.app.ui.activities;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.FAQAdapter;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;

import in.cydaren.app.R;

/**
 * Security and backup: the questions and answers of the config's security FAQs; a row opens the
 * full answer.
 */
public class ActivitySetting extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void viewInitialized() {
        pageName = "security_page";
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText("Security & Backup");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // the app's config call leaves security_faqs out, so the page asks for it
        CommonWebServices.config(this, config -> runOnUiThread(() -> {
            // Each level of the reply can be null, and any null leaves the list unset.
            if (isOnScreen && config != null && config.getSecurity_faqs() != null && config.getSecurity_faqs().getFaqs() != null) {
                BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new FAQAdapter(mContextActivity, config.getSecurity_faqs().getFaqs()));
            }
        }), new String[]{"security_faqs"});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up arrow behaves like the back key; other items go to the base handling.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
