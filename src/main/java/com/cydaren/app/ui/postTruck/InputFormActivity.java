/*
 * Collects the details of a truck to advertise and shares them as an image plus a text message.
 * Truck type, capacity and body length arrive through setTruckDetails, routes through the route
 * selection fragment, and the current city through the city selection activity. Each update
 * refreshes the on-screen preview and the share message and re-checks whether sharing is allowed.
 * Picker data and the message template come from Controller's LiveData. A share waits a second,
 * captures the preview layout as a bitmap, checks storage permission, hands image and text to
 * ImageShare, and then reports the share to the server.
 */
package com.cydaren.app.ui.postTruck;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.datamodels.GenericOption;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.postTruck.fragments.FragmentRouteSelection;
import com.cydaren.app.ui.postTruck.fragments.TruckDetailsBottomSheet;
import com.cydaren.app.ui.postTruck.models.TrackPostTruckRequestDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityInputFormPostTruckBinding;

import java.util.ArrayList;
import java.util.HashSet;

public class InputFormActivity extends BaseActivity {
    /**
     * Request code that links the storage permission prompt to onRequestPermissionsResult.
     */
    public static final int STORAGE_PERMISSION_REQ = 943;
    private ActivityInputFormPostTruckBinding mBinding;
    private Controller mController;
    /**
     * Zero in capacity or bodyLength means not entered yet; capacity is required for sharing,
     * while body length is optional.
     */
    private float capacity;
    private float bodyLength;
    private VehicleTypeModel truckType;
    /**
     * Display texts of the chosen routes; null and empty both mean none are chosen.
     */
    private HashSet<String> selectedRoutes;
    private PlaceDTO location;
    private Bitmap bitmap;
    private String waTemplate;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. On an OK result with data, the chosen city fills both the form field and
     * the preview, then the button state and the message are refreshed.
     */
    private final ActivityResultLauncher<Intent> pickTruckLocation = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    location = (PlaceDTO) result.getData().getSerializableExtra("result");
                    Utils.trackEvent(this, "Post Truck - Current Location selected", null);
                    mBinding.etLocation.setText(location.getCity());
                    mBinding.tvTruckLocation.setText(" " + location.getCity());
                    mBinding.etLocation.setErrorEnabled(false);
                    setButtonBackground();
                    setShareMessage();
                }
            }

    });

    private void setViews() {
        setToolbarTitle(mBinding.layoutAppBar, R.string.page_title_post_truck);
        ViewUtils.setCircleBg(Color.WHITE, mBinding.imageView20);
        ViewUtils.setCircleBg(Color.WHITE, mBinding.imageView21);
        ViewUtils.setCircleBg(Color.WHITE, mBinding.ivTruckType);
        setButtonBackground();
        mBinding.etDetails.setOnClickListener(v -> {
            // The bottom sheet needs the vehicle type list, so taps are ignored until Controller
            // has loaded it.
            if(mController.getTruckTypesLiveData().getValue() == null) {
                return;
            }
            TruckDetailsBottomSheet truckDetailsBottomSheet = new TruckDetailsBottomSheet();
            truckDetailsBottomSheet.setTruckTypes(mController.getTruckTypesLiveData().getValue());
            truckDetailsBottomSheet.setTruckType(truckType);
            // Unset values are passed as the text 0.0, which is what String.valueOf gives for a
            // zero float.
            truckDetailsBottomSheet.setCapacity(String.valueOf(capacity));
            truckDetailsBottomSheet.setBodyLength(String.valueOf(bodyLength));
            truckDetailsBottomSheet.show(getSupportFragmentManager(), truckDetailsBottomSheet.getTag());
            Utils.trackEvent(this, "Post Truck - Truck Details form page", null);
        });

        mBinding.etRoutes.setOnClickListener(v -> {
            if (mController.getRouteListLiveData().getValue() != null && !mController.getRouteListLiveData().getValue().isEmpty()) {
                // These are the same option objects held by the LiveData, so their selected flags
                // persist between openings. Each opening resets the flags from selectedRoutes by
                // display text, so the sheet matches the current selection.
                ArrayList<GenericOption> routes = mController.getRouteListLiveData().getValue();
                if (selectedRoutes != null && !selectedRoutes.isEmpty()) {
                    for (GenericOption route : routes) {
                        route.setSelected(selectedRoutes.contains(route.getOptionDisplayText()));
                    }
                } else {
                    for (GenericOption route : routes) {
                        route.setSelected(false);
                    }
                }
                // The callback fires on each toggle and rebuilds the selection from every option
                // flagged as selected.
                FragmentRouteSelection fragmentRouteSelection = new FragmentRouteSelection(routes, (pos, view) -> setTruckRoutes(CollectionUtils.filter(routes, GenericOption::isSelected)), getString(R.string.route_selection_form_title_post_truck));
                fragmentRouteSelection.show(getSupportFragmentManager(), fragmentRouteSelection.getTag());
                Utils.trackEvent(this, "Post Truck - Truck Routes selection page", null);
            }
        });
        mBinding.etLocation.setOnClickListener(v -> {
            Utils.trackEvent(this, "Post Truck - Current Location page", null);
            Intent selectionIntent = new Intent(v.getContext(),
                    ActivityCitySelection.class);
            // The city picker receives this screen's title as a string resource id.
            selectionIntent.putExtra("titleStringRes", R.string.page_title_post_truck);
            pickTruckLocation.launch(selectionIntent);
        });
    }

    private void displayValidationMessages() {
        // Each missing input gets its own error; for example, with only a location set, both the
        // details field and the routes field show errors.
        if (capacity == 0 || truckType == null) {
            mBinding.etDetails.setError(R.string.validation_truck_details_post_truck);
        }
        if (selectedRoutes == null || selectedRoutes.isEmpty()) {
            mBinding.etRoutes.setError(R.string.validation_routes_post_truck);
        }
        if (location == null) {
            mBinding.etLocation.setError(R.string.validation_truck_location_post_truck);
        }
    }

    private void setButtonBackground() {
        // The button stays clickable in both states and only its listener changes: it shares when
        // every required input is present, and otherwise marks the missing fields.
        if (capacity > 0 && truckType != null && selectedRoutes != null && !selectedRoutes.isEmpty() && location != null) {
            mBinding.btnShare.setBackgroundColor(ContextCompat.getColor(this, is.leap.android.aui.R.color.colorPrimary));
            mBinding.btnShare.setTextColor(Color.WHITE);
            mBinding.btnShare.setOnClickListener(v -> initiateShare());
        } else {
            mBinding.btnShare.setBackgroundColor(Color.parseColor("#e5e5e5"));
            mBinding.btnShare.setTextColor(Color.parseColor("#858991"));
            mBinding.btnShare.setOnClickListener(v -> displayValidationMessages());
        }
    }

    private void initiateShare() {
        // Sharing needs the template from config, so the tap does nothing until that has loaded.
        if (mController.getShareTemplateLiveData().getValue() == null) {
            return;
        }
        share(mBinding.layoutSharePreview);
        // Sets the flag that EntryPointActivity reads, so later visits skip the sample screen.
        mSharedPrefUtils.saveValue("postTruckSampleShown", true);
    }

    private void share(View view) {
        // The screenshot of the preview is taken one second later on the main handler, followed by
        // the permission check.
        mainHandler.postDelayed(() -> {
            bitmap = Utils.getScreenShot(view);
            checkPermissions();
        }, 1000);
    }

    private void checkPermissions() {
        // If permission is already granted, the image is shared now; otherwise sharing resumes in
        // onRequestPermissionsResult when a result arrives with STORAGE_PERMISSION_REQ.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, STORAGE_PERMISSION_REQ)) {
            imageShare();
        }
    }

    private void imageShare() {
        // The message passed in is waTemplate with each <br> turned into a newline. The callback
        // runs after sharing and acts only while the activity is on screen: it drops the bitmap
        // and reports the shared details through Controller.
        new ImageShare(mContextActivity, null, message -> {
            if (isOnScreen) {
                bitmap = null;
                try {
                    TrackPostTruckRequestDTO trackPostTruckRequestDTO = new TrackPostTruckRequestDTO();
                    trackPostTruckRequestDTO.setRoutes(new ArrayList<>(selectedRoutes));
                    trackPostTruckRequestDTO.setTonnage(capacity);
                    trackPostTruckRequestDTO.setTruckLocation(location.getCity());
                    trackPostTruckRequestDTO.setTruckType(truckType.getValue());
                    // Body length is sent only when one was entered.
                    if (bodyLength > 0) {
                        trackPostTruckRequestDTO.setBodyLength(bodyLength);
                    }
                    mController.trackShare(trackPostTruckRequestDTO);
                    Utils.trackEvent(this, "Post Truck - Share", null);
                } catch (Exception e) {

                }
            }
        }, waTemplate.replaceAll("<br>", "\n"), bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInputFormPostTruckBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Creating Controller starts its loads at once; observers are attached after the views are
        // set up, so their callbacks can write into the bound views.
        mController = new Controller(this);
        setViews();
        setObservers();
    }

    private void setObservers() {
        // Shows the progress overlay while Controller reports loading.
        mController.isLoading().observe(this, loading -> ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), loading));
        mController.getShareTemplateLiveData().observe(this, template -> {
            waTemplate = template;
            setShareMessage();
        });
        mController.getUserLiveData().observe(this, this::setUser);
    }

    private void setShareMessage() {
        // Always starts from the raw template rather than waTemplate, so the placeholders are
        // still present on every refresh and values entered earlier are replaced.
        String template = mController.getShareTemplateLiveData().getValue();
        if (template == null) return;
        waTemplate = template.replace("@truck_capacity", getCapacity())
                .replace("@truck_type", getTruckTypeForMessage())
                .replace("@current_truck_location", getLocationForMessage())
                .replace("@company_name", mSharedPrefUtils.getValue("COMPANY_NAME", "--------"))
                .replace("@contact_number", getMobileString());
        SpannableString ss = new SpannableString(HtmlCompat.fromHtml(waTemplate.replace("tel://", ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The offset is found in the rendered text, so markup before the number does not shift it.
        // The span covers 11 characters,
        // about the length of a formatted mobile number, and is skipped if that runs past the end.
        int p = HtmlCompat.fromHtml(waTemplate, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().indexOf("tel://");
        if (p >= 0 && p + 11 <= ss.length()) {
            ss.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_Phone_WhatsApp), p, p + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvMessage.setText(ss);
        // The shared text drops the marker as well, so recipients see only the number.
        waTemplate = waTemplate.replace("tel://", "");
    }

    private String getCapacity() {
        // Zero means not entered, so the message shows dashes instead of 0 Tonnes.
        if (capacity == 0) return "--------";
        return StringUtils.format(capacity) + " " + "Tonnes";
    }

    private String getLocationForMessage() {
        if (location == null) return "--------";
        return location.getCity();
    }

    private String getTruckTypeForMessage() {
        if (truckType == null) return "--------";
        return truckType.getDisplay();
    }

    private String getMobileString() {
        String phoneNumber = mSharedPrefUtils.getValue("CONTACT_NUMBER", "");
        if (StringUtils.isNullOrEmpty(phoneNumber)) return "--------";
        return "tel://" + Utils.getMobileNumber(phoneNumber);
    }

    private void setUser(User user) {
        // Fills the preview header from the profile; the city line is hidden when the user has no
        // valid city name.
        mBinding.tvCompanyName.setText(user.getCompanyName());
        if(StringUtils.isValidString(user.getCity_name())) {
            mBinding.tvLocation.setVisibility(View.VISIBLE);
            mBinding.tvLocation.setText(user.getCity_name());
        } else{
            mBinding.tvLocation.setVisibility(View.GONE);
        }
        setContact(Utils.getMobileNumber(user.getPhoneNumber()));
        // The avatar size is 40 dp converted to pixels for the current screen density.
        ImageUtils.setCircleImage(user.getImageUrl(), mBinding.imageView20, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
    }

    private void setContact(String phoneNumber) {
        SpannableString ss = new SpannableString("Contact : " + phoneNumber);
        // Offset 10 is the length of "Contact : ", so only the number takes the contact style.
        ss.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_ContactNumber_PostTruck), 10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvContact.setText(ss);
    }

    public void setTruckDetails(VehicleTypeModel truckType, float capacity, float bodyLength) {
        // Stores the chosen details, clears the field error, and refreshes the button, the preview
        // card and the message; routes and location are left unchanged.
        this.truckType = truckType;
        this.capacity = capacity;
        this.bodyLength = bodyLength;
        mBinding.etDetails.setErrorEnabled(false);
        setButtonBackground();
        setTruckDetailsText();
        setShareMessage();
        Utils.trackEvent(this, "Post Truck - Truck Details selected", null);
    }

    private void setTruckDetailsText() {
        StringBuilder builder = new StringBuilder();
        // Builds text such as Open • 10 <tonne unit> • 20 <ft unit>; the body length part appears
        // only when the length is positive.
        builder.append(truckType.getDisplay()).append(" ");
        builder.append(HtmlCompat.fromHtml("&bull; ", HtmlCompat.FROM_HTML_MODE_COMPACT));
        builder.append(StringUtils.format(capacity) + " " + getString(R.string.tonne_unit_post_truck));
        if (bodyLength > 0) {
            builder.append(" ");
            builder.append(HtmlCompat.fromHtml("&bull; ", HtmlCompat.FROM_HTML_MODE_COMPACT));
            builder.append(StringUtils.format(bodyLength) + " " + getString(R.string.ft_unit_post_truck));
        }
        mBinding.etDetails.setText(builder.toString());
        ImageUtils.setImage(this, truckType.getIcon_url(), mBinding.ivTruckType, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        // The preview card repeats capacity and type, and shows -- when there is no body length.
        mBinding.tvTruckTypeCapacity.setText(StringUtils.format(capacity) + " " + getString(R.string.tonne_unit_post_truck) + " " + truckType.getDisplay());
        if (bodyLength > 0) {
            mBinding.tvBodyLength.setText(StringUtils.format(bodyLength) + " " + getString(R.string.ft_unit_post_truck));
        } else{
            mBinding.tvBodyLength.setText("--");
        }
    }

    private void setTruckRoutes(ArrayList<GenericOption> selectedRoutes) {
        if (selectedRoutes.isEmpty()) {
            // Stored as null when nothing is selected, which matches the checks that treat null
            // and empty as the same.
            this.selectedRoutes = null;
            mBinding.tvRoutes.setText("--");
            mBinding.etRoutes.setText("");
        } else {
            // A HashSet keeps each display text once, so the joined preview list follows hash
            // order rather than option order; the field label shows the count, for example 3.
            this.selectedRoutes = new HashSet<>(CollectionUtils.map(selectedRoutes, GenericOption::getOptionDisplayText));
            mBinding.tvRoutes.setText(StringUtils.join(", ", this.selectedRoutes));
            mBinding.etRoutes.setText(getString(R.string.route_selected_label, this.selectedRoutes.size()));
        }
        mBinding.etRoutes.setErrorEnabled(false);
        setButtonBackground();
        Utils.trackEvent(this, "Post Truck - Truck Routes selected", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQ:
                // Only the first result is checked; an empty or denied result ends the share
                // without showing anything.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                imageShare();
                break;
            default:
                // Any other request code is passed on to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
