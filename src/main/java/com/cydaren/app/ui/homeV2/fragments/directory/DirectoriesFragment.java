/*
 * Shows a paged, filterable directory of profiles loaded from the server, with an optional banner
 * row first and an optional "empty" row last. Persona tabs, the filter sheet, debounced search and
 * pull-to-refresh all go through firstCall, which resets to page 1 and reloads both the user's
 * profile and the list. Scrolling to the end loads the next page instead. All of these share the
 * directories list, pageNo, hasNextPage, isRefresh and the inherited isOnProcess flag, which keeps
 * only one list or notify request running at a time. Contact upload runs as unique WorkManager
 * work, and an app-wide live value reports its progress back here to drive dialogs and the banner
 * contents.
 */
package com.cydaren.app.ui.homeV2.fragments.directory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.DirectoryNotifyResponse;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.ContactsSyncEvent;
import com.cydaren.app.datamodels.events.UserEditEvent;
import com.cydaren.app.datamodels.reponse.GetDirectoryListResponse;
import com.cydaren.app.datamodels.reponse.UpdateUserResponse;
import com.cydaren.app.interfaces.DirectoryFilterInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.CallLimitExceededBottomSheet;
import com.cydaren.app.ui.directory.ContactSyncSuccessfulDialog;
import com.cydaren.app.ui.directory.DialogContactPermissionRationale;
import com.cydaren.app.ui.directory.DirectoryFilterFragment;
import com.cydaren.app.ui.directory.DirectoryLimitExpiredFragment;
import com.cydaren.app.ui.directory.DirectoryVerifyAadharFragment;
import com.cydaren.app.ui.directory.ProfileCreateFragment;
import com.cydaren.app.ui.directory.ProfileVerifiedDialog;
import com.cydaren.app.ui.directory.models.CallRequest;
import com.cydaren.app.ui.directory.models.CallResponse;
import com.cydaren.app.ui.directory.models.ContactSyncResponseDTO;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.ui.directory.models.DirectoryFilter;
import com.cydaren.app.ui.directory.preference.DirectorySelectPreferenceOptionDialog;
import com.cydaren.app.ui.directory.profile.ForceContactPermissionDialog;
import com.cydaren.app.ui.directory.profile.UploadContactsProgressDialog;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.rcv.DirectoriesAdapter;
import com.cydaren.app.ui.directory.rcv.DirectoryTypesAdapter;
import com.cydaren.app.ui.directory.truckAvailability.TruckAvailabilityActivity;
import com.cydaren.app.ui.homeV2.fragments.BaseHomeFragment;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.workers.ContactBatchUploadWorker;

import in.cydaren.app.databinding.FragmentDirectoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Also serves as the ContactSyncParent of the rationale dialog that sendContacts shows when
 * contacts permission is missing.
 */
public class DirectoriesFragment extends BaseHomeFragment implements DialogContactPermissionRationale.ContactSyncParent {
    FragmentDirectoryBinding binding2;
    DirectoriesAdapter directoriesAdapter;
    DirectoryFilter directoryFilter;
    Controller controller;
    DirectoryTypesAdapter typesAdapter;
    /**
     * True makes the next getData restart at page 1 and show the pull-to-refresh spinner. False
     * makes it append the next page and show the bottom progress bar instead.
     */
    boolean isRefresh = true;
    /**
     * Backing list for directoriesAdapter. It may hold one banner row at index 0 (types 1 to 3),
     * then server entries, then one type-4 empty row at the end.
     */
    ArrayList<Directory> directories = new ArrayList<>();
    /**
     * Next page to request. Each successful list reply sets it to that reply's page number plus
     * one.
     */
    int pageNo = 1;
    /**
     * Cleared when the server reports the last page, which stops the scroll listener from asking
     * for more.
     */
    boolean hasNextPage = true;
    /**
     * Main-thread handler used for the 10-second auto-dismiss of the upload dialog and for
     * attaching the search watcher after view setup.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Server personas with a synthetic "All" entry (id "0") placed first, shared by the tabs
     * adapter and the persona selection dialog.
     */
    ArrayList<EntityEnumDTO> personaList = new ArrayList<>();
    /**
     * Only ever set to 1 here, once a banner row has been inserted. setEmptyView uses it to treat
     * a lone banner as an empty list.
     */
    int bannerCount = 0;
    /**
     * Set by sendContacts so that only the next "syncing" value from the live data opens the
     * progress dialog. The observer clears it after that one use.
     */
    private boolean showContactSyncPopup;
    /**
     * Kept so the dialog can be closed either when syncing finishes or after 10 seconds, whichever
     * comes first. Both paths set it back to null, so the second path finds nothing to dismiss.
     */
    private UploadContactsProgressDialog uploadInProgressDialog;


