/*
 * onCreate inflates the screen, runs setViews and registers for EventBus events. setViews reads
 * the stored user to decide whether the fragment runs in count mode, and it starts Save in its
 * disabled look. As the selection changes, the fragment calls setNextEnabled, which swaps Save's
 * colour and click action. Pressing Save with a selection sends the fragment's form body to
 * update_user; on success the returned user is stored through Utils.saveUserDetails, whose
 * callback opens RouteSelectionActivity. Each failure callback re-enables Save, and the screen
 * finishes when a ProfileCreatedEvent arrives.
 */
package com.cydaren.app.ui.profileCreation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.ProfileCreatedEvent;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.directory.profile.edit.fragments.truckTypes.TruckTypesFragment;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityProfileCreationEmbeddedBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Profile-creation step after the basic details. It hosts TruckTypesFragment, which owns the truck
 * type list, while this activity owns Save: the chosen types go to update_user and the route step
 * opens.
 */
public class TruckSelectionActivity extends BaseActivity {

    private ActivityProfileCreationEmbeddedBinding mBinding;
    /**
     * Created in setViews, and read by the Save listeners, so setViews has to run before any
     * click.
     */
    private TruckTypesFragment childFragment;

    private void setViews() {
        setToolbarTitle(mBinding.customToolBar, R.string.truck_types_header_label_directory);
        // Stays false when no user is stored.
        boolean countMode = false;
        // The user is kept as JSON under "USER_OBJECT"; an empty or invalid string skips parsing.
        String temp = mSharedPrefUtils.getValue("USER_OBJECT", "");
        if (StringUtils.isValidString(temp)) {
            User user = GsonUtility.getInstance().fromJson(temp, new TypeToken<User>() {
            }.getType());
            countMode = user.isShowTruckCounts();
        }
        childFragment = new TruckTypesFragment();
        childFragment.setArguments(CollectionUtils.bundleOf(TruckTypesFragment.IS_COUNT_MODE, countMode));
        // replace() swaps out any fragment already in frame_layout. commit() is asynchronous, so
        // the fragment is not yet attached when setViews returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, childFragment).commit();
        // Save starts in the no-selection state until the fragment reports a selection.
        setNextEnabled(false);
    }

    private void updateProfile(HashMap<String, Object> map) {
        // Disabled while the request runs so it cannot be sent twice; every outcome below turns it
        // back on.
        mBinding.btnSave.setEnabled(false);
        FullTruckload app = (FullTruckload) getApplication();
        app.getAPIService().update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLoginResponse getLoginResponse) {
                // The HTTP call succeeded, but the body's own status code can still report an
                // error, and that message is shown as a toast.
                if (getLoginResponse.getStatus().getCode() == 200) {
                    User user = getLoginResponse.getResponse().getUser();
                    // The route step opens only after the user has been saved locally, through the
                    // callback defined below.
                    Utils.saveUserDetails(user, mSharedPrefUtils, TruckSelectionActivity.this, this::goToRouteSelection);
                } else {
                    BaseUtitlity.showToast(TruckSelectionActivity.this, getLoginResponse.getStatus().getMessage());
                    enableSave();
                }
            }

            @Override
            public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                super.onFailure(call, t);
                enableSave();
            }

            @Override
            protected void onSuccessStatus200Null() {
                enableSave();
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String errorMessage) {
                super.onSuccessStatusNon200(statusCode, errorMessage);
                enableSave();
            }

            // Runs once the updated user has been saved locally
            public String goToRouteSelection() {
                // Save is enabled again so the button works if the user comes back to this screen.
                enableSave();
                startActivity(new Intent(TruckSelectionActivity.this, RouteSelectionActivity.class));
                return null;
            }
        });
    }

    private void enableSave() {
        // runOnUiThread runs at once when already on the main thread and posts otherwise, so this
        // can be called from any callback.
        runOnUiThread(() -> mBinding.btnSave.setEnabled(true));
    }

    /**
     * Called by the fragment whenever the selection changes. While nothing is selected, Save only
     * runs the form check and is shown grey.
     */
    public void setNextEnabled(boolean enabled) {
        if (enabled) {
            mBinding.btnSave.setBackgroundColor(ViewUtils.getThemeColor(this,
                    androidx.appcompat.R.attr.colorPrimary));
            // The form body is read when Save is clicked, so it matches the selection at that
            // moment.
            mBinding.btnSave.setOnClickListener(view -> updateProfile(childFragment.getFormRequestBody()));
        } else {
            mBinding.btnSave.setBackgroundColor(Color.parseColor("#e1e4e8"));
            // Setting a listener replaces the previous one, so only the action for the latest
            // state runs.
            mBinding.btnSave.setOnClickListener(view -> childFragment.validateForm());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProfileCreationEmbeddedBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setViews();
        // onMessageEvent receives a ProfileCreatedEvent only after this registration.
        registerEventBus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this step without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posted by the route step when the profile is complete; this screen closes with the flow.
     */
    @Subscribe
    public void onMessageEvent(ProfileCreatedEvent event) {
        finish();
    }
}
