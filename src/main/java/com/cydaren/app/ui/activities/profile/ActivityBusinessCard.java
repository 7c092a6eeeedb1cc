/*
 * Shows a live preview of the user's business card. On save, it stores the edited details and
 * shares a screenshot of the card. setViews takes name, company, city and photo from the intent
 * extras when companyName is present, or from the stored USER_OBJECT otherwise. It then routes
 * every edit, the city picker, photo uploads and the config's card designs to showCard, which
 * redraws the preview from the current state. save sends update_user under the isOnProcess guard;
 * only a successful reply stores the returned user, sets RESULT_OK and shares the image.
 */
package com.cydaren.app.ui.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.adapters.profile.BusinessCardsAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.BusinessCard;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBusinessCardsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * The business card: name, company, city, mobile number and photo on one of the config's card
 * designs. Save stores name, company, city and photo on the user (update_user) and shares the
 * card as an image.
 */
public class ActivityBusinessCard extends ImageCaptureActivity {

    private ActivityBusinessCardsBinding binding;
    /**
     * Starts as the stored user or, when none is stored, a new User; it supplies the phone number
     * and work types to the preview and is replaced by the server's user after a successful save.
     */
    private User user;
    /**
     * Remote photo link: first from the extra or the user, then replaced by each successful
     * upload's link; sent as s3ProfileLink only when non-empty.
     */
    private String imageUrl;
    /**
     * Changed only by the extras, the stored user or pickCity, because the city field has a click
     * listener but no text listener; preview and save both read this value.
     */
    private String city;
    /**
     * Empty until the config arrives, and showCard skips styling while the stored index is not
     * below its size.
     */
    private ArrayList<BusinessCard> cards = new ArrayList<>();

    /**
     * Registered as a field initialiser so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> pickCity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A cancelled pick, missing data or a missing PlaceDTO under "result" leaves city
            // unchanged.
            PlaceDTO place = (PlaceDTO) result.getData().getSerializableExtra("result");
            if (place != null) {
                city = place.getCity();
                binding.cityEt.setText(city);
                showCard();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBusinessCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isCrop = true;
        setViews();
    }

    private void setViews() {
        pageName = "business_card";
        binding.customToolBar.messageTitle.setText("Business Card");
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.progressBar.setVisibility(View.GONE);
        binding.rvCompanyTypes.setVisibility(View.GONE);

        String userString = mSharedPrefUtils.getValue("USER_OBJECT", "");
        user = StringUtils.isValidString(userString) ? GsonUtility.fromStrToObj(userString, User.class) : new User();
        // opened from the edit-profile form, the card reads what the form shows
        boolean form = getIntent().hasExtra("companyName");
        // Once companyName is present, every field is read from the extras, so a missing extra
        // gives null rather than falling back to the stored user's value.
        imageUrl = form ? getIntent().getStringExtra("imageUrl") : user.getImageUrl();
        city = form ? getIntent().getStringExtra("city") : user.getCity_name();
        binding.nameEt.setText(form ? getIntent().getStringExtra("name") : user.getName());
        binding.companyName.setText(form ? getIntent().getStringExtra("companyName") : user.getCompanyName());
        binding.cityEt.setText(city);
        // Typing in name or company redraws the preview at once.
        binding.nameEt.setOnTextChangeInterface(s -> showCard());
        binding.companyName.setOnTextChangeInterface(s -> showCard());
        binding.cityEt.setOnClickListener(v -> pickCity.launch(new Intent(this, ActivityCitySelection.class)));
        // Both photo views open the same picker; the chosen file comes back through selectedImage.
        binding.imageViewEdit.setOnClickListener(v -> openAddImageLayout(null, v));
        binding.imageViewProfilePhoto.setOnClickListener(v -> openAddImageLayout(null, v));
        binding.btnSave.setOnClickListener(v -> save());
        showCard();

        // Views are touched only on the UI thread. A reply after the screen has gone, or a config
        // with no business_card list, leaves the card unstyled.
        SharedPrefUtils.getConfig(this, config -> runOnUiThread(() -> {
            if (!isOnScreen || config == null || config.getBusiness_card() == null) {
                return;
            }
            cards = config.getBusiness_card();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The selection callback ignores pos and only redraws, because showCard reads the
            // chosen index from BUSINESS_CARD_SELECTED_POSTION rather than from this callback.
            binding.recyclerView.setAdapter(new BusinessCardsAdapter(this, cards, (pos, v) -> showCard()));
            showCard();
        }));
    }

    /**
     * Re-reads every source on each call, so any single change can simply call it again. Example:
     * if the stored index is 3 but only 2 cards arrived, the background and text colours keep
     * their previous styling.
     */
    private void showCard() {
        binding.textViewName.setText(binding.nameEt.getText());
        binding.textViewCompany.setText(binding.companyName.getText());
        binding.textViewCity.setText(city);
        binding.textViewMobileNumber.setText(user.getPhoneNumber());
        binding.textViewMyWork.setText(user.getCompanyTypes() != null ? StringUtils.join(", ", user.getCompanyTypes()) : "");
        // An empty link leaves whatever photo is already shown.
        if (StringUtils.isValidString(imageUrl)) {
            ImageUtils.setImage(this, imageUrl, binding.profilePhotoIv, 100);
        }
        int selected = mSharedPrefUtils.getValue("BUSINESS_CARD_SELECTED_POSTION", 0);
        if (selected < cards.size()) {
            BusinessCard card = cards.get(selected);
            ImageUtils.setImage(this, card.getLarge_bg_image(), binding.imageViewCard, 600);
            setColor(binding.textViewName, card.getName_color());
            setColor(binding.textViewCompany, card.getCompany_name_color());
            setColor(binding.textViewCity, card.getCity_color());
            setColor(binding.textViewMobileNumber, card.getPhone_number_color());
            setColor(binding.textViewMyWork, card.getWork_type_color());
        }
    }