    /**
     * Returns from KYC verification. Only RESULT_OK reloads the list and, half a second later,
     * shows the verified dialog; any other result does nothing.
     */
    private ActivityResultLauncher<Intent> gotoKyc = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult()
            , result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    clearFilter();
                    new Handler().postDelayed(() -> {
                        // show success
                        ProfileVerifiedDialog profileVerifiedDialog = new ProfileVerifiedDialog();
                        profileVerifiedDialog.show(getChildFragmentManager(), profileVerifiedDialog.getTag());
                    }, 500);
                }
            }
    );
    /**
     * Reloads the list whatever result the profile completion screen returns, since the banner
     * type depends on the new completion percentage.
     */
    private final ActivityResultLauncher<Intent> gotoProfileComplete = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult()
            , result -> clearFilter());
    /**
     * Used for other users' profiles and for the user's own profile or completion screen. Each
     * return reloads from page 1.
     */
    private final ActivityResultLauncher<Intent> gotoOrtherProfile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult()
            , result -> clearFilter());

    /**
     * Receives the tapped position when a type-3 banner row itself is clicked.
     */
    int pendingPosition = -1;

    /**
     * Assigned in onScrolled and by the scroll-to-top button. onScrollStateChanged reads this
     * cached value rather than fetching it again.
     */
    LinearLayoutManager layoutManager;

    /**
     * Latest profile from getProfile. It chooses the banner type in addProfileCreate and gates
     * calling in callUser.
     */
    User user;

    /**
     * contextActivity is only replaced when the host is a BaseActivity. Every dialog shown through
     * its fragment manager relies on that.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.contextActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so user-edit and contact-sync events posted
        // while another screen is open still set the reload flag that onResume reads.
        registerEventBus();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding2 = FragmentDirectoryBinding.inflate(inflater);
        return binding2.getRoot();
    }

    /**
     * Rebuilds the banner row at index 0. Any existing type 1 to 3 row is removed first, so
     * repeated calls never stack banners. A new one is added only when user is known: type 1 under
     * 100% complete, type 2 when complete but unverified, type 3 otherwise. For type 3, the banner
     * list always ends with "truck_availability_item" and may be preceded by one contact entry.
     * Example: a verified user with contacts permission, no sync running, refresh not requested
     * and 3 mutual connections gets ["contact_info_item", "truck_availability_item"].
     */
    private void addProfileCreate() {
        if (directories != null && directories.size() > 0) {
            // Only the first element is checked, because addProfileCreate is the only place that
            // inserts banner rows and it always puts them at index 0.
            if (directories.get(0).getType() == 1 || directories.get(0).getType() == 2 || directories.get(0).getType() == 3) {
                directories.remove(0);
            }
        }
        if (directories != null && user != null) {
            Directory directory;
            if (user.getPercentageComplete() < 100) {
                directory = new Directory();
                directory.setType(1);
            } else if (!user.isVerified()) {
                directory = new Directory();
                directory.setType(2);
            } else {
                directory = new Directory();
                directory.setType(3);
                var list = CollectionUtils.arrayListOf("truck_availability_item");
                // A null value means no upload has reported progress yet, or the observer reset it
                // after a finished sync.
                Boolean sync = ((FullTruckload) getContext().getApplicationContext()).contactSyncProgressLiveData.getValue();
                ContactSyncResponseDTO contactSyncResponseDTO = ((FullTruckload) getContext().getApplicationContext()).contactUploadResult;
                if (sync != null && sync) {
                    list.add(0, "contact_sync_in_progress");
                } else if (!MarshMelloPermissionManager.checkPermissionAllowed(activity, Manifest.permission.READ_CONTACTS) || user.isRefreshContacts()) {
                    list.add(0, "connect_item");
                } else {
                    if ((sync == null || !sync)&&contactSyncResponseDTO != null && contactSyncResponseDTO.getMutualConnectionsCount() > 0) {
                        list.add(0, "contact_info_item");
                    }
                }
                directory.setBannerTypes(list);
            }
            bannerCount = 1;
            // The adapter is given the list right away, so the banner appears even when this runs
            // from the profile reply before any list data arrives.
            directories.add(0, directory);
            directoriesAdapter.setData(directories);
        }

    }

    @Subscribe
    public void onMessageEvent(ContactsSyncEvent ev) {
        isInitialized = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code must match the one used in requestContactPermission.
        if (requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendContacts();
            } else {
                forceContactPermission();
            }
        }
    }

    @Override
    public void requestContactPermission() {
        MarshMelloPermissionManager.askDenied = false;
        // Asked through the fragment rather than the activity, so the answer arrives in this
        // fragment's onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MarshMelloPermissionManager.READ_CONTACTS_REQUEST);
    }

    private void forceContactPermission() {
        ForceContactPermissionDialog dialog = new ForceContactPermissionDialog();
        dialog.show(contextActivity.getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * With permission, queues ContactBatchUploadWorker as unique work named
     * "contactSyncUniqueness". REPLACE cancels any earlier pending or running upload under that
     * name. The request is expedited and runs as normal work when the expedited quota is used up.
     * Without permission it shows the rationale dialog instead, which can call back into
     * requestContactPermission.
     */
    public void sendContacts() {
        if (MarshMelloPermissionManager.checkPermissionAllowed(getContext(), Manifest.permission.READ_CONTACTS)) {
            // Set before queuing, so the observer's first "syncing" value can find it and open the
            // progress dialog.
            showContactSyncPopup = true;
            OneTimeWorkRequest uploadWorkRequest =
                    new OneTimeWorkRequest.Builder(ContactBatchUploadWorker.class)
                            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                            .build();
            WorkManager.getInstance(getContext())
                    .enqueueUniqueWork("contactSyncUniqueness", ExistingWorkPolicy.REPLACE, uploadWorkRequest);
            ((FullTruckload) getContext().getApplicationContext())
                    .getAppExecutor()
                    .execute(() -> {
                        // Runs on the app executor, off the main thread. The worker id is saved
                        // before fetchContactSyncWorkerStatus is called in the same task.
                        SharedPrefUtils.getInstance(getContext()).saveValue("contactSyncWorkerId", uploadWorkRequest.getId().toString());
                        ((FullTruckload) getContext().getApplicationContext()).fetchContactSyncWorkerStatus();
                    });
        } else {
            DialogContactPermissionRationale rationale = new DialogContactPermissionRationale();
            rationale.show(getChildFragmentManager(), rationale.getTag());
        }
    }

    @Subscribe
    public void onMessageEvent(UserEditEvent ev) {
        isInitialized = true;
    }

    /**
     * Asks the server to start a call to the given profile. Users whose profile is under 66%
     * complete are sent to the completion sheet instead and no request is made.
     */
    private void callUser(Directory directory) {
        JSONObject json = Utils.getJSONWithProp("other_directory_profile_id", directory.getId());
        if (activity.getApplicationContext() != null
                && activity.getApplicationContext() instanceof FullTruckload) {
            // This local user shadows the field. The completion check below reads the field that
            // getProfile fills.
            var user = ((FullTruckload) activity.getApplicationContext()).user;
            if (user != null) {
                json = Utils.getJSONWithProp(json, "own_directory_profile_id", user.getProfileId());
            }
        }
        json = Utils.getJSONWithProp(json, "other_user_persona", directory.getPersonas());
        if (user != null && user.getPercentageComplete() < 66) {
            goToProfileComplete();
            return;
        }

        // The request carries the target profile id and whether contacts permission is currently
        // granted.
        CallRequest req = new CallRequest(directory.getId(), MarshMelloPermissionManager.checkPermissionAllowed(activity, Manifest.permission.READ_CONTACTS));
        RetrofitWebConnector.getConnector(sharedPrefUtils).callUser(req).enqueue(new RetroCustumCallBack<BaseResponse<CallResponse>>(activity, false, false, "", "") {
            @Override
            protected void onSuccessStatus200(BaseResponse<CallResponse> response) {
                // Status codes 200 to 298 count as success. An empty number opens the in-app call
                // dialog with the server's dialog data; a number opens a tel: URI with
                // ACTION_VIEW. 423 shows the limit bottom sheet with the server's message, and any
                // other code shows that message as a toast. Example: code 201 with number "98..."
                // launches the dialer, while 423 never reaches the dialer.
                if (isOnScreen && response != null) {
                    if (response.getStatus().getCode() > 199 && response.getStatus().getCode() < 299) {
                        if (StringUtils.isNullOrEmpty(response.getResponse().getNumber())) {
                            com.cydaren.app.ui.directory.CallInProgressDialog dialog = new com.cydaren.app.ui.directory.CallInProgressDialog();
                            dialog.setArguments(CollectionUtils.bundleOf("callParam", response.getResponse().getCallingDialog()));
                            dialog.show(getChildFragmentManager(), dialog.getTag());
                        } else {
                            Uri call = Uri.parse(String.format("tel:////%s",response.getResponse().getNumber()));
                            Intent surf = new Intent(Intent.ACTION_VIEW);
                            surf.setData(call);
                            startActivity(surf);
                        }
                    } else if (response.getStatus() != null && response.getStatus().getCode() == 423) {
                        CallLimitExceededBottomSheet dialog = new CallLimitExceededBottomSheet();
                        dialog.setArguments(CollectionUtils.bundleOf("limitReason", response.getStatus().getMessage()));
                        dialog.show(getChildFragmentManager(), dialog.getTag());
                    } else if (response.getStatus() != null) {
                        BaseUtitlity.showToast(context, response.getStatus().getMessage());
                    }
                }
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String jsonString) {
                // Replies with a non-200 HTTP code show the raw response body as a toast.
                BaseUtitlity.showToast(context, jsonString);
            }

            @Override
            protected void onSuccessStatus200Null() {

            }
        });
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Counts active filters for the badge: the verified-only toggle, from, to and truck type, one
     * each. Search text and persona are not counted. Example: verified-only plus a from location
     * shows "2"; none hides the badge.
     */
    private void checkFilterCount() {
        int counter = 0;
        if (directoryFilter.isShowVerifiedUsers()) {
            counter = counter + 1;
        }
        if (directoryFilter.getFrom() != null) {
            counter = counter + 1;
        }
        if (directoryFilter.getTo() != null) {
            counter = counter + 1;
        }
        if (directoryFilter.getTruckType() != null) {
            counter = counter + 1;
        }
        if (counter > 0) {
            binding2.filterCountTv.setVisibility(View.VISIBLE);
            binding2.filterCountTv.setText("" + counter);
        } else {
            binding2.filterCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sent when the empty row (type 4) is tapped. It posts the current filter, page and page size
     * of 10, and shows the server's message. It shares isOnProcess with getData, so it is skipped
     * while a list load runs, and the reverse also holds.
     */
    private void directoryNotify() {
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            try {
                HashMap<String, Object> param = new HashMap<>();
                param.put("filters", directoryFilter);
                // The map holds the filter object itself, so changing the persona after put still
                // reaches the request. The "All" tab id "0" is sent as "All" here, and
                // directoryFilter keeps "All" after the request.
                if (directoryFilter.getPersona() != null) {
                    if (directoryFilter.getPersona().equalsIgnoreCase("0")) {
                        directoryFilter.setPersona("All");
                    }
                }
                param.put("pageNo", pageNo);
                param.put("pageSize", 10);
                // Every callback path below clears this flag and hides the loaders. Without that,
                // further list loads and notifies would be skipped.
                isOnProcess = true;
                RetrofitWebConnector.getConnector(sharedPrefUtils).directory_notify(param).enqueue(new RetroCustumCallBack<BaseResponse<DirectoryNotifyResponse>>(contextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(BaseResponse<DirectoryNotifyResponse> response) {
                        isOnProcess = false;
                        hideLoader();
                        if (isOnScreen) {
                            if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                                BaseUtitlity.showToastSuccess(contextActivity, response.getResponse().getMessage());
                            } else {
                                BaseUtitlity.showToast(contextActivity, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), contextActivity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<DirectoryNotifyResponse>> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        hideLoader();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String jsonString) {
                        super.onSuccessStatusNon200(statusCode, jsonString);
                        isOnProcess = false;
                        hideLoader();
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        hideLoader();
                    }
                });

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Debounces search. Each call drops the pending message 100 and posts a new one 900 ms later,
     * so only the last change in a burst reloads. Example: typing "a", "b", "c" at 0, 200 and 400
     * ms gives one reload at about 1300 ms.
     */
    private void callSearchWS(String searchString) {
        mDelayHandler.removeMessages(100);
        mDelayHandler.sendMessageDelayed(mDelayHandler.obtainMessage(100, searchString), 900L);
        try {
            JSONObject json = new JSONObject();
            json.put("search_string", searchString);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isInitialized is set by the event handlers and the flag is consumed here, so one reload
        // happens per batch of events.
        if (isInitialized) {
            clearFilter();
            isInitialized = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isOnScreen = true;
        // A fresh filter on every view creation. It must exist before the adapters are built,
        // because their callbacks and firstCall read it.
        directoryFilter = new DirectoryFilter();
        sharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);
        binding2.inputSearch.setText("");
        // Tapping a persona tab scrolls the list to the top and reloads page 1 with that tab's
        // persona.
        typesAdapter = new DirectoryTypesAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View v) {
                binding2.recyclerView3.smoothScrollToPosition(0);
                directoryFilter.setPersona(typesAdapter.person);
                firstCall();
            }
        });
        directoryFilter.setPersona(typesAdapter.person);
        BaseUtitlity.setHorizontalLayoutManager(contextActivity, binding2.recyclerView, typesAdapter);
        controller = new Controller(activity);
        // Row clicks dispatch on row type: 1 opens the completion sheet, 2 the Aadhar sheet, 3
        // records the position, 4 sends the notify request. Any other row opens that user's
        // profile by id. The size check ignores positions from a list that has since been
        // replaced.
        directoriesAdapter = new DirectoriesAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View v) {
                Utils.hideSoftKeyboard(contextActivity);
                if (directories.size() > pos) {
                    if (directories.get(pos).getType() == 1) {
                        goToProfileComplete();
                        sendBannerEvent("profile_complete");
                    } else if (directories.get(pos).getType() == 2) {
                        goToVerifyAadhar();
                        sendBannerEvent("verify_aadhar");
                    } else if (directories.get(pos).getType() == 3) {
                        pendingPosition = pos;
                    } else if (directories.get(pos).getType() == 4) {
                        directoryNotify();
                    } else {
                        Bundle b = new Bundle();
                        b.putString("userId", directories.get(pos).getId());
                        Intent intent = new Intent(contextActivity, UserProfileActivity.class);
                        intent.putExtras(b);
                        gotoOrtherProfile.launch(intent);
                    }
                }
            }
        }, new AdapterItemClickListener<Directory>() {
            @Override
            public void onItemClick(Directory item) {
                callUser(item);
            }
        }, action -> {
            if (action.equals("truck_availability_item")) {
                Utils.trackEvent(contextActivity, "Vehicle current availability banner clicked", null);
                startActivity(new Intent(contextActivity, TruckAvailabilityActivity.class));
            } else {
                sendContacts();
                sendBannerEvent("connect");
            }
        });
        binding2.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is ignored while a request is running. That request's own
                // callbacks hide the spinner.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });
        binding2.inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key filters at once with the current text. filter skips the call when
                // the TextWatcher has already applied the same text, ignoring case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftKeyboard(contextActivity);
                    filter(binding2.inputSearch.getText().toString());
                    Utils.trackEvent(activity, "Directory - Searched", Utils.getJSONWithProp("search_string", binding2.inputSearch.getText().toString()));
                    return true;
                }
                return false;
            }
        });
        binding2.recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page when the last fully visible row is the list's last row and
                // the list has more than two rows. Example: a banner plus 10 entries (11 rows)
                // with row 10 fully visible requests page pageNo with isRefresh false.
                if(isOnScreen) {
                    if (hasNextPage && !isOnProcess) {
                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == directories.size() - 1 && directories.size() > 2) {
                            isRefresh = false;
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the scroll-to-top button shows once a row past position 5
                // is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() > 5) {
                        binding2.fabTop.setVisibility(View.VISIBLE);
                    } else {
                        binding2.fabTop.setVisibility(View.GONE);
                    }
                }

            }
        });
        binding2.fabTop.setVisibility(View.GONE);
        binding2.fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager = (LinearLayoutManager) binding2.recyclerView3.getLayoutManager();
                binding2.recyclerView3.smoothScrollToPosition(0);
            }
        });
        // The filter sheet starts from the current filter. Choosing replaces it, updates the badge
        // and reloads page 1.
        binding2.btnTripFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DirectoryFilterFragment dialog = new DirectoryFilterFragment(directoryFilter, new DirectoryFilterInterFace() {
                    @Override
                    public void onSelected(DirectoryFilter filter) {
                        directoryFilter = filter;
                        checkFilterCount();
                        firstCall();
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
            }
        });
        BaseUtitlity.setVerticalLayoutManager(contextActivity, binding2.recyclerView3, directoriesAdapter);
        // Runs after both adapters and layout managers are set, because getData and
        // addProfileCreate push data into directoriesAdapter. If no persona is stored yet, no
        // request is made until the persona dialog is answered.
        firstCall();

        ((FullTruckload) getContext().getApplicationContext()).getAppExecutor().execute(() -> CommonWebServices.config(getContext(), null, new String[]{"directory_frontend"}));
        // Each persona list update rebuilds the tabs with "All" (id "0") first. A mandatory
        // persona dialog is shown while none is stored, which getData needs before it requests
        // anything.
        controller.getPersonasList().observe(getViewLifecycleOwner(), new Observer<List<EntityEnumDTO>>() {
            @Override
            public void onChanged(List<EntityEnumDTO> ndo) {
                personaList = new ArrayList<>(ndo);
                EntityEnumDTO all = new EntityEnumDTO();
                all.setId("0");
                all.setKey("All");
                personaList.add(0, all);
                typesAdapter.setData(personaList);
                if (sharedPrefUtils.getValue("SELECTED_PERSON", "").trim().length() <= 0) {
                    selectPersion();
                }
            }
        });

        // Contact sync observer
        ((FullTruckload) view.getContext().getApplicationContext()).contactSyncProgressLiveData.observe(getViewLifecycleOwner(), isSyncing -> {
            ContactSyncResponseDTO contactSyncResponse = ((FullTruckload) view.getContext().getApplicationContext()).contactUploadResult;
            if (isSyncing != null && !isSyncing && contactSyncResponse != null) {
                if (uploadInProgressDialog != null) {
                    uploadInProgressDialog.dismiss();
                    uploadInProgressDialog = null;
                }
                ContactSyncSuccessfulDialog contactSyncSuccessfulDialog = new ContactSyncSuccessfulDialog();
                contactSyncSuccessfulDialog.show(getChildFragmentManager(), contactSyncSuccessfulDialog.getTag());
                ((FullTruckload) view.getContext().getApplicationContext()).contactSyncProgressLiveData.postValue(null);
                clearFilter();
            }
            if (isSyncing != null && isSyncing && showContactSyncPopup) {
                uploadInProgressDialog = new UploadContactsProgressDialog();
                uploadInProgressDialog.show(getChildFragmentManager(), uploadInProgressDialog.getTag());
                showContactSyncPopup = false;
                // Closes the progress dialog after 10 seconds even if syncing has not finished.
                // The null check covers a dialog that completion has already closed.
                handler.postDelayed(() -> {
                    if (uploadInProgressDialog == null) return;
                    uploadInProgressDialog.dismiss();
                    uploadInProgressDialog = null;
                }, TimeUnit.SECONDS.toMillis(10));
            }
            addProfileCreate();
        });
        checkFilterCount();
        // The search watcher is attached 100 ms after view setup, through setEditFiledOnCHange.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEditFiledOnCHange();
            }
        }, 100);


    }


    /**
     * Records which banner was clicked as an analytics event with a "banner_name" property.
     */
    private void sendBannerEvent(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("banner_name", name);
            Utils.trackEvent(contextActivity, "Banner Clicked - Directory Listing Page", json);
        } catch (Exception e) {

        }
    }

    /**
     * Handles message 100, which holds the search string from callSearchWS or nothing from
     * clearSearch. msg.obj is only passed along when retrying; firstCall reads the search text
     * already stored in directoryFilter.
     */
    private final Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A load still running would make getData skip this search, so it is tried again later.
            if (isOnProcess && isOnScreen) {
                sendMessageDelayed(obtainMessage(100, msg.obj), 900L);
                return;
            }
            firstCall();
        }
    };

    /**
     * Does nothing while off screen. Otherwise it restarts paging at page 1 in refresh mode and
     * fetches the profile and the list in parallel.
     */
    private void firstCall() {
        if (isOnScreen) {
            pageNo = 1;
            isRefresh = true;
            getProfile();
            getData();
        }
    }

    /**
     * Clears the field before attaching the watcher. After that, every text change toggles the
     * clear button by trimmed length and goes through filter. The clear button empties the text,
     * which reaches clearSearch through that path.
     */
    private void setEditFiledOnCHange() {
        if (isOnScreen) {
            binding2.inputSearch.setText("");
            binding2.clearB.setVisibility(View.GONE);
            binding2.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        binding2.clearB.setVisibility(View.VISIBLE);
                    } else {
                        binding2.clearB.setVisibility(View.GONE);
                    }
                    filter(s.toString());
                }
            });
            binding2.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding2.inputSearch.setText("");
                }
            });
        }
    }

    private void getData() {
        // No request is made without a chosen persona, while one is already running, or while
        // offline; unless one runs, the spinners are hidden. The config calls at the end still run
        // in every case.
        if (sharedPrefUtils.getValue("SELECTED_PERSON", "").trim().length() > 0 && !isOnProcess && Utils.checkInternet(contextActivity)) {
            try {
                HashMap<String, Object> param = new HashMap<>();
                // A refresh resets pageNo to 1 and shows the top spinner. A next-page load keeps
                // pageNo and shows the bottom bar.
                if (isRefresh) {
                    pageNo = 1;
                    binding2.swipeRefreshLayout.setRefreshing(true);
                } else {
                    binding2.loadMoreProgress.setVisibility(View.VISIBLE);
                }
                // The "All" tab id "0" becomes null here, so no persona filter is sent. The filter
                // keeps that null afterwards.
                if (directoryFilter.getPersona() != null) {
                    if (directoryFilter.getPersona().equalsIgnoreCase("0")) {
                        directoryFilter.setPersona(null);
                    }
                }
                param.put("filters", directoryFilter);
                param.put("pageNo", pageNo);
                param.put("pageSize", 10);
                isOnProcess = true;
                RetrofitWebConnector.getConnector(sharedPrefUtils).directory_list(param).enqueue(new RetroCustumCallBack<GetDirectoryListResponse>(contextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetDirectoryListResponse response) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            if (response.getStatus().getCode() == 200) {
                                // A page-1 reply starts a new list, so refreshed results never
                                // append to old ones. addProfileCreate runs again after the
                                // entries are added, which keeps the banner at index 0.
                                if (response.getResponse().getCurrentPageNo() == 1) {
                                    directories = new ArrayList<Directory>();
                                    addProfileCreate();
                                }
                                if (response.getResponse().isLastPage()) {
                                    hasNextPage = false;
                                } else {
                                    hasNextPage = true;
                                }
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("number_of_profiles", response.getResponse().getEntries().size());
                                    json.put("page_number", response.getResponse().getCurrentPageNo());
                                } catch (Exception e) {
                                }
                                // Example: a reply for page 2 makes the next scroll load request
                                // page 3.
                                pageNo = response.getResponse().getCurrentPageNo() + 1;
                                if (response.getResponse().getEntries() != null) {
                                    directories.addAll(response.getResponse().getEntries());
                                }
                                addProfileCreate();
                                directoriesAdapter.setData(directories);

                                // add no directory item view if directory is empty
                                setEmptyView();

                                hideLoader();
                            } else {
                                hideLoader();
                                // A 423 list reply means the directory limit is reached. It shows
                                // the limit dialog instead of a toast.
                                if (response.getStatus().getCode() == 423) {
                                    Utils.hideSoftKeyboard(contextActivity);
                                    DirectoryLimitExpiredFragment dialog = new DirectoryLimitExpiredFragment();
                                    dialog.show(contextActivity.getSupportFragmentManager(), dialog.getTag());
                                } else {
                                    BaseUtitlity.showToast(contextActivity, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), contextActivity);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        hideLoader();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String jsonString) {
                        super.onSuccessStatusNon200(statusCode, jsonString);
                        hideLoader();
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetDirectoryListResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        hideLoader();
                    }
                });

            } catch (Exception e) {
                e.getMessage();
            }
        } else if (!isOnProcess) {
            hideLoader();
        }
        // These config calls run on every getData call, including ones that made no list request.
        SharedPrefUtils.getStatesEnumConfig(sharedPrefUtils.getContext(), null);
        SharedPrefUtils.getTrucksEnumConfig(sharedPrefUtils.getContext(), null);
        SharedPrefUtils.getPersonaEnumConfig(sharedPrefUtils.getContext(), null);
    }

    /**
     * Adds one type-4 empty row when the list holds at most the banner. Example: banner only (size
     * 1, bannerCount 1) or nothing at all (size 0) gets the row. A single entry with no banner yet
     * (size 1, bannerCount 0) does not.
     */
    private void setEmptyView() {
        if (directories.size() <= bannerCount && directories.size() <= 1) {
            Directory directory = new Directory();
            directory.setType(4);
            directories.add(directory);
            directoriesAdapter.setData(directories);
        }
    }

    /**
     * Fetches the user's basic profile, stores it app-wide and in the user field, and rebuilds the
     * banner row. It shows the create-profile button below 100% and wires the activity's progress
     * view. Failures only get the base callback handling.
     */
    private void getProfile() {
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).directory_profile_basic().enqueue(new RetroCustumCallBack<UpdateUserResponse>(contextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(UpdateUserResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200) {
                            if (getContext() != null && getContext().getApplicationContext() instanceof FullTruckload) {
                                ((FullTruckload) getContext().getApplicationContext()).user = response.getResponse();
                            }
                            user = response.getResponse();
                            addProfileCreate();
                            if (user.getPercentageComplete() >= 100) {
                                binding2.fabCreateProfile.setVisibility(View.GONE);
                            } else {
                                binding2.fabCreateProfile.setVisibility(View.VISIBLE);
                                binding2.fabCreateProfile.setOnClickListener(view -> {
                                    gotoOrtherProfile.launch((new Intent(contextActivity, ProfileCompletionActivity.class)));
                                });
                            }

                            if (activity != null) {
                                activity.setProfileProgress(user, new ListItemSelection() {
                                    @Override
                                    public void selectedPosition(int pos, View v) {
                                        // Reads the field at click time, so a newer profile from a
                                        // later reload decides which screen opens.
                                        if (user.getPercentageComplete() >= 100) {
                                            gotoOrtherProfile.launch((new Intent(contextActivity, UserProfileActivity.class)));
                                        } else {
                                            gotoOrtherProfile.launch((new Intent(contextActivity, ProfileCompletionActivity.class)));
                                        }
                                    }
                                });
                            }
                        } else {
                            BaseUtitlity.showToast(contextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), contextActivity);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String jsonString) {
                    super.onSuccessStatusNon200(statusCode, jsonString);
                }

                @Override
                public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Shows the profile-create sheet. Its action opens ProfileCompletionActivity through
     * gotoProfileComplete, which reloads the list on return.
     */
    private void goToProfileComplete() {
        ProfileCreateFragment profileCreateFragment;
        profileCreateFragment = new ProfileCreateFragment(new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View v) {
                Intent intent = new Intent(contextActivity, ProfileCompletionActivity.class);
                gotoProfileComplete.launch(intent);
            }
        });
        profileCreateFragment.show(contextActivity.getSupportFragmentManager(), profileCreateFragment.getTag());
    }

    /**
     * Shows the Aadhar sheet. Its action opens KYC in "Wallet" mode through gotoKyc, which reloads
     * and shows the verified dialog only on RESULT_OK.
     */
    private void goToVerifyAadhar() {
        DirectoryVerifyAadharFragment verifyAadharFragment;
        verifyAadharFragment = new DirectoryVerifyAadharFragment(new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View v) {
                Bundle b = new Bundle();
                b.putString("mode", "Wallet");
                Intent intent = new Intent(contextActivity, ActivityKYCVerfication.class);
                intent.putExtras(b);
                gotoKyc.launch(intent);
            }
        });
        verifyAadharFragment.show(contextActivity.getSupportFragmentManager(), verifyAadharFragment.getTag());
    }

    private void hideLoader() {
        // Network replies can arrive at any time, so the views are touched only while isOnScreen
        // holds.
        if (isOnScreen) {
            binding2.loadMoreProgress.setVisibility(View.GONE);
            binding2.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Non-cancelable, so the user must pick a persona before any list request can be made.
     */
    private void selectPersion() {
        DirectorySelectPreferenceOptionDialog dialog1 = new DirectorySelectPreferenceOptionDialog(personaList, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View v) {
                // The chosen value is stored by the dialog before this callback runs; it is the
                // filter of the reload.
                directoryFilter.setPersona(sharedPrefUtils.getValue("SELECTED_PERSON", "0"));
                firstCall();
                // Tabs are reset with the same list after the choice.
                typesAdapter.setData(personaList);

            }
        });
        dialog1.setCancelable(false);
        dialog1.show(contextActivity.getSupportFragmentManager(), dialog1.getTag());

    }

    /**
     * Replaces the whole filter, including persona and search text, with a default one. It clears
     * the search field, updates the badge and reloads page 1.
     */
    public void clearFilter() {
        directoryFilter = new DirectoryFilter();
        if (binding2.inputSearch.length() > 0) {
            binding2.inputSearch.setText("");
        }
        checkFilterCount();
        firstCall();
    }

    public void clearSearch() {
        // Only acts when a search was set. It posts message 100 with no delay, so the reload runs
        // at once, or retries every 900 ms while a load is still running.
        if (directoryFilter.getSearchText() != null) {
            directoryFilter.setSearchText(null);
            Utils.hideSoftKeyboard(contextActivity);
            mDelayHandler.removeMessages(100);
            mDelayHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Skipped off screen, or when the text equals the current search ignoring case. Non-blank text
     * is debounced; blank text clears the search. Example: "Abc" after "abc" does nothing. "  " is
     * stored first, then clearSearch sets it to null and reloads.
     */
    public void filter(String text) {
        try {
            if (isOnScreen && (directoryFilter.getSearchText() == null || !text.equalsIgnoreCase(directoryFilter.getSearchText()))) {
                directoryFilter.setSearchText(text);
                if (directoryFilter.getSearchText() != null && directoryFilter.getSearchText().trim().length() > 0) {
                    callSearchWS(directoryFilter.getSearchText());
                } else {
                    clearSearch();
                }
            }
        } catch (Exception e) {

        }
    }
}
