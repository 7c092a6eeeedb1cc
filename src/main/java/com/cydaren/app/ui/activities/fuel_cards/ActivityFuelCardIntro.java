/*
 * Shows an introduction screen for the fuel card feature, built from the app config. onCreate
 * inflates the binding and asks for the config. The config callback switches to the UI thread and,
 * while the screen is still visible, stores the config and calls setViews. setViews sets up the
 * toolbar, logs a page event, and shows an optional video thumbnail, play button and config-driven
 * text. It also wires the get-started button, which saves a preference flag and replaces this
 * screen with the vehicles screen.
 */
package com.cydaren.app.ui.activities.fuel_cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentYoutube;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelCardIntroBinding;

import org.json.JSONObject;

public class ActivityFuelCardIntro extends BaseActivity {

    ActivityFuelCardIntroBinding binding;
    Config config;

    /**
     * The config may be delivered off the main thread, so the result is handed to runOnUiThread.
     * The isOnScreen check stops views from being touched after the user has left the screen.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            ActivityFuelCardIntro.this.config = config;
                            setViews();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        showBanner = false;
        binding = ActivityFuelCardIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadConfig();
    }


    @Override
    protected int contentViewId() {
        // The layout is set from the binding in onCreate, so no layout resource id is given here.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set on the toolbar in setViews arrives as android.R.id.home and closes
        // the screen. The item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            // The play button starts hidden and is shown only when the config has a non-blank
            // video URL.
            binding.playVideoButton.setVisibility(View.GONE);
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            // This default title is replaced by the configured listing title when listing text is
            // present.
            binding.customToolBar.messageTitle.setText("Save upto 1% on Diesel");
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            Utils.trackEvent(mContextActivity, "Diesel Card Education Page", new JSONObject(), null, null, null);

            // The thumbnail is loaded whenever the video object exists, even if its URL is blank.
            if (config.getFuel_card() != null && config.getFuel_card().getEducation_page_video() != null) {

                ImageUtils.setImage(mContextActivity,
                        config.getFuel_card().getEducation_page_video().getVideo_thumbnail(), binding.logoIv, 300);

                // The URL is trimmed before the length test, so a value of "  " becomes length 0
                // and the button stays hidden.
                if (config.getFuel_card().getEducation_page_video().getVideo_url() != null && config.getFuel_card().getEducation_page_video().getVideo_url().trim().length() > 0) {
                    binding.playVideoButton.setVisibility(View.VISIBLE);
                    binding.playVideoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's button callback is left empty, so nothing happens here
                            // when its button is clicked.
                            FragmentYoutube fragmentYoutube = new FragmentYoutube(config.getFuel_card().getEducation_page_video().getVideo_url(), getResources().getString(R.string.buy_diesel), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean clicked) {
                                }
                            });
                            fragmentYoutube.show(getSupportFragmentManager(), fragmentYoutube.getTag());
                        }
                    });

                }
            }


            // Only the listing text is checked, yet the toolbar title is also taken from the
            // listing title in the same block.
            if (config.getFuel_card() != null && config.getFuel_card().getListing_page_text() != null) {
                binding.saveTv.setText(config.getFuel_card().getListing_page_text());
                binding.saveYv.setText(config.getFuel_card().getListing_page_text());
                binding.customToolBar.messageTitle.setText(config.getFuel_card().getListing_page_title());
            }


            binding.btnGetStarted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before the vehicles screen starts. finish() removes this
                    // intro from the back stack.
                    SharedPrefUtils.getInstance(mContextActivity).saveValue("FUEL_INTRO", true);
                    startActivity(new Intent(mContextActivity, ActivityFuelCardVehicles.class));
                    finish();
                }
            });
        }
    }
}
