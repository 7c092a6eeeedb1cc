/*
 * Holds the basic profile step's state as LiveData for the fragment. On construction it reads the
 * stored phone number, seeds its fields once from the host activity's loaded profile, and requests
 * persona and work-experience options from the API. Two MediatorLiveData merge the options with
 * the current selections into checkable lists. Each merge runs only once both of its inputs have
 * values, then detaches its sources, so later selection changes do not rebuild the lists.
 * currentLocation and phoneNumber are plain fields that the fragment reads directly.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.basic;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.base.CheckableItem;
import com.cydaren.app.ui.directory.profile.edit.EditDirectoryProfileActivity;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Controller extends BaseController {
    /**
     * Selected role ids. This stays null until the profile loads; if it is still null, the
     * fragment creates a set on the first tap.
     */
    public final MutableLiveData<HashSet<Long>> selectedRolesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> selectedWorkExperience = new MutableLiveData<>();

    public final MutableLiveData<String> userName = new MutableLiveData<>();
    public final MutableLiveData<String> companyName = new MutableLiveData<>();
    public final MutableLiveData<String> userAvatar = new MutableLiveData<>();
    public final MediatorLiveData<List<CheckableItem<EntityEnumDTO>>> roles = new MediatorLiveData<>();
    public final MediatorLiveData<List<CheckableItem<EntityEnumDTO>>> experience = new MediatorLiveData<>();



    public final MutableLiveData<List<EntityEnumDTO>> rolesResponseLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<EntityEnumDTO>> experienceResponseLiveData = new MutableLiveData<>();
    private final SharedPrefUtils mSharedPrefUtils;
    public String phoneNumber;
    private final Context mActivityContext;
    /**
     * Starts as TRUE, so the call-availability checkbox is checked until a loaded profile says
     * otherwise.
     */
    public final MutableLiveData<Boolean> isAvailableForCalls = new MutableLiveData<>(Boolean.TRUE);



    public PlaceDTO currentLocation;

    public Controller(Context context) {
        // The base class receives the application context, while the activity context is kept
        // separately for the network response handler.
        super(context.getApplicationContext());
        mActivityContext = context;
        mSharedPrefUtils = SharedPrefUtils.getInstance(context);
        phoneNumber = mSharedPrefUtils.getValue("CONTACT_NUMBER", "");
        // A value from either source triggers the same merge, and combineRoles itself waits until
        // both sources have a value.
        roles.addSource(rolesResponseLiveData, entityEnumDTOS -> combineRoles());
        roles.addSource(selectedRolesLiveData, longs -> combineRoles());
        experience.addSource(experienceResponseLiveData, entityEnumDTOS -> combineWorkExperiences());
        experience.addSource(selectedWorkExperience, workExperienceId -> combineWorkExperiences());
        if (context instanceof EditDirectoryProfileActivity) {
            LiveData<UserProfileResponse> userProfileInfoLiveData = ((EditDirectoryProfileActivity) context).getController().getUserProfileInfoLiveData();
            // observeForever is used because this class has no lifecycle owner. The observer
            // removes itself after the first non-null profile, so later profile emissions do not
            // overwrite edits. A null emission is skipped and leaves it attached.
            userProfileInfoLiveData.observeForever(new Observer<UserProfileResponse>() {
                @Override
                public void onChanged(UserProfileResponse userProfileResponse) {
                    if (userProfileResponse == null) return;
                    currentLocation = userProfileResponse.getSource();
                    userName.postValue(userProfileResponse.getName());
                    companyName.postValue(userProfileResponse.getCompanyName());
                    userAvatar.postValue(userProfileResponse.getProfilePicture());
                    // Copies the list into a new HashSet, which the fragment later changes in
                    // place on role taps.
                    selectedRolesLiveData.postValue(new HashSet<>(userProfileResponse.getPersona()));
                    selectedWorkExperience.postValue(userProfileResponse.getWorkExperience());
                    userProfileInfoLiveData.removeObserver(this);
                    isAvailableForCalls.postValue(userProfileResponse.isAvailableForCalls());

                }
            });
        }
        getRolesAndExperienceValues();
    }

    /**
     * For example, options with ids "1", "2" and "3" plus a selection of {2} give three items with
     * only the second checked. After posting, both sources are removed, so the merge posts at most
     * once.
     */
    private void combineRoles() {
        if (selectedRolesLiveData.getValue() == null) return;
        if (rolesResponseLiveData.getValue() == null) return;
        List<CheckableItem<EntityEnumDTO>> combinedRoles = new ArrayList<>();
        for (EntityEnumDTO dto : rolesResponseLiveData.getValue()) {
            CheckableItem<EntityEnumDTO> item = CheckableItem.from(dto);
            item.setChecked(selectedRolesLiveData.getValue().contains(Long.parseLong(dto.getId())));
            combinedRoles.add(item);
        }
        roles.postValue(combinedRoles);
        roles.removeSource(selectedRolesLiveData);
        roles.removeSource(rolesResponseLiveData);

    }

    private void combineWorkExperiences() {
        if (selectedWorkExperience.getValue() == null) return;
        if (experienceResponseLiveData.getValue() == null) return;
        List<CheckableItem<EntityEnumDTO>> combinedWorkExperience = new ArrayList<>();
        for (EntityEnumDTO dto : experienceResponseLiveData.getValue()) {
            CheckableItem<EntityEnumDTO> item = CheckableItem.from(dto);
            // Single choice: only the option whose id equals the selected Long is checked.
            item.setChecked(selectedWorkExperience.getValue().equals(Long.parseLong(dto.getId())));
            combinedWorkExperience.add(item);
        }
        experience.postValue(combinedWorkExperience);
        experience.removeSource(selectedWorkExperience);
        experience.removeSource(experienceResponseLiveData);

    }

    /**
     * Asks for both enum kinds in one comma-separated request. postValue delivers on the main
     * thread whichever thread the callback runs on, and each list feeds the matching mediator.
     */
    private void getRolesAndExperienceValues() {
        appExecutor.execute(() -> {
            apiService.getEnums("workExperiences,personas").enqueue(new RetrofitResponseHandler<EnumResponse, BaseResponse<EnumResponse>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(EnumResponse data) {
                    rolesResponseLiveData.postValue(data.getPersonas());
                    experienceResponseLiveData.postValue(data.getWorkExperience());

                }
            });
        });
    }


}
