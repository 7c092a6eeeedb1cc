/*
 * Collects the basic profile (city, name, company, call availability and an optional photo), sends
 * it to update_user and then opens truck selection. onCreate loads the stored user JSON before
 * setViews, because setViews pre-fills the form from it. checkDoneButton is rerun after every
 * change to a required field, so Save is enabled only when all three required values are present.
 * The photo upload and the submit both show the shared progress overlay, and each path they can
 * end on hides it again. The screen stays open behind truck selection and closes itself when a
 * ProfileCreatedEvent arrives.
 */
package com.cydaren.app.ui.profileCreation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.ProfileCreatedEvent;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.directory.profile.edit.fragments.basic.PhoneSecurityBottomSheet;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityProfileCreateBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class BasicDetailsActivity extends ImageCaptureActivity {

    private ActivityProfileCreateBinding mBinding;

    private User user;
    String uploadPath;
    private String avatarUrl;
    private PlaceDTO currentLocation;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The city picker returns a PlaceDTO in the "result" extra; a
     * cancelled pick or missing data leaves the current location unchanged.
     */
    private final ActivityResultLauncher<Intent> pickCurrentLocation = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                    currentLocation = (PlaceDTO) result.getData().getSerializableExtra("result");
                    mBinding.etCity.setText(currentLocation.getCity());
                    // Clears any error shown on the city field before the Save state is rechecked.
                    mBinding.etCity.setErrorEnabled(false);
                    checkDoneButton();
                }
            });

    private void setViews() {
        setToolbarTitle(mBinding.customToolBar, R.string.create_profile_fab_directory);
        ViewUtils.setRoundedBg(Color.WHITE, 12, mBinding.layoutPhoto);
        ViewUtils.setRoundedBg(Color.WHITE, 12, mBinding.layoutBasicDetails);

        // Shows a bottom sheet explaining phone security; it changes no form state.
        mBinding.ivInfo.setOnClickListener(v -> {
            PhoneSecurityBottomSheet bottomSheet = new PhoneSecurityBottomSheet();
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        });

        mBinding.etCity.setOnClickListener(view -> {
            Intent i = new Intent(view.getContext(), ActivityCitySelection.class);
            i.putExtra("titleStringRes", R.string.create_profile_fab_directory);
            pickCurrentLocation.launch(i);
        });
        mBinding.etCompanyName.setOnTextChangeInterface(s -> {
            checkDoneButton();
        });
        mBinding.etName.setOnTextChangeInterface(s -> {
            checkDoneButton();
        });
        mBinding.btnSave.setOnClickListener(view -> submit());
        mBinding.layoutAvatar.setOnClickListener(this::uploadPOD);

        // The progress overlay is hidden here only when a stored user exists; otherwise it keeps
        // the visibility the layout gives it.
        if (user != null) {
            if (user.getSourceLocation() != null) {
                currentLocation = user.getSourceLocation();
                mBinding.etCity.setText(currentLocation.getCity());
            }
            if (StringUtils.isValidString(user.getName())) {
                mBinding.etName.setText(user.getName());
            }
            if (StringUtils.isValidString(user.getCompanyName())) {
                mBinding.etCompanyName.setText(user.getCompanyName());
            }
            // Keeping the stored link means submit resends the existing photo even if no new one
            // is uploaded; a null or empty URL makes setAvatar show the add-photo prompt.
            avatarUrl = user.getImageUrl();
            setAvatar(user.getImageUrl());
            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
        }
        // Run last so the button reflects the pre-filled values, e.g. a stored user with name and
        // company but no source location leaves Save disabled.
        checkDoneButton();
    }

    /**
     * Photo and call availability are optional; only the chosen city, the name and the company
     * name decide whether Save is enabled.
     */
    private void checkDoneButton() {
        boolean visible = true;
        if (currentLocation == null) {
            visible = false;
        }
        if (StringUtils.isNullOrEmpty(mBinding.etName.getText())) {
            visible = false;
        }
        if (StringUtils.isNullOrEmpty(mBinding.etCompanyName.getText())) {
            visible = false;
        }
        mBinding.btnSave.setEnabled(visible);
    }

    private void setAvatar(String url) {
        if (StringUtils.isValidString(url)) {
            // Converts 80dp to pixels for the image size, e.g. at a display density of 2.0 this is
            // 160 px; the int cast drops any fraction.
            ImageUtils.setImage(url, mBinding.ivProfilePhoto, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
            mBinding.btnProfilePhotoEdit.setVisibility(View.VISIBLE);
            mBinding.tvPhotoLabel.setText(R.string.profile_photo_uploaded_profile_creation);
            mBinding.tvPhotoLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_profile_photo_uploaded, 0, 0, 0);
        } else {
            mBinding.ivProfilePhoto.setImageResource(R.drawable.ic_add_photo);
            mBinding.btnProfilePhotoEdit.setVisibility(View.GONE);
            mBinding.tvPhotoLabel.setText(R.string.upload_photo_prompt_profile_creation);
            mBinding.tvPhotoLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * The map keys are the server field names. The overlay shown here is hidden on every failure
     * path and after navigation on success.
     */
    private void submit() {
        mBinding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceLocation", currentLocation);
        map.put("name", mBinding.etName.getText());
        map.put("companyName", mBinding.etCompanyName.getText());
        map.put("availableForCalls", mBinding.cbCallAvailability.isChecked());
        // s3ProfileLink is added only for a non-empty avatar link, so with no photo the key is
        // absent rather than sent empty.
        if (StringUtils.isValidString(avatarUrl)) {
            map.put("s3ProfileLink", avatarUrl);
        }
        // The request is enqueued from the executor thread, so each callback hides the overlay
        // through runOnUiThread.
        appExecutor.execute(() -> {
            FullTruckload app = ((FullTruckload) getApplication());
            app.getAPIService().update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse getLoginResponse) {
                    // An HTTP 200 can still carry a non-200 status code in the body. That case
                    // shows the server message and hides the progress overlay.
                    if (getLoginResponse.getStatus().getCode() == 200) {
                        User user = getLoginResponse.getResponse().getUser();
                        // goToTruckSelection is passed as the step to run once the returned user
                        // has been saved locally.
                        Utils.saveUserDetails(user, mSharedPrefUtils, BasicDetailsActivity.this, this::goToTruckSelection);
                    } else {
                        BaseUtitlity.showToast(BasicDetailsActivity.this, getLoginResponse.getStatus().getMessage());
                        runOnUiThread(() -> {
                            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                        });
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    runOnUiThread(() -> {
                        mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                    });
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // A 200 with no body resets isOnProcess and hides the overlay so the user can
                    // submit again.
                    isOnProcess = false;
                    runOnUiThread(() -> {
                        mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                    });
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String errorMessage) {
                    super.onSuccessStatusNon200(statusCode, errorMessage);
                    isOnProcess = false;
                    runOnUiThread(() -> {
                        mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                    });

                }

                // Runs once the updated user has been saved locally
                public String goToTruckSelection() {
                    // This activity is not finished here; RouteSelectionActivity later posts
                    // ProfileCreatedEvent, and onMessageEvent then closes this screen.
                    startActivity(new Intent(BasicDetailsActivity.this, TruckSelectionActivity.class));
                    runOnUiThread(() -> {
                        mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                    });
                    return null;
                }
            });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables ImageCaptureActivity's isCrop option before any photo can be picked.
        isCrop = true;
        mBinding = ActivityProfileCreateBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // An empty or blank stored value skips parsing, leaving user null and the form blank.
        String temp = SharedPrefUtils.getInstance(this).getValue("USER_OBJECT", "");

        if (temp != null && temp.trim().length() > 0) {
            user = GsonUtility.getInstance().fromJson(temp,
                    new TypeToken<User>() {
                    }.getType());
        }
        setViews();
        // Registration is what lets onMessageEvent receive ProfileCreatedEvent and close this
        // screen.
        registerEventBus();
    }

    @Subscribe
    public void onMessageEvent(ProfileCreatedEvent event) {
        finish();
    }

    public void uploadPOD(View view) {
        // uploadImage is passed as the handler for the picked image.
        openAddImageLayout(this::uploadImage, view);
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    private void uploadImage(Attachment invoice) {
        if (invoice != null) {
            // A millisecond timestamp file name gives each upload its own key, e.g.
            // 1700000000000.jpg, before the prefix is added.
            uploadPath = System.currentTimeMillis() + ".jpg";
            mBinding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
            // Upload key: Production/<user id>/<timestamp>.jpg
            uploadPath = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + uploadPath;
            new SingeImageUploader(this, invoice.getFile().getPath(), uploadPath, (result, link) -> {
                // Results are posted to mainHandler so the view changes run on the main thread. On
                // success the new link replaces avatarUrl, so the next submit sends it; on failure
                // the second value is shown as the error text.
                mainHandler.post(() -> {
                    mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                    if (result) {
                        avatarUrl = link;
                        setAvatar(link);
                    } else {
                        BaseUtitlity.showToast(this, link);
                    }
                });
            }).startSync();
        }
    }
}
