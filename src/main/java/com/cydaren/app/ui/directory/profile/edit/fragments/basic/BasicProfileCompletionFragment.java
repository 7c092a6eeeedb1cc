/*
 * Runs the basic profile step: name and company inputs (shown only in edit mode), a city picker,
 * the stored phone number, an avatar, a role grid and a single-choice experience chip group, while
 * keeping the host activity's Next button in step with form completeness. A Controller made in
 * onCreate holds the state as LiveData. setObservers copies each change into the views, and view
 * listeners post edits back, so a listener is detached whenever code writes a value into its own
 * view. The host must be an EditDirectoryProfileActivity, because parentActivity is called without
 * null checks. When the host submits, getFormRequestBody and validateForm read both the controller
 * and the binding.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.base.CheckableItem;
import com.cydaren.app.ui.directory.profile.edit.EditDirectoryProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.fragments.BaseProfileCompletionFragment;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentBasicProfileCompletionDirectoryBinding;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BasicProfileCompletionFragment extends BaseProfileCompletionFragment {
    /**
     * Argument key. When true, the name and company inputs are shown and the city picker gets the
     * edit title; when false or absent, they are hidden and the picker gets the basic-info title.
     */
    public static final String EDIT_MODE = "editMode";
    private FragmentBasicProfileCompletionDirectoryBinding mBinding;
    private Controller mController;
    private EditDirectoryProfileActivity parentActivity;
    private RoleAdapter mAdapter;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. The callback stores the PlaceDTO from the "result" extra,
     * mirrors its city into both the input and the summary label, and clears any mandatory error
     * that validateForm set. A cancelled pick or missing data keeps the previous location.
     */
    private final ActivityResultLauncher<Intent> pickCurrentLocation = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            mController.currentLocation = (PlaceDTO) result.getData().getSerializableExtra("result");
            mBinding.etCity.setText(mController.currentLocation.getCity());
            mBinding.tvLocation.setText(mController.currentLocation.getCity());
            mBinding.etCity.setErrorEnabled(false);
            parentActivity.setNextEnabled(isFormComplete());

        }
    });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With any other host, parentActivity stays null, and every listener below that calls it
        // would throw.
        if (context instanceof EditDirectoryProfileActivity) {
            parentActivity = (EditDirectoryProfileActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Controller is made once per fragment instance, not per view, so its LiveData and its
        // option fetch outlive view recreation. Its constructor also reads the stored phone number
        // shown below.
        mController = new Controller(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentBasicProfileCompletionDirectoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle counts as non-edit mode.
        if (getArguments() != null && getArguments().getBoolean(EDIT_MODE, false)) {
            mBinding.etName.setVisibility(View.VISIBLE);
            mBinding.etCompanyName.setVisibility(View.VISIBLE);
        } else {
            mBinding.etName.setVisibility(View.GONE);
            mBinding.etCompanyName.setVisibility(View.GONE);
        }
        mBinding.tvPhone.setText(mController.phoneNumber);
        // Each keystroke posts to companyName, whose observer refreshes the summary label, and
        // then rechecks completeness.
        mBinding.etCompanyName.setOnTextChangeInterface(s -> {
            mController.companyName.postValue(s);
            parentActivity.setNextEnabled(isFormComplete());
        });

        mBinding.layoutAvatar.setOnClickListener(v -> parentActivity.uploadPOD(v));

        mBinding.etCity.setOnClickListener(view1 -> {

            Intent intent = new Intent(view1.getContext(), ActivityCitySelection.class);
            // The title resource follows the same edit-mode flag as the field visibility above.
            intent.putExtra("titleStringRes",
                    getArguments().getBoolean(EDIT_MODE, false) ?
                            R.string.edit_profile_label_directory :
                            R.string.basic_info_title_profile_directory);
            pickCurrentLocation.launch(intent);

        });

        mBinding.ivInfo.setOnClickListener(iv -> {
            final PhoneSecurityBottomSheet bottomSheet = new PhoneSecurityBottomSheet();
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        });

        // Any change in the experience chips re-evaluates the Next button.
        mBinding.groupExperience.setOnCheckedChangeListener((chipGroup, i) -> {
            parentActivity.setNextEnabled(isFormComplete());
            if (mBinding.groupExperience.findViewById(mBinding.groupExperience.getCheckedChipId()) != null) {
                JSONObject jsonObject = Utils.getJSONWithProp("chip_selected", ((Chip) mBinding.groupExperience.findViewById(mBinding.groupExperience.getCheckedChipId())).getText());
            }
        });

        // Logs an analytics event with 1 for checked and 0 for unchecked. The isAvailableForCalls
        // observer re-attaches the same listener after its own programmatic write.
        mBinding.cbCallAvailability.setOnCheckedChangeListener((buttonView, isChecked) -> {
            JSONObject jsonObject = Utils.getJSONWithProp("is_available_for_calls_checked", isChecked ? 1 : 0);
            Utils.trackEvent(parentActivity, "Directory - Call Availability Selected", jsonObject);
        });

        setObservers();
        // Sets the initial Next state before any LiveData has delivered; with no roles or location
        // yet, this is false.
        parentActivity.setNextEnabled(isFormComplete());

    }

    /**
     * Builds the submission map. persona is the HashSet of Long role ids, which may be null. name
     * and companyName come from the inputs even when they are hidden, since the observers fill
     * those inputs either way.
     */
    @Override
    public HashMap<String, Object> getFormRequestBody() {
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("availableForCalls", mBinding.cbCallAvailability.isChecked());
        jsonObject.put("sourceLocation", mController.currentLocation);
        jsonObject.put("persona", mController.selectedRolesLiveData.getValue());
        jsonObject.put("name", mBinding.etName.getText());
        jsonObject.put("companyName", mBinding.etCompanyName.getText());
        jsonObject.put("profilePictureUrl", mController.userAvatar.getValue());
        // NO_ID means no chip is checked, so workExperience becomes 0; otherwise it is the checked
        // chip's tag, which holds the option id.
        if (mBinding.groupExperience.getCheckedChipId() != View.NO_ID) {
            jsonObject.put("workExperience", mBinding.groupExperience.findViewById(mBinding.groupExperience.getCheckedChipId()).getTag());
        } else {
            jsonObject.put("workExperience", 0);
        }
        return jsonObject;
    }

    /**
     * Every observer is bound to the view lifecycle, so it detaches when the view is destroyed and
     * receives the latest value again when a new view observes.
     */
    public void setObservers() {

        mController.userAvatar.observe(getViewLifecycleOwner(), userAvatar -> {
            int dimenInDp = 90;
            // Converts 90dp to pixels at the current density; for example, a density of 3.0 gives
            // 270 px.
            int dimenInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenInDp, getResources().getDisplayMetrics());
            ImageUtils.setUserAvatar(userAvatar, mBinding.ivProfilePhoto, dimenInPx);
        });

        mController.companyName.observe(getViewLifecycleOwner(), companyName -> {
            // Passes 30 as the limit to StringUtils.trimLength for the summary label.
            mBinding.tvCompanyName.setText(StringUtils.trimLength(companyName, 30));
            mBinding.tvCompanyName.requestLayout();
            // The profile load sets currentLocation directly, in the same callback that posts
            // companyName. This observer is therefore where the loaded city first reaches the
            // views.
            if (mController.currentLocation != null) {
                mBinding.tvLocation.setText(mController.currentLocation.getCity());
                mBinding.etCity.setText(mController.currentLocation.getCity());

            }
            // Compares first so that a value that came from typing does not rewrite the field.
            // When it does write, it removes the listener so setText does not post back into
            // companyName, then re-attaches the same listener.
            if (!companyName.equals(mBinding.etCompanyName.getText())) {
                mBinding.etCompanyName.setOnTextChangeInterface(null);
                mBinding.etCompanyName.setText(companyName);
                mBinding.etCompanyName.setOnTextChangeInterface(s -> {
                    mController.companyName.postValue(s);
                    parentActivity.setNextEnabled(isFormComplete());
                });
            }

        });


        mController.userName.observe(getViewLifecycleOwner(), userName -> {
            mBinding.tvName.setText(userName);
            // Same guard as for the company name: the field is rewritten only when the value
            // differs, with the listener detached during setText.
            if (!userName.equals(mBinding.etName.getText())) {
                mBinding.etName.setOnTextChangeInterface(null);
                mBinding.etName.setText(userName);
                mBinding.etName.setOnTextChangeInterface(s -> {
                    mController.userName.postValue(s);
                    parentActivity.setNextEnabled(isFormComplete());
                });

            }
        });

        // Creates one choice chip per option and appends it without clearing existing chips. The
        // Controller posts this list once and then drops its sources. Each chip's tag carries the
        // option id that getFormRequestBody reads back.
        mController.experience.observe(getViewLifecycleOwner(), checkableItems -> {
            for (CheckableItem<EntityEnumDTO> item : checkableItems) {
                Chip chip = new Chip(getContext(), null, com.google.android.material.R.style.Widget_MaterialComponents_Chip_Choice);
                chip.setChipBackgroundColorResource(R.color.chip_bg_basic_directory);
                chip.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.chip_font_basic_directory));
                chip.setText(item.getDisplay());
                chip.setTag(item.getId());
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChecked(item.isChecked());
                chip.setCheckedIconVisible(false);
                // An 8dp corner radius, converted to pixels for the current density.
                chip.setChipCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
                mBinding.groupExperience.addView(chip);
                parentActivity.setNextEnabled(isFormComplete());
            }
        });

        // Rebuilds the adapter on each emission. The click handler toggles the tapped role id in
        // selectedRolesLiveData.
        mController.roles.observe(getViewLifecycleOwner(), entityEnumDTOS -> {
            mAdapter = new RoleAdapter(entityEnumDTOS, role -> {
                // Three cases. The id is present, so it is removed. A set exists without the id,
                // so the id is added. No set exists yet, so a new one is made. Only additions are
                // tracked in analytics. The set is changed in place and then reposted so observers
                // run. Example: {3} plus a tap on id "5" gives {3,5}; a tap on "3" then gives {5}.
                if (mController.selectedRolesLiveData.getValue() != null &&
                        mController.selectedRolesLiveData.getValue().contains(Long.parseLong(role.getId()))) {
                    HashSet<Long> currentSelection = mController.selectedRolesLiveData.getValue();
                    currentSelection.remove(Long.parseLong(role.getId()));
                    mController.selectedRolesLiveData.postValue(currentSelection);

                } else if (mController.selectedRolesLiveData.getValue() != null) {
                    HashSet<Long> currentSelection = mController.selectedRolesLiveData.getValue();
                    currentSelection.add(Long.parseLong(role.getId()));
                    mController.selectedRolesLiveData.postValue(currentSelection);
                    JSONObject jsonObject = Utils.getJSONWithProp("persona_selected", role.getKey());
                    Utils.trackEvent(parentActivity, "Directory Persona Selected", jsonObject);

                } else {
                    HashSet<Long> currentSelection = new HashSet<>();
                    currentSelection.add(Long.parseLong(role.getId()));
                    mController.selectedRolesLiveData.postValue(currentSelection);
                    JSONObject jsonObject = Utils.getJSONWithProp("persona_selected", role.getKey());
                    Utils.trackEvent(parentActivity, "Directory Persona Selected", jsonObject);

                }
                parentActivity.setNextEnabled(isFormComplete());
            });
            // Lays out the role list as a two-column grid.
            BaseUtitlity.setGridLayoutManager(mBinding.rvRoles, 2, mAdapter);
            parentActivity.setNextEnabled(isFormComplete());

        });

        // Maps the selected ids back to option keys for the summary label, and waits until the
        // options have loaded so the lookup can work. The result is joined with ", ", in HashSet
        // iteration order.
        mController.selectedRolesLiveData.observe(getViewLifecycleOwner(), selectedRoleIds -> {
            if (mController.rolesResponseLiveData.getValue() == null) return;
            List<String> roles = new ArrayList<>();
            for (Long id : selectedRoleIds) {
                EntityEnumDTO entityEnumDTO = CollectionUtils.find(mController.rolesResponseLiveData.getValue(),
                        value -> value.getId().equals(String.valueOf(id)));
                roles.add(entityEnumDTO.getKey());
            }
            mBinding.tvRoles.setText(String.join(", ", roles));
        });

        mController.isAvailableForCalls.observe(getViewLifecycleOwner(), bool -> {
            // Detaches the listener so that setting the loaded value does not log an analytics
            // event. Before the profile arrives, the value is the Controller's default TRUE.
            mBinding.cbCallAvailability.setOnCheckedChangeListener(null);
            mBinding.cbCallAvailability.setChecked(bool);
            mBinding.cbCallAvailability.setOnCheckedChangeListener((buttonView, isChecked) -> {
                JSONObject jsonObject = Utils.getJSONWithProp("is_available_for_calls_checked", isChecked ? 1 : 0);
                Utils.trackEvent(parentActivity, "Directory - Call Availability Selected", jsonObject);
            });
        });

    }


    /**
     * Called by the host after an upload. The avatar observer redraws the image, and
     * getFormRequestBody sends this URL as profilePictureUrl.
     */
    public void setUserAvatar(String userAvatarUrl) {
        mController.userAvatar.postValue(userAvatarUrl);
    }

    /**
     * Drives the Next button. It needs at least one role, a location, and non-empty company and
     * name inputs, and returns false at the first check that fails.
     */
    private boolean isFormComplete() {
        if (mController.selectedRolesLiveData.getValue() == null || mController.selectedRolesLiveData.getValue().isEmpty()) {
            return false;
        } else if (mController.currentLocation == null) {
            return false;
        } else if (StringUtils.isNullOrEmpty(mBinding.etCompanyName.getText())) {
            return false;
        } else return !StringUtils.isNullOrEmpty(mBinding.etName.getText());
    }

    @Override
    public void saveSelectionState() {

    }

    /**
     * Unlike isFormComplete, this checks only roles and location, and marks each failure in the
     * UI. Both checks always run, so both errors can show at once.
     */
    @Override
    public boolean validateForm() {
        boolean isFormValid = true;
        if (mController.selectedRolesLiveData.getValue() == null || mController.selectedRolesLiveData.getValue().isEmpty()) {
            mBinding.tvWorkMandatoryLabel.setVisibility(View.VISIBLE);
            isFormValid = false;
        }
        if (mController.currentLocation == null) {
            mBinding.etCity.setError(R.string.form_validation_mandatory_label);
            isFormValid = false;
        }
        return isFormValid;
    }

}