    /**
     * A null or empty colour is skipped. A malformed one such as "#12" makes Color.parseColor
     * throw IllegalArgumentException, which is swallowed, so the view keeps its current colour.
     */
    private static void setColor(android.widget.TextView view, String color) {
        try {
            if (StringUtils.isValidString(color)) {
                view.setTextColor(Color.parseColor(color));
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // A cancelled pick or an attachment without a file uploads nothing.
        if (attachment == null || attachment.getFile() == null) {
            return;
        }
        // USERID plus the current time in milliseconds gives each upload its own key, so a new
        // photo never reuses an earlier path.
        String uploadPath = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + System.currentTimeMillis() + ".jpg";
        binding.progressBar.setVisibility(View.VISIBLE);
        // The result is posted to mainHandler before touching views; on failure the second
        // argument is shown as the error text, and on success it is the new link.
        new SingeImageUploader(this, attachment.getFile().getPath(), uploadPath, (result, link) -> mainHandler.post(() -> {
            binding.progressBar.setVisibility(View.GONE);
            if (result) {
                imageUrl = link;
                showCard();
            } else {
                BaseUtitlity.showToast(mContextActivity, link);
            }
        })).startSync();
    }

    private void save() {
        // Name is the only required field; this check comes before the isOnProcess guard, so the
        // error shows even while a save is running.
        if (!StringUtils.isValidString(binding.nameEt.getText())) {
            binding.nameEt.setError(R.string.enter_name);
            return;
        }
        // Blocks repeat taps while update_user is in flight; every callback below resets the flag.
        if (isOnProcess) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSharedPrefUtils.getValue("USERID", ""));
        map.put("name", binding.nameEt.getText().trim());
        map.put("companyName", binding.companyName.getText().trim());
        // When no city was chosen, no city_name key is sent at all.
        if (city != null) {
            map.put("city_name", city);
        }
        if (StringUtils.isValidString(imageUrl)) {
            map.put("s3ProfileLink", imageUrl);
        }
        isOnProcess = true;
        RetrofitWebConnector.getConnector(mSharedPrefUtils).update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLoginResponse response) {
                isOnProcess = false;
                // Codes 200 and 202 both count as success, but only when the reply carries a user;
                // otherwise the server's message is shown and the form stays as typed.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        && response.getResponse() != null && response.getResponse().getUser() != null) {
                    user = response.getResponse().getUser();
                    // The returned user is stored before sharing, so the saved profile matches
                    // what the server accepted.
                    Utils.saveUserDetails(user, mSharedPrefUtils, mContextActivity, null);
                    setResult(RESULT_OK);
                    share();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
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

    /**
     * Screenshots shareImage as currently drawn, so the preview must already show the saved state;
     * the name and company texts go along as the accompanying text.
     */
    private void share() {
        Utils.trackEvent(this, "Business Card Shared", null);
        new ImageShare(this, null, attachment -> {
        }, binding.textViewName.getText() + "\n" + binding.textViewCompany.getText(), Utils.getScreenShot(binding.shareImage));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
