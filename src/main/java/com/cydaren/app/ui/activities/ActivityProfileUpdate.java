/*
 * Loads the stored user into an edit form, keeps working copies of the photo URL, city and state
 * in fields, and sends everything to update_user on Save. Photo picks come back through
 * selectedImage and are uploaded at once with SingeImageUploader; only the resulting URL is kept
 * until Save sends it. City comes from ActivityCitySelection, which may also set the state, and
 * state from ActivityStateSelection. A 15-character GST entry fills company details from gst_info.
 * The card preview mirrors the typed name and company, and after ActivityBusinessCard saves, the
 * form reloads the stored user.
 */
package com.cydaren.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GSTResponse;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;
import com.cydaren.app.ui.activities.profile.ActivityBusinessCard;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Edit the business profile: photo, name, company, GST (a 15-character number fills the company
 * details from the GST lookup), PAN, address, city, state and pincode; save stores them on the user
 * (update_user) and returns RESULT_OK. The business card preview opens ActivityBusinessCard.
 */
public class ActivityProfileUpdate extends ImageCaptureActivity {

    /**
     * Request code for the state picker, which still uses startActivityForResult; onActivityResult
     * matches on it.
     */
    static final int STATE_REQUEST = 987;

    ImageView headerLogo;
    TextView messageTitle;
    Toolbar toolbar;
    ImageView profileIv;
    RelativeLayout imageEdit;
    CustomEditTextNew nameEt;
    CustomEditTextNew companyEt;
    NestedScrollView topLayout;
    MaterialButton btnGetStarted;
    ImageView businessProfileIv;
    TextView businessProfileTv;
    TextView busineesCompanyTv;
    TextView busineesNameTv;
    TextView busineesMobileTv;
    RelativeLayout shareLayout;
    LinearLayout busineesCardLayout;
    TextView tellAboutTv;
    CustomDropDownNew cityEt;
    LinearLayout customFieldsLayout;
    ImageView headerLogoCircle;
    TextView messageSubTitle;
    TextView messageTitleCount;
    TextView messageLeftTitle;
    CustomEditTextNew gstNumberEt;
    ProgressBar gstProgressBar;
    LinearLayout gstLayou;
    CustomEditTextNew panEt;
    CustomEditTextNew companyAddressEt1;
    CustomEditTextNew companyAddressEt2;
    CustomDropDownNew stateEt;
    CustomEditTextNew pincodeEt;

    /**
     * Set in viewInitialized to the stored user or an empty one, so it is never null afterwards;
     * the preview reads the phone number from it.
     */
    User user;
    /**
     * Working values sent on Save; city and state stay null when the user has none and nothing is
     * picked, and are then left out of the request.
     */
    String imageUrl;
    String city;
    String state;

