/*
 * Loads the reference-connections list page by page, fetches a banner template and
 * mutual-connection info, and sends call requests, publishing each result through LiveData for the
 * screen. Construction starts the config fetch, which in turn fetches the profile, and also loads
 * the first page. Page number, load generation, last-page flag and in-progress flag are shared by
 * loadData, refreshData and scroll-driven pagination. refreshData bumps the generation so
 * responses from loads started earlier are dropped.
 */
package com.cydaren.app.ui.directory.references;

import android.Manifest;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.reponse.DirectoryListResponse;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.models.CallRequest;
import com.cydaren.app.ui.directory.models.CallResponse;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

public class Controller extends BaseController {
    /**
     * The next page to request. It starts at 1 and advances only when a page from the current
     * generation arrives.
     */
    private final AtomicInteger pageNo = new AtomicInteger(1);
    /**
     * Each loadData call captures this value, and refreshData increments it so older in-flight
     * responses no longer match.
     */
    private final AtomicInteger loadGeneration = new AtomicInteger();
    /**
     * Starts true so pagination does not ask for more before the first response sets the real
     * value.
     */
    private final AtomicBoolean isLastPage = new AtomicBoolean(true);
    private final MutableLiveData<List<Directory>> directoryListLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> mutualConnectionsInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<CallResponse> callResponseLiveData = new MutableLiveData<>();
    private final AtomicBoolean paginationLoadInProgress = new AtomicBoolean(false);
    /**
     * The first line of the banner config text, null until the config arrives.
     */
    private String configTemplate;
    private final Context viewContext;

    public Controller(Context viewContext) {
        super(viewContext.getApplicationContext());
        this.viewContext = viewContext;
        loadConfig();
        loadData();
    }

    /**
     * Runs on the app executor, and the request also carries whether contacts permission is
     * granted right now.
     */
    public void callUser(final String profileId) {
        appExecutor.execute(() -> {
            CallRequest callRequest = new CallRequest(profileId, MarshMelloPermissionManager
                    .checkPermissionAllowed(viewContext, Manifest.permission.READ_CONTACTS));
            apiService.callUser(callRequest).enqueue(new RetrofitResponseHandler<CallResponse, BaseResponse<CallResponse>>(viewContext, loading) {
                @Override
                protected void onSuccessStatus200(BaseResponse<CallResponse> response) {
                    loading.postValue(false);
                    // Codes 200 through 298 deliver the response. Code 423 wraps the status
                    // message in a CallResponse for the screen. Anything else, including a null
                    // response or status, goes to the null-success path.
                    if (response != null && response.getStatus() != null && response.getStatus().getCode() > 199
                            && response.getStatus().getCode() < 299) {
                        onDataReceived(response.getResponse());
                    } else if (response != null && response.getStatus() != null && response.getStatus().getCode() == 423) {
                        callResponseLiveData.postValue(new CallResponse(response.getStatus().getMessage()));
                    } else {
                        onSuccessStatus200Null();
                    }
                }

                @Override
                protected void onDataReceived(CallResponse data) {
                    callResponseLiveData.postValue(data);
                }
            });

        });

    }

    private void loadConfig() {
        CommonWebServices.config(viewContext, config -> {
            // only the first line of the banner text is used as the template
            String banner = config.getUsersFromContactsBanner();
            int lineEnd = banner != null ? banner.indexOf("\n") : -1;
            // For "A\nB" indexOf gives 1 and the template is "A". Text without a newline is kept
            // whole, and a null banner stays null.
            configTemplate = lineEnd < 0 ? banner : banner.substring(0, lineEnd);
            // The profile fetch starts only after the template is stored, so the screen can read a
            // ready template when mutual info is posted.
            loadContactsInfo();
        }, new String[]{"users_from_contacts_banner"});
    }

    private void loadContactsInfo() {
        appExecutor.execute(() -> {
            apiService.getProfile().enqueue(new RetrofitResponseHandler<UserProfileResponse, BaseResponse<UserProfileResponse>>
                    (viewContext, loading) {
                        @Override
                        protected void onDataReceived(UserProfileResponse data) {
                            mutualConnectionsInfoLiveData.postValue(data.getMutualConnection());
                        }
                    });
        });
    }

    public void loadData() {
        // Read on the calling thread before the task runs, so a refresh after this call makes this
        // load stale.
        final int generation = loadGeneration.get();
        appExecutor.execute(() -> {
            loading.postValue(true);
            // Set before the request and cleared on success or failure, so the scroll listener
            // does not start an overlapping page load.
            paginationLoadInProgress.set(true);
            Map params = CollectionUtils.mapOf("pageNo", pageNo);
            apiService.getReferenceConnections(params).enqueue(new RetrofitResponseHandler<DirectoryListResponse, BaseResponse<DirectoryListResponse>>(viewContext, loading) {
                @Override
                protected void onSuccessStatus200(BaseResponse<DirectoryListResponse> response) {
                    paginationLoadInProgress.set(false);
                    super.onSuccessStatus200(response);
                }

                @Override
                protected void onDataReceived(DirectoryListResponse data) {
                    // Returns early when refreshData ran after this load began, so the stale page
                    // is neither appended nor counted in pageNo.
                    if (generation != loadGeneration.get()) {
                        return;
                    }
                    // Appends to a copy of the current list and posts the copy. With 20 rows held
                    // and 20 received, it posts 40 and moves pageNo from 2 to 3.
                    List<Directory> directories = new ArrayList<>(directoryListLiveData.getValue());
                    directories.addAll(data.getEntries());
                    directoryListLiveData.postValue(directories);
                    pageNo.addAndGet(1);
                    isLastPage.set(data.isLastPage());
                }

                @Override
                public void onFailure(Call<BaseResponse<DirectoryListResponse>> call, Throwable t) {
                    paginationLoadInProgress.set(false);
                    super.onFailure(call, t);
                }
            });
        });
    }

    public LiveData<CallResponse> getCallResponseLiveData() {
        return callResponseLiveData;
    }

    public String getConfigTemplate() {
        return configTemplate;
    }

    public MutableLiveData<List<Directory>> getDirectoryListLiveData() {
        return directoryListLiveData;
    }

    public LiveData<String> getMutualConnectionsInfoLiveData() {
        return mutualConnectionsInfoLiveData;
    }

    public boolean getPaginationLoadInProgress() {
        return paginationLoadInProgress.get();
    }

    public boolean isLastPage() {
        return isLastPage.get();
    }

    public void refreshData() {
        isLastPage.set(true);
        loadGeneration.incrementAndGet();
        pageNo.set(1);
        // Clears the held list in place so the next posted page starts from empty, while the
        // generation bump above makes any earlier response discard itself.
        directoryListLiveData.getValue().clear();
        loadData();
    }

}
