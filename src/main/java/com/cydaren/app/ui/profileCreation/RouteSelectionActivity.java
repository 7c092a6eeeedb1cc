/*
 * Hosts RouteSelectionFragment and a Save button that finishes profile creation. The fragment
 * calls setNextEnabled to switch the button between validating the form and submitting the
 * fragment's request body to update_user. While a request runs the button is disabled, and each
 * failure path enables it again. On success the returned user is saved, ProfileCreatedEvent is
 * posted so BasicDetailsActivity closes, and openNextScreen finishes this screen and opens either
 * a popup or the home directory page.
 */
package com.cydaren.app.ui.profileCreation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.ProfileCreatedEvent;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.profile.edit.fragments.route.RouteSelectionFragment;
import com.cydaren.app.ui.homeV2.PopupActivity;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityProfileCreationEmbeddedBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class RouteSelectionActivity extends BaseActivity {

    private ActivityProfileCreationEmbeddedBinding mBinding;
    /**
     * Created in setViews; the Save listeners read it when tapped, so setNextEnabled relies on
     * setViews having run.
     */
    private RouteSelectionFragment childFragment;
    /**
     * Holds the last snackbar shown; LENGTH_INDEFINITE keeps it visible until it is dismissed.
     */
    public Snackbar snack;

    private void setViews() {
        setToolbarTitle(mBinding.customToolBar, R.string.route_selection_profile_creation);
        mBinding.btnSave.setText(R.string.finish_profile_completion_directory);
        childFragment = new RouteSelectionFragment();
        // replace swaps out any fragment already in frame_layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, childFragment).commit();
    }
    private void updateProfile(HashMap<String, Object> map) {
        // Disabling Save blocks a second submit while this request is running.
        mBinding.btnSave.setEnabled(false);
        appExecutor.execute(() -> {
            FullTruckload app = ((FullTruckload) getApplication());
            app.getAPIService().update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse getLoginResponse) {
                    if (getLoginResponse.getStatus().getCode() == 200) {
                        User user = getLoginResponse.getResponse().getUser();
                        Utils.saveUserDetails(user, mSharedPrefUtils, RouteSelectionActivity.this, this::openNextScreen);
                        // Posted just after saving is started, so BasicDetailsActivity closes
                        // along with this screen.
                        EventBus.getDefault().post(new ProfileCreatedEvent());
                    } else {
                        BaseUtitlity.showToast(RouteSelectionActivity.this, getLoginResponse.getStatus().getMessage());
                        mBinding.btnSave.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    runOnUiThread(() -> {
                        mBinding.btnSave.setEnabled(true);
                    });
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    runOnUiThread(() -> {
                        mBinding.btnSave.setEnabled(true);
                    });
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String errorMessage) {
                    super.onSuccessStatusNon200(statusCode, errorMessage);
                    isOnProcess = false;
                    runOnUiThread(() -> {
                        mBinding.btnSave.setEnabled(true);
                    });

                }

                // Runs once the updated user has been saved locally
                public String openNextScreen() {
                    // Finishes first, so back does not return here. Without the saved-contact flag
                    // the popup opens; otherwise home opens on the directory URI with -1.
                    finish();
                    if (!SharedPrefUtils.getInstance(RouteSelectionActivity.this).getBoolean("SAVED_CONTACT_ALREADY", false))
                        startActivity(new Intent(RouteSelectionActivity.this, PopupActivity.class));
                    else
                        Utils.gotoHomePageUri(Uri.parse("example://app.company.example/directory"), RouteSelectionActivity.this, -1);
                    return null;
                }
            });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProfileCreationEmbeddedBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public void setNextEnabled(boolean enabled) {
        // Each call replaces the previous click listener. When disabled, the button stays
        // clickable so a tap runs the fragment's validateForm.
        if (enabled) {
            mBinding.btnSave.setBackgroundColor(ViewUtils.getThemeColor(this,
                    androidx.appcompat.R.attr.colorPrimary));
            mBinding.btnSave.setOnClickListener(view -> updateProfile(childFragment.getFormRequestBody()));
        } else {
            // Grey background marks the not-ready state.
            mBinding.btnSave.setBackgroundColor(Color.parseColor("#e1e4e8"));
            mBinding.btnSave.setOnClickListener(view -> childFragment.validateForm());
        }
    }

    public void showSnackbar(SpannableString s) {
        snack = Snackbar.make(mBinding.frameLayout, s, Snackbar.LENGTH_INDEFINITE);
        snack.setBackgroundTint(ViewUtils.getThemeColor(this,
                com.google.android.material.R.attr.colorPrimarySurface));
        snack.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_grey));
        // Anchoring keeps the snackbar above the Save button instead of covering it.
        snack.setAnchorView(mBinding.btnSave);
        snack.show();
    }
}