    /** The card saves name, company, city and photo on the user; once it has, the form reads them as saved (its Save sends them). */
    private final ActivityResultLauncher<Intent> openCard = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The card returns no data, so the form reads back the user the card stored; a cancelled
        // card changes nothing.
        User saved = GsonUtility.fromStrToObj(mSharedPrefUtils.getValue("USER_OBJECT", ""), User.class);
        if (result.getResultCode() == Activity.RESULT_OK && saved != null) {
            user = saved;
            imageUrl = saved.getImageUrl();
            city = saved.getCity_name();
            nameEt.setText(saved.getName());
            companyEt.setText(saved.getCompanyName());
            cityEt.setText(city);
            setPhoto();
            setCardPreview();
            // the profile that opened this form reads the saved user too, also when the form is left unsaved
            setResult(RESULT_OK);
        }
    });

    /**
     * PlaceDTO comes back in the "result" extra. The state is replaced only when the place carries
     * one, so a city without a state keeps the state already chosen.
     */
    private final ActivityResultLauncher<Intent> pickCity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            PlaceDTO place = (PlaceDTO) result.getData().getSerializableExtra("result");
            if (place != null) {
                city = place.getCity();
                cityEt.setText(city);
                if (StringUtils.isValidString(place.getState())) {
                    state = place.getState();
                    stateEt.setText(state);
                }
            }
        }
    });

    @Override
    protected int contentViewId() {
        return R.layout.activity_profile_update;
    }

    @Override
    protected void viewInitialized() {
        pageName = "profile_update";
        // Sets the inherited crop flag before any image can be picked.
        isCrop = true;
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);
        messageTitle.setText(R.string.edit_profile);
        // Hides the custom fields block, and hides the spinner until a GST lookup or an upload
        // shows it.
        customFieldsLayout.setVisibility(View.GONE);
        gstProgressBar.setVisibility(View.GONE);

        String userString = mSharedPrefUtils.getValue("USER_OBJECT", "");
        // With no stored user, an empty User gives the getters below and setCardPreview an object
        // to read.
        user = StringUtils.isValidString(userString) ? GsonUtility.fromStrToObj(userString, User.class) : new User();
        imageUrl = user.getImageUrl();
        city = user.getCity_name();
        state = user.getState_name();
        nameEt.setText(user.getName());
        companyEt.setText(user.getCompanyName());
        gstNumberEt.setText(user.getGst_number());
        panEt.setText(user.getPan_number());
        companyAddressEt1.setText(user.getAddress_line_1());
        companyAddressEt2.setText(user.getAddress_line_2());
        pincodeEt.setText(user.getPincode());
        cityEt.setText(city);
        stateEt.setText(state);
        setPhoto();
        setCardPreview();

        // Both the photo and its edit badge open the inherited image picker; the chosen file
        // arrives in selectedImage.
        profileIv.setOnClickListener(v -> openAddImageLayout(null, v));
        imageEdit.setOnClickListener(v -> openAddImageLayout(null, v));
        cityEt.setOnClickListener(v -> pickCity.launch(new Intent(this, ActivityCitySelection.class)));
        stateEt.setOnClickListener(v -> startActivityForResult(new Intent(this, ActivityStateSelection.class), STATE_REQUEST));
        gstNumberEt.setOnTextChangeInterface(s -> {
            // Fires whenever the trimmed text is exactly 15 characters, so typing the 15th
            // character looks the number up while a 14- or 16-character value does not; each new
            // 15-character value triggers another lookup.
            if (s.trim().length() == 15) {
                getGstDetails(s.trim());
            }
        });
        // The preview follows the name and company as they are typed.
        nameEt.setOnTextChangeInterface(s -> setCardPreview());
        companyEt.setOnTextChangeInterface(s -> setCardPreview());
        busineesCardLayout.setOnClickListener(v -> openBusinessCard());
        shareLayout.setOnClickListener(v -> openBusinessCard());
        btnGetStarted.setOnClickListener(v -> save());
    }

    private void openBusinessCard() {
        Utils.trackEvent(this, "Business Card clicked", null);
        // the card reads what the form shows (typed, not yet saved)
        openCard.launch(new Intent(this, ActivityBusinessCard.class).putExtra("name", nameEt.getText())
                .putExtra("companyName", companyEt.getText()).putExtra("city", city).putExtra("imageUrl", imageUrl));
    }

    private void setPhoto() {
        if (StringUtils.isValidString(imageUrl)) {
            ImageUtils.setImage(this, imageUrl, profileIv, 100);
            ImageUtils.setImage(this, imageUrl, businessProfileIv, 100);
        } else {
            profileIv.setImageResource(R.drawable.transport_book_logo_empty);
        }
    }

    private void setCardPreview() {
        busineesNameTv.setText(nameEt.getText());
        busineesCompanyTv.setText(companyEt.getText());
        // The mobile number is not editable here, so it comes from the loaded user.
        busineesMobileTv.setText(user.getPhoneNumber());
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        if (attachment == null || attachment.getFile() == null) {
            return;
        }
        // The millisecond timestamp gives each upload its own name in the user's folder, in the
        // form Production/USERID/millis.jpg.
        String uploadPath = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + System.currentTimeMillis() + ".jpg";
        // The GST spinner also serves as the upload indicator.
        gstProgressBar.setVisibility(View.VISIBLE);
        // The result is posted to mainHandler before any view is touched. The uploaded URL is only
        // kept in imageUrl and reaches the user when Save sends it.
        new SingeImageUploader(this, attachment.getFile().getPath(), uploadPath, (result, link) -> mainHandler.post(() -> {
            gstProgressBar.setVisibility(View.GONE);
            if (result) {
                imageUrl = link;
                setPhoto();
            } else {
                // On failure, the second argument carries the message that is shown.
                BaseUtitlity.showToast(mContextActivity, link);
            }
        })).startSync();
    }

    private void getGstDetails(String gstNumber) {
        gstProgressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).gst_info(gstNumber).enqueue(new RetroCustumCallBack<GSTResponse>(this, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GSTResponse response) {
                if (!isOnScreen) {
                    return;
                }
                gstProgressBar.setVisibility(View.GONE);
                // Both 200 and 202 count as a found number.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    // the lookup fills what it found and keeps what the user typed where it found nothing
                    fill(companyEt, response.getResponse().getName());
                    fill(companyAddressEt1, response.getResponse().getAddress_line_1());
                    fill(companyAddressEt2, response.getResponse().getAddress_line_2());
                    fill(pincodeEt, response.getResponse().getPincode());
                    fill(panEt, response.getResponse().getPan_number());
                    // Like the fields above, the state changes only when the lookup returns one;
                    // the city is not touched.
                    if (StringUtils.isValidString(response.getResponse().getState())) {
                        state = response.getResponse().getState();
                        stateEt.setText(state);
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                gstProgressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                gstProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GSTResponse> call, Throwable t) {
                super.onFailure(call, t);
                gstProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Skips values that StringUtils.isValidString rejects and leaves the field as it was.
     */
    private static void fill(CustomEditTextNew field, String value) {
        if (StringUtils.isValidString(value)) {
            field.setText(value);
        }
    }

    private void save() {
        // Checks run in the order name, company, PAN; the first failure marks its field and stops
        // the save.
        if (!StringUtils.isValidString(nameEt.getText())) {
            nameEt.setError(R.string.enter_name);
            return;
        }
        if (!StringUtils.isValidString(companyEt.getText())) {
            companyEt.setError(R.string.please_enter_company_name);
            return;
        }
        String panRegex = mSharedPrefUtils.getValue("panRegex", ""); // as the e-LR's company details check it
        // PAN is checked only when both a PAN and a stored panRegex are present. String.matches
        // needs the whole trimmed value to match, so a partial match fails.
        if (StringUtils.isValidString(panEt.getText()) && StringUtils.isValidString(panRegex) && !panEt.getText().trim().matches(panRegex)) {
            panEt.setError(R.string.please_enter_valid_pan_id);
            return;
        }
        // Placed after validation, so field errors still show while a save is pending; repeated
        // taps then send nothing.
        if (isOnProcess) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSharedPrefUtils.getValue("USERID", ""));
        // Text fields are sent trimmed, and they are sent even when empty.
        map.put("name", nameEt.getText().trim());
        map.put("companyName", companyEt.getText().trim());
        map.put("gst_number", gstNumberEt.getText().trim());
        map.put("pan_number", panEt.getText().trim());
        map.put("address_line_1", companyAddressEt1.getText().trim());
        map.put("address_line_2", companyAddressEt2.getText().trim());
        map.put("pincode", pincodeEt.getText().trim());
        // City, state and photo are added only when set, so an unknown value is left out rather
        // than sent.
        if (city != null) {
            map.put("city_name", city);
        }
        if (state != null) {
            map.put("state_name", state);
        }
        if (StringUtils.isValidString(imageUrl)) {
            map.put("s3ProfileLink", imageUrl);
        }
        isOnProcess = true;
        RetrofitWebConnector.getConnector(mSharedPrefUtils).update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLoginResponse response) {
                isOnProcess = false;
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        && response.getResponse() != null && response.getResponse().getUser() != null) {
                    Utils.trackEvent(mContextActivity, "Profile Updated", null);
                    // Closes with RESULT_OK only after the returned user has been stored, so the
                    // caller reads the new details.
                    Utils.saveUserDetails(response.getResponse().getUser(), mSharedPrefUtils, mContextActivity, () -> {
                        setResult(RESULT_OK);
                        finish();
                        return null;
                    });
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                // Each callback here clears isOnProcess, so Save can be tapped again.
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null "state" extra replaces the state.
        if (requestCode == STATE_REQUEST && resultCode == RESULT_OK && data != null && data.getStringExtra("state") != null) {
            state = data.getStringExtra("state");
            stateEt.setText(state);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow arrives as android.R.id.home and acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
