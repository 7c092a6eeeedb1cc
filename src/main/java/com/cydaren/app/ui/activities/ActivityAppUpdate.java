/*
 * Asks the user to update the app. It shows the current version, and the proceed button opens the
 * app's store listing through a market URI. When the compulsoryVersion extra is true, the cancel
 * button is hidden and back presses do nothing. Otherwise cancel and back both just finish this
 * activity. Proceed does not finish it, so the screen is still there when the user returns.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;

import in.cydaren.app.R;

public class ActivityAppUpdate extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_version_tv)
    TextView appVersionTv;

    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;

    @BindView(R.id.button_proceed)
    MaterialButton buttonProceed;

    /**
     * Stays false when there is no bundle or the extra is absent, since getBoolean defaults to
     * false.
     */
    boolean compulsoryUpdate=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void viewInitialized() {
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);

        if (intentBundle!=null)
        {
            compulsoryUpdate=intentBundle.getBoolean("compulsoryVersion");
        }

        // Hiding rather than disabling removes cancel from the layout; its listener is still set
        // below but cannot be tapped.
        if (compulsoryUpdate)
            buttonCancel.setVisibility(View.GONE);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The market scheme needs a store app to handle it; without one, startActivity
                    // throws and the exception message is shown as a toast.
                    intent.setData(Uri.parse("market://details?id=in.cydaren.app&hl=en"));
                    startActivity(intent);
                }catch (Exception e){
                    BaseUtitlity.showToast(mContextActivity, e.getMessage());
                }
            }
        });

        // Produces text of the form "<version label> : <app_version>", both taken from string
        // resources.
        appVersionTv.setText(mContextActivity.getText(R.string.version)+" : "+getString(R.string.app_version));
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_app_update;
    }

    @Override
    public void onBackPressed() {
        // For a compulsory update, back does nothing and the screen stays.
        if (!compulsoryUpdate){
            finish();
        }
    }
}
