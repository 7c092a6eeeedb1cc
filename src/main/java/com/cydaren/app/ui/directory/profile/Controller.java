/*
 * Loads a directory profile, either the signed-in user's or another user's, and turns it into an
 * ordered list of ProfileItem cards posted through LiveData for the screen. Construction starts
 * the chain: cached enums for truck types, personas, work experience and states are loaded first,
 * and only then is the profile fetched, because the header, route and truck cards need those enums
 * to map ids to labels. Network calls run from appExecutor through Retrofit, and results reach the
 * UI through postValue on the LiveData fields. It also places or requests calls to another user
 * and queues a background contact upload through WorkManager.
 */
package com.cydaren.app.ui.directory.profile;

import android.Manifest;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.models.CallRequest;
import com.cydaren.app.ui.directory.models.CallResponse;
import com.cydaren.app.ui.directory.profile.models.ConnectContactItem;
import com.cydaren.app.ui.directory.profile.models.ContactSyncItem;
import com.cydaren.app.ui.directory.profile.models.HeaderItem;
import com.cydaren.app.ui.directory.profile.models.ProfileItem;
import com.cydaren.app.ui.directory.profile.models.RouteItem;
import com.cydaren.app.ui.directory.profile.models.TruckItem;
import com.cydaren.app.ui.directory.profile.models.VerificationItem;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.ui.directory.profile.models.network.RequestCallResponse;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.workers.ContactBatchUploadWorker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Controller extends BaseController {

    /**
     * The activity context is kept for permission checks, WorkManager, response handlers and the
     * cast to BaseActivity for UI-thread work, while the superclass receives the application
     * context.
     */
    private final Context mActivityContext;
    private final boolean isOwnProfile;
    public UserProfileResponse userProfileResponse;
    private final String userId;
    /**
     * Volatile, so a value written in the cacheEnums callback is visible to whichever thread later
     * builds the list.
     */
    private volatile EnumResponse enumConfig;
    private ContactPermissionDialogConfig contactDialogConfig;
    private boolean recordEvent = true;
    private final MutableLiveData<List<ProfileItem>> userProfileLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<Boolean> uploadContactInProgressLiveData =
            new MutableLiveData<>(false);
    private final MutableLiveData<CallResponse> callResponseLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> requestCallResponseLiveData = new MutableLiveData<>();

    public Controller(Context context, String userId) {
        super(context.getApplicationContext());
        this.mActivityContext = context;
        // A null or empty userId means the signed-in user's own profile; anything else selects
        // another user's profile.
        this.isOwnProfile = StringUtils.isNullOrEmpty(userId);
        this.userId = userId;
        getConfigs();
    }

    private void addProfileHeader(UserProfileResponse response, List<ProfileItem> list) {
        // The header needs both the persona and work-experience enums. If either one, or the whole
        // enum response, is missing, no header card is added rather than one with unresolved ids.
        if (enumConfig == null || enumConfig.getPersonas() == null || enumConfig.getWorkExperience() == null) {
            return;
        }
        ProfileItem item = HeaderItem.from(response, enumConfig.getPersonas(), enumConfig.getWorkExperience());
        list.add(item);
    }

    private void getConfigs() {
        SharedPrefUtils.getDirectoryConfig(mActivityContext, directoryFrontendConfig ->
                contactDialogConfig = directoryFrontendConfig.getContactPermissionDialogConfig());
        // The constructor's profile fetch starts from this callback, after enumConfig is set, so
        // the card builders can resolve ids.
        SharedPrefUtils.cacheEnums(mActivityContext, "truckTypes,personas,workExperiences,states", enumResponse -> {
            this.enumConfig = enumResponse;
            fetchProfile();
        });
    }

    private void getConnectContactPrompt(List<ProfileItem> list, UserProfileResponse response) {
        // The prompt is skipped only when contact permission is granted and the server does not
        // ask for a refresh. A missing permission or isRefreshContacts being true both add it.
        if (MarshMelloPermissionManager.checkPermissionAllowed(mActivityContext, Manifest.permission.READ_CONTACTS)
                && !response.isRefreshContacts()) {
            return;
        }
        ProfileItem item = new ConnectContactItem();
        list.add(item);
    }

    private void getOwnProfile() {
        appExecutor.execute(() ->
                apiService.getProfile().enqueue(new RetrofitResponseHandler<UserProfileResponse,
                        BaseResponse<UserProfileResponse>>(mActivityContext, loading) {
                    @Override
                    protected void onDataReceived(UserProfileResponse response) {
                        if (recordEvent) {
                            recordEvent = false;
                        }
                        userProfileResponse = response;
                        // When the basic, truck and route sections are all complete, the app-wide
                        // user is marked 100 percent complete. The setter runs on the UI thread
                        // through the activity, so mActivityContext must be a BaseActivity here.
                        if (response.isBasicCompleted() && response.isTrucksCompleted() &&
                                response.isRoutesCompleted() && context instanceof FullTruckload) {
                            FullTruckload app = (FullTruckload) context;
                            if (app.user != null) {
                                ((BaseActivity) mActivityContext).runOnUiThread(()
                                        -> app.user.setPercentageComplete(100F));

                            }
                        }
                        // The own-profile list is built by makeList from the stored response,
                        // whereas the other-user path builds its list inline.
                        makeList();


                    }
                }));
    }

    private void getRoutesItem(UserProfileResponse response, List<ProfileItem> list) {
        if (response.getCities() == null || response.getStates() == null
                || enumConfig == null || enumConfig.getStates() == null) {
            return;
        }
        ProfileItem item = RouteItem.from(response, enumConfig.getStates());
        list.add(item);
    }

    private void getTruckItem(UserProfileResponse response, List<ProfileItem> list) {
        if (response.getTrucks() == null || enumConfig == null || enumConfig.getTruckTypes() == null) {
            return;
        }
        ProfileItem item = TruckItem.from(response, enumConfig.getTruckTypes());
        list.add(item);
    }

    private void getUserProfile(String userId) {
        appExecutor.execute(() ->
                apiService.getUserProfile(userId).enqueue(new RetrofitResponseHandler<UserProfileResponse,
                        BaseResponse<UserProfileResponse>>(mActivityContext, loading) {
                    @Override
                    protected void onDataReceived(UserProfileResponse profile) {
                        userProfileResponse = profile;
                        ArrayList<ProfileItem> list = new ArrayList<>();
                        addProfileHeader(profile, list);
                        // The sync card appears only while the application's contact-sync LiveData
                        // holds true; null counts as not syncing.
                        Boolean contactSyncProgress = ((FullTruckload) mActivityContext.getApplicationContext()).contactSyncProgressLiveData.getValue();
                        if (contactSyncProgress != null && contactSyncProgress) {
                            addContactSync(list);
                        }
                        // Unlike makeList, this path adds no verification card and adds the
                        // connect prompt even when the sync card is present.
                        getConnectContactPrompt(list, profile);
                        getRoutesItem(profile, list);
                        getTruckItem(profile, list);
                        userProfileLiveData.postValue(list);
                    }
                }));
    }

    private void getVerificationPrompt(List<ProfileItem> list, UserProfileResponse response) {
        if (response.isVerified()) {
            return;
        }
        ProfileItem item = new VerificationItem();
        list.add(item);
    }

    private void recordProfileLoadEvent(UserProfileResponse profile, String eventName) {
        int routesCount = 0;
        // Routes count cities plus states, so 3 cities and 2 states give routes_count 5; a null
        // list counts as 0.
        routesCount += profile.getCities() == null ? 0 : profile.getCities().size();
        routesCount += profile.getStates() == null ? 0 : profile.getStates().size();
        JSONObject json = Utils.getJSONWithProp("trucks_count",
                profile.getTrucks() != null ? profile.getTrucks().size() : 0);
        Utils.getJSONWithProp(json, "routes_count", routesCount);
        Utils.getJSONWithProp(json, "source_city", profile.getSource().getCity());

        ArrayList<String> personas = new ArrayList<>();
        if (profile.getPersona() != null && enumConfig != null && enumConfig.getPersonas() != null) {
            // Persona ids are longs while enum ids are strings, so each id is compared as its
            // decimal string: 7 matches an enum with id "7". Ids with no match are dropped from
            // the event.
            for (Long id : profile.getPersona()) {
                EntityEnumDTO persona = CollectionUtils.find(enumConfig.getPersonas(), e ->
                        e.getId().equals(String.valueOf(id)));
                if (persona == null) {
                    continue;
                }
                personas.add(persona.getKey());
            }
        }
        Utils.getJSONWithProp(json, "personas", personas);
        Utils.getJSONWithProp(json, "is_available_for_calls", profile.isAvailableForCalls() ? 1 : 0);
        if (enumConfig != null && enumConfig.getWorkExperience() != null) {
            EntityEnumDTO workExperiance = CollectionUtils.find(enumConfig.getWorkExperience(),
                    e -> e.getId().equals(String.valueOf(profile.getWorkExperience())));
            if (workExperiance != null) {
                Utils.getJSONWithProp(json, "experience_chip_selected", workExperiance.getKey());
            }
        }
        Utils.getJSONWithProp(json, "company_name", profile.getCompanyName());
        Utils.getJSONWithProp(json, "user_name", profile.getName());
        if (context instanceof FullTruckload) {
            FullTruckload app = (FullTruckload) context;
            if (app.user != null) {
                Utils.getJSONWithProp(json, "own_directory_profile_id", app.user.getProfileId());
            }
        }
        FullTruckload app = (FullTruckload) context;
        if (app.user != null) {
            Utils.getJSONWithProp(json, "own_directory_profile_id", app.user.getProfileId());
        }
        Utils.getJSONWithProp(json, "other_directory_profile_id", userId);
        // Sent as 1 or 0 depending on whether READ_CONTACTS is granted at the moment the event is
        // built.
        Utils.getJSONWithProp(json, "contact_permission_given",
                (MarshMelloPermissionManager.checkPermissionAllowed(mActivityContext, Manifest.permission.READ_CONTACTS) ? 1 : 0));
        Utils.trackEvent(mActivityContext, eventName, json);
    }

    public void addContactSync(List<ProfileItem> list) {
        ProfileItem item = new ContactSyncItem();
        list.add(item);
    }

    public void callUser(String userId) {
        appExecutor.execute(() -> {
            // Each call request carries whether READ_CONTACTS is granted at the time of the call.
            CallRequest request = new CallRequest(userId,
                    MarshMelloPermissionManager.checkPermissionAllowed(mActivityContext, Manifest.permission.READ_CONTACTS));
            apiService.callUser(request).enqueue(new RetrofitResponseHandler<CallResponse,
                    BaseResponse<CallResponse>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(CallResponse response) {
                    callResponseLiveData.postValue(response);
                }

                @Override
                protected void onSuccessStatus200(BaseResponse<CallResponse> response) {
                    // Clears the loading flag before branching, so it is reset on every outcome
                    // handled here.
                    loading.postValue(false);
                    // Codes 200 to 298 count as success, so 200 goes to onDataReceived. Anything
                    // outside that range, or a missing response or status, is a failure.
                    if (response == null || response.getStatus() == null || response.getStatus().getCode() <= 199
                            || response.getStatus().getCode() >= 299) {
                        // A 423 failure is not treated as empty: its status message is wrapped in
                        // a CallResponse and posted like a normal result. Any other failure, such
                        // as 404, goes to onSuccessStatus200Null.
                        if (response == null || response.getStatus() == null || response.getStatus().getCode() != 423) {
                            onSuccessStatus200Null();
                        } else {
                            callResponseLiveData.postValue(new CallResponse(response.getStatus().getMessage()));
                        }
                    } else {
                        onDataReceived(response.getResponse());
                    }
                }


            });
        });
    }

    public void fetchProfile() {
        // Chooses the own or other profile by the flag fixed in the constructor, and can be called
        // again to refresh.
        if (isOwnProfile) {
            getOwnProfile();
        } else {
            getUserProfile(userId);
        }
    }

    public LiveData<CallResponse> getCallResponseLiveData() {
        return callResponseLiveData;
    }

    public ContactPermissionDialogConfig getContactDialogConfig() {
        return contactDialogConfig;
    }

    public LiveData<Boolean> getUploadContactInProgressLiveData() {
        return uploadContactInProgressLiveData;
    }

    public LiveData<List<ProfileItem>> getUserProfileLiveData() {
        return userProfileLiveData;
    }

    /**
     * Does nothing until a profile has been stored. Card order is header, then the sync card while
     * syncing, the verification card if unverified, the connect prompt only when no sync card is
     * shown, then routes and trucks. Each builder silently skips its card when its data or enums
     * are missing.
     */
    public void makeList() {
        if (userProfileResponse == null)
            return;
        ArrayList<ProfileItem> list = new ArrayList<>();
        addProfileHeader(userProfileResponse, list);
        Boolean contactSyncProgress = ((FullTruckload) mActivityContext.getApplicationContext()).contactSyncProgressLiveData.getValue();
        boolean hasContactSyncItem = false;
        if (contactSyncProgress != null && contactSyncProgress) {
            hasContactSyncItem = true;
            addContactSync(list);
        }
        getVerificationPrompt(list, userProfileResponse);
        if (!hasContactSyncItem) {
            getConnectContactPrompt(list, userProfileResponse);
        }
        getRoutesItem(userProfileResponse, list);
        getTruckItem(userProfileResponse, list);
        // postValue works from any thread, so this can run from the response handler as well as
        // from UI code.
        userProfileLiveData.postValue(list);
    }

    public void requestCall(String userId) {
        appExecutor.execute(() -> {
            CallRequest request = new CallRequest(userId,
                    MarshMelloPermissionManager.checkPermissionAllowed(mActivityContext, Manifest.permission.READ_CONTACTS));
            apiService.requestCall(request).enqueue(new RetrofitResponseHandler<RequestCallResponse,
                    BaseResponse<RequestCallResponse>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(RequestCallResponse response) {
                    // Only the message text of the response is passed on.
                    requestCallResponseLiveData.postValue(response.getMessage());
                }
            });
        });
    }

    public void sendContacts() {
        String TAG = "contactSyncUniqueness";
        // Requests expedited execution, falling back to ordinary work when the app is out of
        // expedited quota.
        OneTimeWorkRequest uploadWorkRequest =
                new OneTimeWorkRequest.Builder(ContactBatchUploadWorker.class)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build();
        // The work is unique under the name in TAG with REPLACE, so a new call cancels any pending
        // or running upload and starts this one instead.
        WorkManager
                .getInstance(mActivityContext)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, uploadWorkRequest);
        // The new work id is saved so the application can look up this worker's status, and the
        // status fetch starts right after saving.
        appExecutor.execute(() -> {
            SharedPrefUtils.getInstance(mActivityContext)
                    .saveValue("contactSyncWorkerId", uploadWorkRequest.getId().toString());
            ((FullTruckload) mActivityContext.getApplicationContext()).fetchContactSyncWorkerStatus();
        });
    }
}
